/*
 * Binds GalleryShowActivity's close button, banner, zoomable image view and use-photo text to
 * their views, and sends clicks on the close button and the use-photo text to
 * target.onViewClicked. The two-argument constructor looks up each view in the source layout and
 * fails if one is missing. It keeps the two clickable views so that unbind can later detach their
 * listeners. unbind clears the target's fields and those listeners once, throws if it is called
 * again, and then lets the base binding clear its own views.
 */
package com.lt.kejudian.activity.gallery;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.lt.kejudian.R;
import com.lt.kejudian.base.BaseActivity_ViewBinding;
import com.youth.banner.Banner;

public class GalleryShowActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GalleryShowActivity target;

  private View view7f090202;

  private View view7f0904e7;

  @UiThread
  public GalleryShowActivity_ViewBinding(GalleryShowActivity target) {
    // Binds against the activity window's decor view, so the whole content layout is searched for
    // the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GalleryShowActivity_ViewBinding(final GalleryShowActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'ivFinish' and method 'onViewClicked'");
    target.ivFinish = Utils.castView(view, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
    view7f090202 = view;
    // DebouncingOnClickListener drops a repeated click while the current one is being handled, so
    // a quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", SubsamplingScaleImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_use_photo, "field 'tvUsePhoto' and method 'onViewClicked'");
    target.tvUsePhoto = Utils.castView(view, R.id.tv_use_photo, "field 'tvUsePhoto'", TextView.class);
    view7f0904e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GalleryShowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before anything else is cleared makes a second unbind call fail at the check
    // above, so it never touches fields that are already cleared.
    this.target = null;

    target.ivFinish = null;
    target.banner = null;
    target.imageView = null;
    target.tvUsePhoto = null;

    view7f090202.setOnClickListener(null);
    view7f090202 = null;
    view7f0904e7.setOnClickListener(null);
    view7f0904e7 = null;

    super.unbind();
  }
}
