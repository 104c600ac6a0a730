/*
 * Declares the Room operations on KH_Ship_POItems. insert replaces any row with the same Id,
 * Delete and Update match by Id, and Update aborts on constraint errors. The two reads join
 * KH_Products to add the product name.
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
public interface KH_Ship_POItemsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(KH_Ship_POItems khObj);

    @Delete
    int Delete(KH_Ship_POItems khObj);

    @Update(onConflict = OnConflictStrategy.ABORT)
    int Update(KH_Ship_POItems khObj);

    @Query("Select r1.*, r2.name from KH_Ship_POItems r1 inner join KH_Products r2 on r1.item_no = r2.item_no order by Arrival desc, item_no asc")
    List<KH_Ship_POItemsEx> getOnShipAll();

    /**
     * A null itemNo matches no row, so the result is an empty list.
     */
    @Query("Select r1.*, r2.name from KH_Ship_POItems r1 inner join KH_Products r2 on r1.item_no = r2.item_no where r1.item_no=:itemNo order by Arrival desc, item_no asc")
    List<KH_Ship_POItemsEx> getOnShipItem(String itemNo);
}
