/*
 * Holds the orders not sent yet as LiveData and changes their status. Reads run on AsyncTask's
 * pool and arrive through postValue. The status changes write synchronously on the caller's thread
 * and then start such a reload, so observers see the new statuses only once that reload posts.
 */
package com.kh.remoteagent.ui.DatasyncCenter;

import android.app.Application;
import android.os.AsyncTask;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.kh.remoteagent.model.KH_SO;
import com.kh.remoteagent.model.KH_SODao;
import com.kh.remoteagent.repository.myDatabase;

import java.util.List;

/**
 * The orders not sent yet (open or ready to send), shown by OpenOrdersFragment. Activity-scoped,
 * so DatasyncCenterFragment reloads the same list the fragment shows.
 */
public class OpenOrdersViewModel extends AndroidViewModel {
    private final MutableLiveData<List<KH_SO>> mOpenOrders = new MutableLiveData<>();

    public OpenOrdersViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<List<KH_SO>> getOpenOrders() {
        return mOpenOrders;
    }

    public void LoadOpenOrders() {
        // postValue is required because the query runs on a worker thread, and a LiveData may only
        // be set directly on the main thread.
        AsyncTask.execute(() -> mOpenOrders.postValue(
                myDatabase.getDatabase(getApplication()).kh_soDao().getOpenOrders()));
    }

    /**
     * Marks every open order ready to send (status 1) or back to open (status 0) in one
     * transaction. A database failure is thrown to the caller.
     */
    public void setAllOpenOrdersTo(boolean readysend) {
        KH_SODao dao = myDatabase.getDatabase(getApplication()).kh_soDao();
        List<KH_SO> orders = dao.getOpenOrders();
        for (KH_SO order : orders) {
            order.status = readysend ? KH_SO.STATUS_READYSEND : KH_SO.STATUS_OPEN;
        }
        dao.UpdateAll(orders);
        LoadOpenOrders();
    }

    /**
     * The passed object is changed in place before the update, so the caller's copy already
     * carries the new status. If Update throws, the reload is never reached.
     */
    public void setReadySend(KH_SO order, boolean readysend) {
        order.status = readysend ? KH_SO.STATUS_READYSEND : KH_SO.STATUS_OPEN;
        myDatabase.getDatabase(getApplication()).kh_soDao().Update(order);
        LoadOpenOrders();
    }
}
