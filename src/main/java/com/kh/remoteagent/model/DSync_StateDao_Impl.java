/*
 * Carries out the DSync_StateDao calls against a RoomDatabase. The constructor builds insert,
 * delete and update statement adapters whose bind methods copy DSync_State fields into numbered
 * parameters, with lastSync converted through a shared Converters instance and useSSL stored as 0
 * or 1; reads reverse both conversions. The write methods wrap their adapter in a transaction, and
 * the two queries map a cursor into a DSync_State or a count, closing it whether or not the read
 * succeeds.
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
public final class DSync_StateDao_Impl implements DSync_StateDao {
  private final RoomDatabase __db;

  // One converter instance serves every bind and read of the Date column.
  private final Converters __converters = new Converters();

  private final EntityInsertionAdapter<DSync_State> __insertionAdapterOfDSync_State;

  private final EntityDeletionOrUpdateAdapter<DSync_State> __deletionAdapterOfDSync_State;

  private final EntityDeletionOrUpdateAdapter<DSync_State> __updateAdapterOfDSync_State;

  public DSync_StateDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDSync_State = new EntityInsertionAdapter<DSync_State>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `DSync_State` (`id`,`anchor`,`deviceRegisterKey`,`lastSync`,`userlogin`,`passwordhash`,`username`,`sync_serverURL`,`useSSL`,`LastServerMsgID`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DSync_State value) {
        // id and anchor are primitives and always bound; each String or Integer field is bound as
        // NULL when null.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.anchor);
        if (value.deviceRegisterKey == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.deviceRegisterKey);
        }
        final Long _tmp;
        // lastSync becomes epoch milliseconds, or NULL when no date is set; e.g. a Date whose
        // getTime is 1000 stores 1000.
        _tmp = __converters.dateToTimestamp(value.lastSync);
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        if (value.userlogin == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.userlogin);
        }
        if (value.passwordhash == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.passwordhash);
        }
        if (value.username == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.username);
        }
        if (value.sync_serverURL == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.sync_serverURL);
        }
        final int _tmp_1;
        // SQLite has no boolean type, so true is stored as 1 and false as 0.
        _tmp_1 = value.useSSL ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        // LastServerMsgID starts at 0 in a new object, but a null value is still stored as NULL.
        if (value.LastServerMsgID == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.LastServerMsgID);
        }
      }
    };
    this.__deletionAdapterOfDSync_State = new EntityDeletionOrUpdateAdapter<DSync_State>(__db) {
      @Override
      public String createQuery() {
        // Deletion matches only the id, so other field values on the passed object are ignored.
        return "DELETE FROM `DSync_State` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DSync_State value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfDSync_State = new EntityDeletionOrUpdateAdapter<DSync_State>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE follows the DAO's onConflict setting: if the new values clash with another
        // row's key, that row is deleted instead of the update failing.
        return "UPDATE OR REPLACE `DSync_State` SET `id` = ?,`anchor` = ?,`deviceRegisterKey` = ?,`lastSync` = ?,`userlogin` = ?,`passwordhash` = ?,`username` = ?,`sync_serverURL` = ?,`useSSL` = ?,`LastServerMsgID` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DSync_State value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.anchor);
        if (value.deviceRegisterKey == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.deviceRegisterKey);
        }
        final Long _tmp;
        _tmp = __converters.dateToTimestamp(value.lastSync);
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        if (value.userlogin == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.userlogin);
        }
        if (value.passwordhash == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.passwordhash);
        }
        if (value.username == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.username);
        }
        if (value.sync_serverURL == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.sync_serverURL);
        }
        final int _tmp_1;
        _tmp_1 = value.useSSL ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        if (value.LastServerMsgID == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.LastServerMsgID);
        }
        // The eleventh parameter is the WHERE id, bound from the same field as the first, so the
        // row is found by its id and keeps it.
        stmt.bindLong(11, value.id);
      }
    };
  }

  @Override
  public void Insert(final DSync_State khObj) {
    // A throw inside the adapter skips setTransactionSuccessful, so endTransaction rolls the
    // change back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The new row id is discarded, since the interface method returns void.
      __insertionAdapterOfDSync_State.insert(khObj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void Delete(final DSync_State khObj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of deleted rows is dropped, so the caller cannot tell whether a row matched.
      __deletionAdapterOfDSync_State.handle(khObj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int Update(final DSync_State khObj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rows changed, 0 when no row has this id.
      int _total = __updateAdapterOfDSync_State.handle(khObj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public DSync_State getDatasyncState() {
    final String _sql = "Select * from DSync_State limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by name once, before reading, and a missing column throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAnchor = CursorUtil.getColumnIndexOrThrow(_cursor, "anchor");
      final int _cursorIndexOfDeviceRegisterKey = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceRegisterKey");
      final int _cursorIndexOfLastSync = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSync");
      final int _cursorIndexOfUserlogin = CursorUtil.getColumnIndexOrThrow(_cursor, "userlogin");
      final int _cursorIndexOfPasswordhash = CursorUtil.getColumnIndexOrThrow(_cursor, "passwordhash");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final int _cursorIndexOfSyncServerURL = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_serverURL");
      final int _cursorIndexOfUseSSL = CursorUtil.getColumnIndexOrThrow(_cursor, "useSSL");
      final int _cursorIndexOfLastServerMsgID = CursorUtil.getColumnIndexOrThrow(_cursor, "LastServerMsgID");
      final DSync_State _result;
      // An empty table yields null; with several rows only the first one returned is mapped.
      if(_cursor.moveToFirst()) {
        _result = new DSync_State();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.anchor = _cursor.getLong(_cursorIndexOfAnchor);
        if (_cursor.isNull(_cursorIndexOfDeviceRegisterKey)) {
          _result.deviceRegisterKey = null;
        } else {
          _result.deviceRegisterKey = _cursor.getString(_cursorIndexOfDeviceRegisterKey);
        }
        // lastSync is read as a nullable Long first, so a NULL column becomes a null Date rather
        // than a Date at epoch zero.
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfLastSync)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfLastSync);
        }
        _result.lastSync = __converters.fromTimestamp(_tmp);
        if (_cursor.isNull(_cursorIndexOfUserlogin)) {
          _result.userlogin = null;
        } else {
          _result.userlogin = _cursor.getString(_cursorIndexOfUserlogin);
        }
        if (_cursor.isNull(_cursorIndexOfPasswordhash)) {
          _result.passwordhash = null;
        } else {
          _result.passwordhash = _cursor.getString(_cursorIndexOfPasswordhash);
        }
        if (_cursor.isNull(_cursorIndexOfUsername)) {
          _result.username = null;
        } else {
          _result.username = _cursor.getString(_cursorIndexOfUsername);
        }
        if (_cursor.isNull(_cursorIndexOfSyncServerURL)) {
          _result.sync_serverURL = null;
        } else {
          _result.sync_serverURL = _cursor.getString(_cursorIndexOfSyncServerURL);
        }
        final int _tmp_1;
        // Any nonzero stored value reads back as true, e.g. 1 gives true and 0 gives false.
        _tmp_1 = _cursor.getInt(_cursorIndexOfUseSSL);
        _result.useSSL = _tmp_1 != 0;
        // A NULL column yields null here, replacing the 0 the field starts with in a new object.
        if (_cursor.isNull(_cursorIndexOfLastServerMsgID)) {
          _result.LastServerMsgID = null;
        } else {
          _result.LastServerMsgID = _cursor.getInt(_cursorIndexOfLastServerMsgID);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs even if a read throws, returning the statement to Room's pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getCount() {
    // count(*) always yields one row, so the 0 fallback below only guards against a cursor with no
    // rows.
    final String _sql = "Select count(*) from DSync_State";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns no classes; the Converters this class uses is created directly in its own field.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
