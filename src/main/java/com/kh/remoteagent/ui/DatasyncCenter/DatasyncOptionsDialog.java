/*
 * Dialog that lets the user choose orders only, data sync only, both, or cancel. Each button
 * carries its option code as its tag, and one shared listener sends that code to the target
 * fragment through onActivityResult before closing the dialog.
 */
package com.kh.remoteagent.ui.DatasyncCenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.kh.remoteagent.R;

public class DatasyncOptionsDialog extends DialogFragment {
    public static final int REQUEST_CODE=101;
    public static final String DsyncOption_KEY="Dsync_Opt";
    public final static int OPT_Cancel =0;
    public final static int OPT_OrderOnly =1;
    public final static int OPT_DsyncOnly =2;
    public final static int OPT_DsyncAndOrder =3;

    Button bn_orderOnly;
    Button bn_syncOnly;
    Button bn_ordersync;
    Button bn_cancel;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view=inflater.inflate(R.layout.datasync_options_dialog,container,false);
        // Only touches outside are blocked; the choice comes through the buttons.
        getDialog().setCanceledOnTouchOutside(false);
        bn_orderOnly=view.findViewById(R.id.syncopt_odronly);
        bn_syncOnly=view.findViewById(R.id.syncopt_synconly);
        bn_ordersync=view.findViewById(R.id.syncopt_odrsync);
        bn_cancel=view.findViewById(R.id.syncopt_cancel);

        bn_orderOnly.setTag(OPT_OrderOnly);
        bn_orderOnly.setOnClickListener(doOnClicked);

        bn_syncOnly.setTag(OPT_DsyncOnly);
        bn_syncOnly.setOnClickListener(doOnClicked);

        bn_ordersync.setTag(OPT_DsyncAndOrder);
        bn_ordersync.setOnClickListener(doOnClicked);

        bn_cancel.setTag(OPT_Cancel);
        bn_cancel.setOnClickListener(doOnClicked);
        return view;
    }

    private View.OnClickListener doOnClicked=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent=new Intent();
            // The tag is unboxed to int, so every button needs an Integer tag set above.
            intent.putExtra(DsyncOption_KEY, (int)v.getTag());
            getParentFragment();
            // The caller must set a target fragment before showing the dialog; the result code
            // passed is 101 for every option.
            getTargetFragment().onActivityResult(getTargetRequestCode(),101,intent);
            dismiss();
        }
    };
}
