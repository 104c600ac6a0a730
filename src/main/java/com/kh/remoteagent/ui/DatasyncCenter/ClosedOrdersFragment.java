/*
 * Shows the sent orders in a divided vertical list. onCreateView builds the view with a new
 * adapter, and onViewCreated subscribes that adapter to the activity-scoped ClosedOrdersViewModel,
 * so the fetched list outlives this view. The fragment never calls Load; it only observes.
 */
package com.kh.remoteagent.ui.DatasyncCenter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kh.remoteagent.R;

/**
 * The sent-orders list on DatasyncCenterFragment's screen, fed by the activity-scoped
 * ClosedOrdersViewModel. A tapped order opens in SalesOrderViewerFragment.
 */
public class ClosedOrdersFragment extends Fragment implements ClosedOrdersAdapter.OnClosedOrderClicked {
    private ClosedOrdersAdapter closedOrdersAdapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.orders_list_fragment, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.orders_recyc);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        // The adapter gets the Application for its strings and colours, and this fragment as its
        // click listener.
        recyclerView.setAdapter(closedOrdersAdapter = new ClosedOrdersAdapter(getActivity().getApplication(), this));
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), LinearLayout.VERTICAL));
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Observed with the view's lifecycle, so a destroyed view's adapter stops getting updates;
        // LiveData delivers the current list again to the new view.
        ViewModelProviders.of(getActivity()).get(ClosedOrdersViewModel.class)
                .getClosedOrders().observe(getViewLifecycleOwner(), closedOrdersAdapter::setKH_SOs);
    }

    @Override
    public void onClosedOrderClicked(int so_id) {
        // The order's so_id travels as the ARGSOID argument of the generated action to the viewer.
        NavHostFragment.findNavController(this).navigate(
                DatasyncCenterFragmentDirections.actionDatasyncCenterFragmentToSalesOrderViewerFragment().setARGSOID(so_id));
    }
}
