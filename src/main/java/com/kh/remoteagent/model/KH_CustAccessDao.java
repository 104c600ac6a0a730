/*
 * Room DAO for KH_CustAccess rows, plus two bulk updates that bring KH_Customer.canAccess in line
 * with which customers appear in KH_CustAccess.
 */
package com.kh.remoteagent.model;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

@Dao
public interface KH_CustAccessDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(KH_CustAccess khObj);

    @Delete
    int Delete(KH_CustAccess khObj);

    @Update
    int Update(KH_CustAccess khObj);

    /**
     * Sets canAccess to 1 for listed customers whose flag is 0; for example, C1 listed with flag 0
     * becomes 1.
     */
    @Query("Update KH_Customer set canAccess=1 Where customerID in " +
            "(select r1.customerID from KH_CustAccess r1 inner join kh_customer r2 on r1.customerID=r2.customerID and r2.canAccess=0) ")
    void UpdateAccessRight();
    /**
     * Sets canAccess to 0 for customers with flag 1 and no KH_CustAccess row; the two updates
     * touch disjoint customers, so their order does not matter.
     */
    @Query("Update KH_Customer set canAccess=0 where customerID in (select r1.customerID from kh_customer r1 left outer join KH_CustAccess r2 on r1.customerID=r2.customerID where r1.canAccess=1 and r2.id is null)")
    void RemoveAccessRight();
}
