/*
 * Displays one goods item's details and lets the user take it down, delete it, relist it or share
 * it. initView reads goodsId from the intent extras, builds the tabs and the SKU list in setView,
 * then loadData fetches the details with type 9. showData fills the image banner, name, SKU rows
 * and description image, and hands off to setState, which builds the bottom action bar from the
 * item's state. After a successful take-down or delete, or a RESULT_OK return from the relist
 * screen, loadData runs again and the page renders the new state. The share action builds a poster
 * bitmap from the first one or two goods images and passes it to ShareUtils.WXshare.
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
import com.lt.kejudian.activity.upload.UploadGoodsNewPeopleActivity;
import com.lt.kejudian.adapter.GoodsDetailSkuAdapter;
import com.lt.kejudian.banner.GlideImageLoader;
import com.lt.kejudian.base.BaseActivity;
import com.lt.kejudian.bean.base.BaseBean;
import com.lt.kejudian.bean.bean.GoodSkuListBean;
import com.lt.kejudian.bean.bean.GoodsDetailBean;
import com.lt.kejudian.common.Constants;
import com.lt.kejudian.net.exception.ApiException;
import com.lt.kejudian.rx.BaseObserver;
import com.lt.kejudian.util.ActivityCollector;
import com.lt.kejudian.util.DialogUtils;
import com.lt.kejudian.util.GlobalUtils;
import com.lt.kejudian.util.ImageUtils;
import com.lt.kejudian.util.ListUtils;
import com.lt.kejudian.util.NumberUtils;
import com.lt.kejudian.util.SharePrefUtil;
import com.lt.kejudian.util.ShareUtils;
import com.lt.kejudian.util.StatusBarUtil;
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

public class GoodsDetailNewPeopleActivity extends BaseActivity {
    @BindView(R.id.banner)
    Banner banner;//商品图片
    @BindView(R.id.tv_goods_name_tv)
    TextView tvGoodsNameTv;//商品名称
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_curPrice)
    TextView tvCurPrice;
    @BindView(R.id.tv_origPrice)
    TextView tvOrigPrice;
    @BindView(R.id.tv_actPrice)
    TextView tvActPrice;
    @BindView(R.id.ll_goods_sku)
    LinearLayout llGoodsSku;
    @BindView(R.id.ll_goods_banner)
    LinearLayout llGoodsBanner;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.recycler_sku)
    RecyclerView recyclerSku;
    @BindView(R.id.tv_intecash)
    LinearLayout tvIntecash;
    @BindView(R.id.tv_sku_name1)
    TextView tvSkuName1;
    @BindView(R.id.tv_sku_name2)
    TextView tvSkuName2;
    @BindView(R.id.imageView)
    SubsamplingScaleImageView imageView;
    @BindView(R.id.fl_bottom_tip)
    FrameLayout flBottomTip;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.fl_on)
    FrameLayout flOn;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.ic_back_sb)
    ImageView icBackSb;
    @BindView(R.id.tv_sku_num)
    TextView tvSkuNum;
    /**
     * Request code for the relist screen; onActivityResult compares against it to decide whether
     * to reload.
     */
    private final int REQUEST_PUTAWAY_CODE = 1;
    /**
     * Replaced by a new adapter on every showData call, so each reload gets a fresh adapter bound
     * to the same list.
     */
    private GoodsDetailSkuAdapter adapter;
    private String goodsId;
    /**
     * Latest loaded details, or null before the first successful load; the share-to-chat action
     * reads this field rather than its own parameter.
     */
    private GoodsDetailBean mGoodsDataCsBean;
    /**
     * Read by setState to decide whether the bottom bar shows for states 1 to 3.
     */
    private int tabPosition;
    /**
     * Holds the most recently created confirm dialog, so the take-down confirm callback can
     * dismiss it.
     */
    private AlertDialog alertDialog;
    /**
     * Backing list shared with the SKU adapter; showData clears and refills it in place, so the
     * adapter sees the new rows without receiving a new list.
     */
    private List<GoodSkuListBean> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_detail_new_people;
    }

    @Override
    public void initView() {
        StatusBarCompat.setStatusBarColor(this,
                GlobalUtils.getColor(R.color.white));
        StatusBarUtil.setStatusBarLightMode(getWindow());
        // Without extras, goodsId stays null and the detail request is sent with a null id.
        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            goodsId = bundle.getString("goodsId");
        }
        // setView must run before loadData, because showData calls list.clear() and list is only
        // created in setView.
        setView();
        loadData();
    }

    private void setView() {
        //禁止滑动
        imageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        tabLayout.addTab(tabLayout.newTab().setText("商品详情"));
        tabLayout.addTab(tabLayout.newTab().setText("商品参数"));

        // The first tab shows the banner, the SKU block and the bottom tip. The second tab hides
        // all three and leaves the description image visible.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    tabPosition = 0;
                    llGoodsBanner.setVisibility(View.VISIBLE);
                    llGoodsSku.setVisibility(View.VISIBLE);
                    flBottomTip.setVisibility(View.VISIBLE);
                } else {
                    tabPosition = 0;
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
        // Disables nested scrolling on the SKU list, so it does not dispatch nested scroll events
        // to a parent.
        recyclerSku.setNestedScrollingEnabled(false);
        list = new ArrayList<>();
    }

    private void loadData() {
        // onSuccess only renders the data. The failure callbacks and onFinish are the places that
        // close this dialog.
        showProgressDialog("正在加载,请稍后...");
        // The arguments are shopId, goodsId and the goods type 9, the same type the chat share
        // uses. bindToLifecycle ties the subscription to the activity lifecycle. The request runs
        // on the io scheduler and the callbacks run on the main thread.
        mApiHelper.getGoodsDetails(shopId, goodsId, 9)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<GoodsDetailBean>() {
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


    /**
     * Configures the banner for manual swiping with a numeric indicator on the right. start() has
     * to come after the loader, images and style are set so that it uses them.
     */
    private void setBanner(List<String> list) {
        banner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        banner.setImages(list);
        //设置自动轮播
        banner.isAutoPlay(false);
        //指示器位置
        banner.setIndicatorGravity(BannerConfig.RIGHT);
        banner.setBannerStyle(BannerConfig.NUM_INDICATOR);
        //开始轮播
        banner.start();
    }

    /**
     * On reload, a spec-name TextView whose new value is empty keeps its earlier text, and the
     * second spec name stays as it was unless a non-empty value arrives.
     */
    private void showData(GoodsDetailBean goodsDetailBean) {
        this.mGoodsDataCsBean = goodsDetailBean;

        // Rebuilds the options menu now that the details are available.
        invalidateOptionsMenu();
        setState(goodsDetailBean);

        setBanner(goodsDetailBean.getData().getGoodsImg());
        tvIntecash.setVisibility(View.VISIBLE);
        tvGoodsNameTv.setText(goodsDetailBean.getData().getGoodsName());//商品名称
        // The adapter gets the shared list before the list is refilled. notifyDataSetChanged
        // further down makes it show the new rows.
        adapter = new GoodsDetailSkuAdapter(list, 6);
        if (!TextUtils.isEmpty(goodsDetailBean.getData().getSkuname1())) {
            tvSkuName1.setText(goodsDetailBean.getData().getSkuname1());//商品规格1
        }
        if (!TextUtils.isEmpty(goodsDetailBean.getData().getSkuname2())) {
            tvSkuName2.setText(goodsDetailBean.getData().getSkuname2());//商品规格2
            tvSkuName2.setVisibility(View.VISIBLE);
            // Tells the adapter to render a second spec column only when a second spec name
            // exists.
            adapter.setHasSku2(true);
        }
        tvActPrice.setText("专享价");
        tvActPrice.setVisibility(View.VISIBLE);
        recyclerSku.setAdapter(adapter);
        list.clear();
        list.addAll(goodsDetailBean.getData().getGoodSkuList());
        adapter.notifyDataSetChanged();
        // The description image loads only when a URL is present. Otherwise the image view keeps
        // whatever it showed before.
        if (!TextUtils.isEmpty(goodsDetailBean.getData().getGoodsDesc())) {
            setDesc(goodsDetailBean.getData().getGoodsDesc());
        }
    }

    /**
     * Builds a bottom sheet with three actions: close, share the goods into chat, and share a
     * generated poster.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    private void showShare(GoodsDetailBean goodsDetailDataCsBean) {
        View view = getLayoutInflater().inflate(R.layout.dialog_share, null);
        BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.BottomDialogTheme);
        dialog.setContentView(view);
        dialog.show();
        DrawableTextView tvShare = view.findViewById(R.id.tv_share);
        DrawableTextView tvShareGoods = view.findViewById(R.id.tv_share_goods);
        TextView tvShareFinish = view.findViewById(R.id.tv_finish_share);
        tvShareFinish.setOnClickListener(v -> dialog.dismiss());
        tvShareGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The share-to-chat flag is always put in the bundle. If the details have not
                // loaded yet, MainActivity starts without a chatGoods entry.
                bundle.putInt(Constants.SHARE_GOODS_KEFU, 1);
                //商品形式
                if (mGoodsDataCsBean != null) {
                    ChatGoods chatGoods = new ChatGoods();
                    chatGoods.setGoodsId(mGoodsDataCsBean.getData().getGoodsId());
                    chatGoods.setGoodsImg(mGoodsDataCsBean.getData().getGoodsCoverImg());
                    chatGoods.setGoodsName(mGoodsDataCsBean.getData().getGoodsName());
                    chatGoods.setGoodsUnit(mGoodsDataCsBean.getData().getUnit());
                    chatGoods.setGoodsSales(mGoodsDataCsBean.getData().getGoodsSales() + "");
                    chatGoods.setGoodsPrice1(mGoodsDataCsBean.getData().getMinprice());
                    chatGoods.setGoodsPrice2(mGoodsDataCsBean.getData().getGoodsOrigPrice());
                    chatGoods.setActDesc("");
                    // Type 9 matches the type loadData requests, so the chat card refers to the
                    // same kind of goods.
                    chatGoods.setGoodsType(9);
                    bundle.putSerializable("chatGoods", chatGoods);
                }
                ActivityCollector.startActivity(MainActivity.class, bundle);
            }
        });
        tvShare.setOnClickListener(v -> {

            // The price string is parsed into a double before the label is built. For example, if
            // NumberUtils returns "12.50", goodsprice is 12.5 and the label reads "12.5/" followed
            // by the unit.
            double goodsprice = Double.parseDouble(NumberUtils.stringToDoublePrice(goodsDetailDataCsBean.getData().getMinprice()));
            // Downloads the first goods image to a cache file and decodes it only in
            // onResourceReady. preload() starts the request without any view target.
            Glide.with(this).downloadOnly().load(goodsDetailDataCsBean.getData().getGoodsImg().get(0)).listener(new RequestListener<File>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                    // Returning false leaves failure handling to Glide, so a failed download ends
                    // the share silently.
                    return false;
                }

                @Override
                public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                    try {
                        Bitmap bitmap = BitmapFactory.decodeFile(resource.getAbsolutePath());
                        // Both poster images are forced to 200 by 200 pixels whatever their
                        // original aspect ratio, which keeps the merged poster layout fixed.
                        Bitmap microBitmap = Bitmap.createScaledBitmap(bitmap, 200, 200, true);
                        bitmap.recycle();
                        Bitmap result;
                        // With fewer than two goods images, a single-image poster is merged right
                        // away. With two or more, the second image is downloaded first and a
                        // two-image poster is built.
                        if (goodsDetailDataCsBean.getData().getGoodsImg().size() < 2) {
                            // No poster is built or shared when the SKU list is empty.
                            if (!ListUtils.isEmpty(goodsDetailDataCsBean.getData().getGoodSkuList())) {
                                result = ImageUtils.mergeBitmap(microBitmap, 8, goodsDetailDataCsBean.getData().getGoodsName(), goodsprice + "/" + goodsDetailDataCsBean.getData().getUnit(), "新人专享");
                                // WXshare is posted through DianZhu's handler instead of being
                                // called directly from the Glide callback.
                                DianZhu.getHandler().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        ShareUtils.WXshare(GoodsDetailNewPeopleActivity.this, SharePrefUtil.getString(GoodsDetailNewPeopleActivity.this, "shopName", null), goodsDetailDataCsBean.getData().getGoodsId(), 8, result);
                                    }
                                });
                            }
                        } else {
                            // 至少2张图片的情况
                            DianZhu.getHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    // The second download reuses the scaled first image captured
                                    // from the outer callback, so the two-image poster keeps the
                                    // first image first and the second image second.
                                    Glide.with(GoodsDetailNewPeopleActivity.this).downloadOnly().load(goodsDetailDataCsBean.getData().getGoodsImg().get(1)).listener(new RequestListener<File>() {
                                        @Override
                                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                                            return false;
                                        }

                                        @Override
                                        public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                                            try {
                                                Bitmap bitmap = BitmapFactory.decodeFile(resource.getAbsolutePath());
                                                Bitmap microBitmap2 = Bitmap.createScaledBitmap(bitmap, 200, 200, true);
                                                bitmap.recycle();
                                                if (!ListUtils.isEmpty(goodsDetailDataCsBean.getData().getGoodSkuList())) {
                                                    Bitmap result;
                                                    result = ImageUtils.mergeBitmap(microBitmap, microBitmap2, 8, goodsDetailDataCsBean.getData().getGoodsName(), goodsprice + "/" + goodsDetailDataCsBean.getData().getUnit(), "新人专享");
                                                    DianZhu.getHandler().post(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            ShareUtils.WXshare(GoodsDetailNewPeopleActivity.this, SharePrefUtil.getString(GoodsDetailNewPeopleActivity.this, "shopName", null), goodsDetailDataCsBean.getData().getGoodsId(), 8, result);
                                                        }
                                                    });
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            // Returning false lets Glide finish the preload
                                            // normally after the bitmap has been used.
                                            return false;
                                        }
                                    }).preload();
                                }
                            });

                        }

                    } catch (Exception e) {
                        // Any decode or merge error is only logged, and nothing is shown to the
                        // user.
                        e.printStackTrace();
                    }
                    return false;
                }
            }).preload();
        });
    }

    /**
     * Builds the bottom bar from the goods state. State 0 offers take-down plus the share button.
     * States 1, 2 and 3 offer delete and relist. Any other state matches no case and leaves the
     * bar as it was. Click listeners are reassigned on every reload, replacing the earlier ones.
     */
    private void setState(GoodsDetailBean goodsDetailBean) {
        int state = goodsDetailBean.getData().getState();
        switch (state) {
            case 0:
                tvRight.setText("下      架");
                tvLeft.setVisibility(View.GONE);
                tvRight.setVisibility(View.VISIBLE);
                flOn.setVisibility(View.VISIBLE);
                llBottom.setVisibility(View.VISIBLE);
                // The share button is wired only in state 0 and receives the bean passed to
                // setState.
                flOn.setOnClickListener(view -> showShare(goodsDetailBean));
                tvRight.setOnClickListener(view -> {
                    alertDialog = DialogUtils.createDialog(this, "确定要下架该商品么？", (dialog, which) -> {
                        // The take-down confirm dismisses its dialog before calling
                        // soldOutGoods(1). The negative button does nothing beyond the dialog's
                        // default handling.
                        alertDialog.dismiss();
                        soldOutGoods(1);
                    }, (dialog, which) -> {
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
                if (tabPosition == 0) {
                    llBottom.setVisibility(View.VISIBLE);
                } else {
                    llBottom.setVisibility(View.GONE);
                }
                tvLeft.setOnClickListener(view -> {
                    alertDialog = DialogUtils.createDialog(this, "确定要删除该商品么？", (dialog, which) -> {
                        // Delete goes through the same endpoint as take-down, using state 2
                        // instead of 1.
                        soldOutGoods(2);
                    }, (dialog, which) -> {
                    });
                    alertDialog.show();
                });
                tvRight.setOnClickListener(view -> {
                    alertDialog = DialogUtils.createDialog(this, "确定要上架该商品么？", (dialog, which) -> {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("isUpdate", true);
                        bundle.putSerializable("goodsBean", goodsDetailBean);
                        // Relisting opens the upload screen in update mode with the current bean.
                        // onActivityResult reloads the page only when that screen returns
                        // RESULT_OK.
                        ActivityCollector.startActivityForResult(this, UploadGoodsNewPeopleActivity.class, bundle, REQUEST_PUTAWAY_CODE);
                    }, (dialog, which) -> {
                    });
                    alertDialog.show();
                });

                break;
        }
    }

    /**
     * Downloads the description image to a file and decodes it as one full bitmap for the scale
     * view. If the download fails, the view keeps its previous content.
     */
    private void setDesc(String descImgUrl) {
        Glide.with(this).downloadOnly().load(descImgUrl).listener(new RequestListener<File>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                try {
                    Bitmap bitmap = BitmapFactory.decodeFile(resource.getAbsolutePath());
                    imageView.setImage(ImageSource.bitmap(bitmap));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            }
        }).preload();
    }

    /**
     * State 1 means take down and any other value is treated as delete. Only the progress text and
     * success toast differ between the two.
     */
    private void soldOutGoods(int state) {
        if (state == 1) {
            showProgressDialog("商品下架中…");
        } else {
            showProgressDialog("商品删除中…");
        }
        // The success path calls loadData, which shows its own progress dialog, so the page stays
        // open and re-renders with the new state and bottom bar.
        mApiHelper.lowframeGood(goodsId, state)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                if (state == 1) {
                    ToastUtils.show("下架成功");
                } else {
                    ToastUtils.show("删除成功");
                }

                loadData();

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
     * Deletes through delGood with userId and goodsId, not through lowframeGood. On success it
     * closes the page instead of reloading.
     */
    private void deleteGoods() {
        showProgressDialog("商品删除中…");
        mApiHelper.delGood(userId, goodsId)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                ToastUtils.show("删除成功");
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


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed relist leaves the page unchanged. Only a RESULT_OK return triggers
        // a fresh load.
        if (requestCode == REQUEST_PUTAWAY_CODE && resultCode == RESULT_OK) {
            loadData();
        }
    }

    /**
     * The back icon closes the page without returning a result.
     */
    @OnClick({R.id.ic_back_sb})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ic_back_sb) {
            finish();
        }
    }
}
