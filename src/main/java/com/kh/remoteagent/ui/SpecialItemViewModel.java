package com.kh.remoteagent.ui;

import android.app.Application;
import android.os.AsyncTask;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.kh.remoteagent.helper.KHelper;
import com.kh.remoteagent.model.KH_Discount;
import com.kh.remoteagent.repository.myDatabase;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/**
 * Caches today's special discount rows grouped by item number. Load() fills the cache once,
 * through an AsyncTask that it then waits on, and getSpecialItem() answers lookups from the map. A
 * failed load empties the map and leaves isLoaded false, so the next Load() tries again.
 */
public class SpecialItemViewModel extends AndroidViewModel {

    final private Hashtable<String, List<KH_Discount>> kh_discountitemsHash ;

    private boolean isLoaded;

    public SpecialItemViewModel(@NonNull Application application) {
        super(application);
        kh_discountitemsHash = new Hashtable<String,List<KH_Discount>>();
        this.isLoaded = false;
    }

    /**
     * Returns null, not an empty list, for an item with no special today or when called before
     * Load().
     */
    public List<KH_Discount> getSpecialItem(String item_no){

        if(kh_discountitemsHash.containsKey(item_no)){
            return kh_discountitemsHash.get(item_no);
        }else{
            return  null;
        }
    }


    public void Load(){
        if(this.isLoaded == false) {
            LoadAsync();
        }
    }

    private void LoadAsync(){
        try {
            LoadSpecialItemsHash loadspecialItems = new LoadSpecialItemsHash();
            loadspecialItems.execute();
            // get() blocks the calling thread until doInBackground finishes, so Load() only
            // returns once the map is filled or the load has failed.
            loadspecialItems.get();
        }catch (Exception e){
            // Clearing the map removes any entries added before the failure, so lookups never see
            // a half-filled cache.
            this.isLoaded = false;
            kh_discountitemsHash.clear();
        }
    }

    private class LoadSpecialItemsHash extends AsyncTask<Void,Void,Void>{
        @Override
        protected Void doInBackground(Void... voids) {
            // group today's special items by item number
            for(KH_Discount khDics:myDatabase.getDatabase(getApplication()).kh_DiscountDao().getSpecialItems(KHelper.Today())){
                // Example: rows with item_no A, B, A give A → [row1, row3] and B → [row2].
                if(kh_discountitemsHash.containsKey(khDics.item_no)){
                    kh_discountitemsHash.get(khDics.item_no).add(khDics);
                }else{
                    List<KH_Discount> lstKHDics = new ArrayList<>();
                    lstKHDics.add(khDics);
                    kh_discountitemsHash.put(khDics.item_no,lstKHDics);
                }
            }
            // isLoaded is set only after the whole loop finishes; an exception during the loop
            // leaves it false.
            isLoaded = true;
            return null;
        }
    }


}
