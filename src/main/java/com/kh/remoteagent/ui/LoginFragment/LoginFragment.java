/*
 * A login screen that registers the device with a user name and password or, once the device is
 * registered, signs in with the password alone. Views are bound in onViewCreated.
 * onActivityCreated then gets the activity-scoped LoginViewModel and observes its registration,
 * error and busy state. The button and Enter in the password field both lead to
 * LoginRegisterAction, which validates the input and calls RegisterDevice or LoginLocal. The
 * observers then update the form, the error line and a busy overlay.
 */
package com.kh.remoteagent.ui.LoginFragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.fragment.NavHostFragment;

import com.kh.remoteagent.R;
import com.kh.remoteagent.helper.KHelper;
import com.kh.remoteagent.helper.KeyboardUtils;

public class LoginFragment extends Fragment {

    /**
     * Scoped to the activity, so it outlives this fragment and is shared by any fragment of the
     * same activity.
     */
    private LoginViewModel mViewModel;

    ProgressBar progressBar;
    EditText txt_User;
    EditText txt_Pwd;
    TextView txt_Error;
    Button bn_Login;
    ConstraintLayout busyLayout;
    TextView txt_settings;
    ImageButton imgbn_settings;
    InputMethodManager inputMethodManager;

    public static LoginFragment newInstance() {
        return new LoginFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.login_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        progressBar = getView().findViewById(R.id.a1ProgressBar);
        txt_User = getView().findViewById(R.id.a1txt_User);
        txt_Pwd = getView().findViewById(R.id.a1txt_PWD);
        txt_Error = getView().findViewById(R.id.a1txt_Error);
        bn_Login = getView().findViewById(R.id.a1Bn_Login);
        busyLayout = getView().findViewById(R.id.a1_busylout);
        txt_settings = getView().findViewById(R.id.a1txt_settings);
        imgbn_settings = getView().findViewById(R.id.a1bn_settings);
        bn_Login.setOnClickListener(v -> {
            LoginRegisterAction();
        });
        imgbn_settings.setOnClickListener(new View.OnClickListener() { // go to Settings form
            @Override
            public void onClick(View v) {
                // Navigates to settings through the global action id. The settings controls are
                // visible only while the device is unregistered.
                NavHostFragment.findNavController(LoginFragment.this)
                        .navigate(R.id.action_global_settingsFragment);
            }
        });

        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        // Enter in the password field takes the same path as the login button, once, on its key
        // down. Returning false leaves the key event to default handling.
        txt_Pwd.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    bn_Login.callOnClick();
                }
                return false;
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mViewModel = ViewModelProviders.of(getActivity()).get(LoginViewModel.class);
        // The three observers are field initializers, so they already exist when they are
        // registered here.
        mViewModel.getIsRegistered().observe(this, registerObserver);
        mViewModel.getErrorMessage().observe(this, errorObserver);
        mViewModel.getIsBusy().observe(this, isBusyObserver);
    }

    private void displayError(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_LONG).show();
    }

    /**
     * Validates the form and starts a register or login call, depending on the current
     * registration state.
     */
    private void LoginRegisterAction() {
        String usr;
        // The password is taken as typed, while the user name is trimmed before the empty check.
        String pwd = txt_Pwd.getText().toString();
        KeyboardUtils.hideKeyboard(getActivity());
        txt_User.setError(null);
        txt_Pwd.setError(null);
        // Disabled while the action runs; the finally block enables it again on every exit,
        // including validation failures.
        bn_Login.setEnabled(false);
        try {
            // Unboxing is safe because the view model sets this value in its constructor.
            if (!mViewModel.getIsRegistered().getValue()) {
                usr = txt_User.getText().toString().trim();
                if (TextUtils.isEmpty(usr)) {
                    // Empty fields are flagged on the field itself and no request is made.
                    txt_User.setError(KHelper.getStringResource(R.string.err_data_required, getContext()));
                    return;
                }
                if (TextUtils.isEmpty(pwd)) {
                    txt_Pwd.setError(KHelper.getStringResource(R.string.err_data_required, getContext()));
                    return;
                }
                mViewModel.RegisterDevice(usr, pwd);
            } else {
                if (TextUtils.isEmpty(pwd)) {
                    txt_Pwd.setError(KHelper.getStringResource(R.string.err_data_required, getContext()));
                    return;
                }
                // Selecting the text means the next keystrokes replace the whole password.
                txt_Pwd.selectAll();
                mViewModel.LoginLocal(txt_Pwd.getText().toString());
            }
        } finally {
            bn_Login.setEnabled(true);
        }
    }

    /**
     * Unregistered: the user name can be edited and the settings controls show. Registered: the
     * stored login name fills the locked user field and the settings controls are hidden.
     */
    public Observer<Boolean> registerObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean isRegisterd) {
            txt_User.setEnabled(!isRegisterd);
            txt_User.setFocusable(!isRegisterd);
            if (!isRegisterd) {
                txt_settings.setVisibility(View.VISIBLE);
                imgbn_settings.setVisibility(View.VISIBLE);
            } else {
                txt_User.setText(mViewModel.getLoginName());
                txt_Pwd.setFocusable(true);
                txt_settings.setVisibility(View.GONE);
                imgbn_settings.setVisibility(View.GONE);
            }
        }
    };

    public Observer<Boolean> isBusyObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean isBusy) {
            bn_Login.setEnabled(!isBusy);

            if (isBusy) {
                // FLAG_NOT_TOUCHABLE stops the whole activity window from taking touches while
                // busy. The else branch must clear it, or the screen stays unresponsive.
                getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                busyLayout.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);
            } else {
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                busyLayout.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
            }

        }
    };

    public Observer<String> errorObserver = new Observer<String>() {
        @Override
        public void onChanged(String s) {
            // The view model sets "" at the start of each attempt, which clears any previous
            // message.
            txt_Error.setText(s);
        }
    };

}
