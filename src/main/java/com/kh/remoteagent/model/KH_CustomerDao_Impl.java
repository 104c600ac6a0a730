/*
 * Stores and fetches customer rows in the KH_Customer table through Room's SQLite wrapper, turning
 * KH_Customer or KH_CustomerEx objects into table columns and back by position. The constructor
 * prepares three entity adapters and one shared statement over a single RoomDatabase. insert,
 * Delete, Update and setAccessRightToAll run these inside a write transaction, which commits only
 * when the statement returns without throwing. The five read methods each acquire a pooled query,
 * bind their arguments, walk the cursor and copy each column into a new object, then close the
 * cursor and release the query in a finally block. Every read keeps only rows with active=1 and
 * canAccess=1, so the canAccess flag, which setAccessRightToAll raises from 0 to 1, decides which
 * customers the reads can see.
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
import java.util.List;

/**
 * Implements KH_CustomerDao over one RoomDatabase; the mapping code here relies on the column
 * names and positions in the KH_Customer table, so a column added to the entity must also be added
 * to every SQL string, bind and cursor block below.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class KH_CustomerDao_Impl implements KH_CustomerDao {
  // Database handle shared by every adapter and query in this class; all transactions and cursors
  // are opened on it.
  private final RoomDatabase __db;

  // Prepared INSERT OR REPLACE statement with its bind routine; insert uses it to write one row
  // and get back its row id.
  private final EntityInsertionAdapter<KH_Customer> __insertionAdapterOfKH_Customer;

  // Prepared DELETE keyed on customerID; its bind routine fills only that one placeholder from the
  // entity.
  private final EntityDeletionOrUpdateAdapter<KH_Customer> __deletionAdapterOfKH_Customer;

  // Prepared UPDATE that rewrites all 22 columns of the row whose customerID matches, with the key
  // bound a second time for the WHERE clause.
  private final EntityDeletionOrUpdateAdapter<KH_Customer> __updateAdapterOfKH_Customer;

  // Reusable statement with no parameters that grants access to every row whose canAccess is 0;
  // acquired and released around each call.
  private final SharedSQLiteStatement __preparedStmtOfSetAccessRightToAll;

  // Builds the four statement holders once, so each DAO call reuses them instead of rebuilding SQL
  // text; nothing is executed against the database here.
  public KH_CustomerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfKH_Customer = new EntityInsertionAdapter<KH_Customer>(__db) {
      @Override
      public String createQuery() {
        // Lists 22 columns and 22 placeholders in the same order that bind fills them; on a
        // uniqueness conflict SQLite deletes the old row and inserts this one, so an insert with
        // an existing key acts as a full overwrite.
        return "INSERT OR REPLACE INTO `KH_Customer` (`customerID`,`active`,`name`,`name2`,`address`,`address2`,`city`,`state`,`zip`,`phone`,`phone2`,`fax`,`termID`,`employeeID`,`remark`,`balance`,`credit`,`Latitude`,`Longitude`,`ShipperID`,`canAccess`,`MaxCredit`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds each field to its 1-based placeholder; a null field becomes SQL NULL rather than a
      // default value, so a customer with no name stores NULL in name.
      @Override
      public void bind(SupportSQLiteStatement stmt, KH_Customer value) {
        if (value.customerID == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.customerID);
        }
        final Integer _tmp;
        // The nullable Boolean maps to three states: true is stored as 1, false as 0, and null as
        // NULL; the reads turn any nonzero value back into true.
        _tmp = value.active == null ? null : (value.active ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        if (value.name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.name);
        }
        if (value.name2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.name2);
        }
        if (value.address == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.address);
        }
        if (value.address2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.address2);
        }
        if (value.city == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.city);
        }
        if (value.state == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.state);
        }
        if (value.zip == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.zip);
        }
        if (value.phone == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.phone);
        }
        if (value.phone2 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.phone2);
        }
        if (value.fax == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.fax);
        }
        if (value.termID == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.termID);
        }
        // employeeID is an integer field bound as a 64-bit value; the reads fetch it back with
        // getInt.
        if (value.employeeID == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.employeeID);
        }
        if (value.remark == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.remark);
        }
        // balance, credit, Latitude, Longitude and MaxCredit are nullable doubles, so a missing
        // value stays NULL instead of being written as 0.0.
        if (value.balance == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindDouble(16, value.balance);
        }
        if (value.credit == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindDouble(17, value.credit);
        }
        if (value.Latitude == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindDouble(18, value.Latitude);
        }
        if (value.Longitude == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindDouble(19, value.Longitude);
        }
        if (value.ShipperID == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.ShipperID);
        }
        // canAccess is bound without a null check, unlike every other column, because the field
        // holds a primitive number.
        stmt.bindLong(21, value.canAccess);
        if (value.MaxCredit == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindDouble(22, value.MaxCredit);
        }
      }
    };
    this.__deletionAdapterOfKH_Customer = new EntityDeletionOrUpdateAdapter<KH_Customer>(__db) {
      @Override
      public String createQuery() {
        // Only the key is used, so the other fields of the passed object do not affect which row
        // is removed.
        return "DELETE FROM `KH_Customer` WHERE `customerID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KH_Customer value) {
        // A null customerID binds NULL, and "customerID = NULL" is never true in SQL, so such a
        // delete removes nothing and reports 0.
        if (value.customerID == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.customerID);
        }
      }
    };
    this.__updateAdapterOfKH_Customer = new EntityDeletionOrUpdateAdapter<KH_Customer>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 22 are the new values in insert order and placeholder 23 is the key in
        // the WHERE clause; OR ABORT makes a constraint failure throw and undo this statement.
        return "UPDATE OR ABORT `KH_Customer` SET `customerID` = ?,`active` = ?,`name` = ?,`name2` = ?,`address` = ?,`address2` = ?,`city` = ?,`state` = ?,`zip` = ?,`phone` = ?,`phone2` = ?,`fax` = ?,`termID` = ?,`employeeID` = ?,`remark` = ?,`balance` = ?,`credit` = ?,`Latitude` = ?,`Longitude` = ?,`ShipperID` = ?,`canAccess` = ?,`MaxCredit` = ? WHERE `customerID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KH_Customer value) {
        if (value.customerID == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.customerID);
        }
        final Integer _tmp;
        // Same true/1, false/0, null/NULL conversion as the insert adapter, so both write paths
        // store active identically.
        _tmp = value.active == null ? null : (value.active ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        if (value.name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.name);
        }
        if (value.name2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.name2);
        }
        if (value.address == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.address);
        }
        if (value.address2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.address2);
        }
        if (value.city == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.city);
        }
        if (value.state == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.state);
        }
        if (value.zip == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.zip);
        }
        if (value.phone == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.phone);
        }
        if (value.phone2 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.phone2);
        }
        if (value.fax == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.fax);
        }
        if (value.termID == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.termID);
        }
        if (value.employeeID == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.employeeID);
        }
        if (value.remark == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.remark);
        }
        if (value.balance == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindDouble(16, value.balance);
        }
        if (value.credit == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindDouble(17, value.credit);
        }
        if (value.Latitude == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindDouble(18, value.Latitude);
        }
        if (value.Longitude == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindDouble(19, value.Longitude);
        }
        if (value.ShipperID == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.ShipperID);
        }
        stmt.bindLong(21, value.canAccess);
        if (value.MaxCredit == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindDouble(22, value.MaxCredit);
        }
        // The WHERE key is taken from the same object as the new values, so this update cannot
        // move a row to a different customerID; it only rewrites the row that already has this
        // key.
        if (value.customerID == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.customerID);
        }
      }
    };
    this.__preparedStmtOfSetAccessRightToAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Rows whose canAccess already holds 1, or any value other than 0, are left unchanged.
        final String _query = "Update KH_Customer set canAccess=1 where canAccess = 0";
        return _query;
      }
    };
  }

  // Writes one customer and returns the row id SQLite assigns; with the REPLACE conflict rule an
  // existing row sharing the key is dropped first.
  @Override
  public long insert(final KH_Customer khObj) {
    // Fails fast if called inside a coroutine-based Room transaction, where this blocking call
    // would not join that transaction.
    __db.assertNotSuspendingTransaction();
    // Begins a transaction so the write is committed as a single unit and can be rolled back if
    // the adapter throws.
    __db.beginTransaction();
    try {
      // If binding or execution throws, control skips setTransactionSuccessful and the finally
      // block ends the transaction without committing.
      final long _result = __insertionAdapterOfKH_Customer.insertAndReturnId(khObj);
      // Marks the work for commit; the commit itself happens only in endTransaction below.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Always runs, committing when the transaction was marked successful and rolling back
      // otherwise, so a failed insert leaves the table as it was.
      __db.endTransaction();
    }
  }

  // Removes the row whose customerID equals the object's key and returns how many rows went, which
  // is 0 when no row matches and 1 when one does.
  @Override
  public int Delete(final KH_Customer khObj) {
    // Starts at 0 so the returned count is exactly what handle reports for this single object.
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the key, runs the DELETE and returns the affected-row count; an exception
      // here leaves the transaction uncommitted.
      _total +=__deletionAdapterOfKH_Customer.handle(khObj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Rewrites every column of the row keyed by the object's customerID and returns the number of
  // rows changed, 0 when no such row exists.
  @Override
  public int Update(final KH_Customer khObj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A constraint violation under OR ABORT throws out of handle, so setTransactionSuccessful is
      // skipped and the change is rolled back in finally.
      int _total =__updateAdapterOfKH_Customer.handle(khObj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Grants access to all customers at once by setting canAccess to 1 wherever it is 0; the
  // affected-row count is not returned to the caller.
  @Override
  public void setAccessRightToAll() {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared compiled statement before the transaction starts; it must be handed back
    // with release, which the finally block does.
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetAccessRightToAll.acquire();
    __db.beginTransaction();
    try {
      // Runs the UPDATE; its returned row count is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released only after the transaction has ended, so the statement is back in the holder for
      // the next caller even when execution throws.
      __preparedStmtOfSetAccessRightToAll.release(_stmt);
    }
  }

  // Returns up to 300 visible customers sorted by customerID, as KH_CustomerEx objects; myLatitude
  // and myLongitude are not assigned by this method.
  @Override
  public List<KH_CustomerEx> getAllCustomer() {
    // A row with active NULL or canAccess NULL fails these equality tests and is never returned.
    final String _sql = "Select * from KH_Customer where active=1 and canAccess=1 Order by customerID Limit 300";
    // Takes a query object from Room's pool with zero argument slots; it must be released after
    // use, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Reads run outside any explicit transaction and without a cancellation signal; the cursor
    // must be closed once mapping ends.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop, and the lookup fails if a
      // named column is absent from the result.
      final int _cursorIndexOfCustomerID = CursorUtil.getColumnIndexOrThrow(_cursor, "customerID");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfName2 = CursorUtil.getColumnIndexOrThrow(_cursor, "name2");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfAddress2 = CursorUtil.getColumnIndexOrThrow(_cursor, "address2");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfZip = CursorUtil.getColumnIndexOrThrow(_cursor, "zip");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfPhone2 = CursorUtil.getColumnIndexOrThrow(_cursor, "phone2");
      final int _cursorIndexOfFax = CursorUtil.getColumnIndexOrThrow(_cursor, "fax");
      final int _cursorIndexOfTermID = CursorUtil.getColumnIndexOrThrow(_cursor, "termID");
      final int _cursorIndexOfEmployeeID = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeID");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
      final int _cursorIndexOfCredit = CursorUtil.getColumnIndexOrThrow(_cursor, "credit");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "Latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "Longitude");
      final int _cursorIndexOfShipperID = CursorUtil.getColumnIndexOrThrow(_cursor, "ShipperID");
      final int _cursorIndexOfCanAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "canAccess");
      final int _cursorIndexOfMaxCredit = CursorUtil.getColumnIndexOrThrow(_cursor, "MaxCredit");
      // Sized from the cursor's row count, which is at most 300 here, so the list does not have to
      // grow while rows are added.
      final List<KH_CustomerEx> _result = new ArrayList<KH_CustomerEx>(_cursor.getCount());
      // moveToNext starts before the first row, so an empty result skips the loop and returns an
      // empty list, not null.
      while(_cursor.moveToNext()) {
        final KH_CustomerEx _item;
        _item = new KH_CustomerEx();
        if (_cursor.isNull(_cursorIndexOfCustomerID)) {
          _item.customerID = null;
        } else {
          _item.customerID = _cursor.getString(_cursorIndexOfCustomerID);
        }
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfActive)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfActive);
        }
        // A stored 0 reads back as false, any other number as true, and NULL as null; for example
        // a stored 2 becomes true.
        _item.active = _tmp == null ? null : _tmp != 0;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfName2)) {
          _item.name2 = null;
        } else {
          _item.name2 = _cursor.getString(_cursorIndexOfName2);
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
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _item.phone = null;
        } else {
          _item.phone = _cursor.getString(_cursorIndexOfPhone);
        }
        if (_cursor.isNull(_cursorIndexOfPhone2)) {
          _item.phone2 = null;
        } else {
          _item.phone2 = _cursor.getString(_cursorIndexOfPhone2);
        }
        if (_cursor.isNull(_cursorIndexOfFax)) {
          _item.fax = null;
        } else {
          _item.fax = _cursor.getString(_cursorIndexOfFax);
        }
        if (_cursor.isNull(_cursorIndexOfTermID)) {
          _item.termID = null;
        } else {
          _item.termID = _cursor.getString(_cursorIndexOfTermID);
        }
        if (_cursor.isNull(_cursorIndexOfEmployeeID)) {
          _item.employeeID = null;
        } else {
          _item.employeeID = _cursor.getInt(_cursorIndexOfEmployeeID);
        }
        if (_cursor.isNull(_cursorIndexOfRemark)) {
          _item.remark = null;
        } else {
          _item.remark = _cursor.getString(_cursorIndexOfRemark);
        }
        if (_cursor.isNull(_cursorIndexOfBalance)) {
          _item.balance = null;
        } else {
          _item.balance = _cursor.getDouble(_cursorIndexOfBalance);
        }
        if (_cursor.isNull(_cursorIndexOfCredit)) {
          _item.credit = null;
        } else {
          _item.credit = _cursor.getDouble(_cursorIndexOfCredit);
        }
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _item.Latitude = null;
        } else {
          _item.Latitude = _cursor.getDouble(_cursorIndexOfLatitude);
        }
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _item.Longitude = null;
        } else {
          _item.Longitude = _cursor.getDouble(_cursorIndexOfLongitude);
        }
        if (_cursor.isNull(_cursorIndexOfShipperID)) {
          _item.ShipperID = null;
        } else {
          _item.ShipperID = _cursor.getString(_cursorIndexOfShipperID);
        }
        // Read without an isNull check, matching the primitive field it fills.
        _item.canAccess = _cursor.getInt(_cursorIndexOfCanAccess);
        if (_cursor.isNull(_cursorIndexOfMaxCredit)) {
          _item.MaxCredit = null;
        } else {
          _item.MaxCredit = _cursor.getDouble(_cursorIndexOfMaxCredit);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query happen even if mapping throws, so
      // neither leaks; the statement is not used again after release.
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up one visible customer by exact customerID and returns it as a plain KH_Customer, or
  // null when nothing matches.
  @Override
  public KH_Customer getCustomer(final String custID) {
    // An inactive or access-restricted customer is treated the same as a missing one, so callers
    // get null for it too.
    final String _sql = "Select * from KH_Customer where active=1 and canAccess=1 and customerID=?  Limit 300";
    // One argument slot, filled with custID below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null custID binds NULL, which equals nothing in SQL, so the method returns null without
    // error.
    if (custID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, custID);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCustomerID = CursorUtil.getColumnIndexOrThrow(_cursor, "customerID");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfName2 = CursorUtil.getColumnIndexOrThrow(_cursor, "name2");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfAddress2 = CursorUtil.getColumnIndexOrThrow(_cursor, "address2");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfZip = CursorUtil.getColumnIndexOrThrow(_cursor, "zip");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfPhone2 = CursorUtil.getColumnIndexOrThrow(_cursor, "phone2");
      final int _cursorIndexOfFax = CursorUtil.getColumnIndexOrThrow(_cursor, "fax");
      final int _cursorIndexOfTermID = CursorUtil.getColumnIndexOrThrow(_cursor, "termID");
      final int _cursorIndexOfEmployeeID = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeID");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
      final int _cursorIndexOfCredit = CursorUtil.getColumnIndexOrThrow(_cursor, "credit");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "Latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "Longitude");
      final int _cursorIndexOfShipperID = CursorUtil.getColumnIndexOrThrow(_cursor, "ShipperID");
      final int _cursorIndexOfCanAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "canAccess");
      final int _cursorIndexOfMaxCredit = CursorUtil.getColumnIndexOrThrow(_cursor, "MaxCredit");
      final KH_Customer _result;
      // Only the first row is mapped; any further rows the cursor holds are ignored.
      if(_cursor.moveToFirst()) {
        _result = new KH_Customer();
        if (_cursor.isNull(_cursorIndexOfCustomerID)) {
          _result.customerID = null;
        } else {
          _result.customerID = _cursor.getString(_cursorIndexOfCustomerID);
        }
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfActive)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfActive);
        }
        _result.active = _tmp == null ? null : _tmp != 0;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.name = null;
        } else {
          _result.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfName2)) {
          _result.name2 = null;
        } else {
          _result.name2 = _cursor.getString(_cursorIndexOfName2);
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
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _result.phone = null;
        } else {
          _result.phone = _cursor.getString(_cursorIndexOfPhone);
        }
        if (_cursor.isNull(_cursorIndexOfPhone2)) {
          _result.phone2 = null;
        } else {
          _result.phone2 = _cursor.getString(_cursorIndexOfPhone2);
        }
        if (_cursor.isNull(_cursorIndexOfFax)) {
          _result.fax = null;
        } else {
          _result.fax = _cursor.getString(_cursorIndexOfFax);
        }
        if (_cursor.isNull(_cursorIndexOfTermID)) {
          _result.termID = null;
        } else {
          _result.termID = _cursor.getString(_cursorIndexOfTermID);
        }
        if (_cursor.isNull(_cursorIndexOfEmployeeID)) {
          _result.employeeID = null;
        } else {
          _result.employeeID = _cursor.getInt(_cursorIndexOfEmployeeID);
        }
        if (_cursor.isNull(_cursorIndexOfRemark)) {
          _result.remark = null;
        } else {
          _result.remark = _cursor.getString(_cursorIndexOfRemark);
        }
        if (_cursor.isNull(_cursorIndexOfBalance)) {
          _result.balance = null;
        } else {
          _result.balance = _cursor.getDouble(_cursorIndexOfBalance);
        }
        if (_cursor.isNull(_cursorIndexOfCredit)) {
          _result.credit = null;
        } else {
          _result.credit = _cursor.getDouble(_cursorIndexOfCredit);
        }
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _result.Latitude = null;
        } else {
          _result.Latitude = _cursor.getDouble(_cursorIndexOfLatitude);
        }
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _result.Longitude = null;
        } else {
          _result.Longitude = _cursor.getDouble(_cursorIndexOfLongitude);
        }
        if (_cursor.isNull(_cursorIndexOfShipperID)) {
          _result.ShipperID = null;
        } else {
          _result.ShipperID = _cursor.getString(_cursorIndexOfShipperID);
        }
        _result.canAccess = _cursor.getInt(_cursorIndexOfCanAccess);
        if (_cursor.isNull(_cursorIndexOfMaxCredit)) {
          _result.MaxCredit = null;
        } else {
          _result.MaxCredit = _cursor.getDouble(_cursorIndexOfMaxCredit);
        }
      } else {
        // Reached when the cursor is empty, so null is the "not found" result callers must check
        // for.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns up to 200 visible customers that have both coordinates, nearest to the given point
  // first, with that point copied onto each result as myLatitude and myLongitude.
  @Override
  public List<KH_CustomerEx> getNearCustomers(final double latLoc, final double logLoc) {
    // The first two placeholders echo the caller's point back as extra columns; the remaining four
    // feed a squared difference in degrees used only for ordering. For a point at (10, 20), a
    // customer at (11, 22) scores 1 + 4 = 5 and one at (10, 23) scores 0 + 9 = 9, so the first
    // comes earlier.
    final String _sql = "Select *, ? myLatitude, ? myLongitude from KH_Customer where active=1 and canAccess=1 and Latitude is not null and Longitude is not null order by (Latitude - ?) * (Latitude - ?) + (Longitude - ?) * (Longitude - ?) asc limit 200";
    // Six slots: latitude is bound at positions 1, 3 and 4 and longitude at 2, 5 and 6, matching
    // where each appears in the SQL text.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    // Positions 1 and 2 become the myLatitude and myLongitude result columns, so every row carries
    // the same search origin.
    _statement.bindDouble(_argIndex, latLoc);
    _argIndex = 2;
    _statement.bindDouble(_argIndex, logLoc);
    _argIndex = 3;
    // Positions 3 and 4 are the two latitude terms of the squared difference; binding longitude
    // here would skew the order.
    _statement.bindDouble(_argIndex, latLoc);
    _argIndex = 4;
    _statement.bindDouble(_argIndex, latLoc);
    _argIndex = 5;
    // Positions 5 and 6 are the two longitude terms of the squared difference.
    _statement.bindDouble(_argIndex, logLoc);
    _argIndex = 6;
    _statement.bindDouble(_argIndex, logLoc);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCustomerID = CursorUtil.getColumnIndexOrThrow(_cursor, "customerID");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfName2 = CursorUtil.getColumnIndexOrThrow(_cursor, "name2");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfAddress2 = CursorUtil.getColumnIndexOrThrow(_cursor, "address2");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfZip = CursorUtil.getColumnIndexOrThrow(_cursor, "zip");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfPhone2 = CursorUtil.getColumnIndexOrThrow(_cursor, "phone2");
      final int _cursorIndexOfFax = CursorUtil.getColumnIndexOrThrow(_cursor, "fax");
      final int _cursorIndexOfTermID = CursorUtil.getColumnIndexOrThrow(_cursor, "termID");
      final int _cursorIndexOfEmployeeID = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeID");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
      final int _cursorIndexOfCredit = CursorUtil.getColumnIndexOrThrow(_cursor, "credit");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "Latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "Longitude");
      final int _cursorIndexOfShipperID = CursorUtil.getColumnIndexOrThrow(_cursor, "ShipperID");
      final int _cursorIndexOfCanAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "canAccess");
      final int _cursorIndexOfMaxCredit = CursorUtil.getColumnIndexOrThrow(_cursor, "MaxCredit");
      // These two aliases exist only in this query's result, which is why this method alone fills
      // myLatitude and myLongitude.
      final int _cursorIndexOfMyLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "myLatitude");
      final int _cursorIndexOfMyLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "myLongitude");
      final List<KH_CustomerEx> _result = new ArrayList<KH_CustomerEx>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final KH_CustomerEx _item;
        _item = new KH_CustomerEx();
        if (_cursor.isNull(_cursorIndexOfCustomerID)) {
          _item.customerID = null;
        } else {
          _item.customerID = _cursor.getString(_cursorIndexOfCustomerID);
        }
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfActive)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfActive);
        }
        _item.active = _tmp == null ? null : _tmp != 0;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfName2)) {
          _item.name2 = null;
        } else {
          _item.name2 = _cursor.getString(_cursorIndexOfName2);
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
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _item.phone = null;
        } else {
          _item.phone = _cursor.getString(_cursorIndexOfPhone);
        }
        if (_cursor.isNull(_cursorIndexOfPhone2)) {
          _item.phone2 = null;
        } else {
          _item.phone2 = _cursor.getString(_cursorIndexOfPhone2);
        }
        if (_cursor.isNull(_cursorIndexOfFax)) {
          _item.fax = null;
        } else {
          _item.fax = _cursor.getString(_cursorIndexOfFax);
        }
        if (_cursor.isNull(_cursorIndexOfTermID)) {
          _item.termID = null;
        } else {
          _item.termID = _cursor.getString(_cursorIndexOfTermID);
        }
        if (_cursor.isNull(_cursorIndexOfEmployeeID)) {
          _item.employeeID = null;
        } else {
          _item.employeeID = _cursor.getInt(_cursorIndexOfEmployeeID);
        }
        if (_cursor.isNull(_cursorIndexOfRemark)) {
          _item.remark = null;
        } else {
          _item.remark = _cursor.getString(_cursorIndexOfRemark);
        }
        if (_cursor.isNull(_cursorIndexOfBalance)) {
          _item.balance = null;
        } else {
          _item.balance = _cursor.getDouble(_cursorIndexOfBalance);
        }
        if (_cursor.isNull(_cursorIndexOfCredit)) {
          _item.credit = null;
        } else {
          _item.credit = _cursor.getDouble(_cursorIndexOfCredit);
        }
        // The WHERE clause drops rows with NULL coordinates, so in this method the null branches
        // for Latitude and Longitude are not reached.
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _item.Latitude = null;
        } else {
          _item.Latitude = _cursor.getDouble(_cursorIndexOfLatitude);
        }
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _item.Longitude = null;
        } else {
          _item.Longitude = _cursor.getDouble(_cursorIndexOfLongitude);
        }
        if (_cursor.isNull(_cursorIndexOfShipperID)) {
          _item.ShipperID = null;
        } else {
          _item.ShipperID = _cursor.getString(_cursorIndexOfShipperID);
        }
        _item.canAccess = _cursor.getInt(_cursorIndexOfCanAccess);
        if (_cursor.isNull(_cursorIndexOfMaxCredit)) {
          _item.MaxCredit = null;
        } else {
          _item.MaxCredit = _cursor.getDouble(_cursorIndexOfMaxCredit);
        }
        // The echoed origin is the bound double, so it reads back as the value passed in.
        if (_cursor.isNull(_cursorIndexOfMyLatitude)) {
          _item.myLatitude = null;
        } else {
          _item.myLatitude = _cursor.getDouble(_cursorIndexOfMyLatitude);
        }
        if (_cursor.isNull(_cursorIndexOfMyLongitude)) {
          _item.myLongitude = null;
        } else {
          _item.myLongitude = _cursor.getDouble(_cursorIndexOfMyLongitude);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Matches the same pattern against nine text columns and returns up to 200 visible customers
  // sorted by customerID.
  @Override
  public List<KH_CustomerEx> getSearch(final String qry) {
    // LIKE uses the pattern exactly as given, so the caller must add % wildcards for partial
    // matches; "ab%" finds values starting with "ab", while plain "ab" matches only whole values
    // equal to it, case-insensitively for ASCII letters. address2, fax, termID, remark and
    // ShipperID are not searched.
    final String _sql = "Select * from KH_Customer where active=1 and canAccess=1 and (customerID like ? or name like ? or name2 like ? or address like ? or city like ? or state like ? or zip like ? or phone like ? or phone2 like ?) order by customerID limit 200";
    // Nine slots, one per LIKE clause, all filled with the same qry value below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 9);
    int _argIndex = 1;
    // A null qry binds NULL to every slot; "x LIKE NULL" is never true, so the result is an empty
    // list.
    if (qry == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, qry);
    }
    _argIndex = 2;
    if (qry == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, qry);
    }
    _argIndex = 3;
    if (qry == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, qry);
    }
    _argIndex = 4;
    if (qry == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, qry);
    }
    _argIndex = 5;
    if (qry == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, qry);
    }
    _argIndex = 6;
    if (qry == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, qry);
    }
    _argIndex = 7;
    if (qry == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, qry);
    }
    _argIndex = 8;
    if (qry == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, qry);
    }
    _argIndex = 9;
    if (qry == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, qry);
    }
    // The same blocking-call guard as the writes, checked after binding and before the cursor is
    // opened.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCustomerID = CursorUtil.getColumnIndexOrThrow(_cursor, "customerID");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfName2 = CursorUtil.getColumnIndexOrThrow(_cursor, "name2");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfAddress2 = CursorUtil.getColumnIndexOrThrow(_cursor, "address2");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfZip = CursorUtil.getColumnIndexOrThrow(_cursor, "zip");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfPhone2 = CursorUtil.getColumnIndexOrThrow(_cursor, "phone2");
      final int _cursorIndexOfFax = CursorUtil.getColumnIndexOrThrow(_cursor, "fax");
      final int _cursorIndexOfTermID = CursorUtil.getColumnIndexOrThrow(_cursor, "termID");
      final int _cursorIndexOfEmployeeID = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeID");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
      final int _cursorIndexOfCredit = CursorUtil.getColumnIndexOrThrow(_cursor, "credit");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "Latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "Longitude");
      final int _cursorIndexOfShipperID = CursorUtil.getColumnIndexOrThrow(_cursor, "ShipperID");
      final int _cursorIndexOfCanAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "canAccess");
      final int _cursorIndexOfMaxCredit = CursorUtil.getColumnIndexOrThrow(_cursor, "MaxCredit");
      // Capacity is at most 200 because of the query's limit.
      final List<KH_CustomerEx> _result = new ArrayList<KH_CustomerEx>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final KH_CustomerEx _item;
        _item = new KH_CustomerEx();
        if (_cursor.isNull(_cursorIndexOfCustomerID)) {
          _item.customerID = null;
        } else {
          _item.customerID = _cursor.getString(_cursorIndexOfCustomerID);
        }
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfActive)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfActive);
        }
        _item.active = _tmp == null ? null : _tmp != 0;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfName2)) {
          _item.name2 = null;
        } else {
          _item.name2 = _cursor.getString(_cursorIndexOfName2);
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
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _item.phone = null;
        } else {
          _item.phone = _cursor.getString(_cursorIndexOfPhone);
        }
        if (_cursor.isNull(_cursorIndexOfPhone2)) {
          _item.phone2 = null;
        } else {
          _item.phone2 = _cursor.getString(_cursorIndexOfPhone2);
        }
        if (_cursor.isNull(_cursorIndexOfFax)) {
          _item.fax = null;
        } else {
          _item.fax = _cursor.getString(_cursorIndexOfFax);
        }
        if (_cursor.isNull(_cursorIndexOfTermID)) {
          _item.termID = null;
        } else {
          _item.termID = _cursor.getString(_cursorIndexOfTermID);
        }
        if (_cursor.isNull(_cursorIndexOfEmployeeID)) {
          _item.employeeID = null;
        } else {
          _item.employeeID = _cursor.getInt(_cursorIndexOfEmployeeID);
        }
        if (_cursor.isNull(_cursorIndexOfRemark)) {
          _item.remark = null;
        } else {
          _item.remark = _cursor.getString(_cursorIndexOfRemark);
        }
        if (_cursor.isNull(_cursorIndexOfBalance)) {
          _item.balance = null;
        } else {
          _item.balance = _cursor.getDouble(_cursorIndexOfBalance);
        }
        if (_cursor.isNull(_cursorIndexOfCredit)) {
          _item.credit = null;
        } else {
          _item.credit = _cursor.getDouble(_cursorIndexOfCredit);
        }
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _item.Latitude = null;
        } else {
          _item.Latitude = _cursor.getDouble(_cursorIndexOfLatitude);
        }
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _item.Longitude = null;
        } else {
          _item.Longitude = _cursor.getDouble(_cursorIndexOfLongitude);
        }
        if (_cursor.isNull(_cursorIndexOfShipperID)) {
          _item.ShipperID = null;
        } else {
          _item.ShipperID = _cursor.getString(_cursorIndexOfShipperID);
        }
        _item.canAccess = _cursor.getInt(_cursorIndexOfCanAccess);
        if (_cursor.isNull(_cursorIndexOfMaxCredit)) {
          _item.MaxCredit = null;
        } else {
          _item.MaxCredit = _cursor.getDouble(_cursorIndexOfMaxCredit);
        }
        // Each row produces a new object, so no two list entries share state.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Narrower search that matches the pattern only against state or zip and returns up to 200
  // visible customers sorted by customerID.
  @Override
  public List<KH_CustomerEx> getSearchAddr(final String qry) {
    // As with getSearch, wildcards must be in qry; for example "9%" finds zip values starting with
    // 9, and a row is kept when either column matches.
    final String _sql = "Select * from KH_Customer where active=1 and canAccess=1 and (state like ? or zip like ?) order by customerID limit 200";
    // Two slots, both filled with the same qry value below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null qry binds NULL to both slots, so no row matches and an empty list comes back.
    if (qry == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, qry);
    }
    _argIndex = 2;
    if (qry == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, qry);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCustomerID = CursorUtil.getColumnIndexOrThrow(_cursor, "customerID");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfName2 = CursorUtil.getColumnIndexOrThrow(_cursor, "name2");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfAddress2 = CursorUtil.getColumnIndexOrThrow(_cursor, "address2");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfZip = CursorUtil.getColumnIndexOrThrow(_cursor, "zip");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfPhone2 = CursorUtil.getColumnIndexOrThrow(_cursor, "phone2");
      final int _cursorIndexOfFax = CursorUtil.getColumnIndexOrThrow(_cursor, "fax");
      final int _cursorIndexOfTermID = CursorUtil.getColumnIndexOrThrow(_cursor, "termID");
      final int _cursorIndexOfEmployeeID = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeID");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
      final int _cursorIndexOfCredit = CursorUtil.getColumnIndexOrThrow(_cursor, "credit");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "Latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "Longitude");
      final int _cursorIndexOfShipperID = CursorUtil.getColumnIndexOrThrow(_cursor, "ShipperID");
      final int _cursorIndexOfCanAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "canAccess");
      final int _cursorIndexOfMaxCredit = CursorUtil.getColumnIndexOrThrow(_cursor, "MaxCredit");
      // Rows are mapped exactly as in getSearch; only the WHERE clause differs.
      final List<KH_CustomerEx> _result = new ArrayList<KH_CustomerEx>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final KH_CustomerEx _item;
        _item = new KH_CustomerEx();
        if (_cursor.isNull(_cursorIndexOfCustomerID)) {
          _item.customerID = null;
        } else {
          _item.customerID = _cursor.getString(_cursorIndexOfCustomerID);
        }
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfActive)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfActive);
        }
        _item.active = _tmp == null ? null : _tmp != 0;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfName2)) {
          _item.name2 = null;
        } else {
          _item.name2 = _cursor.getString(_cursorIndexOfName2);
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
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _item.phone = null;
        } else {
          _item.phone = _cursor.getString(_cursorIndexOfPhone);
        }
        if (_cursor.isNull(_cursorIndexOfPhone2)) {
          _item.phone2 = null;
        } else {
          _item.phone2 = _cursor.getString(_cursorIndexOfPhone2);
        }
        if (_cursor.isNull(_cursorIndexOfFax)) {
          _item.fax = null;
        } else {
          _item.fax = _cursor.getString(_cursorIndexOfFax);
        }
        if (_cursor.isNull(_cursorIndexOfTermID)) {
          _item.termID = null;
        } else {
          _item.termID = _cursor.getString(_cursorIndexOfTermID);
        }
        if (_cursor.isNull(_cursorIndexOfEmployeeID)) {
          _item.employeeID = null;
        } else {
          _item.employeeID = _cursor.getInt(_cursorIndexOfEmployeeID);
        }
        if (_cursor.isNull(_cursorIndexOfRemark)) {
          _item.remark = null;
        } else {
          _item.remark = _cursor.getString(_cursorIndexOfRemark);
        }
        if (_cursor.isNull(_cursorIndexOfBalance)) {
          _item.balance = null;
        } else {
          _item.balance = _cursor.getDouble(_cursorIndexOfBalance);
        }
        if (_cursor.isNull(_cursorIndexOfCredit)) {
          _item.credit = null;
        } else {
          _item.credit = _cursor.getDouble(_cursorIndexOfCredit);
        }
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _item.Latitude = null;
        } else {
          _item.Latitude = _cursor.getDouble(_cursorIndexOfLatitude);
        }
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _item.Longitude = null;
        } else {
          _item.Longitude = _cursor.getDouble(_cursorIndexOfLongitude);
        }
        if (_cursor.isNull(_cursorIndexOfShipperID)) {
          _item.ShipperID = null;
        } else {
          _item.ShipperID = _cursor.getString(_cursorIndexOfShipperID);
        }
        _item.canAccess = _cursor.getInt(_cursorIndexOfCanAccess);
        if (_cursor.isNull(_cursorIndexOfMaxCredit)) {
          _item.MaxCredit = null;
        } else {
          _item.MaxCredit = _cursor.getDouble(_cursorIndexOfMaxCredit);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reports that this DAO needs no type converters, since every column maps directly to a String,
  // number or Boolean field.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
