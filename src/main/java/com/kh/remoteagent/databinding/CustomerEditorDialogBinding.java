/*
 * Abstract data-binding base for R.layout.customer_editor_dialog: it keeps a final reference to
 * each view that has an id, plus the bound KH_SO in mKhSo. The static inflate and bind factories
 * all delegate to ViewDataBinding, which resolves the concrete binding for that layout id. setKhSo
 * is left abstract so the subclass can store the value and schedule a rebind, while getKhSo just
 * returns the stored field.
 */
package com.kh.remoteagent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.kh.remoteagent.R;
import com.kh.remoteagent.model.KH_SO;

public abstract class CustomerEditorDialogBinding extends ViewDataBinding {
  @NonNull
  public final EditText cedAddress;

  @NonNull
  public final Button cedBnCancel;

  @NonNull
  public final Button cedBnOK;

  @NonNull
  public final EditText cedCity;

  @NonNull
  public final TextView cedCmpremark;

  @NonNull
  public final TextView cedCustid;

  @NonNull
  public final ConstraintLayout cedLayout;

  @NonNull
  public final Spinner cedMsg1;

  @NonNull
  public final Spinner cedMsg2;

  @NonNull
  public final EditText cedName;

  @NonNull
  public final EditText cedName2;

  @NonNull
  public final EditText cedRemarks;

  @NonNull
  public final Spinner cedSpinnerShipper;

  @NonNull
  public final Spinner cedSpinnerterms;

  @NonNull
  public final EditText cedState;

  @NonNull
  public final EditText cedZip;

  @NonNull
  public final Guideline guideline15;

  @NonNull
  public final Guideline guideline16;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @Bindable
  protected KH_SO mKhSo;

  /**
   * Receives views that the subclass has already located in the inflated hierarchy and stores each
   * in its final field; _localFieldCount passes straight through to ViewDataBinding.
   */
  protected CustomerEditorDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText cedAddress, Button cedBnCancel, Button cedBnOK, EditText cedCity, TextView cedCmpremark,
      TextView cedCustid, ConstraintLayout cedLayout, Spinner cedMsg1, Spinner cedMsg2,
      EditText cedName, EditText cedName2, EditText cedRemarks, Spinner cedSpinnerShipper,
      Spinner cedSpinnerterms, EditText cedState, EditText cedZip, Guideline guideline15,
      Guideline guideline16, TextView textView, TextView textView10, TextView textView11,
      TextView textView18, TextView textView3, TextView textView7, TextView textView8,
      TextView textView9) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cedAddress = cedAddress;
    this.cedBnCancel = cedBnCancel;
    this.cedBnOK = cedBnOK;
    this.cedCity = cedCity;
    this.cedCmpremark = cedCmpremark;
    this.cedCustid = cedCustid;
    this.cedLayout = cedLayout;
    this.cedMsg1 = cedMsg1;
    this.cedMsg2 = cedMsg2;
    this.cedName = cedName;
    this.cedName2 = cedName2;
    this.cedRemarks = cedRemarks;
    this.cedSpinnerShipper = cedSpinnerShipper;
    this.cedSpinnerterms = cedSpinnerterms;
    this.cedState = cedState;
    this.cedZip = cedZip;
    this.guideline15 = guideline15;
    this.guideline16 = guideline16;
    this.textView = textView;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView18 = textView18;
    this.textView3 = textView3;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
  }

  /**
   * The subclass stores the value in mKhSo, marks it dirty and requests a rebind; null is allowed
   * and clears the bound text on the next pass.
   */
  public abstract void setKhSo(@Nullable KH_SO khSo);

  @Nullable
  public KH_SO getKhSo() {
    return mKhSo;
  }

  /**
   * Uses whatever default DataBindingComponent has been set through DataBindingUtil, which may be
   * null.
   */
  @NonNull
  public static CustomerEditorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a null root, attachToRoot has no effect and the layout gets no parent layout params,
   * following LayoutInflater's rules.
   */
  @NonNull
  @Deprecated
  public static CustomerEditorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomerEditorDialogBinding>inflateInternal(inflater, R.layout.customer_editor_dialog, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place binding.getRoot() into
   * a window or view itself.
   */
  @NonNull
  public static CustomerEditorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomerEditorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CustomerEditorDialogBinding>inflateInternal(inflater, R.layout.customer_editor_dialog, null, false, component);
  }

  /**
   * Wraps an already inflated root view of this layout instead of inflating a new one.
   */
  public static CustomerEditorDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomerEditorDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the protected ViewDataBinding.bind returns the general binding
    // type.
    return (CustomerEditorDialogBinding)bind(component, view, R.layout.customer_editor_dialog);
  }
}
