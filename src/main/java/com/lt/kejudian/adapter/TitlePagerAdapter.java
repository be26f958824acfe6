/*
 * Serves fragments and tab titles to a ViewPager by position. setFragments and setTitles must both
 * be called before the adapter is used, because getItem, getCount and getPageTitle read those
 * lists directly.
 */
package com.lt.kejudian.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class TitlePagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragmentList;
    private List<String> titleList;

    public TitlePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are looked up by the same index as the fragments, so the list needs at least
        // getCount() entries.
        return titleList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    public void setFragments(List<Fragment> fragments) {
        this.fragmentList = fragments;
    }

    public void setTitles(List<String> titles) {
        this.titleList = titles;
    }
}
