/*
 * Helpers shared by the customer UI tests: a database reset, row builders that insert through the
 * DAOs, and a polling wait on the main looper.
 */
package com.kh.remoteagent.ui.CustomerFragment;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.kh.remoteagent.model.KH_Balance;
import com.kh.remoteagent.model.KH_Customer;
import com.kh.remoteagent.repository.myDatabase;

import org.joda.time.LocalDate;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/** Rows the customer tests insert through the app's DAOs, on a fresh database per test. */
final class CustomerTestData {
    static myDatabase freshDb() throws Exception {
        Field f = myDatabase.class.getDeclaredField("INSTANCE");
        f.setAccessible(true);
        // Closes the previous singleton and clears the static INSTANCE field, so getDatabase
        // builds a new database instead of returning the old one.
        if (f.get(null) != null) ((myDatabase) f.get(null)).close();
        f.set(null, null);
        return myDatabase.getDatabase(RuntimeEnvironment.getApplication());
    }

    static KH_Customer customer(myDatabase db, String id, String name, Double lat, Double lon) {
        KH_Customer c = new KH_Customer();
        c.customerID = id;
        c.name = name;
        c.name2 = name;
        c.address = "1 Main St";
        c.city = "Springfield";
        c.state = "NJ";
        c.zip = "07081";
        c.phone = "555-0100";
        c.active = true;
        c.canAccess = 1;
        c.Latitude = lat;
        c.Longitude = lon;
        // The row is inserted before it is returned, so callers that change fields must insert it
        // again.
        db.kh_customerDao().insert(c);
        return c;
    }

    static void balance(myDatabase db, String custId, String refNo, Integer orderId, String type, int daysAgo, double amount, double paid) {
        KH_Balance b = new KH_Balance();
        b.customerID = custId;
        b.RefNo = refNo;
        b.OrderID = orderId;
        b.Type = type;
        // Dates count back from today, so the ageing buckets come out the same whatever day the
        // tests run.
        b.EntryDate = LocalDate.now().minusDays(daysAgo).toDate();
        b.Amount = amount;
        b.Payment = paid;
        b.Discount = 0d;
        db.kh_balanceDao().insert(b);
    }

    /** Runs the main looper until the condition holds (background loads post their results). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The loop makes at most 100 rounds of idle, check and a 50 ms sleep, about five seconds,
        // before failing with an AssertionError. Idling before each check delivers posted results
        // first.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }

    private CustomerTestData() {
    }
}
