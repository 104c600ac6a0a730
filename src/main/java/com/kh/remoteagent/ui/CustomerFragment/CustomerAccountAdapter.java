/*
 * Shows a customer's balance entries in a RecyclerView, one row per entry with reference, date,
 * type, amount, paid and remaining balance. Load swaps in a new list and redraws. Binding chooses,
 * for each entry, between a credit style in parentheses and a plain money style.
 */
package com.kh.remoteagent.ui.CustomerFragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kh.remoteagent.R;
import com.kh.remoteagent.helper.KHelper;
import com.kh.remoteagent.model.KH_Balance;

import java.util.ArrayList;
import java.util.List;

public class CustomerAccountAdapter extends RecyclerView.Adapter<CustomerAccountAdapter.ViewHolder> {

    private static final String MOMEYFormat = "$%,.2f";
    /**
     * Credit amounts are wrapped in parentheses, for example ($65.00).
     */
    private static final String CREDITFormat = "($%,.2f)";

    private List<KH_Balance> kh_balances = new ArrayList<>();

    public void Load(List<KH_Balance> lst){
        // A null list becomes an empty one, so getItemCount and binding never see null. A non-null
        // list is kept as given, not copied, and notifyDataSetChanged redraws every row.
        if (lst==null){
            kh_balances = new ArrayList<>();
        }else {
            kh_balances = lst;
        }
        this.notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.customer_account_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        KH_Balance khb = kh_balances.get(position);
        holder.txt_ID.setText(khb.RefNo);
        holder.txt_date.setText(KHelper.DateToString(khb.EntryDate, "yyyy-MM-dd"));

        // Entries without an order, or typed Credit in any letter case, use the credit style and
        // show their type. The null check comes first, so compareToIgnoreCase is not called when
        // OrderID is null.
        if ((khb.OrderID == null) || (khb.Type.compareToIgnoreCase("Credit")==0)) {
            holder.txt_type.setText(khb.Type);
            holder.txt_amt.setText(KHelper.formatNull(CREDITFormat, khb.Amount));
            // Paid includes the discount, and balance is amount minus both: amount 100, payment 30
            // and discount 5 show paid 35 and balance 65.
            holder.txt_paid.setText(KHelper.formatNull(CREDITFormat, khb.Payment+khb.Discount));
            holder.txt_bal.setText(KHelper.formatNull(CREDITFormat, khb.Amount - khb.Payment - khb.Discount));
        }else {
            holder.txt_type.setText("");
            holder.txt_amt.setText(KHelper.formatNull(MOMEYFormat, khb.Amount));
            holder.txt_paid.setText(KHelper.formatNull(MOMEYFormat, khb.Payment+khb.Discount));
            holder.txt_bal.setText(KHelper.formatNull(MOMEYFormat, khb.Amount - khb.Payment - khb.Discount));
        }

    }

    @Override
    public int getItemCount() {
        return kh_balances.size();
    }

    /**
     * Looks up the six text views once per holder, so each bind only sets text.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView txt_ID;
        TextView txt_type;
        TextView txt_date;
        TextView txt_amt;
        TextView txt_paid;
        TextView txt_bal;

        public ViewHolder(View view) {
            super(view);

            txt_ID = (TextView) view.findViewById(R.id.cAccAcc_id);
            txt_type = (TextView) view.findViewById(R.id.cAccAcc_type);
            txt_date = (TextView) view.findViewById(R.id.cAccAcc_date);
            txt_amt = (TextView) view.findViewById(R.id.cAccAcc_amt);
            txt_paid = (TextView) view.findViewById(R.id.cAccAcc_paid);
            txt_bal = (TextView) view.findViewById(R.id.cAccAcc_bal);
        }
    }

}
