/*
 * Connects GoodShopActivity's fields to the views in its layout and sends taps on the back image,
 * modify text, add text and cancel text to the activity's onViewClicked method. The constructor
 * looks up each view by id, checks its type and stores it in the activity, so the activity's
 * fields are set once it has run. The four clickable views are also kept in this object, so unbind
 * can detach their listeners later. unbind reverses the work: it clears the activity's fields,
 * removes the listeners and then lets the base binding clean up, and it may run only once.
 */
package com.lt.kejudian.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lt.kejudian.R;
import com.lt.kejudian.base.BaseActivity_ViewBinding;

/**
 * Owns the click listeners it installs, so it must stay reachable until unbind is called.
 */
public class GoodShopActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GoodShopActivity target;

  /**
   * Kept only so unbind can remove their listeners; the activity's own fields are cleared
   * separately.
   */
  private View goodShopFanIvView;
  private View goodShopModifyView;
  private View goodShopAddView;
  private View tvCancelView;

  @UiThread
  public GoodShopActivity_ViewBinding(GoodShopActivity target) {
    // Uses the window's decor view as the search root, so every id in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodShopActivity_ViewBinding(final GoodShopActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout; the quoted text names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.good_shop_fan_iv, "field 'goodShopFanIv' and method 'onViewClicked'");
    // castView throws if the found view is not an ImageView, so a layout or type mismatch fails
    // here rather than at first use.
    target.goodShopFanIv = Utils.castView(view, R.id.good_shop_fan_iv, "field 'goodShopFanIv'", ImageView.class);
    goodShopFanIvView = view;
    // Butter Knife's debouncing listener drops a second tap that arrives before the first has been
    // handled, so a double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on, so a single handler serves all four clickable views.
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are fetched and cast in one step and are not kept for unbind.
    target.goodShopRv = Utils.findRequiredViewAsType(source, R.id.good_shop_rv, "field 'goodShopRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.good_shop_modify, "field 'goodShopModify' and method 'onViewClicked'");
    target.goodShopModify = Utils.castView(view, R.id.good_shop_modify, "field 'goodShopModify'", TextView.class);
    goodShopModifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.goodShopData = Utils.findRequiredViewAsType(source, R.id.good_shop_data, "field 'goodShopData'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.good_shop_add, "field 'goodShopAdd' and method 'onViewClicked'");
    target.goodShopAdd = Utils.castView(view, R.id.good_shop_add, "field 'goodShopAdd'", TextView.class);
    goodShopAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.goodShopBg = Utils.findRequiredViewAsType(source, R.id.good_shop_bg, "field 'goodShopBg'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoodShopActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodShopFanIv = null;
    target.goodShopRv = null;
    target.goodShopModify = null;
    target.goodShopData = null;
    target.goodShopAdd = null;
    target.goodShopBg = null;
    target.tvCancel = null;

    goodShopFanIvView.setOnClickListener(null);
    goodShopFanIvView = null;
    goodShopModifyView.setOnClickListener(null);
    goodShopModifyView = null;
    goodShopAddView.setOnClickListener(null);
    goodShopAddView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;

    // The base binding is cleared last, after this class has released its own views.
    super.unbind();
  }
}
