/*
 * Room entity linking a UserId to a customerID in KH_CustAccess; its sync callbacks forward this
 * object to KH_CustAccessDao's update, insert and delete and return their results.
 */
package com.kh.remoteagent.model;

import android.content.Context;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.kh.remoteagent.repository.myDatabase;

@Entity(tableName = "KH_CustAccess")
public class KH_CustAccess extends SyncBaseModel implements SyncRecord {
    /**
     * Boxed Integer, so the key can be null, and the DAO then binds it as SQL NULL.
     */
    @PrimaryKey
    public Integer id;
    @ColumnInfo
    public String UserId;
    @ColumnInfo
    public String customerID;
    @Override
    public int onUpdate(Context ctx) {
        return myDatabase.getDatabase(ctx).kh_custAccessDao().Update(this);
    }

    @Override
    public long onInsert(Context ctx) {
        return myDatabase.getDatabase(ctx).kh_custAccessDao().insert(this);
    }

    @Override
    public int onDelete(Context ctx) {
        return myDatabase.getDatabase(ctx).kh_custAccessDao().Delete(this);
    }
}
