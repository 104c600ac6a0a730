/*
 * Room entity for one on-ship line identified by BLNo, ContainerNo and item_no together, so one
 * item_no can have a row for each BLNo and ContainerNo pair. Its sync callbacks forward update,
 * insert and delete to the on-ship DAO.
 */
package com.kh.remoteagent.model;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Entity;

import com.kh.remoteagent.repository.myDatabase;

import java.util.Date;

@Entity(primaryKeys = {"BLNo","ContainerNo","item_no"})
public class KH_OnShip  extends SyncBaseModel implements SyncRecord {
    @NonNull
    public String BLNo;
    @NonNull
    public String ContainerNo;
    @NonNull
    public String item_no;
    public Date delivery;
    public Double qty;
    public boolean isOpen;

    @Override
    public int onUpdate(Context context) {
        return myDatabase.getDatabase(context).kh_onShipDao().Update(this);
    }

    @Override
    public long onInsert(Context context) {
        return myDatabase.getDatabase(context).kh_onShipDao().insert(this);
    }

    @Override
    public int onDelete(Context context) {
        return myDatabase.getDatabase(context).kh_onShipDao().Delete(this);
    }
}
