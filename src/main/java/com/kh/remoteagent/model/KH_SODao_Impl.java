/*
 * Stores and reads KH_SO order rows in a Room database on behalf of the KH_SODao interface. The
 * constructor builds one insert adapter, one delete adapter, one update adapter and one shared
 * delete-by-id statement. Each write method runs one of these inside its own transaction. Each
 * read method builds a raw query, maps every cursor row field by field into a new KH_SO, and
 * closes the cursor and releases the query in finally. A single Converters instance turns the
 * Created and Submitted dates into longs on the way in and back into dates on the way out, so
 * stored timestamps and the date argument of getClosedOrders share one encoding. The status column
 * drives the list queries: 0 to 2 count as open, exactly 1 as ready to send, and 10 or more as
 * closed.
 */
package com.kh.remoteagent.model;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Every field is final and set once in the constructor, and no method keeps per-call data in a
 * field. Repeated calls therefore reuse the same adapters, and each call starts from the same
 * state.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class KH_SODao_Impl implements KH_SODao {
  // Database that every adapter, statement and query runs against. Each public method first calls
  // assertNotSuspendingTransaction on it, so none may be called while a suspending transaction is
  // in progress.
  private final RoomDatabase __db;

  // Writes a whole KH_SO into the 26 columns listed in its INSERT statement. insert uses it to
  // return the new row id.
  private final EntityInsertionAdapter<KH_SO> __insertionAdapterOfKH_SO;

  // The same instance converts dates in both directions, so a Created or Submitted value written
  // by insert or Update is read back by the queries through the matching fromTimestamp.
  private final Converters __converters = new Converters();

  // Deletes a row by matching only so_id. The other fields of the object handed to Delete play no
  // part.
  private final EntityDeletionOrUpdateAdapter<KH_SO> __deletionAdapterOfKH_SO;

  // Rewrites every column of the row whose so_id matches the object. Update and UpdateAll both use
  // it.
  private final EntityDeletionOrUpdateAdapter<KH_SO> __updateAdapterOfKH_SO;

  // Compiled once and reused by DeleteBy. Each call must acquire it and release it again so a
  // later call can take it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteBy;

  // Only builds the adapter objects against the given database. No SQL runs here; each adapter
  // supplies its SQL through createQuery and fills the placeholders through bind when a method
  // uses it.
  public KH_SODao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfKH_SO = new EntityInsertionAdapter<KH_SO>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that conflicts with a unique or primary key is removed and this
        // one is written in its place, so the insert does not fail. The column order here fixes
        // the placeholder numbers used in bind: 1 is so_id and 26 is SubmittedStatus.
        return "INSERT OR REPLACE INTO `KH_SO` (`so_id`,`status`,`Created`,`customerID`,`Name`,`Name2`,`termID`,`Amount`,`address`,`address2`,`city`,`state`,`zip`,`Freight`,`Remarks`,`OrderID`,`Submitted`,`ErrorMsg`,`BoxCount`,`ShipperID`,`Msg01`,`Msg02`,`Msg03`,`sys_so_id`,`ProcessState`,`SubmittedStatus`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KH_SO value) {
        // so_id and status are bound directly, without the null check every later field gets.
        stmt.bindLong(1, value.so_id);
        stmt.bindLong(2, value.status);
        final Long _tmp;
        // Created becomes a long through the shared converter. When the converter yields null,
        // column 3 is bound as NULL rather than as a number.
        _tmp = __converters.dateToTimestamp(value.Created);
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        // Each nullable field follows this pattern. A null Java value becomes SQL NULL through
        // bindNull, and a non-null one is bound with the setter for its storage type.
        if (value.customerID == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.customerID);
        }
        if (value.Name == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.Name);
        }
        if (value.Name2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.Name2);
        }
        if (value.termID == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.termID);
        }
        if (value.Amount == null) {
          stmt.bindNull(8);
        } else {
          // Amount is bound as a double, so it is stored as a floating-point number. The read
          // methods restore it with getDouble.
          stmt.bindDouble(8, value.Amount);
        }
        if (value.address == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.address);
        }
        if (value.address2 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.address2);
        }
        if (value.city == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.city);
        }
        if (value.state == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.state);
        }
        if (value.zip == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.zip);
        }
        if (value.Freight == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindDouble(14, value.Freight);
        }
        if (value.Remarks == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.Remarks);
        }
        if (value.OrderID == null) {
          stmt.bindNull(16);
        } else {
          // OrderID is bound as a long. The read methods turn it back into an int with getInt.
          stmt.bindLong(16, value.OrderID);
        }
        final Long _tmp_1;
        // Submitted goes through the same converter as Created, landing in placeholder 17.
        _tmp_1 = __converters.dateToTimestamp(value.Submitted);
        if (_tmp_1 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmp_1);
        }
        if (value.ErrorMsg == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.ErrorMsg);
        }
        if (value.BoxCount == null) {
          stmt.bindNull(19);
        } else {
          // BoxCount is stored as a double. getDirtySO later compares it with 0, and SQLite's
          // numeric comparison treats 0.0 and 0 as equal.
          stmt.bindDouble(19, value.BoxCount);
        }
        if (value.ShipperID == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.ShipperID);
        }
        if (value.Msg01 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.Msg01);
        }
        if (value.Msg02 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.Msg02);
        }
        if (value.Msg03 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.Msg03);
        }
        if (value.sys_so_id == null) {
          stmt.bindNull(24);
        } else {
          // sys_so_id, ProcessState and SubmittedStatus are all bound as longs, and their NULLs
          // are kept as NULL.
          stmt.bindLong(24, value.sys_so_id);
        }
        if (value.ProcessState == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, value.ProcessState);
        }
        if (value.SubmittedStatus == null) {
          stmt.bindNull(26);
        } else {
          // The last index, 26, must equal the number of placeholders in createQuery. Adding a
          // column means changing this bind, the update bind, the SQL text of both, and the column
          // lookups of every read method.
          stmt.bindLong(26, value.SubmittedStatus);
        }
      }
    };
    this.__deletionAdapterOfKH_SO = new EntityDeletionOrUpdateAdapter<KH_SO>(__db) {
      @Override
      public String createQuery() {
        // The key is the only condition. Deleting an object whose so_id is absent from the table
        // removes nothing and reports 0.
        return "DELETE FROM `KH_SO` WHERE `so_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KH_SO value) {
        // Only so_id is taken from the object. The rest of its state may be stale or empty without
        // changing the result.
        stmt.bindLong(1, value.so_id);
      }
    };
    this.__updateAdapterOfKH_SO = new EntityDeletionOrUpdateAdapter<KH_SO>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation throw and undo this statement's change. so_id
        // appears both in SET and in WHERE, giving 26 SET placeholders plus 1 WHERE placeholder,
        // 27 in all. If no row has this so_id, nothing changes and nothing is inserted.
        return "UPDATE OR ABORT `KH_SO` SET `so_id` = ?,`status` = ?,`Created` = ?,`customerID` = ?,`Name` = ?,`Name2` = ?,`termID` = ?,`Amount` = ?,`address` = ?,`address2` = ?,`city` = ?,`state` = ?,`zip` = ?,`Freight` = ?,`Remarks` = ?,`OrderID` = ?,`Submitted` = ?,`ErrorMsg` = ?,`BoxCount` = ?,`ShipperID` = ?,`Msg01` = ?,`Msg02` = ?,`Msg03` = ?,`sys_so_id` = ?,`ProcessState` = ?,`SubmittedStatus` = ? WHERE `so_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KH_SO value) {
        // Placeholders 1 to 26 are bound in the same order and with the same types as the insert
        // adapter, including the null checks and the date conversions.
        stmt.bindLong(1, value.so_id);
        stmt.bindLong(2, value.status);
        final Long _tmp;
        _tmp = __converters.dateToTimestamp(value.Created);
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        if (value.customerID == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.customerID);
        }
        if (value.Name == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.Name);
        }
        if (value.Name2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.Name2);
        }
        if (value.termID == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.termID);
        }
        if (value.Amount == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, value.Amount);
        }
        if (value.address == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.address);
        }
        if (value.address2 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.address2);
        }
        if (value.city == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.city);
        }
        if (value.state == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.state);
        }
        if (value.zip == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.zip);
        }
        if (value.Freight == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindDouble(14, value.Freight);
        }
        if (value.Remarks == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.Remarks);
        }
        if (value.OrderID == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.OrderID);
        }
        final Long _tmp_1;
        _tmp_1 = __converters.dateToTimestamp(value.Submitted);
        if (_tmp_1 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmp_1);
        }
        if (value.ErrorMsg == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.ErrorMsg);
        }
        if (value.BoxCount == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindDouble(19, value.BoxCount);
        }
        if (value.ShipperID == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.ShipperID);
        }
        if (value.Msg01 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.Msg01);
        }
        if (value.Msg02 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.Msg02);
        }
        if (value.Msg03 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.Msg03);
        }
        if (value.sys_so_id == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, value.sys_so_id);
        }
        if (value.ProcessState == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, value.ProcessState);
        }
        if (value.SubmittedStatus == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, value.SubmittedStatus);
        }
        // The 27th placeholder feeds the WHERE clause with the same so_id bound at 1. The row is
        // found by its current key, and the key is written back unchanged, so this adapter cannot
        // move a row to a new so_id.
        stmt.bindLong(27, value.so_id);
      }
    };
    // DeleteBy takes its statement from this shared object instead of compiling the SQL on every
    // call.
    this.__preparedStmtOfDeleteBy = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite does not care about the case of keywords, so this mixed-case text runs as a
        // normal DELETE keyed on so_id.
        final String _query = "Delete from KH_SO WHere so_id = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final KH_SO khObj) {
    // This check happens before any transaction is opened, so a call made from the wrong context
    // throws without touching the database.
    __db.assertNotSuspendingTransaction();
    // The insert runs in its own transaction. setTransactionSuccessful is reached only after
    // insertAndReturnId returns, so if it throws, endTransaction in finally rolls the insert back.
    __db.beginTransaction();
    try {
      // The result is the row id that SQLite reports for the written row. With OR REPLACE this is
      // the id of the new row that replaced any conflicting one.
      long _result = __insertionAdapterOfKH_SO.insertAndReturnId(khObj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int Delete(final KH_SO khObj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle reports how many rows were removed: 1 when the so_id exists and 0 when it does not.
      int _total = __deletionAdapterOfKH_SO.handle(khObj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // An update that matches no row returns 0 and does not create the row. Callers that need upsert
  // behaviour must use insert, which replaces on conflict.
  @Override
  public int Update(final KH_SO khObj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // OR ABORT throws on a constraint violation. The success flag is then never set, and the
      // finally block rolls the transaction back.
      int _total = __updateAdapterOfKH_SO.handle(khObj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Updates every object in the list inside one transaction, so a failure on any item also undoes
  // the items already updated.
  @Override
  public int UpdateAll(final List<KH_SO> lstObjs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the update once per object and adds up the changed-row counts. For
      // example, three objects where one has an unknown so_id give 1 + 1 + 0 = 2. An empty list
      // gives 0.
      int _total = __updateAdapterOfKH_SO.handleMultiple(lstObjs);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int DeleteBy(final int so_id) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and its argument bound before the transaction begins. Because
    // release sits in the finally block, the statement is returned even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBy.acquire();
    int _argIndex = 1;
    // The int id is widened to a long for SQLite. Placeholder 1 is the only one in the DELETE
    // text.
    _stmt.bindLong(_argIndex, so_id);
    __db.beginTransaction();
    try {
      // Returns the number of rows the DELETE removed: 0 when no row has this so_id.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // The statement is released only after endTransaction, so it is not handed to another caller
      // while this delete may still be rolling back.
      __preparedStmtOfDeleteBy.release(_stmt);
    }
  }

  @Override
  public List<KH_SO> getOpenOrders() {
    // Open means status 0, 1 or 2, and status 3 through 9 is never returned here. Rows are grouped
    // by state, then by customerID. In SQLite's ascending order, rows with a NULL state come
    // first.
    final String _sql = "Select * from KH_SO Where status <= 2 Order by state, customerID";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query directly on the database. It has no placeholders, so nothing needs binding
    // first.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, so the order of columns
      // produced by SELECT * does not matter. A missing column makes this throw before any row is
      // read.
      final int _cursorIndexOfSoId = CursorUtil.getColumnIndexOrThrow(_cursor, "so_id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "Created");
      final int _cursorIndexOfCustomerID = CursorUtil.getColumnIndexOrThrow(_cursor, "customerID");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfName2 = CursorUtil.getColumnIndexOrThrow(_cursor, "Name2");
      final int _cursorIndexOfTermID = CursorUtil.getColumnIndexOrThrow(_cursor, "termID");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "Amount");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfAddress2 = CursorUtil.getColumnIndexOrThrow(_cursor, "address2");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfZip = CursorUtil.getColumnIndexOrThrow(_cursor, "zip");
      final int _cursorIndexOfFreight = CursorUtil.getColumnIndexOrThrow(_cursor, "Freight");
      final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "Remarks");
      final int _cursorIndexOfOrderID = CursorUtil.getColumnIndexOrThrow(_cursor, "OrderID");
      final int _cursorIndexOfSubmitted = CursorUtil.getColumnIndexOrThrow(_cursor, "Submitted");
      final int _cursorIndexOfErrorMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "ErrorMsg");
      final int _cursorIndexOfBoxCount = CursorUtil.getColumnIndexOrThrow(_cursor, "BoxCount");
      final int _cursorIndexOfShipperID = CursorUtil.getColumnIndexOrThrow(_cursor, "ShipperID");
      final int _cursorIndexOfMsg01 = CursorUtil.getColumnIndexOrThrow(_cursor, "Msg01");
      final int _cursorIndexOfMsg02 = CursorUtil.getColumnIndexOrThrow(_cursor, "Msg02");
      final int _cursorIndexOfMsg03 = CursorUtil.getColumnIndexOrThrow(_cursor, "Msg03");
      final int _cursorIndexOfSysSoId = CursorUtil.getColumnIndexOrThrow(_cursor, "sys_so_id");
      final int _cursorIndexOfProcessState = CursorUtil.getColumnIndexOrThrow(_cursor, "ProcessState");
      final int _cursorIndexOfSubmittedStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "SubmittedStatus");
      // The list is sized from the row count. No matching rows yields an empty list, never null.
      final List<KH_SO> _result = new ArrayList<KH_SO>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final KH_SO _item;
        _item = new KH_SO();
        // so_id and status are read without a null check, matching how they are bound on insert.
        _item.so_id = _cursor.getInt(_cursorIndexOfSoId);
        _item.status = _cursor.getInt(_cursorIndexOfStatus);
        final Long _tmp;
        // A NULL Created column is passed to the converter as a null Long instead of being read
        // with getLong. The converter decides what that becomes.
        if (_cursor.isNull(_cursorIndexOfCreated)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreated);
        }
        _item.Created = __converters.fromTimestamp(_tmp);
        // Every nullable column is checked with isNull first, so SQL NULL reaches the KH_SO as
        // Java null rather than as a getter's default value.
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
        if (_cursor.isNull(_cursorIndexOfName2)) {
          _item.Name2 = null;
        } else {
          _item.Name2 = _cursor.getString(_cursorIndexOfName2);
        }
        if (_cursor.isNull(_cursorIndexOfTermID)) {
          _item.termID = null;
        } else {
          _item.termID = _cursor.getString(_cursorIndexOfTermID);
        }
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _item.Amount = null;
        } else {
          _item.Amount = _cursor.getDouble(_cursorIndexOfAmount);
        }
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _item.address = null;
        } else {
          _item.address = _cursor.getString(_cursorIndexOfAddress);
        }
        if (_cursor.isNull(_cursorIndexOfAddress2)) {
          _item.address2 = null;
        } else {
          _item.address2 = _cursor.getString(_cursorIndexOfAddress2);
        }
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _item.city = null;
        } else {
          _item.city = _cursor.getString(_cursorIndexOfCity);
        }
        if (_cursor.isNull(_cursorIndexOfState)) {
          _item.state = null;
        } else {
          _item.state = _cursor.getString(_cursorIndexOfState);
        }
        if (_cursor.isNull(_cursorIndexOfZip)) {
          _item.zip = null;
        } else {
          _item.zip = _cursor.getString(_cursorIndexOfZip);
        }
        if (_cursor.isNull(_cursorIndexOfFreight)) {
          _item.Freight = null;
        } else {
          _item.Freight = _cursor.getDouble(_cursorIndexOfFreight);
        }
        if (_cursor.isNull(_cursorIndexOfRemarks)) {
          _item.Remarks = null;
        } else {
          _item.Remarks = _cursor.getString(_cursorIndexOfRemarks);
        }
        if (_cursor.isNull(_cursorIndexOfOrderID)) {
          _item.OrderID = null;
        } else {
          _item.OrderID = _cursor.getInt(_cursorIndexOfOrderID);
        }
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfSubmitted)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfSubmitted);
        }
        // Submitted is rebuilt through the same converter that wrote it, keeping the date encoding
        // symmetric with the bind code.
        _item.Submitted = __converters.fromTimestamp(_tmp_1);
        if (_cursor.isNull(_cursorIndexOfErrorMsg)) {
          _item.ErrorMsg = null;
        } else {
          _item.ErrorMsg = _cursor.getString(_cursorIndexOfErrorMsg);
        }
        if (_cursor.isNull(_cursorIndexOfBoxCount)) {
          _item.BoxCount = null;
        } else {
          _item.BoxCount = _cursor.getDouble(_cursorIndexOfBoxCount);
        }
        if (_cursor.isNull(_cursorIndexOfShipperID)) {
          _item.ShipperID = null;
        } else {
          _item.ShipperID = _cursor.getString(_cursorIndexOfShipperID);
        }
        if (_cursor.isNull(_cursorIndexOfMsg01)) {
          _item.Msg01 = null;
        } else {
          _item.Msg01 = _cursor.getString(_cursorIndexOfMsg01);
        }
        if (_cursor.isNull(_cursorIndexOfMsg02)) {
          _item.Msg02 = null;
        } else {
          _item.Msg02 = _cursor.getString(_cursorIndexOfMsg02);
        }
        if (_cursor.isNull(_cursorIndexOfMsg03)) {
          _item.Msg03 = null;
        } else {
          _item.Msg03 = _cursor.getString(_cursorIndexOfMsg03);
        }
        if (_cursor.isNull(_cursorIndexOfSysSoId)) {
          _item.sys_so_id = null;
        } else {
          _item.sys_so_id = _cursor.getInt(_cursorIndexOfSysSoId);
        }
        if (_cursor.isNull(_cursorIndexOfProcessState)) {
          _item.ProcessState = null;
        } else {
          _item.ProcessState = _cursor.getInt(_cursorIndexOfProcessState);
        }
        if (_cursor.isNull(_cursorIndexOfSubmittedStatus)) {
          _item.SubmittedStatus = null;
        } else {
          _item.SubmittedStatus = _cursor.getInt(_cursorIndexOfSubmittedStatus);
        }
        // Each row gets a fresh KH_SO, so the returned objects share no state with each other or
        // with the cursor.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query happen even if mapping a row throws, so neither
      // is left held after an error.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Integer getOpenOrderCount() {
    // count(*) always produces exactly one row, so this returns 0, not null, when no order has a
    // status of 2 or less.
    final String _sql = "Select count(*) from KH_SO Where status <= 2";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      // Reads only column 0 of the first row. The null branches cover a row that is absent or
      // holds NULL.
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
  public List<KH_SO> getClosedOrders(final Date daterange) {
    // Closed means status 10 or higher, limited to rows whose Created is at or after the given
    // date. Results are sorted with the latest Submitted first. In SQLite's descending order, rows
    // with a NULL Submitted come last.
    final String _sql = "Select * from KH_SO Where status >= 10 and Created >= ? Order by Submitted desc";
    // A single placeholder holds the converted cutoff date.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final Long _tmp;
    // The cutoff passes through the same converter that wrote Created, so both sides of the
    // comparison are longs in one encoding.
    _tmp = __converters.dateToTimestamp(daterange);
    // A null cutoff, or one the converter maps to null, binds NULL. Created >= NULL is never true
    // in SQL, so the result is then an empty list. Rows whose own Created is NULL are excluded in
    // every case.
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSoId = CursorUtil.getColumnIndexOrThrow(_cursor, "so_id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "Created");
      final int _cursorIndexOfCustomerID = CursorUtil.getColumnIndexOrThrow(_cursor, "customerID");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfName2 = CursorUtil.getColumnIndexOrThrow(_cursor, "Name2");
      final int _cursorIndexOfTermID = CursorUtil.getColumnIndexOrThrow(_cursor, "termID");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "Amount");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfAddress2 = CursorUtil.getColumnIndexOrThrow(_cursor, "address2");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfZip = CursorUtil.getColumnIndexOrThrow(_cursor, "zip");
      final int _cursorIndexOfFreight = CursorUtil.getColumnIndexOrThrow(_cursor, "Freight");
      final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "Remarks");
      final int _cursorIndexOfOrderID = CursorUtil.getColumnIndexOrThrow(_cursor, "OrderID");
      final int _cursorIndexOfSubmitted = CursorUtil.getColumnIndexOrThrow(_cursor, "Submitted");
      final int _cursorIndexOfErrorMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "ErrorMsg");
      final int _cursorIndexOfBoxCount = CursorUtil.getColumnIndexOrThrow(_cursor, "BoxCount");
      final int _cursorIndexOfShipperID = CursorUtil.getColumnIndexOrThrow(_cursor, "ShipperID");
      final int _cursorIndexOfMsg01 = CursorUtil.getColumnIndexOrThrow(_cursor, "Msg01");
      final int _cursorIndexOfMsg02 = CursorUtil.getColumnIndexOrThrow(_cursor, "Msg02");
      final int _cursorIndexOfMsg03 = CursorUtil.getColumnIndexOrThrow(_cursor, "Msg03");
      final int _cursorIndexOfSysSoId = CursorUtil.getColumnIndexOrThrow(_cursor, "sys_so_id");
      final int _cursorIndexOfProcessState = CursorUtil.getColumnIndexOrThrow(_cursor, "ProcessState");
      final int _cursorIndexOfSubmittedStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "SubmittedStatus");
      final List<KH_SO> _result = new ArrayList<KH_SO>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final KH_SO _item;
        _item = new KH_SO();
        _item.so_id = _cursor.getInt(_cursorIndexOfSoId);
        _item.status = _cursor.getInt(_cursorIndexOfStatus);
        // Named _tmp_1 because _tmp already holds the converted cutoff argument. The row mapping
        // below is otherwise the same as in getOpenOrders.
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCreated)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfCreated);
        }
        _item.Created = __converters.fromTimestamp(_tmp_1);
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
        if (_cursor.isNull(_cursorIndexOfName2)) {
          _item.Name2 = null;
        } else {
          _item.Name2 = _cursor.getString(_cursorIndexOfName2);
        }
        if (_cursor.isNull(_cursorIndexOfTermID)) {
          _item.termID = null;
        } else {
          _item.termID = _cursor.getString(_cursorIndexOfTermID);
        }
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _item.Amount = null;
        } else {
          _item.Amount = _cursor.getDouble(_cursorIndexOfAmount);
        }
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _item.address = null;
        } else {
          _item.address = _cursor.getString(_cursorIndexOfAddress);
        }
        if (_cursor.isNull(_cursorIndexOfAddress2)) {
          _item.address2 = null;
        } else {
          _item.address2 = _cursor.getString(_cursorIndexOfAddress2);
        }
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _item.city = null;
        } else {
          _item.city = _cursor.getString(_cursorIndexOfCity);
        }
        if (_cursor.isNull(_cursorIndexOfState)) {
          _item.state = null;
        } else {
          _item.state = _cursor.getString(_cursorIndexOfState);
        }
        if (_cursor.isNull(_cursorIndexOfZip)) {
          _item.zip = null;
        } else {
          _item.zip = _cursor.getString(_cursorIndexOfZip);
        }
        if (_cursor.isNull(_cursorIndexOfFreight)) {
          _item.Freight = null;
        } else {
          _item.Freight = _cursor.getDouble(_cursorIndexOfFreight);
        }
        if (_cursor.isNull(_cursorIndexOfRemarks)) {
          _item.Remarks = null;
        } else {
          _item.Remarks = _cursor.getString(_cursorIndexOfRemarks);
        }
        if (_cursor.isNull(_cursorIndexOfOrderID)) {
          _item.OrderID = null;
        } else {
          _item.OrderID = _cursor.getInt(_cursorIndexOfOrderID);
        }
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfSubmitted)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfSubmitted);
        }
        _item.Submitted = __converters.fromTimestamp(_tmp_2);
        if (_cursor.isNull(_cursorIndexOfErrorMsg)) {
          _item.ErrorMsg = null;
        } else {
          _item.ErrorMsg = _cursor.getString(_cursorIndexOfErrorMsg);
        }
        if (_cursor.isNull(_cursorIndexOfBoxCount)) {
          _item.BoxCount = null;
        } else {
          _item.BoxCount = _cursor.getDouble(_cursorIndexOfBoxCount);
        }
        if (_cursor.isNull(_cursorIndexOfShipperID)) {
          _item.ShipperID = null;
        } else {
          _item.ShipperID = _cursor.getString(_cursorIndexOfShipperID);
        }
        if (_cursor.isNull(_cursorIndexOfMsg01)) {
          _item.Msg01 = null;
        } else {
          _item.Msg01 = _cursor.getString(_cursorIndexOfMsg01);
        }
        if (_cursor.isNull(_cursorIndexOfMsg02)) {
          _item.Msg02 = null;
        } else {
          _item.Msg02 = _cursor.getString(_cursorIndexOfMsg02);
        }
        if (_cursor.isNull(_cursorIndexOfMsg03)) {
          _item.Msg03 = null;
        } else {
          _item.Msg03 = _cursor.getString(_cursorIndexOfMsg03);
        }
        if (_cursor.isNull(_cursorIndexOfSysSoId)) {
          _item.sys_so_id = null;
        } else {
          _item.sys_so_id = _cursor.getInt(_cursorIndexOfSysSoId);
        }
        if (_cursor.isNull(_cursorIndexOfProcessState)) {
          _item.ProcessState = null;
        } else {
          _item.ProcessState = _cursor.getInt(_cursorIndexOfProcessState);
        }
        if (_cursor.isNull(_cursorIndexOfSubmittedStatus)) {
          _item.SubmittedStatus = null;
        } else {
          _item.SubmittedStatus = _cursor.getInt(_cursorIndexOfSubmittedStatus);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<KH_SO> getReadySendOrders() {
    // Only status exactly 1 qualifies, a subset of what getOpenOrders returns. For example, a row
    // with status 2 is open but not ready to send. The sort by state, then customerID, matches
    // getOpenOrders.
    final String _sql = "Select * from KH_SO Where status = 1 Order by state, customerID";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSoId = CursorUtil.getColumnIndexOrThrow(_cursor, "so_id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "Created");
      final int _cursorIndexOfCustomerID = CursorUtil.getColumnIndexOrThrow(_cursor, "customerID");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfName2 = CursorUtil.getColumnIndexOrThrow(_cursor, "Name2");
      final int _cursorIndexOfTermID = CursorUtil.getColumnIndexOrThrow(_cursor, "termID");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "Amount");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfAddress2 = CursorUtil.getColumnIndexOrThrow(_cursor, "address2");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfZip = CursorUtil.getColumnIndexOrThrow(_cursor, "zip");
      final int _cursorIndexOfFreight = CursorUtil.getColumnIndexOrThrow(_cursor, "Freight");
      final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "Remarks");
      final int _cursorIndexOfOrderID = CursorUtil.getColumnIndexOrThrow(_cursor, "OrderID");
      final int _cursorIndexOfSubmitted = CursorUtil.getColumnIndexOrThrow(_cursor, "Submitted");
      final int _cursorIndexOfErrorMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "ErrorMsg");
      final int _cursorIndexOfBoxCount = CursorUtil.getColumnIndexOrThrow(_cursor, "BoxCount");
      final int _cursorIndexOfShipperID = CursorUtil.getColumnIndexOrThrow(_cursor, "ShipperID");
      final int _cursorIndexOfMsg01 = CursorUtil.getColumnIndexOrThrow(_cursor, "Msg01");
      final int _cursorIndexOfMsg02 = CursorUtil.getColumnIndexOrThrow(_cursor, "Msg02");
      final int _cursorIndexOfMsg03 = CursorUtil.getColumnIndexOrThrow(_cursor, "Msg03");
      final int _cursorIndexOfSysSoId = CursorUtil.getColumnIndexOrThrow(_cursor, "sys_so_id");
      final int _cursorIndexOfProcessState = CursorUtil.getColumnIndexOrThrow(_cursor, "ProcessState");
      final int _cursorIndexOfSubmittedStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "SubmittedStatus");
      // An empty list, not null, is returned when no row has status 1.
      final List<KH_SO> _result = new ArrayList<KH_SO>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final KH_SO _item;
        _item = new KH_SO();
        _item.so_id = _cursor.getInt(_cursorIndexOfSoId);
        _item.status = _cursor.getInt(_cursorIndexOfStatus);
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfCreated)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreated);
        }
        _item.Created = __converters.fromTimestamp(_tmp);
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
        if (_cursor.isNull(_cursorIndexOfName2)) {
          _item.Name2 = null;
        } else {
          _item.Name2 = _cursor.getString(_cursorIndexOfName2);
        }
        if (_cursor.isNull(_cursorIndexOfTermID)) {
          _item.termID = null;
        } else {
          _item.termID = _cursor.getString(_cursorIndexOfTermID);
        }
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _item.Amount = null;
        } else {
          _item.Amount = _cursor.getDouble(_cursorIndexOfAmount);
        }
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _item.address = null;
        } else {
          _item.address = _cursor.getString(_cursorIndexOfAddress);
        }
        if (_cursor.isNull(_cursorIndexOfAddress2)) {
          _item.address2 = null;
        } else {
          _item.address2 = _cursor.getString(_cursorIndexOfAddress2);
        }
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _item.city = null;
        } else {
          _item.city = _cursor.getString(_cursorIndexOfCity);
        }
        if (_cursor.isNull(_cursorIndexOfState)) {
          _item.state = null;
        } else {
          _item.state = _cursor.getString(_cursorIndexOfState);
        }
        if (_cursor.isNull(_cursorIndexOfZip)) {
          _item.zip = null;
        } else {
          _item.zip = _cursor.getString(_cursorIndexOfZip);
        }
        if (_cursor.isNull(_cursorIndexOfFreight)) {
          _item.Freight = null;
        } else {
          _item.Freight = _cursor.getDouble(_cursorIndexOfFreight);
        }
        if (_cursor.isNull(_cursorIndexOfRemarks)) {
          _item.Remarks = null;
        } else {
          _item.Remarks = _cursor.getString(_cursorIndexOfRemarks);
        }
        if (_cursor.isNull(_cursorIndexOfOrderID)) {
          _item.OrderID = null;
        } else {
          _item.OrderID = _cursor.getInt(_cursorIndexOfOrderID);
        }
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfSubmitted)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfSubmitted);
        }
        _item.Submitted = __converters.fromTimestamp(_tmp_1);
        if (_cursor.isNull(_cursorIndexOfErrorMsg)) {
          _item.ErrorMsg = null;
        } else {
          _item.ErrorMsg = _cursor.getString(_cursorIndexOfErrorMsg);
        }
        if (_cursor.isNull(_cursorIndexOfBoxCount)) {
          _item.BoxCount = null;
        } else {
          _item.BoxCount = _cursor.getDouble(_cursorIndexOfBoxCount);
        }
        if (_cursor.isNull(_cursorIndexOfShipperID)) {
          _item.ShipperID = null;
        } else {
          _item.ShipperID = _cursor.getString(_cursorIndexOfShipperID);
        }
        if (_cursor.isNull(_cursorIndexOfMsg01)) {
          _item.Msg01 = null;
        } else {
          _item.Msg01 = _cursor.getString(_cursorIndexOfMsg01);
        }
        if (_cursor.isNull(_cursorIndexOfMsg02)) {
          _item.Msg02 = null;
        } else {
          _item.Msg02 = _cursor.getString(_cursorIndexOfMsg02);
        }
        if (_cursor.isNull(_cursorIndexOfMsg03)) {
          _item.Msg03 = null;
        } else {
          _item.Msg03 = _cursor.getString(_cursorIndexOfMsg03);
        }
        if (_cursor.isNull(_cursorIndexOfSysSoId)) {
          _item.sys_so_id = null;
        } else {
          _item.sys_so_id = _cursor.getInt(_cursorIndexOfSysSoId);
        }
        if (_cursor.isNull(_cursorIndexOfProcessState)) {
          _item.ProcessState = null;
        } else {
          _item.ProcessState = _cursor.getInt(_cursorIndexOfProcessState);
        }
        if (_cursor.isNull(_cursorIndexOfSubmittedStatus)) {
          _item.SubmittedStatus = null;
        } else {
          _item.SubmittedStatus = _cursor.getInt(_cursorIndexOfSubmittedStatus);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public KH_SO getOrder(final int so_id) {
    // Looks up a single order by its so_id.
    final String _sql = "Select * from KH_SO Where so_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id is widened to a long to fill the single placeholder.
    _statement.bindLong(_argIndex, so_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSoId = CursorUtil.getColumnIndexOrThrow(_cursor, "so_id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "Created");
      final int _cursorIndexOfCustomerID = CursorUtil.getColumnIndexOrThrow(_cursor, "customerID");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfName2 = CursorUtil.getColumnIndexOrThrow(_cursor, "Name2");
      final int _cursorIndexOfTermID = CursorUtil.getColumnIndexOrThrow(_cursor, "termID");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "Amount");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfAddress2 = CursorUtil.getColumnIndexOrThrow(_cursor, "address2");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfZip = CursorUtil.getColumnIndexOrThrow(_cursor, "zip");
      final int _cursorIndexOfFreight = CursorUtil.getColumnIndexOrThrow(_cursor, "Freight");
      final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "Remarks");
      final int _cursorIndexOfOrderID = CursorUtil.getColumnIndexOrThrow(_cursor, "OrderID");
      final int _cursorIndexOfSubmitted = CursorUtil.getColumnIndexOrThrow(_cursor, "Submitted");
      final int _cursorIndexOfErrorMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "ErrorMsg");
      final int _cursorIndexOfBoxCount = CursorUtil.getColumnIndexOrThrow(_cursor, "BoxCount");
      final int _cursorIndexOfShipperID = CursorUtil.getColumnIndexOrThrow(_cursor, "ShipperID");
      final int _cursorIndexOfMsg01 = CursorUtil.getColumnIndexOrThrow(_cursor, "Msg01");
      final int _cursorIndexOfMsg02 = CursorUtil.getColumnIndexOrThrow(_cursor, "Msg02");
      final int _cursorIndexOfMsg03 = CursorUtil.getColumnIndexOrThrow(_cursor, "Msg03");
      final int _cursorIndexOfSysSoId = CursorUtil.getColumnIndexOrThrow(_cursor, "sys_so_id");
      final int _cursorIndexOfProcessState = CursorUtil.getColumnIndexOrThrow(_cursor, "ProcessState");
      final int _cursorIndexOfSubmittedStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "SubmittedStatus");
      final KH_SO _result;
      // Only the first row is mapped. When no row matches, the method returns null instead of
      // throwing, so callers must check for null.
      if(_cursor.moveToFirst()) {
        _result = new KH_SO();
        _result.so_id = _cursor.getInt(_cursorIndexOfSoId);
        _result.status = _cursor.getInt(_cursorIndexOfStatus);
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfCreated)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreated);
        }
        _result.Created = __converters.fromTimestamp(_tmp);
        if (_cursor.isNull(_cursorIndexOfCustomerID)) {
          _result.customerID = null;
        } else {
          _result.customerID = _cursor.getString(_cursorIndexOfCustomerID);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.Name = null;
        } else {
          _result.Name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfName2)) {
          _result.Name2 = null;
        } else {
          _result.Name2 = _cursor.getString(_cursorIndexOfName2);
        }
        if (_cursor.isNull(_cursorIndexOfTermID)) {
          _result.termID = null;
        } else {
          _result.termID = _cursor.getString(_cursorIndexOfTermID);
        }
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _result.Amount = null;
        } else {
          _result.Amount = _cursor.getDouble(_cursorIndexOfAmount);
        }
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _result.address = null;
        } else {
          _result.address = _cursor.getString(_cursorIndexOfAddress);
        }
        if (_cursor.isNull(_cursorIndexOfAddress2)) {
          _result.address2 = null;
        } else {
          _result.address2 = _cursor.getString(_cursorIndexOfAddress2);
        }
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _result.city = null;
        } else {
          _result.city = _cursor.getString(_cursorIndexOfCity);
        }
        if (_cursor.isNull(_cursorIndexOfState)) {
          _result.state = null;
        } else {
          _result.state = _cursor.getString(_cursorIndexOfState);
        }
        if (_cursor.isNull(_cursorIndexOfZip)) {
          _result.zip = null;
        } else {
          _result.zip = _cursor.getString(_cursorIndexOfZip);
        }
        if (_cursor.isNull(_cursorIndexOfFreight)) {
          _result.Freight = null;
        } else {
          _result.Freight = _cursor.getDouble(_cursorIndexOfFreight);
        }
        if (_cursor.isNull(_cursorIndexOfRemarks)) {
          _result.Remarks = null;
        } else {
          _result.Remarks = _cursor.getString(_cursorIndexOfRemarks);
        }
        if (_cursor.isNull(_cursorIndexOfOrderID)) {
          _result.OrderID = null;
        } else {
          _result.OrderID = _cursor.getInt(_cursorIndexOfOrderID);
        }
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfSubmitted)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfSubmitted);
        }
        _result.Submitted = __converters.fromTimestamp(_tmp_1);
        if (_cursor.isNull(_cursorIndexOfErrorMsg)) {
          _result.ErrorMsg = null;
        } else {
          _result.ErrorMsg = _cursor.getString(_cursorIndexOfErrorMsg);
        }
        if (_cursor.isNull(_cursorIndexOfBoxCount)) {
          _result.BoxCount = null;
        } else {
          _result.BoxCount = _cursor.getDouble(_cursorIndexOfBoxCount);
        }
        if (_cursor.isNull(_cursorIndexOfShipperID)) {
          _result.ShipperID = null;
        } else {
          _result.ShipperID = _cursor.getString(_cursorIndexOfShipperID);
        }
        if (_cursor.isNull(_cursorIndexOfMsg01)) {
          _result.Msg01 = null;
        } else {
          _result.Msg01 = _cursor.getString(_cursorIndexOfMsg01);
        }
        if (_cursor.isNull(_cursorIndexOfMsg02)) {
          _result.Msg02 = null;
        } else {
          _result.Msg02 = _cursor.getString(_cursorIndexOfMsg02);
        }
        if (_cursor.isNull(_cursorIndexOfMsg03)) {
          _result.Msg03 = null;
        } else {
          _result.Msg03 = _cursor.getString(_cursorIndexOfMsg03);
        }
        if (_cursor.isNull(_cursorIndexOfSysSoId)) {
          _result.sys_so_id = null;
        } else {
          _result.sys_so_id = _cursor.getInt(_cursorIndexOfSysSoId);
        }
        if (_cursor.isNull(_cursorIndexOfProcessState)) {
          _result.ProcessState = null;
        } else {
          _result.ProcessState = _cursor.getInt(_cursorIndexOfProcessState);
        }
        if (_cursor.isNull(_cursorIndexOfSubmittedStatus)) {
          _result.SubmittedStatus = null;
        } else {
          _result.SubmittedStatus = _cursor.getInt(_cursorIndexOfSubmittedStatus);
        }
      } else {
        // A missing so_id ends here, with null as the result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Integer getLastSO_ID() {
    // MAX over an empty table still returns one row, holding NULL, so this method returns null
    // rather than 0. For example, ids 3, 7 and 12 give 12. A caller computing the next id as this
    // value plus one must handle the null case.
    final String _sql = "Select MAX(so_id) from KH_SO";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      if(_cursor.moveToFirst()) {
        // This branch covers the empty-table case of MAX described above.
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
  public List<Integer> getDirtySO() {
    // A row qualifies only when all three conditions hold. A NULL ProcessState or BoxCount fails
    // its comparison, so such rows are never returned. A BoxCount stored as 0.0 matches 0.
    final String _sql = "Select so_id from KH_SO Where status=0 and ProcessState=1 and BoxCount=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Only ids are collected, one per matching row. The list is empty, not null, when no row
      // qualifies.
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _item;
        // Column 0 is still checked for NULL before getInt, so an id read back as NULL becomes a
        // null element rather than a number.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getInt(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reports that no converter instances need to be supplied from outside. The Converters field is
  // created directly by this class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
