/*
 * Stores and reads KH_ShipAGArrived rows in SQLite through Room, implementing KH_ShipAGArrivedDao.
 * The constructor builds three statement adapters on one shared RoomDatabase: insert-or-replace,
 * delete by Id, and update by Id. insert, Delete and Update each run their adapter inside a
 * transaction of their own. The two read methods join each row to KH_Products on item_no and copy
 * the cursor into KH_ShipAGArrivedEx objects that also carry the product name. Dates pass through
 * the Converters instance as nullable Long values in both directions.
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
public final class KH_ShipAGArrivedDao_Impl implements KH_ShipAGArrivedDao {
  // Every adapter and query runs against this database, and the write methods open their
  // transactions on it, so each write commits or rolls back as one unit.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<KH_ShipAGArrived> __insertionAdapterOfKH_ShipAGArrived;

  private final EntityDeletionOrUpdateAdapter<KH_ShipAGArrived> __deletionAdapterOfKH_ShipAGArrived;

  private final EntityDeletionOrUpdateAdapter<KH_ShipAGArrived> __updateAdapterOfKH_ShipAGArrived;

  // One Converters instance is shared by the bind methods and the cursor readers. It turns a Date
  // into a nullable Long and a Long back into a Date.
  private final Converters __converters = new Converters();

  public KH_ShipAGArrivedDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds the eight fields in the same order as the column list in createQuery. Reordering the
    // fields here without changing the SQL would write values into the wrong columns.
    this.__insertionAdapterOfKH_ShipAGArrived = new EntityInsertionAdapter<KH_ShipAGArrived>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that when a row with this Id already exists, it is deleted and the new
        // row takes its place, instead of raising a constraint error.
        return "INSERT OR REPLACE INTO `KH_ShipAGArrived` (`Id`,`AGNo`,`EntryDate`,`PORefNo`,`AlineNo`,`item_no`,`packing`,`qty`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KH_ShipAGArrived value) {
        stmt.bindLong(1, value.Id);
        stmt.bindLong(2, value.AGNo);
        final Long _tmp;
        // A null EntryDate yields a null Long, so the column is stored as SQL NULL rather than as
        // a number.
        _tmp = __converters.dateToTimestamp(value.EntryDate);
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        if (value.PORefNo == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.PORefNo);
        }
        // Id, AGNo and AlineNo are primitives and are always bound as numbers, so only the
        // reference fields need null checks.
        stmt.bindLong(5, value.AlineNo);
        if (value.item_no == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.item_no);
        }
        if (value.packing == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.packing);
        }
        // qty is a primitive double, so it is bound as a floating-point value and is never NULL.
        stmt.bindDouble(8, value.qty);
      }
    };
    // Deletes match on Id alone and ignore every other field of the passed object. For example,
    // any object with Id 7 removes row 7.
    this.__deletionAdapterOfKH_ShipAGArrived = new EntityDeletionOrUpdateAdapter<KH_ShipAGArrived>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `KH_ShipAGArrived` WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KH_ShipAGArrived value) {
        stmt.bindLong(1, value.Id);
      }
    };
    // Writes every column of the row whose Id matches. OR ABORT makes a constraint violation stop
    // the statement with an exception, and that rolls back the surrounding transaction.
    this.__updateAdapterOfKH_ShipAGArrived = new EntityDeletionOrUpdateAdapter<KH_ShipAGArrived>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `KH_ShipAGArrived` SET `Id` = ?,`AGNo` = ?,`EntryDate` = ?,`PORefNo` = ?,`AlineNo` = ?,`item_no` = ?,`packing` = ?,`qty` = ? WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KH_ShipAGArrived value) {
        stmt.bindLong(1, value.Id);
        stmt.bindLong(2, value.AGNo);
        final Long _tmp;
        _tmp = __converters.dateToTimestamp(value.EntryDate);
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        if (value.PORefNo == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.PORefNo);
        }
        stmt.bindLong(5, value.AlineNo);
        if (value.item_no == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.item_no);
        }
        if (value.packing == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.packing);
        }
        stmt.bindDouble(8, value.qty);
        // Id fills both the SET list and the WHERE clause. For Id 42 the statement reads SET Id =
        // 42 ... WHERE Id = 42, so an update can never move a row to a new key.
        stmt.bindLong(9, value.Id);
      }
    };
  }

  @Override
  public long insert(final KH_ShipAGArrived khObj) {
    // Fails fast when a suspending Room transaction is active, before any blocking transaction is
    // started.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id that SQLite gives the inserted row. With REPLACE this is still one new
      // row, because the old row is removed first.
      long _result = __insertionAdapterOfKH_ShipAGArrived.insertAndReturnId(khObj);
      // Without this mark, endTransaction rolls back, so an exception from the adapter leaves the
      // table unchanged.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on both success and failure, so the transaction is never left open on the shared
      // database.
      __db.endTransaction();
    }
  }

  @Override
  public int Delete(final KH_ShipAGArrived khObj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows removed: 1 when a row with that Id existed, 0 when none
      // did.
      int _total = __deletionAdapterOfKH_ShipAGArrived.handle(khObj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int Update(final KH_ShipAGArrived khObj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the number of rows changed. 0 means no row has this Id, and nothing is inserted in
      // that case.
      int _total = __updateAdapterOfKH_ShipAGArrived.handle(khObj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<KH_ShipAGArrivedEx> getArrivedAll() {
    // The inner join drops any arrival whose item_no is NULL or has no matching KH_Products row.
    // Rows are ordered newest EntryDate first, with ties broken by item number. Under SQLite
    // ordering rules, NULL dates come last in descending order.
    final String _sql = "Select r1.*, r2.name from KH_ShipAGArrived r1 inner join KH_Products r2 on r1.item_no = r2.item_no Order by EntryDate desc, item_no asc";
    // Takes a pooled query object with no bind arguments. It must be released in the finally block
    // so the pool can reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false tells Room not to copy the cursor into memory first, and null passes no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column is looked up by name once, before the loop. A missing column throws here
      // instead of producing wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfAGNo = CursorUtil.getColumnIndexOrThrow(_cursor, "AGNo");
      final int _cursorIndexOfEntryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "EntryDate");
      final int _cursorIndexOfPORefNo = CursorUtil.getColumnIndexOrThrow(_cursor, "PORefNo");
      final int _cursorIndexOfAlineNo = CursorUtil.getColumnIndexOrThrow(_cursor, "AlineNo");
      final int _cursorIndexOfItemNo = CursorUtil.getColumnIndexOrThrow(_cursor, "item_no");
      final int _cursorIndexOfPacking = CursorUtil.getColumnIndexOrThrow(_cursor, "packing");
      final int _cursorIndexOfQty = CursorUtil.getColumnIndexOrThrow(_cursor, "qty");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      // getCount sizes the list to the number of result rows. An empty result gives an empty list,
      // never null.
      final List<KH_ShipAGArrivedEx> _result = new ArrayList<KH_ShipAGArrivedEx>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final KH_ShipAGArrivedEx _item;
        _item = new KH_ShipAGArrivedEx();
        // The primitive fields read a NULL column as 0, unlike the String and Date fields, which
        // keep null.
        _item.Id = _cursor.getInt(_cursorIndexOfId);
        _item.AGNo = _cursor.getInt(_cursorIndexOfAGNo);
        final Long _tmp;
        // NULL is checked first because getLong returns 0 for NULL. Once passed to the converter,
        // that 0 could not be told apart from a stored 0.
        if (_cursor.isNull(_cursorIndexOfEntryDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfEntryDate);
        }
        _item.EntryDate = __converters.fromTimestamp(_tmp);
        if (_cursor.isNull(_cursorIndexOfPORefNo)) {
          _item.PORefNo = null;
        } else {
          _item.PORefNo = _cursor.getString(_cursorIndexOfPORefNo);
        }
        _item.AlineNo = _cursor.getInt(_cursorIndexOfAlineNo);
        if (_cursor.isNull(_cursorIndexOfItemNo)) {
          _item.item_no = null;
        } else {
          _item.item_no = _cursor.getString(_cursorIndexOfItemNo);
        }
        if (_cursor.isNull(_cursorIndexOfPacking)) {
          _item.packing = null;
        } else {
          _item.packing = _cursor.getString(_cursorIndexOfPacking);
        }
        _item.qty = _cursor.getDouble(_cursorIndexOfQty);
        // name comes from KH_Products through the join, not from the arrival table.
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query object returns to the pool, on every exit path,
      // including an exception thrown while mapping.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<KH_ShipAGArrivedEx> getArrivedItem(final String itemNo) {
    // Uses the same join and ordering as getArrivedAll, narrowed to one item number. For example,
    // itemNo "A1" returns only the arrivals of A1 that also have a KH_Products row.
    final String _sql = "Select r1.*, r2.name from KH_ShipAGArrived r1 inner join KH_Products r2 on r1.item_no = r2.item_no where r1.item_no=? Order by EntryDate desc, r1.item_no asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null itemNo binds NULL, and item_no = NULL is never true in SQL, so the call returns an
    // empty list.
    if (itemNo == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, itemNo);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // This mapping matches getArrivedAll field for field, so a column change must be made in
      // both loops.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfAGNo = CursorUtil.getColumnIndexOrThrow(_cursor, "AGNo");
      final int _cursorIndexOfEntryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "EntryDate");
      final int _cursorIndexOfPORefNo = CursorUtil.getColumnIndexOrThrow(_cursor, "PORefNo");
      final int _cursorIndexOfAlineNo = CursorUtil.getColumnIndexOrThrow(_cursor, "AlineNo");
      final int _cursorIndexOfItemNo = CursorUtil.getColumnIndexOrThrow(_cursor, "item_no");
      final int _cursorIndexOfPacking = CursorUtil.getColumnIndexOrThrow(_cursor, "packing");
      final int _cursorIndexOfQty = CursorUtil.getColumnIndexOrThrow(_cursor, "qty");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final List<KH_ShipAGArrivedEx> _result = new ArrayList<KH_ShipAGArrivedEx>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final KH_ShipAGArrivedEx _item;
        _item = new KH_ShipAGArrivedEx();
        _item.Id = _cursor.getInt(_cursorIndexOfId);
        _item.AGNo = _cursor.getInt(_cursorIndexOfAGNo);
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfEntryDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfEntryDate);
        }
        _item.EntryDate = __converters.fromTimestamp(_tmp);
        if (_cursor.isNull(_cursorIndexOfPORefNo)) {
          _item.PORefNo = null;
        } else {
          _item.PORefNo = _cursor.getString(_cursorIndexOfPORefNo);
        }
        _item.AlineNo = _cursor.getInt(_cursorIndexOfAlineNo);
        if (_cursor.isNull(_cursorIndexOfItemNo)) {
          _item.item_no = null;
        } else {
          _item.item_no = _cursor.getString(_cursorIndexOfItemNo);
        }
        if (_cursor.isNull(_cursorIndexOfPacking)) {
          _item.packing = null;
        } else {
          _item.packing = _cursor.getString(_cursorIndexOfPacking);
        }
        _item.qty = _cursor.getDouble(_cursorIndexOfQty);
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty, unmodifiable list: this DAO declares no converter classes that must be
  // supplied from outside, because Converters is created directly above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
