/*
 * Invoice line history record holding the customer, order, invoice, item, quantity, unit price and
 * packing details, plus the invoice date. Its sync hooks write the object through the DAO from
 * kh_invoiceHistDao() and return that call's row ID or affected-row count.
 */
package com.kh.remoteagent.model;

import android.content.Context;

import com.kh.remoteagent.repository.myDatabase;

import java.util.Date;

public class KH_InvoiceHist extends SyncBaseModel implements SyncRecord  {
    public int entry_id;

    public String customerID;
    public int OrderID;
    public int invoiceNo;
    public String item_no;
    public String name;
    /**
     * Boxed Doubles, unlike the int fields, can hold null for a missing quantity, price or factor.
     */
    public Double shipQty;
    public String Unit;
    public Double unitPrice;
    public String name_eng;
    public String packing;
    public Double packFactor;
    public Date InvoiceDate;

    @Override
    public int onUpdate(Context context)
    {
        return myDatabase.getDatabase(context).kh_invoiceHistDao().Update(this);
    }

    @Override
    public long onInsert(Context context)
    {
        return myDatabase.getDatabase(context).kh_invoiceHistDao().insert(this);
    }

    @Override
    public int onDelete(Context context)
    {
        return myDatabase.getDatabase(context).kh_invoiceHistDao().Delete(this);
    }
}
