/*
 * Puts the agent center in a signed-in state and checks the data sync center screen in
 * Robolectric. signIn clears the database, stores one sync state and four orders, builds
 * AgentCenterActivity, then types the password and clicks sign-in. Each test then acts through
 * menu items, row clicks and the options dialog, and reads the results from views, toasts, the
 * database and the activity-scoped view model. Database work runs on AsyncTask's serial executor
 * and posts its results to the main looper, so every action is followed by settle, or by waitFor
 * when a job goes to the server.
 */
package com.kh.remoteagent.ui.DatasyncCenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.kh.remoteagent.AgentCenterActivity;
import com.kh.remoteagent.R;
import com.kh.remoteagent.SalesOrderActivity;
import com.kh.remoteagent.helper.CryptoAES;
import com.kh.remoteagent.helper.Password;
import com.kh.remoteagent.model.DSync_State;
import com.kh.remoteagent.model.KH_SO;
import com.kh.remoteagent.model.KH_SO_Item;
import com.kh.remoteagent.repository.DatasyncRepository;
import com.kh.remoteagent.repository.DatasyncService;
import com.kh.remoteagent.repository.myDatabase;

import org.joda.time.LocalDate;
import org.joda.time.LocalTime;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * The Data Sync Center after sign-in, with orders the test puts in the app's database: its two
 * order lists, the menu, the options dialog's jobs and the sent-order viewer.
 */
@RunWith(RobolectricTestRunner.class)
public class DatasyncCenterTest {
    /**
     * One value serves as the stored password hash, as the first argument to CryptoAES.encrypt and
     * as the text typed at sign-in, so the sign-in check matches it.
     */
    static final String PWD = "agent-pw";
    /**
     * Set in signIn before each test and read by the helpers.
     */
    Application app;
    AgentCenterActivity activity;
    /**
     * Read by tests to learn which screen the host fragment shows.
     */
    NavController nav;

    @Before
    public void signIn() throws Exception {
        app = RuntimeEnvironment.getApplication();
        myDatabase db = myDatabase.getDatabase(app);
        // Empties every table, so only the rows added below are present.
        db.clearAllTables();
        DSync_State state = new DSync_State();
        state.id = 1;
        state.anchor = -1;
        state.userlogin = "agent";
        state.useSSL = false;
        // A free local port where nothing listens: every server round trip is refused.
        try (ServerSocket s = new ServerSocket(0)) {
            state.sync_serverURL = "127.0.0.1:" + s.getLocalPort();
        }
        state.passwordhash = Password.getSaltedHash(PWD);
        state.deviceRegisterKey = new CryptoAES().encrypt(PWD, "device-register-key");
        // Saved before the activity is built, so its sign-in screen works with this user and
        // password hash.
        DatasyncRepository.saveToCurrentDSync_State(app, state);

        // Every order gets Amount 120.5 and BoxCount 3, which the lists show as "$120.50" and the
        // viewer as "Box: 3".
        order(9001, "C001", "Alpha Foods", KH_SO.STATUS_OPEN, new Date());
        order(9002, "C002", "Beta Mart", KH_SO.STATUS_READYSEND, new Date());
        KH_SO sent = order(9003, "C003", "Gamma Deli", KH_SO.STATUS_CLOSED, new Date());
        sent.SubmittedStatus = KH_SO.SubmitStatus_Approved;
        sent.OrderID = 5501;
        sent.Submitted = LocalDate.now().toDateTime(new LocalTime(15, 30)).toDate();
        sent.address = "1 Main St";
        sent.city = "Springfield";
        sent.state = "IL";
        sent.zip = "62701";
        // order() has already inserted this row, so the fields set after that are written with
        // Update, not a second insert.
        db.kh_soDao().Update(sent);
        // Subtotals are qty times price: 2.0 × 30.0 gives 60.0, which the viewer shows as
        // "$60.00".
        item(1, 9003, "A100", "Rice 25lb", 2.0, 30.0);
        item(2, 9003, "B200", "Soy sauce", 1.0, 20.0);
        // A closed order created 60 days back, so the sent list can be shown to leave it out.
        order(9004, "C004", "Old Sent", KH_SO.STATUS_CLOSED, LocalDate.now().minusDays(60).toDate());

        shadowOf(app).grantPermissions(Manifest.permission.INTERNET);
        activity = Robolectric.buildActivity(AgentCenterActivity.class).setup().get();
        // Lets the activity's start-up database reads finish before the password is typed.
        settle();
        ((EditText) activity.findViewById(R.id.a1txt_PWD)).setText(PWD);
        activity.findViewById(R.id.a1Bn_Login).performClick();
        settle();
        nav = Navigation.findNavController(activity, R.id.agent_HostFragment);
        assertEquals(R.id.datasyncCenterFragment, nav.getCurrentDestination().getId());
    }

    @Test
    public void listsOpenAndSentOrders() {
        RecyclerView open = list(R.id.dsync_openorders);
        // Only orders 9001 (open) and 9002 (ready to send) count as open, in that order, so row 0
        // is C001.
        assertEquals(2, open.getAdapter().getItemCount());
        assertEquals("C001 - Alpha Foods", text(row(open, 0), R.id.oo_cust));
        assertEquals("$120.50", text(row(open, 0), R.id.oo_amount));
        assertEquals(View.GONE, row(open, 0).findViewById(R.id.oo_error).getVisibility());
        // The check box mirrors the stored status: unchecked for the open order, checked for the
        // ready one.
        assertFalse(((CheckBox) row(open, 0).findViewById(R.id.oo_readysend)).isChecked());
        assertTrue(((CheckBox) row(open, 1).findViewById(R.id.oo_readysend)).isChecked());

        // The order sent 60 days ago is older than the list shows.
        RecyclerView sent = list(R.id.dsync_closedorders);
        assertEquals(1, sent.getAdapter().getItemCount());
        assertEquals("C003 - Gamma Deli", text(row(sent, 0), R.id.co_cust));
        // The server's order number (5501) appears here, not the local id.
        assertEquals("Approved  Order #5501", text(row(sent, 0), R.id.co_status));
        // The submit time is on the 24-hour clock.
        assertTrue(text(row(sent, 0), R.id.co_total).contains(" 15:30 "));
    }

    @Test
    public void setAllSendAndNotSend() throws Exception {
        // Both open orders receive the same new status, and the first row's box turns checked to
        // match.
        shadowOf(activity).clickMenuItem(R.id.bar_setallsend);
        settle();
        assertEquals("Done", ShadowToast.getTextOfLatestToast());
        // statuses() reads the rows again from the database, so this checks what was stored, not
        // only the views.
        assertEquals(Arrays.asList(1, 1), statuses());
        RecyclerView open = list(R.id.dsync_openorders);
        assertTrue(((CheckBox) row(open, 0).findViewById(R.id.oo_readysend)).isChecked());

        shadowOf(activity).clickMenuItem(R.id.bar_setallnotsend);
        settle();
        assertEquals(Arrays.asList(0, 0), statuses());

        // One row's check box switches just that order.
        ((CheckBox) row(open, 1).findViewById(R.id.oo_readysend)).performClick();
        settle();
        // Only order 9002 (row 1) changed; 9001 keeps its status.
        assertEquals(Arrays.asList(0, 1), statuses());
    }

    @Test
    public void tapOpenOrderOpensItForEditing() {
        row(list(R.id.dsync_openorders), 0).performClick();
        // Robolectric records the intent instead of starting the activity, and this takes it.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(SalesOrderActivity.class.getName(), started.getComponent().getClassName());
        // The editor gets the local so_id (9001) and the LOADORDER mode under the keys the intent
        // uses.
        assertEquals(SalesOrderActivity.INIT_TYPE.LOADORDER, started.getIntExtra("ARG_INIT", -1));
        assertEquals(9001, started.getIntExtra("ARG_SO_ID", -1));
        // The busy layout stays visible, because nothing in the test returns from the editor to
        // hide it.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.dsync_busylayout).getVisibility());
    }

    @Test
    public void tapSentOrderShowsItInTheViewer() throws Exception {
        row(list(R.id.dsync_closedorders), 0).performClick();
        settle();
        // The click navigates inside the same host fragment rather than starting an activity.
        assertEquals(R.id.salesOrderViewerFragment, nav.getCurrentDestination().getId());
        // The company line ends with a newline.
        assertEquals("C003 - Gamma Deli\n", text(activity.getWindow().getDecorView(), R.id.sov_cmpy));
        assertEquals("1 Main St, Springfield, IL 62701", text(activity.getWindow().getDecorView(), R.id.sov_cmpyaddress));
        // The "#" field holds the local id 9003, while the status line below holds the server
        // number 5501.
        assertEquals("  #: 9003     Box: 3     Total: $120.50", text(activity.getWindow().getDecorView(), R.id.sov_total));
        assertEquals("Approved  Order #5501", text(activity.getWindow().getDecorView(), R.id.sov_soid));
        RecyclerView lines = activity.findViewById(R.id.sov_recyc);
        assertEquals(2, lines.getAdapter().getItemCount());
        assertEquals("A100  Rice 25lb  ", text(row(lines, 0), R.id.sovi_item));
        assertEquals("$60.00", text(row(lines, 0), R.id.sovi_subtotal));
    }

    @Test
    public void optionsDialogStartsTheChosenJob() throws Exception {
        // Being scoped to the activity, this gives the same view model instance the fragment uses,
        // so its LiveData shows the fragment's jobs.
        DatasyncCenterViewModel vm = ViewModelProviders.of(activity).get(DatasyncCenterViewModel.class);
        List<Integer> jobs = new ArrayList<>();
        vm.getJobStatus().observeForever(jobs::add);
        // observeForever delivers the current value at once if one is set; clearing here drops it
        // so only new job starts are recorded.
        jobs.clear();
        View overlay = activity.findViewById(R.id.dsync_DsyncBusy);

        chooseOption(R.id.syncopt_cancel);
        // Cancel closes the dialog without posting a job or showing the overlay.
        assertEquals(Arrays.asList(), jobs);
        assertEquals(View.GONE, overlay.getVisibility());

        // Orders only: the ready order goes to the server, which refuses, so the job ends in error.
        chooseOption(R.id.syncopt_odronly);
        assertEquals(Arrays.asList(DatasyncCenterViewModel.JobStatus.OrderSubmit_Started), jobs);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        assertEquals("Sending orders…", text(overlay, R.id.textview_dsync));
        // Polls because the server attempt fails asynchronously; the overlay is hidden only after
        // busy goes false.
        waitFor(() -> !vm.getIsBusy().getValue());
        assertEquals(View.GONE, overlay.getVisibility());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error: "));

        jobs.clear();
        chooseOption(R.id.syncopt_synconly);
        assertEquals(Arrays.asList(DatasyncCenterViewModel.JobStatus.Dsync_Started), jobs);
        assertEquals("Starting data sync…", text(overlay, R.id.textview_dsync));
        waitFor(() -> !vm.getIsBusy().getValue());

        // Both, with no order ready: the submit ends at once and the sync starts from its end
        // (status 250, which LiveData passes over as the sync's status replaces it).
        shadowOf(activity).clickMenuItem(R.id.bar_setallnotsend);
        settle();
        jobs.clear();
        chooseOption(R.id.syncopt_odrsync);
        assertEquals(Arrays.asList(DatasyncCenterViewModel.JobStatus.OrderSubmit_Started,
                DatasyncCenterViewModel.JobStatus.Dsync_Started), jobs);
        assertEquals("No orders to send.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, overlay.getVisibility());
        waitFor(() -> !vm.getIsBusy().getValue());
    }

    @Test
    public void finishedSyncUpdatesLastSyncTime() throws Exception {
        Toolbar toolbar = activity.findViewById(R.id.toolbar_agentactivity);
        // Before any sync the title has no colon after "Last sync"; after one it does, as the
        // pattern below expects.
        assertEquals("Last sync\nNever", toolbar.getMenu().findItem(R.id.bar_datasync_last).getTitle().toString());
        // The service as the server's "nothing to download" answer starts it.
        Intent intent = new Intent(app, DatasyncService.class).putExtra("P_DSyncParam", "{\"anchor\":7,\"filelenght\":0}");
        // The service is created and started directly with the parameter JSON under the key
        // "P_DSyncParam"; startCommand passes flags 0 and start id 1.
        Robolectric.buildService(DatasyncService.class, intent).create().startCommand(0, 1);
        // The "Done" toast marks that the service's work has finished and reached the main thread.
        waitFor(() -> "Done".equals(ShadowToast.getTextOfLatestToast()));
        String title = toolbar.getMenu().findItem(R.id.bar_datasync_last).getTitle().toString();
        // The title must hold a date and a 24-hour time of day, in the pattern "yyyy-m-d HH:MM".
        assertTrue(title, title.matches("Last sync:\n\\d{4}-\\d+-\\d+ \\d\\d:\\d\\d"));
        assertEquals(View.GONE, activity.findViewById(R.id.dsync_DsyncBusy).getVisibility());
    }

    @Test
    public void backDoesNotReturnToSignIn() {
        // The sign-in screen is not left on the back stack, so back keeps the center open and does
        // not finish the activity.
        activity.onBackPressed();
        assertEquals(R.id.datasyncCenterFragment, nav.getCurrentDestination().getId());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void viewerActionWithoutAnOrderIdUsesMinusOne() {
        // The generated navigation directions class, called with no argument.
        DatasyncCenterFragmentDirections.ActionDatasyncCenterFragmentToSalesOrderViewerFragment action =
                DatasyncCenterFragmentDirections.actionDatasyncCenterFragmentToSalesOrderViewerFragment();
        // With no order id given, the argument defaults to -1.
        assertEquals(-1, action.getARGSOID());
        // Two actions built with the same argument compare as equal.
        assertEquals(action, DatasyncCenterFragmentDirections.actionDatasyncCenterFragmentToSalesOrderViewerFragment());
        assertTrue(action.toString().endsWith("{ARGSOID=-1}"));
    }

    /**
     * Inserts the order and returns the same object, so a caller can change more fields and write
     * them with Update.
     */
    private KH_SO order(int id, String cust, String name, int status, Date created) {
        KH_SO so = new KH_SO();
        so.so_id = id;
        so.customerID = cust;
        so.Name = name;
        so.status = status;
        so.BoxCount = 3.0;
        so.Amount = 120.5;
        so.Created = created;
        myDatabase.getDatabase(app).kh_soDao().insert(so);
        return so;
    }

    private void item(int id, int soId, String itemNo, String name, double qty, double price) {
        KH_SO_Item it = new KH_SO_Item();
        it.so_item_id = id;
        it.so_id = soId;
        it.item_no = itemNo;
        it.name = name;
        it.Qty = qty;
        it.sellunitPrice = price;
        it.subtotal = qty * price;
        myDatabase.getDatabase(app).kh_so_itemDao().insert(it);
    }

    /**
     * Reads the statuses of 9001 and 9002 fresh from the database, in that order.
     */
    private List<Integer> statuses() {
        List<Integer> out = new ArrayList<>();
        for (int id : new int[]{9001, 9002}) out.add(myDatabase.getDatabase(app).kh_soDao().getOrder(id).status);
        return out;
    }

    /**
     * Opens the options dialog from the toolbar, finds it and clicks one of its buttons.
     */
    private void chooseOption(int button) throws Exception {
        shadowOf(activity).clickMenuItem(R.id.bar_datasync);
        settle();
        // The data sync center fragment is the primary navigation fragment of the nav host's child
        // manager.
        Fragment center = activity.getSupportFragmentManager().findFragmentById(R.id.agent_HostFragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        // The dialog is looked up under the tag "DsyncOptions" in the center fragment's parent
        // manager; a different tag would give null here.
        DialogFragment dialog = (DialogFragment) center.getParentFragmentManager().findFragmentByTag("DsyncOptions");
        // The job starts within the click; replies and errors wait for the looper.
        dialog.getDialog().findViewById(button).performClick();
    }

    private RecyclerView list(int container) {
        return ((ViewGroup) activity.findViewById(container)).findViewById(R.id.orders_recyc);
    }

    /**
     * RecyclerView creates rows only during layout, so it is measured and laid out at 1080×1600
     * first; without that findViewByPosition gives null.
     */
    private static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1600);
        return rv.getLayoutManager().findViewByPosition(position);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Lets the database work queued on AsyncTask finish, then runs what it posted. */
    private static void settle() throws Exception {
        // Runs three rounds, since a result posted to the main looper can queue more database
        // work, which then posts again.
        for (int i = 0; i < 3; i++) {
            FutureTask<Void> done = new FutureTask<>(() -> null);
            // SERIAL_EXECUTOR runs tasks one at a time in the order they are submitted, so when
            // this empty task is done, every task queued before it is done.
            AsyncTask.SERIAL_EXECUTOR.execute(done);
            // Fails with a TimeoutException if the queued work takes more than 10 seconds.
            done.get(10, TimeUnit.SECONDS);
            // Runs main-looper callbacks, including any delayed up to 50 ms.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    private static void waitFor(BooleanSupplier done) throws Exception {
        // Tries up to 200 times with 25 ms between tries, about 5 seconds, running the main looper
        // each time.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
        // Also runs whatever database work the finished step queued.
        settle();
    }
}
