/*
 * Binds ProfitHomeDetailActivity's month label, list, refresh layout and two total labels to its
 * fields. Taps on the month label go to onViewClicked through a debouncing listener. unbind nulls
 * each field and detaches that listener, and it succeeds only once.
 */
package com.lt.kejudian.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lt.kejudian.R;
import com.lt.kejudian.base.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProfitHomeDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Cleared by unbind; a null value makes a later unbind throw.
   */
  private ProfitHomeDetailActivity target;

  /**
   * Held only so that unbind can detach the month label's click listener.
   */
  private View tvMonthView;

  @UiThread
  public ProfitHomeDetailActivity_ViewBinding(ProfitHomeDetailActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfitHomeDetailActivity_ViewBinding(final ProfitHomeDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The month label is both a field and a click target, so it is found once as a plain view and
    // then cast. The lookup throws if the layout lacks the id.
    view = Utils.findRequiredView(source, R.id.tv_month, "field 'tvMonth' and method 'onViewClicked'");
    target.tvMonth = Utils.castView(view, R.id.tv_month, "field 'tvMonth'", TextView.class);
    tvMonthView = view;
    // The debouncing listener drops a quick repeat tap before onViewClicked runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
    target.tvExpenditure = Utils.findRequiredViewAsType(source, R.id.tv_expenditure, "field 'tvExpenditure'", TextView.class);
  }

  @Override
  public void unbind() {
    ProfitHomeDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMonth = null;
    target.recyclerView = null;
    target.refresh = null;
    target.tvIncome = null;
    target.tvExpenditure = null;

    // The anonymous listener captures the activity, so it is removed to drop that reference.
    tvMonthView.setOnClickListener(null);
    tvMonthView = null;

    super.unbind();
  }
}
