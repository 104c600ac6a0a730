/*
 * Holds the state for one catalog category screen: the chosen category ID, that category's
 * LiveData item list and a flag marking that a loading thread has finished. setCatalog_ID sets the
 * ID and the list together, so until it is first called getCatalog_Items returns null and
 * getCatalog_ID returns -1.
 */
package com.kh.remoteagent.ui.main;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.kh.remoteagent.model.KH_Catalog_idx_itemEx;

import java.util.List;

public class ItemCategoryViewModel extends AndroidViewModel {
    private final Application application;

    private LiveData<List<KH_Catalog_idx_itemEx>> kh_catalog_idx_items =null;
    private boolean ThreadLoadingDone=false;
    private int CATALOG_ITEM_ID =-1;
    public ItemCategoryViewModel(Application application) {
        super(application);
        this.application = application;
    }

    public void setThreadLoadingDone(){
        ThreadLoadingDone = true;
    }
    public boolean getThreadLoadingDone(){ return ThreadLoadingDone;}
    public LiveData<List<KH_Catalog_idx_itemEx>> getCatalog_Items() {
        return kh_catalog_idx_items;
    }

    public int getCatalog_ID()
    {
        return CATALOG_ITEM_ID;
    }
   public void setCatalog_ID(int catalog_ID,LiveData<List<KH_Catalog_idx_itemEx>> lst) {
        kh_catalog_idx_items = lst;
        CATALOG_ITEM_ID = catalog_ID;
    }
}
