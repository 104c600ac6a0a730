/*
 * Implements KH_Catalog_IdxDao on Room for the KH_Catalog_Idx table, where delete and update find
 * rows by cat_idx_id alone. Three adapters built once in the constructor hold the insert, delete
 * and update statements. Each write method wraps one adapter call in its own transaction, and
 * getCategories maps a fixed query's rows back into objects. Integer fields are primitives, bound
 * and read without null checks, while the three name strings map to and from SQL NULL.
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
public final class KH_Catalog_IdxDao_Impl implements KH_Catalog_IdxDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<KH_Catalog_Idx> __insertionAdapterOfKH_Catalog_Idx;

  private final EntityDeletionOrUpdateAdapter<KH_Catalog_Idx> __deletionAdapterOfKH_Catalog_Idx;

  private final EntityDeletionOrUpdateAdapter<KH_Catalog_Idx> __updateAdapterOfKH_Catalog_Idx;

  public KH_Catalog_IdxDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // An insert whose key conflicts with an existing row replaces that row, so insert also serves
    // to overwrite a full object.
    this.__insertionAdapterOfKH_Catalog_Idx = new EntityInsertionAdapter<KH_Catalog_Idx>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `KH_Catalog_Idx` (`cat_idx_id`,`cat_id`,`idx_name`,`idx_name_eng`,`idx_name_sh`,`idx_Color`,`idx_sort`,`idx_Color_BKG`,`idx_Color_misc`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KH_Catalog_Idx value) {
        // The int fields bind directly, so an id that was never set goes in as 0 like any other
        // value.
        stmt.bindLong(1, value.cat_idx_id);
        stmt.bindLong(2, value.cat_id);
        if (value.idx_name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.idx_name);
        }
        if (value.idx_name_eng == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.idx_name_eng);
        }
        if (value.idx_name_sh == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.idx_name_sh);
        }
        stmt.bindLong(6, value.idx_Color);
        stmt.bindLong(7, value.idx_sort);
        stmt.bindLong(8, value.idx_Color_BKG);
        stmt.bindLong(9, value.idx_Color_misc);
      }
    };
    // Only cat_idx_id picks the row to delete, and every other field of the argument is ignored.
    this.__deletionAdapterOfKH_Catalog_Idx = new EntityDeletionOrUpdateAdapter<KH_Catalog_Idx>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `KH_Catalog_Idx` WHERE `cat_idx_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KH_Catalog_Idx value) {
        stmt.bindLong(1, value.cat_idx_id);
      }
    };
    // Uses OR ABORT, unlike the balance table's OR REPLACE. A constraint conflict throws out of
    // handle, which leaves setTransactionSuccessful in Update uncalled and rolls the change back.
    this.__updateAdapterOfKH_Catalog_Idx = new EntityDeletionOrUpdateAdapter<KH_Catalog_Idx>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `KH_Catalog_Idx` SET `cat_idx_id` = ?,`cat_id` = ?,`idx_name` = ?,`idx_name_eng` = ?,`idx_name_sh` = ?,`idx_Color` = ?,`idx_sort` = ?,`idx_Color_BKG` = ?,`idx_Color_misc` = ? WHERE `cat_idx_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KH_Catalog_Idx value) {
        stmt.bindLong(1, value.cat_idx_id);
        stmt.bindLong(2, value.cat_id);
        if (value.idx_name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.idx_name);
        }
        if (value.idx_name_eng == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.idx_name_eng);
        }
        if (value.idx_name_sh == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.idx_name_sh);
        }
        stmt.bindLong(6, value.idx_Color);
        stmt.bindLong(7, value.idx_sort);
        stmt.bindLong(8, value.idx_Color_BKG);
        stmt.bindLong(9, value.idx_Color_misc);
        // Position 10 feeds the WHERE clause. An object whose cat_idx_id matches no row updates
        // nothing, and Update returns 0.
        stmt.bindLong(10, value.cat_idx_id);
      }
    };
  }

  @Override
  public long insert(final KH_Catalog_Idx khObj) {
    // Each write opens and commits its own transaction. A throw inside skips
    // setTransactionSuccessful, so endTransaction in finally rolls back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite rowid of the inserted or replacing row.
      final long _result = __insertionAdapterOfKH_Catalog_Idx.insertAndReturnId(khObj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int Delete(final KH_Catalog_Idx khObj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the number of deleted rows, which is 0 when no row has that cat_idx_id.
      final int _total = __deletionAdapterOfKH_Catalog_Idx.handle(khObj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int Update(final KH_Catalog_Idx khObj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final int _total = __updateAdapterOfKH_Catalog_Idx.handle(khObj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<KH_Catalog_Idx> getCategories() {
    // The category filter is fixed at cat_id = 1, so the statement takes no parameters. For
    // example, rows with cat_id 1 and idx_sort 3 and 1, plus rows with cat_id 2, yield only the
    // first two, ordered 1 then 3. Rows that share an idx_sort come back in no guaranteed order.
    final String _sql = "Select * from KH_Catalog_Idx where cat_id = 1 order by idx_sort";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Looked up by name once per query, so a renamed column makes getColumnIndexOrThrow throw
      // before any object is built.
      final int _cursorIndexOfCatIdxId = CursorUtil.getColumnIndexOrThrow(_cursor, "cat_idx_id");
      final int _cursorIndexOfCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "cat_id");
      final int _cursorIndexOfIdxName = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_name");
      final int _cursorIndexOfIdxNameEng = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_name_eng");
      final int _cursorIndexOfIdxNameSh = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_name_sh");
      final int _cursorIndexOfIdxColor = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_Color");
      final int _cursorIndexOfIdxSort = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_sort");
      final int _cursorIndexOfIdxColorBKG = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_Color_BKG");
      final int _cursorIndexOfIdxColorMisc = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_Color_misc");
      final List<KH_Catalog_Idx> _result = new ArrayList<KH_Catalog_Idx>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final KH_Catalog_Idx _item;
        _item = new KH_Catalog_Idx();
        // Numeric columns are read straight into the int fields without a null test.
        _item.cat_idx_id = _cursor.getInt(_cursorIndexOfCatIdxId);
        _item.cat_id = _cursor.getInt(_cursorIndexOfCatId);
        if (_cursor.isNull(_cursorIndexOfIdxName)) {
          _item.idx_name = null;
        } else {
          _item.idx_name = _cursor.getString(_cursorIndexOfIdxName);
        }
        if (_cursor.isNull(_cursorIndexOfIdxNameEng)) {
          _item.idx_name_eng = null;
        } else {
          _item.idx_name_eng = _cursor.getString(_cursorIndexOfIdxNameEng);
        }
        if (_cursor.isNull(_cursorIndexOfIdxNameSh)) {
          _item.idx_name_sh = null;
        } else {
          _item.idx_name_sh = _cursor.getString(_cursorIndexOfIdxNameSh);
        }
        _item.idx_Color = _cursor.getInt(_cursorIndexOfIdxColor);
        _item.idx_sort = _cursor.getInt(_cursorIndexOfIdxSort);
        _item.idx_Color_BKG = _cursor.getInt(_cursorIndexOfIdxColorBKG);
        _item.idx_Color_misc = _cursor.getInt(_cursorIndexOfIdxColorMisc);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even if mapping throws, so the cursor is closed and the pooled statement returned on
      // every path.
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
