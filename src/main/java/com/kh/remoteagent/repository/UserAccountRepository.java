/*
 * Handles the user account on the device: server registration, an offline password check, and
 * detection of a first run, all through the stored DSync_State. Register chains two calls: a
 * server Login that sets the bearer headers, then a device registration that sends a RegisterForm
 * with build details. When the registration succeeds, it saves the user name, the encrypted device
 * key and a salted password hash into the state. Failures in either step are passed to the
 * JobCallback's onError. LoginLocal later checks the password against that stored hash without any
 * network call.
 */
package com.kh.remoteagent.repository;

import android.app.Application;
import android.os.Build;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.kh.remoteagent.R;
import com.kh.remoteagent.helper.CryptoAES;
import com.kh.remoteagent.helper.JobCallback;
import com.kh.remoteagent.helper.KHelper;
import com.kh.remoteagent.helper.Password;
import com.kh.remoteagent.model.DSync_State;
import com.kh.remoteagent.model.RegisterForm;

import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

public class UserAccountRepository {
    final Application _application;
    public UserAccountRepository(Application app){
        _application =app;
    }
    /**
     * Fetches the state again on each call instead of caching it, so it reflects the latest save.
     */
    private DSync_State getDSync_State(){ return DatasyncRepository.getCurrentDSync_State(_application); }

    public void Register(final String usr, final String pwd, final JobCallback<RegisterForm> jobcallback) {
        ServerConnection.getINSTANCE(_application).Login(usr, pwd,
                new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        // Runs only after Login has stored the token, so the registration request
                        // carries the Authorization header.
                        ServerConnection.getINSTANCE(_application).Register(
                            newRegisterForm(),
                            new Response.Listener<RegisterForm>() {
                                @Override
                                public void onResponse(RegisterForm response) {
                                    try {
                                        DSync_State currDSync = getDSync_State();
                                        CryptoAES aes = new CryptoAES();
                                        currDSync.userlogin = usr;
                                        // Stores what CryptoAES.encrypt returns for the password
                                        // and the key that the server returned, not the key
                                        // itself.
                                        currDSync.deviceRegisterKey = aes.encrypt(pwd, response.deviceRegisterKey);
                                        // The salted hash is what LoginLocal checks later, so
                                        // local login works only after a successful Register.
                                        currDSync.passwordhash = Password.getSaltedHash(pwd);
                                        DatasyncRepository.saveToCurrentDSync_State(_application, currDSync);
                                        jobcallback.onResponse(response);
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                        jobcallback.onError(ex,
                                                KHelper.GetExceptionMessage(ex,
                                                        String.format("Login>%s",
                                                        _application.getResources().getString(R.string.err_internal_program_error)),
                                                        ""));
                                    }
                                }
                            },
                             new Response.ErrorListener() {
                                 @Override
                                 public void onErrorResponse(VolleyError error) {
                                     jobcallback.onError(error, KHelper.VolleyErrorMsg(error,_application));
                                 }
                             });
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        jobcallback.onError(error, KHelper.VolleyErrorMsg(error,_application));
                    }
                });
    }

    /**
     * A missing hash, or one shorter than 10 characters, counts as never registered and returns
     * false; hashing algorithm errors are rethrown wrapped in a plain Exception.
     */
    public boolean LoginLocal(String pwd) throws Exception {
        DSync_State currDSync = getDSync_State();
        if(currDSync.passwordhash!=null && currDSync.passwordhash.length()>=10)
        try {
            return Password.check(pwd, currDSync.passwordhash);
        } catch (NoSuchAlgorithmException|InvalidKeySpecException e) {
            throw new Exception(e);
        }
        else
            return false;
    }

    public String getLoginName(){
      return getDSync_State().userlogin;
    }

    /**
     * With no stored state this is a first run: a default row with id 1, anchor -1 and the server
     * URL from resources is saved, a save failure is ignored, and false is returned. Otherwise the
     * device counts as registered only when its deviceRegisterKey is longer than 10 characters.
     */
    public  boolean isRegistered(){
        DSync_State currDSync = getDSync_State();
        if(currDSync==null){
            currDSync= new DSync_State();
            currDSync.id=1;
            currDSync.anchor=-1;
            currDSync.sync_serverURL =_application.getResources().getString(R.string.sync_serverUrl);
            try {
                DatasyncRepository.saveToCurrentDSync_State(_application, currDSync);
            }
            catch (Exception e){}
            return false;
        }
        else
            if(currDSync.deviceRegisterKey ==null || currDSync.deviceRegisterKey.length()<=10)
                return  false;
                else return true;
    }

    /**
     * Fills in device build details; if reading them fails, the error is logged and the partly
     * filled form is still returned.
     */
    private RegisterForm newRegisterForm() {
        RegisterForm reh = new  RegisterForm();
        try {
            reh.androidSDK = String.valueOf(Build.VERSION.SDK_INT);
            reh.androidVersion = Build.VERSION.RELEASE;
            reh.androidBrand = Build.BRAND;
            reh.androidManufacturer = Build.MANUFACTURER;
            reh.androidModel = Build.MODEL;
        } catch (Exception ex) {
            Log.e("UserAccountRepository","newRegisterForm > get device info failed", ex);
        }
        return reh;
    }

}
