/*
 * Defines the app's local Room database: the @Database annotation lists every entity table, each
 * abstract method hands out the matching DAO, and getDatabase() builds one shared instance on
 * first use. Callers in other files reach tables through myDatabase.getDatabase(context) followed
 * by a DAO getter. The schema version comes from DB_VERSION, and there are no migrations. A
 * version change therefore makes Room drop and recreate every table, which discards all locally
 * stored rows.
 */
package com.kh.remoteagent.repository;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.kh.remoteagent.model.AspNetUsers;
import com.kh.remoteagent.model.AspNetUsersDao;
import com.kh.remoteagent.model.DSync_State;
import com.kh.remoteagent.model.DSync_StateDao;
import com.kh.remoteagent.model.KHAPP_ServerMsg;
import com.kh.remoteagent.model.KHAPP_ServerMsgDao;
import com.kh.remoteagent.model.KH_ARReturn;
import com.kh.remoteagent.model.KH_ARReturnDao;
import com.kh.remoteagent.model.KH_ARReturnDetails;
import com.kh.remoteagent.model.KH_ARReturnDetailsDao;
import com.kh.remoteagent.model.KH_ARShipper;
import com.kh.remoteagent.model.KH_ARShipperDao;
import com.kh.remoteagent.model.KH_Balance;
import com.kh.remoteagent.model.KH_BalanceDao;
import com.kh.remoteagent.model.KH_Catalog_Idx;
import com.kh.remoteagent.model.KH_Catalog_IdxDao;
import com.kh.remoteagent.model.KH_Catalog_idx_item;
import com.kh.remoteagent.model.KH_Catalog_idx_itemDao;
import com.kh.remoteagent.model.KH_Company;
import com.kh.remoteagent.model.KH_CompanyDao;
import com.kh.remoteagent.model.KH_CustAccess;
import com.kh.remoteagent.model.KH_CustAccessDao;
import com.kh.remoteagent.model.KH_CustGrpDtl;
import com.kh.remoteagent.model.KH_CustGrpDtlDao;
import com.kh.remoteagent.model.KH_Customer;
import com.kh.remoteagent.model.KH_CustomerDao;
import com.kh.remoteagent.model.KH_Discount;
import com.kh.remoteagent.model.KH_DiscountDao;
import com.kh.remoteagent.model.KH_Employee;
import com.kh.remoteagent.model.KH_EmployeeDao;
import com.kh.remoteagent.model.KH_Images;
import com.kh.remoteagent.model.KH_ImagesDao;
import com.kh.remoteagent.model.KH_Invoice;
import com.kh.remoteagent.model.KH_InvoiceDao;
import com.kh.remoteagent.model.KH_InvoiceHist;
import com.kh.remoteagent.model.KH_InvoiceHistDao;
import com.kh.remoteagent.model.KH_ItemCategory;
import com.kh.remoteagent.model.KH_ItemCategoryDao;
import com.kh.remoteagent.model.KH_OnShip;
import com.kh.remoteagent.model.KH_OnShipDao;
import com.kh.remoteagent.model.KH_Products;
import com.kh.remoteagent.model.KH_ProductsDao;
import com.kh.remoteagent.model.KH_SO;
import com.kh.remoteagent.model.KH_SODao;
import com.kh.remoteagent.model.KH_SO_Item;
import com.kh.remoteagent.model.KH_SO_ItemDao;
import com.kh.remoteagent.model.KH_SalesReport;
import com.kh.remoteagent.model.KH_SalesReportDao;
import com.kh.remoteagent.model.KH_ShipAGArrived;
import com.kh.remoteagent.model.KH_ShipAGArrivedDao;
import com.kh.remoteagent.model.KH_Ship_POItems;
import com.kh.remoteagent.model.KH_Ship_POItemsDao;
import com.kh.remoteagent.model.KH_Stock;
import com.kh.remoteagent.model.KH_StockDao;
import com.kh.remoteagent.model.KH_SystemSet;
import com.kh.remoteagent.model.KH_SystemSetDao;
import com.kh.remoteagent.model.KH_Term;
import com.kh.remoteagent.model.KH_TermDao;

/**
 * Room's schema version is read from DB_VERSION, and exportSchema = false means Room writes no
 * schema JSON file; adding or removing an entity here changes the schema and needs a DB_VERSION
 * bump.
 */
@Database(entities = {KHAPP_ServerMsg.class, AspNetUsers.class, KH_Employee.class, KH_Products.class, KH_Stock.class, KH_Customer.class, KH_CustAccess.class, KH_CustGrpDtl.class, KH_ARShipper.class, DSync_State.class, KH_Company.class, KH_Ship_POItems.class, KH_Discount.class, KH_Balance.class, KH_ARReturn.class, KH_ARReturnDetails.class, KH_Images.class, KH_ShipAGArrived.class, KH_OnShip.class, KH_Catalog_Idx.class, KH_Catalog_idx_item.class, KH_Invoice.class, KH_InvoiceHist.class, KH_SO.class, KH_SO_Item.class, KH_ItemCategory.class, KH_SystemSet.class, KH_Term.class, KH_SalesReport.class}, version = myDatabase.DB_VERSION, exportSchema = false)

public abstract class myDatabase extends RoomDatabase {


    // This Double is a separate value from the int that Room uses as its schema version, and
    // nothing in this class reads it.
    public static final Double DB_APP_DB_VERSION = 5.6;

    // This is the schema version Room checks when opening the file; since no Migration is
    // registered, raising it (for example from 5 to 6) drops and recreates all tables on the next
    // open.
    public static final int DB_VERSION = 5;

    // This is the name of the SQLite file Room creates in the app's database directory; renaming
    // it makes the app open a new, empty database.
    public static final String DATABASE_NAME = "saleAgent";

    // Room generates the bodies of these abstract getters, one DAO per entity listed in the
    // annotation.
    public abstract KHAPP_ServerMsgDao khapp_serverMsgDao();

    public abstract AspNetUsersDao aspNetUsersDao();

    public abstract KH_EmployeeDao kh_employeeDao();

    public abstract KH_ProductsDao kh_productsDao();

    public abstract KH_StockDao kh_stockDao();

    public abstract KH_CustomerDao kh_customerDao();

    public abstract KH_CustAccessDao kh_custAccessDao();

    public abstract KH_CustGrpDtlDao kh_custGrpDtlDao();

    public abstract KH_ARShipperDao kh_ARShipperDao();

    public abstract DSync_StateDao dSync_stateDao();

    public abstract KH_CompanyDao kh_companyDao();

    public abstract KH_Ship_POItemsDao kh_ship_poItemsDao();

    public abstract KH_DiscountDao kh_DiscountDao();

    public abstract KH_BalanceDao kh_balanceDao();

    public abstract KH_ARReturnDao kh_ARReturnDao();

    public abstract KH_ARReturnDetailsDao kh_ARReturnDetailsDao();

    public abstract KH_ImagesDao kh_imagesDao();

    public abstract KH_ShipAGArrivedDao kh_shipAGArrivedDao();

    public abstract KH_OnShipDao kh_onShipDao();

    public abstract KH_Catalog_IdxDao kh_catalog_idxDao();

    public abstract KH_Catalog_idx_itemDao kh_catalog_idx_itemDao();

    public abstract KH_InvoiceDao kh_invoiceDao();

    public abstract KH_InvoiceHistDao kh_invoiceHistDao();

    public abstract KH_SODao kh_soDao();

    public abstract KH_SO_ItemDao kh_so_itemDao();

    public abstract KH_ItemCategoryDao kh_itemCategoryDao();

    public abstract KH_SystemSetDao kh_systemSetDao();

    public abstract KH_TermDao kh_termDao();

    public abstract KH_SalesReportDao kh_salesReportDao();

    // The field is volatile so that a thread passing the unsynchronized null check sees a fully
    // built database and never a half-constructed one.
    private static volatile myDatabase INSTANCE;

    // Uses double-checked locking: the outer check skips the lock once the database exists, and
    // the inner check stops two threads that both saw null from each building a database.
    public static myDatabase getDatabase(final Context context) {
        if (INSTANCE == null) {
            synchronized (myDatabase.class) {
                if (INSTANCE == null) {
                    // allowMainThreadQueries lets DAO calls run on the UI thread without Room
                    // throwing, and fallbackToDestructiveMigration wipes the data when versions
                    // differ rather than failing to open.
                    INSTANCE = Room.databaseBuilder(context, myDatabase.class, DATABASE_NAME).allowMainThreadQueries().fallbackToDestructiveMigration().build();
                }
            }
        }
        return INSTANCE;
    }

}
