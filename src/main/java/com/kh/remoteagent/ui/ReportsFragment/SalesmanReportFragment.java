/*
 * Inflates one list, gives it a new adapter and starts a background read of the report rows. The
 * adapter receives those rows on the main thread once the task finishes. Because the read starts
 * in every onCreateView, a recreated view reads the report again into a fresh adapter.
 */
package com.kh.remoteagent.ui.ReportsFragment;

import android.app.Application;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kh.remoteagent.R;
import com.kh.remoteagent.model.KH_SalesReport;
import com.kh.remoteagent.repository.myDatabase;

import java.util.List;

/**
 * Lists the synced sales report: period, salesman and sales value, one row each.
 */
public class SalesmanReportFragment extends Fragment {
    private SalesmanReportAdapter salesmanReportAdapter=null;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_salesman_report, container, false);
        RecyclerView recyclerView =(RecyclerView) view.findViewById(R.id.smRpt_Recyc);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        salesmanReportAdapter =new SalesmanReportAdapter();
        recyclerView.setAdapter(salesmanReportAdapter);
        // The report is read off the main thread and handed to the adapter when done.
        new LoadData(salesmanReportAdapter).execute(requireActivity().getApplication());
        return view;
    }

    /**
     * The class is static, so the task holds only the adapter and not the fragment. The
     * Application for the database is passed as the task argument.
     */
    private static class LoadData extends AsyncTask<Application,Void,List<KH_SalesReport>> {
        private final SalesmanReportAdapter adapter;

        LoadData(SalesmanReportAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        protected List<KH_SalesReport> doInBackground(Application... apps) {
            // This runs on the AsyncTask worker thread. onPostExecute then hands the result over
            // on the main thread, where the adapter may safely be touched.
            return myDatabase.getDatabase(apps[0]).kh_salesReportDao().getReportData();
        }

        @Override
        protected void onPostExecute(List<KH_SalesReport> kh_salesReports) {
            adapter.setKh_salesReports(kh_salesReports);
        }
    }
}
