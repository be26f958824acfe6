/*
 * Hosts four tab pages in a pager driven by a radio group, plus a pickup-verification dialog
 * opened from the centre button. A checked radio id is mapped to a page index through TABS, so any
 * check, including the one in shareGoods, moves the pager. Activity results are forwarded to the
 * home and mine pages, and share-goods intents hand the goods to the message page.
 */
package com.lt.kejudian;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import com.hjq.toast.ToastUtils;
import com.lt.kejudian.activity.order.PickupOrderListActivity;
import com.lt.kejudian.base.BaseActivity;
import com.lt.kejudian.common.Constants;
import com.lt.kejudian.dialog.ScanCodeDialog;
import com.lt.kejudian.fragment.HomeFragment;
import com.lt.kejudian.fragment.MessageFragment;
import com.lt.kejudian.fragment.MineFragment;
import com.lt.kejudian.fragment.ReportFragment;
import com.lt.kejudian.fragment.TabStatePagerAdapter;
import com.lt.kejudian.util.ActivityCollector;
import com.lt.kejudian.util.PictureSelectorUtils;
import com.lt.kejudian.view.NoScrollViewPager;
import com.tencent.qcloud.tim.uikit.bean.ChatGoods;

import java.util.Arrays;
import java.util.List;

/**
 * 首页：首页、消息、收益、我的四个标签和中间的取货核销；把页面结果交给首页和我的，把分享给客户的商品交给消息页
 */
public class MainActivity extends BaseActivity {

    /** 我的页面更换店铺头像的选图请求码，结果由 MineFragment.handleActivityResult 处理 */
    private static final int REQUEST_SHOP_IMG = 100;

    /**
     * Position in this list is the pager page index and matches the fragment order set in
     * initView; an id not in the list gives -1.
     */
    private static final List<Integer> TABS = Arrays.asList(R.id.rb_home, R.id.rb_message, R.id.rb_report, R.id.rb_mine);

    private NoScrollViewPager viewPager;
    private RadioGroup tabs;
    private final HomeFragment homeFragment = HomeFragment.newInstance();
    private final MessageFragment messageFragment = MessageFragment.newInstance();
    private final ReportFragment reportFragment = new ReportFragment();
    private final MineFragment mineFragment = MineFragment.newInstance();

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        viewPager = findViewById(R.id.vp_main);
        tabs = findViewById(R.id.rg_main);
        TabStatePagerAdapter adapter = new TabStatePagerAdapter(getSupportFragmentManager());
        adapter.setFragments(Arrays.asList(homeFragment, messageFragment, reportFragment, mineFragment));
        adapter.setTitles(Arrays.asList("首页", "消息", "收益", "我的"));
        // Keeping three off-screen pages retains all four fragments, so switching tabs does not
        // rebuild them.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(adapter);
        tabs.setOnCheckedChangeListener((group, checkedId) ->
                viewPager.setCurrentItem(TABS.indexOf(checkedId), false));
        findViewById(R.id.tv_main_scan).setOnClickListener(v -> showScanCode());
        // The callback runs each time the mine page's view is created, so the avatar click is
        // bound again after any view rebuild; false limits it to fragments held directly by this
        // manager.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v, @Nullable Bundle savedInstanceState) {
                if (f == mineFragment) {
                    // The chosen image comes back to this activity's onActivityResult with
                    // REQUEST_SHOP_IMG, which forwards it to the mine page.
                    v.findViewById(R.id.iv_img).setOnClickListener(view ->
                            PictureSelectorUtils.getImg(MainActivity.this, true, REQUEST_SHOP_IMG));
                }
            }
        }, false);
        // The launch intent may already carry shared goods; later intents arrive through
        // onNewIntent.
        shareGoods(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        shareGoods(intent);
    }

    /** 取货核销：扫顾客的取货码（同首页扫码），或输入取货码查看该顾客的订单 */
    private void showScanCode() {
        ScanCodeDialog dialog = new ScanCodeDialog(this);
        dialog.setScanCodeClickListener(v -> {
            dialog.dismiss();
            // Scanning reuses the home page's own scan button by clicking it, so the scan flow
            // stays in HomeFragment; this needs the home page's view to exist.
            attachedHomeFragment().getView().findViewById(R.id.tv_scan).performClick();
        }).setGoCodeClickListener(v -> {
            if (TextUtils.isEmpty(dialog.getCodeText())) {
                ToastUtils.show("请输入取货码");
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("verno", dialog.getCodeText());
            bundle.putInt("type", 0);
            ActivityCollector.startActivity(this, PickupOrderListActivity.class, bundle);
            dialog.dismiss();
        });
        dialog.show();
    }

    /** 当前挂在 FragmentManager 上且已有视图的首页（页面重建后不是字段里的实例） */
    private HomeFragment attachedHomeFragment() {
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment && f.getView() != null) {
                return (HomeFragment) f;
            }
        }
        return homeFragment;
    }

    /** 商品详情“分享给客户”：切到消息页，选择会话后发送商品 */
    private void shareGoods(Intent intent) {
        Bundle extras = intent.getExtras();
        // getInt returns 0 for a missing key, so only an explicit 1 starts the share flow.
        if (extras != null && extras.getInt(Constants.SHARE_GOODS_KEFU) == 1) {
            // Checking the radio button fires the listener set in initView, which moves the pager
            // to the message page.
            tabs.check(R.id.rb_message);
            messageFragment.setChatGoods((ChatGoods) extras.getSerializable("chatGoods"));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The home page receives every result whatever its code, while the mine page only receives
        // successful ones.
        attachedHomeFragment().handleActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            mineFragment.handleActivityResult(requestCode, data);
        }
    }
}
