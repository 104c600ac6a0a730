/*
 * Offers the four global navigation actions from this fragment's place in the graph. Each static
 * method delegates to KhNavGraphDirections and returns the action-only directions, which carry no
 * arguments, typed as NavDirections for a NavController to navigate with. The private constructor
 * keeps the class from being instantiated; it only groups these factory methods.
 */
package com.kh.remoteagent;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class AppPreferencesFragmentDirections {
  private AppPreferencesFragmentDirections() {
  }

  public static NavDirections actionGlobalDatasyncCenterFragment() {
    @SuppressWarnings("UnnecessaryLocalVariable") ActionOnlyNavDirections _result = KhNavGraphDirections.actionGlobalDatasyncCenterFragment();
    return _result;
  }

  public static NavDirections actionGlobalLoginFragment() {
    @SuppressWarnings("UnnecessaryLocalVariable") ActionOnlyNavDirections _result = KhNavGraphDirections.actionGlobalLoginFragment();
    return _result;
  }

  public static NavDirections actionGlobalSettingsFragment() {
    @SuppressWarnings("UnnecessaryLocalVariable") ActionOnlyNavDirections _result = KhNavGraphDirections.actionGlobalSettingsFragment();
    return _result;
  }

  public static NavDirections actionGlobalAppPreferencesFragment() {
    @SuppressWarnings("UnnecessaryLocalVariable") ActionOnlyNavDirections _result = KhNavGraphDirections.actionGlobalAppPreferencesFragment();
    return _result;
  }
}
