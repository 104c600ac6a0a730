/*
 * Static helpers that return navigation actions; each one delegates to the matching global action
 * in KhNavGraphDirections, so this screen can reach the sync center, login, settings and app
 * preferences destinations.
 */
package com.kh.remoteagent.ui;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.kh.remoteagent.KhNavGraphDirections;

public class SettingsFragmentDirections {
  /**
   * The private constructor keeps the class from being instantiated; it is used only through its
   * static methods.
   */
  private SettingsFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionGlobalDatasyncCenterFragment() {
    return KhNavGraphDirections.actionGlobalDatasyncCenterFragment();
  }

  @NonNull
  public static NavDirections actionGlobalLoginFragment() {
    return KhNavGraphDirections.actionGlobalLoginFragment();
  }

  @NonNull
  public static NavDirections actionGlobalSettingsFragment() {
    return KhNavGraphDirections.actionGlobalSettingsFragment();
  }

  @NonNull
  public static NavDirections actionGlobalAppPreferencesFragment() {
    return KhNavGraphDirections.actionGlobalAppPreferencesFragment();
  }


}
