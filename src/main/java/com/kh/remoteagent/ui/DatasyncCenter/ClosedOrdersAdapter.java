/*
 * Binds the list of sent orders to rows. setKH_SOs replaces the list and redraws everything,
 * onBindViewHolder formats each order's customer, totals and status, and a click on a row reports
 * that order's so_id. SubmitStatusTxt is static and public and needs only an Application and a
 * TextView.
 */
package com.kh.remoteagent.ui.DatasyncCenter;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.kh.remoteagent.R;
import com.kh.remoteagent.helper.KHelper;
import com.kh.remoteagent.model.KH_SO;

import java.util.List;

/**
 * One row per sent order: customer, submit time, boxes, amount and the server's status. A tap
 * passes the order's so_id to the OnClosedOrderClicked listener.
 */
public class ClosedOrdersAdapter extends RecyclerView.Adapter<ClosedOrdersAdapter.ViewHolder> {
    /**
     * Implemented by the host to open the tapped order.
     */
    public interface OnClosedOrderClicked {
        void onClosedOrderClicked(int so_id);
    }

    /**
     * Source of the label strings and status colours.
     */
    private final Application mApp;
    private final OnClosedOrderClicked mListener;
    /**
     * Null until the first setKH_SOs; getItemCount treats null as no rows.
     */
    private List<KH_SO> kh_SOs = null;

    public ClosedOrdersAdapter(Application app, OnClosedOrderClicked listener) {
        mApp = app;
        mListener = listener;
    }

    public void setKH_SOs(List<KH_SO> orders) {
        kh_SOs = orders;
        notifyDataSetChanged();
    }

    /**
     * Writes the submit status (KH_SO.SubmitStatus_*) and the server's order number, when there is
     * one, to txt, coloured by state: waiting, approved or rejected.
     */
    public static void SubmitStatusTxt(Application app, TextView txt, int submittedStatus, Integer orderID) {
        String status;
        // colorAccent is the colour for every state except approved and rejected.
        int color = R.color.colorAccent;
        switch (submittedStatus) {
            case KH_SO.SubmitStatus_NotInit:
                status = app.getString(R.string.submit_NotInit);
                break;
            case KH_SO.SubmitStatus_Processed:
                status = app.getString(R.string.submit_Processed);
                break;
            case KH_SO.SubmitStatus_Pending:
                status = app.getString(R.string.submit_Pending);
                break;
            case KH_SO.SubmitStatus_Approved:
                status = app.getString(R.string.submit_Approved);
                color = R.color.colorPrimary;
                break;
            case KH_SO.SubmitStatus_Rejected:
                status = app.getString(R.string.submit_Rejected);
                color = R.color.qty_colordark;
                break;
            default:
                // An unrecognised code is shown through a format string that takes the number.
                status = app.getString(R.string.submit_Unknown, submittedStatus);
        }
        // For example, an approved order with OrderID 1234 shows the approved text, two spaces,
        // then the order-number text formatted with 1234.
        if (orderID != null) status += "  " + app.getString(R.string.submit_OrderID, orderID);
        txt.setText(status);
        // The colour is set on every call, so a recycled row never keeps the colour of an earlier
        // state.
        txt.setTextColor(app.getColor(color));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.closed_orders_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final KH_SO obj = kh_SOs.get(position);
        holder.txt_cust.setText(KHelper.formatNull("%s - %s", obj.customerID, obj.Name));
        // Box count with no decimals and amount with two, both grouped by thousands, with 0.0
        // given to changeNull for a missing value: 12 boxes and 1234.5 show as 12 and $1,234.50.
        // The time is blank when the order has none.
        holder.txt_total.setText(KHelper.formatNull("%s   %s: %,.0f   $%,.2f",
                obj.Submitted == null ? "" : KHelper.DateToString_YMD_HM(obj.Submitted),
                mApp.getString(R.string.lbl_box), KHelper.changeNull(obj.BoxCount, 0.0), KHelper.changeNull(obj.Amount, 0.0)));
        SubmitStatusTxt(mApp, holder.txt_status, obj.getSubmittedStatus(), obj.OrderID);
        // obj is final and captured, so the click reports the order bound to this row at bind
        // time; each bind replaces the listener.
        holder.itemView.setOnClickListener(v -> mListener.onClosedOrderClicked(obj.so_id));
    }

    @Override
    public int getItemCount() {
        if (kh_SOs == null) return 0;
        return kh_SOs.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView txt_cust;
        TextView txt_total;
        TextView txt_status;

        public ViewHolder(View itemView) {
            super(itemView);
            txt_cust = itemView.findViewById(R.id.co_cust);
            txt_total = itemView.findViewById(R.id.co_total);
            txt_status = itemView.findViewById(R.id.co_status);
        }
    }
}
