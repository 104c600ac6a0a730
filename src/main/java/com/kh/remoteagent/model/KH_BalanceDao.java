package com.kh.remoteagent.model;

import static androidx.room.OnConflictStrategy.REPLACE;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

/**
 * Unlike the other DAOs here, Update uses REPLACE, so a conflicting row is replaced rather than
 * the update failing.
 */
@Dao
public interface KH_BalanceDao {

    /**
     *
     * @param khObj: Object to be inserted
     * @return lastindex as long
     */
    @Insert(onConflict = REPLACE)
    long insert(KH_Balance khObj);

    /**
     *
     * @param khObj: Object to be deleted
     * @return rows effected
     */
    @Delete
    int Delete(KH_Balance khObj);

    /**
     *
     * @param khObj: Object to be update
     * @return rows effected
     */
    @Update(onConflict = REPLACE)
    int Update(KH_Balance khObj);

    /**
     * No ORDER BY, so row order is not fixed. Returns an empty list when the customer has no
     * entries.
     */
    @Query("Select * from KH_Balance where customerID=:customerId")
    List<KH_Balance> getCustomerBalance(String customerId);
}
