/*
 * Wires SelectBlueToothActivity's views. The constructor casts each required view into the
 * activity's fields. For the three clickable ones it keeps the view and installs a debounced
 * listener that forwards to onViewClicked. unbind clears the fields and listeners and throws if it
 * is called again.
 */
package com.lt.kejudian.activity.bluetooth;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lt.kejudian.R;
import com.lt.kejudian.base.BaseActivity_ViewBinding;

public class SelectBlueToothActivity_ViewBinding extends BaseActivity_ViewBinding {

    private SelectBlueToothActivity target;

    private View boundIvFinish;

    private View boundFlSelect;

    private View boundFlIsSelect;

    @UiThread
    public SelectBlueToothActivity_ViewBinding(SelectBlueToothActivity activity) {
        // The one-argument form binds against the window's decor view, covering the whole activity
        // layout.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public SelectBlueToothActivity_ViewBinding(final SelectBlueToothActivity target, View view) {
        super(target, view);
        this.target = target;
        View view1;
        view1 = Utils.findRequiredView(view, R.id.iv_finish, "field 'ivFinish' and method 'onViewClicked'");
        target.ivFinish = Utils.castView(view1, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
        boundIvFinish = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // tvBlueToothName and ivIsSelect take no clicks, so each is looked up and cast in one step
        // with no stored view.
        target.tvBlueToothName = Utils.findRequiredViewAsType(view, R.id.tv_blue_tooth_name, "field 'tvBlueToothName'", TextView.class);
        view1 = Utils.findRequiredView(view, R.id.fl_select, "field 'flSelect' and method 'onViewClicked'");
        target.flSelect = Utils.castView(view1, R.id.fl_select, "field 'flSelect'", FrameLayout.class);
        // Held so unbind can remove this listener; the activity's own field is nulled before that
        // happens.
        boundFlSelect = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.ivIsSelect = Utils.findRequiredViewAsType(view, R.id.iv_is_select, "field 'ivIsSelect'", ImageView.class);
        view1 = Utils.findRequiredView(view, R.id.fl_is_select, "field 'flIsSelect' and method 'onViewClicked'");
        target.flIsSelect = Utils.castView(view1, R.id.fl_is_select, "field 'flIsSelect'", FrameLayout.class);
        boundFlIsSelect = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

    }

    @Override
    public void unbind() {
        SelectBlueToothActivity target = this.target;
        // Guards against a second unbind after target has already been cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the views makes any repeated unbind fail at the guard.
        this.target = null;
        target.ivFinish = null;
        target.tvBlueToothName = null;
        target.flSelect = null;
        target.ivIsSelect = null;
        target.flIsSelect = null;
        // Removing the listeners releases their references to the activity before the base binding
        // unbinds.
        this.boundIvFinish.setOnClickListener(null);
        this.boundIvFinish = null;
        this.boundFlSelect.setOnClickListener(null);
        this.boundFlSelect = null;
        this.boundFlIsSelect.setOnClickListener(null);
        this.boundFlIsSelect = null;
        super.unbind();
    }
}
