package com.kh.remoteagent.ui;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

public class KHDialogFragment extends DialogFragment {

    private static final String TAG = "KHDialogFragment";
    /**
     * This flag is static, so it is shared by every instance. Only one dialog claim can be open at
     * a time across the process.
     */
    private static boolean isShowed = false;



    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new KHDialog(requireContext(),getTheme());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the claim so a later setClaimToShow() can succeed again, unless the dialog is
        // only being recreated, as on rotation, and stays shown.
        if (!requireActivity().isChangingConfigurations())
            isShowed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Returns true to exactly one caller until onDestroy clears the flag (not on a recreation that
     * keeps the dialog shown). Callers should only show the dialog when this returns true.
     */
    public static boolean setClaimToShow() {
        if (isShowed == true) {
            return false;
        } else {
            isShowed = true;
            return true;
        }

    }
}
