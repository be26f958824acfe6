/*
 * Attaches ResetPasswordActivity's bound fields to views found under a root view and sends clicks
 * on the back icon, send-code text and submit text to onViewClicked. The one-argument constructor
 * uses the window's decor view as that root. unbind reverses every assignment and listener and may
 * run only once per binding.
 */
package com.lt.kejudian.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lt.kejudian.R;
import com.lt.kejudian.base.BaseActivity_ViewBinding;

public class ResetPasswordActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ResetPasswordActivity target;

  /**
   * Kept so unbind can remove the click listeners it set on these views.
   */
  private View resetFanIvClickable;
  private View tvGetCodeClickable;
  private View tvResetLoadClickable;

  @UiThread
  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
    // The base binding is set up first, then this class fills the activity's own fields.
    super(target, source);

    this.target = target;

    View view;
    target.resetFanTv = Utils.findRequiredViewAsType(source, R.id.reset_fan_tv, "field 'resetFanTv'", TextView.class);
    // findRequiredView throws with the given description if the id is missing; castView then
    // checks the view type before assignment.
    view = Utils.findRequiredView(source, R.id.reset_fan_iv, "field 'resetFanIv' and method 'onViewClicked'");
    target.resetFanIv = Utils.castView(view, R.id.reset_fan_iv, "field 'resetFanIv'", ImageView.class);
    resetFanIvClickable = view;
    // The debouncing listener ignores a click that arrives while an earlier bound click is still
    // being handled, then forwards the view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    tvGetCodeClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.resetTv2 = Utils.findRequiredViewAsType(source, R.id.reset_tv_2, "field 'resetTv2'", TextView.class);
    target.etResetNpassword = Utils.findRequiredViewAsType(source, R.id.et_reset_npassword, "field 'etResetNpassword'", EditText.class);
    target.etResetCpassword = Utils.findRequiredViewAsType(source, R.id.et_reset_cpassword, "field 'etResetCpassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_reset_load, "field 'tvResetLoad' and method 'onViewClicked'");
    target.tvResetLoad = Utils.castView(view, R.id.tv_reset_load, "field 'tvResetLoad'", TextView.class);
    tvResetLoadClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ResetPasswordActivity target = this.target;
    // A second call throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields is what the activity's countdown null checks rely on after unbinding.
    target.resetFanTv = null;
    target.resetFanIv = null;
    target.tvPhone = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.resetTv2 = null;
    target.etResetNpassword = null;
    target.etResetCpassword = null;
    target.tvResetLoad = null;

    // Removing listeners drops the views' references to the activity through the anonymous
    // listeners.
    resetFanIvClickable.setOnClickListener(null);
    resetFanIvClickable = null;
    tvGetCodeClickable.setOnClickListener(null);
    tvGetCodeClickable = null;
    tvResetLoadClickable.setOnClickListener(null);
    tvResetLoadClickable = null;

    // The base binding is released last, after this class's own fields.
    super.unbind();
  }
}
