/*
 * Serves fragments to a two-tab FragmentPagerAdapter and builds custom tab views for the left and
 * right tabs. Each tab builder inflates a fresh view from its own layout on every call, marks it
 * selected or not, and takes its text from titles at index 0 or 1. titles therefore needs at least
 * two entries for the right tab.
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

public class viewPagerAdapter extends FragmentPagerAdapter {


    private List<Fragment> fragments;
    private Context context;
    /**
     * Reassigned from context on each tab-view call, not once in the constructor.
     */
    private LayoutInflater mInflater;
    private List<String> titles;

    public viewPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles, Context context) {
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
     * Inflated with no parent, so the view is not attached anywhere until the caller adds it. The
     * flag sets its selected state, which the layout's selectors can draw from.
     */
    public View getTabView0(boolean currentPosition) {
        mInflater = LayoutInflater.from(context);
        View v = mInflater.inflate(R.layout.item_tab_left_20, null);
        v.setSelected(currentPosition);
        TextView tv = v.findViewById(R.id.tab_text_left_20);
        tv.setText(titles.get(0));
        return v;
    }

    public View getTabView1(boolean currentPosition) {
        mInflater = LayoutInflater.from(context);
        View v = mInflater.inflate(R.layout.item_tab_right_20, null);
        v.setSelected(currentPosition);
        TextView tv = v.findViewById(R.id.tab_text_right_20);
        // This needs titles to hold a second entry. With fewer than two, get(1) throws an
        // IndexOutOfBoundsException.
        tv.setText(titles.get(1));
        return v;
    }
}
