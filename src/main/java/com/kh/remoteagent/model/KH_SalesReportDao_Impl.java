/*
 * Implements KH_SalesReportDao on a RoomDatabase. The constructor builds three statement adapters
 * that bind a KH_SalesReport's fields to prepared INSERT OR REPLACE, DELETE and UPDATE statements.
 * Each write method runs its adapter inside its own transaction. getReportData runs the join query
 * directly and copies each cursor row into a new KH_SalesReport, finding columns by name. The
 * database and the three adapters, all set once in the constructor, are the only state shared
 * between calls.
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

public final class KH_SalesReportDao_Impl implements KH_SalesReportDao {
  /**
   * Database that owns every statement and transaction used in this class.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<KH_SalesReport> __insertionAdapterOfKH_SalesReport;

  private final EntityDeletionOrUpdateAdapter<KH_SalesReport> __deletionAdapterOfKH_SalesReport;

  private final EntityDeletionOrUpdateAdapter<KH_SalesReport> __updateAdapterOfKH_SalesReport;

  public KH_SalesReportDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds all five columns in the order of the column list. Nullable fields bind SQL NULL rather
    // than being skipped, so every placeholder always gets a value.
    this.__insertionAdapterOfKH_SalesReport = new EntityInsertionAdapter<KH_SalesReport>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `KH_SalesReport` (`Id`,`period`,`employeeID`,`salesman`,`salesValue`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KH_SalesReport value) {
        stmt.bindLong(1, value.Id);
        if (value.period == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.period);
        }
        stmt.bindLong(3, value.employeeID);
        if (value.salesman == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.salesman);
        }
        if (value.salesValue == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.salesValue);
        }
      }
    };
    // Deletes by Id alone, so only the key of the passed object matters.
    this.__deletionAdapterOfKH_SalesReport = new EntityDeletionOrUpdateAdapter<KH_SalesReport>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `KH_SalesReport` WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KH_SalesReport value) {
        stmt.bindLong(1, value.Id);
      }
    };
    // New values go to placeholders 1 to 5 and the key for WHERE goes to placeholder 6. Both come
    // from the same Id, so this update never changes a row's key. OR ABORT stops the statement if
    // a constraint fails.
    this.__updateAdapterOfKH_SalesReport = new EntityDeletionOrUpdateAdapter<KH_SalesReport>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `KH_SalesReport` SET `Id` = ?,`period` = ?,`employeeID` = ?,`salesman` = ?,`salesValue` = ? WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KH_SalesReport value) {
        stmt.bindLong(1, value.Id);
        if (value.period == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.period);
        }
        stmt.bindLong(3, value.employeeID);
        if (value.salesman == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.salesman);
        }
        if (value.salesValue == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.salesValue);
        }
        stmt.bindLong(6, value.Id);
      }
    };
  }

  @Override
  public long insert(final KH_SalesReport khObj) {
    // Throws if called inside a suspending transaction. The write is kept only if
    // setTransactionSuccessful runs before endTransaction, so an exception from the adapter rolls
    // it back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id of the inserted or replacing row.
      long _result = __insertionAdapterOfKH_SalesReport.insertAndReturnId(khObj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int Delete(final KH_SalesReport khObj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the number of rows removed, which is 0 when no row has that Id.
      int _total = __deletionAdapterOfKH_SalesReport.handle(khObj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int Update(final KH_SalesReport khObj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the number of rows changed; 0 means no row with that Id existed.
      int _total = __updateAdapterOfKH_SalesReport.handle(khObj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<KH_SalesReport> getReportData() {
    final String _sql = "Select * from KH_SalesReport r1 INNER JOIN AspNetUsers r2 on r1.employeeID = r2.employeeID Order by period desc, salesman asc";
    // The query has no bind arguments, so the count is 0. The statement is released in finally so
    // its pooled slot can be reused.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once by name before the loop; a column that is missing
      // throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "period");
      final int _cursorIndexOfEmployeeID = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeID");
      final int _cursorIndexOfSalesman = CursorUtil.getColumnIndexOrThrow(_cursor, "salesman");
      final int _cursorIndexOfSalesValue = CursorUtil.getColumnIndexOrThrow(_cursor, "salesValue");
      // Sized to the row count; an empty result gives an empty list, not null.
      final List<KH_SalesReport> _result = new ArrayList<KH_SalesReport>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final KH_SalesReport _item;
        _item = new KH_SalesReport();
        // Int fields read SQL NULL as 0, while nullable fields check isNull first so they keep
        // null.
        _item.Id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfPeriod)) {
          _item.period = null;
        } else {
          _item.period = _cursor.getString(_cursorIndexOfPeriod);
        }
        _item.employeeID = _cursor.getInt(_cursorIndexOfEmployeeID);
        if (_cursor.isNull(_cursorIndexOfSalesman)) {
          _item.salesman = null;
        } else {
          _item.salesman = _cursor.getString(_cursorIndexOfSalesman);
        }
        if (_cursor.isNull(_cursorIndexOfSalesValue)) {
          _item.salesValue = null;
        } else {
          _item.salesValue = _cursor.getDouble(_cursorIndexOfSalesValue);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because no field needs a type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
