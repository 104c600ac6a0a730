/*
 * Implements KH_SystemSetDao by binding KH_SystemSet fields into prepared statements and reading
 * cursor rows back into new KH_SystemSet objects. Writes use adapters built once in the
 * constructor, and each call runs in a transaction that commits only if the adapter returns
 * without throwing. Value04 is the one field that passes through Converters: dateToTimestamp
 * produces the Long that is bound, and fromTimestamp turns the stored value back, so both
 * directions must stay in step. The single-row and list queries repeat the same column mapping, so
 * a column change must be made in both and in every bind method.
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
public final class KH_SystemSetDao_Impl implements KH_SystemSetDao {
  private final RoomDatabase __db;

  /**
   * One converter instance, shared by all adapters and queries, turns Value04 into a stored Long
   * and back.
   */
  private final Converters converters = new Converters();

  private final EntityInsertionAdapter<KH_SystemSet> __insertionAdapterOfKH_SystemSet;

  private final EntityDeletionOrUpdateAdapter<KH_SystemSet> __deletionAdapterOfKH_SystemSet;

  private final EntityDeletionOrUpdateAdapter<KH_SystemSet> __updateAdapterOfKH_SystemSet;

  public KH_SystemSetDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // OR REPLACE: inserting an existing SettingId overwrites that row instead of failing.
    this.__insertionAdapterOfKH_SystemSet = new EntityInsertionAdapter<KH_SystemSet>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `KH_SystemSet` (`SettingId`,`Value01`,`Value02`,`Value03`,`Value04`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KH_SystemSet value) {
        // SettingId is a primitive int, so it is bound directly with no null branch.
        stmt.bindLong(1, value.SettingId);
        if (value.Value01 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.Value01);
        }
        if (value.Value02 == null) {
          stmt.bindNull(3);
        } else {
          // Value02 is an Integer stored through bindLong, which widens it to long.
          stmt.bindLong(3, value.Value02);
        }
        if (value.Value03 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.Value03);
        }
        final Long _tmp;
        // The converter's result, not Value04 itself, decides whether placeholder 5 gets NULL or a
        // long.
        _tmp = converters.dateToTimestamp(value.Value04);
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
      }
    };
    this.__deletionAdapterOfKH_SystemSet = new EntityDeletionOrUpdateAdapter<KH_SystemSet>(__db) {
      @Override
      public String createQuery() {
        // Deletes by SettingId alone; the other fields of the passed object are ignored.
        return "DELETE FROM `KH_SystemSet` WHERE `SettingId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KH_SystemSet value) {
        stmt.bindLong(1, value.SettingId);
      }
    };
    this.__updateAdapterOfKH_SystemSet = new EntityDeletionOrUpdateAdapter<KH_SystemSet>(__db) {
      @Override
      public String createQuery() {
        // Six placeholders: 1 to 5 set each column, and 6 repeats SettingId as the WHERE key, so
        // the matching row keeps its key.
        return "UPDATE OR ABORT `KH_SystemSet` SET `SettingId` = ?,`Value01` = ?,`Value02` = ?,`Value03` = ?,`Value04` = ? WHERE `SettingId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KH_SystemSet value) {
        stmt.bindLong(1, value.SettingId);
        if (value.Value01 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.Value01);
        }
        if (value.Value02 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.Value02);
        }
        if (value.Value03 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.Value03);
        }
        final Long _tmp;
        _tmp = converters.dateToTimestamp(value.Value04);
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
        // This is the WHERE key. Because placeholder 1 gets the same SettingId, an update cannot
        // move a row to a new id.
        stmt.bindLong(6, value.SettingId);
      }
    };
  }

  @Override
  public long insert(final KH_SystemSet khObj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The row id of the inserted or replaced row.
      long _result = __insertionAdapterOfKH_SystemSet.insertAndReturnId(khObj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int Delete(final KH_SystemSet khObj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of deleted rows, which is 0 if no row has this SettingId.
      int _tmpResult = __deletionAdapterOfKH_SystemSet.handle(khObj);
      __db.setTransactionSuccessful();
      return _tmpResult;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int Update(final KH_SystemSet khObj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of updated rows, which is 0 if SettingId matches nothing.
      int _tmpResult = __updateAdapterOfKH_SystemSet.handle(khObj);
      __db.setTransactionSuccessful();
      return _tmpResult;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public KH_SystemSet getKH_SystemSet(final int SetID) {
    final String _sql = "Select * from KH_SystemSet Where SettingId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int key is bound as a long into the single argument slot.
    _statement.bindLong(_argIndex, SetID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSettingId = CursorUtil.getColumnIndexOrThrow(_cursor, "SettingId");
      final int _cursorIndexOfValue01 = CursorUtil.getColumnIndexOrThrow(_cursor, "Value01");
      final int _cursorIndexOfValue02 = CursorUtil.getColumnIndexOrThrow(_cursor, "Value02");
      final int _cursorIndexOfValue03 = CursorUtil.getColumnIndexOrThrow(_cursor, "Value03");
      final int _cursorIndexOfValue04 = CursorUtil.getColumnIndexOrThrow(_cursor, "Value04");
      final KH_SystemSet _result;
      // Only the first row is read, and SettingId being the primary key means at most one row
      // matches. No match returns null.
      if(_cursor.moveToFirst()) {
        _result = new KH_SystemSet();
        // Read without a null check, to match the primitive field.
        _result.SettingId = _cursor.getInt(_cursorIndexOfSettingId);
        if (_cursor.isNull(_cursorIndexOfValue01)) {
          _result.Value01 = null;
        } else {
          _result.Value01 = _cursor.getString(_cursorIndexOfValue01);
        }
        if (_cursor.isNull(_cursorIndexOfValue02)) {
          _result.Value02 = null;
        } else {
          _result.Value02 = _cursor.getInt(_cursorIndexOfValue02);
        }
        if (_cursor.isNull(_cursorIndexOfValue03)) {
          _result.Value03 = null;
        } else {
          _result.Value03 = _cursor.getDouble(_cursorIndexOfValue03);
        }
        // Value04 is read into a nullable Long first, so a NULL column reaches fromTimestamp as
        // null rather than as 0.
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfValue04)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfValue04);
        }
        _result.Value04 = converters.fromTimestamp(_tmp);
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
  public List<KH_SystemSet> getKH_SystemSets() {
    final String _sql = "Select * from KH_SystemSet order by SettingId";
    // Zero argument slots, because this query has no parameters.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSettingId = CursorUtil.getColumnIndexOrThrow(_cursor, "SettingId");
      final int _cursorIndexOfValue01 = CursorUtil.getColumnIndexOrThrow(_cursor, "Value01");
      final int _cursorIndexOfValue02 = CursorUtil.getColumnIndexOrThrow(_cursor, "Value02");
      final int _cursorIndexOfValue03 = CursorUtil.getColumnIndexOrThrow(_cursor, "Value03");
      final int _cursorIndexOfValue04 = CursorUtil.getColumnIndexOrThrow(_cursor, "Value04");
      // The list is presized to the cursor's row count. With no rows it stays empty rather than
      // null.
      final List<KH_SystemSet> _result = new ArrayList<KH_SystemSet>(_cursor.getCount());
      // moveToNext starts before the first row, so every row, including the first, becomes one
      // KH_SystemSet, in SettingId order.
      while(_cursor.moveToNext()) {
        final KH_SystemSet _item;
        _item = new KH_SystemSet();
        _item.SettingId = _cursor.getInt(_cursorIndexOfSettingId);
        if (_cursor.isNull(_cursorIndexOfValue01)) {
          _item.Value01 = null;
        } else {
          _item.Value01 = _cursor.getString(_cursorIndexOfValue01);
        }
        if (_cursor.isNull(_cursorIndexOfValue02)) {
          _item.Value02 = null;
        } else {
          _item.Value02 = _cursor.getInt(_cursorIndexOfValue02);
        }
        if (_cursor.isNull(_cursorIndexOfValue03)) {
          _item.Value03 = null;
        } else {
          _item.Value03 = _cursor.getDouble(_cursorIndexOfValue03);
        }
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfValue04)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfValue04);
        }
        // Uses the same Value04 conversion as the single-row query.
        _item.Value04 = converters.fromTimestamp(_tmp);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the pooled query are freed even if the mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reports no required converters, even though this class creates Converters itself for Value04.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
