/*
 * Shows salesman sales report rows in a RecyclerView. setKh_salesReports replaces the whole list
 * and rebinds every row. Each bound row shows the period, the salesman and the sales value. Until
 * a list is set, getItemCount gives 0, so nothing is bound.
 */
package com.kh.remoteagent.ui.ReportsFragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.kh.remoteagent.R;
import com.kh.remoteagent.helper.KHelper;
import com.kh.remoteagent.model.KH_SalesReport;

import java.util.List;

public class SalesmanReportAdapter extends RecyclerView.Adapter<SalesmanReportAdapter.ViewHolder> {
    private List<KH_SalesReport> kh_salesReports=null;

    public void setKh_salesReports(List<KH_SalesReport> kh_Rptdata){
        kh_salesReports=kh_Rptdata;
        // The whole list is swapped, so every visible row is rebound rather than updated item by
        // item.
        super.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_salesman_report_item,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        KH_SalesReport obj=kh_salesReports.get(position);
        holder.smRpt_date.setText(obj.period);
        holder.smRpt_name.setText(obj.salesman);
        // The pattern $%,.2f groups thousands and keeps two decimals, so 1234.5 shows as $1,234.50
        // in an English locale.
        holder.smRpt_salesvalue.setText(KHelper.formatNull("$%,.2f",obj.salesValue));
    }

    @Override
    public int getItemCount() {
        if (kh_salesReports==null) return 0;
        return kh_salesReports.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ConstraintLayout smRpt_layoutRow;
        TextView smRpt_date;
        TextView smRpt_name;
        TextView smRpt_salesvalue;

        public ViewHolder(View itemView) {
            super(itemView);
            smRpt_layoutRow =(ConstraintLayout) itemView.findViewById(R.id.smRpt_layoutRow);
            smRpt_date=(TextView)itemView.findViewById(R.id.smRpt_date);
            smRpt_name=(TextView) itemView.findViewById(R.id.smRpt_name);
            smRpt_salesvalue=(TextView) itemView.findViewById(R.id.smRpt_salesvalue);
        }
    }
}
