/*
 * Exposes the four global navigation actions reachable from the login screen, each delegating to
 * KhNavGraphDirections with no arguments.
 */
package com.kh.remoteagent.ui.LoginFragment;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.kh.remoteagent.KhNavGraphDirections;

public class LoginFragmentDirections {
  private LoginFragmentDirections() {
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
  public static NavDirections actionGlobalAppPreferencesFragment() {
    return KhNavGraphDirections.actionGlobalAppPreferencesFragment();
  }
}
