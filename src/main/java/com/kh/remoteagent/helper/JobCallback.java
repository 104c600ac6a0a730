/*
 * Generic result callback: onResponse receives a T, and onError receives an exception with message
 * text.
 */
package com.kh.remoteagent.helper;

public interface JobCallback<T> {
    public void onResponse(T response) ;
    public void onError(Exception e, String errorText) ;
}
