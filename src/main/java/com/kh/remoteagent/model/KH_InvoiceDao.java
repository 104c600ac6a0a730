/*
 * Declares a per-customer invoice lookup and the insert, delete and update operations.
 */
package com.kh.remoteagent.model;

import java.util.List;

public interface KH_InvoiceDao {
    public List<KH_Invoice> getInvoices(String customerid);

    public long insert(KH_Invoice khObj);
    public int Delete(KH_Invoice khObj);
    public int Update(KH_Invoice khObj);
}
