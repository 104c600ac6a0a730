/*
 * Room DAO for KH_Stock: insert replaces any row with the same item_no, Update aborts on a
 * constraint conflict, Delete matches by key, and getItemStock returns one row by item_no or null.
 */
package com.kh.remoteagent.model;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

@Dao
public interface KH_StockDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(KH_Stock khObj);

    @Delete
    int Delete(KH_Stock khObj);

    @Update(onConflict = OnConflictStrategy.ABORT )
    int Update(KH_Stock khObj);

    @Query("Select * from KH_Stock where item_no = :itemno")
    KH_Stock getItemStock(String itemno);
}
