/*
 * Catalog index record that syncs itself: each SyncRecord callback gets the database from
 * myDatabase.getDatabase(ctx) and passes this object to the matching KH_Catalog_IdxDao method. It
 * returns that method's changed-row count or, for insert, its row id.
 */
package com.kh.remoteagent.model;

import android.content.Context;

import com.kh.remoteagent.repository.myDatabase;

public class KH_Catalog_Idx extends SyncBaseModel implements SyncRecord {

	public int cat_idx_id;

	public int cat_id;

	public String idx_name;

	public String idx_name_eng;

	public String idx_name_sh ;

	public int idx_Color;

	public int idx_sort;

	public int idx_Color_BKG;

	public int idx_Color_misc;



	@Override
	public int onUpdate(final Context ctx) {
		return myDatabase.getDatabase(ctx).kh_catalog_idxDao().Update(this);
	}

	@Override
	public long onInsert(final Context ctx) {
		return myDatabase.getDatabase(ctx).kh_catalog_idxDao().insert(this);
	}

	@Override
	public int onDelete(final Context ctx) {
		return myDatabase.getDatabase(ctx).kh_catalog_idxDao().Delete(this);
	}


}
