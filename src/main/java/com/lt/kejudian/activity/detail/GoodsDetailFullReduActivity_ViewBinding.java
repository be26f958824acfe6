/*
 * Looks up the views of the activity's layout with ButterKnife and stores them in the activity's
 * fields. Only the back icon gets a debounced click listener, which calls onViewClicked. The
 * constructor binds under a root view. unbind nulls those fields, detaches the one listener and
 * then defers to the base binding. Calling unbind a second time throws.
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

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.lt.kejudian.R;
import com.lt.kejudian.base.BaseActivity_ViewBinding;
import com.lt.kejudian.view.DrawableTextView;
import com.youth.banner.Banner;

public class GoodsDetailFullReduActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The bound activity, kept until unbind. Null here means the bindings are gone.
   */
  private GoodsDetailFullReduActivity target;

  /**
   * The back icon, kept separately so its listener can be removed even after the activity's
   * icBackSb field is nulled.
   */
  private View icBackSbClickView;

  /**
   * Binds against the window's decor view, so ids anywhere in the window are found.
   */
  @UiThread
  public GoodsDetailFullReduActivity_ViewBinding(GoodsDetailFullReduActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDetailFullReduActivity_ViewBinding(GoodsDetailFullReduActivity target, View source) {
    // Base-class fields are bound before this class's own.
    super(target, source);

    this.target = target;

    // Throws if the id is absent or the view has another type. The quoted text labels the field in
    // that message.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    View view;
    // Fetched as a plain View because it is both cast into a field and given a click listener.
    view = Utils.findRequiredView(source, R.id.ic_back_sb, "field 'icBackSb' and method 'onViewClicked'");
    target.icBackSb = Utils.castView(view, R.id.ic_back_sb, "field 'icBackSb'", ImageView.class);
    icBackSbClickView = view;
    // Debounced, so a burst of taps produces a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // Typed as AppCompatTextView. The layout view with this id must be that type or a subclass of
    // it.
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", AppCompatTextView.class);
    target.tvFullRedu = Utils.findRequiredViewAsType(source, R.id.tv_full_redu, "field 'tvFullRedu'", TextView.class);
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
    // A custom view class from the app's own package. The cast must match the layout or binding
    // fails.
    target.tvTrueDistribut = Utils.findRequiredViewAsType(source, R.id.tv_true_distribut, "field 'tvTrueDistribut'", DrawableTextView.class);
    target.tvPratio = Utils.findRequiredViewAsType(source, R.id.tv_pratio, "field 'tvPratio'", TextView.class);
    target.flTrueDistribut = Utils.findRequiredViewAsType(source, R.id.fl_true_distribut, "field 'flTrueDistribut'", FrameLayout.class);
    // The last lookup. Each id listed here must exist in the layout, since every lookup is
    // required.
    target.llGoodsSkuContent = Utils.findRequiredViewAsType(source, R.id.ll_goods_sku_content, "field 'llGoodsSkuContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GoodsDetailFullReduActivity target = this.target;
    // Guards against a second call, which would otherwise run on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so any later unbind call fails at the check above.
    this.target = null;

    target.tabLayout = null;
    target.icBackSb = null;
    target.toolbar = null;
    target.banner = null;
    target.tvGoodsName = null;
    target.tvFullRedu = null;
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
    target.llGoodsSkuContent = null;

    // Detaching the listener removes its captured reference to the activity.
    icBackSbClickView.setOnClickListener(null);
    icBackSbClickView = null;

    // Runs after this subclass's cleanup, so the base class clears its own fields last.
    super.unbind();
  }
}
