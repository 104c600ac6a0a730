/*
 * A Dialog whose cancel() can be vetoed: a handler registered with setbeforeCancelHandler is asked
 * first, and the dialog cancels only if the handler returns true or no handler is set.
 */
package com.kh.remoteagent.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class KHDialog extends Dialog {

    boolean CanCancel = false;
    beforeCancelHandler vbeforeCancelHandler = null;

    public KHDialog(@NonNull Context context) {
        super(context);
    }

    public KHDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected KHDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public void cancel() {
        // Back presses and touches outside the dialog both pass through cancel(), so a handler
        // returning false keeps the dialog open for either gesture.
        if(vbeforeCancelHandler==null || vbeforeCancelHandler.CanBeCanceled()) {
            super.cancel();
        }
    }

    public void setbeforeCancelHandler(beforeCancelHandler cancelHandler) {
        vbeforeCancelHandler = cancelHandler;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops the handler once the window detaches, so the dialog no longer holds a reference to
        // it.
        vbeforeCancelHandler =null;
    }

    public interface beforeCancelHandler{
        boolean CanBeCanceled();
    }

}
