/*
 * Room-style data access for the KH_Employee table. The constructor builds three statement
 * adapters on one RoomDatabase, and insert, Delete and Update each run their adapter inside a
 * transaction that commits only if the statement returns normally. getEmployee reads a single row
 * by employeeID with a pooled query. Insert and update bind the employee's fields by position in
 * the same order: employeeID, then the nullable lastName and firstName.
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
public final class KH_EmployeeDao_Impl implements KH_EmployeeDao {
  /**
   * Shared by every adapter and method here, so all writes and reads go through this one database.
   */
  private final RoomDatabase db;

  /**
   * Upserts: INSERT OR REPLACE makes a row that clashes on a unique column replace the old row
   * instead of failing.
   */
  private final EntityInsertionAdapter<KH_Employee> __insertionAdapterOfKH_Employee;

  private final EntityDeletionOrUpdateAdapter<KH_Employee> __deletionAdapterOfKH_Employee;

  private final EntityDeletionOrUpdateAdapter<KH_Employee> __updateAdapterOfKH_Employee;

  public KH_EmployeeDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfKH_Employee = new EntityInsertionAdapter<KH_Employee>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `KH_Employee` (`employeeID`,`lastName`,`firstName`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KH_Employee value) {
        // Placeholders are 1-based, and null names are bound as SQL NULL because bindString does
        // not accept null.
        stmt.bindLong(1, value.employeeID);
        if (value.lastName == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.lastName);
        }
        if (value.firstName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.firstName);
        }
      }
    };
    this.__deletionAdapterOfKH_Employee = new EntityDeletionOrUpdateAdapter<KH_Employee>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `KH_Employee` WHERE `employeeID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KH_Employee value) {
        // Deletion matches on employeeID alone, so the name fields of the passed object play no
        // part.
        stmt.bindLong(1, value.employeeID);
      }
    };
    this.__updateAdapterOfKH_Employee = new EntityDeletionOrUpdateAdapter<KH_Employee>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint clash fail this statement and undo its changes instead of
        // replacing rows.
        return "UPDATE OR ABORT `KH_Employee` SET `employeeID` = ?,`lastName` = ?,`firstName` = ? WHERE `employeeID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KH_Employee value) {
        stmt.bindLong(1, value.employeeID);
        if (value.lastName == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.lastName);
        }
        if (value.firstName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.firstName);
        }
        // The WHERE key gets the same employeeID as the SET value, so Update cannot move a row to
        // a new ID, and an ID with no row changes nothing and returns 0.
        stmt.bindLong(4, value.employeeID);
      }
    };
  }

  @Override
  public long insert(final KH_Employee khObj) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Yields the SQLite row ID of the inserted row.
      final long _result = __insertionAdapterOfKH_Employee.insertAndReturnId(khObj);
      // If the adapter throws, this is skipped, and the endTransaction in finally then rolls back
      // instead of committing.
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public int Delete(final KH_Employee khObj) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // handle returns how many rows the DELETE removed: 0 when no employee has this ID.
      final int _total = __deletionAdapterOfKH_Employee.handle(khObj);
      db.setTransactionSuccessful();
      return _total;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public int Update(final KH_Employee khObj) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      final int _total = __updateAdapterOfKH_Employee.handle(khObj);
      db.setTransactionSuccessful();
      return _total;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public KH_Employee getEmployee(final int eID) {
    final String _sql = "Select * from KH_Employee where employeeID = ?";
    // The statement comes from Room's pool and must be handed back by the release in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, eID);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Throws if the result has no column by this name, so the table must keep these three
      // columns.
      final int _cursorIndexOfEmployeeID = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeID");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
      final KH_Employee _result;
      // Only the first row is read. No match gives null; for example, getEmployee(42) returns null
      // when no employee 42 exists.
      if(_cursor.moveToFirst()) {
        _result = new KH_Employee();
        _result.employeeID = _cursor.getInt(_cursorIndexOfEmployeeID);
        if (_cursor.isNull(_cursorIndexOfLastName)) {
          _result.lastName = null;
        } else {
          _result.lastName = _cursor.getString(_cursorIndexOfLastName);
        }
        if (_cursor.isNull(_cursorIndexOfFirstName)) {
          _result.firstName = null;
        } else {
          _result.firstName = _cursor.getString(_cursorIndexOfFirstName);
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

  /**
   * Every column is a plain int or string, so no external type converters are declared.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
