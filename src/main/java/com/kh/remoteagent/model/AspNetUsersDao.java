/*
 * Room DAO for AspNetUsers: insert replaces any row with the same Id and returns its row id,
 * Delete and Update match on Id and return row counts, and getAspNetUsers reads one row or null.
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
public interface AspNetUsersDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE, entity = AspNetUsers.class)
    long insert(AspNetUsers khObj);

    @Delete(entity = AspNetUsers.class)
    int Delete(AspNetUsers khObj);

    @Update( entity = AspNetUsers.class )
    int Update(AspNetUsers khObj);

    @Query("Select * from AspNetUsers Limit 1")
    AspNetUsers getAspNetUsers();

}
