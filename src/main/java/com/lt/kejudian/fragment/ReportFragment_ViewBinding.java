/*
 * Connects ReportFragment's annotated fields to views in the inflated layout and routes clicks on
 * five of them to onViewClicked. The constructor looks up each view, assigns it to the fragment
 * and keeps the clickable ones in fields; unbind later nulls the fragment's fields and removes
 * those click listeners. unbind may run only once.
 */
package com.lt.kejudian.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lt.kejudian.R;
import com.lt.kejudian.view.HistogramChart;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ReportFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; it is set to null on unbind so a second unbind can be
   * detected.
   */
  private ReportFragment target;

  /**
   * Each of the five view fields holds a view that got a click listener, so unbind can remove that
   * listener.
   */
  private View view2131296892;

  private View view2131296912;

  private View view2131297358;

  private View view2131297468;

  private View view2131297498;

  @UiThread
  public ReportFragment_ViewBinding(final ReportFragment target, View source) {
    this.target = target;

    View view;
    target.histogramChartView = Utils.findRequiredViewAsType(source, R.id.histogram_chart_view, "field 'histogramChartView'", HistogramChart.class);
    target.histogramTextLL = Utils.findRequiredViewAsType(source, R.id.histogram_text_ll, "field 'histogramTextLL'", LinearLayout.class);
    target.histograTtextWholeLL = Utils.findRequiredViewAsType(source, R.id.histogram_text_whole_ll, "field 'histograTtextWholeLL'", LinearLayout.class);
    // Views that are both a field and a click target are found once, cast for the field, and
    // stored for unbinding.
    view = Utils.findRequiredView(source, R.id.ll_income_detail, "field 'llIncomeDetail' and method 'onViewClicked'");
    target.llIncomeDetail = Utils.castView(view, R.id.ll_income_detail, "field 'llIncomeDetail'", LinearLayout.class);
    view2131296892 = view;
    // The debouncing listener drops rapid repeat clicks, so one tap cannot open the same screen
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_record, "field 'llRecord' and method 'onViewClicked'");
    target.llRecord = Utils.castView(view, R.id.ll_record, "field 'llRecord'", LinearLayout.class);
    view2131296912 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_get_amount, "field 'tvGetAmount' and method 'onViewClicked'");
    target.tvGetAmount = Utils.castView(view, R.id.tv_get_amount, "field 'tvGetAmount'", TextView.class);
    view2131297358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_time, "field 'tvSelectTime' and method 'onViewClicked'");
    target.tvSelectTime = Utils.castView(view, R.id.tv_select_time, "field 'tvSelectTime'", TextView.class);
    view2131297468 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTotayEarning = Utils.findRequiredViewAsType(source, R.id.tv_totay_earning, "field 'tvTotayEarning'", TextView.class);
    target.tvAccountBalance = Utils.findRequiredViewAsType(source, R.id.tv_account_balance, "field 'tvAccountBalance'", TextView.class);
    target.tvGetCash = Utils.findRequiredViewAsType(source, R.id.tv_get_cash, "field 'tvGetCash'", TextView.class);
    target.tvConfirmCash = Utils.findRequiredViewAsType(source, R.id.tv_confirm_cash, "field 'tvConfirmCash'", TextView.class);
    target.tvTotalCash = Utils.findRequiredViewAsType(source, R.id.tv_total_cash, "field 'tvTotalCash'", TextView.class);
    target.llCsInfo = Utils.findRequiredViewAsType(source, R.id.ll_cs_info, "field 'llCsInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_tips, "field 'tvTips' and method 'onViewClicked'");
    target.tvTips = Utils.castView(view, R.id.tv_tips, "field 'tvTips'", TextView.class);
    view2131297498 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the target reference first, so a second call throws instead of unbinding again.
   */
  @Override
  @CallSuper
  public void unbind() {
    ReportFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.histogramChartView = null;
    target.histogramTextLL = null;
    target.histograTtextWholeLL = null;
    target.llIncomeDetail = null;
    target.llRecord = null;
    target.refresh = null;
    target.tvGetAmount = null;
    target.tvSelectTime = null;
    target.tvTotayEarning = null;
    target.tvAccountBalance = null;
    target.tvGetCash = null;
    target.tvConfirmCash = null;
    target.tvTotalCash = null;
    target.llCsInfo = null;
    target.tvTips = null;

    // Removing the listeners drops the references to the fragment that they hold through target.
    view2131296892.setOnClickListener(null);
    view2131296892 = null;
    view2131296912.setOnClickListener(null);
    view2131296912 = null;
    view2131297358.setOnClickListener(null);
    view2131297358 = null;
    view2131297468.setOnClickListener(null);
    view2131297468 = null;
    view2131297498.setOnClickListener(null);
    view2131297498 = null;
  }
}
