/*
 * Result of submitting one order: error flag and message, identifiers, status and submission time.
 */
package com.kh.remoteagent.model;

import java.util.Date;

public class OrderSubmitResult {
    public boolean hasError;
    public String ErrorMsg;
    public Integer OrderID;
    public Integer SubmittedStatus;
    public Date Submitted;
    public Integer sys_so_id;
    public int so_id;
}
