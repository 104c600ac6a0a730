/*
 * Declares the storage operations for return records: insert, delete, update and a lookup of one
 * customer's returns.
 */
package com.kh.remoteagent.model;

import java.util.List;

public interface KH_ARReturnDao {

    long insert(KH_ARReturn khObj);

    int Delete(KH_ARReturn obj);

    int Update(KH_ARReturn obj);

    List<KH_ARReturnEx> getKH_ARReturnByCust(String custid);

}
