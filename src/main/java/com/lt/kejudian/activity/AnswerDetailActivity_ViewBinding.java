/*
 * Binds AnswerDetailActivity's title text, content text and finish icon to views in its layout,
 * and forwards finish-icon clicks to onViewClicked through a debouncing listener. unbind clears
 * every bound field and the listener, and a second call throws IllegalStateException.
 */
package com.lt.kejudian.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lt.kejudian.R;
import com.lt.kejudian.base.BaseActivity_ViewBinding;

public class AnswerDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AnswerDetailActivity target;

  /**
   * Kept only so unbind can detach the iv_finish click listener.
   */
  private View view2131296770;

  @UiThread
  public AnswerDetailActivity_ViewBinding(AnswerDetailActivity target) {
    // The decor view of the activity's window is the root that all ids below are searched under.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnswerDetailActivity_ViewBinding(final AnswerDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup fails with the quoted field name if the id is missing or the view has
    // the wrong type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'ivFinish' and method 'onViewClicked'");
    target.ivFinish = Utils.castView(view, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
    view2131296770 = view;
    // Repeated clicks that come in quick succession are collapsed, so finish is not requested
    // twice from one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AnswerDetailActivity target = this.target;
    // Clearing target first makes any later unbind call fail instead of clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.ivFinish = null;

    view2131296770.setOnClickListener(null);
    view2131296770 = null;

    super.unbind();
  }
}
