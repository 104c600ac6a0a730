/*
 * Body that doGetServerMsg sends; version defaults to 5 and app_version to
 * myDatabase.DB_APP_DB_VERSION.
 */
package com.kh.remoteagent.model;

import com.kh.remoteagent.repository.myDatabase;

public class ServerMsgForm {
    public int version = 5;
    public Double app_version = myDatabase.DB_APP_DB_VERSION;
    public String deviceRegisterKey;
    public int LastProcServerMsg;
}
