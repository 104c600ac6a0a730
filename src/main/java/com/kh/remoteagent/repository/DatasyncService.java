/*
 * Downloads one sync data file to a temporary file in the app's files directory, hands that file
 * to DatasyncRepository.SynchronizeDatabase, and reports every stage through broadcasts with the
 * action "DatasyncSTATUS". Each intent carries optional request headers and a JSON DatasyncParams
 * that names the file URL and its expected length. The handler checks the network first and parses
 * the parameters. It then downloads over OkHttp, limited to TLS 1.2 when the saved state asks for
 * SSL, and streams the saved file into the repository. Any exception ends the run with a
 * STATUS_ERROR broadcast, and the temporary file is always closed and deleted afterwards.
 */
package com.kh.remoteagent.repository;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.kh.remoteagent.R;
import com.kh.remoteagent.helper.JobProgressCallback;
import com.kh.remoteagent.helper.KHelper;
import com.kh.remoteagent.model.DatasyncParams;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.CipherSuite;
import okhttp3.ConnectionSpec;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.TlsVersion;

public class DatasyncService extends IntentService {
    private static final String TAG = "DatasyncService";
    /**
     * Extra key for a serializable HashMap of HTTP headers, usually the access-token map; when it
     * is absent the request is sent with no extra headers.
     */
    public static final String P_HEADERS = "P_HEADERS";
    /**
     * Extra key for the JSON text of a DatasyncParams, which Gson parses in onHandleIntent.
     */
    public static final String P_DSyncParam = "P_DSyncParam";

    /**
     * Values put in fld_Status: STATUS_START carries the expected total in fld_Count,
     * STATUS_RUNNING carries the bytes or items done so far, and STATUS_DONE and STATUS_ERROR
     * carry -1.
     */
    public static final int STATUS_START = 0;
    public static final int STATUS_RUNNING = 1;
    public static final int STATUS_DONE = 2;
    public static final int STATUS_ERROR = -1;
    /**
     * Extra keys read by receivers of the "DatasyncSTATUS" broadcast.
     */
    public static final String fld_Status = "fStatus";
    public static final String fld_Count = "f_Cnt";
    public static final String fld_MSG = "f_Msg";

    public DatasyncService(String name) {
        super(name);
    }
    /**
     * IntentService needs a public no-argument constructor so the system can create the service;
     * the worker thread is named after TAG.
     */
    public DatasyncService() {
        super(TAG);
    }

    /**
     * Runs on the IntentService worker thread and handles one intent at a time, so the blocking
     * download and database work do not stall the UI.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        FileInputStream inputStream = null;
        File tempDbFile = null;
        DatasyncParams dparam = null;
        try {
            // Throwing sends the localized no-connection text to the catch below, which broadcasts
            // it as STATUS_ERROR.
            if (!isNetworkAvailableAndConnected())
                throw new Exception(getApplicationContext().getResources().getString(R.string.err_no_connection));

            final HashMap<String, String> headers =
                    (HashMap<String, String>) intent.getSerializableExtra(P_HEADERS);
            String jParam = intent.getStringExtra(P_DSyncParam);
            // If the extra is missing, fromJson returns null, the next line throws, and the catch
            // reports an error.
            dparam = new Gson().fromJson(jParam, DatasyncParams.class);
            // A zero length or an empty url means there is nothing to fetch, so the job is closed
            // at once and DONE is sent with count -1.
            if (dparam.filelenght == 0 || TextUtils.isEmpty(dparam.url)) {//nothing to download
                DatasyncRepository.getINSTANCE(getApplication()).FinishSyncJob(dparam);
                SendStatus(STATUS_DONE, -1, "");
                return;
            }

            // The fixed name means every run reuses the same path, so a leftover from an earlier
            // run is removed before the new file is created.
            tempDbFile = new File(getApplicationContext().getFilesDir(), "dsyncTemp.json");
            //delete previous temp db
            if (tempDbFile.exists())
                tempDbFile.delete();
            tempDbFile.createNewFile();

            // Appends dparam.url to the base URL of the current DSync_State.
            String filedownloadurl = ServerConnection.getINSTANCE(getApplicationContext()).getBaseURL(dparam.url);
            URL url = new URL(filedownloadurl);
            OkHttpClient client = null;
            // The read timeout limits each wait for data, not the whole transfer, so a slow but
            // steady download of a large file is allowed.
            OkHttpClient.Builder bld = new OkHttpClient.Builder()
                    .connectTimeout(2, TimeUnit.MINUTES)
                    .readTimeout(30, TimeUnit.MINUTES);

            // With SSL on, the builder is replaced by one limited to TLS 1.2 and the listed
            // suites; its timeouts are repeated and must be kept equal to those above.
            if (ServerConnection.getINSTANCE(getApplicationContext()).isSSL()) {
                ConnectionSpec spec = new ConnectionSpec.Builder(ConnectionSpec.COMPATIBLE_TLS)
                        .tlsVersions(TlsVersion.TLS_1_2)
                        .cipherSuites(CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256,
                                CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256,
                                CipherSuite.TLS_DHE_RSA_WITH_AES_128_GCM_SHA256,
                                CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_256_CBC_SHA,
                                CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_CBC_SHA,
                                CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA,
                                CipherSuite.TLS_ECDHE_RSA_WITH_AES_256_CBC_SHA,
                                CipherSuite.TLS_DHE_RSA_WITH_AES_128_CBC_SHA,
                                CipherSuite.TLS_DHE_DSS_WITH_AES_128_CBC_SHA,
                                CipherSuite.TLS_DHE_RSA_WITH_AES_256_CBC_SHA
                                )
                        .build();
                bld = new OkHttpClient.Builder()
                        .connectTimeout(2, TimeUnit.MINUTES)
                        .readTimeout(30, TimeUnit.MINUTES)
                        .connectionSpecs(Collections.singletonList(spec));
            }
            client = bld.build();

            Request request = null;
            if (headers != null) {
                Headers headerBuild = Headers.of(headers);
                request = new Request.Builder().url(url).headers(headerBuild).build();
            }
            else
                request = new Request.Builder().url(url).build();
            Response response = client.newCall(request).execute();
            // A non-2xx response is closed to free its connection before throwing; the catch turns
            // it into STATUS_ERROR.
            if (!response.isSuccessful()) {
                response.close();
                throw new IOException("Unexpected code " + response);
            }

            // The progress total comes from the declared dparam.filelenght rather than from the
            // response headers.
            final long filesize = dparam.filelenght;
            int counter = 0;
            SendStatus(STATUS_START, filesize, getApplicationContext().getResources().getString(R.string.Status_DownloadUpdate));

            FileOutputStream fileOutputStream = new FileOutputStream(tempDbFile);
            InputStream responseStream = response.body().byteStream();
            BufferedInputStream bufferedInputStream = new BufferedInputStream(responseStream);
            byte datab[] = new byte[1024 * 64];
            int bytecounter = 0;
            int cnt = 0;
            while ((bytecounter = bufferedInputStream.read(datab)) != -1) {
                fileOutputStream.write(datab, 0, bytecounter);
                counter += bytecounter;
                cnt++;
                // Only every seventh read sends a RUNNING broadcast, which keeps the broadcast
                // rate down; counter holds the total bytes written so far, and each read adds at
                // most 64 KiB.
                if(cnt % 7 == 0) {
                    SendStatus(STATUS_RUNNING, counter, getApplicationContext().getResources().getString(R.string.Status_DownloadUpdate));
                    cnt = 0;
                }
            }
            // The output is closed before the file is reopened for reading, so every written byte
            // is on disk when synchronization reads it.
            fileOutputStream.close();
            responseStream.close();
            // Kept in the outer variable so the finally block closes it whether or not
            // synchronization succeeds.
            inputStream = new FileInputStream(tempDbFile);

            // The repository reads the whole file. Its progress callbacks are passed on as
            // broadcasts, and onStepStart reports the file size as the total rather than
            // jobLenght.
            DatasyncRepository.getINSTANCE(getApplication())
                    .SynchronizeDatabase(inputStream, dparam, new JobProgressCallback() {
                @Override
                public void onStepStart(int jobLenght, String msg) {
                    SendStatus(STATUS_START, filesize, msg);
                }
                @Override
                public void onRunning(int jobProcessed, String msg) {
                    SendStatus(STATUS_RUNNING, jobProcessed, msg);
                }
            });
            // Reached only when synchronization returns without throwing.
            SendStatus(STATUS_DONE, -1, "");
        } catch (Exception ex) {
            // KHelper.GetExceptionMessage builds the text, with the localized internal-error
            // string as a fallback.
            SendStatus(STATUS_ERROR, -1, KHelper.GetExceptionMessage(ex, "",
                    getApplicationContext().getResources().getString(R.string.err_internal_program_error)));
        } finally {
            // Cleanup runs on success, failure and early return. A failure here is only printed,
            // so it cannot hide the status already sent.
            try {
                if (inputStream != null) inputStream.close();
                if (tempDbFile != null) tempDbFile.delete();
            } catch (Exception exx) {
                exx.printStackTrace();
            }
        }
    }

    /**
     * Sends a broadcast that receivers match by its action string; filecount is put as a long, so
     * receivers must read fld_Count with getLongExtra.
     */
    private void SendStatus(int status, long filecount, String status_msg) {
        Intent intent = new Intent();
        intent.setAction("DatasyncSTATUS");
        intent.putExtra(fld_Status, status);
        intent.putExtra(fld_Count, filecount);
        intent.putExtra(fld_MSG, status_msg);
        sendBroadcast(intent);
    }

    /**
     * Delegates to ServerConnection, which checks the active network through ConnectivityManager.
     */
    private boolean isNetworkAvailableAndConnected() {
        return ServerConnection.getINSTANCE(getApplicationContext()).isNetworkAvailableAndConnected();
    }


}
