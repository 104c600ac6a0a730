/*
 * Room DAO for KH_Term: insert replaces a row with the same TermID, Update aborts on conflict,
 * Delete matches by key, and getKH_Terms lists all terms ordered by TermID.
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
public interface KH_TermDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(KH_Term khObj);

    @Delete
    int Delete(KH_Term khObj);

    @Update(onConflict = OnConflictStrategy.ABORT )
    int Update(KH_Term khObj);

    @Query("Select * from KH_Term order by TermID")
    List<KH_Term> getKH_Terms();
}
