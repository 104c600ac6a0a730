/*
 * Implements the shipper DAO on a Room database. The constructor prepares insert, delete and
 * update adapters whose bind routines copy the nine string fields of a shipper into their SQL
 * placeholders. Each write method runs one adapter inside its own transaction. The list query
 * reads every shipper ordered by company name and builds one object per cursor row, mapping NULL
 * columns to null fields. No type conversion is involved, since every column is read and bound as
 * text.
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
public final class KH_ARShipperDao_Impl implements KH_ARShipperDao {
  // Shared by all adapters and the query; each method first asserts it is not in a suspending
  // transaction.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<KH_ARShipper> __insertionAdapterOfKH_ARShipper;

  private final EntityDeletionOrUpdateAdapter<KH_ARShipper> __deletionAdapterOfKH_ARShipper;

  private final EntityDeletionOrUpdateAdapter<KH_ARShipper> __updateAdapterOfKH_ARShipper;

  public KH_ARShipperDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfKH_ARShipper = new EntityInsertionAdapter<KH_ARShipper>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means writing a ShipperID already in the table removes the old row and writes
        // this one, so receiving the same shipper again overwrites it.
        return "INSERT OR REPLACE INTO `KH_ARShipper` (`ShipperID`,`CompanyName`,`Adress`,`City`,`State`,`ZipCode`,`Contact`,`Phone`,`Fax`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KH_ARShipper value) {
        // ShipperID is marked NonNull on the entity, yet a null here still binds NULL rather than
        // throwing.
        if (value.ShipperID == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.ShipperID);
        }
        if (value.CompanyName == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.CompanyName);
        }
        if (value.Adress == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.Adress);
        }
        if (value.City == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.City);
        }
        if (value.State == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.State);
        }
        if (value.ZipCode == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.ZipCode);
        }
        if (value.Contact == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.Contact);
        }
        if (value.Phone == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.Phone);
        }
        if (value.Fax == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.Fax);
        }
      }
    };
    this.__deletionAdapterOfKH_ARShipper = new EntityDeletionOrUpdateAdapter<KH_ARShipper>(__db) {
      @Override
      public String createQuery() {
        // Only ShipperID is bound, so deleting needs nothing but the key.
        return "DELETE FROM `KH_ARShipper` WHERE `ShipperID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KH_ARShipper value) {
        if (value.ShipperID == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.ShipperID);
        }
      }
    };
    this.__updateAdapterOfKH_ARShipper = new EntityDeletionOrUpdateAdapter<KH_ARShipper>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT turns a constraint violation into an exception. That skips
        // setTransactionSuccessful in Update, so the change is rolled back.
        return "UPDATE OR ABORT `KH_ARShipper` SET `ShipperID` = ?,`CompanyName` = ?,`Adress` = ?,`City` = ?,`State` = ?,`ZipCode` = ?,`Contact` = ?,`Phone` = ?,`Fax` = ? WHERE `ShipperID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KH_ARShipper value) {
        if (value.ShipperID == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.ShipperID);
        }
        if (value.CompanyName == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.CompanyName);
        }
        if (value.Adress == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.Adress);
        }
        if (value.City == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.City);
        }
        if (value.State == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.State);
        }
        if (value.ZipCode == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.ZipCode);
        }
        if (value.Contact == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.Contact);
        }
        if (value.Phone == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.Phone);
        }
        if (value.Fax == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.Fax);
        }
        // The tenth placeholder is the WHERE key; ShipperID is also the first SET value, so the
        // matched row keeps the same ID.
        if (value.ShipperID == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.ShipperID);
        }
      }
    };
  }

  @Override
  public long insert(final KH_ARShipper khObj) {
    __db.assertNotSuspendingTransaction();
    // The success mark is set only after the adapter returns, and endTransaction runs in finally,
    // so a failed insert commits nothing.
    __db.beginTransaction();
    try {
      // Returns the rowid SQLite assigned to the written row; with a text key this number is not
      // the ShipperID.
      final long _result = __insertionAdapterOfKH_ARShipper.insertAndReturnId(khObj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int Delete(final KH_ARShipper khObj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Rows removed: 1 if a shipper with this ID existed, 0 otherwise.
      final int _total = __deletionAdapterOfKH_ARShipper.handle(khObj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int Update(final KH_ARShipper khObj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Rows changed; 0 when no stored shipper has this ID, as an update never creates one.
      final int _total = __updateAdapterOfKH_ARShipper.handle(khObj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<KH_ARShipper> getKH_ARShippers() {
    // SQLite sorts NULLs first in ascending order, so shippers without a CompanyName lead the
    // list, and shippers with equal names have no guaranteed order.
    final String _sql = "Select * from KH_ARShipper order by CompanyName asc";
    // No arguments, hence zero bind slots; the pooled statement is released in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name before the loop; a missing column throws rather than
      // being misread.
      final int _cursorIndexOfShipperID = CursorUtil.getColumnIndexOrThrow(_cursor, "ShipperID");
      final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "CompanyName");
      final int _cursorIndexOfAdress = CursorUtil.getColumnIndexOrThrow(_cursor, "Adress");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "City");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "State");
      final int _cursorIndexOfZipCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ZipCode");
      final int _cursorIndexOfContact = CursorUtil.getColumnIndexOrThrow(_cursor, "Contact");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "Phone");
      final int _cursorIndexOfFax = CursorUtil.getColumnIndexOrThrow(_cursor, "Fax");
      // Presized from the row count; an empty table gives an empty list, not null.
      final List<KH_ARShipper> _result = new ArrayList<KH_ARShipper>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final KH_ARShipper _item;
        _item = new KH_ARShipper();
        // Each column is null-checked before reading, so a NULL in the table stays null on the
        // object.
        if (_cursor.isNull(_cursorIndexOfShipperID)) {
          _item.ShipperID = null;
        } else {
          _item.ShipperID = _cursor.getString(_cursorIndexOfShipperID);
        }
        if (_cursor.isNull(_cursorIndexOfCompanyName)) {
          _item.CompanyName = null;
        } else {
          _item.CompanyName = _cursor.getString(_cursorIndexOfCompanyName);
        }
        if (_cursor.isNull(_cursorIndexOfAdress)) {
          _item.Adress = null;
        } else {
          _item.Adress = _cursor.getString(_cursorIndexOfAdress);
        }
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _item.City = null;
        } else {
          _item.City = _cursor.getString(_cursorIndexOfCity);
        }
        if (_cursor.isNull(_cursorIndexOfState)) {
          _item.State = null;
        } else {
          _item.State = _cursor.getString(_cursorIndexOfState);
        }
        if (_cursor.isNull(_cursorIndexOfZipCode)) {
          _item.ZipCode = null;
        } else {
          _item.ZipCode = _cursor.getString(_cursorIndexOfZipCode);
        }
        if (_cursor.isNull(_cursorIndexOfContact)) {
          _item.Contact = null;
        } else {
          _item.Contact = _cursor.getString(_cursorIndexOfContact);
        }
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _item.Phone = null;
        } else {
          _item.Phone = _cursor.getString(_cursorIndexOfPhone);
        }
        if (_cursor.isNull(_cursorIndexOfFax)) {
          _item.Fax = null;
        } else {
          _item.Fax = _cursor.getString(_cursorIndexOfFax);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on success and failure alike, so the cursor is closed and the statement returned to
      // the pool.
      _cursor.close();
      _statement.release();
    }
  }

  // No external converter classes are needed, since every field maps directly to a text column.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
