/*
 * Makes the user confirm before the reset: the OK button clears the stored preferences, finishes
 * the activities ActivityCollector tracks, and then opens the login screen.
 */
package com.lt.kejudian.activity.login;

import com.lt.kejudian.R;
import com.lt.kejudian.base.BaseActivity;
import com.lt.kejudian.util.ActivityCollector;
import com.lt.kejudian.util.SharePrefUtil;

/**
 * 账号在其他设备登录：确认后清除登录信息并回到登录页
 */
public class OfflineDialogActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_offline_dialog;
    }

    @Override
    public void initView() {
        // Taps outside the window do not close it.
        setFinishOnTouchOutside(false);
        findViewById(R.id.tv_ok).setOnClickListener(v -> {
            SharePrefUtil.clear(this);
            ActivityCollector.finishAll();
            ActivityCollector.startActivity(LoginActivity.class);
        });
    }
}
