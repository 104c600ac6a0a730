/*
 * Catalog item record that syncs itself through its SyncRecord callbacks. Each callback gets the
 * database from myDatabase.getDatabase(ctx), forwards this object to the matching
 * KH_Catalog_idx_itemDao method and returns that method's result.
 */
package com.kh.remoteagent.model;

import android.content.Context;

import com.kh.remoteagent.repository.myDatabase;

public class KH_Catalog_idx_item extends SyncBaseModel implements SyncRecord {

	public int cat_idx_itm_id;

	public int cat_idx_id;

	public String item_no;

	public String name;

	public String name_eng;

	public String name_sh;

	public String packing;


	public int item_sort;

	/**
	 * The boxed Boolean, Integer and Double fields can hold null, unlike the primitive isnew and
	 * canbelowprice, which default to false.
	 */
	public Boolean outstock;

	public Boolean active;

	public Integer img_id;

	public String msg1;

	public String barcode;

	public Integer barcode_type;

	public  boolean isnew;

	public  boolean canbelowprice;

	public Double price;

	public byte[] img_small;

	public byte[] img_barcode;




	@Override
	public int onUpdate(final Context ctx) {
		return myDatabase.getDatabase(ctx).kh_catalog_idx_itemDao().Update(this);
	}

	@Override
	public long onInsert(final Context ctx) {
		return myDatabase.getDatabase(ctx).kh_catalog_idx_itemDao().insert(this);
	}

	@Override
	public int onDelete(final Context ctx) {
		return myDatabase.getDatabase(ctx).kh_catalog_idx_itemDao().Delete(this);
	}

}
