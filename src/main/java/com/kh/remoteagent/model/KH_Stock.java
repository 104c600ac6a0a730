/*
 * Room entity holding one stock row per item number, with nullable quantity fields and accessors
 * that turn negative or missing values into 0.0. The sync hooks onInsert, onUpdate and onDelete
 * each get the database from the given context and pass this object to the matching KH_StockDao
 * call. They return that call's row id or affected-row count.
 */
package com.kh.remoteagent.model;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.kh.remoteagent.repository.myDatabase;

@Entity
public class KH_Stock  extends SyncBaseModel implements SyncRecord  {

    @PrimaryKey
    @NonNull
    public String item_no;
    Double onhand;
    Double allocated;
    Double onhold;
    Double onship;
    Double arrival;

    /**
     * Uses the raw fields, not the clamped getters, so 10.0 on hand and 4.0 allocated gives 6.0,
     * and -2.0 on hand with 1.0 allocated gives -3.0.
     */
    public Double Available(){
        return onhand - allocated;
    }
    public Double getOnhand(){
        // A negative stored quantity reads as 0.0, so -3.0 becomes 0.0 while 5.0 stays 5.0.
        if(onhand < 0){
            return 0.0;
        }else {
            return onhand;
        }
    }
    public Double getNewArrived(){
        // A NULL arrival column arrives here as null and reads as 0.0.
        if(arrival == null){
            return 0.0;
        }else{
            return arrival.doubleValue();
        }
    }

    public Double getOnship(){
        if(onship < 0){
            return 0.0;
        }else {
            return onship;
        }
    }
    @Override
    public int onUpdate(Context ctx) {
        myDatabase database = myDatabase.getDatabase(ctx);
        return database.kh_stockDao().Update(this);
    }

    @Override
    public long onInsert(Context ctx) {
        myDatabase database = myDatabase.getDatabase(ctx);
        return database.kh_stockDao().insert(this);
    }

    @Override
    public int onDelete(Context ctx) {
        myDatabase database = myDatabase.getDatabase(ctx);
        return database.kh_stockDao().Delete(this);
    }
}
