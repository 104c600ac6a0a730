/*
 * Factories for the navigation graph's global actions, each carrying only its action ID and no
 * arguments, so any destination can navigate to these four screens.
 */
package com.kh.remoteagent;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;

/**
 * The global actions of kh_nav_graph.
 */
public class KhNavGraphDirections {
  /**
   * Holds only static factories and is never instantiated.
   */
  private KhNavGraphDirections() {
  }

  @NonNull
  public static ActionOnlyNavDirections actionGlobalDatasyncCenterFragment() {
    return new ActionOnlyNavDirections(R.id.action_global_datasyncCenterFragment);
  }

  @NonNull
  public static ActionOnlyNavDirections actionGlobalLoginFragment() {
    return new ActionOnlyNavDirections(R.id.action_global_loginFragment);
  }

  @NonNull
  public static ActionOnlyNavDirections actionGlobalSettingsFragment() {
    return new ActionOnlyNavDirections(R.id.action_global_settingsFragment);
  }

  @NonNull
  public static ActionOnlyNavDirections actionGlobalAppPreferencesFragment() {
    return new ActionOnlyNavDirections(R.id.action_global_appPreferencesFragment);
  }
}
