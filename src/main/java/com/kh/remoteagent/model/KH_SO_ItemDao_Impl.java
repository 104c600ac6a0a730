/*
 * Maps KH_SO_Item rows to and from Java objects over a Room database. It inserts, updates and
 * deletes single order lines, deletes every line of one so_id, and reads the lines of one so_id in
 * three shapes. Writes go through adapters and one shared statement, all built once in the
 * constructor; each holds a fixed SQL string whose ? placeholders are filled by position from the
 * object's fields. Every write runs in its own begin, mark-successful, end transaction, so an
 * exception rolls that write back. Reads bind their arguments into a pooled query, walk the cursor
 * once copying each column into a new object with SQL NULL kept as Java null, then close the
 * cursor and release the query in a finally block.
 */
package com.kh.remoteagent.model;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The unchecked warnings suppressed here come from the generic adapter and list code; each read
 * method builds its result list with an explicit element type.
 */
@SuppressWarnings("unchecked")
public final class KH_SO_ItemDao_Impl implements KH_SO_ItemDao {
  /**
   * The one database handle that every adapter, shared statement and query in this class runs
   * against; all methods here block on it.
   */
  private final RoomDatabase __db;

  /**
   * Built once and reused for every insert; its bind method fills the 19 placeholders of an INSERT
   * OR REPLACE from one KH_SO_Item.
   */
  private final EntityInsertionAdapter<KH_SO_Item> __insertionAdapterOfKH_SO_Item;

  /**
   * Deletes by primary key alone, so only so_item_id of the passed object matters; every other
   * field is ignored.
   */
  private final EntityDeletionOrUpdateAdapter<KH_SO_Item> __deletionAdapterOfKH_SO_Item;

  /**
   * Rewrites every column of the row whose so_item_id matches, including the key itself, which is
   * bound twice.
   */
  private final EntityDeletionOrUpdateAdapter<KH_SO_Item> __updateAdapterOfKH_SO_Item;

  /**
   * Holds one compiled DELETE that is borrowed with acquire and given back with release on each
   * DeleteBy call, instead of being compiled again every time.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteBy;

  /**
   * Used only when reading InvoiceDate in getSO_ItemsEx, to turn the stored long timestamp (or
   * null) into the object's date field.
   */
  private final Converters __converters = new Converters();

  /**
   * Only stores the handle and builds the adapters; no SQL runs until the first write or read
   * method is called.
   */
  public KH_SO_ItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfKH_SO_Item = new EntityInsertionAdapter<KH_SO_Item>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means a row that collides on a unique or primary key is removed and
        // the new row takes its place, instead of the insert failing; the column order here must
        // match the bind indexes below one for one.
        return "INSERT OR REPLACE INTO `KH_SO_Item` (`so_item_id`,`so_id`,`item_no`,`name`,`name_eng`,`packing`,`packFactor`,`Qty`,`sellunitPrice`,`subtotal`,`disc_id`,`disc_type`,`disc_QTY`,`discountQTY`,`PricingMode`,`isSubUnit`,`saleUnit`,`SubUnit`,`SubPacking`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KH_SO_Item value) {
        // Each nullable field is checked before binding because a boxed null cannot be passed to
        // bindLong or bindDouble; binding SQL NULL lets the column's default or key rules apply.
        if (value.so_item_id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.so_item_id);
        }
        // so_id is bound with no null check because it is read and written as a plain int; for
        // example an so_id of 42 is widened and bound as the long 42.
        stmt.bindLong(2, value.so_id);
        if (value.item_no == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.item_no);
        }
        if (value.name == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.name);
        }
        if (value.name_eng == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.name_eng);
        }
        if (value.packing == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.packing);
        }
        // Numeric fields such as packFactor, Qty and prices are bound as doubles, so a value like
        // 12.5 keeps its fraction; integer-like fields use bindLong.
        if (value.packFactor == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.packFactor);
        }
        if (value.Qty == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, value.Qty);
        }
        if (value.sellunitPrice == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindDouble(9, value.sellunitPrice);
        }
        if (value.subtotal == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindDouble(10, value.subtotal);
        }
        if (value.disc_id == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.disc_id);
        }
        if (value.disc_type == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.disc_type);
        }
        if (value.disc_QTY == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindDouble(13, value.disc_QTY);
        }
        if (value.discountQTY == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindDouble(14, value.discountQTY);
        }
        if (value.PricingMode == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.PricingMode);
        }
        if (value.isSubUnit == null) {
          // isSubUnit is stored as an integer, not a boolean, and is bound with bindLong like
          // PricingMode and disc_id.
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.isSubUnit);
        }
        if (value.saleUnit == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.saleUnit);
        }
        if (value.SubUnit == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.SubUnit);
        }
        if (value.SubPacking == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.SubPacking);
        }
      }
    };
    this.__deletionAdapterOfKH_SO_Item = new EntityDeletionOrUpdateAdapter<KH_SO_Item>(__db) {
      @Override
      public String createQuery() {
        // The WHERE clause compares so_item_id with =, so an object whose so_item_id is null binds
        // NULL, matches no row, and the delete reports 0.
        return "DELETE FROM `KH_SO_Item` WHERE `so_item_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KH_SO_Item value) {
        if (value.so_item_id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.so_item_id);
        }
      }
    };
    this.__updateAdapterOfKH_SO_Item = new EntityDeletionOrUpdateAdapter<KH_SO_Item>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT makes a constraint violation stop this statement, undo its changes and
        // throw, instead of replacing or skipping rows; placeholder 20 is the WHERE key.
        return "UPDATE OR ABORT `KH_SO_Item` SET `so_item_id` = ?,`so_id` = ?,`item_no` = ?,`name` = ?,`name_eng` = ?,`packing` = ?,`packFactor` = ?,`Qty` = ?,`sellunitPrice` = ?,`subtotal` = ?,`disc_id` = ?,`disc_type` = ?,`disc_QTY` = ?,`discountQTY` = ?,`PricingMode` = ?,`isSubUnit` = ?,`saleUnit` = ?,`SubUnit` = ?,`SubPacking` = ? WHERE `so_item_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KH_SO_Item value) {
        // Indexes 1 to 19 follow the SET list in order; changing the column list in the query
        // without changing these indexes would write values into the wrong columns.
        if (value.so_item_id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.so_item_id);
        }
        stmt.bindLong(2, value.so_id);
        if (value.item_no == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.item_no);
        }
        if (value.name == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.name);
        }
        if (value.name_eng == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.name_eng);
        }
        if (value.packing == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.packing);
        }
        if (value.packFactor == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.packFactor);
        }
        if (value.Qty == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, value.Qty);
        }
        if (value.sellunitPrice == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindDouble(9, value.sellunitPrice);
        }
        if (value.subtotal == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindDouble(10, value.subtotal);
        }
        if (value.disc_id == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.disc_id);
        }
        if (value.disc_type == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.disc_type);
        }
        if (value.disc_QTY == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindDouble(13, value.disc_QTY);
        }
        if (value.discountQTY == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindDouble(14, value.discountQTY);
        }
        if (value.PricingMode == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.PricingMode);
        }
        if (value.isSubUnit == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.isSubUnit);
        }
        if (value.saleUnit == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.saleUnit);
        }
        if (value.SubUnit == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.SubUnit);
        }
        if (value.SubPacking == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.SubPacking);
        }
        // The key is bound a second time at index 20 for the WHERE clause; a null so_item_id binds
        // NULL there, matches nothing, and Update returns 0 with no change.
        if (value.so_item_id == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.so_item_id);
        }
      }
    };
    this.__preparedStmtOfDeleteBy = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every line of one order at once; one call with so_id 42 deletes all rows whose
        // so_id is 42, whatever their count.
        final String _query = "Delete From KH_SO_Item Where so_id = ?";
        return _query;
      }
    };
  }

  /**
   * Returns the row id SQLite assigns to the written row; with INSERT OR REPLACE this is the id of
   * the newly written row, even when an older row with the same key was removed first.
   */
  @Override
  public long insert(final KH_SO_Item khObj) {
    // Fails fast when called from inside a Room suspending transaction, where this blocking call
    // would run on the wrong thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfKH_SO_Item.insertAndReturnId(khObj);
      // Only after the insert returns without an exception is the transaction marked successful;
      // if insertAndReturnId throws, endTransaction in finally rolls it back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns how many rows the DELETE removed: 1 when a row with that so_item_id exists, 0 when
   * none does or the key is null.
   */
  @Override
  public int Delete(final KH_SO_Item khObj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final int _total = __deletionAdapterOfKH_SO_Item.handle(khObj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the number of rows changed, which is 1 for an existing so_item_id and 0 when no row
   * has that key; an update never inserts a missing row.
   */
  @Override
  public int Update(final KH_SO_Item khObj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the object and runs the UPDATE inside the transaction opened just above, so a
      // constraint failure from OR ABORT throws here and the finally block rolls back.
      final int _total = __updateAdapterOfKH_SO_Item.handle(khObj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the number of lines deleted for the given so_id; for an so_id with 3 lines the result
   * is 3, and for an unknown so_id it is 0.
   */
  @Override
  public int DeleteBy(final int so_id) {
    __db.assertNotSuspendingTransaction();
    // The borrowed statement must be given back on every path, which is why release sits in the
    // finally block after endTransaction.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBy.acquire();
    int _argIndex = 1;
    // The argument is bound before the transaction opens; binding touches only the statement, not
    // the database, so the order is free.
    _stmt.bindLong(_argIndex, so_id);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteBy.release(_stmt);
    }
  }

  // Order lines joined with the customer's latest priced invoice for each item, plus category and stock levels.
  @Override
  public List<KH_SO_ItemEx> getSO_ItemsEx(final int so_id, final String custid) {
    // Placeholder 1 is custid inside the subquery and placeholder 2 is so_id in the outer WHERE,
    // matching the order they appear in the text. For each line the subquery picks one invoice
    // entry: the newest by InvoiceDate for the same item and customer with a unit price above
    // zero; lines with no such entry still appear, with every history column null. Joins to
    // products, category and stock add one output row per matching row, so an item with two stock
    // rows would appear twice.
    final String _sql = "Select r1.*, r2.entry_id histentry_id, r2.InvoiceDate, r2.packing histpacking, r2.shipQty histshipQty, r2.unitPrice histunitPrice, r5.name catename, r6.onhand, r6.allocated,r6.onship, r1.sellunitPrice org_sellunitPrice, r1.Qty org_Qty, r4.price_limit, r4.price BasicPrice FROM KH_SO_Item r1 LEFT OUTER JOIN KH_InvoiceHist r2 on r2.entry_id = (Select entry_id FROM KH_InvoiceHist r3 Where r3.item_no=r1.item_no and r3.customerID = ? and r3.unitPrice > 0 order by r3.InvoiceDate desc LIMIT 1) LEFT OUTER JOIN KH_Products r4 on r4.item_no = r1.item_no LEFT OUTER JOIN KH_ItemCategory r5 on r4.categoryID = r5.categoryID LEFT OUTER JOIN kh_stock r6 on r6.item_no = r1.item_no WHERE r1.so_id = ? ORDER BY r5.name, r1.item_no, r1.sellunitPrice Desc, r1.Qty Desc";
    // Acquire takes a query object from Room's pool sized for 2 arguments; it goes back to the
    // pool through release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null custid binds SQL NULL, and customerID = NULL is never true, so every line then comes
    // back without history: histentry_id, InvoiceDate, histpacking, histshipQty and histunitPrice
    // are all null.
    if (custid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, custid);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, so_id);
    __db.assertNotSuspendingTransaction();
    // The false argument leaves the query without cancellation support, and the null means there
    // is no cancellation signal to watch.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop; a missing column throws
      // here, so every alias in the SQL text must match these strings exactly.
      final int _cursorIndexOfSoItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "so_item_id");
      final int _cursorIndexOfSoId = CursorUtil.getColumnIndexOrThrow(_cursor, "so_id");
      final int _cursorIndexOfItemNo = CursorUtil.getColumnIndexOrThrow(_cursor, "item_no");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNameEng = CursorUtil.getColumnIndexOrThrow(_cursor, "name_eng");
      final int _cursorIndexOfPacking = CursorUtil.getColumnIndexOrThrow(_cursor, "packing");
      final int _cursorIndexOfPackFactor = CursorUtil.getColumnIndexOrThrow(_cursor, "packFactor");
      final int _cursorIndexOfQty = CursorUtil.getColumnIndexOrThrow(_cursor, "Qty");
      final int _cursorIndexOfSellunitPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "sellunitPrice");
      final int _cursorIndexOfSubtotal = CursorUtil.getColumnIndexOrThrow(_cursor, "subtotal");
      final int _cursorIndexOfDiscId = CursorUtil.getColumnIndexOrThrow(_cursor, "disc_id");
      final int _cursorIndexOfDiscType = CursorUtil.getColumnIndexOrThrow(_cursor, "disc_type");
      final int _cursorIndexOfDiscQTY = CursorUtil.getColumnIndexOrThrow(_cursor, "disc_QTY");
      final int _cursorIndexOfDiscountQTY = CursorUtil.getColumnIndexOrThrow(_cursor, "discountQTY");
      final int _cursorIndexOfPricingMode = CursorUtil.getColumnIndexOrThrow(_cursor, "PricingMode");
      final int _cursorIndexOfIsSubUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "isSubUnit");
      final int _cursorIndexOfSaleUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "saleUnit");
      final int _cursorIndexOfSubUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "SubUnit");
      final int _cursorIndexOfSubPacking = CursorUtil.getColumnIndexOrThrow(_cursor, "SubPacking");
      // The history columns are read by their aliases, which keep the invoice's packing and
      // entry_id apart from the order line's own packing and so_item_id columns that come from
      // r1.*.
      final int _cursorIndexOfHistentryId = CursorUtil.getColumnIndexOrThrow(_cursor, "histentry_id");
      final int _cursorIndexOfInvoiceDate = CursorUtil.getColumnIndexOrThrow(_cursor, "InvoiceDate");
      final int _cursorIndexOfHistpacking = CursorUtil.getColumnIndexOrThrow(_cursor, "histpacking");
      final int _cursorIndexOfHistshipQty = CursorUtil.getColumnIndexOrThrow(_cursor, "histshipQty");
      final int _cursorIndexOfHistunitPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "histunitPrice");
      final int _cursorIndexOfCatename = CursorUtil.getColumnIndexOrThrow(_cursor, "catename");
      final int _cursorIndexOfOnhand = CursorUtil.getColumnIndexOrThrow(_cursor, "onhand");
      final int _cursorIndexOfAllocated = CursorUtil.getColumnIndexOrThrow(_cursor, "allocated");
      final int _cursorIndexOfOnship = CursorUtil.getColumnIndexOrThrow(_cursor, "onship");
      // org_sellunitPrice and org_Qty hold the same values as sellunitPrice and Qty at read time,
      // so the returned object carries both a working copy and the value as loaded.
      final int _cursorIndexOfOrgSellunitPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "org_sellunitPrice");
      final int _cursorIndexOfOrgQty = CursorUtil.getColumnIndexOrThrow(_cursor, "org_Qty");
      final int _cursorIndexOfPriceLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "price_limit");
      final int _cursorIndexOfBasicPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "BasicPrice");
      // The list is sized from the cursor's row count so it holds all rows without growing; an
      // order with no lines returns an empty list, never null.
      final List<KH_SO_ItemEx> _result = new ArrayList<KH_SO_ItemEx>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final KH_SO_ItemEx _item;
        _item = new KH_SO_ItemEx();
        // Each nullable column is tested with isNull first, because getInt and getDouble return 0
        // for SQL NULL and would hide a missing value.
        if (_cursor.isNull(_cursorIndexOfSoItemId)) {
          _item.so_item_id = null;
        } else {
          _item.so_item_id = _cursor.getInt(_cursorIndexOfSoItemId);
        }
        _item.so_id = _cursor.getInt(_cursorIndexOfSoId);
        if (_cursor.isNull(_cursorIndexOfItemNo)) {
          _item.item_no = null;
        } else {
          _item.item_no = _cursor.getString(_cursorIndexOfItemNo);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfNameEng)) {
          _item.name_eng = null;
        } else {
          _item.name_eng = _cursor.getString(_cursorIndexOfNameEng);
        }
        if (_cursor.isNull(_cursorIndexOfPacking)) {
          _item.packing = null;
        } else {
          _item.packing = _cursor.getString(_cursorIndexOfPacking);
        }
        if (_cursor.isNull(_cursorIndexOfPackFactor)) {
          _item.packFactor = null;
        } else {
          _item.packFactor = _cursor.getDouble(_cursorIndexOfPackFactor);
        }
        if (_cursor.isNull(_cursorIndexOfQty)) {
          _item.Qty = null;
        } else {
          _item.Qty = _cursor.getDouble(_cursorIndexOfQty);
        }
        if (_cursor.isNull(_cursorIndexOfSellunitPrice)) {
          _item.sellunitPrice = null;
        } else {
          _item.sellunitPrice = _cursor.getDouble(_cursorIndexOfSellunitPrice);
        }
        if (_cursor.isNull(_cursorIndexOfSubtotal)) {
          _item.subtotal = null;
        } else {
          _item.subtotal = _cursor.getDouble(_cursorIndexOfSubtotal);
        }
        if (_cursor.isNull(_cursorIndexOfDiscId)) {
          _item.disc_id = null;
        } else {
          _item.disc_id = _cursor.getInt(_cursorIndexOfDiscId);
        }
        if (_cursor.isNull(_cursorIndexOfDiscType)) {
          _item.disc_type = null;
        } else {
          _item.disc_type = _cursor.getString(_cursorIndexOfDiscType);
        }
        if (_cursor.isNull(_cursorIndexOfDiscQTY)) {
          _item.disc_QTY = null;
        } else {
          _item.disc_QTY = _cursor.getDouble(_cursorIndexOfDiscQTY);
        }
        if (_cursor.isNull(_cursorIndexOfDiscountQTY)) {
          _item.discountQTY = null;
        } else {
          _item.discountQTY = _cursor.getDouble(_cursorIndexOfDiscountQTY);
        }
        if (_cursor.isNull(_cursorIndexOfPricingMode)) {
          _item.PricingMode = null;
        } else {
          _item.PricingMode = _cursor.getInt(_cursorIndexOfPricingMode);
        }
        if (_cursor.isNull(_cursorIndexOfIsSubUnit)) {
          _item.isSubUnit = null;
        } else {
          _item.isSubUnit = _cursor.getInt(_cursorIndexOfIsSubUnit);
        }
        if (_cursor.isNull(_cursorIndexOfSaleUnit)) {
          _item.saleUnit = null;
        } else {
          _item.saleUnit = _cursor.getString(_cursorIndexOfSaleUnit);
        }
        if (_cursor.isNull(_cursorIndexOfSubUnit)) {
          _item.SubUnit = null;
        } else {
          _item.SubUnit = _cursor.getString(_cursorIndexOfSubUnit);
        }
        if (_cursor.isNull(_cursorIndexOfSubPacking)) {
          _item.SubPacking = null;
        } else {
          _item.SubPacking = _cursor.getString(_cursorIndexOfSubPacking);
        }
        if (_cursor.isNull(_cursorIndexOfHistentryId)) {
          _item.histentry_id = null;
        } else {
          _item.histentry_id = _cursor.getInt(_cursorIndexOfHistentryId);
        }
        // InvoiceDate is read into a boxed Long first, so no history stays null rather than
        // becoming 0, and only then converted to the date field.
        final Long _tmpInvoiceDate;
        if (_cursor.isNull(_cursorIndexOfInvoiceDate)) {
          _tmpInvoiceDate = null;
        } else {
          _tmpInvoiceDate = _cursor.getLong(_cursorIndexOfInvoiceDate);
        }
        _item.InvoiceDate = __converters.fromTimestamp(_tmpInvoiceDate);
        if (_cursor.isNull(_cursorIndexOfHistpacking)) {
          _item.histpacking = null;
        } else {
          _item.histpacking = _cursor.getString(_cursorIndexOfHistpacking);
        }
        if (_cursor.isNull(_cursorIndexOfHistshipQty)) {
          _item.histshipQty = null;
        } else {
          _item.histshipQty = _cursor.getDouble(_cursorIndexOfHistshipQty);
        }
        if (_cursor.isNull(_cursorIndexOfHistunitPrice)) {
          _item.histunitPrice = null;
        } else {
          _item.histunitPrice = _cursor.getDouble(_cursorIndexOfHistunitPrice);
        }
        if (_cursor.isNull(_cursorIndexOfCatename)) {
          _item.catename = null;
        } else {
          _item.catename = _cursor.getString(_cursorIndexOfCatename);
        }
        // Stock columns come from a left join on item_no, so an item with no stock row gives null
        // onhand, allocated and onship, not zero.
        if (_cursor.isNull(_cursorIndexOfOnhand)) {
          _item.onhand = null;
        } else {
          _item.onhand = _cursor.getDouble(_cursorIndexOfOnhand);
        }
        if (_cursor.isNull(_cursorIndexOfAllocated)) {
          _item.allocated = null;
        } else {
          _item.allocated = _cursor.getDouble(_cursorIndexOfAllocated);
        }
        if (_cursor.isNull(_cursorIndexOfOnship)) {
          _item.onship = null;
        } else {
          _item.onship = _cursor.getDouble(_cursorIndexOfOnship);
        }
        if (_cursor.isNull(_cursorIndexOfOrgSellunitPrice)) {
          _item.org_sellunitPrice = null;
        } else {
          _item.org_sellunitPrice = _cursor.getDouble(_cursorIndexOfOrgSellunitPrice);
        }
        if (_cursor.isNull(_cursorIndexOfOrgQty)) {
          _item.org_Qty = null;
        } else {
          _item.org_Qty = _cursor.getDouble(_cursorIndexOfOrgQty);
        }
        // price_limit and BasicPrice come from the product row; an item_no with no product row
        // leaves both null and also leaves catename null.
        if (_cursor.isNull(_cursorIndexOfPriceLimit)) {
          _item.price_limit = null;
        } else {
          _item.price_limit = _cursor.getDouble(_cursorIndexOfPriceLimit);
        }
        if (_cursor.isNull(_cursorIndexOfBasicPrice)) {
          _item.BasicPrice = null;
        } else {
          _item.BasicPrice = _cursor.getDouble(_cursorIndexOfBasicPrice);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query happen even when a column lookup throws, so
      // neither the cursor nor the pooled query leaks.
      _cursor.close();
      _statement.release();
    }
  }

  // Order lines with category name and the first catalog entry (image) for each item.
  @Override
  public List<KH_SO_ItemEx> getSO_Items(final int so_id) {
    // Rows are sorted by category name, then item number, then the highest price and quantity
    // first; in SQLite ascending order nulls come first, so lines with no category lead the list.
    // The catalog subquery picks the entry with the lowest item_sort for each item, and a line
    // with no catalog entry keeps null image fields.
    final String _sql = "Select r1.*, r3.name catename, r1.sellunitPrice org_sellunitPrice, r1.Qty org_Qty, r4.img_small, r4.img_id, r4.cat_idx_itm_id, r2.price_limit, r2.price BasicPrice from KH_SO_Item r1 LEFT OUTER JOIN KH_Products r2 on r1.item_no=r2.item_no LEFT OUTER JOIN KH_ItemCategory r3 on r2.categoryID=r3.categoryID Left Outer Join KH_Catalog_idx_item r4 on r4.cat_idx_itm_id = (Select cat_idx_itm_id from KH_Catalog_idx_item where item_no=r1.item_no order by item_sort LIMIT 1) Where r1.so_id = ? ORDER BY r3.name, r1.item_no, r1.sellunitPrice Desc, r1.Qty Desc";
    // This query takes one argument, so_id, and carries no customer or stock data, unlike
    // getSO_ItemsEx.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, so_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSoItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "so_item_id");
      final int _cursorIndexOfSoId = CursorUtil.getColumnIndexOrThrow(_cursor, "so_id");
      final int _cursorIndexOfItemNo = CursorUtil.getColumnIndexOrThrow(_cursor, "item_no");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNameEng = CursorUtil.getColumnIndexOrThrow(_cursor, "name_eng");
      final int _cursorIndexOfPacking = CursorUtil.getColumnIndexOrThrow(_cursor, "packing");
      final int _cursorIndexOfPackFactor = CursorUtil.getColumnIndexOrThrow(_cursor, "packFactor");
      final int _cursorIndexOfQty = CursorUtil.getColumnIndexOrThrow(_cursor, "Qty");
      final int _cursorIndexOfSellunitPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "sellunitPrice");
      final int _cursorIndexOfSubtotal = CursorUtil.getColumnIndexOrThrow(_cursor, "subtotal");
      final int _cursorIndexOfDiscId = CursorUtil.getColumnIndexOrThrow(_cursor, "disc_id");
      final int _cursorIndexOfDiscType = CursorUtil.getColumnIndexOrThrow(_cursor, "disc_type");
      final int _cursorIndexOfDiscQTY = CursorUtil.getColumnIndexOrThrow(_cursor, "disc_QTY");
      final int _cursorIndexOfDiscountQTY = CursorUtil.getColumnIndexOrThrow(_cursor, "discountQTY");
      final int _cursorIndexOfPricingMode = CursorUtil.getColumnIndexOrThrow(_cursor, "PricingMode");
      final int _cursorIndexOfIsSubUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "isSubUnit");
      final int _cursorIndexOfSaleUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "saleUnit");
      final int _cursorIndexOfSubUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "SubUnit");
      final int _cursorIndexOfSubPacking = CursorUtil.getColumnIndexOrThrow(_cursor, "SubPacking");
      final int _cursorIndexOfCatename = CursorUtil.getColumnIndexOrThrow(_cursor, "catename");
      final int _cursorIndexOfOrgSellunitPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "org_sellunitPrice");
      final int _cursorIndexOfOrgQty = CursorUtil.getColumnIndexOrThrow(_cursor, "org_Qty");
      // The image columns come from the single catalog row the subquery chose, so each order line
      // carries at most one image.
      final int _cursorIndexOfImgSmall = CursorUtil.getColumnIndexOrThrow(_cursor, "img_small");
      final int _cursorIndexOfImgId = CursorUtil.getColumnIndexOrThrow(_cursor, "img_id");
      final int _cursorIndexOfCatIdxItmId = CursorUtil.getColumnIndexOrThrow(_cursor, "cat_idx_itm_id");
      final int _cursorIndexOfPriceLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "price_limit");
      final int _cursorIndexOfBasicPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "BasicPrice");
      // An order with no lines yields an empty list, since the loop body then never runs.
      final List<KH_SO_ItemEx> _result = new ArrayList<KH_SO_ItemEx>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final KH_SO_ItemEx _item;
        _item = new KH_SO_ItemEx();
        if (_cursor.isNull(_cursorIndexOfSoItemId)) {
          _item.so_item_id = null;
        } else {
          _item.so_item_id = _cursor.getInt(_cursorIndexOfSoItemId);
        }
        _item.so_id = _cursor.getInt(_cursorIndexOfSoId);
        if (_cursor.isNull(_cursorIndexOfItemNo)) {
          _item.item_no = null;
        } else {
          _item.item_no = _cursor.getString(_cursorIndexOfItemNo);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfNameEng)) {
          _item.name_eng = null;
        } else {
          _item.name_eng = _cursor.getString(_cursorIndexOfNameEng);
        }
        if (_cursor.isNull(_cursorIndexOfPacking)) {
          _item.packing = null;
        } else {
          _item.packing = _cursor.getString(_cursorIndexOfPacking);
        }
        if (_cursor.isNull(_cursorIndexOfPackFactor)) {
          _item.packFactor = null;
        } else {
          _item.packFactor = _cursor.getDouble(_cursorIndexOfPackFactor);
        }
        if (_cursor.isNull(_cursorIndexOfQty)) {
          _item.Qty = null;
        } else {
          _item.Qty = _cursor.getDouble(_cursorIndexOfQty);
        }
        if (_cursor.isNull(_cursorIndexOfSellunitPrice)) {
          _item.sellunitPrice = null;
        } else {
          _item.sellunitPrice = _cursor.getDouble(_cursorIndexOfSellunitPrice);
        }
        if (_cursor.isNull(_cursorIndexOfSubtotal)) {
          _item.subtotal = null;
        } else {
          _item.subtotal = _cursor.getDouble(_cursorIndexOfSubtotal);
        }
        if (_cursor.isNull(_cursorIndexOfDiscId)) {
          _item.disc_id = null;
        } else {
          _item.disc_id = _cursor.getInt(_cursorIndexOfDiscId);
        }
        if (_cursor.isNull(_cursorIndexOfDiscType)) {
          _item.disc_type = null;
        } else {
          _item.disc_type = _cursor.getString(_cursorIndexOfDiscType);
        }
        if (_cursor.isNull(_cursorIndexOfDiscQTY)) {
          _item.disc_QTY = null;
        } else {
          _item.disc_QTY = _cursor.getDouble(_cursorIndexOfDiscQTY);
        }
        if (_cursor.isNull(_cursorIndexOfDiscountQTY)) {
          _item.discountQTY = null;
        } else {
          _item.discountQTY = _cursor.getDouble(_cursorIndexOfDiscountQTY);
        }
        if (_cursor.isNull(_cursorIndexOfPricingMode)) {
          _item.PricingMode = null;
        } else {
          _item.PricingMode = _cursor.getInt(_cursorIndexOfPricingMode);
        }
        if (_cursor.isNull(_cursorIndexOfIsSubUnit)) {
          _item.isSubUnit = null;
        } else {
          _item.isSubUnit = _cursor.getInt(_cursorIndexOfIsSubUnit);
        }
        if (_cursor.isNull(_cursorIndexOfSaleUnit)) {
          _item.saleUnit = null;
        } else {
          _item.saleUnit = _cursor.getString(_cursorIndexOfSaleUnit);
        }
        if (_cursor.isNull(_cursorIndexOfSubUnit)) {
          _item.SubUnit = null;
        } else {
          _item.SubUnit = _cursor.getString(_cursorIndexOfSubUnit);
        }
        if (_cursor.isNull(_cursorIndexOfSubPacking)) {
          _item.SubPacking = null;
        } else {
          _item.SubPacking = _cursor.getString(_cursorIndexOfSubPacking);
        }
        if (_cursor.isNull(_cursorIndexOfCatename)) {
          _item.catename = null;
        } else {
          _item.catename = _cursor.getString(_cursorIndexOfCatename);
        }
        if (_cursor.isNull(_cursorIndexOfOrgSellunitPrice)) {
          _item.org_sellunitPrice = null;
        } else {
          _item.org_sellunitPrice = _cursor.getDouble(_cursorIndexOfOrgSellunitPrice);
        }
        if (_cursor.isNull(_cursorIndexOfOrgQty)) {
          _item.org_Qty = null;
        } else {
          _item.org_Qty = _cursor.getDouble(_cursorIndexOfOrgQty);
        }
        // img_small is read as raw bytes with getBlob; a null column stays null rather than
        // becoming an empty array.
        if (_cursor.isNull(_cursorIndexOfImgSmall)) {
          _item.img_small = null;
        } else {
          _item.img_small = _cursor.getBlob(_cursorIndexOfImgSmall);
        }
        if (_cursor.isNull(_cursorIndexOfImgId)) {
          _item.img_id = null;
        } else {
          _item.img_id = _cursor.getInt(_cursorIndexOfImgId);
        }
        if (_cursor.isNull(_cursorIndexOfCatIdxItmId)) {
          _item.cat_idx_itm_id = null;
        } else {
          // cat_idx_itm_id identifies which catalog row supplied img_small and img_id, and is null
          // together with them when the item has none.
          _item.cat_idx_itm_id = _cursor.getInt(_cursorIndexOfCatIdxItmId);
        }
        if (_cursor.isNull(_cursorIndexOfPriceLimit)) {
          _item.price_limit = null;
        } else {
          _item.price_limit = _cursor.getDouble(_cursorIndexOfPriceLimit);
        }
        if (_cursor.isNull(_cursorIndexOfBasicPrice)) {
          _item.BasicPrice = null;
        } else {
          _item.BasicPrice = _cursor.getDouble(_cursorIndexOfBasicPrice);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // Resources are released in the same order as in the other read methods: cursor first, then
      // the pooled query.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<KH_SO_Item> getSO_ItemsBy(final int so_id) {
    // Reads only this table, with no joins, and sorts by item_no, then the largest Qty first; for
    // example two lines of one item with Qty 5 and 2 come back as 5 then 2.
    final String _sql = "Select * from KH_SO_Item where so_id = ? order by item_no, Qty desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, so_id);
    __db.assertNotSuspendingTransaction();
    // The result is plain KH_SO_Item objects, so the joined fields such as catename or price_limit
    // found in the other read methods are not filled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSoItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "so_item_id");
      final int _cursorIndexOfSoId = CursorUtil.getColumnIndexOrThrow(_cursor, "so_id");
      final int _cursorIndexOfItemNo = CursorUtil.getColumnIndexOrThrow(_cursor, "item_no");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNameEng = CursorUtil.getColumnIndexOrThrow(_cursor, "name_eng");
      final int _cursorIndexOfPacking = CursorUtil.getColumnIndexOrThrow(_cursor, "packing");
      final int _cursorIndexOfPackFactor = CursorUtil.getColumnIndexOrThrow(_cursor, "packFactor");
      final int _cursorIndexOfQty = CursorUtil.getColumnIndexOrThrow(_cursor, "Qty");
      final int _cursorIndexOfSellunitPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "sellunitPrice");
      final int _cursorIndexOfSubtotal = CursorUtil.getColumnIndexOrThrow(_cursor, "subtotal");
      final int _cursorIndexOfDiscId = CursorUtil.getColumnIndexOrThrow(_cursor, "disc_id");
      final int _cursorIndexOfDiscType = CursorUtil.getColumnIndexOrThrow(_cursor, "disc_type");
      final int _cursorIndexOfDiscQTY = CursorUtil.getColumnIndexOrThrow(_cursor, "disc_QTY");
      final int _cursorIndexOfDiscountQTY = CursorUtil.getColumnIndexOrThrow(_cursor, "discountQTY");
      final int _cursorIndexOfPricingMode = CursorUtil.getColumnIndexOrThrow(_cursor, "PricingMode");
      final int _cursorIndexOfIsSubUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "isSubUnit");
      final int _cursorIndexOfSaleUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "saleUnit");
      final int _cursorIndexOfSubUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "SubUnit");
      final int _cursorIndexOfSubPacking = CursorUtil.getColumnIndexOrThrow(_cursor, "SubPacking");
      // Field mapping matches the first 19 columns of the other two reads, and the same isNull
      // checks keep SQL NULL as Java null.
      final List<KH_SO_Item> _result = new ArrayList<KH_SO_Item>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final KH_SO_Item _item;
        _item = new KH_SO_Item();
        if (_cursor.isNull(_cursorIndexOfSoItemId)) {
          _item.so_item_id = null;
        } else {
          _item.so_item_id = _cursor.getInt(_cursorIndexOfSoItemId);
        }
        _item.so_id = _cursor.getInt(_cursorIndexOfSoId);
        if (_cursor.isNull(_cursorIndexOfItemNo)) {
          _item.item_no = null;
        } else {
          _item.item_no = _cursor.getString(_cursorIndexOfItemNo);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfNameEng)) {
          _item.name_eng = null;
        } else {
          _item.name_eng = _cursor.getString(_cursorIndexOfNameEng);
        }
        if (_cursor.isNull(_cursorIndexOfPacking)) {
          _item.packing = null;
        } else {
          _item.packing = _cursor.getString(_cursorIndexOfPacking);
        }
        if (_cursor.isNull(_cursorIndexOfPackFactor)) {
          _item.packFactor = null;
        } else {
          _item.packFactor = _cursor.getDouble(_cursorIndexOfPackFactor);
        }
        if (_cursor.isNull(_cursorIndexOfQty)) {
          _item.Qty = null;
        } else {
          _item.Qty = _cursor.getDouble(_cursorIndexOfQty);
        }
        if (_cursor.isNull(_cursorIndexOfSellunitPrice)) {
          _item.sellunitPrice = null;
        } else {
          _item.sellunitPrice = _cursor.getDouble(_cursorIndexOfSellunitPrice);
        }
        if (_cursor.isNull(_cursorIndexOfSubtotal)) {
          _item.subtotal = null;
        } else {
          _item.subtotal = _cursor.getDouble(_cursorIndexOfSubtotal);
        }
        if (_cursor.isNull(_cursorIndexOfDiscId)) {
          _item.disc_id = null;
        } else {
          _item.disc_id = _cursor.getInt(_cursorIndexOfDiscId);
        }
        if (_cursor.isNull(_cursorIndexOfDiscType)) {
          _item.disc_type = null;
        } else {
          _item.disc_type = _cursor.getString(_cursorIndexOfDiscType);
        }
        if (_cursor.isNull(_cursorIndexOfDiscQTY)) {
          _item.disc_QTY = null;
        } else {
          _item.disc_QTY = _cursor.getDouble(_cursorIndexOfDiscQTY);
        }
        if (_cursor.isNull(_cursorIndexOfDiscountQTY)) {
          _item.discountQTY = null;
        } else {
          _item.discountQTY = _cursor.getDouble(_cursorIndexOfDiscountQTY);
        }
        if (_cursor.isNull(_cursorIndexOfPricingMode)) {
          _item.PricingMode = null;
        } else {
          _item.PricingMode = _cursor.getInt(_cursorIndexOfPricingMode);
        }
        if (_cursor.isNull(_cursorIndexOfIsSubUnit)) {
          _item.isSubUnit = null;
        } else {
          _item.isSubUnit = _cursor.getInt(_cursorIndexOfIsSubUnit);
        }
        if (_cursor.isNull(_cursorIndexOfSaleUnit)) {
          _item.saleUnit = null;
        } else {
          _item.saleUnit = _cursor.getString(_cursorIndexOfSaleUnit);
        }
        if (_cursor.isNull(_cursorIndexOfSubUnit)) {
          _item.SubUnit = null;
        } else {
          _item.SubUnit = _cursor.getString(_cursorIndexOfSubUnit);
        }
        if (_cursor.isNull(_cursorIndexOfSubPacking)) {
          _item.SubPacking = null;
        } else {
          _item.SubPacking = _cursor.getString(_cursorIndexOfSubPacking);
        }
        _result.add(_item);
      }
      // Returns an empty list when no row has this so_id.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty, immutable list of converter classes; the Converters instance this class uses
   * is created directly in the field above.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
