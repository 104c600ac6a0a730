package com.kh.remoteagent.model;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

@Dao
public interface KH_CustGrpDtlDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(KH_CustGrpDtl khObj);

    @Delete
    int Delete(KH_CustGrpDtl khObj);

    @Update
    int Update(KH_CustGrpDtl khObj);
    /**
     * Returns null when the customer has no row. With several rows, which grpid comes back is
     * unspecified.
     */
    @Query("SELECT grpid from KH_CUSTGRPDTL where customerID=:customerID limit 1")
    Integer getGoupID(String customerID);
    /**
     * LIKE treats customerID as a pattern, so % and _ act as wildcards and ASCII case is ignored.
     * Returns null when nothing matches.
     */
    @Query("SELECT Id from KH_CUSTGRPDTL where grpid=:GroupID and customerID like :customerID limit 1")
    Integer getHasGroupHistory(int GroupID,String customerID);
}
