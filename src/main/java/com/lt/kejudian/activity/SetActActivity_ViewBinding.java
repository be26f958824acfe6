/*
 * Connects SetActActivity's three annotated frame and image fields to views found under a source
 * view and routes a click on any of them to onViewClicked, using ButterKnife's helper methods. The
 * constructor finds and casts each view, stores it in the activity, keeps it in a private field
 * and attaches a debouncing listener. unbind nulls the activity's fields, removes the three
 * listeners and then runs the parent unbind. It may be called once only.
 */
package com.lt.kejudian.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lt.kejudian.R;
import com.lt.kejudian.base.BaseActivity_ViewBinding;

public class SetActActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Bound activity; null after unbind, which is how a repeated unbind is detected.
     */
    private SetActActivity target;

    /**
     * These View fields mirror the three clickable views so that unbind can detach their listeners
     * independently of the activity's fields.
     */
    private View view2131296770;
    private View view2131296579;
    private View view2131296551;

    @UiThread
    public SetActActivity_ViewBinding(SetActActivity target) {
        // Uses the window's decor view as the search root, which requires the layout to be set
        // already.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SetActActivity_ViewBinding(final SetActActivity target, View source) {
        // Parent binding first binds BaseActivity's own fields.
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws if the id is not found under source; the quoted text names the
        // field and method for that error.
        view = Utils.findRequiredView(source, R.id.iv_finish, "field 'ivFinish' and method 'onViewClicked'");
        target.ivFinish = Utils.castView(view, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
        view2131296770 = view;
        // All three listeners forward to the same onViewClicked, which branches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_set_act, "field 'flSetAct' and method 'onViewClicked'");
        target.flSetAct = Utils.castView(view, R.id.fl_set_act, "field 'flSetAct'", FrameLayout.class);
        view2131296579 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_coupon, "field 'flCoupon' and method 'onViewClicked'");
        target.flCoupon = Utils.castView(view, R.id.fl_coupon, "field 'flCoupon'", FrameLayout.class);
        view2131296551 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SetActActivity target = this.target;
        // Throws on a second call because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivFinish = null;
        target.flSetAct = null;
        target.flCoupon = null;

        // The listeners are detached through the kept fields, since the activity's fields were
        // nulled above.
        view2131296770.setOnClickListener(null);
        view2131296770 = null;
        view2131296579.setOnClickListener(null);
        view2131296579 = null;
        view2131296551.setOnClickListener(null);
        view2131296551 = null;

        // Parent unbind runs after this class has cleared its own references.
        super.unbind();
    }
}
