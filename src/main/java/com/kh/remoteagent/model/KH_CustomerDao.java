/*
 * Room DAO for KH_Customer, with write methods and reads that return KH_CustomerEx or KH_Customer.
 * Insert replaces a row with the same customerID, and Update aborts on a constraint conflict.
 * getCustomer_AsyncTack runs getCustomer off the calling thread.
 */
package com.kh.remoteagent.model;

import android.annotation.SuppressLint;
import android.app.Application;
import android.os.AsyncTask;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.kh.remoteagent.repository.myDatabase;

import java.util.List;

@Dao
public interface KH_CustomerDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE) 
    long insert(KH_Customer user);

    @Delete   
    public int Delete(KH_Customer user);

    @Update(onConflict = OnConflictStrategy.ABORT)    
    public int Update(KH_Customer user);

    @Query("Select * from KH_Customer order by name2")
    List<KH_CustomerEx> getAllCustomer();  

    /**
     * Substring match on name or customerID: key 12 matches C1205, and SQLite LIKE ignores ASCII
     * case. A null key makes the pattern NULL, so no rows match.
     */
    @Query("Select *, 0 as myLat, 0 as myLon from KH_Customer Where name like '%' || :key || '%' or customerID like '%' || :key || '%' order by name2")
    List<KH_CustomerEx> getSearch(String key); 

    @Query("Select *, 0 as myLat, 0 as myLon from KH_Customer Where address like '%' || :key || '%' or customerID like '%' || :key || '%' order by name2")
    List<KH_CustomerEx> getSearchAddr(String key); 
 
    @Query("Select * from KH_Customer Where customerID = :custID")
    KH_Customer getCustomer(String custID);
 
    /**
     * No WHERE clause, so every row is written.
     */
    @Query("Update KH_Customer Set canAccess = 1")
    void setAccessRightToAll();

    @SuppressLint("StaticFieldLeak")
    public class getCustomer_AsyncTack extends AsyncTask<String, Void, KH_Customer> {
        final Application _app;

        public getCustomer_AsyncTack(Application app) {
            _app = app;
        }

        @Override
        protected KH_Customer doInBackground(final String... params) {
            myDatabase db = myDatabase.getDatabase(_app);
            return db.kh_customerDao().getCustomer(params[0]);
        }
    }

    /**
     * Box search of plus or minus 0.01 degrees, bounds included: Latitude 40.0 covers 39.99 to
     * 40.01. Rows with NULL coordinates never match.
     */
    @Query("Select *, 0 as myLat, 0 as myLon from KH_Customer where Latitude Between :Latitude-0.01 and :Latitude+0.01 and Longitude Between :Longitude-0.01 and :Longitude+0.01")
    List<KH_CustomerEx> getNearCustomers(double Latitude, double Longitude);
}
