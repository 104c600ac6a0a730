/*
 * Keeps the login state as a single string value in a private SharedPreferences file. setLoginOK
 * stores the value, setLogoff removes it, and getLOGIN_INFO and isLogin read it back with an
 * empty-string default. A user counts as logged in only while that stored value is non-empty.
 */
package com.kh.remoteagent.helper;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

public class PrefManager {
    final String LOGIN_INFO = "DataforSystem" ;
    Application _application = null ;
    final String FIELD_LOGIN_INFO = "isOK" ;
    public PrefManager(Application application) {
        _application = application ;
    }

    public void setLoginOK(String pwd) {
        SharedPreferences.Editor editor = getEditor(LOGIN_INFO) ;
        editor.putString(FIELD_LOGIN_INFO, pwd) ;
        // commit writes the change to storage before returning, unlike apply.
        editor.commit();
    }

    public void setLogoff() {
        SharedPreferences.Editor editor = getEditor(LOGIN_INFO) ;
        editor.remove(FIELD_LOGIN_INFO) ;
        editor.commit();
    }

    public String getLOGIN_INFO() {
        return _application.getSharedPreferences(LOGIN_INFO, Context.MODE_PRIVATE).getString(FIELD_LOGIN_INFO, "") ;
    }

    public boolean isLogin() {
        String info = _application.getSharedPreferences(LOGIN_INFO, Context.MODE_PRIVATE).getString(FIELD_LOGIN_INFO, "") ;
        // For the same reason, storing an empty string with setLoginOK still reads as logged off.
        if(info.isEmpty())
            return false ;
        else
            return true ;
    }
    public SharedPreferences.Editor getEditor(String DataName) {
        return _application.getSharedPreferences(DataName, Context.MODE_PRIVATE).edit();
    }
}
