/*
 * Return header carrying its detail rows in a list that Room does not store.
 */
package com.kh.remoteagent.model;

import androidx.room.Ignore;

import java.util.List;

public class KH_ARReturnEx extends KH_ARReturn{

    @Ignore
    public List<KH_ARReturnDetailsEx> kh_ARReturnDetailsExes = null;
}
