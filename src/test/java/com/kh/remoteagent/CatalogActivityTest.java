/*
 * Robolectric tests of the catalog browser against the real database. Each test empties the
 * tables, seeds catalog indexes and items through the DAOs, and opens the browser through the
 * agent center's drawer. The data arrives from background work, so the UI is polled with waitFor.
 * The checks are that tabs follow the index sort order and that each tab lists its own items in
 * item sort order with their quantity fields hidden.
 */
package com.kh.remoteagent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.kh.remoteagent.model.KH_Catalog_Idx;
import com.kh.remoteagent.model.KH_Catalog_idx_item;
import com.kh.remoteagent.model.KH_Products;
import com.kh.remoteagent.repository.myDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The catalog browser, opened from the drawer of the agent center.
 */
@RunWith(RobolectricTestRunner.class)
public class CatalogActivityTest {
    private myDatabase db;

    @Before
    public void clearData() throws Exception {
        db = myDatabase.getDatabase(RuntimeEnvironment.getApplication());
        // The database instance outlives a test; each test starts from empty tables.
        Thread t = new Thread(db::clearAllTables);
        t.start();
        t.join();
    }

    /**
     * Polls up to 200 times with 25 ms pauses, about 5 s in all, draining the main looper each
     * round so posted results reach the views. The final assert fails the test if the condition
     * never held.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * All indexes belong to catalog 1, and the sort value decides tab order. Here index 2 "Snacks"
     * has sort 1 and so must come before index 1 "Drinks" with sort 2.
     */
    private void index(int id, String name, int sort) {
        KH_Catalog_Idx idx = new KH_Catalog_Idx();
        idx.cat_idx_id = id;
        idx.cat_id = 1;
        idx.idx_name = name;
        idx.idx_name_sh = name;
        idx.idx_sort = sort;
        db.kh_catalog_idxDao().insert(idx);
    }

    /**
     * Each catalog item gets a matching active product priced 2.5, inserted before the catalog
     * row.
     */
    private void item(int id, int idxId, String itemNo, int sort) {
        KH_Products p = new KH_Products();
        p.item_no = itemNo;
        p.active = true;
        p.price = 2.5;
        db.kh_productsDao().insert(p);
        KH_Catalog_idx_item i = new KH_Catalog_idx_item();
        i.cat_idx_itm_id = id;
        i.cat_idx_id = idxId;
        i.item_no = itemNo;
        i.item_sort = sort;
        i.active = true;
        db.kh_catalog_idx_itemDao().insert(i);
    }

    /** Item numbers on the cards of the page in front (the only page the pager resumes). */
    private static List<String> shownItems(CatalogActivity activity) {
        List<String> shown = new ArrayList<>();
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            if (!page.isResumed()) continue;
            RecyclerView list = page.getView().findViewById(R.id.catPage_Recyc);
            for (int i = 0; i < list.getChildCount(); i++) {
                View card = list.getChildAt(i);
                // Every card in the browser must keep its quantity field hidden, and the item
                // number text is what gets collected.
                assertEquals(View.GONE, card.findViewById(R.id.cati_QTY).getVisibility());
                shown.add(((TextView) card.findViewById(R.id.cati_txticode)).getText().toString());
            }
        }
        return shown;
    }

    @Test
    public void catalogOpensFromDrawerWithOneTabPerIndexListingItsItemsAndUpReturns() throws Exception {
        index(1, "Drinks", 2);
        index(2, "Snacks", 1);
        // D2 is inserted before D1 on purpose, so only sorting by item_sort can list D1 first.
        item(10, 1, "D2", 2);
        item(11, 1, "D1", 1);
        item(20, 2, "S1", 1);

        AgentCenterActivity agent = Robolectric.buildActivity(AgentCenterActivity.class).setup().get();
        ((NavigationView) agent.findViewById(R.id.agent_NavView)).getMenu().performIdentifierAction(R.id.catalogActivity, 0);
        Intent started = shadowOf(agent).getNextStartedActivity();
        assertEquals(CatalogActivity.class.getName(), started.getComponent().getClassName());

        CatalogActivity catalog = Robolectric.buildActivity(CatalogActivity.class, started).setup().get();
        TabLayout tabs = catalog.findViewById(R.id.catalog_tabs);
        // Index 2 "Snacks" sorts first, so its single item S1 is the page shown at start.
        waitFor(() -> tabs.getTabCount() == 2);
        assertEquals("Snacks", tabs.getTabAt(0).getText().toString());
        assertEquals("Drinks", tabs.getTabAt(1).getText().toString());
        waitFor(() -> shownItems(catalog).equals(Arrays.asList("S1")));

        tabs.getTabAt(1).select();
        waitFor(() -> shownItems(catalog).equals(Arrays.asList("D1", "D2")));

        // The up button, android.R.id.home, must finish the activity.
        shadowOf(catalog).clickMenuItem(android.R.id.home);
        assertTrue(catalog.isFinishing());
    }
}
