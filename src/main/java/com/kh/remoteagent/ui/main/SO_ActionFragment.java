/*
 * Shows an item's actions as a dialog whose tabs are pages of an ActionPagerAdapter, filled from
 * the fragment's argument bundle. onCreateView reads the arguments, hooks a before-cancel check
 * into the dialog when it is a KHDialog, and wires the pager to the tab strip. The activity-scoped
 * SO_CatalogViewModel is shared with the rest of the activity. When the dialog is about to cancel,
 * the order-item fragment held in that view model decides whether cancelling is allowed, and the
 * keyboard is hidden before the registered whenClosingDialog callback runs. onStart sizes the
 * window to a share of the screen that depends on orientation.
 */
package com.kh.remoteagent.ui.main;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.kh.remoteagent.R;
import com.kh.remoteagent.ui.KHDialog;
import com.kh.remoteagent.ui.KHDialogFragment;
import com.kh.remoteagent.ui.main.so_actions.ACTOrderItemFragment;
import com.kh.remoteagent.ui.main.so_actions.ActionPagerAdapter;

public class SO_ActionFragment extends KHDialogFragment{
    public static final String TAG="ItemACTIONDialog";
    View mDialogView;

    SO_CatalogViewModel so_catalogViewModel=null;
    ActionPagerAdapter actionPagerAdapter=null;
    whenClosingDialog mwhenClosingDialog=null;
    ViewPager viewP=null;

    /**
     * Called from the before-cancel handler only when the view model holds a current order-item
     * fragment, and it runs even when that fragment refuses the cancel.
     */
    public  interface whenClosingDialog{
        void DoWhenClosing();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // getting the fragment ui
        final View view = inflater.inflate(R.layout.so_actionlayout, container, false);

        // These defaults hold only when there is no bundle; with a bundle, Bundle.getInt returns 0
        // for a missing key, so gotoTabNo then selects the first page.
        String itemCode="";
        int outRow=-1;
        int outImage=-1;
        String custID="";
        int so_item_id = 1;
        int gotoTabNo = -1;
        Bundle bundle = getArguments();
        if(bundle!=null) {
            itemCode = bundle.getString("argItemCode");
            outRow = bundle.getInt("argRowID");
            outImage = bundle.getInt("argImgID");
            so_item_id = bundle.getInt("argSOItemID");
            custID = bundle.getString("argCustID");
            gotoTabNo = bundle.getInt("argGotoTab");
        }

        // Touching outside the dialog goes through the cancel path, and the before-cancel check is
        // attached only when the dialog is a KHDialog.
        Dialog dlg = getDialog();
        dlg.setCanceledOnTouchOutside(true);
        if(dlg instanceof KHDialog)
            ((KHDialog)dlg).setbeforeCancelHandler(onBeforeCancel);


       // Scoped to the activity rather than this dialog, so it is the same instance other
       // fragments of that activity use, including its currentACTOrderItemFragment read by
       // onBeforeCancel.
       so_catalogViewModel =
                ViewModelProviders.of(getActivity()).get(SO_CatalogViewModel.class);

        // creating the pager adapter on the child fragment manager
        actionPagerAdapter =
                new ActionPagerAdapter(getChildFragmentManager(),getActivity().getApplication());
        actionPagerAdapter.setParameters(itemCode,outRow, outImage,so_item_id,custID);

        viewP = view.findViewById(R.id.act_ViewPager);
        viewP.setAdapter(actionPagerAdapter);


        TabLayout tb = (TabLayout) view.findViewById(R.id.act_tabs);
        // setupWithViewPager builds one tab per adapter page and keeps the selected tab and page
        // in step.
        tb.setupWithViewPager(viewP);

        // The jump happens before the listener below is added, so this first selection does not
        // reach onPageSelected.
        if(gotoTabNo != -1)
            viewP.setCurrentItem(gotoTabNo);
        viewP.addOnPageChangeListener(new ViewPager.OnPageChangeListener(){

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // This holds only when the pager rests exactly on the first page with no offset,
                // which is when the quantity-input page is told it is on screen; any exception
                // from the adapter or page is swallowed.
                if(position==0&&positionOffsetPixels==0&&positionOffset==0) {
                    try {
                        ACTOrderItemFragment aqt = actionPagerAdapter.getItemQTYInputPage();
                        Log.d(TAG,aqt.getClass().getSimpleName());
                        if(aqt!=null)
                            aqt.WhenOnDisplayed();
                    }catch (Exception ex){}
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Moving to any page after the first hides the soft keyboard; each early return
                // covers a view that is not yet attached, since hiding needs a window token.
                if(position>0) {
                    if(getView()==null)return;
                    View rootview = getView().getRootView();
                    if(rootview == null)return;
                    if (rootview.getWindowToken() == null ) return ;

                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(rootview.getWindowToken(), 0);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        return view;
    }

    public void setwhenClosingDialog(whenClosingDialog hdlr)
    {
        mwhenClosingDialog = hdlr;
    }
    /**
     * Returns whether the dialog may cancel: true when there is no view model or no current
     * order-item fragment, otherwise that fragment's WhenDialogBeforeCancel answer.
     */
    private KHDialog.beforeCancelHandler onBeforeCancel =new KHDialog.beforeCancelHandler() {
        @Override
        public boolean CanBeCanceled() {
            boolean cancelable=true;
            if (so_catalogViewModel!=null&&so_catalogViewModel.currentACTOrderItemFragment != null) {
                cancelable = so_catalogViewModel.currentACTOrderItemFragment.WhenDialogBeforeCancel();

                if (mwhenClosingDialog != null) {
                    if(getView()!=null) {
                        View rootview = getView().getRootView();
                        if (rootview != null && rootview.getWindowToken() != null) {
                            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                            if (imm.isActive()) {
                                imm.hideSoftInputFromWindow(rootview.getWindowToken(), 0);
                            }
                        }
                    }

                    mwhenClosingDialog.DoWhenClosing();
                }
            }
            return cancelable;
        }
    };
    /**
     * The window exists by onStart, so its size can be set here. On a 1080x1920 portrait screen
     * the height is 1920*0.80=1536 and the width is 1080*0.87=939.6, cut to 939. A square screen
     * takes the horizontal branch.
     */
    @Override
    public void onStart() {

        super.onStart();
        int ph =getActivity().getResources().getDisplayMetrics().heightPixels;
        int pw=getActivity().getResources().getDisplayMetrics().widthPixels;
        int th=0;
        int tw=0;
        if(ph>pw){//vertical
            th= (int) (ph*0.80);
            tw= (int) (pw*0.87);
        }else{//horizontal
            th= (int) (ph*0.98);
            tw= (int) (pw*0.80);
        }

        getDialog().getWindow().setLayout(tw,th);
    }


}
