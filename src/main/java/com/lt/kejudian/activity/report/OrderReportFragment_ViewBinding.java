/*
 * Binds the report fragment's views to its fields by id and routes taps on the select-time and
 * amount views to onViewClicked. The constructor runs on the UI thread and fails if any id is
 * missing from source. unbind reverses the binding: it nulls every bound field, detaches both
 * click listeners, and throws if called a second time.
 */
package com.lt.kejudian.activity.report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lt.kejudian.R;
import com.lt.kejudian.view.DrawableTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import lecho.lib.hellocharts.view.LineChartView;

public class OrderReportFragment_ViewBinding implements Unbinder {
  private OrderReportFragment target;

  /**
   * This field and the next keep the two clickable views so unbind can remove their listeners.
   */
  private View view7f0904bc;

  private View view7f0904b3;

  @UiThread
  public OrderReportFragment_ViewBinding(final OrderReportFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field when the id is absent from
    // source.
    view = Utils.findRequiredView(source, R.id.tv_select_time, "field 'tvSelectTime' and method 'onViewClicked'");
    target.tvSelectTime = Utils.castView(view, R.id.tv_select_time, "field 'tvSelectTime'", DrawableTextView.class);
    view7f0904bc = view;
    // DebouncingOnClickListener suppresses a tap that follows the previous one too closely, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flHand = Utils.findRequiredViewAsType(source, R.id.fl_hand, "field 'flHand'", FrameLayout.class);
    target.tvSaleMonth = Utils.findRequiredViewAsType(source, R.id.tv_sale_month, "field 'tvSaleMonth'", DrawableTextView.class);
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", LineChartView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    target.tvSaleOrder = Utils.findRequiredViewAsType(source, R.id.tv_sale_order, "field 'tvSaleOrder'", TextView.class);
    target.tvSaleRefund = Utils.findRequiredViewAsType(source, R.id.tv_sale_refund, "field 'tvSaleRefund'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sale_money, "field 'tvSaleMoney' and method 'onViewClicked'");
    target.tvSaleMoney = Utils.castView(view, R.id.tv_sale_money, "field 'tvSaleMoney'", TextView.class);
    view7f0904b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderReportFragment target = this.target;
    // Because target is cleared first, a second unbind fails here instead of working on fields
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelectTime = null;
    target.flHand = null;
    target.tvSaleMonth = null;
    target.chart = null;
    target.cardView = null;
    target.tvSaleOrder = null;
    target.tvSaleRefund = null;
    target.tvSaleMoney = null;
    target.refresh = null;

    // Removing the listeners drops the references that the views hold to the fragment.
    view7f0904bc.setOnClickListener(null);
    view7f0904bc = null;
    view7f0904b3.setOnClickListener(null);
    view7f0904b3 = null;
  }
}
