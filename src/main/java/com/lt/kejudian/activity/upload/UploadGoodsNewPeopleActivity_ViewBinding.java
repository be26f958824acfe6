/*
 * Binds the views of an upload-goods screen's layout to fields on the activity and sends clicks on
 * eleven of them to the activity's one onViewClicked handler, using ButterKnife's internal
 * helpers. The constructor looks up each view by id in the given root view, checks its type, and
 * stores it on the activity. For each clickable view it also keeps a private reference and
 * attaches a debouncing listener. unbind undoes this in three steps: it clears the activity's
 * fields, detaches the listeners, and then lets the base binding clean up.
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
import com.lt.kejudian.view.EnableLinearLayout;

public class UploadGoodsNewPeopleActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null while bindings are live; unbind sets it to null, so that null is the marker that
   * bindings are already cleared.
   */
  private UploadGoodsNewPeopleActivity target;

  /**
   * Each clickable view is kept here so unbind can remove its listener without looking the view up
   * again.
   */
  private View fanIvClickView;
  private View addTvClickView;
  private View classifyClickView;
  private View firstClassifyClickView;
  private View secondClassifyClickView;
  private View unitClickView;
  private View surfacePlotClickView;
  private View addSkuClickView;
  private View addImgClickView;
  private View deleteImgClickView;
  private View keyImportClickView;

  @UiThread
  public UploadGoodsNewPeopleActivity_ViewBinding(UploadGoodsNewPeopleActivity target) {
    // Uses the window's decor view as the root, so every id in the activity's content can be
    // found. The layout must already be in place, because a missing id makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadGoodsNewPeopleActivity_ViewBinding(final UploadGoodsNewPeopleActivity target, View source) {
    // The base binding runs its own lookups on the same target and root before this subclass adds
    // its views.
    super(target, source);

    this.target = target;

    View view;
    // The description string only appears in the exception that is thrown when the id is missing
    // from the tree.
    view = Utils.findRequiredView(source, R.id.upload_goods_fan_iv, "field 'ivFanIv' and method 'onViewClicked'");
    // castView throws if the found view is not an ImageView, so a layout change to another widget
    // type fails here at bind time rather than later.
    target.ivFanIv = Utils.castView(view, R.id.upload_goods_fan_iv, "field 'ivFanIv'", ImageView.class);
    fanIvClickView = view;
    // The debouncing listener ignores clicks that arrive too quickly after one already accepted.
    // All eleven listeners call the same onViewClicked, which gets the clicked view and must tell
    // them apart itself, for example by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.upload_goods_add_tv, "field 'tvAddTv' and method 'onViewClicked'");
    target.tvAddTv = Utils.castView(view, R.id.upload_goods_add_tv, "field 'tvAddTv'", TextView.class);
    addTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are only found and cast. No private reference is kept, because
    // unbind has no listener to remove from them.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.ibPhoto = Utils.findRequiredViewAsType(source, R.id.ib_photo, "field 'ibPhoto'", ImageButton.class);
    target.etGoodsName = Utils.findRequiredViewAsType(source, R.id.edit_goods_name, "field 'etGoodsName'", EditText.class);
    target.etGoodsClassify = Utils.findRequiredViewAsType(source, R.id.edit_goods_classify, "field 'etGoodsClassify'", TextView.class);
    // The row container, not only the text inside it, takes the click, so a tap anywhere in the
    // row reaches onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_goods_classify, "field 'llGoodsClassify' and method 'onViewClicked'");
    target.llGoodsClassify = Utils.castView(view, R.id.ll_goods_classify, "field 'llGoodsClassify'", LinearLayout.class);
    classifyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This EditText gets a click listener as well as a field, so a tap on it is routed to
    // onViewClicked just like the buttons.
    view = Utils.findRequiredView(source, R.id.edit_first_classify, "field 'etFirstClassify' and method 'onViewClicked'");
    target.etFirstClassify = Utils.castView(view, R.id.edit_first_classify, "field 'etFirstClassify'", EditText.class);
    firstClassifyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_second_classify, "field 'etSecondClassify' and method 'onViewClicked'");
    target.etSecondClassify = Utils.castView(view, R.id.edit_second_classify, "field 'etSecondClassify'", EditText.class);
    secondClassifyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etGoodsUnit = Utils.findRequiredViewAsType(source, R.id.edit_goods_unit, "field 'etGoodsUnit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_goods_unit, "field 'llGoodsUnit' and method 'onViewClicked'");
    target.llGoodsUnit = Utils.castView(view, R.id.ll_goods_unit, "field 'llGoodsUnit'", LinearLayout.class);
    unitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_surface_plot, "field 'ivSurfacePlot' and method 'onViewClicked'");
    target.ivSurfacePlot = Utils.castView(view, R.id.iv_surface_plot, "field 'ivSurfacePlot'", ImageView.class);
    surfacePlotClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Found and cast in the same way as the platform widgets; castView checks the exact class
    // named here.
    target.llGoodsBaseInfo = Utils.findRequiredViewAsType(source, R.id.ll_goods_base_info, "field 'llGoodsBaseInfo'", EnableLinearLayout.class);
    target.recyclerSku = Utils.findRequiredViewAsType(source, R.id.recycler_sku, "field 'recyclerSku'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_sku, "field 'tvAddSku' and method 'onViewClicked'");
    target.tvAddSku = Utils.castView(view, R.id.tv_add_sku, "field 'tvAddSku'", TextView.class);
    addSkuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llGoodsSku = Utils.findRequiredViewAsType(source, R.id.ll_goods_sku, "field 'llGoodsSku'", LinearLayout.class);
    target.recyclerBannerImg = Utils.findRequiredViewAsType(source, R.id.recycler_banner_img, "field 'recyclerBannerImg'", RecyclerView.class);
    target.llBannerImg = Utils.findRequiredViewAsType(source, R.id.ll_banner_img, "field 'llBannerImg'", EnableLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.add_img, "field 'addImg' and method 'onViewClicked'");
    target.addImg = Utils.castView(view, R.id.add_img, "field 'addImg'", ImageView.class);
    addImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The scalable image view comes from the subsampling image library and is bound like any other
    // widget.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", SubsamplingScaleImageView.class);
    view = Utils.findRequiredView(source, R.id.delete_img, "field 'deleteImg' and method 'onViewClicked'");
    target.deleteImg = Utils.castView(view, R.id.delete_img, "field 'deleteImg'", ImageView.class);
    deleteImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.flImageView = Utils.findRequiredViewAsType(source, R.id.fl_imageView, "field 'flImageView'", FrameLayout.class);
    target.llDetailImg = Utils.findRequiredViewAsType(source, R.id.ll_detail_img, "field 'llDetailImg'", EnableLinearLayout.class);
    target.tvDeleteSku = Utils.findRequiredViewAsType(source, R.id.tv_delete_sku, "field 'tvDeleteSku'", TextView.class);
    // The view with this id is bound as an ImageView; the cast check enforces that type whatever
    // the field is called.
    view = Utils.findRequiredView(source, R.id.iv_key_import, "field 'tvKeyImport' and method 'onViewClicked'");
    target.tvKeyImport = Utils.castView(view, R.id.iv_key_import, "field 'tvKeyImport'", ImageView.class);
    keyImportClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local and nulling the field first means a second unbind call fails at the check
    // below instead of clearing things twice.
    UploadGoodsNewPeopleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing all twenty-five fields drops the activity's references to the view tree, so the
    // views can be collected even if the activity object lives on.
    target.ivFanIv = null;
    target.tvAddTv = null;
    target.tabLayout = null;
    target.ibPhoto = null;
    target.etGoodsName = null;
    target.etGoodsClassify = null;
    target.llGoodsClassify = null;
    target.etFirstClassify = null;
    target.etSecondClassify = null;
    target.etGoodsUnit = null;
    target.llGoodsUnit = null;
    target.ivSurfacePlot = null;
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
    target.tvDeleteSku = null;
    target.tvKeyImport = null;

    // Each listener is an anonymous class that holds the target, so removing it ends the views'
    // link to the activity. These references are non-null only after the constructor has finished,
    // which makes unbind valid only on a fully built binding.
    fanIvClickView.setOnClickListener(null);
    fanIvClickView = null;
    addTvClickView.setOnClickListener(null);
    addTvClickView = null;
    classifyClickView.setOnClickListener(null);
    classifyClickView = null;
    firstClassifyClickView.setOnClickListener(null);
    firstClassifyClickView = null;
    secondClassifyClickView.setOnClickListener(null);
    secondClassifyClickView = null;
    unitClickView.setOnClickListener(null);
    unitClickView = null;
    surfacePlotClickView.setOnClickListener(null);
    surfacePlotClickView = null;
    addSkuClickView.setOnClickListener(null);
    addSkuClickView = null;
    addImgClickView.setOnClickListener(null);
    addImgClickView = null;
    deleteImgClickView.setOnClickListener(null);
    deleteImgClickView = null;
    keyImportClickView.setOnClickListener(null);
    keyImportClickView = null;

    // The base binding is cleared last, after every field and listener this subclass added.
    super.unbind();
  }
}
