/*
 * A screen that makes no requests: it copies one string from its launching intent into a text view
 * and closes on the back icon.
 */
package com.lt.kejudian.activity.shop;

import android.widget.TextView;

import com.lt.kejudian.R;
import com.lt.kejudian.base.BaseActivity;

/**
 * 店铺审核失败原因（extra "remarks"）
 */
public class LoserReasonActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_loser_reason;
    }

    @Override
    public void initView() {
        findViewById(R.id.iv_finish).setOnClickListener(v -> finish());
        TextView tvReason = findViewById(R.id.tv_reason);
        // With no extras the text view keeps its layout text, and a missing "remarks" key sets
        // null text.
        if (getIntent().getExtras() != null) {
            tvReason.setText(getIntent().getExtras().getString("remarks"));
        }
    }
}
