/*
 * Connects a WithdrawYHKFragment to its inflated layout. The constructor finds each view by id
 * under source, casts it and stores it in the fragment's fields. Four of those views get
 * debouncing click listeners, and all four forward to the fragment's onViewClicked. This object
 * keeps its own reference to each clickable view so that unbind can detach its listener. unbind
 * must follow the constructor and may run only once per instance.
 */
package com.lt.kejudian.activity.withdraw;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lt.kejudian.R;

public class WithdrawYHKFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Its null state is how a repeated unbind is detected.
   */
  private WithdrawYHKFragment target;

  /**
   * Kept only so unbind can remove this view's listener after the fragment's field has been
   * cleared.
   */
  private View tvWithdrawClickView;

  private View llAccountYhkClickView;

  private View tvAllClickView;

  private View tvPhoneClickView;

  /**
   * findRequiredViewAsType and findRequiredView throw as soon as an id is absent from source or
   * has the wrong view type. A layout missing any of these ids therefore fails during binding, not
   * later through a null field.
   */
  @UiThread
  public WithdrawYHKFragment_ViewBinding(final WithdrawYHKFragment target, View source) {
    this.target = target;

    target.tvAccountName = Utils.findRequiredViewAsType(source, R.id.tv_account_name, "field 'tvAccountName'", TextView.class);
    target.etNameYhk = Utils.findRequiredViewAsType(source, R.id.et_name_yhk, "field 'etNameYhk'", EditText.class);
    target.llAccountName = Utils.findRequiredViewAsType(source, R.id.ll_account_name, "field 'llAccountName'", LinearLayout.class);
    target.tvAccountType = Utils.findRequiredViewAsType(source, R.id.tv_account_type, "field 'tvAccountType'", TextView.class);
    target.tvYhk = Utils.findRequiredViewAsType(source, R.id.tv_yhk, "field 'tvYhk'", TextView.class);
    target.tvBackName = Utils.findRequiredViewAsType(source, R.id.tv_back_name, "field 'tvBackName'", TextView.class);
    target.etMoneyYhk = Utils.findRequiredViewAsType(source, R.id.et_money_yhk, "field 'etMoneyYhk'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "field 'tvWithdraw' and method 'onViewClicked'");
    target.tvWithdraw = Utils.castView(view, R.id.tv_withdraw, "field 'tvWithdraw'", TextView.class);
    tvWithdrawClickView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still pending
    // in the same frame, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_account_yhk, "field 'llAccountYhk' and method 'onViewClicked'");
    target.llAccountYhk = Utils.castView(view, R.id.ll_account_yhk, "field 'llAccountYhk'", LinearLayout.class);
    llAccountYhkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    tvAllClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onViewClicked'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    tvPhoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawYHKFragment target = this.target;
    // A second call fails loudly instead of doing nothing, because the click-view fields below
    // would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAccountName = null;
    target.etNameYhk = null;
    target.llAccountName = null;
    target.tvAccountType = null;
    target.tvYhk = null;
    target.tvBackName = null;
    target.etMoneyYhk = null;
    target.tvWithdraw = null;
    target.llAccountYhk = null;
    target.tvAll = null;
    target.tvPhone = null;

    // Each anonymous listener captures target, so clearing the listeners stops these views from
    // keeping the fragment reachable.
    tvWithdrawClickView.setOnClickListener(null);
    tvWithdrawClickView = null;
    llAccountYhkClickView.setOnClickListener(null);
    llAccountYhkClickView = null;
    tvAllClickView.setOnClickListener(null);
    tvAllClickView = null;
    tvPhoneClickView.setOnClickListener(null);
    tvPhoneClickView = null;
  }
}
