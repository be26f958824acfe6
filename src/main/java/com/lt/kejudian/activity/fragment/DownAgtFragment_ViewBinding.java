/*
 * Binds DownAgtFragment's recycler view and refresh layout by id into its fields, and clears them
 * again in unbind. The constructor fails if either view is missing or has another type. unbind may
 * run once, and a second call throws IllegalStateException.
 */
package com.lt.kejudian.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lt.kejudian.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DownAgtFragment_ViewBinding implements Unbinder {
  private DownAgtFragment target;

  @UiThread
  public DownAgtFragment_ViewBinding(DownAgtFragment target, View source) {
    this.target = target;

    // The quoted field names appear only in the error raised when a view cannot be found or cast.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.downRecyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.downRefreshLayout, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownAgtFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refresh = null;
  }
}
