/*
 * Implements KH_StockDao over a RoomDatabase by binding KH_Stock fields into prepared SQL
 * statements and mapping cursor rows back to KH_Stock objects. The constructor builds three
 * statement adapters, one each for insert, delete and update. The matching methods wrap each
 * adapter in a transaction that commits only when setTransactionSuccessful is reached before
 * endTransaction. Reads go through a pooled RoomSQLiteQuery that is released together with its
 * cursor in a finally block. Bind indexes follow the column order in each SQL string, so a new
 * column must be added to the SQL, every bind method and the cursor mapping together.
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

import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class KH_StockDao_Impl implements KH_StockDao {
  /**
   * The database that every adapter and query runs against, supplied once in the constructor.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<KH_Stock> __insertionAdapterOfKH_Stock;

  private final EntityDeletionOrUpdateAdapter<KH_Stock> __deletionAdapterOfKH_Stock;

  private final EntityDeletionOrUpdateAdapter<KH_Stock> __updateAdapterOfKH_Stock;

  public KH_StockDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Placeholders 1 to 6 follow the column list, and OR REPLACE makes a second insert with an
    // existing item_no overwrite that row rather than fail.
    this.__insertionAdapterOfKH_Stock = new EntityInsertionAdapter<KH_Stock>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `KH_Stock` (`item_no`,`onhand`,`allocated`,`onhold`,`onship`,`arrival`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KH_Stock value) {
        // Each nullable field binds SQL NULL explicitly when it is null instead of passing a null
        // value to bindString or bindDouble.
        if (value.item_no == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.item_no);
        }
        if (value.onhand == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindDouble(2, value.onhand);
        }
        if (value.allocated == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindDouble(3, value.allocated);
        }
        if (value.onhold == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.onhold);
        }
        if (value.onship == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.onship);
        }
        if (value.arrival == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.arrival);
        }
      }
    };
    // Keyed only on item_no, so the other fields of the passed object do not affect which row is
    // removed.
    this.__deletionAdapterOfKH_Stock = new EntityDeletionOrUpdateAdapter<KH_Stock>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `KH_Stock` WHERE `item_no` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KH_Stock value) {
        if (value.item_no == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.item_no);
        }
      }
    };
    // Seven placeholders: 1 to 6 set every column, and 7 repeats item_no for the WHERE clause, so
    // the row is found by its key and the key is written back unchanged. OR ABORT rolls back this
    // statement on a constraint violation.
    this.__updateAdapterOfKH_Stock = new EntityDeletionOrUpdateAdapter<KH_Stock>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `KH_Stock` SET `item_no` = ?,`onhand` = ?,`allocated` = ?,`onhold` = ?,`onship` = ?,`arrival` = ? WHERE `item_no` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KH_Stock value) {
        if (value.item_no == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.item_no);
        }
        if (value.onhand == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindDouble(2, value.onhand);
        }
        if (value.allocated == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindDouble(3, value.allocated);
        }
        if (value.onhold == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.onhold);
        }
        if (value.onship == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.onship);
        }
        if (value.arrival == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.arrival);
        }
        // Placeholder 7 is the WHERE key. Left unbound it would be NULL, and the update would
        // match no row.
        if (value.item_no == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.item_no);
        }
      }
    };
  }

  @Override
  public long insert(final KH_Stock khObj) {
    // Room rejects this blocking call while a suspending transaction is open on the current
    // thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The SQLite row id of the inserted or replaced row, as insertAndReturnId reports it.
      long _result = __insertionAdapterOfKH_Stock.insertAndReturnId(khObj);
      // Marks the transaction for commit. If the insert throws, this line is skipped and
      // endTransaction rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int Delete(final KH_Stock khObj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The number of rows deleted, which is 0 when no row has this item_no.
      int _tmpResult = __deletionAdapterOfKH_Stock.handle(khObj);
      __db.setTransactionSuccessful();
      return _tmpResult;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int Update(final KH_Stock khObj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The number of rows changed, which is 0 when item_no matches no stored row.
      int _tmpResult = __updateAdapterOfKH_Stock.handle(khObj);
      __db.setTransactionSuccessful();
      return _tmpResult;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public KH_Stock getItemStock(final String itemno) {
    final String _sql = "Select * from KH_Stock where item_no = ?";
    // Takes a query object with one argument slot from Room's pool; the finally block releases it
    // back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (itemno == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, itemno);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the row is read; a missing column throws
      // here.
      final int _cursorIndexOfItemNo = CursorUtil.getColumnIndexOrThrow(_cursor, "item_no");
      final int _cursorIndexOfOnhand = CursorUtil.getColumnIndexOrThrow(_cursor, "onhand");
      final int _cursorIndexOfAllocated = CursorUtil.getColumnIndexOrThrow(_cursor, "allocated");
      final int _cursorIndexOfOnhold = CursorUtil.getColumnIndexOrThrow(_cursor, "onhold");
      final int _cursorIndexOfOnship = CursorUtil.getColumnIndexOrThrow(_cursor, "onship");
      final int _cursorIndexOfArrival = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival");
      final KH_Stock _result;
      // Only the first row is read, and item_no being the primary key means at most one row can
      // match. No row yields null.
      if(_cursor.moveToFirst()) {
        _result = new KH_Stock();
        if (_cursor.isNull(_cursorIndexOfItemNo)) {
          _result.item_no = null;
        } else {
          _result.item_no = _cursor.getString(_cursorIndexOfItemNo);
        }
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
        if (_cursor.isNull(_cursorIndexOfOnhold)) {
          _result.onhold = null;
        } else {
          _result.onhold = _cursor.getDouble(_cursorIndexOfOnhold);
        }
        if (_cursor.isNull(_cursorIndexOfOnship)) {
          _result.onship = null;
        } else {
          _result.onship = _cursor.getDouble(_cursorIndexOfOnship);
        }
        if (_cursor.isNull(_cursorIndexOfArrival)) {
          _result.arrival = null;
        } else {
          _result.arrival = _cursor.getDouble(_cursorIndexOfArrival);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even when the mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No type converters are needed because every KH_Stock column is a String or a Double.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
