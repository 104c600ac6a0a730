/*
 * Room entity for a term row keyed by a non-null TermID, with a name and an optional day count.
 * Its sync hooks each get the database from the context and pass this object to KH_TermDao,
 * returning the row id or affected-row count.
 */
package com.kh.remoteagent.model;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.kh.remoteagent.repository.myDatabase;

@Entity
public class KH_Term extends SyncBaseModel implements SyncRecord {
    @PrimaryKey
    @NonNull
    public String TermID;
    public String TermName;
    public Integer Days;

    @Override
    public int onUpdate(Context ctx) {
        myDatabase database = myDatabase.getDatabase(ctx);
        return database.kh_termDao().Update(this);
    }

    @Override
    public long onInsert(Context ctx) {
        myDatabase database = myDatabase.getDatabase(ctx);
        return database.kh_termDao().insert(this);
    }

    @Override
    public int onDelete(Context ctx) {
        myDatabase database = myDatabase.getDatabase(ctx);
        return database.kh_termDao().Delete(this);
    }
}
