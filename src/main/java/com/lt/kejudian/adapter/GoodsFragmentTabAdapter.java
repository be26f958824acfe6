/*
 * Pages through a caller-supplied list of fragments with FragmentStatePagerAdapter and supplies
 * tab titles by position from a parallel list.
 */
package com.lt.kejudian.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lt.kejudian.R;

import java.util.List;

public class GoodsFragmentTabAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> fragments;
    private Context context;
    private List<String> titles;
    private LayoutInflater mInflater;
    public GoodsFragmentTabAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles, Context context) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
        this.context = context;
    }
    /**
     * Titles are read by the same index as fragments, so the two lists must line up and be at
     * least as long.
     */
    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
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
     * Builds a custom tab view for any page index, using the title at that index and the selected
     * state from the flag. A new view is inflated on every call.
     */
    public View getTabView0(boolean utils,int page) {
        mInflater = LayoutInflater.from(context);
        View view1 = mInflater.inflate(R.layout.item_tab_goods_bai, null);
        view1.setSelected(utils);
        TextView tab_text_bai = view1.findViewById(R.id.tab_text_bai);
        tab_text_bai.setText(titles.get(page));
        return view1;
    }

}
