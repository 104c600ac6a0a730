/*
 * Hosts a customer list and a customer account panel as child fragments and links them through
 * activity-scoped view models. A selection published by CustomerListViewModel makes this fragment
 * ask CustomerAccountViewModel to load that customer, and the account panel observes the result.
 * The list fragment reports busy periods through a callback that toggles a progress overlay here.
 */
package com.kh.remoteagent.ui.CustomerFragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.kh.remoteagent.R;
import com.kh.remoteagent.helper.I_Am_Busy;
import com.kh.remoteagent.helper.ViewSelectionInfo;
import com.kh.remoteagent.model.KH_CustomerEx;

public class CustomerFragment extends Fragment {

    private CustomerAccountViewModel customerAccountViewModel;
    private CustomerListViewModel customerListViewModel;

    ProgressBar mprogressBar;
    ConstraintLayout mbusylayout;

    public static CustomerFragment newInstance() {
        return new CustomerFragment();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.customer_fragment, container, false);
        // A new list instance is built on every call but is used only on a fresh start; after a
        // restore it is replaced by the one the child fragment manager brought back.
        CustomerListFragment fragCustList = CustomerListFragment.newInstance(1);

        // Tints the action bar only when the host is an AppCompatActivity that has one.
        if (getActivity() instanceof AppCompatActivity) {
            ActionBar ab = ((AppCompatActivity) getActivity()).getSupportActionBar();
            if (ab != null)
                ab.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorPrimaryDark)));
        }
        // Child fragments are added only on a fresh start; on restore the child fragment manager
        // has already re-created both.
        if (savedInstanceState == null) {
            getChildFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fragcust_list, fragCustList)
                    .replace(R.id.fragcust_details, new CustomerAccountFragment())
                    .commit();
        } else
            fragCustList = (CustomerListFragment) getChildFragmentManager().findFragmentById(R.id.fragcust_list);

        // The busy callback is set on the list instance added in this call, or on the restored one.
        if (fragCustList != null)
            fragCustList.setCallMeWhenBusy(new I_Am_Busy() {
                @Override
                public void DoWhenBusy() {
                    ShowBusy(true);
                }
                @Override
                public void DoWhenNotBusy() {
                    ShowBusy(false);
                }
            });

        mprogressBar = v.findViewById(R.id.fragcust_pBar);
        mbusylayout = v.findViewById(R.id.fragcust_busylyt);

        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Taken from the activity, so the account view model is the same instance
        // CustomerAccountFragment observes.
        customerListViewModel = ViewModelProviders.of(getActivity()).get(CustomerListViewModel.class);
        customerAccountViewModel = ViewModelProviders.of(getActivity()).get(CustomerAccountViewModel.class);

        customerListViewModel.getSelectedCustomer().observe(this, new Observer<ViewSelectionInfo>() {
            @Override
            public void onChanged(ViewSelectionInfo kh_vsi) {
                if (customerAccountViewModel != null && customerListViewModel != null) {
                    // A selection with DataClass set is treated as a KH_CustomerEx and its
                    // customerID is loaded; a null DataClass clears the panel through
                    // LoadCustomerDetails(null).
                    if (kh_vsi.DataClass != null) {

                        KH_CustomerEx customer = (KH_CustomerEx) kh_vsi.DataClass;
                        customerAccountViewModel.LoadCustomerDetails(customer.customerID);

                    } else
                        customerAccountViewModel.LoadCustomerDetails(null);
                }
            }
        });
    }

    /**
     * Shows or hides the overlay and spinner together, using the views found in onCreateView.
     */
    public void ShowBusy(boolean mShow) {
        if (mShow) {
            mbusylayout.setVisibility(View.VISIBLE);
            mprogressBar.setVisibility(View.VISIBLE);
        } else {
            mbusylayout.setVisibility(View.GONE);
            mprogressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Resuming and stopping both hide the overlay, so a busy state left from an earlier visit is
     * not shown.
     */
    @Override
    public void onResume() {
        super.onResume();
        ShowBusy(false);
    }

    @Override
    public void onStop() {
        super.onStop();
        ShowBusy(false);
    }
}
