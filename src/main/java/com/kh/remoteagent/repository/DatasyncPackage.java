/*
 * Maps the entity names used as keys in a sync payload to the model classes that Gson deserializes
 * their rows into. DatasyncRepository.SynchronizeDatabase calls getClassByName for each key it
 * reads. When the result is null, it skips that key's whole array. A synced table with no case
 * here has its rows read past and discarded without error.
 */
package com.kh.remoteagent.repository;

import com.kh.remoteagent.model.AspNetUsers;
import com.kh.remoteagent.model.DatasyncParams;
import com.kh.remoteagent.model.KH_ARReturn;
import com.kh.remoteagent.model.KH_ARReturnDetails;
import com.kh.remoteagent.model.KH_ARShipper;
import com.kh.remoteagent.model.KH_Balance;
import com.kh.remoteagent.model.KH_Catalog_Idx;
import com.kh.remoteagent.model.KH_Catalog_idx_item;
import com.kh.remoteagent.model.KH_Company;
import com.kh.remoteagent.model.KH_CustAccess;
import com.kh.remoteagent.model.KH_CustGrpDtl;
import com.kh.remoteagent.model.KH_Customer;
import com.kh.remoteagent.model.KH_Discount;
import com.kh.remoteagent.model.KH_Employee;
import com.kh.remoteagent.model.KH_Images;
import com.kh.remoteagent.model.KH_Invoice;
import com.kh.remoteagent.model.KH_InvoiceHist;
import com.kh.remoteagent.model.KH_ItemCategory;
import com.kh.remoteagent.model.KH_OnShip;
import com.kh.remoteagent.model.KH_Products;
import com.kh.remoteagent.model.KH_SalesReport;
import com.kh.remoteagent.model.KH_ShipAGArrived;
import com.kh.remoteagent.model.KH_Ship_POItems;
import com.kh.remoteagent.model.KH_Stock;
import com.kh.remoteagent.model.KH_SystemSet;
import com.kh.remoteagent.model.KH_Term;

import java.lang.reflect.Type;

public class DatasyncPackage {
    /**
     * Returns a Class as a Type so it can go straight into Gson.fromJson; being package-private,
     * only repository code calls it. Unknown names give null.
     */
    static Type  getClassByName(String className) {
        Type _Type = null;
        // A String switch compares with equals, so keys are case-sensitive and must match exactly;
        // a null className throws NullPointerException before any case is checked.
        switch (className)  {
            case "KH_Invoice" :
                _Type = KH_Invoice.class;
                break;
            case "KH_CustAccess" :
                _Type = KH_CustAccess.class;
                break;
            case "KH_Company" :
                _Type = KH_Company.class;
                break;
            case "KH_Products" :
                _Type = KH_Products.class;
                break;
            case "KH_Customer" :
                _Type = KH_Customer.class;
                break;
            case "KH_ItemCategory" :
                _Type = KH_ItemCategory.class;
                break;
            case "KH_Images" :
                _Type = KH_Images.class;
                break;
            case "KH_Stock" :
                _Type = KH_Stock.class;
                break;
            case "KH_SalesReport" :
                _Type = KH_SalesReport.class;
                break;
            case "KH_Discount" :
                _Type = KH_Discount.class;
                break;
            case "KH_Balance" :
                _Type = KH_Balance.class;
                break;
            case "KH_Term" :
                _Type = KH_Term.class;
                break;
            case "KH_CustGrpDtl" :
                _Type = KH_CustGrpDtl.class;
                break;
            case "KH_Catalog_Idx" :
                _Type = KH_Catalog_Idx.class;
                break;

            // Only the exact spelling with lowercase idx and item matches; "KH_Catalog_Idx_Item"
            // would fall through to null and its rows would be skipped.
            case "KH_Catalog_idx_item" :
                _Type = KH_Catalog_idx_item.class;
                break;

            case "KH_OnShip" :
                _Type = KH_OnShip.class;
                break;

            case "KH_Ship_POItems" :
                _Type = KH_Ship_POItems.class;
                break;

            case "KH_SystemSet" :
                _Type = KH_SystemSet.class;
                break;

            // Rows under AspNetUsers and DatasyncParams are deserialized like any other entity;
            // SaveChanges only writes them if their classes implement SyncRecord.
            case "AspNetUsers" :
                _Type = AspNetUsers.class;
                break;

            case "DatasyncParams" :
                _Type = DatasyncParams.class;
                break;

            case "KH_ARShipper" :
                _Type = KH_ARShipper.class;
                break;
            case "KH_Employee" :
                _Type = KH_Employee.class;
                break;
            case "KH_ShipAGArrived" :
                _Type = KH_ShipAGArrived.class;
                break;
            case "KH_InvoiceHist" :
                _Type = KH_InvoiceHist.class;
                break;
            case "KH_ARReturn" :
                _Type = KH_ARReturn.class;
                break;
            case "KH_ARReturnDetails" :
                _Type = KH_ARReturnDetails.class;
                break;
        }
        // _Type remains null when no case matched; the caller takes that as the signal to skip.
        return _Type;
    }
}
