/*
 * Binds RegisterActivity's views and click handling for ButterKnife. The constructor finds each
 * view under the given root and assigns it to the activity's field. For the seven clickable views
 * it also keeps a reference and installs a debouncing listener that forwards to onViewClicked.
 * unbind reverses this by nulling the activity's fields and detaching every listener, and it may
 * run only once per binding.
 */
package com.lt.kejudian.activity.login;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lt.kejudian.R;
import com.lt.kejudian.base.BaseActivity_ViewBinding;

public class RegisterActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind; a null value marks this binding as already cleared.
   */
  private RegisterActivity target;

  /**
   * Each of these fields holds one clickable view, so unbind can still remove that view's listener
   * after the activity's fields have been nulled.
   */
  private View view2131296770;

  private View view2131297360;

  private View view2131296773;

  private View view2131296774;

  private View view2131296360;

  private View view2131297445;

  private View view2131297387;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    // The base class binds its own views first, on the same root.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout. The description string names
    // the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'ivFinish' and method 'onViewClicked'");
    target.ivFinish = Utils.castView(view, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
    view2131296770 = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous click's handling
    // has finished on the main loop, so a fast double tap fires onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    view2131297360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click binding are looked up and cast in one step, and no extra reference to
    // them is kept.
    target.etUserPhone = Utils.findRequiredViewAsType(source, R.id.et_user_phone, "field 'etUserPhone'", EditText.class);
    target.etCheckCode = Utils.findRequiredViewAsType(source, R.id.et_check_code, "field 'etCheckCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_get_show, "field 'ivGetShow' and method 'onViewClicked'");
    target.ivGetShow = Utils.castView(view, R.id.iv_get_show, "field 'ivGetShow'", ImageView.class);
    view2131296773 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_get_show_two, "field 'ivGetShowTwo' and method 'onViewClicked'");
    target.ivGetShowTwo = Utils.castView(view, R.id.iv_get_show_two, "field 'ivGetShowTwo'", ImageView.class);
    view2131296774 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPasswordTwo = Utils.findRequiredViewAsType(source, R.id.et_password_two, "field 'etPasswordTwo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cb_protocol, "field 'cbProtocol' and method 'onViewClicked'");
    target.cbProtocol = Utils.castView(view, R.id.cb_protocol, "field 'cbProtocol'", CheckBox.class);
    view2131296360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_protocol, "field 'tvProtocol' and method 'onViewClicked'");
    target.tvProtocol = Utils.castView(view, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
    view2131297445 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    view2131297387 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind fails here instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFinish = null;
    target.tvGetCode = null;
    target.etUserPhone = null;
    target.etCheckCode = null;
    target.ivGetShow = null;
    target.etPassword = null;
    target.ivGetShowTwo = null;
    target.etPasswordTwo = null;
    target.cbProtocol = null;
    target.tvProtocol = null;
    target.tvLogin = null;

    // Listeners are removed through the saved references because the activity's fields were nulled
    // above.
    view2131296770.setOnClickListener(null);
    view2131296770 = null;
    view2131297360.setOnClickListener(null);
    view2131297360 = null;
    view2131296773.setOnClickListener(null);
    view2131296773 = null;
    view2131296774.setOnClickListener(null);
    view2131296774 = null;
    view2131296360.setOnClickListener(null);
    view2131296360 = null;
    view2131297445.setOnClickListener(null);
    view2131297445 = null;
    view2131297387.setOnClickListener(null);
    view2131297387 = null;

    // The parent's bindings are released last.
    super.unbind();
  }
}
