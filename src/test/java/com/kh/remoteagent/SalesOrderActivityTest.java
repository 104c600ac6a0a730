/*
 * Robolectric tests of the sales order screen, run end to end against the real database. Each test
 * resets the database singleton and the dialog flag by reflection, then seeds one customer, two
 * catalog indexes with one product each, stock for A100 and a special. It then drives the activity
 * through its views, key events and dialogs. Background work runs on AsyncTask's serial executor
 * and its results arrive on the main looper, so every step that starts work is followed by
 * settle(). Assertions read view text, and the stored orders and lines through the DAOs where the
 * screen does not show them.
 */
package com.kh.remoteagent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.kh.remoteagent.model.AspNetUsers;
import com.kh.remoteagent.model.KH_ARShipper;
import com.kh.remoteagent.model.KH_Catalog_Idx;
import com.kh.remoteagent.model.KH_Catalog_idx_item;
import com.kh.remoteagent.model.KH_Catalog_idx_itemEx;
import com.kh.remoteagent.model.KH_CustGrpDtl;
import com.kh.remoteagent.model.KH_Customer;
import com.kh.remoteagent.model.KH_Discount;
import com.kh.remoteagent.model.KH_Images;
import com.kh.remoteagent.model.KH_InvoiceHist;
import com.kh.remoteagent.model.KH_Products;
import com.kh.remoteagent.model.KH_SO;
import com.kh.remoteagent.model.KH_SO_Item;
import com.kh.remoteagent.model.KH_Ship_POItems;
import com.kh.remoteagent.model.KH_Stock;
import com.kh.remoteagent.model.KH_Term;
import com.kh.remoteagent.repository.myDatabase;
import com.kh.remoteagent.ui.KHDialogFragment;
import com.kh.remoteagent.ui.main.ItemCatalogItemAdapter;
import com.kh.remoteagent.ui.main.ItemCategoryFragment;
import com.kh.remoteagent.ui.main.ItemCategoryViewModel;
import com.kh.remoteagent.ui.main.SO_CatalogViewModel;
import com.kh.remoteagent.ui.main.so_actions.ActionPagerAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The sales order screen with a synced customer C1 and two catalog indexes: "Noodles" holds A100
 * (24.00, limit 20.00, pack of 24, special 10+1) and "Sauces" holds B200.
 */
@RunWith(RobolectricTestRunner.class)
public class SalesOrderActivityTest {
    Application app;
    myDatabase db;
    /** The activity's players in creation order: not found, problem, product added. */
    final List<MediaPlayer> players = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // The database and the dialog claim are process-wide statics; each test starts afresh.
        Field instance = myDatabase.class.getDeclaredField("INSTANCE");
        instance.setAccessible(true);
        // The old instance is closed and INSTANCE nulled, so the next getDatabase call builds a
        // new instance for this test's application.
        if (instance.get(null) != null) ((myDatabase) instance.get(null)).close();
        instance.set(null, null);
        setStatic(KHDialogFragment.class, "isShowed", false);
        // Every shadow player reports 200 ms of media and no preparation delay, so the activity
        // can prepare and start its sounds.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(200, 0));
        // The create listener records each player as it is made, so a test can check which sound
        // was started.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        app = RuntimeEnvironment.getApplication();
        db = myDatabase.getDatabase(app);
        AspNetUsers user = new AspNetUsers();
        user.Id = "u1";
        db.aspNetUsersDao().insert(user);
        KH_Customer c = new KH_Customer();
        c.customerID = "C1"; c.name = "Acme Foods"; c.termID = "NET30"; c.address = "1 Main St";
        // The header test reads these values: balance 1200.0 shows as "1,200.00" and credit 15.5
        // as "(15.50)".
        c.city = "Springfield"; c.state = "IL"; c.zip = "62701"; c.balance = 1200.0; c.credit = 15.5;
        c.active = true; c.canAccess = 1;
        db.kh_customerDao().insert(c);
        catalogIndex(1, "Noodles");
        catalogIndex(2, "Sauces");
        product("A100", "Rice noodle", 1, 24.0, 20.0, "111222333");
        product("B200", "Soy sauce", 2, 12.0, null, "444555666");
        // With onhand 50, allocated 2 and onhold 0, the A100 card must read "Stock: 48". Gson
        // fills the fields by name.
        db.kh_stockDao().insert(new Gson().fromJson("{item_no:'A100',onhand:50,allocated:2,onhold:0}", KH_Stock.class));
        KH_Discount special = new KH_Discount();
        // Discount 7 is a special of type "S" for A100: 10 bought gives 1 free, shown as "10送1" on
        // the card and in the dialog.
        special.Id = 7; special.item_no = "A100"; special.type = "S"; special.QTY = 10.0; special.discountQTY = 1.0;
        db.kh_DiscountDao().insert(special);
    }

    void catalogIndex(int id, String name) {
        KH_Catalog_Idx idx = new KH_Catalog_Idx();
        // The sort value equals the id, so "Noodles" (1) is the first tab and "Sauces" (2) the
        // second.
        idx.cat_idx_id = id; idx.cat_id = 1; idx.idx_name = name; idx.idx_name_sh = name; idx.idx_sort = id;
        db.kh_catalog_idxDao().insert(idx);
    }

    void product(String itemNo, String name, int catIdx, Double price, Double limit, String barcode) {
        KH_Products p = new KH_Products();
        // Both products are packed 24x400g with a pack factor of 24, which the sub-unit test
        // relies on.
        p.item_no = itemNo; p.name = name; p.packing = "24x400g"; p.price = price; p.price_limit = limit;
        p.barcode = barcode; p.active = true; p.packFactor = 24.0;
        db.kh_productsDao().insert(p);
        KH_Catalog_idx_item item = new KH_Catalog_idx_item();
        // Catalog rows get ids 10 and 20, allow selling below price and point at image 5, which
        // the photo test inserts.
        item.cat_idx_itm_id = catIdx * 10; item.cat_idx_id = catIdx; item.item_no = itemNo; item.name = name;
        item.packing = p.packing; item.active = true; item.canbelowprice = true; item.img_id = 5;
        db.kh_catalog_idx_itemDao().insert(item);
    }

    static void setStatic(Class<?> cls, String name, Object value) throws Exception {
        Field f = cls.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }

    /** Runs the background work queued so far and then the main looper, a few rounds deep. */
    static void settle() throws Exception {
        // Each round queues a marker on AsyncTask's serial executor and waits for it, which shows
        // every earlier serial task has run. It then advances the main looper by 20 ms so their
        // results and any newly posted work are handled. Four rounds cover work that starts
        // further work.
        for (int i = 0; i < 4; i++) {
            CountDownLatch done = new CountDownLatch(1);
            AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
            // A queue that does not reach the marker within 10 s fails the test here.
            assertTrue(done.await(10, TimeUnit.SECONDS));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    SalesOrderActivity launch(Intent intent) throws Exception {
        // setup() takes the activity through create, start and resume until it is visible.
        // settle() then lets its loading finish before any view is read.
        SalesOrderActivity a = Robolectric.buildActivity(SalesOrderActivity.class, intent).setup().get();
        settle();
        return a;
    }

    SalesOrderActivity newOrder() throws Exception {
        // NEWORDER with customer C1 makes the activity start a new order for C1. The header test
        // checks that exactly one open order then exists.
        return launch(new Intent(app, SalesOrderActivity.class)
                .putExtra(SalesOrderActivity.ARG_INIT_ACTION, SalesOrderActivity.INIT_TYPE.NEWORDER)
                .putExtra(SalesOrderActivity.ARG_CUSTOMER_NO, "C1"));
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(SalesOrderActivity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    static RecyclerView catalogList(SalesOrderActivity a) {
        return a.findViewById(R.id.view_pager).findViewById(R.id.rcyc_itemcatalog);
    }

    /** Taps the first card of the shown catalog page and returns the item action dialog's view. */
    static View openItem(SalesOrderActivity a) throws Exception {
        // findViewHolderForAdapterPosition returns null until the list has laid out, so callers
        // settle first.
        catalogList(a).findViewHolderForAdapterPosition(0).itemView.performClick();
        settle();
        // The item action dialog is found by the tag "ItemACTIONDialog", and the fragment's view
        // is returned for field lookups.
        return ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag("ItemACTIONDialog")).getView();
    }

    static void type(View root, int id, String value) {
        ((EditText) root.findViewById(id)).setText(value);
    }

    static void click(View root, int id) throws Exception {
        root.findViewById(id).performClick();
        settle();
    }

    static void select(View root, int id, String entry) {
        Spinner spinner = root.findViewById(id);
        for (int i = 0; i < spinner.getCount(); i++)
            if (entry.equals(spinner.getItemAtPosition(i))) spinner.setSelection(i);
    }

    static void scan(SalesOrderActivity a, String keys) throws Exception {
        // The virtual keyboard map turns each character into down and up key events, like a
        // hardware scanner. The ENTER release then ends the barcode.
        for (KeyEvent e : KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(keys.toCharArray()))
            a.dispatchKeyEvent(e);
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        settle();
    }

    static AlertDialog pressBack(SalesOrderActivity a) {
        // Back is sent as a down and up pair and the main looper is idled so the dialog shows. The
        // newest dialog is returned.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static String message(AlertDialog dlg) {
        return ((TextView) dlg.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void newOrderShowsHeaderAndCatalogTabs() throws Exception {
        SalesOrderActivity a = newOrder();
        assertEquals("C1 Acme Foods", text(a, R.id.title));
        assertEquals("NET30", text(a, R.id.so_Term));
        assertEquals("1 Main St, Springfield, IL 62701", text(a, R.id.so_address));
        // Credit is shown in parentheses and balance with a thousands separator, both with two
        // decimals.
        assertEquals("Credit: (15.50)\nBalance: 1,200.00", text(a, R.id.so_balance));
        assertEquals("Box: 0", text(a, R.id.so_box));
        // Opening a new order already stores one open order, before any line is added.
        assertEquals(1, db.kh_soDao().getOpenOrderCount().intValue());
        TabLayout tabs = a.findViewById(R.id.tabs);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Noodles", tabs.getTabAt(0).getText());
        assertEquals("Sauces", tabs.getTabAt(1).getText());
        View card = catalogList(a).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("A100", text(card, R.id.cati_txticode));
        assertEquals("$24.00", text(card, R.id.cati_sellprice));
        assertEquals("Stock: 48", text(card, R.id.cati_itminfo));
        // A100's special label appears on its catalog card.
        assertEquals("10送1", text(card, R.id.txt_special));
        assertEquals("30 days", ItemCatalogItemAdapter.ArrivalDaysCountStr);
    }

    @Test
    public void itemDialogSavesTheLineAndTheHeaderFollows() throws Exception {
        SalesOrderActivity a = newOrder();
        View dlg = openItem(a);
        assertEquals("A100", text(dlg, R.id.act_itemcode));
        assertEquals("24.00", text(dlg, R.id.act_price));
        type(dlg, R.id.act_price, "22.50");
        // A third decimal is refused by the price field.
        ((EditText) dlg.findViewById(R.id.act_price)).getText().append("1");
        assertEquals("22.50", text(dlg, R.id.act_price));
        // Price 22.50 × quantity 3 = 67.50, which the dialog shows as the subtotal.
        type(dlg, R.id.act_QTY, "3");
        assertEquals("$67.50", text(dlg, R.id.act_subtotal));
        click(dlg, R.id.act_bnOk);
        // OK removes the dialog fragment. The header then counts 3 boxes and $67.50, and the card
        // shows quantity 3.
        assertNull(a.getSupportFragmentManager().findFragmentByTag("ItemACTIONDialog"));
        assertEquals("Box: 3", text(a, R.id.so_box));
        assertEquals("$67.50", text(a, R.id.so_amount));
        assertEquals("3", text(catalogList(a).findViewHolderForAdapterPosition(0).itemView, R.id.cati_QTY));
    }

    @Test
    public void belowCostSwitchAndNewLine() throws Exception {
        SalesOrderActivity a = newOrder();
        View dlg = openItem(a);
        String tooLow = app.getString(R.string.err_price_toolow);
        // Price 18 is under A100's limit of 20.00.
        type(dlg, R.id.act_price, "18");
        type(dlg, R.id.act_QTY, "2");
        // Under the limit without the below-cost switch, OK keeps the dialog open.
        click(dlg, R.id.act_bnOk);
        // The too-low error is placed on the quantity field, and the below-cost switch becomes
        // visible.
        assertEquals(tooLow, ((EditText) dlg.findViewById(R.id.act_QTY)).getError().toString());
        Switch belowCost = dlg.findViewById(R.id.act_belowcost);
        assertTrue(belowCost.isShown());
        click(dlg, R.id.act_belowcost);
        assertTrue(belowCost.isChecked());
        // The add button starts a second line, so the row index reads "2/2". The left button
        // returns to the first line, which kept its price of 18.00.
        click(dlg, R.id.act_addfab);
        assertEquals("2/2", text(dlg, R.id.act_rowIdx));
        click(dlg, R.id.act_bnleft);
        assertEquals("18.00", text(dlg, R.id.act_price));
        // Turning it off is refused while the line's price is under the limit.
        click(dlg, R.id.act_belowcost);
        assertTrue(belowCost.isChecked());
        assertEquals(tooLow, ((EditText) dlg.findViewById(R.id.act_price)).getError().toString());
        click(dlg, R.id.act_bnOk);
        // Box 2 and $36.00 equal 2 × 18.00 from the first line alone.
        assertEquals("Box: 2", text(a, R.id.so_box));
        assertEquals("$36.00", text(a, R.id.so_amount));
    }

    @Test
    public void leavingThePriceFieldKeepsAPriceOfAThousandOrMore() throws Exception {
        SalesOrderActivity a = newOrder();
        View dlg = openItem(a);
        dlg.findViewById(R.id.act_price).requestFocus();
        type(dlg, R.id.act_price, "1500");
        type(dlg, R.id.act_QTY, "1");
        // Moving focus away formats the price with two decimals and no grouping, so "1500" becomes
        // "1500.00". The header shows the same value grouped as "$1,500.00".
        dlg.findViewById(R.id.act_QTY).requestFocus();
        assertEquals("1500.00", text(dlg, R.id.act_price));
        click(dlg, R.id.act_bnOk);
        assertEquals("$1,500.00", text(a, R.id.so_amount));
    }

    @Test
    public void subUnitLineIsPricedPerUnitAndStaysUnderThePack() throws Exception {
        SalesOrderActivity a = newOrder();
        View dlg = openItem(a);
        click(dlg, R.id.act_sellunit);
        // After switching to the sub unit, the 24.00 pack price becomes 1.00 per unit, which is
        // 24.00 divided by the pack factor 24.
        assertEquals("1.00", text(dlg, R.id.act_price));
        type(dlg, R.id.act_QTY, "24");
        click(dlg, R.id.act_bnOk);
        // 24 is refused because it equals the pack size.
        assertEquals("A sub-unit quantity must be less than the pack of 24",
                ((EditText) dlg.findViewById(R.id.act_QTY)).getError().toString());
        type(dlg, R.id.act_QTY, "5");
        click(dlg, R.id.act_bnOk);
        // A sub-unit line counts as one box.
        assertEquals("Box: 1", text(a, R.id.so_box));
        // 5 sub units at 1.00 give $5.00.
        assertEquals("$5.00", text(a, R.id.so_amount));
    }

    @Test
    public void specialAddsItsDiscountRow() throws Exception {
        SalesOrderActivity a = newOrder();
        View dlg = openItem(a);
        assertEquals("10送1", text(dlg, R.id.act_nDiscount));
        // Tapping the special label must give Box 11 and $240.00, which is 10 boxes at 24.00 plus
        // one free box.
        click(dlg, R.id.act_nDiscount);
        assertEquals("Box: 11", text(a, R.id.so_box));
        assertEquals("$240.00", text(a, R.id.so_amount));
        int soId = db.kh_soDao().getOpenOrders().get(0).so_id;
        List<KH_SO_Item> lines = db.kh_so_itemDao().getSO_ItemsBy(soId);
        assertEquals(2, lines.size());
        // The second line points at discount 7 and carries a price of 0.
        assertEquals(Integer.valueOf(7), lines.get(1).disc_id);
        assertEquals(0.0, lines.get(1).sellunitPrice, 0.001);
    }

    @Test
    public void photoHistoryAndShipPagesShowTheItem() throws Exception {
        // A 4×4 PNG gives the photo page real bytes to decode. Image id 5 matches every catalog
        // row made by product().
        Bitmap bmp = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, png);
        KH_Images img = new KH_Images();
        img.img_id = 5; img.img = png.toByteArray();
        db.kh_imagesDao().insert(img);
        KH_InvoiceHist hist = new KH_InvoiceHist();
        hist.entry_id = 1; hist.invoiceNo = 9001; hist.customerID = "C1"; hist.item_no = "A100";
        hist.shipQty = 4.0; hist.unitPrice = 23.0; hist.InvoiceDate = new Date();
        db.kh_invoiceHistDao().insert(hist);
        KH_Ship_POItems onShip = new KH_Ship_POItems();
        onShip.Id = 1; onShip.PONo = 77; onShip.item_no = "A100"; onShip.qty = 100; onShip.Arrival = new Date();
        db.kh_ship_poItemsDao().insert(onShip);
        SalesOrderActivity a = newOrder();
        View dlg = openItem(a);
        ViewPager pager = dlg.findViewById(R.id.act_ViewPager);
        // Page 1 is the photo, 2 the history and 3 the shipments. Each page loads in its own task,
        // hence a settle after every move.
        pager.setCurrentItem(1);
        settle();
        assertNotNull(((android.widget.ImageView) dlg.findViewById(R.id.act_img_photo)).getDrawable());
        assertTrue(dlg.findViewById(R.id.act_img_photo).isShown());
        pager.setCurrentItem(2);
        settle();
        RecyclerView histList = dlg.findViewById(R.id.acthist_Recyc);
        assertEquals(1, histList.getAdapter().getItemCount());
        // The history row's unit price 23.0 and quantity 4.0 read "$23.00 x 4".
        assertEquals("$23.00 x 4", text(histList.findViewHolderForAdapterPosition(0).itemView, R.id.acthist_price));
        pager.setCurrentItem(3);
        settle();
        // Shipment 77 brings 100 of A100, so the list has one row and the no-data text is hidden.
        assertEquals(1, ((RecyclerView) dlg.findViewById(R.id.shipRpt_Recyc)).getAdapter().getItemCount());
        assertEquals(View.GONE, dlg.findViewById(R.id.shipRpt_NoData).getVisibility());
    }

    @Test
    public void customerEditorChangesTheOrderOnlyOnOk() throws Exception {
        for (String id : new String[]{"NET30", "COD"}) {
            KH_Term term = new KH_Term();
            term.TermID = id;
            db.kh_termDao().insert(term);
        }
        KH_ARShipper shipper = new KH_ARShipper();
        shipper.ShipperID = "S1"; shipper.CompanyName = "Fast Freight";
        db.kh_ARShipperDao().insert(shipper);
        SalesOrderActivity a = newOrder();
        click(a.getWindow().getDecorView(), R.id.so_imgBnEditCust);
        View ed = ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag("SalesOrderActivity")).getView();
        assertEquals("C1", text(ed, R.id.ced_custid));
        type(ed, R.id.ced_address, "9 Elm St");
        // Cancel throws away the typed address, and the header keeps the stored one.
        click(ed, R.id.ced_bnCancel);
        assertEquals("1 Main St, Springfield, IL 62701", text(a, R.id.so_address));

        click(a.getWindow().getDecorView(), R.id.so_imgBnEditCust);
        ed = ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag("SalesOrderActivity")).getView();
        // The reopened editor shows the stored address, not the cancelled edit.
        assertEquals("1 Main St", text(ed, R.id.ced_address));
        type(ed, R.id.ced_address, "9 Elm St");
        select(ed, R.id.ced_spinnerterms, "COD");
        select(ed, R.id.ced_spinnerShipper, "Fast Freight");
        select(ed, R.id.ced_msg1, "[CONFIRM]");
        // settle lets the spinner selections be handled before OK is pressed.
        settle();
        click(ed, R.id.ced_bnOK);
        assertEquals("9 Elm St, Springfield, IL 62701", text(a, R.id.so_address));
        assertEquals("COD", text(a, R.id.so_Term));
        assertEquals("[CONFIRM]", text(a, R.id.so_remark));
        // The shipper is chosen by its name but stored by its id, S1.
        assertEquals("S1", db.kh_soDao().getOpenOrders().get(0).ShipperID);
    }

    @Test
    public void scannedBarcodeAddsABoxAndUnknownOnePlaysNotFound() throws Exception {
        SalesOrderActivity a = newOrder();
        // Keys more than 3 s after the previous one start a new barcode.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
        scan(a, "111222333");
        assertEquals("Box: 1", text(a, R.id.so_box));
        // The first scan adds one box of A100 and starts the product-added sound.
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(players.get(2)).getState());
        scan(a, "111222333");
        assertEquals("Box: 2", text(a, R.id.so_box));
        // A second scan of the same barcode raises the existing line's quantity instead of adding
        // a new line.
        assertEquals(1, db.kh_so_itemDao().getSO_ItemsBy(db.kh_soDao().getOpenOrders().get(0).so_id).size());
        scan(a, "999");
        // An unknown barcode starts the not-found sound and shows the "Not found" toast, leaving
        // the box count at 2.
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(players.get(0)).getState());
        assertEquals("Not found", ShadowToast.getTextOfLatestToast());
        assertEquals("Box: 2", text(a, R.id.so_box));
    }

    @Test
    public void backOnAnEmptyOrderOffersToDeleteIt() throws Exception {
        SalesOrderActivity a = newOrder();
        AlertDialog dlg = pressBack(a);
        assertEquals(app.getString(R.string.msg_ZeroSO), message(dlg));
        // The positive button is labelled "No": the order is not kept.
        dlg.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertTrue(a.isFinishing());
        // After this choice the empty order is deleted, so no open order remains.
        assertEquals(0, db.kh_soDao().getOpenOrderCount().intValue());
    }

    @Test
    public void openOrderReopensWithItsLinesAndBackFinishesIt() throws Exception {
        KH_SO so = new KH_SO();
        so.so_id = 5; so.customerID = "C1"; so.Name = "Acme Foods"; so.termID = "NET30"; so.Created = new Date();
        // Order 5 holds one line of 4 × 24.00 = 96.00 and is inserted directly, then opened with
        // LOADORDER.
        so.BoxCount = 4.0; so.Amount = 96.0;
        db.kh_soDao().insert(so);
        KH_SO_Item line = new KH_SO_Item();
        line.so_id = 5; line.item_no = "A100"; line.Qty = 4.0; line.sellunitPrice = 24.0; line.subtotal = 96.0;
        db.kh_so_itemDao().insert(line);
        SalesOrderActivity a = launch(new Intent(app, SalesOrderActivity.class)
                .putExtra(SalesOrderActivity.ARG_INIT_ACTION, SalesOrderActivity.INIT_TYPE.LOADORDER)
                .putExtra(SalesOrderActivity.ARG_ORDER_NUMBER, 5));
        assertEquals("Box: 4", text(a, R.id.so_box));
        assertEquals("$96.00", text(a, R.id.so_amount));
        assertEquals("4", text(catalogList(a).findViewHolderForAdapterPosition(0).itemView, R.id.cati_QTY));
        assertEquals("4", text(openItem(a), R.id.act_QTY));
        // Cancel closes the item dialog before back is pressed.
        a.getSupportFragmentManager().findFragmentByTag("ItemACTIONDialog").getView().findViewById(R.id.act_bncancel).performClick();
        settle();
        AlertDialog dlg = pressBack(a);
        assertEquals(app.getString(R.string.msg_ExitSO), message(dlg));
        dlg.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertTrue(a.isFinishing());
        // Leaving through the exit dialog marks order 5 as finished.
        assertEquals(KH_SO.PROCESS_Finish, db.kh_soDao().getOrder(5).getProcessState().intValue());
    }

    @Test
    public void sentOrderLineCarriesTheProductsBasicPrice() {
        KH_SO_Item line = new KH_SO_Item();
        // The line for so_id 6 is inserted with no order row. getSO_Items still returns it with
        // BasicPrice 24.0 from product A100, not the line's own 22.0.
        line.so_id = 6; line.item_no = "A100"; line.Qty = 1.0; line.sellunitPrice = 22.0;
        db.kh_so_itemDao().insert(line);
        assertEquals(Double.valueOf(24.0), db.kh_so_itemDao().getSO_Items(6).get(0).BasicPrice);
    }

    @Test
    public void newArrivedIsTheArrivalQuantity() {
        // Gson sets arrival to 30, and getNewArrived must return that same value.
        KH_Stock stock = new Gson().fromJson("{item_no:'A100',onhand:50,allocated:2,arrival:30}", KH_Stock.class);
        assertEquals(Double.valueOf(30.0), stock.getNewArrived());
    }

    @Test
    public void balanceAndCreditButtonsOpenTheCustomerScreens() throws Exception {
        SalesOrderActivity a = newOrder();
        a.findViewById(R.id.so_bnbalance).performClick();
        // Both buttons must start FragmentsActivity. Robolectric only records each intent, which
        // is read back in turn.
        assertEquals(FragmentsActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a.findViewById(R.id.so_credithist).performClick();
        assertEquals(FragmentsActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    static Intent newOrderIntent(Application app) {
        return new Intent(app, SalesOrderActivity.class)
                .putExtra(SalesOrderActivity.ARG_INIT_ACTION, SalesOrderActivity.INIT_TYPE.NEWORDER)
                .putExtra(SalesOrderActivity.ARG_CUSTOMER_NO, "C1");
    }

    static KH_Catalog_idx_itemEx card(int id, String itemNo) {
        // Only the id and item number are set, and every other field keeps its default.
        KH_Catalog_idx_itemEx item = new KH_Catalog_idx_itemEx();
        item.cat_idx_itm_id = id; item.item_no = itemNo;
        return item;
    }

    @Test
    public void recycledCardDropsThePreviousItemsPhoto() throws Exception {
        SalesOrderActivity a = newOrder();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        KH_Catalog_idx_itemEx withPhoto = card(1, "A100");
        withPhoto.img_small = png.toByteArray();
        RecyclerView.Adapter adapter = catalogList(a).getAdapter();
        ((ItemCatalogItemAdapter) adapter).setCatalog_Item(Arrays.asList(withPhoto, card(2, "B200")));
        // The holder is created and bound by hand, so both binds hit the very same holder.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(catalogList(a), 0);
        adapter.onBindViewHolder(holder, 0);
        ImageView photo = holder.itemView.findViewById(R.id.cati_img_item);
        assertNotNull(photo.getDrawable());
        adapter.onBindViewHolder(holder, 1);
        // Binding a card without a photo must clear the bitmap left by the earlier card.
        assertNull(photo.getDrawable());
    }

    @Test
    public void groupHistoryLookupLeavesARecycledCardAlone() throws Exception {
        KH_CustGrpDtl grp = new KH_CustGrpDtl();
        // Customer C1 is placed in customer group 3 before the order opens.
        grp.id = 1; grp.customerID = "C1"; grp.GRPid = 3;
        db.kh_custGrpDtlDao().insert(grp);
        SalesOrderActivity a = newOrder();
        RecyclerView.Adapter adapter = catalogList(a).getAdapter();
        // The customer's group has been read by now.
        ((ItemCatalogItemAdapter) adapter).setSo_catalogViewModel(ViewModelProviders.of(a).get(SO_CatalogViewModel.class));
        KH_Catalog_idx_itemEx ownHistory = card(2, "B200");
        ownHistory.histentry_id = 1; ownHistory.InvoiceDate = new Date(); ownHistory.histunitPrice = 11.0; ownHistory.histshipQty = 2.0;
        ((ItemCatalogItemAdapter) adapter).setCatalog_Item(Arrays.asList(card(1, "A100"), ownHistory));
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(catalogList(a), 0);
        // The first bind starts the group lookup; the holder is rebound before its result arrives.
        adapter.onBindViewHolder(holder, 0);
        adapter.onBindViewHolder(holder, 1);
        // The text is captured right after the second bind. It must not change when the earlier
        // bind's lookup result arrives.
        String shown = text(holder.itemView, R.id.cati_Lastodr);
        settle();
        assertEquals(shown, text(holder.itemView, R.id.cati_Lastodr));
    }

    @Test
    public void categoryPageRestoredFromSavedStateKeepsItsIndex() throws Exception {
        ActivityController<SalesOrderActivity> first = Robolectric.buildActivity(SalesOrderActivity.class, newOrderIntent(app)).setup();
        settle();
        Bundle state = new Bundle();
        // The first activity saves its state and is destroyed. The second is set up from that
        // bundle, so the pager restores its page fragments.
        first.saveInstanceState(state).pause().stop().destroy();
        SalesOrderActivity a = Robolectric.buildActivity(SalesOrderActivity.class, newOrderIntent(app)).setup(state).get();
        settle();
        List<Integer> ids = new ArrayList<>();
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (f instanceof ItemCategoryFragment)
                ids.add(ViewModelProviders.of(f).get(ItemCategoryViewModel.class).getCatalog_ID());
        // The restored pages must still hold catalog ids 1 and 2.
        assertEquals(Arrays.asList(1, 2), ids);
    }

    @Test
    public void removedCategoryPagesStopObservingTheirItems() throws Exception {
        SalesOrderActivity a = newOrder();
        SO_CatalogViewModel vm = ViewModelProviders.of(a).get(SO_CatalogViewModel.class);
        LiveData<?> noodles = vm.getCatalog_Items(1);
        // The Noodles page observes its items while it is attached.
        assertTrue(noodles.hasObservers());
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (f instanceof ItemCategoryFragment)
                a.getSupportFragmentManager().beginTransaction().remove(f).commitNow();
        assertFalse(noodles.hasObservers());
        assertFalse(vm.getCatalog_Items(2).hasObservers());
    }

    @Test
    public void itemDialogReachesItsQuantityPageAfterRecreation() throws Exception {
        ActivityController<SalesOrderActivity> c = Robolectric.buildActivity(SalesOrderActivity.class, newOrderIntent(app)).setup();
        settle();
        openItem(c.get());
        // recreate destroys and rebuilds the activity. The dialog fragment comes back with a new
        // pager, and its adapter must still reach the quantity page.
        c.recreate();
        settle();
        View dlg = ((DialogFragment) c.get().getSupportFragmentManager().findFragmentByTag("ItemACTIONDialog")).getView();
        ViewPager pager = dlg.findViewById(R.id.act_ViewPager);
        assertNotNull(((ActionPagerAdapter) pager.getAdapter()).getItemQTYInputPage());
    }

    @Test
    public void customerEditorOpensOnMessagesOutsideItsLists() throws Exception {
        KH_Term term = new KH_Term();
        term.TermID = "NET30";
        db.kh_termDao().insert(term);
        SalesOrderActivity a = newOrder();
        KH_SO so = ViewModelProviders.of(a).get(SO_CatalogViewModel.class).getKH_SO().getValue();
        // Msg01 is not one of the list entries and Msg02 is, so the editor shows an empty first
        // selection and "[周三]" as the second.
        so.Msg01 = "Call first"; so.Msg02 = "[周三]";
        int toasts = ShadowToast.shownToastCount();
        click(a.getWindow().getDecorView(), R.id.so_imgBnEditCust);
        View ed = ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag("SalesOrderActivity")).getView();
        assertEquals("", ((Spinner) ed.findViewById(R.id.ced_msg1)).getSelectedItem());
        assertEquals("[周三]", ((Spinner) ed.findViewById(R.id.ced_msg2)).getSelectedItem());
        click(ed, R.id.ced_bnCancel);
        so.Msg01 = "[CONFIRM]"; so.Msg02 = "Friday";
        click(a.getWindow().getDecorView(), R.id.so_imgBnEditCust);
        ed = ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag("SalesOrderActivity")).getView();
        assertEquals("[CONFIRM]", ((Spinner) ed.findViewById(R.id.ced_msg1)).getSelectedItem());
        // Reversing the two messages flips the result. No toast may appear for messages that are
        // outside the lists.
        assertEquals("", ((Spinner) ed.findViewById(R.id.ced_msg2)).getSelectedItem());
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    @Test
    public void failedSpecialShowsItsErrorAndLaterEditsAreSaved() throws Exception {
        KH_Discount noQty = new KH_Discount();
        // The special has no QTY, so adding it fails with an error on the quantity or price field.
        noQty.Id = 7; noQty.item_no = "A100"; noQty.type = "S"; noQty.discountQTY = 1.0;
        db.kh_DiscountDao().insert(noQty);
        SalesOrderActivity a = newOrder();
        View dlg = openItem(a);
        type(dlg, R.id.act_QTY, "3");
        click(dlg, R.id.act_nDiscAdd);
        EditText qty = dlg.findViewById(R.id.act_QTY), price = dlg.findViewById(R.id.act_price);
        assertTrue(qty.getError() != null || price.getError() != null);
        type(dlg, R.id.act_QTY, "5");
        click(dlg, R.id.act_bnOk);
        // After the failed special, changing the quantity to 5 still saves, giving Box 5.
        assertEquals("Box: 5", text(a, R.id.so_box));
    }
}
