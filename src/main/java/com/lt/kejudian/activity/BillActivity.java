/*
 * Shows one payment record passed in the intent under "data". initView copies its shop name,
 * amount, time and order number into text views, and the back button closes the screen.
 */
package com.lt.kejudian.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.githang.statusbar.StatusBarCompat;
import com.lt.kejudian.R;
import com.lt.kejudian.base.BaseActivity;
import com.lt.kejudian.bean.ShopPaymentBean;
import com.lt.kejudian.util.GlobalUtils;

/**
 * 账单详情
 */
public class BillActivity extends BaseActivity {

    @BindView(R.id.iv_finish)
    ImageView ivFinish;
    @BindView(R.id.tv_show)
    TextView tvShow;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_number)
    TextView tvNumber;

    /**
     * Payment record read from the intent; it stays null unless initView finds extras.
     */
    private ShopPaymentBean.BeansBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bill;
    }

    @Override
    public void initView() {
        StatusBarCompat.setStatusBarColor(this, GlobalUtils.getColor(R.color.color_home_blue));
        // The bean is read only when the intent carries extras.
        if (getIntent().getExtras() != null) {
            bean = (ShopPaymentBean.BeansBean) getIntent().getSerializableExtra("data");
            tvName.setText(bean.getShopmgn());
            // Appending "" turns the value into a String, so setText shows it as text.
            tvMoney.setText(bean.getPmoney() + "");
            tvTime.setText(bean.getPtime());
            tvNumber.setText(bean.getOrderno() + "");
        }
    }

    @OnClick({R.id.iv_finish, R.id.tv_show})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
        }
    }
}
