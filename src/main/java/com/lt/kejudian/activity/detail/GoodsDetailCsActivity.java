/*
 * Shows one goods item's detail to the shop side and lets the user act on it. On start it reads
 * goodsId and isAct from the intent extras, builds the two tabs and both SKU lists, then fetches
 * the detail; showData fills the banner, labels, SKU rows and description image from the response.
 * The item's state chooses the bottom buttons: take down and share, or delete and re-list.
 * Take-down, delete, re-list and SKU changes all end in loadData or finish. On the parameters tab,
 * for non-group items with isAct 0, a button toggles a quantity-edit list whose rows are turned
 * into an upload request.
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.githang.statusbar.StatusBarCompat;
import com.hjq.toast.ToastUtils;
import com.lt.kejudian.MainActivity;
import com.lt.kejudian.R;
import com.lt.kejudian.activity.upload.UploadGoodsCsActivity;
import com.lt.kejudian.adapter.GoodsDetailSkuAdapter;
import com.lt.kejudian.adapter.GoodsDetailSkuChangeAdapter;
import com.lt.kejudian.banner.GlideImageLoader;
import com.lt.kejudian.base.BaseActivity;
import com.lt.kejudian.bean.base.BaseBean;
import com.lt.kejudian.bean.bean.GoodSkuListBean;
import com.lt.kejudian.bean.bean.GoodsDetailBean;
import com.lt.kejudian.bean.event.GoodsDisposeState;
import com.lt.kejudian.bean.event.UpdateGoodsStateEvent;
import com.lt.kejudian.bean.goodSkuList;
import com.lt.kejudian.bean.upGoodsSku;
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
import com.lt.kejudian.view.DianZhu;
import com.lt.kejudian.view.DrawableTextView;
import com.lt.kejudian.view.LinearItemDecoration;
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
 * mApiHelper, shopId, userId, the progress dialog helpers and bindToLifecycle are not declared
 * here and so come from BaseActivity, which also calls initView and getLayoutId.
 */
public class GoodsDetailCsActivity extends BaseActivity {

    private static final String TAG = "GoodsDetailCsActivity";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    ImageView icBack;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.imageView)
    SubsamplingScaleImageView imageView;
    @BindView(R.id.tv_goods_name_tv)
    TextView tvGoodsNameTv;
    @BindView(R.id.tv_goods_name_iv)
    ImageView tvGoodsNameIv;
    @BindView(R.id.tv_true_distribut)
    DrawableTextView tvTrueDistribut;
    @BindView(R.id.tv_pratio)
    TextView tvPratio;
    @BindView(R.id.tv_intecash)
    LinearLayout tvIntecash;
    @BindView(R.id.tv_sku_name1)
    TextView tvSkuName1;
    @BindView(R.id.recycler_sku)
    RecyclerView recyclerSku;
    @BindView(R.id.tv_sku_name2)
    TextView tvSkuName2;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.tv_origPrice)
    TextView tvOrigPrice;
    @BindView(R.id.tv_curPrice)
    TextView tvCurPrice;
    @BindView(R.id.tv_actPrice)
    TextView tvActPrice;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.fl_on)
    FrameLayout flOn;
    @BindView(R.id.tv_sku_num)
    TextView tvSkuNum;
    @BindView(R.id.fl_true_distribut)
    FrameLayout flTrueDistribut;
    @BindView(R.id.ll_goods_sku)
    LinearLayout llGoodsSku;
    @BindView(R.id.fl_bottom_tip)
    FrameLayout flBottomTip;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ic_back_sb)
    ImageView icBackSb;
    @BindView(R.id.ll_goods_sku_content)
    LinearLayout llGoodsSkuContent;
    @BindView(R.id.recyclerView_sku_change)
    RecyclerView recyclerViewSkuChange;
    @BindView(R.id.ll_goods_sku_change)
    LinearLayout llGoodsSkuChange;
    @BindView(R.id.ll_goods_banner)
    LinearLayout llGoodsBanner;
    @BindView(R.id.tv_button)
    TextView tvButton;

    /**
     * Sent with every detail fetch and with the take-down, delete and SKU update requests, so it
     * must be set before loadData runs.
     */
    private String goodsId;
    /**
     * Only 0 versus non-zero matters: 0 relabels the prices, is sent as 0 to the detail request,
     * and is required for the SKU edit button; any other value is sent as 8.
     */
    private int isAct;
    /**
     * Stays 0 until the first load, then showData sets 1 for wssubtype 8 and 6 for everything
     * else; it gates the edit button and picks the share caption.
     */
    int shareType;
    /**
     * The same instance is cleared and refilled on each load, so every newly built
     * GoodsDetailSkuAdapter sees the current rows.
     */
    private List<GoodSkuListBean> list;
    private GoodsDetailSkuAdapter adapter;
    private AlertDialog alertDialog;
    private GoodsDetailBean mGoodsDataCsBean;
    /**
     * Matched in onActivityResult to reload after the re-list screen returns.
     */
    private final int REQUEST_PUTAWAY_CODE = 1;
    private GoodsDetailSkuChangeAdapter mAdapter;
    /**
     * Editable rows shown in the change list, rebuilt by showData from the server SKUs on every
     * load, so pending edits are lost on reload.
     */
    private List<goodSkuList> mList;
    /**
     * True while the change list is visible; the next button tap then submits instead of opening
     * it.
     */
    private boolean upDataSku = false;
    /**
     * Mirrors the selected tab so that setState and showData, which run after a reload, can keep
     * the bottom bar and button in line with it.
     */
    private int tabPosition = 0;
    /**
     * Reused request body, cleared and rebuilt in onViewClicked just before upGoodsSku sends it.
     */
    private List<upGoodsSku> upSkuList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initView() {
        StatusBarCompat.setStatusBarColor(this, GlobalUtils.getColor(R.color.white));
        StatusBarUtil.setStatusBarLightMode(getWindow());
        // Without extras goodsId stays null and isAct stays 0, so the page acts as the isAct 0
        // case.
        if (getIntent().getExtras() != null) {
            goodsId = getIntent().getExtras().getString("goodsId");
            isAct = getIntent().getExtras().getInt("isAct");
        }
        // setView must run first because showData fills list, mList and mAdapter, which setView
        // creates.
        setView();
        loadData();
    }


    private void setView() {
        // Returning true consumes every touch, so the view's own handling never runs and the
        // description image cannot be panned or zoomed.
        imageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });
        // Any non-zero isAct leaves these labels as the layout defines them.
        if (isAct == 0) {
            tvCurPrice.setText("现价");
            tvOrigPrice.setVisibility(View.VISIBLE);
        }

        // The listener tells the tabs apart by index, so this order defines index 0 as details and
        // 1 as parameters.
        tabLayout.addTab(tabLayout.newTab().setText("商品详情"));
        tabLayout.addTab(tabLayout.newTab().setText("商品参数"));

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Switching back to details also leaves edit mode and resets the button text, so a
                // later tap on the parameters tab starts from the read-only list again; edits
                // already made in mList are kept.
                if (tab.getPosition() == 0) {
                    tabPosition = 0;
                    llGoodsBanner.setVisibility(View.VISIBLE);
                    llGoodsSku.setVisibility(View.VISIBLE);
                    flBottomTip.setVisibility(View.VISIBLE);
                    llBottom.setVisibility(View.VISIBLE);
                    llGoodsSkuContent.setVisibility(View.VISIBLE);
                    llGoodsSkuChange.setVisibility(View.GONE);
                    tvButton.setVisibility(View.GONE);
                    upDataSku = false;
                    tvButton.setText(GlobalUtils.getString(R.string.change_info));
                } else {
                    // The change list is hidden here even if edit mode was on, but upDataSku is
                    // not reset on this branch.
                    tabPosition = 1;
                    llGoodsBanner.setVisibility(View.GONE);
                    llGoodsSku.setVisibility(View.GONE);
                    flBottomTip.setVisibility(View.GONE);
                    llBottom.setVisibility(View.GONE);
                    llGoodsSkuContent.setVisibility(View.VISIBLE);
                    // The button is shown only when onViewClicked would act on it, which needs
                    // shareType 6 and isAct 0.
                    if (shareType == 6 && isAct == 0) {
                        llGoodsSkuChange.setVisibility(View.GONE);
                        tvButton.setVisibility(View.VISIBLE);
                    } else {
                        llGoodsSkuChange.setVisibility(View.GONE);
                        tvButton.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Reselecting a tab does nothing, so edit mode survives a tap on the current tab.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        //SKU
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerSku.setLayoutManager(manager);
        // With nested scrolling off, the list does not scroll on its own and moves with its
        // parent.
        recyclerSku.setNestedScrollingEnabled(false);
        // The adapter is attached later in showData because the constructor it needs depends on
        // wssubtype.
        list = new ArrayList<>();


        LinearLayoutManager managers = new LinearLayoutManager(this);
        managers.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewSkuChange.setLayoutManager(managers);
        recyclerViewSkuChange.addItemDecoration(new LinearItemDecoration(3, false));
        mList = new ArrayList<>();
        mAdapter = new GoodsDetailSkuChangeAdapter(mList);
        recyclerViewSkuChange.setAdapter(mAdapter);
        // Only taps on the iv_num child change anything; each tap flips the row between type 1 and
        // 0.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's views are fetched by position and updated in place, so the adapter is
                // not notified of the change.
                TextView viewByPosition = (TextView) adapter.getViewByPosition(recyclerViewSkuChange, position, R.id.tv_num_type);
                ImageView view2 = (ImageView) adapter.getViewByPosition(recyclerViewSkuChange, position, R.id.iv_num);

                if (view.getId() == R.id.iv_num) {
                    // Type 1 is the default from showData and is sent as a negative count in
                    // onViewClicked; type 0 is sent as it stands. Type 1 shows the jian text with
                    // ic_zengjia, and type 0 shows zeng with ic_jianshao.
                    if (mList.get(position).getType() == 1) {
                        mList.get(position).setType(0);
                        viewByPosition.setText(GlobalUtils.getString(R.string.zeng));
                        Glide.with(GoodsDetailCsActivity.this).load(GlobalUtils.getDrawable(R.drawable.ic_jianshao)).into(view2);
                    } else {
                        mList.get(position).setType(1);
                        viewByPosition.setText(GlobalUtils.getString(R.string.jian));
                        Glide.with(GoodsDetailCsActivity.this).load(GlobalUtils.getDrawable(R.drawable.ic_zengjia)).into(view2);
                    }
                }
            }
        });
    }

    private void loadData() {
        showProgressDialog("正在加载,请稍后...");
        // This local shadows the field, so the request gets 0 only for isAct 0; isAct 3, for
        // example, is sent as 8.
        int isAct = 8;
        if (this.isAct == 0) {
            isAct = 0;
        }

        // bindToLifecycle ties the request to the activity's lifecycle; the work runs on the io
        // scheduler and the callbacks on the main thread.
        mApiHelper.getGoodsDetails(shopId, goodsId, isAct)
                .compose(this.<GoodsDetailBean>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GoodsDetailBean>() {
                    @Override
                    public void onSuccess(GoodsDetailBean data) {
                        // The progress dialog is left to onFinish here; the error callbacks close
                        // it themselves and do not touch the page.
                        showData(data);
                    }

                    @Override
                    public void onExceptions(ApiException exceptions, GoodsDetailBean data) {
                        closeProgressDialog();
                    }

                    @Override
                    public void onFailed(ApiException apiException) {
                        closeProgressDialog();
                    }

                    @Override
                    public void onFinish() {
                        closeProgressDialog();
                    }
                });
    }


    private void showData(GoodsDetailBean mGoodsDataCsBean) {
        // Kept in the field so that the chat share and the re-list bundle use the latest response.
        this.mGoodsDataCsBean = mGoodsDataCsBean;
        // Makes the framework rebuild the options menu now that data is present.
        invalidateOptionsMenu();
        // setState reads tabPosition, so a reload on tab 1 keeps the bottom bar hidden.
        setState(mGoodsDataCsBean);
        setBanner(mGoodsDataCsBean.getData().getGoodsImg());
        setDeduState(mGoodsDataCsBean);
        // A distribut value of "0" gets the true-delivery text, colour and icon, and any other
        // non-empty value gets the false style. An empty value hides the frame, and nothing here
        // shows it again on a later load.
        if (!TextUtils.isEmpty(mGoodsDataCsBean.getData().getDistribut())) {
            //是否真配送
            if (mGoodsDataCsBean.getData().getDistribut().equals("0")) {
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

        if (!TextUtils.isEmpty(mGoodsDataCsBean.getData().getPratio())) {
            // The ratio is multiplied by "100" and given a % sign; for example, a pratio of "0.05"
            // becomes about 5%, with the exact digits depending on BigDecimalUtil.
            tvPratio.setText("平台抽成:" + BigDecimalUtil.mul(mGoodsDataCsBean.getData().getPratio(), "100").toString() + "%");
        }
        if (!TextUtils.isEmpty(mGoodsDataCsBean.getData().getSkuname1())) {
            tvSkuName1.setText(mGoodsDataCsBean.getData().getSkuname1());
        }

        if (!TextUtils.isEmpty(mGoodsDataCsBean.getData().getSkuname2())) {
            tvSkuName2.setText(mGoodsDataCsBean.getData().getSkuname2());
            tvSkuName2.setVisibility(View.VISIBLE);
        }

        // Type 8 is the group-buy case: it gets the group price label, the four-argument adapter,
        // and share type 1.
        if (mGoodsDataCsBean.getData().getWssubtype() == 8) {
            shareType = 1;
            tvActPrice.setText("拼团价");
            tvActPrice.setVisibility(View.VISIBLE);
            // A new adapter is made on every load but is always backed by the same list.
            adapter = new GoodsDetailSkuAdapter(list, 0, 0,this);
            recyclerSku.setAdapter(adapter);
        } else {
            shareType = 6;
            adapter = new GoodsDetailSkuAdapter(list, 0);
            recyclerSku.setAdapter(adapter);
        }
        if (!TextUtils.isEmpty(mGoodsDataCsBean.getData().getSkuname2())) {
            adapter.setHasSku2(true);
        }
        adapter.setProductType(mGoodsDataCsBean.getData().getProducttypes());
        // The same rule as in the tab listener and onViewClicked, plus a check that the parameters
        // tab is showing, so a reload re-applies the button correctly.
        if (shareType == 6 && isAct == 0 && tabPosition == 1) {
            tvButton.setVisibility(View.VISIBLE);
        } else {
            tvButton.setVisibility(View.GONE);
        }
        list.clear();
        // Filled only after the new adapter is attached, so the single notify below draws the
        // fresh rows.
        list.addAll(mGoodsDataCsBean.getData().getGoodSkuList());

        adapter.notifyDataSetChanged();
        //修改增减sku集合
        mList.clear();
        // Each server SKU becomes one edit row carrying its value1, price, id, stock and code. The
        // row starts with a pending number of "0" and type 1.
        for (int i = 0; i < mGoodsDataCsBean.getData().getGoodSkuList().size(); i++) {
            goodSkuList goodSkuList = new goodSkuList();
            goodSkuList.setGoodSkuvalue1(mGoodsDataCsBean.getData().getGoodSkuList().get(i).getValue1());
            goodSkuList.setCurprice(String.valueOf(mGoodsDataCsBean.getData().getGoodSkuList().get(i).getCurprice()));
            goodSkuList.setGoodSkuId(mGoodsDataCsBean.getData().getGoodSkuList().get(i).getId());
            goodSkuList.setGoodSkunum(String.valueOf(mGoodsDataCsBean.getData().getGoodSkuList().get(i).getNum()));
            goodSkuList.setCommoditycode(mGoodsDataCsBean.getData().getGoodSkuList().get(i).getCommoditycode());
            goodSkuList.setNumber("0");
            goodSkuList.setType(1);
            mList.add(goodSkuList);
        }
        // The change adapter is told the wssubtype, so it can treat group items differently.
        mAdapter.setGoodsType(mGoodsDataCsBean.getData().getWssubtype());
        mAdapter.notifyDataSetChanged();

        // The description is a URL that setDesc downloads and shows as one image; when it is
        // empty, the image from a previous load stays.
        if (!TextUtils.isEmpty(mGoodsDataCsBean.getData().getGoodsDesc())) {
            setDesc(mGoodsDataCsBean.getData().getGoodsDesc());
        }

    }

    /**
     * Runs on every load and reconfigures the banner with the current image list, which is shown
     * without auto-play and with a number indicator on the right.
     */
    private void setBanner(List<String> data) {
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(data);
        //设置是否自动轮播（不设置则默认自动）
        banner.isAutoPlay(false);
        banner.setIndicatorGravity(BannerConfig.RIGHT);
        banner.setBannerStyle(BannerConfig.NUM_INDICATOR);
        banner.start();
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    private void showShare(GoodsDetailBean bean) {
        // The sheet is shown before its listeners are wired; it offers a cancel action, a chat
        // share and an image share.
        View view = this.getLayoutInflater().inflate(R.layout.dialog_share, null);
        final BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.BottomDialogTheme);
        dialog.setContentView(view);
        dialog.show();
        DrawableTextView tv_share = (DrawableTextView) view.findViewById(R.id.tv_share);
        DrawableTextView tv_share_goods = (DrawableTextView) view.findViewById(R.id.tv_share_goods);
        TextView tv_finish_share = (TextView) view.findViewById(R.id.tv_finish_share);
        tv_finish_share.setOnClickListener(v -> {
            dialog.dismiss();
        });

        // Uses the mGoodsDataCsBean field, not the bean argument. If no data has loaded yet, the
        // bundle carries only the SHARE_GOODS_KEFU flag when MainActivity opens.
        tv_share_goods.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putInt(Constants.SHARE_GOODS_KEFU, 1);
            if (mGoodsDataCsBean != null) {
                ChatGoods chatGoods = new ChatGoods();
                chatGoods.setGoodsId(mGoodsDataCsBean.getData().getGoodsId());
                chatGoods.setGoodsImg(mGoodsDataCsBean.getData().getGoodsCoverImg());
                chatGoods.setGoodsName(mGoodsDataCsBean.getData().getGoodsName());
                chatGoods.setGoodsUnit(mGoodsDataCsBean.getData().getUnit());
                chatGoods.setGoodsSales(String.valueOf(mGoodsDataCsBean.getData().getGoodsSales()));
                chatGoods.setGoodsPrice1(mGoodsDataCsBean.getData().getMinprice());
                chatGoods.setGoodsPrice2("");
                chatGoods.setPnum(mGoodsDataCsBean.getData().getPnum());
                chatGoods.setActDesc("");
                chatGoods.setGoodsType(0);
                bundle.putSerializable("chatGoods", chatGoods);
            }
            ActivityCollector.startActivity(MainActivity.class, bundle);
        });
        tv_share.setOnClickListener(v -> {
            List<Bitmap> listBitmap = new ArrayList<>();
            // Parsed once, up front, and turned into the price caption as a double plus the unit;
            // a minprice that parses to 12, for example, gives "12.0/" followed by the unit.
            double aDouble = Double.parseDouble(NumberUtils.stringToDoublePrice(bean.getData().getMinprice()));
            // The first goods image is downloaded to a file. The listener returns false, so Glide
            // goes on with its normal handling either way.
            Glide.with(GoodsDetailCsActivity.this).downloadOnly().load(bean.getData().getGoodsImg().get(0)).listener(new RequestListener<File>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                    try {
                        Bitmap bitmap = BitmapFactory.decodeFile(resource.getAbsolutePath());
                        // The image is scaled to a fixed 200x200, ignoring its aspect ratio, and
                        // the full-size decode is then recycled to free its memory.
                        Bitmap bitmap2 = Bitmap.createScaledBitmap(bitmap, 200, 200, true);
                        bitmap.recycle();

                        //只有一张图时直接合成分享图，否则再加载第二张图一起合成
                        if (bean.getData().getGoodsImg().size() < 2) {
                            // With an empty SKU list nothing is shared and the sheet simply stays
                            // open.
                            if (!ListUtils.isEmpty(bean.getData().getGoodSkuList())) {
                                Bitmap mergeBitmap;
                                // Only group items (shareType 1) get a group-size caption; for
                                // example, a pnum of 3 gives "3人团". Other items get an empty
                                // caption.
                                if (shareType == 1) {
                                    mergeBitmap = ImageUtils.mergeBitmap(bitmap2, shareType, bean.getData().getGoodsName(), aDouble + "/" + bean.getData().getUnit(), bean.getData().getPnum() + "人团");
                                } else {
                                    mergeBitmap = ImageUtils.mergeBitmap(bitmap2, shareType, bean.getData().getGoodsName(), aDouble + "/" + bean.getData().getUnit(), "");
                                }
                                // The share call is posted through DianZhu.getHandler(); the shop
                                // name is read from the "shopName" preference, with null as the
                                // default.
                                DianZhu.getHandler().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        ShareUtils.WXshare(GoodsDetailCsActivity.this, SharePrefUtil.getString(GoodsDetailCsActivity.this, "shopName", null), bean.getData().getGoodsId(), shareType, mergeBitmap);
                                    }
                                });
                            }

                        } else {
                            // The second download is started from a posted Runnable, and its
                            // callback merges the already-scaled bitmap2 with the new image.
                            DianZhu.getHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    Glide.with(GoodsDetailCsActivity.this).downloadOnly().load(bean.getData().getGoodsImg().get(1)).listener(new RequestListener<File>() {
                                        @Override
                                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                                            return false;
                                        }

                                        @Override
                                        public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                                            try {
                                                Bitmap bitmap = BitmapFactory.decodeFile(resource.getAbsolutePath());
                                                Bitmap bitmap3 = Bitmap.createScaledBitmap(bitmap, 200, 200, true);

                                                bitmap.recycle();
                                                // The same empty-SKU guard applies on the two-image
                                                // path, so no share starts without SKUs.
                                                if (!ListUtils.isEmpty(bean.getData().getGoodSkuList())) {
                                                    Bitmap mergeBitmap;
                                                    if (shareType == 1) {
                                                        mergeBitmap = ImageUtils.mergeBitmap(bitmap2, bitmap3, shareType, bean.getData().getGoodsName(), aDouble + "/" + bean.getData().getUnit(), bean.getData().getPnum() + "人团");
                                                    } else {
                                                        mergeBitmap = ImageUtils.mergeBitmap(bitmap2, bitmap3, shareType, bean.getData().getGoodsName(), aDouble + "/" + bean.getData().getUnit(), "");
                                                    }

                                                    DianZhu.getHandler().post(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            ShareUtils.WXshare(GoodsDetailCsActivity.this, SharePrefUtil.getString(GoodsDetailCsActivity.this, "shopName", null), bean.getData().getGoodsId(), shareType, mergeBitmap);
                                                        }
                                                    });
                                                }
                                            } catch (Exception e) {
                                                // A failure on the second image is only logged, so
                                                // no share happens.
                                                e.printStackTrace();
                                            }
                                            return false;
                                        }
                                    }).preload();
                                }
                            });
                        }
                    } catch (Exception e) {
                        // Any exception in decoding, scaling or merging the first image is only
                        // printed; the share sheet stays open and nothing is sent.
                        e.printStackTrace();
                    }
                    return false;
                }
            }).preload();

        });
    }

    /**
     * Rebuilt on every load, so the bottom buttons and their listeners always match the latest
     * server state. Any state outside 0 to 3 leaves the previous buttons and listeners as they
     * were.
     */
    private void setState(GoodsDetailBean mGoodsDataCsBean) {
        int state = mGoodsDataCsBean.getData().getState();
        switch (state) {
            case 0:
                tvRight.setText("下      架");
                // Even in state 0 the bottom bar stays hidden while the parameters tab is
                // selected.
                if (tabPosition == 0) {
                    llBottom.setVisibility(View.VISIBLE);
                } else {
                    llBottom.setVisibility(View.GONE);
                }

                tvRight.setVisibility(View.VISIBLE);
                tvLeft.setVisibility(View.GONE);
                flOn.setVisibility(View.VISIBLE);
                // Sharing is offered only in state 0, because the other states hide flOn.
                flOn.setOnClickListener(v -> {
                    showShare(mGoodsDataCsBean);
                });
                // Each load replaces this listener. Confirming calls soldOutGoods(1), whose
                // success reloads the page and so moves it to the new state's buttons.
                tvRight.setOnClickListener(v -> {
                    alertDialog = DialogUtils.createDialog(GoodsDetailCsActivity.this, "确定要下架该商品么？",
                            (dialog, which) -> {
                                alertDialog.dismiss();
                                soldOutGoods(1);
                            },
                            (dialog, which) -> {
                            });
                    alertDialog.show();

                });
                break;
            // States 1, 2 and 3 get identical buttons and actions.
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
                tvLeft.setOnClickListener(v -> {
                    alertDialog = DialogUtils.createDialog(GoodsDetailCsActivity.this, "确定要删除该商品么？",
                            (dialog, which) -> {
                                // Deletion goes through soldOutGoods with type 2, which ends the
                                // screen on success.
                                soldOutGoods(2);
                            },
                            (dialog, which) -> {
                            });
                    alertDialog.show();
                });
                tvRight.setOnClickListener(v -> {
                    alertDialog = DialogUtils.createDialog(GoodsDetailCsActivity.this, "确定要上架该商品么？",
                            (dialog, which) -> {
                                // The upload screen gets the full bean, the update flag and isAct
                                // so it can edit this item; only a RESULT_OK return triggers a
                                // reload.
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("isUpdate", true);
                                bundle.putSerializable("goodsBean", mGoodsDataCsBean);
                                bundle.putInt("isAct", isAct);
                                ActivityCollector.startActivityForResult(GoodsDetailCsActivity.this, UploadGoodsCsActivity.class, bundle, REQUEST_PUTAWAY_CODE);
                            },
                            (dialog, which) -> {
                            });
                    alertDialog.show();
                });
                break;
        }
    }

    /**
     * Despite its name, this switches on wssubtype. Only 0 and 8 set the title, and any other
     * value leaves the name text as the layout has it.
     */
    private void setDeduState(GoodsDetailBean mGoodsDataCsBean) {
        int state = mGoodsDataCsBean.getData().getWssubtype();
        switch (state) {
            case 0:
                tvIntecash.setVisibility(View.VISIBLE);
                tvGoodsNameTv.setText(mGoodsDataCsBean.getData().getGoodsName());
                break;
            case 8:
                tvIntecash.setVisibility(View.VISIBLE);
                // The name is prefixed with the group size; for example, pnum 3 and the name "Tea"
                // give "3人团    Tea".
                tvGoodsNameTv.setText(mGoodsDataCsBean.getData().getPnum() + "人团    " + mGoodsDataCsBean.getData().getGoodsName());
                Glide.with(this).load(R.drawable.ic_group_flag).into(tvGoodsNameIv);
                break;
        }
    }


    /**
     * The whole file is decoded into one bitmap and handed to the view. A failure is only printed,
     * which leaves the view empty.
     */
    private void setDesc(String desc) {
        Glide.with(this).downloadOnly().load(desc).listener(new RequestListener<File>() {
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
     * 1下架 2删除
     *
     * @param i 操作类型
     */
    private void soldOutGoods(int i) {
        // Only 1 (take down) and 2 (delete) are handled; any other value shows no dialog, and a
        // success does nothing.
        if (i == 1)
            showProgressDialog("商品下架中…");
        if (i == 2) {
            showProgressDialog("商品删除中…");
        }
        mApiHelper.lowframeGood(goodsId, i)
                .compose(this.<BaseBean>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean data) {
                        // After a take-down the page reloads so that setState shows the relist and
                        // delete buttons. After a delete, a DELETE event is posted on the default
                        // EventBus for its subscribers and the screen closes.
                        if (i == 1) {
                            ToastUtils.show("下架成功");
                            loadData();
                        }
                        if (i == 2) {
                            ToastUtils.show("删除成功");
                            EventBus.getDefault().post(new UpdateGoodsStateEvent(GoodsDisposeState.DELETE));
                            finish();
                        }
                    }

                    @Override
                    public void onExceptions(ApiException exceptions, BaseBean data) {
                        closeProgressDialog();
                    }

                    @Override
                    public void onFailed(ApiException apiException) {
                        closeProgressDialog();
                    }

                    @Override
                    public void onFinish() {
                        closeProgressDialog();
                    }
                });
    }

    private void deleteGoods() {
        showProgressDialog("商品删除中…");
        mApiHelper.delGood(userId, goodsId)
                .compose(this.<BaseBean>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean data) {
                        ToastUtils.show("删除成功");
                        EventBus.getDefault().post(new UpdateGoodsStateEvent(GoodsDisposeState.DELETE));
                        finish();
                    }

                    @Override
                    public void onExceptions(ApiException exceptions, BaseBean data) {
                        closeProgressDialog();
                    }

                    @Override
                    public void onFailed(ApiException apiException) {
                        closeProgressDialog();
                    }

                    @Override
                    public void onFinish() {
                        closeProgressDialog();
                    }
                });
    }


    /**
     * 修改增减SKU商品
     */
    private void upGoodsSku() {
        showProgressDialog("正在加载,请稍后...");

        // Sends upSkuList as it stands, so onViewClicked must rebuild it first.
        mApiHelper.upGoodsSku(userId, shopId, goodsId, upSkuList)
                .compose(this.<BaseBean>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean data) {
                        ToastUtils.show("修改成功");
                        // Reloading rebuilds mList, so every row's pending number goes back to "0"
                        // after a successful change.
                        loadData();
                    }

                    @Override
                    public void onExceptions(ApiException exceptions, BaseBean data) {
                        closeProgressDialog();
                    }

                    @Override
                    public void onFailed(ApiException apiException) {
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
        // Only the re-list request is handled here; a cancelled upload screen leaves the page
        // unchanged.
        if (requestCode == REQUEST_PUTAWAY_CODE) {
            if (resultCode == RESULT_OK) {
                loadData();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_detail_cs;
    }

    /**
     * ButterKnife routes these two view ids here.
     */
    @OnClick({R.id.ic_back_sb, R.id.tv_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back_sb:
                finish();
                break;
            case R.id.tv_button:
                //增减商品
                if (shareType == 6 && isAct == 0) {
                    // The first tap swaps the read-only SKU content for the editable change list.
                    if (!upDataSku) {
                        upDataSku = true;
                        llGoodsBanner.setVisibility(View.GONE);
                        llGoodsSku.setVisibility(View.GONE);
                        flBottomTip.setVisibility(View.GONE);
                        llBottom.setVisibility(View.GONE);
                        llGoodsSkuContent.setVisibility(View.GONE);
                        llGoodsSkuChange.setVisibility(View.VISIBLE);
                        tvButton.setVisibility(View.VISIBLE);
                        tvButton.setText(GlobalUtils.getString(R.string.add_change));

                    } else {
                        // The second tap restores the read-only content and submits every row, not
                        // just the edited ones.
                        upDataSku = false;
                        llGoodsBanner.setVisibility(View.GONE);
                        llGoodsSku.setVisibility(View.GONE);
                        flBottomTip.setVisibility(View.GONE);
                        llBottom.setVisibility(View.GONE);
                        llGoodsSkuContent.setVisibility(View.VISIBLE);
                        llGoodsSkuChange.setVisibility(View.GONE);
                        tvButton.setVisibility(View.VISIBLE);
                        tvButton.setText(GlobalUtils.getString(R.string.change_info));

                        //单独从集合中获取商品 然后拼接参数
                        upSkuList.clear();
                        // Each upload item is copied field by field from its mList row, in the
                        // same order.
                        for (int i = 0; i < mList.size(); i++) {
                            upGoodsSku goodsSku = new upGoodsSku();
                            goodsSku.setGoodSkuId(mList.get(i).getGoodSkuId());
                            goodsSku.setCurprice(mList.get(i).getCurprice());
                            goodsSku.setCommoditycode(mList.get(i).getCommoditycode());
                            goodsSku.setGoodSkuimgFile(mList.get(i).getGoodSkuimgFile());
                            goodsSku.setOrderNum(mList.get(i).getOrderNum());
                            goodsSku.setOrigprice(mList.get(i).getOrigprice());
                            goodsSku.setRetailprice(mList.get(i).getRetailprice());
                            goodsSku.setGoodSkuvalue1(mList.get(i).getGoodSkuvalue1());
                            goodsSku.setCommoditycode(mList.get(i).getCommoditycode());
                            //判段是增加还是减少
                            if (mList.get(i).getType() == 1) {
                                goodsSku.setGoodSkunum(String.format("-%s", mList.get(i).getNumber()));
                            } else {
                                goodsSku.setGoodSkunum(mList.get(i).getNumber());
                            }
                            upSkuList.add(goodsSku);
                        }
                        // The request goes out only after the whole list is built; it clears the
                        // dialog through its own callbacks and reloads on success.
                        upGoodsSku();
                    }
                }
                break;
        }
    }
}
