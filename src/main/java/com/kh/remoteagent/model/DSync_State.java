/*
 * Room entity, keyed by an int id, holding sync connection settings, login details and progress
 * markers.
 */
package com.kh.remoteagent.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Date;

@SuppressWarnings("ALL")
@Entity
public class DSync_State {

    public String getBaseURL() {
        if (this.useSSL) {
            return "https://" + ((this.sync_serverURL != null) ? this.sync_serverURL : "");
        }
        return "http://" + ((this.sync_serverURL != null) ? this.sync_serverURL : "");
    }

    @PrimaryKey
    public int id;

    public long anchor;

    public String deviceRegisterKey;

    public Date lastSync;

    public String userlogin;

    public String passwordhash;

    public String username;

    public String sync_serverURL;

    public boolean useSSL=true;

    public Integer LastServerMsgID= 0;
}
