/*
 * Looks up the views of a GoodsDetailNewPeopleActivity inside a root view, assigns them to its
 * fields, and nulls them again in unbind. It keeps the base binding's order: super first in the
 * constructor, super last in unbind. Only the back icon gets a click handler, which forwards to
 * onViewClicked through a debouncing listener. Its view is held in icBackSbView so unbind can
 * detach the listener. A second unbind throws.
 */
package com.lt.kejudian.activity.detail;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.lt.kejudian.R;
import com.lt.kejudian.base.BaseActivity_ViewBinding;
import com.youth.banner.Banner;

public class GoodsDetailNewPeopleActivity_ViewBinding extends BaseActivity_ViewBinding {

    /**
     * Activity being bound; set to null by unbind, which marks the binding as released.
     */
    private GoodsDetailNewPeopleActivity target;

    /**
     * Separate reference to the back icon, needed because unbind nulls target.icBackSb before it
     * removes the listener.
     */
    private View icBackSbView;

    @UiThread
    public GoodsDetailNewPeopleActivity_ViewBinding(GoodsDetailNewPeopleActivity target) {
        // Uses the decor view as root, so it only works once the content view is in place; a
        // missing id throws at the first required lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoodsDetailNewPeopleActivity_ViewBinding(final GoodsDetailNewPeopleActivity target, View source) {
        // Base class binds its views before this class's lookups run.
        super(target, source);

        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        // Looked up untyped so the same view can be cast into the field, stored and given the
        // listener; the description covers both the field and the method for the missing-view
        // error.
        View view = Utils.findRequiredView(source, R.id.ic_back_sb, "field 'icBackSb' and method 'onViewClicked'");
        target.icBackSb = Utils.castView(view, R.id.ic_back_sb, "field 'icBackSb'", ImageView.class);
        icBackSbView = view;
        // The debouncing listener ignores clicks on any debounced view until a runnable it posts
        // re-enables them, so a fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.tvGoodsNameTv = Utils.findRequiredViewAsType(source, R.id.tv_goods_name_tv, "field 'tvGoodsNameTv'", TextView.class);
        // tv_intecash is bound as a LinearLayout; castView throws IllegalStateException if the
        // layout holds a view of another class under that id.
        target.tvIntecash=Utils.findRequiredViewAsType(source, R.id.tv_intecash, "field 'tvIntecash'", LinearLayout.class);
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
    }

    @Override
    public void unbind() {
        GoodsDetailNewPeopleActivity target = this.target;
        // A repeated unbind is rejected here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.icBackSb = null;
        target.toolbar = null;
        target.banner = null;
        target.tvGoodsNameTv = null;
        target.tvIntecash=null;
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

        // Removes the listener, whose anonymous class keeps a reference to the activity.
        icBackSbView.setOnClickListener(null);
        icBackSbView = null;

        // Base bindings are released after this class's, the reverse of construction.
        super.unbind();
    }
}
