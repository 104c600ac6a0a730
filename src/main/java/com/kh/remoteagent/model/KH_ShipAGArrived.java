/*
 * Room entity for one arrived shipment line, keyed by Id. It records the entry date, AG number and
 * line, item, packing, PO reference and quantity. Its SyncRecord callbacks save it through the
 * arrivals DAO from myDatabase. Room cannot store the Date field directly, so the database needs a
 * Date type converter.
 */
package com.kh.remoteagent.model;

import android.content.Context;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.kh.remoteagent.repository.myDatabase;

import java.util.Date;

@Entity
public class KH_ShipAGArrived extends SyncBaseModel  implements SyncRecord  {
    @PrimaryKey
    public int Id;
    public Date EntryDate;
    public int AGNo;
    public int AlineNo;
    public String item_no;
    public String packing;
    public String PORefNo;
    public double qty;

    @Override
    public int onUpdate(Context ctx){ return myDatabase.getDatabase(ctx).kh_shipAGArrivedDao().Update(this); }
    @Override
    public long onInsert(Context ctx){ return myDatabase.getDatabase(ctx).kh_shipAGArrivedDao().insert(this); }
    @Override
    public int onDelete(Context ctx){ return myDatabase.getDatabase(ctx).kh_shipAGArrivedDao().Delete(this); }
}
