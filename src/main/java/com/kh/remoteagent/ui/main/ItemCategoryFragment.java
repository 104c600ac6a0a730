/*
 * Shows the items of one catalog category in an auto-fitting grid, using ItemCatalogItemAdapter.
 * onCreateView sizes the catalog and builds the adapter. onActivityCreated then connects the
 * shared order and special-item view models and the per-fragment item list. Item taps open an
 * SO_ActionFragment dialog for that item and the current order's customer. Order changes after the
 * first redraw the cards so quantity badges stay current.
 */
package com.kh.remoteagent.ui.main;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.kh.remoteagent.GridAutoFitLayoutManager;
import com.kh.remoteagent.R;
import com.kh.remoteagent.SalesOrderActivity;
import com.kh.remoteagent.helper.KHelper;
import com.kh.remoteagent.model.KH_Catalog_idx_itemEx;
import com.kh.remoteagent.model.KH_SO;
import com.kh.remoteagent.ui.SpecialItemViewModel;
import com.kh.remoteagent.ui.main.so_actions.ActionParameters;

import java.util.List;

public class ItemCategoryFragment extends Fragment implements ActionParameters.SO_ItemListener,SalesOrderActivity.onScrolToRequest{

    private ItemCategoryViewModel mViewModel;
    private RecyclerView myRecyclerView;
    private ItemCatalogItemAdapter itemCatalogItemAdapter;

	private static final String TAG = "ItemCategoryFragment";
	private static final String ARG_CATALOG_ITEM_ID = "argCatalogItemID";
	/**
	 * Read back from the arguments in onActivityCreated, since the no-arg constructor used on
	 * recreation leaves it at 0.
	 */
	private int CATALOG_ITEM_ID;
	private SO_CatalogViewModel so_catalogViewModel;
	/**
	 * Set to true by the action dialog's close callback.
	 */
	boolean NeedRefresh=false;
	private SpecialItemViewModel specialItemViewModel;

	/**
	 * The id is also kept in the arguments, which a framework recreation through the no-arg
	 * constructor restores; onActivityCreated reads it back from there.
	 */
	private ItemCategoryFragment(int catitem_id) {
		CATALOG_ITEM_ID = catitem_id;
		Bundle args = new Bundle();
		args.putInt(ARG_CATALOG_ITEM_ID, catitem_id);
		setArguments(args);
	}


	/**
	 * Lets the order observer skip its first delivery, which arrives as soon as observation
	 * starts, and refresh the grid only on later order changes.
	 */
	boolean First_Created;
    public static ItemCategoryFragment newInstance(int catitem_id) {
        return new ItemCategoryFragment(catitem_id);
    }

	public ItemCategoryFragment() {	}

	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View RootView = inflater.inflate(R.layout.item_category_fragment, container, false);
        myRecyclerView = (RecyclerView) RootView.findViewById(R.id.rcyc_itemcatalog);
        // Must run before the layout manager and adapter are created, because both read the
        // catalog sizes that this call stores in KHelper.
        KHelper.setCalalogSize(getActivity());
		myRecyclerView.setLayoutManager(new GridAutoFitLayoutManager(myRecyclerView.getContext(), KHelper.CatalogColWisth));
        itemCatalogItemAdapter = new ItemCatalogItemAdapter(this);
        myRecyclerView.setAdapter(itemCatalogItemAdapter);
        return RootView;
    }


	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		CATALOG_ITEM_ID = getArguments().getInt(ARG_CATALOG_ITEM_ID);

		specialItemViewModel = ViewModelProviders.of(getActivity()).get(SpecialItemViewModel.class);
		itemCatalogItemAdapter.setSpecialItemViewModel(specialItemViewModel);

        mViewModel = ViewModelProviders.of(this).get(ItemCategoryViewModel.class);
		so_catalogViewModel = ViewModelProviders.of(getActivity()).get(SO_CatalogViewModel.class);
		itemCatalogItemAdapter.setSo_catalogViewModel(so_catalogViewModel);

		try{
			// -1 marks a view model that has not yet been given a catalog. A surviving view model
			// instead hands its current list straight to the adapter.
			if (mViewModel.getCatalog_ID()==-1){
				mViewModel.setCatalog_ID(CATALOG_ITEM_ID,so_catalogViewModel.getCatalog_Items(CATALOG_ITEM_ID));
			} else {
				itemCatalogItemAdapter.setCatalog_Item(mViewModel.getCatalog_Items().getValue());
			}
			if (mViewModel.getCatalog_Items()!=null) {
				// Observation is only set up when the view model has a LiveData; any exception in
				// this setup is printed and the fragment continues.
				mViewModel.getCatalog_Items().observe( getViewLifecycleOwner(),this.onCatalogItemChanged);
			}
		}catch (Exception e){e.printStackTrace();}
		First_Created = true;

		so_catalogViewModel.getKH_SO().observe(getViewLifecycleOwner(), new Observer<KH_SO>() {
			@Override
			public void onChanged(KH_SO KH_SO) {
				if (First_Created){
					First_Created = false;
				} else {
					// A full redraw makes every card re-read its order quantity from the order
					// view model.
					itemCatalogItemAdapter.notifyDataSetChanged();
				}

			}
		});

		// Consume all key events on the list
		myRecyclerView.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				return true;
			}
		});

	}

    @Override
    public void onSO_Catalog_ItemSelected(Object sender, ArgEvtHandler e) {
		SO_ActionFragment myAction = new SO_ActionFragment();

		// Builds the dialog arguments from the tapped item, the current order's customer id and
		// the tab chosen by the clicked view.
		myAction.setArguments(ActionParameters.CreateArgument(e.kh_catalog_idx_itemEx.item_no, e.kh_catalog_idx_itemEx.cat_idx_itm_id, e.kh_catalog_idx_itemEx.img_id, null, so_catalogViewModel.getKH_SO().getValue().customerID,e.gotoTab));
		myAction.setwhenClosingDialog(new SO_ActionFragment.whenClosingDialog() {
			@Override
			public void DoWhenClosing() {
				NeedRefresh = true;
			}
		});

		// The dialog is shown only when SO_ActionFragment grants the claim.
		if (SO_ActionFragment.setClaimToShow()) {
			myAction.show(getFragmentManager(), "ItemACTIONDialog");
		}

    }

	@Override
	public void toTop() {
		// With an empty list there is no position to scroll to, so both scroll helpers return
		// early.
		if (itemCatalogItemAdapter.getItemCount()==0) return;
		myRecyclerView.scrollToPosition(0);
	}

	@Override
	public void toBottom() {
		if (itemCatalogItemAdapter.getItemCount()==0) return;
		myRecyclerView.scrollToPosition(itemCatalogItemAdapter.getItemCount()-1);
	}
	/**
	 * Ignores null lists. It applies only the first loaded list, using the view model's
	 * loading-done flag, so later emissions from the same LiveData do not replace the adapter's
	 * list.
	 */
	private Observer<List<KH_Catalog_idx_itemEx>> onCatalogItemChanged = new Observer<List<KH_Catalog_idx_itemEx>>() {
        @Override
        public void onChanged( final List<KH_Catalog_idx_itemEx> kh_catalog_idx_items) {

            if (kh_catalog_idx_items!=null){
            	if (!mViewModel.getThreadLoadingDone()){// only the first loaded list is applied
					mViewModel.setThreadLoadingDone();
					itemCatalogItemAdapter.setCatalog_Item(kh_catalog_idx_items);
				}
            }

        }
    };


}
