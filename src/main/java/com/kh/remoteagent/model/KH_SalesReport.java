/*
 * Room entity holding one salesman's sales value for a period, keyed by Id and tied to an employee
 * by employeeID. Its SyncRecord callbacks write the record through the sales-report DAO from
 * myDatabase and return that DAO's results.
 */
package com.kh.remoteagent.model;

import android.content.Context;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.kh.remoteagent.repository.myDatabase;

@Entity
public class KH_SalesReport extends SyncBaseModel  implements SyncRecord {
    @PrimaryKey
    public int Id;

    public String period;
    public int employeeID;
    public String salesman;
    public Double salesValue;


    @Override
    public int onUpdate(Context ctx){ return myDatabase.getDatabase(ctx).kh_salesReportDao().Update(this); }
    @Override
    public long onInsert(Context ctx){ return myDatabase.getDatabase(ctx).kh_salesReportDao().insert(this); }
    @Override
    public int onDelete(Context ctx){ return myDatabase.getDatabase(ctx).kh_salesReportDao().Delete(this); }
}
