/*
 * Binds AttributeAddActivity's views to its fields by id, routes clicks on iv_finish and iv_add to
 * onViewClicked, and undoes all of this in unbind. The one-argument constructor searches the
 * window's decor view. Each lookup throws if the id is missing or the view has the wrong type, and
 * the quoted description goes into the error message.
 */
package com.lt.kejudian.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lt.kejudian.R;
import com.lt.kejudian.base.BaseActivity_ViewBinding;

public class AttributeAddActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AttributeAddActivity target;

  /**
   * Clicked views are kept here so that unbind can detach the listeners attached below.
   */
  private View view7f090179;

  private View view7f090151;

  @UiThread
  public AttributeAddActivity_ViewBinding(AttributeAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AttributeAddActivity_ViewBinding(final AttributeAddActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'ivFinish' and method 'onViewClicked'");
    target.ivFinish = Utils.castView(view, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
    view7f090179 = view;
    // The debouncing listener suppresses rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", TextView.class);
    view7f090151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // These three views take no clicks, so each is looked up and cast in one step.
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
  }

  @Override
  public void unbind() {
    AttributeAddActivity target = this.target;
    // A second unbind fails at once instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFinish = null;
    target.ivAdd = null;
    target.etNumber = null;
    target.etName = null;
    target.spinner = null;

    // Listeners are removed as well as the fields nulled, so the views stop holding a reference
    // back to the activity.
    view7f090179.setOnClickListener(null);
    view7f090179 = null;
    view7f090151.setOnClickListener(null);
    view7f090151 = null;

    // The base binding is cleared last, after this class's own fields.
    super.unbind();
  }
}
