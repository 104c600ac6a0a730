/*
 * Change fields read by SaveChanges, which acts on operation codes I, U and D.
 */
package com.kh.remoteagent.model;

public class SyncBaseModel {
    public long SYS_CHANGE_VERSION;
    public String SYS_CHANGE_OPERATION;
}
