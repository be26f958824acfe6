/*
 * Connects ModifyInfoActivity's back image, confirm text and edit box to the views in its layout,
 * and sends taps on the back image and the confirm text to onViewClicked. The constructor finds
 * each view by id and checks its type, and throws if one is missing or of the wrong type. It keeps
 * the two clickable views so unbind can remove their listeners. unbind clears the activity's three
 * fields, detaches both listeners and then calls the base binding. A second unbind throws because
 * the target has already been cleared.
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

public class ModifyInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ModifyInfoActivity target;

  private View modifyInfoFanIvView;
  private View modifyInfoUpView;

  @UiThread
  public ModifyInfoActivity_ViewBinding(ModifyInfoActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyInfoActivity_ViewBinding(final ModifyInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.modify_info_fan_iv, "field 'modifyInfoFanIv' and method 'onViewClicked'");
    target.modifyInfoFanIv = Utils.castView(view, R.id.modify_info_fan_iv, "field 'modifyInfoFanIv'", ImageView.class);
    modifyInfoFanIvView = view;
    // The debouncing listener drops a second tap that comes before the first is handled, so
    // confirm cannot set the result twice from a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.modify_info_up, "field 'modifyInfoUp' and method 'onViewClicked'");
    target.modifyInfoUp = Utils.castView(view, R.id.modify_info_up, "field 'modifyInfoUp'", TextView.class);
    modifyInfoUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The edit box takes input only and gets no click listener, so it is not kept for unbind.
    target.modifyInfoEt = Utils.findRequiredViewAsType(source, R.id.modify_info_et, "field 'modifyInfoEt'", EditText.class);
  }

  @Override
  public void unbind() {
    ModifyInfoActivity target = this.target;
    // Throws on a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.modifyInfoFanIv = null;
    target.modifyInfoUp = null;
    target.modifyInfoEt = null;

    modifyInfoFanIvView.setOnClickListener(null);
    modifyInfoFanIvView = null;
    modifyInfoUpView.setOnClickListener(null);
    modifyInfoUpView = null;

    // Base cleanup runs after this class has released its own views.
    super.unbind();
  }
}
