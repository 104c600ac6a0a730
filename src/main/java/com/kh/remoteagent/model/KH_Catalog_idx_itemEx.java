/*
 * Catalog item extended with price history, stock quantities and in-memory bitmaps. Its getters
 * and Available() treat null stock values as 0, so callers can do arithmetic on them directly.
 */
package com.kh.remoteagent.model;

import android.graphics.Bitmap;

import java.util.Date;

public class KH_Catalog_idx_itemEx extends KH_Catalog_idx_item {
	public Double unitprice;

	public Double histunitPrice;

	public Double histshipQty;

	public String histpacking;

	public Integer histentry_id;

	public Date InvoiceDate;

	public boolean CustGroupHistory_checked = false;

	public boolean CustGroupHistory_has = false;

	public Bitmap bitmap = null;
	public Bitmap barcodebitmap = null;

	public String catename;

	public Double onhand;

	Double onship;

	public Double getOnship(){
		return this.onship == null?0:onship;
	}


	Double arrival;

	public Double getArrival(){
		return this.arrival == null?0:arrival;

			}

	public Double allocated;



	/**
	 * Null counts as 0, so onhand 10 with allocated null gives 10, and onhand null with allocated
	 * 4 gives -4.
	 */
	public Double Available() {
		return  (onhand == null ? 0:onhand) - (allocated==null?0:allocated);
	}

}
