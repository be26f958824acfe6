/*
 * Registers the activity itself as the click listener for four views in initView and dispatches on
 * the view id in onClick. Three of the ids start a guide activity through ActivityCollector, and
 * the back icon finishes the screen.
 */
package com.lt.kejudian.activity.guide;

import android.view.View;

import com.githang.statusbar.StatusBarCompat;
import com.lt.kejudian.R;
import com.lt.kejudian.base.BaseActivity;
import com.lt.kejudian.util.ActivityCollector;
import com.lt.kejudian.util.GlobalUtils;

/**
 * 操作指南：指南页列表，点一项打开该页
 */
public class GuideActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    public void initView() {
        StatusBarCompat.setStatusBarColor(this, GlobalUtils.getColor(R.color.color_home_blue));
        // Only these four views get the listener, so a new guide entry needs both a registration
        // here and a case in onClick.
        findViewById(R.id.iv_finish).setOnClickListener(this);
        findViewById(R.id.tv_guide_1).setOnClickListener(this);
        findViewById(R.id.tv_guide_10).setOnClickListener(this);
        findViewById(R.id.tv_guide_11).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A click from an id with no case is ignored.
        switch (v.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.tv_guide_1:
                ActivityCollector.startActivity(this, Guide1Activity.class);
                break;
            case R.id.tv_guide_10:
                ActivityCollector.startActivity(this, Guide10Activity.class);
                break;
            case R.id.tv_guide_11:
                ActivityCollector.startActivity(this, Guide11Activity.class);
                break;
        }
    }
}
