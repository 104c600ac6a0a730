/*
 * Loads a customer's returns and their returned items from the local database and flattens them
 * into one ordered list of rows for the credit memo screen. loadData runs the query on an
 * AsyncTask but waits for its result. The caller is therefore blocked until the rows are ready,
 * and the rows are then published through LiveData.
 */
package com.kh.remoteagent.ui.CustomerFragment;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.kh.remoteagent.model.KH_ARReturnDetailsEx;
import com.kh.remoteagent.model.KH_ARReturnEx;
import com.kh.remoteagent.repository.myDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class CreditMemoViewModel extends AndroidViewModel {

    private MutableLiveData<List<CreditMemoRow>> creditMemoRows = null;

    public CreditMemoViewModel(Application application) {
        super(application);
    }

    public void loadData(String custid){

        // A non-null LiveData means an earlier load succeeded, so later calls return at once and
        // ignore the customer id.
        if (creditMemoRows != null) return;
        creditMemoRows = new MutableLiveData<>();
        List<CreditMemoRow> rows = null;
        try {
            GetCreditMemoDataAsync gcmd = new GetCreditMemoDataAsync(getApplication());
            gcmd.execute(custid);
            // get() blocks the calling thread until doInBackground finishes. setValue then
            // requires the main thread, so loadData must be called from it.
            rows = gcmd.get();
            creditMemoRows.setValue(rows);
        }catch (Exception e){
            // On any failure the field goes back to null, so getCreditMemoRows returns null and a
            // later loadData call tries the load again.
            creditMemoRows = null;
        }
    }

    public LiveData<List<CreditMemoRow>> getCreditMemoRows(){
        return  creditMemoRows;
    }

    public static class GetCreditMemoDataAsync extends AsyncTask<String, Void, List<CreditMemoRow>> {
        private final Application app;

        public GetCreditMemoDataAsync(Application application){
            app = application;
        }

        @Override
        protected List<CreditMemoRow> doInBackground(String... strings) {
            myDatabase myDb = myDatabase.getDatabase(app);

            List<KH_ARReturnEx> kh_ARReturns = myDb.kh_ARReturnDao().getKH_ARReturnByCust(strings[0]);
            List<KH_ARReturnDetailsEx> kh_ARReturnDetails = myDb.kh_ARReturnDetailsDao().getKH_ARReturnDetailsByCust(strings[0]);

            List<CreditMemoRow> creditMemoRows = new ArrayList<>();

            // Each return is followed by its own items. For example, returns 5 and 7 with items
            // for 5, 5 and 7 give the rows header 5, item, item, header 7, item. Items whose
            // ReturnID matches no return are left out.
            for (int i=0; i<kh_ARReturns.size(); i++){

                KH_ARReturnEx arReturn = kh_ARReturns.get(i);

                CreditMemoRow cmh = new CreditMemoRow();
                cmh.kh_arReturnEx = arReturn;
                creditMemoRows.add(cmh);

                List<KH_ARReturnDetailsEx> details = kh_ARReturnDetails.stream().filter(x -> x.ReturnID == arReturn.ReturnID.intValue()).collect(Collectors.toList());
                for(int j=0; j<details.size(); j++){
                    CreditMemoRow cmd = new CreditMemoRow();
                    cmd.isHeader = false;
                    cmd.kh_arReturnDetailsEx = details.get(j);
                    creditMemoRows.add(cmd);
                }

            }

            return creditMemoRows;
        }
    }

    public static class CreditMemoRow {
        /**
         * Header rows keep the default true and set only kh_arReturnEx; item rows set false and
         * set only kh_arReturnDetailsEx.
         */
        public boolean isHeader = true;
        public KH_ARReturnEx kh_arReturnEx;
        public KH_ARReturnDetailsEx kh_arReturnDetailsEx;
    }

}
