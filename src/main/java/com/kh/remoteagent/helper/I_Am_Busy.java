/*
 * Declares two callbacks, one for the busy state and one for the not-busy state.
 */
package com.kh.remoteagent.helper;

public interface I_Am_Busy {
    public void DoWhenBusy() ;
    public void DoWhenNotBusy() ;
}
