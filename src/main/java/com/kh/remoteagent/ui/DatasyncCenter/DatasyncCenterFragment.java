/*
 * Drives the data-sync screen: a menu choice opens an options dialog, and the dialog's result
 * starts order submission, a data sync, or both through the activity-scoped
 * DatasyncCenterViewModel. The fragment observes that view model's busy flag, progress message,
 * last-sync text, display message and job status. It mirrors them in the progress views, the
 * last-sync menu item and toasts. For the combined option, submission runs first, and
 * onJobStatusChange starts the sync when submission ends and AutoStartDatasyncWhenOrderSent is
 * set. Open and closed order lists reload on every job status change and on resume.
 */
package com.kh.remoteagent.ui.DatasyncCenter;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.kh.remoteagent.R;
import com.kh.remoteagent.UserSettingsViewModel;
import com.kh.remoteagent.helper.KHelper;
import com.kh.remoteagent.ui.LoginFragment.LoginViewModel;

public class DatasyncCenterFragment extends Fragment {

    public static DatasyncCenterFragment newInstance() {
        return new DatasyncCenterFragment();
    }

    private DatasyncCenterViewModel mViewModel;
    private ProgressBar progressBar;
    private TextView textView_dsync;

    /**
     * Kept from onCreateOptionsMenu so the last-sync observer can retitle it; it stays null until
     * the menu exists, which that observer checks.
     */
    private MenuItem menuItem_LastUpdate;

    // Job status 250: sales orders have been sent
    private final Observer<Integer> onJobStatusChange = new Observer<Integer>() {
        @Override
        public void onChanged(@Nullable Integer jobstatus) {
            // The flag is set only for the combined dialog option, and clearing it before
            // Start_Datasync chains the sync once per choice rather than on every later
            // OrderSubmit_Ended status.
            if (AutoStartDatasyncWhenOrderSent)
                if (jobstatus == DatasyncCenterViewModel.JobStatus.OrderSubmit_Ended) {
                    AutoStartDatasyncWhenOrderSent = false;
                    Start_Datasync();
                }
            // Runs on every status change, not only after orders are sent, so both order lists
            // reload after each job step.
            RefreshOrdersList();
        }
    };

    private OpenOrdersViewModel openOrdersViewModel;
    private ClosedOrdersViewModel closedOrdersViewModel;
    private long SyncDataLenght;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for onCreateOptionsMenu and onOptionsItemSelected to be called on this fragment.
        setHasOptionsMenu(true);
    }

    /**
     * Overall busy overlay toggled by setBusyLayout, separate from mDsyncBusyLayout, which follows
     * the view model's busy flag.
     */
    ConstraintLayout mBusyLayout;
    ProgressBar mBusyProgressBar;
    ConstraintLayout mDsyncBusyLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.datasync_center_fragment, container, false);

        if (getActivity() instanceof AppCompatActivity) {
            AppCompatActivity activity = (AppCompatActivity) getActivity();
            ActionBar actionBar = activity.getSupportActionBar();
            // Colors the action bar while this screen shows; skipped when the host is not an
            // AppCompatActivity or has no action bar.
            if (actionBar != null) actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorPrimary)));
        }

        mBusyLayout = view.findViewById(R.id.dsync_busylayout);
        mBusyProgressBar = view.findViewById(R.id.dsync_busyprogBar);
        mDsyncBusyLayout = view.findViewById(R.id.dsync_DsyncBusy);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        progressBar = getView().findViewById(R.id.progressBar_Dsync);
        textView_dsync = getView().findViewById(R.id.textview_dsync);

        // Scoped to the activity, so sync state and any running job outlive this fragment's view
        // and are shared with other fragments of the same activity.
        mViewModel = ViewModelProviders.of(getActivity()).get(DatasyncCenterViewModel.class);

        // Hides the sync progress views at once when idle; the busy observer registered next then
        // keeps them in step with the flag.
        if (!mViewModel.getIsBusy().getValue()) {
            mDsyncBusyLayout.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            textView_dsync.setVisibility(View.GONE);
        }

        // Observers bound to this follow the fragment's lifecycle, while the last-sync and
        // display-message observers use the view's lifecycle and stop when the view is destroyed.
        mViewModel.getIsBusy().observe(this, isbusyObserver);
        mViewModel.getLastSync().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                if (menuItem_LastUpdate != null) {
                    // Title is the label, a colon, a line break and the sync text, e.g. label
                    // "Last sync" and value "10:30" give "Last sync:\n10:30".
                    menuItem_LastUpdate.setTitle(String.format("%s:\n%s", getString(R.string.info_last_sync), s));
                }
            }
        });
        mViewModel.getSyncProgressStatusMessage().observe(this, SyncProgressStatusMessageObserver);
        mViewModel.getDisplayMessage().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Null or empty messages produce no toast.
                if (TextUtils.isEmpty(s)) return;
                Toast.makeText(getContext(), s, Toast.LENGTH_LONG).show();
                mViewModel.ClearErrorAndDisplayMsg();
            }
        });
        mViewModel.getJobStatus().observe(this, onJobStatusChange);

        openOrdersViewModel = ViewModelProviders.of(getActivity()).get(OpenOrdersViewModel.class);
        closedOrdersViewModel = ViewModelProviders.of(getActivity()).get(ClosedOrdersViewModel.class);
        userSettingsViewModel = ViewModelProviders.of(getActivity()).get(UserSettingsViewModel.class);
    }

    /**
     * Reloads both order lists; called on resume and on every job status change.
     */
    public void RefreshOrdersList() {
        openOrdersViewModel.LoadOpenOrders();
        closedOrdersViewModel.Load();
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_datasync, menu);
        super.onCreateOptionsMenu(menu, inflater);

        // The title is set here from the current value because the menu may be created after that
        // value was already delivered to the observer.
        menuItem_LastUpdate = menu.findItem(R.id.bar_datasync_last);
        if (menuItem_LastUpdate != null)
            menuItem_LastUpdate.setTitle(String.format("%s\n%s", getString(R.string.info_last_sync), mViewModel.getLastSync().getValue()));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // While busy, every menu choice is consumed and ignored, so no second job starts from the
        // menu.
        if (mViewModel.getIsBusy().getValue()) {
            return true;
        }
        int id = item.getItemId();
        if (id == R.id.bar_datasync) {
            ShowDSyncOptions();
            return true;
        } else if (id == R.id.bar_setallsend) {
            setAllOpenOrdersTo(true);
            return true;
        } else if (id == R.id.bar_setallnotsend) {
            setAllOpenOrdersTo(false);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Passes the flag to the open-orders view model and confirms with a short toast; any exception
     * from that call becomes a long toast instead of propagating.
     */
    private void setAllOpenOrdersTo(boolean readysend) {
        try {
            openOrdersViewModel.setAllOpenOrdersTo(readysend);
            Toast.makeText(getContext(), getString(R.string.msg_done), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Toast.makeText(getContext(), KHelper.GetExceptionMessage(e, "", "Error!!!!!"), Toast.LENGTH_LONG).show();
        }
    }

    private void ShowDSyncOptions() {
        DatasyncOptionsDialog dialog = new DatasyncOptionsDialog();
        // The target fragment and request code route the dialog's result to onActivityResult
        // below.
        dialog.setTargetFragment(this, DatasyncOptionsDialog.REQUEST_CODE);
        dialog.show(getFragmentManager(), "DsyncOptions");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == DatasyncOptionsDialog.REQUEST_CODE) {
            // -1 when the dialog sent no option.
            int opt = data.getIntExtra("Dsync_Opt", -1);
            // Reset first so an earlier combined choice cannot chain a sync onto a new order-only
            // submission.
            AutoStartDatasyncWhenOrderSent = false;
            if (opt == -1 || opt == DatasyncOptionsDialog.OPT_Cancel) /* 原地踏步 */ {
            } else if (opt == DatasyncOptionsDialog.OPT_OrderOnly) {
                Start_OrdersSubmit();
            } else if (opt == DatasyncOptionsDialog.OPT_DsyncOnly) {
                Start_Datasync();
            } else {
                AutoStartDatasyncWhenOrderSent = true;
                Start_OrdersSubmit();
            }
        }
    }

    private void Start_OrdersSubmit() {
        try {
            // Without the INTERNET permission this only requests the permissions and starts no
            // job.
            if (ContextCompat.checkSelfPermission(getActivity(),
                    Manifest.permission.INTERNET)
                    != PackageManager.PERMISSION_GRANTED) {
                // No explanation needed; request the permission
                ActivityCompat.requestPermissions(getActivity(),
                        new String[]{Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE},
                        MY_PERMISSIONS_REQUEST_Internet);
            } else {
                LoginViewModel loginViewModel = ViewModelProviders.of(getActivity()).get(LoginViewModel.class);
                mViewModel.Begin_SubmitOrder(loginViewModel.Alive_Destoried);
            }
        } catch (Exception e) {
            // Failures while checking or starting are handed to the view model's
            // whenDisplayMessage rather than thrown.
            mViewModel.whenDisplayMessage(KHelper.GetExceptionMessage(e, "", ""));
        }
    }

    private void Start_Datasync() {
        try {
            if (ContextCompat.checkSelfPermission(getActivity(),
                    Manifest.permission.INTERNET)
                    != PackageManager.PERMISSION_GRANTED) {
                // No explanation needed; request the permission
                ActivityCompat.requestPermissions(getActivity(),
                        new String[]{Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE},
                        MY_PERMISSIONS_REQUEST_Internet);

            } else {
                LoginViewModel loginViewModel = ViewModelProviders.of(getActivity()).get(LoginViewModel.class);
                // Server messages are requested before the data sync, both with the same
                // Alive_Destoried value.
                mViewModel.Begin_GetServerMsg(loginViewModel.Alive_Destoried);
                mViewModel.Begin_Datasync(loginViewModel.Alive_Destoried);
            }
        } catch (Exception e) {
            mViewModel.whenDisplayMessage(KHelper.GetExceptionMessage(e, "", ""));
        }
    }

    public Observer<DatasyncCenterViewModel.SyncProgressStatusMessage> SyncProgressStatusMessageObserver
            = new Observer<DatasyncCenterViewModel.SyncProgressStatusMessage>() {
        @Override
        public void onChanged(DatasyncCenterViewModel.SyncProgressStatusMessage syncProgressStatusMessage) {
            // Updates while not working are ignored, leaving the last progress shown; ProgressMax
            // 200 with Progress 50 shows the bar a quarter full.
            if (syncProgressStatusMessage.isWorking) {
                progressBar.setMax(syncProgressStatusMessage.ProgressMax);
                progressBar.setProgress(syncProgressStatusMessage.Progress);
                textView_dsync.setText(syncProgressStatusMessage.Message);
            }
        }
    };

    private UserSettingsViewModel userSettingsViewModel;
    public Observer<Boolean> isbusyObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean aBoolean) {
            // The helper returns the visibility to use, and all three sync views take that one
            // value.
            int visibleState = KHelper.setActivity_UIBusy(getActivity(), aBoolean);
            if (progressBar != null) progressBar.setVisibility(visibleState);
            if (textView_dsync != null) textView_dsync.setVisibility(visibleState);
            if (mDsyncBusyLayout != null) mDsyncBusyLayout.setVisibility(visibleState);

            // When the helper returns GONE, user settings are refreshed if that view model has
            // been obtained.
            if (visibleState == View.GONE)
                if (userSettingsViewModel != null)
                    userSettingsViewModel.Refresh();
        }
    };

    /**
     * Shows or hides the overlay and its progress bar together, touching them only when the
     * overlay's visibility differs from the target.
     */
    public void setBusyLayout(boolean is_busy) {
        if (is_busy) {
            if (mBusyLayout.getVisibility() != View.VISIBLE) {
                mBusyProgressBar.setVisibility(View.VISIBLE);
                mBusyLayout.setVisibility(View.VISIBLE);
            }
        } else {
            if (mBusyLayout.getVisibility() != View.GONE) {
                mBusyProgressBar.setVisibility(View.GONE);
                mBusyLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Hidden on stop and again on resume so the overlay does not stay visible across leaving
        // and returning to the screen.
        setBusyLayout(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        RefreshOrdersList();
        setBusyLayout(false);
    }

    /**
     * Set only for the combined dialog option; cleared when it triggers the sync or when a new
     * option is chosen.
     */
    public boolean AutoStartDatasyncWhenOrderSent = false;
    /**
     * Request code passed with both permission requests.
     */
    public static int MY_PERMISSIONS_REQUEST_Internet = 1001;
}
