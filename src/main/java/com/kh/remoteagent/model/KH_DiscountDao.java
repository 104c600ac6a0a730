/*
 * Room DAO for KH_Discount: insert that replaces, delete by Id, update that aborts on conflict,
 * and one read filtered by date.
 */
package com.kh.remoteagent.model;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.Date;
import java.util.List;

@Dao
public interface KH_DiscountDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE) 
    public long insert(KH_Discount user);

    @Delete   
    public int Delete(KH_Discount user);

    @Update(onConflict = OnConflictStrategy.ABORT)    
    public int Update(KH_Discount user);

    /**
     * Rows that end on or before endDate, or have no end date, sorted by item_no, then type, then
     * QTY.
     */
    @Query("Select * from KH_Discount Where (endDate <= :endDate or endDate is null) Order by item_no, type, QTY")
    List<KH_Discount> getSpecialItems(Date endDate); 
 
}
