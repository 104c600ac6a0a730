/*
 * Room entity placing a customerID in group GRPid through KH_CustGrpDtl; its sync callbacks pass
 * this object to KH_CustGrpDtlDao and return the DAO's result.
 */
package com.kh.remoteagent.model;

import android.content.Context;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.kh.remoteagent.repository.myDatabase;

@Entity(tableName = "KH_CustGrpDtl")
public class KH_CustGrpDtl extends SyncBaseModel implements SyncRecord {
    /**
     * Primitive int key, so an unset id is stored as 0.
     */
    @PrimaryKey
    public int id;

    @ColumnInfo
    public String customerID;

    @ColumnInfo
    public int GRPid;


    @Override
    public int onUpdate(Context ctx) {
        return myDatabase.getDatabase(ctx).kh_custGrpDtlDao().Update(this);
    }

    @Override
    public long onInsert(Context ctx) {
        return myDatabase.getDatabase(ctx).kh_custGrpDtlDao().insert(this);
    }

    @Override
    public int onDelete(Context ctx) {
        return myDatabase.getDatabase(ctx).kh_custGrpDtlDao().Delete(this);
    }
}
