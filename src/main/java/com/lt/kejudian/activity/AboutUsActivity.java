/*
 * Shows the about page with a blue status bar, a back button and one version line built as app
 * name, a space, version name, a dot and version code; name "1.2" with code 5 gives "<app name>
 * 1.2.5".
 */
package com.lt.kejudian.activity;

import android.widget.TextView;

import com.githang.statusbar.StatusBarCompat;
import com.lt.kejudian.R;
import com.lt.kejudian.base.BaseActivity;
import com.lt.kejudian.util.AppUtils;
import com.lt.kejudian.util.GlobalUtils;

/**
 * 关于我们：应用名与当前版本
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    public void initView() {
        StatusBarCompat.setStatusBarColor(this, GlobalUtils.getColor(R.color.color_home_blue));
        findViewById(R.id.iv_finish).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_version)).setText(getString(R.string.app_name) + " "
                + AppUtils.getVersionName(this) + "." + AppUtils.getVersionCode(this));
    }
}
