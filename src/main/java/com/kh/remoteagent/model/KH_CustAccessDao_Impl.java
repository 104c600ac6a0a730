/*
 * Implements KH_CustAccessDao over a RoomDatabase. Three entity adapters handle insert, delete and
 * update of KH_CustAccess rows, and two shared statements hold the fixed SQL for the canAccess
 * updates on KH_Customer. Every method runs its statement in its own transaction, commits only
 * after the statement returns, and ends the transaction in finally so a throw rolls back. The id
 * key is nullable, so each binder branches on null for it as well as for the strings.
 */
package com.kh.remoteagent.model;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class KH_CustAccessDao_Impl implements KH_CustAccessDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<KH_CustAccess> __insertionAdapterOfKH_CustAccess;

  private final EntityDeletionOrUpdateAdapter<KH_CustAccess> __deletionAdapterOfKH_CustAccess;

  private final EntityDeletionOrUpdateAdapter<KH_CustAccess> __updateAdapterOfKH_CustAccess;

  // Holds the parameterless UPDATE that grants canAccess; it is acquired and released around each
  // call.
  private final SharedSQLiteStatement __preparedStmtOfUpdateAccessRight;

  private final SharedSQLiteStatement __preparedStmtOfRemoveAccessRight;

  // All five statements are set up once here and reused by every call on this DAO.
  public KH_CustAccessDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfKH_CustAccess = new EntityInsertionAdapter<KH_CustAccess>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 3 map to id, UserId and customerID in that order; OR REPLACE
        // overwrites a row already holding the same id.
        return "INSERT OR REPLACE INTO `KH_CustAccess` (`id`,`UserId`,`customerID`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KH_CustAccess value) {
        // A null id is bound as SQL NULL instead of being unboxed, which would throw
        // NullPointerException.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
        if (value.UserId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.UserId);
        }
        if (value.customerID == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.customerID);
        }
      }
    };
    this.__deletionAdapterOfKH_CustAccess = new EntityDeletionOrUpdateAdapter<KH_CustAccess>(__db) {
      @Override
      public String createQuery() {
        // Matches by id alone; with a null id the comparison id = NULL is never true in SQL, so
        // nothing is deleted and Delete returns 0.
        return "DELETE FROM `KH_CustAccess` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KH_CustAccess value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
      }
    };
    this.__updateAdapterOfKH_CustAccess = new EntityDeletionOrUpdateAdapter<KH_CustAccess>(__db) {
      @Override
      public String createQuery() {
        // The fourth placeholder is the WHERE key, bound from the same id as the first, so the key
        // never changes.
        return "UPDATE OR ABORT `KH_CustAccess` SET `id` = ?,`UserId` = ?,`customerID` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KH_CustAccess value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
        if (value.UserId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.UserId);
        }
        if (value.customerID == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.customerID);
        }
        if (value.id == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.id);
        }
      }
    };
    this.__preparedStmtOfUpdateAccessRight = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Update KH_Customer set canAccess=1 Where customerID in (select r1.customerID from KH_CustAccess r1 inner join kh_customer r2 on r1.customerID=r2.customerID and r2.canAccess=0) ";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveAccessRight = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Update KH_Customer set canAccess=0 where customerID in (select r1.customerID from kh_customer r1 left outer join KH_CustAccess r2 on r1.customerID=r2.customerID where r1.canAccess=1 and r2.id is null)";
        return _query;
      }
    };
  }

  @Override
  public long insert(final KH_CustAccess khObj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id SQLite reports for the written row.
      long _result = __insertionAdapterOfKH_CustAccess.insertAndReturnId(khObj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int Delete(final KH_CustAccess khObj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // Row count from the DELETE: 0 when no row matched the id.
      _total +=__deletionAdapterOfKH_CustAccess.handle(khObj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int Update(final KH_CustAccess khObj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // Row count from the UPDATE: 0 when no row matched, and nothing is inserted.
      _total +=__updateAdapterOfKH_CustAccess.handle(khObj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void UpdateAccessRight() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released in finally after it
    // ends, so it goes back even if execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAccessRight.acquire();
    __db.beginTransaction();
    try {
      // The affected-row count is discarded, so callers cannot tell how many customers changed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateAccessRight.release(_stmt);
    }
  }

  @Override
  public void RemoveAccessRight() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAccessRight.acquire();
    __db.beginTransaction();
    try {
      // Same pattern as UpdateAccessRight, using the statement that clears canAccess.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveAccessRight.release(_stmt);
    }
  }

  // Empty because every field is an Integer or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
