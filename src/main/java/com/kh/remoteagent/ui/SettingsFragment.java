/*
 * Lets the user edit the sync server address and SSL switch. Views are bound in onCreateView, and
 * in onActivityCreated the fields are filled from SettingsViewModel. Pressing save sends both
 * values through the view model, which normalizes the address and persists it, and then returns to
 * the previous screen. Any exception is shown as a toast, and the screen stays open.
 */
package com.kh.remoteagent.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.fragment.NavHostFragment;

import com.kh.remoteagent.R;
import com.kh.remoteagent.helper.KHelper;

public class SettingsFragment extends Fragment {

    SettingsViewModel settingsViewModel;

    TextView txt_address;
    Switch swt_SSL;
    Button bn_save;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View viewFragment = inflater.inflate(R.layout.settings_fragment, container, false);
        txt_address = viewFragment.findViewById(R.id.sys_address);
        swt_SSL = viewFragment.findViewById(R.id.sys_ssl);
        bn_save = viewFragment.findViewById(R.id.sys_save);
        return viewFragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view model is scoped to this fragment, so it survives recreation and keeps values
        // already set on it.
        settingsViewModel = ViewModelProviders.of(this).get(SettingsViewModel.class);

        // Fields are filled only on a first creation; after recreation the views restore their own
        // state, and the user's unsaved edits are not overwritten by stored values.
        if (savedInstanceState == null) {
            txt_address.setText(settingsViewModel.getServerAddress().getValue());
            swt_SSL.setChecked(settingsViewModel.getSSL().getValue());
        }

        bn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setServerAddress can throw before anything is written. popBackStack runs only
                // after Save() succeeds, so a failure keeps the user here with the toast.
                try {
                    settingsViewModel.setServerAddress(txt_address.getText().toString());
                    settingsViewModel.setUseSSL(swt_SSL.isChecked());
                    settingsViewModel.Save();
                    NavHostFragment.findNavController(SettingsFragment.this).popBackStack();

                } catch (Exception ex) {
                    Toast.makeText(SettingsFragment.this.getContext(), KHelper.GetExceptionMessage(ex, "", "Error!"), Toast.LENGTH_LONG).show();
                }

            }
        });
    }

}
