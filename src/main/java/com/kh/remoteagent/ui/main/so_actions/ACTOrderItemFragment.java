/*
 * Edits the sales-order rows for one item code inside a host dialog, one row at a time. It reads
 * the item code and ids from its arguments. It shares the catalog and special-item view models
 * with the activity and keeps its own ACTOrderItemViewModel for the rows. The view model's
 * current-row index drives the display through onCurrentRowChanged. Before the index moves, the
 * view model calls onbeforeRowIndexChanging, which writes the edited price and quantity back to
 * the row being left. CloseDialog cancels the host dialog, and WhenDialogBeforeCancel commits and
 * saves unless Cancel was pressed. The isDirectUpdate flag stops a commit from overwriting a row
 * that a discount button has just updated.
 */
package com.kh.remoteagent.ui.main.so_actions;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.icu.text.DecimalFormat;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.kh.remoteagent.R;
import com.kh.remoteagent.helper.DigitsInputFilter;
import com.kh.remoteagent.helper.KHelper;
import com.kh.remoteagent.model.KH_Catalog_idx_itemEx;
import com.kh.remoteagent.model.KH_Discount;
import com.kh.remoteagent.model.KH_ProductsEx;
import com.kh.remoteagent.model.KH_SO_Item;
import com.kh.remoteagent.model.KH_SO_ItemEx;
import com.kh.remoteagent.ui.SpecialItemViewModel;
import com.kh.remoteagent.ui.main.SO_ActionFragment;
import com.kh.remoteagent.ui.main.SO_CatalogViewModel;

import java.util.List;
import java.util.Objects;

public class ACTOrderItemFragment extends Fragment {
    private static final String TAG = "ACTOrderItemFragment";
    /**
     * Bundle keys that newInstance writes and onCreate reads back. ARG_RowID carries the catalog
     * index item id, not a row position.
     */
    private static final String ARG_ITM_CODE = "argItemCode";
    private static final String ARG_RowID = "argRowID";
    private static final String ARG_SO_ITEM_ID = "argSOItemID";

    private SO_CatalogViewModel so_catalogViewModel;
    private ACTOrderItemViewModel actOrderItemViewModel;

    /**
     * Built in onCreate as the localized stock label plus ": %.0f", then filled with onhand in the
     * catalog observer. For example, label L with onhand 12.6 reads "L: 13".
     */
    String StockTempl;

    /**
     * Copied from the arguments in onCreate. mItemCode selects the special-item discounts, feeds
     * new rows, and goes to the view model along with mSo_item_id.
     */
    private int mSo_item_id;
    private String mItemCode;
    private int mCat_idx_itm_id;

    TextView txt_itmcode;
    TextView txt_pack;
    TextView txt_catename;
    TextView txt_PName;
    TextView txt_PNameEng;
    TextView txt_Lastodr;
    TextView txt_rowIdx;
    TextView txt_outstock;
    TextView txt_subtotal;
    TextView txt_inactive;
    TextView txt_msg1;


    ImageButton ibn_right;
    ImageButton ibn_left;
    EditText etxt_price;
    EditText etxt_qty;
    FloatingActionButton float_AddNew;
    Button bn_OK;
    Button bn_Cancel;
    TextView txt_sellprice;
    LinearLayout layout_discount;
    ImageView imageBarcode;
    TextView txt_Inventory;
    Switch switchBelowcost;
    Switch switchLoosePack;
    Button bn_lastprice;
    ImageView img_IsNew;
    TableLayout ShortKeysTable;

    /**
     * Set only by setQuickAddButtons when the special-item lookup returns a list. Only element 0
     * is ever read.
     */
    List<KH_Discount> kh_discountsLst = null;
    DecimalFormat myFormatter = new DecimalFormat("#,###,###.##");
    /**
     * Cleared in onCreateView when the user lacks price permission. It is read again later to lock
     * the price field per row, to hide the below-cost switch and to skip raising new-row prices to
     * the history price.
     */
    private boolean CanChangePrice = true;

    /**
     * When true, the on-screen short-key table and the 0 button are hidden, and WhenOnDisplayed
     * focuses quantity with the soft keyboard instead.
     */
    private boolean pref_UseNumKey;
    /**
     * When true, new rows start at no less than the customer's last-order unit price. See
     * Add_NewItem.
     */
    private boolean pref_UsePriceHist;
    private boolean isCanceling = false; //flag to indicate if OK Cancal to skip updatingViewmodel when calling WhenDialogBeforeCancel


    /**
     * Activity-scoped, so the discount list it returns is shared with other fragments of the same
     * activity.
     */
    private SpecialItemViewModel specialItemViewModel=null;
    /**
     * Arguments go into a Bundle rather than fields so the framework can restore them when it
     * re-creates the fragment.
     */
    public static ACTOrderItemFragment newInstance(String itemcode,int cat_idx_itm_id,int so_item_id) {
        ACTOrderItemFragment fragment = new ACTOrderItemFragment();
        Bundle args = new Bundle();
        args.putString(ARG_ITM_CODE, itemcode);
        args.putInt(ARG_RowID, cat_idx_itm_id);
        args.putInt(ARG_SO_ITEM_ID, so_item_id);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mItemCode = getArguments().getString(ARG_ITM_CODE);
            mCat_idx_itm_id = getArguments().getInt(ARG_RowID);
            mSo_item_id = getArguments().getInt(ARG_SO_ITEM_ID);
        }
        // Both view models are scoped to the activity and so outlive this fragment. Registering on
        // so_catalogViewModel lets other code reach this instance, and onDetach clears the
        // reference again.
        specialItemViewModel = ViewModelProviders.of(getActivity()).get(SpecialItemViewModel.class);
        so_catalogViewModel = ViewModelProviders.of(getActivity()).get(SO_CatalogViewModel.class);
        so_catalogViewModel.currentACTOrderItemFragment=this;


        this.StockTempl=getString(R.string.lbl_stock)+": %.0f";

        // Both preferences default to true when they have never been set.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        pref_UseNumKey = prefs.getBoolean(getString(R.string.pref_numkey_key), true);
        pref_UsePriceHist = prefs.getBoolean(getString(R.string.pref_histprice_key), true);
    }

    /**
     * Fragments need a public no-argument constructor so the framework can re-create them;
     * arguments come through newInstance instead.
     */
    public ACTOrderItemFragment() {}






    /**
     * Inflates the layout, caches the views and wires the input behaviour. actOrderItemViewModel
     * does not exist yet, so only so_catalogViewModel is used here.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_actorder_item, container, false);
        txt_itmcode=view.findViewById(R.id.act_itemcode);
        txt_pack=view.findViewById(R.id.act_pack);
        txt_catename=view.findViewById(R.id.act_catename);
        txt_PName=view.findViewById(R.id.act_itmname);
        txt_PNameEng=view.findViewById(R.id.act_itmEng);
        txt_Lastodr=view.findViewById(R.id.act_lastodr);

        txt_rowIdx = view.findViewById(R.id.act_rowIdx);
        txt_inactive = view.findViewById(R.id.act_inactive);
        txt_outstock = view.findViewById(R.id.act_outstock);
        txt_msg1 = view.findViewById(R.id.act_msg1);

        ibn_left=view.findViewById(R.id.act_bnleft);
        ibn_right=view.findViewById(R.id.act_bnright);
        etxt_price=view.findViewById(R.id.act_price);
        etxt_qty=view.findViewById(R.id.act_QTY);
        etxt_qty.setShowSoftInputOnFocus(true);

        float_AddNew=(FloatingActionButton)view.findViewById(R.id.act_addfab);
        bn_OK=view.findViewById(R.id.act_bnOk);
        bn_Cancel=view.findViewById(R.id.act_bncancel);
        txt_sellprice=view.findViewById(R.id.act_sellprice);
        txt_subtotal=view.findViewById(R.id.act_subtotal);
        layout_discount=view.findViewById(R.id.act_disc_Layout);
        imageBarcode=view.findViewById(R.id.act_barcode);
        txt_Inventory=view.findViewById(R.id.act_inventory);
        switchBelowcost=view.findViewById(R.id.act_belowcost);
        switchLoosePack=view.findViewById(R.id.act_sellunit);
        bn_lastprice=view.findViewById(R.id.act_bn_lastprice);

        img_IsNew = view.findViewById(R.id.act_img_new);
        ShortKeysTable=view.findViewById(R.id.act_order_tableLayout);

        //**************** set editing properties for price
        etxt_price.setFilters(new InputFilter[]{new DigitsInputFilter(7,2,9999999.00)});
        // Price and quantity share one watcher, so any keystroke in either field recomputes the
        // subtotal.
        etxt_price.addTextChangedListener(InputTextWatcher);
        // requireNonNull throws if the signed-in user LiveData has no value yet. Without the
        // permission, the price field is read-only for every row.
        if (!(Objects.requireNonNull(so_catalogViewModel.getAspNetUsers().getValue())).CanChangePrice())
        {
            CanChangePrice=false; //set to lock price, we need to keep this flag to control bn_lastprice button
            etxt_price.setEnabled(false);

        }
        else{

            etxt_price.setEnabled(true);
        }

        etxt_qty.addTextChangedListener(InputTextWatcher);
        // Runs after the layout is bound because it needs layout_discount and the special-item
        // lookup for mItemCode.
        setQuickAddButtons(view);

        //Enter on quantity closes the dialog
        etxt_qty.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter on quantity closes the dialog. Returning false still lets the key go on to
                // default handling.
                if ( (keyCode == KeyEvent.KEYCODE_ENTER ) && (event.getAction() == KeyEvent.ACTION_UP))
                {
                    CloseDialog();
                };
                return false;
            }
        });
        etxt_qty.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // An emptied quantity becomes "0" on blur, so the field never stays blank.
                if (!hasFocus && etxt_qty.getText().length()==0)
                {
                    etxt_qty.setText("0");
                }
            }
        });


        etxt_price.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter on price moves focus to quantity instead of closing, so price then
                // quantity can be typed in one flow.
                if ( (keyCode == KeyEvent.KEYCODE_ENTER ) && (event.getAction() == KeyEvent.ACTION_UP))
                {
                    etxt_qty.requestFocus();
                };
                return false;
            }
        });

        etxt_price.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    String oldTxt = etxt_price.getText().toString();
                    String newTxt;

                    try {
                        // Normalises on blur to two decimals, for example "5" becomes "5.00". Text
                        // that cannot be parsed becomes "0.00". Rewriting only on a difference
                        // avoids a needless watcher pass.
                        newTxt = String.format("%.2f", Double.parseDouble(oldTxt));
                        if (!newTxt.equals(oldTxt)) {
                            etxt_price.setText(newTxt);
                        }
                    } catch (Exception e) {
                        etxt_price.setText("0.00");
                    }
                }
                else{
                    //select the whole price text
                    int ll=etxt_price.getText().length();
                    // On focus the whole price is selected, so typing replaces it rather than
                    // appending.
                    if (ll>0) {
                        etxt_price.setSelection(0,ll);
                    }


                }

            }
        });
        // With the number-key preference on, the button grid is hidden and input comes from the
        // soft keyboard.
        if (pref_UseNumKey)
        {
            ShortKeysTable.setVisibility(View.GONE);
            view.findViewById(R.id.act_n0).setVisibility(View.GONE);
        }

        return view;
    }

    /**
     * Called by the view model before it switches rows. It commits the visible price and quantity
     * into the row being left. A negative current index means no row exists yet, so there is
     * nothing to save. A failure is shown on the focused field rather than thrown back.
     */
    private ACTOrderItemViewModel.beforeRowIndexChanging onbeforeRowIndexChanging=new ACTOrderItemViewModel.beforeRowIndexChanging() {
        @Override
        public void IndexChanging(Integer currIdx,Integer targetIdx, boolean bCancel) {
            if (currIdx<0) return;
            try{
                clearInputError();
                UpdateVM_CurrentValue();
            }
            catch (Exception e)
            {
                setInputError(e.getMessage());
            }
        }
    };
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to this fragment, so the view model and its loaded rows survive re-creation. The
        // view itself is new and must be repainted.
        actOrderItemViewModel = ViewModelProviders.of(this).get(ACTOrderItemViewModel.class);
        // After re-creation the rows are already loaded. The current index is pushed straight into
        // onCurrentRowChanged so the fresh views get the restored values before observing starts.
        if (actOrderItemViewModel.getIsItemLoaded()){ //onChange trigger only active above onActivityCreated
            onCurrentRowChanged.onChanged(actOrderItemViewModel.getCurrent_SO_ItemsRowIdx().getValue());
        }
        // Binds the view model to the shared catalog, item code and order item before observing
        // its index, so the first notification sees loaded rows.
        actOrderItemViewModel.setSO_CategoryViewModel(so_catalogViewModel, mItemCode,mSo_item_id);
        actOrderItemViewModel.getCurrent_SO_ItemsRowIdx().observe(getViewLifecycleOwner(), onCurrentRowChanged);
        actOrderItemViewModel.setmbeforeRowIndexChanging(onbeforeRowIndexChanging);


        float_AddNew.setOnClickListener(onAddNewRow);
        ibn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The right arrow stops at the last row. With 3 rows and index 2, 2+1<3 fails and
                // nothing happens.
                int rowCount = actOrderItemViewModel.getKH_SO_ItemsEx().getValue().size();
                Integer currRow = actOrderItemViewModel.getCurrent_SO_ItemsRowIdx().getValue();
                if (currRow + 1 < rowCount)
                    actOrderItemViewModel.setRowIndex(currRow + 1);

            }
        });
        ibn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Integer currRow = actOrderItemViewModel.getCurrent_SO_ItemsRowIdx().getValue();
                // The left arrow stops at row 0. Each accepted move goes through setRowIndex,
                // which triggers onbeforeRowIndexChanging first.
                if (currRow  > 0)
                    actOrderItemViewModel.setRowIndex(currRow - 1);

            }
        });
        bn_OK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CloseDialog();
            }
        });

        bn_Cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before closing so WhenDialogBeforeCancel skips the commit and save.
                isCanceling=true;
                CloseDialog();
            }
        });

        switchBelowcost.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                try{
                    clearInputError();
                    // If the view model rejects the mode, the switch is flipped back. That
                    // setChecked fires this listener again with the old state, which reapplies the
                    // original mode.
                    actOrderItemViewModel.UpdatePricingMode(isChecked?KH_SO_Item.Price_belowCost:KH_SO_Item.Price_Normal);

                }
                catch (Exception e)
                {
                    switchBelowcost.setChecked(!isChecked);
                    etxt_price.setError(e.getMessage());
                    etxt_price.requestFocus();
                }
            }
        });

        switchLoosePack.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Switches the row between box and loose unit. A pending price edit is committed
                // first. Then the new unit's price is worked out from the box price. Nothing else
                // happens when the row is already in the target unit, as when onCurrentRowChanged
                // sets the switch to match the row.
                KH_SO_ItemEx item=actOrderItemViewModel.getCurrentItemEx();
                double newPrice = String2Double(etxt_price.getText().toString());
                //check price change first before apply sellunit, otherweise final CurrentSO_ItemUpdate wont have new price
                boolean isPriceChanging = newPrice != item.sellunitPrice;
                if (isPriceChanging){
                    try{
                        clearInputError();
                        actOrderItemViewModel.UpdateCurrentRow(newPrice,item.Qty);
                    }
                    catch (Exception e)
                    {
                        // On failure both the view model's packing and the switch go back to the
                        // previous unit, and the error shows on the focused field.
                        actOrderItemViewModel.setSellPacking(!isChecked?KH_SO_Item.Pack_Bag:KH_SO_Item.Pack_Box); //revert to original sell value
                        switchLoosePack.setChecked(!isChecked);

                        setInputError(e.getMessage());
                        return;
                    }
                }
                int oldIsSubunit = item.getIsSubUnit();
                boolean toDispSubUnit = false;
                double pprice = item.getBox_sellunitPrice();

                if (isChecked){ //from false->true
                    if (oldIsSubunit==KH_SO_Item.Pack_Box) {
                        double packFactor = item.getpackFactor();
                        // Box to loose divides by the pack factor and rounds to cents. For
                        // example, a box at 25.00 with factor 12 gives 2.0833, which becomes 2.08.
                        pprice = Math.round(pprice/packFactor*100.00)/100.00;
                        toDispSubUnit = true;
                    }
                }
                else{ //from true->false
                    // Turning the switch off uses the box price as it stands, and only when the
                    // row is currently loose.
                    toDispSubUnit = oldIsSubunit == KH_SO_Item.Pack_Bag;
                }

                if (toDispSubUnit){
                    // Packing is set before UpdateCurrentRow so the row is recalculated in the new
                    // unit at pprice.
                    actOrderItemViewModel.setSellPacking(isChecked?KH_SO_Item.Pack_Bag:KH_SO_Item.Pack_Box);
                    try{
                        clearInputError();
                        actOrderItemViewModel.UpdateCurrentRow(pprice,item.Qty);
                    }
                    catch (Exception e){
                        actOrderItemViewModel.setSellPacking(!isChecked?KH_SO_Item.Pack_Bag:KH_SO_Item.Pack_Box); //revert to original sell value
                        switchLoosePack.setChecked(!isChecked);
                        setInputError(e.getMessage());
                        return;
                    }
                    // Writing the price text also refreshes the subtotal through the watcher.
                    // ShowHideSpecial then shows the discount buttons only in box unit.
                    etxt_price.setText(String.format("%.2f",pprice));
                    ShowHideSpecial(item);
                }
            }
        });
        bn_lastprice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (KHelper.ClickSkipCheck()) return;
                // The tag holds the last-order unit price that onCurrentRowChanged set, or null
                // when no cheaper price applies.
                if (v.getTag()==null) return;
                KH_SO_ItemEx item=actOrderItemViewModel.getCurrentItemEx();
                double lastPrice = (double)v.getTag();

                // A loose-unit row divides the stored price by the pack factor. For example, 30.00
                // with factor 12 gives 2.50. Only the field changes; the row is updated on the
                // next commit.
                if ( item.getIsSubUnit()==KH_SO_Item.Pack_Bag ){
                 lastPrice= Math.round(lastPrice / item.getpackFactor() * 100.0) / 100.0;
                }
                etxt_price.setText(String.format("%.2f",lastPrice));
            }
        });
        // Refreshes stock, barcode and status labels whenever the view model publishes catalog
        // data for the item. A null value hides the barcode and inventory.
        actOrderItemViewModel.getKH_Catalog_idx_itemExMut().observe(getViewLifecycleOwner(), new Observer<KH_Catalog_idx_itemEx>() {
            @Override
            public void onChanged(KH_Catalog_idx_itemEx kh_catalog_idx_itemEx) {
                if (kh_catalog_idx_itemEx==null){
                    imageBarcode.setVisibility(View.GONE);
                    txt_Inventory.setVisibility(View.GONE);

                }
                else {
                    txt_Inventory.setVisibility(View.VISIBLE);
                    // The below-cost switch needs both the catalog flag and price permission.
                    if (kh_catalog_idx_itemEx.canbelowprice && CanChangePrice )
                        switchBelowcost.setVisibility(View.VISIBLE);
                    else
                        switchBelowcost.setVisibility(View.GONE);
                    if (kh_catalog_idx_itemEx.isnew)
                        img_IsNew.setVisibility(View.VISIBLE);
                    if (kh_catalog_idx_itemEx.img_barcode==null)
                        imageBarcode.setVisibility(View.GONE);
                    else {
                        imageBarcode.setVisibility(View.VISIBLE);
                        // The barcode bytes are decoded into a bitmap for display. If the bytes
                        // are not a decodable image, decodeByteArray returns null.
                        Bitmap bitmap = BitmapFactory.decodeByteArray(kh_catalog_idx_itemEx.img_barcode, 0, kh_catalog_idx_itemEx.img_barcode.length);
                        imageBarcode.setImageBitmap(bitmap);
                    }
                    txt_Inventory.setText(String.format(StockTempl,  kh_catalog_idx_itemEx.onhand));

                    // A null active flag counts as inactive, while a null outstock flag counts as
                    // in stock.
                    if ( kh_catalog_idx_itemEx.active!=null && kh_catalog_idx_itemEx.active){
                        txt_inactive.setVisibility(View.GONE);

                    }
                    else {
                        txt_inactive.setVisibility(View.VISIBLE);
                    }

                    if ( kh_catalog_idx_itemEx.outstock==null || kh_catalog_idx_itemEx.outstock==false){
                        txt_outstock.setVisibility(View.GONE);

                    }
                    else {
                        txt_outstock.setVisibility(View.VISIBLE);
                    }
                    if ( kh_catalog_idx_itemEx.msg1!=null && kh_catalog_idx_itemEx.msg1.length()>0 ){
                        txt_msg1.setVisibility(View.VISIBLE);
                        txt_msg1.setText(kh_catalog_idx_itemEx.msg1);

                    }
                    else {
                        txt_msg1.setVisibility(View.GONE);
                    }

                }

            }
        });

    }

    /**
     * The message goes to the price field if it has focus, and otherwise to quantity.
     */
    private void setInputError(String errMsg)
    {
        if( etxt_price.hasFocus())
            etxt_price.setError(errMsg);
        else
            etxt_qty.setError(errMsg);
    }
    /**
     * Clears both field errors before each view-model update, so a stale message does not survive
     * a later success.
     */
    private void clearInputError()
    {
        if (etxt_price.getError()!=null)
            etxt_price.setError(null);
        if (etxt_qty.getError()!=null)
            etxt_qty.setError(null);
    }
    /**
     * Finds the host dialog fragment by its tag and falls back to the parent fragment. It calls
     * cancel(), so the dialog's cancel path runs even for OK.
     */
    private void CloseDialog()
    {
        SO_ActionFragment dd= (SO_ActionFragment)getActivity().getSupportFragmentManager().findFragmentByTag("ItemACTIONDialog");
        if(dd==null) {
            dd=(SO_ActionFragment) getParentFragment();
        }
        if (dd!=null) {
            dd.getDialog().cancel();
        }

    }
    /**
     * Only onTextChanged acts; the other two callbacks are empty.
     */
    final private TextWatcher InputTextWatcher = new TextWatcher() {
        @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
        @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
            UpdateSubtotal();
        }
        @Override public void afterTextChanged(Editable s) {
        }
    };
    /**
     * Fields that cannot be parsed count as 0. For example, price 2.50 and quantity 12 give
     * "$30.00", and 1234.5 gives "$1,234.50".
     */
    void UpdateSubtotal()
    {
        double price = String2Double(etxt_price.getText().toString());
        double Qty = String2Double(etxt_qty.getText().toString());
        String stTmp = String.format("$%,.2f", price*Qty);
        txt_subtotal.setText(stTmp);
    }

    /**
     * Pushes the parsed field values into the current row, unless a discount button has just
     * updated the row directly. In that case the flag is consumed once and the stale fields are
     * ignored. Exceptions from UpdateCurrentRow reach the caller.
     */
    void UpdateVM_CurrentValue() throws Exception {
        if (isDirectUpdate){
            isDirectUpdate = false;
            return;
        } //already directly updated,do nothing
        // A negative index means no row is loaded yet.
        if (actOrderItemViewModel.getCurrent_SO_ItemsRowIdx().getValue()<0) return; //not inited yet
        actOrderItemViewModel.UpdateCurrentRow(String2Double(etxt_price.getText().toString()),
                String2Double(etxt_qty.getText().toString()));
    }
    /**
     * Set by the discount buttons after ApplySpecialPrice so the next commit, from closing or a
     * row change, keeps their result.
     */
    private boolean isDirectUpdate =false;
    /**
     * The button tag picks the action on the first discount: "Disc" applies the discount deal with
     * its QTY and closes, "+" adds QTY, and "-" subtracts QTY. The edited fields are committed
     * first so ApplySpecialPrice works from current values.
     */
    private View.OnClickListener onDiscountAddClicked=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String mytag=(String)((Button)v).getTag();
            if (kh_discountsLst==null) return;
            KH_Discount discount= kh_discountsLst.get(0);
            try{
                clearInputError();
                UpdateVM_CurrentValue();
            }
            catch (Exception ex)
            {
                setInputError(ex.getMessage());
                return;
            }
            try {
                // Set before the call so the commit triggered by CloseDialog is skipped.
                isDirectUpdate =true;
                if (mytag.contains("Disc")) {
                    actOrderItemViewModel.ApplySpecialPrice(true, discount.QTY, discount);
                    CloseDialog();
                } else if (mytag.contains("+")) {
                    actOrderItemViewModel.ApplySpecialPrice(false, discount.QTY, discount);
                } else if (mytag.contains("-")) {
                    actOrderItemViewModel.ApplySpecialPrice(false, (-1) * discount.QTY, discount);
                }
            }
            catch (Exception e) {
                e.printStackTrace();
                // On failure the next commit takes the fields again, and the error is shown.
                isDirectUpdate =false;
                setInputError(e.getMessage());
            }
        }
    };

    /**
     * Number buttons set quantity to their own label, for example "12", and then close. The label,
     * not the tag, carries the value. Discount rows ignore them.
     */
    private View.OnClickListener onQuickAddClicked=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String mytag=((Button)v).getText().toString();
            try {
                if (actOrderItemViewModel.isDiscountRowCurrent()) return;

                etxt_qty.setText(mytag);
                CloseDialog();
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    private View.OnClickListener onAddNewRow= new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Add_NewItem(true);
        }
    };
    /**
     * Repaints every field for the row at idx. A negative idx means the view model has no row, so
     * a new row is added instead.
     */
    private Observer<Integer> onCurrentRowChanged=new Observer<Integer>() {
        @Override
        public void onChanged(Integer idx) {
            if (idx<0){

                Add_NewItem(true);
                return;
            }
            int rowCount=actOrderItemViewModel.getKH_SO_ItemsEx().getValue().size();
            if (rowCount>1) {
                ibn_left.setVisibility(View.VISIBLE);
                ibn_right.setVisibility(View.VISIBLE);
                txt_rowIdx.setVisibility(View.VISIBLE);
                // Shows a 1-based position, for example idx 1 of 3 rows reads "2/3".
                txt_rowIdx.setText(String.format("%s/%s", idx + 1, rowCount));
            }
            else {
                ibn_left.setVisibility(View.GONE);
                ibn_right.setVisibility(View.GONE);
                txt_rowIdx.setVisibility(View.GONE);
            }
            KH_SO_ItemEx item=actOrderItemViewModel.getKH_SO_ItemsEx().getValue().get(idx);
            //skip the main field for discount row
            boolean disabled=actOrderItemViewModel.isDiscountRow(item);
            etxt_qty.setEnabled(!disabled);
            etxt_price.setEnabled(!disabled && CanChangePrice);
            if (switchBelowcost.getVisibility()==View.VISIBLE)
                switchBelowcost.setEnabled(!disabled);
            txt_itmcode.setText(item.item_no);
            txt_pack.setText(item.packing);
            txt_catename.setText(item.catename);
            txt_PName.setText(item.name);
            txt_PNameEng.setText(item.name_eng);

            // The price text is written before the switches are set, so the loose-pack listener
            // sees no price change and does not update the row.
            etxt_price.setText(String.format("%.2f",item.sellunitPrice));
            etxt_qty.setText(String.format("%.0f", item.Qty)) ;

            // Cleared on every row change so the button never applies another row's history price.
            bn_lastprice.setTag(null);
            String txt="";
            if ( item.histentry_id!=null){

                // Last-order line, for example "L: 2020/01/31   $9.50 x 12". It needs a parent
                // fragment for the label.
                txt = String.format("%s: %s   $%.2f x %.0f",
                        getParentFragment().getString( R.string.lbl_LastOrder),
                        KHelper.DateToString(item.InvoiceDate,"yyyy/MM/dd"),
                        item.histunitPrice,
                        item.histshipQty);
                // The last-price shortcut appears only for rows without a discount id whose
                // history price is below the current sell price.
                if (item.disc_id==null && item.histunitPrice < item.sellunitPrice){
                    bn_lastprice.setVisibility(View.VISIBLE);
                    bn_lastprice.setText( String.format("%s\n$%.2f",
                            getParentFragment().getString( R.string.lbl_LastOrder),item.histunitPrice));
                    bn_lastprice.setTag(item.histunitPrice);
                }
                else{
                    bn_lastprice.setVisibility(View.GONE);
                }

            }
            else {
                bn_lastprice.setVisibility(View.GONE);
            }
            txt_Lastodr.setText(txt);

            // A null base price is shown as $0.00.
            txt_sellprice.setText(String.format("%s: $%,.2f",
                    getResources().getString(R.string.lbl_price),
                    item.BasicPrice==null? 0 : item.BasicPrice));
            // setChecked fires the switch listeners when the state changes. Both listeners see the
            // row's own values, so the row is not changed.
            switchBelowcost.setChecked(item.PricingMode==KH_SO_Item.Price_belowCost);
            switchLoosePack.setChecked(item.getIsSubUnit()==KH_SO_Item.Pack_Bag);

            ShowHideSpecial(item);
            //turn off sellunit button for discount row
            if (actOrderItemViewModel.isDiscountRow(item)){
                switchLoosePack.setVisibility(View.GONE);
            }
            else {
                switchLoosePack.setVisibility(View.VISIBLE);
            }


        }
    };
    /**
     * Set by setQuickAddButtons; when false, ShowHideSpecial leaves the discount layout alone.
     */
    boolean HasSpecial=false;
    /**
     * Called from outside when the dialog is shown. For non-discount rows in number-key mode, it
     * focuses quantity and opens the keyboard.
     */
    public void WhenOnDisplayed()
    {
        KH_SO_ItemEx item= actOrderItemViewModel.getCurrentItemEx();
        if (item==null)
            return;
        if (!actOrderItemViewModel.isDiscountRow(item) && pref_UseNumKey && etxt_qty.isEnabled()){
            //focus quantity and show the keyboard after a short delay
            Thread thread = new Thread() {
                @Override
                public void run() {

                    try {
                        // Waits 300 ms on a background thread, then posts to the UI thread. Any
                        // exception in between, such as getActivity() being null after detach, is
                        // caught and only printed.
                        Thread.sleep(300);
                        getActivity().runOnUiThread(new Runnable() {
                            public void run() {
                                if (etxt_qty.requestFocus()) {
                                    InputMethodManager imm = (InputMethodManager) etxt_qty.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                                    imm.showSoftInput(etxt_qty, InputMethodManager.SHOW_IMPLICIT);
                                }

                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            thread.start();


        }


    }
    /**
     * Returns 0.0 for null, empty or text that cannot be parsed. For example, "abc" gives 0.0 and
     * "1e3" gives 1000.0.
     */
    public  static  Double String2Double(String txt)
    {

        try{
            return  Double.parseDouble(txt);
        }catch (Exception e)
        {
            return 0.0;
        }
    }

    /**
     * Discount buttons show only in box unit, and only when the item has a special.
     */
    private void   ShowHideSpecial(KH_SO_ItemEx khso)
    {
        if (HasSpecial){
            if( khso.getIsSubUnit()==KH_SO_Item.Pack_Box)
                layout_discount.setVisibility(View.VISIBLE);
            else
                layout_discount.setVisibility(View.GONE);
        }
    }

    /**
     * Tags "Disc", "+" and "-" choose the branch in onDiscountAddClicked. The special list for
     * mItemCode decides whether the discount layout shows.
     */
    private void setQuickAddButtons(View view) {
        Button btn_discount = view.findViewById(R.id.act_nDiscount);
        btn_discount.setTag("Disc");
        btn_discount.setOnClickListener(onDiscountAddClicked);

        Button btn_DiscP =view.findViewById(R.id.act_nDiscAdd);
        btn_DiscP.setTag("+");
        btn_DiscP.setOnClickListener(onDiscountAddClicked);
        Button btn_DiscM =view.findViewById(R.id.act_nDiscDel);
        btn_DiscM.setTag("-");
        btn_DiscM.setOnClickListener(onDiscountAddClicked);


        List<KH_Discount> kh_discounts = specialItemViewModel.getSpecialItem(mItemCode);
        HasSpecial=false;
        if (kh_discounts==null)
        {
            layout_discount.setVisibility(View.GONE);
        }
        else {
            kh_discountsLst=kh_discounts;
            KH_Discount discount= kh_discounts.get(0);
            Button bn_discount = view.findViewById(R.id.act_nDiscount);
            // Label reads buy QTY, get discountQTY. For example, QTY 10 and discountQTY 1 give
            // "10送1".
            bn_discount.setText(String.format("%.0f送%.0f",discount.QTY,discount.discountQTY));
            layout_discount.setVisibility(View.VISIBLE);
            HasSpecial=true;
        }

        ((Button) view.findViewById(R.id.act_n0)).setOnClickListener(onQuickAddClicked);
        ((Button) view.findViewById(R.id.act_n1)).setOnClickListener(onQuickAddClicked);
        ((Button) view.findViewById(R.id.act_n2)).setOnClickListener(onQuickAddClicked);
        ((Button) view.findViewById(R.id.act_n3)).setOnClickListener(onQuickAddClicked);
        ((Button) view.findViewById(R.id.act_n4)).setOnClickListener(onQuickAddClicked);
        ((Button) view.findViewById(R.id.act_n5)).setOnClickListener(onQuickAddClicked);
        ((Button) view.findViewById(R.id.act_n6)).setOnClickListener(onQuickAddClicked);
        ((Button) view.findViewById(R.id.act_n7)).setOnClickListener(onQuickAddClicked);
        ((Button) view.findViewById(R.id.act_n8)).setOnClickListener(onQuickAddClicked);
        ((Button) view.findViewById(R.id.act_n9)).setOnClickListener(onQuickAddClicked);

        ((Button) view.findViewById(R.id.act_n10)).setOnClickListener(onQuickAddClicked);
        ((Button) view.findViewById(R.id.act_n11)).setOnClickListener(onQuickAddClicked);
        ((Button) view.findViewById(R.id.act_n12)).setOnClickListener(onQuickAddClicked);
        ((Button) view.findViewById(R.id.act_n13)).setOnClickListener(onQuickAddClicked);
        ((Button) view.findViewById(R.id.act_n14)).setOnClickListener(onQuickAddClicked);
        ((Button) view.findViewById(R.id.act_n15)).setOnClickListener(onQuickAddClicked);
        ((Button) view.findViewById(R.id.act_n16)).setOnClickListener(onQuickAddClicked);
        ((Button) view.findViewById(R.id.act_n17)).setOnClickListener(onQuickAddClicked);
        ((Button) view.findViewById(R.id.act_n18)).setOnClickListener(onQuickAddClicked);
        ((Button) view.findViewById(R.id.act_n19)).setOnClickListener(onQuickAddClicked);

        ((Button) view.findViewById(R.id.act_n20)).setOnClickListener(onQuickAddClicked);
        ((Button) view.findViewById(R.id.act_n21)).setOnClickListener(onQuickAddClicked);
        ((Button) view.findViewById(R.id.act_n22)).setOnClickListener(onQuickAddClicked);
        ((Button) view.findViewById(R.id.act_n23)).setOnClickListener(onQuickAddClicked);
        ((Button) view.findViewById(R.id.act_n24)).setOnClickListener(onQuickAddClicked);
        ((Button) view.findViewById(R.id.act_n25)).setOnClickListener(onQuickAddClicked);

        ((Button) view.findViewById(R.id.act_n30)).setOnClickListener(onQuickAddClicked);
        ((Button) view.findViewById(R.id.act_n40)).setOnClickListener(onQuickAddClicked);
        ((Button) view.findViewById(R.id.act_n50)).setOnClickListener(onQuickAddClicked);
        ((Button) view.findViewById(R.id.act_n60)).setOnClickListener(onQuickAddClicked);
        ((Button) view.findViewById(R.id.act_n70)).setOnClickListener(onQuickAddClicked);
        return;
    }

    /**
     * Builds a new row from the product for the order's customer and mItemCode, then appends it
     * through the view model.
     */
    private void Add_NewItem(boolean NewItem)
    {

        KH_ProductsEx prod= actOrderItemViewModel.getItemEx(so_catalogViewModel.getKH_SO().getValue().customerID,mItemCode);
        KH_SO_ItemEx item =so_catalogViewModel.NewKH_SO_ItemEx(prod);
        //adjust below price for new item
        if (NewItem) {
            try {
                // With permission and the history preference, the price is raised to the
                // last-order price if it is lower. For example, sell 9.00 with history 10.00
                // becomes 10.00. A failure only prints its trace, and the row is still added.
                if (CanChangePrice && pref_UsePriceHist && item.histunitPrice != null){
                    if (item.sellunitPrice<item.histunitPrice)
                        item.sellunitPrice=item.histunitPrice;

                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        actOrderItemViewModel.Add_Order_Item(item);
    }

    /**
     * Returns whether the dialog may close. Unless Cancel set isCanceling, it commits the fields
     * and saves. An error keeps the dialog open with the message on the focused field.
     */
    public boolean WhenDialogBeforeCancel() {
        if (!isCanceling) {
            try {
                UpdateVM_CurrentValue();
                actOrderItemViewModel.Save();
            } catch (Exception e) {
                setInputError(e.getMessage());
                return false; // we dont proceed closing until error fixed
            }
        }
        return true;
    }

    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);

    }

    @Override
    public void onDetach() {
        // Drops the registration made in onCreate so the shared view model stops pointing at a
        // detached fragment.
        super.onDetach();
        if (so_catalogViewModel!=null){
            so_catalogViewModel.currentACTOrderItemFragment=null;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        try {
            UpdateVM_CurrentValue();
        }
        catch (Exception e)
        {
            Log.e(TAG, "onSaveInstanceState: ", e);
        }
    }
}
