/*
 * Connects PickupOrderListActivity's annotated fields to views found under a root view and routes
 * clicks on the finish, pick-up-all and check-code views to its onViewClicked. Each clickable view
 * is kept in a field so unbind can detach its listener. unbind also nulls the activity's fields
 * and may run only once.
 */
package com.lt.kejudian.activity.order;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lt.kejudian.R;
import com.lt.kejudian.base.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PickupOrderListActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The bound activity; unbind sets it to null, which marks the bindings as cleared.
   */
  private PickupOrderListActivity target;

  private View view7f090202;

  private View view7f090497;

  private View view7f090425;

  @UiThread
  public PickupOrderListActivity_ViewBinding(PickupOrderListActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PickupOrderListActivity_ViewBinding(final PickupOrderListActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws when the id is missing or, for typed lookups, when the view has another
    // type; the quoted text names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'ivFinish' and method 'onViewClicked'");
    target.ivFinish = Utils.castView(view, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
    view7f090202 = view;
    // DebouncingOnClickListener drops clicks that follow too closely on another, so a quick double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pickup_all, "field 'tvPickupAll' and method 'onViewClicked'");
    target.tvPickupAll = Utils.castView(view, R.id.tv_pickup_all, "field 'tvPickupAll'", TextView.class);
    view7f090497 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check_code, "field 'tvCheckCode' and method 'onViewClicked'");
    target.tvCheckCode = Utils.castView(view, R.id.tv_check_code, "field 'tvCheckCode'", TextView.class);
    view7f090425 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PickupOrderListActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.ivFinish = null;
    target.tvPickupAll = null;
    target.tvCheckCode = null;

    // Listeners are removed from the stored views so those views no longer hold the activity
    // through them.
    view7f090202.setOnClickListener(null);
    view7f090202 = null;
    view7f090497.setOnClickListener(null);
    view7f090497 = null;
    view7f090425.setOnClickListener(null);
    view7f090425 = null;

    super.unbind();
  }
}
