/*
 * Binds a GalleryActivity's views to its fields and sends clicks on three of them to its single
 * onViewClicked handler. The constructor runs the base binding first, then looks up each view by
 * id under the given root, casts it and stores it on the target. For each clickable view it also
 * keeps a private reference so that unbind can detach the listener later. unbind clears every
 * field, removes the listeners and finally runs the base unbind; it works only once, because a
 * second call finds target already null and throws.
 */
package com.lt.kejudian.activity.gallery;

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

public class GalleryActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private GalleryActivity target;

  /**
   * Kept only so unbind can remove the click listener; the bound ImageView field itself is nulled
   * on the target.
   */
  private View ivGalleryView;

  private View tvSearchView;

  private View galleryCadeView;

  @UiThread
  public GalleryActivity_ViewBinding(GalleryActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GalleryActivity_ViewBinding(final GalleryActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.iv_gallery, "field 'ivGallery' and method 'onViewClicked'");
    target.ivGallery = Utils.castView(view, R.id.iv_gallery, "field 'ivGallery'", ImageView.class);
    ivGalleryView = view;
    // The debouncing listener ignores repeat clicks that arrive in quick succession before passing
    // the click on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivSearch gets no click listener, so no view reference is kept for it.
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gallery_cade, "field 'galleryCade' and method 'onViewClicked'");
    target.galleryCade = Utils.castView(view, R.id.gallery_cade, "field 'galleryCade'", ImageView.class);
    galleryCadeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.galleryRv = Utils.findRequiredViewAsType(source, R.id.gallery_rv, "field 'galleryRv'", RecyclerView.class);
    target.galleryRefresh = Utils.findRequiredViewAsType(source, R.id.gallery_refresh, "field 'galleryRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GalleryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGallery = null;
    target.ivSearch = null;
    target.tvSearch = null;
    target.galleryCade = null;
    target.galleryRv = null;
    target.galleryRefresh = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // anonymous listeners that point at the target.
    ivGalleryView.setOnClickListener(null);
    ivGalleryView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    galleryCadeView.setOnClickListener(null);
    galleryCadeView = null;

    // Base unbind runs last, after this class has cleared its own fields.
    super.unbind();
  }
}
