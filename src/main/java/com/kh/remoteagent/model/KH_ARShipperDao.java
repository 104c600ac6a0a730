package com.kh.remoteagent.model;

import static androidx.room.OnConflictStrategy.REPLACE;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

/**
 * DAO for shippers. Insert replaces on an existing ShipperID. The list is sorted by CompanyName
 * ascending, and SQLite places NULL names first.
 */
@Dao
public interface KH_ARShipperDao {
    /**
     *
     * @param khObj: Object to be inserted
     * @return lastindex as long
     */
    @Insert(onConflict = REPLACE)
    long insert(KH_ARShipper khObj);

    /**
     *
     * @param khObj: Object to be deleted
     * @return rows effected
     */
    @Delete
    int Delete(KH_ARShipper khObj);

    /**
     *
     * @param khObj: Object to be update
     * @return rows effected
     */
    @Update
    int Update(KH_ARShipper khObj);

    /**
     *
     * @return List of Shipper
     */

    @Query("Select * from KH_ARShipper order by CompanyName asc")
    List<KH_ARShipper> getKH_ARShippers();
}
