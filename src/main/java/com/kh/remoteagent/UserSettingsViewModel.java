/*
 * Holds one AspNetUsers record for observers: Refresh runs the DAO query on an AsyncTask, blocks
 * on task.get() until that query returns, and publishes the row through the MutableLiveData that
 * getAspNetUsers hands out as a plain LiveData.
 */
package com.kh.remoteagent;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.kh.remoteagent.model.AspNetUsers;
import com.kh.remoteagent.repository.myDatabase;

public class UserSettingsViewModel extends AndroidViewModel {

    private final Application _App;
    private final MutableLiveData<AspNetUsers> aspNetUserMutableLiveData;

    public UserSettingsViewModel(Application application) {
        super(application);
        aspNetUserMutableLiveData = new MutableLiveData<>();
        _App = application;
    }

    public LiveData<AspNetUsers> getAspNetUsers() { return aspNetUserMutableLiveData; }

    // Loads the user from the database and waits for the result before publishing it.
    public void Refresh() {
        try {
            getAspNetUsers_AsyncTask task = new getAspNetUsers_AsyncTask();
            task.execute(_App);
            AspNetUsers au = task.get();
            // setValue works only on the main thread; from any other thread it throws, the catch
            // below prints it, and observers keep the previous value.
            aspNetUserMutableLiveData.setValue(au);
        }
        catch (Exception ee) {
            ee.printStackTrace();
        }
    }

    private static class getAspNetUsers_AsyncTask extends AsyncTask<Application,Void,AspNetUsers> {

        @Override
        protected AspNetUsers doInBackground(Application... apps) {
            // apps[0] is the Application that Refresh passes to execute.
            return myDatabase.getDatabase(apps[0]).aspNetUsersDao().getAspNetUsers();
        }
    }

}
