/*
 * Stores and reads KH_Ship_POItems rows through Room, implementing KH_Ship_POItemsDao. The
 * constructor prepares insert-or-replace, delete-by-Id and update-by-Id adapters on the shared
 * RoomDatabase. Each write method wraps its adapter in a transaction of its own. Both queries join
 * KH_Products on item_no and fill KH_Ship_POItemsEx objects, and Arrival is converted between Date
 * and Long by one shared Converters instance.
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
public final class KH_Ship_POItemsDao_Impl implements KH_Ship_POItemsDao {
  // The write methods open their transactions on this database, and both queries run against it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<KH_Ship_POItems> __insertionAdapterOfKH_Ship_POItems;

  private final EntityDeletionOrUpdateAdapter<KH_Ship_POItems> __deletionAdapterOfKH_Ship_POItems;

  private final EntityDeletionOrUpdateAdapter<KH_Ship_POItems> __updateAdapterOfKH_Ship_POItems;

  // Used by the insert and update bind methods and by both query loops, so the Arrival conversion
  // stays the same in both directions.
  private final Converters __converters = new Converters();

  public KH_Ship_POItemsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The bind order follows the six columns listed in createQuery, from Id at index 1 to qty at
    // index 6.
    this.__insertionAdapterOfKH_Ship_POItems = new EntityInsertionAdapter<KH_Ship_POItems>(__db) {
      @Override
      public String createQuery() {
        // An existing row with the same Id is deleted and replaced rather than causing a
        // constraint failure.
        return "INSERT OR REPLACE INTO `KH_Ship_POItems` (`Id`,`PONo`,`Arrival`,`item_no`,`packing`,`qty`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KH_Ship_POItems value) {
        stmt.bindLong(1, value.Id);
        stmt.bindLong(2, value.PONo);
        final Long _tmp;
        // A null Arrival becomes a null Long and is stored as SQL NULL.
        _tmp = __converters.dateToTimestamp(value.Arrival);
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        if (value.item_no == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.item_no);
        }
        if (value.packing == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.packing);
        }
        // qty is primitive, so it is always bound as a number and never as NULL.
        stmt.bindDouble(6, value.qty);
      }
    };
    // Only Id is bound, so every other field of the passed object has no effect on which row is
    // deleted.
    this.__deletionAdapterOfKH_Ship_POItems = new EntityDeletionOrUpdateAdapter<KH_Ship_POItems>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `KH_Ship_POItems` WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KH_Ship_POItems value) {
        stmt.bindLong(1, value.Id);
      }
    };
    // OR ABORT stops the statement with an exception on a constraint violation, and the
    // transaction around it then rolls back.
    this.__updateAdapterOfKH_Ship_POItems = new EntityDeletionOrUpdateAdapter<KH_Ship_POItems>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `KH_Ship_POItems` SET `Id` = ?,`PONo` = ?,`Arrival` = ?,`item_no` = ?,`packing` = ?,`qty` = ? WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KH_Ship_POItems value) {
        stmt.bindLong(1, value.Id);
        stmt.bindLong(2, value.PONo);
        final Long _tmp;
        _tmp = __converters.dateToTimestamp(value.Arrival);
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        if (value.item_no == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.item_no);
        }
        if (value.packing == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.packing);
        }
        stmt.bindDouble(6, value.qty);
        // The seventh argument repeats Id for the WHERE clause. For Id 5 the statement sets Id = 5
        // where Id = 5, so the key itself never changes.
        stmt.bindLong(7, value.Id);
      }
    };
  }

  @Override
  public long insert(final KH_Ship_POItems khObj) {
    // Throws when a suspending Room transaction is active, before the blocking transaction begins.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id SQLite assigns to the written row. A replaced row still yields a single
      // new row id.
      long _result = __insertionAdapterOfKH_Ship_POItems.insertAndReturnId(khObj);
      // Marks the work as committed. If the adapter throws first, this line is skipped and
      // endTransaction rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Always closes the transaction, so the database is never left holding it open.
      __db.endTransaction();
    }
  }

  @Override
  public int Delete(final KH_Ship_POItems khObj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns 1 when a row with this Id existed and 0 when it did not.
      int _total = __deletionAdapterOfKH_Ship_POItems.handle(khObj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int Update(final KH_Ship_POItems khObj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns 0 when no row has this Id, and no row is created in that case.
      int _total = __updateAdapterOfKH_Ship_POItems.handle(khObj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<KH_Ship_POItemsEx> getOnShipAll() {
    // Rows with a NULL item_no, or with no KH_Products match, are left out by the inner join.
    // Results run from the latest Arrival down, NULL dates last under SQLite's descending order,
    // with ties sorted by item number.
    final String _sql = "Select r1.*, r2.name from KH_Ship_POItems r1 inner join KH_Products r2 on r1.item_no = r2.item_no order by Arrival desc, item_no asc";
    // Pooled query object with zero bind slots. The finally block returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is not copied into memory first, and no cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once, and an absent column throws immediately.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfPONo = CursorUtil.getColumnIndexOrThrow(_cursor, "PONo");
      final int _cursorIndexOfArrival = CursorUtil.getColumnIndexOrThrow(_cursor, "Arrival");
      final int _cursorIndexOfItemNo = CursorUtil.getColumnIndexOrThrow(_cursor, "item_no");
      final int _cursorIndexOfPacking = CursorUtil.getColumnIndexOrThrow(_cursor, "packing");
      final int _cursorIndexOfQty = CursorUtil.getColumnIndexOrThrow(_cursor, "qty");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      // Capacity comes from the row count. No rows gives an empty list rather than null.
      final List<KH_Ship_POItemsEx> _result = new ArrayList<KH_Ship_POItemsEx>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final KH_Ship_POItemsEx _item;
        _item = new KH_Ship_POItemsEx();
        // A NULL in Id, PONo or qty would read as 0, because those fields are primitive.
        _item.Id = _cursor.getInt(_cursorIndexOfId);
        _item.PONo = _cursor.getInt(_cursorIndexOfPONo);
        final Long _tmp;
        // NULL is tested before getLong, which would otherwise hand 0 to the converter instead of
        // null.
        if (_cursor.isNull(_cursorIndexOfArrival)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfArrival);
        }
        _item.Arrival = __converters.fromTimestamp(_tmp);
        if (_cursor.isNull(_cursorIndexOfItemNo)) {
          _item.item_no = null;
        } else {
          _item.item_no = _cursor.getString(_cursorIndexOfItemNo);
        }
        if (_cursor.isNull(_cursorIndexOfPacking)) {
          _item.packing = null;
        } else {
          _item.packing = _cursor.getString(_cursorIndexOfPacking);
        }
        _item.qty = _cursor.getDouble(_cursorIndexOfQty);
        // name is the KH_Products value supplied by the join.
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and then releasing the query happens even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<KH_Ship_POItemsEx> getOnShipItem(final String itemNo) {
    // Same join and ordering as getOnShipAll, limited to rows whose item_no equals itemNo.
    final String _sql = "Select r1.*, r2.name from KH_Ship_POItems r1 inner join KH_Products r2 on r1.item_no = r2.item_no where r1.item_no=? order by Arrival desc, item_no asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Binding NULL makes item_no = NULL, which never matches, so a null itemNo returns an empty
    // list.
    if (itemNo == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, itemNo);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // This mapping repeats the loop in getOnShipAll, so any column change must be mirrored
      // there.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfPONo = CursorUtil.getColumnIndexOrThrow(_cursor, "PONo");
      final int _cursorIndexOfArrival = CursorUtil.getColumnIndexOrThrow(_cursor, "Arrival");
      final int _cursorIndexOfItemNo = CursorUtil.getColumnIndexOrThrow(_cursor, "item_no");
      final int _cursorIndexOfPacking = CursorUtil.getColumnIndexOrThrow(_cursor, "packing");
      final int _cursorIndexOfQty = CursorUtil.getColumnIndexOrThrow(_cursor, "qty");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final List<KH_Ship_POItemsEx> _result = new ArrayList<KH_Ship_POItemsEx>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final KH_Ship_POItemsEx _item;
        _item = new KH_Ship_POItemsEx();
        _item.Id = _cursor.getInt(_cursorIndexOfId);
        _item.PONo = _cursor.getInt(_cursorIndexOfPONo);
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfArrival)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfArrival);
        }
        _item.Arrival = __converters.fromTimestamp(_tmp);
        if (_cursor.isNull(_cursorIndexOfItemNo)) {
          _item.item_no = null;
        } else {
          _item.item_no = _cursor.getString(_cursorIndexOfItemNo);
        }
        if (_cursor.isNull(_cursorIndexOfPacking)) {
          _item.packing = null;
        } else {
          _item.packing = _cursor.getString(_cursorIndexOfPacking);
        }
        _item.qty = _cursor.getDouble(_cursorIndexOfQty);
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty, unmodifiable list, because the Converters this DAO needs is created directly
  // as a field.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
