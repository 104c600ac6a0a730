/*
 * Lists one customer's invoice history for one item. The item code and customer id ride in the
 * fragment arguments and are read in onCreate. onCreateView attaches the nested adapter and starts
 * a task that queries the history off the main thread. When the task finishes it shows the
 * no-records text for an empty result and passes the rows to the adapter. The adapter always keeps
 * a non-null list, so a null or empty result gives zero rows rather than a crash.
 */
package com.kh.remoteagent.ui.main.so_actions;

import android.app.Application;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kh.remoteagent.R;
import com.kh.remoteagent.helper.KHelper;
import com.kh.remoteagent.model.KH_InvoiceHistEx;
import com.kh.remoteagent.repository.myDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * The price-history page of the item action dialog: the customer's invoice lines of the item,
 * newest first.
 */
public class ACTOrderHistFragment extends Fragment {

    private String mItemCode;
    private String mCust_Id;
    /**
     * Created with the fragment so the list can be attached at once and filled later by the task.
     */
    private final HistAdapter histAdapter = new HistAdapter();
    TextView txt_NoRecords;

    public static ACTOrderHistFragment newInstance(String itemCode, String custId) {
        ACTOrderHistFragment fragment = new ACTOrderHistFragment();
        Bundle args = new Bundle();
        args.putString(ActionParameters.ARG_ITEM_CODE, itemCode);
        args.putString(ActionParameters.ARG_customerId, custId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mItemCode = getArguments().getString(ActionParameters.ARG_ITEM_CODE);
            mCust_Id = getArguments().getString(ActionParameters.ARG_customerId);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_act_order_hist, container, false);
        RecyclerView list = view.findViewById(R.id.acthist_Recyc);
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        list.setAdapter(histAdapter);
        txt_NoRecords = view.findViewById(R.id.acthist_NoData);
        // The task starts after txt_NoRecords is found, because onPostExecute writes to it.
        new LoadHistoryAsync(getActivity().getApplication()).execute();
        return view;
    }

    private class LoadHistoryAsync extends AsyncTask<Void, Void, List<KH_InvoiceHistEx>> {
        private final Application app;

        LoadHistoryAsync(Application application) {
            this.app = application;
        }

        @Override
        protected List<KH_InvoiceHistEx> doInBackground(Void... voids) {
            // The DAO takes the customer first, then the item.
            return myDatabase.getDatabase(app).kh_invoiceHistDao().getItemHistory(mCust_Id, mItemCode);
        }

        @Override
        protected void onPostExecute(List<KH_InvoiceHistEx> lst) {
            // The no-records text shows for a null or empty result and hides otherwise. The rows
            // are handed over in both cases, so an earlier list is replaced by nothing.
            txt_NoRecords.setVisibility(lst == null || lst.size() == 0 ? View.VISIBLE : View.GONE);
            histAdapter.setHistory(lst);
        }
    }

    static class HistAdapter extends RecyclerView.Adapter<HistAdapter.ViewHolder> {
        /**
         * Starts empty rather than null, so getItemCount works before the first result arrives.
         */
        private List<KH_InvoiceHistEx> history = new ArrayList<>();

        void setHistory(List<KH_InvoiceHistEx> lst) {
            // A null result becomes an empty list, keeping getItemCount free of null checks.
            history = lst == null ? new ArrayList<>() : lst;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fragment_act_order_hist_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // A null price or quantity is shown as 0, so a row with neither reads "$0.00 x 0". The
            // quantity is rounded to a whole number.
            KH_InvoiceHistEx hist = history.get(position);
            // The invoice date is shown as year/month/day with slashes.
            holder.txt_date.setText(KHelper.DateToString(hist.InvoiceDate, "yyyy/MM/dd"));
            // The invoice number is turned into text first, because setText with a bare int would
            // be taken as a resource id.
            holder.txt_invoice.setText(String.valueOf(hist.invoiceNo));
            holder.txt_packing.setText(hist.packing);
            // e.g. price 12.5 and quantity 3 give "$12.50 x 3".
            holder.txt_price.setText(String.format("$%.2f x %.0f",
                    hist.unitPrice == null ? 0D : hist.unitPrice, hist.shipQty == null ? 0D : hist.shipQty));
        }

        @Override
        public int getItemCount() {
            return history.size();
        }

        static class ViewHolder extends RecyclerView.ViewHolder {
            TextView txt_date, txt_invoice, txt_packing, txt_price;

            ViewHolder(View itemView) {
                super(itemView);
                txt_date = itemView.findViewById(R.id.acthist_date);
                txt_invoice = itemView.findViewById(R.id.acthist_invoice);
                txt_packing = itemView.findViewById(R.id.acthist_packing);
                txt_price = itemView.findViewById(R.id.acthist_price);
            }
        }
    }
}
