/*
 * Wires GoodsListActivity's @BindView fields and @OnClick handler to views in its layout. The
 * constructor looks up each id under the given root and fails if a view is missing or has the
 * wrong type. On the five clickable ids it attaches a debouncing listener that forwards clicks to
 * onViewClicked. It keeps those five views so that unbind can detach their listeners and clear the
 * activity's fields, and unbind may be called only once.
 */
package com.lt.kejudian.activity.goods.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lt.kejudian.R;

public class GoodsListActivity_ViewBinding implements Unbinder {
  private GoodsListActivity target;

  private View fanClickView;
  private View tvLiftClickView;
  private View tvRightClickView;
  private View searchClickView;
  private View shareClickView;

  @UiThread
  public GoodsListActivity_ViewBinding(GoodsListActivity target) {
    // The one-argument form uses the window's decor view as the lookup root, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsListActivity_ViewBinding(final GoodsListActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title_bar_1_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_bar_1_fan, "field 'fan' and method 'onViewClicked'");
    target.fan = Utils.castView(view, R.id.title_bar_1_fan, "field 'fan'", ImageView.class);
    fanClickView = view;
    // DebouncingOnClickListener ignores repeat clicks arriving in quick succession, so a rapid
    // double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_lift, "field 'tvLift' and method 'onViewClicked'");
    target.tvLift = Utils.castView(view, R.id.tv_lift, "field 'tvLift'", FrameLayout.class);
    tvLiftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", FrameLayout.class);
    tvRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search_goods_list, "field 'ivSearchGoodsList' and method 'onViewClicked'");
    target.ivSearchGoodsList = Utils.castView(view, R.id.iv_search_goods_list, "field 'ivSearchGoodsList'", ImageView.class);
    searchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share_goods_list, "field 'ivShareGoodsList' and method 'onViewClicked'");
    target.ivShareGoodsList = Utils.castView(view, R.id.iv_share_goods_list, "field 'ivShareGoodsList'", ImageView.class);
    shareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsListActivity target = this.target;
    // target also serves as the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.fan = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.tvLift = null;
    target.tvRight = null;
    target.ivSearchGoodsList = null;
    target.ivShareGoodsList = null;

    // Listeners are removed through the views saved in this object, because the target's own
    // fields were already cleared above.
    fanClickView.setOnClickListener(null);
    fanClickView = null;
    tvLiftClickView.setOnClickListener(null);
    tvLiftClickView = null;
    tvRightClickView.setOnClickListener(null);
    tvRightClickView = null;
    searchClickView.setOnClickListener(null);
    searchClickView = null;
    shareClickView.setOnClickListener(null);
    shareClickView = null;
  }
}
