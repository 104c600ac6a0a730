package com.kh.remoteagent.ui.CustomerFragment;

import static com.kh.remoteagent.ui.CustomerFragment.CustomerTestData.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.kh.remoteagent.model.KH_CustomerEx;
import com.kh.remoteagent.repository.myDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The customer list and its searches. */
@RunWith(RobolectricTestRunner.class)
public class CustomerListTest {
    private myDatabase db;

    @Before
    public void setUp() throws Exception {
        db = freshDb();
    }

    @Test
    public void nearbySearchListsCustomersWithCoordinatesNearestFirst() {
        customer(db, "C1", "Far Farm", 40.2, -74.2);
        customer(db, "C2", "Next Door", 40.001, -74.001);
        customer(db, "C3", "No Position", null, null);
        CustomerListViewModel vm = new CustomerListViewModel(RuntimeEnvironment.getApplication());

        vm.searchNearbyCustomers(40.0, -74.0);

        List<KH_CustomerEx> shown = vm.getKH_CustomerList().getValue();
        assertEquals("C2", shown.get(0).customerID);
        assertTrue(shown.stream().noneMatch(c -> c.customerID.equals("C3")));
        assertEquals(40.0, shown.get(0).myLatitude, 0);
        assertEquals(-74.0, shown.get(0).myLongitude, 0);
    }
}
