/*
 * Shows a shop's orders in six tabs, each backed by its own OrderListFragment, inside a ViewPager
 * linked to a TabLayout, with a back button and a search button. initView reads an optional "type"
 * extra and then builds the pager. That extra is used as the starting page index, not as an order
 * type. The first fragment gets no arguments, and each of the other five gets an integer "type" in
 * its arguments. The fragments and tabTitles lists are both handed to the adapter, so they must
 * keep the same length and order.
 */
package com.lt.kejudian.activity.order;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.githang.statusbar.StatusBarCompat;
import com.lt.kejudian.R;
import com.lt.kejudian.adapter.TitlePagerAdapter;
import com.lt.kejudian.base.BaseActivity;
import com.lt.kejudian.util.ActivityCollector;
import com.lt.kejudian.util.GlobalUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderListActivity extends BaseActivity implements View.OnClickListener {
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Titles in display order. Each position must match the fragment added at the same position in
     * setupTabViewPager.
     */
    private List<String> tabTitles = new ArrayList<String>() {{
        add("全部");
        add("待付款");
        add("待取货");
        add("待评价");
        add("已完成");
        add("退款售后");
    }};
    private ImageView order_list_fan;
    private ImageView order_list_search;
    /**
     * Initial tab index taken from the launching intent. getInt yields 0 when the key is absent,
     * so the first tab is the default.
     */
    private int type;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_list;
    }

    @Override
    public void initView() {
        StatusBarCompat.setStatusBarColor(this, GlobalUtils.getColor(R.color.color_home_blue));
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        order_list_fan = findViewById(R.id.order_list_fan);
        order_list_fan.setOnClickListener(this);
        order_list_search = findViewById(R.id.order_list_search);
        order_list_search.setOnClickListener(this);
        // Extras can be null when the activity is started without a bundle, and type then stays 0.
        Bundle bundle = getIntent().getExtras();
        if(bundle!=null){
            type = bundle.getInt("type");
        }
        setupTabViewPager();
    }

    private void setupTabViewPager() {
        for (String tabTitle : tabTitles) {
            tabLayout.addTab(tabLayout.newTab().setText(tabTitle));
        }
        // The first fragment gets no arguments, which makes OrderListFragment request every order
        // instead of a single type.
        OrderListFragment orderListFragment = new OrderListFragment();
        fragments.add(orderListFragment);
        OrderListFragment waitPayFragment = new OrderListFragment();
        Bundle waitPayFragmentParam = new Bundle();
        // These integers are not tab indexes. The fragment forwards each one as its type argument
        // to getOrder.
        waitPayFragmentParam.putInt("type",0);
        waitPayFragment.setArguments(waitPayFragmentParam);
        fragments.add(waitPayFragment);

        OrderListFragment waitGetOrderFragment = new OrderListFragment();
        Bundle waitGetOrderParam = new Bundle();
        waitGetOrderParam.putInt("type",14);
        waitGetOrderFragment.setArguments(waitGetOrderParam);
        fragments.add(waitGetOrderFragment);

        OrderListFragment waitEvaluateFragment = new OrderListFragment();
        Bundle WaitEvaluateParam = new Bundle();
        WaitEvaluateParam.putInt("type",4);
        waitEvaluateFragment.setArguments(WaitEvaluateParam);
        fragments.add(waitEvaluateFragment);

        OrderListFragment finishOrderFragment = new OrderListFragment();
        Bundle finishOrderParam = new Bundle();
        finishOrderParam.putInt("type",5);
        finishOrderFragment.setArguments(finishOrderParam);
        fragments.add(finishOrderFragment);

        OrderListFragment refundAfterSaleFragment = new OrderListFragment();
        Bundle refundParam = new Bundle();
        refundParam.putInt("type",10);
        refundAfterSaleFragment.setArguments(refundParam);
        fragments.add(refundAfterSaleFragment);


        TitlePagerAdapter titlePagerAdapter = new TitlePagerAdapter(getSupportFragmentManager());
        titlePagerAdapter.setFragments(fragments);
        titlePagerAdapter.setTitles(tabTitles);
        viewPager.setAdapter(titlePagerAdapter);

        tabLayout.setupWithViewPager(viewPager);
        // Runs after the adapter and tabs are linked, so the chosen page and its tab are selected
        // together. ViewPager clamps an index outside 0 to 5 into that range.
        viewPager.setCurrentItem(type);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.order_list_fan:
                finish();
                break;
            case R.id.order_list_search:
                // Search opens on top of this list without finishing it.
                ActivityCollector.startActivity(this, OrderSearchActivity.class);
                break;
        }
    }

}
