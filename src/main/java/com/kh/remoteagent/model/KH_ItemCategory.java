/*
 * Room entity for an item category keyed by an integer categoryID. Each of its three sync
 * callbacks gets the shared database for the given context, hands this object to the category DAO,
 * and returns that DAO's row count or row ID.
 */
package com.kh.remoteagent.model;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.kh.remoteagent.repository.myDatabase;

@Entity
public class KH_ItemCategory extends SyncBaseModel implements SyncRecord {
    @NonNull
    @PrimaryKey
    public int categoryID;
    public String name;

    @Override
    public int onUpdate(Context context) {
        return myDatabase.getDatabase(context).kh_itemCategoryDao().Update(this);
    }

    @Override
    public long onInsert(Context context) {
        return myDatabase.getDatabase(context).kh_itemCategoryDao().insert(this);
    }

    @Override
    public int onDelete(Context context) {
        return myDatabase.getDatabase(context).kh_itemCategoryDao().Delete(this);
    }

}
