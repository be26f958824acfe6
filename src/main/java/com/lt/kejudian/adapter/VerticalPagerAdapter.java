package com.lt.kejudian.adapter;

import android.support.v4.app.FragmentManager;

/**
 * The titled fragment pager of the vertical gallery tabs: the same as TitlePagerAdapter.
 */
public class VerticalPagerAdapter extends TitlePagerAdapter {

    public VerticalPagerAdapter(FragmentManager fm) {
        super(fm);
    }
}
