/*
 * Renders credit memo rows for a ListView and switches between two layouts for each row: a header
 * layout for a return and an item layout for each returned product. The adapter keeps the same
 * list it is built with and reads the row kind from CreditMemoViewModel.CreditMemoRow, whose
 * isHeader flag decides which model object is filled in. Money values are shown with a dollar
 * sign, comma grouping and two decimals.
 */
package com.kh.remoteagent.ui.CustomerFragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.kh.remoteagent.R;
import com.kh.remoteagent.helper.KHelper;

import java.util.List;

public class CreditMemoArrayAdapter extends ArrayAdapter<CreditMemoViewModel.CreditMemoRow> {
    private final Context context;
    /**
     * This is the same list passed to the superclass; getView indexes it directly, so position
     * must be within its size.
     */
    private final  List<CreditMemoViewModel.CreditMemoRow> creditMemoRows;

    public CreditMemoArrayAdapter(Context context, int resource, List<CreditMemoViewModel.CreditMemoRow> objects) {
        super(context, resource, objects);
        this.context = context;
        this.creditMemoRows = objects;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        CreditMemoViewModel.CreditMemoRow creditMemoRow = creditMemoRows.get(position);

        // Each call inflates a new view of the layout that matches the row kind, and convertView
        // is not reused, so a header view is never handed an item row or the reverse.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView;

        if (creditMemoRow.isHeader){

            rowView = inflater.inflate(R.layout.credit_memo_item, parent, false);

            TextView cme_id = (TextView) rowView.findViewById(R.id.cme_id);
            TextView cme_date = (TextView) rowView.findViewById(R.id.cme_date);
            TextView cme_reason = (TextView) rowView.findViewById(R.id.cme_reason);
            TextView cme_amt = (TextView) rowView.findViewById(R.id.cme_amt);
            TextView cme_balance = (TextView) rowView.findViewById(R.id.cme_balance);
            TextView cme_remark = (TextView) rowView.findViewById(R.id.cme_remark);

            // Header rows carry only kh_arReturnEx and leave kh_arReturnDetailsEx null, so only
            // header fields are read in this branch.
            cme_id.setText(creditMemoRow.kh_arReturnEx.ReturnID.toString());
            cme_date.setText(KHelper.DateToString(creditMemoRow.kh_arReturnEx.ReturnDate, "yyyy-MM-dd"));
            cme_reason.setText(creditMemoRow.kh_arReturnEx.Reason);
            cme_amt.setText(String.format("$%,.2f", creditMemoRow.kh_arReturnEx.Amount));
            cme_balance.setText(String.format("$%,.2f", creditMemoRow.kh_arReturnEx.balance));
            // The highlight colour is set only for a positive balance; a zero or negative balance
            // keeps the layout's default colour, because the view is always freshly inflated.
            if (creditMemoRow.kh_arReturnEx.balance > 0){
                cme_balance.setTextColor(context.getColor(R.color.qty_colordark));
            }
            // Null or empty remarks hide the field with GONE, so it takes no space in the row.
            if (TextUtils.isEmpty(creditMemoRow.kh_arReturnEx.Remarks)){
                cme_remark.setVisibility(View.GONE);
            }else{
                cme_remark.setVisibility(View.VISIBLE);
                cme_remark.setText(creditMemoRow.kh_arReturnEx.Remarks);
            }

        }else{

            rowView = inflater.inflate(R.layout.credit_memo_ret_items, parent, false);

            TextView cmii_inv = (TextView) rowView.findViewById(R.id.cmii_inv);
            TextView cmii_itemno = (TextView) rowView.findViewById(R.id.cmii_itemno);
            TextView cmii_name = (TextView) rowView.findViewById(R.id.cmii_name);
            TextView cmii_price = (TextView) rowView.findViewById(R.id.cmii_price);
            TextView cmii_qty = (TextView) rowView.findViewById(R.id.cmii_qty);
            TextView cmii_total = (TextView) rowView.findViewById(R.id.cmii_total);
            TextView cmii_pack = (TextView) rowView.findViewById(R.id.cmii_pack);

            // Any exception while filling an item row is printed, and the row is still returned
            // showing whichever fields were set before the exception.
            try {

                cmii_inv.setText(creditMemoRow.kh_arReturnDetailsEx.InvoiceNo);
                cmii_itemno.setText(creditMemoRow.kh_arReturnDetailsEx.item_no);
                cmii_name.setText(creditMemoRow.kh_arReturnDetailsEx.name);
                cmii_price.setText(String.format("$%,.2f", creditMemoRow.kh_arReturnDetailsEx.OldPrice));
                // Quantity is shown without decimals, so 1200 shows as x 1,200.
                cmii_qty.setText(String.format("x %,.0f", creditMemoRow.kh_arReturnDetailsEx.ReturnQty));
                // The line total is quantity times old price, so 3 at 2.50 shows as $7.50.
                cmii_total.setText(String.format("$%,.2f", creditMemoRow.kh_arReturnDetailsEx.ReturnQty * creditMemoRow.kh_arReturnDetailsEx.OldPrice));

                cmii_pack.setText(creditMemoRow.kh_arReturnDetailsEx.Unit);

            }catch (Exception e){
                e.printStackTrace();
            }
        }

        return rowView;
    }
}
