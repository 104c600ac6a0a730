/*
 * Read model for an order line, extended with stock, price-limit, catalog, image and last-receipt
 * columns filled by the joined queries. Its methods work out the minimum price that applies and
 * the available stock.
 */
package com.kh.remoteagent.model;

import androidx.room.Entity;

import java.util.Date;

@Entity
public class KH_SO_ItemEx extends KH_SO_Item {
public String catename;
    public Double onhand;
    public Double onship;
    public Double allocated;
    public Double price_limit;
    public Double BasicPrice;

    // per-bag limit when selling by bag, rounded to 2 decimals
    public double getCalculated_price_limit(){
        // A null limit is stored as 0.0, which turns off the too-low check. For example, limit 30
        // with packFactor 12 in bag mode gives 2.5.
        if(price_limit!=null){
            if(isSellByBag())
                return Math.round((price_limit)/getpackFactor()*100.0)/100.0;
        }
        else
            price_limit=0.0;
        return  price_limit ;
    }



    /**
     * A price counts as too low only when a positive limit exists. Limit 2.5 with price 2.4 gives
     * true; limit 0 never flags.
     */
    public boolean CheckPriceTooLow(double dprice){
        double limit = getCalculated_price_limit();
        return limit>0 && dprice<limit;
    }

    public boolean isPriceTooLow(){
        // Unboxes sellunitPrice, so a null price throws here.
        return CheckPriceTooLow(sellunitPrice);
    }

    /**
     * Missing stock figures count as zero, so the result is negative when allocated is greater
     * than onhand.
     */
    public Double Available()
    {
        double onhandQty=onhand==null?0:onhand;
        double allocatedQty=allocated==null?0:allocated;
        return onhandQty-allocatedQty;
    }

    public Integer cat_idx_itm_id;//catalog_item 的index

    public Integer img_id;
    public byte[ ] img_small;

    public Integer histentry_id;// invoice information
    public String histpacking;
    public Double histunitPrice;
    public Double histshipQty;
    public Double org_sellunitPrice;
    public Double org_Qty;
    public Date InvoiceDate;

}
