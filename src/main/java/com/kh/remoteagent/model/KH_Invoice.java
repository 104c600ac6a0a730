/*
 * Invoice header record with an order ID, an invoice number, customer fields, a date and an
 * amount. Each sync hook writes the object through the invoice DAO obtained from
 * myDatabase.getDatabase(context) and returns its row ID or affected-row count.
 */
package com.kh.remoteagent.model;

import android.content.Context;

import com.kh.remoteagent.repository.myDatabase;

import java.util.Date;

public class KH_Invoice extends SyncBaseModel implements SyncRecord {
    public int OrderID;
    public int invoiceNo;
    public String customerID;
    public String Name;
    public Date InvoiceDate;
    /**
     * Boxed, so a missing amount is stored and read back as NULL instead of 0.
     */
    public Double Amount;

    /**
     * KH_InvoiceDao_Impl calls this public no-argument constructor before filling each field from
     * a cursor.
     */
    public KH_Invoice() {


    }
    @Override
    public int onUpdate(Context context)
    {
        return myDatabase.getDatabase(context).kh_invoiceDao().Update(this);
    }

    @Override
    public long onInsert(Context context)
    {
        return myDatabase.getDatabase(context).kh_invoiceDao().insert(this);
    }

    @Override
    public int onDelete(Context context)
    {
        return myDatabase.getDatabase(context).kh_invoiceDao().Delete(this);
    }
}
