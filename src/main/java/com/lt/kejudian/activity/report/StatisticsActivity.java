/*
 * initView builds the three report fragments, hands them with matching titles to a
 * TitlePagerAdapter, and links the pager to the TabLayout, which takes its tab labels from the
 * adapter's page titles.
 */
package com.lt.kejudian.activity.report;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.githang.statusbar.StatusBarCompat;
import com.lt.kejudian.R;
import com.lt.kejudian.adapter.TitlePagerAdapter;
import com.lt.kejudian.base.BaseActivity;
import com.lt.kejudian.util.GlobalUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 统计报表：财务报表、商品报表、销售报表三页。
 */
public class StatisticsActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_statistics;
    }

    @Override
    public void initView() {
        StatusBarCompat.setStatusBarColor(this, GlobalUtils.getColor(R.color.color_home_blue));
        findViewById(R.id.iv_finish).setOnClickListener(v -> finish());
        // The list order fixes the page order and must line up with the title list below:
        // FinancialReportFragment at 0, GoodsReportFragment at 1 and OrderReportFragment at 2.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(FinancialReportFragment.newInstance());
        fragments.add(GoodsReportFragment.newInstance());
        fragments.add(OrderReportFragment.newInstance());
        TitlePagerAdapter adapter = new TitlePagerAdapter(getSupportFragmentManager());
        adapter.setFragments(fragments);
        adapter.setTitles(Arrays.asList("财务报表", "商品报表", "销售报表"));
        ViewPager viewPager = findViewById(R.id.report_viewPager);
        viewPager.setAdapter(adapter);
        // With three pages, a limit of 2 keeps both other pages alive from any position, so
        // switching tabs does not recreate a report.
        viewPager.setOffscreenPageLimit(2);
        ((TabLayout) findViewById(R.id.report_tab)).setupWithViewPager(viewPager);
    }
}
