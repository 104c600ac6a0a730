/*
 * Room entity for keyed settings rows, each holding up to four typed values. Like the other sync
 * records it has insert, update and delete hooks, and each one routes to KH_SystemSetDao. Static
 * lookups fetch one setting by SettingId on a background AsyncTask and block the caller on
 * task.get() until the row, or null, comes back.
 */
package com.kh.remoteagent.model;

import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.kh.remoteagent.repository.myDatabase;

import java.util.Date;

@Entity
public class KH_SystemSet extends SyncBaseModel implements SyncRecord {
    /**
     * The SettingId that getArrivalDaysCount passes to getKH_SystemSet.
     */
    public static final int Arrival_In_Days = 100;
    @PrimaryKey
    public  int SettingId;
    public  String Value01;
    public  Integer Value02;
    public  Double Value03;
    public  Date Value04;



    @Override
    public int onUpdate(Context ctx) {
        myDatabase database = myDatabase.getDatabase(ctx);
        return database.kh_systemSetDao().Update(this);
    }

    @Override
    public long onInsert(Context ctx) {
        myDatabase database = myDatabase.getDatabase(ctx);
        return database.kh_systemSetDao().insert(this);
    }

    @Override
    public int onDelete(Context ctx) {
        myDatabase database = myDatabase.getDatabase(ctx);
        return database.kh_systemSetDao().Delete(this);
    }

    public static KH_SystemSet getArrivalDaysCount(Application application) {

        return getKH_SystemSet(application,Arrival_In_Days);
    }



    public static KH_SystemSet getKH_SystemSet(Application application,int Set_Id ){

        try {
            GETKH_SystemSetAsync task = new GETKH_SystemSetAsync(application);
            task.execute(Set_Id);
            return task.get();
        }catch (Exception ex){
            return null;
        }

    }



    public static class GETKH_SystemSetAsync extends AsyncTask<Integer,Void,KH_SystemSet> {
        private Application _app;
        public GETKH_SystemSetAsync(Application application) {
            this._app = application;
        }

        @Override
        protected KH_SystemSet doInBackground(Integer... id) {
            return myDatabase.getDatabase(_app).kh_systemSetDao()
                    .getKH_SystemSet(id[0]);
        }
    }
}
