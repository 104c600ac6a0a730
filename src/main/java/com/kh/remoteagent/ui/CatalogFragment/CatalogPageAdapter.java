/*
 * Drives a ViewPager of catalog pages from a list of catalog indexes. setPages swaps the list and
 * notifies the pager, each position builds a CatalogPageFragment for its index ID, and the page
 * titles come from the index names.
 */
package com.kh.remoteagent.ui.CatalogFragment;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.kh.remoteagent.model.KH_Catalog_Idx;

import java.util.ArrayList;
import java.util.List;

/**
 * One page per catalog index, titled with the index name.
 */
public class CatalogPageAdapter extends FragmentPagerAdapter {
    /**
     * Never null, so getCount works before setPages is first called.
     */
    private List<KH_Catalog_Idx> kh_catalog_idxes = new ArrayList<>();

    public CatalogPageAdapter(@NonNull FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    /**
     * Replaces every page. Null shows none.
     */
    public void setPages(List<KH_Catalog_Idx> pages) {
        kh_catalog_idxes = pages == null ? new ArrayList<>() : pages;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return CatalogPageFragment.newInstance(kh_catalog_idxes.get(position).cat_idx_id);
    }

    /**
     * Pages are kept by index ID, so a page keeps its fragment when the list is replaced.
     */
    @Override
    public long getItemId(int position) {
        return kh_catalog_idxes.get(position).cat_idx_id;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the pager drop and request every page again after
        // notifyDataSetChanged, so a reordered or shorter list leaves no stale page in place.
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return kh_catalog_idxes.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return kh_catalog_idxes.get(position).idx_name;
    }
}
