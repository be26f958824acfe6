/*
 * Connects ShopDetailActivity's annotated fields to the views in its layout and routes five views'
 * clicks to onViewClicked. The constructor looks up each id under the source view, casts the view
 * to the field's type and stores it on the target. unbind reverses this by nulling the fields and
 * detaching the listeners, and it may run once per binding.
 */
package com.lt.kejudian.activity.user;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lt.kejudian.R;
import com.lt.kejudian.base.BaseActivity_ViewBinding;

/**
 * Keeps the target and the five clickable views so unbind can clear them. target becomes null once
 * unbound.
 */
public class ShopDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ShopDetailActivity target;

  private View ivFanView;
  private View tvSetTvView;
  private View holdView;
  private View etTimeView;
  private View img4View;

  /**
   * Uses the activity's decor view as the root, so any id in its window can be found.
   */
  @UiThread
  public ShopDetailActivity_ViewBinding(ShopDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopDetailActivity_ViewBinding(final ShopDetailActivity target, View source) {
    // The superclass binds first, using the same target and root.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is absent, and castView fails
    // when the view is not of the requested type. A layout lacking any of these views therefore
    // stops binding at that point.
    view = Utils.findRequiredView(source, R.id.shop_detail_fan_iv, "field 'ivFan' and method 'onViewClicked'");
    target.ivFan = Utils.castView(view, R.id.shop_detail_fan_iv, "field 'ivFan'", ImageView.class);
    ivFanView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick. The clicked
    // view is passed on, and onViewClicked switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_detail_tv_set_tv, "field 'tvSetTv' and method 'onViewClicked'");
    target.tvSetTv = Utils.castView(view, R.id.shop_detail_tv_set_tv, "field 'tvSetTv'", TextView.class);
    tvSetTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_detail_hold, "field 'hold' and method 'onViewClicked'");
    target.hold = Utils.castView(view, R.id.shop_detail_hold, "field 'hold'", TextView.class);
    holdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in a single call.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.shop_detail_tv_name, "field 'tvName'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.shop_detail_et_name, "field 'etName'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.shop_detail_tv_money, "field 'tvMoney'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.shop_detail_tv_phone, "field 'tvPhone'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.shop_detail_et_phone, "field 'etPhone'", EditText.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.shop_detail_tv_address, "field 'tvAddress'", TextView.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.shop_detail_et_address, "field 'etAddress'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.shop_detail_tv_time, "field 'tvTime'", TextView.class);
    // etTime gets both a field and a click listener because its id is listed in the activity's
    // OnClick annotation.
    view = Utils.findRequiredView(source, R.id.shop_detail_et_time, "field 'etTime' and method 'onViewClicked'");
    target.etTime = Utils.castView(view, R.id.shop_detail_et_time, "field 'etTime'", EditText.class);
    etTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_detail_img_4, "field 'img4' and method 'onViewClicked'");
    target.img4 = Utils.castView(view, R.id.shop_detail_img_4, "field 'img4'", ImageView.class);
    img4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.img = Utils.findRequiredViewAsType(source, R.id.shop_detail_img, "field 'img'", ImageView.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.shop_detail_img_2, "field 'img2'", ImageView.class);
    target.img3 = Utils.findRequiredViewAsType(source, R.id.shop_detail_img_3, "field 'img3'", ImageView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.shop_detail_tv_message, "field 'tvMessage'", TextView.class);
    target.etMessage = Utils.findRequiredViewAsType(source, R.id.shop_detail_et_message, "field 'etMessage'", EditText.class);
  }

  @Override
  public void unbind() {
    ShopDetailActivity target = this.target;
    // A second call throws, since target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field so the activity no longer holds its views.
    target.ivFan = null;
    target.tvSetTv = null;
    target.hold = null;
    target.tvName = null;
    target.etName = null;
    target.tvMoney = null;
    target.tvPhone = null;
    target.etPhone = null;
    target.tvAddress = null;
    target.etAddress = null;
    target.tvTime = null;
    target.etTime = null;
    target.img4 = null;
    target.img = null;
    target.img2 = null;
    target.img3 = null;
    target.tvMessage = null;
    target.etMessage = null;

    // The saved view references are needed here because the target's fields are already null by
    // this point.
    ivFanView.setOnClickListener(null);
    ivFanView = null;
    tvSetTvView.setOnClickListener(null);
    tvSetTvView = null;
    holdView.setOnClickListener(null);
    holdView = null;
    etTimeView.setOnClickListener(null);
    etTimeView = null;
    img4View.setOnClickListener(null);
    img4View = null;

    // The superclass clears its own bindings last.
    super.unbind();
  }
}
