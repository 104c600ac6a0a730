/*
 * Room entity for the KH_Company table, holding one company's names, address and contact fields.
 * Its sync callbacks each pass this object to the matching KH_CompanyDao method and return that
 * method's result, so the DAO's key and conflict rules apply.
 */
package com.kh.remoteagent.model;

import android.content.Context;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.kh.remoteagent.repository.myDatabase;

@Entity(tableName = "KH_Company")
public class KH_Company extends SyncBaseModel implements SyncRecord {
    @PrimaryKey
    public int Id;
    public String name;
    public String name_eng;
    @ColumnInfo
    public String address;
    @ColumnInfo
    public String city;
    @ColumnInfo
    public String state;
    @ColumnInfo
    public String zip;
    @ColumnInfo
    public String country;
    @ColumnInfo
    public String phone;
    @ColumnInfo
    public String phone2;
    @ColumnInfo
    public String fax;
    @ColumnInfo
    public String email;

    @Override
    public int onUpdate(Context ctx) {
        return myDatabase.getDatabase(ctx).kh_companyDao().Update(this);
    }

    @Override
    public long onInsert(Context ctx) {
        return myDatabase.getDatabase(ctx).kh_companyDao().insert(this);
    }

    @Override
    public int onDelete(Context ctx) {
        return myDatabase.getDatabase(ctx).kh_companyDao().Delete(this);
    }
}
