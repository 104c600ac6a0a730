/*
 * Holds one customer return record and stores it through the return DAO. Each sync callback
 * fetches the database from the given Context and forwards this object to Update, insert or
 * Delete. It returns that call's row count or row id.
 */
package com.kh.remoteagent.model;

import android.content.Context;

import com.kh.remoteagent.repository.myDatabase;

import java.util.Date;

public class KH_ARReturn extends SyncBaseModel implements SyncRecord {

    public Integer ReturnID;
    public String customerID;
    public int employeeID;
    public Date ReturnDate;
    public Double Amount;
    public String Reason;
    public Double MiscAmt;
    public String Remarks;
    public String RMANo;
    public Double DiscountRate;
    public Double balance;


    @Override
    public int onUpdate(Context ctx) {
        return myDatabase.getDatabase(ctx).kh_ARReturnDao().Update(this);
    }

    @Override
    public long onInsert(Context ctx) {
        return myDatabase.getDatabase(ctx).kh_ARReturnDao().insert(this);
    }

    @Override
    public int onDelete(Context ctx) {
        return myDatabase.getDatabase(ctx).kh_ARReturnDao().Delete(this);
    }
}
