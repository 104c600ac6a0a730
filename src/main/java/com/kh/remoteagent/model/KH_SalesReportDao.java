/*
 * Room DAO for sales report rows, with an insert that replaces on conflict and delete and update
 * by primary key. Its one read keeps only reports whose employeeID matches a row in AspNetUsers,
 * sorted newest period first and by salesman name within each period.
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
public interface KH_SalesReportDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long  insert(KH_SalesReport khObj);

    @Delete
    int Delete(KH_SalesReport khObj);

    @Update
    int Update(KH_SalesReport khObj);


    @Query("Select * from KH_SalesReport r1 INNER JOIN AspNetUsers r2 on r1.employeeID = r2.employeeID Order by period desc, salesman asc")
    List<KH_SalesReport> getReportData();

}
