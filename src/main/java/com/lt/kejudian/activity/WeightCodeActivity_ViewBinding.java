/*
 * Connects WeightCodeActivity to its layout for Butter Knife. The constructor looks up each
 * required view by id and stores it in the activity's bound fields. It routes clicks on tv_add and
 * iv_finish to onViewClicked through Butter Knife's debouncing listener. unbind reverses all of
 * this and may run only once.
 */
package com.lt.kejudian.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lt.kejudian.R;
import com.lt.kejudian.base.BaseActivity_ViewBinding;

public class WeightCodeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WeightCodeActivity target;

  private View tvAddClickView;

  private View ivFinishClickView;

  @UiThread
  public WeightCodeActivity_ViewBinding(WeightCodeActivity target) {
    // With no explicit root, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeightCodeActivity_ViewBinding(final WeightCodeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type; the
    // quoted text names the field in that error.
    target.etCodeLength = Utils.findRequiredViewAsType(source, R.id.et_code_length, "field 'etCodeLength'", EditText.class);
    target.etGoodsStart = Utils.findRequiredViewAsType(source, R.id.et_goods_start, "field 'etGoodsStart'", EditText.class);
    target.etGoodsEnd = Utils.findRequiredViewAsType(source, R.id.et_goods_end, "field 'etGoodsEnd'", EditText.class);
    target.etPriceStart = Utils.findRequiredViewAsType(source, R.id.et_price_start, "field 'etPriceStart'", EditText.class);
    target.etPriceEnd = Utils.findRequiredViewAsType(source, R.id.et_price_end, "field 'etPriceEnd'", EditText.class);
    target.tvRandom = Utils.findRequiredViewAsType(source, R.id.tv_random, "field 'tvRandom'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    // The clickable views are kept so that unbind can detach their listeners.
    tvAddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'ivFinish' and method 'onViewClicked'");
    target.ivFinish = Utils.castView(view, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
    ivFinishClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    WeightCodeActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCodeLength = null;
    target.etGoodsStart = null;
    target.etGoodsEnd = null;
    target.etPriceStart = null;
    target.etPriceEnd = null;
    target.tvRandom = null;
    target.tvAdd = null;
    target.ivFinish = null;

    // Removing the listeners stops a late click from reaching onViewClicked on the unbound
    // activity.
    tvAddClickView.setOnClickListener(null);
    tvAddClickView = null;
    ivFinishClickView.setOnClickListener(null);
    ivFinishClickView = null;

    super.unbind();
  }
}
