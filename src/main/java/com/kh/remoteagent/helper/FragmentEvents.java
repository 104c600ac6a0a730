/*
 * Declares a single Close callback for implementers to supply.
 */
package com.kh.remoteagent.helper;

public interface FragmentEvents {
    public void Close() ;
}
