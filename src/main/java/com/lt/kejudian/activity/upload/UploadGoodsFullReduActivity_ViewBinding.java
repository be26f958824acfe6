/*
 * Connects the views of an upload-goods screen to fields of UploadGoodsFullReduActivity and sends
 * clicks on some of them to that activity's onViewClicked. The two-argument constructor lets the
 * base binding run first. It then looks up each view by id under a root view, casts it to the
 * field's type and stores it on the activity. Clickable views also get a debouncing listener and
 * are kept in this class's own View fields. unbind later undoes all of this: it nulls the
 * activity's fields, detaches each stored listener and finally lets the base binding clean up, and
 * it may run only once per binding.
 */
package com.lt.kejudian.activity.upload;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.lt.kejudian.R;
import com.lt.kejudian.base.BaseActivity_ViewBinding;
import com.lt.kejudian.view.DrawableTextView;
import com.lt.kejudian.view.EnableLinearLayout;

public class UploadGoodsFullReduActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity being bound; set in the constructor and cleared to null by unbind, which uses that
   * null to detect a second unbind call.
   */
  private UploadGoodsFullReduActivity target;

  /**
   * Each View field like this one holds a view that was given a click listener, so unbind can
   * detach that listener later; views bound without a listener are not kept here.
   */
  private View view7f0900b7;

  private View view7f0900c6;

  private View view7f0900aa;

  private View view7f09007d;

  private View view7f0900e2;

  private View view7f090099;

  private View view7f0900ca;

  private View view7f090076;

  private View view7f090079;

  private View view7f09008f;

  private View view7f09021c;

  private View view7f090216;

  private View view7f0900b5;

  private View view7f090166;

  private View view7f0900c9;

  private View view7f0900ce;

  /**
   * Binds against the window's decor view, so every id below is searched across the activity's
   * whole window content; the content view must already be set or the required lookups fail.
   */
  @UiThread
  public UploadGoodsFullReduActivity_ViewBinding(UploadGoodsFullReduActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Must run on the main thread. source is the root under which every id is looked up; target is
   * final so the anonymous click listeners below can capture it.
   */
  @UiThread
  public UploadGoodsFullReduActivity_ViewBinding(final UploadGoodsFullReduActivity target,
      View source) {
    // Base bindings are applied before this class's own ones, matching unbind, where super.unbind
    // runs last.
    super(target, source);

    this.target = target;

    // Reused holder for each clickable view between its lookup, its cast and its listener
    // registration.
    View view;
    // findRequiredView throws instead of returning null when the id is not under source, and the
    // quoted description names the field and method in that error, so a layout without
    // upload_goods_fan_full stops the binding here.
    view = Utils.findRequiredView(source, R.id.upload_goods_fan_full, "field 'ivFanFull' and method 'onViewClicked'");
    // castView throws, again naming the field, if the found view is not an ImageView; the same
    // view object is then held both by the activity field and by view7f0900b7.
    target.ivFanFull = Utils.castView(view, R.id.upload_goods_fan_full, "field 'ivFanFull'", ImageView.class);
    view7f0900b7 = view;
    // DebouncingOnClickListener filters rapid repeated clicks and forwards the rest to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view in this class calls the same onViewClicked, passing the clicked
        // view, so the activity has to tell the sources apart, for example by the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.upload_goods_add_full, "field 'tvAddFull' and method 'onViewClicked'");
    target.tvAddFull = Utils.castView(view, R.id.upload_goods_add_full, "field 'tvAddFull'", TextView.class);
    view7f0900c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType looks up and casts in one step; views bound this way get no listener
    // and so no View field in this class.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.ibPhoto = Utils.findRequiredViewAsType(source, R.id.ib_photo, "field 'ibPhoto'", ImageButton.class);
    target.horScroll = Utils.findRequiredViewAsType(source, R.id.horScroll, "field 'horScroll'", HorizontalScrollView.class);
    target.etGoodsName = Utils.findRequiredViewAsType(source, R.id.edit_goods_name, "field 'etGoodsName'", EditText.class);
    // edit_goods_classify is an EditText but is wired for clicks like a button; the first
    // classify, second classify and unit fields below are wired the same way.
    view = Utils.findRequiredView(source, R.id.edit_goods_classify, "field 'etGoodsClassify' and method 'onViewClicked'");
    target.etGoodsClassify = Utils.castView(view, R.id.edit_goods_classify, "field 'etGoodsClassify'", EditText.class);
    view7f0900aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_first_classify, "field 'etFirstClassify' and method 'onViewClicked'");
    target.etFirstClassify = Utils.castView(view, R.id.edit_first_classify, "field 'etFirstClassify'", EditText.class);
    view7f09007d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_second_classify, "field 'etSecondClassify' and method 'onViewClicked'");
    target.etSecondClassify = Utils.castView(view, R.id.edit_second_classify, "field 'etSecondClassify'", EditText.class);
    view7f0900e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_goods_unit, "field 'etGoodsUnit' and method 'onViewClicked'");
    target.etGoodsUnit = Utils.castView(view, R.id.edit_goods_unit, "field 'etGoodsUnit'", EditText.class);
    view7f090099 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_surface_plot, "field 'ivSurfacePlot' and method 'onViewClicked'");
    target.ivSurfacePlot = Utils.castView(view, R.id.iv_surface_plot, "field 'ivSurfacePlot'", ImageView.class);
    view7f0900ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvActive = Utils.findRequiredViewAsType(source, R.id.tv_active, "field 'tvActive'", TextView.class);
    target.ivActive = Utils.findRequiredViewAsType(source, R.id.iv_active, "field 'ivActive'", ImageView.class);
    target.llGoodsBaseInfo = Utils.findRequiredViewAsType(source, R.id.ll_goods_base_info, "field 'llGoodsBaseInfo'", EnableLinearLayout.class);
    target.recyclerSku = Utils.findRequiredViewAsType(source, R.id.recycler_sku, "field 'recyclerSku'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_sku, "field 'tvAddSku' and method 'onViewClicked'");
    target.tvAddSku = Utils.castView(view, R.id.tv_add_sku, "field 'tvAddSku'", TextView.class);
    view7f090076 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llGoodsSku = Utils.findRequiredViewAsType(source, R.id.ll_goods_sku, "field 'llGoodsSku'", LinearLayout.class);
    target.recyclerBannerImg = Utils.findRequiredViewAsType(source, R.id.recycler_banner_img, "field 'recyclerBannerImg'", RecyclerView.class);
    target.llBannerImg = Utils.findRequiredViewAsType(source, R.id.ll_banner_img, "field 'llBannerImg'", EnableLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.add_img, "field 'addImg' and method 'onViewClicked'");
    target.addImg = Utils.castView(view, R.id.add_img, "field 'addImg'", ImageView.class);
    view7f090079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", SubsamplingScaleImageView.class);
    view = Utils.findRequiredView(source, R.id.delete_img, "field 'deleteImg' and method 'onViewClicked'");
    target.deleteImg = Utils.castView(view, R.id.delete_img, "field 'deleteImg'", ImageView.class);
    view7f09008f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flImageView = Utils.findRequiredViewAsType(source, R.id.fl_imageView, "field 'flImageView'", FrameLayout.class);
    target.llDetailImg = Utils.findRequiredViewAsType(source, R.id.ll_detail_img, "field 'llDetailImg'", EnableLinearLayout.class);
    // tvTrueDistribut and tvFalseDistribut are two separate DrawableTextView fields, each with its
    // own listener, both ending in the same onViewClicked; the tvTrueRation and tvFalseRation pair
    // below is wired the same way.
    view = Utils.findRequiredView(source, R.id.tv_true_distribut, "field 'tvTrueDistribut' and method 'onViewClicked'");
    target.tvTrueDistribut = Utils.castView(view, R.id.tv_true_distribut, "field 'tvTrueDistribut'", DrawableTextView.class);
    view7f09021c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_false_distribut, "field 'tvFalseDistribut' and method 'onViewClicked'");
    target.tvFalseDistribut = Utils.castView(view, R.id.tv_false_distribut, "field 'tvFalseDistribut'", DrawableTextView.class);
    view7f090216 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llActive is a layout container, yet it gets its own listener and stored View field like the
    // buttons around it.
    view = Utils.findRequiredView(source, R.id.ll_active, "field 'llActive' and method 'onViewClicked'");
    target.llActive = Utils.castView(view, R.id.ll_active, "field 'llActive'", EnableLinearLayout.class);
    view7f0900b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llFullReduceInfo = Utils.findRequiredViewAsType(source, R.id.ll_full_reduce_info, "field 'llFullReduceInfo'", EnableLinearLayout.class);
    target.llDistribut = Utils.findRequiredViewAsType(source, R.id.ll_distribut, "field 'llDistribut'", LinearLayout.class);
    // tvDeleteSku is bound without a listener, unlike tvAddSku, so clicks on it are not routed to
    // onViewClicked by this class.
    target.tvDeleteSku = Utils.findRequiredViewAsType(source, R.id.tv_delete_sku, "field 'tvDeleteSku'", TextView.class);
    // The id iv_key_import is bound to the field tvKeyImport as an ImageView; the id and the field
    // name differ, so a search for one will not find the other.
    view = Utils.findRequiredView(source, R.id.iv_key_import, "field 'tvKeyImport' and method 'onViewClicked'");
    target.tvKeyImport = Utils.castView(view, R.id.iv_key_import, "field 'tvKeyImport'", ImageView.class);
    view7f090166 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llRation = Utils.findRequiredViewAsType(source, R.id.ll_ration, "field 'llRation'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_true_ration, "field 'tvTrueRation' and method 'onViewClicked'");
    target.tvTrueRation = Utils.castView(view, R.id.tv_true_ration, "field 'tvTrueRation'", DrawableTextView.class);
    view7f0900c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_false_ration, "field 'tvFalseRation' and method 'onViewClicked'");
    target.tvFalseRation = Utils.castView(view, R.id.tv_false_ration, "field 'tvFalseRation'", DrawableTextView.class);
    view7f0900ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears everything the constructor set so the activity and its views can be released; call it
   * at most once per binding.
   */
  @Override
  public void unbind() {
    UploadGoodsFullReduActivity target = this.target;
    // A second call finds target already null and throws, so repeated unbinding shows up as an
    // error instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding stops pointing at the activity even if a later
    // step fails.
    this.target = null;

    // Nulling each view field on the activity drops its references to views of the torn-down
    // layout; the list covers every field assigned in the constructor.
    target.ivFanFull = null;
    target.tvAddFull = null;
    target.tabLayout = null;
    target.ibPhoto = null;
    target.horScroll = null;
    target.etGoodsName = null;
    target.etGoodsClassify = null;
    target.etFirstClassify = null;
    target.etSecondClassify = null;
    target.etGoodsUnit = null;
    target.ivSurfacePlot = null;
    target.tvActive = null;
    target.ivActive = null;
    target.llGoodsBaseInfo = null;
    target.recyclerSku = null;
    target.tvAddSku = null;
    target.llGoodsSku = null;
    target.recyclerBannerImg = null;
    target.llBannerImg = null;
    target.addImg = null;
    target.imageView = null;
    target.deleteImg = null;
    target.flImageView = null;
    target.llDetailImg = null;
    target.tvTrueDistribut = null;
    target.tvFalseDistribut = null;
    target.llActive = null;
    target.llFullReduceInfo = null;
    target.llDistribut = null;
    target.tvDeleteSku = null;
    target.tvKeyImport = null;
    target.llRation = null;
    target.tvTrueRation = null;
    target.tvFalseRation = null;

    // Each stored listener is an anonymous class that captures target, so removing it breaks the
    // chain from the view back to the activity and stops clicks from reaching onViewClicked after
    // unbind; the field is then nulled as well.
    view7f0900b7.setOnClickListener(null);
    view7f0900b7 = null;
    view7f0900c6.setOnClickListener(null);
    view7f0900c6 = null;
    view7f0900aa.setOnClickListener(null);
    view7f0900aa = null;
    view7f09007d.setOnClickListener(null);
    view7f09007d = null;
    view7f0900e2.setOnClickListener(null);
    view7f0900e2 = null;
    view7f090099.setOnClickListener(null);
    view7f090099 = null;
    view7f0900ca.setOnClickListener(null);
    view7f0900ca = null;
    view7f090076.setOnClickListener(null);
    view7f090076 = null;
    view7f090079.setOnClickListener(null);
    view7f090079 = null;
    view7f09008f.setOnClickListener(null);
    view7f09008f = null;
    view7f09021c.setOnClickListener(null);
    view7f09021c = null;
    view7f090216.setOnClickListener(null);
    view7f090216 = null;
    view7f0900b5.setOnClickListener(null);
    view7f0900b5 = null;
    view7f090166.setOnClickListener(null);
    view7f090166 = null;
    view7f0900c9.setOnClickListener(null);
    view7f0900c9 = null;
    view7f0900ce.setOnClickListener(null);
    view7f0900ce = null;

    // Base cleanup runs last, the reverse of the constructor, where super ran first.
    super.unbind();
  }
}
