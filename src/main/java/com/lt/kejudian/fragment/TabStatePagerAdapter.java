/*
 * Supplies ViewPager pages from a fragment list and tab titles from a string list, both set after
 * construction. getCount, getItem and getPageTitle read these lists directly, so both must be set
 * before the pager asks for pages, and the titles need an entry for every fragment index.
 */
package com.lt.kejudian.fragment;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public class TabStatePagerAdapter extends FragmentStatePagerAdapter {

    private List<String> mTabList;

    private List<Fragment> mFragments;

    public void setTitles(List<String> titles) {
        this.mTabList = titles;
    }

    public void setFragments(List<Fragment> mFragments) {
        this.mFragments = mFragments;
    }


    public TabStatePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return mTabList.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
