/*
 * Binds the views of ProfitMonthFragment's layout to its fields and wires a debounced click on the
 * search row, then undoes all of it in unbind. The constructor looks up each required view in the
 * source hierarchy and assigns it straight into the fragment's fields; unbind nulls those fields
 * and the click listener, and may run only once per binding.
 */
package com.lt.kejudian.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lt.kejudian.R;

public class ProfitMonthFragment_ViewBinding implements Unbinder {
  private ProfitMonthFragment target;

  /**
   * Kept so unbind can detach the click listener from the same view the constructor attached it
   * to.
   */
  private View llSearchView;

  @UiThread
  public ProfitMonthFragment_ViewBinding(final ProfitMonthFragment target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the click method, so a missing view fails with a
    // readable message.
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    llSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTime = Utils.findRequiredViewAsType(source, R.id.rl_time, "field 'rlTime'", RelativeLayout.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.tvTotalSales = Utils.findRequiredViewAsType(source, R.id.tv_total_sales, "field 'tvTotalSales'", TextView.class);
    target.tvRefund = Utils.findRequiredViewAsType(source, R.id.tv_refund, "field 'tvRefund'", TextView.class);
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfitMonthFragment target = this.target;
    // A second unbind finds target already null and throws instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSearch = null;
    target.rlTime = null;
    target.tvMonth = null;
    target.tvTotalSales = null;
    target.tvRefund = null;
    target.tvOrder = null;
    target.llTime = null;

    // Clearing the listener drops the anonymous listener's reference to the fragment.
    llSearchView.setOnClickListener(null);
    llSearchView = null;
  }
}
