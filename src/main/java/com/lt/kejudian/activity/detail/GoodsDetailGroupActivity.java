/*
 * Shows the detail page of one group-buy ("团拼") goods item to the shop owner, and lets the owner
 * share it, take it down, delete it or list it again. initView reads the goods id from the intent
 * extras and sets up the tabs and the SKU list. loadData then fetches the item with type 7, and
 * showData fills in the banner, completion percentage, countdown, SKU rows and the long
 * description image. setState builds the bottom bar from the item's state code; its buttons call
 * soldOutGoods or open UploadGoodsGroupActivity, and an OK result from that screen reloads the
 * page. The last loaded bean is kept for the chat share, and EventBus events tell other screens
 * when the item is taken down or deleted.
 */
package com.lt.kejudian.activity.detail;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;
import cn.iwgang.countdownview.DynamicConfig;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.githang.statusbar.StatusBarCompat;
import com.hjq.toast.ToastUtils;
import com.lt.kejudian.MainActivity;
import com.lt.kejudian.R;
import com.lt.kejudian.activity.upload.UploadGoodsGroupActivity;
import com.lt.kejudian.adapter.GoodsDetailSkuAdapter;
import com.lt.kejudian.banner.GlideImageLoader;
import com.lt.kejudian.base.BaseActivity;
import com.lt.kejudian.bean.base.BaseBean;
import com.lt.kejudian.bean.bean.GoodSkuListBean;
import com.lt.kejudian.bean.bean.GoodsDetailBean;
import com.lt.kejudian.bean.event.GoodsDisposeState;
import com.lt.kejudian.bean.event.UpdateGoodsStateEvent;
import com.lt.kejudian.common.Constants;
import com.lt.kejudian.net.exception.ApiException;
import com.lt.kejudian.rx.BaseObserver;
import com.lt.kejudian.util.ActivityCollector;
import com.lt.kejudian.util.BigDecimalUtil;
import com.lt.kejudian.util.DialogUtils;
import com.lt.kejudian.util.GlobalUtils;
import com.lt.kejudian.util.ImageUtils;
import com.lt.kejudian.util.ListUtils;
import com.lt.kejudian.util.NumberUtils;
import com.lt.kejudian.util.SharePrefUtil;
import com.lt.kejudian.util.ShareUtils;
import com.lt.kejudian.util.StatusBarUtil;
import com.lt.kejudian.util.TimeUtils;
import com.lt.kejudian.view.CenteredImageSpan;
import com.lt.kejudian.view.DianZhu;
import com.lt.kejudian.view.DrawableTextView;
import com.tencent.qcloud.tim.uikit.bean.ChatGoods;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * mApiHelper, shopId, userId, bindToLifecycle and the progress-dialog helpers are used here
 * without being declared, so they come from BaseActivity; getLayoutId supplies the content layout.
 */
public class GoodsDetailGroupActivity extends BaseActivity {

    /**
     * Request code for the relist screen started from the "重新上架" button; onActivityResult compares
     * against it to decide whether to reload.
     */
    private final int REQUEST_PUTAWAY_CODE = 1;
    @BindView(R.id.ic_back_sb)
    ImageView icBackSb;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.ll_goods_banner)
    LinearLayout llGoodsBanner;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.imageView)
    SubsamplingScaleImageView imageView;
    @BindView(R.id.tv_goods_name)
    AppCompatTextView tvGoodsName;
    @BindView(R.id.tv_target_num)
    TextView tvTargetNum;
    @BindView(R.id.tv_complete_per)
    TextView tvCompletePer;
    @BindView(R.id.countdown)
    CountdownView countdown;
    @BindView(R.id.tv_curPrice)
    TextView tvCurPrice;
    @BindView(R.id.tv_actPrice)
    TextView tvActPrice;
    @BindView(R.id.tv_origPrice)
    TextView tvOrigPrice;
    @BindView(R.id.ll_goods_sku)
    LinearLayout llGoodsSku;
    @BindView(R.id.tv_sku_num)
    TextView tvSkuNum;
    @BindView(R.id.recycler_sku)
    RecyclerView recyclerSku;
    @BindView(R.id.tv_true_distribut)
    DrawableTextView tvTrueDistribut;
    @BindView(R.id.fl_true_distribut)
    FrameLayout flTrueDistribut;

    @BindView(R.id.fl_bottom_tip)
    FrameLayout flBottomTip;
    @BindView(R.id.fl_on)
    FrameLayout flOn;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_sku_name1)
    TextView tvSkuName1;
    @BindView(R.id.tv_sku_name2)
    TextView tvSkuName2;
    @BindView(R.id.tv_pratio)
    TextView tvPratio;
    @BindView(R.id.tv_max_buyNum)
    TextView tvMaxBuyNum;
    @BindView(R.id.tv_active_time)
    TextView tvActiveTime;


    /**
     * Built once in setView around the same list instance below, so showData refreshes rows by
     * refilling that list in place rather than replacing it.
     */
    private GoodsDetailSkuAdapter adapter;
    /**
     * Shared with the adapter; reassigning this field would detach it from what the adapter shows.
     */
    private List<GoodSkuListBean> list;
    /**
     * Holds whichever confirm dialog was created last; the positive-button lambdas dismiss through
     * this field, so each click overwrites it before showing.
     */
    private AlertDialog alertDialog;
    /**
     * Stays null when the intent has no extras, and is then passed as-is to every request.
     */
    private String goodsId;
    /**
     * Latest loaded detail, set in showData; the chat share reads it and skips the goods payload
     * while it is still null.
     */
    private GoodsDetailBean mGoodsDataGroupBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_detail_group;
    }

    @Override
    public void initView() {
        // White status bar plus light mode, so the status bar icons are drawn dark and stay
        // visible on white.
        StatusBarCompat.setStatusBarColor(this, GlobalUtils.getColor(R.color.white));
        StatusBarUtil.setStatusBarLightMode(getWindow());
        if (getIntent().getExtras() != null) {
            goodsId = getIntent().getExtras().getString("goodsId");
        }
        // setView must run before loadData, so that the tabs, the adapter and its list exist when
        // showData fills them.
        setView();
        loadData();
    }

    private void setView() {
        // Returning true consumes every touch before the view's own handling, so the description
        // image cannot be zoomed or panned and only scrolls with the page.
        imageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View p1, MotionEvent p2) {
                return true;
            }
        });
        tabLayout.addTab(tabLayout.newTab().setText("商品详情"));
        tabLayout.addTab(tabLayout.newTab().setText("商品参数"));
        // Only the first tab ("商品详情") shows the banner, SKU block and bottom tip; any other tab
        // hides all three.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab p1) {
                if (p1.getPosition() == 0) {
                    llGoodsBanner.setVisibility(View.VISIBLE);
                    llGoodsSku.setVisibility(View.VISIBLE);
                    flBottomTip.setVisibility(View.VISIBLE);
                } else {
                    llGoodsBanner.setVisibility(View.GONE);
                    llGoodsSku.setVisibility(View.GONE);
                    flBottomTip.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab p1) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab p1) {

            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerSku.setLayoutManager(manager);
        // Turns off nested scrolling, so the SKU list moves with its parent instead of scrolling
        // by itself.
        recyclerSku.setNestedScrollingEnabled(false);
        list = new ArrayList<>();
        // The adapter keeps this list reference; later loads clear and refill it and then call
        // notifyDataSetChanged.
        adapter = new GoodsDetailSkuAdapter(list, 4, 2, this);
        recyclerSku.setAdapter(adapter);
        // This page always shows the original price and labels the current price "活动价" (activity
        // price), whatever the loaded data holds.
        tvOrigPrice.setVisibility(View.VISIBLE);
        tvCurPrice.setText("活动价");
    }

    private void loadData() {
        // onSuccess does not close this dialog; closing is left to onExceptions, onFailed and
        // onFinish.
        showProgressDialog("正在加载,请稍后...");
        // Requests the item for the current shop with type 7, the same value the chat share later
        // writes as the goods type.
        mApiHelper.getGoodsDetails(shopId, goodsId, 7)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GoodsDetailBean>() {

                    @Override
                    public void onSuccess(GoodsDetailBean bean) {
                        showData(bean);
                    }

                    @Override
                    public void onExceptions(ApiException e, GoodsDetailBean bean) {
                        closeProgressDialog();
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        closeProgressDialog();
                    }

                    @Override
                    public void onFinish() {
                        closeProgressDialog();
                    }
                });
    }

    private void showData(GoodsDetailBean bean) {
        mGoodsDataGroupBean = bean;
        // Asks the framework to rebuild the options menu now that item data is present.
        invalidateOptionsMenu();
        // Bottom-bar actions are wired first, each capturing this bean for later dialogs and
        // shares.
        setState(bean);
        setBanner(bean.getData().getGoodsImg());
        // The two leading characters "团拼" are covered by an image span over indices 0 to 2, so a
        // flag icon appears in their place, followed by two spaces and the name.
        SpannableString spannableString = new SpannableString("团拼  " + bean.getData().getGoodsName());
        CenteredImageSpan ratio_tag = new CenteredImageSpan(this, R.drawable.ic_group_flag);
        spannableString.setSpan(ratio_tag, 0, 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tvGoodsName.setText(spannableString);
        // Empty optional text fields leave the layout's default text instead of blanking the view.
        if (!TextUtils.isEmpty(bean.getData().getMaxbuynum())) {
            tvMaxBuyNum.setText(bean.getData().getMaxbuynum());
        }

        if (!TextUtils.isEmpty(bean.getData().getTargetNum() + "")) {
            tvTargetNum.setText(bean.getData().getTargetNum() + "");
        }
        // Sales are cast to float before dividing, to avoid integer division; for example 1 sale
        // against a target of 3 gives 33.333334, which the int cast below truncates to "33%".
        float per = (float) bean.getData().getGoodsSales() / bean.getData().getTargetNum() * 100;
        tvCompletePer.setText((int) per + "%");
        // A distribution flag of "0" shows the true_distribut text in red with its icon, any other
        // non-empty value shows the false_distribut variant, and an empty value hides the whole
        // frame.
        if (!TextUtils.isEmpty(bean.getData().getDistribut())) {
            if (bean.getData().getDistribut().equals("0")) {
                tvTrueDistribut.setText(GlobalUtils.getString(R.string.true_distribut));
                tvTrueDistribut.setTextColor(GlobalUtils.getColor(R.color.color_e31313));
                tvTrueDistribut.setCompoundDrawablesWithIntrinsicBounds(GlobalUtils.getDrawable(R.drawable.ic_true_distribut), null, null, null);
            } else {
                tvTrueDistribut.setText(GlobalUtils.getString(R.string.false_distribut));
                tvTrueDistribut.setTextColor(GlobalUtils.getColor(R.color.color_f45013));
                tvTrueDistribut.setCompoundDrawablesWithIntrinsicBounds(GlobalUtils.getDrawable(R.drawable.ic_false_distribut), null, null, null);
            }
        } else {
            flTrueDistribut.setVisibility(View.GONE);
        }

        // The platform ratio is multiplied by "100" through BigDecimalUtil, to avoid binary
        // floating-point rounding, and shown with a "%" suffix.
        if (!TextUtils.isEmpty(bean.getData().getPratio())) {
            tvPratio.setText("平台抽成:" + (BigDecimalUtil.mul(bean.getData().getPratio(), "100").toString()) + "%");
        }

        setCountdown(bean);
        if (!TextUtils.isEmpty(bean.getData().getSkuname1())) {
            tvSkuName1.setText(bean.getData().getSkuname1());
        }

        // A second SKU name shows its column header and tells the adapter to draw a second name
        // per row; without it the column keeps its layout visibility.
        if (!TextUtils.isEmpty(bean.getData().getSkuname2())) {
            tvSkuName2.setText(bean.getData().getSkuname2());
            tvSkuName2.setVisibility(View.VISIBLE);
            adapter.setHasSku2(true);
        }
        // The list is cleared first, so a reload after a countdown end or a relist does not append
        // duplicate rows.
        list.clear();
        list.addAll(bean.getData().getGoodSkuList());
        adapter.notifyDataSetChanged();
        // The description field is treated as an image URL and loaded into the subsampling image
        // view.
        if (!TextUtils.isEmpty(bean.getData().getGoodsDesc())) {
            setDesc(bean.getData().getGoodsDesc());
        }
    }

    /**
     * Opens a bottom sheet with two actions. One sends a ChatGoods card to MainActivity for the
     * customer-service chat. The other builds a poster bitmap from one or two product images and
     * shares it through ShareUtils.WXshareGroup.
     */
    @RequiresApi(api = 24)
    private void showShare(GoodsDetailBean bean1) {
        View view = getLayoutInflater().inflate(R.layout.dialog_share, null);
        final BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.BottomDialogTheme);
        dialog.setContentView(view);
        dialog.show();
        DrawableTextView tvShare = view.findViewById(R.id.tv_share);
        DrawableTextView tvShareGoods = view.findViewById(R.id.tv_share_goods);
        TextView tvFinish = view.findViewById(R.id.tv_finish_share);
        // The finish button only dismisses the sheet; the share actions leave it open.
        tvFinish.setOnClickListener(p1 -> dialog.dismiss());

        // The SHARE_GOODS_KEFU flag is always put into the bundle; the ChatGoods payload is added
        // only when item data has loaded.
        tvShareGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p1) {
                Bundle bundle = new Bundle();
                bundle.putInt(Constants.SHARE_GOODS_KEFU, 1);
                if (mGoodsDataGroupBean != null) {
                    ChatGoods chatGoods = new ChatGoods();
                    chatGoods.setGoodsId(mGoodsDataGroupBean.getData().getGoodsId());
                    chatGoods.setGoodsImg(mGoodsDataGroupBean.getData().getGoodsCoverImg());
                    chatGoods.setGoodsName(mGoodsDataGroupBean.getData().getGoodsName());
                    chatGoods.setGoodsUnit(mGoodsDataGroupBean.getData().getUnit());
                    chatGoods.setGoodsSales(mGoodsDataGroupBean.getData().getGoodsSales() + "");
                    chatGoods.setGoodsPrice1(mGoodsDataGroupBean.getData().getMinprice());
                    chatGoods.setGoodsPrice2(mGoodsDataGroupBean.getData().getGoodsOrigPrice());
                    chatGoods.setActDesc("");
                    // Goods type 7 matches the type used when loading this item in loadData.
                    chatGoods.setGoodsType(7);
                    bundle.putSerializable("chatGoods", chatGoods);
                }
                // ActivityCollector opens MainActivity with the bundle, which carries the flag
                // and, when present, the goods card.
                ActivityCollector.startActivity(MainActivity.class, bundle);
            }
        });

        // The price is parsed before any download; for example "12" becomes 12.0, so the poster
        // label reads "12.0/" followed by the unit, because a double is concatenated with its
        // toString.
        tvShare.setOnClickListener(p1 -> {
            final double goodsPrice = Double.parseDouble(NumberUtils.stringToDoublePrice(bean1.getData().getMinprice()));//商品价格
            // Downloads the first gallery image to a file through Glide's cache; preload runs the
            // request without a view target, so the listener does all the work.
            Glide.with(GoodsDetailGroupActivity.this).downloadOnly().load(bean1.getData().getGoodsImg().get(0))
                    .listener(new RequestListener<File>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                            // Returning false lets Glide carry on with its normal failure
                            // handling; no poster is built and nothing is shared.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                            try (FileInputStream fis = new FileInputStream(resource)) {
                                Bitmap mbitmap = BitmapFactory.decodeStream(fis);
                                // The decoded image is scaled to a fixed 200 by 200 for the
                                // poster, and the full-size original is recycled at once to free
                                // its memory.
                                final Bitmap firstBitmap = Bitmap.createScaledBitmap(mbitmap, 200, 200, true);
                                mbitmap.recycle();
                                // With fewer than two gallery images a single-image poster is
                                // built; otherwise a second download is chained before merging.
                                if (bean1.getData().getGoodsImg().size() < 2) {
                                    // No poster is built or shared when the item has no SKUs, in
                                    // both the one-image and two-image paths.
                                    if (!ListUtils.isEmpty(bean1.getData().getGoodSkuList())) {
                                        final Bitmap bitmap = ImageUtils.mergeBitmap(firstBitmap, 5, bean1.getData().getGoodsName(), goodsPrice + "/" + bean1.getData().getUnit(), "团拼");
                                        // The share call is posted to the handler from DianZhu,
                                        // not run inside the Glide callback.
                                        DianZhu.getHandler().post(new Runnable() {
                                            @Override
                                            public void run() {
                                                ShareUtils.WXshareGroup(GoodsDetailGroupActivity.this, SharePrefUtil.getString(GoodsDetailGroupActivity.this, "shopName", null), bean1.getData().getGoodsId(), bitmap);
                                            }
                                        });
                                    }
                                } else {
                                    // The second download is started from a post on the same
                                    // handler; firstBitmap is final so the nested callbacks can
                                    // capture it.
                                    DianZhu.getHandler().post(new Runnable() {
                                        @Override
                                        public void run() {
                                            Glide.with(GoodsDetailGroupActivity.this).downloadOnly().load(bean1.getData().getGoodsImg().get(1))
                                                    .listener(new RequestListener<File>() {
                                                        @Override
                                                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                                                            return false;
                                                        }

                                                        @Override
                                                        public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                                                            try (FileInputStream fis = new FileInputStream(resource)) {
                                                                Bitmap mbitmap = BitmapFactory.decodeStream(fis);
                                                                Bitmap secondBitmap = Bitmap.createScaledBitmap(mbitmap, 200, 200, true);
                                                                mbitmap.recycle();
                                                                if (!ListUtils.isEmpty(bean1.getData().getGoodSkuList())) {
                                                                    // Both scaled images go into one poster together
                                                                    // with the name, the price per unit and the "团拼"
                                                                    // label.
                                                                    final Bitmap bitmap = ImageUtils.mergeBitmap(firstBitmap, secondBitmap, 5, bean1.getData().getGoodsName(), goodsPrice + "/" + bean1.getData().getUnit(), "团拼");
                                                                    DianZhu.getHandler().post(new Runnable() {
                                                                        @Override
                                                                        public void run() {
                                                                            ShareUtils.WXshareGroup(GoodsDetailGroupActivity.this, SharePrefUtil.getString(GoodsDetailGroupActivity.this, "shopName", null), bean1.getData().getGoodsId(), bitmap);
                                                                        }
                                                                    });
                                                                }
                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }
                                                            // Returning false leaves Glide's resource handling
                                                            // unchanged; with no target, the listener's side
                                                            // effects are the only outcome.
                                                            return false;
                                                        }
                                                    }).preload();
                                        }
                                    });
                                }
                            } catch (Exception e) {
                                // A decode or file error in the first image stops the whole share;
                                // the stack trace is printed and nothing is shown to the user.
                                e.printStackTrace();
                            }
                            return false;
                        }
                    }).preload();
        });
    }


    /**
     * Sets up the gallery with Glide loading, no autoplay and a numeric "n/total" indicator on the
     * right; it runs on every load, so a reload restarts it with the new image list.
     */
    private void setBanner(List<String> list) {
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(list);
        banner.isAutoPlay(false);
        banner.setIndicatorGravity(BannerConfig.RIGHT);
        banner.setBannerStyle(BannerConfig.NUM_INDICATOR);
        banner.start();
    }

    /**
     * Chooses bottom-bar buttons by state code: 0 (listed) shows share and take-down, while 1, 2
     * and 3 show delete and relist; any other code leaves the bar as the layout defines it.
     */
    private void setState(GoodsDetailBean bean) {
        int state = bean.getData().getState();
        switch (state) {
            case 0://上架状态
                llBottom.setVisibility(View.VISIBLE);
                tvLeft.setVisibility(View.GONE);
                flOn.setVisibility(View.VISIBLE);
                // The share frame passes the bean captured at this load, not the field, so it
                // always shares the data that built this bar.
                flOn.setOnClickListener(view -> {//分享
                    showShare(bean);
                });
                tvRight.setText("下      架");
                tvRight.setVisibility(View.VISIBLE);
                // Take-down asks for confirmation first; only the positive button dismisses the
                // dialog and calls soldOutGoods(1), and the negative one does nothing more.
                tvRight.setOnClickListener(v -> {
                    alertDialog = DialogUtils.createDialog(this, GlobalUtils.getString(R.string.sold_out_goods_content),
                            (dialog, which) -> {
                                alertDialog.dismiss();
                                soldOutGoods(1);
                            },
                            (dialog, which) -> {

                            });
                    alertDialog.show();
                });
                break;
            case 1:
            case 2:
            case 3:
                tvLeft.setText("删      除");
                tvRight.setText("重新上架");
                tvLeft.setVisibility(View.VISIBLE);
                tvRight.setVisibility(View.VISIBLE);
                flOn.setVisibility(View.GONE);
                llBottom.setVisibility(View.VISIBLE);

                // Delete also goes through soldOutGoods, using code 2, after a confirmation
                // dialog.
                tvLeft.setOnClickListener(v -> {
                    alertDialog = DialogUtils.createDialog(this, GlobalUtils.getString(R.string.delete_goods_content),
                            (dialog, which) -> {
                                alertDialog.dismiss();
                                soldOutGoods(2);
                            },
                            (dialog, which) -> {

                            });
                    alertDialog.show();
                });

                // Relist opens the upload screen in update mode with the whole bean, expecting
                // RESULT_OK to trigger a reload in onActivityResult.
                tvRight.setOnClickListener(v -> {
                    alertDialog = DialogUtils.createDialog(this, GlobalUtils.getString(R.string.putaway_goods_content),
                            (dialog, which) -> {
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("isUpdate", true);
                                bundle.putSerializable("goodsBean", bean);
                                ActivityCollector.startActivityForResult(this, UploadGoodsGroupActivity.class, bundle, REQUEST_PUTAWAY_CODE);
                            },
                            (dialog, which) -> {

                            });
                    alertDialog.show();
                });
                break;
        }
    }

    /**
     * Downloads the description image to a file, then hands the decoded bitmap to the subsampling
     * view, which can show tall images that a plain ImageView would struggle with.
     */
    private void setDesc(String url) {
        Glide.with(this).downloadOnly().load(url)
                .listener(new RequestListener<File>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                        try (FileInputStream fis = new FileInputStream(resource)) {
                            Bitmap mbitmap = BitmapFactory.decodeStream(fis);
                            // The bitmap is not scaled here, unlike the share images; the
                            // subsampling view takes it at full size.
                            GoodsDetailGroupActivity.this.imageView.setImage(ImageSource.bitmap(mbitmap));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return false;
                    }
                }).preload();
    }

    /**
     * Shows one of three phases: a grey countdown to the start, a red countdown to the end, or the
     * text "活动已结束" (ended) with the countdown hidden.
     */
    private void setCountdown(GoodsDetailBean bean) {
        // The timed branch runs when at least one of the start and end strings is non-empty; when
        // both are empty the page shows the ended text.
        if (bean != null && (!TextUtils.isEmpty(bean.getData().getStartTime()) || !TextUtils.isEmpty(bean.getData().getEndTime()))) {
            long startTimes = TimeUtils.formatTimeToTimestamp(bean.getData().getStartTime(), "yyyy-MM-dd HH:mm:ss");
            long endTimes = TimeUtils.formatTimeToTimestamp(bean.getData().getEndTime(), "yyyy-MM-dd HH:mm:ss");
            // Milliseconds until the start; for example a start of 10:00:00 read at 09:58:00 gives
            // 120000, a positive value, so the not-yet-started branch counts down two minutes.
            long left1 = startTimes - System.currentTimeMillis();
            if (left1 < 0) {//活动已开始
                long left2 = endTimes - System.currentTimeMillis();
                // A negative remaining end time means the activity has already ended.
                if (left2 < 0) {
                    countdown.setVisibility(View.GONE);
                    tvActiveTime.setText("活动已结束");

                } else {//结束倒计时
                    tvActiveTime.setText("距离结束");
                    DynamicConfig dynamicConfig = new DynamicConfig.Builder()
                            .setSuffixTextColor(GlobalUtils.getColor(R.color.color_red4))
                            .setBackgroundInfo(new DynamicConfig.BackgroundInfo().setColor(GlobalUtils.getColor(R.color.color_red4)))
                            .build();
                    countdown.dynamicShow(dynamicConfig);
                    // The remaining time is read from the clock again instead of reusing left2, so
                    // the countdown starts from the current moment.
                    countdown.start(endTimes - System.currentTimeMillis());
                    // When the end countdown finishes, the whole page is fetched again, so state
                    // and bottom bar reflect the server after the activity ends.
                    countdown.setOnCountdownEndListener(v -> loadData());
                }
            } else {//未开始倒计时
                tvActiveTime.setText("距离开始");
                DynamicConfig dynamicConfig = new DynamicConfig.Builder()
                        .setSuffixTextColor(GlobalUtils.getColor(R.color.color_font))
                        .setBackgroundInfo(new DynamicConfig.BackgroundInfo().setColor(GlobalUtils.getColor(R.color.color_font)))
                        .build();
                countdown.dynamicShow(dynamicConfig);
                countdown.start(startTimes - System.currentTimeMillis());
                // When the start countdown finishes, only this method runs again with the same
                // bean; by then left1 is negative, so it moves on to the end countdown.
                countdown.setOnCountdownEndListener(v -> setCountdown(bean));
            }
        } else {
            // This branch is also taken when the bean itself is null.
            countdown.setVisibility(View.GONE);
            tvActiveTime.setText("活动已结束");
        }
    }

    /**
     * 商品下架(1)或删除(2)
     */
    private void soldOutGoods(int state) {
        // The codes are 1 for take-down and 2 for delete, as in the doc comment; the same code
        // picks the progress text, the request argument and the success handling.
        if (state == 1) {
            showProgressDialog("商品下架中…");
        }
        if (state == 2) {
            showProgressDialog("商品删除中…");
        }
        mApiHelper.lowframeGood(goodsId, state)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>() {

                    @Override
                    public void onSuccess(BaseBean bean) {
                        // Take-down stays on the page and reloads it, so the bottom bar switches
                        // to the delete and relist buttons that the new state brings.
                        if (state == 1) {
                            ToastUtils.show("下架成功");
                            loadData();
                            EventBus.getDefault().post(new UpdateGoodsStateEvent(GoodsDisposeState.SOLD_OUT));
                        }
                        // Delete posts the DELETE event before closing, so listening screens can
                        // drop the item even though this page is gone.
                        if (state == 2) {
                            ToastUtils.show("删除成功");
                            EventBus.getDefault().post(new UpdateGoodsStateEvent(GoodsDisposeState.DELETE));
                            finish();
                        }
                    }

                    @Override
                    public void onExceptions(ApiException e, BaseBean bean) {
                        closeProgressDialog();
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        closeProgressDialog();
                    }

                    @Override
                    public void onFinish() {
                        closeProgressDialog();
                    }
                });
    }


    /**
     * 删除商品
     */
    private void deleteGoods() {
        // Deletes through the delGood endpoint with userId, and on success posts the same DELETE
        // event and closes the page, as soldOutGoods(2) does.
        showProgressDialog("商品删除中…");
        mApiHelper.delGood(userId, goodsId)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>() {

                    @Override
                    public void onSuccess(BaseBean bean) {
                        ToastUtils.show("删除成功");
                        EventBus.getDefault().post(new UpdateGoodsStateEvent(GoodsDisposeState.DELETE));
                        finish();
                    }

                    @Override
                    public void onExceptions(ApiException e, BaseBean bean) {
                        closeProgressDialog();
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        closeProgressDialog();
                    }

                    @Override
                    public void onFinish() {
                        closeProgressDialog();
                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the relist screen reloads; a cancelled edit leaves the page as it
        // was.
        if (requestCode == REQUEST_PUTAWAY_CODE && resultCode == Activity.RESULT_OK) {
            startLoading();
            loadData();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }


    /**
     * Back arrow in the toolbar; the id check is redundant with the annotation, but it keeps the
     * handler limited to that view if more ids are added.
     */
    @OnClick(R.id.ic_back_sb)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ic_back_sb) {
            finish();
        }
    }
}
