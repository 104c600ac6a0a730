/*
 * Room entity for server messages, keyed by Id, with a MessageType code and eight value columns:
 * two Double, two Integer and four String. The SyncRecord hooks pass this object to the matching
 * KHAPP_ServerMsgDao call, and getGMsg_NewAppVersion looks up the message whose type is
 * ServerGlobal_NewAppVersion through a background task.
 */
package com.kh.remoteagent.model;

import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.kh.remoteagent.repository.myDatabase;

@SuppressWarnings("ALL")
@Entity
public class KHAPP_ServerMsg extends SyncBaseModel implements SyncRecord {

    /**
     * Codes stored in MessageType, used to look a message up by its type.
     */
    public static final int ServerMSG_OrderStatus = 1000;
    public static final int ServerGlobal_NewAppVersion = 5000;

    @PrimaryKey
    public int Id;
    public int MessageType;
    public Double Val01;
    public Double Val02;
    public Integer Val03;
    public Integer Val04;
    public String Val05;
    public String Val06;
    public String Val07;
    public String Val08;

    public static KHAPP_ServerMsg getGMsg_NewAppVersion(Application application) {
        KHAPP_ServerMsg Result = null;
        // task.get() blocks the calling thread until doInBackground returns; any exception, such
        // as an interruption, leaves Result null, as does a missing row.
        try {
            GetKHAPP_ServerMsgAsync task = new GetKHAPP_ServerMsgAsync(application);
            task.execute(KHAPP_ServerMsg.ServerGlobal_NewAppVersion);
            Result = task.get();
        } catch (Exception ex) {

        }
        return Result;
    }

    @Override
    public int onUpdate(Context context) {
        return myDatabase.getDatabase(context).khapp_serverMsgDao().Update(this);
    }

    @Override
    public long onInsert(Context context) {
        return myDatabase.getDatabase(context).khapp_serverMsgDao().insert(this);
    }

    @Override
    public int onDelete(Context context) {
        return myDatabase.getDatabase(context).khapp_serverMsgDao().Delete(this);
    }

    private static class GetKHAPP_ServerMsgAsync extends AsyncTask<Integer, Void, KHAPP_ServerMsg> {

        private Application _app;

        public GetKHAPP_ServerMsgAsync(Application app) {
            this._app = app;
        }

        @Override
        protected KHAPP_ServerMsg doInBackground(final Integer... params) {
            KHAPP_ServerMsgDao dao = myDatabase.getDatabase(_app).khapp_serverMsgDao();
            return dao.getServerMsg(params[0]);
        }
    }
}
