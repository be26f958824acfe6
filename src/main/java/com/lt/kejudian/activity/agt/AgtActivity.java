/*
 * Shows consignment goods in two tab pages, on sale and taken down, and a sales-statistics list
 * that replaces the pager when the top-right text is tapped. The list and its adapter share one
 * backing list, which loadCensus refills from the server each time the statistics view is opened.
 */
package com.lt.kejudian.activity.agt;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.githang.statusbar.StatusBarCompat;
import com.lt.kejudian.R;
import com.lt.kejudian.activity.fragment.DownAgtFragment;
import com.lt.kejudian.activity.fragment.UpAgtFragment;
import com.lt.kejudian.adapter.AgtCensusAdapter;
import com.lt.kejudian.adapter.viewPagerAdapter;
import com.lt.kejudian.base.BaseActivity;
import com.lt.kejudian.bean.AgtCensusBean;
import com.lt.kejudian.net.exception.ApiException;
import com.lt.kejudian.rx.BaseObserver;
import com.lt.kejudian.util.GlobalUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 代销商品：在售 / 已下架 两页（UpAgtFragment、DownAgtFragment），右上角“销售统计”切换到已结算的代销记录。
 */
public class AgtActivity extends BaseActivity {

    private ViewPager viewPager;
    private RecyclerView rvCensus;
    private TextView tvRight;
    /**
     * Shared with censusAdapter; it is changed in place and followed by notifyDataSetChanged so
     * the adapter shows the new rows.
     */
    private final List<AgtCensusBean.DataBeanX.DataBean> census = new ArrayList<>();
    private AgtCensusAdapter censusAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_agt;
    }

    @Override
    public void initView() {
        StatusBarCompat.setStatusBarColor(this, GlobalUtils.getColor(R.color.color_home_blue));
        findViewById(R.id.iv_finish).setOnClickListener(v -> finish());
        TabLayout tabLayout = findViewById(R.id.agt_tab);
        viewPager = findViewById(R.id.agt_viewPager);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(UpAgtFragment.newInstance());
        fragments.add(DownAgtFragment.newInstance());
        // Titles are given in the same order as the fragments, so index 0 is the on-sale page.
        viewPagerAdapter adapter = new viewPagerAdapter(getSupportFragmentManager(), fragments,
                Arrays.asList("在售", "已下架"), this);
        viewPager.setAdapter(adapter);
        // Both pages are kept alive, so switching tabs does not recreate them.
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setupWithViewPager(viewPager);
        // Custom tab views are set after setupWithViewPager, which creates the tabs; the first tab
        // is drawn selected.
        tabLayout.getTabAt(0).setCustomView(adapter.getTabView0(true));
        tabLayout.getTabAt(1).setCustomView(adapter.getTabView1(false));

        rvCensus = findViewById(R.id.rv_census);
        rvCensus.setLayoutManager(new LinearLayoutManager(this));
        censusAdapter = new AgtCensusAdapter(census);
        rvCensus.setAdapter(censusAdapter);
        tvRight = findViewById(R.id.tv_right);
        tvRight.setOnClickListener(v -> {
            // The list's visibility is the mode: visible means statistics, so each tap flips both
            // views and the label, and only the switch into statistics reloads.
            boolean show = rvCensus.getVisibility() != View.VISIBLE;
            rvCensus.setVisibility(show ? View.VISIBLE : View.GONE);
            viewPager.setVisibility(show ? View.GONE : View.VISIBLE);
            tvRight.setText(show ? "代销商品" : "销售统计");
            if (show) {
                loadCensus();
            }
        });
    }

    private void loadCensus() {
        // The fetch goes through bindToLifecycle, running on io with results delivered on the main
        // thread.
        mApiHelper.getConsigOrder(1, 100)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<AgtCensusBean>() {
                    @Override
                    public void onSuccess(AgtCensusBean bean) {
                        // Clearing first keeps repeated openings from stacking duplicate rows;
                        // null data leaves the list empty.
                        census.clear();
                        if (bean.getData() != null && bean.getData().getData() != null) {
                            census.addAll(bean.getData().getData());
                        }
                        censusAdapter.notifyDataSetChanged();
                    }

                    // Errors are silent and leave the previous rows in place, since clearing
                    // happens only on success.
                    @Override
                    public void onExceptions(ApiException e, AgtCensusBean bean) {
                    }

                    @Override
                    public void onFailed(ApiException e) {
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }
}
