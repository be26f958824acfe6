/*
 * Connects SetActivity's annotated fields to views found under a source view and sends clicks on
 * five of them to onViewClicked, using ButterKnife's helper methods. The constructor finds, casts
 * and stores each clickable view, keeps it in a private field and attaches a debouncing listener,
 * then binds tvVersion, which gets no listener. unbind nulls all six activity fields, removes the
 * five listeners and then runs the parent unbind. A second unbind throws.
 */
package com.lt.kejudian.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lt.kejudian.R;
import com.lt.kejudian.base.BaseActivity_ViewBinding;

public class SetActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Activity being bound; cleared by unbind, after which another unbind is rejected.
     */
    private SetActivity target;

    /**
     * The five View fields keep the clickable views so their listeners can be removed in unbind
     * after the activity's fields are gone.
     */
    private View view2131296770;
    private View view2131296581;
    private View view2131296549;
    private View view2131296589;
    private View view2131296553;

    @UiThread
    public SetActivity_ViewBinding(SetActivity target) {
        // Binds against the decor view, so the activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SetActivity_ViewBinding(final SetActivity target, View source) {
        // Parent binding handles BaseActivity's fields before this class binds its own.
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws when the id is missing under source; castView then throws if the
        // view is not the declared type, and the quoted text names the field in either error.
        view = Utils.findRequiredView(source, R.id.iv_finish, "field 'ivFinish' and method 'onViewClicked'");
        target.ivFinish = Utils.castView(view, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
        view2131296770 = view;
        // Every listener forwards to the single onViewClicked, which switches on the view id;
        // debouncing drops a click that follows too soon after the previous one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_shop_detail, "field 'flShopDetail' and method 'onViewClicked'");
        target.flShopDetail = Utils.castView(view, R.id.fl_shop_detail, "field 'flShopDetail'", FrameLayout.class);
        view2131296581 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_clear_cache, "field 'flClearCache' and method 'onViewClicked'");
        target.flClearCache = Utils.castView(view, R.id.fl_clear_cache, "field 'flClearCache'", FrameLayout.class);
        view2131296549 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_version_updating, "field 'flVersionUpdating' and method 'onViewClicked'");
        target.flVersionUpdating = Utils.castView(view, R.id.fl_version_updating, "field 'flVersionUpdating'", FrameLayout.class);
        view2131296589 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The logout row is debounced like the rest, so a quick double tap opens the confirm
        // dialog once.
        view = Utils.findRequiredView(source, R.id.fl_exit_login, "field 'flExitLogin' and method 'onViewClicked'");
        target.flExitLogin = Utils.castView(view, R.id.fl_exit_login, "field 'flExitLogin'", FrameLayout.class);
        view2131296553 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tvVersion is only displayed, so it is bound by type without a click listener.
        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    }

    @Override
    public void unbind() {
        SetActivity target = this.target;
        // Guards against a double unbind, which would otherwise fail on the already-nulled view
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivFinish = null;
        target.flShopDetail = null;
        target.flClearCache = null;
        target.flVersionUpdating = null;
        target.flExitLogin = null;
        target.tvVersion = null;

        // Listeners are removed through the kept views because the activity's own fields were
        // nulled above.
        view2131296770.setOnClickListener(null);
        view2131296770 = null;
        view2131296581.setOnClickListener(null);
        view2131296581 = null;
        view2131296549.setOnClickListener(null);
        view2131296549 = null;
        view2131296589.setOnClickListener(null);
        view2131296589 = null;
        view2131296553.setOnClickListener(null);
        view2131296553 = null;

        // Parent unbind runs last, after this class has released its own references.
        super.unbind();
    }
}
