/*
 * Product row widened with stock and history columns that the ledger queries fill by alias.
 * Available() returns onhand minus allocated, reading null as 0, so onhand 12 with no allocation
 * gives 12.0.
 */
package com.kh.remoteagent.model;

import androidx.room.Entity;

import java.util.Date;

@Entity()
public class KH_ProductsEx extends KH_Products {
    public Double onhand;
    public Double onship;
    public Double allocated;
    public String histpacking;
    public Double histshipQty;
    public Double histunitPrice;
    public Date InvoiceDate;
    public Integer histentry_id;
    public String catename;


    public Double Available() {
        double onhand1 = onhand == null ? 0 : onhand;
        double allocated1 = allocated == null ? 0 : allocated;
        return  onhand1 -  allocated1;
    }


}
