/*
 * Room DAO for arrived shipment lines, with an insert that replaces on conflict, update and delete
 * by key. Its two reads join KH_Products to add the product name.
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
public interface KH_ShipAGArrivedDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long  insert(KH_ShipAGArrived khObj);

    @Delete
    int Delete(KH_ShipAGArrived khObj);

    @Update
    int Update(KH_ShipAGArrived khObj);

    /**
     * The inner join drops arrivals whose item_no has no product row. Results come newest entry
     * first, then by item.
     */
    @Query("Select r1.*, r2.name from KH_ShipAGArrived r1 inner join KH_Products r2 on r1.item_no = r2.item_no Order by EntryDate desc, item_no asc")
    List<KH_ShipAGArrivedEx> getArrivedAll();

    /**
     * Same join limited to one item. The r1 qualifier is needed because both tables have an
     * item_no column.
     */
    @Query("Select r1.*, r2.name from KH_ShipAGArrived r1 inner join KH_Products r2 on r1.item_no = r2.item_no where r1.item_no=:item_no Order by EntryDate desc, r1.item_no asc")
    List<KH_ShipAGArrivedEx> getArrivedItem(String item_no);
}
