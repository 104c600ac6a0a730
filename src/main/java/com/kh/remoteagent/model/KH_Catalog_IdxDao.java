/*
 * Write operations and the fixed category listing for KH_Catalog_Idx rows.
 */
package com.kh.remoteagent.model;

import java.util.List;

public interface KH_Catalog_IdxDao {
	public long insert(KH_Catalog_Idx khObj);

	public int Delete(KH_Catalog_Idx khObj);

	public int Update(KH_Catalog_Idx khObj);


	public List<KH_Catalog_Idx> getCategories();


}
