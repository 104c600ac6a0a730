/*
 * Maps KH_CustGrpDtl rows (id, GRPid, customerID) to and from SQLite through a RoomDatabase. The
 * constructor builds three statement adapters, each holding one SQL string and a bind routine.
 * insert, Delete and Update each wrap one adapter call in its own transaction. The two read
 * queries borrow a pooled RoomSQLiteQuery, bind their arguments and read only the first column of
 * the first row as an Integer. They close the cursor and release the statement in finally blocks,
 * and every method first asserts it is not inside a suspending transaction.
 */
package com.kh.remoteagent.model;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class KH_CustGrpDtlDao_Impl implements KH_CustGrpDtlDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<KH_CustGrpDtl> __insertionAdapterOfKH_CustGrpDtl;

  private final EntityDeletionOrUpdateAdapter<KH_CustGrpDtl> __deletionAdapterOfKH_CustGrpDtl;

  private final EntityDeletionOrUpdateAdapter<KH_CustGrpDtl> __updateAdapterOfKH_CustGrpDtl;

  public KH_CustGrpDtlDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE means a row with an existing id is replaced, so insert does not fail on a
    // duplicate id. Parameters bind in column order, and a null customerID is bound as SQL NULL.
    this.__insertionAdapterOfKH_CustGrpDtl = new EntityInsertionAdapter<KH_CustGrpDtl>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `KH_CustGrpDtl` (`id`,`GRPid`,`customerID`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KH_CustGrpDtl value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.GRPid);
        if (value.customerID == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.customerID);
        }
      }
    };
    // Matches on id alone; the object's other fields play no part.
    this.__deletionAdapterOfKH_CustGrpDtl = new EntityDeletionOrUpdateAdapter<KH_CustGrpDtl>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `KH_CustGrpDtl` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KH_CustGrpDtl value) {
        stmt.bindLong(1, value.id);
      }
    };
    // The fourth parameter repeats id for the WHERE clause, so the row is found by its id and id
    // is written back unchanged. OR ABORT undoes this statement on a constraint clash and raises
    // an error.
    this.__updateAdapterOfKH_CustGrpDtl = new EntityDeletionOrUpdateAdapter<KH_CustGrpDtl>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `KH_CustGrpDtl` SET `id` = ?,`GRPid` = ?,`customerID` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KH_CustGrpDtl value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.GRPid);
        if (value.customerID == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.customerID);
        }
        stmt.bindLong(4, value.id);
      }
    };
  }

  @Override
  public long insert(final KH_CustGrpDtl khObj) {
    // setTransactionSuccessful runs only after the adapter returns. If the write throws,
    // endTransaction in finally rolls it back and the exception reaches the caller; otherwise the
    // new row id is returned.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfKH_CustGrpDtl.insertAndReturnId(khObj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int Delete(final KH_CustGrpDtl khObj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Rows removed; 0 when no row has that id.
      int _total = __deletionAdapterOfKH_CustGrpDtl.handle(khObj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int Update(final KH_CustGrpDtl khObj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Rows changed; 0 when no row has the object's id, and in that case no row is created.
      int _total = __updateAdapterOfKH_CustGrpDtl.handle(khObj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /* =================================
          bus methods        
     ================================= */
  @Override
  public Integer getGoupID(final String customerID) {
    // Returns the GRPid of the first matching row only, or null when nothing matches or GRPid is
    // NULL. A null customerID is bound as NULL, and customerID = NULL is never true in SQL, so
    // that case always yields null.
    final String _sql = "Select GRPid from KH_CustGrpDtl Where customerID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (customerID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, customerID);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getInt(0);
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

  @Override
  public Integer getHasGroupHistory(final int GRPid, final String item_no) {
    // Yields 1 when at least one KH_InvoiceHist row for item_no belongs to a customer in group
    // GRPid, and null otherwise; LIMIT 1 stops at the first hit. Example: if group 3 has one
    // member whose history holds item A, then (3, A) gives 1 and (3, B) gives null.
    final String _sql = " SELECT 1 FROM KH_InvoiceHist AS v1 INNER JOIN KH_CustGrpDtl AS v2 ON v1.customerID = v2.customerID WHERE v2.GRPid = ? and v1.item_no = ? Limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, GRPid);
    _argIndex = 2;
    if (item_no == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, item_no);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getInt(0);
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
   * Empty: this DAO needs no converter supplied from outside.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
