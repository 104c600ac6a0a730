/*
 * Room DAO for on-ship lines: insert replaces a row with the same three-column key, Delete and
 * Update match on that key, and getItemOnShip lists one item's lines by delivery.
 */
package com.kh.remoteagent.model;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface KH_OnShipDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(KH_OnShip model);

    @Delete
    int Delete(KH_OnShip model);

    @Update
    int Update(KH_OnShip model);

    @Query("Select * from KH_OnShip where item_no = :itemno order by delivery")
    List<KH_OnShip> getItemOnShip(String itemno);
}
