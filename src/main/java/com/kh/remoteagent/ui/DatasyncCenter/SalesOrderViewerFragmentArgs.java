/*
 * Carries the viewer's single int argument, ARG_SO_ID, between a Bundle, a SavedStateHandle and a
 * typed object. Every conversion in and out turns a missing key into -1, matching the fragment's
 * own default. Values live in an untyped HashMap keyed by argument name. The Builder fills an
 * identical map, and build copies it into a new instance.
 */
package com.kh.remoteagent.ui.DatasyncCenter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SalesOrderViewerFragmentArgs implements NavArgs {
  /**
   * A raw map holding boxed Integers. Readers cast and unbox them back to int.
   */
  private final HashMap arguments = new HashMap();

  private SalesOrderViewerFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private SalesOrderViewerFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SalesOrderViewerFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SalesOrderViewerFragmentArgs __result = new SalesOrderViewerFragmentArgs();
    // Sets the class loader before the bundle's values are read.
    bundle.setClassLoader(SalesOrderViewerFragmentArgs.class.getClassLoader());
    // The key read here is "ARG_SO_ID", the same key SalesOrderViewerFragment.newInstance writes.
    if (bundle.containsKey("ARG_SO_ID")) {
      int aRGSOID;
      aRGSOID = bundle.getInt("ARG_SO_ID");
      __result.arguments.put("ARG_SO_ID", aRGSOID);
    } else {
      __result.arguments.put("ARG_SO_ID", -1);
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SalesOrderViewerFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    SalesOrderViewerFragmentArgs __result = new SalesOrderViewerFragmentArgs();
    if (savedStateHandle.contains("ARG_SO_ID")) {
      int aRGSOID;
      // The value is unboxed into an int, so a null stored under this key would throw
      // NullPointerException.
      aRGSOID = savedStateHandle.get("ARG_SO_ID");
      __result.arguments.put("ARG_SO_ID", aRGSOID);
    } else {
      __result.arguments.put("ARG_SO_ID", -1);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getARGSOID() {
    // Instances from fromBundle or fromSavedStateHandle always hold the key. A Builder-made
    // instance holds it only if setARGSOID was called; otherwise the cast yields null and unboxing
    // throws.
    return (int) arguments.get("ARG_SO_ID");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("ARG_SO_ID")) {
      int aRGSOID = (int) arguments.get("ARG_SO_ID");
      __result.putInt("ARG_SO_ID", aRGSOID);
    } else {
      __result.putInt("ARG_SO_ID", -1);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("ARG_SO_ID")) {
      int aRGSOID = (int) arguments.get("ARG_SO_ID");
      __result.set("ARG_SO_ID", aRGSOID);
    } else {
      __result.set("ARG_SO_ID", -1);
    }
    return __result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    SalesOrderViewerFragmentArgs that = (SalesOrderViewerFragmentArgs) object;
    // Both objects must agree on whether the key is present before their values are compared.
    if (arguments.containsKey("ARG_SO_ID") != that.arguments.containsKey("ARG_SO_ID")) {
      return false;
    }
    if (getARGSOID() != that.getARGSOID()) {
      return false;
    }
    return true;
  }

  @Override
  @SuppressWarnings("unchecked")
  public int hashCode() {
    int result = 1;
    // Depends only on the id; for example, id 5 gives 31 * 1 + 5 = 36.
    result = 31 * result + getARGSOID();
    return result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public String toString() {
    return "SalesOrderViewerFragmentArgs{"
        + "ARGSOID=" + getARGSOID()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder() {
    }

    /**
     * Copies the original's entries, so setters on this builder leave the original unchanged.
     */
    public Builder(@NonNull SalesOrderViewerFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public SalesOrderViewerFragmentArgs build() {
      // The constructor copies the map again, so later builder calls do not alter the built
      // object.
      SalesOrderViewerFragmentArgs result = new SalesOrderViewerFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setARGSOID(int aRGSOID) {
      this.arguments.put("ARG_SO_ID", aRGSOID);
      return this;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public int getARGSOID() {
      return (int) arguments.get("ARG_SO_ID");
    }
  }
}
