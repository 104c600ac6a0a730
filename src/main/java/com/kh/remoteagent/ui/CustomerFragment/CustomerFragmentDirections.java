/*
 * Static shortcuts to the four global actions of the app's navigation graph, each delegating to
 * KhNavGraphDirections; the private constructor keeps the class from being instantiated.
 */
package com.kh.remoteagent.ui.CustomerFragment;

import androidx.navigation.NavDirections;

import com.kh.remoteagent.KhNavGraphDirections;

public class CustomerFragmentDirections {
  private CustomerFragmentDirections() {
  }

  public static NavDirections actionGlobalDatasyncCenterFragment() {
    return KhNavGraphDirections.actionGlobalDatasyncCenterFragment();
  }

  public static NavDirections actionGlobalLoginFragment() {
    return KhNavGraphDirections.actionGlobalLoginFragment();
  }

  public static NavDirections actionGlobalSettingsFragment() {
    return KhNavGraphDirections.actionGlobalSettingsFragment();
  }

  public static NavDirections actionGlobalAppPreferencesFragment() {
    return KhNavGraphDirections.actionGlobalAppPreferencesFragment();
  }
}
