/*
 * Binds the views of the activity's layout to its fields with ButterKnife, and wires two of them
 * to the activity's onViewClicked. The constructor looks up each view by resource id under a root
 * view. It stores each view in the matching field on the activity and attaches debounced click
 * listeners to the back icon and the bottom button. unbind reverses this: it nulls every field,
 * detaches both listeners and then hands over to the base binding. It must be called at most once.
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
import com.lt.kejudian.view.DrawableTextView;
import com.youth.banner.Banner;

public class GoodsDetailCsActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The bound activity, kept until unbind. Setting it to null is what marks the binding as
   * cleared.
   */
  private GoodsDetailCsActivity target;

  /**
   * The back icon view, held here apart from the activity's icBackSb field so that unbind can
   * still remove its listener after that field is nulled.
   */
  private View icBackSbClickView;

  /**
   * The bottom button view, held here so that unbind can remove its click listener.
   */
  private View tvButtonClickView;

  /**
   * Uses the window's decor view as the root, so each id is searched across the whole window, not
   * just the content area.
   */
  @UiThread
  public GoodsDetailCsActivity_ViewBinding(GoodsDetailCsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDetailCsActivity_ViewBinding(GoodsDetailCsActivity target, View source) {
    // The base binding runs first, so fields declared on the base activity are set before the
    // fields below.
    super(target, source);

    this.target = target;

    // Throws if the id is missing under source or the view is not a TabLayout. The quoted text
    // names the field in that error.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    View view;
    // Looked up as a plain View first because the same view is both cast into a field and given a
    // listener below.
    view = Utils.findRequiredView(source, R.id.ic_back_sb, "field 'icBackSb' and method 'onViewClicked'");
    target.icBackSb = Utils.castView(view, R.id.ic_back_sb, "field 'icBackSb'", ImageView.class);
    icBackSbClickView = view;
    // The debouncing listener drops extra clicks that arrive before the pending one has been
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Both clickable views lead to this one handler, so onViewClicked must tell them apart by
        // the clicked view's id.
        target.onViewClicked(clicked);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvGoodsNameIv = Utils.findRequiredViewAsType(source, R.id.tv_goods_name_iv, "field 'tvGoodsNameIv'", ImageView.class);
    target.tvGoodsNameTv = Utils.findRequiredViewAsType(source, R.id.tv_goods_name_tv, "field 'tvGoodsNameTv'", TextView.class);
    // Bound as a LinearLayout, so the layout element with this id must be a LinearLayout or
    // binding throws.
    target.tvIntecash = Utils.findRequiredViewAsType(source, R.id.tv_intecash, "field 'tvIntecash'", LinearLayout.class);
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
    target.llGoodsSkuChange = Utils.findRequiredViewAsType(source, R.id.ll_goods_sku_change, "field 'llGoodsSkuChange'", LinearLayout.class);
    // The second clickable view, set up the same way as the back icon.
    view = Utils.findRequiredView(source, R.id.tv_button, "field 'tvButton' and method 'onViewClicked'");
    target.tvButton = Utils.castView(view, R.id.tv_button, "field 'tvButton'", TextView.class);
    tvButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llGoodsSkuContent = Utils.findRequiredViewAsType(source, R.id.ll_goods_sku_content, "field 'llGoodsSkuContent'", LinearLayout.class);
    target.recyclerViewSkuChange = Utils.findRequiredViewAsType(source, R.id.recyclerView_sku_change, "field 'recyclerViewSkuChange'", RecyclerView.class);
    // A custom view type. The cast fails if the layout declares a different class under this id.
    target.tvTrueDistribut = Utils.findRequiredViewAsType(source, R.id.tv_true_distribut, "field 'tvTrueDistribut'", DrawableTextView.class);
    target.tvPratio = Utils.findRequiredViewAsType(source, R.id.tv_pratio, "field 'tvPratio'", TextView.class);
    target.flTrueDistribut = Utils.findRequiredViewAsType(source, R.id.fl_true_distribut, "field 'flTrueDistribut'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    GoodsDetailCsActivity target = this.target;
    // A second call finds the target already null and fails instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field reset, so a repeated call is caught by the check above.
    this.target = null;

    target.tabLayout = null;
    target.icBackSb = null;
    target.toolbar = null;
    target.banner = null;
    target.tvGoodsNameIv = null;
    target.tvGoodsNameTv = null;
    target.tvIntecash = null;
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
    target.llGoodsSkuChange = null;
    target.tvButton = null;
    target.llGoodsSkuContent = null;
    target.recyclerViewSkuChange = null;
    target.tvTrueDistribut = null;
    target.tvPratio = null;
    target.flTrueDistribut = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    icBackSbClickView.setOnClickListener(null);
    icBackSbClickView = null;
    tvButtonClickView.setOnClickListener(null);
    tvButtonClickView = null;

    // Called last, so the base class clears its own bindings only after this subclass is done.
    super.unbind();
  }
}
