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

/**
 * FragmentStatePagerAdapter may destroy fragments that go off screen and save their state. getItem
 * always returns the same instance from the list.
 */
public class GoodsFragmentTabAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> view;
    private Context content;
    private List<String> titles;
    private LayoutInflater mInflater;
    public GoodsFragmentTabAdapter(FragmentManager fm, List<Fragment> view, List<String> titles, Context content) {
        super(fm);
        this.titles = titles;
        this.view = view;
        this.content = content;
    }
    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // titles must line up with the fragment list; a shorter list throws
        // IndexOutOfBoundsException.
        return titles.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        return view.get(position);
    }

    @Override
    public int getCount() {
        return view.size();
    }

    /**
     * page picks the title, and utils sets the tab's selected state.
     */
    public View getTabView0(boolean utils,int page) {
        mInflater = LayoutInflater.from(content);
        View view1 = mInflater.inflate(R.layout.item_tab_goods_bai, null);
        view1.setSelected(utils);
        TextView tab_text_bai = view1.findViewById(R.id.tab_text_bai);
        tab_text_bai.setText(titles.get(page));
        return view1;
    }

}
