/*
 * Room DAO implementation that keeps KH_Term rows (TermID, Days, TermName) in the KH_Term table.
 * The constructor builds three statement adapters once, and these are reused for every call.
 * insert, Delete and Update each run one adapter inside a transaction of their own. getKH_Terms
 * reads the whole table back into objects. Every column is bound and read with an explicit null
 * check, so SQL NULL and Java null map to each other.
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
public final class KH_TermDao_Impl implements KH_TermDao {
  // Shared by all adapters and queries; each write method opens and ends its transaction on this
  // database.
  private final RoomDatabase __db;

  // Compiled once; insertAndReturnId reuses its statement for each insert.
  private final EntityInsertionAdapter<KH_Term> __insertionAdapterOfKH_Term;

  // Delete matches on TermID alone, so the other fields of the passed object do not matter.
  private final EntityDeletionOrUpdateAdapter<KH_Term> __deletionAdapterOfKH_Term;

  // Binds the key twice: once as a new value and once in the WHERE clause.
  private final EntityDeletionOrUpdateAdapter<KH_Term> __updateAdapterOfKH_Term;

  public KH_TermDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfKH_Term = new EntityInsertionAdapter<KH_Term>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes SQLite delete a row that conflicts on a unique or primary key and then
        // insert this one, so inserting an existing term overwrites it instead of failing.
        return "INSERT OR REPLACE INTO `KH_Term` (`TermID`,`Days`,`TermName`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KH_Term value) {
        // Binding indexes are 1-based and follow the column order in the query; binding NULL
        // explicitly keeps a missing key from being left unbound.
        if (value.TermID == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.TermID);
        }
        if (value.Days == null) {
          stmt.bindNull(2);
        } else {
          // Days is a boxed Integer; bindLong widens it, so 30 is stored as the integer 30.
          stmt.bindLong(2, value.Days);
        }
        if (value.TermName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.TermName);
        }
      }
    };
    this.__deletionAdapterOfKH_Term = new EntityDeletionOrUpdateAdapter<KH_Term>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `KH_Term` WHERE `TermID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KH_Term value) {
        if (value.TermID == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.TermID);
        }
      }
    };
    this.__updateAdapterOfKH_Term = new EntityDeletionOrUpdateAdapter<KH_Term>(__db) {
      @Override
      public String createQuery() {
        // Positions 1 to 3 set the columns and position 4 finds the row. Both get the same TermID,
        // so Update can change Days and TermName but never the key. OR ABORT stops the statement
        // on a constraint conflict.
        return "UPDATE OR ABORT `KH_Term` SET `TermID` = ?,`Days` = ?,`TermName` = ? WHERE `TermID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KH_Term value) {
        if (value.TermID == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.TermID);
        }
        if (value.Days == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.Days);
        }
        if (value.TermName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.TermName);
        }
        // The current TermID picks the row; if no row has it, handle returns 0.
        if (value.TermID == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.TermID);
        }
      }
    };
  }

  @Override
  public long insert(final KH_Term khObj) {
    // Room throws if this runs inside a suspending transaction, where a blocking transaction could
    // deadlock.
    __db.assertNotSuspendingTransaction();
    // setTransactionSuccessful is reached only if the insert returns without throwing; otherwise
    // endTransaction in finally rolls the write back.
    __db.beginTransaction();
    try {
      // Returns the SQLite rowid of the inserted or replacing row.
      long _result = __insertionAdapterOfKH_Term.insertAndReturnId(khObj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int Delete(final KH_Term khObj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns how many rows were deleted, 0 when no row has this TermID.
      int _total = __deletionAdapterOfKH_Term.handle(khObj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int Update(final KH_Term khObj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A return of 0 means no row with this TermID exists; the update does not insert one.
      int _total = __updateAdapterOfKH_Term.handle(khObj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<KH_Term> getKH_Terms() {
    // Rows come back sorted by TermID; the query takes no parameters, hence acquire with 0
    // arguments.
    final String _sql = "Select * from KH_Term order by TermID";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false and null mean the cursor is not copied and the query has no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Throws if the table lacks one of the columns, instead of reading from index -1.
      final int _cursorIndexOfTermID = CursorUtil.getColumnIndexOrThrow(_cursor, "TermID");
      final int _cursorIndexOfDays = CursorUtil.getColumnIndexOrThrow(_cursor, "Days");
      final int _cursorIndexOfTermName = CursorUtil.getColumnIndexOrThrow(_cursor, "TermName");
      // Sized from the row count so the list does not grow while filling.
      final List<KH_Term> _result = new ArrayList<KH_Term>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final KH_Term _item;
        _item = new KH_Term();
        // isNull is checked first because getInt would return 0 for NULL and turn an unknown Days
        // into zero.
        if (_cursor.isNull(_cursorIndexOfTermID)) {
          _item.TermID = null;
        } else {
          _item.TermID = _cursor.getString(_cursorIndexOfTermID);
        }
        if (_cursor.isNull(_cursorIndexOfDays)) {
          _item.Days = null;
        } else {
          _item.Days = _cursor.getInt(_cursorIndexOfDays);
        }
        if (_cursor.isNull(_cursorIndexOfTermName)) {
          _item.TermName = null;
        } else {
          _item.TermName = _cursor.getString(_cursorIndexOfTermName);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even when reading fails; the cursor is closed and the pooled query object is returned
      // for reuse.
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed because every column is a plain string or integer.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
