/*
 * Drives the agent center activity to its customer screen through the navigation drawer and checks
 * the customer list, its name and address searches, the row buttons, the account pane beside the
 * list, the nearby search, and how the screen survives navigation and recreation. setUp() seeds
 * three customers: C1 in NJ with a balance and a credit, and C2 and C3 in NY, with C3 having no
 * coordinates; it also adds one recent invoice for C2. Each test first calls openCustomers(),
 * which sets controller, activity and list.
 */
package com.kh.remoteagent.ui.CustomerFragment;

import static com.kh.remoteagent.ui.CustomerFragment.CustomerTestData.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.material.navigation.NavigationView;
import com.kh.remoteagent.AgentCenterActivity;
import com.kh.remoteagent.FragmentsActivity;
import com.kh.remoteagent.R;
import com.kh.remoteagent.SalesOrderActivity;
import com.kh.remoteagent.helper.CryptoAES;
import com.kh.remoteagent.helper.KHelper;
import com.kh.remoteagent.helper.Password;
import com.kh.remoteagent.model.DSync_State;
import com.kh.remoteagent.model.KH_Customer;
import com.kh.remoteagent.repository.DatasyncRepository;
import com.kh.remoteagent.repository.myDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The drawer's customer screen: the list, its searches and buttons, and the account pane. */
@RunWith(RobolectricTestRunner.class)
public class CustomerListTest {
    private myDatabase db;
    private ActivityController<AgentCenterActivity> controller;
    private AgentCenterActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        db = freshDb();
        KH_Customer c = customer(db, "C1", "Blue Market", 40.001, -74.001);
        // customer() has already inserted C1, so it is inserted again once balance and credit are
        // set, and the list row is expected to show these values.
        c.balance = 1200.5;
        c.credit = 35d;
        db.kh_customerDao().insert(c);
        // Both start with the NJ state that customer() gives and are switched to NY before being
        // inserted again, so the address search finds these two.
        for (KH_Customer ny : new KH_Customer[]{customer(db, "C2", "Green Deli", 40.2, -74.2), customer(db, "C3", "Red Bakery", null, null)}) {
            ny.state = "NY";
            db.kh_customerDao().insert(ny);
        }
        // The invoice is three days old, so C2's pane shows 80 in its 0+ bucket.
        balance(db, "C2", "INV2", 2, "Invoice", 3, 80, 0);
    }

    /**
     * Runs the menu item as if it were tapped, then drains the main looper so the navigation it
     * posts takes effect.
     */
    private void drawer(int item) {
        ((NavigationView) activity.findViewById(R.id.agent_NavView)).getMenu().performIdentifierAction(item, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void openCustomers() throws InterruptedException {
        controller = Robolectric.buildActivity(AgentCenterActivity.class).setup();
        activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        drawer(R.id.customerFragment);
        // The list view exists only after navigation, and its rows appear only after the customers
        // load in the background, hence the two waits.
        waitFor(() -> activity.findViewById(R.id.customer_list_cyclrv) != null);
        list = activity.findViewById(R.id.customer_list_cyclrv);
        waitFor(() -> list.getChildCount() > 0);
    }

    private String rowText(int position, int id) {
        // The row must be laid out, because findViewHolderForAdapterPosition returns null for
        // positions that are not on screen, and this line would then throw.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    private void waitForRows(int count) throws InterruptedException {
        waitFor(() -> list.getAdapter().getItemCount() == count);
        // The extra idle drains what the adapter change posted, so rowText finds the new rows
        // bound.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String paneHeader() {
        return ((TextView) activity.findViewById(R.id.cAcct_txtcmpy)).getText().toString();
    }

    // The row buttons skip clicks within 1 s of the last (KHelper) and 5 s of the row's last.
    private void readyToClick() throws Exception {
        Field f = KHelper.class.getDeclaredField("mLastClickTime");
        f.setAccessible(true);
        // Half of Long.MIN_VALUE puts the last click far in the past while keeping now minus it
        // clear of long overflow; the six-second idle then moves the clock past the 5 s window for
        // each row.
        f.set(null, Long.MIN_VALUE / 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
    }

    @Test
    public void listShowsEveryCustomerWithBalanceAndCredit() throws Exception {
        openCustomers();

        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("C1", rowText(0, R.id.cust_id));
        assertEquals("Blue Market", rowText(0, R.id.cust_name));
        // Non-breaking spaces and runs of spaces are folded into single spaces, so only the words
        // and amounts are compared; the credit is shown in parentheses.
        assertEquals("Balance: $1,200.50 Credit: ($35.00)", rowText(0, R.id.cust_accountmisc).replace('\u00a0', ' ').replaceAll(" +", " "));
    }

    @Test
    public void searchesNarrowTheListAndClearingRestoresIt() throws Exception {
        openCustomers();
        SearchView byName = activity.findViewById(R.id.customer_list_srh);

        byName.setQuery("B", false);           // one letter does not filter
        byName.setQuery("Bl", false);
        waitForRows(1);
        assertEquals("C1", rowText(0, R.id.cust_id));
        byName.setQuery("", false);
        waitForRows(3);

        ((SearchView) activity.findViewById(R.id.customer_list_srh_addr)).setQuery("ny", false);
        waitForRows(2);
        // C1 is in NJ, so the address search keeps C2 and C3, in that order.
        assertEquals("C2", rowText(0, R.id.cust_id));
    }

    @Test
    public void selectingCustomerFillsAccountPane() throws Exception {
        openCustomers();
        waitFor(() -> paneHeader().contains("Blue Market"));     // the first row starts selected

        // Row 1 is C2, and clicking it reloads the pane for that customer.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();

        waitFor(() -> paneHeader().contains("C2\u00a0\u00a0Green Deli"));
        assertTrue(((TextView) activity.findViewById(R.id.cAcct_txt_bal)).getText().toString().contains("0+: $80.00"));
    }

    @Test
    public void creditHistoryButtonOpensCreditHistoryOfThatCustomer() throws Exception {
        openCustomers();
        readyToClick();

        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cust_bn_credithist).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(FragmentsActivity.class.getName(), started.getComponent().getClassName());
        // Bundles have no value equality, so their string forms are compared with the extras that
        // the factory builds for C2.
        assertEquals(FragmentsActivity.newCreditHistoryFragment(activity, "C2").getExtras().toString(), started.getExtras().toString());
    }

    @Test
    public void newOrderOpensSalesOrderForThatCustomer() throws Exception {
        openCustomers();
        readyToClick();

        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cust_bn_NewOrder).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SalesOrderActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("C2", started.getStringExtra("ARG_CustNo"));
        // The -1 default makes a missing ARG_INIT fail the check instead of reading as 0.
        assertEquals(0, started.getIntExtra("ARG_INIT", -1));
    }

    @Test
    public void nearbySearchListsNearestCustomersWithDistances() throws Exception {
        openCustomers();

        // The search goes straight to the activity-scoped view model and skips the location
        // lookup. The point lies just south-west of C1, and C3 has no coordinates and is left out,
        // so two rows come back, C1 first.
        ViewModelProviders.of(activity).get(CustomerListViewModel.class).searchNearbyCustomers(40.0, -74.0);
        waitForRows(2);

        assertEquals("C1", rowText(0, R.id.cust_id));
        assertTrue(rowText(0, R.id.cust_accountmisc).contains("Distance: 0.08mi"));
    }

    @Test
    public void panesStayWithTheCustomerScreenWhenItIsLeftAndTheActivityRecreated() throws Exception {
        openCustomers();
        // The test leaves for settings, recreates the activity and then goes back; if the list
        // never reappears, waitFor fails with an AssertionError.
        Navigation.findNavController(activity, R.id.agent_HostFragment).navigate(R.id.action_global_settingsFragment);
        shadowOf(Looper.getMainLooper()).idle();
        activity = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();

        activity.onBackPressed();
        waitFor(() -> activity.findViewById(R.id.customer_list_cyclrv) != null);
    }

    @Test
    public void turningTheDeviceAfterCustomersWasLeftAndOpenedAgainKeepsTheScreen() throws Exception {
        // Signed in, the drawer's pages stack above the Data Sync Center, so Customers stays behind the report.
        DSync_State state = new DSync_State();
        state.id = 1;
        state.userlogin = "agent";
        state.passwordhash = Password.getSaltedHash("pw");
        state.deviceRegisterKey = new CryptoAES().encrypt("pw", "device-register-key");
        // Stores a sync state whose password hash and encrypted device key both come from the
        // password typed below, so the login screen accepts it.
        DatasyncRepository.saveToCurrentDSync_State(RuntimeEnvironment.getApplication(), state);
        controller = Robolectric.buildActivity(AgentCenterActivity.class).setup();
        activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) activity.findViewById(R.id.a1txt_PWD)).setText("pw");
        activity.findViewById(R.id.a1Bn_Login).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        drawer(R.id.customerFragment);
        waitFor(() -> activity.findViewById(R.id.customer_list_cyclrv) != null);

        // Goes to the report page, recreates the activity, returns to customers and recreates
        // again; the list must still be there after the last recreation.
        drawer(R.id.receiveOnShipReportFragment);
        activity = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        drawer(R.id.customerFragment);
        waitFor(() -> activity.findViewById(R.id.customer_list_cyclrv) != null);
        activity = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();

        waitFor(() -> activity.findViewById(R.id.customer_list_cyclrv) != null);
    }

    @Test
    public void nearbyLocationUpdatesEndWithTheScreen() throws Exception {
        openCustomers();
        List<Object> removed = new ArrayList<>();
        // A dynamic proxy implements the location client interface: it records the argument of
        // each removeLocationUpdates call and returns null for every call.
        Object client = Proxy.newProxyInstance(FusedLocationProviderClient.class.getClassLoader(), new Class<?>[]{FusedLocationProviderClient.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("removeLocationUpdates")) removed.add(args[0]);
                    return null;
                });
        Field f = CustomerListFragment.class.getDeclaredField("fusedLocationClient");
        f.setAccessible(true);
        // The proxy replaces the fragment's fusedLocationClient field, and the fragment is found
        // through the list view it holds.
        f.set(FragmentManager.findFragment(list), client);
        // Fine location is granted before the nearby click, and destroying the screen must then
        // remove location updates exactly once.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);

        activity.findViewById(R.id.bn_custlist_nearby).performClick();
        controller.pause().stop().destroy();
        assertEquals(1, removed.size());
    }
}
