/*
 * Room-style data access for KH_Invoice. The constructor builds three adapters, upsert, delete and
 * update, that bind the six invoice columns by position. The InvoiceDate column passes through a
 * Converters instance held in a field: writes store it as a Long timestamp, and reads turn the
 * Long back into a Date. Writes run inside a transaction that commits only when the adapter
 * returns, and getInvoices maps every matching row into a list.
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

@SuppressWarnings("unchecked")
public final class KH_InvoiceDao_Impl implements KH_InvoiceDao {
  private final RoomDatabase db;

  /**
   * Created here and shared by both adapters and getInvoices, so Date handling is the same on
   * write and read.
   */
  private final Converters converters = new Converters();

  /**
   * INSERT OR REPLACE makes a unique-column clash replace the existing row rather than fail.
   */
  private final EntityInsertionAdapter<KH_Invoice> __insertionAdapterOfKH_Invoice;

  private final EntityDeletionOrUpdateAdapter<KH_Invoice> __deletionAdapterOfKH_Invoice;

  private final EntityDeletionOrUpdateAdapter<KH_Invoice> __updateAdapterOfKH_Invoice;

  public KH_InvoiceDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfKH_Invoice = new EntityInsertionAdapter<KH_Invoice>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `KH_Invoice` (`OrderID`,`invoiceNo`,`customerID`,`Name`,`InvoiceDate`,`Amount`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KH_Invoice value) {
        stmt.bindLong(1, value.OrderID);
        stmt.bindLong(2, value.invoiceNo);
        if (value.customerID == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.customerID);
        }
        if (value.Name == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.Name);
        }
        final Long _tmp;
        // The date is bound as whatever Long converters.dateToTimestamp gives; a null result is
        // stored as NULL.
        _tmp = converters.dateToTimestamp(value.InvoiceDate);
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
        if (value.Amount == null) {
          stmt.bindNull(6);
        } else {
          // Amount is bound as a REAL, and a null Amount becomes NULL.
          stmt.bindDouble(6, value.Amount);
        }
      }
    };
    this.__deletionAdapterOfKH_Invoice = new EntityDeletionOrUpdateAdapter<KH_Invoice>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `KH_Invoice` WHERE `OrderID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KH_Invoice value) {
        // Only OrderID picks the row, so the other fields of the passed invoice do not matter for
        // deletion.
        stmt.bindLong(1, value.OrderID);
      }
    };
    this.__updateAdapterOfKH_Invoice = new EntityDeletionOrUpdateAdapter<KH_Invoice>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT fails the statement on a constraint clash instead of replacing rows.
        return "UPDATE OR ABORT `KH_Invoice` SET `OrderID` = ?,`invoiceNo` = ?,`customerID` = ?,`Name` = ?,`InvoiceDate` = ?,`Amount` = ? WHERE `OrderID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KH_Invoice value) {
        stmt.bindLong(1, value.OrderID);
        stmt.bindLong(2, value.invoiceNo);
        if (value.customerID == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.customerID);
        }
        if (value.Name == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.Name);
        }
        final Long _tmp;
        _tmp = converters.dateToTimestamp(value.InvoiceDate);
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
        if (value.Amount == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.Amount);
        }
        // The seventh placeholder is the WHERE key and repeats OrderID, so Update cannot change an
        // invoice's OrderID. An unknown OrderID updates nothing and returns 0.
        stmt.bindLong(7, value.OrderID);
      }
    };
  }

  @Override
  public long insert(final KH_Invoice khObj) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Yields the SQLite row ID of the new row. If the adapter throws, the transaction ends
      // without being marked successful and rolls back.
      final long _result = __insertionAdapterOfKH_Invoice.insertAndReturnId(khObj);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public int Delete(final KH_Invoice khObj) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // handle returns the number of deleted rows.
      final int _total = __deletionAdapterOfKH_Invoice.handle(khObj);
      db.setTransactionSuccessful();
      return _total;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public int Update(final KH_Invoice khObj) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // handle returns the number of updated rows.
      final int _total = __updateAdapterOfKH_Invoice.handle(khObj);
      db.setTransactionSuccessful();
      return _total;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public List<KH_Invoice> getInvoices(final String customerid) {
    // Newest invoice numbers come first: invoices 12, 9 and 15 come back as 15, 12, 9.
    final String _sql = "Select * from KH_Invoice where customerID = ? order by invoiceNo desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null customerid binds NULL, and customerID = NULL never matches, so the result is an empty
    // list, not null.
    if (customerid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, customerid);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Each lookup throws if the table lacks that column name.
      final int _cursorIndexOfOrderID = CursorUtil.getColumnIndexOrThrow(_cursor, "OrderID");
      final int _cursorIndexOfInvoiceNo = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceNo");
      final int _cursorIndexOfCustomerID = CursorUtil.getColumnIndexOrThrow(_cursor, "customerID");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfInvoiceDate = CursorUtil.getColumnIndexOrThrow(_cursor, "InvoiceDate");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "Amount");
      // Sized from getCount so the list need not grow while rows are added.
      final List<KH_Invoice> _result = new ArrayList<KH_Invoice>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every row and stops after the
      // last; no match leaves the list empty.
      while(_cursor.moveToNext()) {
        final KH_Invoice _item;
        _item = new KH_Invoice();
        _item.OrderID = _cursor.getInt(_cursorIndexOfOrderID);
        _item.invoiceNo = _cursor.getInt(_cursorIndexOfInvoiceNo);
        if (_cursor.isNull(_cursorIndexOfCustomerID)) {
          _item.customerID = null;
        } else {
          _item.customerID = _cursor.getString(_cursorIndexOfCustomerID);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.Name = null;
        } else {
          _item.Name = _cursor.getString(_cursorIndexOfName);
        }
        final Long _tmp;
        // The timestamp is read as a Long or null before conversion, so a NULL date reaches
        // fromTimestamp as null rather than as 0.
        if (_cursor.isNull(_cursorIndexOfInvoiceDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfInvoiceDate);
        }
        _item.InvoiceDate = converters.fromTimestamp(_tmp);
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _item.Amount = null;
        } else {
          _item.Amount = _cursor.getDouble(_cursorIndexOfAmount);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Date conversion uses the Converters field directly, so no external converters are declared.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
