/*
 * Shows on-ship and received stock rows in a RecyclerView, one row per ReceiveOnShipModel.
 * setReceiveOnShipModels swaps in the whole list, and that triggers a full rebind.
 * onBindViewHolder then picks the icon and background from the document type, shades odd rows with
 * a cached tint, and shows a separator where the model marks the start of a new date group. The
 * ViewHolder looks up each row view once, so binding only sets values.
 */
package com.kh.remoteagent.ui.ReportsFragment;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.kh.remoteagent.R;
import com.kh.remoteagent.helper.KHelper;

import java.util.List;

public class ReceiveOnShipReportAdapter extends RecyclerView.Adapter<ReceiveOnShipReportAdapter.ViewHolder> {
    /**
     * Null until the first set call; getItemCount reports 0 for null, so no row is bound before
     * data arrives.
     */
    List<ReceiveOnShipReportViewModel.ReceiveOnShipModel> receiveOnShipModels=null;
    private ColorStateList colorStateList = null;

    public void setReceiveOnShipModels(List<ReceiveOnShipReportViewModel.ReceiveOnShipModel> objs){
        receiveOnShipModels = objs;
        // The whole list is replaced, so every visible row is rebound rather than updated item by
        // item.
        super.notifyDataSetChanged();
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ReceiveOnShipReportAdapter.ViewHolder vhObj = new ReceiveOnShipReportAdapter.ViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.receive_on_ship_report_item_fragment,parent,false)
        );
        return vhObj;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ReceiveOnShipReportViewModel.ReceiveOnShipModel obj=receiveOnShipModels.get(position);

        // Loaded once from the first bound row's resources and reused for every later bind.
        if (colorStateList == null) {
            colorStateList = holder.mView.getContext().getResources().getColorStateList(R.color.rowtint);
        }
        // Even positions clear the tint and odd ones apply it, so position 3 is tinted but
        // position 4 is not. The tint stays on the view and, with the DARKEN mode set in the
        // ViewHolder, darkens whichever background color is set below.
        if (position % 2 == 0)
            holder.mView.setBackgroundTintList(null);
        else
            holder.mView.setBackgroundTintList(colorStateList);

        // On-ship rows get the ship icon and a pale yellow background; any other type gets the
        // warehouse icon and a transparent one.
        if (obj.DocType== ReceiveOnShipReportViewModel.ReceiveOnShipModel.DocType_OnShip) {
            holder.Img_Pic.setImageResource(R.drawable.ic_ship_boat_svgrepo_com);
            holder.mView.setBackgroundColor(Color.rgb(255,254,232));
        } else
        {
            holder.Img_Pic.setImageResource(R.drawable.ic_warehouse_svgrepo_com_2);
            holder.mView.setBackgroundColor(Color.TRANSPARENT);
        }

        // Both branches set visibility because a recycled holder may still carry the separator
        // state of an earlier row.
        if(!obj.NewGroup) {
            holder.mViewLine.setVisibility(View.GONE);
        }else {
            holder.mViewLine.setVisibility(View.VISIBLE);
        }

        // A null date shows an empty string, so a recycled row does not keep an older row's date.
        if(obj.DocDate !=null) {
            holder.txt_date.setText(KHelper.DateToString(obj.DocDate, "yyyy-MM-dd"));
        }else
            holder.txt_date.setText("");

        holder.txt_itemno.setText(obj.item_no);
        holder.txt_name.setText(obj.name);
        holder.txt_packing.setText(obj.packing);
        // The pattern %,.0f groups thousands and drops the decimals, so 1234.6 shows as 1,235 in
        // an English locale.
        holder.txt_qty.setText(KHelper.formatNull("%,.0f",obj.qty));
    }

    @Override
    public int getItemCount() {
        if (receiveOnShipModels==null) return 0;
        return receiveOnShipModels.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        final View mView;
        TextView txt_date;
        TextView txt_itemno;
        TextView txt_name;
        TextView txt_packing;
        TextView txt_qty;
        ImageView Img_Pic;
        View mViewLine;

        public ViewHolder(View itemView) {
            super(itemView);
            // Set once per holder, so the odd-row tint applied during binding darkens the row
            // color instead of replacing it.
            mView = itemView.findViewById(R.id.ship_layout);
            mView.setBackgroundTintMode(PorterDuff.Mode.DARKEN);
            mViewLine = itemView.findViewById(R.id.ship_sepline);
            Img_Pic = (ImageView) itemView.findViewById(R.id.ship_Pic);
            txt_date =(TextView)itemView.findViewById(R.id.ship_date);
            txt_itemno=(TextView)itemView.findViewById(R.id.ship_itemno);
            txt_name=(TextView)itemView.findViewById(R.id.ship_name);
            txt_packing=(TextView)itemView.findViewById(R.id.ship_packing);
            txt_qty =(TextView)itemView.findViewById(R.id.ship_qty);
        }
    }
}
