/*
 * Fills GalleryListFragment's recyclerView and tvName from the source view in the constructor and
 * nulls them in unbind, which may run only once.
 */
package com.lt.kejudian.activity.gallery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lt.kejudian.R;

/**
 * Binds the fragment's type grid and its title from the inflated layout.
 */
public class GalleryListFragment_ViewBinding implements Unbinder {
  private GalleryListFragment target;

  @UiThread
  public GalleryListFragment_ViewBinding(GalleryListFragment target, View source) {
    this.target = target;

    // A missing id or a view of another class makes this throw during construction, so both ids
    // must exist in the layout.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GalleryListFragment target = this.target;
    // A second unbind finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvName = null;
  }
}
