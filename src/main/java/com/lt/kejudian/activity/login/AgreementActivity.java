/*
 * Fills the title from the "title" extra and picks the body text by using the "Agreement" extra as
 * an index into TEXTS; with no extras, both views keep their layout text.
 */
package com.lt.kejudian.activity.login;

import android.os.Bundle;
import android.widget.TextView;

import com.lt.kejudian.R;
import com.lt.kejudian.base.BaseActivity;

/**
 * 协议页：Agreement 0 服务协议，1 隐私声明，2 注销协议
 */
public class AgreementActivity extends BaseActivity {

    /**
     * A missing "Agreement" extra reads as 0 and selects the first string; any value outside 0..2
     * throws ArrayIndexOutOfBoundsException.
     */
    private static final int[] TEXTS = {R.string.agreement_service, R.string.agreement_privacy, R.string.agreement_close_account};

    @Override
    public int getLayoutId() {
        return R.layout.activity_agreement;
    }

    @Override
    public void initView() {
        findViewById(R.id.iv_finish).setOnClickListener(v -> finish());
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            ((TextView) findViewById(R.id.tv_title)).setText(bundle.getString("title"));
            ((TextView) findViewById(R.id.tv_content)).setText(TEXTS[bundle.getInt("Agreement")]);
        }
    }
}
