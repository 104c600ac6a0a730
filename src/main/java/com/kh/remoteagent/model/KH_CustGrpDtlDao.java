/*
 * Room DAO for KH_CustGrpDtl rows, with lookups of a customer's group and of invoice history
 * shared across a group.
 */
package com.kh.remoteagent.model;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

@Dao
public interface KH_CustGrpDtlDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(KH_CustGrpDtl khObj);

    @Delete
    int Delete(KH_CustGrpDtl khObj);

    @Update
    int Update(KH_CustGrpDtl khObj);
    /**
     * Returns null when the customer has no group row; with several rows, LIMIT 1 without ORDER BY
     * leaves open which grpid comes back. The upper-case table name resolves to the same table,
     * since SQLite table names ignore case.
     */
    @Query("SELECT grpid from KH_CUSTGRPDTL where customerID=:customerID limit 1")
    Integer getGoupID(String customerID);
    /**
     * Returns 1 when any customer of the group has an invoice line for the item, otherwise null.
     */
    @Query("SELECT 1 FROM KH_InvoiceHist AS v1 INNER JOIN KH_CustGrpDtl AS v2 ON v1.customerID = v2.customerID WHERE v2.GRPid = :GroupID and v1.item_no = :item_no Limit 1")
    Integer getHasGroupHistory(int GroupID,String item_no);
}
