/*
 * Loads the catalog indexes once, on a background thread started in the constructor, and publishes
 * them through LiveData. Item lists are created on demand: the first request for an index makes an
 * empty LiveData, caches it and starts a background query that posts the result. Later requests
 * get the same LiveData.
 */
package com.kh.remoteagent.ui.CatalogFragment;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.kh.remoteagent.model.KH_Catalog_Idx;
import com.kh.remoteagent.model.KH_Catalog_idx_itemEx;
import com.kh.remoteagent.repository.myDatabase;

import java.util.Hashtable;
import java.util.List;

/**
 * The catalog for browsing, with no order or customer: its indexes, and each index's items loaded
 * the first time a page asks for them.
 */
public class CatalogViewModel extends AndroidViewModel {
    /**
     * Kept for the background queries, which open the database from it.
     */
    private final Application application;
    private final MutableLiveData<List<KH_Catalog_Idx>> kh_catalog_idxes = new MutableLiveData<>();
    /**
     * Catalog index ID mapped to that index's item list, kept while the activity lives so pages
     * recreated by the pager do not query again.
     */
    private final Hashtable<Integer, MutableLiveData<List<KH_Catalog_idx_itemEx>>> kh_catalog_idx_itemsHash = new Hashtable<>();

    public CatalogViewModel(Application application) {
        super(application);
        this.application = application;
        // Uses postValue, not setValue, because this runs off the main thread.
        AsyncTask.execute(() -> kh_catalog_idxes.postValue(myDatabase.getDatabase(application).kh_catalog_idxDao().getCategories()));
    }

    public LiveData<List<KH_Catalog_Idx>> getKH_Catalog_Idx() {
        return kh_catalog_idxes;
    }

    public LiveData<List<KH_Catalog_idx_itemEx>> getCatalog_Items(final int cat_idx_id) {
        MutableLiveData<List<KH_Catalog_idx_itemEx>> cat_items = kh_catalog_idx_itemsHash.get(cat_idx_id);
        // Observers of a new entry see nothing until the query posts; a second request in the
        // meantime gets the same pending LiveData and starts no second query.
        if (cat_items == null) {
            cat_items = new MutableLiveData<>();
            kh_catalog_idx_itemsHash.put(cat_idx_id, cat_items);
            final MutableLiveData<List<KH_Catalog_idx_itemEx>> target = cat_items;
            AsyncTask.execute(() -> target.postValue(myDatabase.getDatabase(application).kh_catalog_idx_itemDao().getByCategoryID_BasicDTLS(cat_idx_id)));
        }
        return cat_items;
    }
}
