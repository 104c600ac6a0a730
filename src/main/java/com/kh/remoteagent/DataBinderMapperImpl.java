/*
 * Answers the data binding runtime's lookups for this app: which binding to build for a layout ID
 * and root view, which layout a root tag names, what name a BR field ID has, and which library
 * mapper it depends on. Every lookup is a fixed comparison against the one layout, its tag and the
 * two BR fields.
 */
package com.kh.remoteagent;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.kh.remoteagent.databinding.CustomerEditorDialogBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps the app's data-bound layouts to their bindings. customer_editor_dialog is the only one; its
 * root view carries the tag "layout/customer_editor_dialog_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final String TAG_CUSTOMER_EDITOR_DIALOG = "layout/customer_editor_dialog_0";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Null tells the runtime the layout is not one of this mapper's.
        if (layoutId != R.layout.customer_editor_dialog)
            return null;
        // Calling equals on the constant handles a null tag without throwing, so a missing or
        // different tag ends in the exception below and a layout inflated without its binding tag
        // fails at once.
        Object tag = view.getTag();
        if (TAG_CUSTOMER_EDITOR_DIALOG.equals(tag))
            return new CustomerEditorDialogBindingImpl(component, view);
        throw new IllegalArgumentException("The tag for customer_editor_dialog is invalid. Received: " + tag);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No layout of this app has a merge root.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return TAG_CUSTOMER_EDITOR_DIALOG.equals(tag) ? R.layout.customer_editor_dialog : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        if (localId == BR._all) return "_all";
        if (localId == BR.khSo) return "khSo";
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> result = new ArrayList<>();
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
