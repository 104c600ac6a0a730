/*
 * Stores and reads KH_Products rows in SQLite through the RoomDatabase it is given. On the way in,
 * each entity field becomes a positional statement parameter; on the way out, each cursor column
 * becomes a field. Writes use three statement adapters built once in the constructor. Each adapter
 * is driven by insert, Delete or Update inside its own transaction, so a thrown error leaves the
 * table unchanged. Reads acquire a pooled RoomSQLiteQuery, bind their arguments by position and
 * map the cursor, then close it and release the query in a finally block. Two reads join invoice
 * history, category and stock data into KH_ProductsEx, converting InvoiceDate through the shared
 * Converters instance.
 */
package com.kh.remoteagent.model;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements KH_ProductsDao by holding one database handle plus the three write adapters and the
 * converter. Every method here runs synchronously on the calling thread.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class KH_ProductsDao_Impl implements KH_ProductsDao {
  // Shared by the adapters and every query method. Transactions begun here must be ended on this
  // same handle.
  private final RoomDatabase __db;

  // Created once and reused for every insert call. Its statement replaces an existing row instead
  // of failing on a key conflict.
  private final EntityInsertionAdapter<KH_Products> __insertionAdapterOfKH_Products;

  // Targets a single row by item_no only. The other fields of the passed object are ignored when
  // deleting.
  private final EntityDeletionOrUpdateAdapter<KH_Products> __deletionAdapterOfKH_Products;

  // Rewrites all fourteen columns of the row whose item_no matches. It has one more parameter than
  // the insert statement because item_no appears in both SET and WHERE.
  private final EntityDeletionOrUpdateAdapter<KH_Products> __updateAdapterOfKH_Products;

  // Used only to turn the stored InvoiceDate long into the InvoiceDate field in getItemEx and
  // getSearchItems.
  private final Converters __converters = new Converters();

  // Builds each adapter as an anonymous subclass that supplies its SQL text and a bind method. The
  // parameter numbers in each bind must match the order of the placeholders in that SQL.
  public KH_ProductsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Placeholders 1 to 14 follow the column list order, so item_no is 1, categoryID is 6, active
    // is 7 and SubPacking is 14.
    this.__insertionAdapterOfKH_Products = new EntityInsertionAdapter<KH_Products>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that conflicts on a unique constraint is removed and the new row
        // takes its place, so inserting the same key twice leaves one row holding the second set
        // of values.
        return "INSERT OR REPLACE INTO `KH_Products` (`item_no`,`name`,`name_eng`,`packing`,`barcode`,`categoryID`,`active`,`trademark`,`price`,`price_limit`,`saleUnit`,`packFactor`,`SubUnit`,`SubPacking`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Each nullable field binds NULL when absent rather than a default. For example, a product
      // with price 12.5 and no price_limit binds 12.5 at 9 and NULL at 10.
      @Override
      public void bind(SupportSQLiteStatement stmt, KH_Products value) {
        if (value.item_no == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.item_no);
        }
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        if (value.name_eng == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.name_eng);
        }
        if (value.packing == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.packing);
        }
        if (value.barcode == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.barcode);
        }
        // categoryID is bound with no null check, so the entity always supplies a number here.
        stmt.bindLong(6, value.categoryID);
        // The Boolean is stored as an integer: true becomes 1, false becomes 0, and null stays
        // NULL. The readers below reverse this mapping.
        final Integer _tmp;
        if (value.active == null) {
          _tmp = null;
        } else {
          _tmp = value.active ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp);
        }
        if (value.trademark == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.trademark);
        }
        if (value.price == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindDouble(9, value.price);
        }
        if (value.price_limit == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindDouble(10, value.price_limit);
        }
        if (value.saleUnit == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.saleUnit);
        }
        if (value.packFactor == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindDouble(12, value.packFactor);
        }
        if (value.SubUnit == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.SubUnit);
        }
        if (value.SubPacking == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.SubPacking);
        }
      }
    };
    // Used by Delete; the number it returns is how many rows matched item_no.
    this.__deletionAdapterOfKH_Products = new EntityDeletionOrUpdateAdapter<KH_Products>(__db) {
      @Override
      public String createQuery() {
        // Only the key column is tested, so a stale copy of an entity still deletes the current
        // row with that item_no.
        return "DELETE FROM `KH_Products` WHERE `item_no` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KH_Products value) {
        // A null item_no binds NULL, and "item_no = NULL" never matches in SQL, so nothing is
        // deleted and the count is 0.
        if (value.item_no == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.item_no);
        }
      }
    };
    // Used by Update; returns the count of rows changed, which is 0 when no row has this item_no.
    this.__updateAdapterOfKH_Products = new EntityDeletionOrUpdateAdapter<KH_Products>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict throw and undo this statement. Update then skips
        // setTransactionSuccessful and the transaction rolls back.
        return "UPDATE OR ABORT `KH_Products` SET `item_no` = ?,`name` = ?,`name_eng` = ?,`packing` = ?,`barcode` = ?,`categoryID` = ?,`active` = ?,`trademark` = ?,`price` = ?,`price_limit` = ?,`saleUnit` = ?,`packFactor` = ?,`SubUnit` = ?,`SubPacking` = ? WHERE `item_no` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KH_Products value) {
        // Parameters 1 to 14 fill the SET list in the same order as the insert binding. Parameter
        // 15 is bound separately below for the WHERE clause.
        if (value.item_no == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.item_no);
        }
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        if (value.name_eng == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.name_eng);
        }
        if (value.packing == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.packing);
        }
        if (value.barcode == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.barcode);
        }
        stmt.bindLong(6, value.categoryID);
        final Integer _tmp;
        if (value.active == null) {
          _tmp = null;
        } else {
          _tmp = value.active ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp);
        }
        if (value.trademark == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.trademark);
        }
        if (value.price == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindDouble(9, value.price);
        }
        if (value.price_limit == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindDouble(10, value.price_limit);
        }
        if (value.saleUnit == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.saleUnit);
        }
        if (value.packFactor == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindDouble(12, value.packFactor);
        }
        if (value.SubUnit == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.SubUnit);
        }
        if (value.SubPacking == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.SubPacking);
        }
        // Binds the same item_no again for WHERE, so the SET of item_no rewrites the key to its
        // current value and does not move the row.
        if (value.item_no == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.item_no);
        }
      }
    };
  }

  // Returns the row id reported by SQLite for the inserted or replacing row.
  @Override
  public long insert(final KH_Products khObj) {
    // Throws if called from inside a suspending Room transaction, where a blocking call on this
    // thread is not allowed.
    __db.assertNotSuspendingTransaction();
    // The write runs in its own transaction. If it nests inside a caller's transaction, it commits
    // only when the outer one does.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfKH_Products.insertAndReturnId(khObj);
      // Reached only if the insert did not throw; without it, endTransaction rolls the insert
      // back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on success and on exception. Ending the transaction here keeps the database handle
      // from staying locked in an open transaction.
      __db.endTransaction();
    }
  }

  // Same transaction pattern as insert. Returns the number of deleted rows: 0 when absent, and at
  // most 1 when item_no is unique.
  @Override
  public int Delete(final KH_Products khObj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity through the deletion adapter and executes the DELETE, returning
      // the affected-row count.
      int _total = __deletionAdapterOfKH_Products.handle(khObj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Same transaction pattern as insert. Returns how many rows were rewritten, or 0 if item_no is
  // unknown.
  @Override
  public int Update(final KH_Products khObj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A constraint failure thrown here bypasses setTransactionSuccessful, so the finally block
      // rolls back.
      int _total = __updateAdapterOfKH_Products.handle(khObj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Looks up one product by exact item_no and returns null when no row matches, including when
  // itemno itself is null.
  @Override
  public KH_Products getItem(final String itemno) {
    final String _sql = "Select * from KH_Products where item_no = ?";
    // Takes a statement object with room for one argument from a shared pool. It must be returned
    // through release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null itemno binds NULL. Since "item_no = NULL" is never true, the method then returns
    // null.
    if (itemno == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, itemno);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query immediately and returns a cursor over its rows. The false argument asks for
    // no copy of the cursor.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before reading any row. This throws if a
      // column is missing, such as after a schema change that drops one.
      final int _cursorIndexOfItemNo = CursorUtil.getColumnIndexOrThrow(_cursor, "item_no");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNameEng = CursorUtil.getColumnIndexOrThrow(_cursor, "name_eng");
      final int _cursorIndexOfPacking = CursorUtil.getColumnIndexOrThrow(_cursor, "packing");
      final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode");
      final int _cursorIndexOfCategoryID = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryID");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      final int _cursorIndexOfTrademark = CursorUtil.getColumnIndexOrThrow(_cursor, "trademark");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfPriceLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "price_limit");
      final int _cursorIndexOfSaleUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "saleUnit");
      final int _cursorIndexOfPackFactor = CursorUtil.getColumnIndexOrThrow(_cursor, "packFactor");
      final int _cursorIndexOfSubUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "SubUnit");
      final int _cursorIndexOfSubPacking = CursorUtil.getColumnIndexOrThrow(_cursor, "SubPacking");
      final KH_Products _result;
      // Only the first row is read. If the cursor is empty, the else branch yields null instead of
      // an empty object.
      if(_cursor.moveToFirst()) {
        _result = new KH_Products();
        if (_cursor.isNull(_cursorIndexOfItemNo)) {
          _result.item_no = null;
        } else {
          _result.item_no = _cursor.getString(_cursorIndexOfItemNo);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.name = null;
        } else {
          _result.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfNameEng)) {
          _result.name_eng = null;
        } else {
          _result.name_eng = _cursor.getString(_cursorIndexOfNameEng);
        }
        if (_cursor.isNull(_cursorIndexOfPacking)) {
          _result.packing = null;
        } else {
          _result.packing = _cursor.getString(_cursorIndexOfPacking);
        }
        if (_cursor.isNull(_cursorIndexOfBarcode)) {
          _result.barcode = null;
        } else {
          _result.barcode = _cursor.getString(_cursorIndexOfBarcode);
        }
        // Read without a null check, matching the unconditional bind used on insert and update.
        _result.categoryID = _cursor.getInt(_cursorIndexOfCategoryID);
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfActive)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfActive);
        }
        // Turns any nonzero integer into true and 0 into false, while a stored NULL stays null.
        // For example, stored 1 gives true.
        _result.active = _tmp == null ? null : _tmp != 0;
        if (_cursor.isNull(_cursorIndexOfTrademark)) {
          _result.trademark = null;
        } else {
          _result.trademark = _cursor.getString(_cursorIndexOfTrademark);
        }
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _result.price = null;
        } else {
          _result.price = _cursor.getDouble(_cursorIndexOfPrice);
        }
        if (_cursor.isNull(_cursorIndexOfPriceLimit)) {
          _result.price_limit = null;
        } else {
          _result.price_limit = _cursor.getDouble(_cursorIndexOfPriceLimit);
        }
        if (_cursor.isNull(_cursorIndexOfSaleUnit)) {
          _result.saleUnit = null;
        } else {
          _result.saleUnit = _cursor.getString(_cursorIndexOfSaleUnit);
        }
        if (_cursor.isNull(_cursorIndexOfPackFactor)) {
          _result.packFactor = null;
        } else {
          _result.packFactor = _cursor.getDouble(_cursorIndexOfPackFactor);
        }
        if (_cursor.isNull(_cursorIndexOfSubUnit)) {
          _result.SubUnit = null;
        } else {
          _result.SubUnit = _cursor.getString(_cursorIndexOfSubUnit);
        }
        if (_cursor.isNull(_cursorIndexOfSubPacking)) {
          _result.SubPacking = null;
        } else {
          _result.SubPacking = _cursor.getString(_cursorIndexOfSubPacking);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor before releasing the statement returns both resources even when mapping
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one product with extra detail: its latest priced invoice for the given customer, its
  // category name and its stock figures. It returns null when the item does not exist.
  @Override
  public KH_ProductsEx getItemEx(final String custid, final String itemno) {
    // The subquery picks the entry_id of this customer's newest invoice for the item with
    // unitPrice above 0. The LEFT JOINs keep the product row even when history, category or stock
    // is missing, leaving those columns NULL. The aliases histpacking and catename keep r2.packing
    // and r4.name apart from r1.packing and r1.name.
    final String _sql = "Select r1.*, r2.entry_id histentry_id, r2.InvoiceDate, r2.packing histpacking, r2.shipQty histshipQty,"
            + " r2.unitPrice histunitPrice, r4.name catename, r5.onhand, r5.allocated, r5.onship"
            + " from KH_Products r1"
            + " LEFT OUTER JOIN KH_InvoiceHist r2 on r2.entry_id=(Select entry_id FROM KH_InvoiceHist r3 Where r3.item_no=r1.item_no and r3.customerID = ? and r3.unitPrice > 0 order by r3.InvoiceDate desc LIMIT 1)"
            + " LEFT OUTER JOIN KH_ItemCategory r4 on r4.categoryID=r1.categoryID"
            + " LEFT OUTER JOIN KH_Stock r5 on r5.item_no=r1.item_no"
            + " Where r1.item_no= ?";
    // Two placeholders: the first is customerID inside the subquery and the second is the item_no
    // filter, in that textual order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // custid must go first because its placeholder appears earlier in the SQL. Swapping the two
    // would filter history by item number.
    int _argIndex = 1;
    if (custid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, custid);
    }
    // A null itemno binds NULL here, so no product row matches and the method returns null.
    _argIndex = 2;
    if (itemno == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, itemno);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfItemNo = CursorUtil.getColumnIndexOrThrow(_cursor, "item_no");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNameEng = CursorUtil.getColumnIndexOrThrow(_cursor, "name_eng");
      final int _cursorIndexOfPacking = CursorUtil.getColumnIndexOrThrow(_cursor, "packing");
      final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode");
      final int _cursorIndexOfCategoryID = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryID");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      final int _cursorIndexOfTrademark = CursorUtil.getColumnIndexOrThrow(_cursor, "trademark");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfPriceLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "price_limit");
      final int _cursorIndexOfSaleUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "saleUnit");
      final int _cursorIndexOfPackFactor = CursorUtil.getColumnIndexOrThrow(_cursor, "packFactor");
      final int _cursorIndexOfSubUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "SubUnit");
      final int _cursorIndexOfSubPacking = CursorUtil.getColumnIndexOrThrow(_cursor, "SubPacking");
      // These names are the SELECT aliases, not the history table's own column names. Renaming an
      // alias in the SQL must be matched here.
      final int _cursorIndexOfEntryId = CursorUtil.getColumnIndexOrThrow(_cursor, "histentry_id");
      final int _cursorIndexOfInvoiceDate = CursorUtil.getColumnIndexOrThrow(_cursor, "InvoiceDate");
      final int _cursorIndexOfPacking_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "histpacking");
      final int _cursorIndexOfShipQty = CursorUtil.getColumnIndexOrThrow(_cursor, "histshipQty");
      final int _cursorIndexOfUnitPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "histunitPrice");
      final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "catename");
      final int _cursorIndexOfOnhand = CursorUtil.getColumnIndexOrThrow(_cursor, "onhand");
      final int _cursorIndexOfAllocated = CursorUtil.getColumnIndexOrThrow(_cursor, "allocated");
      final int _cursorIndexOfOnship = CursorUtil.getColumnIndexOrThrow(_cursor, "onship");
      final KH_ProductsEx _result;
      // If several stock rows share this item_no, the join yields several rows, and only the first
      // is mapped.
      if(_cursor.moveToFirst()) {
        _result = new KH_ProductsEx();
        if (_cursor.isNull(_cursorIndexOfItemNo)) {
          _result.item_no = null;
        } else {
          _result.item_no = _cursor.getString(_cursorIndexOfItemNo);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.name = null;
        } else {
          _result.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfNameEng)) {
          _result.name_eng = null;
        } else {
          _result.name_eng = _cursor.getString(_cursorIndexOfNameEng);
        }
        if (_cursor.isNull(_cursorIndexOfPacking)) {
          _result.packing = null;
        } else {
          _result.packing = _cursor.getString(_cursorIndexOfPacking);
        }
        if (_cursor.isNull(_cursorIndexOfBarcode)) {
          _result.barcode = null;
        } else {
          _result.barcode = _cursor.getString(_cursorIndexOfBarcode);
        }
        _result.categoryID = _cursor.getInt(_cursorIndexOfCategoryID);
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfActive)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfActive);
        }
        _result.active = _tmp == null ? null : _tmp != 0;
        if (_cursor.isNull(_cursorIndexOfTrademark)) {
          _result.trademark = null;
        } else {
          _result.trademark = _cursor.getString(_cursorIndexOfTrademark);
        }
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _result.price = null;
        } else {
          _result.price = _cursor.getDouble(_cursorIndexOfPrice);
        }
        if (_cursor.isNull(_cursorIndexOfPriceLimit)) {
          _result.price_limit = null;
        } else {
          _result.price_limit = _cursor.getDouble(_cursorIndexOfPriceLimit);
        }
        if (_cursor.isNull(_cursorIndexOfSaleUnit)) {
          _result.saleUnit = null;
        } else {
          _result.saleUnit = _cursor.getString(_cursorIndexOfSaleUnit);
        }
        if (_cursor.isNull(_cursorIndexOfPackFactor)) {
          _result.packFactor = null;
        } else {
          _result.packFactor = _cursor.getDouble(_cursorIndexOfPackFactor);
        }
        if (_cursor.isNull(_cursorIndexOfSubUnit)) {
          _result.SubUnit = null;
        } else {
          _result.SubUnit = _cursor.getString(_cursorIndexOfSubUnit);
        }
        if (_cursor.isNull(_cursorIndexOfSubPacking)) {
          _result.SubPacking = null;
        } else {
          _result.SubPacking = _cursor.getString(_cursorIndexOfSubPacking);
        }
        // With no priced invoice for this customer, the LEFT JOIN leaves all five history columns
        // NULL, so these fields all stay null.
        if (_cursor.isNull(_cursorIndexOfEntryId)) {
          _result.histentry_id = null;
        } else {
          _result.histentry_id = _cursor.getInt(_cursorIndexOfEntryId);
        }
        // The date is read as a long, or as null when absent, and then handed to the converter,
        // which decides the resulting InvoiceDate value.
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfInvoiceDate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfInvoiceDate);
        }
        _result.InvoiceDate = __converters.fromTimestamp(_tmp_1);
        if (_cursor.isNull(_cursorIndexOfPacking_1)) {
          _result.histpacking = null;
        } else {
          _result.histpacking = _cursor.getString(_cursorIndexOfPacking_1);
        }
        if (_cursor.isNull(_cursorIndexOfShipQty)) {
          _result.histshipQty = null;
        } else {
          _result.histshipQty = _cursor.getDouble(_cursorIndexOfShipQty);
        }
        if (_cursor.isNull(_cursorIndexOfUnitPrice)) {
          _result.histunitPrice = null;
        } else {
          _result.histunitPrice = _cursor.getDouble(_cursorIndexOfUnitPrice);
        }
        if (_cursor.isNull(_cursorIndexOfName_1)) {
          _result.catename = null;
        } else {
          _result.catename = _cursor.getString(_cursorIndexOfName_1);
        }
        // Stock quantities stay null rather than 0 when the item has no KH_Stock row, so callers
        // can tell "no record" from "zero".
        if (_cursor.isNull(_cursorIndexOfOnhand)) {
          _result.onhand = null;
        } else {
          _result.onhand = _cursor.getDouble(_cursorIndexOfOnhand);
        }
        if (_cursor.isNull(_cursorIndexOfAllocated)) {
          _result.allocated = null;
        } else {
          _result.allocated = _cursor.getDouble(_cursorIndexOfAllocated);
        }
        if (_cursor.isNull(_cursorIndexOfOnship)) {
          _result.onship = null;
        } else {
          _result.onship = _cursor.getDouble(_cursorIndexOfOnship);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Searches active products whose item_no, name, English name, barcode or trademark matches a
  // LIKE pattern. Each result carries the same customer history, category and stock columns as
  // getItemEx.
  @Override
  public List<KH_ProductsEx> getSearchItems(final String custid, final String searchSql) {
    // The WHERE clause keeps only active rows. The single pattern is tested against five columns,
    // and the result is capped at 200 rows in item_no order, so row 201 onward is never returned.
    final String _sql = "Select r1.*, r2.entry_id histentry_id, r2.InvoiceDate, r2.packing histpacking, r2.shipQty histshipQty,"
            + " r2.unitPrice histunitPrice, r4.name catename, r5.onhand, r5.allocated, r5.onship"
            + " from KH_Products r1"
            + " LEFT OUTER JOIN KH_InvoiceHist r2 on r2.entry_id=(Select entry_id FROM KH_InvoiceHist r3 Where r3.item_no=r1.item_no and r3.customerID = ? and r3.unitPrice > 0 order by r3.InvoiceDate desc LIMIT 1)"
            + " LEFT OUTER JOIN KH_ItemCategory r4 on r4.categoryID=r1.categoryID"
            + " LEFT OUTER JOIN KH_Stock r5 on r5.item_no=r1.item_no"
            + " Where r1.active=1 and (r1.item_no like ? or r1.name like ? or r1.name_eng like ? or r1.barcode like ? or r1.trademark like ?) order by r1.item_no Limit 200";
    // Six arguments: customerID first for the history subquery, then the same search pattern five
    // times.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    if (custid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, custid);
    }
    // The pattern is passed to LIKE unchanged, so the caller must add wildcards itself. For
    // example, "%tea%" matches a name containing "tea", while "tea" matches only exact text,
    // ignoring ASCII case.
    _argIndex = 2;
    if (searchSql == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchSql);
    }
    _argIndex = 3;
    if (searchSql == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchSql);
    }
    _argIndex = 4;
    if (searchSql == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchSql);
    }
    _argIndex = 5;
    if (searchSql == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchSql);
    }
    _argIndex = 6;
    if (searchSql == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchSql);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfItemNo = CursorUtil.getColumnIndexOrThrow(_cursor, "item_no");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNameEng = CursorUtil.getColumnIndexOrThrow(_cursor, "name_eng");
      final int _cursorIndexOfPacking = CursorUtil.getColumnIndexOrThrow(_cursor, "packing");
      final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode");
      final int _cursorIndexOfCategoryID = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryID");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      final int _cursorIndexOfTrademark = CursorUtil.getColumnIndexOrThrow(_cursor, "trademark");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfPriceLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "price_limit");
      final int _cursorIndexOfSaleUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "saleUnit");
      final int _cursorIndexOfPackFactor = CursorUtil.getColumnIndexOrThrow(_cursor, "packFactor");
      final int _cursorIndexOfSubUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "SubUnit");
      final int _cursorIndexOfSubPacking = CursorUtil.getColumnIndexOrThrow(_cursor, "SubPacking");
      final int _cursorIndexOfEntryId = CursorUtil.getColumnIndexOrThrow(_cursor, "histentry_id");
      final int _cursorIndexOfInvoiceDate = CursorUtil.getColumnIndexOrThrow(_cursor, "InvoiceDate");
      final int _cursorIndexOfPacking_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "histpacking");
      final int _cursorIndexOfShipQty = CursorUtil.getColumnIndexOrThrow(_cursor, "histshipQty");
      final int _cursorIndexOfUnitPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "histunitPrice");
      final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "catename");
      final int _cursorIndexOfOnhand = CursorUtil.getColumnIndexOrThrow(_cursor, "onhand");
      final int _cursorIndexOfAllocated = CursorUtil.getColumnIndexOrThrow(_cursor, "allocated");
      final int _cursorIndexOfOnship = CursorUtil.getColumnIndexOrThrow(_cursor, "onship");
      // The list is pre-sized to the row count. With no matches it is returned empty, never null;
      // a null pattern makes every LIKE test NULL and so gives an empty list.
      final List<KH_ProductsEx> _result = new ArrayList<KH_ProductsEx>(_cursor.getCount());
      // Each row becomes a new KH_ProductsEx. The mapping repeats getItemEx, so a column change
      // must be made in both places.
      while(_cursor.moveToNext()) {
        final KH_ProductsEx _item;
        _item = new KH_ProductsEx();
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
        if (_cursor.isNull(_cursorIndexOfBarcode)) {
          _item.barcode = null;
        } else {
          _item.barcode = _cursor.getString(_cursorIndexOfBarcode);
        }
        _item.categoryID = _cursor.getInt(_cursorIndexOfCategoryID);
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfActive)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfActive);
        }
        _item.active = _tmp == null ? null : _tmp != 0;
        if (_cursor.isNull(_cursorIndexOfTrademark)) {
          _item.trademark = null;
        } else {
          _item.trademark = _cursor.getString(_cursorIndexOfTrademark);
        }
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _item.price = null;
        } else {
          _item.price = _cursor.getDouble(_cursorIndexOfPrice);
        }
        if (_cursor.isNull(_cursorIndexOfPriceLimit)) {
          _item.price_limit = null;
        } else {
          _item.price_limit = _cursor.getDouble(_cursorIndexOfPriceLimit);
        }
        if (_cursor.isNull(_cursorIndexOfSaleUnit)) {
          _item.saleUnit = null;
        } else {
          _item.saleUnit = _cursor.getString(_cursorIndexOfSaleUnit);
        }
        if (_cursor.isNull(_cursorIndexOfPackFactor)) {
          _item.packFactor = null;
        } else {
          _item.packFactor = _cursor.getDouble(_cursorIndexOfPackFactor);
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
        // These history fields are per customer, so the same product can come back with different
        // values for different custid arguments.
        if (_cursor.isNull(_cursorIndexOfEntryId)) {
          _item.histentry_id = null;
        } else {
          _item.histentry_id = _cursor.getInt(_cursorIndexOfEntryId);
        }
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfInvoiceDate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfInvoiceDate);
        }
        _item.InvoiceDate = __converters.fromTimestamp(_tmp_1);
        if (_cursor.isNull(_cursorIndexOfPacking_1)) {
          _item.histpacking = null;
        } else {
          _item.histpacking = _cursor.getString(_cursorIndexOfPacking_1);
        }
        if (_cursor.isNull(_cursorIndexOfShipQty)) {
          _item.histshipQty = null;
        } else {
          _item.histshipQty = _cursor.getDouble(_cursorIndexOfShipQty);
        }
        if (_cursor.isNull(_cursorIndexOfUnitPrice)) {
          _item.histunitPrice = null;
        } else {
          _item.histunitPrice = _cursor.getDouble(_cursorIndexOfUnitPrice);
        }
        if (_cursor.isNull(_cursorIndexOfName_1)) {
          _item.catename = null;
        } else {
          _item.catename = _cursor.getString(_cursorIndexOfName_1);
        }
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
        _result.add(_item);
      }
      // Rows arrive in the SQL order by item_no, and the loop keeps that order.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Finds the first active product, by item_no, whose own barcode or a KH_Catalog_idx_item barcode
  // equals bcode. It returns null when nothing matches or bcode is null.
  @Override
  public KH_Products searchBarcode(final String bcode) {
    // The INNER JOIN drops any product with no KH_Catalog_idx_item row, even when r1.barcode
    // itself matches. A product with several index rows can match more than once, and LIMIT 1
    // keeps the first.
    final String _sql = "Select r1.*"
            + " From KH_Products r1"
            + " Inner Join KH_Catalog_idx_item r2 on r1.item_no=r2.item_no"
            + " Where r1.active=1 and (r1.barcode= ? or r2.barcode= ?) Order by r1.item_no limit 1";
    // Both placeholders get the same barcode, one for the product column and one for the index
    // column.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (bcode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bcode);
    }
    _argIndex = 2;
    if (bcode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bcode);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfItemNo = CursorUtil.getColumnIndexOrThrow(_cursor, "item_no");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNameEng = CursorUtil.getColumnIndexOrThrow(_cursor, "name_eng");
      final int _cursorIndexOfPacking = CursorUtil.getColumnIndexOrThrow(_cursor, "packing");
      final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode");
      final int _cursorIndexOfCategoryID = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryID");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      final int _cursorIndexOfTrademark = CursorUtil.getColumnIndexOrThrow(_cursor, "trademark");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfPriceLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "price_limit");
      final int _cursorIndexOfSaleUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "saleUnit");
      final int _cursorIndexOfPackFactor = CursorUtil.getColumnIndexOrThrow(_cursor, "packFactor");
      final int _cursorIndexOfSubUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "SubUnit");
      final int _cursorIndexOfSubPacking = CursorUtil.getColumnIndexOrThrow(_cursor, "SubPacking");
      final KH_Products _result;
      // Only the r1 columns are mapped, so the result is a plain KH_Products with no joined
      // fields.
      if(_cursor.moveToFirst()) {
        _result = new KH_Products();
        if (_cursor.isNull(_cursorIndexOfItemNo)) {
          _result.item_no = null;
        } else {
          _result.item_no = _cursor.getString(_cursorIndexOfItemNo);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.name = null;
        } else {
          _result.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfNameEng)) {
          _result.name_eng = null;
        } else {
          _result.name_eng = _cursor.getString(_cursorIndexOfNameEng);
        }
        if (_cursor.isNull(_cursorIndexOfPacking)) {
          _result.packing = null;
        } else {
          _result.packing = _cursor.getString(_cursorIndexOfPacking);
        }
        if (_cursor.isNull(_cursorIndexOfBarcode)) {
          _result.barcode = null;
        } else {
          _result.barcode = _cursor.getString(_cursorIndexOfBarcode);
        }
        _result.categoryID = _cursor.getInt(_cursorIndexOfCategoryID);
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfActive)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfActive);
        }
        _result.active = _tmp == null ? null : _tmp != 0;
        if (_cursor.isNull(_cursorIndexOfTrademark)) {
          _result.trademark = null;
        } else {
          _result.trademark = _cursor.getString(_cursorIndexOfTrademark);
        }
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _result.price = null;
        } else {
          _result.price = _cursor.getDouble(_cursorIndexOfPrice);
        }
        if (_cursor.isNull(_cursorIndexOfPriceLimit)) {
          _result.price_limit = null;
        } else {
          _result.price_limit = _cursor.getDouble(_cursorIndexOfPriceLimit);
        }
        if (_cursor.isNull(_cursorIndexOfSaleUnit)) {
          _result.saleUnit = null;
        } else {
          _result.saleUnit = _cursor.getString(_cursorIndexOfSaleUnit);
        }
        if (_cursor.isNull(_cursorIndexOfPackFactor)) {
          _result.packFactor = null;
        } else {
          _result.packFactor = _cursor.getDouble(_cursorIndexOfPackFactor);
        }
        if (_cursor.isNull(_cursorIndexOfSubUnit)) {
          _result.SubUnit = null;
        } else {
          _result.SubUnit = _cursor.getString(_cursorIndexOfSubUnit);
        }
        if (_cursor.isNull(_cursorIndexOfSubPacking)) {
          _result.SubPacking = null;
        } else {
          _result.SubPacking = _cursor.getString(_cursorIndexOfSubPacking);
        }
      } else {
        // An empty cursor gives null, as in getItem.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list, so no converter classes are reported as required for this DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
