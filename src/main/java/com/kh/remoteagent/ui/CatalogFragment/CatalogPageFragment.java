/*
 * Shows a grid of item cards for the catalog index whose ID newInstance stores in the arguments.
 * onCreateView sizes the cards, sets the column count from the screen width and creates the
 * adapter. onViewCreated then gives the adapter the activity's SpecialItemViewModel and feeds it
 * the index's items from the activity-scoped CatalogViewModel, so all pages share one cache of
 * loaded lists.
 */
package com.kh.remoteagent.ui.CatalogFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kh.remoteagent.R;
import com.kh.remoteagent.helper.KHelper;
import com.kh.remoteagent.ui.SpecialItemViewModel;
import com.kh.remoteagent.ui.main.ItemCatalogItemAdapter;

/**
 * One catalog index's items as cards, for browsing: no order, so no quantity button and no item
 * clicks.
 */
public class CatalogPageFragment extends Fragment {
    private static final String ARG_CAT_IDX_ID = "ARG_CAT_IDX_ID";
    /**
     * Created in onCreateView and used in onViewCreated, which runs after it.
     */
    private ItemCatalogItemAdapter itemCatalogItemAdapter;

    public static CatalogPageFragment newInstance(int cat_idx_id) {
        CatalogPageFragment fragment = new CatalogPageFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_CAT_IDX_ID, cat_idx_id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View RootView = inflater.inflate(R.layout.catalog_page_fragment, container, false);
        RecyclerView myRecyclerView = (RecyclerView) RootView.findViewById(R.id.catPage_Recyc);
        // The card sizes must be set before the adapter makes its first card.
        KHelper.setCalalogSize(getActivity());
        // The screen width divided by the card width, at least 1: a 1080 px screen with 300 px
        // cards gives 3 columns.
        int columns = Math.max(1, KHelper.getDisplayMetrics(getActivity()).widthPixels / KHelper.CatalogWidth);
        myRecyclerView.setLayoutManager(new GridLayoutManager(myRecyclerView.getContext(), columns));
        itemCatalogItemAdapter = new ItemCatalogItemAdapter(this);
        itemCatalogItemAdapter.setShowQTY_Button(false);
        myRecyclerView.setAdapter(itemCatalogItemAdapter);
        return RootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The activity loads the special items before it builds the pages.
        itemCatalogItemAdapter.setSpecialItemViewModel(ViewModelProviders.of(requireActivity()).get(SpecialItemViewModel.class));
        CatalogViewModel catalogViewModel = ViewModelProviders.of(requireActivity()).get(CatalogViewModel.class);
        // Observed with the view's lifecycle, so the observer goes away when the pager destroys
        // the view and a new one is added when the view is rebuilt; the cached LiveData delivers
        // the last list again at once.
        catalogViewModel.getCatalog_Items(requireArguments().getInt(ARG_CAT_IDX_ID))
                .observe(getViewLifecycleOwner(), items -> itemCatalogItemAdapter.setCatalog_Item(items));
    }
}
