/*
 * Attaches SearchActivity's bound fields to views found under a root view and routes clicks on the
 * back icon, search text and confirm text to onViewClicked. The one-argument constructor uses the
 * window's decor view as root. unbind clears every field and listener it set and throws if run a
 * second time.
 */
package com.lt.kejudian.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lt.kejudian.R;
import com.lt.kejudian.base.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SearchActivity target;

  /**
   * Kept so unbind can detach the click listeners from these three views.
   */
  private View ivSearchClickable;
  private View tvSearchClickable;
  private View tvNotarizeClickable;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    // The base binding runs first, then this class assigns the activity's own fields.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws with the description text if the id is absent, and castView checks
    // that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    ivSearchClickable = view;
    // Debouncing drops a click that arrives while an earlier bound click is still being handled;
    // the rest go to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The search field has no listener; its text is read when a search, refresh or load-more runs.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_notarize, "field 'tvNotarize' and method 'onViewClicked'");
    target.tvNotarize = Utils.castView(view, R.id.tv_notarize, "field 'tvNotarize'", TextView.class);
    tvNotarizeClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The bottom bar is bound without a listener, and initView makes it visible.
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // The cleared target marks the binding as already released, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity's view fields are null, so activity code running after
    // unbind must not touch them.
    target.ivSearch = null;
    target.etSearch = null;
    target.tvSearch = null;
    target.recyclerView = null;
    target.refresh = null;
    target.tvNotarize = null;
    target.llBottom = null;

    // Removing the listeners drops the views' references to the activity through the anonymous
    // listeners.
    ivSearchClickable.setOnClickListener(null);
    ivSearchClickable = null;
    tvSearchClickable.setOnClickListener(null);
    tvSearchClickable = null;
    tvNotarizeClickable.setOnClickListener(null);
    tvNotarizeClickable = null;

    // The base binding is released last, after this class's own fields and listeners.
    super.unbind();
  }
}
