/*
 * Holds the login screen's state as LiveData: registered, signed in, busy and error message.
 * RegisterDevice registers through UserAccountRepository with a callback, and LoginLocal checks
 * the password through the repository. Both return at once while mIsBusy is true, so overlapping
 * attempts are ignored. On success, doAfterLogin stores an encrypted value built from a fresh
 * random id through PrefManager, and Logoff clears it. State changes use setValue, which LiveData
 * allows only on the main thread.
 */
package com.kh.remoteagent.ui.LoginFragment;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.kh.remoteagent.R;
import com.kh.remoteagent.exception.KH_Exception;
import com.kh.remoteagent.helper.CryptoAES;
import com.kh.remoteagent.helper.JobCallback;
import com.kh.remoteagent.helper.KHelper;
import com.kh.remoteagent.helper.PrefManager;
import com.kh.remoteagent.model.RegisterForm;
import com.kh.remoteagent.repository.UserAccountRepository;

import java.util.UUID;

public class LoginViewModel extends AndroidViewModel {
    private static final String TAG = "LoginViewModel";
    /**
     * A new random UUID after each successful login; reset to "" by Logoff.
     */
    public String Alive_Destoried = "";
    final Application _application;
    private final UserAccountRepository userAccountRepository;
    private final MutableLiveData<String> mErrorMessage;
    private final MutableLiveData<Boolean> mIsBusy;
    private MutableLiveData<Boolean> mIsRegistered;
    private MutableLiveData<Boolean> mIsSigned;

    public LoginViewModel(@NonNull Application application) {
        super(application);
        _application = application;
        userAccountRepository = new UserAccountRepository(application);
        mIsRegistered = new MutableLiveData<>();
        mIsSigned = new MutableLiveData<>();
        mErrorMessage = new MutableLiveData<>();
        mIsBusy = new MutableLiveData<>();
        // Initial values are set so the unboxing in the busy and registered checks never meets
        // null.
        mIsBusy.setValue(false);
        mIsRegistered.setValue(userAccountRepository.isRegistered());
        mIsSigned.setValue(false);
    }

    public LiveData<Boolean> getIsRegistered() {
        return mIsRegistered;
    }

    public LiveData<Boolean> getIsSigned() {
        return mIsSigned;
    }

    public LiveData<String> getErrorMessage() {
        return mErrorMessage;
    }

    public LiveData<Boolean> getIsBusy() {
        return mIsBusy;
    }

    public void RegisterDevice(@NonNull final String usr, @NonNull String pwd) {
        if (mIsBusy.getValue()) return;
        try {
            mIsBusy.setValue(true);
            mErrorMessage.setValue("");
            // An already-registered device is rejected by throwing; the catch below shows the
            // message and clears busy.
            if (getIsRegistered().getValue()) {
                throw new KH_Exception(KHelper.getStringResource(R.string.err_registered, _application));
            }

            userAccountRepository.Register(usr, pwd, new JobCallback<RegisterForm>() {
                @Override
                public void onResponse(RegisterForm response) {
                    try {
                        // Busy is cleared before doAfterLogin, so a failure there still leaves the
                        // form usable.
                        mIsBusy.setValue(false);
                        // here, login will go automatically
                        doAfterLogin(pwd);
                    } catch (Exception ex) {
                        mErrorMessage.setValue(KHelper.GetExceptionMessage(ex,
                                KHelper.getStringResource(R.string.err_internal_program_error, _application), ""));
                        ex.printStackTrace();
                    }
                    // Runs even when doAfterLogin threw, so registered and signed are set either
                    // way.
                    mIsRegistered.setValue(true);
                    mIsSigned.setValue(true);
                }

                @Override
                public void onError(Exception ex, String errmsg) {
                    mIsBusy.setValue(false);
                    mErrorMessage.setValue(errmsg);
                }
            });

            // Takes whatever the repository reports at this moment; onResponse sets it to true
            // once registration succeeds.
            mIsRegistered.setValue(userAccountRepository.isRegistered());
        } catch (Exception ex) {
            mIsBusy.setValue(false);
            // An exception without a message shows "Error!".
            mErrorMessage.setValue(ex.getMessage() != null ? ex.getMessage() : "Error!");
        }
    }

    public void LoginLocal(String pwd) {
        if (mIsBusy.getValue()) return;
        try {
            mIsBusy.setValue(true);
            mErrorMessage.setValue("");

            // A rejected password marks the user signed out. The finally block still clears busy
            // on this early return.
            if (!userAccountRepository.LoginLocal(pwd)) {
                mIsSigned.setValue(false);
                mErrorMessage.setValue(KHelper.getStringResource(R.string.err_loginfailed, _application));
                return;
            }
            doAfterLogin(pwd);
            mIsSigned.setValue(true);
        } catch (Exception ex) {
            // Any exception shows the same login-failed text, whatever its cause.
            mErrorMessage.setValue(KHelper.getStringResource(R.string.err_loginfailed, _application));
            return;
        } finally {
            mIsBusy.setValue(false);
        }
    }

    public String getLoginName() {
        return userAccountRepository.getLoginName();
    }

    /**
     * Uses the exception's message, else its cause's message, else "Error!"; a null exception also
     * gives "Error!".
     */
    private void setmErrorMessage(@Nullable Exception ex) {
        String msg = "Error!";
        if (ex != null) {
            if (ex.getMessage() != null) {
                msg = ex.getMessage();
            } else {
                if (ex.getCause() != null && ex.getCause().getMessage() != null) {
                    msg = ex.getCause().getMessage();
                }
            }
        }
        mErrorMessage.setValue(msg);
    }

    private void doAfterLogin(@NonNull String pwd) throws Exception {
        // Encrypts the new UUID with the password through CryptoAES and records the result as the
        // login marker.
        Alive_Destoried = UUID.randomUUID().toString();
        CryptoAES cryptoAES = new CryptoAES();
        new PrefManager(_application).setLoginOK(cryptoAES.encrypt(Alive_Destoried, pwd));
    }

    /**
     * Clears the id and the stored login marker, then marks the user signed out.
     */
    public void Logoff() {
        Alive_Destoried = "";
        new PrefManager(_application).setLogoff();
        mIsSigned.setValue(false);
    }

}
