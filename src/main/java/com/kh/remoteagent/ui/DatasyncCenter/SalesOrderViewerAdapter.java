/*
 * Binds a list of order lines to rows of four text fields. The list starts null, which counts as
 * no rows, and setKH_SO_Items swaps it whole and redraws every row. The Application is kept only
 * to read the box label shown when a line has no unit. Null quantities, prices and subtotals are
 * shown as zero through KHelper.changeNull.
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
import com.kh.remoteagent.model.KH_SO_ItemEx;

import java.util.List;

/**
 * Read-only order lines for SalesOrderViewerFragment: item, quantity in its selling unit, price
 * and subtotal.
 */
public class SalesOrderViewerAdapter extends RecyclerView.Adapter<SalesOrderViewerAdapter.ViewHolder> {
    private final Application mApp;
    /**
     * Kept as the caller's list, not a copy, and null until the first set.
     */
    private List<KH_SO_ItemEx> kh_SO_Items = null;

    public SalesOrderViewerAdapter(Application app) {
        mApp = app;
    }

    public void setKH_SO_Items(List<KH_SO_ItemEx> items) {
        kh_SO_Items = items;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sales_order_viewer_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        KH_SO_ItemEx obj = kh_SO_Items.get(position);
        // The item number, name and packing are joined with two spaces between each.
        holder.txt_item.setText(KHelper.formatNull("%s  %s  %s", obj.item_no, obj.name, obj.packing));
        // Sold by bag the quantity is in the sub unit, else in the sales unit (a box when none).
        String unit = obj.isSellByBag() ? obj.SubUnit : obj.saleUnit;
        // The quantity pattern has no decimals, so fractional quantities are rounded for display.
        // A line with no unit name falls back to the box label from resources.
        holder.txt_qty.setText(KHelper.formatNull("%,.0f %s", KHelper.changeNull(obj.Qty, 0.0), unit != null ? unit : mApp.getString(R.string.lbl_box)));
        // Price and subtotal share the same two-decimal dollar pattern, and a null value is shown
        // as 0.
        holder.txt_price.setText(KHelper.formatNull("$%,.2f", KHelper.changeNull(obj.sellunitPrice, 0.0)));
        holder.txt_subtotal.setText(KHelper.formatNull("$%,.2f", KHelper.changeNull(obj.subtotal, 0.0)));
    }

    @Override
    public int getItemCount() {
        // Before the first set the list is null, so zero rows keeps onBindViewHolder from ever
        // reading it.
        if (kh_SO_Items == null) return 0;
        return kh_SO_Items.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView txt_item;
        TextView txt_qty;
        TextView txt_price;
        TextView txt_subtotal;

        public ViewHolder(View itemView) {
            super(itemView);
            txt_item = itemView.findViewById(R.id.sovi_item);
            txt_qty = itemView.findViewById(R.id.sovi_qty);
            txt_price = itemView.findViewById(R.id.sovi_price);
            txt_subtotal = itemView.findViewById(R.id.sovi_subtotal);
        }
    }
}
