package com.kh.remoteagent.model;

import static androidx.room.OnConflictStrategy.REPLACE;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

/**
 * Room DAO for return detail lines. The by-customer query keeps a line even when no product
 * matches its item_no, in which case name is null. Results come newest ReturnID first, then
 * item_no ascending.
 */
@Dao
public interface KH_ARReturnDetailsDao {


    /**
     *
     * @param khObj: Object to be inserted
     * @return lastindex as long
     */
    @Insert(onConflict = REPLACE)
    long insert(KH_ARReturnDetails khObj);

    /**
     *
     * @param khObj: Object to be deleted
     * @return rows effected
     */
    @Delete
    int Delete(KH_ARReturnDetails khObj);

    /**
     *
     * @param khObj: Object to be update
     * @return rows effected
     */
    @Update
    int Update(KH_ARReturnDetails khObj);


    /**
     *
     * @param custid: ID of Customer
     * @return List of ReturnDetails Object
     */
    @Query("Select t01.*, t02.name from KH_ARReturnDetails t01 INNER JOIN KH_ARReturn t03 on " +
            "t01.ReturnID=t03.ReturnID LEFT OUTER JOIN KH_Products t02 on t01.item_no=t02.item_no " +
            "Where t03.customerID= :custid Order by t01.ReturnID desc, t01.item_no asc")
    List<KH_ARReturnDetailsEx> getKH_ARReturnDetailsByCust(final String custid);


}
