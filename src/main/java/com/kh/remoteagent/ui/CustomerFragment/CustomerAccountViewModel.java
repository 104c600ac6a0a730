/*
 * Loads one customer and that customer's balance rows from the local database off the main thread
 * and publishes them through two LiveData values; it also offers a blocking lookup of the company
 * record. A load whose customer is no longer the latest request drops its result, and both values
 * are set together on the main thread.
 */
package com.kh.remoteagent.ui.CustomerFragment;

import android.app.Application;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.kh.remoteagent.model.KH_Balance;
import com.kh.remoteagent.model.KH_Company;
import com.kh.remoteagent.model.KH_Customer;
import com.kh.remoteagent.repository.myDatabase;

import java.util.ArrayList;
import java.util.List;

public class CustomerAccountViewModel extends AndroidViewModel {

    private MutableLiveData<KH_Customer> mkh_customer;
    private MutableLiveData<List<KH_Balance>> mkh_balancelist;
    // The customer last asked for; a load of any other arrives late and is dropped.
    private String mCustID;

    public LiveData<KH_Customer> getKH_Customer() {
        return mkh_customer;
    }
    public LiveData<List<KH_Balance>> getKH_BalanceList() {
        return mkh_balancelist;
    }

    public CustomerAccountViewModel(Application application) {
        super(application);
        mkh_customer = new MutableLiveData<>();
        mkh_balancelist = new MutableLiveData<>();
    }

    /**
     * A null ID clears both values at once on the calling thread, and setValue needs that to be
     * the main thread; it also makes any pending load for an earlier ID drop its result, since no
     * ID equals null.
     */
    public void LoadCustomerDetails(String CustID) {
        mCustID = CustID;
        if (CustID == null) {
            mkh_customer.setValue(null);
            mkh_balancelist.setValue(new ArrayList<>());
            return;
        }

        // Each call starts a new thread. Both results are set on the main thread, and only while
        // CustID is still the customer last asked for.
        Runnable runnable = new Runnable() {
            public void run() {
                myDatabase db = myDatabase.getDatabase(getApplication());
                KH_Customer customer = db.kh_customerDao().getCustomer(CustID);
                List<KH_Balance> balances = db.kh_balanceDao().getCustomerBalance(CustID);
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (CustID.equals(mCustID)) {
                        mkh_customer.setValue(customer);
                        mkh_balancelist.setValue(balances);
                    }
                });
            }
        };

        Thread thread = new Thread(runnable);
        thread.start();
    }

    /**
     * Runs the query on an AsyncTask and blocks until get() returns; any exception, including an
     * interrupted wait, yields null.
     */
    public KH_Company getKH_Company() {
        try {
            GetKH_CompanyTask getCompanyTask = new GetKH_CompanyTask();
            getCompanyTask.execute();
            return getCompanyTask.get();
        } catch (Exception e) {
            return null;
        }
    }
    /**
     * Single query for the company record, used for the PDF header.
     */
    private class GetKH_CompanyTask extends AsyncTask<Void, Void, KH_Company> {
        @Override
        protected KH_Company doInBackground(Void... unused) {
            return myDatabase.getDatabase(getApplication()).kh_companyDao().getCompany();
        }
    }
}
