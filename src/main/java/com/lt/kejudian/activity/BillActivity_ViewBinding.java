/*
 * Binds BillActivity's back button, tv_show and four display text views to its fields, and routes
 * clicks on the first two to onViewClicked. unbind clears the fields and listeners. Each lookup
 * throws with the quoted description if the id is missing or the type is wrong.
 */
package com.lt.kejudian.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lt.kejudian.R;
import com.lt.kejudian.base.BaseActivity_ViewBinding;

public class BillActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BillActivity target;

  /**
   * Kept so that unbind can detach the click listeners attached in the constructor.
   */
  private View view7f090179;

  private View view7f090536;

  @UiThread
  public BillActivity_ViewBinding(BillActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillActivity_ViewBinding(final BillActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'ivFinish' and method 'onViewClicked'");
    target.ivFinish = Utils.castView(view, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
    view7f090179 = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_show, "field 'tvShow' and method 'onViewClicked'");
    target.tvShow = Utils.castView(view, R.id.tv_show, "field 'tvShow'", TextView.class);
    view7f090536 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // These four only display data, so each is looked up and cast without a listener.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    BillActivity target = this.target;
    // Calling unbind twice throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFinish = null;
    target.tvShow = null;
    target.tvName = null;
    target.tvMoney = null;
    target.tvTime = null;
    target.tvNumber = null;

    // Detaching the listeners drops the views' references to the activity.
    view7f090179.setOnClickListener(null);
    view7f090179 = null;
    view7f090536.setOnClickListener(null);
    view7f090536 = null;

    // The base class clears its own bindings after this one.
    super.unbind();
  }
}
