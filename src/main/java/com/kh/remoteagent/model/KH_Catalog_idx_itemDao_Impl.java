/*
 * Reads and writes catalog index entries in the KH_Catalog_idx_item table through a Room database,
 * implementing KH_Catalog_idx_itemDao. Writes go through three statement adapters that the
 * constructor builds once: insert-or-replace, delete by cat_idx_itm_id, and update by the same
 * key. Each write method runs its adapter inside its own transaction, so a statement that throws
 * is rolled back. Reads acquire a pooled RoomSQLiteQuery, bind arguments by 1-based position and
 * copy each cursor row field by field into KH_Catalog_idx_item or the wider KH_Catalog_idx_itemEx.
 * The detailed reads also join product price, category name, stock figures and, when a customer id
 * is given, that customer's most recent invoice line for the item; the shared Converters instance
 * turns the raw invoice timestamp into the field's type.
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
public final class KH_Catalog_idx_itemDao_Impl implements KH_Catalog_idx_itemDao {
  // Database that every adapter and query in this class runs against. The three adapters are bound
  // to it in the constructor, and the write methods open and close their transactions on it around
  // the adapter call.
  private final RoomDatabase __db;

  // Created once and reused for every insert call. It holds the INSERT OR REPLACE text and the
  // code that copies an entity's 19 fields into the statement, so insert only passes the object.
  private final EntityInsertionAdapter<KH_Catalog_idx_item> __insertionAdapterOfKH_Catalog_idx_item;

  // Used only by Delete. Its statement matches on the key alone, so it reads nothing from the
  // entity except cat_idx_itm_id.
  private final EntityDeletionOrUpdateAdapter<KH_Catalog_idx_item> __deletionAdapterOfKH_Catalog_idx_item;

  // Used only by Update. It binds the same 19 values as the insertion adapter plus the key a
  // second time for the WHERE clause, which gives 20 placeholders.
  private final EntityDeletionOrUpdateAdapter<KH_Catalog_idx_item> __updateAdapterOfKH_Catalog_idx_item;

  // One converter instance shared by all reads. In this class it only converts the joined
  // InvoiceDate column. Because it is constructed here directly, getRequiredConverters has nothing
  // to report.
  private final Converters __converters = new Converters();

  // Only wires the three write adapters to the given database; no SQL runs here. Each adapter
  // keeps its SQL text and binding code until a write method first uses it.
  public KH_Catalog_idx_itemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfKH_Catalog_idx_item = new EntityInsertionAdapter<KH_Catalog_idx_item>(__db) {
      @Override
      public String createQuery() {
        // On a primary-key or unique conflict, SQLite deletes the existing row and inserts this
        // one, so insert also serves as an upsert. Inserting an object whose cat_idx_itm_id
        // already exists replaces all 19 columns of that row, and a field left null on the object
        // overwrites the stored value with NULL.
        return "INSERT OR REPLACE INTO `KH_Catalog_idx_item` (`cat_idx_itm_id`,`cat_idx_id`,`item_no`,`name`,`name_eng`,`name_sh`,`packing`,`barcode`,`item_sort`,`img_id`,`img_small`,`price`,`msg1`,`barcode_type`,`img_barcode`,`canbelowprice`,`isnew`,`active`,`outstock`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Placeholder positions follow the column list in createQuery, from 1 for cat_idx_itm_id to
      // 19 for outstock. The column list and this binding order must change together, or values
      // land in the wrong columns.
      @Override
      public void bind(SupportSQLiteStatement stmt, KH_Catalog_idx_item value) {
        // The two ids are bound with no null branch, so they always reach the table as integers.
        // Position 1 is the key that OR REPLACE compares against existing rows.
        stmt.bindLong(1, value.cat_idx_itm_id);
        stmt.bindLong(2, value.cat_idx_id);
        // Text fields bind NULL when unset rather than an empty string, so a read later returns
        // null for them, not "".
        if (value.item_no == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.item_no);
        }
        if (value.name == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.name);
        }
        if (value.name_eng == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.name_eng);
        }
        if (value.name_sh == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.name_sh);
        }
        if (value.packing == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.packing);
        }
        if (value.barcode == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.barcode);
        }
        // item_sort is also bound with no null branch; the list reads order their results by this
        // value.
        stmt.bindLong(9, value.item_sort);
        // img_id is optional: null stores NULL, and the reads give back null instead of 0.
        if (value.img_id == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.img_id);
        }
        // The image bytes are bound as a blob exactly as held in the object; a null array stores
        // NULL.
        if (value.img_small == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindBlob(11, value.img_small);
        }
        // price is optional and stored as a floating-point value; null stores NULL.
        if (value.price == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindDouble(12, value.price);
        }
        if (value.msg1 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.msg1);
        }
        if (value.barcode_type == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.barcode_type);
        }
        if (value.img_barcode == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindBlob(15, value.img_barcode);
        }
        // SQLite has no boolean type, so canbelowprice and isnew are stored as 1 for true and 0
        // for false. Neither has a null branch, so one of those two numbers is always written.
        final int _tmp;
        _tmp = value.canbelowprice ? 1 : 0;
        stmt.bindLong(16, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isnew ? 1 : 0;
        stmt.bindLong(17, _tmp_1);
        // active and outstock have three states: true stores 1, false stores 0 and null stores
        // NULL. The reads map NULL back to null, not to false. The list queries filter on active =
        // 1, so an entry stored with NULL or 0 drops out of them.
        final Integer _tmp_2;
        if (value.active == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.active ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, _tmp_2);
        }
        final Integer _tmp_3;
        if (value.outstock == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.outstock ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, _tmp_3);
        }
      }
    };
    this.__deletionAdapterOfKH_Catalog_idx_item = new EntityDeletionOrUpdateAdapter<KH_Catalog_idx_item>(__db) {
      @Override
      public String createQuery() {
        // Matches on the key only, so the other fields of the object passed in have no effect. An
        // object whose cat_idx_itm_id has no row deletes nothing, and Delete then returns 0.
        return "DELETE FROM `KH_Catalog_idx_item` WHERE `cat_idx_itm_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KH_Catalog_idx_item value) {
        // The single placeholder takes the key, the same value insert binds at position 1.
        stmt.bindLong(1, value.cat_idx_itm_id);
      }
    };
    this.__updateAdapterOfKH_Catalog_idx_item = new EntityDeletionOrUpdateAdapter<KH_Catalog_idx_item>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, a constraint violation undoes only this statement and throws. That skips
        // setTransactionSuccessful in Update, so the whole transaction rolls back. The key is both
        // set and matched with the same value, so an update never moves a row to a different id.
        return "UPDATE OR ABORT `KH_Catalog_idx_item` SET `cat_idx_itm_id` = ?,`cat_idx_id` = ?,`item_no` = ?,`name` = ?,`name_eng` = ?,`name_sh` = ?,`packing` = ?,`barcode` = ?,`item_sort` = ?,`img_id` = ?,`img_small` = ?,`price` = ?,`msg1` = ?,`barcode_type` = ?,`img_barcode` = ?,`canbelowprice` = ?,`isnew` = ?,`active` = ?,`outstock` = ? WHERE `cat_idx_itm_id` = ?";
      }

      // Positions 1 to 19 mirror the insertion binding exactly, so a change to one binding block
      // must be repeated in the other.
      @Override
      public void bind(SupportSQLiteStatement stmt, KH_Catalog_idx_item value) {
        stmt.bindLong(1, value.cat_idx_itm_id);
        stmt.bindLong(2, value.cat_idx_id);
        if (value.item_no == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.item_no);
        }
        if (value.name == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.name);
        }
        if (value.name_eng == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.name_eng);
        }
        if (value.name_sh == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.name_sh);
        }
        if (value.packing == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.packing);
        }
        if (value.barcode == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.barcode);
        }
        stmt.bindLong(9, value.item_sort);
        if (value.img_id == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.img_id);
        }
        if (value.img_small == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindBlob(11, value.img_small);
        }
        if (value.price == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindDouble(12, value.price);
        }
        if (value.msg1 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.msg1);
        }
        if (value.barcode_type == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.barcode_type);
        }
        if (value.img_barcode == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindBlob(15, value.img_barcode);
        }
        final int _tmp;
        _tmp = value.canbelowprice ? 1 : 0;
        stmt.bindLong(16, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isnew ? 1 : 0;
        stmt.bindLong(17, _tmp_1);
        final Integer _tmp_2;
        if (value.active == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.active ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, _tmp_2);
        }
        final Integer _tmp_3;
        if (value.outstock == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.outstock ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, _tmp_3);
        }
        // Position 20 is the WHERE key and repeats the value at position 1. For example, an object
        // with id 42 rewrites the row with id 42; if there is none, nothing changes and Update
        // returns 0.
        stmt.bindLong(20, value.cat_idx_itm_id);
      }
    };
  }

  // Returns the row id that SQLite reports for the written row. With OR REPLACE, a conflicting row
  // is deleted and the new one inserted, so the id comes from that new insertion.
  @Override
  public long insert(final KH_Catalog_idx_item khObj) {
    // Room's guard against running this blocking call inside a suspending transaction; it throws
    // in that case before any work is done.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    // If insertAndReturnId throws, setTransactionSuccessful is skipped and endTransaction in the
    // finally block rolls the insert back. Only the order "mark successful, then end" commits.
    try {
      final long _result = __insertionAdapterOfKH_Catalog_idx_item.insertAndReturnId(khObj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns how many rows with the object's cat_idx_itm_id were removed; 0 means none existed. A
  // missing row is reported only through this count, never as an exception.
  @Override
  public int Delete(final KH_Catalog_idx_item khObj) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // _total starts at 0 and receives a single handle call, so the method returns exactly that
      // call's affected-row count.
      _total +=__deletionAdapterOfKH_Catalog_idx_item.handle(khObj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Overwrites every column of the row or rows carrying the object's id and returns the affected
  // count. Unlike insert, it never creates a row, so a 0 result means the object was not stored.
  @Override
  public int Update(final KH_Catalog_idx_item khObj) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // A constraint failure inside handle throws past setTransactionSuccessful, and
      // endTransaction then rolls the update back.
      _total +=__updateAdapterOfKH_Catalog_idx_item.handle(khObj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Lists the active entries of one catalog index, ordered by item_sort, with product price,
  // category name, stock and the given customer's latest invoice line for each item. An empty list
  // means the index has no active entry whose item_no has a product row.
  @Override
  public List<KH_Catalog_idx_itemEx> getByCategoryID_DTLS(final int catIdxID, final String custid) {
    // For each item, r02 is the one invoice line chosen by the subquery. When the customer has no
    // line for the item, the subquery yields NULL, the equality fails and every r02 column comes
    // back NULL. The INNER JOIN on KH_Products drops catalog rows whose item_no has no product.
    // Each matching stock row gives its own output row. Aliases such as histpacking keep invoice
    // and product columns apart from r01's columns with the same names.
    final String _sql = "SELECT r01.*, r02.InvoiceDate, r02.shipQty histshipQty,r02.unitPrice histunitPrice, r02.packing histpacking, r02.entry_id histentry_id, r04.price unitprice, r05.name catename, r6.onhand, r6.allocated,r6.onship, r6.arrival FROM KH_Catalog_idx_item r01 LEFT OUTER JOIN KH_InvoiceHist r02 on r02.entry_id =(SELECT entry_id FROM KH_InvoiceHist r03 WHERE r03.customerID= ? and r03.item_no = r01.item_no ORDER BY InvoiceDate DESC, unitPrice Desc LIMIT 1) INNER JOIN KH_Products r04 on r01.item_no = r04.item_no LEFT OUTER JOIN KH_ItemCategory r05 on r04.categoryID = r05.categoryID LEFT OUTER JOIN KH_Stock r6 on r6.item_no = r01.item_no WHERE r01.cat_idx_id = ? and r01.active = 1 ORDER BY r01.item_sort";
    // Pooled query with two argument slots. It must be released in the finally block so the pool
    // gets it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Argument order follows the placeholders in the SQL: custid for the subquery first, catIdxID
    // for the WHERE clause second. A null custid binds NULL, and customerID = NULL is never true,
    // so no invoice history is joined for any row.
    int _argIndex = 1;
    if (custid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, custid);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, catIdxID);
    __db.assertNotSuspendingTransaction();
    // Runs the query on the calling thread with no cancellation signal; the cursor it returns is
    // closed in the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. A name missing from the
      // result, for example after a column or alias in the SQL is renamed, throws here instead of
      // reading the wrong column.
      final int _cursorIndexOfCatIdxItmId = CursorUtil.getColumnIndexOrThrow(_cursor, "cat_idx_itm_id");
      final int _cursorIndexOfCatIdxId = CursorUtil.getColumnIndexOrThrow(_cursor, "cat_idx_id");
      final int _cursorIndexOfItemNo = CursorUtil.getColumnIndexOrThrow(_cursor, "item_no");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNameEng = CursorUtil.getColumnIndexOrThrow(_cursor, "name_eng");
      final int _cursorIndexOfNameSh = CursorUtil.getColumnIndexOrThrow(_cursor, "name_sh");
      final int _cursorIndexOfPacking = CursorUtil.getColumnIndexOrThrow(_cursor, "packing");
      final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode");
      final int _cursorIndexOfItemSort = CursorUtil.getColumnIndexOrThrow(_cursor, "item_sort");
      final int _cursorIndexOfImgId = CursorUtil.getColumnIndexOrThrow(_cursor, "img_id");
      final int _cursorIndexOfImgSmall = CursorUtil.getColumnIndexOrThrow(_cursor, "img_small");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfMsg1 = CursorUtil.getColumnIndexOrThrow(_cursor, "msg1");
      final int _cursorIndexOfBarcodeType = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode_type");
      final int _cursorIndexOfImgBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "img_barcode");
      final int _cursorIndexOfCanbelowprice = CursorUtil.getColumnIndexOrThrow(_cursor, "canbelowprice");
      final int _cursorIndexOfIsnew = CursorUtil.getColumnIndexOrThrow(_cursor, "isnew");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      final int _cursorIndexOfOutstock = CursorUtil.getColumnIndexOrThrow(_cursor, "outstock");
      // From InvoiceDate onward, the columns come from the joins and aliases rather than from
      // KH_Catalog_idx_item, so each name here must match a name produced by the SQL string.
      final int _cursorIndexOfInvoiceDate = CursorUtil.getColumnIndexOrThrow(_cursor, "InvoiceDate");
      // Suppose a customer's lines for item X are priced 5.0 on an earlier date and 6.0 and 7.5 on
      // the latest date. Then histunitPrice is 7.5, and histshipQty, histpacking and histentry_id
      // come from that same 7.5 line.
      final int _cursorIndexOfHistshipQty = CursorUtil.getColumnIndexOrThrow(_cursor, "histshipQty");
      final int _cursorIndexOfHistunitPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "histunitPrice");
      final int _cursorIndexOfHistpacking = CursorUtil.getColumnIndexOrThrow(_cursor, "histpacking");
      final int _cursorIndexOfHistentryId = CursorUtil.getColumnIndexOrThrow(_cursor, "histentry_id");
      final int _cursorIndexOfUnitprice = CursorUtil.getColumnIndexOrThrow(_cursor, "unitprice");
      final int _cursorIndexOfCatename = CursorUtil.getColumnIndexOrThrow(_cursor, "catename");
      final int _cursorIndexOfOnhand = CursorUtil.getColumnIndexOrThrow(_cursor, "onhand");
      final int _cursorIndexOfAllocated = CursorUtil.getColumnIndexOrThrow(_cursor, "allocated");
      final int _cursorIndexOfOnship = CursorUtil.getColumnIndexOrThrow(_cursor, "onship");
      final int _cursorIndexOfArrival = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival");
      // getCount only sizes the list up front; the loop below still adds one element per row.
      final List<KH_Catalog_idx_itemEx> _result = new ArrayList<KH_Catalog_idx_itemEx>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final KH_Catalog_idx_itemEx _item;
        _item = new KH_Catalog_idx_itemEx();
        // The ids and item_sort are read with no null check, so the object always receives a
        // number for them.
        _item.cat_idx_itm_id = _cursor.getInt(_cursorIndexOfCatIdxItmId);
        _item.cat_idx_id = _cursor.getInt(_cursorIndexOfCatIdxId);
        if (_cursor.isNull(_cursorIndexOfItemNo)) {
          _item.item_no = null;
        } else {
          _item.item_no = _cursor.getString(_cursorIndexOfItemNo);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfNameEng)) {
          _item.name_eng = null;
        } else {
          _item.name_eng = _cursor.getString(_cursorIndexOfNameEng);
        }
        if (_cursor.isNull(_cursorIndexOfNameSh)) {
          _item.name_sh = null;
        } else {
          _item.name_sh = _cursor.getString(_cursorIndexOfNameSh);
        }
        if (_cursor.isNull(_cursorIndexOfPacking)) {
          _item.packing = null;
        } else {
          _item.packing = _cursor.getString(_cursorIndexOfPacking);
        }
        if (_cursor.isNull(_cursorIndexOfBarcode)) {
          _item.barcode = null;
        } else {
          _item.barcode = _cursor.getString(_cursorIndexOfBarcode);
        }
        _item.item_sort = _cursor.getInt(_cursorIndexOfItemSort);
        if (_cursor.isNull(_cursorIndexOfImgId)) {
          _item.img_id = null;
        } else {
          _item.img_id = _cursor.getInt(_cursorIndexOfImgId);
        }
        if (_cursor.isNull(_cursorIndexOfImgSmall)) {
          _item.img_small = null;
        } else {
          _item.img_small = _cursor.getBlob(_cursorIndexOfImgSmall);
        }
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _item.price = null;
        } else {
          _item.price = _cursor.getDouble(_cursorIndexOfPrice);
        }
        if (_cursor.isNull(_cursorIndexOfMsg1)) {
          _item.msg1 = null;
        } else {
          _item.msg1 = _cursor.getString(_cursorIndexOfMsg1);
        }
        if (_cursor.isNull(_cursorIndexOfBarcodeType)) {
          _item.barcode_type = null;
        } else {
          _item.barcode_type = _cursor.getInt(_cursorIndexOfBarcodeType);
        }
        if (_cursor.isNull(_cursorIndexOfImgBarcode)) {
          _item.img_barcode = null;
        } else {
          _item.img_barcode = _cursor.getBlob(_cursorIndexOfImgBarcode);
        }
        // canbelowprice and isnew count any nonzero value as true, so both a stored 1 and a stored
        // 2 read as true.
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCanbelowprice);
        _item.canbelowprice = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsnew);
        _item.isnew = _tmp_1 != 0;
        // Because the SQL keeps only rows with active = 1, this value always arrives as 1 here and
        // becomes true. The null branch matters only for reads that do not filter on active.
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfActive)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfActive);
        }
        final Boolean _tmp_3;
        if (_tmp_2 == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _tmp_2 != 0;
        }
        _item.active = _tmp_3;
        // outstock is not filtered, so all three outcomes occur: NULL gives null, 0 gives false,
        // and any other number gives true.
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfOutstock)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfOutstock);
        }
        final Boolean _tmp_5;
        if (_tmp_4 == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _tmp_4 != 0;
        }
        _item.outstock = _tmp_5;
        // The raw column is read as a Long and handed to the converter even when it is NULL, so
        // the converter decides what an item without invoice history receives.
        final Long _tmp_6;
        if (_cursor.isNull(_cursorIndexOfInvoiceDate)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getLong(_cursorIndexOfInvoiceDate);
        }
        _item.InvoiceDate = __converters.fromTimestamp(_tmp_6);
        // These history fields are null whenever the customer has no invoice line for the item, or
        // custid was null. Callers can use a null histentry_id to tell that case apart.
        if (_cursor.isNull(_cursorIndexOfHistshipQty)) {
          _item.histshipQty = null;
        } else {
          _item.histshipQty = _cursor.getDouble(_cursorIndexOfHistshipQty);
        }
        if (_cursor.isNull(_cursorIndexOfHistunitPrice)) {
          _item.histunitPrice = null;
        } else {
          _item.histunitPrice = _cursor.getDouble(_cursorIndexOfHistunitPrice);
        }
        if (_cursor.isNull(_cursorIndexOfHistpacking)) {
          _item.histpacking = null;
        } else {
          _item.histpacking = _cursor.getString(_cursorIndexOfHistpacking);
        }
        if (_cursor.isNull(_cursorIndexOfHistentryId)) {
          _item.histentry_id = null;
        } else {
          _item.histentry_id = _cursor.getInt(_cursorIndexOfHistentryId);
        }
        // unitprice comes from KH_Products. The INNER JOIN guarantees that a product row exists,
        // but its price column can still be NULL, which gives null here.
        if (_cursor.isNull(_cursorIndexOfUnitprice)) {
          _item.unitprice = null;
        } else {
          _item.unitprice = _cursor.getDouble(_cursorIndexOfUnitprice);
        }
        if (_cursor.isNull(_cursorIndexOfCatename)) {
          _item.catename = null;
        } else {
          _item.catename = _cursor.getString(_cursorIndexOfCatename);
        }
        // All four stock figures are null when KH_Stock has no row for the item, because that join
        // is an outer join.
        if (_cursor.isNull(_cursorIndexOfOnhand)) {
          _item.onhand = null;
        } else {
          _item.onhand = _cursor.getDouble(_cursorIndexOfOnhand);
        }
        if (_cursor.isNull(_cursorIndexOfAllocated)) {
          _item.allocated = null;
        } else {
          _item.allocated = _cursor.getDouble(_cursorIndexOfAllocated);
        }
        if (_cursor.isNull(_cursorIndexOfOnship)) {
          _item.onship = null;
        } else {
          _item.onship = _cursor.getDouble(_cursorIndexOfOnship);
        }
        if (_cursor.isNull(_cursorIndexOfArrival)) {
          _item.arrival = null;
        } else {
          _item.arrival = _cursor.getDouble(_cursorIndexOfArrival);
        }
        _result.add(_item);
      }
      // Rows are already in item_sort order from the SQL, so the list needs no sorting.
      return _result;
    } finally {
      // Runs whether the mapping succeeds or throws. It closes the cursor and returns the pooled
      // query, which must not be used afterwards.
      _cursor.close();
      _statement.release();
    }
  }

  // Same selection and order as getByCategoryID_DTLS, but without the invoice history join, so it
  // needs no customer id. The history fields of the returned objects, InvoiceDate included, are
  // never assigned and keep whatever KH_Catalog_idx_itemEx starts with.
  @Override
  public List<KH_Catalog_idx_itemEx> getByCategoryID_BasicDTLS(final int catIdxID) {
    // One placeholder, for the catalog index id. The active = 1 filter and the INNER JOIN on
    // KH_Products drop entries exactly as in the detailed list.
    final String _sql = "SELECT r01.*, r04.price unitprice, r05.name catename, r6.onhand, r6.allocated, r6.onship, r6.arrival FROM KH_Catalog_idx_item r01 INNER JOIN KH_Products r04 on r01.item_no = r04.item_no LEFT OUTER JOIN KH_ItemCategory r05 on r04.categoryID = r05.categoryID LEFT OUTER JOIN KH_Stock r6 on r6.item_no = r01.item_no WHERE r01.cat_idx_id = ? and r01.active = 1 ORDER BY r01.item_sort";
    // A single argument slot, matching the one placeholder; it is released in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, catIdxID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCatIdxItmId = CursorUtil.getColumnIndexOrThrow(_cursor, "cat_idx_itm_id");
      final int _cursorIndexOfCatIdxId = CursorUtil.getColumnIndexOrThrow(_cursor, "cat_idx_id");
      final int _cursorIndexOfItemNo = CursorUtil.getColumnIndexOrThrow(_cursor, "item_no");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNameEng = CursorUtil.getColumnIndexOrThrow(_cursor, "name_eng");
      final int _cursorIndexOfNameSh = CursorUtil.getColumnIndexOrThrow(_cursor, "name_sh");
      final int _cursorIndexOfPacking = CursorUtil.getColumnIndexOrThrow(_cursor, "packing");
      final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode");
      final int _cursorIndexOfItemSort = CursorUtil.getColumnIndexOrThrow(_cursor, "item_sort");
      final int _cursorIndexOfImgId = CursorUtil.getColumnIndexOrThrow(_cursor, "img_id");
      final int _cursorIndexOfImgSmall = CursorUtil.getColumnIndexOrThrow(_cursor, "img_small");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfMsg1 = CursorUtil.getColumnIndexOrThrow(_cursor, "msg1");
      final int _cursorIndexOfBarcodeType = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode_type");
      final int _cursorIndexOfImgBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "img_barcode");
      final int _cursorIndexOfCanbelowprice = CursorUtil.getColumnIndexOrThrow(_cursor, "canbelowprice");
      final int _cursorIndexOfIsnew = CursorUtil.getColumnIndexOrThrow(_cursor, "isnew");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      final int _cursorIndexOfOutstock = CursorUtil.getColumnIndexOrThrow(_cursor, "outstock");
      // The lookups stop at the product, category and stock aliases. Adding history columns here
      // without adding them to the SQL would throw when the column is looked up.
      final int _cursorIndexOfUnitprice = CursorUtil.getColumnIndexOrThrow(_cursor, "unitprice");
      final int _cursorIndexOfCatename = CursorUtil.getColumnIndexOrThrow(_cursor, "catename");
      final int _cursorIndexOfOnhand = CursorUtil.getColumnIndexOrThrow(_cursor, "onhand");
      final int _cursorIndexOfAllocated = CursorUtil.getColumnIndexOrThrow(_cursor, "allocated");
      final int _cursorIndexOfOnship = CursorUtil.getColumnIndexOrThrow(_cursor, "onship");
      final int _cursorIndexOfArrival = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival");
      // Sized from the row count; each active, product-backed entry becomes one element, or
      // several when KH_Stock holds more than one row for its item.
      final List<KH_Catalog_idx_itemEx> _result = new ArrayList<KH_Catalog_idx_itemEx>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final KH_Catalog_idx_itemEx _item;
        _item = new KH_Catalog_idx_itemEx();
        _item.cat_idx_itm_id = _cursor.getInt(_cursorIndexOfCatIdxItmId);
        _item.cat_idx_id = _cursor.getInt(_cursorIndexOfCatIdxId);
        if (_cursor.isNull(_cursorIndexOfItemNo)) {
          _item.item_no = null;
        } else {
          _item.item_no = _cursor.getString(_cursorIndexOfItemNo);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfNameEng)) {
          _item.name_eng = null;
        } else {
          _item.name_eng = _cursor.getString(_cursorIndexOfNameEng);
        }
        if (_cursor.isNull(_cursorIndexOfNameSh)) {
          _item.name_sh = null;
        } else {
          _item.name_sh = _cursor.getString(_cursorIndexOfNameSh);
        }
        if (_cursor.isNull(_cursorIndexOfPacking)) {
          _item.packing = null;
        } else {
          _item.packing = _cursor.getString(_cursorIndexOfPacking);
        }
        if (_cursor.isNull(_cursorIndexOfBarcode)) {
          _item.barcode = null;
        } else {
          _item.barcode = _cursor.getString(_cursorIndexOfBarcode);
        }
        _item.item_sort = _cursor.getInt(_cursorIndexOfItemSort);
        if (_cursor.isNull(_cursorIndexOfImgId)) {
          _item.img_id = null;
        } else {
          _item.img_id = _cursor.getInt(_cursorIndexOfImgId);
        }
        if (_cursor.isNull(_cursorIndexOfImgSmall)) {
          _item.img_small = null;
        } else {
          _item.img_small = _cursor.getBlob(_cursorIndexOfImgSmall);
        }
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _item.price = null;
        } else {
          _item.price = _cursor.getDouble(_cursorIndexOfPrice);
        }
        if (_cursor.isNull(_cursorIndexOfMsg1)) {
          _item.msg1 = null;
        } else {
          _item.msg1 = _cursor.getString(_cursorIndexOfMsg1);
        }
        if (_cursor.isNull(_cursorIndexOfBarcodeType)) {
          _item.barcode_type = null;
        } else {
          _item.barcode_type = _cursor.getInt(_cursorIndexOfBarcodeType);
        }
        if (_cursor.isNull(_cursorIndexOfImgBarcode)) {
          _item.img_barcode = null;
        } else {
          _item.img_barcode = _cursor.getBlob(_cursorIndexOfImgBarcode);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCanbelowprice);
        _item.canbelowprice = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsnew);
        _item.isnew = _tmp_1 != 0;
        // As in the detailed list, the WHERE clause admits only active = 1, so this always ends as
        // true.
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfActive)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfActive);
        }
        final Boolean _tmp_3;
        if (_tmp_2 == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _tmp_2 != 0;
        }
        _item.active = _tmp_3;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfOutstock)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfOutstock);
        }
        final Boolean _tmp_5;
        if (_tmp_4 == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _tmp_4 != 0;
        }
        _item.outstock = _tmp_5;
        // The product price and category name are the only joined values besides stock; catename
        // is null when the product has no matching category row.
        if (_cursor.isNull(_cursorIndexOfUnitprice)) {
          _item.unitprice = null;
        } else {
          _item.unitprice = _cursor.getDouble(_cursorIndexOfUnitprice);
        }
        if (_cursor.isNull(_cursorIndexOfCatename)) {
          _item.catename = null;
        } else {
          _item.catename = _cursor.getString(_cursorIndexOfCatename);
        }
        if (_cursor.isNull(_cursorIndexOfOnhand)) {
          _item.onhand = null;
        } else {
          _item.onhand = _cursor.getDouble(_cursorIndexOfOnhand);
        }
        if (_cursor.isNull(_cursorIndexOfAllocated)) {
          _item.allocated = null;
        } else {
          _item.allocated = _cursor.getDouble(_cursorIndexOfAllocated);
        }
        if (_cursor.isNull(_cursorIndexOfOnship)) {
          _item.onship = null;
        } else {
          _item.onship = _cursor.getDouble(_cursorIndexOfOnship);
        }
        if (_cursor.isNull(_cursorIndexOfArrival)) {
          _item.arrival = null;
        } else {
          _item.arrival = _cursor.getDouble(_cursorIndexOfArrival);
        }
        _result.add(_item);
      }
      // The list may be empty but is never null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reads one entry by cat_idx_itm_id with the same joins as getByCategoryID_DTLS but without the
  // active filter, so an inactive entry is still returned. Returns null when no row matches,
  // including when the entry's item_no has no product row, because of the INNER JOIN.
  @Override
  public KH_Catalog_idx_itemEx getByCategoryID_DTL(final int cat_idx_itm_id, final String custid) {
    // As in the list query, of several lines on the latest date the one with the highest unit price
    // is joined.
    final String _sql = "SELECT r01.*, r02.InvoiceDate, r02.shipQty histshipQty,r02.unitPrice histunitPrice, r02.packing histpacking, r02.entry_id histentry_id, r04.price unitprice, r05.name catename, r6.onhand, r6.allocated, r6.onship, r6.arrival FROM KH_Catalog_idx_item r01 LEFT OUTER JOIN KH_InvoiceHist r02 on r02.entry_id =(SELECT entry_id FROM KH_InvoiceHist r03 WHERE r03.customerID= ? and r03.item_no = r01.item_no ORDER BY InvoiceDate DESC, unitPrice Desc LIMIT 1) INNER JOIN KH_Products r04 on r01.item_no = r04.item_no LEFT OUTER JOIN KH_ItemCategory r05 on r04.categoryID = r05.categoryID LEFT OUTER JOIN KH_Stock r6 on r6.item_no = r01.item_no WHERE r01.cat_idx_itm_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // custid fills the subquery placeholder and the entry id fills the WHERE placeholder. A null
    // custid leaves every history field null, as in the list query.
    int _argIndex = 1;
    if (custid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, custid);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, cat_idx_itm_id);
    __db.assertNotSuspendingTransaction();
    // The result can hold more than one row only through the outer joins, for example two stock
    // rows for the item; the code below reads just the first.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCatIdxItmId = CursorUtil.getColumnIndexOrThrow(_cursor, "cat_idx_itm_id");
      final int _cursorIndexOfCatIdxId = CursorUtil.getColumnIndexOrThrow(_cursor, "cat_idx_id");
      final int _cursorIndexOfItemNo = CursorUtil.getColumnIndexOrThrow(_cursor, "item_no");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNameEng = CursorUtil.getColumnIndexOrThrow(_cursor, "name_eng");
      final int _cursorIndexOfNameSh = CursorUtil.getColumnIndexOrThrow(_cursor, "name_sh");
      final int _cursorIndexOfPacking = CursorUtil.getColumnIndexOrThrow(_cursor, "packing");
      final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode");
      final int _cursorIndexOfItemSort = CursorUtil.getColumnIndexOrThrow(_cursor, "item_sort");
      final int _cursorIndexOfImgId = CursorUtil.getColumnIndexOrThrow(_cursor, "img_id");
      final int _cursorIndexOfImgSmall = CursorUtil.getColumnIndexOrThrow(_cursor, "img_small");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfMsg1 = CursorUtil.getColumnIndexOrThrow(_cursor, "msg1");
      final int _cursorIndexOfBarcodeType = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode_type");
      final int _cursorIndexOfImgBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "img_barcode");
      final int _cursorIndexOfCanbelowprice = CursorUtil.getColumnIndexOrThrow(_cursor, "canbelowprice");
      final int _cursorIndexOfIsnew = CursorUtil.getColumnIndexOrThrow(_cursor, "isnew");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      final int _cursorIndexOfOutstock = CursorUtil.getColumnIndexOrThrow(_cursor, "outstock");
      final int _cursorIndexOfInvoiceDate = CursorUtil.getColumnIndexOrThrow(_cursor, "InvoiceDate");
      final int _cursorIndexOfHistshipQty = CursorUtil.getColumnIndexOrThrow(_cursor, "histshipQty");
      final int _cursorIndexOfHistunitPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "histunitPrice");
      final int _cursorIndexOfHistpacking = CursorUtil.getColumnIndexOrThrow(_cursor, "histpacking");
      final int _cursorIndexOfHistentryId = CursorUtil.getColumnIndexOrThrow(_cursor, "histentry_id");
      final int _cursorIndexOfUnitprice = CursorUtil.getColumnIndexOrThrow(_cursor, "unitprice");
      final int _cursorIndexOfCatename = CursorUtil.getColumnIndexOrThrow(_cursor, "catename");
      final int _cursorIndexOfOnhand = CursorUtil.getColumnIndexOrThrow(_cursor, "onhand");
      final int _cursorIndexOfAllocated = CursorUtil.getColumnIndexOrThrow(_cursor, "allocated");
      final int _cursorIndexOfOnship = CursorUtil.getColumnIndexOrThrow(_cursor, "onship");
      final int _cursorIndexOfArrival = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival");
      final KH_Catalog_idx_itemEx _result;
      // moveToFirst is false on an empty result, which sends control to the null branch at the end
      // instead of building an object.
      if(_cursor.moveToFirst()) {
        _result = new KH_Catalog_idx_itemEx();
        _result.cat_idx_itm_id = _cursor.getInt(_cursorIndexOfCatIdxItmId);
        _result.cat_idx_id = _cursor.getInt(_cursorIndexOfCatIdxId);
        if (_cursor.isNull(_cursorIndexOfItemNo)) {
          _result.item_no = null;
        } else {
          _result.item_no = _cursor.getString(_cursorIndexOfItemNo);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.name = null;
        } else {
          _result.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfNameEng)) {
          _result.name_eng = null;
        } else {
          _result.name_eng = _cursor.getString(_cursorIndexOfNameEng);
        }
        if (_cursor.isNull(_cursorIndexOfNameSh)) {
          _result.name_sh = null;
        } else {
          _result.name_sh = _cursor.getString(_cursorIndexOfNameSh);
        }
        if (_cursor.isNull(_cursorIndexOfPacking)) {
          _result.packing = null;
        } else {
          _result.packing = _cursor.getString(_cursorIndexOfPacking);
        }
        if (_cursor.isNull(_cursorIndexOfBarcode)) {
          _result.barcode = null;
        } else {
          _result.barcode = _cursor.getString(_cursorIndexOfBarcode);
        }
        _result.item_sort = _cursor.getInt(_cursorIndexOfItemSort);
        if (_cursor.isNull(_cursorIndexOfImgId)) {
          _result.img_id = null;
        } else {
          _result.img_id = _cursor.getInt(_cursorIndexOfImgId);
        }
        if (_cursor.isNull(_cursorIndexOfImgSmall)) {
          _result.img_small = null;
        } else {
          _result.img_small = _cursor.getBlob(_cursorIndexOfImgSmall);
        }
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _result.price = null;
        } else {
          _result.price = _cursor.getDouble(_cursorIndexOfPrice);
        }
        if (_cursor.isNull(_cursorIndexOfMsg1)) {
          _result.msg1 = null;
        } else {
          _result.msg1 = _cursor.getString(_cursorIndexOfMsg1);
        }
        if (_cursor.isNull(_cursorIndexOfBarcodeType)) {
          _result.barcode_type = null;
        } else {
          _result.barcode_type = _cursor.getInt(_cursorIndexOfBarcodeType);
        }
        if (_cursor.isNull(_cursorIndexOfImgBarcode)) {
          _result.img_barcode = null;
        } else {
          _result.img_barcode = _cursor.getBlob(_cursorIndexOfImgBarcode);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCanbelowprice);
        _result.canbelowprice = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsnew);
        _result.isnew = _tmp_1 != 0;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfActive)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfActive);
        }
        // A compact form of the three-way mapping used in the list readers: NULL gives null, 0
        // gives false and any other number gives true.
        _result.active = _tmp_2 == null ? null : _tmp_2 != 0;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfOutstock)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfOutstock);
        }
        _result.outstock = _tmp_3 == null ? null : _tmp_3 != 0;
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfInvoiceDate)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfInvoiceDate);
        }
        // As in the list query, the converter receives null when no invoice line was joined.
        _result.InvoiceDate = __converters.fromTimestamp(_tmp_4);
        if (_cursor.isNull(_cursorIndexOfHistshipQty)) {
          _result.histshipQty = null;
        } else {
          _result.histshipQty = _cursor.getDouble(_cursorIndexOfHistshipQty);
        }
        if (_cursor.isNull(_cursorIndexOfHistunitPrice)) {
          _result.histunitPrice = null;
        } else {
          _result.histunitPrice = _cursor.getDouble(_cursorIndexOfHistunitPrice);
        }
        if (_cursor.isNull(_cursorIndexOfHistpacking)) {
          _result.histpacking = null;
        } else {
          _result.histpacking = _cursor.getString(_cursorIndexOfHistpacking);
        }
        if (_cursor.isNull(_cursorIndexOfHistentryId)) {
          _result.histentry_id = null;
        } else {
          _result.histentry_id = _cursor.getInt(_cursorIndexOfHistentryId);
        }
        if (_cursor.isNull(_cursorIndexOfUnitprice)) {
          _result.unitprice = null;
        } else {
          _result.unitprice = _cursor.getDouble(_cursorIndexOfUnitprice);
        }
        if (_cursor.isNull(_cursorIndexOfCatename)) {
          _result.catename = null;
        } else {
          _result.catename = _cursor.getString(_cursorIndexOfCatename);
        }
        if (_cursor.isNull(_cursorIndexOfOnhand)) {
          _result.onhand = null;
        } else {
          _result.onhand = _cursor.getDouble(_cursorIndexOfOnhand);
        }
        if (_cursor.isNull(_cursorIndexOfAllocated)) {
          _result.allocated = null;
        } else {
          _result.allocated = _cursor.getDouble(_cursorIndexOfAllocated);
        }
        if (_cursor.isNull(_cursorIndexOfOnship)) {
          _result.onship = null;
        } else {
          _result.onship = _cursor.getDouble(_cursorIndexOfOnship);
        }
        if (_cursor.isNull(_cursorIndexOfArrival)) {
          _result.arrival = null;
        } else {
          _result.arrival = _cursor.getDouble(_cursorIndexOfArrival);
        }
      } else {
        // No matching entry, or no product row for its item_no, both end here as null; callers
        // cannot tell the two apart.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Finds the catalog entry for an item number, with the same joined details as the other detailed
  // reads. When the item is listed under several catalog indexes, only the entry with the smallest
  // item_sort is returned: with sort 5 in index 3 and sort 2 in index 8, the index 8 entry wins.
  // Inactive entries are not filtered out.
  @Override
  public KH_Catalog_idx_itemEx getByItemno_DTLS(final String itemno, final String custid) {
    // LIMIT 1 applies after the joins and the item_sort ordering. When two entries share the
    // smallest item_sort, SQLite does not define which one comes first.
    final String _sql = "SELECT r01.*, r02.InvoiceDate, r02.shipQty histshipQty,r02.unitPrice histunitPrice, r02.packing histpacking, r02.entry_id histentry_id, r04.price unitprice, r05.name catename, r6.onhand, r6.allocated, r6.onship, r6.arrival FROM KH_Catalog_idx_item r01 LEFT OUTER JOIN KH_InvoiceHist r02 on r02.entry_id =(SELECT entry_id FROM KH_InvoiceHist r03 WHERE r03.customerID= ? and r03.item_no = r01.item_no ORDER BY InvoiceDate DESC, unitPrice Desc LIMIT 1) INNER JOIN KH_Products r04 on r01.item_no = r04.item_no LEFT OUTER JOIN KH_ItemCategory r05 on r04.categoryID = r05.categoryID LEFT OUTER JOIN KH_Stock r6 on r6.item_no = r01.item_no WHERE r01.item_no = ? ORDER BY r01.item_sort LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (custid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, custid);
    }
    _argIndex = 2;
    // A null itemno binds NULL, and item_no = NULL never matches, so the method then returns null,
    // just as for an unknown item number.
    if (itemno == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, itemno);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCatIdxItmId = CursorUtil.getColumnIndexOrThrow(_cursor, "cat_idx_itm_id");
      final int _cursorIndexOfCatIdxId = CursorUtil.getColumnIndexOrThrow(_cursor, "cat_idx_id");
      final int _cursorIndexOfItemNo = CursorUtil.getColumnIndexOrThrow(_cursor, "item_no");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNameEng = CursorUtil.getColumnIndexOrThrow(_cursor, "name_eng");
      final int _cursorIndexOfNameSh = CursorUtil.getColumnIndexOrThrow(_cursor, "name_sh");
      final int _cursorIndexOfPacking = CursorUtil.getColumnIndexOrThrow(_cursor, "packing");
      final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode");
      final int _cursorIndexOfItemSort = CursorUtil.getColumnIndexOrThrow(_cursor, "item_sort");
      final int _cursorIndexOfImgId = CursorUtil.getColumnIndexOrThrow(_cursor, "img_id");
      final int _cursorIndexOfImgSmall = CursorUtil.getColumnIndexOrThrow(_cursor, "img_small");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfMsg1 = CursorUtil.getColumnIndexOrThrow(_cursor, "msg1");
      final int _cursorIndexOfBarcodeType = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode_type");
      final int _cursorIndexOfImgBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "img_barcode");
      final int _cursorIndexOfCanbelowprice = CursorUtil.getColumnIndexOrThrow(_cursor, "canbelowprice");
      final int _cursorIndexOfIsnew = CursorUtil.getColumnIndexOrThrow(_cursor, "isnew");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      final int _cursorIndexOfOutstock = CursorUtil.getColumnIndexOrThrow(_cursor, "outstock");
      final int _cursorIndexOfInvoiceDate = CursorUtil.getColumnIndexOrThrow(_cursor, "InvoiceDate");
      final int _cursorIndexOfHistshipQty = CursorUtil.getColumnIndexOrThrow(_cursor, "histshipQty");
      final int _cursorIndexOfHistunitPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "histunitPrice");
      final int _cursorIndexOfHistpacking = CursorUtil.getColumnIndexOrThrow(_cursor, "histpacking");
      final int _cursorIndexOfHistentryId = CursorUtil.getColumnIndexOrThrow(_cursor, "histentry_id");
      final int _cursorIndexOfUnitprice = CursorUtil.getColumnIndexOrThrow(_cursor, "unitprice");
      final int _cursorIndexOfCatename = CursorUtil.getColumnIndexOrThrow(_cursor, "catename");
      final int _cursorIndexOfOnhand = CursorUtil.getColumnIndexOrThrow(_cursor, "onhand");
      final int _cursorIndexOfAllocated = CursorUtil.getColumnIndexOrThrow(_cursor, "allocated");
      final int _cursorIndexOfOnship = CursorUtil.getColumnIndexOrThrow(_cursor, "onship");
      final int _cursorIndexOfArrival = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival");
      final KH_Catalog_idx_itemEx _result;
      // At most one row is possible because of LIMIT 1; an empty result gives null.
      if(_cursor.moveToFirst()) {
        _result = new KH_Catalog_idx_itemEx();
        _result.cat_idx_itm_id = _cursor.getInt(_cursorIndexOfCatIdxItmId);
        _result.cat_idx_id = _cursor.getInt(_cursorIndexOfCatIdxId);
        if (_cursor.isNull(_cursorIndexOfItemNo)) {
          _result.item_no = null;
        } else {
          _result.item_no = _cursor.getString(_cursorIndexOfItemNo);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.name = null;
        } else {
          _result.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfNameEng)) {
          _result.name_eng = null;
        } else {
          _result.name_eng = _cursor.getString(_cursorIndexOfNameEng);
        }
        if (_cursor.isNull(_cursorIndexOfNameSh)) {
          _result.name_sh = null;
        } else {
          _result.name_sh = _cursor.getString(_cursorIndexOfNameSh);
        }
        if (_cursor.isNull(_cursorIndexOfPacking)) {
          _result.packing = null;
        } else {
          _result.packing = _cursor.getString(_cursorIndexOfPacking);
        }
        if (_cursor.isNull(_cursorIndexOfBarcode)) {
          _result.barcode = null;
        } else {
          _result.barcode = _cursor.getString(_cursorIndexOfBarcode);
        }
        _result.item_sort = _cursor.getInt(_cursorIndexOfItemSort);
        if (_cursor.isNull(_cursorIndexOfImgId)) {
          _result.img_id = null;
        } else {
          _result.img_id = _cursor.getInt(_cursorIndexOfImgId);
        }
        if (_cursor.isNull(_cursorIndexOfImgSmall)) {
          _result.img_small = null;
        } else {
          _result.img_small = _cursor.getBlob(_cursorIndexOfImgSmall);
        }
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _result.price = null;
        } else {
          _result.price = _cursor.getDouble(_cursorIndexOfPrice);
        }
        if (_cursor.isNull(_cursorIndexOfMsg1)) {
          _result.msg1 = null;
        } else {
          _result.msg1 = _cursor.getString(_cursorIndexOfMsg1);
        }
        if (_cursor.isNull(_cursorIndexOfBarcodeType)) {
          _result.barcode_type = null;
        } else {
          _result.barcode_type = _cursor.getInt(_cursorIndexOfBarcodeType);
        }
        if (_cursor.isNull(_cursorIndexOfImgBarcode)) {
          _result.img_barcode = null;
        } else {
          _result.img_barcode = _cursor.getBlob(_cursorIndexOfImgBarcode);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCanbelowprice);
        _result.canbelowprice = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsnew);
        _result.isnew = _tmp_1 != 0;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfActive)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfActive);
        }
        // Same NULL/0/nonzero mapping as the other readers. outstock on the next lines follows the
        // same rule.
        _result.active = _tmp_2 == null ? null : _tmp_2 != 0;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfOutstock)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfOutstock);
        }
        _result.outstock = _tmp_3 == null ? null : _tmp_3 != 0;
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfInvoiceDate)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfInvoiceDate);
        }
        // Same handling as in the other detailed reads: no joined invoice line means the converter
        // receives null.
        _result.InvoiceDate = __converters.fromTimestamp(_tmp_4);
        if (_cursor.isNull(_cursorIndexOfHistshipQty)) {
          _result.histshipQty = null;
        } else {
          _result.histshipQty = _cursor.getDouble(_cursorIndexOfHistshipQty);
        }
        if (_cursor.isNull(_cursorIndexOfHistunitPrice)) {
          _result.histunitPrice = null;
        } else {
          _result.histunitPrice = _cursor.getDouble(_cursorIndexOfHistunitPrice);
        }
        if (_cursor.isNull(_cursorIndexOfHistpacking)) {
          _result.histpacking = null;
        } else {
          _result.histpacking = _cursor.getString(_cursorIndexOfHistpacking);
        }
        if (_cursor.isNull(_cursorIndexOfHistentryId)) {
          _result.histentry_id = null;
        } else {
          _result.histentry_id = _cursor.getInt(_cursorIndexOfHistentryId);
        }
        if (_cursor.isNull(_cursorIndexOfUnitprice)) {
          _result.unitprice = null;
        } else {
          _result.unitprice = _cursor.getDouble(_cursorIndexOfUnitprice);
        }
        if (_cursor.isNull(_cursorIndexOfCatename)) {
          _result.catename = null;
        } else {
          _result.catename = _cursor.getString(_cursorIndexOfCatename);
        }
        if (_cursor.isNull(_cursorIndexOfOnhand)) {
          _result.onhand = null;
        } else {
          _result.onhand = _cursor.getDouble(_cursorIndexOfOnhand);
        }
        if (_cursor.isNull(_cursorIndexOfAllocated)) {
          _result.allocated = null;
        } else {
          _result.allocated = _cursor.getDouble(_cursorIndexOfAllocated);
        }
        if (_cursor.isNull(_cursorIndexOfOnship)) {
          _result.onship = null;
        } else {
          _result.onship = _cursor.getDouble(_cursorIndexOfOnship);
        }
        if (_cursor.isNull(_cursorIndexOfArrival)) {
          _result.arrival = null;
        } else {
          _result.arrival = _cursor.getDouble(_cursorIndexOfArrival);
        }
      } else {
        // Reached for an unknown or null item number, or when the item has no product row.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reads the raw table row by key, with no joins and no active filter, so it returns an entry
  // even when its item_no has no product. Returns null when the key is absent.
  @Override
  public KH_Catalog_idx_item getKH_Catalog_idx_item(final int cat_idx_itm_id) {
    // Only the 19 table columns are selected, so this read looks up none of the joined or aliased
    // columns.
    final String _sql = "Select * from KH_Catalog_idx_item where cat_idx_itm_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, cat_idx_itm_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCatIdxItmId = CursorUtil.getColumnIndexOrThrow(_cursor, "cat_idx_itm_id");
      final int _cursorIndexOfCatIdxId = CursorUtil.getColumnIndexOrThrow(_cursor, "cat_idx_id");
      final int _cursorIndexOfItemNo = CursorUtil.getColumnIndexOrThrow(_cursor, "item_no");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNameEng = CursorUtil.getColumnIndexOrThrow(_cursor, "name_eng");
      final int _cursorIndexOfNameSh = CursorUtil.getColumnIndexOrThrow(_cursor, "name_sh");
      final int _cursorIndexOfPacking = CursorUtil.getColumnIndexOrThrow(_cursor, "packing");
      final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode");
      final int _cursorIndexOfItemSort = CursorUtil.getColumnIndexOrThrow(_cursor, "item_sort");
      final int _cursorIndexOfImgId = CursorUtil.getColumnIndexOrThrow(_cursor, "img_id");
      final int _cursorIndexOfImgSmall = CursorUtil.getColumnIndexOrThrow(_cursor, "img_small");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfMsg1 = CursorUtil.getColumnIndexOrThrow(_cursor, "msg1");
      final int _cursorIndexOfBarcodeType = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode_type");
      final int _cursorIndexOfImgBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "img_barcode");
      final int _cursorIndexOfCanbelowprice = CursorUtil.getColumnIndexOrThrow(_cursor, "canbelowprice");
      final int _cursorIndexOfIsnew = CursorUtil.getColumnIndexOrThrow(_cursor, "isnew");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      final int _cursorIndexOfOutstock = CursorUtil.getColumnIndexOrThrow(_cursor, "outstock");
      // The key is matched by equality, so for a primary key there is at most one row; the code
      // reads only the first either way.
      final KH_Catalog_idx_item _result;
      if(_cursor.moveToFirst()) {
        _result = new KH_Catalog_idx_item();
        _result.cat_idx_itm_id = _cursor.getInt(_cursorIndexOfCatIdxItmId);
        _result.cat_idx_id = _cursor.getInt(_cursorIndexOfCatIdxId);
        if (_cursor.isNull(_cursorIndexOfItemNo)) {
          _result.item_no = null;
        } else {
          _result.item_no = _cursor.getString(_cursorIndexOfItemNo);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.name = null;
        } else {
          _result.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfNameEng)) {
          _result.name_eng = null;
        } else {
          _result.name_eng = _cursor.getString(_cursorIndexOfNameEng);
        }
        if (_cursor.isNull(_cursorIndexOfNameSh)) {
          _result.name_sh = null;
        } else {
          _result.name_sh = _cursor.getString(_cursorIndexOfNameSh);
        }
        if (_cursor.isNull(_cursorIndexOfPacking)) {
          _result.packing = null;
        } else {
          _result.packing = _cursor.getString(_cursorIndexOfPacking);
        }
        if (_cursor.isNull(_cursorIndexOfBarcode)) {
          _result.barcode = null;
        } else {
          _result.barcode = _cursor.getString(_cursorIndexOfBarcode);
        }
        _result.item_sort = _cursor.getInt(_cursorIndexOfItemSort);
        if (_cursor.isNull(_cursorIndexOfImgId)) {
          _result.img_id = null;
        } else {
          _result.img_id = _cursor.getInt(_cursorIndexOfImgId);
        }
        if (_cursor.isNull(_cursorIndexOfImgSmall)) {
          _result.img_small = null;
        } else {
          _result.img_small = _cursor.getBlob(_cursorIndexOfImgSmall);
        }
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _result.price = null;
        } else {
          _result.price = _cursor.getDouble(_cursorIndexOfPrice);
        }
        if (_cursor.isNull(_cursorIndexOfMsg1)) {
          _result.msg1 = null;
        } else {
          _result.msg1 = _cursor.getString(_cursorIndexOfMsg1);
        }
        if (_cursor.isNull(_cursorIndexOfBarcodeType)) {
          _result.barcode_type = null;
        } else {
          _result.barcode_type = _cursor.getInt(_cursorIndexOfBarcodeType);
        }
        if (_cursor.isNull(_cursorIndexOfImgBarcode)) {
          _result.img_barcode = null;
        } else {
          _result.img_barcode = _cursor.getBlob(_cursorIndexOfImgBarcode);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCanbelowprice);
        _result.canbelowprice = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsnew);
        _result.isnew = _tmp_1 != 0;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfActive)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfActive);
        }
        // active and outstock keep their three-state mapping, so a stored NULL comes back as null,
        // not false.
        _result.active = _tmp_2 == null ? null : _tmp_2 != 0;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfOutstock)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfOutstock);
        }
        _result.outstock = _tmp_3 == null ? null : _tmp_3 != 0;
      } else {
        // The key was not found.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every entry of a catalog index, inactive ones included, ordered by item_sort, with no
  // joins. Entries whose item_no has no product are kept here, unlike in the two joined list
  // reads.
  @Override
  public List<KH_Catalog_idx_item> getByCategoryID(final int catIdxID) {
    // Entries with equal item_sort come back in an order that SQLite leaves unspecified.
    final String _sql = "Select * from KH_Catalog_idx_item where cat_idx_id = ? order by item_sort";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, catIdxID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCatIdxItmId = CursorUtil.getColumnIndexOrThrow(_cursor, "cat_idx_itm_id");
      final int _cursorIndexOfCatIdxId = CursorUtil.getColumnIndexOrThrow(_cursor, "cat_idx_id");
      final int _cursorIndexOfItemNo = CursorUtil.getColumnIndexOrThrow(_cursor, "item_no");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNameEng = CursorUtil.getColumnIndexOrThrow(_cursor, "name_eng");
      final int _cursorIndexOfNameSh = CursorUtil.getColumnIndexOrThrow(_cursor, "name_sh");
      final int _cursorIndexOfPacking = CursorUtil.getColumnIndexOrThrow(_cursor, "packing");
      final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode");
      final int _cursorIndexOfItemSort = CursorUtil.getColumnIndexOrThrow(_cursor, "item_sort");
      final int _cursorIndexOfImgId = CursorUtil.getColumnIndexOrThrow(_cursor, "img_id");
      final int _cursorIndexOfImgSmall = CursorUtil.getColumnIndexOrThrow(_cursor, "img_small");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfMsg1 = CursorUtil.getColumnIndexOrThrow(_cursor, "msg1");
      final int _cursorIndexOfBarcodeType = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode_type");
      final int _cursorIndexOfImgBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "img_barcode");
      final int _cursorIndexOfCanbelowprice = CursorUtil.getColumnIndexOrThrow(_cursor, "canbelowprice");
      final int _cursorIndexOfIsnew = CursorUtil.getColumnIndexOrThrow(_cursor, "isnew");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      final int _cursorIndexOfOutstock = CursorUtil.getColumnIndexOrThrow(_cursor, "outstock");
      // The list is empty, never null, when the index has no entries.
      final List<KH_Catalog_idx_item> _result = new ArrayList<KH_Catalog_idx_item>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final KH_Catalog_idx_item _item;
        _item = new KH_Catalog_idx_item();
        _item.cat_idx_itm_id = _cursor.getInt(_cursorIndexOfCatIdxItmId);
        _item.cat_idx_id = _cursor.getInt(_cursorIndexOfCatIdxId);
        if (_cursor.isNull(_cursorIndexOfItemNo)) {
          _item.item_no = null;
        } else {
          _item.item_no = _cursor.getString(_cursorIndexOfItemNo);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfNameEng)) {
          _item.name_eng = null;
        } else {
          _item.name_eng = _cursor.getString(_cursorIndexOfNameEng);
        }
        if (_cursor.isNull(_cursorIndexOfNameSh)) {
          _item.name_sh = null;
        } else {
          _item.name_sh = _cursor.getString(_cursorIndexOfNameSh);
        }
        if (_cursor.isNull(_cursorIndexOfPacking)) {
          _item.packing = null;
        } else {
          _item.packing = _cursor.getString(_cursorIndexOfPacking);
        }
        if (_cursor.isNull(_cursorIndexOfBarcode)) {
          _item.barcode = null;
        } else {
          _item.barcode = _cursor.getString(_cursorIndexOfBarcode);
        }
        _item.item_sort = _cursor.getInt(_cursorIndexOfItemSort);
        if (_cursor.isNull(_cursorIndexOfImgId)) {
          _item.img_id = null;
        } else {
          _item.img_id = _cursor.getInt(_cursorIndexOfImgId);
        }
        if (_cursor.isNull(_cursorIndexOfImgSmall)) {
          _item.img_small = null;
        } else {
          _item.img_small = _cursor.getBlob(_cursorIndexOfImgSmall);
        }
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _item.price = null;
        } else {
          _item.price = _cursor.getDouble(_cursorIndexOfPrice);
        }
        if (_cursor.isNull(_cursorIndexOfMsg1)) {
          _item.msg1 = null;
        } else {
          _item.msg1 = _cursor.getString(_cursorIndexOfMsg1);
        }
        if (_cursor.isNull(_cursorIndexOfBarcodeType)) {
          _item.barcode_type = null;
        } else {
          _item.barcode_type = _cursor.getInt(_cursorIndexOfBarcodeType);
        }
        if (_cursor.isNull(_cursorIndexOfImgBarcode)) {
          _item.img_barcode = null;
        } else {
          _item.img_barcode = _cursor.getBlob(_cursorIndexOfImgBarcode);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCanbelowprice);
        _item.canbelowprice = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsnew);
        _item.isnew = _tmp_1 != 0;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfActive)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfActive);
        }
        // Unlike in the filtered reads, active can be true, false or null here, because no WHERE
        // condition restricts it.
        final Boolean _tmp_3;
        if (_tmp_2 == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _tmp_2 != 0;
        }
        _item.active = _tmp_3;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfOutstock)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfOutstock);
        }
        final Boolean _tmp_5;
        if (_tmp_4 == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _tmp_4 != 0;
        }
        _item.outstock = _tmp_5;
        _result.add(_item);
      }
      // The cursor and the pooled query are freed in the finally block even after a normal return.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reports no converters that the database must be given from outside; the Converters field is
  // constructed directly in this class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
