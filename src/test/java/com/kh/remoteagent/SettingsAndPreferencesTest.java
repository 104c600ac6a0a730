/*
 * Drives the launcher activity under Robolectric through two settings paths: saving a server
 * address on the Settings screen, and toggling a switch on the preferences screen opened from the
 * drawer. Both tests call start first. Every click is followed by idling the main looper, so that
 * queued navigation and toasts have run before anything is asserted.
 */
package com.kh.remoteagent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.preference.PreferenceManager;
import androidx.preference.SwitchPreferenceCompat;

import com.google.android.material.navigation.NavigationView;
import com.kh.remoteagent.repository.DatasyncRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsAndPreferencesTest {
    private AgentCenterActivity activity;
    private NavController nav;

    /**
     * setup() takes the activity through create, start and resume, and only after that is the
     * NavController looked up on the host fragment.
     */
    private void start() {
        activity = Robolectric.buildActivity(AgentCenterActivity.class).setup().get();
        nav = Navigation.findNavController(activity, R.id.agent_HostFragment);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Types the address and presses save, then idles so that the toast or the navigation it
     * triggers has happened.
     */
    private void save(String address) {
        ((EditText) activity.findViewById(R.id.sys_address)).setText(address);
        activity.findViewById(R.id.sys_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void settingsSavesTheAddressWithoutHttpsAndReturns() {
        start();
        activity.findViewById(R.id.a1bn_settings).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.settingsFragment, nav.getCurrentDestination().getId());

        // A scheme with no host is rejected with the invalid-value toast, and the screen stays on
        // Settings.
        save("https://");
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith(activity.getString(R.string.msg_invalidvalue)));
        assertEquals(R.id.settingsFragment, nav.getCurrentDestination().getId());

        save("https://sync.test:8080/");
        assertEquals(R.id.loginFragment, nav.getCurrentDestination().getId());
        assertEquals("sync.test:8080", DatasyncRepository.getCurrentDSync_State(activity).sync_serverURL);
    }

    @Test
    public void appPreferencesOpenFromTheDrawerAndKeepTheirSwitches() {
        start();
        NavigationView navView = activity.findViewById(R.id.agent_NavView);
        navView.getMenu().performIdentifierAction(R.id.appPreferencesFragment, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.appPreferencesFragment, nav.getCurrentDestination().getId());

        // The primary navigation fragment of the host's child manager is the destination now
        // shown.
        AppPreferencesFragment prefs = (AppPreferencesFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.agent_HostFragment).getChildFragmentManager().getPrimaryNavigationFragment();
        SwitchPreferenceCompat numKeys = prefs.findPreference(activity.getString(R.string.pref_numkey_key));
        numKeys.performClick();
        // The preference is read with a default of true, so a false result shows that the click
        // turned the switch off and wrote it to the default shared preferences.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(activity)
                .getBoolean(activity.getString(R.string.pref_numkey_key), true));
    }
}
