/*
 * Implements the return-detail DAO on a Room database. The constructor builds one insert, one
 * delete and one update adapter, each holding a fixed SQL statement and a bind routine that copies
 * an entity's fields into its placeholders. Each write method runs its adapter inside a
 * transaction of its own. The query method binds the customer ID, walks the cursor and builds one
 * extended detail row per result row. ReturnDate is converted by the shared Converters instance in
 * both directions: a Long in the table and a Date on the object.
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
public final class KH_ARReturnDetailsDao_Impl implements KH_ARReturnDetailsDao {
  // Shared by all three adapters and the query; every method asserts it is not inside a suspending
  // transaction before using it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<KH_ARReturnDetails> __insertionAdapterOfKH_ARReturnDetails;

  // Used by the insert and update binds to turn ReturnDate into a Long, and by the query to turn
  // the stored Long back into a Date.
  private final Converters __converters = new Converters();

  private final EntityDeletionOrUpdateAdapter<KH_ARReturnDetails> __deletionAdapterOfKH_ARReturnDetails;

  private final EntityDeletionOrUpdateAdapter<KH_ARReturnDetails> __updateAdapterOfKH_ARReturnDetails;

  public KH_ARReturnDetailsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfKH_ARReturnDetails = new EntityInsertionAdapter<KH_ARReturnDetails>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row whose RLineNo already exists is deleted and this one written, so
        // inserting a changed line overwrites it instead of failing.
        return "INSERT OR REPLACE INTO `KH_ARReturnDetails` (`RLineNo`,`ReturnID`,`InvoiceNo`,`item_no`,`ReturnQty`,`OldPrice`,`Disct`,`NewPrice`,`Unit`,`ReturnDate`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KH_ARReturnDetails value) {
        // RLineNo and ReturnID go straight to bindLong with no null branch, unlike every later
        // column, which binds SQL NULL when its field is null.
        stmt.bindLong(1, value.RLineNo);
        stmt.bindLong(2, value.ReturnID);
        if (value.InvoiceNo == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.InvoiceNo);
        }
        if (value.item_no == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.item_no);
        }
        if (value.ReturnQty == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.ReturnQty);
        }
        if (value.OldPrice == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.OldPrice);
        }
        if (value.Disct == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.Disct);
        }
        if (value.NewPrice == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, value.NewPrice);
        }
        if (value.Unit == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.Unit);
        }
        final Long _tmp;
        _tmp = __converters.dateToTimestamp(value.ReturnDate);
        // When the converter yields null, the column is left NULL rather than given a number.
        if (_tmp == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp);
        }
      }
    };
    this.__deletionAdapterOfKH_ARReturnDetails = new EntityDeletionOrUpdateAdapter<KH_ARReturnDetails>(__db) {
      @Override
      public String createQuery() {
        // Matches on RLineNo alone, so only the key of the passed object matters; its other fields
        // may be stale.
        return "DELETE FROM `KH_ARReturnDetails` WHERE `RLineNo` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KH_ARReturnDetails value) {
        stmt.bindLong(1, value.RLineNo);
      }
    };
    this.__updateAdapterOfKH_ARReturnDetails = new EntityDeletionOrUpdateAdapter<KH_ARReturnDetails>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation fail the statement with an exception, which leaves
        // the surrounding transaction unmarked so it is rolled back.
        return "UPDATE OR ABORT `KH_ARReturnDetails` SET `RLineNo` = ?,`ReturnID` = ?,`InvoiceNo` = ?,`item_no` = ?,`ReturnQty` = ?,`OldPrice` = ?,`Disct` = ?,`NewPrice` = ?,`Unit` = ?,`ReturnDate` = ? WHERE `RLineNo` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KH_ARReturnDetails value) {
        stmt.bindLong(1, value.RLineNo);
        stmt.bindLong(2, value.ReturnID);
        if (value.InvoiceNo == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.InvoiceNo);
        }
        if (value.item_no == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.item_no);
        }
        if (value.ReturnQty == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.ReturnQty);
        }
        if (value.OldPrice == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.OldPrice);
        }
        if (value.Disct == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.Disct);
        }
        if (value.NewPrice == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, value.NewPrice);
        }
        if (value.Unit == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.Unit);
        }
        final Long _tmp;
        _tmp = __converters.dateToTimestamp(value.ReturnDate);
        if (_tmp == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp);
        }
        // The eleventh placeholder is the WHERE key; since RLineNo is also written as the first
        // SET value, the key never changes through this update.
        stmt.bindLong(11, value.RLineNo);
      }
    };
  }

  @Override
  public long insert(final KH_ARReturnDetails khObj) {
    __db.assertNotSuspendingTransaction();
    // Begin, mark successful and end must stay in this order: if insertAndReturnId throws, the
    // finally block ends the transaction without the success mark and nothing is written.
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfKH_ARReturnDetails.insertAndReturnId(khObj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int Delete(final KH_ARReturnDetails khObj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of rows the DELETE touched: 1 when a row with this RLineNo existed, 0 when none
      // did.
      final int _total = __deletionAdapterOfKH_ARReturnDetails.handle(khObj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int Update(final KH_ARReturnDetails khObj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A result of 0 means no row had this RLineNo, since an UPDATE never inserts.
      final int _total = __updateAdapterOfKH_ARReturnDetails.handle(khObj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<KH_ARReturnDetailsEx> getKH_ARReturnDetailsByCust(final String custid) {
    // INNER JOIN drops detail lines whose ReturnID has no KH_ARReturn header. LEFT OUTER JOIN
    // keeps lines with an unknown item_no and leaves their name null. Example: a customer with
    // returns 7 and 5 gets return 7's lines first, each return's lines sorted by item_no.
    final String _sql = "Select t01.*, t02.name from KH_ARReturnDetails t01 INNER JOIN KH_ARReturn t03 on t01.ReturnID=t03.ReturnID LEFT OUTER JOIN KH_Products t02 on t01.item_no=t02.item_no Where t03.customerID= ? Order by t01.ReturnID desc, t01.item_no asc";
    // Pooled statement with one bind slot; it is released in the finally block so the pool can
    // reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null custid binds NULL, and customerID = NULL is never true in SQL, so the method then
    // returns an empty list.
    if (custid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, custid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once, before the loop; a missing column throws
      // instead of being read at a wrong index.
      final int _cursorIndexOfRLineNo = CursorUtil.getColumnIndexOrThrow(_cursor, "RLineNo");
      final int _cursorIndexOfReturnID = CursorUtil.getColumnIndexOrThrow(_cursor, "ReturnID");
      final int _cursorIndexOfInvoiceNo = CursorUtil.getColumnIndexOrThrow(_cursor, "InvoiceNo");
      final int _cursorIndexOfItemNo = CursorUtil.getColumnIndexOrThrow(_cursor, "item_no");
      final int _cursorIndexOfReturnQty = CursorUtil.getColumnIndexOrThrow(_cursor, "ReturnQty");
      final int _cursorIndexOfOldPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "OldPrice");
      final int _cursorIndexOfDisct = CursorUtil.getColumnIndexOrThrow(_cursor, "Disct");
      final int _cursorIndexOfNewPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "NewPrice");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "Unit");
      final int _cursorIndexOfReturnDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ReturnDate");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final List<KH_ARReturnDetailsEx> _result = new ArrayList<KH_ARReturnDetailsEx>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final KH_ARReturnDetailsEx _item;
        _item = new KH_ARReturnDetailsEx();
        _item.RLineNo = _cursor.getInt(_cursorIndexOfRLineNo);
        _item.ReturnID = _cursor.getInt(_cursorIndexOfReturnID);
        if (_cursor.isNull(_cursorIndexOfInvoiceNo)) {
          _item.InvoiceNo = null;
        } else {
          _item.InvoiceNo = _cursor.getString(_cursorIndexOfInvoiceNo);
        }
        if (_cursor.isNull(_cursorIndexOfItemNo)) {
          _item.item_no = null;
        } else {
          _item.item_no = _cursor.getString(_cursorIndexOfItemNo);
        }
        if (_cursor.isNull(_cursorIndexOfReturnQty)) {
          _item.ReturnQty = null;
        } else {
          _item.ReturnQty = _cursor.getDouble(_cursorIndexOfReturnQty);
        }
        if (_cursor.isNull(_cursorIndexOfOldPrice)) {
          _item.OldPrice = null;
        } else {
          _item.OldPrice = _cursor.getDouble(_cursorIndexOfOldPrice);
        }
        if (_cursor.isNull(_cursorIndexOfDisct)) {
          _item.Disct = null;
        } else {
          _item.Disct = _cursor.getDouble(_cursorIndexOfDisct);
        }
        if (_cursor.isNull(_cursorIndexOfNewPrice)) {
          _item.NewPrice = null;
        } else {
          _item.NewPrice = _cursor.getDouble(_cursorIndexOfNewPrice);
        }
        if (_cursor.isNull(_cursorIndexOfUnit)) {
          _item.Unit = null;
        } else {
          _item.Unit = _cursor.getString(_cursorIndexOfUnit);
        }
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfReturnDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfReturnDate);
        }
        // The stored number becomes a Date here; a NULL column passes null to the converter.
        _item.ReturnDate = __converters.fromTimestamp(_tmp);
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on return and on exception alike, so the cursor is always closed and the statement
      // always goes back to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  // Lists no converter classes to be supplied from outside; the Converters used here is created by
  // the field above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
