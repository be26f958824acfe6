/*
 * Shows one goods item identified by the "goodsId" intent extra. onCreate sets up the tabs and the
 * SKU list, then consignData requests the details, and on success saveDate fills in the banner,
 * the name, the SKU rows and the description image. The left bottom button leads to showShare,
 * which downloads one or two product images, shrinks them to 200 by 200, merges them with the name
 * and price text, and hands the result to ShareUtils.WXshareAgt. The right bottom button opens
 * CutStockActivity for the same goodsId. Any CutStockEvent on the default EventBus makes the
 * screen request the details again.
 */
package com.lt.kejudian.activity.agt;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.githang.statusbar.StatusBarCompat;
import com.lt.kejudian.R;
import com.lt.kejudian.adapter.AgtDetailsSkuAdapter;
import com.lt.kejudian.banner.GlideImageLoader;
import com.lt.kejudian.base.BaseActivity;
import com.lt.kejudian.bean.bean.GoodSkuListBean;
import com.lt.kejudian.bean.bean.GoodsDetailBean;
import com.lt.kejudian.bean.event.CutStockEvent;
import com.lt.kejudian.net.exception.ApiException;
import com.lt.kejudian.rx.BaseObserver;
import com.lt.kejudian.util.ActivityCollector;
import com.lt.kejudian.util.GlobalUtils;
import com.lt.kejudian.util.ImageUtils;
import com.lt.kejudian.util.ListUtils;
import com.lt.kejudian.util.NumberUtils;
import com.lt.kejudian.util.SharePrefUtil;
import com.lt.kejudian.util.ShareUtils;
import com.lt.kejudian.util.StatusBarUtil;
import com.lt.kejudian.view.DianZhu;
import com.lt.kejudian.view.DrawableTextView;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AgtDetailsActivity extends BaseActivity {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.ic_back_sb)
    ImageView icBack;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_goods_name_tv)
    TextView tvGoodsNameTv;
    @BindView(R.id.ll_goods_banner)
    LinearLayout llGoodsBanner;

    @BindView(R.id.tv_sku_name1)
    TextView tvSkuName1;
    @BindView(R.id.tv_sku_name2)
    TextView tvSkuName2;
    @BindView(R.id.tv_actPrice)
    TextView tvActPrice;
    @BindView(R.id.tv_curPrice)
    TextView tvCurPrice;
    @BindView(R.id.tv_origPrice)
    TextView tvOrigPrice;
    @BindView(R.id.tv_sku_num)
    TextView tvSkuNum;
    @BindView(R.id.recycler_sku)
    RecyclerView recyclerSku;
    @BindView(R.id.imageView)
    SubsamplingScaleImageView imageView;
    @BindView(R.id.ll_goods_sku)
    LinearLayout llGoodsSku;
    @BindView(R.id.fl_bottom_tip)
    FrameLayout flBottomTip;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.fl_on)
    FrameLayout flOn;

    /**
     * Created once in addView over the list field. saveDate later refills that list and calls
     * notifyDataSetChanged on this adapter.
     */
    private AgtDetailsSkuAdapter adapter;
    private List<GoodSkuListBean> list;
    /**
     * Read from the "goodsId" extra and passed both to the details request and to
     * CutStockActivity. It stays null when the activity is started without extras.
     */
    private String goodsId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_agt_details;
    }

    @Override
    public void initView() {
        // Paints the status bar white and switches the window to StatusBarUtil's light mode to go
        // with it.
        StatusBarCompat.setStatusBarColor(this, GlobalUtils.getColor(R.color.white));
        StatusBarUtil.setStatusBarLightMode(getWindow());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before the touch listener and addView below use them.
        ButterKnife.bind(this);
        // Pairs with the unregister in onDestroy. getStockPay only receives events while the
        // activity is registered.
        EventBus.getDefault().register(this);
        if (getIntent().getExtras() != null){
            // When the intent has no extras this line is skipped, and the request below still goes
            // out with a null goodsId.
            goodsId = getIntent().getExtras().getString("goodsId");
        }

        // Returning true consumes every touch before the description image handles it, so the user
        // cannot pan or zoom it.
        imageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        // addView must run before consignData, because saveDate writes into the list and adapter
        // that addView creates.
        addView();
        consignData();
    }

    private void addView(){
        // The tab selection listener only checks for position 0, so this first tab is the detail
        // view and any other tab is the parameter view.
        tabLayout.addTab(tabLayout.newTab().setText("商品详情"));
        tabLayout.addTab(tabLayout.newTab().setText("商品参数"));

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 shows the banner, the SKU block and the bottom tip. Any other
                // position hides all three and leaves the rest of the layout as it is.
                if (tab.getPosition() == 0){
                    llGoodsBanner.setVisibility(View.VISIBLE);
                    llGoodsSku.setVisibility(View.VISIBLE);
                    flBottomTip.setVisibility(View.VISIBLE);
                }else {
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
        // With nested scrolling off, the list does not take part in nested scrolling with an
        // enclosing scroll parent.
        recyclerSku.setNestedScrollingEnabled(false);
        // The adapter is handed this same list object, and saveDate fills it later.
        list = new ArrayList<>();
        adapter = new AgtDetailsSkuAdapter(list);
        recyclerSku.setAdapter(adapter);

        // A fixed label. The stock numbers themselves come from the SKU rows.
        tvSkuNum.setText("剩余库存");
    }

    /**
     * 设置轮播图
     * @param bannerList
     */
    private void setBanner(List<String> bannerList){
        // Runs again on every load. Autoplay is off, and a number indicator on the right shows the
        // current page.
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(bannerList);
        banner.isAutoPlay(false);
        banner.setIndicatorGravity(BannerConfig.RIGHT);
        banner.setBannerStyle(BannerConfig.NUM_INDICATOR);
        banner.start();
    }

    /**
     * 请求商品详情 根据商家id,商品id
     */
    private void consignData() {
        // onExceptions, onFailed and onFinish each close this dialog. onSuccess does not close it
        // itself.
        showProgressDialog("正在加载,请稍后...");
        // bindToLifecycle ties the subscription to the activity's lifecycle. The request runs on
        // an io thread, and the callbacks arrive on the main thread, where saveDate can touch the
        // views.
        mApiHelper.getGoodsDetails(userId,goodsId,3)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GoodsDetailBean>() {
                    @Override
                    public void onSuccess(GoodsDetailBean bean) {
                        // A response without data leaves every view untouched.
                        if (bean.getData() == null){
                            return;
                        }
                        saveDate(bean);
                    }

                    @Override
                    public void onExceptions(ApiException e, GoodsDetailBean responseBody) {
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
     * 分享
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    private void showShare(GoodsDetailBean bean) {
        // Opens a bottom sheet built from dialog_share. The goods-share entry is hidden, the
        // finish entry dismisses the sheet, and tv_share starts building the share picture.
        View inflate = getLayoutInflater().inflate(R.layout.dialog_share, null);
        BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.BottomDialogTheme);
        dialog.setContentView(inflate);
        dialog.show();

        DrawableTextView tvShare = inflate.findViewById(R.id.tv_share);
        TextView tvFinishShare = inflate.findViewById(R.id.tv_finish_share);
        DrawableTextView tvShareGoods = inflate.findViewById(R.id.tv_share_goods);
        tvShareGoods.setVisibility(View.GONE);

        tvFinishShare.setOnClickListener(v -> dialog.dismiss());

        tvShare.setOnClickListener(v -> {
            // Computed on each tap: stringToDoublePrice turns minprice into a numeric string for
            // parseDouble. A price of 12.5 with unit "box" later reads "12.5/box", and a whole
            // price such as 12 reads "12.0/box".
            double curPrice = Double.parseDouble(NumberUtils.stringToDoublePrice(bean.getData().getMinprice()));
            // downloadOnly with preload fetches the first image into a File without a target view.
            // onResourceReady then receives that File.
            Glide.with(this).downloadOnly().load(bean.getData().getGoodsImg().get(0)).listener(new RequestListener<File>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                    // Returning false lets Glide notify its target as usual, so a failed download
                    // simply produces no share.
                    return false;
                }

                @Override
                public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                    try {
                        FileInputStream fis = new FileInputStream(resource);
                        // Decodes the whole image, then forces it to a 200 by 200 square.
                        // createScaledBitmap does not keep the aspect ratio.
                        Bitmap source = BitmapFactory.decodeStream(fis);
                        fis.close();
                        Bitmap brand = Bitmap.createScaledBitmap(source, 200, 200, true);
                        // createScaledBitmap may hand back the source itself when no scaling is needed
                        if (brand != source) {
                            source.recycle();
                        }
                        // With fewer than two images, only this one square is merged. With two or
                        // more, the second image is downloaded and merged with it. In both
                        // branches the merge and the share happen only when the SKU list is
                        // non-empty.
                        if (bean.getData().getGoodsImg().size() < 2) {
                            if (!ListUtils.isEmpty(bean.getData().getGoodSkuList())) {
                                // One-image overload of mergeBitmap, given the square, 4, the
                                // goods name, the "price/unit" text and a fixed tag text.
                                Bitmap mergeBitmap = ImageUtils.mergeBitmap(brand, 4, bean.getData().getGoodsName(), curPrice + "/" +
                                     bean.getData().getUnit(), "厂家直销");

                                DianZhu.getHandler().post(new Runnable() {
                                    @Override
                                    public void run() {

                                        // The share name comes from the "shopName" preference,
                                        // which is null when that preference was never stored.
                                        ShareUtils.WXshareAgt(AgtDetailsActivity.this,
                                                SharePrefUtil.getString(AgtDetailsActivity.this, "shopName", null)
                                                , bean.getData().getGoodsId(), mergeBitmap);
                                    }
                                });

                            }
                        } else {
                            // 有第二张图时与第一张合成分享图
                            DianZhu.getHandler().post(new Runnable() {
                                @Override
                                public void run() {

                                    // The second download starts from the posted Runnable. Its
                                    // callback repeats the decode-and-scale steps before merging.
                                    Glide.with(AgtDetailsActivity.this).downloadOnly().load(bean.getData().getGoodsImg().get(1)).listener(new RequestListener<File>() {
                                        @Override
                                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                                            return false;
                                        }

                                        @Override
                                        public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                                            try {
                                                FileInputStream fis = new FileInputStream(resource);
                                                Bitmap goodsSource = BitmapFactory.decodeStream(fis);
                                                fis.close();
                                                // Same fixed 200 by 200 square as brand, so both
                                                // images come into the merge at the same size.
                                                Bitmap goodsImg = Bitmap.createScaledBitmap(goodsSource, 200, 200, true);
                                                if (goodsImg != goodsSource) {
                                                    goodsSource.recycle();
                                                }
                                                if (!ListUtils.isEmpty(bean.getData().getGoodSkuList())) {
                                                    // The two-bitmap overload takes brand as the first
                                                    // image and goodsImg as the second. The remaining
                                                    // arguments match the one-image call.
                                                    Bitmap mergeBitmap = ImageUtils.mergeBitmap(brand, goodsImg, 4, bean.getData().getGoodsName(), curPrice + "/" +
                                                            bean.getData().getUnit(), "厂家直销");
                                                    DianZhu.getHandler().post(new Runnable() {
                                                        @Override
                                                        public void run() {

                                                            ShareUtils.WXshareAgt(AgtDetailsActivity.this,
                                                                    SharePrefUtil.getString(AgtDetailsActivity.this, "shopName", null)
                                                                    , bean.getData().getGoodsId(), mergeBitmap);
                                                        }
                                                    });

                                                }
                                            } catch (Exception ec) {
                                                // Any IO, decode or merge error for the second image
                                                // is printed, and no share happens.
                                                ec.printStackTrace();
                                            }
                                            return false;
                                        }
                                    }).preload();

                                }

                            });
                        }
                    } catch (Exception ec) {
                        // Errors while handling the first image are printed, and no share starts.
                        ec.printStackTrace();
                    }
                    return false;
                }
            }).preload();
        });

    }

    /**
     * 商品详情回显(规格)
     */
    private void saveDate(GoodsDetailBean bean){

        // The bottom bar appears and both buttons become clickable only after details have
        // arrived.
        llBottom.setVisibility(View.VISIBLE);

        tvLeft.setClickable(true);
        tvRight.setClickable(true);
        tvRight.setText("减库存");


        // Set again on every load, so the share action always uses the bean from the latest
        // response.
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShare(bean);
            }
        });

        // The URLs are copied into a new list for the banner. This stays separate from the SKU
        // list field.
        List<String> bannerList = new ArrayList<>();
        // 轮播图
        for (int i = 0; i < bean.getData().getGoodsImg().size(); i++) {
            bannerList.add(bean.getData().getGoodsImg().get(i));
        }
        // 设置轮播图
        setBanner(bannerList);
        tvGoodsNameTv.setText(bean.getData().getGoodsName());

        // 规格
        list.clear();
        // The list is cleared first, so a reload after a CutStockEvent replaces the SKU rows
        // instead of duplicating them.
        list.addAll(bean.getData().getGoodSkuList());
        adapter.notifyDataSetChanged();

        // 商品详情图片
        if (!TextUtils.isEmpty(bean.getData().getGoodsDesc())){
            // An empty or null description skips this call. Any image loaded earlier then stays in
            // place.
            setDesc(bean.getData().getGoodsDesc());
        }
    }

    /**
     * 商品详情
     * @param img
     */
    private void setDesc(String img){
        // Downloads the description image as a file and decodes all of it into a single Bitmap for
        // the zoomable view.
        Glide.with(this).downloadOnly().load(img).listener(new RequestListener<File>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {

                try {
                    FileInputStream fis = new FileInputStream(resource);
                    Bitmap bitmap = BitmapFactory.decodeStream(fis);
                    fis.close();
                    // ImageSource.bitmap hands the decoded bitmap to the
                    // SubsamplingScaleImageView. If decoding fails, the view keeps what it showed
                    // before.
                    imageView.setImage(ImageSource.bitmap(bitmap));
                }catch (Exception e){
                    e.printStackTrace();
                }


                // Returning false lets Glide finish the preload normally.
                return false;
            }
        }).preload();
    }

    /**
     * Every CutStockEvent posted on the default bus triggers a full reload through consignData. It
     * is delivered on the main thread so the views can be updated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getStockPay(CutStockEvent CutStockEvent) {
        consignData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so the bus no longer delivers events to this activity once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Bound to both the back icon and the right bottom button. The switch tells them apart by view
     * id.
     */
    @OnClick({R.id.ic_back_sb, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back_sb:
                finish();
                break;
            case R.id.tv_right:
                // CutStockActivity receives the same goodsId under the key "goodsId".
                Bundle bundle= new Bundle();
                bundle.putString("goodsId",goodsId);
                ActivityCollector.startActivity(this, CutStockActivity.class,bundle);
                break;
        }
    }
}
