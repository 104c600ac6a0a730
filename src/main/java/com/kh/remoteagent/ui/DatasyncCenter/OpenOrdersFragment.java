/*
 * Shows the orders held by the shared OpenOrdersViewModel in a divided vertical list and answers
 * the adapter's two row events. The view model comes from the activity, so it is fetched in
 * onViewCreated once the view exists. Its LiveData is observed with the view's lifecycle owner, so
 * updates stop when the view is destroyed even though the fragment may live on. A row tap hands
 * the order number to SalesOrderActivity. The ready-to-send switch writes the new status through
 * the view model, which then reloads the list.
 */
package com.kh.remoteagent.ui.DatasyncCenter;

import android.content.Intent;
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
import com.kh.remoteagent.SalesOrderActivity;
import com.kh.remoteagent.helper.KHelper;
import com.kh.remoteagent.model.KH_SO;

/**
 * The open-orders list on DatasyncCenterFragment's screen, fed by the activity-scoped
 * OpenOrdersViewModel that the sync center reloads. A tapped order opens in SalesOrderActivity.
 */
public class OpenOrdersFragment extends Fragment implements OpenOrdersAdapter.OnOpenOrderEvent {
    private OpenOrdersViewModel openOrdersViewModel;
    /**
     * One adapter serves the fragment's whole life. It is built with this fragment as its
     * listener, so row taps and switch changes arrive in the two callbacks below.
     */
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
        // Each posted list replaces the adapter's rows. Because the observer is tied to the view
        // lifecycle, it is removed when the view is destroyed, and a recreated view does not
        // collect a second observer.
        openOrdersViewModel.getOpenOrders().observe(getViewLifecycleOwner(), openOrdersAdapter::setKH_SOs);
    }

    @Override
    public void onOrderClicked(KH_SO order) {
        // The busy overlay covers the screen until the order opens; DatasyncCenterFragment hides
        // it again in onStop and onResume.
        ((DatasyncCenterFragment) getParentFragment()).setBusyLayout(true);
        // LOADORDER together with the order's so_id tells SalesOrderActivity which stored order to
        // open.
        Intent intent = new Intent(getActivity(), SalesOrderActivity.class);
        intent.putExtra(SalesOrderActivity.ARG_INIT_ACTION, SalesOrderActivity.INIT_TYPE.LOADORDER);
        intent.putExtra(SalesOrderActivity.ARG_ORDER_NUMBER, order.so_id);
        startActivity(intent);
    }

    @Override
    public void onReadySendChanged(KH_SO order, boolean readysend) {
        try {
            // The update runs synchronously inside setReadySend. Any exception becomes a long
            // toast, and because the reload comes after the update, the list is then not reloaded.
            openOrdersViewModel.setReadySend(order, readysend);
        } catch (Exception e) {
            Toast.makeText(getContext(), KHelper.GetExceptionMessage(e, "", "Error!!!!!"), Toast.LENGTH_LONG).show();
        }
    }
}
