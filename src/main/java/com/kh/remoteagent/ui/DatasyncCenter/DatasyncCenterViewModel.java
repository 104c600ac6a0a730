/*
 * Drives the data sync screen. It runs three server jobs: fetching server messages, submitting
 * ready orders, and a full data sync. It publishes their progress, busy flag, job status, last
 * sync time and messages through LiveData for the UI to observe. Each job reads the saved sync
 * state and login info, decrypts the user password with the given access key and then the device
 * register key with that password, logs in, and calls a repository. A full sync hands its
 * parameters to DatasyncService, whose broadcasts come back through DatasyncStatusReceiver.
 * setJobStatus keeps the busy flag in step with the job status, and each job returns early while
 * the flag is set.
 */
package com.kh.remoteagent.ui.DatasyncCenter;

import android.app.ActivityManager;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.kh.remoteagent.R;
import com.kh.remoteagent.helper.CryptoAES;
import com.kh.remoteagent.helper.JobCallback;
import com.kh.remoteagent.helper.KHelper;
import com.kh.remoteagent.helper.PrefManager;
import com.kh.remoteagent.model.DSync_State;
import com.kh.remoteagent.model.DatasyncParams;
import com.kh.remoteagent.model.KHAPP_ServerMsg;
import com.kh.remoteagent.model.KH_SO;
import com.kh.remoteagent.model.Order;
import com.kh.remoteagent.model.OrderSubmitForm;
import com.kh.remoteagent.model.OrderSubmitResult;
import com.kh.remoteagent.model.ServerMsgForm;
import com.kh.remoteagent.repository.DatasyncRepository;
import com.kh.remoteagent.repository.DatasyncService;
import com.kh.remoteagent.repository.OrderSubmitRepository;
import com.kh.remoteagent.repository.ServerConnection;
import com.kh.remoteagent.repository.myDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DatasyncCenterViewModel extends AndroidViewModel {
    private static final String TAG = "DatasyncCenterViewModel";
    /**
     * Action of the status broadcasts; the receiver is registered for this action only.
     */
    public static final String FILTER_ACTION_KEY = "DatasyncSTATUS";

    /**
     * True while an order submit or data sync runs; changed only by setJobStatus after the
     * constructor sets it.
     */
    private final MutableLiveData<Boolean> m_IsBusy;
    /**
     * Last sync time formatted for display, or "Never"; refreshed from the stored sync state.
     */
    private final MutableLiveData<String> m_LastSync;
    private final MutableLiveData<String> m_DisplayMessage;
    /**
     * Holds one SyncProgressStatusMessage that the setSyncProcessMessage overloads and
     * EndDownloadUpdateData mutate in place and re-post, so observers keep getting the same
     * instance until setSyncProgressStatusMessage replaces it.
     */
    private final MutableLiveData<SyncProgressStatusMessage> m_SyncProgressStatusMessage;
    /**
     * Current JobStatus code; setJobStatus compares against it, so it must hold a value before any
     * job starts.
     */
    private final MutableLiveData<Integer> mJobStatus = new MutableLiveData<>();
    private Application _application;


    /**
     * Progress snapshot for the UI: ProgressMax is the total, Progress the current count, Message
     * the status text and isWorking whether a job is shown as running.
     */
    public class SyncProgressStatusMessage {
        public int ProgressMax;
        public int Progress;
        public String Message;
        public boolean isWorking;

        public SyncProgressStatusMessage(int progressMax, int progress, String message, boolean is_Working) {
            this.ProgressMax = progressMax;
            this.Progress = progress;
            this.Message = message;
            this.isWorking = is_Working;
        }
    }

    /**
     * Codes posted to mJobStatus; the 1xx codes belong to the data sync and the 2xx codes to the
     * order submit.
     */
    public static class JobStatus {
        public static final int Init = 0;
        public static final int Dsync_Started = 101;
        public static final int Dsync_Ended = 150;
        public static final int Dsync_Working = 102;
        public static final int OrderSubmit_Started = 201;
        public static final int OrderSubmit_Ended = 250;
        public static final int Error = 999;
    }

    public DatasyncCenterViewModel(@NonNull Application application) {
        super(application);
        _application = application;
        m_IsBusy = new MutableLiveData<>();
        // The start checks unbox m_IsBusy.getValue(), so it must never be null.
        m_IsBusy.setValue(false);
        m_LastSync = new MutableLiveData<>();
        m_SyncProgressStatusMessage = new MutableLiveData<>();
        // Starts idle at 0 of 100; the setSyncProcessMessage overloads read this object, so it
        // must exist before any of them runs.
        m_SyncProgressStatusMessage.setValue(new SyncProgressStatusMessage(100, 0, "", false));
        m_DisplayMessage = new MutableLiveData<>();
        // Field initialisers run before the constructor body, so DatasyncStatusReceiver already
        // exists here; RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out.
        ContextCompat.registerReceiver(getApplication().getApplicationContext()
                , DatasyncStatusReceiver
                , new IntentFilter(FILTER_ACTION_KEY)
                , ContextCompat.RECEIVER_NOT_EXPORTED);
        // Set directly instead of through setJobStatus, which unboxes the current value and would
        // fail on the initial null.
        mJobStatus.setValue(JobStatus.Init);
        // Fills m_LastSync from the stored sync state before the UI first observes it.
        RefreshLiveData();
    }

// ------------------- Live Data -------------------------------

    public LiveData<Boolean> getIsBusy() {
        return m_IsBusy;
    }

    public LiveData<String> getLastSync() {
        return m_LastSync;
    }

    public LiveData<SyncProgressStatusMessage> getSyncProgressStatusMessage() {
        return m_SyncProgressStatusMessage;
    }

    public LiveData<String> getDisplayMessage() {
        return m_DisplayMessage;
    }

    public LiveData<Integer> getJobStatus() {
        return mJobStatus;
    }

    public void setSyncProgressStatusMessage(SyncProgressStatusMessage obj) {
        // Replaces the held object, so later in-place updates act on the one passed here.
        m_SyncProgressStatusMessage.setValue(obj);
    }

    public void setSyncProcessMessage(int setMax, int setProgress, String msg, boolean isWorking) {
        // Updates all four fields of the held object and re-posts it; like every setValue call it
        // must run on the main thread.
        SyncProgressStatusMessage v = m_SyncProgressStatusMessage.getValue();
        v.ProgressMax = setMax;
        v.Progress = setProgress;
        v.Message = msg;
        v.isWorking = isWorking;
        m_SyncProgressStatusMessage.setValue(v);
    }

    public void setSyncProcessMessage(int setProgress, String msg) {
        // Leaves ProgressMax and isWorking as they are; the status receiver uses this for running
        // updates.
        SyncProgressStatusMessage v = m_SyncProgressStatusMessage.getValue();
        v.Progress = setProgress;
        v.Message = msg;
        m_SyncProgressStatusMessage.setValue(v);
    }

    private void RefreshLiveData() {
        DSync_State state = DatasyncRepository.getCurrentDSync_State(_application);
        // Shows "Never" when the stored state has no lastSync.
        if (state.lastSync != null) {
            String myDate = KHelper.DateToString_YMD_HM(state.lastSync);
            m_LastSync.setValue(myDate);
        } else {
            m_LastSync.setValue("Never");
        }
    }
// ===================================================================

    //region Defination of Callback

    private void StartDatasynchronization(String AccessKey, final JobCallback<DatasyncParams> jobCallback) {
        // While busy this returns without calling the callback. Otherwise it decrypts the device
        // register key with the given key, which is the decrypted user password from
        // Begin_Datasync. It then logs in and asks DatasyncRepository for the sync parameters.
        // Failures set JobStatus.Error and go to jobCallback.onError.
        if (m_IsBusy.getValue()) {
            return;
        }
        // Set before the asynchronous login so a second call finds the view model busy and returns
        // at the check above.
        setJobStatus(JobStatus.Dsync_Started);
        CryptoAES crypto = new CryptoAES();
        final DSync_State state = DatasyncRepository.getCurrentDSync_State(_application);
        final DatasyncParams sendObj = new DatasyncParams();

        try {
            sendObj.anchor = state.anchor;
            sendObj.deviceRegisterKey = crypto.decrypt(AccessKey, state.deviceRegisterKey);
        } catch (Exception e) {
            // The Begin_Datasync callback's whenSyncError already sets Error, so the setJobStatus
            // after it returns early on the equal code.
            jobCallback.onError(new Exception("Data error, synchronization terminated"),"Please logoff try again later.");
            setJobStatus(JobStatus.Error);
            return;
        }
        ServerConnection serverConnection = ServerConnection.getINSTANCE(_application);
        // The sync request starts only from the login listener, so a login error skips it.
        serverConnection.Login(state.userlogin
                , AccessKey
                , new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        DatasyncRepository dataRepository = DatasyncRepository.getINSTANCE(_application);
                        dataRepository.doDatasynchonize(sendObj
                                , new Response.Listener<DatasyncParams>() {
                                    @Override
                                    public void onResponse(DatasyncParams response) {
                                        // Success leaves the status at Dsync_Started with busy
                                        // true; the service's DONE or ERROR broadcast ends the job
                                        // later.
                                        jobCallback.onResponse(response);
                                    }
                                }
                                , new Response.ErrorListener() {
                                    @Override
                                    public void onErrorResponse(VolleyError error) {
                                        setJobStatus(JobStatus.Error);
                                        jobCallback.onError(error
                                                , KHelper.VolleyErrorMsg(error, _application));
                                    }
                                }

                        );
                    }
                }
                , new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        setJobStatus(JobStatus.Error);
                        jobCallback.onError(error
                                , KHelper.VolleyErrorMsg(error, _application));
                    }
                });
    }

    /**
     * Applies fetched server messages to the local database on a background thread; it touches no
     * LiveData, since setValue must run on the main thread.
     */
    private class ProcessServerMsg extends AsyncTask<KHAPP_ServerMsg[], Void, Void> {
        final Application App;

        public ProcessServerMsg(Application app) {
            this.App = app;
        }

        @Override
        protected Void doInBackground(KHAPP_ServerMsg[]... khapp_serverMsgs) {
            // Only the first varargs element is read; execute is called with one array.
            if (khapp_serverMsgs[0].length == 0) {
                return null;
            }
            DSync_State state = myDatabase.getDatabase(App).dSync_stateDao().getDatasyncState();
            // Starts from the stored pointer, which may be null; in that case 0 is saved below.
            Integer LastServerMsgId = state.LastServerMsgID;
            for (KHAPP_ServerMsg i : khapp_serverMsgs[0]) {
                // Only types below 5000 move the pointer, and the last such message in array order
                // wins, not the highest id: ids 7 (type 100) then 8 (type 6000) leave 7.
                if (i.MessageType < 5000) {
                    LastServerMsgId = i.Id;
                }
                // Val03 names the local order; Val04 becomes its OrderID and Val01 its
                // SubmittedStatus.
                if (i.MessageType == KHAPP_ServerMsg.ServerMSG_OrderStatus) {
                    KH_SO order = myDatabase.getDatabase(App).kh_soDao().getOrder(i.Val03);
                    // An order this device does not hold, as one sent from the user's other
                    // device, is passed over.
                    if (order == null) continue;
                    order.OrderID = i.Val04;
                    order.SubmittedStatus = i.Val01.intValue();
                    myDatabase.getDatabase(App).kh_soDao().Update(order);
                } else if (i.MessageType == KHAPP_ServerMsg.ServerGlobal_NewAppVersion) {
                    // New-app-version messages are stored in their own table; other types are not
                    // saved but may still move the pointer.
                    myDatabase.getDatabase(App).khapp_serverMsgDao().insert(i);
                }
            }
            state.LastServerMsgID = LastServerMsgId != null ? LastServerMsgId : 0;
            // Written once after the loop, so an exception partway leaves the stored pointer as it
            // was, though orders updated before it stay updated.
            myDatabase.getDatabase(App).dSync_stateDao().Update(state);
            return null;
        }
    }
//endregion

    //region Local Functions

    public void EndDownloadUpdateData() {
        // Ends the visible progress: refreshes the last sync time, then clears isWorking while
        // keeping the other progress fields.
        RefreshLiveData();
        SyncProgressStatusMessage s = m_SyncProgressStatusMessage.getValue();
        s.isWorking = false;
        m_SyncProgressStatusMessage.setValue(s);
    }

    private void StartIntentService(DatasyncParams dsyncParams) {
        // Hands the sync to DatasyncService. The login's access-token headers and the params as
        // JSON travel as intent extras, and progress returns through DatasyncStatusReceiver
        // broadcasts.
        android.util.Log.d(TAG, "StartIntentService: =========>> StartIntentService");
        Intent ItReceiveService = new Intent(_application, DatasyncService.class);
        ServerConnection serverConn = ServerConnection.getINSTANCE(_application);
        // HashMap is Serializable, which putExtra needs; a different Map type would throw
        // ClassCastException, which the Begin_Datasync callback turns into an error message.
        HashMap<String, String> header = (HashMap<String, String>) serverConn.getAccessToken();
        Gson gSon = new Gson();
        String postDsyncParams = gSon.toJson(dsyncParams);
        ItReceiveService.putExtra("P_HEADERS", header);
        ItReceiveService.putExtra("P_DSyncParam", postDsyncParams);
        _application.startService(ItReceiveService);
    }

    //endregion
    //region External Methods
    // After calling this method, use LiveData to view status.
    public void Begin_GetServerMsg(String AccessKey) {
        // Progress shows as working before the checks; the error returns below clear it again
        // through whenSyncError.
        this.setSyncProcessMessage(100, 0, "........", true);
        //region Check required values
        PrefManager prefManager = new PrefManager(getApplication());
        String encrypt_EUserPass = prefManager.getLOGIN_INFO();
        CryptoAES crypt = new CryptoAES();
        // getLOGIN_INFO is dereferenced here, so it must return a non-null string.
        if ((TextUtils.isEmpty(AccessKey) || encrypt_EUserPass.isEmpty())) {
            whenSyncError("Please logoff and login again");
            return;
        }
        // Fetching messages never sets the job status or busy flag; it only stands aside for a
        // running submit or sync.
        if (m_IsBusy.getValue()) {
            return;
        }
        //endregion
        DSync_State state = DatasyncRepository.getCurrentDSync_State(_application);
        final ServerMsgForm servMsgForm = new ServerMsgForm();
        String userPass = "";
        try {
            servMsgForm.version = 5;
            // The last processed message id, or 0 when none is stored, goes with the request.
            servMsgForm.LastProcServerMsg =
                    state.LastServerMsgID != null ? state.LastServerMsgID : 0;
            // Two-step decryption: the access key opens the stored user password, and that
            // password opens the device register key.
            userPass = crypt.decrypt(AccessKey, encrypt_EUserPass);
            servMsgForm.deviceRegisterKey = crypt.decrypt(userPass
                    , state.deviceRegisterKey);
        } catch (Exception e) {
            // Either decryption failing ends the fetch before any network call.
            whenSyncError(KHelper.GetExceptionMessage(e
                    , getApplication().getString(R.string.err_internal_program_error)
                    , "Error!"));
            return;
        }
        try {
            ServerConnection.getINSTANCE(_application)
                    .Login(state.userlogin
                            , userPass
                            , new Response.Listener() {
                                @Override
                                public void onResponse(Object response) {
                                    DatasyncRepository dbRepos = DatasyncRepository.getINSTANCE(_application);
                                    // OnReceiveServerMsg ends the progress and starts
                                    // ProcessServerMsg for a non-empty reply.
                                    dbRepos.doGetServerMsg(servMsgForm
                                            , OnReceiveServerMsg
                                            , new Response.ErrorListener() {
                                                @Override
                                                public void onErrorResponse(VolleyError error) {
                                                    whenSyncError(KHelper.VolleyErrorMsg(error, _application));
                                                }
                                            });
                                }
                            }
                            , new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    whenSyncError(KHelper.VolleyErrorMsg(error, _application));
                                }
                            });
        } catch (Exception e) {
            // Catches only what is thrown while starting the requests; later failures arrive
            // through the error listeners.
            whenSyncError(e);
        }
    }

    /**
     * Starts a full data sync: checks the stored login, decrypts the user password and passes it
     * to StartDatasynchronization, whose success starts DatasyncService. The busy check lives in
     * StartDatasynchronization, so a call while busy returns there without calling back.
     */
    public void Begin_Datasync(String AccessKey) {
        this.setSyncProcessMessage(100, 0
                , _application.getResources().getText(R.string.Status_Start_Sync).toString()
                , true);
        //region Check required values
        PrefManager prefManager = new PrefManager(getApplication());
        String encrypt_EUserPass = prefManager.getLOGIN_INFO();
        CryptoAES crypt = new CryptoAES();
        if ((TextUtils.isEmpty(AccessKey) || encrypt_EUserPass.isEmpty())) {
            whenSyncError("Please logoff and login again");
            return;
        }
        //endregion

        //region Decrypt user password
        String userPass = "";
        try {
            userPass = crypt.decrypt(AccessKey, encrypt_EUserPass);
        } catch (Exception e) {
            whenSyncError(e);
            return;
        }
        //endregion
        try {
            StartDatasynchronization(userPass, new JobCallback<DatasyncParams>() {
                        @Override
                        public void onResponse(DatasyncParams response) {
                            try {
                                // This runs inside the Volley success callback, so its failures
                                // are caught here rather than by the outer try.
                                StartIntentService(response);
                            } catch (Exception e) {
                                DisplayError(KHelper.GetExceptionMessage(e
                                        , ""
                                        , getApplication().getString(R.string.err_internal_program_error)));
                            }
                        }

                        @Override
                        public void onError(Exception ex, String msg) {
                            DisplayError(KHelper.GetExceptionMessage(ex
                                    , getApplication().getString(R.string.err_internal_program_error)
                                    , msg));
                        }

                        private void DisplayError(String msg) {
                            whenSyncError(msg);
                        }
                    });
        } catch (Exception e) {
            whenSyncError(e);
        }
    }

    /**
     * Sends the orders ready to submit. It loads them, decrypts the credentials, logs in and posts
     * them through OrderSubmitRepository; OnFinishedSubmit then ends the job with
     * OrderSubmit_Ended.
     */
    public void Begin_SubmitOrder(String AccessKey) {
        this.setSyncProcessMessage(100, 0, _application.getResources().getText(R.string.Status_SendOrders).toString(), true);
        //region Check required values
        PrefManager prefManager = new PrefManager(getApplication());
        String encrypt_EUserPass = prefManager.getLOGIN_INFO();
        CryptoAES crypt = new CryptoAES();
        if ((TextUtils.isEmpty(AccessKey) || encrypt_EUserPass.isEmpty())) {
            whenSyncError("Please logoff and login again");
            return;
        }
        if (m_IsBusy.getValue()) {
            return;
        }
        // Busy is set before the orders load, so a second call during the load or the network
        // round trip returns at the check above.
        setJobStatus(JobStatus.OrderSubmit_Started);
        //endregion
        final DSync_State state = DatasyncRepository.getCurrentDSync_State(_application);
        OrderSubmitForm orderForm = new OrderSubmitForm();
        String userPass = "";
        try {
            // Blocks the caller while the orders load; an interrupt surfaces as
            // IllegalStateException and is caught below.
            Fill_SubmitForm(orderForm);
            // An empty list ends the job as finished, not as an error, and still posts
            // OrderSubmit_Ended.
            if (orderForm.Orders.size() == 0) {
                EndDownloadUpdateData();
                setJobStatus(JobStatus.OrderSubmit_Ended);
                this.whenDisplayMessage("No orders to send.");
                return;
            }
            // Credentials are decrypted only once there is something to send.
            userPass = crypt.decrypt(AccessKey, encrypt_EUserPass);
            orderForm.deviceRegisterKey = crypt.decrypt(userPass
                    , state.deviceRegisterKey);
        } catch (Exception e) {
            whenSyncError(KHelper.GetExceptionMessage(e
                    , getApplication().getString(R.string.err_internal_program_error)
                    , "Error!"));
            return;
        }
        try {
            ServerConnection.getINSTANCE(_application)
                    .Login(state.userlogin
                            , userPass
                            , new Response.Listener() {
                                @Override
                                public void onResponse(Object response) {
                                    OrderSubmitRepository ordSubmitRepos = OrderSubmitRepository.getINSTANCE(_application);
                                    ordSubmitRepos.Submit(orderForm
                                            , OnFinishedSubmit
                                            , new Response.ErrorListener() {
                                                @Override
                                                public void onErrorResponse(VolleyError error) {
                                                    whenSyncError(KHelper.VolleyErrorMsg(error, _application));
                                                }
                                            });
                                }
                            }
                            , new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    whenSyncError(KHelper.VolleyErrorMsg(error, _application));
                                }
                            });
        } catch (Exception e) {
            whenSyncError(e);
        }
    }

    // Loads the orders ready to send on a worker thread and waits up to 60 seconds for it
    private void Fill_SubmitForm(final OrderSubmitForm orderSubmitForm) {
        Thread myThread;
        try {
            myThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    List<Order> orders = new ArrayList<Order>();
                    List<KH_SO> OrdSale = myDatabase.getDatabase(_application).kh_soDao().getReadySendOrders();
                    orderSubmitForm.Orders = orders;
                    OrdSale.forEach((ord) -> {
                        Order odr = new Order(ord);
                        // Each Order carries its line items, looked up by so_id with one query per
                        // order.
                        odr.kh_so_items = myDatabase.getDatabase(_application)
                                .kh_so_itemDao().getSO_ItemsBy(ord.so_id);
                        orders.add(odr);
                    });
                }
            });
            myThread.start();
            myThread.join(60000);
        } catch (InterruptedException e) {
            // Wrapped as unchecked so the method needs no throws clause; Begin_SubmitOrder's catch
            // turns it into a sync error.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Only ends the job and its progress; the per-order results are not read here. The progress
     * ends first, because OrderSubmit_Ended can start a data sync that shows its own.
     */
    private Response.Listener<OrderSubmitResult[]> OnFinishedSubmit = new Response.Listener<OrderSubmitResult[]>() {
        @Override
        public void onResponse(OrderSubmitResult[] response) {
            EndDownloadUpdateData();
            setJobStatus(JobStatus.OrderSubmit_Ended);
        }
    };

    private Response.Listener<KHAPP_ServerMsg[]> OnReceiveServerMsg = new Response.Listener<KHAPP_ServerMsg[]>() {
        @Override
        public void onResponse(KHAPP_ServerMsg[] response) {
            // The fetch's progress ends here, unless a job started since shows its own.
            if (!m_IsBusy.getValue()) {
                EndDownloadUpdateData();
            }
            // A null or empty reply starts no background work and changes no job status.
            if (response != null && response.length > 0) {
                ProcessServerMsg processServerMsg = new ProcessServerMsg(_application);
                processServerMsg.execute(response);
            }
        }
    };

    private void whenSyncError(Exception ex) {
        // Turns the exception into text through KHelper and reports it like any other sync error.
        String defaultErrMsg = getApplication().getString(R.string.err_internal_program_error);
        whenSyncError(KHelper.GetExceptionMessage(ex, "", defaultErrMsg));
    }

    private void whenSyncError(String msg) {
        // Every failed job ends here: the message gets an "Error: " prefix, JobStatus.Error clears
        // busy, and the progress is ended.
        this.m_DisplayMessage.setValue("Error: " + msg);
        setJobStatus(JobStatus.Error);
        EndDownloadUpdateData();
        Log.d(TAG, String.format("When Error: msg:%s", msg));
    }

    public void whenDisplayMessage(String msg) {
        this.m_DisplayMessage.setValue(msg);
    }

    public void ClearErrorAndDisplayMsg() {
        // Null clears the message, so observers must accept null.
        this.m_DisplayMessage.setValue(null);
    }

    //region Get information of status when processing data

    // fStatus: 0 = started, 1 = running, -1 = error, 2 = finished
    public BroadcastReceiver DatasyncStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing fStatus reads as -1.
            int fStatus = intent.getIntExtra("fStatus", -1);
            // f_Cnt is sent as a long and narrowed to int; on START it is the progress maximum, on
            // RUNNING the current progress.
            int f_Cnt = (int) intent.getLongExtra("f_Cnt", -1);
            String f_Msg = intent.getStringExtra("f_Msg");
            if (fStatus == DatasyncService.STATUS_START) {
                setSyncProcessMessage(f_Cnt, 0, f_Msg, true);
            } else if (fStatus == DatasyncService.STATUS_RUNNING) {
                setSyncProcessMessage(f_Cnt, f_Msg);
            } else if (fStatus == DatasyncService.STATUS_ERROR) {
                whenSyncError(f_Msg);
            } else if (fStatus == DatasyncService.STATUS_DONE) {
                whenDisplayMessage(getApplication().getResources().getText(R.string.msg_done).toString());
                // Dsync_Ended clears busy, so a new job can start once the service reports done.
                setJobStatus(JobStatus.Dsync_Ended);
                EndDownloadUpdateData();
            }
        }
    };
    /**
     * Moves the job status and the busy flag together. An unchanged code is ignored, started codes
     * set busy, and ended codes and Error clear it. Any other code, such as Dsync_Working, leaves
     * busy as it is. Busy is posted before the status, so status observers read the new busy
     * value.
     */
    private void setJobStatus(int sttCode){
        // A repeated code, as Error from both a callback and whenSyncError, posts nothing the
        // second time.
        if(sttCode== mJobStatus.getValue()){
            return;
        }
        if(sttCode== JobStatus.Dsync_Ended || sttCode== JobStatus.OrderSubmit_Ended){
            m_IsBusy.setValue(false);
        }else if(sttCode==JobStatus.Error) {
            m_IsBusy.setValue(false);
        }else if(sttCode== JobStatus.Dsync_Started ||sttCode== JobStatus.OrderSubmit_Started ){
            m_IsBusy.setValue(true);
        }
        mJobStatus.setValue(sttCode);
    }

    public boolean isDsyncServiceRunning() {
        ActivityManager manager = (ActivityManager) getApplication()
                .getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            // Matches by DatasyncService's full class name, so this string must follow any rename
            // or move of that class.
            if ("com.kh.remoteagent.repository.DatasyncService"
                    .equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    //endregion


    @Override
    protected void onCleared() {
        super.onCleared();
        // The receiver is registered on the application context, which outlives this view model,
        // so it is unregistered here to stop broadcasts reaching a cleared instance.
        getApplication().getApplicationContext().unregisterReceiver(DatasyncStatusReceiver);
    }
    //endregion
}
