/*
 * Room DAO for sales orders: single and batch writes, lookups by the status codes KH_SO defines
 * (STATUS_OPEN 0, STATUS_READYSEND 1, STATUS_CLOSED 10), the highest ID above 9000, and the IDs of
 * dirty orders.
 */
package com.kh.remoteagent.model;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import java.util.Date;
import java.util.List;

@Dao
public interface KH_SODao {

    @Query("Select * from KH_SO where so_id = :orderid")
    KH_SO getOrder(int orderid);

    /**
     * Only IDs above 9000 count: with 12, 9001 and 9005 stored it returns 9005, and with only 12
     * stored it returns null.
     */
    @Query("Select so_id from KH_SO where so_id > 9000 order by so_id desc limit 1")
    Integer getLastSO_ID();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(KH_SO model);

    @Delete
    int Delete(KH_SO model);

    @Update
    int Update(KH_SO model);

    /**
     * Runs all updates in one transaction, so an exception on any row rolls back the rest; returns
     * the total rows changed.
     */
    @Transaction
    @Update
    int UpdateAll(List<KH_SO> model);

    /**
     * LIKE is case-insensitive for ASCII, so "del..." is excluded too. A NULL Remarks keeps the
     * row.
     */
    @Query("Select * from KH_SO where status = 0 and (Remarks is null or Remarks not like 'DEL%') order by so_id")
    List<KH_SO> getOpenOrders();

    /**
     * Counts orders that are open and in ProcessState 1, which KH_SO names PROCESS_Editing.
     */
    @Query("Select Count(*) from KH_SO where status = 0 and ProcessState = 1")
    Integer getOpenOrderCount();

    @Query("Select * from KH_SO where status = 1")
    List<KH_SO> getReadySendOrders();

    @Query("Select * from KH_SO where status = 10 and Created >= :fromDate order by status")
    List<KH_SO> getClosedOrders(Date fromDate);

    @Query("DELETE FROM KH_SO where so_id =:orderid")
    int DeleteBy(int orderid);

    @Query("Select so_id from KH_SO where status < 10 and IsDirty = 1")
    List<Integer> getDirtySO();
}
