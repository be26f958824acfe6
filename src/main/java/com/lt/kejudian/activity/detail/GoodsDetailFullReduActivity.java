/*
 * Shows one full-reduction goods item to its shop, loaded by the id passed in the intent, with a
 * banner, price labels, a SKU list, a description image and bottom action buttons that change with
 * the goods state. initView reads the id, setView builds the views that never change, and loadData
 * fetches the detail. showData then fills the views and calls setState, which wires the share,
 * take-down, delete and re-list actions. The loaded bean is kept in a field so the share-to-chat
 * action can read it later. Re-listing opens the upload screen for a result and reloads the page
 * when that screen returns RESULT_OK. Take-down and delete post an EventBus event so other screens
 * can update.
 */
package com.lt.kejudian.activity.detail;

import android.content.DialogInterface;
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
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.lt.kejudian.activity.upload.UploadGoodsFullReduActivity;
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
import com.lt.kejudian.view.CenteredImageSpan;
import com.lt.kejudian.view.DianZhu;
import com.lt.kejudian.view.DrawableTextView;
import com.tencent.qcloud.tim.uikit.bean.ChatGoods;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The screen is bound to its layout by ButterKnife. Its content is rebuilt by showData after each
 * successful load, so every handler here reads the state of the latest response.
 */
public class GoodsDetailFullReduActivity extends BaseActivity {
    @BindView(R.id.ic_back_sb)
    ImageView icBackSb;
    @BindView(R.id.imageView)
    SubsamplingScaleImageView imageView;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_origPrice)
    TextView tvOrigPrice;
    @BindView(R.id.tv_curPrice)
    TextView tvCurPrice;
    @BindView(R.id.tv_actPrice)
    TextView tvActPrice;
    @BindView(R.id.tv_goods_name)
    AppCompatTextView tvGoodsName;
    @BindView(R.id.tv_full_redu)
    TextView tvFullRedu;
    @BindView(R.id.fl_true_distribut)
    FrameLayout flTrueDistribut;
    @BindView(R.id.tv_true_distribut)
    DrawableTextView tvTrueDistribut;
    @BindView(R.id.tv_pratio)
    TextView tvPratio;
    @BindView(R.id.tv_sku_name1)
    TextView tvSkuName1;
    @BindView(R.id.tv_sku_name2)
    TextView tvSkuName2;
    @BindView(R.id.tv_sku_num)
    TextView tvSkuNum;
    @BindView(R.id.recycler_sku)
    RecyclerView recyclerSku;
    @BindView(R.id.ll_goods_sku_content)
    LinearLayout llGoodsSkuContent;
    @BindView(R.id.ll_goods_sku)
    LinearLayout llGoodsSku;
    @BindView(R.id.ll_goods_banner)
    LinearLayout llGoodsBanner;
    @BindView(R.id.fl_on)
    FrameLayout flOn;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.fl_bottom_tip)
    FrameLayout flBottomTip;

    /**
     * This list backs the SKU adapter. showData clears and refills this same instance rather than
     * replacing it, so the adapter keeps seeing the data it was given.
     */
    private List<GoodSkuListBean> list;
    private GoodsDetailSkuAdapter adapter;

    /**
     * Holds the confirm dialog most recently created by setState. The positive-button lambdas
     * dismiss it through this field, and each button click replaces it with a new dialog.
     */
    private AlertDialog alertDialog;
    /**
     * Read from the "goodsId" extra. It stays null if the activity was started without extras, and
     * it is sent unchanged to the detail and take-down requests.
     */
    private String goodsId;
    /**
     * Null until the first successful load and replaced on every reload. The share-to-chat click
     * checks it for null before it reads goods fields.
     */
    private GoodsDetailBean mGoodsDataFullReduBean;
    /**
     * Request code for the re-list upload screen. onActivityResult matches it to decide whether to
     * reload.
     */
    private final int REQUEST_PUTAWAY_CODE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick back handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_detail_full_redu;
    }

    @Override
    public void initView() {
        StatusBarCompat.setStatusBarColor(this, GlobalUtils.getColor(R.color.white));
        StatusBarUtil.setStatusBarLightMode(getWindow());//为白色时头部文字颜色变暗

        // When there are no extras goodsId stays null and the request still goes out with that
        // value.
        if (getIntent().getExtras() != null) {
            goodsId = getIntent().getExtras().getString("goodsId");
        }
        // setView must run before loadData, because showData fills the list and adapter that
        // setView creates.
        setView();
        loadData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the re-list screen reloads the page, so the state and
        // buttons match the updated goods. Cancelling leaves the page as it is.
        if (requestCode == REQUEST_PUTAWAY_CODE && resultCode == RESULT_OK) {
            startLoading();
            loadData();
        }
    }

    private void setView() {
        // Returning true consumes every touch, so the view's own onTouchEvent never runs and the
        // description image cannot be panned or zoomed.
        imageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        // This full-reduction page labels the price as the current price and always shows the
        // original-price label.
        tvCurPrice.setText("现价");
        tvOrigPrice.setVisibility(View.VISIBLE);
        tabLayout.addTab(tabLayout.newTab().setText("商品详情"));
        tabLayout.addTab(tabLayout.newTab().setText("商品参数"));
        // Tab 0 shows the banner, SKU block and bottom tip. Any other tab hides all three and
        // leaves the rest of the page visible.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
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
        // With nested scrolling off, the SKU list moves with its scrolling parent and does not
        // scroll on its own.
        recyclerSku.setNestedScrollingEnabled(false);
        list = new ArrayList<>();
        adapter = new GoodsDetailSkuAdapter(list, 3, 2, this);
        recyclerSku.setAdapter(adapter);
    }

    /**
     * Shows a blocking progress dialog and requests the detail with type 4, the same value that
     * share-to-chat later sets as the goods type. The work runs on the io scheduler and results
     * arrive on the main thread. bindToLifecycle ties the subscription to this activity's
     * lifecycle. Each failure path and onFinish close the progress dialog, while onSuccess only
     * renders.
     */
    private void loadData() {
        showProgressDialog("正在加载,请稍后...");
        mApiHelper.getGoodsDetails(shopId, goodsId, 4).compose(bindToLifecycle()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GoodsDetailBean>() {
                    @Override
                    public void onSuccess(GoodsDetailBean goodsDetailBean) {
                        showData(goodsDetailBean);
                    }

                    @Override
                    public void onExceptions(ApiException e, GoodsDetailBean goodsDetailBean) {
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

    private void showData(GoodsDetailBean goodsDetailBean) {
        // Stored before any view is filled, so the share handlers read this response and not an
        // earlier one.
        mGoodsDataFullReduBean = goodsDetailBean;
        //刷新菜单栏
        invalidateOptionsMenu();
        setState(goodsDetailBean);
        setBanner(goodsDetailBean.getData().getGoodsImg());
        // The two spaces separate the tag from the name. For a name "Tea" the text is "满减  Tea",
        // and the span over characters 0 to 2 draws the flag icon in place of "满减".
        SpannableString spannableString = new SpannableString("满减  " + goodsDetailBean.getData().getGoodsName());
        CenteredImageSpan imageSpan = new CenteredImageSpan(this, R.drawable.ic_full_redu_flag);
        spannableString.setSpan(imageSpan, 0, 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tvGoodsName.setText(spannableString);
        tvFullRedu.setText(goodsDetailBean.getData().getActDes());
        // The value "0" shows the true-distribution text, colour and icon. Any other non-empty
        // value shows the false variant. A null or empty value hides the whole frame.
        if (!TextUtils.isEmpty(goodsDetailBean.getData().getDistribut())) {
            if (goodsDetailBean.getData().getDistribut().equals("0")) {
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
        if (!TextUtils.isEmpty(goodsDetailBean.getData().getPratio())) {
            // The ratio is multiplied by 100 and shown as a percentage, so a ratio of "0.05" reads
            // as 5 percent. The exact digits depend on the scale that BigDecimalUtil.mul returns.
            // When the ratio is empty the label keeps its layout text.
            tvPratio.setText("平台抽成:" + BigDecimalUtil.mul(goodsDetailBean.getData().getPratio(), "100").toString() + "%");
        }
        if (!TextUtils.isEmpty(goodsDetailBean.getData().getSkuname1())) {
            tvSkuName1.setText(goodsDetailBean.getData().getSkuname1());
        }
        // A second SKU name is optional. When it is present its header is shown and the adapter is
        // told that a second SKU value exists.
        if (!TextUtils.isEmpty(goodsDetailBean.getData().getSkuname2())) {
            tvSkuName2.setText(goodsDetailBean.getData().getSkuname2());
            tvSkuName2.setVisibility(View.VISIBLE);
            adapter.setHasSku2(true);
        }
        adapter.setProductType(goodsDetailBean.getData().getProducttypes());
        // Clearing and refilling the shared list, then notifying the adapter, lets a reload
        // replace the rows instead of appending to them.
        list.clear();
        list.addAll(goodsDetailBean.getData().getGoodSkuList());
        adapter.notifyDataSetChanged();
        // The description image is only fetched when a URL is present. Otherwise the image view
        // keeps whatever it showed before.
        if (!TextUtils.isEmpty(goodsDetailBean.getData().getGoodsDesc())) {
            setDesc(goodsDetailBean.getData().getGoodsDesc());
        }
    }

    /**
     * Opens a bottom sheet with three actions. One closes the sheet, one sends the goods to the
     * chat screen, and one builds a share image for ShareUtils.WXshareFullRedu. The annotation
     * limits the caller to API level N and above.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    private void showShare(GoodsDetailBean bean) {
        View view = getLayoutInflater().inflate(R.layout.dialog_share, null);
        final BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.BottomDialogTheme);
        dialog.setContentView(view);
        dialog.show();

        DrawableTextView tvShare = view.findViewById(R.id.tv_share);
        DrawableTextView tv_share_goods = view.findViewById(R.id.tv_share_goods);
        TextView tv_finish_share = view.findViewById(R.id.tv_finish_share);
        tv_finish_share.setOnClickListener((View view1) -> dialog.dismiss());
        tv_share_goods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The SHARE_GOODS_KEFU flag is always set. The chatGoods payload is added only
                // when a detail has been loaded, so with no loaded detail the chat screen receives
                // the flag alone.
                Bundle bundle = new Bundle();
                bundle.putInt(Constants.SHARE_GOODS_KEFU, 1);
                if (mGoodsDataFullReduBean!=null) {
                    ChatGoods chatGoods = new ChatGoods();
                    chatGoods.setGoodsId(mGoodsDataFullReduBean.getData().getGoodsId());
                    chatGoods.setGoodsImg(mGoodsDataFullReduBean.getData().getGoodsCoverImg());
                    chatGoods.setGoodsName(mGoodsDataFullReduBean.getData().getGoodsName());
                    chatGoods.setGoodsUnit(mGoodsDataFullReduBean.getData().getUnit());
                    chatGoods.setGoodsSales(String.valueOf(mGoodsDataFullReduBean.getData().getGoodsSales()));
                    chatGoods.setGoodsPrice1(mGoodsDataFullReduBean.getData().getMinprice());
                    chatGoods.setGoodsPrice2("");
                    chatGoods.setActDesc(mGoodsDataFullReduBean.getData().getActDes());
                    // Price2 is left empty and the type is 4, the same type used in the detail
                    // request.
                    chatGoods.setGoodsType(4);
                    bundle.putSerializable("chatGoods", chatGoods);
                }
                // Opens MainActivity through ActivityCollector with the bundle built above.
                ActivityCollector.startActivity(MainActivity.class, bundle);
            }
        });
        tvShare.setOnClickListener((View view1) -> {
            // The price is parsed once per click, before any download. The label is built by
            // string concatenation of a double, so a price of 12 becomes "12.0/" followed by the
            // unit.
            double price = Double.parseDouble(NumberUtils.stringToDoublePrice(bean.getData().getMinprice()));
            // Downloads the first banner image to a local file. get(0) requires the goods to have
            // at least one image.
            Glide.with(GoodsDetailFullReduActivity.this).downloadOnly().load(bean.getData().getGoodsImg().get(0))
                    .listener(new RequestListener<File>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                            try {
                                // Decodes the file and scales it to 200 by 200 for the share card,
                                // then recycles the full-size decode to free its memory.
                                final Bitmap lunBoImg = BitmapFactory.decodeFile(resource.getAbsolutePath());
                                final Bitmap lunBoImg2 = Bitmap.createScaledBitmap(lunBoImg, 200, 200, true);
                                lunBoImg.recycle();

                                // With fewer than two images the card is built from the first
                                // image alone. Otherwise the second image is fetched and both are
                                // merged.
                                if (bean.getData().getGoodsImg().size() < 2) {//如果长图小于2张则自己合并
                                    // When the SKU list is empty no card is built, so the click
                                    // ends without any share.
                                    if (!ListUtils.isEmpty(bean.getData().getGoodSkuList())) {
                                        Bitmap bitmap = ImageUtils.mergeBitmap(lunBoImg2, 3, bean.getData().getGoodsName(), (price + "/" + bean.getData().getUnit()), bean.getData().getActDes());
                                        // The share call is posted to the handler from
                                        // DianZhu.getHandler() instead of running inside the Glide
                                        // callback.
                                        DianZhu.getHandler().post(new Runnable() {
                                            public void run() {
                                                ShareUtils.WXshareFullRedu(GoodsDetailFullReduActivity.this, SharePrefUtil.getString(GoodsDetailFullReduActivity.this, "shopName", null), bean.getData().getGoodsId(), bitmap);
                                            }
                                        });
                                    }
                                } else {//长图大于等于2张,则与第二张长图合并作为分享图
                                    // The second download is started from a posted runnable and
                                    // nests the same decode, scale and merge steps for the second
                                    // image.
                                    DianZhu.getHandler().post(new Runnable() {
                                        public void run() {
                                            Glide.with(GoodsDetailFullReduActivity.this).downloadOnly().load(bean.getData().getGoodsImg().get(1))
                                                    .listener(new RequestListener<File>() {
                                                        @Override
                                                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                                                            return false;
                                                        }

                                                        @Override
                                                        public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                                                            try {
                                                                //缩放第二张图，和第一张图大小一致
                                                                Bitmap partImg = BitmapFactory.decodeFile(resource.getAbsolutePath());
                                                                // Both images are scaled to the same 200 by 200 size
                                                                // before the two-image merge.
                                                                final Bitmap partImg2 = Bitmap.createScaledBitmap(partImg, 200, 200, true);
                                                                partImg.recycle();

                                                                if (!ListUtils.isEmpty(bean.getData().getGoodSkuList())) {
                                                                    final Bitmap bitmap = ImageUtils.mergeBitmap(lunBoImg2, partImg2, 3, bean.getData().getGoodsName(), (price + "/" + bean.getData().getUnit()), bean.getData().getActDes());
                                                                    Log.i("aaaa", "onResourceReady:  aaaa");
                                                                    DianZhu.getHandler().post(new Runnable() {
                                                                        public void run() {
                                                                            ShareUtils.WXshareFullRedu(GoodsDetailFullReduActivity.this, SharePrefUtil.getString(GoodsDetailFullReduActivity.this, "shopName", null), bean.getData().getGoodsId(), bitmap);
                                                                        }
                                                                    });
                                                                }
                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }
                                                            // Returning false means the listener has not handled
                                                            // the result, so Glide continues its normal
                                                            // handling. With preload there is no view to update.
                                                            return false;
                                                        }
                                                    }).preload();
                                        }
                                    });
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Exceptions from decoding or merging are only printed, so a failure
                            // here shows the user nothing.
                            return false;
                        }
                    }).preload();
        });
    }

    /**
     * Handles the back icon by closing the screen.
     */
    @OnClick(R.id.ic_back_sb)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ic_back_sb) {
            finish();
        }
    }

    private void setBanner(List<String> images) {
        // The banner is reconfigured and restarted on every load, using the Glide loader, no
        // auto-play and a numeric indicator on the right. start() applies the configuration.
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(images);
        banner.isAutoPlay(false);
        banner.setIndicatorGravity(BannerConfig.RIGHT);
        banner.setBannerStyle(BannerConfig.NUM_INDICATOR);
        banner.start();
    }

    /**
     * State 0 is on shelf: it shows the take-down button and the share frame. States 1, 2 and 3
     * are off shelf: they show delete and re-list and hide the share frame. Any other state leaves
     * the bottom bar as it was. Listeners are set again on each load and replace the earlier ones.
     */
    private void setState(GoodsDetailBean goodsDetailBean) {
        switch (goodsDetailBean.getData().getState()) {
            case 0://上架状态
                tvRight.setText("下      架");
                tvLeft.setVisibility(View.GONE);
                tvRight.setVisibility(View.VISIBLE);
                llBottom.setVisibility(View.VISIBLE);
                flOn.setVisibility(View.VISIBLE);
                flOn.setOnClickListener((View view) -> {
                    showShare(goodsDetailBean);
                });
                tvRight.setOnClickListener((View view) -> {
                    // The positive button dismisses the dialog and takes the goods down with
                    // status 1. The negative button has an empty handler.
                    alertDialog = DialogUtils.createDialog(this, GlobalUtils.getString(R.string.sold_out_goods_content), (DialogInterface dialog, int which) -> {
                        alertDialog.dismiss();
                        soldOutGoods(1);
                    }, (DialogInterface dialog, int which) -> {
                    });
                    alertDialog.show();
                });
                break;
            case 1:
            case 2:
            case 3://未上架，显示删除和重新上架按钮
                tvLeft.setText("删      除");
                tvRight.setText("重新上架");
                tvLeft.setVisibility(View.VISIBLE);
                flOn.setVisibility(View.GONE);
                tvRight.setVisibility(View.VISIBLE);
                llBottom.setVisibility(View.VISIBLE);
                tvLeft.setOnClickListener((View view) -> {
                    // Deleting from this screen uses the same take-down request with status 2,
                    // after a confirmation dialog.
                    alertDialog = DialogUtils.createDialog(this, GlobalUtils.getString(R.string.delete_goods_content), (DialogInterface dialog, int which) -> {
                        alertDialog.dismiss();
                        soldOutGoods(2);
                    }, (DialogInterface dialog, int which) -> {
                    });
                    alertDialog.show();
                });
                tvRight.setOnClickListener((View view) -> {
                    // Re-listing makes no request here. It opens the upload screen in update mode
                    // with the full loaded bean, and the reload happens in onActivityResult when
                    // that screen returns RESULT_OK.
                    alertDialog = DialogUtils.createDialog(this, GlobalUtils.getString(R.string.putaway_goods_content), (DialogInterface dialog, int which) -> {
                        Bundle bundle2 = new Bundle();
                        bundle2.putBoolean("isUpdate", true);
                        bundle2.putSerializable("goodsBean", goodsDetailBean);
                        ActivityCollector.startActivityForResult(GoodsDetailFullReduActivity.this, UploadGoodsFullReduActivity.class, bundle2, REQUEST_PUTAWAY_CODE);
                    }, (DialogInterface dialog, int which) -> {
                    });
                    alertDialog.show();
                });
                break;
            default:
                break;
        }
    }

    /**
     * Downloads the description image to a file, decodes it into a single bitmap and hands it to
     * the scale image view. Decode errors are only printed.
     */
    private void setDesc(String url) {
        Glide.with(this)
                .downloadOnly()
                .load(url)
                .listener(new RequestListener<File>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<File> target, boolean b) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(File file, Object o, Target<File> target, DataSource dataSource, boolean b) {
                        try {
                            Bitmap bitmap_two = BitmapFactory.decodeFile(file.getAbsolutePath());
                            imageView.setImage(ImageSource.bitmap(bitmap_two));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return false;
                    }
                })
                .preload();
    }

    /**
     * @param status 1下架，2删除
     */
    private void soldOutGoods(int status) {
        // Status 1 and status 2 each pick their own progress message. Any other value sends the
        // request with no dialog shown.
        if (status == 1) {
            showProgressDialog("商品下架中…");
        }
        if (status == 2) {
            showProgressDialog("商品删除中…");
        }
        // The same endpoint serves take-down and delete, chosen by status, for the current
        // goodsId.
        mApiHelper.lowframeGood(goodsId, status).compose(bindToLifecycle()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        // After a take-down the page reloads so setState switches the buttons to
                        // the off-shelf set, and listeners are told the goods was sold out.
                        if (status == 1) {
                            ToastUtils.show("下架成功");
                            loadData();
                            EventBus.getDefault().post(new UpdateGoodsStateEvent(GoodsDisposeState.SOLD_OUT));
                        }
                        // After a delete the page has nothing left to show, so it posts the delete
                        // event and closes.
                        if (status == 2) {
                            ToastUtils.show("删除成功");
                            EventBus.getDefault().post(new UpdateGoodsStateEvent(GoodsDisposeState.DELETE));
                            finish();
                        }
                    }

                    @Override
                    public void onExceptions(ApiException e, BaseBean baseBean) {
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
     * Deletes through a separate endpoint keyed by userId and goodsId. On success it posts the
     * same delete event and closes the screen. Failures only close the progress dialog.
     */
    private void deleteGoods() {
        showProgressDialog("商品删除中…");
        mApiHelper.delGood(userId, goodsId).compose(bindToLifecycle()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        ToastUtils.show("删除成功");
                        EventBus.getDefault().post(new UpdateGoodsStateEvent(GoodsDisposeState.DELETE));
                        finish();
                    }

                    @Override
                    public void onExceptions(ApiException e, BaseBean baseBean) {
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

}
