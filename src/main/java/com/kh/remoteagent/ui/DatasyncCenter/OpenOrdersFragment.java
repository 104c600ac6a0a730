package com.kh.remoteagent.ui.DatasyncCenter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kh.remoteagent.R;
import com.kh.remoteagent.helper.KHelper;
import com.kh.remoteagent.model.KH_SO;

/**
 * The open-orders list on DatasyncCenterFragment's screen, fed by the activity-scoped
 * OpenOrdersViewModel that the sync center reloads.
 */
public class OpenOrdersFragment extends Fragment implements OpenOrdersAdapter.OnOpenOrderEvent {
    private OpenOrdersViewModel openOrdersViewModel;
    private final OpenOrdersAdapter openOrdersAdapter = new OpenOrdersAdapter(this);

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.orders_list_fragment, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.orders_recyc);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(openOrdersAdapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), LinearLayout.VERTICAL));
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        openOrdersViewModel = ViewModelProviders.of(getActivity()).get(OpenOrdersViewModel.class);
        openOrdersViewModel.getOpenOrders().observe(getViewLifecycleOwner(), openOrdersAdapter::setKH_SOs);
    }

    @Override
    public void onOrderClicked(KH_SO order) {
    }

    @Override
    public void onReadySendChanged(KH_SO order, boolean readysend) {
        try {
            openOrdersViewModel.setReadySend(order, readysend);
        } catch (Exception e) {
            Toast.makeText(getContext(), KHelper.GetExceptionMessage(e, "", "Error!!!!!"), Toast.LENGTH_LONG).show();
        }
    }
}
