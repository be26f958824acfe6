/*
 * Connects AnswerActivity's recyclerView and ivFinish fields to views in its layout, and routes
 * clicks on the finish icon to onViewClicked. The constructor looks up each required view by id,
 * casts it to the field's type and fills the field. unbind reverses all of this and may run only
 * once.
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

public class AnswerActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AnswerActivity target;

  /**
   * Holds the iv_finish view so unbind can remove the click listener it was given.
   */
  private View view2131296770;

  @UiThread
  public AnswerActivity_ViewBinding(AnswerActivity target) {
    // With no explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnswerActivity_ViewBinding(final AnswerActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'ivFinish' and method 'onViewClicked'");
    target.ivFinish = Utils.castView(view, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
    view2131296770 = view;
    // The debouncing listener drops a click that arrives right after another, so rapid taps on the
    // finish icon do not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AnswerActivity target = this.target;
    // A second unbind fails here, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ivFinish = null;

    view2131296770.setOnClickListener(null);
    view2131296770 = null;

    super.unbind();
  }
}
