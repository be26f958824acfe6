/*
 * Menu screen that leads either to the full-reduction activity list or to the coupon list.
 * initView tints the status bar. onViewClicked, wired up through SetActActivity_ViewBinding,
 * finishes on the back icon or opens one of the two list screens through ActivityCollector.
 */
package com.lt.kejudian.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.githang.statusbar.StatusBarCompat;
import com.lt.kejudian.R;
import com.lt.kejudian.activity.goods.FullReduActiveListActivity;
import com.lt.kejudian.base.BaseActivity;
import com.lt.kejudian.util.ActivityCollector;
import com.lt.kejudian.util.GlobalUtils;

/**
 * 优惠券，满减
 */

public class SetActActivity extends BaseActivity {


    @BindView(R.id.iv_finish)
    ImageView ivFinish;
    @BindView(R.id.fl_set_act)
    FrameLayout flSetAct;
    @BindView(R.id.fl_coupon)
    FrameLayout flCoupon;

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_act;
    }

    @Override
    public void initView() {
        // Runs from initView rather than onCreate, so the tint is applied wherever BaseActivity
        // calls initView.
        StatusBarCompat.setStatusBarColor(SetActActivity.this, GlobalUtils.getColor(R.color.color_home_blue));
    }

    @OnClick({R.id.iv_finish, R.id.fl_set_act, R.id.fl_coupon})
    public void onViewClicked(View view) {
        // Only the three ids registered in the binding can reach this method, so there is no
        // default branch.
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.fl_set_act://设置满减活动
                // Opened without extras or request code, so no result comes back to this screen.
                ActivityCollector.startActivity(SetActActivity.this, FullReduActiveListActivity.class);
                break;
            case R.id.fl_coupon://设置优惠券活动
                ActivityCollector.startActivity(SetActActivity.this, CouponListActivity.class);
                break;
        }
    }
}
