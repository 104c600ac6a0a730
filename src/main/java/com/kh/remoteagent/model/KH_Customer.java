/*
 * Room entity for the KH_Customer table, one row per customerID. Its three sync hooks fetch the
 * database for the given Context and pass this object to KH_CustomerDao's Update, insert or
 * Delete, returning the DAO's result.
 */
package com.kh.remoteagent.model;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.kh.remoteagent.repository.myDatabase;

@Entity(tableName = "KH_Customer")
public class KH_Customer extends SyncBaseModel implements SyncRecord  {
    /**
     * Primary key; it must not be null, and Delete and Update find the row by it.
     */
    @PrimaryKey
    @NonNull
    public String customerID;
    public String name;
    public String name2;
    public String termID;
    public String address;
    public String address2;
    public String city;
    public String state;
    public String zip;
    public String phone; 
    public String fax;
    public String phone2;
    public Integer employeeID;
    public Double credit;
    public Double balance;
    public String ShipperID;
    public Double MaxCredit;
    public String remark;
    public Boolean active;
    public Double Latitude;
    public Double Longitude;
    /**
     * Starts at 0; KH_CustomerDao.setAccessRightToAll sets it to 1 on every row.
     */
    public int canAccess = 0;

    @Override
    public int onUpdate(Context c) {
        myDatabase db = myDatabase.getDatabase(c);
        return db.kh_customerDao().Update(this);
    }

    @Override
    public long onInsert(Context c) {
        myDatabase db = myDatabase.getDatabase(c);
        return db.kh_customerDao().insert(this);
    }

    @Override
    public int onDelete(Context c) {
        myDatabase db = myDatabase.getDatabase(c);
        return db.kh_customerDao().Delete(this);
    }
}
