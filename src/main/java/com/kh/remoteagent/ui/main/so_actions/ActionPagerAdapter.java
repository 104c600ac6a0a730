/*
 * Supplies the four tabs of the item action screen: order entry, item photo, purchase history and
 * received-on-ship report. Their titles are read from string resources in that order.
 * setParameters must be called before pages are created, because getItem builds each fragment from
 * the stored item code, ids and customer id. The adapter also keeps a handle on the order-entry
 * fragment so the host can reach it.
 */
package com.kh.remoteagent.ui.main.so_actions;

import android.app.Application;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.kh.remoteagent.R;

import java.util.ArrayList;
import java.util.List;

public class ActionPagerAdapter extends FragmentPagerAdapter {

    private static final String TAG = "ActionPagerAdapter";
    /**
     * Must match the four titles added in the constructor, since getPageTitle indexes that list by
     * position.
     */
    private static final int PAGECOUNT = 4;
    private List<String> TitleList = new ArrayList<String>();

    private String ItemCode;
    private int cat_idx_itm_id;
    private int mImg_id;
    private int mSo_item_id;
    private String mCust_Id;
    private ACTOrderItemFragment curr_ACTOrderItemFragment = null;

    public ActionPagerAdapter(FragmentManager fm, Application app) {
        super(fm);
        TitleList.add(app.getString(R.string.title_product));
        TitleList.add(app.getString(R.string.title_photo));
        TitleList.add(app.getString(R.string.title_purchasehist));
        TitleList.add(app.getString(R.string.menu_PurchasingRpt));
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TitleList.get(position);
    }

    /**
     * Values are read only when a page is first created; fragments the manager already holds keep
     * the values they were built with.
     */
    public void setParameters(String pItemCode,
                              int pCat_idx_itm_id,
                              int pimg_id,
                              int pSo_item_id,
                              String custid){
        ItemCode = pItemCode;
        cat_idx_itm_id = pCat_idx_itm_id;
        mImg_id = pimg_id;
        this.mSo_item_id = pSo_item_id;
        mCust_Id = custid;
    }

    public ACTOrderItemFragment getItemQTYInputPage()
    {
        return curr_ACTOrderItemFragment;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        Fragment returnFragment = null;
        if (position == 0) {
            // The order-item page is kept so getItemQTYInputPage can reach it; it returns null
            // until position 0 has been created or, after a recreation, restored (instantiateItem).
            returnFragment = ACTOrderItemFragment.newInstance(ItemCode, cat_idx_itm_id, mSo_item_id);
            curr_ACTOrderItemFragment = (ACTOrderItemFragment)returnFragment;
        } else
        if (position == 1) {
            // Without a catalog row id, the image id is replaced by -99, and the field keeps that
            // value for later calls.
            if (cat_idx_itm_id == -1)
                mImg_id = -99;
            returnFragment = ACTItemImageFragment.newInstance(ItemCode, mImg_id);
        } else
        if (position == 2) {
            returnFragment = ACTOrderHistFragment.newInstance(ItemCode, mCust_Id);
        } else
        if (position == 3) {
            returnFragment = ActReceivedShipFragment.newInstance(ItemCode);
        }
        return returnFragment;
    }

    /**
     * A page restored by the fragment manager after a recreation comes back here without getItem.
     */
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Object page = super.instantiateItem(container, position);
        if (position == 0)
            curr_ACTOrderItemFragment = (ACTOrderItemFragment)page;
        return page;
    }

    @Override
    public int getCount() {
        return PAGECOUNT;
    }
}
