/*
 * Binds AdvertSetActivity's views for Butter Knife. It looks up each annotated view in source by
 * id, casts it to the field's type and assigns it. For the five clickable views, it attaches a
 * DebouncingOnClickListener that forwards to onViewClicked and keeps the View so that unbind can
 * remove the listener. unbind clears the fields and listeners, then calls super.unbind.
 */
package com.lt.kejudian.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lt.kejudian.R;
import com.lt.kejudian.base.BaseActivity_ViewBinding;

public class AdvertSetActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AdvertSetActivity target;

  private View ivFinishView;

  private View tvAddView;

  private View tvAdvertTypeView;

  private View tvLinkView;

  private View ivPictureView;

  /**
   * Uses the window's decor view as the root, so lookups search the whole window.
   */
  @UiThread
  public AdvertSetActivity_ViewBinding(AdvertSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvertSetActivity_ViewBinding(final AdvertSetActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'ivFinish' and method 'onViewClicked'");
    target.ivFinish = Utils.castView(view, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
    ivFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in one call and need no stored View.
    target.etSeq = Utils.findRequiredViewAsType(source, R.id.et_seq, "field 'etSeq'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_advert_type, "field 'tvAdvertType' and method 'onViewClicked'");
    target.tvAdvertType = Utils.castView(view, R.id.tv_advert_type, "field 'tvAdvertType'", TextView.class);
    tvAdvertTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLinkType = Utils.findRequiredViewAsType(source, R.id.tv_link_type, "field 'tvLinkType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_link, "field 'tvLink' and method 'onViewClicked'");
    target.tvLink = Utils.castView(view, R.id.tv_link, "field 'tvLink'", TextView.class);
    tvLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llLink = Utils.findRequiredViewAsType(source, R.id.ll_link, "field 'llLink'", LinearLayout.class);
    target.etNotice = Utils.findRequiredViewAsType(source, R.id.et_notice, "field 'etNotice'", EditText.class);
    target.llNotice = Utils.findRequiredViewAsType(source, R.id.ll_notice, "field 'llNotice'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_picture, "field 'ivPicture' and method 'onViewClicked'");
    target.ivPicture = Utils.castView(view, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
    ivPictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AdvertSetActivity target = this.target;
    // The target field doubles as the bound flag, so a second unbind throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFinish = null;
    target.tvAdd = null;
    target.etSeq = null;
    target.tvAdvertType = null;
    target.tvLinkType = null;
    target.tvLink = null;
    target.llLink = null;
    target.etNotice = null;
    target.llNotice = null;
    target.ivPicture = null;

    // Removing the listeners drops the anonymous classes that hold target, so the views no longer
    // refer to the activity.
    ivFinishView.setOnClickListener(null);
    ivFinishView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    tvAdvertTypeView.setOnClickListener(null);
    tvAdvertTypeView = null;
    tvLinkView.setOnClickListener(null);
    tvLinkView = null;
    ivPictureView.setOnClickListener(null);
    ivPictureView = null;

    super.unbind();
  }
}
