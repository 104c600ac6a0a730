/*
 * Room DAO for KHAPP_ServerMsg; insert replaces any row with the same Id, and getServerMsg selects
 * by MessageType, not by Id.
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
public interface KHAPP_ServerMsgDao  {

    @Insert(onConflict = OnConflictStrategy.REPLACE, entity = KHAPP_ServerMsg.class)
    long insert(KHAPP_ServerMsg khObj);

    @Delete(entity = KHAPP_ServerMsg.class)
    int Delete(KHAPP_ServerMsg khObj);

    @Update(entity = KHAPP_ServerMsg.class)
    int Update(KHAPP_ServerMsg khObj);

    @Query("SELECT * from KHAPP_ServerMsg where MessageType=:DataID ")
    KHAPP_ServerMsg getServerMsg( int DataID);

    /**
     * MAX over an empty table is NULL, hence the Integer return; e.g. rows with Id 3 and 7 give 7.
     */
    @Query("Select MAX(Id) from KHAPP_ServerMsg")
    Integer getLast_id();


}
