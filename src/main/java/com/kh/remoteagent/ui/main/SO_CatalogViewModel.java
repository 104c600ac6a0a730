/*
 * Holds the sales order being edited, its line items and the catalog shown while ordering, and
 * exposes them as LiveData. LoadOrder and NewOrder are the entry points: each sets up the order
 * (read back, or created with the next ID), starts the customer-group lookup, then builds one
 * LiveData item list per catalog category for that customer. SaveItems writes the edited lines,
 * rereads them and recomputes the order's amount and box count through setup_HashItemCount, which
 * also rebuilds the per-item quantity table read by getItemTotalCount. Database work runs on
 * AsyncTask's pool or on a joined thread, and results reach LiveData through postValue.
 */
package com.kh.remoteagent.ui.main;

import android.app.Application;
import android.os.AsyncTask;
import android.util.Log;
import android.util.Pair;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.kh.remoteagent.model.AspNetUsers;
import com.kh.remoteagent.model.KH_Catalog_Idx;
import com.kh.remoteagent.model.KH_Catalog_idx_item;
import com.kh.remoteagent.model.KH_Catalog_idx_itemEx;
import com.kh.remoteagent.model.KH_Customer;
import com.kh.remoteagent.model.KH_ProductsEx;
import com.kh.remoteagent.model.KH_SO;
import com.kh.remoteagent.model.KH_SO_Item;
import com.kh.remoteagent.model.KH_SO_ItemEx;
import com.kh.remoteagent.repository.myDatabase;
import com.kh.remoteagent.ui.main.so_actions.ACTOrderItemFragment;

import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;

public class SO_CatalogViewModel extends AndroidViewModel {
    private static final String TAG = "SO_CatalogViewModel";
    /**
     * Total ordered quantity per item_no for the current order; the rebuild and getItemTotalCount
     * are both synchronized, so a read never sees the table half built.
     */
    private final Hashtable<String,Double> HashItemQTYCount = new Hashtable<>();

    private final MutableLiveData<KH_SO> kh_soMut = new MutableLiveData<>();
    private final MutableLiveData<List<KH_SO_ItemEx>> kh_so_itemsMut = new MutableLiveData<>();
    private final MutableLiveData<AspNetUsers> aspNetUsersMut = new MutableLiveData<>();


    private Application application;
    private MutableLiveData<List<KH_Catalog_Idx>> kh_catalog_idxes;
    /**
     * Keyed by cat_idx_id and filled by LoadCatalog with one LiveData per category.
     */
    private Hashtable<Integer, MutableLiveData<List<KH_Catalog_idx_itemEx>>> kh_catalog_idx_itemsHash;

    /**
     * Null until the background lookup started by Load or NewOrder finishes.
     */
    private Integer CustomerGroupID=null;
    /**
     * Read by SO_ActionFragment's before-cancel handler to decide whether its dialog may close;
     * this class never assigns it.
     */
    public ACTOrderItemFragment currentACTOrderItemFragment=null;
    public SO_CatalogViewModel(Application application) {
        super(application);
        this.application = application;
        kh_catalog_idxes = new MutableLiveData<>();
        kh_catalog_idx_itemsHash = new Hashtable<>();

        // The user row is loaded once per view model. NewKH_SO_ItemEx dereferences this value, so
        // it must not run before the post has been delivered.
        AsyncTask.execute(() -> {
            myDatabase db = myDatabase.getDatabase(application);
            aspNetUsersMut.postValue(db.aspNetUsersDao().getAspNetUsers());

        });

    }

    public LiveData<KH_SO> getKH_SO() {
        return kh_soMut;
    }
    public LiveData<List<KH_SO_ItemEx>> getKH_SO_Item() {
        return kh_so_itemsMut;
    }
    public LiveData<List<KH_Catalog_Idx>>  getKH_Catalog_Idxs() { return kh_catalog_idxes;}
    public LiveData<AspNetUsers>  getAspNetUsers() {return aspNetUsersMut;}

    /**
     * Builds a new list each call, in Hashtable iteration order rather than category order.
     */
    public List<LiveData<List<KH_Catalog_idx_item>>> getkh_catalog_idx_itemsList() {

        List ltst= new ArrayList<>();
        kh_catalog_idx_itemsHash.forEach((s, listLiveData) -> {
            ltst.add(listLiveData);
        });

        return ltst;
    }



    /**
     * Case-insensitive match on item number over the posted line items, so the item list must
     * already have been posted.
     */
    public List<KH_SO_ItemEx> getKH_SO_ItemsEx(String Item_NO) {
        List<KH_SO_ItemEx> lst = new ArrayList<>();
        kh_so_itemsMut.getValue().forEach(so_item->{
            if(so_item.item_no.equalsIgnoreCase(Item_NO))
                lst.add(so_item);
        });

        return lst;

    }

    public Integer getCustomerGroupID() {
        return CustomerGroupID;
    }

    /**
     * Returns false when the order is missing or its read fails, and in that case the catalog is
     * not loaded.
     */
    public boolean LoadOrder(int SO_ID) {

        String c=Load(SO_ID);
        if(c==null)return false;
        LoadCatalog(c);
        return true;
    }

    /**
     * Creating the order waits for the customer read, the group lookup continues in the
     * background, and LoadCatalog blocks until every category is read.
     */
    public void NewOrder(String CustID) {

        CreateOrder(CustID);
        LoadCustomerGroupID(CustID);
        LoadCatalog(CustID);
    }
    private void CreateOrder(String CustID) {

            myDatabase db = myDatabase.getDatabase(application);

            // get() blocks the calling thread until the background customer read returns.
            NewOrderInfo noi = new NewOrderInfo();
            try {
                getCustomerAsync gc = new getCustomerAsync(getApplication());
                gc.execute(CustID);
                noi = gc.get();
            } catch (Exception ex) {
            }

            KH_Customer cst = noi.kh_customer;
            // The new order ID is one past the value from getLastSO_ID; for example, 41 gives 42,
            // and because getCustomerAsync turns a missing value into 0, the first order gets 1.
            Integer so_id = noi.Current_SO_ID + 1;
            KH_SO newEntry = new KH_SO();
            newEntry.so_id = so_id;
            newEntry.status = KH_SO.STATUS_OPEN;
            newEntry.Created = new Date();
            newEntry.customerID = cst.customerID;
            newEntry.termID = cst.termID;
            newEntry.Name = cst.name;
            newEntry.Name2 = cst.name2;
            newEntry.address = cst.address;
            newEntry.address2 = cst.address2;
            newEntry.city = cst.city;
            newEntry.state = cst.state;
            newEntry.zip = cst.zip;
            newEntry.Freight = 0.00;
            newEntry.Amount = 0.00;
            newEntry.setProcessEditing();
            newEntry.ex_balance = cst.balance;
            newEntry.ex_credit = cst.credit;
            newEntry.ShipperID = cst.ShipperID;
            // The insert comes before both posts, so observers receive the new order and an empty
            // item list only after the row exists.
            AsyncTask.execute(() -> {

                db.kh_soDao().insert(newEntry);
                kh_soMut.postValue(newEntry);
                kh_so_itemsMut.postValue(new ArrayList<KH_SO_ItemEx>());
            });

    }

    /**
     * Returns the order's customer ID, or null when the order is missing or the blocking read
     * throws; LoadOrder uses null to skip the catalog.
     */
    private String Load(int SO_ID) {
        myDatabase db = myDatabase.getDatabase(application);
        KH_SO loadeOrder = null;
        String CustID=null;
        try {
            loadeOrder = new loadOrderAsync(getApplication()).execute(SO_ID).get();
            if (loadeOrder == null) return null;
        }catch (Exception ex)
        {
            return CustID;
        }
        CustID=loadeOrder.customerID;
        final KH_SO findOrder = loadeOrder;
        // The change made by setProcessEditing is written to the database by the Update in the
        // task below, not here.
        loadeOrder.setProcessEditing();
        AsyncTask.execute(() -> {
            final int so_id = SO_ID;
            List<KH_SO_ItemEx> items_details;
            // Orders below STATUS_CLOSED read their lines with the customer-specific extended
            // query, while closed ones are read by order ID alone.
            if(findOrder.status<KH_SO.STATUS_CLOSED) {
                items_details = db.kh_so_itemDao().getSO_ItemsEx(so_id, findOrder.customerID);
            }else{
                items_details = db.kh_so_itemDao().getSO_Items(so_id);
            }

            // The quantity table is rebuilt before either LiveData is posted, so observers see
            // counts that match the posted items.
            setup_HashItemCount(items_details, findOrder);

            db.kh_soDao().Update(findOrder);

            kh_soMut.postValue(findOrder);
            kh_so_itemsMut.postValue(items_details);
        });
        LoadCustomerGroupID(CustID);
        return CustID;


    }

    /**
     * Returns at once, so getCustomerGroupID stays null, or keeps the earlier order's value, until
     * the background lookup finishes.
     */
    private void LoadCustomerGroupID(String CustID)
    {
        AsyncTask.execute(() -> {

            final String cust_id = CustID;
            myDatabase db = myDatabase.getDatabase(getApplication());
            CustomerGroupID = db.kh_custGrpDtlDao().getGoupID(cust_id);
        });

    }

    /**
     * An item not on the order gives 0.00; other values follow setup_HashItemCount's counting.
     */
    public synchronized Double getItemTotalCount(String item_no)
    {
        if(HashItemQTYCount.containsKey(item_no)) {
            return HashItemQTYCount.get(item_no);
        }
        return 0.00;
    }

    /**
     * The catalog is read on a separate thread that is then joined, so the caller blocks until
     * every category's list is in the hash. An exception from starting or joining the thread is
     * rethrown as IllegalStateException.
     */
    private void LoadCatalog(String CustID) {

        Thread t = null;
        try {
            t = new Thread(new Runnable() {
                @Override
                public void run() {
                    Log.d(TAG, "run: +++++++++++++++++++++++++++++++++++++++++++++++ ORDER >> LOAD CATALOG +++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++");
                    myDatabase db = myDatabase.getDatabase(application);
                    List<KH_Catalog_Idx> cats = db.kh_catalog_idxDao().getCategories();
                    kh_catalog_idxes.postValue(cats);
                    for (KH_Catalog_Idx cat : cats) {
                        MutableLiveData<List<KH_Catalog_idx_itemEx>> cat_items;
                        cat_items = new MutableLiveData<>();
                        List<KH_Catalog_idx_itemEx> lst = db.kh_catalog_idx_itemDao().getByCategoryID_DTLS(cat.cat_idx_id,CustID);
                        cat_items.postValue(lst);
                        // An existing entry for a category is replaced, so a reload hands out new
                        // LiveData objects and observers of the old ones get no further values.
                        kh_catalog_idx_itemsHash.put(cat.cat_idx_id, cat_items);
                    }


                }
            });
            t.start();
            t.join();
        } catch (Exception ex) {
                throw new IllegalStateException(ex);
        }

    }

    /**
     * Returns null for an unknown category or before LoadCatalog has run.
     */
    public MutableLiveData<List<KH_Catalog_idx_itemEx>> getCatalog_Items(int cat_id) {
        return kh_catalog_idx_itemsHash.get(cat_id);
    }

    /**
     * Builds an unsaved line in box units at zero quantity; so_item_id stays null, so SaveItems
     * inserts it. A missing price becomes 0.00. For a user who may not change prices, the price
     * never starts above the historical one: price 12.50 with history 11.00 gives 11.00, while
     * 10.00 stays 10.00.
     */
    public KH_SO_ItemEx NewKH_SO_ItemEx(KH_ProductsEx product){

        KH_SO_ItemEx so_item = new KH_SO_ItemEx();
        so_item.so_item_id=null;//default for new
        so_item.so_id=-1;
        so_item.item_no=product.item_no;
        so_item.name=product.name;
        so_item.name_eng = product.name_eng;

        so_item.packing=product.packing;
        so_item.packFactor=product.packFactor;
        so_item.Qty=0.00;
        so_item.sellunitPrice = product.price==null ?0.00:product.price;
        if(!aspNetUsersMut.getValue().CanChangePrice()){
            if(product.histunitPrice != null && so_item.sellunitPrice > product.histunitPrice)
                so_item.sellunitPrice = product.histunitPrice;
        }
        so_item.Box_sellunitPrice= so_item.sellunitPrice;
        so_item.subtotal= 0.00;
        so_item.price_limit=product.price_limit;
        so_item.histentry_id=product.histentry_id;
        so_item.InvoiceDate=product.InvoiceDate;
        so_item.catename=product.catename;

        so_item.histpacking=product.histpacking;
        so_item.histunitPrice=product.histunitPrice;
        so_item.histshipQty=product.histshipQty;

        so_item.onhand=product.onhand;
        so_item.allocated=product.allocated;
        so_item.onship=product.onship==null ?0.00:product.onship;

           // Unlike sellunitPrice, BasicPrice keeps the raw product price, including null.
           so_item.BasicPrice=product.price;
            so_item.PricingMode=KH_SO_Item.Price_Normal;

            so_item.isSubUnit=KH_SO_Item.Pack_Box;
            so_item.saleUnit=product.saleUnit;
            so_item.SubUnit=product.SubUnit;
            so_item.SubPacking=product.SubPacking;

        return so_item;
    }
    public void UpdateCustomer(KH_SO khso) {

        AsyncTask.execute(() -> {
            myDatabase db = myDatabase.getDatabase(application);
            db.kh_soDao().Update(khso);
            kh_soMut.postValue(khso);

        });

    }
    /**
     * An existing row (non-null so_item_id) is deleted when Qty is 0 or less and updated
     * otherwise; a new line is inserted whatever its Qty. The lines are then reread, the totals
     * recomputed, and the order row is written only when the amount or box count changed.
     */
    public void SaveItems(List<KH_SO_ItemEx> KHSOs){

            AsyncTask.execute(() -> {

                myDatabase db = myDatabase.getDatabase(application);

                KHSOs.forEach(khsoItem ->{
                    if(khsoItem.so_item_id!=null) {
                        if(khsoItem.Qty<=0)
                        {
                            db.kh_so_itemDao().Delete(khsoItem);
                        }else{
                            db.kh_so_itemDao().Update(khsoItem);}
                    }else
                        db.kh_so_itemDao().insert(khsoItem);
                });

                // Needs an order already posted by LoadOrder or NewOrder; that same object is
                // changed in place and posted again.
                KH_SO current_so = kh_soMut.getValue();
                List<KH_SO_ItemEx> updatedItems = db.kh_so_itemDao().getSO_ItemsEx (current_so.so_id, current_so.customerID);
                Pair<Double, Double> totals = setup_HashItemCount(updatedItems,current_so);
                if(current_so.Amount != totals.second || current_so.BoxCount!=totals.first ){
                    current_so.Amount=totals.second;
                    current_so.BoxCount=totals.first;

                    db.kh_soDao().Update(current_so);
                }
                kh_soMut.postValue(current_so);
                kh_so_itemsMut.postValue(updatedItems);

            });

    }
    // returns (box count, freight plus item subtotals) and rebuilds the per-item quantity table
    private synchronized Pair<Double, Double> setup_HashItemCount(List<KH_SO_ItemEx> lst, KH_SO khSo){
        Double AmountPlusFreightPlusAdj=0.00;
        AmountPlusFreightPlusAdj+=khSo.Freight;
        Double boxQty =0.00;

        // Cleared first so items no longer on the order leave no stale counts.
        HashItemQTYCount.clear();
        // A box-unit line adds its Qty to the box total and to its item's entry, while any other
        // unit counts as 1 per line. Example: freight 5.00, a box line of 3 at subtotal 30.00 and
        // a sub-unit line at 8.00 for the same item give boxes 4.0, an amount of 43.00 and a table
        // entry of 4.0.
        for(KH_SO_ItemEx item :lst){
            AmountPlusFreightPlusAdj+=item.subtotal;
            int k= item.getIsSubUnit();
            if( k == KH_SO_Item.Pack_Box)
                boxQty +=item.Qty;
            else boxQty+=1;
            if(HashItemQTYCount.containsKey(item.item_no)){
                Double itemQty;
                if(k == KH_SO_Item.Pack_Box)
                    itemQty = HashItemQTYCount.get(item.item_no) + item.Qty;
                else itemQty = HashItemQTYCount.get(item.item_no) + 1.00;
                HashItemQTYCount.replace(item.item_no,itemQty);
            }else{
                Double itemQty;
                if(k == KH_SO_Item.Pack_Box)
                    itemQty = item.Qty;
                else
                    itemQty =1.00;
                HashItemQTYCount.put(item.item_no,itemQty);
            }
        }

        return Pair.create(boxQty,AmountPlusFreightPlusAdj);
    }

    /**
     * Deletes the order row, then its items, on the calling thread; DeleteOrderAsync is the public
     * path and runs these blocking calls on the pool.
     */
    private void DeleteOrder(int SO_ID)
    {
        myDatabase db = myDatabase.getDatabase(getApplication());
        db.kh_soDao().DeleteBy(SO_ID);
        db = myDatabase.getDatabase(getApplication());
        db.kh_so_itemDao().DeleteBy(SO_ID);

    }


    public void DeleteOrderAsync(int SO_ID) {
        AsyncTask.execute(() -> {
            DeleteOrder(SO_ID);
        });
    }

    /**
     * Reads one order and copies the customer's current credit and balance onto it; returns null
     * when the order does not exist. Callers block on get().
     */
    public static class loadOrderAsync extends AsyncTask<Integer, Void, KH_SO>{
        private Application app;

        public loadOrderAsync(Application application) {
            this.app = application;
        }

        @Override
        protected KH_SO doInBackground(Integer... integers) {
            myDatabase db = myDatabase.getDatabase(app);
            KH_SO SO = db.kh_soDao().getOrder(integers[0]);
            if(SO==null)return null;
            KH_Customer khCust=db.kh_customerDao().getCustomer(SO.customerID);
            SO.ex_credit=khCust.credit;
            SO.ex_balance=khCust.balance;
            return SO;
        }


    }

    /**
     * Gathers what a new order needs, the customer row and the last order ID, and turns a missing
     * ID into 0.
     */
    public static class getCustomerAsync extends AsyncTask<String, Void, NewOrderInfo >{
        private Application app;
        public getCustomerAsync(Application application) {
            this.app = application;
        }

        @Override
        protected NewOrderInfo doInBackground(String... strings) {
            NewOrderInfo noi = new NewOrderInfo();
            myDatabase db = myDatabase.getDatabase(app);
            noi.kh_customer =db.kh_customerDao().getCustomer(strings[0]);
            noi.Current_SO_ID = db.kh_soDao().getLastSO_ID();
            if(noi.Current_SO_ID ==null) noi.Current_SO_ID = 0;
            return noi;
        }

    }

    /**
     * Result holder filled by getCustomerAsync; both fields are null until then.
     */
    public static class NewOrderInfo
    {
        public KH_Customer kh_customer;
        public Integer Current_SO_ID;
    }
}
