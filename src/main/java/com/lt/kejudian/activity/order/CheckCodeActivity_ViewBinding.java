/*
 * Binds CheckCodeActivity's views to its fields and routes clicks on four of them to
 * onViewClicked, in the form ButterKnife uses. The constructor looks up each view by id in the
 * source view, casts it and assigns it to the activity, keeping the clickable views so unbind can
 * detach their listeners. unbind clears the activity's fields and listeners, then the base class
 * bindings; a second call throws.
 */
package com.lt.kejudian.activity.order;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lt.kejudian.R;
import com.lt.kejudian.base.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CheckCodeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CheckCodeActivity target;

  private View ivFinishView;

  private View tvCheckCodeView;

  private View tvConfirmView;

  private View ivCodeView;

  @UiThread
  public CheckCodeActivity_ViewBinding(CheckCodeActivity target) {
    // Without a given source, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckCodeActivity_ViewBinding(final CheckCodeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the layout lacks the id; the description
    // string names the field and method in that message.
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'ivFinish' and method 'onViewClicked'");
    target.ivFinish = Utils.castView(view, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
    ivFinishView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding the view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_check_code, "field 'tvCheckCode' and method 'onViewClicked'");
    target.tvCheckCode = Utils.castView(view, R.id.tv_check_code, "field 'tvCheckCode'", TextView.class);
    tvCheckCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_code, "field 'ivCode' and method 'onViewClicked'");
    target.ivCode = Utils.castView(view, R.id.iv_code, "field 'ivCode'", ImageView.class);
    ivCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CheckCodeActivity target = this.target;
    // this.target is nulled right after this check, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFinish = null;
    target.recyclerView = null;
    target.refresh = null;
    target.tvNumber = null;
    target.tvCheckCode = null;
    target.tvConfirm = null;
    target.ivCode = null;

    // Detaching the listeners drops their references to the activity.
    ivFinishView.setOnClickListener(null);
    ivFinishView = null;
    tvCheckCodeView.setOnClickListener(null);
    tvCheckCodeView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    ivCodeView.setOnClickListener(null);
    ivCodeView = null;

    super.unbind();
  }
}
