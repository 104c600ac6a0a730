/*
 * Room DAO for KH_SystemSet rows keyed by SettingId: insert replaces a row with the same key,
 * Update aborts on conflict, and two queries fetch one setting or all settings in SettingId order.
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
public interface KH_SystemSetDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(KH_SystemSet khObj);

    @Delete
    int Delete(KH_SystemSet khObj);

    @Update(onConflict = OnConflictStrategy.ABORT )
    int Update(KH_SystemSet khObj);

    @Query("Select * from KH_SystemSet Where SettingId = :SetID")
    KH_SystemSet getKH_SystemSet(int SetID);

    @Query("Select * from KH_SystemSet order by SettingId")
    List<KH_SystemSet> getKH_SystemSets();
}
