/*
 * Connects the viewPager and tvIndicator fields of GuidePhotosActivity to the views in its layout,
 * and clears them again on unbind; ButterKnife.bind in onCreate creates it.
 */
package com.lt.kejudian.activity.photoview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lt.kejudian.R;

public class GuidePhotosActivity_ViewBinding implements Unbinder {
    private GuidePhotosActivity target;

    @UiThread
    public GuidePhotosActivity_ViewBinding(com.lt.kejudian.activity.photoview.GuidePhotosActivity target) {
        // The one-argument form searches the window's decor view, so it only finds the views after
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GuidePhotosActivity_ViewBinding(com.lt.kejudian.activity.photoview.GuidePhotosActivity target, View source) {
        this.target = target;

        // Both views are required: a missing id or a view of another class makes the lookup throw,
        // naming the quoted field.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.tvIndicator = Utils.findRequiredViewAsType(source, R.id.tv_indicator, "field 'tvIndicator'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GuidePhotosActivity target = this.target;
        // Unbinding works once only: a second call finds target already cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.tvIndicator = null;
    }
}
