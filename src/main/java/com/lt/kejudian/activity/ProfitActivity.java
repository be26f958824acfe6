/*
 * Shows the day and month profit pages as two fragments in a pager linked to a two-tab strip, with
 * a back icon that closes the screen. initView fills the titles and fragment lists in the same
 * order, so index 0 is the day page and index 1 is the month page. The adapter, the custom tab
 * views and the casts in onActivityResult all depend on that order. Tapping a tab moves the pager,
 * swiping the pager moves the tab selection, and each RESULT_OK activity result is passed on to
 * both fragments.
 */
package com.lt.kejudian.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;

import com.githang.statusbar.StatusBarCompat;
import com.lt.kejudian.R;
import com.lt.kejudian.activity.fragment.ProfitDayFragment;
import com.lt.kejudian.activity.fragment.ProfitMonthFragment;
import com.lt.kejudian.adapter.GoodsFragmentPagerAdapter;
import com.lt.kejudian.base.BaseActivity;
import com.lt.kejudian.util.GlobalUtils;
import com.lt.kejudian.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class ProfitActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Pager pages. Position i pairs with titles[i], and onActivityResult casts positions 0 and 1
     * to the day and month fragment types.
     */
    private List<Fragment> datas = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private TabLayout profit_tab;
    private NoScrollViewPager profit_viewPager;
    private ImageView profit_fan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void initView() {
        StatusBarCompat.setStatusBarColor(this, GlobalUtils.getColor(R.color.color_home_blue));
        profit_tab = findViewById(R.id.profit_tab);
        profit_viewPager = findViewById(R.id.profit_viewPager);
        profit_fan = findViewById(R.id.profit_fan);
        profit_fan.setOnClickListener(this);
        // Titles and fragments are appended in pairs so that tab i labels page i.
        titles.add("日收益");
        titles.add("月收益");
        datas.add(ProfitDayFragment.newInstance());
        datas.add(ProfitMonthFragment.newInstance());

        profit_tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                profit_viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        GoodsFragmentPagerAdapter adapter = new GoodsFragmentPagerAdapter(getSupportFragmentManager(), datas, titles, ProfitActivity.this);
        // Tabs are first built from the adapter. setupWithViewPager below rebuilds them from the
        // pager, so the custom views must be set after that call.
        profit_tab.setTabsFromPagerAdapter(adapter);
        TabLayout.TabLayoutOnPageChangeListener layoutOnPageChangeListener = new TabLayout.TabLayoutOnPageChangeListener(profit_tab);
        profit_viewPager.addOnPageChangeListener(layoutOnPageChangeListener);
        profit_viewPager.setAdapter(adapter);
        profit_tab.setupWithViewPager(profit_viewPager);
        // The two-page adapter creates exactly tabs 0 and 1 here; getTabAt returns null for any
        // other index.
        profit_tab.getTabAt(0).setCustomView(adapter.getTabView0(true));
        profit_tab.getTabAt(1).setCustomView(adapter.getTabView1(true));

        profit_viewPager.setCurrentItem(0);
        // A limit of 2 keeps both fragments alive while the user switches between the two tabs.
        profit_viewPager.setOffscreenPageLimit(2);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_profit;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK results are forwarded. Both fragments get the same requestCode and data,
        // and nothing here filters by requestCode.
        if (resultCode == RESULT_OK) {
            ProfitDayFragment fragment0 = (ProfitDayFragment) datas.get(0);
            fragment0.handleActivityResult(requestCode,resultCode,data);
            ProfitMonthFragment fragment1 = (ProfitMonthFragment) datas.get(1);
            fragment1.handleActivityResult(requestCode,resultCode,data);
        }
    }

    @Override
    public void onClick(View v) {
        // The back icon is the only view that uses this listener.
        switch (v.getId()) {
            case R.id.profit_fan:
                finish();
                break;
        }
    }
}
