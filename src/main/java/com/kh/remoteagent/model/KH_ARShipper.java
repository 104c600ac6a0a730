/*
 * Shipper record stored in the KH_ARShipper table and exchanged as JSON under the same field
 * names. The string ShipperID is the primary key and is not generated, so each record must arrive
 * with its own ID. Inserting a record whose ID already exists replaces the stored row through the
 * DAO's REPLACE strategy. The three sync hooks pass this object to the shipper DAO of the database
 * obtained from the given Context, and return its row count or row ID.
 */
package com.kh.remoteagent.model;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;
import com.kh.remoteagent.repository.myDatabase;

@Entity(tableName = "KH_ARShipper")
public class KH_ARShipper extends SyncBaseModel implements SyncRecord {


    @ColumnInfo(name = "ShipperID")
    @PrimaryKey(autoGenerate = false)
    @NonNull
    @SerializedName("ShipperID")
    public String ShipperID;

    @ColumnInfo(name = "CompanyName")
    @SerializedName("CompanyName")
    public String CompanyName;

    @ColumnInfo(name = "Adress")
    @SerializedName("Adress")
    public String Adress;

    @ColumnInfo(name = "City")
    @SerializedName("City")
    public String City;

    @ColumnInfo(name = "State")
    @SerializedName("State")
    public String State;

    @ColumnInfo(name = "ZipCode")
    @SerializedName("ZipCode")
    public String ZipCode;

    @ColumnInfo(name = "Contact")
    @SerializedName("Contact")
    public String Contact;

    @ColumnInfo(name = "Phone")
    @SerializedName("Phone")
    public String Phone;

    @ColumnInfo(name = "Fax")
    @SerializedName("Fax")
    public String Fax;

    @Override
    public int onUpdate(Context ctx) {
        return myDatabase.getDatabase(ctx).kh_ARShipperDao().Update(this);
    }

    @Override
    public long onInsert(Context ctx) {
        return myDatabase.getDatabase(ctx).kh_ARShipperDao().insert(this);
    }

    @Override
    public int onDelete(Context ctx) {
        return myDatabase.getDatabase(ctx).kh_ARShipperDao().Delete(this);
    }
}
