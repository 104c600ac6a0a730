/*
 * Room DAO for products, with lookups that join the item ledger to compute stock into
 * KH_ProductsEx rows.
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
public interface KH_ProductsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(KH_Products model);

    @Delete
    int Delete(KH_Products model);

    @Update
    int Update(KH_Products model);

    /**
     * Matches query as a substring of name, name_eng or barcode, and drops the category filter
     * when category is null. onhand adds a ledger row's Qty_CBM when its reference type is missing
     * or has a null SourceType, and subtracts it otherwise. For example, 10 unmatched and 3
     * matched give 7, and a product with no ledger rows gets NULL.
     */
    @Query("Select prd.*,Sum(CASE WHEN ref.SourceType is null THEN ledt.Qty_CBM ELSE (ledt.Qty_CBM * -1) END) as onhand from KH_Products prd Left Join KH_ItemLedger ledt  on ledt.item_no = prd.item_no LEFT JOIN core_ReferenceType ref on ref.TypeID = ledt.SourceType where (prd.name like '%' || :query || '%' or prd.name_eng like '%' || :query || '%' or prd.barcode like '%' || :query || '%') AND (:category is null  OR prd.CategoryID = :category) Group by prd.item_no  order by prd.name")
    List<KH_ProductsEx> getSearchItems(String query, String category);

    @Query("Select * from KH_Products where barcode = :barcode ")
    KH_Products searchBarcode(String barcode);

    /**
     * item_no may also be a barcode, and a null pack allows any packing. Grouping by histentry_id
     * and keeping the highest one returns the latest ledger entry, so onhand here covers only that
     * entry's rows.
     */
    @Query("Select	prd.*, ledt.Source_PrimaryKey as histentry_id, Sum(CASE WHEN ref.SourceType is null THEN ledt.Qty_CBM ELSE (ledt.Qty_CBM * -1) END) as onhand, ledt.Qty_CBM as histshipQty, ledt.UnitPrice as histunitPrice, ledt.SourceDate as InvoiceDate from KH_Products  prd Left Join KH_ItemLedger  ledt on ledt.item_no = prd.item_no LEFT JOIN core_ReferenceType  ref on ref.TypeID = ledt.SourceType where (prd.item_no = :item_no or prd.barcode = :item_no) AND (:pack is null or prd.packing = :pack) Group by prd.item_no,histentry_id order by histentry_id desc Limit 1")
    KH_ProductsEx getItemEx(String item_no, String pack);

    @Query("Select * from KH_Products where item_no = :item_no or barcode = :item_no limit 1" )
    KH_Products getItem(String item_no);
}
