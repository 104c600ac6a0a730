/*
 * Room entity for one line of a sales order, keyed by so_item_id and tied to its order by so_id,
 * with helpers that turn a unit price into a box-level price using the unit mode and pack factor.
 * A null unit mode and a missing or non-positive pack factor are replaced in place by defaults
 * (box mode, factor 1.0) the first time a getter reads them, so reading can change the record.
 * Insert, update and delete go through the SyncRecord callbacks to the order-line DAO from
 * myDatabase.
 */
package com.kh.remoteagent.model;

import android.content.Context;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.kh.remoteagent.repository.myDatabase;

@Entity
public class KH_SO_Item extends SyncBaseModel  implements SyncRecord {
    @PrimaryKey
    public Integer so_item_id;

    public int so_id;
    public String item_no;
    public Double Qty;
    public Double disc_QTY;
    public Double discountQTY;
    public Double subtotal;
    public Double sellunitPrice;
    public Double Box_sellunitPrice=null;
    public String disc_type;
    public Integer disc_id;
    public String packing;
    public String SubPacking;
    public String name;
    public String name_eng;
    public String saleUnit;
    public String SubUnit;
    public Double packFactor;
    public Integer isSubUnit=0;

    /**
     * Sets the unit price. In box mode the box price equals the unit price, so the cached box
     * price is overwritten as well; in bag mode the cached value is left unchanged.
     */
    public void set_sellunitPrice(double dprice)
    {
        sellunitPrice = dprice;
        if(getIsSubUnit()==Pack_Box) Box_sellunitPrice=sellunitPrice;
    }

    /**
     * Computes the box price on the first call and caches it. For example, bag mode with unit
     * price 2.5 and packFactor 12 gives 30.0, while box mode returns the unit price unchanged. In
     * bag mode a null sellunitPrice throws on unboxing; in box mode null is returned.
     */
    public Double getBox_sellunitPrice()
    {
        if(Box_sellunitPrice==null){
            if(getIsSubUnit()==Pack_Bag)
                Box_sellunitPrice=sellunitPrice*getpackFactor();
            else
                Box_sellunitPrice=sellunitPrice;
        }
        return Box_sellunitPrice;
    }

    @Ignore
    public static final int Pack_Box=0;
    @Ignore
    public static final int Pack_Bag=1;

    @Ignore
    public static final  int Price_Normal=0;
    @Ignore
    public static final  int Price_belowCost=1;


    /**
     * Holds Price_Normal or Price_belowCost; rows inserted without this column get 0.
     */
    @ColumnInfo(defaultValue = "0")
    public Integer PricingMode=0; //管理 是否破冰价

    /**
     * True only in bag mode. A null unit mode is stored as box mode as a side effect, the same
     * default getIsSubUnit applies.
     */
    public boolean isSellByBag()
    {

        if(isSubUnit!=null)
            return isSubUnit == Pack_Bag;
        else {
            isSubUnit=Pack_Box;
            return false;
        }
    }

    public int getIsSubUnit()
    {
        if (isSubUnit==null) isSubUnit=Pack_Box;
        return  isSubUnit;
    }

    /**
     * Null, zero or negative factors are stored as 1.0, so multiplying or dividing by the factor
     * always has a usable value.
     */
    public double getpackFactor()
    {
        if(packFactor==null || packFactor<=0)
        {
            packFactor=1.0;
        }
        return  packFactor;
    }

    /**
     * Each callback returns the DAO result: the number of rows affected for update and delete, and
     * the row id for insert.
     */
    @Override
    public int onUpdate(Context ctx){
        return myDatabase.getDatabase(ctx).kh_so_itemDao().Update(this);
    }
    @Override
    public long onInsert(Context ctx){
        return myDatabase.getDatabase(ctx).kh_so_itemDao().insert(this);
    }
    @Override
    public int onDelete(Context ctx){
        return myDatabase.getDatabase(ctx).kh_so_itemDao().Delete(this);
    }
}
