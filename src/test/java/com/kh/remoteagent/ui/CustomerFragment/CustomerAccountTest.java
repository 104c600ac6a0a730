/*
 * Opens the account pane for one customer, with customers and balance rows inserted through the
 * DAOs, and checks the header, the balance and ageing text, the alerts, the PDF that the share
 * button writes, and how the view model handles a cleared selection. open() waits until the
 * company header has text, because the details arrive after setup() returns, and every test that
 * reads the pane relies on that wait.
 */
package com.kh.remoteagent.ui.CustomerFragment;

import static com.kh.remoteagent.ui.CustomerFragment.CustomerTestData.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.kh.remoteagent.FragmentsActivity;
import com.kh.remoteagent.R;
import com.kh.remoteagent.model.KH_Company;
import com.kh.remoteagent.model.KH_Customer;
import com.kh.remoteagent.repository.myDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The account pane and its balance PDF, as FragmentsActivity shows them for one customer. */
@RunWith(RobolectricTestRunner.class)
public class CustomerAccountTest {
    private myDatabase db;

    @Before
    public void setUp() throws Exception {
        db = freshDb();
    }

    private FragmentsActivity open(String custId) throws InterruptedException {
        FragmentsActivity activity = Robolectric.buildActivity(FragmentsActivity.class,
                FragmentsActivity.newCustomerAccountFragment(RuntimeEnvironment.getApplication(), custId)).setup().get();
        TextView header = activity.findViewById(R.id.cAcct_txtcmpy);
        waitFor(() -> header.getText().length() > 0);
        return activity;
    }

    @Test
    public void accountShowsHeaderLinesAgeingAndAlerts() throws Exception {
        KH_Customer c = customer(db, "C100", "Blue Market", null, null);
        // customer() has already inserted this row, so it is inserted again with the limit set,
        // and the pane is expected to show that limit.
        c.MaxCredit = 800d;
        db.kh_customerDao().insert(c);
        balance(db, "C100", "INV1", 1, "Invoice", 10, 300, 0);
        balance(db, "C100", "INV2", 2, "Invoice", 45, 200, 50);
        balance(db, "C100", "INV3", 3, "Invoice", 75, 100, 0);
        balance(db, "C100", "INV4", 4, "Invoice", 100, 400, 0);
        // The ageing works out as follows: 0+ is the 10-day 300 less the 5-day credit of 50,
        // giving 250; 30+ is 200 less 50 paid, giving 150; 60+ is 100; and 90+ is 400. The 950
        // balance is above the 800 limit and 90+ is not zero, so both alert lines appear.
        balance(db, "C100", "CR1", null, "Credit", 5, -50, 0);

        FragmentsActivity activity = open("C100");

        assertTrue(((TextView) activity.findViewById(R.id.cAcct_txtcmpy)).getText().toString().contains("C100\u00a0\u00a0Blue Market"));
        String bal = ((TextView) activity.findViewById(R.id.cAcct_txt_bal)).getText().toString();
        assertTrue(bal, bal.contains("Balance: $950.00") && bal.contains("Credit: $-50.00") && bal.contains("Credit limit: $800.00"));
        assertTrue(bal, bal.contains("0+: $250.00") && bal.contains("30+: $150.00") && bal.contains("60+: $100.00") && bal.contains("90+: $400.00"));
        // The adapter has one row for each balance row inserted, the credit included.
        assertEquals(5, ((RecyclerView) activity.findViewById(R.id.cAcct_balance)).getAdapter().getItemCount());
        TextView alert = activity.findViewById(R.id.cAcct_AttTxt);
        assertEquals(View.VISIBLE, alert.getVisibility());
        assertEquals("Credit limit exceeded\nBalance overdue 90 days or more", alert.getText().toString());
    }

    @Test
    public void noAlertWithoutLimitOrWhenCreditsCancelNinetyPlus() throws Exception {
        customer(db, "C200", "Green Deli", null, null);   // no credit limit
        balance(db, "C200", "INV5", 5, "Invoice", 120, 5000, 0);
        // The credit is 95 days old, so it falls in the 90+ bucket and brings the 120-day invoice
        // down to zero there; with no limit either, both the alert text and its image stay hidden.
        balance(db, "C200", "CR2", null, "Credit", 95, -5000, 0);

        FragmentsActivity activity = open("C200");

        assertEquals(View.GONE, activity.findViewById(R.id.cAcct_AttTxt).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.cAcct_AttImg).getVisibility());
    }

    @Test
    public void shareWritesBalancePdfAndOffersIt() throws Exception {
        KH_Company company = new KH_Company();
        company.Id = 1;
        company.name = "Acme Foods";
        db.kh_companyDao().insert(company);
        customer(db, "C300", "Red Bakery", null, null);
        balance(db, "C300", "INV6", 6, "Invoice", 3, 120, 20);
        FragmentsActivity activity = open("C300");

        // The click writes Balance.pdf to the cache directory and starts a chooser that wraps a
        // send intent pointing at that file.
        activity.findViewById(R.id.cAcct_share).performClick();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://com.kh.remoteagent/cache/Balance.pdf", uri.toString());
        // ISO-8859-1 maps every byte to one char, so PDF markers and Tj text operators can be
        // matched as plain strings.
        String pdf = new String(Files.readAllBytes(new File(activity.getCacheDir(), "Balance.pdf").toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(pdf.startsWith("%PDF-") && pdf.trim().endsWith("%%EOF"));
        assertTrue(pdf, pdf.contains("(Acme Foods) Tj") && pdf.contains("Red Bakery") && pdf.contains("(INV6) Tj"));
    }

    @Test
    public void clearingTheSelectionWhileACustomerLoadsKeepsItCleared() throws Exception {
        customer(db, "C100", "Blue Market", null, null);
        // The view model is built directly, without an activity, and its state is read straight
        // from its LiveData.
        CustomerAccountViewModel vm = new CustomerAccountViewModel(RuntimeEnvironment.getApplication());
        vm.LoadCustomerDetails("C100");
        // The null request arrives while the C100 load may still be running, and the late result
        // of that load must not overwrite the cleared value.
        vm.LoadCustomerDetails(null);
        // Twenty rounds of a 50 ms sleep plus main-looper idling give a background result about a
        // second to be posted.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNull(vm.getKH_Customer().getValue());
    }
}
