/*
 * Hosts the received and on-ship report. onCreateView builds the RecyclerView with an empty
 * adapter. onActivityCreated then gets the view model, observes its list while the view lives, and
 * starts a load of all items. Each posted list toggles the no-records label and is handed to the
 * adapter, so the adapter and label must already exist, which the lifecycle order of these two
 * methods gives.
 */
package com.kh.remoteagent.ui.ReportsFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kh.remoteagent.R;

import java.util.List;

public class ReceiveOnShipReportFragment extends Fragment {
    private ReceiveOnShipReportViewModel mViewModel;
    private ReceiveOnShipReportAdapter receiveOnShipReportAdapter=null;
    TextView txt_NoRecords;

    public static ReceiveOnShipReportFragment newInstance() {
        return new ReceiveOnShipReportFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.receive_on_ship_report_fragment, container, false);
        RecyclerView recyclerView =(RecyclerView) view.findViewById(R.id.shipRpt_Recyc);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        // The adapter starts empty; rows appear only after the view model posts its first list.
        receiveOnShipReportAdapter =new ReceiveOnShipReportAdapter();
        recyclerView.setAdapter(receiveOnShipReportAdapter);
        txt_NoRecords = (TextView)view.findViewById(R.id.shipRpt_NoData);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to this fragment, so the same view model and its last posted list outlive a
        // configuration change.
        mViewModel = ViewModelProviders.of(this).get(ReceiveOnShipReportViewModel.class);

        // Using the view lifecycle owner stops updates once the view is destroyed, so the observer
        // does not reach a stale label or adapter.
        mViewModel.getReceiveOnShipModel().observe(getViewLifecycleOwner(),
                new Observer<List<ReceiveOnShipReportViewModel.ReceiveOnShipModel>>() {
                    @Override
                    public void onChanged(List<ReceiveOnShipReportViewModel.ReceiveOnShipModel> receiveOnShipModels) {
                        // An empty list shows the no-records label and a non-empty one hides it;
                        // the label keeps its layout state until the first list is posted.
                        if (mViewModel.getReceiveOnShipModel().getValue().size()==0) txt_NoRecords.setVisibility(View.VISIBLE);
                        else
                            txt_NoRecords.setVisibility(View.GONE);
                        receiveOnShipReportAdapter.setReceiveOnShipModels(mViewModel.getReceiveOnShipModel().getValue());
                    }
                });
        // A null item number makes the view model read every on-ship and received record instead
        // of one item's records.
        mViewModel.Load(null);
    }
}
