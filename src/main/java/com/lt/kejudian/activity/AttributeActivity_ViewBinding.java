/*
 * Binds AttributeActivity's two title-bar icons, its RecyclerView and its SmartRefreshLayout to
 * views in the layout. Both icons get debouncing click listeners that forward to onViewClicked,
 * which tells them apart by view id. The list and refresh views are only bound as fields; their
 * listeners are set by the activity itself. unbind clears every field and both click listeners,
 * and it works only once per binding.
 */
package com.lt.kejudian.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lt.kejudian.R;
import com.lt.kejudian.base.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AttributeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AttributeActivity target;

  /**
   * The back and add icon views are kept separately so unbind can remove each one's click
   * listener.
   */
  private View titleBar1FanView;
  private View titleBar1AddView;

  @UiThread
  public AttributeActivity_ViewBinding(AttributeActivity target) {
    // The window's decor view is used as the root under which every id is looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AttributeActivity_ViewBinding(final AttributeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_bar_1_fan, "field 'titleBar1Fan' and method 'onViewClicked'");
    target.titleBar1Fan = Utils.castView(view, R.id.title_bar_1_fan, "field 'titleBar1Fan'", ImageView.class);
    titleBar1FanView = view;
    // Back-icon clicks go through a debouncing listener so quick repeated taps call onViewClicked
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_bar_1_add, "field 'titleBar1Add' and method 'onViewClicked'");
    target.titleBar1Add = Utils.castView(view, R.id.title_bar_1_add, "field 'titleBar1Add'", ImageView.class);
    titleBar1AddView = view;
    // The add icon shares the same handler; onViewClicked switches on the id to choose between
    // opening the add screen and finishing.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two views get no listener here, so unbind only nulls their fields.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AttributeActivity target = this.target;
    // target is cleared before anything else so a repeated unbind throws instead of touching views
    // that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar1Fan = null;
    target.titleBar1Add = null;
    target.recyclerView = null;
    target.refresh = null;

    titleBar1FanView.setOnClickListener(null);
    titleBar1FanView = null;
    titleBar1AddView.setOnClickListener(null);
    titleBar1AddView = null;

    super.unbind();
  }
}
