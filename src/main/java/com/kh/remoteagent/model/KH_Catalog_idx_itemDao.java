/*
 * Catalog item access: writes take a whole object, and reads go by category, item id or item
 * number. The Ex variants return KH_Catalog_idx_itemEx, and some of them also take a custid
 * string.
 */
package com.kh.remoteagent.model;

import java.util.List;

public interface KH_Catalog_idx_itemDao {
	public long insert(KH_Catalog_idx_item khObj);

	public int Delete(KH_Catalog_idx_item khObj);

	public int Update(KH_Catalog_idx_item khObj);

	public List<KH_Catalog_idx_item> getByCategoryID(int categoryID);

	public List<KH_Catalog_idx_itemEx> getByCategoryID_DTLS(int catIdxID,String custid);


	public KH_Catalog_idx_itemEx getByCategoryID_DTL(int cat_idx_itm_id, String custid);


	public List<KH_Catalog_idx_itemEx> getByCategoryID_BasicDTLS(int catIdxID);

	public KH_Catalog_idx_itemEx getByItemno_DTLS(String item_no,String  custid);

	public KH_Catalog_idx_item getKH_Catalog_idx_item(int id);

}
