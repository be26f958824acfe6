/*
 * Looks up sixteen views of BindAccountActivity's layout in the given root and stores them in the
 * activity's fields. Clicks on six of them go to the activity's onViewClicked through debouncing
 * listeners. unbind reverses this: it nulls those fields, removes the listeners, and then lets the
 * base binding clear its own target. A second unbind throws.
 */
package com.lt.kejudian.activity.withdraw;

import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lt.kejudian.R;
import com.lt.kejudian.base.BaseActivity_ViewBinding;

/**
 * Binds BindAccountActivity's views; its @OnClick ids (iv_finish, tv_wx, tv_phone, tv_get_code,
 * cv_bind, tv_zfb) all go to onViewClicked.
 */
public class BindAccountActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Cleared by unbind; null marks that the bindings are gone.
   */
  private BindAccountActivity target;

  /**
   * Kept so unbind can detach exactly the listeners the constructor attached, after the fields
   * have already been nulled.
   */
  private View[] clickViews;

  @UiThread
  public BindAccountActivity_ViewBinding(BindAccountActivity target) {
    // The decor view is the window's top view, so every id in the activity's content can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindAccountActivity_ViewBinding(final BindAccountActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class;
    // the description string names the field and method in that error.
    target.ivFinish = Utils.findRequiredViewAsType(source, R.id.iv_finish, "field 'ivFinish' and method 'onViewClicked'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone' and method 'onViewClicked'", TextView.class);
    target.cvBind = Utils.findRequiredViewAsType(source, R.id.cv_bind, "field 'cvBind' and method 'onViewClicked'", CardView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.tvGetCode = Utils.findRequiredViewAsType(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'", TextView.class);
    target.llBindYhk = Utils.findRequiredViewAsType(source, R.id.ll_bind_yhk, "field 'llBindYhk'", LinearLayout.class);
    target.tvCartType = Utils.findRequiredViewAsType(source, R.id.tv_cart_type, "field 'tvCartType'", TextView.class);
    target.etBackNumber = Utils.findRequiredViewAsType(source, R.id.et_back_number, "field 'etBackNumber'", EditText.class);
    target.etBackName = Utils.findRequiredViewAsType(source, R.id.et_back_name, "field 'etBackName'", TextView.class);
    target.llBindWx = Utils.findRequiredViewAsType(source, R.id.ll_bind_wx, "field 'llBindWx'", LinearLayout.class);
    target.llBindZfb = Utils.findRequiredViewAsType(source, R.id.ll_bind_zfb, "field 'llBindZfb'", LinearLayout.class);
    target.tvZfb = Utils.findRequiredViewAsType(source, R.id.tv_zfb, "field 'tvZfb' and method 'onViewClicked'", TextView.class);
    target.tvWx = Utils.findRequiredViewAsType(source, R.id.tv_wx, "field 'tvWx' and method 'onViewClicked'", TextView.class);
    target.ivZfb = Utils.findRequiredViewAsType(source, R.id.iv_zfb, "field 'ivZfb'", ImageView.class);

    // Each listener passes the tapped view itself, so the activity's single handler learns which
    // of the six was tapped.
    clickViews = new View[]{target.ivFinish, target.tvWx, target.tvPhone, target.tvGetCode, target.cvBind, target.tvZfb};
    for (View view : clickViews) {
      // DebouncingOnClickListener drops a second click that arrives before the main thread has
      // finished with the first, so a quick double tap calls onViewClicked once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    BindAccountActivity target = this.target;
    // A binding can be cleared only once: a second unbind fails loudly here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these fields fails fast instead of touching views of a torn-down
    // layout.
    target.ivFinish = null;
    target.tvTitle = null;
    target.tvPhone = null;
    target.cvBind = null;
    target.etName = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.llBindYhk = null;
    target.tvCartType = null;
    target.etBackNumber = null;
    target.etBackName = null;
    target.llBindWx = null;
    target.llBindZfb = null;
    target.tvZfb = null;
    target.tvWx = null;
    target.ivZfb = null;

    // The listeners are removed through the views saved in clickViews, because the fields above
    // are already null.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;

    // The base unbind runs last and is marked as required for overrides; it clears its own copy of
    // the target.
    super.unbind();
  }
}
