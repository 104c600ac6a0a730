/*
 * Holds a sales order header and its line items as LiveData for the viewer. Load reads both for
 * one order id off the main thread and posts them, so observers receive them later on the main
 * thread.
 */
package com.kh.remoteagent.ui.DatasyncCenter;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.kh.remoteagent.model.KH_SO;
import com.kh.remoteagent.model.KH_SO_ItemEx;
import com.kh.remoteagent.repository.myDatabase;

import java.util.List;

public class SalesOrderViewerViewModel extends AndroidViewModel {
    private MutableLiveData<KH_SO> kh_soMut = new MutableLiveData<>();
    private MutableLiveData<List<KH_SO_ItemEx>> kh_SO_ItemsMut = new MutableLiveData<>();

    public LiveData<KH_SO> getKH_SO() {
        return kh_soMut;
    }

    public LiveData<List<KH_SO_ItemEx>> getKH_SO_Items() {
        return kh_SO_ItemsMut;
    }

    public SalesOrderViewerViewModel(Application application) {
        super(application);
    }

    public void Load(int soid){
        // Runs off the main thread, which is why postValue is used: setValue may only be called on
        // the main thread. The header is posted before the items, and each call to Load reads and
        // posts both again.
        AsyncTask.execute(() -> {
            myDatabase db = myDatabase.getDatabase(getApplication());
            kh_soMut.postValue(db.kh_soDao().getOrder(soid));
            kh_SO_ItemsMut.postValue(db.kh_so_itemDao().getSO_Items(soid));
        });
    }
}
