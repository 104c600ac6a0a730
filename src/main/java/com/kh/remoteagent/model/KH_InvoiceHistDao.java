/*
 * Declares three item-history queries that return KH_InvoiceHistEx lists, plus the insert, Delete
 * and Update calls that KH_InvoiceHist's sync hooks make.
 */
package com.kh.remoteagent.model;

import java.util.List;

public interface KH_InvoiceHistDao {

    public List<KH_InvoiceHistEx> getItemHistoryGroupMembers(String customerID, String item_no);

    /**
     * Takes a groupID, not a customerID, unlike the two other history queries.
     */
    public List<KH_InvoiceHistEx> getItemHistoryGroupAll(int groupID, String item_no);

    public List<KH_InvoiceHistEx> getItemHistory(String customerID, String item_no);

    public long insert(KH_InvoiceHist khObj);

    public int Delete(KH_InvoiceHist khObj);
    public int Update(KH_InvoiceHist khObj);

}
