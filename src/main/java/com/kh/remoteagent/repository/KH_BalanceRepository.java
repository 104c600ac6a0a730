/*
 * Gets the balance DAO from the shared myDatabase instance for the application and keeps it in a
 * private field.
 */
package com.kh.remoteagent.repository;

import android.app.Application;

import com.kh.remoteagent.model.KH_BalanceDao;

public class KH_BalanceRepository {
    private KH_BalanceDao mKH_BalanceDao;

    KH_BalanceRepository(Application application) {
        myDatabase db = myDatabase.getDatabase(application);
        mKH_BalanceDao = db.kh_balanceDao();
    }

}
