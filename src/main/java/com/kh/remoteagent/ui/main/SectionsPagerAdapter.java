/*
 * Backs a tabbed pager. The held list of catalog indexes decides the page count, each page's title
 * and the index id each new ItemCategoryFragment is created with. FragmentPagerAdapter calls
 * getItem only for positions it has no fragment for yet, so an already created page keeps the id
 * it was made with.
 */
package com.kh.remoteagent.ui.main;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.kh.remoteagent.model.KH_Catalog_Idx;

import java.util.ArrayList;
import java.util.List;

/**
 * One ItemCategoryFragment page per catalog index, titled by the index name.
 */
public class SectionsPagerAdapter extends FragmentPagerAdapter {

    private final List<KH_Catalog_Idx> catalogIdxs = new ArrayList<>();

    public SectionsPagerAdapter(FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    /**
     * Replaces the pages; a null list leaves no pages.
     */
    public void setPages(SO_CatalogViewModel so_catalogViewModel, List<KH_Catalog_Idx> kh_catalog_idxes) {
        // The pages are copied into the adapter's own list, so later changes to the caller's list
        // leave the pages alone until the next setPages.
        catalogIdxs.clear();
        if (kh_catalog_idxes != null)
            catalogIdxs.addAll(kh_catalog_idxes);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return ItemCategoryFragment.newInstance(catalogIdxs.get(position).cat_idx_id);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return catalogIdxs.get(position).idx_name;
    }

    @Override
    public int getCount() {
        return catalogIdxs.size();
    }
}
