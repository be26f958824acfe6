/*
 * Binds ProfitDayFragment's five views by id into its fields and sends clicks on tv_time_search to
 * onViewClicked. The constructor fails if any view is missing or has another type. unbind clears
 * every field and the click listener and may run once, and a second call throws
 * IllegalStateException.
 */
package com.lt.kejudian.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lt.kejudian.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProfitDayFragment_ViewBinding implements Unbinder {
  private ProfitDayFragment target;

  /**
   * This reference is kept so that unbind can detach the click listener from the same view it was
   * set on.
   */
  private View view7f0904d9;

  @UiThread
  public ProfitDayFragment_ViewBinding(final ProfitDayFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_time_search, "field 'tvTimeSearch' and method 'onViewClicked'");
    target.tvTimeSearch = Utils.castView(view, R.id.tv_time_search, "field 'tvTimeSearch'", TextView.class);
    view7f0904d9 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been fully
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.flTime = Utils.findRequiredViewAsType(source, R.id.fl_time, "field 'flTime'", FrameLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfitDayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTimeSearch = null;
    target.tvMoney = null;
    target.flTime = null;
    target.recyclerView = null;
    target.refresh = null;

    // Removing the listener releases the anonymous listener's hold on target, which the view would
    // otherwise keep after unbind.
    view7f0904d9.setOnClickListener(null);
    view7f0904d9 = null;
  }
}
