/*
 * Calls ClosedOrdersAdapter.SubmitStatusTxt repeatedly on one reused TextView and reads back its
 * text and colour after each call. The saved pending, approved and rejected colours are compared
 * pairwise, so all three must differ.
 */
package com.kh.remoteagent.ui.DatasyncCenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;
import android.widget.TextView;

import com.kh.remoteagent.model.KH_SO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The sent-order status line of the list and the viewer: each submit state has its own words, the
 * server's order number follows when there is one, and approved and rejected differ in colour.
 */
@RunWith(RobolectricTestRunner.class)
public class SubmitStatusTxtTest {
    @Test
    public void eachStateHasItsTextAndColour() {
        Application app = RuntimeEnvironment.getApplication();
        TextView txt = new TextView(app);
        // A null order number gives the state word alone, with no "Order #" part.
        ClosedOrdersAdapter.SubmitStatusTxt(app, txt, KH_SO.SubmitStatus_NotInit, null);
        assertEquals("Sent", txt.getText().toString());
        ClosedOrdersAdapter.SubmitStatusTxt(app, txt, KH_SO.SubmitStatus_Pending, 77);
        assertEquals("Pending  Order #77", txt.getText().toString());
        // Saved before the next call overwrites the colour.
        int waiting = txt.getCurrentTextColor();
        ClosedOrdersAdapter.SubmitStatusTxt(app, txt, KH_SO.SubmitStatus_Approved, 77);
        int approved = txt.getCurrentTextColor();
        ClosedOrdersAdapter.SubmitStatusTxt(app, txt, KH_SO.SubmitStatus_Rejected, 77);
        assertEquals("Rejected  Order #77", txt.getText().toString());
        assertNotEquals(waiting, approved);
        assertNotEquals(approved, txt.getCurrentTextColor());
        assertNotEquals(waiting, txt.getCurrentTextColor());
        // A status with no case of its own gives "Status" and the number.
        ClosedOrdersAdapter.SubmitStatusTxt(app, txt, 7, null);
        assertEquals("Status 7", txt.getText().toString());
    }
}
