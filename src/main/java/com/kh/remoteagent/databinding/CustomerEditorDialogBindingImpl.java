/*
 * Concrete binding for the customer editor layout that copies eight string fields of the bound
 * KH_SO into views and writes user edits in seven EditTexts back into the object. setKhSo stores
 * the object, sets dirty flag 0x1 and schedules a rebind, while invalidateAll sets 0x2.
 * executeBindings takes and clears the flags under a lock, pushes text when either flag is set,
 * and attaches the inverse text watchers only after a full invalidation. Each
 * InverseBindingListener reads its EditText and assigns the matching KH_SO field, doing nothing
 * when no KH_SO is bound.
 */
package com.kh.remoteagent.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.kh.remoteagent.BR;
import com.kh.remoteagent.R;
import com.kh.remoteagent.model.KH_SO;

public class CustomerEditorDialogBindingImpl extends CustomerEditorDialogBinding {

    /**
     * Null because the layout includes no other layouts, so mapBindings has nothing to expand.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by id rather than by binding tag. Their slots continue after the tagged views,
     * which take 0 to 8: root 0, cedName2 1, cedCustid 2, cedName 3, cedAddress 4, cedCity 5,
     * cedState 6, cedZip 7, cedRemarks 8.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView18, 9);
        sViewsWithIds.put(R.id.textView11, 10);
        sViewsWithIds.put(R.id.textView8, 11);
        sViewsWithIds.put(R.id.textView3, 12);
        sViewsWithIds.put(R.id.textView7, 13);
        sViewsWithIds.put(R.id.guideline15, 14);
        sViewsWithIds.put(R.id.guideline16, 15);
        sViewsWithIds.put(R.id.textView9, 16);
        sViewsWithIds.put(R.id.textView10, 17);
        sViewsWithIds.put(R.id.ced_spinnerterms, 18);
        sViewsWithIds.put(R.id.ced_bnCancel, 19);
        sViewsWithIds.put(R.id.ced_bnOK, 20);
        sViewsWithIds.put(R.id.ced_spinnerShipper, 21);
        sViewsWithIds.put(R.id.textView, 22);
        sViewsWithIds.put(R.id.ced_msg1, 23);
        sViewsWithIds.put(R.id.ced_msg2, 24);
        sViewsWithIds.put(R.id.ced_cmpremark, 25);
    }
    // listeners
    private InverseBindingListener cedAddressandroidTextAttrChanged = new InverseBindingListener() {
        // Fires on each text change in cedAddress once its watcher is attached; the view's text is
        // written straight into KH_SO.address.
        @Override
        public void onChange() {
            // Inverse of khSo.address
            String callbackArg_0 = TextViewBindingAdapter.getTextString(cedAddress);
            // localize variables for thread safety
            KH_SO viewmodelKhSo = mKhSo;
            boolean viewmodelKhSoJavaLangObjectNull = false;

            // With no KH_SO bound, the edit stays in the view and is recorded nowhere.
            viewmodelKhSoJavaLangObjectNull = (viewmodelKhSo) != (null);
            if (viewmodelKhSoJavaLangObjectNull) {


                // A plain field assignment with no change notification, so nothing is rebound as a
                // result.
                viewmodelKhSo.address = ((String) (callbackArg_0));
            }
        }
    };
    private InverseBindingListener cedCityandroidTextAttrChanged = new InverseBindingListener() {
        // Same pattern as the address listener, copying cedCity's text into KH_SO.city when an
        // object is bound.
        @Override
        public void onChange() {
            // Inverse of khSo.city
            String callbackArg_0 = TextViewBindingAdapter.getTextString(cedCity);
            // localize variables for thread safety
            KH_SO viewmodelKhSo = mKhSo;
            boolean viewmodelKhSoJavaLangObjectNull = false;

            viewmodelKhSoJavaLangObjectNull = (viewmodelKhSo) != (null);
            if (viewmodelKhSoJavaLangObjectNull) {


                viewmodelKhSo.city = ((String) (callbackArg_0));
            }
        }
    };
    private InverseBindingListener cedNameandroidTextAttrChanged = new InverseBindingListener() {
        // Same pattern, copying cedName's text into KH_SO.Name.
        @Override
        public void onChange() {
            // Inverse of khSo.Name
            String callbackArg_0 = TextViewBindingAdapter.getTextString(cedName);
            // localize variables for thread safety
            KH_SO viewmodelKhSo = mKhSo;
            boolean viewmodelKhSoJavaLangObjectNull = false;

            viewmodelKhSoJavaLangObjectNull = (viewmodelKhSo) != (null);
            if (viewmodelKhSoJavaLangObjectNull) {


                viewmodelKhSo.Name = ((String) (callbackArg_0));
            }
        }
    };
    private InverseBindingListener cedName2androidTextAttrChanged = new InverseBindingListener() {
        // Same pattern, copying cedName2's text into KH_SO.Name2.
        @Override
        public void onChange() {
            // Inverse of khSo.Name2
            String callbackArg_0 = TextViewBindingAdapter.getTextString(cedName2);
            // localize variables for thread safety
            KH_SO viewmodelKhSo = mKhSo;
            boolean viewmodelKhSoJavaLangObjectNull = false;

            viewmodelKhSoJavaLangObjectNull = (viewmodelKhSo) != (null);
            if (viewmodelKhSoJavaLangObjectNull) {


                viewmodelKhSo.Name2 = ((String) (callbackArg_0));
            }
        }
    };
    private InverseBindingListener cedRemarksandroidTextAttrChanged = new InverseBindingListener() {
        // Same pattern, copying cedRemarks's text into KH_SO.Remarks.
        @Override
        public void onChange() {
            // Inverse of khSo.Remarks
            String callbackArg_0 = TextViewBindingAdapter.getTextString(cedRemarks);
            // localize variables for thread safety
            KH_SO viewmodelKhSo = mKhSo;
            boolean viewmodelKhSoJavaLangObjectNull = false;

            viewmodelKhSoJavaLangObjectNull = (viewmodelKhSo) != (null);
            if (viewmodelKhSoJavaLangObjectNull) {


                viewmodelKhSo.Remarks = ((String) (callbackArg_0));
            }
        }
    };
    private InverseBindingListener cedStateandroidTextAttrChanged = new InverseBindingListener() {
        // Same pattern, copying cedState's text into KH_SO.state.
        @Override
        public void onChange() {
            // Inverse of khSo.state
            String callbackArg_0 = TextViewBindingAdapter.getTextString(cedState);
            // localize variables for thread safety
            KH_SO viewmodelKhSo = mKhSo;
            boolean viewmodelKhSoJavaLangObjectNull = false;

            viewmodelKhSoJavaLangObjectNull = (viewmodelKhSo) != (null);
            if (viewmodelKhSoJavaLangObjectNull) {


                viewmodelKhSo.state = ((String) (callbackArg_0));
            }
        }
    };
    private InverseBindingListener cedZipandroidTextAttrChanged = new InverseBindingListener() {
        // Same pattern, copying cedZip's text into KH_SO.zip; no listener exists for cedCustid,
        // whose text only flows in.
        @Override
        public void onChange() {
            // Inverse of khSo.zip
            String callbackArg_0 = TextViewBindingAdapter.getTextString(cedZip);
            // localize variables for thread safety
            KH_SO viewmodelKhSo = mKhSo;
            boolean viewmodelKhSoJavaLangObjectNull = false;

            viewmodelKhSoJavaLangObjectNull = (viewmodelKhSo) != (null);
            if (viewmodelKhSoJavaLangObjectNull) {


                viewmodelKhSo.zip = ((String) (callbackArg_0));
            }
        }
    };

    public CustomerEditorDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 26-slot array, tagged views at 0 to 8 and
        // sViewsWithIds entries at 9 to 25, so the size must stay one more than the highest slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private CustomerEditorDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because no observable fields are tracked. Each cast picks the slot
        // mapBindings assigned, e.g. bindings[4] is cedAddress and bindings[19] is cedBnCancel, in
        // the parameter order of the base constructor.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[4]
            , (android.widget.Button) bindings[19]
            , (android.widget.Button) bindings[20]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.Spinner) bindings[23]
            , (android.widget.Spinner) bindings[24]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[8]
            , (android.widget.Spinner) bindings[21]
            , (android.widget.Spinner) bindings[18]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[16]
            );
        // mapBindings found these views by their binding tags; clearing the tags leaves View tags
        // free for other use.
        this.cedAddress.setTag(null);
        this.cedCity.setTag(null);
        this.cedCustid.setTag(null);
        this.cedLayout.setTag(null);
        this.cedName.setTag(null);
        this.cedName2.setTag(null);
        this.cedRemarks.setTag(null);
        this.cedState.setTag(null);
        this.cedZip.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding can later find it
        // from that view.
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2, so the first executeBindings both sets the
        // text and attaches the watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2 alone passes both the 0x3 text check and the 0x2
                // watcher check, so a pending 0x1 is already covered.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings rather than running it now; several invalidations before the
        // pass collapse into one.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock that guards every write of mDirtyFlags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.khSo is the khSo variable and also the property id notified in setKhSo; any other id
        // returns false and changes nothing.
        if (BR.khSo == variableId) {
            // The cast throws ClassCastException for a non-KH_SO value passed with BR.khSo; null
            // passes through and unbinds.
            setKhSo((com.kh.remoteagent.model.KH_SO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setKhSo(@Nullable KH_SO KhSo) {
        // The field is stored before the flag is set, so the scheduled pass reads the new object.
        // Setting the same object again still triggers a rebind.
        this.mKhSo = KhSo;
        synchronized(this) {
            // ORed so that a pending 0x2 from invalidateAll is kept and the watchers still get
            // attached.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.khSo);
        super.requestRebind();
    }

    /**
     * Always false, since no observable local fields are registered; code that changes KH_SO
     * fields directly does not refresh the views until setKhSo or invalidateAll runs.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared in one locked step, so a setKhSo arriving mid-pass sets a
        // fresh flag and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String khSoRemarks = null;
        java.lang.String khSoZip = null;
        java.lang.String khSoName2 = null;
        java.lang.String khSoState = null;
        java.lang.String khSoCustomerID = null;
        java.lang.String khSoAddress = null;
        java.lang.String khSoName = null;
        // mKhSo is read once, so all eight values come from the same object even if it is replaced
        // during the pass.
        com.kh.remoteagent.model.KH_SO khSo = mKhSo;
        java.lang.String khSoCity = null;

        // 0x3 matches either a new object or a full invalidation. After setKhSo(null), flags are
        // 0x1, 0x1 & 0x3 is 1, every string stays null, and all eight views are cleared.
        if ((dirtyFlags & 0x3L) != 0) {



                if (khSo != null) {
                    khSoRemarks = khSo.Remarks;
                    khSoZip = khSo.zip;
                    khSoName2 = khSo.Name2;
                    khSoState = khSo.state;
                    khSoCustomerID = khSo.customerID;
                    khSoAddress = khSo.address;
                    khSoName = khSo.Name;
                    khSoCity = khSo.city;
                }
        }
        // TextViewBindingAdapter.setText skips a view whose text already matches, which keeps the
        // cursor in place; when it does change an EditText whose watcher is attached, the listener
        // writes the same value back into KH_SO.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cedAddress, khSoAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cedCity, khSoCity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cedCustid, khSoCustomerID);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cedName, khSoName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cedName2, khSoName2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cedRemarks, khSoRemarks);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cedState, khSoState);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cedZip, khSoZip);
        }
        // Watchers are attached only under 0x2: on the first pass (flags 0x2, so 0x2 & 0x2 is 2)
        // or after invalidateAll, but not after setKhSo alone (0x1 & 0x2 is 0). The listeners read
        // mKhSo when they fire, so they follow later objects without being attached again. On the
        // first pass, text is set before any watcher exists, so that initial write does not call
        // the listeners.
        if ((dirtyFlags & 0x2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cedAddress, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, cedAddressandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cedCity, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, cedCityandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cedName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, cedNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cedName2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, cedName2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cedRemarks, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, cedRemarksandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cedState, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, cedStateandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cedZip, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, cedZipandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): khSo
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
