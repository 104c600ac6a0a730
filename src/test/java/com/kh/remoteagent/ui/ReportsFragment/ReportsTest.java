/*
 * Checks the receive and on-ship report and the salesman report. clearData empties the tables, and
 * each test inserts products, shipment rows, received rows, users or sales rows through the DAOs
 * before it builds AgentCenterActivity. Screens are opened by running drawer menu items. Because
 * the lists fill asynchronously, each test waits for the item count it expects, then measures and
 * lays out the RecyclerView at a fixed size so view holders exist before their text is read.
 * Whether the salesman report appears in the drawer is checked against the user row's
 * ReportAccess.
 */
package com.kh.remoteagent.ui.ReportsFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.kh.remoteagent.AgentCenterActivity;
import com.kh.remoteagent.R;
import com.kh.remoteagent.model.AspNetUsers;
import com.kh.remoteagent.model.KH_Products;
import com.kh.remoteagent.model.KH_SalesReport;
import com.kh.remoteagent.model.KH_ShipAGArrived;
import com.kh.remoteagent.model.KH_Ship_POItems;
import com.kh.remoteagent.repository.myDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.GregorianCalendar;
import java.util.function.BooleanSupplier;

/**
 * The two report screens, opened from the drawer of the agent center.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportsTest {
    private Application app;
    private myDatabase db;

    @Before
    public void clearData() throws Exception {
        app = RuntimeEnvironment.getApplication();
        db = myDatabase.getDatabase(app);
        // The database instance outlives a test; each test starts from empty tables.
        Thread t = new Thread(db::clearAllTables);
        t.start();
        t.join();
    }

    private static Menu drawer(AgentCenterActivity activity) {
        return ((NavigationView) activity.findViewById(R.id.agent_NavView)).getMenu();
    }

    private static AgentCenterActivity openFromDrawer(AgentCenterActivity activity, int menuId) {
        // performIdentifierAction returns false when no item with that id is handled, which fails
        // here.
        assertTrue(drawer(activity).performIdentifierAction(menuId, 0));
        // Runs the navigation the menu action posted.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static AgentCenterActivity openFromDrawer(int menuId) {
        return openFromDrawer(Robolectric.buildActivity(AgentCenterActivity.class).setup().get(), menuId);
    }

    /** Runs the main looper until the condition holds: the screens load their data off the main thread. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private static String text(RecyclerView list, int row, int id) {
        // findViewHolderForAdapterPosition gives null until the list has been laid out, so callers
        // lay it out first.
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    private static boolean separatorShown(RecyclerView list, int row) {
        return list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.ship_sepline).getVisibility() == View.VISIBLE;
    }

    /**
     * The report takes item names from these rows by item number: row 0 shows "Rice" for A1.
     */
    private void product(String itemNo, String name) {
        KH_Products p = new KH_Products();
        p.item_no = itemNo;
        p.name = name;
        p.active = true;
        db.kh_productsDao().insert(p);
    }

    private void onShip(int id, String itemNo, GregorianCalendar arrival, double qty) {
        KH_Ship_POItems s = new KH_Ship_POItems();
        s.Id = id;
        s.item_no = itemNo;
        s.packing = "12x500g";
        s.Arrival = arrival.getTime();
        s.qty = qty;
        db.kh_ship_poItemsDao().insert(s);
    }

    @Test
    public void receiveOnShipReportListsOnShipByArrivalThenReceivedByEntryDay() throws Exception {
        product("A1", "Rice");
        product("B2", "Tea");
        product("C3", "Salt");
        // GregorianCalendar counts months from zero, so month 5 is shown as 06 and month 4 as 05
        // in the report's dates.
        onShip(1, "B2", new GregorianCalendar(2024, 5, 20, 8, 0), 40);
        // Same day as id 1 but later; it still lists first because rows of one day sort by item
        // number. Its qty 1234.6 is shown rounded with grouping as "1,235".
        onShip(2, "A1", new GregorianCalendar(2024, 5, 20, 17, 30), 1234.6);
        onShip(3, "A1", new GregorianCalendar(2024, 4, 2), 10);
        KH_ShipAGArrived r = new KH_ShipAGArrived();
        r.Id = 9;
        r.item_no = "C3";
        r.packing = "box";
        // The received row's date is earlier than every on-ship row, and it still lists last,
        // since received rows follow all on-ship rows.
        r.EntryDate = new GregorianCalendar(2024, 4, 1).getTime();
        r.qty = 5;
        db.kh_shipAGArrivedDao().insert(r);

        AgentCenterActivity activity = openFromDrawer(R.id.receiveOnShipReportFragment);
        RecyclerView list = activity.findViewById(R.id.shipRpt_Recyc);
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        // The 4000-pixel height leaves room to lay out all four rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);

        assertFalse(activity.findViewById(R.id.shipRpt_NoData).isShown());
        // On-ship rows by arrival day (newest first, then item number), then received rows by entry day.
        assertEquals("2024-06-20", text(list, 0, R.id.ship_date));
        assertEquals("A1", text(list, 0, R.id.ship_itemno));
        assertEquals("Rice", text(list, 0, R.id.ship_name));
        assertEquals("1,235", text(list, 0, R.id.ship_qty));
        assertEquals("B2", text(list, 1, R.id.ship_itemno));
        assertEquals("2024-05-02", text(list, 2, R.id.ship_date));
        assertEquals("2024-05-01", text(list, 3, R.id.ship_date));
        assertEquals("C3", text(list, 3, R.id.ship_itemno));
        // A separator opens each new day; two arrivals on the same day share one.
        assertTrue(separatorShown(list, 0));
        assertFalse(separatorShown(list, 1));
        assertTrue(separatorShown(list, 2));
        assertTrue(separatorShown(list, 3));
    }

    @Test
    public void receiveOnShipReportShowsNoRecordsWhenEmpty() throws Exception {
        AgentCenterActivity activity = openFromDrawer(R.id.receiveOnShipReportFragment);
        // With no rows the list is empty and the no-data view is shown.
        waitFor(() -> activity.findViewById(R.id.shipRpt_NoData).isShown());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.shipRpt_Recyc)).getAdapter().getItemCount());
    }

    private void user(int reportAccess) {
        AspNetUsers u = new AspNetUsers();
        u.Id = "u1";
        // employeeID 7 matches the sales row inserted in the report test.
        u.employeeID = 7;
        // In these tests a value of 1 shows the salesman report item in the drawer, and 0 hides
        // and disables it.
        u.ReportAccess = reportAccess;
        db.aspNetUsersDao().insert(u);
    }

    @Test
    public void salesmanReportListsPeriodSalesmanAndValueForUserWithReportAccess() throws Exception {
        user(1);
        KH_SalesReport s = new KH_SalesReport();
        s.Id = 1;
        s.period = "2024-06";
        s.employeeID = 7;
        s.salesman = "Amy";
        s.salesValue = 1234.5;
        db.kh_salesReportDao().insert(s);

        // Built after the rows are inserted, so the drawer is set up with this user's access.
        AgentCenterActivity activity = Robolectric.buildActivity(AgentCenterActivity.class).setup().get();
        assertTrue(drawer(activity).findItem(R.id.salesmanReportFragment).isVisible());
        openFromDrawer(activity, R.id.salesmanReportFragment);
        RecyclerView list = activity.findViewById(R.id.smRpt_Recyc);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        assertEquals("2024-06", text(list, 0, R.id.smRpt_date));
        assertEquals("Amy", text(list, 0, R.id.smRpt_name));
        // The sales value is shown as currency with grouping and two decimals: 1234.5 becomes
        // "$1,234.50".
        assertEquals("$1,234.50", text(list, 0, R.id.smRpt_salesvalue));
    }

    @Test
    public void salesmanReportDrawerItemHiddenWithoutReportAccess() {
        user(0);
        AgentCenterActivity activity = Robolectric.buildActivity(AgentCenterActivity.class).setup().get();
        MenuItem item = drawer(activity).findItem(R.id.salesmanReportFragment);
        assertFalse(item.isVisible());
        assertFalse(item.isEnabled());
    }
}
