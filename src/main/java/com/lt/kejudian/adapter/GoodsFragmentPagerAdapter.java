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

/**
 * The pages are a fixed list of fragment instances, and the page count is the list size.
 * FragmentPagerAdapter keeps the fragments it has created attached rather than destroying them.
 */
public class GoodsFragmentPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> view;
    private Context content;
    private List<String> titles;
    private LayoutInflater mInflater;

    public GoodsFragmentPagerAdapter(FragmentManager fm, List<Fragment> view, List<String> titles, Context content) {
        super(fm);
        this.titles = titles;
        this.view = view;
        this.content = content;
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
     * Builds the left tab's custom view from titles[0], with its selected state taken from the
     * argument. Because the view is inflated with a null parent, the root's layout_ attributes are
     * not applied.
     */
    public View getTabView0(boolean utils) {
        mInflater = LayoutInflater.from(content);
        View view1 = mInflater.inflate(R.layout.item_tab_left, null);
        view1.setSelected(utils);
        TextView tab_text_left = view1.findViewById(R.id.tab_text_left);
        tab_text_left.setText(titles.get(0));
        return view1;
    }

    /**
     * Builds the right tab from titles[1], so titles needs at least two entries.
     */
    public View getTabView1(boolean utils) {
        mInflater = LayoutInflater.from(content);
        View view1 = mInflater.inflate(R.layout.item_tab_right, null);
        view1.setSelected(utils);
        TextView tab_text_right = view1.findViewById(R.id.tab_text_right);
        tab_text_right.setText(titles.get(1));
        return view1;
    }
}
