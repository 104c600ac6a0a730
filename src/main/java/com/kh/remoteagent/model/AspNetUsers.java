/*
 * Room entity for one user's access and order settings, keyed by the string Id; onInsert, onUpdate
 * and onDelete pass this object to the matching AspNetUsersDao call on the Context's database and
 * return its row id or row count.
 */
package com.kh.remoteagent.model;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.kh.remoteagent.repository.myDatabase;

@SuppressWarnings("ALL")
@Entity
public class AspNetUsers extends SyncBaseModel implements SyncRecord {

    public static final int OrderControl_Salesman = 0;
    public static final int OrderControl_Customer = 1;

    @NonNull
    @PrimaryKey
    public String Id;

    /**
     * True only for CustomerAccess 0 (ACCESS_LIST), which is also the value the int field starts
     * with.
     */
    public boolean isUseAccessList() {
        return (this.CustomerAccess==ACCESS_LIST);
    }

    public static final int ACCESS_LIST = 0;
    public static final int ACCESS_ALL = 1;

    public int CustomerAccess;

    public Integer employeeID;

    public int ReportAccess=0;

    public int OrderControlMode=0;

    /**
     * This and UseAutoLastPrice are true only for OrderControlMode 0, the field's default; mode 1
     * makes both false.
     */
    public boolean CanChangePrice() {
        return this.OrderControlMode == OrderControl_Salesman;
    }

    public boolean UseAutoLastPrice() {
        return this.OrderControlMode == OrderControl_Salesman;
    }

    public AspNetUsers() {

    }

    @Override
    public int onUpdate(Context context) {
        return myDatabase.getDatabase(context).aspNetUsersDao().Update(this);
    }

    @Override
    public long onInsert(Context context) {
        return myDatabase.getDatabase(context).aspNetUsersDao().insert(this);
    }

    @Override
    public int onDelete(Context context) {
        return myDatabase.getDatabase(context).aspNetUsersDao().Delete(this);
    }


}
