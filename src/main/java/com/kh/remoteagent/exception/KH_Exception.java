/*
 * Checked exception for the app, carrying a message and optionally the exception that caused it.
 */
package com.kh.remoteagent.exception;

public class KH_Exception extends Exception {
    public KH_Exception(String message) {
        super(message) ;
    }

    public KH_Exception(String message, Exception e) {
        super(message, e) ;
    }
}
