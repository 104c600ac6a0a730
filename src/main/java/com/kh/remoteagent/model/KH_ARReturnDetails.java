/*
 * Holds one line of a customer return and stores it through the return-details DAO. The sync
 * callbacks fetch the database from the given Context, pass this object to Update, insert or
 * Delete, and return that call's result.
 */
package com.kh.remoteagent.model;

import android.content.Context;

import com.kh.remoteagent.repository.myDatabase;

import java.util.Date;

public class KH_ARReturnDetails extends SyncBaseModel implements SyncRecord {

    /**
     * ReturnID and RLineNo are primitive ints, so an unset value is 0 rather than null.
     */
    public int ReturnID;
    public int RLineNo;
    public Date ReturnDate;
    public String item_no;
    public String InvoiceNo;
    public String Unit;
    public Double OldPrice;
    public Double NewPrice;
    public Double ReturnQty;
    public Double Disct;


    @Override
    public int onUpdate(Context ctx) {
        return myDatabase.getDatabase(ctx).kh_ARReturnDetailsDao().Update(this);
    }

    @Override
    public long onInsert(Context ctx) {
        return myDatabase.getDatabase(ctx).kh_ARReturnDetailsDao().insert(this);
    }

    @Override
    public int onDelete(Context ctx) {
        return myDatabase.getDatabase(ctx).kh_ARReturnDetailsDao().Delete(this);
    }
}
