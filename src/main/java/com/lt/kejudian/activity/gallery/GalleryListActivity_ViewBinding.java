/*
 * Connects a GalleryListActivity's views to its fields and routes clicks on the back, title and
 * code views to onViewClicked. Construction first runs the base binding. It then finds each
 * required view by id, stores a cast copy on the target, and keeps a private reference to each
 * clickable view. unbind can be called only once: it clears the target's fields, removes the three
 * listeners, drops the references and then runs the base unbind.
 */
package com.lt.kejudian.activity.gallery;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lt.kejudian.R;
import com.lt.kejudian.base.BaseActivity_ViewBinding;
import com.lt.kejudian.view.NoSlideViewPager;

import q.rorbin.verticaltablayout.VerticalTabLayout;

public class GalleryListActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Reset to null by unbind; a second unbind sees null and throws IllegalStateException.
   */
  private GalleryListActivity target;

  /**
   * The three view references exist only so that unbind can remove their click listeners.
   */
  private View ivFinishView;

  private View tvGalleryView;

  private View ivCodeView;

  @UiThread
  public GalleryListActivity_ViewBinding(GalleryListActivity target) {
    // The activity's decor view is the lookup root, covering the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GalleryListActivity_ViewBinding(final GalleryListActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A missing id throws here, and the message uses the field and method names given in the
    // description.
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'ivFinish' and method 'onViewClicked'");
    target.ivFinish = Utils.castView(view, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
    ivFinishView = view;
    // Clicks are debounced before they reach onViewClicked, so rapid repeat taps do not fire the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gallery, "field 'tvGallery' and method 'onViewClicked'");
    target.tvGallery = Utils.castView(view, R.id.tv_gallery, "field 'tvGallery'", TextView.class);
    tvGalleryView = view;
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
    // The tab layout and pager are bound as fields only, with no listeners, so unbind only nulls
    // them.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", VerticalTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoSlideViewPager.class);
  }

  @Override
  public void unbind() {
    GalleryListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFinish = null;
    target.tvGallery = null;
    target.ivCode = null;
    target.tabLayout = null;
    target.viewPager = null;

    // Each listener is removed before its view reference is dropped.
    ivFinishView.setOnClickListener(null);
    ivFinishView = null;
    tvGalleryView.setOnClickListener(null);
    tvGalleryView = null;
    ivCodeView.setOnClickListener(null);
    ivCodeView = null;

    super.unbind();
  }
}
