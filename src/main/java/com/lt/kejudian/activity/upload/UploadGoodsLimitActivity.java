/*
 * Builds the form for adding or editing a time-limited goods listing. Four tab panels hold basic
 * info, SKUs, banner images and a detail image, and every entry stays in activity fields until
 * submission. initView runs initData, bindView, setupTab and setupRecycler in that order, so the
 * lists and edit flags read from the launching Intent are in place before the adapters wrap
 * bannerImgs and goodSkuList and share those same list objects. Picked images go through
 * onActivityResult to uploadGoodsImage, whose request code decides whether the returned URLs
 * become the cover, extra banner entries or the detail image; checkNoNull validates everything
 * before upGoods posts it with a state of 1, 2 or 3.
 */
package com.lt.kejudian.activity.upload;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.aigestudio.wheelpicker.WheelPicker;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.githang.statusbar.StatusBarCompat;
import com.hjq.toast.ToastUtils;
import com.lt.kejudian.R;
import com.lt.kejudian.activity.goods.AddSkuActivity;
import com.lt.kejudian.adapter.GoodsSkuAdapter;
import com.lt.kejudian.adapter.SelectedImgAdapter;
import com.lt.kejudian.base.BaseActivity;
import com.lt.kejudian.bean.GoodsUnitBean;
import com.lt.kejudian.bean.PlatGoodTypeBean;
import com.lt.kejudian.bean.UploadImgListBean;
import com.lt.kejudian.bean.base.BaseBean;
import com.lt.kejudian.bean.bean.ClassifyBean;
import com.lt.kejudian.bean.bean.GoodSkuListBean;
import com.lt.kejudian.bean.bean.GoodsDetailBean;
import com.lt.kejudian.bean.bean.GoodsUnionBean;
import com.lt.kejudian.bean.bean.GoodsUnionInfoBean;
import com.lt.kejudian.bean.bean.PfgTypeBean;
import com.lt.kejudian.bean.bean.UpdGoodTypeBean;
import com.lt.kejudian.bean.bean.UploadGoodsImageListBean;
import com.lt.kejudian.listener.OnBannerItemClickAndLongListener;
import com.lt.kejudian.listener.OnItemClickListener;
import com.lt.kejudian.listener.OnItemMoveListener;
import com.lt.kejudian.net.exception.ApiException;
import com.lt.kejudian.okhttp.CmdCons;
import com.lt.kejudian.okhttp.OkHttpHelper;
import com.lt.kejudian.okhttp.callback.LoadingCall;
import com.lt.kejudian.rx.BaseObserver;
import com.lt.kejudian.util.ActivityCollector;
import com.lt.kejudian.util.DisplayUtil;
import com.lt.kejudian.util.GlobalUtils;
import com.lt.kejudian.util.ImageBase64;
import com.lt.kejudian.util.ImageUtils;
import com.lt.kejudian.util.ListUtils;
import com.lt.kejudian.util.OtherUtils;
import com.lt.kejudian.util.PictureSelectorUtils;
import com.lt.kejudian.util.SharePrefUtil;
import com.lt.kejudian.util.TimeUtils;
import com.lt.kejudian.view.DrawableTextView;
import com.lt.kejudian.view.EnableLinearLayout;
import com.lt.kejudian.view.GridItemDecoration;
import com.lt.kejudian.view.ItemTouchCallback;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

/**
 * 上新限时购商品
 */

public class UploadGoodsLimitActivity extends BaseActivity {

    /**
     * Exactly 23 characters long, which is the tag length limit that older Android releases
     * enforce in Log.isLoggable.
     */
    private static final String TAG = "UploadGoodsLimitActivit";
    /**
     * The three picker request codes also serve as the position argument of uploadGoodsImage,
     * where the same values choose which field receives the uploaded URLs.
     */
    private final int REQUEST_CODE_CHOOSE_COVER = 0;
    private final int REQUEST_CODE_CHOOSE_BANNER = 1;
    private final int REQUEST_CODE_CHOOSE_DETAIL = 2;
    /**
     * Used with a +1 in the banner click handler: the adapter shows one extra add cell after the
     * images, so a click at index bannerImgs.size() opens the picker while fewer than seven
     * entries exist.
     */
    private final int MAX_BANNER_IMG_NUM = 6;
    private final int MAX_DETAIL_IMG_NUM = 20;
    /**
     * Tab order must match the switch in setupTab: position 0 shows the base info panel, 1 the SKU
     * panel, 2 the banner panel and 3 the detail panel.
     */
    private List<String> titles = new ArrayList<String>() {
        {
            add("基本信息");
            add("产品参数");
            add("商品主图");
            add("商品详情");
        }
    };

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.ll_goods_base_info)
    EnableLinearLayout llGoodsBaseInfo;
    @BindView(R.id.ll_goods_sku)
    LinearLayout llGoodsSku;
    @BindView(R.id.ll_banner_img)
    EnableLinearLayout llBannerImg;
    @BindView(R.id.ll_detail_img)
    EnableLinearLayout llDetailImg;
    @BindView(R.id.recycler_sku)
    RecyclerView recyclerSku;
    @BindView(R.id.tv_delete_sku)
    TextView tvDeleteSku;
    @BindView(R.id.tv_add_sku)
    TextView tvAddSku;
    @BindView(R.id.iv_key_import)
    ImageView tvKeyImport;
    @BindView(R.id.ll_base_info)
    EnableLinearLayout llBaseInfo;
    @BindView(R.id.add_img)
    ImageView addImg;
    @BindView(R.id.delete_img)
    ImageView deleteImg;
    @BindView(R.id.edit_goods_name)
    EditText editGoodsName;
    @BindView(R.id.edit_max_buy_num)
    EditText editMaxBuyNum;
    @BindView(R.id.edit_first_classify)
    EditText etFirstClassify;
    @BindView(R.id.edit_goods_classify)
    EditText etGoodsClassify;
    @BindView(R.id.edit_goods_unit)
    EditText etGoodsUnit;
    @BindView(R.id.edit_second_classify)
    EditText etSecondClassify;
    @BindView(R.id.fl_imageView)
    FrameLayout flImageView;
    @BindView(R.id.ib_photo)
    ImageButton ibPhoto;
    @BindView(R.id.imageView)
    SubsamplingScaleImageView imageView;
    @BindView(R.id.upload_goods_fan_limit)
    ImageView ivFanLimit;
    @BindView(R.id.iv_surface_plot)
    ImageView ivSurfacePlot;
    @BindView(R.id.ll_deadline)
    LinearLayout llDeadline;
    @BindView(R.id.ll_distribut)
    LinearLayout llDistribut;
    @BindView(R.id.ll_end_time)
    LinearLayout llEndTime;
    @BindView(R.id.ll_ration)
    LinearLayout llRation;
    @BindView(R.id.ll_start_time)
    LinearLayout llStartTime;
    @BindView(R.id.recycler_banner_img)
    RecyclerView recyclerBannerImg;
    @BindView(R.id.upload_goods_add_limit)
    TextView tvAddLimit;
    @BindView(R.id.tv_deadline)
    TextView tvDeadline;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    /**
     * Yes/no option pairs for delivery and ration; the selected side gets the iv_peisong_01 right
     * drawable and the other side iv_peisong_02, set both in bindView and in onViewClicked.
     */
    @BindView(R.id.tv_false_distribut)
    DrawableTextView tvFalseDistribut;
    @BindView(R.id.tv_false_ration)
    DrawableTextView tvFalseRation;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_true_distribut)
    DrawableTextView tvTrueDistribut;
    @BindView(R.id.tv_true_ration)
    DrawableTextView tvTrueRation;
    /**
     * Sent unchanged to AddSkuActivity as the "type" extra, both when editing an existing SKU and
     * when adding one.
     */
    private int type = 4;                                           //商品类型
    private GoodsDetailBean goodsBean;
    private int distribut = 1;                                      //是否配送(0，是，1，否)
    /**
     * Starts at 1 and is overwritten from the goods data or the input box; checkNoNull sets it to
     * 0 when the text does not parse, so the "must be at least 1" check then rejects the form.
     */
    private int maxBuyNum = 1;                                       //限购数量
    //商品信息
    private String goodsName;                                       //商品名
    private String goodsTypeName;
    private String pfgTypeId1;
    private String pfgTypeName1;
    private String pfgTypeId2;
    private String pfgTypeName2;
    private String unit;
    private String unitNo;
    private String coverImgUrl;                                     //商品封面图url
    private List<GoodSkuListBean> goodSkuList = new ArrayList<>();  //商品多规格集合
    private String startTime;
    private String endTime;
    private String deadline;
    private List<String> bannerImgs = new ArrayList<>();  //轮播图
    /**
     * Epoch timestamps rendered as strings from the matching display times; upGoods sends these,
     * not startTime, endTime or deadline.
     */
    private String upStartTime;
    private String upEndTime;
    private String upDeadline;
    //对单个商品操作的属性参数
    private String galleryId;   // 唯一标识符
    private String goodsTypeId;
    private String goodsId;
    private String goodsDetailUrl;
    private GoodsUnionBean.DataBeanX.ImgListBean imgList;
    /**
     * True when the item is not both checked and in state 1, and its editstate is not 1; it
     * chooses between submit state 2 and 3 and sets setNoClick on three panels.
     */
    private boolean isAllUpdate;
    /**
     * Set only when the launching Bundle contains "isUpdate"; it switches bindView to fill the
     * form and relaxes the category checks in checkNoNull.
     */
    private boolean isUpdate;
    private TimePickerView pvDate = null;
    private TimePickerView pvTime = null;
    /**
     * Index of the SKU row last tapped; onActivityResult replaces goodSkuList at this index when
     * AddSkuActivity returns with isAdd false.
     */
    private int mPosition = -1;
    private GoodsSkuAdapter goodsSkuAdapter;
    private SelectedImgAdapter bannerImgAdapter;
    /**
     * Guards the submit button against a second request while one is in flight; it is cleared
     * again when the server reports an error or failure.
     */
    private boolean isUpLoadGoods = false;
    /**
     * Every onViewClicked call and every banner click first reset it to false; only the add_img
     * case sets it to true, so the cancel handling in onActivityResult reacts only to the detail
     * picker.
     */
    private boolean isGoodsDetail = false;        //判断是否打开相册选择图片
    private int editState;
    /**
     * 0 or 1, toggled by the ration buttons; 1 fixes the unit to "kg". The value goes to
     * AddSkuActivity and to upGoods.
     */
    private int ration;
    /**
     * Filled only when a first-level category is confirmed in setupFirstClassify; its emptiness is
     * the gate for opening the second-level picker.
     */
    private List<PfgTypeBean.DataBean> subTypeList;
    /**
     * timeYMD comes from the date picker and timeHMS from the time picker; setupHMS joins them, so
     * the date step must finish first.
     */
    private String timeYMD;
    private String timeHMS;
    private List<PlatGoodTypeBean.PfgTyp> pfgTypeList;
    //bitmaps
    private Bitmap bitmap1;
    /**
     * Collects the image-loading observers of initNetWorkImage and initImage so onDestroy can
     * dispose them all at once.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * Reused single-element list for the detail image file; it is cleared before each new file is
     * added and passed to uploadGoodsImage.
     */
    private List<File> imgsDetail = new ArrayList<>();
    public static final int REQUEST_CODE_ADD_SKU = 10;

    @Override
    public void initView() {
        StatusBarCompat.setStatusBarColor(this, GlobalUtils.getColor(R.color.color_home_blue));
        // The delivery row is shown only when the stored "disstate" string parses to 0; both
        // branches start distribut at 1.
        String disstate = SharePrefUtil.getString(this, "disstate", null);
        if (!TextUtils.isEmpty(disstate) && (Integer.valueOf(disstate) == 0)) {
            llDistribut.setVisibility(View.VISIBLE);
            distribut = 1;      //不配送
        } else {
            llDistribut.setVisibility(View.GONE);
            distribut = 1;      //不配送
        }

        // initData must come first, because the adapters built in setupRecycler capture
        // bannerImgs, goodSkuList and editState as they stand at that moment.
        initData();
        bindView();
        setupTab();
        setupRecycler();
        // Returning true consumes every touch before the view's own onTouchEvent runs, so the
        // detail preview cannot be panned or zoomed.
        imageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    /**
     * Two launch modes: an "isUpdate" Bundle carries a serialized GoodsDetailBean to edit, and a
     * "galleryId" Bundle starts an asynchronous fetch that pre-fills a new item.
     */
    public void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("isUpdate")) {
                isUpdate = bundle.getBoolean("isUpdate");
                //上架，下架商品
                goodsBean = (GoodsDetailBean) bundle.getSerializable("goodsBean");
                if (goodsBean.getData() != null) {
                    // Editstate 1 reveals the delete-SKU button; the same value is kept in
                    // editState for the SKU adapter.
                    if (goodsBean.getData().getEditstate() == 1) {
                        tvDeleteSku.setVisibility(View.VISIBLE);
                    }
                    editState = goodsBean.getData().getEditstate();   //规格调整
                }
                // Example: checkstate 1, state 1, editstate 0 gives (false || false) && true =
                // false, so the panels are locked and submission uses state 3; checkstate 0 with
                // editstate 0 gives true and state 2.
                isAllUpdate = (goodsBean.getData().getCheckstate() != 1 || goodsBean.getData().getState() != 1) && goodsBean.getData().getEditstate() != 1;
                if (!isAllUpdate) {
                    llBaseInfo.setNoClick(true);
                    llBannerImg.setNoClick(true);
                    llDetailImg.setNoClick(true);
                } else {
                    llBaseInfo.setNoClick(false);
                    llBannerImg.setNoClick(false);
                    llDetailImg.setNoClick(false);
                }
                // Loads the stored values into the same fields the form edits, so bindView can
                // show them and an unchanged form can be submitted as is.
                ration = goodsBean.getData().getProducttypes();
                goodsTypeId = goodsBean.getData().getTypeid();
                pfgTypeId1 = goodsBean.getData().getPfgtypeid1();
                pfgTypeId2 = goodsBean.getData().getPfgtypeid2();
                goodsName = goodsBean.getData().getGoodsName();
                goodsTypeName = goodsBean.getData().getTypeName();
                pfgTypeName1 = goodsBean.getData().getPfgName1();
                pfgTypeName2 = goodsBean.getData().getPfgName2();
                unit = goodsBean.getData().getUnit();
                coverImgUrl = goodsBean.getData().getGoodsCoverImg();
                // Replaces the list objects themselves, so the banner and SKU adapters created
                // later wrap the server lists, not the initial empty ones.
                bannerImgs = goodsBean.getData().getGoodsImg();
                goodsId = goodsBean.getData().getGoodsId();
                goodSkuList = goodsBean.getData().getGoodSkuList();
                // Left at the default of 1 when the server sends an empty string.
                if (!TextUtils.isEmpty(goodsBean.getData().getMaxbuynum())) {
                    maxBuyNum = Integer.parseInt(goodsBean.getData().getMaxbuynum());
                }
                startTime = goodsBean.getData().getStartTime();
                endTime = goodsBean.getData().getEndTime();
                deadline = goodsBean.getData().getDeadline();
                if (!TextUtils.isEmpty(goodsBean.getData().getDistribut())) {
                    distribut = Integer.valueOf(goodsBean.getData().getDistribut());
                }
                goodsDetailUrl = goodsBean.getData().getGoodsDesc();
            } else if (bundle.containsKey("galleryId")) {
                //新增多商品组合商品
                galleryId = bundle.getString("galleryId");
                // Returns at once; saveData runs later on the main thread, after initView has
                // finished and the adapters exist.
                loadData(galleryId);
            }
        }
    }

    //加载数据
    private void loadData(String galleryId) {
        // The error callbacks are empty, so a failed fetch leaves the form blank without any
        // message.
        mApiHelper.getGoodsUnionInfo(galleryId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GoodsUnionInfoBean>() {
                    @Override
                    public void onSuccess(GoodsUnionInfoBean bean) {
                        saveData(bean);
                    }

                    @Override
                    public void onExceptions(ApiException e, GoodsUnionInfoBean bean) {

                    }

                    @Override
                    public void onFailed(ApiException e) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    //加载数据并保存，展示可编辑的商品数据
    private void saveData(GoodsUnionInfoBean bean) {
        // Appends to the existing banner and SKU lists, not replacing them, so the adapters that
        // already hold those list objects see the new rows after notifyDataSetChanged.
        coverImgUrl = bean.getData().getCurl();
        if (!ListUtils.isEmpty(bean.getData().getGoodsMapImgList())) {
            for (int i = 0; i < bean.getData().getGoodsMapImgList().size(); i++) {
                bannerImgs.add(bean.getData().getGoodsMapImgList().get(i).getImg());
            }
            bannerImgAdapter.notifyDataSetChanged();
        }
        goodsDetailUrl = bean.getData().getDurl();
        if (!TextUtils.isEmpty(bean.getData().getGoodsName())) {
            editGoodsName.setText(bean.getData().getGoodsName());
        }

        // Shows the fetched cover and switches the detail area from the add and import buttons to
        // the preview frame, which setDesc fills once the download completes.
        Glide.with(this).load(coverImgUrl).into(ivSurfacePlot);
        addImg.setVisibility(View.GONE);
        setDesc(goodsDetailUrl);
        flImageView.setVisibility(View.VISIBLE);
        tvKeyImport.setVisibility(View.GONE);
        if (!ListUtils.isEmpty(bean.getData().getGoodsMapSkuList())) {
            goodSkuList.addAll(bean.getData().getGoodsMapSkuList());
        }
        goodsSkuAdapter.notifyDataSetChanged();
    }

    /**
     * Each selection hides all four panels first and then shows the one matching the tab index, so
     * exactly one panel is visible after any tab change.
     */
    private void setupTab() {
        for (String item : titles) {
            tabLayout.addTab(tabLayout.newTab().setText(item));
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                llGoodsBaseInfo.setVisibility(View.GONE);
                llGoodsSku.setVisibility(View.GONE);
                llBannerImg.setVisibility(View.GONE);
                llDetailImg.setVisibility(View.GONE);
                switch (tab.getPosition()) {
                    case 0:
                        llGoodsBaseInfo.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        llGoodsSku.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        llBannerImg.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        llDetailImg.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void setupRecycler() {
        //商品规格
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerSku.setLayoutManager(layoutManager);
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        recyclerSku.addItemDecoration(decoration);
        // The adapter holds goodSkuList by reference, so edits from onActivityResult only need
        // notifyDataSetChanged; editState is read here once, at construction.
        goodsSkuAdapter = new GoodsSkuAdapter(this, goodSkuList, editState);
        goodsSkuAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //修改商品规则
                mPosition = position;
                Bundle bundle = new Bundle();
                bundle.putInt("type", type);
                bundle.putSerializable("sku", goodSkuList.get(position));
                bundle.putInt("ration", ration);
                // The whole SKU list and the row position are passed along with the single SKU.
                bundle.putSerializable("skuList", (Serializable) goodSkuList);
                bundle.putInt("position", position);
                bundle.putBoolean("isUpdate", isUpdate);
                ActivityCollector.startActivityForResult(UploadGoodsLimitActivity.this, AddSkuActivity.class, bundle, REQUEST_CODE_ADD_SKU);
            }
        });
        recyclerSku.setAdapter(goodsSkuAdapter);

        //商品轮播图
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerBannerImg.setLayoutManager(gridLayoutManager);
        recyclerBannerImg.addItemDecoration(new GridItemDecoration(3, DisplayUtil.dip2px(this, 8), false));
        // Shares bannerImgs with this activity; uploads append to the list and notify the adapter
        // instead of handing it a new list.
        bannerImgAdapter = new SelectedImgAdapter(this, bannerImgs, MAX_BANNER_IMG_NUM);
        RecyclerView.RecycledViewPool recycledViewPool = recyclerBannerImg.getRecycledViewPool();
        // Keeps up to ten recycled holders of view type 0, above the RecyclerView default of five,
        // so the grid of up to seven cells can be redrawn without inflating new views.
        recycledViewPool.setMaxRecycledViews(0, 10);
        recyclerBannerImg.setRecycledViewPool(recycledViewPool);
        // ItemTouchCallback drives drag reordering through the adapter; drags start only from the
        // long-click handler below.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchCallback(bannerImgAdapter));
        itemTouchHelper.attachToRecyclerView(recyclerBannerImg);
        bannerImgAdapter.setOnItemClickListener(new OnBannerItemClickAndLongListener() {
            @Override
            public void onItemClick(int position) {
                isGoodsDetail = false;
                // Example: with 4 images the add cell sits at index 4, so position 4 equals size
                // and 4 < 7 passes; the last argument is 7 minus the adapter's item count.
                if (position == bannerImgs.size() && (bannerImgs.size() < MAX_BANNER_IMG_NUM + 1)) {
                    PictureSelectorUtils.getGoodsRatioImg(UploadGoodsLimitActivity.this, 300, 300, 1, MAX_BANNER_IMG_NUM + 1 - bannerImgAdapter.getItemCount());
                }
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder viewHolder, int position) {
                // A long press on the add cell, where position equals size, starts no drag and
                // gives no vibration.
                if (position < bannerImgs.size()) {
                    itemTouchHelper.startDrag(viewHolder);
                    //获取系统震动服务
                    Vibrator vib = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                    vib.vibrate(70);//震动70毫秒
                }
            }
        });
        //拖拽排序监听接口
        bannerImgAdapter.setOnItemMoveListener(new OnItemMoveListener() {
            @Override
            public void onItemMove(List<String> dataList) {
                // After a drag the field points to the list the adapter reports, so submission
                // sends the banners in the new order.
                bannerImgs = dataList;
            }
        });
        recyclerBannerImg.setAdapter(bannerImgAdapter);
    }


    @SuppressLint("SetTextI18n")
    private void bindView() {
        try {
            if (isUpdate) {
                Glide.with(this).load(coverImgUrl).into(ivSurfacePlot);
                addImg.setVisibility(View.GONE);
                tvKeyImport.setVisibility(View.GONE);
                flImageView.setVisibility(View.VISIBLE);
                setDesc(goodsDetailUrl);
                editGoodsName.setText(goodsName);
                etGoodsClassify.setText(goodsTypeName);
                etFirstClassify.setText(pfgTypeName1);
                etSecondClassify.setText(pfgTypeName2);
                etGoodsUnit.setText(unit);
                editMaxBuyNum.setText("" + maxBuyNum);               //限购数量
                tvStartTime.setText(startTime);
                tvEndTime.setText(endTime);
                tvDeadline.setText(deadline);

                // Edit mode does not open the pickers, so the upload timestamps are derived here
                // from the stored display strings in the same pattern setupHMS uses.
                upStartTime = String.valueOf(TimeUtils.formatTimeToTimestamp(startTime, "yyyy-MM-dd HH:mm:ss"));
                upEndTime = String.valueOf(TimeUtils.formatTimeToTimestamp(endTime, "yyyy-MM-dd HH:mm:ss"));
                upDeadline = String.valueOf(TimeUtils.formatTimeToTimestamp(deadline, "yyyy-MM-dd HH:mm:ss"));
                // Distribut 0 puts the selected drawable on the "yes" side, the same convention
                // the delivery click cases follow.
                if (distribut == 0) {
                    tvTrueDistribut.setCompoundDrawablesWithIntrinsicBounds(null, null, GlobalUtils.getDrawable(R.drawable.iv_peisong_01), null);
                    tvFalseDistribut.setCompoundDrawablesWithIntrinsicBounds(null, null, GlobalUtils.getDrawable(R.drawable.iv_peisong_02), null);
                } else {
                    tvTrueDistribut.setCompoundDrawablesWithIntrinsicBounds(null, null, GlobalUtils.getDrawable(R.drawable.iv_peisong_02), null);
                    tvFalseDistribut.setCompoundDrawablesWithIntrinsicBounds(null, null, GlobalUtils.getDrawable(R.drawable.iv_peisong_01), null);
                }
                // Ration 0 marks the "yes" option, matching the tv_true_ration click case.
                if (ration == 0) {
                    tvTrueRation.setCompoundDrawablesWithIntrinsicBounds(null, null, GlobalUtils.getDrawable(R.drawable.iv_peisong_01), null);
                    tvFalseRation.setCompoundDrawablesWithIntrinsicBounds(null, null, GlobalUtils.getDrawable(R.drawable.iv_peisong_02), null);
                } else {
                    tvTrueRation.setCompoundDrawablesWithIntrinsicBounds(null, null, GlobalUtils.getDrawable(R.drawable.iv_peisong_02), null);
                    tvFalseRation.setCompoundDrawablesWithIntrinsicBounds(null, null, GlobalUtils.getDrawable(R.drawable.iv_peisong_01), null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.i(TAG, "bindView: 绑定数据错误");
        }
    }

    /**
     * Downloads the image to a file with Glide, then decodes it into a Bitmap for the subsampling
     * view; preload() starts the request without a view target, so the listener is the only place
     * the result is used.
     */
    private void setDesc(String url) {
        Glide.with(this)
                .downloadOnly()
                .load(url)
                .listener(new RequestListener<File>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                        // Returning false lets Glide finish its normal handling; a failed download
                        // leaves the preview as it was.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                        //这里是主线程
                        try {
                            // Runs on the main thread, as the existing note says, so a very large
                            // image is decoded there; any decode error is only printed.
                            Bitmap bitmap = BitmapFactory.decodeFile(resource.getAbsolutePath());
                            imageView.setImage(ImageSource.bitmap(bitmap));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return false;
                    }
                })
                .preload();
    }

    @OnClick({R.id.iv_surface_plot, R.id.ll_start_time, R.id.ll_end_time, R.id.tv_true_distribut, R.id.ll_deadline,
            R.id.tv_add_sku, R.id.tv_true_ration, R.id.tv_false_ration, R.id.tv_false_distribut, R.id.upload_goods_fan_limit,
            R.id.upload_goods_add_limit, R.id.edit_goods_classify, R.id.edit_first_classify, R.id.edit_second_classify,
            R.id.edit_goods_unit, R.id.delete_img, R.id.add_img, R.id.iv_key_import})
    public void onViewClicked(View view) {
        // Cleared on every click so a later picker cancel is not taken for a cancelled detail
        // pick; only the add_img case sets it back to true.
        isGoodsDetail = false;
        switch (view.getId()) {
            case R.id.iv_key_import:
                // Import needs at least one banner URL; with none it shows a toast and leaves the
                // detail area unchanged.
                if (bannerImgs == null || bannerImgs.size() == 0) {
                    ToastUtils.show("商品主图为空");
                    return;
                }
                addImg.setVisibility(View.GONE);
                tvKeyImport.setVisibility(View.GONE);
                flImageView.setVisibility(View.VISIBLE);
                // More than one banner goes through initNetWorkImage and keyToImport to build a
                // combined image; a single banner goes through initImage unchanged.
                if (bannerImgs != null && bannerImgs.size() > 1) {
                    initNetWorkImage(bannerImgs, this);
                } else {
                    initImage(bannerImgs, this);
                }
                break;
            case R.id.iv_surface_plot:
                // Picks the cover; the result arrives in onActivityResult under
                // REQUEST_CODE_CHOOSE_COVER.
                PictureSelectorUtils.getImg(this, false, REQUEST_CODE_CHOOSE_COVER);
                break;
            case R.id.ll_start_time:
                setupTime("start");
                break;
            case R.id.ll_end_time:
                setupTime("end");
                break;
            case R.id.ll_deadline:
                setupTime("deadline");
                break;
            case R.id.add_img:
                // The preview frame is shown before the picker returns; if the pick is cancelled
                // and no detail URL exists, onActivityResult switches back to the add and import
                // buttons.
                isGoodsDetail = true;
                PictureSelectorUtils.getNoCropImg(this, REQUEST_CODE_CHOOSE_DETAIL);
                addImg.setVisibility(View.GONE);
                flImageView.setVisibility(View.VISIBLE);
                tvKeyImport.setVisibility(View.GONE);
                break;
            case R.id.delete_img:
                // Clearing the URL makes checkNoNull refuse submission until a new detail image is
                // uploaded, and recycle() releases the preview's bitmap.
                goodsDetailUrl = null;
                imageView.recycle();
                flImageView.setVisibility(View.GONE);
                addImg.setVisibility(View.VISIBLE);
                tvKeyImport.setVisibility(View.VISIBLE);
                if (imgsDetail != null) {
                    imgsDetail.clear();
                }
                break;
            case R.id.upload_goods_fan_limit:
                // Leaves without saving; nothing entered on this screen is kept.
                finish();
                break;
            case R.id.tv_true_ration:
                // Per-weight ration choice: 0 clears the unit and makes it editable, while 1 fixes
                // the unit text to "kg" and TYPE_NULL stops the keyboard from editing it.
                ration = 0;
                tvTrueRation.setCompoundDrawablesWithIntrinsicBounds(null, null, GlobalUtils.getDrawable(R.drawable.iv_peisong_01), null);
                tvFalseRation.setCompoundDrawablesWithIntrinsicBounds(null, null, GlobalUtils.getDrawable(R.drawable.iv_peisong_02), null);
                etGoodsUnit.setText("");
                etGoodsUnit.setInputType(InputType.TYPE_CLASS_TEXT);      //可编辑
                editMaxBuyNum.setHint("请输入限购数量");
                break;
            case R.id.tv_false_ration:
                ration = 1;
                tvTrueRation.setCompoundDrawablesWithIntrinsicBounds(null, null, GlobalUtils.getDrawable(R.drawable.iv_peisong_02), null);
                tvFalseRation.setCompoundDrawablesWithIntrinsicBounds(null, null, GlobalUtils.getDrawable(R.drawable.iv_peisong_01), null);
                etGoodsUnit.setText("kg");
                etGoodsUnit.setInputType(InputType.TYPE_NULL);
                editMaxBuyNum.setHint("请输入限购数量(单)");
                break;
            case R.id.tv_true_distribut:
                //配送
                distribut = 0;
                tvTrueDistribut.setCompoundDrawablesWithIntrinsicBounds(null, null, GlobalUtils.getDrawable(R.drawable.iv_peisong_01), null);
                tvFalseDistribut.setCompoundDrawablesWithIntrinsicBounds(null, null, GlobalUtils.getDrawable(R.drawable.iv_peisong_02), null);
                break;
            case R.id.tv_false_distribut:
                //不配送
                distribut = 1;
                tvTrueDistribut.setCompoundDrawablesWithIntrinsicBounds(null, null, GlobalUtils.getDrawable(R.drawable.iv_peisong_02), null);
                tvFalseDistribut.setCompoundDrawablesWithIntrinsicBounds(null, null, GlobalUtils.getDrawable(R.drawable.iv_peisong_01), null);
                break;
            case R.id.edit_goods_classify:
                //上传商品的属性
                loadGoodsClassify();
                break;
            case R.id.edit_first_classify:
                loadPlatGoodType();
                break;
            case R.id.edit_second_classify:
                // The second level is blocked until the first-level text is set;
                // loadPlatGoodSecondType also checks that subTypeList is not empty.
                if (TextUtils.isEmpty(etFirstClassify.getText().toString())) {
                    ToastUtils.show("需要先选择一级分类后，才可设置二级分类");
                    return;
                }
                loadPlatGoodSecondType();
                break;
            case R.id.tv_add_sku:
                //添加商品规格
                Bundle extras1 = new Bundle();
                extras1.putInt("type", type);
                extras1.putInt("ration", ration);
                extras1.putSerializable("skuList", (Serializable) goodSkuList);
                extras1.putBoolean("isUpdate", isUpdate);
                ActivityCollector.startActivityForResult(this, AddSkuActivity.class, extras1, REQUEST_CODE_ADD_SKU);
                break;
            case R.id.upload_goods_add_limit:
                //上传商品
                if (!isUpLoadGoods) {
                    goodsName = editGoodsName.getText().toString();
                    if (!TextUtils.isEmpty(editMaxBuyNum.getText().toString())) {
                        try {
                            maxBuyNum = Integer.parseInt(editMaxBuyNum.getText().toString());
                        } catch (NumberFormatException e) {
                            Log.i(TAG, "onViewClicked: 数据转换错误");
                        }
                    }
                    checkNoNull();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shop-level categories for the wheel picker; failures are silent because the error callbacks
     * are empty.
     */
    private void loadGoodsClassify() {
        mApiHelper.getGoodsTypesNew(shopId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ClassifyBean>() {
                    @Override
                    public void onSuccess(ClassifyBean bean) {
                        setupGoodsClassify(bean);
                    }

                    @Override
                    public void onExceptions(ApiException e, ClassifyBean bean) {

                    }

                    @Override
                    public void onFailed(ApiException e) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    private void loadPlatGoodType() {
        // Queried with "0" here and with the chosen first-level id in loadPlatGoodSecondType; an
        // empty answer shows a toast and no dialog.
        mApiHelper.getPlatGoodTypeNew("0").compose(bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()
        ).subscribe(new BaseObserver<PfgTypeBean>() {
            @Override
            public void onSuccess(PfgTypeBean bean) {
                if (!ListUtils.isEmpty(bean.getData())) {
                    setupFirstClassify(bean);
                } else {
                    ToastUtils.show("没有查询到平台分类");
                }
            }

            @Override
            public void onExceptions(ApiException e, PfgTypeBean bean) {

            }

            @Override
            public void onFailed(ApiException e) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    private void loadPlatGoodSecondType() {
        // In edit mode pfgTypeId1 is loaded but subTypeList stays empty, so the first level has to
        // be picked again before the second level can be changed.
        if (ListUtils.isEmpty(subTypeList)) {
            ToastUtils.show("需要首先设置一级分类");
            return;
        }
        mApiHelper.getPlatGoodTypeNew(pfgTypeId1).compose(bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()
        ).subscribe(new BaseObserver<PfgTypeBean>() {
            @Override
            public void onSuccess(PfgTypeBean bean) {
                if (!ListUtils.isEmpty(bean.getData())) {
                    setupSecondClassify(bean);
                } else {
                    ToastUtils.show("没有查询到平台二级分类");
                }
            }

            @Override
            public void onExceptions(ApiException e, PfgTypeBean bean) {

            }

            @Override
            public void onFailed(ApiException e) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Creates a category and, on success, selects it: its id goes to goodsTypeId and its name into
     * the field; the dialog stays open when the call fails.
     */
    private void updGoodType(String goodType, String seq, int state, BottomSheetDialog dialog) {
        mApiHelper.upGoodsTypesNew(shopId, goodType, seq).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UpdGoodTypeBean>() {
                    @Override
                    public void onSuccess(UpdGoodTypeBean bean) {
                        dialog.dismiss();
                        goodsTypeId = bean.getData().getId();
                        etGoodsClassify.setText(bean.getData().getName());
                    }

                    @Override
                    public void onExceptions(ApiException e, UpdGoodTypeBean bean) {

                    }

                    @Override
                    public void onFailed(ApiException e) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }


    private void getGoodsUnit() {
        mApiHelper.getGoodUnitData().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GoodsUnitBean>() {
                    @Override
                    public void onSuccess(GoodsUnitBean bean) {
                        setupGoodsUnit(bean.getUnitList());
                    }

                    @Override
                    public void onExceptions(ApiException e, GoodsUnitBean bean) {

                    }

                    @Override
                    public void onFailed(ApiException e) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    //选择商品属性
    private void setupGoodsClassify(final ClassifyBean bean) {
        // The display names stay index-aligned with bean.getData(), so the wheel position picks
        // both the name and the id.
        final List<String> stringList = new ArrayList<>();
        for (ClassifyBean.DataBean item : bean.getData()) {
            stringList.add(item.getName());
        }
        View view = getLayoutInflater().inflate(R.layout.dialog_goods_attr, null);
        final BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.BottomDialogTheme);
        dialog.setContentView(view);
        dialog.show();
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvAddClassify = view.findViewById(R.id.tv_add_classify);
        TextView tvOk = view.findViewById(R.id.tv_ok);
        final WheelPicker wheelPicker = view.findViewById(R.id.wheel_picker);
        wheelPicker.setData(stringList);
        tvAddClassify.setVisibility(View.VISIBLE);
        tvCancel.setOnClickListener(v -> dialog.dismiss());
        tvOk.setOnClickListener(v -> {
            // An empty list or an out-of-range position lands in the catch and shows a toast
            // instead of crashing.
            try {
                dialog.dismiss();
                int currentItemPosition = wheelPicker.getCurrentItemPosition();
                goodsTypeId = bean.getData().get(currentItemPosition).getId();
                etGoodsClassify.setText(stringList.get(currentItemPosition));
            } catch (Exception e) {
                ToastUtils.show("请选择商品属性");
            }
        });
        tvAddClassify.setOnClickListener(v -> {
            dialog.dismiss();
            // Opens the create-category dialog only when isFastClick reports no recent click, so a
            // quick double tap does not open two dialogs.
            if (!OtherUtils.isFastClick()) {
                createGoodsClassify();
            }
        });
    }

    private void createGoodsClassify() {
        View view = getLayoutInflater().inflate(R.layout.dialog_add_goods_classify, null);
        BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.BottomDialogTheme);
        dialog.setContentView(view);
        dialog.show();
        final EditText editClassifyName = view.findViewById(R.id.edit_classify_name);
        final EditText editClassifySeq = view.findViewById(R.id.edit_classify_seq);
        final CheckBox cbState = view.findViewById(R.id.cb_state);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvOk = view.findViewById(R.id.tv_ok);
        tvCancel.setOnClickListener(v -> dialog.dismiss());
        tvOk.setOnClickListener(v -> {
            // Name and sequence are both required; the first empty one shows its toast and the
            // dialog stays open.
            if (TextUtils.isEmpty(editClassifyName.getText().toString())) {
                ToastUtils.show("属性名称不能为空");
                return;
            } else if (TextUtils.isEmpty(editClassifySeq.getText())) {
                ToastUtils.show("序号不能为空");
                return;
            }

            String goodType = editClassifyName.getText().toString();        //上传分类名字
            String seq = editClassifySeq.getText().toString();              //上传分类seq
            int state;                                                      //上传分类state(类型0未删除1删除)
            if (!cbState.isChecked()) {
                state = 1;
            } else {
                state = 0;
            }
            // The same fast-click guard stops a double tap on OK from sending two create requests.
            if (!OtherUtils.isFastClick()) {
                updGoodType(goodType, seq, state, dialog);
            }
        });
    }

    //设置一级分类
    private void setupFirstClassify(final PfgTypeBean bean) {

        // Names are collected in server order so the wheel index maps straight to bean.getData().
        final List<String> stringList = new ArrayList<>();

        for (int i = 0; i < bean.getData().size(); i++) {
            stringList.add(bean.getData().get(i).getName());
        }
        View view = getLayoutInflater().inflate(R.layout.dialog_goods_classify, null);
        final BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.BottomDialogTheme);
        dialog.setContentView(view);
        dialog.show();
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvOk = view.findViewById(R.id.tv_ok);
        final WheelPicker wheelPicker = view.findViewById(R.id.wheel_picker);
        wheelPicker.setData(stringList);

        tvCancel.setOnClickListener(v -> dialog.dismiss());
        tvOk.setOnClickListener(v -> {
            dialog.dismiss();
            int currentItemPosition = wheelPicker.getCurrentItemPosition();
            etFirstClassify.setText(stringList.get(currentItemPosition));
            // Choosing a different first level clears the second-level id, so checkNoNull asks for
            // the second level again; the second-level text is cleared in both cases.
            if (!TextUtils.equals(pfgTypeId1, bean.getData().get(currentItemPosition).getId())) {
                pfgTypeId2 = null;
            }
            pfgTypeId1 = bean.getData().get(currentItemPosition).getId();
            // Only its emptiness is read later, as proof that a first level was confirmed in this
            // session.
            subTypeList = new ArrayList<>();
            subTypeList.addAll(bean.getData());
            etSecondClassify.setText("");
            etSecondClassify.setHint("");
        });

    }

    //设置二级分类
    public void setupSecondClassify(final PfgTypeBean bean) {
        // Repeats the guard of loadPlatGoodSecondType, so the dialog cannot open without a
        // confirmed first level.
        if (ListUtils.isEmpty(subTypeList)) {
            ToastUtils.show("需要首先设置一级分类");
            return;
        }

        final List<String> stringList = new ArrayList<>();

        for (int i = 0; i < bean.getData().size(); i++) {
            stringList.add(bean.getData().get(i).getName());
        }
        View view = getLayoutInflater().inflate(R.layout.dialog_goods_classify, null);
        final BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.BottomDialogTheme);
        dialog.setContentView(view);
        dialog.show();
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvOk = view.findViewById(R.id.tv_ok);
        final WheelPicker wheelPicker = view.findViewById(R.id.wheel_picker);
        wheelPicker.setData(stringList);


        tvCancel.setOnClickListener(v -> dialog.dismiss());
        tvOk.setOnClickListener(v -> {
            dialog.dismiss();
            int currentItemPosition = wheelPicker.getCurrentItemPosition();
            // Takes the name from the bean, not from stringList; both lists have the same order,
            // so the result is the same.
            etSecondClassify.setText(bean.getData().get(currentItemPosition).getName());
            pfgTypeId2 = bean.getData().get(currentItemPosition).getId();
        });

    }

    //设置商品单位
    private void setupGoodsUnit(List<GoodsUnitBean.Unit> unitList) {
        final List<String> stringList = new ArrayList<>();
        for (GoodsUnitBean.Unit item : unitList) {
            stringList.add(item.getUnit());
        }
        View view = getLayoutInflater().inflate(R.layout.dialog_goods_classify, null);
        final BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.BottomDialogTheme);
        dialog.setContentView(view);
        dialog.show();
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvOk = view.findViewById(R.id.tv_ok);
        final WheelPicker wheelPicker = view.findViewById(R.id.wheel_picker);
        wheelPicker.setData(stringList);

        tvCancel.setOnClickListener(v -> dialog.dismiss());
        tvOk.setOnClickListener(v -> {
            dialog.dismiss();
            int currentItemPosition = wheelPicker.getCurrentItemPosition();
            etGoodsUnit.setText(stringList.get(currentItemPosition));
            unitNo = unitList.get(currentItemPosition).getUnitNo();
        });
    }

    /**
     * First of two steps: this picker shows only year, month and day, and its "next" button stores
     * the date and opens setupHMS with the same position key.
     */
    private void setupTime(String position) {
        pvDate = new TimePickerBuilder(this, (date, view) -> {
            timeYMD = TimeUtils.timestampToFormatTime(date.getTime(), "yyyy-MM-dd");
        }).setLayoutRes(R.layout.layout_select_date, new CustomListener() {
            @Override
            public void customLayout(View v) {
                LinearLayout llWheel = v.findViewById(R.id.ll_wheel);
                // Setting any listener makes the wheel container clickable, so taps on it are
                // consumed there instead of passing to the views beneath.
                llWheel.setOnClickListener(v1 -> {

                });
                TextView tvCancel = v.findViewById(R.id.tv_cancel);
                TextView tvNext = v.findViewById(R.id.tv_next_step);
                tvCancel.setOnClickListener(v12 -> pvDate.dismiss());
                tvNext.setOnClickListener(v13 -> {
                    // returnData runs the selection callback, which sets timeYMD, before setupHMS
                    // opens; reversing these steps would build the time from the previous date.
                    pvDate.returnData();
                    pvDate.dismiss();
                    setupHMS(position);
                });
            }
        })
                .setContentTextSize(16)
                .setLineSpacingMultiplier(2.0f)
                .setTextColorOut(GlobalUtils.getColor(R.color.color_font_light))
                .setTextColorCenter(GlobalUtils.getColor(R.color.color_home_blue))
                .setOutSideCancelable(true)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCyclic(false)
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        pvDate.show();
    }

    /**
     * Second step: picks hour and minute and writes the joined value to the field chosen by
     * position, which is "start", "end" or "deadline".
     */
    private void setupHMS(String position) {
        pvTime = new TimePickerBuilder(this, (date, view) -> {
            timeHMS = TimeUtils.timestampToFormatTime(date.getTime(), "HH:mm:ss");
            if ("start".equals(position)) {
                // Seconds are always zeroed: timeHMS "14:37:25" gives substring(0, 6) = "14:37:",
                // plus "00" gives "14:37:00" after the date and a space.
                startTime = timeYMD + " " + timeHMS.substring(0, 6) + "00";
                // The upload value is parsed back from the joined string, so the display text and
                // the timestamp always describe the same minute.
                upStartTime = String.valueOf(TimeUtils.formatTimeToTimestamp(startTime, "yyyy-MM-dd HH:mm:ss"));
                tvStartTime.setText(startTime);
            } else if ("end".equals(position)) {
                endTime = timeYMD + " " + timeHMS.substring(0, 6) + "00";
                upEndTime = String.valueOf(TimeUtils.formatTimeToTimestamp(endTime, "yyyy-MM-dd HH:mm:ss"));
                tvEndTime.setText(endTime);
            } else if ("deadline".equals(position)) {
                deadline = timeYMD + " " + timeHMS.substring(0, 6) + "00";
                upDeadline = String.valueOf(TimeUtils.formatTimeToTimestamp(deadline, "yyyy-MM-dd HH:mm:ss"));
                tvDeadline.setText(deadline);
            }
        }).setLayoutRes(R.layout.layout_select_date, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView tvNext = v.findViewById(R.id.tv_next_step);
                tvNext.setText("确定");
                LinearLayout llWheel = v.findViewById(R.id.ll_wheel);
                llWheel.setOnClickListener(v1 -> {

                });
                TextView tvCancel = v.findViewById(R.id.tv_cancel);
                tvCancel.setOnClickListener(v12 -> pvTime.dismiss());
                tvNext.setOnClickListener(v13 -> {
                    pvTime.returnData();
                    // Closes the date picker as well as this one, in case it is still on screen.
                    if (pvDate != null) {
                        pvDate.dismiss();
                    }
                    pvTime.dismiss();
                });
            }
        })
                .setContentTextSize(16)
                .setLineSpacingMultiplier(2.0f)
                .setTextColorOut(GlobalUtils.getColor(R.color.color_font_light))
                .setTextColorCenter(GlobalUtils.getColor(R.color.color_home_blue))
                .setOutSideCancelable(true)
                .setType(new boolean[]{false, false, false, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCyclic(false)
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        pvTime.show();
    }

    private void uploadImgFiles(List<String> imgsBase64, int position) {
        List<String> images = new ArrayList<>();
        for (String item : imgsBase64) {
            images.add(ImageBase64.encodeImageFile(item));
        }
        Map<String, Object> map = new HashMap<>();
        map.put(CmdCons.CMD, "uploadPluralImg");
        map.put("imgList", images);
        OkHttpHelper.getInstance().postJson(map, new LoadingCall<UploadImgListBean>(this) {
            @Override
            public void onSuccess(UploadImgListBean bean) {
                if (ListUtils.isEmpty(bean.getImgUrllist())) {
                    Toast.makeText(getBaseContext(), "图片上传失败", Toast.LENGTH_SHORT).show();
                } else {
                    switch (position) {
                        case REQUEST_CODE_CHOOSE_COVER:
                            coverImgUrl = bean.getImgUrllist().get(0);
                            Glide.with(UploadGoodsLimitActivity.this).load(bean.getImgUrllist().get(0)).into(ivSurfacePlot);
                            break;
                        case REQUEST_CODE_CHOOSE_BANNER:
                            bannerImgs.addAll(bean.getImgUrllist());
                            bannerImgAdapter.notifyDataSetChanged();
                            break;
                        case REQUEST_CODE_CHOOSE_DETAIL:
                            goodsDetailUrl = bean.getImgUrllist().get(0);
                            setDesc(goodsDetailUrl);
                            break;
                    }
                }
            }

            @Override
            public void onError(Response response, int code, Throwable e) {

            }
        });
    }

    //更新限时购商品
    private void updateGoods() {
        mApiHelper.updLimitGood(userId, shopId, goodsId, coverImgUrl, unitNo, bannerImgs,
                goodsDetailUrl, goodsName, goodsTypeId, pfgTypeId2, goodSkuList.get(0).getId(), goodSkuList, maxBuyNum, startTime, endTime, deadline, distribut
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                if (bean.getResult() == 0) {
                    Toast.makeText(getBaseContext(), "提交成功", Toast.LENGTH_SHORT).show();
                    setResult(RESULT_OK, new Intent());
                    finish();
                } else {
                    isUpLoadGoods = false;
                    Toast.makeText(getBaseContext(), "提交失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onExceptions(ApiException e, BaseBean bean) {

            }

            @Override
            public void onFailed(ApiException e) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    //添加限时购商品
    private void addGoods() {
        mApiHelper.addLimitGood(userId, shopId, goodsId, coverImgUrl, unitNo, bannerImgs,
                goodsDetailUrl, goodsName, goodsTypeId, pfgTypeId2, goodSkuList.get(0).getId(), goodSkuList, maxBuyNum, startTime, endTime, deadline, distribut
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                if (bean.getResult() == 0) {
                    Toast.makeText(getBaseContext(), "提交成功", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    isUpLoadGoods = false;
                    Toast.makeText(getBaseContext(), "提交失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onExceptions(ApiException e, BaseBean bean) {

            }

            @Override
            public void onFailed(ApiException e) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    private void checkNoNull() {
        // Reads all text fields again so typed edits count even without a click handler having
        // stored them.
        goodsName = editGoodsName.getText().toString();
        goodsTypeName = etGoodsClassify.getText().toString();
        pfgTypeName1 = etFirstClassify.getText().toString();
        pfgTypeName2 = etSecondClassify.getText().toString();
        unit = etGoodsUnit.getText().toString();
        try {
            // An empty or non-numeric box gives 0, which the "must be at least 1" branch then
            // rejects.
            maxBuyNum = Integer.parseInt(editMaxBuyNum.getText().toString());
        } catch (Exception e) {
            Log.i(TAG, "checkNoNull: 数据转换错误");
            maxBuyNum = 0;
        }
        // Checks run in a fixed order and only the first failure is shown; category ids are
        // required only for new goods, because edit mode keeps the loaded ids.
        if (TextUtils.isEmpty(goodsName)) {
            ToastUtils.show("商品名称不能为空");
        } else if (!isUpdate && TextUtils.isEmpty(goodsTypeId)) {
            ToastUtils.show("需要选择商品属性分类");
        } else if (!isUpdate && TextUtils.isEmpty(pfgTypeId2)) {
            ToastUtils.show("需要选择平台一二级分类");
        } else if (TextUtils.isEmpty(coverImgUrl)) {
            ToastUtils.show("请设置商品封面图");
        } else if (maxBuyNum <= 0) {
            ToastUtils.show("限购数量不能小于1");
        } else if (TextUtils.isEmpty(startTime) | TextUtils.isEmpty(endTime)) {
            ToastUtils.show("请设置活动时间");
        } else if (ListUtils.isEmpty(goodSkuList)) {
            ToastUtils.show("请添加至少一个商品规格");
        } else if (ListUtils.isEmpty(bannerImgs)) {
            ToastUtils.show("请添加至少一张商品图片");
        } else if (TextUtils.isEmpty(goodsDetailUrl)) {
            ToastUtils.show("请完善商品详情页面");
        } else {
            // Every SKU needs both a current and an original price; the first one missing either
            // stops submission.
            for (int i = 0; i < goodSkuList.size(); i++) {
                if (TextUtils.isEmpty(goodSkuList.get(i).getCurprice()) || TextUtils.isEmpty(goodSkuList.get(i).getOrigprice())) {
                    ToastUtils.show("商品规格价格不能为空");
                    return;
                }
            }

            // Set before the request so repeated taps on submit are ignored until the server
            // answers.
            isUpLoadGoods = true;
            // State 1 is a new item, 2 a fully editable existing item and 3 an item whose panels
            // were locked because isAllUpdate is false.
            if (!isUpdate) {
                //新增限时购商品
                upGoods(1);
            } else if (isAllUpdate) {
                upGoods(2);
            } else {
                upGoods(3);
            }
        }
    }

    //提交限时购商品
    private void upGoods(int state) {
        // Sends the unit text, not unitNo, and the timestamp strings; goodSkuList.get(0) cannot
        // fail here because checkNoNull has already rejected an empty list.
        mApiHelper.editLimitedGoods(userId, shopId, goodsId, coverImgUrl, unit, bannerImgs,
                goodsDetailUrl, goodsName, goodsTypeId, pfgTypeId2, goodSkuList.get(0).getId(),
                goodSkuList, maxBuyNum, upStartTime, upEndTime, upDeadline, distribut, state, pfgTypeId1, ration).compose(bindToLifecycle())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void onStart() {
                // A progress dialog covers the request; onFinish and both error callbacks close
                // it.
                showProgressDialog("正在上传，请稍后...");
            }

            @Override
            public void onSuccess(BaseBean bean) {
                // A successful response closes the screen, so the in-flight flag is not cleared on
                // this path.
                Toast.makeText(getBaseContext(), "提交成功", Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onExceptions(ApiException e, BaseBean bean) {
                isUpLoadGoods = false;
                closeProgressDialog();
            }

            @Override
            public void onFailed(ApiException e) {
                isUpLoadGoods = false;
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
        // A cancelled detail pick with no detail URL yet undoes the early switch made in the
        // add_img case, so the add and import buttons come back.
        if (resultCode == RESULT_CANCELED && isGoodsDetail && TextUtils.isEmpty(goodsDetailUrl)) {
            goodsDetailUrl = null;
            flImageView.setVisibility(View.GONE);
            addImg.setVisibility(View.VISIBLE);
            tvKeyImport.setVisibility(View.VISIBLE);
        }
        // Any result other than RESULT_OK, cancels included, stops here after the restore above.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_CHOOSE_COVER:
                List<LocalMedia> mImageListCover = PictureSelector.obtainMultipleResult(data);
                List<File> filesCover = new ArrayList<>();
                // Only the first selection is used for the cover, and it is read from its
                // compressed copy.
                File fileCover = new File(mImageListCover.get(0).getCompressPath());
                filesCover.add(fileCover);
                uploadGoodsImage(filesCover, REQUEST_CODE_CHOOSE_COVER);
                break;
            case REQUEST_CODE_CHOOSE_BANNER:
                List<LocalMedia> mImageListBanner = PictureSelector.obtainMultipleResult(data);
                List<File> filesBanner = new ArrayList<>();
                // Every selected banner image is uploaded in one request; the returned URLs are
                // appended in order.
                for (int j = 0; j < mImageListBanner.size(); j++) {
                    filesBanner.add(new File(mImageListBanner.get(j).getCompressPath()));
                }
                uploadGoodsImage(filesBanner, REQUEST_CODE_CHOOSE_BANNER);
                break;
            case REQUEST_CODE_CHOOSE_DETAIL:
                List<LocalMedia> mImageListDetail = PictureSelector.obtainMultipleResult(data);
                File fileDetail = new File(mImageListDetail.get(0).getCompressPath());
                // The shared detail list is cleared first so only the new file is uploaded.
                imgsDetail.clear();
                imgsDetail.add(fileDetail);
                uploadGoodsImage(imgsDetail, REQUEST_CODE_CHOOSE_DETAIL);
                break;
            case REQUEST_CODE_ADD_SKU:
                //添加商品规格
                if (data.getExtras() != null) {
                    // AddSkuActivity returns the SKU and an isAdd flag: true appends a row, false
                    // replaces the row at mPosition.
                    GoodSkuListBean goodSkuListBean = (GoodSkuListBean) data.getExtras().getSerializable("goodSku");
                    boolean isAdd = data.getExtras().getBoolean("isAdd");       //判断是否是添加模式

                    if (isAdd) {
                        goodSkuList.add(goodSkuListBean);
                    } else {
                        goodSkuList.set(mPosition, goodSkuListBean);
                    }
                    goodsSkuAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * The position argument is one of the picker request codes and decides the target field; the
     * dialog opened here is closed by onFinish or by either error callback.
     */
    private void uploadGoodsImage(List<File> imgs, int position) {
        showProgressDialog("正在上传图片，请稍后...");
        mApiHelper.uploadGoodsImg(imgs).compose(bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<UploadGoodsImageListBean>() {
            @Override
            public void onSuccess(UploadGoodsImageListBean bean) {
                // An empty URL list counts as a failed upload, and no field changes.
                if (ListUtils.isEmpty(bean.getData())) {
                    ToastUtils.show("图片上传失败");
                } else {
                    Log.e(TAG, "onSuccess: " + position);
                    switch (position) {
                        case REQUEST_CODE_CHOOSE_COVER:
                            coverImgUrl = bean.getData().get(0);
                            Glide.with(UploadGoodsLimitActivity.this).load(bean.getData().get(0)).into(ivSurfacePlot);
                            break;
                        case REQUEST_CODE_CHOOSE_BANNER:
                            // Banners are appended, so earlier uploads stay in their places.
                            bannerImgs.addAll(bean.getData());
                            bannerImgAdapter.notifyDataSetChanged();
                            break;
                        case REQUEST_CODE_CHOOSE_DETAIL:
                            // The returned URL replaces the detail URL, and the preview is
                            // reloaded from that URL.
                            goodsDetailUrl = bean.getData().get(0);
                            setDesc(goodsDetailUrl);

                            break;
                    }
                }
            }

            @Override
            public void onExceptions(ApiException e, UploadGoodsImageListBean bean) {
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
     * Loads every banner URL as a 360x480 bitmap on the io scheduler and emits one list, which
     * keyToImport turns into a detail image on the main thread.
     */
    public void initNetWorkImage(final List<String> imgUrl, final Context context) {

        Observable<ArrayList<Bitmap>> observable = Observable.create(new ObservableOnSubscribe<ArrayList<Bitmap>>() {
            @Override
            public void subscribe(ObservableEmitter<ArrayList<Bitmap>> emitter) throws Exception {
                ArrayList<Bitmap> loaded = new ArrayList<>();

                for (int i = 0; i < imgUrl.size(); i++) {
                    Bitmap bitmap1;
                    try {
                        // Glide's blocking get() is allowed only off the main thread, which
                        // subscribeOn(Schedulers.io()) provides; a URL that fails is skipped, so
                        // the list can be shorter than imgUrl.
                        bitmap1 = Glide.with(context).asBitmap().load(imgUrl.get(i)).submit(360, 480).get();
                        loaded.add(bitmap1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // This emits a list local to this load, so each import starts from an empty list.
                emitter.onNext(loaded);
                emitter.onComplete();
            }
        });
        DisposableObserver<ArrayList<Bitmap>> d = new DisposableObserver<ArrayList<Bitmap>>() {
            @Override
            public void onNext(ArrayList<Bitmap> dateDataProvider) {
                Log.d("UploadGoodsCsActivity", "onNext=" + dateDataProvider.size());
                keyToImport(dateDataProvider);
            }

            @Override
            public void onError(Throwable e) {
                Log.d("UploadGoodsCsActivity", "onError=" + e);
            }

            @Override
            public void onComplete() {
                Log.d("UploadGoodsCsActivity", "onComplete");
            }
        };

        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(d);
        // Registered so onDestroy can dispose it; the load keeps running until then.
        mCompositeDisposable.add(d);

    }


    /**
     * Loads only the first URL at 720x960, shows it, saves it to a file and uploads it as the
     * detail image.
     */
    public void initImage(List<String> bitmapUrlList, final Context context) {
        Observable<Bitmap> observable = Observable.create(new ObservableOnSubscribe<Bitmap>() {

            @Override
            public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                Bitmap bitmap1 = null;
                try {
                    bitmap1 = Glide.with(context).asBitmap().load(bitmapUrlList.get(0)).submit(720, 960).get();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // If the load failed, bitmap1 is still null and RxJava 2 turns onNext(null) into a
                // NullPointerException delivered to onError, which restores the add and import
                // buttons.
                emitter.onNext(bitmap1);
                emitter.onComplete();
            }
        });
        DisposableObserver<Bitmap> d = new DisposableObserver<Bitmap>() {

            @Override
            public void onNext(Bitmap dateDataProvider) {
                // The preview updates at once from the bitmap while the file copy is uploaded, and
                // the upload callback then sets goodsDetailUrl.
                imageView.setImage(ImageSource.bitmap(dateDataProvider));
                File file = ImageUtils.getFile(dateDataProvider);
                imgsDetail.clear();
                imgsDetail.add(file);
                uploadGoodsImage(imgsDetail, REQUEST_CODE_CHOOSE_DETAIL);
            }

            @Override
            public void onError(Throwable e) {
                Log.d("BackgroundActivity", "onError=" + e);
                flImageView.setVisibility(View.GONE);
                addImg.setVisibility(View.VISIBLE);
                tvKeyImport.setVisibility(View.VISIBLE);
            }

            @Override
            public void onComplete() {
                Log.d("BackgroundActivity", "onComplete");
            }
        };
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(d);
        mCompositeDisposable.add(d);
    }

    private void keyToImport(ArrayList<Bitmap> bitmaps) {
        // drawMulti turns the loaded list into one bitmap; it is kept in the field so onDestroy
        // can recycle it.
        bitmap1 = ImageUtils.drawMulti(bitmaps);
        imageView.setImage(ImageSource.bitmap(bitmap1));
        // From here on the single-image path applies: file, cleared shared list, upload under
        // REQUEST_CODE_CHOOSE_DETAIL.
        File file = ImageUtils.getFile(bitmap1);
        imgsDetail.clear();
        imgsDetail.add(file);
        uploadGoodsImage(imgsDetail, REQUEST_CODE_CHOOSE_DETAIL);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing the image observers stops their results from reaching views of a destroyed
        // activity.
        mCompositeDisposable.clear();
        // Only the composite bitmap is recycled here, and only once, since isRecycled is checked
        // first.
        if (bitmap1 != null && !bitmap1.isRecycled()) {
            bitmap1.recycle();
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_upload_goods_limit;
    }
}
