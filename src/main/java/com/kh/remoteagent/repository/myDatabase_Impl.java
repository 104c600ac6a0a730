/*
 * Implements myDatabase with Room, covering twenty-nine entity tables. createOpenHelper builds a
 * RoomOpenHelper delegate: on a fresh file it creates every table and index and writes the
 * identity row; on destructive migration it drops the tables; on every open of an existing file it
 * compares each table with an expected TableInfo before use. createInvalidationTracker registers
 * the same table names so change observers can be told about writes, and clearAllTables empties
 * the tables in one transaction and then compacts the file. The accessor methods at the end build
 * each DAO implementation once per database instance, under a lock shared with the other
 * accessors. The CREATE statements, the validation blocks, the tracker list and the DELETE list
 * all name the same tables and must be kept in step by hand.
 */
package com.kh.remoteagent.repository;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.kh.remoteagent.model.AspNetUsersDao;
import com.kh.remoteagent.model.AspNetUsersDao_Impl;
import com.kh.remoteagent.model.DSync_StateDao;
import com.kh.remoteagent.model.DSync_StateDao_Impl;
import com.kh.remoteagent.model.KHAPP_ServerMsgDao;
import com.kh.remoteagent.model.KHAPP_ServerMsgDao_Impl;
import com.kh.remoteagent.model.KH_ARReturnDao;
import com.kh.remoteagent.model.KH_ARReturnDao_Impl;
import com.kh.remoteagent.model.KH_ARReturnDetailsDao;
import com.kh.remoteagent.model.KH_ARReturnDetailsDao_Impl;
import com.kh.remoteagent.model.KH_ARShipperDao;
import com.kh.remoteagent.model.KH_ARShipperDao_Impl;
import com.kh.remoteagent.model.KH_BalanceDao;
import com.kh.remoteagent.model.KH_BalanceDao_Impl;
import com.kh.remoteagent.model.KH_Catalog_IdxDao;
import com.kh.remoteagent.model.KH_Catalog_IdxDao_Impl;
import com.kh.remoteagent.model.KH_Catalog_idx_itemDao;
import com.kh.remoteagent.model.KH_Catalog_idx_itemDao_Impl;
import com.kh.remoteagent.model.KH_CompanyDao;
import com.kh.remoteagent.model.KH_CompanyDao_Impl;
import com.kh.remoteagent.model.KH_CustAccessDao;
import com.kh.remoteagent.model.KH_CustAccessDao_Impl;
import com.kh.remoteagent.model.KH_CustGrpDtlDao;
import com.kh.remoteagent.model.KH_CustGrpDtlDao_Impl;
import com.kh.remoteagent.model.KH_CustomerDao;
import com.kh.remoteagent.model.KH_CustomerDao_Impl;
import com.kh.remoteagent.model.KH_DiscountDao;
import com.kh.remoteagent.model.KH_DiscountDao_Impl;
import com.kh.remoteagent.model.KH_EmployeeDao;
import com.kh.remoteagent.model.KH_EmployeeDao_Impl;
import com.kh.remoteagent.model.KH_ImagesDao;
import com.kh.remoteagent.model.KH_ImagesDao_Impl;
import com.kh.remoteagent.model.KH_InvoiceDao;
import com.kh.remoteagent.model.KH_InvoiceDao_Impl;
import com.kh.remoteagent.model.KH_InvoiceHistDao;
import com.kh.remoteagent.model.KH_InvoiceHistDao_Impl;
import com.kh.remoteagent.model.KH_ItemCategoryDao;
import com.kh.remoteagent.model.KH_ItemCategoryDao_Impl;
import com.kh.remoteagent.model.KH_OnShipDao;
import com.kh.remoteagent.model.KH_OnShipDao_Impl;
import com.kh.remoteagent.model.KH_ProductsDao;
import com.kh.remoteagent.model.KH_ProductsDao_Impl;
import com.kh.remoteagent.model.KH_SODao;
import com.kh.remoteagent.model.KH_SODao_Impl;
import com.kh.remoteagent.model.KH_SO_ItemDao;
import com.kh.remoteagent.model.KH_SO_ItemDao_Impl;
import com.kh.remoteagent.model.KH_SalesReportDao;
import com.kh.remoteagent.model.KH_SalesReportDao_Impl;
import com.kh.remoteagent.model.KH_ShipAGArrivedDao;
import com.kh.remoteagent.model.KH_ShipAGArrivedDao_Impl;
import com.kh.remoteagent.model.KH_Ship_POItemsDao;
import com.kh.remoteagent.model.KH_Ship_POItemsDao_Impl;
import com.kh.remoteagent.model.KH_StockDao;
import com.kh.remoteagent.model.KH_StockDao_Impl;
import com.kh.remoteagent.model.KH_SystemSetDao;
import com.kh.remoteagent.model.KH_SystemSetDao_Impl;
import com.kh.remoteagent.model.KH_TermDao;
import com.kh.remoteagent.model.KH_TermDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database class. It supplies the open helper, the invalidation tracker, table clearing,
 * the converter and auto-migration lists, and the DAO accessors that the overridden methods
 * declare. The unchecked and deprecation warnings are suppressed for the whole class, so new code
 * added here will not show those warnings either.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class myDatabase_Impl extends myDatabase {
  // Backing field for dSync_stateDao(). Each DAO field is volatile so that the unsynchronized null
  // check in its getter sees a fully built object once another thread has published it. Each field
  // starts null, is assigned only inside its getter's synchronized block, and is never cleared
  // afterwards.
  private volatile DSync_StateDao _dSyncStateDao;

  // Cache for kh_balanceDao(); null until that getter's first call, then fixed for this database
  // instance.
  private volatile KH_BalanceDao _kHBalanceDao;

  // Cache for kh_catalog_idxDao(); set once under the instance lock.
  private volatile KH_Catalog_IdxDao _kHCatalogIdxDao;

  // Cache for kh_catalog_idx_itemDao(); set once under the instance lock.
  private volatile KH_Catalog_idx_itemDao _kHCatalogIdxItemDao;

  // Cache for kh_companyDao(); null until its first request.
  private volatile KH_CompanyDao _kHCompanyDao;

  // Cache for kh_customerDao(); null until its first request.
  private volatile KH_CustomerDao _kHCustomerDao;

  // Cache for kh_employeeDao(); set once under the instance lock.
  private volatile KH_EmployeeDao _kHEmployeeDao;

  // Cache for kh_imagesDao(); set once under the instance lock.
  private volatile KH_ImagesDao _kHImagesDao;

  // Cache for kh_invoiceDao(); null until its first request.
  private volatile KH_InvoiceDao _kHInvoiceDao;

  // Cache for kh_invoiceHistDao(); null until its first request.
  private volatile KH_InvoiceHistDao _kHInvoiceHistDao;

  // Cache for kh_itemCategoryDao(); set once under the instance lock.
  private volatile KH_ItemCategoryDao _kHItemCategoryDao;

  // Cache for kh_onShipDao(); set once under the instance lock.
  private volatile KH_OnShipDao _kHOnShipDao;

  // Cache for kh_productsDao(); null until its first request.
  private volatile KH_ProductsDao _kHProductsDao;

  // Cache for kh_stockDao(); null until its first request.
  private volatile KH_StockDao _kHStockDao;

  // Cache for kh_soDao(); set once under the instance lock.
  private volatile KH_SODao _kHSODao;

  // Cache for kh_so_itemDao(); set once under the instance lock.
  private volatile KH_SO_ItemDao _kHSOItemDao;

  // Cache for kh_termDao(); null until its first request.
  private volatile KH_TermDao _kHTermDao;

  // Cache for kh_DiscountDao(); null until its first request.
  private volatile KH_DiscountDao _kHDiscountDao;

  // Cache for kh_ARShipperDao(); set once under the instance lock.
  private volatile KH_ARShipperDao _kHARShipperDao;

  // Cache for kh_ARReturnDao(); set once under the instance lock.
  private volatile KH_ARReturnDao _kHARReturnDao;

  // Cache for kh_ARReturnDetailsDao(); null until its first request.
  private volatile KH_ARReturnDetailsDao _kHARReturnDetailsDao;

  // Cache for kh_custAccessDao(); null until its first request.
  private volatile KH_CustAccessDao _kHCustAccessDao;

  // Cache for aspNetUsersDao(); set once under the instance lock.
  private volatile AspNetUsersDao _aspNetUsersDao;

  // Cache for kh_salesReportDao(); set once under the instance lock.
  private volatile KH_SalesReportDao _kHSalesReportDao;

  // Cache for kh_custGrpDtlDao(); null until its first request.
  private volatile KH_CustGrpDtlDao _kHCustGrpDtlDao;

  // Cache for kh_systemSetDao(); null until its first request.
  private volatile KH_SystemSetDao _kHSystemSetDao;

  // Cache for khapp_serverMsgDao(); set once under the instance lock.
  private volatile KHAPP_ServerMsgDao _kHAPPServerMsgDao;

  // Cache for kh_ship_poItemsDao(); the field order differs from the getter order at the bottom of
  // the class, which has no effect on behaviour.
  private volatile KH_Ship_POItemsDao _kHShipPOItemsDao;

  // Cache for kh_shipAGArrivedDao(); null until its first request.
  private volatile KH_ShipAGArrivedDao _kHShipAGArrivedDao;

  // Builds the SupportSQLiteOpenHelper that Room uses for its connections. The RoomOpenHelper
  // callback decides, when a connection is first obtained, whether to create the schema, run
  // migrations or only validate. The factory carried in config then wraps that callback into the
  // platform helper. The context, file name and factory all come from config, so a different file
  // name or helper implementation has to be supplied through the builder that produced config.
  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The 5 passed to the Delegate is the schema version this callback reports. A file with no
    // schema goes through createAllTables, and a file at a lower version goes through the
    // migrations Room was given. The two strings passed after the delegate are the identity
    // strings RoomOpenHelper checks against room_master_table; the first must equal the value
    // inserted at the end of createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(5) {
      // Runs only for a file that has no schema yet. Every statement uses IF NOT EXISTS, so
      // rerunning it over tables that already exist does nothing instead of failing. Column names,
      // types, NOT NULL flags, primary keys and index names here must match onValidateSchema
      // exactly. Otherwise a database created by this method is rejected on its next open.
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase _db) {
        // Keyed by the single integer id. Only id, anchor and useSSL are NOT NULL; the other text
        // and integer columns may hold null, and the validation block mirrors each of those flags.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DSync_State` (`id` INTEGER NOT NULL, `anchor` INTEGER NOT NULL, `deviceRegisterKey` TEXT, `lastSync` INTEGER, `userlogin` TEXT, `passwordhash` TEXT, `username` TEXT, `sync_serverURL` TEXT, `useSSL` INTEGER NOT NULL, `LastServerMsgID` INTEGER, PRIMARY KEY(`id`))");
        // The composite key (RefNo, Type) lets two rows share a RefNo as long as Type differs. For
        // example, ('A1','X') and ('A1','Y') can coexist, but a second ('A1','X') violates the
        // key. Both key columns are NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `KH_Balance` (`RefNo` TEXT NOT NULL, `Type` TEXT NOT NULL, `customerID` TEXT, `EntryDate` INTEGER, `DueDate` INTEGER, `Amount` REAL, `Payment` REAL, `Discount` REAL, `OrderID` INTEGER, PRIMARY KEY(`RefNo`, `Type`))");
        // A non-unique ascending index on customerID, so many balance rows per customer are
        // allowed. It is checked under the same name in the KH_Balance validation block.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_KH_Balance_customerID` ON `KH_Balance` (`customerID`)");
        // Every column except idx_name_eng is declared NOT NULL, so inserts must supply idx_name,
        // idx_name_sh, the three colour integers and idx_sort.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `KH_Catalog_Idx` (`cat_idx_id` INTEGER NOT NULL, `cat_id` INTEGER NOT NULL, `idx_name` TEXT NOT NULL, `idx_name_eng` TEXT, `idx_name_sh` TEXT NOT NULL, `idx_Color` INTEGER NOT NULL, `idx_sort` INTEGER NOT NULL, `idx_Color_BKG` INTEGER NOT NULL, `idx_Color_misc` INTEGER NOT NULL, PRIMARY KEY(`cat_idx_id`))");
        // Nineteen columns, two of them BLOBs stored inline in the row. There is no FOREIGN KEY
        // clause, so SQLite does not check that cat_idx_id exists in KH_Catalog_Idx; the matching
        // validation block expects an empty foreign-key set.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `KH_Catalog_idx_item` (`cat_idx_itm_id` INTEGER NOT NULL, `cat_idx_id` INTEGER NOT NULL, `item_no` TEXT NOT NULL, `name` TEXT, `name_eng` TEXT, `name_sh` TEXT, `packing` TEXT, `barcode` TEXT, `item_sort` INTEGER NOT NULL, `img_id` INTEGER, `img_small` BLOB, `price` REAL, `msg1` TEXT, `barcode_type` INTEGER, `img_barcode` BLOB, `canbelowprice` INTEGER NOT NULL, `isnew` INTEGER NOT NULL, `active` INTEGER, `outstock` INTEGER, PRIMARY KEY(`cat_idx_itm_id`))");
        // A composite index with cat_idx_id first. By SQLite's leftmost-prefix rule it serves
        // filters on cat_idx_id alone or on cat_idx_id with item_no, but not on item_no alone.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_KH_Catalog_idx_item_cat_idx_id_item_no` ON `KH_Catalog_idx_item` (`cat_idx_id`, `item_no`)");
        // A separate non-unique index on barcode, so duplicate and null barcodes are both
        // accepted.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_KH_Catalog_idx_item_barcode` ON `KH_Catalog_idx_item` (`barcode`)");
        // Twelve columns; only Id is NOT NULL, and it is the whole primary key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `KH_Company` (`Id` INTEGER NOT NULL, `name` TEXT, `name_eng` TEXT, `address` TEXT, `city` TEXT, `state` TEXT, `zip` TEXT, `country` TEXT, `phone` TEXT, `phone2` TEXT, `fax` TEXT, `email` TEXT, PRIMARY KEY(`Id`))");
        // Twenty-two columns keyed by the text customerID. Besides the key, only active and
        // canAccess are NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `KH_Customer` (`customerID` TEXT NOT NULL, `active` INTEGER NOT NULL, `name` TEXT, `name2` TEXT, `address` TEXT, `address2` TEXT, `city` TEXT, `state` TEXT, `zip` TEXT, `phone` TEXT, `phone2` TEXT, `fax` TEXT, `termID` TEXT, `employeeID` INTEGER, `remark` TEXT, `balance` REAL, `credit` REAL, `Latitude` REAL, `Longitude` REAL, `ShipperID` TEXT, `canAccess` INTEGER NOT NULL, `MaxCredit` REAL, PRIMARY KEY(`customerID`))");
        // The first of four independent single-column non-unique indexes on KH_Customer. Each one
        // adds write cost on every insert or update of that column.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_KH_Customer_name` ON `KH_Customer` (`name`)");
        // Index on name2; its name must stay index_KH_Customer_name2 because validation compares
        // index names.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_KH_Customer_name2` ON `KH_Customer` (`name2`)");
        // Index on address, matched by name and column list in the customer validation block.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_KH_Customer_address` ON `KH_Customer` (`address`)");
        // Index on phone, the fourth of the four that the customer validation block expects.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_KH_Customer_phone` ON `KH_Customer` (`phone`)");
        // Three columns keyed by the integer employeeID; both name columns may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `KH_Employee` (`employeeID` INTEGER NOT NULL, `lastName` TEXT, `firstName` TEXT, PRIMARY KEY(`employeeID`))");
        // img is a NOT NULL BLOB, so every image row must carry bytes; img_id is the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `KH_Images` (`img_id` INTEGER NOT NULL, `img_type` INTEGER NOT NULL, `img` BLOB NOT NULL, PRIMARY KEY(`img_id`))");
        // Keyed by OrderID, not invoiceNo. The table itself therefore does not stop two rows from
        // having the same invoiceNo.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `KH_Invoice` (`OrderID` INTEGER NOT NULL, `invoiceNo` INTEGER NOT NULL, `customerID` TEXT NOT NULL, `Name` TEXT, `InvoiceDate` INTEGER, `Amount` REAL, PRIMARY KEY(`OrderID`))");
        // One row per entry_id. OrderID, invoiceNo, customerID and item_no are all NOT NULL, while
        // price, quantity and descriptive columns may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `KH_InvoiceHist` (`entry_id` INTEGER NOT NULL, `OrderID` INTEGER NOT NULL, `invoiceNo` INTEGER NOT NULL, `InvoiceDate` INTEGER, `customerID` TEXT NOT NULL, `item_no` TEXT NOT NULL, `unitPrice` REAL, `shipQty` REAL, `name` TEXT, `name_eng` TEXT, `packing` TEXT, `packFactor` REAL, `Unit` TEXT, PRIMARY KEY(`entry_id`))");
        // A three-column index ordered item_no, customerID, InvoiceDate. It serves filters that
        // start with item_no, optionally narrowed by customer and then date.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_KH_InvoiceHist_item_no_customerID_InvoiceDate` ON `KH_InvoiceHist` (`item_no`, `customerID`, `InvoiceDate`)");
        // Two columns; categoryID is the only NOT NULL column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `KH_ItemCategory` (`categoryID` INTEGER NOT NULL, `name` TEXT, PRIMARY KEY(`categoryID`))");
        // A three-part composite key (BLNo, ContainerNo, item_no). The same item may appear in
        // several containers, and the same container in several bills, as long as the triple
        // differs. qty and isOpen are NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `KH_OnShip` (`BLNo` TEXT NOT NULL, `ContainerNo` TEXT NOT NULL, `item_no` TEXT NOT NULL, `delivery` INTEGER, `qty` REAL NOT NULL, `isOpen` INTEGER NOT NULL, PRIMARY KEY(`BLNo`, `ContainerNo`, `item_no`))");
        // Fourteen columns keyed by item_no. Only item_no, categoryID and active are NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `KH_Products` (`item_no` TEXT NOT NULL, `name` TEXT, `name_eng` TEXT, `packing` TEXT, `barcode` TEXT, `categoryID` INTEGER NOT NULL, `active` INTEGER NOT NULL, `trademark` TEXT, `price` REAL, `price_limit` REAL, `saleUnit` TEXT, `packFactor` REAL, `SubUnit` TEXT, `SubPacking` TEXT, PRIMARY KEY(`item_no`))");
        // The first of three single-column non-unique indexes on KH_Products; validation expects
        // exactly these three.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_KH_Products_name` ON `KH_Products` (`name`)");
        // Index on name_eng, checked by name in the products validation block.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_KH_Products_name_eng` ON `KH_Products` (`name_eng`)");
        // Index on barcode; non-unique, so duplicate barcodes across products are accepted.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_KH_Products_barcode` ON `KH_Products` (`barcode`)");
        // Keyed by item_no. onhand, allocated and onhold are NOT NULL reals, while onship and
        // arrival may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `KH_Stock` (`item_no` TEXT NOT NULL, `onhand` REAL NOT NULL, `allocated` REAL NOT NULL, `onhold` REAL NOT NULL, `onship` REAL, `arrival` REAL, PRIMARY KEY(`item_no`))");
        // Twenty-six columns. so_id is a single INTEGER primary key, which SQLite treats as the
        // rowid; without AUTOINCREMENT, a deleted highest id may be reused. Only so_id, status,
        // Created and customerID are NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `KH_SO` (`so_id` INTEGER NOT NULL, `status` INTEGER NOT NULL, `Created` INTEGER NOT NULL, `customerID` TEXT NOT NULL, `Name` TEXT, `Name2` TEXT, `termID` TEXT, `Amount` REAL, `address` TEXT, `address2` TEXT, `city` TEXT, `state` TEXT, `zip` TEXT, `Freight` REAL, `Remarks` TEXT, `OrderID` INTEGER, `Submitted` INTEGER, `ErrorMsg` TEXT, `BoxCount` REAL, `ShipperID` TEXT, `Msg01` TEXT, `Msg02` TEXT, `Msg03` TEXT, `sys_so_id` INTEGER, `ProcessState` INTEGER, `SubmittedStatus` INTEGER, PRIMARY KEY(`so_id`))");
        // so_item_id is INTEGER PRIMARY KEY AUTOINCREMENT. SQLite therefore keeps its high-water
        // mark in sqlite_sequence and never reuses an id, even after rows are deleted. This column
        // is declared inline, unlike the table-level PRIMARY KEY clauses elsewhere.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `KH_SO_Item` (`so_item_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `so_id` INTEGER NOT NULL, `item_no` TEXT NOT NULL, `name` TEXT, `name_eng` TEXT, `packing` TEXT, `packFactor` REAL, `Qty` REAL, `sellunitPrice` REAL, `subtotal` REAL, `disc_id` INTEGER, `disc_type` TEXT, `disc_QTY` REAL, `discountQTY` REAL, `PricingMode` INTEGER, `isSubUnit` INTEGER, `saleUnit` TEXT, `SubUnit` TEXT, `SubPacking` TEXT)");
        // Keyed by the text TermID; Days and TermName may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `KH_Term` (`TermID` TEXT NOT NULL, `Days` INTEGER, `TermName` TEXT, PRIMARY KEY(`TermID`))");
        // The integer Id is the only NOT NULL column; item_no, type, quantities and both date
        // integers are nullable.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `KH_Discount` (`Id` INTEGER NOT NULL, `item_no` TEXT, `type` TEXT, `QTY` REAL, `discountQTY` REAL, `startDate` INTEGER, `endDate` INTEGER, PRIMARY KEY(`Id`))");
        // Keyed by the text ShipperID. The column is spelled Adress here and in validation, and
        // both spellings must stay identical.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `KH_ARShipper` (`ShipperID` TEXT NOT NULL, `CompanyName` TEXT, `Adress` TEXT, `City` TEXT, `State` TEXT, `ZipCode` TEXT, `Contact` TEXT, `Phone` TEXT, `Fax` TEXT, PRIMARY KEY(`ShipperID`))");
        // Eleven columns. ReturnID, employeeID and DiscountRate are NOT NULL; customerID and the
        // amounts may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `KH_ARReturn` (`ReturnID` INTEGER NOT NULL, `customerID` TEXT, `employeeID` INTEGER NOT NULL, `ReturnDate` INTEGER, `Amount` REAL, `Reason` TEXT, `MiscAmt` REAL, `Remarks` TEXT, `RMANo` TEXT, `DiscountRate` REAL NOT NULL, `balance` REAL, PRIMARY KEY(`ReturnID`))");
        // Each line is keyed by RLineNo; ReturnID is NOT NULL but carries no index or foreign key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `KH_ARReturnDetails` (`RLineNo` INTEGER NOT NULL, `ReturnID` INTEGER NOT NULL, `InvoiceNo` TEXT, `item_no` TEXT, `ReturnQty` REAL, `OldPrice` REAL, `Disct` REAL, `NewPrice` REAL, `Unit` TEXT, `ReturnDate` INTEGER, PRIMARY KEY(`RLineNo`))");
        // Three columns keyed by the integer id; UserId and customerID may both be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `KH_CustAccess` (`id` INTEGER NOT NULL, `UserId` TEXT, `customerID` TEXT, PRIMARY KEY(`id`))");
        // Keyed by the text Id. CustomerAccess, ReportAccess and OrderControlMode are NOT NULL
        // integers, and employeeID is nullable.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AspNetUsers` (`Id` TEXT NOT NULL, `CustomerAccess` INTEGER NOT NULL, `employeeID` INTEGER, `ReportAccess` INTEGER NOT NULL, `OrderControlMode` INTEGER NOT NULL, PRIMARY KEY(`Id`))");
        // Keyed by Id with a NOT NULL employeeID; period, salesman and salesValue may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `KH_SalesReport` (`Id` INTEGER NOT NULL, `period` TEXT, `employeeID` INTEGER NOT NULL, `salesman` TEXT, `salesValue` REAL, PRIMARY KEY(`Id`))");
        // Keyed by id; GRPid is NOT NULL and customerID nullable.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `KH_CustGrpDtl` (`id` INTEGER NOT NULL, `GRPid` INTEGER NOT NULL, `customerID` TEXT, PRIMARY KEY(`id`))");
        // Keyed by SettingId, with four nullable value columns of mixed types: TEXT, INTEGER,
        // REAL, INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `KH_SystemSet` (`SettingId` INTEGER NOT NULL, `Value01` TEXT, `Value02` INTEGER, `Value03` REAL, `Value04` INTEGER, PRIMARY KEY(`SettingId`))");
        // Keyed by Id with a NOT NULL MessageType; Val01 to Val08 are nullable, two REAL, two
        // INTEGER and four TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `KHAPP_ServerMsg` (`Id` INTEGER NOT NULL, `MessageType` INTEGER NOT NULL, `Val01` REAL, `Val02` REAL, `Val03` INTEGER, `Val04` INTEGER, `Val05` TEXT, `Val06` TEXT, `Val07` TEXT, `Val08` TEXT, PRIMARY KEY(`Id`))");
        // Keyed by Id. PONo, item_no and qty are NOT NULL, and Arrival and packing may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `KH_Ship_POItems` (`Id` INTEGER NOT NULL, `PONo` INTEGER NOT NULL, `Arrival` INTEGER, `item_no` TEXT NOT NULL, `packing` TEXT, `qty` REAL NOT NULL, PRIMARY KEY(`Id`))");
        // Keyed by Id. Every column except PORefNo and packing is NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `KH_ShipAGArrived` (`Id` INTEGER NOT NULL, `AGNo` INTEGER NOT NULL, `EntryDate` INTEGER NOT NULL, `PORefNo` TEXT, `AlineNo` INTEGER NOT NULL, `item_no` TEXT NOT NULL, `packing` TEXT, `qty` REAL NOT NULL, PRIMARY KEY(`Id`))");
        // Room's own bookkeeping table. It is created like the entity tables but is not dropped by
        // dropAllTables or emptied by clearAllTables, so the identity row survives both.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed row id 42 overwrites any earlier identity row instead of
        // failing on the key. That lets createAllTables run again after dropAllTables has left
        // this table in place. The string must equal the first identity string passed to
        // RoomOpenHelper.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fabe85deb67eefec949da30c8b9616f8')");
      }

      // Used when Room resets the schema destructively instead of migrating. It drops all
      // twenty-nine entity tables; SQLite removes their indexes with them. room_master_table is
      // left in place, and the callbacks are notified only after all drops have run.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `DSync_State`");
        _db.execSQL("DROP TABLE IF EXISTS `KH_Balance`");
        _db.execSQL("DROP TABLE IF EXISTS `KH_Catalog_Idx`");
        _db.execSQL("DROP TABLE IF EXISTS `KH_Catalog_idx_item`");
        _db.execSQL("DROP TABLE IF EXISTS `KH_Company`");
        _db.execSQL("DROP TABLE IF EXISTS `KH_Customer`");
        _db.execSQL("DROP TABLE IF EXISTS `KH_Employee`");
        _db.execSQL("DROP TABLE IF EXISTS `KH_Images`");
        _db.execSQL("DROP TABLE IF EXISTS `KH_Invoice`");
        _db.execSQL("DROP TABLE IF EXISTS `KH_InvoiceHist`");
        _db.execSQL("DROP TABLE IF EXISTS `KH_ItemCategory`");
        _db.execSQL("DROP TABLE IF EXISTS `KH_OnShip`");
        _db.execSQL("DROP TABLE IF EXISTS `KH_Products`");
        _db.execSQL("DROP TABLE IF EXISTS `KH_Stock`");
        _db.execSQL("DROP TABLE IF EXISTS `KH_SO`");
        _db.execSQL("DROP TABLE IF EXISTS `KH_SO_Item`");
        _db.execSQL("DROP TABLE IF EXISTS `KH_Term`");
        _db.execSQL("DROP TABLE IF EXISTS `KH_Discount`");
        _db.execSQL("DROP TABLE IF EXISTS `KH_ARShipper`");
        _db.execSQL("DROP TABLE IF EXISTS `KH_ARReturn`");
        _db.execSQL("DROP TABLE IF EXISTS `KH_ARReturnDetails`");
        _db.execSQL("DROP TABLE IF EXISTS `KH_CustAccess`");
        _db.execSQL("DROP TABLE IF EXISTS `AspNetUsers`");
        _db.execSQL("DROP TABLE IF EXISTS `KH_SalesReport`");
        _db.execSQL("DROP TABLE IF EXISTS `KH_CustGrpDtl`");
        _db.execSQL("DROP TABLE IF EXISTS `KH_SystemSet`");
        _db.execSQL("DROP TABLE IF EXISTS `KHAPP_ServerMsg`");
        _db.execSQL("DROP TABLE IF EXISTS `KH_Ship_POItems`");
        _db.execSQL("DROP TABLE IF EXISTS `KH_ShipAGArrived`");
        // mCallbacks is null when no callbacks were registered. Otherwise each callback's
        // onDestructiveMigration runs in list order on the same connection, after the tables are
        // already gone.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after the tables have been created on a fresh file and only forwards to the
      // registered callbacks. Those callbacks can therefore insert seed rows into tables that
      // already exist.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after creation, migration or validation has finished.
      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase _db) {
        // mDatabase is assigned first because the invalidation tracker set up on the next line and
        // any callback that goes through the database object need this connection.
        mDatabase = _db;
        // Prepares change tracking on this connection before user callbacks run, so writes made
        // from an onOpen callback are already seen by observers.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before any migration and drops Room's full-text sync triggers, so migration SQL does
      // not fire them while tables change.
      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Intentionally empty. No views or full-text tables are declared, so nothing has to be
      // rebuilt after a migration.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase _db) {
      }

      // Checks the opened file table by table, in the same order as createAllTables. For each
      // table it builds the expected TableInfo, reads the real one with TableInfo.read, and
      // returns a failing result naming the first table that differs, with both descriptions.
      // Later tables are not checked once one fails. Only when all twenty-nine match does it
      // return a valid result.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase _db) {
        // The map capacity equals the column count. The TableInfo.Column arguments are name, type
        // affinity, notNull, 1-based primary key position (0 means not part of the key), default
        // value (null means none expected) and the origin marker.
        final HashMap<String, TableInfo.Column> _columnsDSyncState = new HashMap<String, TableInfo.Column>(10);
        // Position 1 marks id as the sole key column, matching PRIMARY KEY(`id`); notNull is true
        // because the CREATE statement says NOT NULL.
        _columnsDSyncState.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDSyncState.put("anchor", new TableInfo.Column("anchor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDSyncState.put("deviceRegisterKey", new TableInfo.Column("deviceRegisterKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDSyncState.put("lastSync", new TableInfo.Column("lastSync", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDSyncState.put("userlogin", new TableInfo.Column("userlogin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDSyncState.put("passwordhash", new TableInfo.Column("passwordhash", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDSyncState.put("username", new TableInfo.Column("username", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDSyncState.put("sync_serverURL", new TableInfo.Column("sync_serverURL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDSyncState.put("useSSL", new TableInfo.Column("useSSL", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDSyncState.put("LastServerMsgID", new TableInfo.Column("LastServerMsgID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // An empty expected set: DSync_State is declared with no foreign keys.
        final HashSet<TableInfo.ForeignKey> _foreignKeysDSyncState = new HashSet<TableInfo.ForeignKey>(0);
        // An empty expected index set, matching the absence of any CREATE INDEX for DSync_State.
        final HashSet<TableInfo.Index> _indicesDSyncState = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDSyncState = new TableInfo("DSync_State", _columnsDSyncState, _foreignKeysDSyncState, _indicesDSyncState);
        // Reads the live column, foreign key and index information for DSync_State from the open
        // file, so the comparison below uses what SQLite actually holds, not what the code asked
        // for.
        final TableInfo _existingDSyncState = TableInfo.read(_db, "DSync_State");
        // TableInfo equality covers name, columns and foreign keys, and indices where both sides
        // supply them. A mismatch in NOT NULL, type or key position is enough to fail.
        if (!_infoDSyncState.equals(_existingDSyncState)) {
          // The message names the table and the model class, then prints the expected and found
          // descriptions, so a mismatch can be located by comparing the two dumps.
          return new RoomOpenHelper.ValidationResult(false, "DSync_State(com.kh.remoteagent.model.DSync_State).\n"
                  + " Expected:\n" + _infoDSyncState + "\n"
                  + " Found:\n" + _existingDSyncState);
        }
        // Nine columns with a two-column key.
        final HashMap<String, TableInfo.Column> _columnsKHBalance = new HashMap<String, TableInfo.Column>(9);
        // Position 1 puts RefNo first in the composite key.
        _columnsKHBalance.put("RefNo", new TableInfo.Column("RefNo", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Position 2 puts Type second; swapping the positions would describe PRIMARY KEY(Type,
        // RefNo) and fail against the created table.
        _columnsKHBalance.put("Type", new TableInfo.Column("Type", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHBalance.put("customerID", new TableInfo.Column("customerID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHBalance.put("EntryDate", new TableInfo.Column("EntryDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHBalance.put("DueDate", new TableInfo.Column("DueDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHBalance.put("Amount", new TableInfo.Column("Amount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHBalance.put("Payment", new TableInfo.Column("Payment", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHBalance.put("Discount", new TableInfo.Column("Discount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHBalance.put("OrderID", new TableInfo.Column("OrderID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysKHBalance = new HashSet<TableInfo.ForeignKey>(0);
        // Capacity 1 for the one index declared on KH_Balance.
        final HashSet<TableInfo.Index> _indicesKHBalance = new HashSet<TableInfo.Index>(1);
        // In this Index the false marks it non-unique, followed by the column list and one ASC
        // order per column; the name must equal the CREATE INDEX name exactly.
        _indicesKHBalance.add(new TableInfo.Index("index_KH_Balance_customerID", false, Arrays.asList("customerID"), Arrays.asList("ASC")));
        final TableInfo _infoKHBalance = new TableInfo("KH_Balance", _columnsKHBalance, _foreignKeysKHBalance, _indicesKHBalance);
        final TableInfo _existingKHBalance = TableInfo.read(_db, "KH_Balance");
        if (!_infoKHBalance.equals(_existingKHBalance)) {
          return new RoomOpenHelper.ValidationResult(false, "KH_Balance(com.kh.remoteagent.model.KH_Balance).\n"
                  + " Expected:\n" + _infoKHBalance + "\n"
                  + " Found:\n" + _existingKHBalance);
        }
        // Nine columns with a single-column key.
        final HashMap<String, TableInfo.Column> _columnsKHCatalogIdx = new HashMap<String, TableInfo.Column>(9);
        // cat_idx_id is the only key column, at position 1.
        _columnsKHCatalogIdx.put("cat_idx_id", new TableInfo.Column("cat_idx_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHCatalogIdx.put("cat_id", new TableInfo.Column("cat_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHCatalogIdx.put("idx_name", new TableInfo.Column("idx_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHCatalogIdx.put("idx_name_eng", new TableInfo.Column("idx_name_eng", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHCatalogIdx.put("idx_name_sh", new TableInfo.Column("idx_name_sh", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHCatalogIdx.put("idx_Color", new TableInfo.Column("idx_Color", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHCatalogIdx.put("idx_sort", new TableInfo.Column("idx_sort", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHCatalogIdx.put("idx_Color_BKG", new TableInfo.Column("idx_Color_BKG", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHCatalogIdx.put("idx_Color_misc", new TableInfo.Column("idx_Color_misc", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysKHCatalogIdx = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesKHCatalogIdx = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoKHCatalogIdx = new TableInfo("KH_Catalog_Idx", _columnsKHCatalogIdx, _foreignKeysKHCatalogIdx, _indicesKHCatalogIdx);
        final TableInfo _existingKHCatalogIdx = TableInfo.read(_db, "KH_Catalog_Idx");
        if (!_infoKHCatalogIdx.equals(_existingKHCatalogIdx)) {
          return new RoomOpenHelper.ValidationResult(false, "KH_Catalog_Idx(com.kh.remoteagent.model.KH_Catalog_Idx).\n"
                  + " Expected:\n" + _infoKHCatalogIdx + "\n"
                  + " Found:\n" + _existingKHCatalogIdx);
        }
        // Nineteen columns, matching the CREATE statement's column count.
        final HashMap<String, TableInfo.Column> _columnsKHCatalogIdxItem = new HashMap<String, TableInfo.Column>(19);
        // cat_idx_itm_id is the single key column at position 1.
        _columnsKHCatalogIdxItem.put("cat_idx_itm_id", new TableInfo.Column("cat_idx_itm_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHCatalogIdxItem.put("cat_idx_id", new TableInfo.Column("cat_idx_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHCatalogIdxItem.put("item_no", new TableInfo.Column("item_no", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHCatalogIdxItem.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHCatalogIdxItem.put("name_eng", new TableInfo.Column("name_eng", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHCatalogIdxItem.put("name_sh", new TableInfo.Column("name_sh", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHCatalogIdxItem.put("packing", new TableInfo.Column("packing", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHCatalogIdxItem.put("barcode", new TableInfo.Column("barcode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHCatalogIdxItem.put("item_sort", new TableInfo.Column("item_sort", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHCatalogIdxItem.put("img_id", new TableInfo.Column("img_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The first of the two BLOB columns; both are nullable here, as declared.
        _columnsKHCatalogIdxItem.put("img_small", new TableInfo.Column("img_small", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHCatalogIdxItem.put("price", new TableInfo.Column("price", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHCatalogIdxItem.put("msg1", new TableInfo.Column("msg1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHCatalogIdxItem.put("barcode_type", new TableInfo.Column("barcode_type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHCatalogIdxItem.put("img_barcode", new TableInfo.Column("img_barcode", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHCatalogIdxItem.put("canbelowprice", new TableInfo.Column("canbelowprice", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHCatalogIdxItem.put("isnew", new TableInfo.Column("isnew", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHCatalogIdxItem.put("active", new TableInfo.Column("active", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHCatalogIdxItem.put("outstock", new TableInfo.Column("outstock", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysKHCatalogIdxItem = new HashSet<TableInfo.ForeignKey>(0);
        // Capacity 2: the composite index and the barcode index.
        final HashSet<TableInfo.Index> _indicesKHCatalogIdxItem = new HashSet<TableInfo.Index>(2);
        // The column list order cat_idx_id then item_no must match the CREATE INDEX order, with
        // one ASC entry per column.
        _indicesKHCatalogIdxItem.add(new TableInfo.Index("index_KH_Catalog_idx_item_cat_idx_id_item_no", false, Arrays.asList("cat_idx_id", "item_no"), Arrays.asList("ASC", "ASC")));
        // The single-column barcode index, non-unique.
        _indicesKHCatalogIdxItem.add(new TableInfo.Index("index_KH_Catalog_idx_item_barcode", false, Arrays.asList("barcode"), Arrays.asList("ASC")));
        final TableInfo _infoKHCatalogIdxItem = new TableInfo("KH_Catalog_idx_item", _columnsKHCatalogIdxItem, _foreignKeysKHCatalogIdxItem, _indicesKHCatalogIdxItem);
        final TableInfo _existingKHCatalogIdxItem = TableInfo.read(_db, "KH_Catalog_idx_item");
        if (!_infoKHCatalogIdxItem.equals(_existingKHCatalogIdxItem)) {
          return new RoomOpenHelper.ValidationResult(false, "KH_Catalog_idx_item(com.kh.remoteagent.model.KH_Catalog_idx_item).\n"
                  + " Expected:\n" + _infoKHCatalogIdxItem + "\n"
                  + " Found:\n" + _existingKHCatalogIdxItem);
        }
        // Twelve columns; only Id is notNull and in the key.
        final HashMap<String, TableInfo.Column> _columnsKHCompany = new HashMap<String, TableInfo.Column>(12);
        _columnsKHCompany.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHCompany.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHCompany.put("name_eng", new TableInfo.Column("name_eng", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHCompany.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHCompany.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHCompany.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHCompany.put("zip", new TableInfo.Column("zip", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHCompany.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHCompany.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHCompany.put("phone2", new TableInfo.Column("phone2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHCompany.put("fax", new TableInfo.Column("fax", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHCompany.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysKHCompany = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesKHCompany = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoKHCompany = new TableInfo("KH_Company", _columnsKHCompany, _foreignKeysKHCompany, _indicesKHCompany);
        final TableInfo _existingKHCompany = TableInfo.read(_db, "KH_Company");
        if (!_infoKHCompany.equals(_existingKHCompany)) {
          return new RoomOpenHelper.ValidationResult(false, "KH_Company(com.kh.remoteagent.model.KH_Company).\n"
                  + " Expected:\n" + _infoKHCompany + "\n"
                  + " Found:\n" + _existingKHCompany);
        }
        // Twenty-two columns with the text key customerID.
        final HashMap<String, TableInfo.Column> _columnsKHCustomer = new HashMap<String, TableInfo.Column>(22);
        _columnsKHCustomer.put("customerID", new TableInfo.Column("customerID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // active is notNull here, unlike the nullable active column in KH_Catalog_idx_item.
        _columnsKHCustomer.put("active", new TableInfo.Column("active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHCustomer.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHCustomer.put("name2", new TableInfo.Column("name2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHCustomer.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHCustomer.put("address2", new TableInfo.Column("address2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHCustomer.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHCustomer.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHCustomer.put("zip", new TableInfo.Column("zip", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHCustomer.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHCustomer.put("phone2", new TableInfo.Column("phone2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHCustomer.put("fax", new TableInfo.Column("fax", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHCustomer.put("termID", new TableInfo.Column("termID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHCustomer.put("employeeID", new TableInfo.Column("employeeID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHCustomer.put("remark", new TableInfo.Column("remark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHCustomer.put("balance", new TableInfo.Column("balance", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHCustomer.put("credit", new TableInfo.Column("credit", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHCustomer.put("Latitude", new TableInfo.Column("Latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHCustomer.put("Longitude", new TableInfo.Column("Longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHCustomer.put("ShipperID", new TableInfo.Column("ShipperID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // canAccess is notNull, matching its NOT NULL declaration.
        _columnsKHCustomer.put("canAccess", new TableInfo.Column("canAccess", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHCustomer.put("MaxCredit", new TableInfo.Column("MaxCredit", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysKHCustomer = new HashSet<TableInfo.ForeignKey>(0);
        // Capacity 4 for the four single-column customer indexes.
        final HashSet<TableInfo.Index> _indicesKHCustomer = new HashSet<TableInfo.Index>(4);
        // Each of these four entries is non-unique and ascending on one column, one per CREATE
        // INDEX on KH_Customer.
        _indicesKHCustomer.add(new TableInfo.Index("index_KH_Customer_name", false, Arrays.asList("name"), Arrays.asList("ASC")));
        _indicesKHCustomer.add(new TableInfo.Index("index_KH_Customer_name2", false, Arrays.asList("name2"), Arrays.asList("ASC")));
        _indicesKHCustomer.add(new TableInfo.Index("index_KH_Customer_address", false, Arrays.asList("address"), Arrays.asList("ASC")));
        _indicesKHCustomer.add(new TableInfo.Index("index_KH_Customer_phone", false, Arrays.asList("phone"), Arrays.asList("ASC")));
        final TableInfo _infoKHCustomer = new TableInfo("KH_Customer", _columnsKHCustomer, _foreignKeysKHCustomer, _indicesKHCustomer);
        final TableInfo _existingKHCustomer = TableInfo.read(_db, "KH_Customer");
        if (!_infoKHCustomer.equals(_existingKHCustomer)) {
          return new RoomOpenHelper.ValidationResult(false, "KH_Customer(com.kh.remoteagent.model.KH_Customer).\n"
                  + " Expected:\n" + _infoKHCustomer + "\n"
                  + " Found:\n" + _existingKHCustomer);
        }
        // Three columns, keyed by employeeID.
        final HashMap<String, TableInfo.Column> _columnsKHEmployee = new HashMap<String, TableInfo.Column>(3);
        _columnsKHEmployee.put("employeeID", new TableInfo.Column("employeeID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHEmployee.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHEmployee.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysKHEmployee = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesKHEmployee = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoKHEmployee = new TableInfo("KH_Employee", _columnsKHEmployee, _foreignKeysKHEmployee, _indicesKHEmployee);
        final TableInfo _existingKHEmployee = TableInfo.read(_db, "KH_Employee");
        if (!_infoKHEmployee.equals(_existingKHEmployee)) {
          return new RoomOpenHelper.ValidationResult(false, "KH_Employee(com.kh.remoteagent.model.KH_Employee).\n"
                  + " Expected:\n" + _infoKHEmployee + "\n"
                  + " Found:\n" + _existingKHEmployee);
        }
        // Three columns, all notNull.
        final HashMap<String, TableInfo.Column> _columnsKHImages = new HashMap<String, TableInfo.Column>(3);
        _columnsKHImages.put("img_id", new TableInfo.Column("img_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHImages.put("img_type", new TableInfo.Column("img_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The BLOB column is notNull here, matching img BLOB NOT NULL.
        _columnsKHImages.put("img", new TableInfo.Column("img", "BLOB", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysKHImages = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesKHImages = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoKHImages = new TableInfo("KH_Images", _columnsKHImages, _foreignKeysKHImages, _indicesKHImages);
        final TableInfo _existingKHImages = TableInfo.read(_db, "KH_Images");
        if (!_infoKHImages.equals(_existingKHImages)) {
          return new RoomOpenHelper.ValidationResult(false, "KH_Images(com.kh.remoteagent.model.KH_Images).\n"
                  + " Expected:\n" + _infoKHImages + "\n"
                  + " Found:\n" + _existingKHImages);
        }
        // Six columns, keyed by OrderID at position 1.
        final HashMap<String, TableInfo.Column> _columnsKHInvoice = new HashMap<String, TableInfo.Column>(6);
        _columnsKHInvoice.put("OrderID", new TableInfo.Column("OrderID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // invoiceNo is notNull but has key position 0, so it is not part of the key.
        _columnsKHInvoice.put("invoiceNo", new TableInfo.Column("invoiceNo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHInvoice.put("customerID", new TableInfo.Column("customerID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHInvoice.put("Name", new TableInfo.Column("Name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHInvoice.put("InvoiceDate", new TableInfo.Column("InvoiceDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHInvoice.put("Amount", new TableInfo.Column("Amount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysKHInvoice = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesKHInvoice = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoKHInvoice = new TableInfo("KH_Invoice", _columnsKHInvoice, _foreignKeysKHInvoice, _indicesKHInvoice);
        final TableInfo _existingKHInvoice = TableInfo.read(_db, "KH_Invoice");
        if (!_infoKHInvoice.equals(_existingKHInvoice)) {
          return new RoomOpenHelper.ValidationResult(false, "KH_Invoice(com.kh.remoteagent.model.KH_Invoice).\n"
                  + " Expected:\n" + _infoKHInvoice + "\n"
                  + " Found:\n" + _existingKHInvoice);
        }
        // Thirteen columns keyed by entry_id.
        final HashMap<String, TableInfo.Column> _columnsKHInvoiceHist = new HashMap<String, TableInfo.Column>(13);
        _columnsKHInvoiceHist.put("entry_id", new TableInfo.Column("entry_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHInvoiceHist.put("OrderID", new TableInfo.Column("OrderID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHInvoiceHist.put("invoiceNo", new TableInfo.Column("invoiceNo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHInvoiceHist.put("InvoiceDate", new TableInfo.Column("InvoiceDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHInvoiceHist.put("customerID", new TableInfo.Column("customerID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHInvoiceHist.put("item_no", new TableInfo.Column("item_no", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHInvoiceHist.put("unitPrice", new TableInfo.Column("unitPrice", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHInvoiceHist.put("shipQty", new TableInfo.Column("shipQty", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHInvoiceHist.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHInvoiceHist.put("name_eng", new TableInfo.Column("name_eng", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHInvoiceHist.put("packing", new TableInfo.Column("packing", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHInvoiceHist.put("packFactor", new TableInfo.Column("packFactor", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHInvoiceHist.put("Unit", new TableInfo.Column("Unit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysKHInvoiceHist = new HashSet<TableInfo.ForeignKey>(0);
        // Capacity 1 for the single three-column history index.
        final HashSet<TableInfo.Index> _indicesKHInvoiceHist = new HashSet<TableInfo.Index>(1);
        // Three columns, three ASC entries, in the order item_no, customerID, InvoiceDate;
        // reordering either list would fail validation.
        _indicesKHInvoiceHist.add(new TableInfo.Index("index_KH_InvoiceHist_item_no_customerID_InvoiceDate", false, Arrays.asList("item_no", "customerID", "InvoiceDate"), Arrays.asList("ASC", "ASC", "ASC")));
        final TableInfo _infoKHInvoiceHist = new TableInfo("KH_InvoiceHist", _columnsKHInvoiceHist, _foreignKeysKHInvoiceHist, _indicesKHInvoiceHist);
        final TableInfo _existingKHInvoiceHist = TableInfo.read(_db, "KH_InvoiceHist");
        if (!_infoKHInvoiceHist.equals(_existingKHInvoiceHist)) {
          return new RoomOpenHelper.ValidationResult(false, "KH_InvoiceHist(com.kh.remoteagent.model.KH_InvoiceHist).\n"
                  + " Expected:\n" + _infoKHInvoiceHist + "\n"
                  + " Found:\n" + _existingKHInvoiceHist);
        }
        // Two columns, keyed by categoryID.
        final HashMap<String, TableInfo.Column> _columnsKHItemCategory = new HashMap<String, TableInfo.Column>(2);
        _columnsKHItemCategory.put("categoryID", new TableInfo.Column("categoryID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHItemCategory.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysKHItemCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesKHItemCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoKHItemCategory = new TableInfo("KH_ItemCategory", _columnsKHItemCategory, _foreignKeysKHItemCategory, _indicesKHItemCategory);
        final TableInfo _existingKHItemCategory = TableInfo.read(_db, "KH_ItemCategory");
        if (!_infoKHItemCategory.equals(_existingKHItemCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "KH_ItemCategory(com.kh.remoteagent.model.KH_ItemCategory).\n"
                  + " Expected:\n" + _infoKHItemCategory + "\n"
                  + " Found:\n" + _existingKHItemCategory);
        }
        // Six columns with a three-column key.
        final HashMap<String, TableInfo.Column> _columnsKHOnShip = new HashMap<String, TableInfo.Column>(6);
        // BLNo at position 1.
        _columnsKHOnShip.put("BLNo", new TableInfo.Column("BLNo", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // ContainerNo at position 2.
        _columnsKHOnShip.put("ContainerNo", new TableInfo.Column("ContainerNo", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        // item_no at position 3; together these three match PRIMARY KEY(BLNo, ContainerNo,
        // item_no) in that order.
        _columnsKHOnShip.put("item_no", new TableInfo.Column("item_no", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHOnShip.put("delivery", new TableInfo.Column("delivery", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHOnShip.put("qty", new TableInfo.Column("qty", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHOnShip.put("isOpen", new TableInfo.Column("isOpen", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysKHOnShip = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesKHOnShip = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoKHOnShip = new TableInfo("KH_OnShip", _columnsKHOnShip, _foreignKeysKHOnShip, _indicesKHOnShip);
        final TableInfo _existingKHOnShip = TableInfo.read(_db, "KH_OnShip");
        if (!_infoKHOnShip.equals(_existingKHOnShip)) {
          return new RoomOpenHelper.ValidationResult(false, "KH_OnShip(com.kh.remoteagent.model.KH_OnShip).\n"
                  + " Expected:\n" + _infoKHOnShip + "\n"
                  + " Found:\n" + _existingKHOnShip);
        }
        // Fourteen columns keyed by item_no.
        final HashMap<String, TableInfo.Column> _columnsKHProducts = new HashMap<String, TableInfo.Column>(14);
        _columnsKHProducts.put("item_no", new TableInfo.Column("item_no", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHProducts.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHProducts.put("name_eng", new TableInfo.Column("name_eng", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHProducts.put("packing", new TableInfo.Column("packing", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHProducts.put("barcode", new TableInfo.Column("barcode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHProducts.put("categoryID", new TableInfo.Column("categoryID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHProducts.put("active", new TableInfo.Column("active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHProducts.put("trademark", new TableInfo.Column("trademark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHProducts.put("price", new TableInfo.Column("price", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHProducts.put("price_limit", new TableInfo.Column("price_limit", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHProducts.put("saleUnit", new TableInfo.Column("saleUnit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHProducts.put("packFactor", new TableInfo.Column("packFactor", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHProducts.put("SubUnit", new TableInfo.Column("SubUnit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHProducts.put("SubPacking", new TableInfo.Column("SubPacking", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysKHProducts = new HashSet<TableInfo.ForeignKey>(0);
        // Capacity 3 for the three single-column product indexes.
        final HashSet<TableInfo.Index> _indicesKHProducts = new HashSet<TableInfo.Index>(3);
        // The name index; each entry is non-unique with one ASC order.
        _indicesKHProducts.add(new TableInfo.Index("index_KH_Products_name", false, Arrays.asList("name"), Arrays.asList("ASC")));
        _indicesKHProducts.add(new TableInfo.Index("index_KH_Products_name_eng", false, Arrays.asList("name_eng"), Arrays.asList("ASC")));
        _indicesKHProducts.add(new TableInfo.Index("index_KH_Products_barcode", false, Arrays.asList("barcode"), Arrays.asList("ASC")));
        final TableInfo _infoKHProducts = new TableInfo("KH_Products", _columnsKHProducts, _foreignKeysKHProducts, _indicesKHProducts);
        final TableInfo _existingKHProducts = TableInfo.read(_db, "KH_Products");
        if (!_infoKHProducts.equals(_existingKHProducts)) {
          return new RoomOpenHelper.ValidationResult(false, "KH_Products(com.kh.remoteagent.model.KH_Products).\n"
                  + " Expected:\n" + _infoKHProducts + "\n"
                  + " Found:\n" + _existingKHProducts);
        }
        // Six columns keyed by item_no; three of them are notNull reals.
        final HashMap<String, TableInfo.Column> _columnsKHStock = new HashMap<String, TableInfo.Column>(6);
        _columnsKHStock.put("item_no", new TableInfo.Column("item_no", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHStock.put("onhand", new TableInfo.Column("onhand", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHStock.put("allocated", new TableInfo.Column("allocated", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHStock.put("onhold", new TableInfo.Column("onhold", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHStock.put("onship", new TableInfo.Column("onship", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHStock.put("arrival", new TableInfo.Column("arrival", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysKHStock = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesKHStock = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoKHStock = new TableInfo("KH_Stock", _columnsKHStock, _foreignKeysKHStock, _indicesKHStock);
        final TableInfo _existingKHStock = TableInfo.read(_db, "KH_Stock");
        if (!_infoKHStock.equals(_existingKHStock)) {
          return new RoomOpenHelper.ValidationResult(false, "KH_Stock(com.kh.remoteagent.model.KH_Stock).\n"
                  + " Expected:\n" + _infoKHStock + "\n"
                  + " Found:\n" + _existingKHStock);
        }
        // Twenty-six columns, the largest table in the schema.
        final HashMap<String, TableInfo.Column> _columnsKHSO = new HashMap<String, TableInfo.Column>(26);
        // so_id is the single key column, at position 1.
        _columnsKHSO.put("so_id", new TableInfo.Column("so_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHSO.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHSO.put("Created", new TableInfo.Column("Created", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHSO.put("customerID", new TableInfo.Column("customerID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHSO.put("Name", new TableInfo.Column("Name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHSO.put("Name2", new TableInfo.Column("Name2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHSO.put("termID", new TableInfo.Column("termID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHSO.put("Amount", new TableInfo.Column("Amount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHSO.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHSO.put("address2", new TableInfo.Column("address2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHSO.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHSO.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHSO.put("zip", new TableInfo.Column("zip", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHSO.put("Freight", new TableInfo.Column("Freight", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHSO.put("Remarks", new TableInfo.Column("Remarks", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHSO.put("OrderID", new TableInfo.Column("OrderID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHSO.put("Submitted", new TableInfo.Column("Submitted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHSO.put("ErrorMsg", new TableInfo.Column("ErrorMsg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHSO.put("BoxCount", new TableInfo.Column("BoxCount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHSO.put("ShipperID", new TableInfo.Column("ShipperID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHSO.put("Msg01", new TableInfo.Column("Msg01", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHSO.put("Msg02", new TableInfo.Column("Msg02", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHSO.put("Msg03", new TableInfo.Column("Msg03", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHSO.put("sys_so_id", new TableInfo.Column("sys_so_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHSO.put("ProcessState", new TableInfo.Column("ProcessState", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHSO.put("SubmittedStatus", new TableInfo.Column("SubmittedStatus", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysKHSO = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesKHSO = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoKHSO = new TableInfo("KH_SO", _columnsKHSO, _foreignKeysKHSO, _indicesKHSO);
        final TableInfo _existingKHSO = TableInfo.read(_db, "KH_SO");
        if (!_infoKHSO.equals(_existingKHSO)) {
          return new RoomOpenHelper.ValidationResult(false, "KH_SO(com.kh.remoteagent.model.KH_SO).\n"
                  + " Expected:\n" + _infoKHSO + "\n"
                  + " Found:\n" + _existingKHSO);
        }
        // Nineteen columns keyed by so_item_id.
        final HashMap<String, TableInfo.Column> _columnsKHSOItem = new HashMap<String, TableInfo.Column>(19);
        // Only notNull and the key position are described for so_item_id; the descriptor has no
        // argument for AUTOINCREMENT.
        _columnsKHSOItem.put("so_item_id", new TableInfo.Column("so_item_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHSOItem.put("so_id", new TableInfo.Column("so_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHSOItem.put("item_no", new TableInfo.Column("item_no", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHSOItem.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHSOItem.put("name_eng", new TableInfo.Column("name_eng", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHSOItem.put("packing", new TableInfo.Column("packing", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHSOItem.put("packFactor", new TableInfo.Column("packFactor", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHSOItem.put("Qty", new TableInfo.Column("Qty", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHSOItem.put("sellunitPrice", new TableInfo.Column("sellunitPrice", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHSOItem.put("subtotal", new TableInfo.Column("subtotal", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHSOItem.put("disc_id", new TableInfo.Column("disc_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHSOItem.put("disc_type", new TableInfo.Column("disc_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHSOItem.put("disc_QTY", new TableInfo.Column("disc_QTY", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHSOItem.put("discountQTY", new TableInfo.Column("discountQTY", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHSOItem.put("PricingMode", new TableInfo.Column("PricingMode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHSOItem.put("isSubUnit", new TableInfo.Column("isSubUnit", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHSOItem.put("saleUnit", new TableInfo.Column("saleUnit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHSOItem.put("SubUnit", new TableInfo.Column("SubUnit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHSOItem.put("SubPacking", new TableInfo.Column("SubPacking", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysKHSOItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesKHSOItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoKHSOItem = new TableInfo("KH_SO_Item", _columnsKHSOItem, _foreignKeysKHSOItem, _indicesKHSOItem);
        final TableInfo _existingKHSOItem = TableInfo.read(_db, "KH_SO_Item");
        if (!_infoKHSOItem.equals(_existingKHSOItem)) {
          return new RoomOpenHelper.ValidationResult(false, "KH_SO_Item(com.kh.remoteagent.model.KH_SO_Item).\n"
                  + " Expected:\n" + _infoKHSOItem + "\n"
                  + " Found:\n" + _existingKHSOItem);
        }
        // Three columns keyed by the text TermID.
        final HashMap<String, TableInfo.Column> _columnsKHTerm = new HashMap<String, TableInfo.Column>(3);
        _columnsKHTerm.put("TermID", new TableInfo.Column("TermID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHTerm.put("Days", new TableInfo.Column("Days", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHTerm.put("TermName", new TableInfo.Column("TermName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysKHTerm = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesKHTerm = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoKHTerm = new TableInfo("KH_Term", _columnsKHTerm, _foreignKeysKHTerm, _indicesKHTerm);
        final TableInfo _existingKHTerm = TableInfo.read(_db, "KH_Term");
        if (!_infoKHTerm.equals(_existingKHTerm)) {
          return new RoomOpenHelper.ValidationResult(false, "KH_Term(com.kh.remoteagent.model.KH_Term).\n"
                  + " Expected:\n" + _infoKHTerm + "\n"
                  + " Found:\n" + _existingKHTerm);
        }
        // Seven columns; only Id is notNull.
        final HashMap<String, TableInfo.Column> _columnsKHDiscount = new HashMap<String, TableInfo.Column>(7);
        _columnsKHDiscount.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHDiscount.put("item_no", new TableInfo.Column("item_no", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHDiscount.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHDiscount.put("QTY", new TableInfo.Column("QTY", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHDiscount.put("discountQTY", new TableInfo.Column("discountQTY", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHDiscount.put("startDate", new TableInfo.Column("startDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHDiscount.put("endDate", new TableInfo.Column("endDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysKHDiscount = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesKHDiscount = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoKHDiscount = new TableInfo("KH_Discount", _columnsKHDiscount, _foreignKeysKHDiscount, _indicesKHDiscount);
        final TableInfo _existingKHDiscount = TableInfo.read(_db, "KH_Discount");
        if (!_infoKHDiscount.equals(_existingKHDiscount)) {
          return new RoomOpenHelper.ValidationResult(false, "KH_Discount(com.kh.remoteagent.model.KH_Discount).\n"
                  + " Expected:\n" + _infoKHDiscount + "\n"
                  + " Found:\n" + _existingKHDiscount);
        }
        // Nine columns keyed by the text ShipperID.
        final HashMap<String, TableInfo.Column> _columnsKHARShipper = new HashMap<String, TableInfo.Column>(9);
        _columnsKHARShipper.put("ShipperID", new TableInfo.Column("ShipperID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHARShipper.put("CompanyName", new TableInfo.Column("CompanyName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The column name Adress must match the CREATE statement's spelling letter for letter.
        _columnsKHARShipper.put("Adress", new TableInfo.Column("Adress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHARShipper.put("City", new TableInfo.Column("City", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHARShipper.put("State", new TableInfo.Column("State", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHARShipper.put("ZipCode", new TableInfo.Column("ZipCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHARShipper.put("Contact", new TableInfo.Column("Contact", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHARShipper.put("Phone", new TableInfo.Column("Phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHARShipper.put("Fax", new TableInfo.Column("Fax", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysKHARShipper = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesKHARShipper = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoKHARShipper = new TableInfo("KH_ARShipper", _columnsKHARShipper, _foreignKeysKHARShipper, _indicesKHARShipper);
        final TableInfo _existingKHARShipper = TableInfo.read(_db, "KH_ARShipper");
        if (!_infoKHARShipper.equals(_existingKHARShipper)) {
          return new RoomOpenHelper.ValidationResult(false, "KH_ARShipper(com.kh.remoteagent.model.KH_ARShipper).\n"
                  + " Expected:\n" + _infoKHARShipper + "\n"
                  + " Found:\n" + _existingKHARShipper);
        }
        // Eleven columns keyed by ReturnID.
        final HashMap<String, TableInfo.Column> _columnsKHARReturn = new HashMap<String, TableInfo.Column>(11);
        _columnsKHARReturn.put("ReturnID", new TableInfo.Column("ReturnID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHARReturn.put("customerID", new TableInfo.Column("customerID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHARReturn.put("employeeID", new TableInfo.Column("employeeID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHARReturn.put("ReturnDate", new TableInfo.Column("ReturnDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHARReturn.put("Amount", new TableInfo.Column("Amount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHARReturn.put("Reason", new TableInfo.Column("Reason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHARReturn.put("MiscAmt", new TableInfo.Column("MiscAmt", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHARReturn.put("Remarks", new TableInfo.Column("Remarks", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHARReturn.put("RMANo", new TableInfo.Column("RMANo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // DiscountRate is notNull, the only notNull REAL in this table.
        _columnsKHARReturn.put("DiscountRate", new TableInfo.Column("DiscountRate", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHARReturn.put("balance", new TableInfo.Column("balance", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysKHARReturn = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesKHARReturn = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoKHARReturn = new TableInfo("KH_ARReturn", _columnsKHARReturn, _foreignKeysKHARReturn, _indicesKHARReturn);
        final TableInfo _existingKHARReturn = TableInfo.read(_db, "KH_ARReturn");
        if (!_infoKHARReturn.equals(_existingKHARReturn)) {
          return new RoomOpenHelper.ValidationResult(false, "KH_ARReturn(com.kh.remoteagent.model.KH_ARReturn).\n"
                  + " Expected:\n" + _infoKHARReturn + "\n"
                  + " Found:\n" + _existingKHARReturn);
        }
        // Ten columns keyed by RLineNo.
        final HashMap<String, TableInfo.Column> _columnsKHARReturnDetails = new HashMap<String, TableInfo.Column>(10);
        _columnsKHARReturnDetails.put("RLineNo", new TableInfo.Column("RLineNo", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHARReturnDetails.put("ReturnID", new TableInfo.Column("ReturnID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHARReturnDetails.put("InvoiceNo", new TableInfo.Column("InvoiceNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHARReturnDetails.put("item_no", new TableInfo.Column("item_no", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHARReturnDetails.put("ReturnQty", new TableInfo.Column("ReturnQty", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHARReturnDetails.put("OldPrice", new TableInfo.Column("OldPrice", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHARReturnDetails.put("Disct", new TableInfo.Column("Disct", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHARReturnDetails.put("NewPrice", new TableInfo.Column("NewPrice", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHARReturnDetails.put("Unit", new TableInfo.Column("Unit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHARReturnDetails.put("ReturnDate", new TableInfo.Column("ReturnDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysKHARReturnDetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesKHARReturnDetails = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoKHARReturnDetails = new TableInfo("KH_ARReturnDetails", _columnsKHARReturnDetails, _foreignKeysKHARReturnDetails, _indicesKHARReturnDetails);
        final TableInfo _existingKHARReturnDetails = TableInfo.read(_db, "KH_ARReturnDetails");
        if (!_infoKHARReturnDetails.equals(_existingKHARReturnDetails)) {
          return new RoomOpenHelper.ValidationResult(false, "KH_ARReturnDetails(com.kh.remoteagent.model.KH_ARReturnDetails).\n"
                  + " Expected:\n" + _infoKHARReturnDetails + "\n"
                  + " Found:\n" + _existingKHARReturnDetails);
        }
        // Three columns keyed by id.
        final HashMap<String, TableInfo.Column> _columnsKHCustAccess = new HashMap<String, TableInfo.Column>(3);
        _columnsKHCustAccess.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHCustAccess.put("UserId", new TableInfo.Column("UserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHCustAccess.put("customerID", new TableInfo.Column("customerID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysKHCustAccess = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesKHCustAccess = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoKHCustAccess = new TableInfo("KH_CustAccess", _columnsKHCustAccess, _foreignKeysKHCustAccess, _indicesKHCustAccess);
        final TableInfo _existingKHCustAccess = TableInfo.read(_db, "KH_CustAccess");
        if (!_infoKHCustAccess.equals(_existingKHCustAccess)) {
          return new RoomOpenHelper.ValidationResult(false, "KH_CustAccess(com.kh.remoteagent.model.KH_CustAccess).\n"
                  + " Expected:\n" + _infoKHCustAccess + "\n"
                  + " Found:\n" + _existingKHCustAccess);
        }
        // Five columns keyed by the text Id.
        final HashMap<String, TableInfo.Column> _columnsAspNetUsers = new HashMap<String, TableInfo.Column>(5);
        _columnsAspNetUsers.put("Id", new TableInfo.Column("Id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAspNetUsers.put("CustomerAccess", new TableInfo.Column("CustomerAccess", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAspNetUsers.put("employeeID", new TableInfo.Column("employeeID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAspNetUsers.put("ReportAccess", new TableInfo.Column("ReportAccess", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAspNetUsers.put("OrderControlMode", new TableInfo.Column("OrderControlMode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAspNetUsers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAspNetUsers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAspNetUsers = new TableInfo("AspNetUsers", _columnsAspNetUsers, _foreignKeysAspNetUsers, _indicesAspNetUsers);
        final TableInfo _existingAspNetUsers = TableInfo.read(_db, "AspNetUsers");
        if (!_infoAspNetUsers.equals(_existingAspNetUsers)) {
          return new RoomOpenHelper.ValidationResult(false, "AspNetUsers(com.kh.remoteagent.model.AspNetUsers).\n"
                  + " Expected:\n" + _infoAspNetUsers + "\n"
                  + " Found:\n" + _existingAspNetUsers);
        }
        // Five columns keyed by Id; employeeID is notNull.
        final HashMap<String, TableInfo.Column> _columnsKHSalesReport = new HashMap<String, TableInfo.Column>(5);
        _columnsKHSalesReport.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHSalesReport.put("period", new TableInfo.Column("period", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHSalesReport.put("employeeID", new TableInfo.Column("employeeID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHSalesReport.put("salesman", new TableInfo.Column("salesman", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHSalesReport.put("salesValue", new TableInfo.Column("salesValue", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysKHSalesReport = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesKHSalesReport = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoKHSalesReport = new TableInfo("KH_SalesReport", _columnsKHSalesReport, _foreignKeysKHSalesReport, _indicesKHSalesReport);
        final TableInfo _existingKHSalesReport = TableInfo.read(_db, "KH_SalesReport");
        if (!_infoKHSalesReport.equals(_existingKHSalesReport)) {
          return new RoomOpenHelper.ValidationResult(false, "KH_SalesReport(com.kh.remoteagent.model.KH_SalesReport).\n"
                  + " Expected:\n" + _infoKHSalesReport + "\n"
                  + " Found:\n" + _existingKHSalesReport);
        }
        // Three columns keyed by id; GRPid is notNull.
        final HashMap<String, TableInfo.Column> _columnsKHCustGrpDtl = new HashMap<String, TableInfo.Column>(3);
        _columnsKHCustGrpDtl.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHCustGrpDtl.put("GRPid", new TableInfo.Column("GRPid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHCustGrpDtl.put("customerID", new TableInfo.Column("customerID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysKHCustGrpDtl = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesKHCustGrpDtl = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoKHCustGrpDtl = new TableInfo("KH_CustGrpDtl", _columnsKHCustGrpDtl, _foreignKeysKHCustGrpDtl, _indicesKHCustGrpDtl);
        final TableInfo _existingKHCustGrpDtl = TableInfo.read(_db, "KH_CustGrpDtl");
        if (!_infoKHCustGrpDtl.equals(_existingKHCustGrpDtl)) {
          return new RoomOpenHelper.ValidationResult(false, "KH_CustGrpDtl(com.kh.remoteagent.model.KH_CustGrpDtl).\n"
                  + " Expected:\n" + _infoKHCustGrpDtl + "\n"
                  + " Found:\n" + _existingKHCustGrpDtl);
        }
        // Five columns keyed by SettingId, one value column per affinity plus a second INTEGER.
        final HashMap<String, TableInfo.Column> _columnsKHSystemSet = new HashMap<String, TableInfo.Column>(5);
        _columnsKHSystemSet.put("SettingId", new TableInfo.Column("SettingId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHSystemSet.put("Value01", new TableInfo.Column("Value01", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHSystemSet.put("Value02", new TableInfo.Column("Value02", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHSystemSet.put("Value03", new TableInfo.Column("Value03", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHSystemSet.put("Value04", new TableInfo.Column("Value04", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysKHSystemSet = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesKHSystemSet = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoKHSystemSet = new TableInfo("KH_SystemSet", _columnsKHSystemSet, _foreignKeysKHSystemSet, _indicesKHSystemSet);
        final TableInfo _existingKHSystemSet = TableInfo.read(_db, "KH_SystemSet");
        if (!_infoKHSystemSet.equals(_existingKHSystemSet)) {
          return new RoomOpenHelper.ValidationResult(false, "KH_SystemSet(com.kh.remoteagent.model.KH_SystemSet).\n"
                  + " Expected:\n" + _infoKHSystemSet + "\n"
                  + " Found:\n" + _existingKHSystemSet);
        }
        // Ten columns keyed by Id; MessageType is the only other notNull column.
        final HashMap<String, TableInfo.Column> _columnsKHAPPServerMsg = new HashMap<String, TableInfo.Column>(10);
        _columnsKHAPPServerMsg.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHAPPServerMsg.put("MessageType", new TableInfo.Column("MessageType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHAPPServerMsg.put("Val01", new TableInfo.Column("Val01", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHAPPServerMsg.put("Val02", new TableInfo.Column("Val02", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHAPPServerMsg.put("Val03", new TableInfo.Column("Val03", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHAPPServerMsg.put("Val04", new TableInfo.Column("Val04", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHAPPServerMsg.put("Val05", new TableInfo.Column("Val05", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHAPPServerMsg.put("Val06", new TableInfo.Column("Val06", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHAPPServerMsg.put("Val07", new TableInfo.Column("Val07", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHAPPServerMsg.put("Val08", new TableInfo.Column("Val08", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysKHAPPServerMsg = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesKHAPPServerMsg = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoKHAPPServerMsg = new TableInfo("KHAPP_ServerMsg", _columnsKHAPPServerMsg, _foreignKeysKHAPPServerMsg, _indicesKHAPPServerMsg);
        final TableInfo _existingKHAPPServerMsg = TableInfo.read(_db, "KHAPP_ServerMsg");
        if (!_infoKHAPPServerMsg.equals(_existingKHAPPServerMsg)) {
          return new RoomOpenHelper.ValidationResult(false, "KHAPP_ServerMsg(com.kh.remoteagent.model.KHAPP_ServerMsg).\n"
                  + " Expected:\n" + _infoKHAPPServerMsg + "\n"
                  + " Found:\n" + _existingKHAPPServerMsg);
        }
        // Six columns keyed by Id.
        final HashMap<String, TableInfo.Column> _columnsKHShipPOItems = new HashMap<String, TableInfo.Column>(6);
        _columnsKHShipPOItems.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHShipPOItems.put("PONo", new TableInfo.Column("PONo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHShipPOItems.put("Arrival", new TableInfo.Column("Arrival", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHShipPOItems.put("item_no", new TableInfo.Column("item_no", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHShipPOItems.put("packing", new TableInfo.Column("packing", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHShipPOItems.put("qty", new TableInfo.Column("qty", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysKHShipPOItems = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesKHShipPOItems = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoKHShipPOItems = new TableInfo("KH_Ship_POItems", _columnsKHShipPOItems, _foreignKeysKHShipPOItems, _indicesKHShipPOItems);
        final TableInfo _existingKHShipPOItems = TableInfo.read(_db, "KH_Ship_POItems");
        if (!_infoKHShipPOItems.equals(_existingKHShipPOItems)) {
          return new RoomOpenHelper.ValidationResult(false, "KH_Ship_POItems(com.kh.remoteagent.model.KH_Ship_POItems).\n"
                  + " Expected:\n" + _infoKHShipPOItems + "\n"
                  + " Found:\n" + _existingKHShipPOItems);
        }
        // Eight columns keyed by Id; the last table checked.
        final HashMap<String, TableInfo.Column> _columnsKHShipAGArrived = new HashMap<String, TableInfo.Column>(8);
        _columnsKHShipAGArrived.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHShipAGArrived.put("AGNo", new TableInfo.Column("AGNo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHShipAGArrived.put("EntryDate", new TableInfo.Column("EntryDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHShipAGArrived.put("PORefNo", new TableInfo.Column("PORefNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHShipAGArrived.put("AlineNo", new TableInfo.Column("AlineNo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHShipAGArrived.put("item_no", new TableInfo.Column("item_no", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHShipAGArrived.put("packing", new TableInfo.Column("packing", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKHShipAGArrived.put("qty", new TableInfo.Column("qty", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysKHShipAGArrived = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesKHShipAGArrived = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoKHShipAGArrived = new TableInfo("KH_ShipAGArrived", _columnsKHShipAGArrived, _foreignKeysKHShipAGArrived, _indicesKHShipAGArrived);
        final TableInfo _existingKHShipAGArrived = TableInfo.read(_db, "KH_ShipAGArrived");
        if (!_infoKHShipAGArrived.equals(_existingKHShipAGArrived)) {
          return new RoomOpenHelper.ValidationResult(false, "KH_ShipAGArrived(com.kh.remoteagent.model.KH_ShipAGArrived).\n"
                  + " Expected:\n" + _infoKHShipAGArrived + "\n"
                  + " Found:\n" + _existingKHShipAGArrived);
        }
        // Reached only when every expected TableInfo equals what was read, so the file is
        // accepted.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "fabe85deb67eefec949da30c8b9616f8", "96e16c456f4d13975f699b7607a1d73f");
    // The open callback goes into the configuration along with the caller's context and file name.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The helper returned here runs the callbacks above when a connection is first obtained from
    // it, not during this call.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Builds the tracker that maps table names to observers. No full-text shadow tables and no views
  // exist, so both maps are empty.
  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The twenty-nine names must match the tables created above. A table left out here would not
    // trigger notifications to observers that depend on it.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "DSync_State","KH_Balance","KH_Catalog_Idx","KH_Catalog_idx_item","KH_Company","KH_Customer","KH_Employee","KH_Images","KH_Invoice","KH_InvoiceHist","KH_ItemCategory","KH_OnShip","KH_Products","KH_Stock","KH_SO","KH_SO_Item","KH_Term","KH_Discount","KH_ARShipper","KH_ARReturn","KH_ARReturnDetails","KH_CustAccess","AspNetUsers","KH_SalesReport","KH_CustGrpDtl","KH_SystemSet","KHAPP_ServerMsg","KH_Ship_POItems","KH_ShipAGArrived");
  }

  // Deletes every row from all twenty-nine entity tables in one transaction, then writes WAL
  // content back into the main file and compacts the file when no transaction remains open.
  @Override
  public void clearAllTables() {
    // This throws when called on the main thread unless the builder allowed main-thread queries,
    // because the deletes and VACUUM below can take long.
    super.assertNotMainThread();
    // Getting the writable database opens the file through the helper if it is not already open,
    // running the callbacks above.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The RoomDatabase transaction methods are used instead of the raw connection's, so Room's
      // invalidation tracking sees these deletes.
      super.beginTransaction();
      // DELETE without WHERE removes every row but keeps the table, its indexes and, for
      // KH_SO_Item, the AUTOINCREMENT high-water mark. New so_item_id values therefore continue
      // above the old maximum.
      _db.execSQL("DELETE FROM `DSync_State`");
      _db.execSQL("DELETE FROM `KH_Balance`");
      _db.execSQL("DELETE FROM `KH_Catalog_Idx`");
      _db.execSQL("DELETE FROM `KH_Catalog_idx_item`");
      _db.execSQL("DELETE FROM `KH_Company`");
      _db.execSQL("DELETE FROM `KH_Customer`");
      _db.execSQL("DELETE FROM `KH_Employee`");
      _db.execSQL("DELETE FROM `KH_Images`");
      _db.execSQL("DELETE FROM `KH_Invoice`");
      _db.execSQL("DELETE FROM `KH_InvoiceHist`");
      _db.execSQL("DELETE FROM `KH_ItemCategory`");
      _db.execSQL("DELETE FROM `KH_OnShip`");
      _db.execSQL("DELETE FROM `KH_Products`");
      _db.execSQL("DELETE FROM `KH_Stock`");
      _db.execSQL("DELETE FROM `KH_SO`");
      _db.execSQL("DELETE FROM `KH_SO_Item`");
      _db.execSQL("DELETE FROM `KH_Term`");
      _db.execSQL("DELETE FROM `KH_Discount`");
      _db.execSQL("DELETE FROM `KH_ARShipper`");
      _db.execSQL("DELETE FROM `KH_ARReturn`");
      _db.execSQL("DELETE FROM `KH_ARReturnDetails`");
      _db.execSQL("DELETE FROM `KH_CustAccess`");
      _db.execSQL("DELETE FROM `AspNetUsers`");
      _db.execSQL("DELETE FROM `KH_SalesReport`");
      _db.execSQL("DELETE FROM `KH_CustGrpDtl`");
      _db.execSQL("DELETE FROM `KH_SystemSet`");
      _db.execSQL("DELETE FROM `KHAPP_ServerMsg`");
      _db.execSQL("DELETE FROM `KH_Ship_POItems`");
      _db.execSQL("DELETE FROM `KH_ShipAGArrived`");
      // Marks success only after all twenty-nine deletes. If any delete throws, this is skipped
      // and endTransaction rolls every delete back.
      super.setTransactionSuccessful();
    } finally {
      // Runs even when a delete failed, ending this transaction level with commit or rollback.
      super.endTransaction();
      // A FULL checkpoint copies the write-ahead log back into the main file; in a journal mode
      // without WAL it does nothing. The cursor is closed at once because only the side effect
      // matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction. If the caller was already in an outer
      // transaction, the end above closed only the inner level, so compaction is skipped.
      if (!_db.inTransaction()) {
        // Rebuilds the file to return the pages freed by the deletes.
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation requires, as reported by
  // each implementation's static method. Room compares these lists with the converters given to
  // the builder. Twenty-nine entries are added, one per DAO interface; their order does not matter
  // in a HashMap.
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(DSync_StateDao.class, DSync_StateDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(KH_BalanceDao.class, KH_BalanceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(KH_Catalog_IdxDao.class, KH_Catalog_IdxDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(KH_Catalog_idx_itemDao.class, KH_Catalog_idx_itemDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(KH_CompanyDao.class, KH_CompanyDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(KH_CustomerDao.class, KH_CustomerDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(KH_EmployeeDao.class, KH_EmployeeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(KH_ImagesDao.class, KH_ImagesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(KH_InvoiceDao.class, KH_InvoiceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(KH_InvoiceHistDao.class, KH_InvoiceHistDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(KH_ItemCategoryDao.class, KH_ItemCategoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(KH_OnShipDao.class, KH_OnShipDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(KH_ProductsDao.class, KH_ProductsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(KH_StockDao.class, KH_StockDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(KH_SODao.class, KH_SODao_Impl.getRequiredConverters());
    _typeConvertersMap.put(KH_SO_ItemDao.class, KH_SO_ItemDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(KH_TermDao.class, KH_TermDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(KH_DiscountDao.class, KH_DiscountDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(KH_ARShipperDao.class, KH_ARShipperDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(KH_ARReturnDao.class, KH_ARReturnDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(KH_ARReturnDetailsDao.class, KH_ARReturnDetailsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(KH_CustAccessDao.class, KH_CustAccessDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AspNetUsersDao.class, AspNetUsersDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(KH_SalesReportDao.class, KH_SalesReportDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(KH_CustGrpDtlDao.class, KH_CustGrpDtlDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(KH_SystemSetDao.class, KH_SystemSetDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(KHAPP_ServerMsgDao.class, KHAPP_ServerMsgDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(KH_ShipAGArrivedDao.class, KH_ShipAGArrivedDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(KH_Ship_POItemsDao.class, KH_Ship_POItemsDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No auto-migration specs are needed, so the returned set is empty and no spec instances have to
  // be supplied to the builder.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Returns no automatic migrations; any version change must be covered by migrations given to the
  // builder or by destructive fallback.
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Arrays.asList over an empty array yields a fixed-size empty list, so callers cannot add to
    // it.
    final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  // Double-checked lazy creation: the first check avoids locking once the field is set; the second
  // check inside the lock stops two racing threads from both building an implementation. The lock
  // is this database instance, shared by every DAO getter here. The implementation is built around
  // this database, and its converters are the ones registered under DSync_StateDao.class.
  @Override
  public DSync_StateDao dSync_stateDao() {
    if (_dSyncStateDao != null) {
      return _dSyncStateDao;
    } else {
      synchronized(this) {
        if(_dSyncStateDao == null) {
          _dSyncStateDao = new DSync_StateDao_Impl(this);
        }
        return _dSyncStateDao;
      }
    }
  }

  // Same double-checked pattern. KH_BalanceDao_Impl is built around this database, and its
  // converters are listed under KH_BalanceDao.class in getRequiredTypeConverters.
  @Override
  public KH_BalanceDao kh_balanceDao() {
    if (_kHBalanceDao != null) {
      return _kHBalanceDao;
    } else {
      synchronized(this) {
        if(_kHBalanceDao == null) {
          _kHBalanceDao = new KH_BalanceDao_Impl(this);
        }
        return _kHBalanceDao;
      }
    }
  }

  // Same double-checked pattern, under the instance lock shared with the other getters; the
  // converters of KH_Catalog_IdxDao_Impl are registered under KH_Catalog_IdxDao.class.
  @Override
  public KH_Catalog_IdxDao kh_catalog_idxDao() {
    if (_kHCatalogIdxDao != null) {
      return _kHCatalogIdxDao;
    } else {
      synchronized(this) {
        if(_kHCatalogIdxDao == null) {
          _kHCatalogIdxDao = new KH_Catalog_IdxDao_Impl(this);
        }
        return _kHCatalogIdxDao;
      }
    }
  }

  // Same double-checked pattern; a thread that loses the race finds the field already set inside
  // the lock and returns the existing object.
  @Override
  public KH_Catalog_idx_itemDao kh_catalog_idx_itemDao() {
    if (_kHCatalogIdxItemDao != null) {
      return _kHCatalogIdxItemDao;
    } else {
      synchronized(this) {
        if(_kHCatalogIdxItemDao == null) {
          _kHCatalogIdxItemDao = new KH_Catalog_idx_itemDao_Impl(this);
        }
        return _kHCatalogIdxItemDao;
      }
    }
  }

  // Same double-checked pattern. Every call after the first returns the same KH_CompanyDao_Impl
  // without taking the lock.
  @Override
  public KH_CompanyDao kh_companyDao() {
    if (_kHCompanyDao != null) {
      return _kHCompanyDao;
    } else {
      synchronized(this) {
        if(_kHCompanyDao == null) {
          _kHCompanyDao = new KH_CompanyDao_Impl(this);
        }
        return _kHCompanyDao;
      }
    }
  }

  // Same double-checked pattern; the single KH_CustomerDao_Impl is shared by all callers of this
  // database instance.
  @Override
  public KH_CustomerDao kh_customerDao() {
    if (_kHCustomerDao != null) {
      return _kHCustomerDao;
    } else {
      synchronized(this) {
        if(_kHCustomerDao == null) {
          _kHCustomerDao = new KH_CustomerDao_Impl(this);
        }
        return _kHCustomerDao;
      }
    }
  }

  // Same double-checked pattern; converters for this implementation come from
  // KH_EmployeeDao_Impl.getRequiredConverters().
  @Override
  public KH_EmployeeDao kh_employeeDao() {
    if (_kHEmployeeDao != null) {
      return _kHEmployeeDao;
    } else {
      synchronized(this) {
        if(_kHEmployeeDao == null) {
          _kHEmployeeDao = new KH_EmployeeDao_Impl(this);
        }
        return _kHEmployeeDao;
      }
    }
  }

  // Same double-checked pattern; the first caller on any thread pays the construction cost while
  // holding the instance lock.
  @Override
  public KH_ImagesDao kh_imagesDao() {
    if (_kHImagesDao != null) {
      return _kHImagesDao;
    } else {
      synchronized(this) {
        if(_kHImagesDao == null) {
          _kHImagesDao = new KH_ImagesDao_Impl(this);
        }
        return _kHImagesDao;
      }
    }
  }

  // Same double-checked pattern; KH_InvoiceDao_Impl receives this database in its constructor.
  @Override
  public KH_InvoiceDao kh_invoiceDao() {
    if (_kHInvoiceDao != null) {
      return _kHInvoiceDao;
    } else {
      synchronized(this) {
        if(_kHInvoiceDao == null) {
          _kHInvoiceDao = new KH_InvoiceDao_Impl(this);
        }
        return _kHInvoiceDao;
      }
    }
  }

  // Same double-checked pattern; the single cached object is returned to every caller.
  @Override
  public KH_InvoiceHistDao kh_invoiceHistDao() {
    if (_kHInvoiceHistDao != null) {
      return _kHInvoiceHistDao;
    } else {
      synchronized(this) {
        if(_kHInvoiceHistDao == null) {
          _kHInvoiceHistDao = new KH_InvoiceHistDao_Impl(this);
        }
        return _kHInvoiceHistDao;
      }
    }
  }

  // Same double-checked pattern; concurrent first calls serialize on the instance lock, and only
  // one implementation is built.
  @Override
  public KH_ItemCategoryDao kh_itemCategoryDao() {
    if (_kHItemCategoryDao != null) {
      return _kHItemCategoryDao;
    } else {
      synchronized(this) {
        if(_kHItemCategoryDao == null) {
          _kHItemCategoryDao = new KH_ItemCategoryDao_Impl(this);
        }
        return _kHItemCategoryDao;
      }
    }
  }

  // Same double-checked pattern; the converters for this implementation are registered under
  // KH_OnShipDao.class.
  @Override
  public KH_OnShipDao kh_onShipDao() {
    if (_kHOnShipDao != null) {
      return _kHOnShipDao;
    } else {
      synchronized(this) {
        if(_kHOnShipDao == null) {
          _kHOnShipDao = new KH_OnShipDao_Impl(this);
        }
        return _kHOnShipDao;
      }
    }
  }

  // Same double-checked pattern. KH_ProductsDao_Impl is built once and cached in the volatile
  // field.
  @Override
  public KH_ProductsDao kh_productsDao() {
    if (_kHProductsDao != null) {
      return _kHProductsDao;
    } else {
      synchronized(this) {
        if(_kHProductsDao == null) {
          _kHProductsDao = new KH_ProductsDao_Impl(this);
        }
        return _kHProductsDao;
      }
    }
  }

  // Same double-checked pattern; later calls read the volatile field without locking.
  @Override
  public KH_StockDao kh_stockDao() {
    if (_kHStockDao != null) {
      return _kHStockDao;
    } else {
      synchronized(this) {
        if(_kHStockDao == null) {
          _kHStockDao = new KH_StockDao_Impl(this);
        }
        return _kHStockDao;
      }
    }
  }

  // Same double-checked pattern; converters registered under KH_SODao.class.
  @Override
  public KH_SODao kh_soDao() {
    if (_kHSODao != null) {
      return _kHSODao;
    } else {
      synchronized(this) {
        if(_kHSODao == null) {
          _kHSODao = new KH_SODao_Impl(this);
        }
        return _kHSODao;
      }
    }
  }

  // Same double-checked pattern; the lock is the same one used by kh_soDao and every other getter.
  @Override
  public KH_SO_ItemDao kh_so_itemDao() {
    if (_kHSOItemDao != null) {
      return _kHSOItemDao;
    } else {
      synchronized(this) {
        if(_kHSOItemDao == null) {
          _kHSOItemDao = new KH_SO_ItemDao_Impl(this);
        }
        return _kHSOItemDao;
      }
    }
  }

  // Same double-checked pattern; KH_TermDao_Impl is built around this database instance.
  @Override
  public KH_TermDao kh_termDao() {
    if (_kHTermDao != null) {
      return _kHTermDao;
    } else {
      synchronized(this) {
        if(_kHTermDao == null) {
          _kHTermDao = new KH_TermDao_Impl(this);
        }
        return _kHTermDao;
      }
    }
  }

  // Same double-checked pattern; the accessor name uses a capital D in Discount and must match the
  // superclass declaration it overrides.
  @Override
  public KH_DiscountDao kh_DiscountDao() {
    if (_kHDiscountDao != null) {
      return _kHDiscountDao;
    } else {
      synchronized(this) {
        if(_kHDiscountDao == null) {
          _kHDiscountDao = new KH_DiscountDao_Impl(this);
        }
        return _kHDiscountDao;
      }
    }
  }

  // Same double-checked pattern; converters registered under KH_ARShipperDao.class.
  @Override
  public KH_ARShipperDao kh_ARShipperDao() {
    if (_kHARShipperDao != null) {
      return _kHARShipperDao;
    } else {
      synchronized(this) {
        if(_kHARShipperDao == null) {
          _kHARShipperDao = new KH_ARShipperDao_Impl(this);
        }
        return _kHARShipperDao;
      }
    }
  }

  // Same double-checked pattern; one KH_ARReturnDao_Impl per database instance.
  @Override
  public KH_ARReturnDao kh_ARReturnDao() {
    if (_kHARReturnDao != null) {
      return _kHARReturnDao;
    } else {
      synchronized(this) {
        if(_kHARReturnDao == null) {
          _kHARReturnDao = new KH_ARReturnDao_Impl(this);
        }
        return _kHARReturnDao;
      }
    }
  }

  // Same double-checked pattern; the cached object is never replaced once set.
  @Override
  public KH_ARReturnDetailsDao kh_ARReturnDetailsDao() {
    if (_kHARReturnDetailsDao != null) {
      return _kHARReturnDetailsDao;
    } else {
      synchronized(this) {
        if(_kHARReturnDetailsDao == null) {
          _kHARReturnDetailsDao = new KH_ARReturnDetailsDao_Impl(this);
        }
        return _kHARReturnDetailsDao;
      }
    }
  }

  // Same double-checked pattern; converters come from
  // KH_CustAccessDao_Impl.getRequiredConverters().
  @Override
  public KH_CustAccessDao kh_custAccessDao() {
    if (_kHCustAccessDao != null) {
      return _kHCustAccessDao;
    } else {
      synchronized(this) {
        if(_kHCustAccessDao == null) {
          _kHCustAccessDao = new KH_CustAccessDao_Impl(this);
        }
        return _kHCustAccessDao;
      }
    }
  }

  // Same double-checked pattern; AspNetUsersDao_Impl is built around this database on first
  // request.
  @Override
  public AspNetUsersDao aspNetUsersDao() {
    if (_aspNetUsersDao != null) {
      return _aspNetUsersDao;
    } else {
      synchronized(this) {
        if(_aspNetUsersDao == null) {
          _aspNetUsersDao = new AspNetUsersDao_Impl(this);
        }
        return _aspNetUsersDao;
      }
    }
  }

  // Same double-checked pattern; concurrent first calls share the instance lock.
  @Override
  public KH_SalesReportDao kh_salesReportDao() {
    if (_kHSalesReportDao != null) {
      return _kHSalesReportDao;
    } else {
      synchronized(this) {
        if(_kHSalesReportDao == null) {
          _kHSalesReportDao = new KH_SalesReportDao_Impl(this);
        }
        return _kHSalesReportDao;
      }
    }
  }

  // Same double-checked pattern; converters registered under KH_CustGrpDtlDao.class.
  @Override
  public KH_CustGrpDtlDao kh_custGrpDtlDao() {
    if (_kHCustGrpDtlDao != null) {
      return _kHCustGrpDtlDao;
    } else {
      synchronized(this) {
        if(_kHCustGrpDtlDao == null) {
          _kHCustGrpDtlDao = new KH_CustGrpDtlDao_Impl(this);
        }
        return _kHCustGrpDtlDao;
      }
    }
  }

  // Same double-checked pattern; one KH_SystemSetDao_Impl serves every caller.
  @Override
  public KH_SystemSetDao kh_systemSetDao() {
    if (_kHSystemSetDao != null) {
      return _kHSystemSetDao;
    } else {
      synchronized(this) {
        if(_kHSystemSetDao == null) {
          _kHSystemSetDao = new KH_SystemSetDao_Impl(this);
        }
        return _kHSystemSetDao;
      }
    }
  }

  // Same double-checked pattern; converters come from
  // KHAPP_ServerMsgDao_Impl.getRequiredConverters().
  @Override
  public KHAPP_ServerMsgDao khapp_serverMsgDao() {
    if (_kHAPPServerMsgDao != null) {
      return _kHAPPServerMsgDao;
    } else {
      synchronized(this) {
        if(_kHAPPServerMsgDao == null) {
          _kHAPPServerMsgDao = new KHAPP_ServerMsgDao_Impl(this);
        }
        return _kHAPPServerMsgDao;
      }
    }
  }

  // Same double-checked pattern; converters registered under KH_ShipAGArrivedDao.class.
  @Override
  public KH_ShipAGArrivedDao kh_shipAGArrivedDao() {
    if (_kHShipAGArrivedDao != null) {
      return _kHShipAGArrivedDao;
    } else {
      synchronized(this) {
        if(_kHShipAGArrivedDao == null) {
          _kHShipAGArrivedDao = new KH_ShipAGArrivedDao_Impl(this);
        }
        return _kHShipAGArrivedDao;
      }
    }
  }

  // Same double-checked pattern. It is the last getter, and its converters are registered under
  // KH_Ship_POItemsDao.class.
  @Override
  public KH_Ship_POItemsDao kh_ship_poItemsDao() {
    if (_kHShipPOItemsDao != null) {
      return _kHShipPOItemsDao;
    } else {
      synchronized(this) {
        if(_kHShipPOItemsDao == null) {
          _kHShipPOItemsDao = new KH_Ship_POItemsDao_Impl(this);
        }
        return _kHShipPOItemsDao;
      }
    }
  }
}
