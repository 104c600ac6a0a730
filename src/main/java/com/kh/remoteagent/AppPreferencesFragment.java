/*
 * Shows the preference screen inflated from the preferences XML resource, rooted at the key the
 * host passes in.
 */
package com.kh.remoteagent;

import android.os.Bundle;

import androidx.preference.PreferenceFragmentCompat;

public class AppPreferencesFragment extends PreferenceFragmentCompat {
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.preferences, rootKey);
    }
}
