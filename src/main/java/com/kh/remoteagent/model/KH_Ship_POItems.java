/*
 * Room entity for one KH_Ship_POItems row, keyed by Id, holding PONo, an Arrival date, item
 * number, packing and quantity. The three sync hooks pass this object to the matching write method
 * of the DAO obtained from the database for the given Context.
 */
package com.kh.remoteagent.model;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.kh.remoteagent.repository.myDatabase;

import java.util.Date;

@Entity
public class KH_Ship_POItems extends SyncBaseModel implements SyncRecord {
    @PrimaryKey
    @NonNull
    public int Id;
    public int PONo;
    public Date Arrival;
    public String item_no;
    public String packing;
    public double qty;

    @Override
    public int onUpdate(Context context) {
        return myDatabase.getDatabase(context).kh_ship_poItemsDao().Update(this);
    }

    @Override
    public long onInsert(Context context){
        return myDatabase.getDatabase(context).kh_ship_poItemsDao().insert(this);
    }

    @Override
    public int onDelete(Context context){
        return myDatabase.getDatabase(context).kh_ship_poItemsDao().Delete(this);
    }
}
