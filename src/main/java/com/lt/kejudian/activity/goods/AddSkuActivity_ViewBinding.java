/*
 * Wires the add-SKU screen's views into the fields of an AddSkuActivity and clears them again. The
 * constructor first lets the base binding attach its own views, then looks up each view by id in
 * the given root, checks its type and stores it in the activity. Four of them (addSkuFanIv,
 * ivSkuSurfacePlot, tvAddSku and ivGoodsCode) also get a click listener that forwards to the
 * activity's onViewClicked. Their views are kept in this object so unbind can detach those
 * listeners after nulling the activity's fields, before it hands off to the base class.
 */
package com.lt.kejudian.activity.goods;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lt.kejudian.R;
import com.lt.kejudian.base.BaseActivity_ViewBinding;

public class AddSkuActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set only between binding and unbind, and null afterwards; that null is how unbind detects a
   * second call.
   */
  private AddSkuActivity target;

  /**
   * Kept, like the other three View fields below, only so unbind can remove the click listener set
   * on it.
   */
  private View addSkuFanIvView;

  private View ivSkuSurfacePlotView;

  private View tvAddSkuView;

  private View ivGoodsCodeView;

  /**
   * Uses the window's decor view as the search root, so every bound id must already exist in the
   * activity's inflated content when this runs.
   */
  @UiThread
  public AddSkuActivity_ViewBinding(AddSkuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddSkuActivity_ViewBinding(final AddSkuActivity target, View source) {
    // Binds the base class's views first; unbind mirrors this by calling the base unbind last.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is absent, so a layout missing a
    // bound view fails here instead of leaving a null field; castView then fails if the view is
    // not an ImageView.
    view = Utils.findRequiredView(source, R.id.add_sku_fan_iv, "field 'addSkuFanIv' and method 'onViewClicked'");
    target.addSkuFanIv = Utils.castView(view, R.id.add_sku_fan_iv, "field 'addSkuFanIv'", ImageView.class);
    addSkuFanIvView = view;
    // The debouncing listener drops a repeat click that arrives before it re-enables itself, so a
    // fast double tap reaches the handler once. The same onViewClicked serves all four clickable
    // views, so it receives the clicked view to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are found and type-checked in one step.
    target.tvSkuName1 = Utils.findRequiredViewAsType(source, R.id.tv_skuName1, "field 'tvSkuName1'", TextView.class);
    target.editSku1 = Utils.findRequiredViewAsType(source, R.id.edit_sku1, "field 'editSku1'", EditText.class);
    target.llSku1 = Utils.findRequiredViewAsType(source, R.id.ll_sku1, "field 'llSku1'", LinearLayout.class);
    target.tvSkuName2 = Utils.findRequiredViewAsType(source, R.id.tv_skuName2, "field 'tvSkuName2'", TextView.class);
    target.editSku2 = Utils.findRequiredViewAsType(source, R.id.edit_sku2, "field 'editSku2'", EditText.class);
    target.llSku2 = Utils.findRequiredViewAsType(source, R.id.ll_sku2, "field 'llSku2'", LinearLayout.class);
    target.tvHuodong = Utils.findRequiredViewAsType(source, R.id.tv_huodong, "field 'tvHuodong'", TextView.class);
    target.editHuodong = Utils.findRequiredViewAsType(source, R.id.edit_huodong, "field 'editHuodong'", EditText.class);
    target.llHuodong = Utils.findRequiredViewAsType(source, R.id.ll_huodong, "field 'llHuodong'", LinearLayout.class);
    target.tvCurPrice = Utils.findRequiredViewAsType(source, R.id.tv_curPrice, "field 'tvCurPrice'", TextView.class);
    target.editUnitPrice = Utils.findRequiredViewAsType(source, R.id.edit_unit_price, "field 'editUnitPrice'", EditText.class);
    target.editOrigPrice = Utils.findRequiredViewAsType(source, R.id.edit_orig_price, "field 'editOrigPrice'", EditText.class);
    target.llOrigPrice = Utils.findRequiredViewAsType(source, R.id.ll_orig_price, "field 'llOrigPrice'", LinearLayout.class);
    target.editInventory = Utils.findRequiredViewAsType(source, R.id.edit_inventory, "field 'editInventory'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_sku_surface_plot, "field 'ivSkuSurfacePlot' and method 'onViewClicked'");
    target.ivSkuSurfacePlot = Utils.castView(view, R.id.iv_sku_surface_plot, "field 'ivSkuSurfacePlot'", ImageView.class);
    ivSkuSurfacePlotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_sku, "field 'tvAddSku' and method 'onViewClicked'");
    target.tvAddSku = Utils.castView(view, R.id.tv_add_sku, "field 'tvAddSku'", TextView.class);
    tvAddSkuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etGoodsCode = Utils.findRequiredViewAsType(source, R.id.et_goods_code, "field 'etGoodsCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_goods_code, "field 'ivGoodsCode' and method 'onViewClicked'");
    target.ivGoodsCode = Utils.castView(view, R.id.iv_goods_code, "field 'ivGoodsCode'", ImageView.class);
    ivGoodsCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlGoodsCode = Utils.findRequiredViewAsType(source, R.id.rl_goods_code, "field 'rlGoodsCode'", RelativeLayout.class);
    target.llDownPrice = Utils.findRequiredViewAsType(source, R.id.ll_down_price, "field 'llDownPrice'", LinearLayout.class);
    target.editDownPrice = Utils.findRequiredViewAsType(source, R.id.edit_down_price, "field 'editDownPrice'", EditText.class);
    target.tvSku = Utils.findRequiredViewAsType(source, R.id.tv_sku, "field 'tvSku'", TextView.class);
  }

  @Override
  public void unbind() {
    AddSkuActivity target = this.target;
    // A second call finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each activity field so the activity no longer holds these views after unbinding.
    target.addSkuFanIv = null;
    target.tvSkuName1 = null;
    target.editSku1 = null;
    target.llSku1 = null;
    target.tvSkuName2 = null;
    target.editSku2 = null;
    target.llSku2 = null;
    target.tvHuodong = null;
    target.editHuodong = null;
    target.llHuodong = null;
    target.tvCurPrice = null;
    target.editUnitPrice = null;
    target.editOrigPrice = null;
    target.llOrigPrice = null;
    target.editInventory = null;
    target.ivSkuSurfacePlot = null;
    target.tvAddSku = null;
    target.etGoodsCode = null;
    target.ivGoodsCode = null;
    target.rlGoodsCode = null;
    target.llDownPrice = null;
    target.editDownPrice = null;
    target.tvSku = null;

    // Removing the listeners releases the anonymous listeners, which capture the activity, from
    // the views.
    addSkuFanIvView.setOnClickListener(null);
    addSkuFanIvView = null;
    ivSkuSurfacePlotView.setOnClickListener(null);
    ivSkuSurfacePlotView = null;
    tvAddSkuView.setOnClickListener(null);
    tvAddSkuView = null;
    ivGoodsCodeView.setOnClickListener(null);
    ivGoodsCodeView = null;

    super.unbind();
  }
}
