/*
 * Runs the barcode lookup in an AsyncTask and waits for it with get(), so callers receive the
 * product directly instead of through a callback.
 */
package com.kh.remoteagent.ui.main;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.AndroidViewModel;

import com.kh.remoteagent.model.KH_Products;
import com.kh.remoteagent.repository.myDatabase;

/**
 * Looks up scanned barcodes for the sales order screen.
 */
public class SO_ItemsViewModel extends AndroidViewModel {

    public SO_ItemsViewModel(Application application) {
        super(application);
    }

    /**
     * Blocks until the lookup ends off the main thread. Returns null when no product has this
     * barcode.
     */
    public KH_Products searchBarcode(String barcode) throws Exception {
        // get() blocks the calling thread until the task ends. An interruption or a failure inside
        // the lookup comes out as the thrown exception.
        return new searchBarcodeAsync(getApplication()).execute(barcode).get();
    }

    private static class searchBarcodeAsync extends AsyncTask<String, Void, KH_Products> {
        private final Application app;

        searchBarcodeAsync(Application application) {
            this.app = application;
        }

        @Override
        protected KH_Products doInBackground(String... strings) {
            // Only the first string is looked up, and any further arguments are ignored.
            return myDatabase.getDatabase(app).kh_productsDao().searchBarcode(strings[0]);
        }
    }
}
