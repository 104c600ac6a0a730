/*
 * Holds the editable server address and SSL flag for the settings screen. Both start from the
 * stored sync state. setServerAddress strips a scheme prefix and a trailing slash, and Save()
 * writes both values back through DatasyncRepository.
 */
package com.kh.remoteagent.ui;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.kh.remoteagent.R;
import com.kh.remoteagent.repository.DatasyncRepository;

public class SettingsViewModel extends AndroidViewModel {

    private MutableLiveData<String> mServerAddress;
    private MutableLiveData<Boolean> mUseSSL;

    public SettingsViewModel(Application mApp) {
        super(mApp);
        mServerAddress = new MutableLiveData<String>();
        // The stored state is read separately for each field; both values come from
        // getCurrentDSync_State at construction time.
        mServerAddress.setValue(DatasyncRepository.getCurrentDSync_State(mApp).sync_serverURL);
        mUseSSL = new MutableLiveData<Boolean>();
        mUseSSL.setValue(DatasyncRepository.getCurrentDSync_State(mApp).useSSL);
    }

    public LiveData<String> getServerAddress() {
        return mServerAddress;
    }

    public LiveData<Boolean> getSSL() {
        return mUseSSL;
    }

    public void setUseSSL(boolean useSSL) {
        mUseSSL.setValue(useSSL);
    }

    public void setServerAddress(String sAddr) throws Exception {
        sAddr = sAddr.trim();

        if (sAddr.toLowerCase().indexOf("https://") == 0) {
            if (sAddr.length() <= 8)
                throw new Exception(getApplication().getString(R.string.msg_invalidvalue));

            sAddr = sAddr.substring(8);
        }

        if (sAddr.toLowerCase().indexOf("http://") == 0) {
            if (sAddr.length() <= 7)
                throw new Exception(getApplication().getString(R.string.msg_invalidvalue));
            sAddr = sAddr.substring(7);
        }

        // The length > 2 guard leaves a very short address such as "a/" unchanged.
        if (sAddr.lastIndexOf('/') == sAddr.length() - 1 && sAddr.length() > 2)
            sAddr = sAddr.substring(0, sAddr.length() - 1);

        mServerAddress.setValue(sAddr);
    }

    /**
     * Copies both values onto the object returned by getCurrentDSync_State and then passes that
     * state to saveToCurrentDSync_State to persist it.
     */
    public void Save() throws Exception {
        DatasyncRepository.getCurrentDSync_State(getApplication()).sync_serverURL = mServerAddress.getValue();
        DatasyncRepository.getCurrentDSync_State(getApplication()).useSSL = mUseSSL.getValue().booleanValue();
        DatasyncRepository.saveToCurrentDSync_State(getApplication(), DatasyncRepository.getCurrentDSync_State(getApplication()));
    }
}
