/*
 * Connects AdvertActivity's annotated fields and click handler to the views in its layout. The
 * constructor finds each required view under source, which is the window's decor view by default,
 * casts it, and stores it in the activity. It also gives iv_finish and iv_add click listeners that
 * pass the clicked view to onViewClicked. unbind clears those fields and listeners.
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

public class AdvertActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AdvertActivity target;

  /**
   * Keeps the iv_finish view so unbind can remove its click listener.
   */
  private View view2131296770;

  /**
   * Keeps the iv_add view for the same reason.
   */
  private View view2131296752;

  @UiThread
  public AdvertActivity_ViewBinding(AdvertActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvertActivity_ViewBinding(final AdvertActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the error names the field
    // and the method that need it.
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'ivFinish' and method 'onViewClicked'");
    target.ivFinish = Utils.castView(view, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
    view2131296770 = view;
    // DebouncingOnClickListener drops a click that comes right after another one, so a quick
    // double tap does not finish the activity twice or open two AdvertSetActivity screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    view2131296752 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AdvertActivity target = this.target;
    // A second unbind call fails here, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFinish = null;
    target.ivAdd = null;
    target.recyclerView = null;
    target.refresh = null;

    view2131296770.setOnClickListener(null);
    view2131296770 = null;
    view2131296752.setOnClickListener(null);
    view2131296752 = null;

    // The base class's bindings are released only after this class has released its own.
    super.unbind();
  }
}
