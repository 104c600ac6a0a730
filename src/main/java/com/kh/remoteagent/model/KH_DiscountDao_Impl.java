/*
 * Moves KH_Discount objects between Java fields and SQLite columns. The constructor builds insert,
 * delete and update adapters whose bind routines write each nullable field as NULL or a value.
 * They turn the two Date fields into Long timestamps with the shared Converters instance. insert,
 * Delete and Update each run one adapter call in its own transaction. getSpecialItems binds its
 * date the same way, reads every cursor row into a new KH_Discount, and turns timestamps back into
 * Dates with the same converter.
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
import java.util.Date;
import java.util.List;

@SuppressWarnings("unchecked")
public final class KH_DiscountDao_Impl implements KH_DiscountDao {
  private final RoomDatabase __db;

  /**
   * One instance serves all adapters and the query, for Date to Long and back.
   */
  private final Converters __converters = new Converters();

  private final EntityInsertionAdapter<KH_Discount> __insertionAdapterOfKH_Discount;

  private final EntityDeletionOrUpdateAdapter<KH_Discount> __deletionAdapterOfKH_Discount;

  private final EntityDeletionOrUpdateAdapter<KH_Discount> __updateAdapterOfKH_Discount;

  public KH_DiscountDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Parameters follow the column list in order, 1 to 7, so any change to the list means
    // renumbering the bind calls below. A row with an existing Id is replaced.
    this.__insertionAdapterOfKH_Discount = new EntityInsertionAdapter<KH_Discount>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `KH_Discount` (`Id`,`item_no`,`type`,`QTY`,`discountQTY`,`startDate`,`endDate`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KH_Discount value) {
        stmt.bindLong(1, value.Id);
        if (value.item_no == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.item_no);
        }
        if (value.type == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.type);
        }
        if (value.QTY == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.QTY);
        }
        if (value.discountQTY == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.discountQTY);
        }
        // dateToTimestamp turns the Date into a Long; whenever it returns null, NULL is bound
        // instead.
        final Long _tmp = __converters.dateToTimestamp(value.startDate);
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
        final Long _tmp_1 = __converters.dateToTimestamp(value.endDate);
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_1);
        }
      }
    };
    // Only Id is bound; the row is found by primary key.
    this.__deletionAdapterOfKH_Discount = new EntityDeletionOrUpdateAdapter<KH_Discount>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `KH_Discount` WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KH_Discount value) {
        stmt.bindLong(1, value.Id);
      }
    };
    // Binds 1 to 7 the same way as insert, plus Id again as parameter 8 for the WHERE clause.
    this.__updateAdapterOfKH_Discount = new EntityDeletionOrUpdateAdapter<KH_Discount>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `KH_Discount` SET `Id` = ?,`item_no` = ?,`type` = ?,`QTY` = ?,`discountQTY` = ?,`startDate` = ?,`endDate` = ? WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KH_Discount value) {
        stmt.bindLong(1, value.Id);
        if (value.item_no == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.item_no);
        }
        if (value.type == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.type);
        }
        if (value.QTY == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.QTY);
        }
        if (value.discountQTY == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.discountQTY);
        }
        final Long _tmp = __converters.dateToTimestamp(value.startDate);
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
        final Long _tmp_1 = __converters.dateToTimestamp(value.endDate);
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_1);
        }
        stmt.bindLong(8, value.Id);
      }
    };
  }

  /**
   * The transaction is marked successful only if the adapter call returns. After an exception it
   * stays unmarked, so endTransaction rolls it back. Returns the row id.
   */
  @Override
  public long insert(final KH_Discount khObj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfKH_Discount.insertAndReturnId(khObj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int Delete(final KH_Discount khObj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Rows removed; 0 if the Id is absent.
      int _total = __deletionAdapterOfKH_Discount.handle(khObj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int Update(final KH_Discount khObj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Rows changed; 0 when no row has this Id, and no row is created.
      int _total = __updateAdapterOfKH_Discount.handle(khObj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }


  @Override
  public List<KH_Discount> getSpecialItems(final Date endDate) {
    // If the bound value is NULL, endDate <= NULL is never true, so only rows with a NULL endDate
    // come back.
    final String _sql = "Select * from KH_Discount Where (endDate <= ? or endDate is null) Order by item_no, type, QTY";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final Long _tmp = __converters.dateToTimestamp(endDate);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name once, before the loop; a missing column throws here instead
      // of reading the wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfItemNo = CursorUtil.getColumnIndexOrThrow(_cursor, "item_no");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfQTY = CursorUtil.getColumnIndexOrThrow(_cursor, "QTY");
      final int _cursorIndexOfDiscountQTY = CursorUtil.getColumnIndexOrThrow(_cursor, "discountQTY");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
      // Sized to the row count; an empty result gives an empty list, not null.
      final List<KH_Discount> _result = new ArrayList<KH_Discount>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final KH_Discount _item;
        _item = new KH_Discount();
        _item.Id = _cursor.getInt(_cursorIndexOfId);
        // Each nullable column is checked with isNull first, so NULL stays null in the boxed
        // fields.
        if (_cursor.isNull(_cursorIndexOfItemNo)) {
          _item.item_no = null;
        } else {
          _item.item_no = _cursor.getString(_cursorIndexOfItemNo);
        }
        if (_cursor.isNull(_cursorIndexOfType)) {
          _item.type = null;
        } else {
          _item.type = _cursor.getString(_cursorIndexOfType);
        }
        if (_cursor.isNull(_cursorIndexOfQTY)) {
          _item.QTY = null;
        } else {
          _item.QTY = _cursor.getDouble(_cursorIndexOfQTY);
        }
        if (_cursor.isNull(_cursorIndexOfDiscountQTY)) {
          _item.discountQTY = null;
        } else {
          _item.discountQTY = _cursor.getDouble(_cursorIndexOfDiscountQTY);
        }
        // Timestamp columns go back through fromTimestamp, which receives null for a NULL column.
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfStartDate);
        }
        _item.startDate = __converters.fromTimestamp(_tmp_1);
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfEndDate)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfEndDate);
        }
        _item.endDate = __converters.fromTimestamp(_tmp_2);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Empty: the field initializer creates the Converters instance, so nothing needs supplying from
   * outside.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
