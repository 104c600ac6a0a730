/*
 * Image record stored in KH_Images as an img_id, a type code and nullable bytes. Each sync hook
 * passes this object to the images DAO from myDatabase.getDatabase(context) and returns that DAO's
 * row ID or row count.
 */
package com.kh.remoteagent.model;

import android.content.Context;

import com.kh.remoteagent.repository.myDatabase;

public class KH_Images extends SyncBaseModel implements SyncRecord {
    public int img_id;

    public int img_type;

    public byte[] img;

    @Override
    public int onUpdate(Context context)
    {
        return myDatabase.getDatabase(context).kh_imagesDao().Update(this);
    }

    @Override
    public long onInsert(Context context)
    {
        return myDatabase.getDatabase(context).kh_imagesDao().insert(this);
    }

    @Override
    public int onDelete(Context context)
    {
        return myDatabase.getDatabase(context).kh_imagesDao().Delete(this);
    }

}
