/*
 * View binding for GallerySearchActivity. The constructor finds each required view under the
 * source view and assigns it to the activity's fields. It also routes clicks on the four clickable
 * views to onViewClicked through debouncing listeners. unbind reverses all of this, clearing the
 * fields and the listeners.
 */
package com.lt.kejudian.activity.gallery;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lt.kejudian.R;
import com.lt.kejudian.base.BaseActivity_ViewBinding;
import com.lt.kejudian.view.flowlayout.TagFlowLayout;

public class GallerySearchActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind. unbind nulls it, so a second unbind call throws.
   */
  private GallerySearchActivity target;

  /**
   * The clickable views are kept here so that unbind can detach their listeners.
   */
  private View ivFinishView;

  private View ivCodeView;

  private View tvSearchView;

  private View deleteAllTvView;

  @UiThread
  public GallerySearchActivity_ViewBinding(GallerySearchActivity target) {
    // Binds against the window's decor view, so the layout must already be set when this runs, or
    // the required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GallerySearchActivity_ViewBinding(final GallerySearchActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The description string names the field and
    // method in that error message.
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'ivFinish' and method 'onViewClicked'");
    target.ivFinish = Utils.castView(view, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
    ivFinishView = view;
    // ButterKnife's debouncing listener ignores a click that arrives while an earlier one is still
    // being handled, so rapid double taps don't call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etGallery = Utils.findRequiredViewAsType(source, R.id.et_gallery, "field 'etGallery'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_code, "field 'ivCode' and method 'onViewClicked'");
    target.ivCode = Utils.castView(view, R.id.iv_code, "field 'ivCode'", ImageView.class);
    ivCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.deleteAllTv, "field 'deleteAllTv' and method 'onViewClicked'");
    target.deleteAllTv = Utils.castView(view, R.id.deleteAllTv, "field 'deleteAllTv'", TextView.class);
    deleteAllTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tagFlowHistory = Utils.findRequiredViewAsType(source, R.id.tag_flow_history, "field 'tagFlowHistory'", TagFlowLayout.class);
  }

  @Override
  public void unbind() {
    GallerySearchActivity target = this.target;
    // Guards against clearing the same binding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFinish = null;
    target.etGallery = null;
    target.ivCode = null;
    target.tvSearch = null;
    target.deleteAllTv = null;
    target.tagFlowHistory = null;

    // Removing the listeners drops the views' references to the activity through the click
    // callbacks.
    ivFinishView.setOnClickListener(null);
    ivFinishView = null;
    ivCodeView.setOnClickListener(null);
    ivCodeView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    deleteAllTvView.setOnClickListener(null);
    deleteAllTvView = null;

    // The base binding is cleared last, after this class has released its own fields.
    super.unbind();
  }
}
