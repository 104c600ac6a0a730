/*
 * Customer balance entry stored in KH_Balance and exchanged as JSON under the column names. The
 * customer, type and reference fields must be non-null, while the order number, dates and money
 * figures are nullable boxed values that may be absent. The sync hooks hand this object to the
 * balance DAO of the database obtained from the Context. That DAO's update, like its insert, uses
 * the REPLACE conflict strategy, and its list query picks a customer's entries by customerID.
 */
package com.kh.remoteagent.model;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;

import com.google.gson.annotations.SerializedName;
import com.kh.remoteagent.repository.myDatabase;

import java.util.Date;

@Entity(tableName = "KH_Balance")
public class KH_Balance extends SyncBaseModel implements SyncRecord {


    @ColumnInfo(name = "customerID")
    @NonNull
    @SerializedName("customerID")
    public String customerID;

    @ColumnInfo(name = "Type")
    @NonNull
    @SerializedName("Type")
    public String Type;


    @ColumnInfo(name = "RefNo")
    @NonNull
    @SerializedName("RefNo")
    public String RefNo;

    @ColumnInfo(name = "OrderID")
    @SerializedName("OrderID")
    public Integer OrderID;

    @ColumnInfo(name = "EntryDate")
    @SerializedName("EntryDate")
    public Date EntryDate;

    @ColumnInfo(name = "DueDate")
    @SerializedName("DueDate")
    public Date DueDate;

    @ColumnInfo(name = "Discount")
    @SerializedName("Discount")
    public Double Discount;

    @ColumnInfo(name = "Amount")
    @SerializedName("Amount")
    public Double Amount;

    @ColumnInfo(name = "Payment")
    @SerializedName("Payment")
    public Double Payment;

    @Override
    public int onUpdate(Context ctx) {
        return myDatabase.getDatabase(ctx).kh_balanceDao().Update(this);
    }

    @Override
    public long onInsert(Context ctx) {
        return myDatabase.getDatabase(ctx).kh_balanceDao().insert(this);
    }

    @Override
    public int onDelete(Context ctx) {
        return myDatabase.getDatabase(ctx).kh_balanceDao().Delete(this);
    }
}
