/*
 * Fetches data-sync and server-message payloads over Volley, and writes a streamed JSON sync
 * result into the local Room database. SynchronizeDatabase walks a top-level object whose keys
 * name entity types, and maps each key with DatasyncPackage.getClassByName. It hands each element
 * of a known array to SaveChanges, which dispatches on the change operation to the SyncRecord
 * callbacks. After the stream is read, customer access rights are recomputed, and then the
 * server's anchor and the current time are saved in the DSync_State row. DSync_State is cached in
 * a static field, and database work runs on AsyncTasks whose get() blocks the caller until they
 * finish.
 */
package com.kh.remoteagent.repository;

import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.kh.remoteagent.R;
import com.kh.remoteagent.helper.JobProgressCallback;
import com.kh.remoteagent.helper.KHelper;
import com.kh.remoteagent.model.AspNetUsers;
import com.kh.remoteagent.model.DSync_State;
import com.kh.remoteagent.model.DatasyncParams;
import com.kh.remoteagent.model.KHAPP_ServerMsg;
import com.kh.remoteagent.model.ServerMsgForm;
import com.kh.remoteagent.model.SyncBaseModel;
import com.kh.remoteagent.model.SyncRecord;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.Date;

public class DatasyncRepository {
    private static final String TAG = "DatasyncRepository";
    /**
     * Relative paths; ServerConnection.getBaseURL turns them into full request URLs.
     */
    final public static String URL_DataSync = "/api/datasync/sync";
    final public static String URL_ServerMsg = "/api/datasync/ServerMsg";
    /**
     * volatile together with the synchronized getter makes every thread see the single instance
     * once it is created.
     */
    private static volatile DatasyncRepository INSTANCE;
    /**
     * Static and set only by the constructor; both the instance methods and the static state
     * helpers use it as their Context.
     */
    private static Application _application;
    /**
     * Cached sync state; null means the next getCurrentDSync_State call reloads it from the
     * database.
     */
    private static DSync_State currentDSync_State;
    /**
     * Holds the parameters from the last successful doDatasynchonize response.
     */
    private DatasyncParams datasyncParamsReturned;
    private Response.Listener<String> progressListener = null;
    /**
     * Default SocketTimeout for all queue (Unit: ms)
     */
    public final static int MY_SOCKET_TIMEOUT_MS = 20000;
    private DatasyncRepository(Application application) {
        _application = application;
    }


    //Thread Safe Singleton
    public static synchronized DatasyncRepository getINSTANCE(Application application) {
        // Only the application from the first call is kept; arguments to later calls are ignored.
        if (INSTANCE == null) {
            INSTANCE = new DatasyncRepository(application);
        }
        return INSTANCE;
    }

    // region #SynchronizeDatabase: Save Result to Database
    public void SynchronizeDatabase(InputStream inputStream, DatasyncParams ServerdsyncParams, JobProgressCallback progressUpdate) throws Exception {
        // The stream is read token by token, so each row is deserialized and saved on its own and
        // the full payload is never held in memory.
        JsonReader reader = new JsonReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
        Gson gsonDotNet = GsonForDotNet.Create();
        String Msg_UpdatingData = KHelper.getStringResource(R.string.Status_UpdatingData, _application);

        try {
            Object _TempclassData;
            // The bytes available at the start become the progress total; later progress is this
            // total minus what is still available.
            int numberOfBytes = inputStream.available();

            int TotalBytesRead = 0;

            JsonToken jsonToken;

            // A stream with nothing available returns before any progress is reported, and no
            // post-sync job or anchor save takes place. This also keeps the percentage division
            // below from dividing by zero.
            if (numberOfBytes == 0) return;
            progressUpdate.onStepStart(numberOfBytes, Msg_UpdatingData + " 0%");

            // The first pass steps into the top-level object. Each pass handles one "EntityName":
            // [ ... ] member, and the loop ends when the object has no more members.
            while (reader.hasNext()) {
                // Check if is Next is a OBJECT
                if (reader.peek() == JsonToken.BEGIN_OBJECT) {
                    reader.beginObject();
                }

                //Check if the current position is a [EntityName]
                Type mClass = null;
                // Unknown names give a null type, which chooses the skipping branch below.
                if (reader.peek() == JsonToken.NAME) {
                    String className = reader.nextName();
                    mClass = DatasyncPackage.getClassByName(className);
                }

                // Check if the object is a list
                if (reader.peek() == JsonToken.BEGIN_ARRAY) {
                    reader.beginArray();
                }

                /*
                 * if can't find a entity class then go skip to END_ARRAY
                 * */
                if (mClass == null) {
                    // Consumes the unknown array's contents up to its END_ARRAY. It steps into and
                    // out of element objects, and skipValue drops names and values, including
                    // nested arrays whole.
                    jsonToken = reader.peek();
                    //Loop until END_ARRAY
                    while (jsonToken != JsonToken.END_ARRAY && jsonToken != JsonToken.END_DOCUMENT) {
                        if (jsonToken == JsonToken.BEGIN_OBJECT) {
                            reader.beginObject();
                        } else if (jsonToken == JsonToken.END_OBJECT) {
                            reader.endObject();
                        } else {
                            reader.skipValue();
                        }
                        jsonToken = reader.peek();
                    }

                    // Example: with 2000 bytes at the start and 500 still available, 1500 * 100.0
                    // / 2000 gives " 75%".
                    progressUpdate.onRunning(numberOfBytes - inputStream.available(), Msg_UpdatingData + String.format(" %d%%", Math.round(((numberOfBytes - inputStream.available()) * 100.0) / numberOfBytes)));
                } else {
                    // Reported once per known entity before its rows are read.
                    TotalBytesRead = numberOfBytes - inputStream.available();
                    progressUpdate.onRunning(TotalBytesRead, Msg_UpdatingData + String.format(" %d%%", Math.round(((numberOfBytes - inputStream.available()) * 100.0) / numberOfBytes)));


                    int TotalRows = 0;
                    /*
                     * while not reach to END_ARRAY of each EntityName
                     */
                    while (reader.hasNext()) {
                        // Each call reads exactly one array element into a new instance of the
                        // mapped class.
                        _TempclassData = gsonDotNet.fromJson(reader, mClass);
                        SaveChanges(_TempclassData);

                        //Update stream then report datasync progress
                        TotalRows++;
                        // Progress is reported every 250 rows; resetting the counter makes the
                        // next report fall after another 250.
                        if (TotalRows % 250 == 0) {
                            TotalBytesRead = numberOfBytes - inputStream.available();
                            progressUpdate.onRunning(TotalBytesRead, Msg_UpdatingData + String.format(" %d%%", Math.round(((numberOfBytes - inputStream.available()) * 100.0) / numberOfBytes)));
                            TotalRows = 0;
                        }
                    }


                }

                // Closes the entity's array in both branches so that the next loop pass starts at
                // the next name.
                reader.endArray();

            }

            reader.close();

            //Post sync job
            PostSyncJob(_application);

            //Finish Sync command
            FinishSyncJob(ServerdsyncParams);

        } catch (IOException ex) {
            Log.e("","",ex);
            ex.printStackTrace();
            throw ex;
        } catch (Exception e) {
            Log.e("","",e);
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * get() blocks until the background task ends; a false result from the task becomes an
     * exception here.
     */
    public void PostSyncJob(Context context) throws Exception {
        Update_CustomersAccessRight_Task update_customersAccessRight_task = new Update_CustomersAccessRight_Task(context);
        update_customersAccessRight_task.execute();

        if (!update_customersAccessRight_task.get()) {
            throw new Exception("PostSyncJob > Update customer access right after sync");
        }

    }

    /**
     * Clearing the cache first makes getCurrentDSync_State load a fresh row to modify. A save
     * failure is only printed, so SynchronizeDatabase still returns normally.
     */
    public void FinishSyncJob(DatasyncParams ServerdsyncParams) {
        currentDSync_State = null;
        DSync_State dSync_state = getCurrentDSync_State(_application);
        dSync_state.anchor = ServerdsyncParams.anchor;
        dSync_state.lastSync = new Date();

        try {
            saveToCurrentDSync_State(_application, dSync_state);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Objects that do not implement SyncRecord are ignored. A SyncRecord must also extend
     * SyncBaseModel for the cast to succeed.
     */
    private void SaveChanges(Object dataClass) throws IOException {
        int rowIDUpdate = 0;
        if (dataClass instanceof SyncRecord) {

            String OperationName = ((SyncBaseModel) dataClass).SYS_CHANGE_OPERATION;
            // Codes are compared case-insensitively, so "i" and "I" both insert; codes other than
            // I, U and D do nothing.
            if (OperationName.compareToIgnoreCase("I") == 0) {
                ((SyncRecord) dataClass).onInsert(_application);

            } else if (OperationName.compareToIgnoreCase("U") == 0) {
                // Upsert: for example, a "U" row that does not exist locally updates 0 rows and is
                // then inserted.
                rowIDUpdate = ((SyncRecord) dataClass).onUpdate(_application);
                //If no changes then insert
                if (rowIDUpdate == 0) {
                    ((SyncRecord) dataClass).onInsert(_application);
                }
            } else if (OperationName.compareToIgnoreCase("D") == 0) {
                ((SyncRecord) dataClass).onDelete(_application);
            }
        }
    }
    // endregion


    public void doGetServerMsg(final ServerMsgForm serverMsgForm,
                                       final Response.Listener<KHAPP_ServerMsg[]> callback,
                                       final Response.ErrorListener errCallback) {
        // Builds a POST-style GsonRequest from the form, the expected array type and the current
        // access token; the request runs asynchronously once it is queued.
        String url = ServerConnection.getINSTANCE(_application).getBaseURL(URL_ServerMsg);

        GsonRequest<KHAPP_ServerMsg[]> getrequest = new GsonRequest<>(
                url,
                serverMsgForm,
                KHAPP_ServerMsg[].class,
                ServerConnection.getINSTANCE(_application).getAccessToken(),
                //successful response
                new Response.Listener<KHAPP_ServerMsg[]>() {
                    @Override
                    public void onResponse(KHAPP_ServerMsg[] newserverMsg) {
                        // callback is called with no null check, so it must be supplied; only
                        // errCallback may be null.
                        callback.onResponse(newserverMsg);
                    }
                },
                //error response
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Errors are always logged and are forwarded only when an error listener
                        // was given.
                        Log.e("","",error);
                        if (errCallback != null)
                            errCallback.onErrorResponse(error);
                    }
                }

        );


        // 20000 ms initial timeout, with Volley's default retry count and backoff multiplier.
        getrequest.setRetryPolicy(
                new DefaultRetryPolicy(
                        MY_SOCKET_TIMEOUT_MS,
                        DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Add the request to the RequestQueue.
        ServerConnection.getINSTANCE(_application).addToRequestQueue(getrequest);
    }

    /**
     * Same request pattern as doGetServerMsg, but the response is the server's DatasyncParams.
     */
    public void doDatasynchonize(final DatasyncParams datasyncParams,
                                 final Response.Listener<DatasyncParams> callback,
                                 final Response.ErrorListener errCallback)
    {
        String url = ServerConnection.getINSTANCE(_application).getBaseURL(URL_DataSync);

        GsonRequest<DatasyncParams> getrequest = new GsonRequest<>(
                url,
                datasyncParams,
                DatasyncParams.class,
                ServerConnection.getINSTANCE(_application).getAccessToken(),
                //successful response
                new Response.Listener<DatasyncParams>() {
                    @Override
                    public void onResponse(DatasyncParams newdatasyncParams) {
                        // Stored before the callback runs, so the field already holds this
                        // response when the callback reads the instance.
                        datasyncParamsReturned = newdatasyncParams;

                            callback.onResponse(newdatasyncParams);

                    }
                },
                //error response
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e("","",error);
                        if (errCallback != null)
                            errCallback.onErrorResponse(error);
                    }
                }

        );

        // Set SocketTime of request to 20s
        getrequest.setRetryPolicy(
                new DefaultRetryPolicy(
                        MY_SOCKET_TIMEOUT_MS,
                        DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Add the request to the RequestQueue.
        ServerConnection.getINSTANCE(_application).addToRequestQueue(getrequest);
    }

    /**
     * Lazy load; a null result is not cached, so the next call tries the database again.
     */
    public static DSync_State getCurrentDSync_State(Context context) {
        if (currentDSync_State == null) {
            currentDSync_State = getDSync_StateAsync(context);
        }
        return currentDSync_State;
    }

    /**
     * The cache is replaced only after the save succeeds. On failure it is reloaded from the
     * database so it matches what is stored, and the exception is rethrown.
     */
    public static void saveToCurrentDSync_State(Context context, DSync_State dSync_state) throws Exception {
        try {
            saveDSync_StateAsync(context, dSync_state);
            currentDSync_State = dSync_state;
        }
        catch (Exception e) {
            currentDSync_State = getDSync_StateAsync(context);
            throw e;
        }
    }


    /**
     * Blocks until the read finishes; any failure, including interruption, returns null instead of
     * throwing.
     */
    public static DSync_State getDSync_StateAsync(Context context) {
        try {
            getDSync_StateTask task = new getDSync_StateTask();
            task.execute(context);
            return task.get();
        } catch (Exception e) {
            return null;
        }
    }



    /**
     * get() waits for the write and rethrows a failure inside doInBackground as an
     * ExecutionException.
     */
    private static void saveDSync_StateAsync(Context context, DSync_State dSync_state) throws Exception {
        saveDSync_StateTask saveDSync_stateTask = new saveDSync_StateTask(context);
        saveDSync_stateTask.execute(dSync_state);
        saveDSync_stateTask.get();
    }

    private static class getDSync_StateTask extends AsyncTask<Context, Void, DSync_State> {
        @Override
        protected DSync_State doInBackground(Context... context) {
            myDatabase db = myDatabase.getDatabase(context[0]);

            // Runs on the AsyncTask background thread and returns the stored sync state row.
            return db.dSync_stateDao().getDatasyncState();
        }
    }

    private static class saveDSync_StateTask extends AsyncTask<DSync_State, Void, Void> {
        final myDatabase db;
        saveDSync_StateTask(Context context) {
            db = myDatabase.getDatabase(context);
        }

        @Override
        protected Void doInBackground(DSync_State... dSync_state) {
            // Upsert: update first, and insert only when no existing row was changed.
            if (db.dSync_stateDao().Update(dSync_state[0]) == 0) {
                db.dSync_stateDao().Insert(dSync_state[0]);
            }
            return null;

        }
    }

    private static class Update_CustomersAccessRight_Task extends AsyncTask<Void, Void, Boolean> {
        final myDatabase db;

        Update_CustomersAccessRight_Task(Context context) {
            db = myDatabase.getDatabase(context);
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            try {
                //Update customers' access right
                AspNetUsers aspNetUsers = db.aspNetUsersDao().getAspNetUsers();
                // ACCESS_ALL grants every customer; otherwise access is updated and then removed
                // through kh_custAccessDao, in that order.
                if (aspNetUsers.CustomerAccess == AspNetUsers.ACCESS_ALL) {
                    db.kh_customerDao().setAccessRightToAll();
                }
                else {
                    db.kh_custAccessDao().UpdateAccessRight();
                    db.kh_custAccessDao().RemoveAccessRight();
                }
            } catch (Exception e) {
                // Any failure gives false, which makes PostSyncJob throw.
                e.printStackTrace();
                return false;
            }
            return true;
        }
    }
}
