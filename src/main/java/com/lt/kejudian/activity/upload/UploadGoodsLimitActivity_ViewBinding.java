/*
 * Looks up the views of the goods-upload screen by resource id, stores each on a field of an
 * UploadGoodsLimitActivity, and sends clicks on eighteen of them to the activity's single
 * onViewClicked method. The two-argument constructor finds every view under a root, casts it to
 * the field's type and assigns it. For clickable views it also keeps its own reference and
 * attaches a DebouncingOnClickListener. unbind undoes this: it nulls every activity field,
 * detaches the listeners through the kept references, then calls the base binding's unbind. The
 * activity is held only from construction until unbind, so unbind succeeds once per instance.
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

/**
 * Extends the base activity binding, so one instance binds both the base activity's views and this
 * screen's own views through a single constructor call.
 */
public class UploadGoodsLimitActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from the constructor until unbind; unbind treats null as "already unbound" and
   * throws.
   */
  private UploadGoodsLimitActivity target;

  /**
   * This and the other View fields below hold the binding's own references to the clickable views.
   * unbind needs them to remove listeners, because by then it has already nulled the matching
   * fields on the activity.
   */
  private View ivFanLimit;

  private View tvAddLimit;

  private View etGoodsClassify;

  private View etFirstClassify;

  private View etSecondClassify;

  private View etGoodsUnit;

  private View ivSurfacePlot;

  private View llStartTime;

  private View llEndTime;

  private View llDeadline;

  private View tvAddSku;

  private View addImg;

  private View deleteImg;

  private View tvTrueDistribut;

  private View tvFalseDistribut;

  private View tvKeyImport;

  private View tvTrueRation;

  private View tvFalseRation;

  @UiThread
  public UploadGoodsLimitActivity_ViewBinding(UploadGoodsLimitActivity target) {
    // Uses the window's decor view as the root, so every id lookup searches the whole window
    // content of the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadGoodsLimitActivity_ViewBinding(final UploadGoodsLimitActivity target, View source) {
    // Hands the same activity and root to the base binding first, so the base class's views are
    // bound before this screen's.
    super(target, source);

    this.target = target;

    // One temporary is reused for each clickable view. It is needed because the raw View must go
    // both to the activity field (after the cast) and to the binding's own field.
    View view;
    // findRequiredView throws an IllegalStateException naming this description if the id is absent
    // under source. A layout missing any of these ids therefore fails here, not later at a click.
    view = Utils.findRequiredView(source, R.id.upload_goods_fan_limit, "field 'ivFanLimit' and method 'onViewClicked'");
    // castView throws if the found view is not an ImageView, so the activity field's declared type
    // must accept an ImageView.
    target.ivFanLimit = Utils.castView(view, R.id.upload_goods_fan_limit, "field 'ivFanLimit'", ImageView.class);
    // Stored uncast, because unbind only needs setOnClickListener, which every View has.
    ivFanLimit = view;
    // The debouncing listener drops a click that arrives while a previous click is still being
    // handled in the same main-thread pass, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards to this same handler with the clicked view, so the
        // activity must tell the cases apart by the view, e.g. by its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.upload_goods_add_limit, "field 'tvAddLimit' and method 'onViewClicked'");
    target.tvAddLimit = Utils.castView(view, R.id.upload_goods_add_limit, "field 'tvAddLimit'", TextView.class);
    tvAddLimit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that take no clicks use findRequiredViewAsType, which finds and casts in one call and
    // keeps no binding-side reference.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.ibPhoto = Utils.findRequiredViewAsType(source, R.id.ib_photo, "field 'ibPhoto'", ImageButton.class);
    target.editGoodsName = Utils.findRequiredViewAsType(source, R.id.edit_goods_name, "field 'editGoodsName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.edit_goods_classify, "field 'etGoodsClassify' and method 'onViewClicked'");
    // This EditText gets a click listener like the buttons, so a tap on it reaches onViewClicked
    // as well.
    target.etGoodsClassify = Utils.castView(view, R.id.edit_goods_classify, "field 'etGoodsClassify'", EditText.class);
    etGoodsClassify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_first_classify, "field 'etFirstClassify' and method 'onViewClicked'");
    target.etFirstClassify = Utils.castView(view, R.id.edit_first_classify, "field 'etFirstClassify'", EditText.class);
    etFirstClassify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_second_classify, "field 'etSecondClassify' and method 'onViewClicked'");
    target.etSecondClassify = Utils.castView(view, R.id.edit_second_classify, "field 'etSecondClassify'", EditText.class);
    etSecondClassify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_goods_unit, "field 'etGoodsUnit' and method 'onViewClicked'");
    target.etGoodsUnit = Utils.castView(view, R.id.edit_goods_unit, "field 'etGoodsUnit'", EditText.class);
    etGoodsUnit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_surface_plot, "field 'ivSurfacePlot' and method 'onViewClicked'");
    target.ivSurfacePlot = Utils.castView(view, R.id.iv_surface_plot, "field 'ivSurfacePlot'", ImageView.class);
    ivSurfacePlot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editMaxBuyNum = Utils.findRequiredViewAsType(source, R.id.edit_max_buy_num, "field 'editMaxBuyNum'", EditText.class);
    // The start-time text is only stored; the click listener is attached to the ll_start_time
    // layout bound just below. End time and deadline follow the same pattern.
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_start_time, "field 'llStartTime' and method 'onViewClicked'");
    target.llStartTime = Utils.castView(view, R.id.ll_start_time, "field 'llStartTime'", LinearLayout.class);
    llStartTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_end_time, "field 'llEndTime' and method 'onViewClicked'");
    target.llEndTime = Utils.castView(view, R.id.ll_end_time, "field 'llEndTime'", LinearLayout.class);
    llEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDeadline = Utils.findRequiredViewAsType(source, R.id.tv_deadline, "field 'tvDeadline'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_deadline, "field 'llDeadline' and method 'onViewClicked'");
    target.llDeadline = Utils.castView(view, R.id.ll_deadline, "field 'llDeadline'", LinearLayout.class);
    llDeadline = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as EnableLinearLayout; castView fails if the layout declares a different class for
    // this id.
    target.llGoodsBaseInfo = Utils.findRequiredViewAsType(source, R.id.ll_goods_base_info, "field 'llGoodsBaseInfo'", EnableLinearLayout.class);
    target.recyclerSku = Utils.findRequiredViewAsType(source, R.id.recycler_sku, "field 'recyclerSku'", RecyclerView.class);
    // Like the other clickable views, the add-SKU button forwards to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_add_sku, "field 'tvAddSku' and method 'onViewClicked'");
    target.tvAddSku = Utils.castView(view, R.id.tv_add_sku, "field 'tvAddSku'", TextView.class);
    tvAddSku = view;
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
    addImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // SubsamplingScaleImageView is the library's large-image viewer; the cast requires exactly
    // that widget under R.id.imageView.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", SubsamplingScaleImageView.class);
    view = Utils.findRequiredView(source, R.id.delete_img, "field 'deleteImg' and method 'onViewClicked'");
    target.deleteImg = Utils.castView(view, R.id.delete_img, "field 'deleteImg'", ImageView.class);
    deleteImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The frame and detail layouts are bound without listeners; only addImg and deleteImg near
    // them forward clicks.
    target.flImageView = Utils.findRequiredViewAsType(source, R.id.fl_imageView, "field 'flImageView'", FrameLayout.class);
    target.llDetailImg = Utils.findRequiredViewAsType(source, R.id.ll_detail_img, "field 'llDetailImg'", EnableLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_true_distribut, "field 'tvTrueDistribut' and method 'onViewClicked'");
    target.tvTrueDistribut = Utils.castView(view, R.id.tv_true_distribut, "field 'tvTrueDistribut'", DrawableTextView.class);
    tvTrueDistribut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_false_distribut, "field 'tvFalseDistribut' and method 'onViewClicked'");
    target.tvFalseDistribut = Utils.castView(view, R.id.tv_false_distribut, "field 'tvFalseDistribut'", DrawableTextView.class);
    tvFalseDistribut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llDistribut = Utils.findRequiredViewAsType(source, R.id.ll_distribut, "field 'llDistribut'", LinearLayout.class);
    target.llBaseInfo = Utils.findRequiredViewAsType(source, R.id.ll_base_info, "field 'llBaseInfo'", EnableLinearLayout.class);
    target.tvDeleteSku = Utils.findRequiredViewAsType(source, R.id.tv_delete_sku, "field 'tvDeleteSku'", TextView.class);
    // The id and cast type here are an image view, so the activity field must be declared as
    // ImageView or a supertype of it, whatever its name suggests.
    view = Utils.findRequiredView(source, R.id.iv_key_import, "field 'tvKeyImport' and method 'onViewClicked'");
    target.tvKeyImport = Utils.castView(view, R.id.iv_key_import, "field 'tvKeyImport'", ImageView.class);
    tvKeyImport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llRation = Utils.findRequiredViewAsType(source, R.id.ll_ration, "field 'llRation'", LinearLayout.class);
    // The two ration options, like the two distribution options above, are both DrawableTextViews
    // and go to the same onViewClicked handler.
    view = Utils.findRequiredView(source, R.id.tv_true_ration, "field 'tvTrueRation' and method 'onViewClicked'");
    target.tvTrueRation = Utils.castView(view, R.id.tv_true_ration, "field 'tvTrueRation'", DrawableTextView.class);
    tvTrueRation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_false_ration, "field 'tvFalseRation' and method 'onViewClicked'");
    target.tvFalseRation = Utils.castView(view, R.id.tv_false_ration, "field 'tvFalseRation'", DrawableTextView.class);
    tvFalseRation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Runs in a fixed order: guard, drop the activity reference, null its fields, detach listeners,
   * then clear the base class's bindings.
   */
  @Override
  public void unbind() {
    UploadGoodsLimitActivity target = this.target;
    // A second call finds target null and throws instead of running the listener cleanup again,
    // where the listener fields are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the work below, so even if a later step throws, the instance still reports
    // itself as unbound.
    this.target = null;

    // Nulling the activity's fields lets the views be released with the layout. Any later access
    // through these fields throws NullPointerException instead of touching a dead view.
    target.ivFanLimit = null;
    target.tvAddLimit = null;
    target.tabLayout = null;
    target.ibPhoto = null;
    target.editGoodsName = null;
    target.etGoodsClassify = null;
    target.etFirstClassify = null;
    target.etSecondClassify = null;
    target.etGoodsUnit = null;
    target.ivSurfacePlot = null;
    target.editMaxBuyNum = null;
    target.tvStartTime = null;
    target.llStartTime = null;
    target.tvEndTime = null;
    target.llEndTime = null;
    target.tvDeadline = null;
    target.llDeadline = null;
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
    target.llDistribut = null;
    target.llBaseInfo = null;
    target.tvDeleteSku = null;
    target.tvKeyImport = null;
    target.llRation = null;
    target.tvTrueRation = null;
    target.tvFalseRation = null;

    // Listeners are removed through the binding's own references because the activity fields are
    // already null at this point. Dropping them also drops the anonymous listeners' hold on the
    // final target.
    ivFanLimit.setOnClickListener(null);
    ivFanLimit = null;
    tvAddLimit.setOnClickListener(null);
    tvAddLimit = null;
    etGoodsClassify.setOnClickListener(null);
    etGoodsClassify = null;
    etFirstClassify.setOnClickListener(null);
    etFirstClassify = null;
    etSecondClassify.setOnClickListener(null);
    etSecondClassify = null;
    etGoodsUnit.setOnClickListener(null);
    etGoodsUnit = null;
    ivSurfacePlot.setOnClickListener(null);
    ivSurfacePlot = null;
    llStartTime.setOnClickListener(null);
    llStartTime = null;
    llEndTime.setOnClickListener(null);
    llEndTime = null;
    llDeadline.setOnClickListener(null);
    llDeadline = null;
    tvAddSku.setOnClickListener(null);
    tvAddSku = null;
    addImg.setOnClickListener(null);
    addImg = null;
    deleteImg.setOnClickListener(null);
    deleteImg = null;
    tvTrueDistribut.setOnClickListener(null);
    tvTrueDistribut = null;
    tvFalseDistribut.setOnClickListener(null);
    tvFalseDistribut = null;
    tvKeyImport.setOnClickListener(null);
    tvKeyImport = null;
    tvTrueRation.setOnClickListener(null);
    tvTrueRation = null;
    tvFalseRation.setOnClickListener(null);
    tvFalseRation = null;

    // Called last so the base binding clears its own fields only after this screen's fields and
    // listeners are gone.
    super.unbind();
  }
}
