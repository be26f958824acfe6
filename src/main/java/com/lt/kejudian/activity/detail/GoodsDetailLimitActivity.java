/*
 * Shows one goods item of type 6, the type sent with the detail request and with shared chat
 * goods, and lets the shop delist, delete, relist or share it. loadData fetches the item for
 * shopId and goodsId, and showData fills the banner, title, prices, distribution flag, commission,
 * pickup deadline, purchase limit, countdown, SKU rows and description image, then stores the
 * result in mGoodsDataLimitBean for the share dialog. The item's state chooses the bottom buttons:
 * state 0 offers delisting and sharing, and states 1 to 3 offer deletion and relisting. Delisting
 * and deletion post an UpdateGoodsStateEvent on EventBus; delisting then reloads and deletion
 * closes the page. Relisting opens UploadGoodsLimitActivity for a result, and an OK result reloads
 * the page.
 */
package com.lt.kejudian.activity.detail;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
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
import com.lt.kejudian.activity.upload.UploadGoodsLimitActivity;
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

public class GoodsDetailLimitActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ic_back_sb)
    ImageView icBackSb;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_goods_name)
    AppCompatTextView tvGoodsName;
    @BindView(R.id.fl_true_distribut)
    FrameLayout flTrueDistribut;
    @BindView(R.id.tv_true_distribut)
    DrawableTextView tvTrueDistribut;
    @BindView(R.id.fl_on)
    FrameLayout flOn;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_actPrice)
    TextView tvActPrice;
    @BindView(R.id.tv_curPrice)
    TextView tvCurPrice;
    @BindView(R.id.tv_origPrice)
    TextView tvOrigPrice;
    @BindView(R.id.tv_complete_per)
    TextView tvCompletePer;
    @BindView(R.id.tv_target_num)
    TextView tvTargetNum;
    @BindView(R.id.tv_pratio)
    TextView tvPratio;
    @BindView(R.id.tv_deadline)
    TextView tvDeadline;
    @BindView(R.id.tv_max_buyNum)
    TextView tvMaxBuyNum;
    @BindView(R.id.tv_active_time)
    TextView tvActiveTime;
    @BindView(R.id.countdown)
    CountdownView countdown;
    @BindView(R.id.ll_goods_banner)
    LinearLayout llGoodsBanner;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.tv_sku_name1)
    TextView tvSkuName1;
    @BindView(R.id.tv_sku_name2)
    TextView tvSkuName2;
    @BindView(R.id.tv_sku_num)
    TextView tvSkuNum;
    @BindView(R.id.recycler_sku)
    RecyclerView recyclerSku;
    @BindView(R.id.ll_goods_sku)
    LinearLayout llGoodsSku;
    @BindView(R.id.imageView)
    SubsamplingScaleImageView imageView;
    @BindView(R.id.fl_bottom_tip)
    FrameLayout flBottomTip;

    /**
     * Read from the "goodsId" intent extra in initView and sent with every detail, delist and
     * delete request; it stays null when the intent carries no extras.
     */
    private String goodsId;
    /**
     * Latest detail response, set at the start of showData; the share-to-chat button checks it for
     * null because it may be tapped before any data has arrived.
     */
    private GoodsDetailBean mGoodsDataLimitBean;
    private GoodsDetailSkuAdapter adapter;
    /**
     * Backing list owned by this activity and handed to the adapter by reference, so showData
     * refills it in place and notifies the adapter instead of creating a new adapter.
     */
    private List<GoodSkuListBean> list;
    /**
     * Holds whichever confirmation dialog was opened last; each click replaces it, so the positive
     * callbacks dismiss the dialog that is currently showing.
     */
    private AlertDialog alertDialog;

    /**
     * Request code for the relist screen; onActivityResult reloads only when this code comes back
     * with RESULT_OK.
     */
    private final int REQUEST_PUTAWAY_CODE = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_detail_limit;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from this activity's views, which requires the content view
        // to already exist, so it comes after super.onCreate.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        StatusBarCompat.setStatusBarColor(this, GlobalUtils.getColor(R.color.white));
        if (getIntent().getExtras() != null) {
            goodsId = getIntent().getExtras().getString("goodsId");
        }
        // setView must run first because it creates the list and adapter that showData later
        // refills when the request answers.
        setView();
        loadData();
    }

    private void setView() {
        // Returning true consumes every touch, so the image's own touch handling never runs and
        // the description image cannot be panned or zoomed by the user.
        imageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        tabLayout.addTab(tabLayout.newTab().setText("商品详情"));
        tabLayout.addTab(tabLayout.newTab().setText("商品参数"));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only the first tab shows the banner, SKU table and bottom tip; every other tab
                // hides all three and leaves the rest of the page visible.
                if (tab.getPosition() == 0) {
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
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerSku.setLayoutManager(manager);
        // Nested scrolling is turned off so the SKU list scrolls with the enclosing page rather
        // than on its own.
        recyclerSku.setNestedScrollingEnabled(false);
        list = new ArrayList<>();
        // The adapter starts empty; showData later sets its product type and optional second SKU
        // column before notifying it.
        adapter = new GoodsDetailSkuAdapter(list, 4, 2, this);
        recyclerSku.setAdapter(adapter);
        // The original price line is always shown on this page, and the current-price label is
        // replaced with the activity-price caption.
        tvOrigPrice.setVisibility(View.VISIBLE);
        tvCurPrice.setText("活动价");
    }

    private void loadData() {
        showProgressDialog("正在加载,请稍后...");
        // The trailing 6 is the goods type, matching the type given to ChatGoods when sharing to
        // chat; bindToLifecycle ties the subscription to this activity's lifecycle, and results
        // are delivered on the main thread.
        mApiHelper.getGoodsDetails(shopId, goodsId, 6)
                .compose(this.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GoodsDetailBean>() {
                    @Override
                    public void onSuccess(GoodsDetailBean model) {
                        // The progress dialog is not closed here; closing is left to the
                        // onExceptions, onFailed and onFinish callbacks.
                        showData(model);
                    }

                    @Override
                    public void onExceptions(ApiException e, GoodsDetailBean model) {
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

    @RequiresApi(api = Build.VERSION_CODES.N)
    private void showShare(GoodsDetailBean bean) {
        // Opens a bottom sheet with two share choices: forwarding the item into chat, or building
        // a picture from the goods images and sharing it through ShareUtils.WXshareLimit. The
        // close button only dismisses the sheet.
        View view = getLayoutInflater().inflate(R.layout.dialog_share, null);
        BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.BottomDialogTheme);
        dialog.setContentView(view);
        dialog.show();
        DrawableTextView tvShare = view.findViewById(R.id.tv_share);
        DrawableTextView tvShareGoods = view.findViewById(R.id.tv_share_goods);
        TextView tvFinishShare = view.findViewById(R.id.tv_finish_share);
        tvFinishShare.setOnClickListener(v -> dialog.dismiss());
        tvShareGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The SHARE_GOODS_KEFU flag is always set; the ChatGoods payload is added only
                // when detail data has arrived, otherwise MainActivity receives the flag alone.
                Bundle bundle = new Bundle();
                bundle.putInt(Constants.SHARE_GOODS_KEFU, 1);
                if (mGoodsDataLimitBean != null) {
                    ChatGoods chatGoods = new ChatGoods();
                    chatGoods.setGoodsId(mGoodsDataLimitBean.getData().getGoodsId());
                    chatGoods.setGoodsImg(mGoodsDataLimitBean.getData().getGoodsCoverImg());
                    chatGoods.setGoodsName(mGoodsDataLimitBean.getData().getGoodsName());
                    chatGoods.setGoodsUnit(mGoodsDataLimitBean.getData().getUnit());
                    chatGoods.setGoodsSales(mGoodsDataLimitBean.getData().getGoodsSales() + "");
                    chatGoods.setGoodsPrice1(mGoodsDataLimitBean.getData().getMinprice());
                    chatGoods.setGoodsPrice2(mGoodsDataLimitBean.getData().getGoodsOrigPrice());
                    // The activity description is sent empty and the goods type is fixed at 6, the
                    // same type used for the detail request.
                    chatGoods.setActDesc("");
                    chatGoods.setGoodsType(6);
                    bundle.putSerializable("chatGoods", chatGoods);
                }
                ActivityCollector.startActivity(MainActivity.class, bundle);
            }
        });
        tvShare.setOnClickListener(v -> {
            // The minimum price is normalized and parsed when the button is tapped, before any
            // image download, so both download callbacks reuse the same value; for a price of 12.5
            // and unit "box" the caption becomes "12.5/box".
            double doublePrice = Double.parseDouble(NumberUtils.stringToDoublePrice(bean.getData().getMinprice()));
            // Downloads the first goods image to a file; preload() starts the request without a
            // view target, and returning false from both listener methods leaves Glide's normal
            // handling in place.
            Glide.with(GoodsDetailLimitActivity.this).downloadOnly().load(bean.getData().getGoodsImg().get(0))
                    .listener(new RequestListener<File>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                            try (FileInputStream in = new FileInputStream(resource)) {
                                Bitmap bmp = BitmapFactory.decodeStream(in);
                                // Both images are scaled to 200 by 200 pixels before merging, so
                                // the composed picture gets the same size inputs whatever the
                                // source resolution.
                                Bitmap bmp1 = Bitmap.createScaledBitmap(bmp, 200, 200, true);
                                // createScaledBitmap may hand back the source itself
                                if (bmp1 != bmp) {
                                    bmp.recycle();
                                }
                                // With zero or one image the picture is built from the first image
                                // only; with two or more, a second download starts and both images
                                // are merged.
                                if (bean.getData().getGoodsImg().size() < 2) {
                                    // 只有一张图片时生成分享图
                                    if (!ListUtils.isEmpty(bean.getData().getGoodSkuList())) {
                                        final Bitmap bitmap = ImageUtils.mergeBitmap(bmp1,
                                                2,
                                                bean.getData().getGoodsName(),
                                                doublePrice + "/" + bean.getData().getUnit(),
                                                NumberUtils.stringToDoublePrice(bean.getData().getGoodsOrigPrice()));
                                        // The share call is posted to the DianZhu handler instead
                                        // of being made inside the Glide callback, and it uses the
                                        // shop name from shared preferences, which may be null.
                                        DianZhu.getHandler().post(new Runnable() {
                                            @Override
                                            public void run() {
                                                ShareUtils.WXshareLimit(GoodsDetailLimitActivity.this, SharePrefUtil.getString(GoodsDetailLimitActivity.this, "shopName", null), bean.getData().getGoodsId(), bitmap);
                                            }
                                        });
                                    }
                                } else {
                                    // 有两张及以上图片时合成分享图
                                    DianZhu.getHandler().post(new Runnable() {
                                        @Override
                                        public void run() {
                                            Glide.with(GoodsDetailLimitActivity.this).downloadOnly().load(bean.getData().getGoodsImg().get(1))
                                                    .listener(new RequestListener<File>() {
                                                        @Override
                                                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                                                            return false;
                                                        }

                                                        @Override
                                                        public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                                                            try (FileInputStream in3 = new FileInputStream(resource)) {
                                                                Bitmap bmp3 = BitmapFactory.decodeStream(in3);
                                                                Bitmap bmp4 = Bitmap.createScaledBitmap(bmp3, 200, 200, true);
                                                                if (bmp4 != bmp3) {
                                                                    bmp3.recycle();
                                                                }
                                                                if (!ListUtils.isEmpty(bean.getData().getGoodSkuList())) {
                                                                    // The two-image merge takes the same name, price
                                                                    // caption and original price as the one-image merge,
                                                                    // so the two share paths differ only in their
                                                                    // pictures.
                                                                    final Bitmap bitmap = ImageUtils.mergeBitmap(bmp1, bmp4,
                                                                            2,
                                                                            bean.getData().getGoodsName(),
                                                                            doublePrice + "/" + bean.getData().getUnit(),
                                                                            NumberUtils.stringToDoublePrice(bean.getData().getGoodsOrigPrice()));
                                                                    DianZhu.getHandler().post(new Runnable() {
                                                                        @Override
                                                                        public void run() {
                                                                            ShareUtils.WXshareLimit(GoodsDetailLimitActivity.this, SharePrefUtil.getString(GoodsDetailLimitActivity.this, "shopName", null), bean.getData().getGoodsId(), bitmap);
                                                                        }
                                                                    });
                                                                }
                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }
                                                            return false;
                                                        }
                                                    }).preload();
                                        }
                                    });
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            return false;
                        }
                    }).preload();
        });
    }

    /**
     * Sets up the image carousel with manual paging and a numeric position indicator on the right;
     * the list passed in is the goods image URL list from the detail response.
     */
    private void setBanner(List<String> list) {
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(list);
        banner.isAutoPlay(false);
        banner.setIndicatorGravity(BannerConfig.RIGHT);
        banner.setBannerStyle(BannerConfig.NUM_INDICATOR);
        banner.start();
    }

    private void showData(GoodsDetailBean bean) {
        mGoodsDataLimitBean = bean;
        // Rebuilds the options menu now that detail data is present.
        invalidateOptionsMenu();
        // State 0 is the listed case and offers delisting plus sharing; states 1, 2 and 3 share
        // one layout offering deletion and relisting. Any other state leaves the bottom bar as it
        // was. Click listeners are replaced on every call, so after a reload the buttons act on
        // the new data.
        switch (bean.getData().getState()) {
            case 0:
                tvRight.setText("下      架");
                tvLeft.setVisibility(View.GONE);
                tvRight.setVisibility(View.VISIBLE);
                llBottom.setVisibility(View.VISIBLE);
                flOn.setVisibility(View.VISIBLE);
                flOn.setOnClickListener(v -> showShare(bean));
                tvRight.setOnClickListener(v -> {
                    alertDialog = DialogUtils.createDialog(this, GlobalUtils.getString(R.string.sold_out_goods_content),
                            (dialogInterface, which) -> {
                                alertDialog.dismiss();
                                // Type 1 asks the server to delist; on success the page reloads
                                // and the bottom bar switches to the delete and relist layout.
                                soldOutGoods(1);
                            }, (dialogInterface, which) -> {
                            }
                    );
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
                // The share entry is hidden because only listed goods (state 0) can be shared from
                // this page.
                flOn.setVisibility(View.GONE);
                llBottom.setVisibility(View.VISIBLE);
                tvLeft.setOnClickListener(v -> {
                    alertDialog = DialogUtils.createDialog(this, GlobalUtils.getString(R.string.delete_goods_content),
                            (dialogInterface, which) -> {
                                alertDialog.dismiss();
                                // Type 2 is deletion through the same endpoint used for delisting;
                                // on success the page closes.
                                soldOutGoods(2);
                            }, (dialogInterface, which) -> {
                            }
                    );
                    alertDialog.show();
                });
                tvRight.setOnClickListener(v -> {
                    alertDialog = DialogUtils.createDialog(this, GlobalUtils.getString(R.string.putaway_goods_content),
                            (dialogInterface, which) -> {
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("isUpdate", true);
                                bundle.putSerializable("goodsBean", bean);
                                // The whole detail bean is passed with isUpdate set, so the upload
                                // screen edits this item; its result comes back to
                                // onActivityResult under REQUEST_PUTAWAY_CODE.
                                ActivityCollector.startActivityForResult(this, UploadGoodsLimitActivity.class, bundle, REQUEST_PUTAWAY_CODE);
                            }, (dialogInterface, which) -> {
                            }
                    );
                    alertDialog.show();
                });
                break;
        }
        setBanner(bean.getData().getGoodsImg());
        // The first two characters of the title are replaced by the limit flag icon through the
        // span over positions 0 to 2; the two spaces after them stay as plain text and separate
        // the icon from the name.
        String goodsName = "团拼  " + bean.getData().getGoodsName();
        SpannableString spannableString = new SpannableString(goodsName);
        CenteredImageSpan span = new CenteredImageSpan(this, R.drawable.ic_limit_flag);
        spannableString.setSpan(span, 0, 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tvGoodsName.setText(spannableString);
        // A distribution value of "0" shows the true-distribution text, red color and icon; any
        // other non-empty value shows the alternative style, and an empty value hides the whole
        // row.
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

        if (!TextUtils.isEmpty(bean.getData().getPratio())) {
            // The platform ratio is multiplied by 100 through BigDecimalUtil and shown with a
            // percent sign, so a ratio of 0.05 appears as 5 percent.
            tvPratio.setText("平台抽成:" + BigDecimalUtil.mul(bean.getData().getPratio(), "100").toString() + "%");
        }
        if (!TextUtils.isEmpty(bean.getData().getDeadline())) {
            tvDeadline.setText(String.format("取货截止时间:%s", bean.getData().getDeadline()));
        } else {
            tvDeadline.setText("暂无取货截止时间");
        }
        //单次购买最大件数 0 单位件 1 单位 单
        if (!TextUtils.isEmpty(bean.getData().getMaxbuynum())) {
            // Product type 0 shows the bare count; any other type appends the order-unit suffix to
            // it.
            if (bean.getData().getProducttypes() == 0) {
                tvMaxBuyNum.setText(bean.getData().getMaxbuynum());
            } else {
                tvMaxBuyNum.setText(bean.getData().getMaxbuynum() + "单");
            }
        }
        setCountdown(bean);
        if (!TextUtils.isEmpty(bean.getData().getSkuname1())) {
            tvSkuName1.setText(bean.getData().getSkuname1());
        }
        // The second SKU column and the adapter's second-SKU mode are turned on only when a second
        // SKU name is present; an empty name leaves both as they were.
        if (!TextUtils.isEmpty(bean.getData().getSkuname2())) {
            tvSkuName2.setText(bean.getData().getSkuname2());
            tvSkuName2.setVisibility(View.VISIBLE);
            adapter.setHasSku2(true);
        }
        adapter.setProductType(bean.getData().getProducttypes());
        // The shared list is cleared before refilling so a reload replaces the SKU rows rather
        // than appending to them.
        list.clear();
        list.addAll(bean.getData().getGoodSkuList());
        adapter.notifyDataSetChanged();
        // The description field is treated as an image URL and loaded only when non-empty.
        if (!TextUtils.isEmpty(bean.getData().getGoodsDesc())) {
            setDesc(bean.getData().getGoodsDesc());
        }
    }

    /**
     * Downloads the description image to a file and decodes it whole into a bitmap for the
     * subsampling image view; a decoding error is printed and the view is left unchanged.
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
                        try (FileInputStream in = new FileInputStream(resource)) {
                            Bitmap bmp = BitmapFactory.decodeStream(in);
                            imageView.setImage(ImageSource.bitmap(bmp));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return false;
                    }
                }).preload();
    }

    /**
     * Chooses between three displays: ended, counting down to the end, or counting down to the
     * start. For example, with a start 10 seconds away and an end one hour away, the page counts
     * down 10 seconds to the start; when that finishes, this method runs again with the same bean,
     * finds the start in the past and counts down the remaining time to the end.
     */
    private void setCountdown(GoodsDetailBean bean) {
        if (bean == null) {
            countdown.setVisibility(View.GONE);
            tvActiveTime.setText("活动已结束");
        } else {
            // Only when both times are empty is the activity treated as ended without parsing; if
            // either one is present both are parsed with the same pattern.
            if (TextUtils.isEmpty(bean.getData().getStartTime()) && TextUtils.isEmpty(bean.getData().getEndTime())) {
                countdown.setVisibility(View.GONE);
                tvActiveTime.setText("活动已结束");
            }else {
                long startTime = TimeUtils.formatTimeToTimestamp(bean.getData().getStartTime(), "yyyy-MM-dd HH:mm:ss");
                long endTime = TimeUtils.formatTimeToTimestamp(bean.getData().getEndTime(), "yyyy-MM-dd HH:mm:ss");
                // A start time in the past means the activity has begun, so only the end time
                // decides between ended and running.
                if (startTime - System.currentTimeMillis() < 0) {
                    if (endTime - System.currentTimeMillis() < 0) {
                        countdown.setVisibility(View.GONE);
                        tvActiveTime.setText("活动已结束");
                    } else {
                        tvActiveTime.setText("距离结束");
                        DynamicConfig dynamicConfig = new DynamicConfig.Builder()
                                .setSuffixTextColor(GlobalUtils.getColor(R.color.color_red4))
                                .setBackgroundInfo(new DynamicConfig.BackgroundInfo().setColor(GlobalUtils.getColor(R.color.color_red4)))
                                .build();
                        countdown.dynamicShow(dynamicConfig);
                        // The duration is the end timestamp minus the current time in
                        // milliseconds, taken when the countdown starts.
                        countdown.start(endTime - System.currentTimeMillis());
                        countdown.setOnCountdownEndListener(cv -> {
                            // When the running countdown ends, the whole page is fetched again so
                            // the state and buttons reflect the server after the activity closes.
                            loadData();
                        });
                    }
                } else {
                    tvActiveTime.setText("距离开始");
                    DynamicConfig dynamicConfig = new DynamicConfig.Builder()
                            .setSuffixTextColor(GlobalUtils.getColor(R.color.color_font))
                            .setBackgroundInfo(new DynamicConfig.BackgroundInfo().setColor(GlobalUtils.getColor(R.color.color_font)))
                            .build();
                    countdown.dynamicShow(dynamicConfig);
                    countdown.start(startTime - System.currentTimeMillis());
                    // Reusing the same bean, rather than reloading, moves the display from the
                    // start countdown to the end countdown once the start time is reached.
                    countdown.setOnCountdownEndListener(cv -> setCountdown(bean));
                }
            }
        }
    }


    /**
     * 商品下架（type 1）或删除（type 2）
     */
    private void soldOutGoods(int type) {
        // Types 1 and 2 each show their own progress message; any other type sends the request
        // without a progress dialog.
        if (type == 1) {
            showProgressDialog("商品下架中…");
        }
        if (type == 2) {
            showProgressDialog("商品删除中…");
        }
        mApiHelper.lowframeGood(goodsId, type)//类型（1下架 2删除）
                .compose(this.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean model) {
                        // Delisting keeps the page open and reloads it, while deletion posts its
                        // event and closes the page; both post an UpdateGoodsStateEvent so other
                        // listeners can update their lists.
                        if (type == 1) {
                            ToastUtils.show("下架成功");
                            loadData();
                            EventBus.getDefault().post(new UpdateGoodsStateEvent(GoodsDisposeState.SOLD_OUT));
                        }
                        if (type == 2) {
                            ToastUtils.show("删除成功");
                            EventBus.getDefault().post(new UpdateGoodsStateEvent(GoodsDisposeState.DELETE));
                            finish();
                        }
                    }

                    @Override
                    public void onExceptions(ApiException e, BaseBean model) {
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
     * Deletes through a separate endpoint keyed by userId and goodsId, then posts the same DELETE
     * event and closes the page as type 2 in soldOutGoods does.
     */
    private void deleteGoods() {
        showProgressDialog("商品删除中…");
        mApiHelper.delGood(userId, goodsId)
                .compose(this.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean model) {
                        ToastUtils.show("删除成功");
                        EventBus.getDefault().post(new UpdateGoodsStateEvent(GoodsDisposeState.DELETE));
                        finish();
                    }

                    @Override
                    public void onExceptions(ApiException e, BaseBean model) {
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
        // Only an OK result from the relist screen triggers a reload; startLoading runs first and
        // loadData then shows its own progress dialog.
        if (requestCode == REQUEST_PUTAWAY_CODE && resultCode == RESULT_OK) {
            startLoading();
            loadData();
        }
    }

    /**
     * The back icon in the custom toolbar closes the page without posting any event.
     */
    @OnClick({R.id.ic_back_sb})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back_sb:
                finish();
                break;
        }
    }
}
