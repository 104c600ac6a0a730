/*
 * Exposes this screen's navigation actions as static methods. Each one returns the matching
 * app-wide action from KhNavGraphDirections, so every destination is defined in one place. The
 * private constructor keeps the class from being instantiated.
 */
package com.kh.remoteagent.ui.ReportsFragment;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.kh.remoteagent.KhNavGraphDirections;

public class ReceiveOnShipReportFragmentDirections {
  private ReceiveOnShipReportFragmentDirections() {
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
