/*
 * Room-style data access for KH_Images. Three adapters built in the constructor hold the SQL and
 * binding for upsert, delete and update. Each write method runs its adapter in a transaction that
 * is rolled back if the adapter throws. Two read methods share the same cursor-to-object mapping:
 * getKH_Images looks an image up by img_id, and getKH_ImagesBy reaches an image from an item
 * number through catalog joins.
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

@SuppressWarnings("unchecked")
public final class KH_ImagesDao_Impl implements KH_ImagesDao {
  private final RoomDatabase db;

  /**
   * INSERT OR REPLACE makes a clash on a unique column replace the existing row rather than fail.
   */
  private final EntityInsertionAdapter<KH_Images> __insertionAdapterOfKH_Images;

  private final EntityDeletionOrUpdateAdapter<KH_Images> __deletionAdapterOfKH_Images;

  private final EntityDeletionOrUpdateAdapter<KH_Images> __updateAdapterOfKH_Images;

  public KH_ImagesDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfKH_Images = new EntityInsertionAdapter<KH_Images>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `KH_Images` (`img_id`,`img_type`,`img`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KH_Images value) {
        stmt.bindLong(1, value.img_id);
        stmt.bindLong(2, value.img_type);
        if (value.img == null) {
          stmt.bindNull(3);
        } else {
          // Byte arrays go in as a BLOB, and a null array is stored as NULL.
          stmt.bindBlob(3, value.img);
        }
      }
    };
    this.__deletionAdapterOfKH_Images = new EntityDeletionOrUpdateAdapter<KH_Images>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `KH_Images` WHERE `img_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KH_Images value) {
        // Only img_id selects the row to delete, so img_type and the bytes are ignored.
        stmt.bindLong(1, value.img_id);
      }
    };
    this.__updateAdapterOfKH_Images = new EntityDeletionOrUpdateAdapter<KH_Images>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint clash fail the statement rather than overwrite rows.
        return "UPDATE OR ABORT `KH_Images` SET `img_id` = ?,`img_type` = ?,`img` = ? WHERE `img_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KH_Images value) {
        stmt.bindLong(1, value.img_id);
        stmt.bindLong(2, value.img_type);
        if (value.img == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindBlob(3, value.img);
        }
        // The WHERE key repeats img_id, so an update can change the type and bytes but never the
        // ID. An ID with no row returns 0.
        stmt.bindLong(4, value.img_id);
      }
    };
  }

  @Override
  public long insert(final KH_Images khObj) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // On an exception, setTransactionSuccessful is not reached, and endTransaction rolls the
      // insert back.
      final long _result = __insertionAdapterOfKH_Images.insertAndReturnId(khObj);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public int Delete(final KH_Images khObj) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // handle returns the count of deleted rows, 0 when img_id matches nothing.
      final int _total = __deletionAdapterOfKH_Images.handle(khObj);
      db.setTransactionSuccessful();
      return _total;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public int Update(final KH_Images khObj) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // handle returns the count of updated rows.
      final int _total = __updateAdapterOfKH_Images.handle(khObj);
      db.setTransactionSuccessful();
      return _total;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public KH_Images getKH_Images(final int img_id) {
    final String _sql = "Select * from KH_Images where img_id = ?";
    // The pooled statement is handed back by release once the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, img_id);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfImgId = CursorUtil.getColumnIndexOrThrow(_cursor, "img_id");
      final int _cursorIndexOfImgType = CursorUtil.getColumnIndexOrThrow(_cursor, "img_type");
      final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
      final KH_Images _result;
      // Only the first row is mapped, and an unknown img_id yields null instead of an exception.
      if(_cursor.moveToFirst()) {
        _result = new KH_Images();
        _result.img_id = _cursor.getInt(_cursorIndexOfImgId);
        _result.img_type = _cursor.getInt(_cursorIndexOfImgType);
        if (_cursor.isNull(_cursorIndexOfImg)) {
          _result.img = null;
        } else {
          _result.img = _cursor.getBlob(_cursorIndexOfImg);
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
  public KH_Images getKH_ImagesBy(final String item_no) {
    // The inner joins drop the item unless it has a product row, an index entry linked to a
    // catalog index, and an existing image. Ordering by idx_sort with LIMIT 1 keeps the
    // lowest-sorted one: entries sorted 3 and 1 yield the image of the entry sorted 1.
    final String _sql = "SELECT r4.img_id, r4.img_type, r4.img FROM KH_Products AS r1 "
            + "INNER JOIN KH_Catalog_idx_item AS r2 ON r1.item_no = r2.item_no "
            + "INNER JOIN KH_Catalog_Idx AS r3 ON r2.cat_idx_id = r3.cat_idx_id "
            + "INNER JOIN KH_Images AS r4 ON r2.img_id = r4.img_id "
            + "Where r1.item_no = ? ORDER BY r3.idx_sort LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null item_no binds NULL, and in SQL, = NULL is never true, so the query finds nothing and
    // the method returns null.
    if (item_no == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, item_no);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Columns follow the order of the SELECT list
      final int _cursorIndexOfImgId = 0;
      final int _cursorIndexOfImgType = 1;
      final int _cursorIndexOfImg = 2;
      final KH_Images _result;
      // No row, whether from an unknown item or a missing join link, makes the result null.
      if(_cursor.moveToFirst()) {
        _result = new KH_Images();
        _result.img_id = _cursor.getInt(_cursorIndexOfImgId);
        _result.img_type = _cursor.getInt(_cursorIndexOfImgType);
        if (_cursor.isNull(_cursorIndexOfImg)) {
          _result.img = null;
        } else {
          _result.img = _cursor.getBlob(_cursorIndexOfImg);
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
   * Columns are ints and a blob, so no external converters are declared.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
