/*
 * Implements KH_BalanceDao on Room for the KH_Balance table, with one insert, one delete and one
 * update adapter, each built in the constructor around a fixed SQL statement, plus a query that
 * reads one customer's rows. Each write method runs its adapter inside its own transaction and
 * commits only if the adapter returns without throwing. Date columns travel as Long timestamps
 * through the shared Converters instance in both directions. Null boxed fields become SQL NULL on
 * write, and NULL columns become null fields on read.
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
public final class KH_BalanceDao_Impl implements KH_BalanceDao {
  private final RoomDatabase __db;

  // Shared by the insert binder, the update binder and the query, so dates are written and read
  // through the same conversion pair.
  private final Converters __converters = new Converters();

  private final EntityInsertionAdapter<KH_Balance> __insertionAdapterOfKH_Balance;

  private final EntityDeletionOrUpdateAdapter<KH_Balance> __deletionAdapterOfKH_Balance;

  private final EntityDeletionOrUpdateAdapter<KH_Balance> __updateAdapterOfKH_Balance;

  public KH_BalanceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds all nine columns in the order of its column list. An insert that conflicts with an
    // existing row's key replaces that row instead of failing.
    this.__insertionAdapterOfKH_Balance = new EntityInsertionAdapter<KH_Balance>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `KH_Balance` (`RefNo`,`Type`,`customerID`,`EntryDate`,`DueDate`,`Amount`,`Payment`,`Discount`,`OrderID`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KH_Balance value) {
        if (value.RefNo == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.RefNo);
        }
        if (value.Type == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.Type);
        }
        if (value.customerID == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.customerID);
        }
        // dateToTimestamp may return null, and that case binds NULL so the column stores no number
        // at all.
        final Long _tmp;
        _tmp = __converters.dateToTimestamp(value.EntryDate);
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = __converters.dateToTimestamp(value.DueDate);
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_1);
        }
        if (value.Amount == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.Amount);
        }
        if (value.Payment == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.Payment);
        }
        if (value.Discount == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, value.Discount);
        }
        if (value.OrderID == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.OrderID);
        }
      }
    };
    // Deletion matches only on RefNo and Type and ignores every other field of the passed object,
    // so an object with just the right pair filled in deletes the full stored row.
    this.__deletionAdapterOfKH_Balance = new EntityDeletionOrUpdateAdapter<KH_Balance>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `KH_Balance` WHERE `RefNo` = ? AND `Type` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KH_Balance value) {
        if (value.RefNo == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.RefNo);
        }
        if (value.Type == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.Type);
        }
      }
    };
    this.__updateAdapterOfKH_Balance = new EntityDeletionOrUpdateAdapter<KH_Balance>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE, as the DAO declares, replaces a conflicting row. Positions 10
        // and 11 rebind the same RefNo and Type used in SET, so an update can never move a row to
        // a new key. A changed key needs a delete plus an insert.
        return "UPDATE OR REPLACE `KH_Balance` SET `RefNo` = ?,`Type` = ?,`customerID` = ?,`EntryDate` = ?,`DueDate` = ?,`Amount` = ?,`Payment` = ?,`Discount` = ?,`OrderID` = ? WHERE `RefNo` = ? AND `Type` = ?";
      }

      // Positions 1 to 9 mirror the insert binding. For example, an object with RefNo "R7" and
      // Type "INV" binds "R7" at 1 and 10 and "INV" at 2 and 11, so the row holding that pair is
      // rewritten in place.
      @Override
      public void bind(SupportSQLiteStatement stmt, KH_Balance value) {
        if (value.RefNo == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.RefNo);
        }
        if (value.Type == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.Type);
        }
        if (value.customerID == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.customerID);
        }
        final Long _tmp;
        _tmp = __converters.dateToTimestamp(value.EntryDate);
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = __converters.dateToTimestamp(value.DueDate);
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_1);
        }
        if (value.Amount == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.Amount);
        }
        if (value.Payment == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.Payment);
        }
        if (value.Discount == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, value.Discount);
        }
        if (value.OrderID == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.OrderID);
        }
        if (value.RefNo == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.RefNo);
        }
        if (value.Type == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.Type);
        }
      }
    };
  }

  @Override
  public long insert(final KH_Balance khObj) {
    // Fails fast if a suspending Room transaction is active, then opens its own transaction.
    // Because endTransaction sits in finally, an exception from the adapter skips
    // setTransactionSuccessful and rolls the insert back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId yields the SQLite rowid of the written row.
      final long _result = __insertionAdapterOfKH_Balance.insertAndReturnId(khObj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int Delete(final KH_Balance khObj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the number of rows removed, which is 0 when no row carries that RefNo and Type.
      final int _total = __deletionAdapterOfKH_Balance.handle(khObj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int Update(final KH_Balance khObj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the number of rows changed. A result of 0 means no row matched the object's RefNo
      // and Type, and nothing is inserted in that case.
      final int _total = __updateAdapterOfKH_Balance.handle(khObj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<KH_Balance> getCustomerBalance(final String customerID) {
    // Rows come back ascending by DueDate, and SQLite sorts NULL due dates ahead of all others.
    final String _sql = "Select * from KH_Balance where customerID = ? order by DueDate";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null customerID binds NULL, and customerID = NULL is never true in SQL. The result is then
    // an empty list, not the rows that have no customer.
    if (customerID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, customerID);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, so the column order of
      // SELECT * does not matter. A missing column throws before any row is read.
      final int _cursorIndexOfRefNo = CursorUtil.getColumnIndexOrThrow(_cursor, "RefNo");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "Type");
      final int _cursorIndexOfCustomerID = CursorUtil.getColumnIndexOrThrow(_cursor, "customerID");
      final int _cursorIndexOfEntryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "EntryDate");
      final int _cursorIndexOfDueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "DueDate");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "Amount");
      final int _cursorIndexOfPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "Payment");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "Discount");
      final int _cursorIndexOfOrderID = CursorUtil.getColumnIndexOrThrow(_cursor, "OrderID");
      // Sized from the row count, so no matching rows gives an empty list, never null.
      final List<KH_Balance> _result = new ArrayList<KH_Balance>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final KH_Balance _item;
        _item = new KH_Balance();
        if (_cursor.isNull(_cursorIndexOfRefNo)) {
          _item.RefNo = null;
        } else {
          _item.RefNo = _cursor.getString(_cursorIndexOfRefNo);
        }
        if (_cursor.isNull(_cursorIndexOfType)) {
          _item.Type = null;
        } else {
          _item.Type = _cursor.getString(_cursorIndexOfType);
        }
        if (_cursor.isNull(_cursorIndexOfCustomerID)) {
          _item.customerID = null;
        } else {
          _item.customerID = _cursor.getString(_cursorIndexOfCustomerID);
        }
        // Each date is read as a nullable Long first, so a NULL column reaches fromTimestamp as
        // null instead of being read as a number.
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfEntryDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfEntryDate);
        }
        _item.EntryDate = __converters.fromTimestamp(_tmp);
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfDueDate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfDueDate);
        }
        _item.DueDate = __converters.fromTimestamp(_tmp_1);
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _item.Amount = null;
        } else {
          _item.Amount = _cursor.getDouble(_cursorIndexOfAmount);
        }
        if (_cursor.isNull(_cursorIndexOfPayment)) {
          _item.Payment = null;
        } else {
          _item.Payment = _cursor.getDouble(_cursorIndexOfPayment);
        }
        if (_cursor.isNull(_cursorIndexOfDiscount)) {
          _item.Discount = null;
        } else {
          _item.Discount = _cursor.getDouble(_cursorIndexOfDiscount);
        }
        if (_cursor.isNull(_cursorIndexOfOrderID)) {
          _item.OrderID = null;
        } else {
          _item.OrderID = _cursor.getInt(_cursorIndexOfOrderID);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even if a column lookup or row mapping throws, closing the cursor and releasing the
      // pooled statement; _statement must not be used after release.
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
