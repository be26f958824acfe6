/*
 * Binds WithdrawalEndActivity's three clickable views on top of whatever BaseActivity_ViewBinding
 * binds. Each view is stored in the activity's field and gets a debouncing listener that forwards
 * to onViewClicked. The one-argument constructor uses the window's decor view as the search root,
 * so the activity's content must already be set when it runs. unbind releases this class's fields
 * and listeners first, then hands over to the base class.
 */
package com.lt.kejudian.activity.withdraw;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lt.kejudian.R;
import com.lt.kejudian.base.BaseActivity_ViewBinding;

public class WithdrawalEndActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WithdrawalEndActivity target;

  private View ivFinishClickView;

  private View tvRecordClickView;

  private View tvBackPreviousClickView;

  @UiThread
  public WithdrawalEndActivity_ViewBinding(WithdrawalEndActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's content can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawalEndActivity_ViewBinding(final WithdrawalEndActivity target, View source) {
    // The base binding runs first, so its views are bound before these lookups.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'ivFinish' and method 'onViewClicked'");
    target.ivFinish = Utils.castView(view, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
    ivFinishClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_record, "field 'tvRecord' and method 'onViewClicked'");
    target.tvRecord = Utils.castView(view, R.id.tv_record, "field 'tvRecord'", TextView.class);
    tvRecordClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back_previous, "field 'tvBackPrevious' and method 'onViewClicked'");
    target.tvBackPrevious = Utils.castView(view, R.id.tv_back_previous, "field 'tvBackPrevious'", TextView.class);
    tvBackPreviousClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawalEndActivity target = this.target;
    // A second call throws instead of running the listener removals on fields that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFinish = null;
    target.tvRecord = null;
    target.tvBackPrevious = null;

    ivFinishClickView.setOnClickListener(null);
    ivFinishClickView = null;
    tvRecordClickView.setOnClickListener(null);
    tvRecordClickView = null;
    tvBackPreviousClickView.setOnClickListener(null);
    tvBackPreviousClickView = null;

    // Runs after this class's own cleanup. Leaving it out would keep whatever the base binding set
    // in place.
    super.unbind();
  }
}
