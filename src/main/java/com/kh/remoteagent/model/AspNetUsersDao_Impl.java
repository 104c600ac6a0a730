/*
 * Carries out the AspNetUsersDao calls against a RoomDatabase. The constructor builds one
 * statement adapter each for insert, delete and update, pairing an SQL string with a bind method
 * that copies AspNetUsers fields into numbered parameters. The three write methods run their
 * adapter inside a transaction, and getAspNetUsers maps a cursor row back into a new object. The
 * database handle and these adapters are the only state, fixed at construction.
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

@SuppressWarnings({"unchecked", "deprecation"})
public final class AspNetUsersDao_Impl implements AspNetUsersDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AspNetUsers> __insertionAdapterOfAspNetUsers;

  private final EntityDeletionOrUpdateAdapter<AspNetUsers> __deletionAdapterOfAspNetUsers;

  private final EntityDeletionOrUpdateAdapter<AspNetUsers> __updateAdapterOfAspNetUsers;

  // Each bind method must fill parameters in the same order as the columns in its SQL; a mismatch
  // would store values in the wrong columns.
  public AspNetUsersDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAspNetUsers = new EntityInsertionAdapter<AspNetUsers>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `AspNetUsers` (`Id`,`CustomerAccess`,`employeeID`,`ReportAccess`,`OrderControlMode`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AspNetUsers value) {
        // Id and employeeID are reference types and can hold null, so they get an explicit NULL
        // check, while the int columns are bound directly.
        if (value.Id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.Id);
        }
        stmt.bindLong(2, value.CustomerAccess);
        if (value.employeeID == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.employeeID);
        }
        stmt.bindLong(4, value.ReportAccess);
        stmt.bindLong(5, value.OrderControlMode);
      }
    };
    this.__deletionAdapterOfAspNetUsers = new EntityDeletionOrUpdateAdapter<AspNetUsers>(__db) {
      @Override
      public String createQuery() {
        // Only the Id is bound, so a delete removes the row with this object's Id whatever its
        // other field values are.
        return "DELETE FROM `AspNetUsers` WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AspNetUsers value) {
        if (value.Id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.Id);
        }
      }
    };
    this.__updateAdapterOfAspNetUsers = new EntityDeletionOrUpdateAdapter<AspNetUsers>(__db) {
      @Override
      public String createQuery() {
        // Id is bound twice: position 1 rewrites it with the same value and position 6 selects the
        // row, so the key keeps its value. OR ABORT makes a constraint conflict abort the
        // statement and throw.
        return "UPDATE OR ABORT `AspNetUsers` SET `Id` = ?,`CustomerAccess` = ?,`employeeID` = ?,`ReportAccess` = ?,`OrderControlMode` = ? WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AspNetUsers value) {
        if (value.Id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.Id);
        }
        stmt.bindLong(2, value.CustomerAccess);
        if (value.employeeID == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.employeeID);
        }
        stmt.bindLong(4, value.ReportAccess);
        stmt.bindLong(5, value.OrderControlMode);
        if (value.Id == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.Id);
        }
      }
    };
  }

  @Override
  public long insert(final AspNetUsers khObj) {
    // If the adapter throws, setTransactionSuccessful is skipped and endTransaction rolls the
    // write back. The return inside try still passes through finally, so the commit happens before
    // the caller gets the row id.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfAspNetUsers.insertAndReturnId(khObj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int Delete(final AspNetUsers khObj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows removed, 0 when no row has this Id.
      int _total = __deletionAdapterOfAspNetUsers.handle(khObj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int Update(final AspNetUsers khObj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rows changed, 0 when no row has this Id, e.g. for an object never inserted.
      int _total = __updateAdapterOfAspNetUsers.handle(khObj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public AspNetUsers getAspNetUsers() {
    final String _sql = "Select * from AspNetUsers Limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so the order that SELECT * yields does not matter; a missing
      // column throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfCustomerAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerAccess");
      final int _cursorIndexOfEmployeeID = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeID");
      final int _cursorIndexOfReportAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "ReportAccess");
      final int _cursorIndexOfOrderControlMode = CursorUtil.getColumnIndexOrThrow(_cursor, "OrderControlMode");
      final AspNetUsers _result;
      // An empty table leaves moveToFirst false, and the method returns null rather than an empty
      // object.
      if(_cursor.moveToFirst()) {
        _result = new AspNetUsers();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _result.Id = null;
        } else {
          _result.Id = _cursor.getString(_cursorIndexOfId);
        }
        _result.CustomerAccess = _cursor.getInt(_cursorIndexOfCustomerAccess);
        if (_cursor.isNull(_cursorIndexOfEmployeeID)) {
          _result.employeeID = null;
        } else {
          _result.employeeID = _cursor.getInt(_cursorIndexOfEmployeeID);
        }
        _result.ReportAccess = _cursor.getInt(_cursorIndexOfReportAccess);
        _result.OrderControlMode = _cursor.getInt(_cursorIndexOfOrderControlMode);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement run even when a read throws, returning the
      // statement to Room's pool.
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed, since every column is a string or an integer.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
