/*
 * Exposes the four global navigation actions reachable from the sales order viewer; each one
 * delegates to KhNavGraphDirections and takes no arguments.
 */
package com.kh.remoteagent.ui.DatasyncCenter;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.kh.remoteagent.KhNavGraphDirections;

public class SalesOrderViewerFragmentDirections {
  /**
   * Holds static factories only, so it is never instantiated.
   */
  private SalesOrderViewerFragmentDirections() {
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
