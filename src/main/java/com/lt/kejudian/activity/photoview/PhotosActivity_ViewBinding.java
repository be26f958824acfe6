/*
 * Attaches the viewPager and tvIndicator fields of PhotosActivity to the matching views by id, and
 * sets them to null on unbind so the activity no longer holds them.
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

public class PhotosActivity_ViewBinding implements Unbinder {
    private PhotosActivity target;

    @UiThread
    public PhotosActivity_ViewBinding(com.lt.kejudian.activity.photoview.PhotosActivity target) {
        // Defaults the search root to the window's decor view, which contains the layout set by
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PhotosActivity_ViewBinding(com.lt.kejudian.activity.photoview.PhotosActivity target, View source) {
        this.target = target;

        // If either id is missing, or the view has another class, findRequiredViewAsType throws
        // and names the quoted field.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.tvIndicator = Utils.findRequiredViewAsType(source, R.id.tv_indicator, "field 'tvIndicator'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PhotosActivity target = this.target;
        // Clearing target before the fields makes a repeated unbind throw instead of running
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.tvIndicator = null;
    }
}
