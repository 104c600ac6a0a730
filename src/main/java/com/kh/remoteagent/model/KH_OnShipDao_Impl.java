/*
 * Implements the on-ship DAO with three statement adapters built once in the constructor and a
 * shared Converters instance for the delivery date. Writes bind every column of a KH_OnShip: null
 * strings, a null qty and a null converted date become SQL NULL, and isOpen becomes 1 or 0. Each
 * write runs inside a per-call transaction that commits only after the statement returns.
 * getItemOnShip binds the item number and maps each cursor row back through the same conversions
 * in reverse. It always closes the cursor and releases the pooled query.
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
public final class KH_OnShipDao_Impl implements KH_OnShipDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<KH_OnShip> __insertionAdapterOfKH_OnShip;

    private final EntityDeletionOrUpdateAdapter<KH_OnShip> __deletionAdapterOfKH_OnShip;

    private final EntityDeletionOrUpdateAdapter<KH_OnShip> __updateAdapterOfKH_OnShip;

    // One instance serves both directions, dateToTimestamp when binding delivery and fromTimestamp
    // when reading it, so the stored form of delivery is whatever that pair agrees on.
    private final Converters __converters = new Converters();

    public KH_OnShipDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfKH_OnShip = new EntityInsertionAdapter<KH_OnShip>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE: inserting a BLNo, ContainerNo and item_no that already exist
                // replaces the whole row, including delivery, qty and isOpen.
                return "INSERT OR REPLACE INTO `KH_OnShip` (`BLNo`,`ContainerNo`,`item_no`,`delivery`,`qty`,`isOpen`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, KH_OnShip value) {
                if (value.BLNo == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.BLNo);
                }
                if (value.ContainerNo == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.ContainerNo);
                }
                if (value.item_no == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.item_no);
                }
                final Long _tmp;
                // delivery is bound as the converter's Long; a null result stores NULL in column
                // 4.
                _tmp = __converters.dateToTimestamp(value.delivery);
                if (_tmp == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, _tmp);
                }
                // qty is a boxed Double, so an unknown quantity is stored as NULL rather than 0.
                if (value.qty == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindDouble(5, value.qty);
                }
                final int _tmp_1;
                // SQLite has no boolean type, so isOpen is stored as 1 for true and 0 for false.
                _tmp_1 = value.isOpen ? 1 : 0;
                stmt.bindLong(6, _tmp_1);
            }
        };
        this.__deletionAdapterOfKH_OnShip = new EntityDeletionOrUpdateAdapter<KH_OnShip>(__db) {
            @Override
            public String createQuery() {
                // All three key columns must match: a row with the same BLNo and item_no but a
                // different ContainerNo is left in place.
                return "DELETE FROM `KH_OnShip` WHERE `BLNo` = ? AND `ContainerNo` = ? AND `item_no` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, KH_OnShip value) {
                if (value.BLNo == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.BLNo);
                }
                if (value.ContainerNo == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.ContainerNo);
                }
                if (value.item_no == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.item_no);
                }
            }
        };
        this.__updateAdapterOfKH_OnShip = new EntityDeletionOrUpdateAdapter<KH_OnShip>(__db) {
            @Override
            public String createQuery() {
                // Parameters 1 to 6 set every column, and parameters 7 to 9 repeat the key for the
                // WHERE clause.
                return "UPDATE OR ABORT `KH_OnShip` SET `BLNo` = ?,`ContainerNo` = ?,`item_no` = ?,`delivery` = ?,`qty` = ?,`isOpen` = ? WHERE `BLNo` = ? AND `ContainerNo` = ? AND `item_no` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, KH_OnShip value) {
                if (value.BLNo == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.BLNo);
                }
                if (value.ContainerNo == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.ContainerNo);
                }
                if (value.item_no == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.item_no);
                }
                final Long _tmp;
                _tmp = __converters.dateToTimestamp(value.delivery);
                if (_tmp == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, _tmp);
                }
                if (value.qty == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindDouble(5, value.qty);
                }
                final int _tmp_1;
                _tmp_1 = value.isOpen ? 1 : 0;
                stmt.bindLong(6, _tmp_1);
                // Positions 7 to 9 read the same three fields as positions 1 to 3, so an update
                // never changes a row's key; it only rewrites delivery, qty and isOpen.
                if (value.BLNo == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.BLNo);
                }
                if (value.ContainerNo == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.ContainerNo);
                }
                if (value.item_no == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.item_no);
                }
            }
        };
    }

    @Override
    public long insert(final KH_OnShip model) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Returns the table's SQLite rowid, which is separate from the text key and is not
            // held in any entity field.
            final long _result = __insertionAdapterOfKH_OnShip.insertAndReturnId(model);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int Delete(final KH_OnShip model) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Returns rows deleted: 0 when no row has this key, and the transaction still commits.
            final int _total = __deletionAdapterOfKH_OnShip.handle(model);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int Update(final KH_OnShip model) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Returns rows changed: 1 when the key is stored, otherwise 0, and no row is inserted.
            final int _total = __updateAdapterOfKH_OnShip.handle(model);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<KH_OnShip> getItemOnShip(final String itemno) {
        // In ascending order SQLite sorts NULL first, so lines with no delivery date come before
        // dated ones.
        final String _sql = "Select * from KH_OnShip where item_no = ? order by delivery";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null itemno binds NULL, and item_no = NULL is never true in SQL, so the result is an
        // empty list.
        if (itemno == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, itemno);
        }
        __db.assertNotSuspendingTransaction();
        // Passing false skips copying the cursor into memory; it stays live until it is closed in
        // finally.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfBLNo = CursorUtil.getColumnIndexOrThrow(_cursor, "BLNo");
            final int _cursorIndexOfContainerNo = CursorUtil.getColumnIndexOrThrow(_cursor, "ContainerNo");
            final int _cursorIndexOfItemNo = CursorUtil.getColumnIndexOrThrow(_cursor, "item_no");
            final int _cursorIndexOfDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery");
            final int _cursorIndexOfQty = CursorUtil.getColumnIndexOrThrow(_cursor, "qty");
            final int _cursorIndexOfIsOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "isOpen");
            // Presized to the row count; no matching lines gives an empty list, never null.
            final List<KH_OnShip> _result = new ArrayList<KH_OnShip>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final KH_OnShip _item;
                _item = new KH_OnShip();
                if (_cursor.isNull(_cursorIndexOfBLNo)) {
                    _item.BLNo = null;
                } else {
                    _item.BLNo = _cursor.getString(_cursorIndexOfBLNo);
                }
                if (_cursor.isNull(_cursorIndexOfContainerNo)) {
                    _item.ContainerNo = null;
                } else {
                    _item.ContainerNo = _cursor.getString(_cursorIndexOfContainerNo);
                }
                if (_cursor.isNull(_cursorIndexOfItemNo)) {
                    _item.item_no = null;
                } else {
                    _item.item_no = _cursor.getString(_cursorIndexOfItemNo);
                }
                // Read as a nullable Long first so that a NULL column reaches fromTimestamp as
                // null rather than as 0.
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfDelivery)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfDelivery);
                }
                _item.delivery = __converters.fromTimestamp(_tmp);
                if (_cursor.isNull(_cursorIndexOfQty)) {
                    _item.qty = null;
                } else {
                    _item.qty = _cursor.getDouble(_cursorIndexOfQty);
                }
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsOpen);
                // Any non-zero stored value reads as true: 1 gives true and 0 gives false.
                _item.isOpen = _tmp_1 != 0;
                _result.add(_item);
            }
            return _result;
        } finally {
            // Runs even if mapping throws: the cursor is closed and the query goes back to Room's
            // pool.
            _cursor.close();
            _statement.release();
        }
    }

    // Empty because the Converters used here is built by this class in a field initializer, not
    // supplied from outside.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
