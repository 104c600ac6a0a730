/*
 * Implements the category DAO on a RoomDatabase with three statement adapters built once in the
 * constructor, one each for insert-or-replace, delete and update, and each binds a category's
 * fields to positional parameters. Each write method wraps its adapter call in its own transaction
 * and marks it successful only after the statement returns, so an exception rolls it back in
 * endTransaction. The read method maps each cursor row to a new category and always closes the
 * cursor and releases the pooled query.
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
public final class KH_ItemCategoryDao_Impl implements KH_ItemCategoryDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<KH_ItemCategory> __insertionAdapterOfKH_ItemCategory;

    private final EntityDeletionOrUpdateAdapter<KH_ItemCategory> __deletionAdapterOfKH_ItemCategory;

    private final EntityDeletionOrUpdateAdapter<KH_ItemCategory> __updateAdapterOfKH_ItemCategory;

    public KH_ItemCategoryDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfKH_ItemCategory = new EntityInsertionAdapter<KH_ItemCategory>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE means that inserting categoryID 5 while a row 5 exists removes the
                // old row and writes this one, instead of failing.
                return "INSERT OR REPLACE INTO `KH_ItemCategory` (`categoryID`,`name`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, KH_ItemCategory value) {
                stmt.bindLong(1, value.categoryID);
                if (value.name == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.name);
                }
            }
        };
        this.__deletionAdapterOfKH_ItemCategory = new EntityDeletionOrUpdateAdapter<KH_ItemCategory>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `KH_ItemCategory` WHERE `categoryID` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, KH_ItemCategory value) {
                stmt.bindLong(1, value.categoryID);
            }
        };
        this.__updateAdapterOfKH_ItemCategory = new EntityDeletionOrUpdateAdapter<KH_ItemCategory>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint violation throw and undoes only this statement.
                return "UPDATE OR ABORT `KH_ItemCategory` SET `categoryID` = ?,`name` = ? WHERE `categoryID` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, KH_ItemCategory value) {
                stmt.bindLong(1, value.categoryID);
                if (value.name == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.name);
                }
                // Parameter 3 is the WHERE key and comes from the same field as parameter 1, so an
                // update can change name but can never move a row to another ID.
                stmt.bindLong(3, value.categoryID);
            }
        };
    }

    @Override
    public long insert(final KH_ItemCategory model) {
        // Room checks that this blocking call is not being made from inside a suspending
        // transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Returns the SQLite rowid. An int primary key maps to INTEGER PRIMARY KEY, which
            // aliases the rowid, so inserting category 5 returns 5.
            final long _result = __insertionAdapterOfKH_ItemCategory.insertAndReturnId(model);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int Delete(final KH_ItemCategory model) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Returns rows deleted: 1 when the ID is stored and 0 when it is not; in both cases
            // the transaction still commits.
            final int _total = __deletionAdapterOfKH_ItemCategory.handle(model);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int Update(final KH_ItemCategory model) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Returns rows changed; updating an ID that is not stored returns 0 and inserts
            // nothing.
            final int _total = __updateAdapterOfKH_ItemCategory.handle(model);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<KH_ItemCategory> getAllCategory() {
        final String _sql = "Select * from KH_ItemCategory order by categoryID";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // Passing false skips copying the cursor into memory, so it stays live and must be closed
        // in finally.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfCategoryID = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryID");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            // Presized to the row count; an empty table gives an empty list, never null.
            final List<KH_ItemCategory> _result = new ArrayList<KH_ItemCategory>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final KH_ItemCategory _item;
                _item = new KH_ItemCategory();
                _item.categoryID = _cursor.getInt(_cursorIndexOfCategoryID);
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
            // Returns the query object to Room's shared pool; it must not be touched after this.
            _statement.release();
        }
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
