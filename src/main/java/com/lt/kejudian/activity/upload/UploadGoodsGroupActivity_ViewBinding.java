/*
 * Connects the activity's layout to UploadGoodsGroupActivity by finding each view by id, storing
 * it in the matching field on the activity, and sending clicks on sixteen of those views to the
 * activity's single onViewClicked method. The two-argument constructor does all lookups and
 * listener wiring in one pass, and any missing or wrongly typed view stops construction with an
 * exception. unbind undoes the work: it clears every view field on the activity, detaches the
 * sixteen listeners, and then lets the base binding clean up. unbind may run only once, and only
 * after a successful construction.
 */
package com.lt.kejudian.activity.upload;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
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

public class UploadGoodsGroupActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the bound activity until unbind runs; unbind sets it back to null, which marks the
   * binding as already cleared.
   */
  private UploadGoodsGroupActivity target;

  /**
   * Each of these sixteen fields keeps its own reference to a view that has a click listener.
   * unbind nulls the activity's field for that view before it removes the listener, so it needs
   * this separate reference to reach the view.
   */
  private View uploadGoodsFanGroupView;
  private View uploadGoodsAddGroupView;
  private View ibPhotoView;
  private View editGoodsClassifyView;
  private View editFirstClassifyView;
  private View editSecondClassifyView;
  private View editGoodsUnitView;
  private View ivSurfacePlotView;
  private View llStartTimeView;
  private View llEndTimeView;
  private View tvAddSkuView;
  private View addImgView;
  private View deleteImgView;
  private View tvTrueDistributView;
  private View tvFalseDistributView;
  private View ivKeyImportView;

  /**
   * Uses the window's decor view as the root, so lookups cover the whole activity window. This is
   * meant to be called after the content view has been set; otherwise the required ids are missing
   * and construction throws.
   */
  @UiThread
  public UploadGoodsGroupActivity_ViewBinding(UploadGoodsGroupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadGoodsGroupActivity_ViewBinding(final UploadGoodsGroupActivity target,
      View source) {
    // The base binding runs first with the same target and source, before any of this class's own
    // lookups.
    super(target, source);

    this.target = target;

    // Scratch variable that is reused for each clickable view, first to cast and store it, then to
    // attach its listener.
    View view;
    // findRequiredView throws an IllegalStateException if the id is missing under source, and the
    // description string goes into that exception's message.
    view = Utils.findRequiredView(source, R.id.upload_goods_fan_group, "field 'ivFanGroup' and method 'onViewClicked'");
    // castView checks the found view against the stated class and throws with the field
    // description if the type does not match. Changing a view's type in the layout therefore
    // breaks binding here instead of failing later.
    target.ivFanGroup = Utils.castView(view, R.id.upload_goods_fan_group, "field 'ivFanGroup'", ImageView.class);
    uploadGoodsFanGroupView = view;
    // All listeners forward to the same onViewClicked and pass the clicked view, so the activity
    // must tell the sixteen sources apart by the view it receives. DebouncingOnClickListener drops
    // clicks that come too soon after an earlier one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.upload_goods_add_group, "field 'tvAddGroup' and method 'onViewClicked'");
    target.tvAddGroup = Utils.castView(view, R.id.upload_goods_add_group, "field 'tvAddGroup'", TextView.class);
    uploadGoodsAddGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which finds and casts the view in
    // one call. The binding keeps no reference to these views because there is no listener to
    // detach later.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.ib_photo, "field 'ibPhoto' and method 'onViewClicked'");
    target.ibPhoto = Utils.castView(view, R.id.ib_photo, "field 'ibPhoto'", ImageButton.class);
    ibPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.etGoodsName = Utils.findRequiredViewAsType(source, R.id.edit_goods_name, "field 'etGoodsName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.edit_goods_classify, "field 'etGoodsClassify' and method 'onViewClicked'");
    target.etGoodsClassify = Utils.castView(view, R.id.edit_goods_classify, "field 'etGoodsClassify'", EditText.class);
    editGoodsClassifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_first_classify, "field 'etFirstClassify' and method 'onViewClicked'");
    target.etFirstClassify = Utils.castView(view, R.id.edit_first_classify, "field 'etFirstClassify'", EditText.class);
    editFirstClassifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_second_classify, "field 'etSecondClassify' and method 'onViewClicked'");
    target.etSecondClassify = Utils.castView(view, R.id.edit_second_classify, "field 'etSecondClassify'", EditText.class);
    editSecondClassifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_goods_unit, "field 'etGoodsUnit' and method 'onViewClicked'");
    target.etGoodsUnit = Utils.castView(view, R.id.edit_goods_unit, "field 'etGoodsUnit'", EditText.class);
    editGoodsUnitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_surface_plot, "field 'ivSurfacePlot' and method 'onViewClicked'");
    target.ivSurfacePlot = Utils.castView(view, R.id.iv_surface_plot, "field 'ivSurfacePlot'", ImageView.class);
    ivSurfacePlotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // These two edit fields are bound only as fields; their input is not routed through
    // onViewClicked.
    target.etMaxBuyNum = Utils.findRequiredViewAsType(source, R.id.edit_max_buy_num, "field 'etMaxBuyNum'", EditText.class);
    target.etPlanNum = Utils.findRequiredViewAsType(source, R.id.edit_plan_num, "field 'etPlanNum'", EditText.class);
    // Only the surrounding ll_start_time container gets a click listener, so taps anywhere in that
    // row reach onViewClicked, while tvStartTime is just stored. The end-time pair below follows
    // the same pattern.
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_start_time, "field 'llStartTime' and method 'onViewClicked'");
    target.llStartTime = Utils.castView(view, R.id.ll_start_time, "field 'llStartTime'", LinearLayout.class);
    llStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_end_time, "field 'llEndTime' and method 'onViewClicked'");
    target.llEndTime = Utils.castView(view, R.id.ll_end_time, "field 'llEndTime'", LinearLayout.class);
    llEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The EnableLinearLayout sections bound here and below (base info, banner images, detail
    // images) are typed as that custom class, so the layout must declare them with it or castView
    // throws.
    target.llGoodsBaseInfo = Utils.findRequiredViewAsType(source, R.id.ll_goods_base_info, "field 'llGoodsBaseInfo'", EnableLinearLayout.class);
    // Both RecyclerViews are only stored on the activity; their adapters and layout managers are
    // not set by this binding.
    target.recyclerSku = Utils.findRequiredViewAsType(source, R.id.recycler_sku, "field 'recyclerSku'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_sku, "field 'tvAddSku' and method 'onViewClicked'");
    target.tvAddSku = Utils.castView(view, R.id.tv_add_sku, "field 'tvAddSku'", TextView.class);
    tvAddSkuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llGoodsSku = Utils.findRequiredViewAsType(source, R.id.ll_goods_sku, "field 'llGoodsSku'", LinearLayout.class);
    target.recyclerBannerImg = Utils.findRequiredViewAsType(source, R.id.recycler_banner_img, "field 'recyclerBannerImg'", RecyclerView.class);
    target.llBannerImg = Utils.findRequiredViewAsType(source, R.id.ll_banner_img, "field 'llBannerImg'", EnableLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.add_img, "field 'addImg' and method 'onViewClicked'");
    target.addImg = Utils.castView(view, R.id.add_img, "field 'addImg'", ImageView.class);
    addImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The check requires a SubsamplingScaleImageView, not a plain ImageView, because the activity
    // field is typed to that library class.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", SubsamplingScaleImageView.class);
    view = Utils.findRequiredView(source, R.id.delete_img, "field 'deleteImg' and method 'onViewClicked'");
    target.deleteImg = Utils.castView(view, R.id.delete_img, "field 'deleteImg'", ImageView.class);
    deleteImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.flImageView = Utils.findRequiredViewAsType(source, R.id.fl_imageView, "field 'flImageView'", FrameLayout.class);
    target.llDetailImg = Utils.findRequiredViewAsType(source, R.id.ll_detail_img, "field 'llDetailImg'", EnableLinearLayout.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    // The paired views tv_true_distribut and tv_false_distribut each get their own listener but
    // share one handler, so any choice between them is decided inside onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_true_distribut, "field 'tvTrueDistribut' and method 'onViewClicked'");
    target.tvTrueDistribut = Utils.castView(view, R.id.tv_true_distribut, "field 'tvTrueDistribut'", DrawableTextView.class);
    tvTrueDistributView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_false_distribut, "field 'tvFalseDistribut' and method 'onViewClicked'");
    target.tvFalseDistribut = Utils.castView(view, R.id.tv_false_distribut, "field 'tvFalseDistribut'", DrawableTextView.class);
    tvFalseDistributView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llDistribut = Utils.findRequiredViewAsType(source, R.id.ll_distribut, "field 'llDistribut'", LinearLayout.class);
    target.llBaseInfo = Utils.findRequiredViewAsType(source, R.id.ll_base_info, "field 'llBaseInfo'", EnableLinearLayout.class);
    target.tvDeleteSku = Utils.findRequiredViewAsType(source, R.id.tv_delete_sku, "field 'tvDeleteSku'", TextView.class);
    // The field tvKeyImport is bound to an ImageView with id iv_key_import; the class passed to
    // castView has to match that field's type, whatever the field name suggests.
    view = Utils.findRequiredView(source, R.id.iv_key_import, "field 'tvKeyImport' and method 'onViewClicked'");
    target.tvKeyImport = Utils.castView(view, R.id.iv_key_import, "field 'tvKeyImport'", ImageView.class);
    ivKeyImportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Reverses the constructor's work. It clears the activity's field references first, then
   * detaches and drops the sixteen listener views, and the base class clears its own bindings
   * last.
   */
  @Override
  public void unbind() {
    UploadGoodsGroupActivity target = this.target;
    // A second call finds target already null and fails fast here, before touching any field. This
    // is what keeps unbind to a single use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the field work so the guard above holds even if later steps are
    // reached again.
    this.target = null;

    // Each view field that the constructor assigned on the activity is set back to null, so the
    // activity stops holding these views after unbind.
    target.ivFanGroup = null;
    target.tvAddGroup = null;
    target.tabLayout = null;
    target.ibPhoto = null;
    target.etGoodsName = null;
    target.etGoodsClassify = null;
    target.etFirstClassify = null;
    target.etSecondClassify = null;
    target.etGoodsUnit = null;
    target.ivSurfacePlot = null;
    target.etMaxBuyNum = null;
    target.etPlanNum = null;
    target.tvStartTime = null;
    target.llStartTime = null;
    target.tvEndTime = null;
    target.llEndTime = null;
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
    target.llParent = null;
    target.tvTrueDistribut = null;
    target.tvFalseDistribut = null;
    target.llDistribut = null;
    target.llBaseInfo = null;
    target.tvDeleteSku = null;
    target.tvKeyImport = null;

    // These references cannot be null here, because the constructor either assigned all sixteen or
    // threw before the binding existed. Setting the listener to null removes the anonymous
    // listener, which holds the activity through the captured target, from each view.
    uploadGoodsFanGroupView.setOnClickListener(null);
    uploadGoodsFanGroupView = null;
    uploadGoodsAddGroupView.setOnClickListener(null);
    uploadGoodsAddGroupView = null;
    ibPhotoView.setOnClickListener(null);
    ibPhotoView = null;
    editGoodsClassifyView.setOnClickListener(null);
    editGoodsClassifyView = null;
    editFirstClassifyView.setOnClickListener(null);
    editFirstClassifyView = null;
    editSecondClassifyView.setOnClickListener(null);
    editSecondClassifyView = null;
    editGoodsUnitView.setOnClickListener(null);
    editGoodsUnitView = null;
    ivSurfacePlotView.setOnClickListener(null);
    ivSurfacePlotView = null;
    llStartTimeView.setOnClickListener(null);
    llStartTimeView = null;
    llEndTimeView.setOnClickListener(null);
    llEndTimeView = null;
    tvAddSkuView.setOnClickListener(null);
    tvAddSkuView = null;
    addImgView.setOnClickListener(null);
    addImgView = null;
    deleteImgView.setOnClickListener(null);
    deleteImgView = null;
    tvTrueDistributView.setOnClickListener(null);
    tvTrueDistributView = null;
    tvFalseDistributView.setOnClickListener(null);
    tvFalseDistributView = null;
    ivKeyImportView.setOnClickListener(null);
    ivKeyImportView = null;

    // The base class unbinds last, in the reverse of the constructor, where super ran first.
    super.unbind();
  }
}
