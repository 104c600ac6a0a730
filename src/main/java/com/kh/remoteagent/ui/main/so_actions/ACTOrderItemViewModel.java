/*
 * Keeps the editable rows for one item code in a LiveData list, along with a LiveData index of the
 * selected row that starts at -1. setSO_CategoryViewModel must be called first. It stores the
 * parent catalog view model, which supplies the rows, the order header and the save call, and then
 * loads the rows once. Quantity, price, packing and pricing-mode edits act on the selected row.
 * Quantity and price edits then recompute the discount row from the total box quantity. Save hands
 * qualifying rows back to the parent, and most methods call LiveData setValue, so they must run on
 * the main thread.
 */
package com.kh.remoteagent.ui.main.so_actions;

import android.app.Application;
import android.os.AsyncTask;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.kh.remoteagent.R;
import com.kh.remoteagent.model.KH_Catalog_idx_itemEx;
import com.kh.remoteagent.model.KH_Discount;
import com.kh.remoteagent.model.KH_ProductsEx;
import com.kh.remoteagent.model.KH_SO_Item;
import com.kh.remoteagent.model.KH_SO_ItemEx;
import com.kh.remoteagent.repository.myDatabase;
import com.kh.remoteagent.ui.main.SO_CatalogViewModel;

import java.util.ArrayList;
import java.util.List;

public class ACTOrderItemViewModel extends AndroidViewModel {

    /**
     * Catalog details for the item, filled by the background query in LoadDetailInformation; set
     * to null when starting that query throws.
     */
    private MutableLiveData<KH_Catalog_idx_itemEx> kh_Catalog_idx_itemExMut;
    /**
     * The same list object is changed in place and then passed to setValue again so observers are
     * told of the edit.
     */
    private  MutableLiveData<List<KH_SO_ItemEx>> kh_so_itemsExMut;

    public LiveData<List<KH_SO_ItemEx>> getKH_SO_ItemsEx(){
        return kh_so_itemsExMut;
    }
    /**
     * -1 means no row is selected; getCurrentItemEx, isDiscountRowCurrent's callers and
     * ApplySpecialPrice need it to be a valid index into the row list.
     */
    private MutableLiveData<Integer> Current_SO_ItemsRowIdx;
    public LiveData<Integer> getCurrent_SO_ItemsRowIdx(){
        return Current_SO_ItemsRowIdx;
    }

    /**
     * Called by setRowIndex before the selection moves, with the old and new index; setRowIndex
     * always passes false for doIt.
     */
    beforeRowIndexChanging mbeforeRowIndexChanging = null;

    public interface beforeRowIndexChanging{
        void IndexChanging(Integer oldRow, Integer newRow,boolean doIt);
    }

    /**
     * One-entry cache filled and read by getItemEx.
     */
    KH_ProductsEx kh_productsEx = null;

    /**
     * Set before LoadSO_Items does any work, so even a load without a parent counts as done;
     * setIsItemLoaded(false) allows a reload on the next setSO_CategoryViewModel.
     */
    private boolean isLoadedSo_ItemEx = false;

    SO_CatalogViewModel so_categoryViewModel = null;

    public ACTOrderItemViewModel(@NonNull Application application) {
        super(application);
        this.application = application;
        kh_so_itemsExMut = new MutableLiveData<List<KH_SO_ItemEx>>();
        kh_Catalog_idx_itemExMut = new  MutableLiveData<KH_Catalog_idx_itemEx>();
        Current_SO_ItemsRowIdx = new  MutableLiveData<Integer>();
        Current_SO_ItemsRowIdx.setValue(-1);
    }

    public void setSO_CategoryViewModel(final SO_CatalogViewModel so_categoryViewModel, String ItemCode, int pSo_item_id) {
        this.so_categoryViewModel = so_categoryViewModel;
        // find current item!
        LoadSO_Items(ItemCode, pSo_item_id);
    }

    public boolean getIsItemLoaded()
    {
        return isLoadedSo_ItemEx;
    }

    public void setIsItemLoaded(boolean isLoaded)
    {
         this.isLoadedSo_ItemEx = isLoaded;
    }

    /**
     * Without a parent the list becomes empty and nothing is selected. With pSo_item_id -1, row 0
     * is selected. With an id that matches no row, the selection is left as it was, for example
     * still -1.
     */
    private void LoadSO_Items(String pItem_no, int pSo_item_id)
    {
        if (isLoadedSo_ItemEx) return;
        isLoadedSo_ItemEx = true;

        if (so_categoryViewModel == null)
        {
            List<KH_SO_ItemEx> lst = new ArrayList<KH_SO_ItemEx>();
            kh_so_itemsExMut.setValue(lst);
            return;
        }
        List<KH_SO_ItemEx> lst = so_categoryViewModel.getKH_SO_ItemsEx(pItem_no);
        kh_so_itemsExMut.setValue(lst);
        List<KH_SO_ItemEx> values = kh_so_itemsExMut.getValue();
        // SEARCH THE ITEM CATALOG IXT ID... to Refresh UI with Catalog Data
        try {
            // The customer id comes from the parent's order; if that order value is absent, the
            // exception is caught and the catalog details are cleared, while row selection still
            // goes ahead below.
            new LoadDetailInformation(pItem_no, so_categoryViewModel.getKH_SO().getValue().customerID).execute();
        }
        catch (Exception ex)
        {
            kh_Catalog_idx_itemExMut.setValue(null);
        }
        if (values.size() > 0)
        {
            int index;
            if (pSo_item_id != -1) {
                for (index = 0; index < values.size(); index ++)
                    if (values.get(index).so_item_id == pSo_item_id)
                    {
                        this.setRowIndex(index);
                        return;
                    }
                return;
            }
            // select list row 0 for editing
            this.setRowIndex(0);
        }
    }

    public LiveData<KH_Catalog_idx_itemEx> getKH_Catalog_idx_itemExMut(){
        return kh_Catalog_idx_itemExMut;
    }

    Application application;

    /**
     * Reads the catalog entry for one item and customer off the main thread; postValue is used
     * because setValue may not be called from a background thread.
     */
    public class LoadDetailInformation extends AsyncTask<Void,Void,KH_Catalog_idx_itemEx>{

        private String item_no;
        private String cust_id;
        public LoadDetailInformation(String Item_No, String cust_id){
            this.item_no = Item_No;
            this.cust_id = cust_id;
        }

        @Override
        protected KH_Catalog_idx_itemEx doInBackground(Void... voids) {
            KH_Catalog_idx_itemEx catalog_idx_itemEx
                    = myDatabase.getDatabase(application)
                    .kh_catalog_idx_itemDao().getByItemno_DTLS(item_no, cust_id);

            if(kh_Catalog_idx_itemExMut != null){
                kh_Catalog_idx_itemExMut.postValue(catalog_idx_itemEx);
            }
            return catalog_idx_itemEx;
        }
    }

    /**
     * isCustom replaces the quantity with disQTY, otherwise disQTY is added, and the result is
     * clamped at 0. When a discount row is selected, the row before it is changed, or the next row
     * if it is row 0. Example: Qty 3 with disQTY -5 added gives Qty 0 and subtotal 0.
     */
    public void ApplySpecialPrice(boolean isCustom, Double disQTY, KH_Discount kh_discount)
    {
        int idx = Current_SO_ItemsRowIdx.getValue();
        KH_SO_ItemEx kh_so_itemsEx = kh_so_itemsExMut.getValue().get(idx);
        if (isDiscountRow(kh_so_itemsEx))
        {
            if (idx > 0)
                kh_so_itemsEx = kh_so_itemsExMut.getValue().get(idx - 1);
            else kh_so_itemsEx = kh_so_itemsExMut.getValue().get(idx + 1);
        }
        if (isCustom)
            kh_so_itemsEx.Qty = disQTY;
        else kh_so_itemsEx.Qty += disQTY;
        if (kh_so_itemsEx.Qty < 0)
            kh_so_itemsEx.Qty = 0.0;
        kh_so_itemsEx.subtotal = kh_so_itemsEx.Qty * kh_so_itemsEx.sellunitPrice;
        // call Reapply the discount
        ApplyUpdateDiscount(kh_discount);
    }

    /**
     * Recomputes the discount row from the total Qty of Pack_Box product rows. A null discount
     * keeps the stored discount settings and only recounts. A non-null discount creates the row,
     * or replaces its settings when its Id differs.
     */
    private void ApplyUpdateDiscount(KH_Discount discount)
    {
        List<KH_SO_ItemEx> lst  =kh_so_itemsExMut.getValue();
        int discountRowIdx = -1;
        KH_SO_ItemEx kh_so_itemsEx = null;
        double ttlQty = 0.0;
        Double ExtendPrice = 0.0;
        for (int cnt = 0; cnt < lst.size(); cnt ++)
        {
            kh_so_itemsEx = lst.get(cnt);
            // If several rows carry a disc_id, the last one found is used.
            if (isDiscountRow(kh_so_itemsEx))
                discountRowIdx = cnt;
            else if (kh_so_itemsEx.getIsSubUnit() == KH_SO_Item.Pack_Box)
                ttlQty += kh_so_itemsEx.Qty;
        }
        // no discount row and no new discount given: nothing to apply
        if ((discountRowIdx == -1) && (discount == null)) return;
        // A new discount row is added only once the box total reaches discount.QTY; it is priced 0
        // and appended without moving the selection.
        if (discountRowIdx == -1) {
            if (ttlQty < discount.QTY)
                kh_so_itemsEx = null;
            else {
                KH_ProductsEx productsEx = getItemEx(so_categoryViewModel.getKH_SO().getValue().customerID, discount.item_no);
                kh_so_itemsEx = so_categoryViewModel.NewKH_SO_ItemEx(productsEx);
                kh_so_itemsEx.sellunitPrice = ExtendPrice; // default price is free;
                Add_Order_Item(kh_so_itemsEx, false);
                kh_so_itemsEx.disc_id = discount.Id;
                kh_so_itemsEx.disc_type = discount.type;
                kh_so_itemsEx.disc_QTY = discount.QTY;
                kh_so_itemsEx.discountQTY = discount.discountQTY;
            }
        } else {
            kh_so_itemsEx = lst.get(discountRowIdx);
            // if will changed by new discount
            if ((discount != null) && (kh_so_itemsEx.disc_id != discount.Id))
            {
                kh_so_itemsEx.disc_id = discount.Id;
                kh_so_itemsEx.disc_type = discount.type;
                kh_so_itemsEx.disc_QTY = discount.QTY;
                kh_so_itemsEx.discountQTY = discount.discountQTY;
            }
        }
        // With no new discount, the threshold comes from the settings stored on the existing row.
        double apply_qty =  discount == null ? kh_so_itemsEx.disc_QTY : discount.QTY;
        // when orig-qty went lower than discount-qty;
        if (ttlQty < apply_qty)
        {
            // Only an existing discount row needs undoing; when none existed, nothing was added
            // above.
            if ((discountRowIdx != -1) && (kh_so_itemsEx != null)) {
                // a row with so_item_id was already saved, so it is zeroed
                // instead of removed
                if (kh_so_itemsEx.so_item_id == null)
                    lst.remove(kh_so_itemsEx);
                else {
                    kh_so_itemsEx.Qty = ExtendPrice;
                    kh_so_itemsEx.subtotal = ExtendPrice;
                }
                kh_so_itemsExMut.setValue(lst);
                // Selection falls back to 0 when the removed row leaves it out of range; otherwise
                // the same index is set again so observers refresh.
                if (Current_SO_ItemsRowIdx.getValue() >= lst.size())
                    Current_SO_ItemsRowIdx.setValue(0);
                else {
                    Current_SO_ItemsRowIdx.setValue(Current_SO_ItemsRowIdx.getValue());
                }
            }
            return;
        }
        // Free quantity is discountQTY per full disc_QTY boxes: ttlQty 25, disc_QTY 10 and
        // discountQTY 1 give floor(2.5) = 2, so Qty 2.
        double dd = Math.floor(ttlQty / kh_so_itemsEx.disc_QTY);
        kh_so_itemsEx.Qty = dd * kh_so_itemsEx.discountQTY;
        // Setting the unchanged index and list again makes both LiveData notify observers of the
        // edited rows.
        Current_SO_ItemsRowIdx.setValue(Current_SO_ItemsRowIdx.getValue());
        kh_so_itemsExMut.setValue(lst);
    }

    public boolean isDiscountRowCurrent()
    {
        int index = Current_SO_ItemsRowIdx.getValue();
        if (index < 0) return false;
        KH_SO_ItemEx khso = this.kh_so_itemsExMut.getValue().get(index);
        return isDiscountRow(khso);
    }

    /**
     * A row counts as a discount row exactly when disc_id is set.
     */
    public boolean isDiscountRow(KH_SO_ItemEx khso)
    {
        return khso.disc_id != null;
    }

    /*
        Get item from product class
     */
    public KH_ProductsEx getItemEx(String cust_id, String item_no){
        // The cache hit test compares item_no alone; on a miss the database query runs on the
        // calling thread.
        if((kh_productsEx != null) && (kh_productsEx.item_no.compareTo(item_no) == 0))
            return kh_productsEx;
        kh_productsEx = myDatabase.getDatabase(application)
                .kh_productsDao()
                .getItemEx(cust_id,item_no);
        return kh_productsEx;
    }
    /*
        Adds a new item to the order item list
     */
    public void Add_Order_Item(KH_SO_ItemEx khsoi)
    {
        Add_Order_Item(khsoi, true);
    }

    /**
     * Clearing so_item_id marks the row as unsaved, which Save and the discount-row removal check;
     * so_id comes from the parent's order. doSet selects the new last row.
     */
    private void Add_Order_Item(KH_SO_ItemEx khsoi, boolean doSet)
    {
        List<KH_SO_ItemEx> lst = kh_so_itemsExMut.getValue();
        khsoi.so_item_id = null;
        khsoi.so_id = so_categoryViewModel.getKH_SO().getValue().so_id;
        lst.add(khsoi);
        kh_so_itemsExMut.setValue(lst);
        if (doSet)
            setRowIndex(lst.size() - 1);
    }

    public void setRowIndex(Integer idx)
    {
        // Choosing the already selected row does nothing and does not call the listener.
        if (getCurrent_SO_ItemsRowIdx().getValue().equals(idx))
            return;
        // notify the listener before the row index changes
        if (mbeforeRowIndexChanging != null)
            mbeforeRowIndexChanging.IndexChanging(getCurrent_SO_ItemsRowIdx().getValue(),idx, false);
         Current_SO_ItemsRowIdx.setValue(idx);
    }

    public void setmbeforeRowIndexChanging (beforeRowIndexChanging beforeChanging)
    {
        mbeforeRowIndexChanging = beforeChanging;
    }

    public void setSellPacking(int trading_unit)
    {
        // Only isSubUnit changes; Qty and subtotal stay, but the row may enter or leave the
        // Pack_Box totals.
        KH_SO_ItemEx khProduct = getCurrentItemEx();
        int iUnit = khProduct.getIsSubUnit();
        if (iUnit == trading_unit)
            return;
        khProduct.isSubUnit = trading_unit;
    }

    /*
        When UI user set Price Mode...
     */
    public void UpdatePricingMode(int setPricingMode) throws Exception {
        // Discount rows keep their mode; switching to Price_Normal is refused with a resource
        // message when isPriceTooLow reports the current price.
        KH_SO_ItemEx khProduct = getCurrentItemEx();
        if (isDiscountRow(khProduct)) return;
        if (setPricingMode == KH_SO_Item.Price_Normal) {
            if (khProduct.isPriceTooLow())
                throw new Exception(application.getString(R.string.err_price_toolow));
        }
        khProduct.PricingMode = setPricingMode;
    }

    public KH_SO_ItemEx getCurrentItemEx()
    {
        // Expects the selected index to be within the row list.
        int idx = Current_SO_ItemsRowIdx.getValue();
        KH_SO_ItemEx kh_so_itemEx = this.kh_so_itemsExMut.getValue().get(idx);
        return kh_so_itemEx;
    }
    /*
        Updates price and qty of the current row, then reapplies the discount.
        Discount rows are not changed.
     */
    public void UpdateCurrentRow(Double dprice, Double dQty) throws Exception {
        // A missing price counts as 0; discount rows are left untouched.
        if (dprice == null) dprice = 0.0;
        KH_SO_ItemEx khsITEMEx = getCurrentItemEx();
        if (isDiscountRow(khsITEMEx)) return;
        if (khsITEMEx.PricingMode == KH_SO_Item.Price_Normal) {
            if (khsITEMEx.CheckPriceTooLow(dprice))
                throw new Exception(application.getString(R.string.err_price_toolow));
        }
        // In Pack_Bag units the quantity must stay below the pack factor: with a factor of 12, 11
        // is accepted and 12 throws.
        if (khsITEMEx.isSubUnit == KH_SO_Item.Pack_Bag)
            if (dQty >= khsITEMEx.getpackFactor())
                throw new Exception(String.format(application.getString(R.string.err_loosepackqtyOver), khsITEMEx.getpackFactor()));
        khsITEMEx.set_sellunitPrice(dprice);
        khsITEMEx.Qty = dQty;
        khsITEMEx.subtotal = dprice * dQty;
        // Passing null keeps the existing discount settings and only recounts its quantity.
        ApplyUpdateDiscount(null);
    }


    public  void Save()
    {
        List<KH_SO_ItemEx> lst = new ArrayList<KH_SO_ItemEx>();
        kh_so_itemsExMut.getValue().forEach(khsoi -> {
            /* Save a stored item (so_item_id set) whose qty or price changed,
             * otherwise save any item with a positive qty.
             *  */
            if ((khsoi.so_item_id != null) && ((khsoi.Qty != khsoi.org_Qty) || (khsoi.sellunitPrice != khsoi.org_sellunitPrice)))
                lst.add(khsoi);
            else if (khsoi.Qty > 0)
                lst.add(khsoi);
                });

        // The parent is not called when no row qualifies.
        if (lst.size() > 0)
            so_categoryViewModel.SaveItems(lst);
    }

    public double getTotalBox()
    {
        List<KH_SO_ItemEx> lst = kh_so_itemsExMut.getValue();
        double ttlqty = 0;
        // Unlike the box total in ApplyUpdateDiscount, discount rows are not skipped here.
        for (int cnt = 0; cnt < lst.size(); cnt ++)
            if (lst.get(cnt).getIsSubUnit() == KH_SO_Item.Pack_Box)
                ttlqty += lst.get(cnt).Qty;
        return  ttlqty;
    }
}
