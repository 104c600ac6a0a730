/*
 * Shows the catalog as swipeable pages with tabs. onCreate sets up the toolbar with an up arrow
 * and starts loading special items. It then builds the pager adapter with a depth transition and
 * links the tabs to the pager. Finally it observes the catalog index list and hands each emitted
 * list to the adapter as its pages. The up arrow behaves exactly like the back button.
 */
package com.kh.remoteagent;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.kh.remoteagent.helper.KHelper;
import com.kh.remoteagent.model.KH_Catalog_Idx;
import com.kh.remoteagent.ui.CatalogFragment.CatalogPageAdapter;
import com.kh.remoteagent.ui.CatalogFragment.CatalogViewModel;
import com.kh.remoteagent.ui.SpecialItemViewModel;
import com.kh.remoteagent.ui.main.DepthPageTransformer;

import java.util.List;

public class CatalogActivity extends AppCompatActivity {
    private static final String TAG = "CatalogActivity";

    CatalogPageAdapter myCatalogPageAdapter;
    ViewPager myViewPager;
    CatalogViewModel myCatalogViewModel;
    SpecialItemViewModel specialItemViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_catalog);
        KHelper.getDisplayMetrics(this);

        Toolbar toolbar = findViewById(R.id.toolbar_cat);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.menu_catalog);
        getSupportActionBar().setDisplayHomeAsUpEnabled ( true );
        getSupportActionBar().setDisplayShowHomeEnabled ( true );

        specialItemViewModel= ViewModelProviders.of(this).get(SpecialItemViewModel.class);
        specialItemViewModel.Load();

        myCatalogViewModel=ViewModelProviders.of(this).get(CatalogViewModel.class);

        try{
            myViewPager= findViewById(R.id.view_pagerCat);
            // With this behavior only the visible page's fragment is resumed, while other loaded
            // pages stay started.
            myCatalogPageAdapter=new CatalogPageAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            myViewPager.setPageTransformer(true, new DepthPageTransformer() );
            myViewPager.setAdapter(myCatalogPageAdapter);

            TabLayout tableLayout=findViewById(R.id.catalog_tabs);
            // The second argument makes the tabs rebuild whenever the adapter reports a data
            // change, so new pages get matching tabs.
            tableLayout.setupWithViewPager(myViewPager, true);
        }catch (Exception e){
            // A setup failure is printed and the activity carries on without stopping.
            e.printStackTrace();
        }



        // Attached after the adapter is built, because each emission writes the new list into
        // myCatalogPageAdapter.
        myCatalogViewModel.getKH_Catalog_Idx().observe(this, new Observer<List<KH_Catalog_Idx>>() {
            @Override
            public void onChanged(List<KH_Catalog_Idx> kh_catalog_idxes) {
                myCatalogPageAdapter.setPages(kh_catalog_idxes);
            }
        });

    }



    @Override
    public boolean onSupportNavigateUp() {
        // Returning true tells the action bar the up press was handled, after delegating it to the
        // normal back handling.
        onBackPressed();
        return true;
    }

}
