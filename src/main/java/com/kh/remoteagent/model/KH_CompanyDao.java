/*
 * Room DAO for KH_Company: insert replaces any row with the same Id, update and delete match by
 * Id, and getCompany reads a single row or null.
 */
package com.kh.remoteagent.model;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

@Dao
public interface KH_CompanyDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(KH_Company khObj);

    @Delete
    int Delete(KH_Company khObj);

    @Update
    int Update(KH_Company khObj);

    @Query("Select * from KH_Company LIMIT 1")
    KH_Company getCompany();
}
