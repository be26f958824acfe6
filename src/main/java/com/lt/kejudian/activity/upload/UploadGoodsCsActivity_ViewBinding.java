/*
 * Binds the widgets of UploadGoodsCsActivity's layout to the activity's 40 view fields and sends
 * clicks on 15 of them to its single onViewClicked handler. The two-argument constructor runs the
 * base binding, then looks up each id under the given root in a fixed order. It checks each view
 * against its declared widget type and assigns it. For each clickable view it also keeps the view
 * in a click field and attaches a debouncing listener. unbind reverses this once: it clears the
 * target reference, nulls every view field, removes the 15 listeners and finally calls the base
 * unbind.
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

public class UploadGoodsCsActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Activity being bound; a null here means unbind has already run, and a second call throws.
     */
    private UploadGoodsCsActivity target;

    /**
     * One field per view that got a click listener, kept only so unbind can detach it. unbind
     * nulls the activity's own view fields before removing the listeners, so the listener views
     * must come from these fields.
     */
    private View clickIvFanIv;
    private View clickTvAddTv;
    private View clickLlGoodsClassify;
    private View clickLlFirstClassify;
    private View clickLlSecondClassify;
    private View clickLlGoodsUnit;
    private View clickIvSurfacePlot;
    private View clickTvAddSku;
    private View clickAddImg;
    private View clickDeleteImg;
    private View clickTvTrueDistribut;
    private View clickTvFalseDistribut;
    private View clickTvKeyImport;
    private View clickTvTrueRation;
    private View clickTvFalseRation;

    @UiThread
    public UploadGoodsCsActivity_ViewBinding(UploadGoodsCsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UploadGoodsCsActivity_ViewBinding(final UploadGoodsCsActivity target, View source) {
        // The base binding runs before any lookup in this class.
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws an IllegalStateException when the id is absent under source,
        // with this field/method description in the message. Binding therefore stops at the first
        // missing widget.
        view = Utils.findRequiredView(source, R.id.upload_goods_fan_iv, "field 'ivFanIv' and method 'onViewClicked'");
        // castView checks the view against ImageView and throws if the layout uses another widget
        // type for this id.
        target.ivFanIv = Utils.castView(view, R.id.upload_goods_fan_iv, "field 'ivFanIv'", ImageView.class);
        clickIvFanIv = view;
        // A second tap that arrives before the listener's posted re-enable runs is dropped, so
        // onViewClicked runs once per quick burst. Every listener in this class forwards the
        // tapped view to that one method.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.upload_goods_add_tv, "field 'tvAddTv' and method 'onViewClicked'");
        target.tvAddTv = Utils.castView(view, R.id.upload_goods_add_tv, "field 'tvAddTv'", TextView.class);
        clickTvAddTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Views without a click method are fetched and type-checked in one findRequiredViewAsType
        // call; tabLayout and ibPhoto get no listener here.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.ibPhoto = Utils.findRequiredViewAsType(source, R.id.ib_photo, "field 'ibPhoto'", ImageButton.class);
        target.etGoodsName = Utils.findRequiredViewAsType(source, R.id.edit_goods_name, "field 'etGoodsName'", EditText.class);
        // edit_goods_classify is bound as a TextView, so the widget in the layout must be a
        // TextView or subclass, or the type check throws. The enclosing ll_goods_classify row is
        // what takes the click.
        target.etGoodsClassify = Utils.findRequiredViewAsType(source, R.id.edit_goods_classify, "field 'etGoodsClassify'", TextView.class);
        // The goods, first and second classify rows and the unit row all follow one pattern. The
        // text field is bound without a listener, and the LinearLayout around it gets the click
        // listener and a click field.
        view = Utils.findRequiredView(source, R.id.ll_goods_classify, "field 'llGoodsClassify' and method 'onViewClicked'");
        target.llGoodsClassify = Utils.castView(view, R.id.ll_goods_classify, "field 'llGoodsClassify'", LinearLayout.class);
        clickLlGoodsClassify = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.etFirstClassify = Utils.findRequiredViewAsType(source, R.id.edit_first_classify, "field 'etFirstClassify'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_first_classify, "field 'llFirstClassify' and method 'onViewClicked'");
        target.llFirstClassify = Utils.castView(view, R.id.ll_first_classify, "field 'llFirstClassify'", LinearLayout.class);
        clickLlFirstClassify = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.etSecondClassify = Utils.findRequiredViewAsType(source, R.id.edit_second_classify, "field 'etSecondClassify'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_second_classify, "field 'llSecondClassify' and method 'onViewClicked'");
        target.llSecondClassify = Utils.castView(view, R.id.ll_second_classify, "field 'llSecondClassify'", LinearLayout.class);
        clickLlSecondClassify = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.etGoodsUnit = Utils.findRequiredViewAsType(source, R.id.edit_goods_unit, "field 'etGoodsUnit'", EditText.class);
        view = Utils.findRequiredView(source, R.id.ll_goods_unit, "field 'llGoodsUnit' and method 'onViewClicked'");
        target.llGoodsUnit = Utils.castView(view, R.id.ll_goods_unit, "field 'llGoodsUnit'", LinearLayout.class);
        clickLlGoodsUnit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Clickable image, forwarded to onViewClicked like the rows above.
        view = Utils.findRequiredView(source, R.id.iv_surface_plot, "field 'ivSurfacePlot' and method 'onViewClicked'");
        target.ivSurfacePlot = Utils.castView(view, R.id.iv_surface_plot, "field 'ivSurfacePlot'", ImageView.class);
        clickIvSurfacePlot = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // These integral and time widgets are bound without listeners; etActimeH is bound as a
        // TextView.
        target.etIntegralPro = Utils.findRequiredViewAsType(source, R.id.edit_integral_pro, "field 'etIntegralPro'", EditText.class);
        target.llIntegralPro = Utils.findRequiredViewAsType(source, R.id.ll_integral_pro, "field 'llIntegralPro'", LinearLayout.class);
        target.etIntegralPnum = Utils.findRequiredViewAsType(source, R.id.edit_integral_pnum, "field 'etIntegralPnum'", EditText.class);
        target.etActimeH = Utils.findRequiredViewAsType(source, R.id.et_actime_h, "field 'etActimeH'", TextView.class);
        target.llActime = Utils.findRequiredViewAsType(source, R.id.ll_actime, "field 'llActime'", LinearLayout.class);
        // Several sections are bound as the project's EnableLinearLayout rather than a plain
        // LinearLayout. If the layout declares a plain LinearLayout for any of them, the type
        // check throws.
        target.llGoodsBaseInfo = Utils.findRequiredViewAsType(source, R.id.ll_goods_base_info, "field 'llGoodsBaseInfo'", EnableLinearLayout.class);
        // recyclerSku and recyclerBannerImg are bound as RecyclerView only; no adapter or layout
        // manager is set here.
        target.recyclerSku = Utils.findRequiredViewAsType(source, R.id.recycler_sku, "field 'recyclerSku'", RecyclerView.class);
        // tvAddSku is clickable, while tvDeleteSku further down is bound without a listener.
        view = Utils.findRequiredView(source, R.id.tv_add_sku, "field 'tvAddSku' and method 'onViewClicked'");
        target.tvAddSku = Utils.castView(view, R.id.tv_add_sku, "field 'tvAddSku'", TextView.class);
        clickTvAddSku = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.llGoodsSku = Utils.findRequiredViewAsType(source, R.id.ll_goods_sku, "field 'llGoodsSku'", LinearLayout.class);
        target.recyclerBannerImg = Utils.findRequiredViewAsType(source, R.id.recycler_banner_img, "field 'recyclerBannerImg'", RecyclerView.class);
        target.llBannerImg = Utils.findRequiredViewAsType(source, R.id.ll_banner_img, "field 'llBannerImg'", EnableLinearLayout.class);
        // addImg and deleteImg each get their own listener and click field; both forward to the
        // same onViewClicked.
        view = Utils.findRequiredView(source, R.id.add_img, "field 'addImg' and method 'onViewClicked'");
        target.addImg = Utils.castView(view, R.id.add_img, "field 'addImg'", ImageView.class);
        clickAddImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // imageView is a SubsamplingScaleImageView from the subsampling-scale-image-view library,
        // bound without a listener.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", SubsamplingScaleImageView.class);
        view = Utils.findRequiredView(source, R.id.delete_img, "field 'deleteImg' and method 'onViewClicked'");
        target.deleteImg = Utils.castView(view, R.id.delete_img, "field 'deleteImg'", ImageView.class);
        clickDeleteImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.flImageView = Utils.findRequiredViewAsType(source, R.id.fl_imageView, "field 'flImageView'", FrameLayout.class);
        target.llDetailImg = Utils.findRequiredViewAsType(source, R.id.ll_detail_img, "field 'llDetailImg'", EnableLinearLayout.class);
        // The true/false distribut pair and the true/false ration pair below are DrawableTextView
        // instances, each with its own listener. onViewClicked can tell which was tapped only from
        // the view passed to it.
        view = Utils.findRequiredView(source, R.id.tv_true_distribut, "field 'tvTrueDistribut' and method 'onViewClicked'");
        target.tvTrueDistribut = Utils.castView(view, R.id.tv_true_distribut, "field 'tvTrueDistribut'", DrawableTextView.class);
        clickTvTrueDistribut = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_false_distribut, "field 'tvFalseDistribut' and method 'onViewClicked'");
        target.tvFalseDistribut = Utils.castView(view, R.id.tv_false_distribut, "field 'tvFalseDistribut'", DrawableTextView.class);
        clickTvFalseDistribut = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.llAssemblePro = Utils.findRequiredViewAsType(source, R.id.ll_assemble_pro, "field 'llAssemblePro'", EnableLinearLayout.class);
        target.llCsInfo = Utils.findRequiredViewAsType(source, R.id.ll_cs_info, "field 'llCsInfo'", EnableLinearLayout.class);
        target.llDistribut = Utils.findRequiredViewAsType(source, R.id.ll_distribut, "field 'llDistribut'", LinearLayout.class);
        target.tvDeleteSku = Utils.findRequiredViewAsType(source, R.id.tv_delete_sku, "field 'tvDeleteSku'", TextView.class);
        // Bound from iv_key_import as an ImageView into the field tvKeyImport; its click view is
        // kept in clickTvKeyImport for unbind.
        view = Utils.findRequiredView(source, R.id.iv_key_import, "field 'tvKeyImport' and method 'onViewClicked'");
        target.tvKeyImport = Utils.castView(view, R.id.iv_key_import, "field 'tvKeyImport'", ImageView.class);
        clickTvKeyImport = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.llRation = Utils.findRequiredViewAsType(source, R.id.ll_ration, "field 'llRation'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_true_ration, "field 'tvTrueRation' and method 'onViewClicked'");
        target.tvTrueRation = Utils.castView(view, R.id.tv_true_ration, "field 'tvTrueRation'", DrawableTextView.class);
        clickTvTrueRation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // This is the last lookup. A missing earlier id throws before this point and leaves the
        // activity with only the fields assigned so far.
        view = Utils.findRequiredView(source, R.id.tv_false_ration, "field 'tvFalseRation' and method 'onViewClicked'");
        target.tvFalseRation = Utils.castView(view, R.id.tv_false_ration, "field 'tvFalseRation'", DrawableTextView.class);
        clickTvFalseRation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies target to a local so its fields can still be cleared after this.target is nulled.
        // Nulling this.target first is what makes a repeated unbind throw.
        UploadGoodsCsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // All 40 view fields are nulled here, so the activity no longer holds the old view tree
        // and any later use of them sees null.
        target.ivFanIv = null;
        target.tvAddTv = null;
        target.tabLayout = null;
        target.ibPhoto = null;
        target.etGoodsName = null;
        target.etGoodsClassify = null;
        target.llGoodsClassify = null;
        target.etFirstClassify = null;
        target.llFirstClassify = null;
        target.etSecondClassify = null;
        target.llSecondClassify = null;
        target.etGoodsUnit = null;
        target.llGoodsUnit = null;
        target.ivSurfacePlot = null;
        target.etIntegralPro = null;
        target.llIntegralPro = null;
        target.etIntegralPnum = null;
        target.etActimeH = null;
        target.llActime = null;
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
        target.llAssemblePro = null;
        target.llCsInfo = null;
        target.llDistribut = null;
        target.tvDeleteSku = null;
        target.tvKeyImport = null;
        target.llRation = null;
        target.tvTrueRation = null;
        target.tvFalseRation = null;

        // Removing each listener drops the target it captured, and nulling the click field drops
        // this binding's hold on the view. The pair is repeated for all 15 clickable views.
        clickIvFanIv.setOnClickListener(null);
        clickIvFanIv = null;
        clickTvAddTv.setOnClickListener(null);
        clickTvAddTv = null;
        clickLlGoodsClassify.setOnClickListener(null);
        clickLlGoodsClassify = null;
        clickLlFirstClassify.setOnClickListener(null);
        clickLlFirstClassify = null;
        clickLlSecondClassify.setOnClickListener(null);
        clickLlSecondClassify = null;
        clickLlGoodsUnit.setOnClickListener(null);
        clickLlGoodsUnit = null;
        clickIvSurfacePlot.setOnClickListener(null);
        clickIvSurfacePlot = null;
        clickTvAddSku.setOnClickListener(null);
        clickTvAddSku = null;
        clickAddImg.setOnClickListener(null);
        clickAddImg = null;
        clickDeleteImg.setOnClickListener(null);
        clickDeleteImg = null;
        clickTvTrueDistribut.setOnClickListener(null);
        clickTvTrueDistribut = null;
        clickTvFalseDistribut.setOnClickListener(null);
        clickTvFalseDistribut = null;
        clickTvKeyImport.setOnClickListener(null);
        clickTvKeyImport = null;
        clickTvTrueRation.setOnClickListener(null);
        clickTvTrueRation = null;
        clickTvFalseRation.setOnClickListener(null);
        clickTvFalseRation = null;

        // The base unbind runs last, after this class has released its own references.
        super.unbind();
    }
}
