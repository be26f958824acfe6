/*
 * Attaches a WithdrawZFBFragment to its layout. The constructor resolves ten views by id from
 * source, assigns them to the fragment's fields and gives four of them debouncing listeners that
 * call the fragment's onViewClicked. The four clickable views are also held here so unbind can
 * take their listeners off. unbind nulls the fragment's view fields, then removes the listeners.
 * It must be called after the constructor and at most once.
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

public class WithdrawZFBFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a repeated call is detected.
   */
  private WithdrawZFBFragment target;

  private View llAccountZfbClickView;

  private View tvWithdrawClickView;

  private View tvAllClickView;

  private View tvPhoneClickView;

  /**
   * Each required lookup throws when its id is absent or has another type, so a mismatched layout
   * fails during binding. The order of the lookups has no effect, because each one is independent.
   */
  @UiThread
  public WithdrawZFBFragment_ViewBinding(final WithdrawZFBFragment target, View source) {
    this.target = target;

    target.tvAccountName = Utils.findRequiredViewAsType(source, R.id.tv_account_name, "field 'tvAccountName'", TextView.class);
    target.etNameZfb = Utils.findRequiredViewAsType(source, R.id.edit_account_name_zfb, "field 'etNameZfb'", EditText.class);
    target.llAccountName = Utils.findRequiredViewAsType(source, R.id.ll_account_name, "field 'llAccountName'", LinearLayout.class);
    target.tvAccountType = Utils.findRequiredViewAsType(source, R.id.tv_account_type, "field 'tvAccountType'", TextView.class);
    target.tvZfb = Utils.findRequiredViewAsType(source, R.id.tv_zfb, "field 'tvZfb'", TextView.class);
    View view;
    // The same view object serves as the fragment's llAccountZfb field and as the click source for
    // opening the account picker.
    view = Utils.findRequiredView(source, R.id.ll_account_zfb, "field 'llAccountZfb' and method 'onViewClicked'");
    target.llAccountZfb = Utils.castView(view, R.id.ll_account_zfb, "field 'llAccountZfb'", LinearLayout.class);
    llAccountZfbClickView = view;
    // Debouncing drops a second click that comes while the first is still being processed in the
    // same frame. This stops two account pickers from opening at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etMoneyZfb = Utils.findRequiredViewAsType(source, R.id.edit_withdraw_money_zfb, "field 'etMoneyZfb'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "field 'tvWithdraw' and method 'onViewClicked'");
    target.tvWithdraw = Utils.castView(view, R.id.tv_withdraw, "field 'tvWithdraw'", TextView.class);
    tvWithdrawClickView = view;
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
    WithdrawZFBFragment target = this.target;
    // A repeated call throws, because the click-view fields are null after the first pass.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAccountName = null;
    target.etNameZfb = null;
    target.llAccountName = null;
    target.tvAccountType = null;
    target.tvZfb = null;
    target.llAccountZfb = null;
    target.etMoneyZfb = null;
    target.tvWithdraw = null;
    target.tvAll = null;
    target.tvPhone = null;

    // Removing the listeners drops the views' references to the fragment that the anonymous
    // classes captured.
    llAccountZfbClickView.setOnClickListener(null);
    llAccountZfbClickView = null;
    tvWithdrawClickView.setOnClickListener(null);
    tvWithdrawClickView = null;
    tvAllClickView.setOnClickListener(null);
    tvAllClickView = null;
    tvPhoneClickView.setOnClickListener(null);
    tvPhoneClickView = null;
  }
}
