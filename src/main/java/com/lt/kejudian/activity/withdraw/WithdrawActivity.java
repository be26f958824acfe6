/*
 * Hosts three withdrawal pages in a tabbed pager, with a record link and a close button. initView
 * adds one tab per title and creates the three fragments in the same order. It then wires tab
 * selection to the pager and sets a TitlePagerAdapter fed by both lists. Index i in tabTitleList,
 * fragmentList and the tab row all mean the same page. Activity results with RESULT_OK are passed
 * to every fragment along with the request code.
 */
package com.lt.kejudian.activity.withdraw;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.githang.statusbar.StatusBarCompat;
import com.lt.kejudian.R;
import com.lt.kejudian.adapter.TitlePagerAdapter;
import com.lt.kejudian.base.BaseActivity;
import com.lt.kejudian.util.ActivityCollector;
import com.lt.kejudian.util.AppUtils;
import com.lt.kejudian.util.GlobalUtils;
import com.lt.kejudian.view.NoSlideViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 提现界面
 */
public class WithdrawActivity extends BaseActivity {

    @BindView(R.id.tv_record)
    TextView tvRecord;
    @BindView(R.id.iv_finish)
    ImageView ivFinish;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    /**
     * The order of these titles sets the tab order and must match the order in which fragments are
     * added in initView.
     */
    private List<String> tabTitleList = new ArrayList<String>() {{
        add("提到微信");
        add("提到支付宝");
        add("提到银行卡");
    }};
    private List<Fragment> fragmentList = new ArrayList<>();
    @BindView(R.id.viewPager)
    NoSlideViewPager viewPager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdraw;
    }

    @Override
    public void initView() {
        StatusBarCompat.setStatusBarColor(this, GlobalUtils.getColor(R.color.color_home_blue));
        for (String tabTitle : tabTitleList) {
            tabLayout.addTab(tabLayout.newTab().setText(tabTitle));
        }
        // onActivityResult casts by index and relies on this order; reordering these lines would
        // throw ClassCastException there.
        fragmentList.add(new WithdrawWXFragment());
        fragmentList.add(new WithdrawZFBFragment());
        fragmentList.add(new WithdrawYHKFragment());
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab position maps straight to page index: selecting the third tab shows page 2,
                // the WithdrawYHKFragment.
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The adapter gets the same fragment and title lists, so pager pages and tab labels line
        // up by index.
        TitlePagerAdapter adapter = new TitlePagerAdapter(getSupportFragmentManager());
        adapter.setFragments(fragmentList);
        adapter.setTitles(tabTitleList);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        AppUtils.setTabWidth(tabLayout);
    }

    /**
     * 将返回结果转交给各个提现页
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked. requestCode is not filtered here, so all three
        // fragments receive every OK result, and results with any other code are dropped.
        switch (resultCode) {
            case Activity.RESULT_OK:  //判断返回码是否OK
                // Requires initView to have filled fragmentList first; with fewer than three
                // entries, get throws IndexOutOfBoundsException.
                WithdrawWXFragment fragmentWX = (WithdrawWXFragment)(fragmentList.get(0));
                WithdrawZFBFragment fragmentZFB = (WithdrawZFBFragment)(fragmentList.get(1));
                WithdrawYHKFragment fragmentYHK = (WithdrawYHKFragment)(fragmentList.get(2));
                fragmentWX.handleActivityResult(requestCode, resultCode, data);
                fragmentZFB.handleActivityResult(requestCode, resultCode, data);
                fragmentYHK.handleActivityResult(requestCode, resultCode, data);
                break;

            default:
                break;
        }
    }

    @OnClick({R.id.tv_record, R.id.iv_finish})
    public void onViewClicked(View view) {
        // Both bound views share this handler, and the view id selects the action: open the record
        // screen or close this one.
        switch (view.getId()) {
            case R.id.tv_record:
                ActivityCollector.startActivity(this, WithdrawRecordActivity.class);
                break;
            case R.id.iv_finish:
                finish();
                break;
            default:
                break;
        }
    }
}
