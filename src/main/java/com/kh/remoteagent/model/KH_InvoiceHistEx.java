/*
 * Invoice-history row extended with joined customer name, city and state.
 */
package com.kh.remoteagent.model;

public class KH_InvoiceHistEx extends KH_InvoiceHist{
    public String CustName;
    public String CustCity;
    public String CustState;
}
