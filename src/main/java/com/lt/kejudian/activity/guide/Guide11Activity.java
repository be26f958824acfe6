/*
 * Shows a guide screen with a close button and three tappable images. Each image opens
 * GuidePhotosActivity with its own "tag" integer, which tells it what to show, and the close
 * button finishes the screen.
 */
package com.lt.kejudian.activity.guide;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.githang.statusbar.StatusBarCompat;
import com.lt.kejudian.R;
import com.lt.kejudian.activity.photoview.GuidePhotosActivity;
import com.lt.kejudian.base.BaseActivity;
import com.lt.kejudian.util.ActivityCollector;
import com.lt.kejudian.util.GlobalUtils;

public class Guide11Activity extends BaseActivity {
    @BindView(R.id.iv_finish)
    ImageView ivFinish;
    @BindView(R.id.iv_1)
    ImageView iv1;
    @BindView(R.id.iv_2)
    ImageView iv2;
    @BindView(R.id.iv_3)
    ImageView iv3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        StatusBarCompat.setStatusBarColor(this, GlobalUtils.getColor(R.color.color_home_blue));//设置状态栏颜色
    }

    /**
     * iv_1, iv_2 and iv_3 send tags 25, 26 and 27. Every tap starts a new GuidePhotosActivity
     * through ActivityCollector with a new Bundle. Clicks from ids outside the switch do nothing.
     */
    @OnClick({R.id.iv_finish, R.id.iv_1, R.id.iv_2, R.id.iv_3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.iv_1:
                Bundle bundle = new Bundle();
                bundle.putInt("tag", 25);
                ActivityCollector.startActivity(this, GuidePhotosActivity.class, bundle);
                break;
            case R.id.iv_2:
                Bundle bundle1 = new Bundle();
                bundle1.putInt("tag", 26);
                ActivityCollector.startActivity(this, GuidePhotosActivity.class, bundle1);
                break;
            case R.id.iv_3:
                Bundle bundle2 = new Bundle();
                bundle2.putInt("tag", 27);
                ActivityCollector.startActivity(this, GuidePhotosActivity.class, bundle2);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        // The layout must contain iv_finish and iv_1 through iv_3, since the binding looks up all
        // four as required views.
        return R.layout.activity_guide_11;
    }
}
