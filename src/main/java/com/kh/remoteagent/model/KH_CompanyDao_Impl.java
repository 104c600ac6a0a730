/*
 * Implements KH_CompanyDao over a RoomDatabase by pairing each operation with a fixed SQL
 * statement and a binder that copies KH_Company fields into its placeholders. The constructor
 * builds the insert, delete and update adapters once. Each write method then runs its adapter
 * inside its own transaction and commits only if the statement returns, so a throw rolls the
 * change back. getCompany runs SELECT * LIMIT 1, maps columns by name into a new KH_Company and
 * returns null on an empty table. The column order in each SQL string must match the bind indexes
 * used in its adapter.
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

@SuppressWarnings({"unchecked", "deprecation"})
public final class KH_CompanyDao_Impl implements KH_CompanyDao {
  // Database that every adapter and method here runs against; it also supplies the transaction
  // calls that wrap each write.
  private final RoomDatabase __db;

  // Writes a full row with INSERT OR REPLACE, which is how the REPLACE conflict strategy takes
  // effect.
  private final EntityInsertionAdapter<KH_Company> __insertionAdapterOfKH_Company;

  // Deletes by primary key only.
  private final EntityDeletionOrUpdateAdapter<KH_Company> __deletionAdapterOfKH_Company;

  // Rewrites every column of the row whose Id matches.
  private final EntityDeletionOrUpdateAdapter<KH_Company> __updateAdapterOfKH_Company;

  public KH_CompanyDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfKH_Company = new EntityInsertionAdapter<KH_Company>(__db) {
      @Override
      public String createQuery() {
        // Placeholder n takes the nth listed column: Id is 1, name is 2, and so on up to email at
        // 12, matching the bind calls below, so adding a column means changing both the list and
        // the indexes. OR REPLACE removes any row already holding this Id and writes the new one
        // in its place.
        return "INSERT OR REPLACE INTO `KH_Company` (`Id`,`name`,`name_eng`,`address`,`city`,`state`,`zip`,`country`,`phone`,`phone2`,`fax`,`email`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KH_Company value) {
        // Id is a primitive int, so it is always bound and never NULL.
        stmt.bindLong(1, value.Id);
        // Each String field takes the same branch: null is stored as SQL NULL through bindNull and
        // any other value as text, so getCompany can read the null back.
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        if (value.name_eng == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.name_eng);
        }
        if (value.address == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.address);
        }
        if (value.city == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.city);
        }
        if (value.state == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.state);
        }
        if (value.zip == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.zip);
        }
        if (value.country == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.country);
        }
        if (value.phone == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.phone);
        }
        if (value.phone2 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.phone2);
        }
        if (value.fax == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.fax);
        }
        if (value.email == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.email);
        }
      }
    };
    this.__deletionAdapterOfKH_Company = new EntityDeletionOrUpdateAdapter<KH_Company>(__db) {
      @Override
      public String createQuery() {
        // Only the Id decides which row goes; the object's other fields are ignored, so a stale
        // copy still deletes the current row.
        return "DELETE FROM `KH_Company` WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KH_Company value) {
        stmt.bindLong(1, value.Id);
      }
    };
    this.__updateAdapterOfKH_Company = new EntityDeletionOrUpdateAdapter<KH_Company>(__db) {
      @Override
      public String createQuery() {
        // Thirteen placeholders: twelve for SET in the same order as the insert, plus a thirteenth
        // for the WHERE key. OR ABORT makes a constraint failure abort the statement, which throws
        // and lets the surrounding transaction roll back.
        return "UPDATE OR ABORT `KH_Company` SET `Id` = ?,`name` = ?,`name_eng` = ?,`address` = ?,`city` = ?,`state` = ?,`zip` = ?,`country` = ?,`phone` = ?,`phone2` = ?,`fax` = ?,`email` = ? WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KH_Company value) {
        // Id is bound both as the new value here and as the match key at 13, so an update cannot
        // change a row's key.
        stmt.bindLong(1, value.Id);
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        if (value.name_eng == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.name_eng);
        }
        if (value.address == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.address);
        }
        if (value.city == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.city);
        }
        if (value.state == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.state);
        }
        if (value.zip == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.zip);
        }
        if (value.country == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.country);
        }
        if (value.phone == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.phone);
        }
        if (value.phone2 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.phone2);
        }
        if (value.fax == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.fax);
        }
        if (value.email == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.email);
        }
        // If no row has this Id, nothing matches and the update reports zero rows rather than
        // inserting.
        stmt.bindLong(13, value.Id);
      }
    };
  }

  @Override
  public long insert(final KH_Company khObj) {
    __db.assertNotSuspendingTransaction();
    // Begin, mark successful, then end in finally: if the insert throws, setTransactionSuccessful
    // is skipped and endTransaction rolls the write back before the exception leaves.
    __db.beginTransaction();
    try {
      // Returns the row id SQLite reports for the written row.
      long _result = __insertionAdapterOfKH_Company.insertAndReturnId(khObj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int Delete(final KH_Company khObj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // handle returns the number of rows the DELETE touched: 1 when a row with this Id existed, 0
      // when none did.
      _total +=__deletionAdapterOfKH_Company.handle(khObj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int Update(final KH_Company khObj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // Same counting as Delete: 0 means no stored row had this Id and nothing changed.
      _total +=__updateAdapterOfKH_Company.handle(khObj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public KH_Company getCompany() {
    final String _sql = "Select * from KH_Company LIMIT 1";
    // Zero bind arguments, since the query has no placeholders; release in the finally block gives
    // the statement back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so the order SELECT * returns them in does not matter; a
      // missing column throws, and the finally block still closes the cursor.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNameEng = CursorUtil.getColumnIndexOrThrow(_cursor, "name_eng");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfZip = CursorUtil.getColumnIndexOrThrow(_cursor, "zip");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfPhone2 = CursorUtil.getColumnIndexOrThrow(_cursor, "phone2");
      final int _cursorIndexOfFax = CursorUtil.getColumnIndexOrThrow(_cursor, "fax");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final KH_Company _result;
      // moveToFirst is false on an empty table, which yields null. With several rows and no ORDER
      // BY, the query does not fix which one comes first.
      if(_cursor.moveToFirst()) {
        _result = new KH_Company();
        // Read without a NULL check because the field is a primitive int.
        _result.Id = _cursor.getInt(_cursorIndexOfId);
        // Text columns are checked with isNull first, so a stored NULL stays null in Java.
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.name = null;
        } else {
          _result.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfNameEng)) {
          _result.name_eng = null;
        } else {
          _result.name_eng = _cursor.getString(_cursorIndexOfNameEng);
        }
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _result.address = null;
        } else {
          _result.address = _cursor.getString(_cursorIndexOfAddress);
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
        if (_cursor.isNull(_cursorIndexOfCountry)) {
          _result.country = null;
        } else {
          _result.country = _cursor.getString(_cursorIndexOfCountry);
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
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _result.email = null;
        } else {
          _result.email = _cursor.getString(_cursorIndexOfEmail);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and the statement are released on every path, including when a column lookup
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because every field is an int or a String, which need no type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
