/*
 * Room entity for a product keyed by its text item_no, with names, packing and unit data, prices,
 * barcode, active flag and category. Its sync callbacks route update, insert and delete to the
 * products DAO.
 */
package com.kh.remoteagent.model;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.kh.remoteagent.repository.myDatabase;

@Entity()
public class KH_Products extends SyncBaseModel implements SyncRecord {
    @PrimaryKey
    @NonNull
    public String item_no;
    public String name;
    public String name_eng;
    /**
     * Stored in column categoryid; queries that write CategoryID still reach it because SQLite
     * column names are case-insensitive.
     */
    @ColumnInfo(name = "categoryid")
    public int categoryID;
    public String packing;
    public String trademark;
    public Double price;
    public Double price_limit;
    public String barcode;
    public Boolean active;
    public Double packFactor;
    public String SubUnit;
    public String saleUnit;
    public String SubPacking;

    @Override
    public int onUpdate(Context context) {
        return myDatabase.getDatabase(context).kh_productsDao().Update(this);
    }

    @Override
    public long onInsert(Context context) {
        return myDatabase.getDatabase(context).kh_productsDao().insert(this);
    }

    @Override
    public int onDelete(Context context) {
        return myDatabase.getDatabase(context).kh_productsDao().Delete(this);
    }
}
