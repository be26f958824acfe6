/*
 * Links AgtDetailsActivity's view fields and click handler to a layout. The constructor looks up
 * each view by id in the root view and stores it in the matching activity field, failing when a
 * view is missing or has another type. The back icon and the right bottom button also get
 * debouncing click listeners that forward to onViewClicked. Those two views are kept in fields so
 * unbind can detach their listeners. unbind clears everything and may run only once, because a
 * second call throws.
 */
package com.lt.kejudian.activity.agt;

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

public class AgtDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null in unbind, and a null here marks the binding as already released.
   */
  private AgtDetailsActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View view2131296682;

  private View view2131297457;

  @UiThread
  public AgtDetailsActivity_ViewBinding(AgtDetailsActivity target) {
    // Uses the window's decor view as the root, so the lookups cover the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgtDetailsActivity_ViewBinding(final AgtDetailsActivity target, View source) {
    // The base binding runs first, with the same target and root.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class.
    // The quoted text names the field in that error.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    // Looked up as a plain View so the same object can be cast into the field, stored for unbind
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.ic_back_sb, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back_sb, "field 'icBack'", ImageView.class);
    view2131296682 = view;
    // A DebouncingOnClickListener ignores a repeat click that arrives before it re-enables itself,
    // so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvGoodsNameTv = Utils.findRequiredViewAsType(source, R.id.tv_goods_name_tv, "field 'tvGoodsNameTv'", TextView.class);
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
    // Same pattern as the back icon. Both listeners call the one onViewClicked method.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view2131297457 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.flOn = Utils.findRequiredViewAsType(source, R.id.fl_on, "field 'flOn'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    AgtDetailsActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to the views.
    target.tabLayout = null;
    target.icBack = null;
    target.toolbar = null;
    target.banner = null;
    target.tvGoodsNameTv = null;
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

    // The listeners are removed from the stored views before those references are dropped. The
    // base binding is released last.
    view2131296682.setOnClickListener(null);
    view2131296682 = null;
    view2131297457.setOnClickListener(null);
    view2131297457 = null;

    super.unbind();
  }
}
