/*
 * Binds the views of a DeliveryActivity layout to the activity's fields and sends clicks on seven
 * of them to the activity's single onViewClicked handler. The two-argument constructor finds each
 * view by id under the given root, casts it to the expected widget type and stores it in the
 * target. For each clickable view it also keeps its own reference, so the listener can be removed
 * later. unbind reverses this: it clears the target's fields, detaches the listeners and then lets
 * the base class release its own bindings; it can run only once per binding.
 */
package com.lt.kejudian.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lt.kejudian.R;
import com.lt.kejudian.base.BaseActivity_ViewBinding;

public class DeliveryActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Held until unbind and set to null there, which is how a second unbind call is detected.
     */
    private DeliveryActivity target;

    /**
     * Each of these fields keeps a view that got a click listener, so unbind can detach it without
     * looking the view up again.
     */
    private View iv_finishView;
    private View iv_no_disView;
    private View iv_true_disView;
    private View et_dis_moneyView;
    private View iv_shop_disView;
    private View iv_platform_disView;
    private View tv_deliveryView;

    @UiThread
    public DeliveryActivity_ViewBinding(DeliveryActivity target) {
        // Uses the window's decor view as the search root, so the activity's content must already
        // be inflated into the window when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DeliveryActivity_ViewBinding(final DeliveryActivity target, View source) {
        // The base class binds its own fields first, against the same root view.
        super(target, source);

        this.target = target;

        View view;
        // The description string goes into the error raised when the id is missing or has the
        // wrong type, so a layout lacking any of these ids fails here rather than later with a
        // null field.
        view = Utils.findRequiredView(source, R.id.iv_finish, "field 'ivFinish' and method 'onViewClicked'");
        target.ivFinish = Utils.castView(view, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
        iv_finishView = view;
        // A debouncing listener is used so that rapid repeat taps reach onViewClicked once rather
        // than several times.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All seven listeners call the same method, so the activity must tell the clicks
                // apart by the view's id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_no_dis, "field 'ivNoDis' and method 'onViewClicked'");
        target.ivNoDis = Utils.castView(view, R.id.iv_no_dis, "field 'ivNoDis'", ImageView.class);
        iv_no_disView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_true_dis, "field 'ivTrueDis' and method 'onViewClicked'");
        target.ivTrueDis = Utils.castView(view, R.id.iv_true_dis, "field 'ivTrueDis'", ImageView.class);
        iv_true_disView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without a listener use the typed lookup, which finds and casts the view in one
        // call and keeps no extra reference.
        target.tvEtDisMoney = Utils.findRequiredViewAsType(source, R.id.tv_et_dis_money, "field 'tvEtDisMoney'", TextView.class);
        // Although this view is an EditText, it also gets a click listener, so it needs both a
        // field and a stored view.
        view = Utils.findRequiredView(source, R.id.et_dis_money, "field 'etDisMoney' and method 'onViewClicked'");
        target.etDisMoney = Utils.castView(view, R.id.et_dis_money, "field 'etDisMoney'", EditText.class);
        et_dis_moneyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llEtDisMoney = Utils.findRequiredViewAsType(source, R.id.ll_et_dis_money, "field 'llEtDisMoney'", LinearLayout.class);
        target.tvDisDefaultOption = Utils.findRequiredViewAsType(source, R.id.tv_dis_default_option, "field 'tvDisDefaultOption'", TextView.class);
        target.tvShopDis = Utils.findRequiredViewAsType(source, R.id.tv_shop_dis, "field 'tvShopDis'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_shop_dis, "field 'ivShopDis' and method 'onViewClicked'");
        target.ivShopDis = Utils.castView(view, R.id.iv_shop_dis, "field 'ivShopDis'", ImageView.class);
        iv_shop_disView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvPlatformDis = Utils.findRequiredViewAsType(source, R.id.tv_platform_dis, "field 'tvPlatformDis'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_platform_dis, "field 'ivPlatformDis' and method 'onViewClicked'");
        target.ivPlatformDis = Utils.castView(view, R.id.iv_platform_dis, "field 'ivPlatformDis'", ImageView.class);
        iv_platform_disView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_delivery, "field 'tvDelivery' and method 'onViewClicked'");
        target.tvDelivery = Utils.castView(view, R.id.tv_delivery, "field 'tvDelivery'", TextView.class);
        tv_deliveryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // viewLine is kept as a plain View, so no cast or type check is done for it.
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        target.tvNoDis = Utils.findRequiredViewAsType(source, R.id.tv_no_dis, "field 'tvNoDis'", TextView.class);
        target.tvTrueDis = Utils.findRequiredViewAsType(source, R.id.tv_true_dis, "field 'tvTrueDis'", TextView.class);
        target.tvDisStartMoney = Utils.findRequiredViewAsType(source, R.id.tv_dis_start_money, "field 'tvDisStartMoney'", TextView.class);
    }

    @Override
    public void unbind() {
        DeliveryActivity target = this.target;
        // A second unbind throws instead of touching fields that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is dropped before its fields are cleared, so the binding no longer holds the
        // activity even if a later step throws.
        this.target = null;
        target.ivFinish = null;
        target.ivNoDis = null;
        target.ivTrueDis = null;
        target.tvEtDisMoney = null;
        target.etDisMoney = null;
        target.llEtDisMoney = null;
        target.tvDisDefaultOption = null;
        target.tvShopDis = null;
        target.ivShopDis = null;
        target.tvPlatformDis = null;
        target.ivPlatformDis = null;
        target.tvDelivery = null;
        target.tvTitle = null;
        target.viewLine = null;
        target.tvNoDis = null;
        target.tvTrueDis = null;
        target.tvDisStartMoney = null;

        // The anonymous listeners capture target, so detaching them stops the views from keeping
        // the activity reachable.
        iv_finishView.setOnClickListener(null);
        iv_finishView = null;
        iv_no_disView.setOnClickListener(null);
        iv_no_disView = null;
        iv_true_disView.setOnClickListener(null);
        iv_true_disView = null;
        et_dis_moneyView.setOnClickListener(null);
        et_dis_moneyView = null;
        iv_shop_disView.setOnClickListener(null);
        iv_shop_disView = null;
        iv_platform_disView.setOnClickListener(null);
        iv_platform_disView = null;
        tv_deliveryView.setOnClickListener(null);
        tv_deliveryView = null;

        // The base class is unbound last, after this class has released every reference it holds.
        super.unbind();
    }
}
