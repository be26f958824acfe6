/*
 * Assigns GoodsTypeFragment's three view fields by id from the source view and clears them on
 * unbind; target stays non-null exactly while the bindings are live.
 */
package com.lt.kejudian.activity.goods.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lt.kejudian.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the fragment's goods list, category list and refresh layout from the inflated layout.
 */
public class GoodsTypeFragment_ViewBinding implements Unbinder {
  private GoodsTypeFragment target;

  @UiThread
  public GoodsTypeFragment_ViewBinding(GoodsTypeFragment target, View source) {
    this.target = target;

    // The field named viewpager is bound as a RecyclerView, so the layout's R.id.viewpager view
    // must be a RecyclerView or a subclass, else this throws.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsTypeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.recyclerView = null;
    target.refresh = null;
  }
}
