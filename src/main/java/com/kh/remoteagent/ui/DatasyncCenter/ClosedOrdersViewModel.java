/*
 * Holds the recent sent orders in LiveData. Nothing loads until Load is called, and each call runs
 * a new background query whose result is posted to the same LiveData.
 */
package com.kh.remoteagent.ui.DatasyncCenter;

import android.app.Application;
import android.os.AsyncTask;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.kh.remoteagent.model.KH_SO;
import com.kh.remoteagent.repository.myDatabase;

import org.joda.time.LocalDate;

import java.util.List;

/**
 * The orders sent in the last DAYS_SHOWN days, newest first, shown by ClosedOrdersFragment.
 */
public class ClosedOrdersViewModel extends AndroidViewModel {
    public static final int DAYS_SHOWN = 30;
    private final MutableLiveData<List<KH_SO>> mClosedOrders = new MutableLiveData<>();

    public ClosedOrdersViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<List<KH_SO>> getClosedOrders() {
        return mClosedOrders;
    }

    public void Load() {
        // Passes local midnight of the day DAYS_SHOWN days back: called on 31 January, it passes
        // the midnight that starts 1 January.
        AsyncTask.execute(() -> mClosedOrders.postValue(myDatabase.getDatabase(getApplication())
                .kh_soDao().getClosedOrders(LocalDate.now().minusDays(DAYS_SHOWN).toDate())));
    }
}
