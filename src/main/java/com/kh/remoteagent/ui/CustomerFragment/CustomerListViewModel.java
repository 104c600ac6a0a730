/*
 * Keeps the customer list's state across configuration changes and runs the customer searches.
 * Each search runs a DAO query in an AsyncTask and waits on the calling thread for its result;
 * callers then pass the list to setCustomerList, which searchNearbyCustomers does itself.
 * setCustomerList and setSelectedCustomer use setValue, so they must be called on the main thread.
 */
package com.kh.remoteagent.ui.CustomerFragment;

import android.app.Application;
import android.os.AsyncTask;
import android.os.Parcelable;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.kh.remoteagent.helper.ViewSelectionInfo;
import com.kh.remoteagent.model.KH_CustomerDao;
import com.kh.remoteagent.model.KH_CustomerEx;
import com.kh.remoteagent.repository.myDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/**
 * Shared at activity scope by CustomerFragment, the list pane and its adapter: the shown customer
 * list, the selected row and the list's saved scroll state.
 */
public class CustomerListViewModel extends AndroidViewModel {

    /**
     * Written and read by the list pane to restore its scroll position; null until first saved.
     */
    public Parcelable mRecyclerViewState = null;

    private MutableLiveData<List<KH_CustomerEx>> mkh_customerList;
    private MutableLiveData<ViewSelectionInfo> mSelectedCustomer;

    public CustomerListViewModel(Application application) {
        super(application);
        mkh_customerList = new MutableLiveData<>();
        // No row selected yet: the adapter's first Load reads this.
        mSelectedCustomer = new MutableLiveData<>(new ViewSelectionInfo(-1, null));
        // The constructor blocks until all customers are loaded, so the list has a value before
        // any observer attaches.
        mkh_customerList.setValue(getAllCustomerAsync());
    }

    public LiveData<List<KH_CustomerEx>> getKH_CustomerList() {
        return mkh_customerList;
    }

    public void setCustomerList(List<KH_CustomerEx> customerList) {
        mkh_customerList.setValue(customerList);
    }

    public LiveData<ViewSelectionInfo> getSelectedCustomer() {
        return mSelectedCustomer;
    }

    public void setSelectedCustomer(int position, KH_CustomerEx customer) {
        mSelectedCustomer.setValue(new ViewSelectionInfo(position, customer));
    }

    /**
     * The look-ups below block the caller until the query ends. Any failure gives an empty list.
     */
    public List<KH_CustomerEx> getAllCustomerAsync() {
        return runQuery(dao -> dao.getAllCustomer());
    }

    public List<KH_CustomerEx> searchCustomerAsync(String key) {
        // The key is wrapped in % on both sides: ann becomes %ann%.
        return runQuery(dao -> dao.getSearch("%" + key + "%"));
    }

    public List<KH_CustomerEx> searchCustomerAddrAsync(String key) {
        return runQuery(dao -> dao.getSearchAddr("%" + key + "%"));
    }

    /**
     * Shows the customers near the given position. Each row carries that position so the list can
     * show its distance.
     */
    public void searchNearbyCustomers(double latitude, double longitude) {
        List<KH_CustomerEx> customers = runQuery(dao -> dao.getNearCustomers(latitude, longitude));
        for (KH_CustomerEx customer : customers) {
            customer.myLatitude = latitude;
            customer.myLongitude = longitude;
        }
        // An empty result, including one from a failed query, clears the shown list.
        setCustomerList(customers);
    }

    private List<KH_CustomerEx> runQuery(Function<KH_CustomerDao, List<KH_CustomerEx>> query) {
        try {
            // execute starts the query off the calling thread and get waits for it, so the caller
            // blocks but never touches the database itself.
            return new CustomerQueryTask(getApplication(), query).execute().get();
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    /**
     * Static, so the task holds only the Application and the query, not this ViewModel.
     */
    private static class CustomerQueryTask extends AsyncTask<Void, Void, List<KH_CustomerEx>> {
        private final Application app;
        private final Function<KH_CustomerDao, List<KH_CustomerEx>> query;

        CustomerQueryTask(Application application, Function<KH_CustomerDao, List<KH_CustomerEx>> query_) {
            app = application;
            query = query_;
        }

        @Override
        protected List<KH_CustomerEx> doInBackground(Void... unused) {
            // The query function receives the DAO from the app's database and its list is returned
            // unchanged.
            return query.apply(myDatabase.getDatabase(app).kh_customerDao());
        }
    }
}
