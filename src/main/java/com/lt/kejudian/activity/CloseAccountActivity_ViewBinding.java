/*
 * Binds CloseAccountActivity's five clickable views (account text, consent checkbox, protocol
 * text, close button and back button) to its fields. Every one of them is sent to the same
 * onViewClicked, which decides by view id what to do. The one-argument constructor searches the
 * window's decor view. Each lookup throws with its quoted description if the id is missing or the
 * view has the wrong type. unbind reverses everything and refuses to run twice.
 */
package com.lt.kejudian.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lt.kejudian.R;
import com.lt.kejudian.base.BaseActivity_ViewBinding;

public class CloseAccountActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CloseAccountActivity target;

  /**
   * One holder per clicked view, so unbind can remove each listener it set.
   */
  private View view7f090527;

  private View view7f0900b6;

  private View view7f090533;

  private View view7f090520;

  private View view7f090179;

  @UiThread
  public CloseAccountActivity_ViewBinding(CloseAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CloseAccountActivity_ViewBinding(final CloseAccountActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The account text is wired to onViewClicked like the others, though the handler has no case
    // for its id.
    view = Utils.findRequiredView(source, R.id.tv_account, "field 'tvAccount' and method 'onViewClicked'");
    target.tvAccount = Utils.castView(view, R.id.tv_account, "field 'tvAccount'", TextView.class);
    view7f090527 = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding the view, so the
    // close-account request is not fired several times by one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_protocol, "field 'cbProtocol' and method 'onViewClicked'");
    target.cbProtocol = Utils.castView(view, R.id.cb_protocol, "field 'cbProtocol'", CheckBox.class);
    view7f0900b6 = view;
    // The checkbox still toggles its own checked state on click; this listener only forwards the
    // click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_protocol, "field 'tvProtocol' and method 'onViewClicked'");
    target.tvProtocol = Utils.castView(view, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
    view7f090533 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_close_account, "field 'tvCloseAccount' and method 'onViewClicked'");
    target.tvCloseAccount = Utils.castView(view, R.id.tv_close_account, "field 'tvCloseAccount'", TextView.class);
    view7f090520 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'ivFinish' and method 'onViewClicked'");
    target.ivFinish = Utils.castView(view, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
    view7f090179 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    CloseAccountActivity target = this.target;
    // A repeated unbind throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAccount = null;
    target.cbProtocol = null;
    target.tvProtocol = null;
    target.tvCloseAccount = null;
    target.ivFinish = null;

    // Removing every listener, not just nulling the fields, stops the views from keeping the
    // activity reachable.
    view7f090527.setOnClickListener(null);
    view7f090527 = null;
    view7f0900b6.setOnClickListener(null);
    view7f0900b6 = null;
    view7f090533.setOnClickListener(null);
    view7f090533 = null;
    view7f090520.setOnClickListener(null);
    view7f090520 = null;
    view7f090179.setOnClickListener(null);
    view7f090179 = null;

    // The base binding is cleared last, after this class's own views.
    super.unbind();
  }
}
