/*
 * Runs the sales-order screen. It shows the order header from SO_CatalogViewModel's order LiveData
 * and fills a tabbed pager with one page per catalog index entry. On first creation, intent extras
 * either start a new order for a customer or load an existing one. Hardware keystrokes go through
 * SalesOrderViewModel's key buffer to build barcodes. A finished barcode either adds one box of
 * the product through ACTOrderItemViewModel (scan-add mode) or opens the item action dialog, with
 * sounds and text-to-speech as feedback. Back navigation asks for confirmation and then either
 * deletes an empty order or marks it finished before leaving.
 */
package com.kh.remoteagent;

import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.kh.remoteagent.helper.KHelper;
import com.kh.remoteagent.model.KH_Catalog_Idx;
import com.kh.remoteagent.model.KH_Products;
import com.kh.remoteagent.model.KH_ProductsEx;
import com.kh.remoteagent.model.KH_SO;
import com.kh.remoteagent.model.KH_SO_Item;
import com.kh.remoteagent.model.KH_SO_ItemEx;
import com.kh.remoteagent.ui.SpecialItemViewModel;
import com.kh.remoteagent.ui.main.CustomerEditorDialog;
import com.kh.remoteagent.ui.main.SO_ActionFragment;
import com.kh.remoteagent.ui.main.SO_CatalogViewModel;
import com.kh.remoteagent.ui.main.SO_ItemsViewModel;
import com.kh.remoteagent.ui.main.SectionsPagerAdapter;
import com.kh.remoteagent.ui.main.so_actions.ACTOrderItemViewModel;
import com.kh.remoteagent.ui.main.so_actions.ActionParameters;

import java.util.List;
import java.util.Locale;

public class SalesOrderActivity extends AppCompatActivity implements ActionParameters.OnMiscEvent {

    private static final String TAG = "SalesOrderActivity";
    /**
     * Intent extra keys read in onCreate: the order id for LOADORDER, the customer number for
     * NEWORDER, and the INIT_TYPE value that picks between them.
     */
    public static final String ARG_ORDER_NUMBER = "ARG_SO_ID";
    public static final String ARG_CUSTOMER_NO = "ARG_CustNo";
    public static final String ARG_INIT_ACTION = "ARG_INIT";
    /**
     * Values of the ARG_INIT_ACTION extra; a missing extra reads as -1 and means neither action
     * runs.
     */
    public static class INIT_TYPE {
        public static final int NEWORDER = 0;
        public static final int LOADORDER = 1;
    }

    /**
     * Format templates built from string resources in onCreate, before the order observer is
     * attached, because onKH_SO_Changed formats with them.
     */
    public static String STR_Box, TEMPL_Balance;
    private SO_CatalogViewModel mViewModel;
    private SectionsPagerAdapter sectionsPagerAdapter;
    private SpecialItemViewModel specialItemViewModel = null;

    /**
     * Implemented by pager fragments that can scroll; the up and down buttons call it on the
     * current page only when the fragment implements it.
     */
    public static interface onScrolToRequest {
        void toTop();
        void toBottom();
    }

    /**
     * Rebuilds the pager pages from the view model each time the catalog index list changes.
     */
    private Observer<List<KH_Catalog_Idx>> onKH_Catalog_IdxsChanged = new Observer<List<KH_Catalog_Idx>>() {
        @Override
        public void onChanged(List<KH_Catalog_Idx> kh_catalog_idxes) {
            sectionsPagerAdapter.setPages(mViewModel, kh_catalog_idxes);
        }
    };
    /**
     * Both account buttons read customerID from the order LiveData, so they rely on an order value
     * already being loaded.
     */
    private View.OnClickListener onViewBalanceClicked = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent inx = FragmentsActivity.newCustomerAccountFragment(SalesOrderActivity.this,
                    mViewModel.getKH_SO().getValue().customerID);
            startActivity(inx);
        }
    };
    private View.OnClickListener onViewCreditClicked = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent inx = FragmentsActivity.newCreditHistoryFragment(SalesOrderActivity.this,
                    mViewModel.getKH_SO().getValue().customerID);
            startActivity(inx);
        }
    };

    /**
     * Copies every header field from the order on each change. The box count prints with no
     * decimals, so 1234.0 shows after the box label as "1,234".
     */
    private Observer<KH_SO> onKH_SO_Changed = new Observer<KH_SO>() {
        @Override
        public void onChanged(KH_SO kh_so) {
            txt_company.setText(KHelper.formatNull("%s %s",kh_so.customerID, kh_so.Name));
            txt_terms.setText(kh_so.termID);
            txt_box.setText(String.format(SalesOrderActivity.STR_Box, kh_so.BoxCount));
            txt_amount.setText(String.format("$%,.2f", kh_so.Amount));
            txt_address.setText(KHelper.formatNull("%s, %s, %s %s", kh_so.address, kh_so.city, kh_so.state, kh_so.zip));
            txt_remark.setText(KHelper.formatNull("%s%s%s%s", kh_so.Msg01, kh_so.Msg02, kh_so.Msg03, kh_so.Remarks));
            txt_Date.setText(KHelper.DateToString(kh_so.Created, "yyyy-M-d"));
            // A null credit or balance prints as zero. For example, credit 12.5 and balance 300
            // give "(12.50)" and "300.00" after their labels on two lines.
            txt_balance.setText(String.format(SalesOrderActivity.TEMPL_Balance, kh_so.ex_credit == null ? 0D : kh_so.ex_credit, kh_so.ex_balance == null ? 0D : kh_so.ex_balance));
        }
    };

    TextView txt_balance;
    ImageButton imgBn_balance, imgBn_Down, imgBn_Up, imgBn_credit;
    TextView txt_company;
    TextView txt_terms;
    TextView txt_box;
    TextView txt_amount;
    TextView txt_address;
    TextView txt_remark;
    TextView txt_Date;
    ImageButton imgBn_EditCust;
    ViewPager myViewPager;

    /**
     * Opens the customer editor dialog under this activity's tag; the button is disabled only
     * while show() is called.
     */
    private View.OnClickListener onClickListenerEditCust = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            view.setEnabled(false);
            CustomerEditorDialog dlg = new CustomerEditorDialog();
            dlg.show(getSupportFragmentManager(), TAG);
            view.setEnabled(true);
        }
    };
    private SO_ItemsViewModel so_itemsViewModel;
    private SalesOrderViewModel salesOrderViewModel;
    private MediaPlayer mediaPlayer;
    private MediaPlayer mediaPlayerError;
    private MediaPlayer mediaPlayerAdded;
    private TextToSpeech textToSpeech;
    /**
     * Stays false until the asynchronous TTS init confirms Chinese voice data, so TTS_Play uses
     * the "added" tone until then.
     */
    boolean TTS_Supported;
    /**
     * Read once in onCreate, default true. SearchToAdd uses it to decide whether a user who may
     * change prices gets the history price when that is higher.
     */
    private boolean pref_UsePriceHist;

    private ACTOrderItemViewModel actOrderItemViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sales_order_scrolling);
        STR_Box = getResources().getString(R.string.lbl_box) + ": %,.0f";

        TEMPL_Balance = getString(R.string.lbl_Credit) + ": (%,.2f)\n" + getString(R.string.lbl_Balance) + ": %,.2f";

        txt_company = (TextView)findViewById(R.id.title);
        txt_terms = (TextView)findViewById(R.id.so_Term);
        txt_box = (TextView)findViewById(R.id.so_box);
        txt_amount = (TextView)findViewById(R.id.so_amount);
        txt_address = (TextView)findViewById(R.id.so_address);
        txt_remark = (TextView)findViewById(R.id.so_remark);
        txt_Date = (TextView)findViewById(R.id.so_date);
        imgBn_EditCust = (ImageButton)findViewById(R.id.so_imgBnEditCust);

        txt_balance = (TextView)findViewById(R.id.so_balance);
        imgBn_balance = (ImageButton)findViewById(R.id.so_bnbalance);
        imgBn_Up = (ImageButton)findViewById(R.id.so_sclUp);
        imgBn_Down = (ImageButton)findViewById(R.id.so_scldown);
        imgBn_credit = (ImageButton)findViewById(R.id.so_credithist);

        // The order view model and scanner view model come from the activity's provider, so they
        // outlive configuration changes.
        mViewModel = ViewModelProviders.of(this).get(SO_CatalogViewModel.class);
        salesOrderViewModel = ViewModelProviders.of(this).get(SalesOrderViewModel.class);

        specialItemViewModel = ViewModelProviders.of(this).get(SpecialItemViewModel.class);
        specialItemViewModel.Load();
        pref_UsePriceHist = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getBoolean(getString(R.string.pref_histprice_key), true);

        Intent parentIntent = getIntent();
        // Runs the init action only on a fresh start. After recreation, the retained view model
        // already holds the order, and removing the extra stops the same intent from starting it
        // again.
        if (parentIntent != null && savedInstanceState == null) {
            int initType = parentIntent.getIntExtra(ARG_INIT_ACTION, -1);
            if (initType != -1) {
                if (initType == INIT_TYPE.NEWORDER) {
                    String custNO = parentIntent.getStringExtra(ARG_CUSTOMER_NO);
                    mViewModel.NewOrder(custNO);
                }
                else if (initType == INIT_TYPE.LOADORDER) {
                    int so_id = parentIntent.getIntExtra(ARG_ORDER_NUMBER, -1);
                    // A missing order id is passed on as -1.
                    mViewModel.LoadOrder(so_id);
                }
                parentIntent.removeExtra(ARG_INIT_ACTION);
            }
        }
        // With this behaviour, only the visible page is moved to the resumed state; the other
        // pages stay started.
        sectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
         myViewPager = (ViewPager) findViewById(R.id.view_pager);
        myViewPager.setAdapter(sectionsPagerAdapter);
        TabLayout tabs = (TabLayout) findViewById(R.id.tabs);
        tabs.setupWithViewPager(myViewPager);
        // Observation starts after the adapter exists because onKH_Catalog_IdxsChanged calls
        // setPages on it.
        mViewModel.getKH_Catalog_Idxs().observe(this, onKH_Catalog_IdxsChanged);
        mViewModel.getKH_SO().observe(this, onKH_SO_Changed);

        imgBn_EditCust.setOnClickListener(onClickListenerEditCust);
        imgBn_balance.setOnClickListener(onViewBalanceClicked);
        imgBn_credit.setOnClickListener(onViewCreditClicked);

        imgBn_Up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks the adapter for the fragment at the current position and forwards the
                // request only if it implements onScrolToRequest.
                if (myViewPager.getCurrentItem()<0) return;
                Fragment o = (Fragment) myViewPager.getAdapter().instantiateItem(myViewPager, myViewPager.getCurrentItem());
                if (o instanceof onScrolToRequest) {
                    onScrolToRequest obj = (onScrolToRequest)o;
                    obj.toTop();
                }
            }
        });
        imgBn_Down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myViewPager.getCurrentItem()<0) return;
                Fragment o = (Fragment) myViewPager.getAdapter().instantiateItem(myViewPager, myViewPager.getCurrentItem());
                if (o instanceof onScrolToRequest) {
                    onScrolToRequest obj = (onScrolToRequest)o;
                    obj.toBottom();
                }
            }
        });
        
        // Not-found, error and item-added tones; all three are released in onDestroy.
        mediaPlayer = MediaPlayer.create(this, R.raw.notfound);
        mediaPlayerError = MediaPlayer.create(this, R.raw.problem);
        mediaPlayerAdded = MediaPlayer.create(this, R.raw.productadded);

        actOrderItemViewModel = ViewModelProviders.of(this).get(ACTOrderItemViewModel.class);
        // Built directly rather than through the provider, so a fresh instance is created with
        // each activity.
        so_itemsViewModel = new SO_ItemsViewModel(SalesOrderActivity.this.getApplication());

        // Init completes asynchronously. The flag becomes true only on success with Chinese locale
        // data available; on init failure a toast shows and the flag stays false.
        textToSpeech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int i) {
                if (i == TextToSpeech.SUCCESS) {
                    int result = textToSpeech.setLanguage(Locale.CHINA);
                    if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED)
                        TTS_Supported = false;
                    else
                        TTS_Supported = true;
                } else {
                    Toast.makeText(getApplicationContext(), "TTS Initialization failed!", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void OnClickEvent(Object sender, ActionParameters.OnMiscEvent.ArgEvtHandler e) {
        SearchBarcode_ActionDiag(e.Value);
    }

    /**
     * Speaks the message and drops any queued speech through QUEUE_FLUSH, so rapid scans announce
     * only the latest. When TTS is unavailable or speak reports ERROR, it plays the "added" tone
     * instead.
     */
    private void TTS_Play(String msg) {
        if (TTS_Supported == false) {
            mediaPlayerAdded.start();
            return;
        }

        int result = textToSpeech.speak(msg, TextToSpeech.QUEUE_FLUSH, null, null);
        if (result == TextToSpeech.ERROR) {
            mediaPlayerAdded.start();
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        if (!salesOrderViewModel.getScanEnble())
            return super.dispatchKeyEvent(event);
        // System keys and shift keys keep normal dispatch. BACK is the exception: it is handled
        // here on key-up and its key-down is swallowed, so the confirmation dialog opens once.
        if (event.isSystem() || keyCode == KeyEvent.KEYCODE_SHIFT_RIGHT || keyCode == KeyEvent.KEYCODE_SHIFT_LEFT) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.getAction() == KeyEvent.ACTION_UP)
                    onBackPressed();
                return false;
            }
            return super.dispatchKeyEvent(event);
        }
        if (event.getAction() == KeyEvent.ACTION_UP) {
            try {
                String vbarcode = salesOrderViewModel.AddKeyCode(keyCode, event.getUnicodeChar());
                if (vbarcode.length() > 0) {
                    if (salesOrderViewModel.getIsScanAddMode()) {
                        // In scan-add mode, the returned box count is announced and toasted. For
                        // example, 3.0 becomes "3 箱"; a result of 0 means the product was not
                        // found and nothing is announced.
                        double amount = SearchToAdd(vbarcode);
                        if (amount > 0) {
                            String name = String.format("%.0f 箱", amount);
                            TTS_Play(name);
                            BigTextToast(name);
                        }
                    } else
                        SearchBarcode_ActionDiag(vbarcode);
                }
            } catch (Exception ex) {
                // Any failure while adding plays the error tone and shows the exception message in
                // large text.
                mediaPlayerError.start();
                String msg = KHelper.GetExceptionMessage(ex, "", "Error!");
                BigTextToast(msg);
            }

            Log.d(TAG, "onKeyUp: ---->>>>>>>" + (char) event.getUnicodeChar());
        }
        return false;
    }

    /**
     * Enlarges the toast text to size 40 by reaching into the default toast layout. If that view
     * is missing or shaped differently, the exception is caught and a plain long toast is shown.
     */
    private void BigTextToast(String msg) {
        try {
            Toast t = Toast.makeText(SalesOrderActivity.this, msg, Toast.LENGTH_LONG);
            LinearLayout lt = (LinearLayout) t.getView();
            TextView textView = (TextView) (lt.getChildAt(0));
            textView.setTextSize(40);
            t.show();
        } catch (Exception e) {
            Toast.makeText(SalesOrderActivity.this, msg, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Returns 0 when the barcode is unknown. Otherwise it loads the product's rows for the order
     * and bumps the first non-discount box row by one at its current sell price, saves, and
     * returns the order's total boxes. Without such a row, it adds a new row at quantity 1 and
     * returns 1.0.
     */
    private double SearchToAdd(String vbarcode) throws Exception {
        KH_Products products = SearchBarcode(vbarcode);
        if (products == null)
            return 0;
        actOrderItemViewModel.setIsItemLoaded(false);
        actOrderItemViewModel.setSO_CategoryViewModel(mViewModel, products.item_no, -1);
        // Assumes the loaded row list is non-null; rows are scanned in order and only the first
        // match is changed.
        int count = actOrderItemViewModel.getKH_SO_ItemsEx().getValue().size();
        for (int idx = 0; idx < count; idx++) {
            actOrderItemViewModel.setRowIndex(idx);
            KH_SO_ItemEx soiex = actOrderItemViewModel.getCurrentItemEx();
            if (!actOrderItemViewModel.isDiscountRow(soiex) && soiex.getIsSubUnit() == KH_SO_Item.Pack_Box) {
                actOrderItemViewModel.UpdateCurrentRow(soiex.sellunitPrice, soiex.Qty + 1);
                double result = actOrderItemViewModel.getTotalBox();
                actOrderItemViewModel.Save();
                return result;
            }
        }
        KH_ProductsEx khpEx = actOrderItemViewModel.getItemEx(mViewModel.getKH_SO().getValue().customerID, products.item_no);
        KH_SO_ItemEx soItemEx = mViewModel.NewKH_SO_ItemEx(khpEx);
        double newPrice = soItemEx.sellunitPrice;
        actOrderItemViewModel.Add_Order_Item(soItemEx);
        // Price rule for the new row. Without price-change rights, sell 10 with history 8 becomes
        // 8. With rights and the preference on, sell 8 with history 10 becomes 10. In all other
        // cases the sell price is kept.
        if (!mViewModel.getAspNetUsers().getValue().CanChangePrice()) {
            if (soItemEx.histunitPrice != null && soItemEx.sellunitPrice > soItemEx.histunitPrice)
                newPrice = soItemEx.histunitPrice;
        }
        else if (pref_UsePriceHist && soItemEx.histunitPrice != null && soItemEx.sellunitPrice < soItemEx.histunitPrice) {
            newPrice = soItemEx.histunitPrice;
        }
        // The new row is first added with its default price; the chosen price and quantity 1 are
        // applied afterwards, then saved.
        actOrderItemViewModel.UpdateCurrentRow(newPrice, 1.0);
        actOrderItemViewModel.Save();
        return 1.0;
    }

    /**
     * Opens the action dialog on the price/quantity tab for the scanned product. It is shown only
     * when SO_ActionFragment.setClaimToShow() returns true; an unknown barcode opens nothing.
     */
    private void SearchBarcode_ActionDiag(final String vbarcode) {
        KH_Products products = SearchBarcode(vbarcode);
        if (products == null)
            return;
        SO_ActionFragment dngFrag = new SO_ActionFragment();
        Bundle args = ActionParameters.CreateArgument(products.item_no, null,null, null,
                mViewModel.getKH_SO().getValue().customerID, KHelper.ActionTab_PriceQty);
        dngFrag.setArguments(args);
        if (SO_ActionFragment.setClaimToShow())
            dngFrag.show(getSupportFragmentManager(), "ItemACTIONDialog");
    }

    /**
     * Returns null in two cases: an unknown barcode plays the not-found tone with a large toast,
     * and an exception plays the error tone with a normal toast. The last-scan record is updated
     * only in the first case and on success.
     */
    private KH_Products SearchBarcode(final String vbarcode) {
        try {
            KH_Products product = so_itemsViewModel.searchBarcode(vbarcode);

            if (product == null) {
                mediaPlayer.start();
                BigTextToast(getText(R.string.msg_notfound).toString());
            }
            salesOrderViewModel.setLastScanRecord(product, product == null ? null : vbarcode);
            return product;
        }
        catch (Exception ex) {
            mediaPlayerError.start();
            String msg = KHelper.GetExceptionMessage(ex, "", "Error!");
            Toast.makeText(SalesOrderActivity.this, msg, Toast.LENGTH_LONG).show();
            return null;
        }
    }

    @Override
    public void onBackPressed() {
        // Reads the order value directly, so an order must be loaded. A zero box count offers
        // deletion; any other count asks to confirm exit.
        if (mViewModel.getKH_SO().getValue().BoxCount == 0d) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(getString(R.string.msg_ZeroSO));
            // The button labelled No deletes the empty order and leaves; the one labelled Yes
            // marks it finished, saves it and leaves. Cancelling stays on the screen.
            builder.setPositiveButton(getText(R.string.lbl_No), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    mViewModel.DeleteOrderAsync(mViewModel.getKH_SO().getValue().so_id);
                    onSuperBackPressed();
                }
            });
            builder.setNegativeButton(getText(R.string.lbl_Yes), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    KH_SO so = mViewModel.getKH_SO().getValue();
                    so.setProcessFinish();
                    mViewModel.UpdateCustomer(so);
                    onSuperBackPressed();
                }
            });
            builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {

                }
            });
            builder.create().show();
        }
        else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(R.string.msg_ExitSO);
            builder.setPositiveButton(R.string.lbl_Yes, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    KH_SO so = mViewModel.getKH_SO().getValue();
                    // Finishing and leaving happen only while the order is in the editing state;
                    // in any other state the dialog closes and the activity stays open.
                    if (so.getProcessState() == KH_SO.PROCESS_Editing)
                    {
                        so.setProcessFinish();
                        mViewModel.UpdateCustomer(so);
                        onSuperBackPressed();
                    }
                }
            });
            builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {

                }
            });
            builder.create().show();
        }
    }

    /**
     * Performs the default back action, bypassing the confirmation override above; the dialog
     * buttons use it to actually leave.
     */
    public void onSuperBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Players are released and cleared; the TTS engine is stopped and shut down but its field
        // is kept.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (mediaPlayerError != null) {
            mediaPlayerError.release();
            mediaPlayerError = null;
        }
        if (mediaPlayerAdded != null) {
            mediaPlayerAdded.release();
            mediaPlayerAdded = null;
        }
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
    }
}
