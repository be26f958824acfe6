/*
 * Wires ConnectBlueToothActivity's views. The constructor finds each required view under a root
 * view and casts it into the activity's field. For each of the four clickable views it also keeps
 * the view and installs a listener that forwards to onViewClicked. unbind reverses all of this and
 * must run once per binding.
 */
package com.lt.kejudian.activity.bluetooth;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lt.kejudian.R;
import com.lt.kejudian.base.BaseActivity_ViewBinding;

public class ConnectBlueToothActivity_ViewBinding extends BaseActivity_ViewBinding {

    private ConnectBlueToothActivity target;

    private View boundIvFinish;

    private View boundTvName;

    private View boundTvStart;

    private View boundTvText;

    @UiThread
    public ConnectBlueToothActivity_ViewBinding(ConnectBlueToothActivity activity) {
        // With no root given, the window's decor view is used, so lookups cover the activity's
        // whole view tree.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public ConnectBlueToothActivity_ViewBinding(final ConnectBlueToothActivity target, View view) {
        super(target, view);
        this.target = target;
        View view1;
        // findRequiredView throws if the id is absent from the layout; the description string
        // names the field and method so that error points at what needed the view.
        view1 = Utils.findRequiredView(view, R.id.iv_finish, "field 'ivFinish' and method 'onViewClicked'");
        target.ivFinish = Utils.castView(view1, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
        // The view is kept separately so unbind can still detach its listener after the activity
        // field has been nulled.
        boundIvFinish = view1;
        // ButterKnife's DebouncingOnClickListener drops a click that follows too closely on
        // another, so a double tap calls onViewClicked once.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view1 = Utils.findRequiredView(view, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
        target.tvName = Utils.castView(view1, R.id.tv_name, "field 'tvName'", TextView.class);
        boundTvName = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view1 = Utils.findRequiredView(view, R.id.tv_start, "field 'tvStart' and method 'onViewClicked'");
        target.tvStart = Utils.castView(view1, R.id.tv_start, "field 'tvStart'", TextView.class);
        boundTvStart = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view1 = Utils.findRequiredView(view, R.id.tv_text, "field 'tvText' and method 'onViewClicked'");
        target.tvText = Utils.castView(view1, R.id.tv_text, "field 'tvText'", TextView.class);
        boundTvText = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // img takes no clicks, so lookup and cast happen in one step and no bound view is stored.
        target.img = Utils.findRequiredViewAsType(view, R.id.img, "field 'img'", ImageView.class);
    }

    @Override
    public void unbind() {
        ConnectBlueToothActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared first so that any later unbind call hits the guard above.
        this.target = null;
        target.ivFinish = null;
        target.tvName = null;
        target.tvStart = null;
        target.tvText = null;
        target.img = null;
        // Detaching each listener drops the anonymous class's reference to the activity.
        this.boundIvFinish.setOnClickListener(null);
        this.boundIvFinish = null;
        this.boundTvName.setOnClickListener(null);
        this.boundTvName = null;
        this.boundTvStart.setOnClickListener(null);
        this.boundTvStart = null;
        this.boundTvText.setOnClickListener(null);
        this.boundTvText = null;
        // The base binding's own views are released last, after this class's.
        super.unbind();
    }
}
