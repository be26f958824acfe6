/*
 * Supplies a vertical tab layout with one text tab per string in tabTitles, each drawn at text
 * size 14 with two color resources on the color_bg background, and with no icon or badge because
 * those getters return null.
 */
package com.lt.kejudian.adapter;

import com.lt.kejudian.R;

import java.util.List;

import q.rorbin.verticaltablayout.adapter.TabAdapter;
import q.rorbin.verticaltablayout.widget.ITabView;

public class MyTabAdapter implements TabAdapter {
    private List<String> tabTitles;
    public MyTabAdapter(List<String> tabTitles) {
        this.tabTitles = tabTitles;
    }
    @Override
    public int getCount() {
        // The tab count follows the list's current size, so the list must not be null.
        return tabTitles.size();
    }
    @Override
    public ITabView.TabTitle getTitle(int position) {

        return new ITabView.TabTitle.Builder()
                .setTextColor(R.color.color_pink, R.color.color_font_dark)
                .setTextSize(14)   //设置字体大小
                .setContent(tabTitles.get(position))   //设置字体内容
                .build();
    }
    @Override
    public ITabView.TabIcon getIcon(int position) {
        return null;
    }
    @Override
    public ITabView.TabBadge getBadge(int position) {
        return null;
    }
    @Override
    public int getBackground(int position) {
        return R.color.color_bg;
    }
}
