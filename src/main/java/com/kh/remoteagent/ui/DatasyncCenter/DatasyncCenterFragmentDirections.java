/*
 * Builds navigation actions that leave the data-sync screen. Plain actions carry only an action
 * id, and the global ones are taken from KhNavGraphDirections. The sales-order-viewer action
 * carries an optional integer ARG_SO_ID, stored only once setARGSOID is called. getArguments,
 * getARGSOID and hashCode treat a missing id as -1, so an unset action and one set to -1 give the
 * same bundle and hash, while equals still tells them apart.
 */
package com.kh.remoteagent.ui.DatasyncCenter;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.kh.remoteagent.KhNavGraphDirections;
import com.kh.remoteagent.R;

import java.util.HashMap;

public class DatasyncCenterFragmentDirections {
  /**
   * Private so only the static factories create actions.
   */
  private DatasyncCenterFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionDatasyncCenterFragmentToCustomerFragment() {
    return new ActionOnlyNavDirections(R.id.action_datasyncCenterFragment_to_customerFragment);
  }

  /**
   * Returns an action with no id set; chain setARGSOID to pass a sales order id, otherwise the
   * viewer receives -1.
   */
  @NonNull
  public static ActionDatasyncCenterFragmentToSalesOrderViewerFragment actionDatasyncCenterFragmentToSalesOrderViewerFragment(
      ) {
    return new ActionDatasyncCenterFragmentToSalesOrderViewerFragment();
  }

  @NonNull
  public static NavDirections actionDatasyncCenterFragmentToSalesmanReportFragment() {
    return new ActionOnlyNavDirections(R.id.action_datasyncCenterFragment_to_salesmanReportFragment);
  }

  @NonNull
  public static NavDirections actionDatasyncCenterFragmentToReceiveOnShipReportFragment() {
    return new ActionOnlyNavDirections(R.id.action_datasyncCenterFragment_to_receiveOnShipReportFragment);
  }

  @NonNull
  public static NavDirections actionGlobalDatasyncCenterFragment() {
    // Global actions from the nav graph reach their destination from any screen, not only this
    // one.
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

  public static class ActionDatasyncCenterFragmentToSalesOrderViewerFragment implements NavDirections {
    /**
     * Holds ARG_SO_ID only after setARGSOID; the key's presence, not its value, separates set from
     * unset.
     */
    private final HashMap arguments = new HashMap();

    private ActionDatasyncCenterFragmentToSalesOrderViewerFragment() {
    }

    /**
     * Returns this so calls chain, e.g. setARGSOID(42) yields a bundle with ARG_SO_ID 42.
     */
    @NonNull
    public ActionDatasyncCenterFragmentToSalesOrderViewerFragment setARGSOID(int ARGSOID) {
      this.arguments.put("ARG_SO_ID", ARGSOID);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The key is checked rather than the value so an explicit -1 and an unset id take different
      // branches, though both write -1.
      if (arguments.containsKey("ARG_SO_ID")) {
        int ARGSOID = (int) arguments.get("ARG_SO_ID");
        __result.putInt("ARG_SO_ID", ARGSOID);
      } else {
        __result.putInt("ARG_SO_ID", -1);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_datasyncCenterFragment_to_salesOrderViewerFragment;
    }

    @SuppressWarnings("unchecked")
    public int getARGSOID() {
      // With no id set this is -1, the value getArguments sends.
      return arguments.containsKey("ARG_SO_ID") ? (int) arguments.get("ARG_SO_ID") : -1;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionDatasyncCenterFragmentToSalesOrderViewerFragment that = (ActionDatasyncCenterFragmentToSalesOrderViewerFragment) object;
      // Set and unset actions differ here even when both read -1.
      if (arguments.containsKey("ARG_SO_ID") != that.arguments.containsKey("ARG_SO_ID")) {
        return false;
      }
      if (getARGSOID() != that.getARGSOID()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // The usual 31-multiplier mix: id 5 gives 31 * (31 + 5) + actionId = 1116 + actionId, the
      // same for equal actions.
      int result = 1;
      result = 31 * result + getARGSOID();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // For id 42 this ends with "{ARGSOID=42}".
      return "ActionDatasyncCenterFragmentToSalesOrderViewerFragment(actionId=" + getActionId() + "){"
          + "ARGSOID=" + getARGSOID()
          + "}";
    }
  }
}
