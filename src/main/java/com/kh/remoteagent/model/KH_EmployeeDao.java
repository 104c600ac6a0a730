/*
 * Room DAO for KH_Employee: insert that replaces, delete, update that aborts on conflict, and a
 * lookup by ID.
 */
package com.kh.remoteagent.model;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

@Dao
public interface KH_EmployeeDao  {
    @Insert(onConflict = OnConflictStrategy.REPLACE) 
    public long insert(KH_Employee user);

    @Delete   
    public int Delete(KH_Employee user);

    @Update(onConflict = OnConflictStrategy.ABORT)    
    public int Update(KH_Employee user);
 
    /**
     * Returns null when no employee has that ID.
     */
    @Query("Select * from KH_Employee Where employeeID = :key")
    KH_Employee getEmployee(int key);
}
