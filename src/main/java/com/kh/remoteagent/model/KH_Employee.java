/*
 * Room entity for KH_Employee rows keyed by employeeID. Its sync hooks pass this object to
 * KH_EmployeeDao's Update, insert or Delete on the database for the given Context.
 */
package com.kh.remoteagent.model;

import android.content.Context;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.kh.remoteagent.repository.myDatabase;

@Entity(tableName = "KH_Employee")
public class KH_Employee extends SyncBaseModel implements SyncRecord{
   /**
    * Plain int key; Update and Delete find the row by it.
    */
   @PrimaryKey
   public int employeeID;
   public String firstName;
   public String lastName;

    @Override
    public int onUpdate(Context c) {
        myDatabase db = myDatabase.getDatabase(c);
        return db.kh_employeeDao().Update(this);
    }

    @Override
    public long onInsert(Context c) {
        myDatabase db = myDatabase.getDatabase(c);
        return db.kh_employeeDao().insert(this);
    }

    @Override
    public int onDelete(Context c) {
        myDatabase db = myDatabase.getDatabase(c);
        return db.kh_employeeDao().Delete(this);
    }
}
