/*
 * Room DAO for DSync_State; Insert replaces any row with the same id, and getDatasyncState returns
 * one row or null when the table is empty.
 */
package com.kh.remoteagent.model;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

@SuppressWarnings("ALL")
@Dao
public interface DSync_StateDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE, entity = DSync_State.class)
    void Insert(DSync_State khObj);

    @Delete(entity = DSync_State.class)
    void Delete(DSync_State khObj);

    /**
     * Unlike Insert, this reports the rows changed; REPLACE makes a key conflict delete the
     * clashing row instead of failing.
     */
    @Update(entity = DSync_State.class,
            onConflict = OnConflictStrategy.REPLACE
    )
    int Update(DSync_State khObj);

    @Query("Select * from DSync_State limit 1")
    DSync_State getDatasyncState();

    @Query("Select count(*) from DSync_State")
    int getCount();

}
