/*
 * Binds the list of open orders to rows. setKH_SOs swaps the list and redraws everything. Each
 * bind fills in one order's text, shows the error line only when there is a message, and wires the
 * row and its check box to the listener. The adapter changes no order itself; the listener decides
 * what a tap or a tick means.
 */
package com.kh.remoteagent.ui.DatasyncCenter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.kh.remoteagent.R;
import com.kh.remoteagent.helper.KHelper;
import com.kh.remoteagent.model.KH_SO;

import java.util.List;

/**
 * One row per open order: customer, the server's reason when it refused the order, boxes, amount
 * and a ready-to-send check box. Taps go to the OnOpenOrderEvent listener.
 */
public class OpenOrdersAdapter extends RecyclerView.Adapter<OpenOrdersAdapter.ViewHolder> {
    /**
     * onOrderClicked is called for a tap on the row; onReadySendChanged gets the box's new state,
     * true when ticked.
     */
    public interface OnOpenOrderEvent {
        void onOrderClicked(KH_SO order);
        void onReadySendChanged(KH_SO order, boolean readysend);
    }

    private final OnOpenOrderEvent mListener;
    /**
     * Null until the first setKH_SOs; getItemCount treats null as no rows.
     */
    private List<KH_SO> kh_SOs = null;

    public OpenOrdersAdapter(OnOpenOrderEvent listener) {
        mListener = listener;
    }

    public void setKH_SOs(List<KH_SO> orders) {
        kh_SOs = orders;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.open_orders_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final KH_SO obj = kh_SOs.get(position);
        holder.txt_cust.setText(KHelper.formatNull("%s - %s", obj.customerID, obj.Name));
        holder.txt_error.setText(obj.ErrorMsg);
        // GONE, not INVISIBLE, so a row with no error keeps no space for it; TextUtils.isEmpty
        // counts null as empty.
        holder.txt_error.setVisibility(TextUtils.isEmpty(obj.ErrorMsg) ? View.GONE : View.VISIBLE);
        holder.txt_box.setText(KHelper.formatNull("%s: %,.0f", holder.itemView.getContext().getString(R.string.lbl_box), KHelper.changeNull(obj.BoxCount, 0.0)));
        // For example, 1234.5 shows as $1,234.50.
        holder.txt_amount.setText(KHelper.formatNull("$%,.2f", KHelper.changeNull(obj.Amount, 0.0)));
        // The listener is dropped before setChecked so binding a recycled row reports no change.
        holder.chk_readysend.setOnCheckedChangeListener(null);
        // Ticked only when the order's status is STATUS_READYSEND; any other status leaves it
        // clear.
        holder.chk_readysend.setChecked(obj.status == KH_SO.STATUS_READYSEND);
        // The listener gets the order bound here, not whichever order the recycled row shows
        // later.
        holder.chk_readysend.setOnCheckedChangeListener((v, checked) -> mListener.onReadySendChanged(obj, checked));
        holder.itemView.setOnClickListener(v -> mListener.onOrderClicked(obj));
    }

    @Override
    public int getItemCount() {
        if (kh_SOs == null) return 0;
        return kh_SOs.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView txt_cust;
        TextView txt_error;
        TextView txt_box;
        TextView txt_amount;
        CheckBox chk_readysend;

        public ViewHolder(View itemView) {
            super(itemView);
            txt_cust = itemView.findViewById(R.id.oo_cust);
            txt_error = itemView.findViewById(R.id.oo_error);
            txt_box = itemView.findViewById(R.id.oo_box);
            txt_amount = itemView.findViewById(R.id.oo_amount);
            chk_readysend = itemView.findViewById(R.id.oo_readysend);
        }
    }
}
