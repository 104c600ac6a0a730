/*
 * Binds KH_CustomerEx rows for the customer list and keeps the highlighted row index in step with
 * the selection stored in the ViewModel. The two Filters query the ViewModel off the UI thread and
 * publish their result through setCustomerList. The fragment's observer then brings that list back
 * into Load, which either keeps an earlier selection on the first load or selects the first row.
 * Tapping a row records the selection in the ViewModel. The order and credit buttons call the host
 * fragment through onNewOrderClicked and then act as a row tap.
 */
package com.kh.remoteagent.ui.CustomerFragment;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.kh.remoteagent.R;
import com.kh.remoteagent.helper.KHelper;
import com.kh.remoteagent.helper.ViewSelectionInfo;
import com.kh.remoteagent.model.KH_CustomerEx;

import java.util.ArrayList;
import java.util.List;

public class CustomerListRecyclerViewAdapter extends RecyclerView.Adapter<CustomerListRecyclerViewAdapter.ViewHolder> implements Filterable{

    /**
     * Set by setViewModel and cleared on detach. Row taps check for null, but Load, NewListLoaded
     * and the filters do not.
     */
    private CustomerListViewModel mViewModel;

    private final Fragment fragment;

    /**
     * The host fragment implements this. The row buttons are wired only when it does.
     */
    public interface onNewOrderClicked{
        void onClicked(KH_CustomerEx hkc);
        void onCreditClicked(KH_CustomerEx hkc);
    }

    /**
     * Format with two %,.2f amounts, balance then credit; 1234.5 prints as "1,234.50". It is
     * static, so each new adapter overwrites it with localized labels.
     */
    private static String balanceText = "Balance: <Font Color='#008729'><b>$%,.2f</b></Font>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;Credit:  <Font Color='#008729'><b>$(%,.2f)</b></Font>";
    private static String balanceText_dist;

    public CustomerListRecyclerViewAdapter(Fragment fragment_) {
        fragment=fragment_;
        balanceText=fragment.getString(R.string.lbl_Balance)+ ": <Font Color='#008729'><b>$%,.2f</b></Font>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;"
                +fragment.getString(R.string.lbl_Credit)+":  <Font Color='#008729'><b>($%,.2f)</b></Font>";
        // Adds a third %.2f for the distance in miles, so 2.6717 prints as "2.67mi".
        balanceText_dist=balanceText+"&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;"+fragment.getString(R.string.lbl_distance)+ ": <Font Color='#cc6600'><b>%.2fmi</b></Font>";
    }

    /**
     * True only until the first Load.
     */
    private boolean isNewlyCreated = true;

    /**
     * performFiltering runs on the Filter's worker thread and publishResults on the UI thread.
     * Empty text asks for all customers; other text is lowercased and trimmed, so " Main St "
     * becomes "main st" before the address search.
     */
    private final Filter customerFilterAddr = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            List<KH_CustomerEx> filteredList;
            if (charSequence == null || charSequence.length() == 0) {
                filteredList  = mViewModel.getAllCustomerAsync();
            }
            else{
                String strfilter = charSequence.toString().toLowerCase().trim();
                filteredList = mViewModel.searchCustomerAddrAsync(strfilter);
            }
            FilterResults filterResults = new FilterResults();
            filterResults.values = filteredList;
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // The adapter list is not changed here. The ViewModel's list changes, and the observer
            // passes it back into Load.
            mViewModel.setCustomerList((List<KH_CustomerEx>)filterResults.values);
        }
    };

    /**
     * Same flow as the address filter, but it uses the ViewModel's general customer search.
     */
    private final Filter customerFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            List<KH_CustomerEx> filteredList;
            if (charSequence == null || charSequence.length() == 0) {
                filteredList  = mViewModel.getAllCustomerAsync();
            }
            else{
                String strfilter = charSequence.toString().toLowerCase().trim();
                filteredList = mViewModel.searchCustomerAsync(strfilter);

            }
            FilterResults filterResults = new FilterResults();
            filterResults.values = filteredList;
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            mViewModel.setCustomerList((List<KH_CustomerEx>)filterResults.values);
        }
    };

    private List<KH_CustomerEx> customerlist=new ArrayList<KH_CustomerEx>();
    /**
     * A non-empty list selects row 0 and its customer. An empty list records position -1 with no
     * customer.
     */
    private void NewListLoaded(){
        if (customerlist.size()>0){
            Selected_index=0;
            mViewModel.setSelectedCustomer(0,customerlist.get(0));
        }
        else{
            Selected_index=-1;
            mViewModel.setSelectedCustomer(Selected_index,null);
        }

    }
    /**
     * Keeps the earlier selection only on the first load when that selection is a real position
     * inside the new list and the customer there has the same ID. For example, selection 5 "C10"
     * with a 9-item list whose item 5 is "C10" keeps index 5 and returns false. In every other
     * case the first row is selected, and the method returns true if the list is non-empty.
     */
    public boolean Load(List<KH_CustomerEx> hk_custList) {
        ViewSelectionInfo viewSelectionInfo =mViewModel.getSelectedCustomer().getValue();
        if (isNewlyCreated && ((mViewModel.getSelectedCustomer().getValue()).Position !=-1) && hk_custList.size()-1 >= viewSelectionInfo.Position
                && hk_custList.get(viewSelectionInfo.Position).customerID.compareTo(((KH_CustomerEx) viewSelectionInfo.DataClass).customerID) == 0){
            //is created the first
            isNewlyCreated=false;
            customerlist = hk_custList;
            Selected_index=((mViewModel.getSelectedCustomer().getValue()).Position);
            notifyDataSetChanged();
            return false;
        }
        else {
            isNewlyCreated=false;
            customerlist = hk_custList;
            NewListLoaded();
            notifyDataSetChanged();
            return (customerlist.size() > 0);
        }
    }

    public void setViewModel(CustomerListViewModel mViewModel_) {
        mViewModel = mViewModel_;
    }

    private KH_CustomerEx Selectedkh_customerEx = null;
    /**
     * -1 means no row is selected. onBindViewHolder highlights the row at this index.
     */
    int Selected_index=-1;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_customer_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        // The holder keeps its customer for the button and row click listeners.
        holder.kh_customerEx = customerlist.get(position);

        holder.txt_id.setText(customerlist.get(position).customerID);
        holder.txtCustidname.setText(String.format("%s",customerlist.get(position).name));
        holder.txtaddress.setText(KHelper.formatNull("%s, %s, %s %s",customerlist.get(position).address, customerlist.get(position).city, customerlist.get(position).state, customerlist.get(position).zip));
        holder.txttelfax.setText(KHelper.formatNull("Tel: %s  %s   Fax: %s" , customerlist.get(position).phone, customerlist.get(position).phone2, customerlist.get(position).fax));

        // The distance is shown only when both the device's and the customer's coordinates are
        // present.
        if (customerlist.get(position).myLatitude != null && customerlist.get(position).myLongitude != null &&
                customerlist.get(position).Latitude!=null && customerlist.get(position).Longitude!=null  ) {
            //by Mile: 53.43 Mile/Degree
            final double latDiff=customerlist.get(position).myLatitude-customerlist.get(position).Latitude;
            final double lngDiff=customerlist.get(position).myLongitude-customerlist.get(position).Longitude;
            // Straight-line distance in degrees times 53.433837, with a degree of latitude and of
            // longitude treated alike. A difference of 0.03 in latitude and 0.04 in longitude
            // gives 0.05, which is about 2.67 mi.
            Double distMile = 53.433837d * Math.sqrt(Math.pow((latDiff),2)+Math.pow((lngDiff),2));
            // 0 is passed as the fallback for a missing balance or credit.
            holder.txt_account.setText(KHelper.HTMLText(String.format(balanceText_dist,
                    KHelper.changeNull(customerlist.get(position) .balance, 0d) ,
                    KHelper.changeNull(customerlist.get(position).credit , 0d) , distMile)));
        }
        else {
            holder.txt_account.setText(KHelper.HTMLText(String.format(balanceText,
                    KHelper.changeNull(customerlist.get(position) .balance, 0d) ,
                    KHelper.changeNull(customerlist.get(position).credit , 0d))));
        }


        // Both branches set the background because views are recycled and would otherwise keep an
        // old highlight.
        if (Selected_index==position) {
            holder.mView.setBackgroundColor(KHelper.SelectedRowColor());
        }
        else {
            holder.mView.setBackgroundColor(KHelper.RowColor());
        }

        // TextUtils.isEmpty also treats a null remark as empty, so the view is hidden.
        if (TextUtils.isEmpty(customerlist.get(position).remark)){
            holder.txtremark.setVisibility(View.GONE);
        }
        else {
            holder.txtremark.setVisibility(View.VISIBLE);
            holder.txtremark.setText(customerlist.get(position).remark);
        }
    }

    @Override
    public int getItemCount() {
        return customerlist.size();
    }

    /**
     * Inner class, so its listeners can reach the adapter's fragment, ViewModel and selection
     * fields.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public  KH_CustomerEx kh_customerEx;
        public final View mView;
        public final TextView txt_id;
        public final TextView txtCustidname;
        public final TextView txtaddress;
        public final TextView txttelfax;
        public final TextView txt_account;
        public final Button bn_NewOrder;
        public final Button bn_credithist;
        public final TextView txtremark;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            txt_id = view.findViewById(R.id.cust_id);
            txtCustidname =  view.findViewById(R.id.cust_name);
            txtaddress = view.findViewById(R.id.cust_address);
            txttelfax = view.findViewById(R.id.cust_telfax);
            txt_account = view.findViewById(R.id.cust_accountmisc);
            bn_NewOrder = view.findViewById(R.id.cust_bn_NewOrder);
            bn_credithist=view.findViewById(R.id.cust_bn_credithist);

            txtremark = view.findViewById(R.id.cust_remarks);
            if (fragment instanceof onNewOrderClicked) {
                bn_NewOrder.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        if (KHelper.ClickSkipCheck()) return;
                        // A second tap within 5000 ms on this holder's order button is ignored.
                        // The time is kept per holder, so a different row can still be tapped.
                        if (SystemClock.elapsedRealtime() - lastClickTime < 5000){
                            return;
                        }
                        ((onNewOrderClicked) fragment).onClicked(kh_customerEx);
                        // Runs the row click listener so that the row whose button was pressed
                        // becomes the selected one.
                        mView.callOnClick();
                        lastClickTime = SystemClock.elapsedRealtime();
                    }
                });

                bn_credithist.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (KHelper.ClickSkipCheck()) return;
                        ((onNewOrderClicked) fragment).onCreditClicked(kh_customerEx);
                        mView.callOnClick();
                    }
                });
            }

            // getAdapterPosition gives the row's current position rather than the one it had when
            // bound.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mViewModel != null) {
                        Selected_index=getAdapterPosition();
                        Selectedkh_customerEx = kh_customerEx;
                        mViewModel.setSelectedCustomer(Selected_index, kh_customerEx);
                        // Rebinds every row so the old highlight is cleared and the new one drawn.
                        notifyDataSetChanged();
                    }
                }
            });
        }

        private long lastClickTime = 0;

    }

    @Override
    public Filter getFilter() {
        // The name search; the address search uses getFilterAddr.
        return customerFilter;
    }
    public Filter getFilterAddr() {
        return customerFilterAddr;
    }

}
