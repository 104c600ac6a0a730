/*
 * Shows one sales order: its customer header, totals and a list of its line items. onCreate reads
 * the order id from the arguments, gets the view model and starts the load. onCreateView builds
 * the text views and the RecyclerView with its adapter. onActivityCreated then observes the header
 * and item LiveData, so the views and adapter already exist by the time the first value is
 * delivered.
 */
package com.kh.remoteagent.ui.DatasyncCenter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kh.remoteagent.R;
import com.kh.remoteagent.helper.KHelper;
import com.kh.remoteagent.model.KH_SO;
import com.kh.remoteagent.model.KH_SO_ItemEx;

import java.util.List;

public class SalesOrderViewerFragment extends Fragment {
    public static final String ARG_SO_ID = "ARG_SO_ID";
    /**
     * Rebuilt in every onCreate from string resources. Example: so_id 12, BoxCount 3.0 and Amount
     * 1234.5 give "  #: 12     <box>: 3     <total>: $1,234.50". The %f fields need floating-point
     * values and %d an integer one, or String.format throws.
     */
    public static String STR_BoxTotal;
    SalesOrderViewerAdapter salesOrderViewerAdapter;
    SalesOrderViewerViewModel salesOrderViewerViewModel;
    TextView txt_cmpy;
    TextView txt_address;
    TextView txt_remarks;
    TextView txt_total;
    TextView txt_soid;
    /**
     * Stays -1 when the fragment is created without arguments, and that -1 is passed to Load.
     */
    private int mSO_ID = -1;

    /**
     * Stores the id under ARG_SO_ID, the same key onCreate reads back.
     */
    public static SalesOrderViewerFragment newInstance(int soid) {
        SalesOrderViewerFragment fragment = new SalesOrderViewerFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SO_ID, soid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built here rather than in a static initializer because getString needs the fragment
        // attached to a context.
        STR_BoxTotal = "  #: %d     " + getString(R.string.lbl_box) + ": %,.0f     " + getString(R.string.lbl_GrandTotal) + ": $%,.2f";
        salesOrderViewerViewModel =
                ViewModelProviders.of(this).get(SalesOrderViewerViewModel.class);
        if (getArguments() != null) {
            mSO_ID = getArguments().getInt(ARG_SO_ID);
        }
        // Starts a background read whose results are posted to LiveData. LiveData keeps the last
        // value and delivers it once the observers in onActivityCreated are added, even if the
        // read finishes first.
        salesOrderViewerViewModel.Load(mSO_ID);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sales_order_viewer, container, false);
        txt_cmpy = view.findViewById(R.id.sov_cmpy);
        txt_address = view.findViewById(R.id.sov_cmpyaddress);
        txt_remarks = view.findViewById(R.id.sov_remarks);
        txt_total = view.findViewById(R.id.sov_total);
        txt_soid = view.findViewById(R.id.sov_soid);
        RecyclerView recyclerView = view.findViewById(R.id.sov_recyc);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        // The adapter is also kept in a field so the item observer can hand it each new list.
        recyclerView.setAdapter(salesOrderViewerAdapter = new SalesOrderViewerAdapter(getActivity().getApplication()));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), LinearLayout.VERTICAL);
        dividerItemDecoration.setDrawable(getContext().getDrawable(R.drawable.divider));
        recyclerView.addItemDecoration(dividerItemDecoration);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Observing with the view lifecycle owner detaches these observers when the view is
        // destroyed, so a recreated view does not get duplicate callbacks that write to stale
        // views.
        salesOrderViewerViewModel.getKH_SO().observe(getViewLifecycleOwner(), new Observer<KH_SO>() {
            @Override
            public void onChanged(KH_SO kh_so) {
                // The <br> in the pattern puts Name2 on a line of its own once the text goes
                // through HTMLText.
                txt_cmpy.setText(KHelper.HTMLText(KHelper.formatNull("%s - %s<br>%s",
                        kh_so.customerID,
                        kh_so.Name,
                        kh_so.Name2)));
                txt_address.setText(KHelper.formatNull("%s, %s, %s %s",
                        kh_so.address,
                        kh_so.city,
                        kh_so.state,
                        kh_so.zip));
                // Remarks is replaced by "" explicitly before formatting. The four parts are
                // joined with no separators.
                txt_remarks.setText(KHelper.formatNull("%s%s%s%s",
                        kh_so.Msg01,
                        kh_so.Msg02,
                        kh_so.Msg03,
                        kh_so.Remarks == null ? "" : kh_so.Remarks));
                txt_total.setText(String.format(STR_BoxTotal,
                        kh_so.so_id,
                        kh_so.BoxCount,
                        kh_so.Amount));
                // The order-number view is filled by ClosedOrdersAdapter's helper from the submit
                // status and OrderID.
                ClosedOrdersAdapter.SubmitStatusTxt(
                        getActivity().getApplication(),
                        txt_soid, 
                        kh_so.getSubmittedStatus(),
                        kh_so.OrderID);
            }
        });

        salesOrderViewerViewModel.getKH_SO_Items().observe(getViewLifecycleOwner(), new Observer<List<KH_SO_ItemEx>>() {
            @Override
            public void onChanged(List<KH_SO_ItemEx> kh_so_itemExes) {
                // Each emission replaces the adapter's whole list.
                salesOrderViewerAdapter.setKH_SO_Items(kh_so_itemExes);
            }
        });
    }

}
