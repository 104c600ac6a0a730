/*
 * Sends a batch of orders to the server as one Volley GsonRequest that carries the current
 * access-token headers and expects an array of OrderSubmitResult. For a success response, a
 * separate AsyncTask is started for each result to update its local KH_SO row, and then the
 * caller's listener runs. Because those tasks only start, the caller is notified before the rows
 * are written. The request makes one attempt with a 20-second timeout, and network failures go to
 * the error listener when one is given.
 */
package com.kh.remoteagent.repository;

import android.app.Application;
import android.os.AsyncTask;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.kh.remoteagent.model.KH_SO;
import com.kh.remoteagent.model.OrderSubmitForm;
import com.kh.remoteagent.model.OrderSubmitResult;

public class OrderSubmitRepository {
    /**
     * Path appended to the server base URL taken from ServerConnection.
     */
    public static final String URL_OrderSubmit= "/api/datasync/SubmitOrders";
    /**
     * Socket timeout for the only attempt; the retry policy below is set to zero retries.
     */
    public static final int MY_SOCKET_TIMEOUT_MS = 20000;

    private volatile static OrderSubmitRepository INSTANCE;
    /**
     * Lazy, synchronized singleton; the application argument is used only on the first call.
     */
    public static synchronized OrderSubmitRepository getINSTANCE(Application application){
        if(INSTANCE ==null){ INSTANCE = new OrderSubmitRepository(application);}
        return INSTANCE;    }

    /**
     * Static, set by the constructor and used for the base URL, the token and database access.
     */
    private static Application _application;

    private OrderSubmitRepository(Application app){
        _application =app;
    }

    public void Submit(OrderSubmitForm submitOrders,Response.Listener<OrderSubmitResult[]> callback,Response.ErrorListener errCallback) {
        String orders_submit_url = ServerConnection.getINSTANCE(_application)
                .getBaseURL(URL_OrderSubmit);

        GsonRequest<OrderSubmitResult[]> gsonRequest= null;
        gsonRequest = new GsonRequest<OrderSubmitResult[]>(orders_submit_url,
                submitOrders, OrderSubmitResult[].class,
                ServerConnection.getINSTANCE(_application).getAccessToken(),
                new Response.Listener<OrderSubmitResult[]>() {
                    @Override
                    public void onResponse(OrderSubmitResult[] response) {
                        try {
                            // UpdateOrders only starts the AsyncTasks. If scheduling throws, the
                            // caller gets a VolleyError instead of the success callback.
                            UpdateOrders(response);
                            callback.onResponse(response);
                        } catch (Exception ex) {
                            errCallback.onErrorResponse(new VolleyError(ex.getMessage()));
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A null error listener is allowed here, so network errors are dropped quietly.
                if (errCallback != null)
                    errCallback.onErrorResponse(error);
            }
        }
        );
        // no retries
        gsonRequest.setRetryPolicy(new DefaultRetryPolicy(MY_SOCKET_TIMEOUT_MS,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Added to the shared Volley queue, which delivers the listeners on the main thread.
        ServerConnection.getINSTANCE(_application).addToRequestQueue(gsonRequest);
    }

    /**
     * Each result is wrapped in a one-element array and gets its own task, so one bad row does not
     * stop the others from being scheduled.
     */
    private void UpdateOrders(OrderSubmitResult[] odrresults) {
        for (int i = 0, ln = odrresults.length; i < ln; i++) {
            OrderSubmitResult[] result = {odrresults[i]};
            new UpdateSO_Submit(_application).execute(result);
        }
    }

    private class UpdateSO_Submit extends AsyncTask<OrderSubmitResult,Void,Void>{
        final Application App;
        public UpdateSO_Submit(Application application){App=application;}

        @Override
        protected Void doInBackground(OrderSubmitResult... osubres) {
            // Looks up the stored order by the so_id that the server returned.
            KH_SO orderouttable = myDatabase.getDatabase(_application).kh_soDao().getOrder(osubres[0].so_id);
            // A rejected order keeps its local fields and only records the server's error text.
            if (osubres[0].hasError) {
                orderouttable.ErrorMsg = osubres[0].ErrorMsg;
            } else {
                orderouttable.OrderID = osubres[0].OrderID;
                orderouttable.sys_so_id = osubres[0].sys_so_id;
                orderouttable.status = KH_SO.STATUS_CLOSED;
                orderouttable.Submitted = osubres[0].Submitted;
                orderouttable.SubmittedStatus = osubres[0].SubmittedStatus;
                // On success an earlier error message is replaced only when the server sends a
                // non-empty one.
                if (osubres[0].ErrorMsg != null && osubres[0].ErrorMsg.length() > 0)
                    orderouttable.ErrorMsg = osubres[0].ErrorMsg;
            }
            myDatabase.getDatabase(_application).kh_soDao().Update(orderouttable);
            return null;
        }

    }
}
