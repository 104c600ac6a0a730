/*
 * Stores and reads customer return records in SQLite through Room. The constructor builds an
 * insert-or-replace adapter plus delete and update adapters keyed on ReturnID. insert, Delete and
 * Update each run one adapter call in its own transaction on the shared database handle.
 * getKH_ARReturnByCust reads all returns of one customer into KH_ARReturnEx objects. The
 * Converters instance turns ReturnDate into a Long on both writes and back into a Date on the
 * read.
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
public final class KH_ARReturnDao_Impl implements KH_ARReturnDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<KH_ARReturn> __insertionAdapterOfKH_ARReturn;

  private final EntityDeletionOrUpdateAdapter<KH_ARReturn> __deletionAdapterOfKH_ARReturn;

  private final EntityDeletionOrUpdateAdapter<KH_ARReturn> __updateAdapterOfKH_ARReturn;

  // Converts ReturnDate between Date and Long for both write adapters and the customer query, so
  // changing its mapping changes how stored dates are read back.
  private final Converters __converters = new Converters();

  public KH_ARReturnDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // OR REPLACE makes a save that clashes with an existing row on a uniqueness constraint replace
    // that row instead of failing.
    this.__insertionAdapterOfKH_ARReturn = new EntityInsertionAdapter<KH_ARReturn>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `KH_ARReturn` (`ReturnID`,`customerID`,`employeeID`,`ReturnDate`,`Amount`,`Reason`,`MiscAmt`,`Remarks`,`RMANo`,`DiscountRate`,`balance`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KH_ARReturn value) {
        // ReturnID is nullable. When it is unset, NULL is bound and the stored value is left to
        // the table definition, and insert returns the row id SQLite assigned.
        if (value.ReturnID == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.ReturnID);
        }
        if (value.customerID == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.customerID);
        }
        // employeeID is a primitive int, so it is always bound as a number, and an unset value is
        // stored as 0.
        stmt.bindLong(3, value.employeeID);
        final Long _tmp;
        // The date goes through the converter first, and only a null Long from it binds NULL at
        // position 4.
        _tmp = __converters.dateToTimestamp(value.ReturnDate);
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        if (value.Amount == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.Amount);
        }
        if (value.Reason == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.Reason);
        }
        if (value.MiscAmt == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.MiscAmt);
        }
        if (value.Remarks == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.Remarks);
        }
        if (value.RMANo == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.RMANo);
        }
        if (value.DiscountRate == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindDouble(10, value.DiscountRate);
        }
        if (value.balance == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindDouble(11, value.balance);
        }
      }
    };
    // Matches on ReturnID only. With a null ReturnID, the bound NULL makes the WHERE test unknown,
    // so nothing is deleted and Delete returns 0.
    this.__deletionAdapterOfKH_ARReturn = new EntityDeletionOrUpdateAdapter<KH_ARReturn>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `KH_ARReturn` WHERE `ReturnID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KH_ARReturn value) {
        if (value.ReturnID == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.ReturnID);
        }
      }
    };
    // OR ABORT raises an error on a constraint violation instead of replacing rows. Position 12
    // repeats ReturnID for the WHERE clause, so the key is written back unchanged. As with delete,
    // a null ReturnID updates nothing.
    this.__updateAdapterOfKH_ARReturn = new EntityDeletionOrUpdateAdapter<KH_ARReturn>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `KH_ARReturn` SET `ReturnID` = ?,`customerID` = ?,`employeeID` = ?,`ReturnDate` = ?,`Amount` = ?,`Reason` = ?,`MiscAmt` = ?,`Remarks` = ?,`RMANo` = ?,`DiscountRate` = ?,`balance` = ? WHERE `ReturnID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KH_ARReturn value) {
        if (value.ReturnID == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.ReturnID);
        }
        if (value.customerID == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.customerID);
        }
        stmt.bindLong(3, value.employeeID);
        final Long _tmp;
        _tmp = __converters.dateToTimestamp(value.ReturnDate);
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        if (value.Amount == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.Amount);
        }
        if (value.Reason == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.Reason);
        }
        if (value.MiscAmt == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.MiscAmt);
        }
        if (value.Remarks == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.Remarks);
        }
        if (value.RMANo == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.RMANo);
        }
        if (value.DiscountRate == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindDouble(10, value.DiscountRate);
        }
        if (value.balance == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindDouble(11, value.balance);
        }
        if (value.ReturnID == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.ReturnID);
        }
      }
    };
  }

  @Override
  public long insert(final KH_ARReturn khObj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The transaction commits only after setTransactionSuccessful, and if the insert throws,
      // endTransaction in finally rolls it back. The returned long is the row id of the written
      // row.
      long _result = __insertionAdapterOfKH_ARReturn.insertAndReturnId(khObj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int Delete(final KH_ARReturn khObj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Number of rows removed, which is 0 when no row has that ReturnID.
      int _total = __deletionAdapterOfKH_ARReturn.handle(khObj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int Update(final KH_ARReturn khObj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Number of rows changed, where 0 means no stored return had the object's ReturnID.
      int _total = __updateAdapterOfKH_ARReturn.handle(khObj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<KH_ARReturnEx> getKH_ARReturnByCust(final String custid) {
    // Lists one customer's returns newest first by ReturnID, so stored ReturnIDs 2, 9 and 5 for
    // that customer come back as 9, 5, 2.
    final String _sql = "Select * from KH_ARReturn where customerID= ? order by ReturnID desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null custid binds NULL, and customerID = NULL is never true in SQL. The result is then an
    // empty list, not the returns that have no customer.
    if (custid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, custid);
    }
    // Same check as the writes: this blocking query must not run inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfReturnID = CursorUtil.getColumnIndexOrThrow(_cursor, "ReturnID");
      final int _cursorIndexOfCustomerID = CursorUtil.getColumnIndexOrThrow(_cursor, "customerID");
      final int _cursorIndexOfEmployeeID = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeID");
      final int _cursorIndexOfReturnDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ReturnDate");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "Amount");
      final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "Reason");
      final int _cursorIndexOfMiscAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "MiscAmt");
      final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "Remarks");
      final int _cursorIndexOfRMANo = CursorUtil.getColumnIndexOrThrow(_cursor, "RMANo");
      final int _cursorIndexOfDiscountRate = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscountRate");
      final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
      // The list is presized to the cursor's row count, and it is empty, never null, when nothing
      // matches.
      final List<KH_ARReturnEx> _result = new ArrayList<KH_ARReturnEx>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final KH_ARReturnEx _item;
        // Each row becomes a new KH_ARReturnEx, and a nullable column holding NULL sets its field
        // to null.
        _item = new KH_ARReturnEx();
        if (_cursor.isNull(_cursorIndexOfReturnID)) {
          _item.ReturnID = null;
        } else {
          _item.ReturnID = _cursor.getInt(_cursorIndexOfReturnID);
        }
        if (_cursor.isNull(_cursorIndexOfCustomerID)) {
          _item.customerID = null;
        } else {
          _item.customerID = _cursor.getString(_cursorIndexOfCustomerID);
        }
        // employeeID is read without a NULL check, matching its primitive field.
        _item.employeeID = _cursor.getInt(_cursorIndexOfEmployeeID);
        // The stored Long, or null for a NULL column, is handed to the converter to rebuild the
        // Date.
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfReturnDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfReturnDate);
        }
        _item.ReturnDate = __converters.fromTimestamp(_tmp);
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _item.Amount = null;
        } else {
          _item.Amount = _cursor.getDouble(_cursorIndexOfAmount);
        }
        if (_cursor.isNull(_cursorIndexOfReason)) {
          _item.Reason = null;
        } else {
          _item.Reason = _cursor.getString(_cursorIndexOfReason);
        }
        if (_cursor.isNull(_cursorIndexOfMiscAmt)) {
          _item.MiscAmt = null;
        } else {
          _item.MiscAmt = _cursor.getDouble(_cursorIndexOfMiscAmt);
        }
        if (_cursor.isNull(_cursorIndexOfRemarks)) {
          _item.Remarks = null;
        } else {
          _item.Remarks = _cursor.getString(_cursorIndexOfRemarks);
        }
        if (_cursor.isNull(_cursorIndexOfRMANo)) {
          _item.RMANo = null;
        } else {
          _item.RMANo = _cursor.getString(_cursorIndexOfRMANo);
        }
        if (_cursor.isNull(_cursorIndexOfDiscountRate)) {
          _item.DiscountRate = null;
        } else {
          _item.DiscountRate = _cursor.getDouble(_cursorIndexOfDiscountRate);
        }
        if (_cursor.isNull(_cursorIndexOfBalance)) {
          _item.balance = null;
        } else {
          _item.balance = _cursor.getDouble(_cursorIndexOfBalance);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // Reports an empty list of required converters, while the Converters used above are created by
    // this class itself in the __converters field.
    return Collections.emptyList();
  }
}
