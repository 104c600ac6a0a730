/*
 * Stores and reads invoice-history rows through Room. Three adapters are built once in the
 * constructor. They hold the insert, delete and update SQL and bind an entity's fields to numbered
 * placeholders, and each write method wraps one adapter call in its own transaction. The three
 * read methods bind their arguments to a pooled query, walk the cursor and copy each row into a
 * KH_InvoiceHistEx, mapping SQL NULLs and turning the stored timestamp back into a date through
 * the shared Converters instance. They differ only in which customers' rows match: one customer,
 * the other members of that customer's groups, or every member of one group.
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

@SuppressWarnings({"unchecked", "deprecation"})
public final class KH_InvoiceHistDao_Impl implements KH_InvoiceHistDao {
  // Shared by the three adapters, which are tied to it in the constructor, and by every read
  // method, so all statements here run against the same database.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<KH_InvoiceHist> __insertionAdapterOfKH_InvoiceHist;

  private final EntityDeletionOrUpdateAdapter<KH_InvoiceHist> __deletionAdapterOfKH_InvoiceHist;

  private final EntityDeletionOrUpdateAdapter<KH_InvoiceHist> __updateAdapterOfKH_InvoiceHist;

  // One instance serves both directions, dateToTimestamp on every write and fromTimestamp on every
  // read, so the two must stay inverse for an InvoiceDate to survive a round trip unchanged.
  private final Converters __converters = new Converters();

  public KH_InvoiceHistDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfKH_InvoiceHist = new EntityInsertionAdapter<KH_InvoiceHist>(__db) {
      @Override
      public String createQuery() {
        // REPLACE means a row that conflicts on a unique key is swapped for the new one instead of
        // raising an error. Column order here fixes the placeholder numbers 1 to 13 used in bind
        // below, so adding a column means changing both together.
        return "INSERT OR REPLACE INTO `KH_InvoiceHist` (`entry_id`,`OrderID`,`invoiceNo`,`InvoiceDate`,`customerID`,`item_no`,`unitPrice`,`shipQty`,`name`,`name_eng`,`packing`,`packFactor`,`Unit`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KH_InvoiceHist value) {
        // The first three fields are bound without a null check; every later field has a null
        // branch.
        stmt.bindLong(1, value.entry_id);
        stmt.bindLong(2, value.OrderID);
        stmt.bindLong(3, value.invoiceNo);
        final Long _tmp;
        // The converter's result is boxed, and a null result is stored as SQL NULL rather than as
        // a number.
        _tmp = __converters.dateToTimestamp(value.InvoiceDate);
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        // Each nullable field follows the same pattern: null binds SQL NULL, otherwise the typed
        // value, so reads can tell an absent value from zero or an empty string.
        if (value.customerID == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.customerID);
        }
        if (value.item_no == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.item_no);
        }
        if (value.unitPrice == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.unitPrice);
        }
        if (value.shipQty == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, value.shipQty);
        }
        if (value.name == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.name);
        }
        if (value.name_eng == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.name_eng);
        }
        if (value.packing == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.packing);
        }
        if (value.packFactor == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindDouble(12, value.packFactor);
        }
        if (value.Unit == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.Unit);
        }
      }
    };
    this.__deletionAdapterOfKH_InvoiceHist = new EntityDeletionOrUpdateAdapter<KH_InvoiceHist>(__db) {
      @Override
      public String createQuery() {
        // Only entry_id decides which row goes; every other field of the passed object is ignored.
        return "DELETE FROM `KH_InvoiceHist` WHERE `entry_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KH_InvoiceHist value) {
        stmt.bindLong(1, value.entry_id);
      }
    };
    this.__updateAdapterOfKH_InvoiceHist = new EntityDeletionOrUpdateAdapter<KH_InvoiceHist>(__db) {
      @Override
      public String createQuery() {
        // ABORT makes a constraint violation fail the statement instead of silently skipping or
        // replacing. There are 14 placeholders: 13 for SET in the same order as the insert, plus
        // one for the WHERE key.
        return "UPDATE OR ABORT `KH_InvoiceHist` SET `entry_id` = ?,`OrderID` = ?,`invoiceNo` = ?,`InvoiceDate` = ?,`customerID` = ?,`item_no` = ?,`unitPrice` = ?,`shipQty` = ?,`name` = ?,`name_eng` = ?,`packing` = ?,`packFactor` = ?,`Unit` = ? WHERE `entry_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KH_InvoiceHist value) {
        stmt.bindLong(1, value.entry_id);
        stmt.bindLong(2, value.OrderID);
        stmt.bindLong(3, value.invoiceNo);
        final Long _tmp;
        _tmp = __converters.dateToTimestamp(value.InvoiceDate);
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        if (value.customerID == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.customerID);
        }
        if (value.item_no == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.item_no);
        }
        if (value.unitPrice == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.unitPrice);
        }
        if (value.shipQty == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, value.shipQty);
        }
        if (value.name == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.name);
        }
        if (value.name_eng == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.name_eng);
        }
        if (value.packing == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.packing);
        }
        if (value.packFactor == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindDouble(12, value.packFactor);
        }
        if (value.Unit == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.Unit);
        }
        // The key is bound a second time for the WHERE clause. Because it is the same value
        // written in SET, an update can never move a row to a different entry_id.
        stmt.bindLong(14, value.entry_id);
      }
    };
  }

  @Override
  public long insert(final KH_InvoiceHist khObj) {
    // Room throws here if called from inside a suspending transaction, where a blocking
    // transaction would conflict.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id SQLite assigns to the written row, also when REPLACE removed an older
      // one.
      final long _result = __insertionAdapterOfKH_InvoiceHist.insertAndReturnId(khObj);
      // Marked successful only after the write returns; if binding or the write throws,
      // endTransaction in the finally block rolls the change back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int Delete(final KH_InvoiceHist khObj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of deleted rows: 1 when a row with that entry_id exists, 0 when none does.
      final int _total = __deletionAdapterOfKH_InvoiceHist.handle(khObj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int Update(final KH_InvoiceHist khObj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of changed rows, 0 when no row carries the object's entry_id, so callers can
      // detect a missing row from the result.
      final int _total = __updateAdapterOfKH_InvoiceHist.handle(khObj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<KH_InvoiceHistEx> getItemHistory(final String custid, final String itemno) {
    // Newest invoices come first, and among rows with the same date the larger shipped quantity
    // comes first; for example, two rows on one date with quantities 5 and 12 come back as 12 then
    // 5.
    final String _sql = "Select * from KH_InvoiceHist where customerID = ? and item_no = ? order by InvoiceDate desc, shipQty desc";
    // The 2 must equal the number of placeholders in the SQL; the pooled statement is handed back
    // in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null argument binds NULL, and NULL is never equal to anything in SQL, so a null customer
    // or item yields an empty list, not all rows.
    if (custid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, custid);
    }
    _argIndex = 2;
    if (itemno == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, itemno);
    }
    __db.assertNotSuspendingTransaction();
    // The cursor is read on the calling thread; the method blocks until the whole result has been
    // copied out.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, and a missing column throws
      // at once rather than yielding wrong values per row.
      final int _cursorIndexOfEntryId = CursorUtil.getColumnIndexOrThrow(_cursor, "entry_id");
      final int _cursorIndexOfOrderID = CursorUtil.getColumnIndexOrThrow(_cursor, "OrderID");
      final int _cursorIndexOfInvoiceNo = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceNo");
      final int _cursorIndexOfInvoiceDate = CursorUtil.getColumnIndexOrThrow(_cursor, "InvoiceDate");
      final int _cursorIndexOfCustomerID = CursorUtil.getColumnIndexOrThrow(_cursor, "customerID");
      final int _cursorIndexOfItemNo = CursorUtil.getColumnIndexOrThrow(_cursor, "item_no");
      final int _cursorIndexOfUnitPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "unitPrice");
      final int _cursorIndexOfShipQty = CursorUtil.getColumnIndexOrThrow(_cursor, "shipQty");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNameEng = CursorUtil.getColumnIndexOrThrow(_cursor, "name_eng");
      final int _cursorIndexOfPacking = CursorUtil.getColumnIndexOrThrow(_cursor, "packing");
      final int _cursorIndexOfPackFactor = CursorUtil.getColumnIndexOrThrow(_cursor, "packFactor");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "Unit");
      // The row count presizes the list, so an empty result gives an empty list, never null.
      final List<KH_InvoiceHistEx> _result = new ArrayList<KH_InvoiceHistEx>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final KH_InvoiceHistEx _item;
        // Only invoice columns are selected here, so CustName, CustCity and CustState stay null on
        // these items.
        _item = new KH_InvoiceHistEx();
        _item.entry_id = _cursor.getInt(_cursorIndexOfEntryId);
        _item.OrderID = _cursor.getInt(_cursorIndexOfOrderID);
        _item.invoiceNo = _cursor.getInt(_cursorIndexOfInvoiceNo);
        // A NULL date column passes null to the converter, which avoids reading 0 as a real
        // timestamp.
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfInvoiceDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfInvoiceDate);
        }
        _item.InvoiceDate = __converters.fromTimestamp(_tmp);
        if (_cursor.isNull(_cursorIndexOfCustomerID)) {
          _item.customerID = null;
        } else {
          _item.customerID = _cursor.getString(_cursorIndexOfCustomerID);
        }
        if (_cursor.isNull(_cursorIndexOfItemNo)) {
          _item.item_no = null;
        } else {
          _item.item_no = _cursor.getString(_cursorIndexOfItemNo);
        }
        if (_cursor.isNull(_cursorIndexOfUnitPrice)) {
          _item.unitPrice = null;
        } else {
          _item.unitPrice = _cursor.getDouble(_cursorIndexOfUnitPrice);
        }
        if (_cursor.isNull(_cursorIndexOfShipQty)) {
          _item.shipQty = null;
        } else {
          _item.shipQty = _cursor.getDouble(_cursorIndexOfShipQty);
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
        if (_cursor.isNull(_cursorIndexOfUnit)) {
          _item.Unit = null;
        } else {
          _item.Unit = _cursor.getString(_cursorIndexOfUnit);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor close and statement release both sit in the finally block, so they run even when a
      // column lookup or conversion throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<KH_InvoiceHistEx> getItemHistoryGroupMembers(final String custid, final String itemno) {
    // The subquery pairs each group row of the given customer (k2) with the rows of the same group
    // whose customer differs (k1). Because the WHERE on k2 discards unmatched rows, the outer join
    // acts as an inner join. Example: group G holds A, B and C; for custid A the subquery yields B
    // and C, so only their invoices for the item return. The inner join to KH_Customer drops
    // invoice rows whose customer has no KH_Customer row.
    final String _sql = "SELECT r01.*, r02.name CustName, r02.city CustCity, r02.state CustState FROM KH_InvoiceHist AS r01 INNER JOIN KH_Customer AS r02 ON r01.customerID = r02.customerID where r01.customerID in (SELECT k1.customerID FROM KH_CustGrpDtl AS k1 LEFT OUTER JOIN KH_CustGrpDtl AS k2 ON k1.GRPid = k2.GRPid AND k1.customerID <> ? WHERE (k2.customerID = ?)) and item_no = ? order by InvoiceDate desc, shipQty desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (custid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, custid);
    }
    // The same customer id fills two placeholders, the exclusion in the join and the k2 filter, so
    // both must be bound; a null id matches nothing.
    _argIndex = 2;
    if (custid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, custid);
    }
    _argIndex = 3;
    if (itemno == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, itemno);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfEntryId = CursorUtil.getColumnIndexOrThrow(_cursor, "entry_id");
      final int _cursorIndexOfOrderID = CursorUtil.getColumnIndexOrThrow(_cursor, "OrderID");
      final int _cursorIndexOfInvoiceNo = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceNo");
      final int _cursorIndexOfInvoiceDate = CursorUtil.getColumnIndexOrThrow(_cursor, "InvoiceDate");
      final int _cursorIndexOfCustomerID = CursorUtil.getColumnIndexOrThrow(_cursor, "customerID");
      final int _cursorIndexOfItemNo = CursorUtil.getColumnIndexOrThrow(_cursor, "item_no");
      final int _cursorIndexOfUnitPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "unitPrice");
      final int _cursorIndexOfShipQty = CursorUtil.getColumnIndexOrThrow(_cursor, "shipQty");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNameEng = CursorUtil.getColumnIndexOrThrow(_cursor, "name_eng");
      final int _cursorIndexOfPacking = CursorUtil.getColumnIndexOrThrow(_cursor, "packing");
      final int _cursorIndexOfPackFactor = CursorUtil.getColumnIndexOrThrow(_cursor, "packFactor");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "Unit");
      // The customer name is aliased CustName because r01.* already supplies a name column; the
      // lookup of name above therefore reads the invoice row's own value.
      final int _cursorIndexOfCustName = CursorUtil.getColumnIndexOrThrow(_cursor, "CustName");
      final int _cursorIndexOfCustCity = CursorUtil.getColumnIndexOrThrow(_cursor, "CustCity");
      final int _cursorIndexOfCustState = CursorUtil.getColumnIndexOrThrow(_cursor, "CustState");
      final List<KH_InvoiceHistEx> _result = new ArrayList<KH_InvoiceHistEx>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final KH_InvoiceHistEx _item;
        _item = new KH_InvoiceHistEx();
        _item.entry_id = _cursor.getInt(_cursorIndexOfEntryId);
        _item.OrderID = _cursor.getInt(_cursorIndexOfOrderID);
        _item.invoiceNo = _cursor.getInt(_cursorIndexOfInvoiceNo);
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfInvoiceDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfInvoiceDate);
        }
        _item.InvoiceDate = __converters.fromTimestamp(_tmp);
        if (_cursor.isNull(_cursorIndexOfCustomerID)) {
          _item.customerID = null;
        } else {
          _item.customerID = _cursor.getString(_cursorIndexOfCustomerID);
        }
        if (_cursor.isNull(_cursorIndexOfItemNo)) {
          _item.item_no = null;
        } else {
          _item.item_no = _cursor.getString(_cursorIndexOfItemNo);
        }
        if (_cursor.isNull(_cursorIndexOfUnitPrice)) {
          _item.unitPrice = null;
        } else {
          _item.unitPrice = _cursor.getDouble(_cursorIndexOfUnitPrice);
        }
        if (_cursor.isNull(_cursorIndexOfShipQty)) {
          _item.shipQty = null;
        } else {
          _item.shipQty = _cursor.getDouble(_cursorIndexOfShipQty);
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
        if (_cursor.isNull(_cursorIndexOfUnit)) {
          _item.Unit = null;
        } else {
          _item.Unit = _cursor.getString(_cursorIndexOfUnit);
        }
        if (_cursor.isNull(_cursorIndexOfCustName)) {
          _item.CustName = null;
        } else {
          _item.CustName = _cursor.getString(_cursorIndexOfCustName);
        }
        if (_cursor.isNull(_cursorIndexOfCustCity)) {
          _item.CustCity = null;
        } else {
          _item.CustCity = _cursor.getString(_cursorIndexOfCustCity);
        }
        if (_cursor.isNull(_cursorIndexOfCustState)) {
          _item.CustState = null;
        } else {
          _item.CustState = _cursor.getString(_cursorIndexOfCustState);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<KH_InvoiceHistEx> getItemHistoryGroupAll(final int GRPid, final String itemno) {
    // Unlike the members query, every customer in group GRPid is included, with no customer
    // excluded; a group with no rows or no matching invoices gives an empty list.
    final String _sql = "SELECT r01.*, r02.name CustName, r02.city CustCity, r02.state CustState FROM KH_InvoiceHist AS r01 INNER JOIN KH_Customer AS r02 ON r01.customerID = r02.customerID where r01.customerID in (SELECT customerID FROM KH_CustGrpDtl WHERE (GRPid = ?)) and item_no = ? order by InvoiceDate desc, shipQty desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The group id is a primitive int and is bound as a long, so no null case exists for it.
    _statement.bindLong(_argIndex, GRPid);
    _argIndex = 2;
    if (itemno == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, itemno);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfEntryId = CursorUtil.getColumnIndexOrThrow(_cursor, "entry_id");
      final int _cursorIndexOfOrderID = CursorUtil.getColumnIndexOrThrow(_cursor, "OrderID");
      final int _cursorIndexOfInvoiceNo = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceNo");
      final int _cursorIndexOfInvoiceDate = CursorUtil.getColumnIndexOrThrow(_cursor, "InvoiceDate");
      final int _cursorIndexOfCustomerID = CursorUtil.getColumnIndexOrThrow(_cursor, "customerID");
      final int _cursorIndexOfItemNo = CursorUtil.getColumnIndexOrThrow(_cursor, "item_no");
      final int _cursorIndexOfUnitPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "unitPrice");
      final int _cursorIndexOfShipQty = CursorUtil.getColumnIndexOrThrow(_cursor, "shipQty");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNameEng = CursorUtil.getColumnIndexOrThrow(_cursor, "name_eng");
      final int _cursorIndexOfPacking = CursorUtil.getColumnIndexOrThrow(_cursor, "packing");
      final int _cursorIndexOfPackFactor = CursorUtil.getColumnIndexOrThrow(_cursor, "packFactor");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "Unit");
      final int _cursorIndexOfCustName = CursorUtil.getColumnIndexOrThrow(_cursor, "CustName");
      final int _cursorIndexOfCustCity = CursorUtil.getColumnIndexOrThrow(_cursor, "CustCity");
      final int _cursorIndexOfCustState = CursorUtil.getColumnIndexOrThrow(_cursor, "CustState");
      final List<KH_InvoiceHistEx> _result = new ArrayList<KH_InvoiceHistEx>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final KH_InvoiceHistEx _item;
        _item = new KH_InvoiceHistEx();
        _item.entry_id = _cursor.getInt(_cursorIndexOfEntryId);
        _item.OrderID = _cursor.getInt(_cursorIndexOfOrderID);
        _item.invoiceNo = _cursor.getInt(_cursorIndexOfInvoiceNo);
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfInvoiceDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfInvoiceDate);
        }
        _item.InvoiceDate = __converters.fromTimestamp(_tmp);
        if (_cursor.isNull(_cursorIndexOfCustomerID)) {
          _item.customerID = null;
        } else {
          _item.customerID = _cursor.getString(_cursorIndexOfCustomerID);
        }
        if (_cursor.isNull(_cursorIndexOfItemNo)) {
          _item.item_no = null;
        } else {
          _item.item_no = _cursor.getString(_cursorIndexOfItemNo);
        }
        if (_cursor.isNull(_cursorIndexOfUnitPrice)) {
          _item.unitPrice = null;
        } else {
          _item.unitPrice = _cursor.getDouble(_cursorIndexOfUnitPrice);
        }
        if (_cursor.isNull(_cursorIndexOfShipQty)) {
          _item.shipQty = null;
        } else {
          _item.shipQty = _cursor.getDouble(_cursorIndexOfShipQty);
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
        if (_cursor.isNull(_cursorIndexOfUnit)) {
          _item.Unit = null;
        } else {
          _item.Unit = _cursor.getString(_cursorIndexOfUnit);
        }
        if (_cursor.isNull(_cursorIndexOfCustName)) {
          _item.CustName = null;
        } else {
          _item.CustName = _cursor.getString(_cursorIndexOfCustName);
        }
        if (_cursor.isNull(_cursorIndexOfCustCity)) {
          _item.CustCity = null;
        } else {
          _item.CustCity = _cursor.getString(_cursorIndexOfCustCity);
        }
        if (_cursor.isNull(_cursorIndexOfCustState)) {
          _item.CustState = null;
        } else {
          _item.CustState = _cursor.getString(_cursorIndexOfCustState);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reports no type converters; this class creates its own Converters instance in a field instead.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
