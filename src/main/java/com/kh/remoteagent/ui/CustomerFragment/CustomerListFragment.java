/*
 * Shows the customer list in a RecyclerView fed by a CustomerListViewModel that belongs to the
 * host activity, with two SearchViews that drive the adapter's two filters and a nearby button
 * that asks the ViewModel for customers around the device's position. onCreateView builds the
 * adapter, onActivityCreated hands it the ViewModel and then observes the ViewModel's customer
 * list, and each list delivered goes through the adapter's Load. The nearby button checks location
 * permission and starts high-accuracy updates; the callback does one nearby search with the first
 * location it gets, then stops the updates. Scroll position is saved into the ViewModel in onPause
 * and restored once in onResume. Row buttons call back into onClicked and onCreditClicked to open
 * a new sales order or the credit history.
 */
package com.kh.remoteagent.ui.CustomerFragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageButton;
import android.widget.SearchView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.kh.remoteagent.FragmentsActivity;
import com.kh.remoteagent.R;
import com.kh.remoteagent.SalesOrderActivity;
import com.kh.remoteagent.helper.I_Am_Busy;
import com.kh.remoteagent.model.KH_CustomerEx;

import java.util.List;

public class CustomerListFragment extends Fragment implements CustomerListRecyclerViewAdapter.onNewOrderClicked {

    public static String TAG = "CustomerListFragment";
    /**
     * Key under which newInstance stores the column count; onCreateView reads it back.
     */
    private static final String ARG_COLUMN_COUNT = "CustColCount";
    /**
     * A value of 1 or less gives a single-column list, and anything larger gives a grid with that
     * many columns.
     */
    private int mColumnCount = 1;

    private boolean isRotated = false;
    private CustomerListViewModel mViewModel;

    private CustomerListRecyclerViewAdapter customerListRecyclerViewAdapter;

    private SearchView searchView;
    private SearchView searchView_addr;
    RecyclerView customerRecyclerView;

    /**
     * Optional; while null, the busy and not-busy calls in the click handlers are skipped.
     */
    private I_Am_Busy mI_am_busy=null;

    public static CustomerListFragment newInstance(int columnCount) {
        CustomerListFragment fragment = new CustomerListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_COLUMN_COUNT, columnCount);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-null bundle means the fragment is being recreated from saved state, for example
        // after rotation.
        if (savedInstanceState!=null){
            isRotated=true;
        }
        else{
            isRotated=false;
        }
        // A fresh location client and request are built on each create. The request asks for high
        // accuracy every 3 s (3*1000 ms) until the callback or onDestroy removes it.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(getActivity());
        locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(3*1000);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Without arguments the default of 1 stays, so the list is linear.
        if (getArguments() != null) {
            mColumnCount = getArguments().getInt(ARG_COLUMN_COUNT);
        }

        View view = inflater.inflate(R.layout.fragment_customer_list, container, false);
        searchView = (SearchView) view.findViewById(R.id.customer_list_srh);
        searchView.setImeOptions(EditorInfo.IME_ACTION_DONE);

        searchView_addr = (SearchView) view.findViewById(R.id.customer_list_srh_addr);
        searchView_addr.setImeOptions(EditorInfo.IME_ACTION_NONE);

        View view_main = view.findViewById(R.id.customer_list_cyclrv);
        // The adapter and customerRecyclerView are only set in this branch, and onActivityCreated,
        // onPause, onResume and the list observer use them without a null check.
        if (view_main instanceof RecyclerView) {
            Context context = view_main.getContext();
            customerRecyclerView = (RecyclerView) view_main;
            if (mColumnCount <= 1) {
                customerRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            } else {
                customerRecyclerView.setLayoutManager(new GridLayoutManager(context, mColumnCount));
            }
            customerRecyclerView.setVerticalScrollBarEnabled(true);
            // The adapter receives this fragment so that its row buttons can call onClicked and
            // onCreditClicked.
            customerListRecyclerViewAdapter = new CustomerListRecyclerViewAdapter(this);
            customerRecyclerView.setAdapter(customerListRecyclerViewAdapter);
            DividerItemDecoration dividerItemDecoration =
                    new DividerItemDecoration(customerRecyclerView.getContext(), DividerItemDecoration.VERTICAL);
            // The divider drawable replaces the default divider of DividerItemDecoration.
            dividerItemDecoration.setDrawable(getContext().getDrawable(R.drawable.divider));

            customerRecyclerView.addItemDecoration(dividerItemDecoration);
        }
        return view;
    }

    public void setCallMeWhenBusy(I_Am_Busy i_am_busy_instance){
        this.mI_am_busy=i_am_busy_instance;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The ViewModel is scoped to the activity. The list, the selection and the saved scroll
        // state therefore outlive this fragment's view, and any caller using the same activity
        // gets the same instance.
        mViewModel = ViewModelProviders.of(getActivity()).get(CustomerListViewModel.class);
        // Must come before observe, because Load reads the selected customer through the adapter's
        // ViewModel.
        customerListRecyclerViewAdapter.setViewModel(mViewModel);
        // The observer is tied to the fragment's lifecycle, so it stays registered across view
        // recreation until the fragment is destroyed.
        mViewModel.getKH_CustomerList().observe(this, KH_CustomerListObserver);
        ImageButton imageButton = (ImageButton) getView().findViewById(R.id.bn_custlist_nearby);
        imageButton.setOnClickListener(bn_NearbyClick);
    }

    /**
     * Request code that onRequestPermissionsResult matches.
     */
    public static final int  MY_PERMISSIONS_REQUEST_FineLocation  = 1002;
    private FusedLocationProviderClient fusedLocationClient;
    private LocationRequest locationRequest;

    private View.OnClickListener bn_NearbyClick =
        new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request only happens when neither permission is held, so fine location alone
                // or coarse location alone is enough to start updates.
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)
                                != PackageManager.PERMISSION_GRANTED) {
                    // The request goes through the activity, and no updates start from here. After
                    // a grant the user has to tap the button again.
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION}, MY_PERMISSIONS_REQUEST_FineLocation);
                } else {
                    // The retry count restarts on every tap that starts updates.
                    intGPSTry=0;
                    // A null Looper means the callback runs on the looper of the calling thread,
                    // which is the UI thread for a click.
                    fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, null);
                }
            }
        };

    /**
     * Counts location results that gave no usable position since the last tap.
     */
    private int intGPSTry=0;

    private LocationCallback locationCallback = new LocationCallback(){
        @Override
        public void onLocationResult(LocationResult locationResult) {

            super.onLocationResult(locationResult);
            if (locationResult == null) {
                if (intGPSTry++ >3){
                    Toast.makeText(getActivity(), getString(R.string.err_LocationNotAvail), Toast.LENGTH_SHORT).show();
                    fusedLocationClient.removeLocationUpdates(locationCallback);
                }
                return;
            }
            else {
                // Only the first non-null location is used. Updates are removed so that one tap
                // gives one nearby search.
                for (Location location : locationResult.getLocations()) {
                    if (location != null) {
                        mViewModel.searchNearbyCustomers(location.getLatitude(), location.getLongitude());
                        fusedLocationClient.removeLocationUpdates(locationCallback);
                        return;
                    }
                }
                // A result with no non-null location counts as a try, but only the null branch
                // checks the limit and stops updates.
                intGPSTry++;
            }

        }

    };


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_FineLocation: {
                // Only the first entry, fine location, is checked, so a grant of coarse location
                // alone shows "Permission denied".
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(getActivity(), "Permission Granted", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getActivity(), "Permission denied", Toast.LENGTH_SHORT).show();
                }
                break;

            }

        }
    }

    @Override public void onDetach() {
        super.onDetach();
        // Row clicks check for a null ViewModel and then do nothing. The adapter is made in
        // onCreateView, which a restored pane that was never shown has not run.
        if (customerListRecyclerViewAdapter!=null)
            customerListRecyclerViewAdapter.setViewModel(null);

    }

    @Override public void onDestroy() {
        super.onDestroy();
        // Ends the updates of a nearby tap whose fix never came.
        fusedLocationClient.removeLocationUpdates(locationCallback);
    }

    @Override public void onPause() {
        super.onPause();
        // Stored in the ViewModel rather than the bundle so it survives recreation of the view.
        // onResume consumes it.
        mViewModel.mRecyclerViewState = customerRecyclerView.getLayoutManager().onSaveInstanceState();
    }

    @Override public void onResume() {
        super.onResume();
        if ((mViewModel != null) && (mViewModel.mRecyclerViewState != null)) {
            customerRecyclerView.getLayoutManager().onRestoreInstanceState(mViewModel.mRecyclerViewState);
            // Cleared so that a later resume without a new pause does not jump back to an old
            // position.
            mViewModel.mRecyclerViewState = null;
        }
        // Listeners are set again on every resume, replacing the earlier ones.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Returning false leaves submit handling to the SearchView's default action.
                // Filtering happens as the text changes.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // The filter runs when the text is empty, which brings back all customers, or at
                // least two characters long. A single character is ignored, so typing "a" does
                // nothing and "ab" filters.
                if (s.length()==0 || s.length()>1){
                    if (customerListRecyclerViewAdapter!=null) {
                        customerListRecyclerViewAdapter.getFilter().filter(s);
                    }
                }
                return false;
            }
        });
        searchView_addr.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }
            @Override
            public boolean onQueryTextChange(String s) {
                // Same rule as the name search, but the text goes to the adapter's address filter.
                if (s.length()==0 || s.length()>1){
                    if (customerListRecyclerViewAdapter!=null) {
                        customerListRecyclerViewAdapter.getFilterAddr().filter(s);
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void onCreditClicked(KH_CustomerEx hkc) {
        // The busy indicator is set before the activity starts. It is undone here only if starting
        // throws.
        if (mI_am_busy != null){
            mI_am_busy.DoWhenBusy();
        }
        try {
            Intent intent =  FragmentsActivity.newCreditHistoryFragment(getActivity(), hkc.customerID);
            getActivity().startActivity(intent);
        }
        catch(Exception e){
            if (mI_am_busy != null){
                mI_am_busy.DoWhenNotBusy();
            }
            Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Set for the duration of onClicked and reset in finally, so it only blocks a call that
     * arrives while another is still inside the method.
     */
    private boolean isClickedNewSO = false;
    @Override
    public void onClicked(KH_CustomerEx hkc) {
        if (isClickedNewSO ) return;
        isClickedNewSO = true;
        if (mI_am_busy != null){
            mI_am_busy.DoWhenBusy();
        }
        try {
            Intent intent = new Intent(getActivity(), SalesOrderActivity.class);
            // SalesOrderActivity reads these extras: the init type for a new order and the
            // customer number.
            intent.putExtra("ARG_INIT", SalesOrderActivity.INIT_TYPE.NEWORDER);            //New
            intent.putExtra("ARG_CustNo", hkc.customerID);
            // A request code of -1 means no result comes back to this fragment.
            getActivity().startActivityFromFragment(this, intent, -1);
        }
        catch(Exception e){
            if (mI_am_busy != null){
                mI_am_busy.DoWhenNotBusy();
            }
            Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_LONG).show();
        }finally{
            isClickedNewSO = false;
        }
    }

    /**
     * Load returns true when the list selected its first row, and the view then scrolls to the
     * top. It returns false when an earlier selection was kept, so the restored scroll position
     * stays.
     */
    private Observer<List<KH_CustomerEx>> KH_CustomerListObserver =
            new Observer<List<KH_CustomerEx>>() {
                @Override
                public void onChanged(List<KH_CustomerEx> listLiveData) {
                    if (customerListRecyclerViewAdapter.Load(listLiveData))
                        customerRecyclerView.scrollToPosition(0);
                }
            };
}
