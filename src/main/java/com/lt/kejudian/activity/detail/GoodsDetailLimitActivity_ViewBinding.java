/*
 * Looks up the views of a GoodsDetailLimitActivity inside a root view, stores them into the
 * activity's fields, and nulls them again on unbind. The base binding runs first in the
 * constructor and last in unbind, so its views are bound before these and released after them.
 * Only the back icon gets a click handler, which forwards to the activity's onViewClicked. Its
 * view is also kept in icBackSbView so unbind can detach the listener after the activity field is
 * nulled. unbind may run only once; a second call throws.
 */
package com.lt.kejudian.activity.detail;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.lt.kejudian.R;
import com.lt.kejudian.base.BaseActivity_ViewBinding;
import com.lt.kejudian.view.DrawableTextView;
import com.youth.banner.Banner;

/**
 * @ClassName GoodsDetailLimitActivity_ViewBinding
 */

public class GoodsDetailLimitActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Activity whose fields are filled in; unbind sets it to null, and that null is how a repeated
     * unbind is detected.
     */
    private GoodsDetailLimitActivity target;

    /**
     * Separate reference to the back icon, needed because unbind nulls target.icBackSb before it
     * removes the listener.
     */
    private View icBackSbView;

    @UiThread
    public GoodsDetailLimitActivity_ViewBinding(GoodsDetailLimitActivity target) {
        // Searches the whole window from its decor view, so this must run after the activity's
        // content view is set; otherwise the first required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoodsDetailLimitActivity_ViewBinding(final GoodsDetailLimitActivity target, View source) {
        // Lets the base class bind its own views before this class's lookups run.
        super(target, source);

        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        // Fetched as a plain View first so the same reference can be cast into the field, stored
        // for unbind and given the listener. The description names both the field and the method
        // for the error message raised if the id is missing.
        View view = Utils.findRequiredView(source, R.id.ic_back_sb, "field 'icBackSb' and method 'onViewClicked'");
        target.icBackSb = Utils.castView(view, R.id.ic_back_sb, "field 'icBackSb'", ImageView.class);
        icBackSbView = view;
        // The debouncing listener ignores clicks on any debounced view until a runnable it posts
        // re-enables them, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Each required lookup throws IllegalStateException if the id is absent under source or
        // the view is not of the given class; the quoted text is used in that message.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", AppCompatTextView.class);
        target.tvMaxBuyNum = Utils.findRequiredViewAsType(source, R.id.tv_max_buyNum, "field 'tvMaxBuyNum'", TextView.class);
        target.tvTargetNum = Utils.findRequiredViewAsType(source, R.id.tv_target_num, "field 'tvTargetNum'", TextView.class);
        target.tvCompletePer = Utils.findRequiredViewAsType(source, R.id.tv_complete_per, "field 'tvCompletePer'", TextView.class);
        target.tvActiveTime = Utils.findRequiredViewAsType(source, R.id.tv_active_time, "field 'tvActiveTime'", TextView.class);
        target.countdown = Utils.findRequiredViewAsType(source, R.id.countdown, "field 'countdown'", CountdownView.class);
        target.llGoodsBanner = Utils.findRequiredViewAsType(source, R.id.ll_goods_banner, "field 'llGoodsBanner'", LinearLayout.class);
        target.tvSkuName1 = Utils.findRequiredViewAsType(source, R.id.tv_sku_name1, "field 'tvSkuName1'", TextView.class);
        target.tvSkuName2 = Utils.findRequiredViewAsType(source, R.id.tv_sku_name2, "field 'tvSkuName2'", TextView.class);
        target.tvActPrice = Utils.findRequiredViewAsType(source, R.id.tv_actPrice, "field 'tvActPrice'", TextView.class);
        target.tvCurPrice = Utils.findRequiredViewAsType(source, R.id.tv_curPrice, "field 'tvCurPrice'", TextView.class);
        target.tvOrigPrice = Utils.findRequiredViewAsType(source, R.id.tv_origPrice, "field 'tvOrigPrice'", TextView.class);
        target.tvSkuNum = Utils.findRequiredViewAsType(source, R.id.tv_sku_num, "field 'tvSkuNum'", TextView.class);
        target.recyclerSku = Utils.findRequiredViewAsType(source, R.id.recycler_sku, "field 'recyclerSku'", RecyclerView.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", SubsamplingScaleImageView.class);
        target.llGoodsSku = Utils.findRequiredViewAsType(source, R.id.ll_goods_sku, "field 'llGoodsSku'", LinearLayout.class);
        target.flBottomTip = Utils.findRequiredViewAsType(source, R.id.fl_bottom_tip, "field 'flBottomTip'", FrameLayout.class);
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        target.flOn = Utils.findRequiredViewAsType(source, R.id.fl_on, "field 'flOn'", FrameLayout.class);
        target.tvDeadline=Utils.findRequiredViewAsType(source, R.id.tv_deadline, "field 'tvDeadline'", TextView.class);

        // tv_true_distribut must be a DrawableTextView, not just a TextView, or the cast fails
        // when the binding is built.
        target.tvTrueDistribut=Utils.findRequiredViewAsType(source, R.id.tv_true_distribut, "field 'tvTrueDistribut'", DrawableTextView.class);
        target.tvPratio=Utils.findRequiredViewAsType(source, R.id.tv_pratio, "field 'tvPratio'", TextView.class);
        target.flTrueDistribut = Utils.findRequiredViewAsType(source, R.id.fl_true_distribut, "field 'flTrueDistribut'", FrameLayout.class);


    }

    @Override
    public void unbind() {
        GoodsDetailLimitActivity target = this.target;
        // Rejects a second unbind, since the first call has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to the views, so they no longer stay
        // reachable through the activity after unbind.
        target.tabLayout = null;
        target.icBackSb = null;
        target.toolbar = null;
        target.banner = null;
        target.tvGoodsName = null;
        target.tvMaxBuyNum = null;
        target.tvTargetNum = null;
        target.tvCompletePer = null;
        target.tvActiveTime = null;
        target.countdown = null;
        target.llGoodsBanner = null;
        target.tvSkuName1 = null;
        target.tvSkuName2 = null;
        target.tvActPrice = null;
        target.tvCurPrice = null;
        target.tvOrigPrice = null;
        target.tvSkuNum = null;
        target.recyclerSku = null;
        target.imageView = null;
        target.llGoodsSku = null;
        target.flBottomTip = null;
        target.tvLeft = null;
        target.tvRight = null;
        target.llBottom = null;
        target.flOn = null;
        target.tvDeadline=null;

        target.tvTrueDistribut=null;
        target.tvPratio=null;
        target.flTrueDistribut = null;



        // Removes the listener, whose anonymous class holds a reference to the activity.
        icBackSbView.setOnClickListener(null);
        icBackSbView = null;

        // Base bindings are released last, the reverse of the order used in the constructor.
        super.unbind();
    }
}
