/*
 * Opens the credit history screen for one customer with the intent that
 * FragmentsActivity.newCreditHistoryFragment builds, after putting rows straight into a fresh
 * database, and checks the list, the empty text and the error text. open() runs the activity's
 * whole setup, and the assertions follow with no waiting, so the list is expected to be filled by
 * the time setup() returns. The interrupted case drives the lifecycle step by step instead, so
 * that the interrupt lands between create and start.
 */
package com.kh.remoteagent.ui.CustomerFragment;

import static com.kh.remoteagent.ui.CustomerFragment.CustomerTestData.*;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.kh.remoteagent.FragmentsActivity;
import com.kh.remoteagent.R;
import com.kh.remoteagent.model.KH_ARReturn;
import com.kh.remoteagent.model.KH_ARReturnDetails;
import com.kh.remoteagent.model.KH_Products;
import com.kh.remoteagent.repository.myDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Date;

/** The credit history page FragmentsActivity opens for one customer. */
@RunWith(RobolectricTestRunner.class)
public class CreditHistoryTest {
    private myDatabase db;

    @Before
    public void setUp() throws Exception {
        // A new database for each test keeps one test's memos out of another test's list.
        db = freshDb();
    }

    private FragmentsActivity open(String custId) {
        return Robolectric.buildActivity(FragmentsActivity.class,
                FragmentsActivity.newCreditHistoryFragment(RuntimeEnvironment.getApplication(), custId)).setup().get();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void showsCreditMemosWithReturnedItems() {
        KH_Products tea = new KH_Products();
        tea.item_no = "A100";
        tea.name = "Green tea";
        tea.active = true;
        db.kh_productsDao().insert(tea);
        KH_ARReturn memo = new KH_ARReturn();
        memo.ReturnID = 7;
        memo.customerID = "C100";
        memo.ReturnDate = new Date();
        memo.Amount = 13.5;
        memo.balance = 13.5;
        memo.Reason = "Damaged";
        memo.DiscountRate = 0d;
        db.kh_ARReturnDao().insert(memo);
        KH_ARReturnDetails line = new KH_ARReturnDetails();
        line.ReturnID = 7;
        line.RLineNo = 1;
        line.item_no = "A100";
        line.InvoiceNo = "INV9";
        line.Unit = "CS";
        line.OldPrice = 4.5;
        line.ReturnQty = 3d;
        db.kh_ARReturnDetailsDao().insert(line);
        // The same object is changed and inserted again as a second memo under another customer,
        // and the list for C100 must leave that memo out.
        memo.ReturnID = 8;
        memo.customerID = "C999";
        db.kh_ARReturnDao().insert(memo);

        FragmentsActivity activity = open("C100");

        assertEquals("Credit history", activity.getTitle().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.cmfrg_empty).getVisibility());
        ListView list = activity.findViewById(R.id.cmfrg_listview);
        // There are two rows: memo 7's header, then its single returned item; the C999 memo adds
        // nothing.
        assertEquals(2, list.getAdapter().getCount());
        View header = list.getAdapter().getView(0, null, list);
        assertEquals("7", text(header, R.id.cme_id));
        assertEquals("Damaged", text(header, R.id.cme_reason));
        assertEquals("$13.50", text(header, R.id.cme_balance));
        View item = list.getAdapter().getView(1, null, list);
        assertEquals("Green tea", text(item, R.id.cmii_name));
        assertEquals("x 3", text(item, R.id.cmii_qty));
        // The line total is the returned quantity times the old price: 3 × 4.5 = 13.50, the same
        // as the memo's amount.
        assertEquals("$13.50", text(item, R.id.cmii_total));
    }

    @Test
    public void showsEmptyTextWithoutCreditMemos() {
        FragmentsActivity activity = open("C100");

        // The fresh database has no memo rows, so the list is empty and the empty text is shown in
        // its place.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cmfrg_empty).getVisibility());
        assertEquals(0, ((ListView) activity.findViewById(R.id.cmfrg_listview)).getAdapter().getCount());
    }

    @Test
    public void interruptedLoadShowsAnErrorAndNoCrash() {
        ActivityController<FragmentsActivity> controller = Robolectric.buildActivity(FragmentsActivity.class,
                FragmentsActivity.newCreditHistoryFragment(RuntimeEnvironment.getApplication(), "C100")).create();
        // The interrupt flag is set on the test thread after create() and before start(), so the
        // load that runs during start, resume and visible meets an interrupted thread.
        Thread.currentThread().interrupt();
        try {
            controller.start().resume().visible();
        } finally {
            // Thread.interrupted() clears the flag, so it stays set neither for the rest of this
            // test nor for later tests on the same thread.
            Thread.interrupted();
        }
        FragmentsActivity activity = controller.get();

        // The failure appears in the same text view that the empty case uses, and the test looks
        // it up through the whole window.
        assertEquals(activity.getString(R.string.err_internal_program_error), text(activity.getWindow().getDecorView(), R.id.cmfrg_empty));
    }
}
