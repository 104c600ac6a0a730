/*
 * Hosts the signed-in agent screens: a toolbar, a navigation drawer and a navigation host, with
 * the current destination deciding drawer locking and which drawer item is checked. onCreate wires
 * the drawer toggle, navigation UI and listeners, then observes the login view model so a
 * successful sign-in moves from the login screen to the data sync center. It also observes the
 * user record to show or hide the salesman report item and to re-check the update item. The update
 * item shows only when the server message's version value is above the local database version.
 * Choosing it asks the user, then opens the store link and finishes the task five seconds later. A
 * login-state string survives activity recreation through the saved-instance bundle.
 */
package com.kh.remoteagent;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.navigation.NavigationView;
import com.kh.remoteagent.model.AspNetUsers;
import com.kh.remoteagent.model.KHAPP_ServerMsg;
import com.kh.remoteagent.model.KH_SO;
import com.kh.remoteagent.repository.myDatabase;
import com.kh.remoteagent.ui.LoginFragment.LoginFragment;
import com.kh.remoteagent.ui.LoginFragment.LoginViewModel;
import com.kh.remoteagent.ui.SettingsFragment;

public class AgentCenterActivity extends AppCompatActivity {
    NavigationView navigationView;
    ActionBarDrawerToggle actionBarDrawerToggle;
    NavController navController;
    UserSettingsViewModel userSettingsViewModel;
    LoginViewModel loginViewModel;

    /**
     * Destinations treated as top level by the app bar configuration, so they show the drawer icon
     * instead of an up arrow.
     */
    final int[] root_Fragments = { R.id.loginFragment, R.id.datasyncCenterFragment, R.id.customerFragment, R.id.catalogActivity };

    /**
     * Navigates only when sign-in turns true while the login fragment is current, so a true value
     * seen on any other destination does nothing.
     */
    public Observer<Boolean> signinObserver=new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean aBoolean) {
            if(aBoolean){
                if(navController.getCurrentDestination().getId()==R.id.loginFragment){
                    navController.navigate(R.id.action_global_datasyncCenterFragment);
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_agent_center);
        Toolbar toolbar = findViewById(R.id.toolbar_agentactivity);
        setSupportActionBar(toolbar);

        final DrawerLayout drawerLayout = findViewById(R.id.agent_drawerlayout);
        actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.menu_toggleOpen, R.string.menu_toggleClose);
        drawerLayout.addDrawerListener(actionBarDrawerToggle);
        // Aligns the toggle icon with the drawer's current open or closed state.
        actionBarDrawerToggle.syncState();

        navController = Navigation.findNavController(this, R.id.agent_HostFragment);

        AppBarConfiguration appBarConfiguration = new AppBarConfiguration.Builder(root_Fragments).setDrawerLayout(drawerLayout).build();

        // Both the action bar and the toolbar follow the same controller and configuration, so the
        // title and the up or drawer icon track the current destination.
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration);
        NavigationUI.setupWithNavController(toolbar, navController, appBarConfiguration);

        final NavigationView navView = findViewById(R.id.agent_NavView);
        navigationView = navView;
        NavigationUI.setupWithNavController(navView, navController);

        loginViewModel=ViewModelProviders.of(this).get(LoginViewModel.class);
        loginViewModel.getIsSigned().observe(this, signinObserver);
        // Takes the saved value only when the view model's copy is null or empty, so a value the
        // surviving view model already holds is kept.
        if (savedInstanceState!=null && TextUtils.isEmpty(loginViewModel.Alive_Destoried) ){
            loginViewModel.Alive_Destoried = savedInstanceState.getString("logAL_DE","");
        }

        navController.addOnDestinationChangedListener(new NavController.OnDestinationChangedListener() {
            @Override
            public void onDestinationChanged(@NonNull NavController controller, @NonNull NavDestination destination, @Nullable Bundle arguments) {
                // Drawer locking is decided by comparing the fragment class name, ignoring case.
                // Destinations that are not fragments, such as an activity destination, leave the
                // drawer state as it was.
                if (destination instanceof FragmentNavigator.Destination)
                {
                    final DrawerLayout mydrawerLayout = findViewById(R.id.agent_drawerlayout);
                    Toolbar mytoolbar = findViewById(R.id.toolbar_agentactivity);

                    String destinationName= ((FragmentNavigator.Destination) destination).getClassName();

                    if(destinationName.compareToIgnoreCase(LoginFragment.class.getName())==0
                            ||
                       destinationName.compareToIgnoreCase(SettingsFragment.class.getName())==0
                    )
                    {
                        // Login and settings screens get a drawer locked shut and no hamburger
                        // icon.
                        mydrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                        actionBarDrawerToggle.setDrawerIndicatorEnabled(false);
                    } else
                    {
                        mydrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                        actionBarDrawerToggle.setDrawerIndicatorEnabled(true);
                    }
                }
            }
        });

        // Replaces the item listener installed by setupWithNavController above, so this must run
        // after it. Logoff and update are handled here first, and any other item falls back to
        // NavigationUI.
        navView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
                final int itemId = menuItem.getItemId();

                switch (itemId){
                    case R.id.drawer_logoff:
                        // The view model is logged off before the global jump to the login screen.
                        loginViewModel.Logoff();
                        navController.navigate(R.id.action_global_loginFragment);
                        return true;
                    case R.id.menu_AppUpdateAct:
                        doAppUpdate();
                        return true;
                }

                // Navigates to the destination whose id matches the item id. The drawer is closed
                // only when that navigation succeeded.
                boolean handled = NavigationUI.onNavDestinationSelected(menuItem, navController);


                if (handled) {
                    final ViewParent parent = navView.getParent();
                    if (parent instanceof DrawerLayout) {
                        ((DrawerLayout) parent).closeDrawer(navView);
                    }
                }
                return handled;
            }
        });


        // Appends the database version to the settings title with two decimals, e.g. title
        // "Settings" and version 1.5 give "Settings V1.50".
        MenuItem menuItem_settings=navigationView.getMenu().findItem(R.id.action_global_settingsFragment);
        if(menuItem_settings!=null){
            String Dtitle=String.valueOf( menuItem_settings.getTitle());
            myDatabase.getDatabase(getApplication());
            menuItem_settings.setTitle( Dtitle +  String.format(" V%.02f", myDatabase.DB_APP_DB_VERSION)   );
        }

        // Runs once here and again each time the user record emits.
        CheckAppUpdateMsg();

        userSettingsViewModel=ViewModelProviders.of(this).get(UserSettingsViewModel.class);
        userSettingsViewModel.getAspNetUsers().observe(this, new Observer<AspNetUsers>() {
            @Override
            public void onChanged(AspNetUsers aspNetUsers) {
                // Runs before the null check, so update visibility is refreshed even when no user
                // record arrives.
                CheckAppUpdateMsg();

                if(aspNetUsers==null) return;

                String menuSalesmanRpt = getResources().getString(R.string.menu_salesmanRpt);
                MenuItem item ;

                // Finds the salesman report item by matching its title against the string
                // resource, among top-level items only, and stops at the first match.
                for (int i = 0; i < navView.getMenu().size(); i++) {
                    item = navView.getMenu().getItem(i);
                    if (item.getTitle().toString().compareTo(menuSalesmanRpt)==0) {
                        // Visible and enabled only when ReportAccess equals exactly 1.
                        item.setEnabled(aspNetUsers.ReportAccess ==1);
                        item.setVisible(aspNetUsers.ReportAccess ==1);
                        break;
                    }
                }

            }
        });
        userSettingsViewModel.Refresh();


    }

    /**
     * Leaves visibility unchanged when the menu item or server message is missing. Otherwise it
     * shows the item only when the server value is strictly greater: 2.1 against 2.0 shows it,
     * while 2.0 against 2.0 hides it.
     */
    private void CheckAppUpdateMsg(){
        final KHAPP_ServerMsg khappServerMsg = KHAPP_ServerMsg.getGMsg_NewAppVersion(getApplication());

        MenuItem menuUpdate=navigationView.getMenu().findItem(R.id.menu_AppUpdateAct);
        if(menuUpdate==null || khappServerMsg==null) return;

        if(khappServerMsg.Val01 >myDatabase.DB_APP_DB_VERSION){
            menuUpdate.setVisible(true);
        }else{
            menuUpdate.setVisible(false);
        }


    }

    /**
     * Repeats the visibility test, so a missing or not-newer message makes the menu choice do
     * nothing.
     */
    private void doAppUpdate(){
        final KHAPP_ServerMsg khappServerMsg = KHAPP_ServerMsg.getGMsg_NewAppVersion(getApplication());

        if(khappServerMsg==null) return;
        if( khappServerMsg.Val01 <=myDatabase.DB_APP_DB_VERSION) return;

        // a change of the major version gets a stronger warning, more so with open orders
        String strUpdateMsg="";
        // Compares whole-number parts only. 2.3 against 1.9 gives 2 against 1, so a warning is
        // chosen, and the order warning if open orders exist. 2.3 against 2.0 gives 2 against 2,
        // so the plain update message is used.
        if( (int)khappServerMsg.Val01.doubleValue() !=(int)myDatabase.DB_APP_DB_VERSION.doubleValue()){
            int orderCount=KH_SO.getOpenOrderCount(getApplication());
            if(orderCount>0){
                strUpdateMsg=getString(R.string.msg_UpdateWarningHasOrder);
            }else {
                strUpdateMsg=getString(R.string.msg_UpdateWarning);
            }
        }else{
            strUpdateMsg=getString(R.string.msg_Update);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage( strUpdateMsg );
        // The "No" label sits on the positive button and only dismisses the dialog. "Yes" is on
        // the negative button.
        builder.setPositiveButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                return;
            }
        });
        builder.setNegativeButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String StoreLink=khappServerMsg.Val05;
                if( !(StoreLink.startsWith("http://") || StoreLink.startsWith("https://")) ){
                    StoreLink="http://"+StoreLink;
                }

                Intent it = new Intent(Intent.ACTION_VIEW, Uri.parse(StoreLink));
                startActivity(it);
                // The handler posts to the looper of the thread running this click. After 5000 ms
                // it finishes the activity and removes its task.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        finishAndRemoveTask(); // finish and go away
                    }
                }, 5000);
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();


    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        // Stored only when non-empty. Calling length() here requires Alive_Destoried to be
        // non-null.
        if(loginViewModel.Alive_Destoried.length()>0) {
            outState.putString("logAL_DE", loginViewModel.Alive_Destoried);
        }
    }


    @Override
    public void onBackPressed() {
        if(navController.getCurrentDestination().getId()==R.id.datasyncCenterFragment){
            // do not allow the back arrow to go back into sign-in fragment
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume re-syncs the drawer's checked item with the current destination.
        UpdateDrawerSelection();
    }
    void UpdateDrawerSelection() {
        final int destinationId = navController.getCurrentDestination().getId();
        NavigationView navView = findViewById(R.id.agent_NavView);
        if(navView.getMenu()==null) return;
        MenuItem tempItem= navView.getCheckedItem();
        // Returns early when the checked item already matches the destination.
        if (tempItem!=null && tempItem.getItemId()==destinationId) return;
        try {
            // Destinations without a matching drawer item fall into the catch and leave the
            // selection unchanged.
            navView.setCheckedItem(destinationId);
        }catch (Exception e){
            //java.lang.IllegalArgumentException: cannot find MenuItem
        }
    }
}
