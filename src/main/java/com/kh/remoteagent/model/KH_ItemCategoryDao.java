/*
 * Room DAO for categories: insert replaces any row with the same categoryID, Delete and Update
 * match on categoryID and return the rows affected, and getAllCategory lists all rows by ascending
 * ID.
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
public interface KH_ItemCategoryDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(KH_ItemCategory model);

    @Delete
    int Delete(KH_ItemCategory model);

    @Update
    int Update(KH_ItemCategory model);

    @Query("Select * from KH_ItemCategory order by categoryID")
    List<KH_ItemCategory> getAllCategory();
}
