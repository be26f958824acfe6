/*
 * Backs a pager with a caller-supplied list of fragments kept by FragmentPagerAdapter, and builds
 * custom views for a left and a right tab. getTabView0 reads title 0 and getTabView1 reads title
 * 1, so the title list needs at least two entries.
 */
package com.lt.kejudian.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lt.kejudian.R;

import java.util.List;

public class GoodsFragmentPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    private Context context;
    private List<String> titles;
    private LayoutInflater mInflater;

    public GoodsFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles, Context context) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }


    /**
     * Inflates a new left-tab view on each call, without a parent, and sets its selected state
     * from the flag. The caller then attaches it to its tab.
     */
    public View getTabView0(boolean utils) {
        mInflater = LayoutInflater.from(context);
        View view1 = mInflater.inflate(R.layout.item_tab_left, null);
        view1.setSelected(utils);
        TextView tab_text_left = view1.findViewById(R.id.tab_text_left);
        tab_text_left.setText(titles.get(0));
        return view1;
    }

    /**
     * Works like getTabView0 but uses the right-tab layout and the second title.
     */
    public View getTabView1(boolean utils) {
        mInflater = LayoutInflater.from(context);
        View view1 = mInflater.inflate(R.layout.item_tab_right, null);
        view1.setSelected(utils);
        TextView tab_text_right = view1.findViewById(R.id.tab_text_right);
        tab_text_right.setText(titles.get(1));
        return view1;
    }
}
