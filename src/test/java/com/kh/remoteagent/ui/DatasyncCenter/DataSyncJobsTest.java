/*
 * Runs the Data Sync Center jobs through DatasyncCenterViewModel against the server that
 * SyncServerRule provides, and checks what lands in the database and in the view model's LiveData.
 * Every test first registers an agent through the rule, and the session key that LoginViewModel
 * holds in Alive_Destoried is passed to each Begin_ call. Jobs post their results from the
 * background, so the tests poll with the rule's waitFor, while results settled within the call are
 * asserted right away.
 */
package com.kh.remoteagent.ui.DatasyncCenter;

import static com.kh.remoteagent.SyncServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.kh.remoteagent.AgentCenterActivity;
import com.kh.remoteagent.R;
import com.kh.remoteagent.SyncServerRule;
import com.kh.remoteagent.model.DSync_State;
import com.kh.remoteagent.model.KHAPP_ServerMsg;
import com.kh.remoteagent.model.KH_SO;
import com.kh.remoteagent.model.KH_SO_Item;
import com.kh.remoteagent.repository.ServerConnection;
import com.kh.remoteagent.repository.myDatabase;
import com.kh.remoteagent.ui.DatasyncCenter.DatasyncCenterViewModel.JobStatus;
import com.kh.remoteagent.ui.LoginFragment.LoginViewModel;

import com.google.android.material.navigation.NavigationView;

import org.junit.Before;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/** The Data Sync Center's jobs, run through its view model against the sync server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DataSyncJobsTest {
    @Rule
    public SyncServerRule rule = new SyncServerRule();
    private LoginViewModel login;
    private DatasyncCenterViewModel dsc;
    private myDatabase db;

    @Before
    public void signIn() throws Exception {
        login = rule.register("agent1", "pass1");
        dsc = new DatasyncCenterViewModel(rule.app);
        db = myDatabase.getDatabase(rule.app);
    }

    @Test
    public void syncBringsTheSeedThenOnlyWhatChanged() {
        rule.sync(dsc, login);
        // The cast turns the LiveData Integer into an int, so assertEquals compares numbers.
        assertEquals(JobStatus.Dsync_Ended, (int) dsc.getJobStatus().getValue());
        // customers read back only once the post-sync job gave access to them (agent1: all)
        assertEquals("Green Leaf Market", db.kh_customerDao().getCustomer("C001").name);
        assertEquals("Fish sauce 24 oz", db.kh_productsDao().getItem("S100").name);
        assertEquals("R100", db.kh_catalog_idx_itemDao().getKH_Catalog_idx_item(1).item_no);
        assertEquals(1, db.aspNetUsersDao().getAspNetUsers().ReportAccess);
        DSync_State state = db.dSync_stateDao().getDatasyncState();
        assertEquals(1, state.anchor);
        assertNotNull(state.lastSync);
        assertNotNull(dsc.getLastSync().getValue());

        // A second sync with nothing changed on the server leaves the anchor at 1; the renamed
        // customer below moves it to 2.
        rule.sync(dsc, login);
        assertEquals(JobStatus.Dsync_Ended, (int) dsc.getJobStatus().getValue());
        assertEquals(1, db.dSync_stateDao().getDatasyncState().anchor);

        JsonObject renamed = JsonParser.parseString("{\"customerID\":\"C002\",\"name\":\"Corner Grocery & Deli\",\"active\":true}").getAsJsonObject();
        rule.server.put("KH_Customer", renamed);
        rule.sync(dsc, login);
        assertEquals("Corner Grocery & Deli", db.kh_customerDao().getCustomer("C002").name);
        assertEquals(2, db.dSync_stateDao().getDatasyncState().anchor);
    }

    @Test
    public void syncWithADeviceKeyTheServerNoLongerKnowsEndsInAnError() {
        JsonObject user = JsonParser.parseString("{\"Id\":\"u-agent1\",\"UserName\":\"agent1\",\"Password\":\"pass1\","
                + "\"DeviceRegisterKey\":\"DRK-agent1-replaced00\",\"CustomerAccess\":1}").getAsJsonObject();
        // The server's user now has a device key different from the one this device registered, so
        // the sync is refused.
        rule.server.put("AspNetUsers", user);
        dsc.Begin_Datasync(login.Alive_Destoried);
        waitFor(() -> dsc.getJobStatus().getValue() == JobStatus.Error);
        assertTrue(dsc.getDisplayMessage().getValue(), dsc.getDisplayMessage().getValue().contains("403 - "));
        assertEquals(false, dsc.getIsBusy().getValue());
        // The failed sync records no anchor and leaves it at -1, and the busy flag is cleared.
        assertEquals(-1, db.dSync_stateDao().getDatasyncState().anchor);
    }

    @Test
    public void ordersReadyToSendComeBackClosedWithTheServersOrderID() {
        dsc.Begin_SubmitOrder(login.Alive_Destoried);
        // With nothing ready to send, the job ends within the call, so its message and status are
        // checked without waiting.
        assertEquals("No orders to send.", dsc.getDisplayMessage().getValue());
        assertEquals(JobStatus.OrderSubmit_Ended, (int) dsc.getJobStatus().getValue());

        readyOrder(9001, "C001");
        // The server does not know C999, so that order is refused while 9001 goes through.
        readyOrder(9002, "C999");
        dsc.Begin_SubmitOrder(login.Alive_Destoried);
        // closed() returns null until the order's status is closed, and waitFor hands back the
        // first non-null result.
        KH_SO sent = waitFor(() -> closed(9001));
        assertEquals(Integer.valueOf(100001), sent.OrderID);
        assertEquals(Integer.valueOf(KH_SO.SubmitStatus_Processed), sent.SubmittedStatus);
        assertNotNull(sent.Submitted);
        String refused = waitFor(() -> db.kh_soDao().getOrder(9002).ErrorMsg);
        assertEquals("Unknown customer \"C999\"", refused);
        // The refused order keeps its ready-to-send status and carries the server's reason in
        // ErrorMsg.
        assertEquals(KH_SO.STATUS_READYSEND, db.kh_soDao().getOrder(9002).status);
        // The open-order row shows the server's reason under the customer.
        OpenOrdersAdapter adapter = new OpenOrdersAdapter(null);
        adapter.setKH_SOs(Collections.singletonList(db.kh_soDao().getOrder(9002)));
        // The row is built and bound by hand on a bare FrameLayout parent, without a RecyclerView.
        OpenOrdersAdapter.ViewHolder row = adapter.createViewHolder(new FrameLayout(rule.app), 0);
        adapter.bindViewHolder(row, 0);
        TextView reason = row.itemView.findViewById(R.id.oo_error);
        assertEquals(View.VISIBLE, reason.getVisibility());
        assertEquals(refused, reason.getText().toString());
    }

    @Test
    public void serverMessagesShowTheUpdateItemAndOrderStatus() {
        readyOrder(9001, "C001");
        dsc.Begin_SubmitOrder(login.Alive_Destoried);
        int orderID = waitFor(() -> closed(9001)).OrderID;
        // The server marks the submitted order approved, and the next server-message job must
        // carry that status to the local copy.
        rule.server.setOrderStatus(orderID, KH_SO.SubmitStatus_Approved);

        dsc.Begin_GetServerMsg(login.Alive_Destoried);
        // The ternary yields null until the local order reads approved, so waitFor keeps polling.
        KH_SO order = waitFor(() -> db.kh_soDao().getOrder(9001).SubmittedStatus == KH_SO.SubmitStatus_Approved
                ? db.kh_soDao().getOrder(9001) : null);
        assertEquals(Integer.valueOf(orderID), order.OrderID);
        KHAPP_ServerMsg notice = db.khapp_serverMsgDao().getServerMsg(KHAPP_ServerMsg.ServerGlobal_NewAppVersion);
        assertEquals(5.7, notice.Val01, 0);

        // A new activity reads the stored new-version message and shows the update item in the
        // drawer.
        AgentCenterActivity activity = Robolectric.buildActivity(AgentCenterActivity.class).setup().get();
        NavigationView drawer = activity.findViewById(R.id.agent_NavView);
        assertTrue(drawer.getMenu().findItem(R.id.menu_AppUpdateAct).isVisible());
    }

    @Test
    public void aStaleSessionKeyEndsSubmitAndServerMessagesBeforeTheServer() {
        readyOrder(9001, "C001");
        List<Request<?>> sent = new ArrayList<>();
        // The listener records every request event on the shared Volley queue, so an empty list
        // shows that neither job reached the server.
        ServerConnection.getINSTANCE(rule.app).getRequestQueue().addRequestEventListener((request, event) -> sent.add(request));
        dsc.Begin_SubmitOrder("stale-session-key");
        // With the wrong key, the submit job ends in Error within the call.
        assertEquals(JobStatus.Error, (int) dsc.getJobStatus().getValue());
        dsc.Begin_GetServerMsg("stale-session-key");
        assertEquals(Collections.emptyList(), sent);
    }

    @Test
    public void orderSubmitAndServerMessagesEndTheirProgress() {
        dsc.Begin_SubmitOrder(login.Alive_Destoried);
        // Progress is checked on the path with no orders, then after an order is sent, then after
        // messages are fetched.
        assertFalse(dsc.getSyncProgressStatusMessage().getValue().isWorking);
        readyOrder(9001, "C001");
        dsc.Begin_SubmitOrder(login.Alive_Destoried);
        waitFor(() -> dsc.getJobStatus().getValue() == JobStatus.OrderSubmit_Ended);
        assertFalse(dsc.getSyncProgressStatusMessage().getValue().isWorking);

        dsc.Begin_GetServerMsg(login.Alive_Destoried);
        waitFor(() -> db.khapp_serverMsgDao().getServerMsg(KHAPP_ServerMsg.ServerGlobal_NewAppVersion));
        assertFalse(dsc.getSyncProgressStatusMessage().getValue().isWorking);
    }

    @Test
    public void serverMessageOfAnOrderNotOnThisDeviceIsPassedOver() {
        readyOrder(9001, "C001");
        dsc.Begin_SubmitOrder(login.Alive_Destoried);
        int orderID = waitFor(() -> closed(9001)).OrderID;
        rule.server.setOrderStatus(orderID, KH_SO.SubmitStatus_Approved);
        // The local order is deleted after submitting, so the approval message refers to an order
        // this device no longer has.
        db.kh_soDao().DeleteBy(9001);

        dsc.Begin_GetServerMsg(login.Alive_Destoried);
        // The job counts as handled once LastServerMsgID has moved above zero, which shows the
        // message was consumed even with no matching order.
        waitFor(() -> {
            Integer last = db.dSync_stateDao().getDatasyncState().LastServerMsgID;
            return last != null && last > 0;
        });
    }

    /**
     * Inserts an order in the ready-to-send state with one line for two of item R100.
     */
    private void readyOrder(int soId, String customerID) {
        KH_SO so = new KH_SO();
        so.so_id = soId;
        so.customerID = customerID;
        so.status = KH_SO.STATUS_READYSEND;
        so.Created = new Date();
        db.kh_soDao().insert(so);
        KH_SO_Item item = new KH_SO_Item();
        item.so_id = soId;
        item.item_no = "R100";
        item.Qty = 2.0;
        db.kh_so_itemDao().insert(item);
    }

    private KH_SO closed(int soId) {
        KH_SO so = db.kh_soDao().getOrder(soId);
        return so.status == KH_SO.STATUS_CLOSED ? so : null;
    }
}
