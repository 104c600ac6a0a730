/*
 * Room entity for KH_Discount rows keyed by the int Id. Its sync hooks pass this object to
 * KH_DiscountDao's Update, insert or Delete on the database for the given Context.
 */
package com.kh.remoteagent.model;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.kh.remoteagent.repository.myDatabase;

import java.util.Date;

@Entity(tableName = "KH_Discount")
public class KH_Discount extends SyncBaseModel implements SyncRecord{
  @PrimaryKey
  @NonNull
  public int Id;
  public String item_no;
  public String type;
  public Double QTY;
  public Double discountQTY;
  /**
   * KH_DiscountDao_Impl stores this as a Long through Converters, and stores NULL whenever the
   * converter returns null.
   */
  public Date startDate;
  public Date endDate;

    @Override
    public int onUpdate(Context c) {
        myDatabase db = myDatabase.getDatabase(c);
        return db.kh_DiscountDao().Update(this);
    }

    @Override
    public long onInsert(Context c) {
        myDatabase db = myDatabase.getDatabase(c);
        return db.kh_DiscountDao().insert(this);
    }

    @Override
    public int onDelete(Context c) {
        myDatabase db = myDatabase.getDatabase(c);
        return db.kh_DiscountDao().Delete(this);
    }
}
