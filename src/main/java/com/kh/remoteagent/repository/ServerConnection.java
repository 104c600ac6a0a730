/*
 * Shared server access for the app: a singleton that holds a static Context, one Volley request
 * queue and the bearer-token header map. The base URL and the SSL flag are read from the current
 * DSync_State on every call, so saved changes take effect at once. Login posts a form-encoded
 * password grant to "/Token", reads access_token from the JSON reply and stores it as request
 * headers. Register and other GsonRequests send those headers, so Login must succeed first, and
 * LogOff clears them. It also reports whether an active network is connected.
 */
package com.kh.remoteagent.repository;

import android.content.Context;
import android.net.ConnectivityManager;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.kh.remoteagent.model.DSync_State;
import com.kh.remoteagent.model.RegisterForm;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ServerConnection {
    public static final String URL_REGISTER= "/api/Datasync/register";
    public static final String URL_LOGIN= "/Token";
    /**
     * Returned by the login request's getBodyContentType so that its parameters are sent as a form
     * body rather than JSON.
     */
    public static String LOGIN_BodyContentType= "application/x-www-form-urlencoded; charset=UTF-8;";

    /**
     * Static, set only by the first getINSTANCE call; contexts passed in later are ignored.
     */
    private static Context ctx;

    private static volatile ServerConnection INSTANCE;
    public static synchronized ServerConnection getINSTANCE(Context context){
        if(INSTANCE ==null){ INSTANCE = new ServerConnection(context);}
        return INSTANCE;    }

    private RequestQueue requestQueue;
    /**
     * The queue is created lazily on the application context, so it does not keep an Activity
     * alive.
     */
    public RequestQueue getRequestQueue(){
        if(requestQueue ==null){
            requestQueue = Volley.newRequestQueue(ctx.getApplicationContext());
        }
        return  requestQueue;
    }

    /**
     * Null until a Login succeeds and again after LogOff; GsonRequests receive this map as their
     * headers.
     */
    private Map<String,String> AccessToken =null;
    private void setAccessToken(Map<String, String> mp) { AccessToken =mp;}
    public Map<String, String> getAccessToken() { return AccessToken; }

    public String getBaseURL(){
        DSync_State currDSync =DatasyncRepository.getCurrentDSync_State(ctx);
        return currDSync.getBaseURL();
    }
    /**
     * Plain concatenation with no slash handling, so with a base "X" and the path "/Token" the
     * result is "X/Token"; path constants therefore start with "/".
     */
    public String getBaseURL(String FURL){ return getBaseURL() + FURL; }

    public boolean isSSL(){
        DSync_State currDSync =DatasyncRepository.getCurrentDSync_State(ctx);
        return currDSync.useSSL;
    }
    private ServerConnection(Context context){
        ctx=context;
        requestQueue = getRequestQueue();
    }

    public <T> void addToRequestQueue(Request<T> req) {getRequestQueue().add(req); }

    /**
     * Sends the headers current at call time and returns the queued request, so the caller can
     * cancel it.
     */
    public Request Register(RegisterForm registerForm,
                            final Response.Listener<RegisterForm> retCallback,
                            final Response.ErrorListener errorListener){
        GsonRequest devregister =  new GsonRequest<RegisterForm>(
                getBaseURL(URL_REGISTER),registerForm,RegisterForm.class,getAccessToken(),
                new Response.Listener<RegisterForm>() {
                    @Override
                    public void onResponse(RegisterForm response) {
                        retCallback.onResponse(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        errorListener.onErrorResponse(error); // call prev error listener
                    }
                });
        // Queued directly on the shared queue; Volley invokes the listeners on the main thread.
        return getRequestQueue().add(devregister);
    }

    public void Login(String usr,String pwd,
             final Response.Listener callback,
             final Response.ErrorListener errCallback) {
             StringRequest loginrequst = new StringRequest(Request.Method.POST, getBaseURL(URL_LOGIN),
                     new Response.Listener<String>() {
                         @Override
                         public void onResponse(String response) {
                             try {
                                 JSONObject jObject = new JSONObject(response);
                                 // A reply without access_token throws JSONException, which is
                                 // passed to the error listener.
                                 String token = jObject.getString("access_token");
                                 setAccessToken(token);
                                 // The success listener gets null and no token text; later
                                 // requests read the token from getAccessToken.
                                 if (callback != null) callback.onResponse(null);
                             }
                            catch (JSONException jex) {
                                 if (errCallback != null) errCallback.onErrorResponse(new VolleyError(jex));
                            }
                         }
                     },
                         new Response.ErrorListener() {
                             @Override
                             public void onErrorResponse(VolleyError error) {
                                 if (errCallback != null) errCallback.onErrorResponse(error);
                             }
                         }) {
                         @Override
                         protected Map<String, String> getParams() throws AuthFailureError {
                             return newParams(usr,pwd);
                         }

                         @Override
                         public String getBodyContentType() {
                             return LOGIN_BodyContentType;
                         }
             };
             addToRequestQueue(loginrequst);
    }

    /**
     * Turns the raw token into the JSON Accept, JSON Content-Type and "Bearer <token>" headers
     * that later requests send.
     */
    private void setAccessToken(String token){
        Map<String, String> mp = new HashMap<String, String>();
        mp.put("Accept", "application/json");
        mp.put("Content-Type", "application/json");
        mp.put("Authorization", "Bearer " +token);
        setAccessToken(mp);
    }
    /**
     * Fields of a password grant: grant_type, username and password.
     */
    private Map<String, String> newParams(String usr,String pwd){
        Map<String, String> credentials = new HashMap<String, String>();
        credentials.put("grant_type", "password");
        credentials.put("username", usr);
        credentials.put("password", pwd);
        return  credentials;
    }
    public void LogOff(){
        AccessToken =null;
    }

    /**
     * Returns false when there is no active network, or when the active one is not yet connected.
     */
    public boolean isNetworkAvailableAndConnected() {
        ConnectivityManager cm =  (ConnectivityManager)ctx.getSystemService(ctx.CONNECTIVITY_SERVICE);
        boolean isNetworkAvailable = cm.getActiveNetworkInfo() != null;
        boolean isNetworkConnected = isNetworkAvailable && cm.getActiveNetworkInfo().isConnected();
        return isNetworkConnected;
    }


}
