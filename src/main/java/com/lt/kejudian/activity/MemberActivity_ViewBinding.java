/*
 * Connects MemberActivity's back image, list view and add text to the views in its layout, and
 * sends taps on the back image and the add text to onViewClicked. The constructor finds each view
 * by id, checks its type and stores it in the activity. It keeps the two clickable views here so
 * unbind can detach their listeners. unbind clears the activity's fields, removes the listeners
 * and then calls the base binding, and a second call throws.
 */
package com.lt.kejudian.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lt.kejudian.R;
import com.lt.kejudian.base.BaseActivity_ViewBinding;

public class MemberActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MemberActivity target;

  private View ivFinishView;
  private View tvAddView;

  @UiThread
  public MemberActivity_ViewBinding(MemberActivity target) {
    // Searches the whole window's decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberActivity_ViewBinding(final MemberActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws if iv_finish is not in the layout, and the message names the field and handler.
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'ivFinish' and method 'onViewClicked'");
    target.ivFinish = Utils.castView(view, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
    ivFinishView = view;
    // Butter Knife's debouncing listener ignores a repeat tap that arrives before the first is
    // handled, so a quick double tap on back or add acts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list view is bound but gets no click listener, so unbind only clears the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MemberActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFinish = null;
    target.recyclerView = null;
    target.tvAdd = null;

    ivFinishView.setOnClickListener(null);
    ivFinishView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;

    // The base binding is released after this class's own views.
    super.unbind();
  }
}
