/*
 * Room DAO for sales-order lines. It offers a plain read by order id and two enriched reads that
 * fill KH_SO_ItemEx through left joins. It also has an insert that replaces on conflict, update,
 * delete, and a bulk delete per order. Room maps the extra columns of the enriched queries onto
 * the subclass fields by column name.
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
public interface KH_SO_ItemDao {
    @Query("Select * from kh_so_item where so_id=:id Order by item_no")
    List<KH_SO_Item> getSO_ItemsBy(int id);


    /**
     * Adds each line's Item category as catname and the customer's row from itemPricesOfClient,
     * matched on item_no and custcode. Because these are left joins, lines with no match keep null
     * extra columns.
     */
    @Query("Select * from kh_so_item r1 left join (select item_no as item,category as catname from Item) r2 on r1.item_no=r2.item " +
            "left join itemPricesOfClient r3 on r1.item_no=r3.item_no and r3.custcode=:custcode " +
            "  where so_id=:soid " +
            "Order by catname,item_no")
    public List<KH_SO_ItemEx> getSO_ItemsEx(int soid, String custcode);

    /**
     * Joins catalog data, the item image and the latest inventory_in_history entry per item,
     * picked by its highest entry_id. Grouping by so_item_id collapses duplicate join rows. The
     * HAVING clause drops lines with no matching catalog row, so this can return fewer lines than
     * getSO_ItemsBy.
     */
    @Query("Select i1.*,i3.category as catename, i2.catalogIndex as cat_idx_itm_id,i4.img_small,i4.img_id, i5.entry_id as histentry_id,i5.packing as histpacking, i5.unitPrice as histunitPrice,i5.shipQty as histshipQty,i3.sellunitPrice as org_sellunitPrice ,i3.QTY as org_Qty " +
            "from kh_so_item i1 left join " +
            "CatalogListItems i2 on i1.item_no=i2.item_no left join CatalogList i3 on (i2.catalogItemID = i3.catalogItemID and i2.CatalogItemID = i3.id) " +
            " left join item_img i4 on i1.item_no=i4.item_no LEFT JOIN (select e1.* from inventory_in_history e1 " +
            " left join (select item_no, max(entry_id) as maxid from inventory_in_history Group by item_no) e2  ON " +
            "e1.item_no=e2.item_no and e1.entry_id=e2.maxid) i5 on i1.item_no=i5.item_no  " +
            "where i1.so_id=:soID  group by i1.so_item_id having count(i3.itemid) >= 1 " +
            " order by  catename ,i1.item_no ")
    public List<KH_SO_ItemEx> getSO_Items(int soID);

    /**
     * REPLACE removes any existing row with the same key before inserting, and the new row id is
     * returned.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long  insert(KH_SO_Item myObj);

    @Update
    int Update(KH_SO_Item myObj);

    @Delete
    int Delete(KH_SO_Item myObj);

    /**
     * Removes every line of the given order and returns how many rows were deleted.
     */
    @Query("Delete from kh_so_item Where so_id=:soid")
    int DeleteBy(int soid);
}
