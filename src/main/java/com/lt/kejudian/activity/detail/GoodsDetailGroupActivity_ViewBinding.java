/*
 * Connects the views of the activity's layout, including a countdown view, to the activity's
 * fields through ButterKnife. The back icon is the only view with a click listener, and it
 * forwards to onViewClicked. Construction binds everything under a root view. unbind must follow
 * at most once: it nulls the fields, removes the listener and calls the base unbind last.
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

public class GoodsDetailGroupActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The bound activity until unbind runs. A null value means the bindings are already cleared.
   */
  private GoodsDetailGroupActivity target;

  /**
   * The back icon, held here as well so unbind can detach its listener once the activity's
   * icBackSb is nulled.
   */
  private View icBackSbClickView;

  /**
   * Searches the whole window via its decor view for the ids.
   */
  @UiThread
  public GoodsDetailGroupActivity_ViewBinding(GoodsDetailGroupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDetailGroupActivity_ViewBinding(GoodsDetailGroupActivity target, View source) {
    // The base binding fills its own fields before this subclass binds the rest.
    super(target, source);

    this.target = target;

    // A missing id or a view of the wrong type makes this throw. The quoted string names the field
    // in the error.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    View view;
    // Kept as a plain View before the cast because the same object also receives the listener.
    view = Utils.findRequiredView(source, R.id.ic_back_sb, "field 'icBackSb' and method 'onViewClicked'");
    target.icBackSb = Utils.castView(view, R.id.ic_back_sb, "field 'icBackSb'", ImageView.class);
    icBackSbClickView = view;
    // Debounced, so taps landing before the previous click is handled are ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The activity's onViewClicked receives the tapped view and can branch on its id.
        target.onViewClicked(clicked);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", AppCompatTextView.class);
    target.tvMaxBuyNum = Utils.findRequiredViewAsType(source, R.id.tv_max_buyNum, "field 'tvMaxBuyNum'", TextView.class);
    target.tvTargetNum = Utils.findRequiredViewAsType(source, R.id.tv_target_num, "field 'tvTargetNum'", TextView.class);
    target.tvCompletePer = Utils.findRequiredViewAsType(source, R.id.tv_complete_per, "field 'tvCompletePer'", TextView.class);
    target.tvActiveTime = Utils.findRequiredViewAsType(source, R.id.tv_active_time, "field 'tvActiveTime'", TextView.class);
    // The countdown widget comes from a separate library, so the layout must declare that exact
    // class under this id.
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
    // A custom view from the app package. A different class under this id makes binding fail.
    target.tvTrueDistribut = Utils.findRequiredViewAsType(source, R.id.tv_true_distribut, "field 'tvTrueDistribut'", DrawableTextView.class);
    target.tvPratio = Utils.findRequiredViewAsType(source, R.id.tv_pratio, "field 'tvPratio'", TextView.class);
    target.flTrueDistribut = Utils.findRequiredViewAsType(source, R.id.fl_true_distribut, "field 'flTrueDistribut'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    GoodsDetailGroupActivity target = this.target;
    // A repeated call is rejected here rather than nulling fields on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the check above catches any later call.
    this.target = null;

    target.tabLayout = null;
    target.icBackSb = null;
    target.toolbar = null;
    target.banner = null;
    target.tvGoodsName = null;
    target.tvMaxBuyNum = null;
    target.tvTargetNum = null;
    target.tvCompletePer = null;
    target.tvActiveTime = null;
    // Only the reference is nulled. Nothing here stops the countdown, so any running timer is left
    // to the activity.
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
    target.tvTrueDistribut = null;
    target.tvPratio = null;
    target.flTrueDistribut = null;

    // Removing the listener breaks its reference to the activity.
    icBackSbClickView.setOnClickListener(null);
    icBackSbClickView = null;

    // The base class cleans up after this subclass, in the reverse order of construction.
    super.unbind();
  }
}
