/*
 * Persists and reads server message rows in SQLite through Room. The constructor builds three
 * statement adapters: insert-or-replace, delete by Id and update by Id. Each adapter maps the
 * entity's fields to positional parameters, and insert, Delete and Update each run one adapter
 * call inside its own transaction. The read queries getLast_id and getServerMsg acquire a pooled
 * query and open a cursor on the shared database. Both always close the cursor and release the
 * query in finally.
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
public final class KHAPP_ServerMsgDao_Impl implements KHAPP_ServerMsgDao {
  // Single database handle used by every adapter and query in this class.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<KHAPP_ServerMsg> __insertionAdapterOfKHAPP_ServerMsg;

  private final EntityDeletionOrUpdateAdapter<KHAPP_ServerMsg> __deletionAdapterOfKHAPP_ServerMsg;

  private final EntityDeletionOrUpdateAdapter<KHAPP_ServerMsg> __updateAdapterOfKHAPP_ServerMsg;

  public KHAPP_ServerMsgDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // OR REPLACE means a new row that clashes with an existing one on a uniqueness constraint
    // deletes that row and takes its place instead of failing.
    this.__insertionAdapterOfKHAPP_ServerMsg = new EntityInsertionAdapter<KHAPP_ServerMsg>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `KHAPP_ServerMsg` (`Id`,`MessageType`,`Val01`,`Val02`,`Val03`,`Val04`,`Val05`,`Val06`,`Val07`,`Val08`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KHAPP_ServerMsg value) {
        // Parameters are positional and must follow the column list in createQuery: 1 is Id, 2 is
        // MessageType, and Val01 to Val08 are 3 to 10. Id and MessageType are bound without a null
        // check.
        stmt.bindLong(1, value.Id);
        stmt.bindLong(2, value.MessageType);
        // Each nullable field binds SQL NULL when unset. Val01 and Val02 go in as doubles, Val03
        // and Val04 as longs, and Val05 to Val08 as text.
        if (value.Val01 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindDouble(3, value.Val01);
        }
        if (value.Val02 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.Val02);
        }
        if (value.Val03 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.Val03);
        }
        if (value.Val04 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.Val04);
        }
        if (value.Val05 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.Val05);
        }
        if (value.Val06 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.Val06);
        }
        if (value.Val07 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.Val07);
        }
        if (value.Val08 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.Val08);
        }
      }
    };
    // Deletes by Id alone and ignores the object's other fields, so an object carrying only the
    // right Id is enough.
    this.__deletionAdapterOfKHAPP_ServerMsg = new EntityDeletionOrUpdateAdapter<KHAPP_ServerMsg>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `KHAPP_ServerMsg` WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KHAPP_ServerMsg value) {
        stmt.bindLong(1, value.Id);
      }
    };
    // OR ABORT makes a constraint violation cancel the statement and raise an error rather than
    // replace rows. Id is both set and matched, so a row's Id is rewritten to its own value, and
    // an object whose Id matches no row changes nothing.
    this.__updateAdapterOfKHAPP_ServerMsg = new EntityDeletionOrUpdateAdapter<KHAPP_ServerMsg>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `KHAPP_ServerMsg` SET `Id` = ?,`MessageType` = ?,`Val01` = ?,`Val02` = ?,`Val03` = ?,`Val04` = ?,`Val05` = ?,`Val06` = ?,`Val07` = ?,`Val08` = ? WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KHAPP_ServerMsg value) {
        stmt.bindLong(1, value.Id);
        stmt.bindLong(2, value.MessageType);
        if (value.Val01 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindDouble(3, value.Val01);
        }
        if (value.Val02 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.Val02);
        }
        if (value.Val03 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.Val03);
        }
        if (value.Val04 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.Val04);
        }
        if (value.Val05 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.Val05);
        }
        if (value.Val06 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.Val06);
        }
        if (value.Val07 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.Val07);
        }
        if (value.Val08 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.Val08);
        }
        // The eleventh parameter fills the WHERE clause from the same value.Id bound at position
        // 1.
        stmt.bindLong(11, value.Id);
      }
    };
  }

  @Override
  public long insert(final KHAPP_ServerMsg khObj) {
    // Rejects calls made from inside a suspending transaction, where this blocking transaction
    // must not run.
    __db.assertNotSuspendingTransaction();
    // setTransactionSuccessful marks the transaction for commit, and endTransaction in finally
    // commits it, or rolls it back if the insert threw. The returned long is the row id of the
    // written row.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfKHAPP_ServerMsg.insertAndReturnId(khObj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int Delete(final KHAPP_ServerMsg khObj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns how many rows the DELETE removed, so 0 means no row had that Id.
      int _total = __deletionAdapterOfKHAPP_ServerMsg.handle(khObj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int Update(final KHAPP_ServerMsg khObj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the count of changed rows, which is 0 when no row has the object's Id.
      int _total = __updateAdapterOfKHAPP_ServerMsg.handle(khObj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Integer getLast_id() {
    // MAX over an empty table still yields one row holding NULL, so an empty table gives null.
    // With Ids 3, 7 and 12 stored, the result is 12.
    final String _sql = "Select Max(Id) from KHAPP_ServerMsg";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      if(_cursor.moveToFirst()) {
        final Integer _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
        _result = _tmp;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query in finally keeps both from leaking when
      // a read throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public KHAPP_ServerMsg getServerMsg(final int MessageType) {
    // Picks the newest message of one type by filtering on MessageType, sorting by id descending
    // and keeping one row. If Ids 4 and 9 both have type 2, asking for type 2 returns the row with
    // Id 9.
    final String _sql = "Select * from KHAPP_ServerMsg Where MessageType = ? order by id desc LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, MessageType);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name before any read, and a missing column makes
      // getColumnIndexOrThrow throw instead of reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "MessageType");
      final int _cursorIndexOfVal01 = CursorUtil.getColumnIndexOrThrow(_cursor, "Val01");
      final int _cursorIndexOfVal02 = CursorUtil.getColumnIndexOrThrow(_cursor, "Val02");
      final int _cursorIndexOfVal03 = CursorUtil.getColumnIndexOrThrow(_cursor, "Val03");
      final int _cursorIndexOfVal04 = CursorUtil.getColumnIndexOrThrow(_cursor, "Val04");
      final int _cursorIndexOfVal05 = CursorUtil.getColumnIndexOrThrow(_cursor, "Val05");
      final int _cursorIndexOfVal06 = CursorUtil.getColumnIndexOrThrow(_cursor, "Val06");
      final int _cursorIndexOfVal07 = CursorUtil.getColumnIndexOrThrow(_cursor, "Val07");
      final int _cursorIndexOfVal08 = CursorUtil.getColumnIndexOrThrow(_cursor, "Val08");
      final KHAPP_ServerMsg _result;
      // With no matching row the result stays null, so callers must handle a type that has never
      // been stored.
      if(_cursor.moveToFirst()) {
        _result = new KHAPP_ServerMsg();
        _result.Id = _cursor.getInt(_cursorIndexOfId);
        _result.MessageType = _cursor.getInt(_cursorIndexOfMessageType);
        if (_cursor.isNull(_cursorIndexOfVal01)) {
          _result.Val01 = null;
        } else {
          _result.Val01 = _cursor.getDouble(_cursorIndexOfVal01);
        }
        if (_cursor.isNull(_cursorIndexOfVal02)) {
          _result.Val02 = null;
        } else {
          _result.Val02 = _cursor.getDouble(_cursorIndexOfVal02);
        }
        if (_cursor.isNull(_cursorIndexOfVal03)) {
          _result.Val03 = null;
        } else {
          _result.Val03 = _cursor.getInt(_cursorIndexOfVal03);
        }
        if (_cursor.isNull(_cursorIndexOfVal04)) {
          _result.Val04 = null;
        } else {
          _result.Val04 = _cursor.getInt(_cursorIndexOfVal04);
        }
        if (_cursor.isNull(_cursorIndexOfVal05)) {
          _result.Val05 = null;
        } else {
          _result.Val05 = _cursor.getString(_cursorIndexOfVal05);
        }
        if (_cursor.isNull(_cursorIndexOfVal06)) {
          _result.Val06 = null;
        } else {
          _result.Val06 = _cursor.getString(_cursorIndexOfVal06);
        }
        if (_cursor.isNull(_cursorIndexOfVal07)) {
          _result.Val07 = null;
        } else {
          _result.Val07 = _cursor.getString(_cursorIndexOfVal07);
        }
        if (_cursor.isNull(_cursorIndexOfVal08)) {
          _result.Val08 = null;
        } else {
          _result.Val08 = _cursor.getString(_cursorIndexOfVal08);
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

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
