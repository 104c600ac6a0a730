/*
 * Shows the received-on-ship report for one item code as a scrolling list, with a no-data label
 * when the report is empty. The item code travels through the fragment arguments from newInstance
 * to onCreate. onCreateView builds the list and the label. onActivityCreated gets the report view
 * model scoped to this fragment, subscribes to it, and then asks it to load that item.
 */
package com.kh.remoteagent.ui.main.so_actions;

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
import com.kh.remoteagent.ui.ReportsFragment.ReceiveOnShipReportAdapter;
import com.kh.remoteagent.ui.ReportsFragment.ReceiveOnShipReportViewModel;

import java.util.List;

public class ActReceivedShipFragment extends Fragment {

    /**
     * Stays null when the fragment has no arguments and is passed to Load as is.
     */
    private String mItem_no = null;

    private ReceiveOnShipReportViewModel mViewModel;
    private ReceiveOnShipReportAdapter receiveOnShipReportAdapter;
    TextView txt_NoRecords;

    public static ActReceivedShipFragment newInstance(String ItemCode) {
        ActReceivedShipFragment fragment = new ActReceivedShipFragment();
        Bundle args = new Bundle();
        args.putString(ActionParameters.ARG_ITEM_CODE, ItemCode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mItem_no = getArguments().getString(ActionParameters.ARG_ITEM_CODE);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.receive_on_ship_report_fragment, container, false);
        RecyclerView list = view.findViewById(R.id.shipRpt_Recyc);
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        list.setAdapter(receiveOnShipReportAdapter = new ReceiveOnShipReportAdapter());
        txt_NoRecords = view.findViewById(R.id.shipRpt_NoData);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mViewModel = ViewModelProviders.of(this).get(ReceiveOnShipReportViewModel.class);
        // Bound to the view lifecycle, so updates stop once the view is destroyed and the adapter
        // and label are not touched afterwards.
        mViewModel.getReceiveOnShipModel().observe(getViewLifecycleOwner(),
                new Observer<List<ReceiveOnShipReportViewModel.ReceiveOnShipModel>>() {
            @Override
            public void onChanged(List<ReceiveOnShipReportViewModel.ReceiveOnShipModel> receiveOnShipModels) {
                // The label is shown only for an empty report, and the adapter receives the list
                // in both cases.
                if (mViewModel.getReceiveOnShipModel().getValue().size() == 0)
                    txt_NoRecords.setVisibility(View.VISIBLE);
                else txt_NoRecords.setVisibility(View.GONE);
                receiveOnShipReportAdapter.setReceiveOnShipModels(mViewModel.getReceiveOnShipModel().getValue());
            }
        });
        // load it...
        mViewModel.Load(mItem_no);
    }
}
