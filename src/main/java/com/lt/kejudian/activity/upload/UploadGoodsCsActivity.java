/*
 * Runs a four-tab form for creating or editing one goods item, with tabs for base info, the SKU
 * list, banner images and one detail image. initView reads the launch extras and fills the fields
 * either from a passed GoodsDetailBean (edit mode) or from a galleryId lookup, then sets up the
 * tabs and the two RecyclerViews. Image pickers and AddSkuActivity report back through
 * onActivityResult, which uploads the picked files with uploadGoodsImage and stores the returned
 * URLs in coverImgUrl, bannerImgs and goodsDetailUrl. Category and unit choices come from server
 * lists shown in bottom-sheet wheel dialogs and are kept as ids in fields. On submit, checkNoNull
 * copies the view texts into fields, validates them and calls UpGoods or upTourGoodS with an edit
 * type chosen from isUpdate, isAct and isAllUpdate.
 */
package com.lt.kejudian.activity.upload;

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
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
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
import io.reactivex.annotations.NonNull;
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

//上传商品的界面
public class UploadGoodsCsActivity extends BaseActivity {


    /**
     * Tab positions 0 to 3, added in setupTab from titles, select the four section layouts below
     * in onTabSelected.
     */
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
    @BindView(R.id.ll_distribut)
    LinearLayout llDistribut;
    @BindView(R.id.recycler_sku)
    RecyclerView recyclerSku;
    @BindView(R.id.recycler_banner_img)
    RecyclerView recyclerBannerImg;
    @BindView(R.id.ll_goods_classify)
    LinearLayout llGoodsClassify;
    @BindView(R.id.ll_goods_unit)
    LinearLayout llGoodsUnit;
    @BindView(R.id.edit_goods_name)
    EditText etGoodsName;
    @BindView(R.id.edit_goods_classify)
    TextView etGoodsClassify;
    @BindView(R.id.edit_first_classify)
    TextView etFirstClassify;
    @BindView(R.id.edit_second_classify)
    TextView etSecondClassify;
    @BindView(R.id.ll_first_classify)
    LinearLayout llFirstClassify;
    @BindView(R.id.ll_second_classify)
    LinearLayout llSecondClassify;
    @BindView(R.id.edit_goods_unit)
    EditText etGoodsUnit;
    @BindView(R.id.ll_ration)
    LinearLayout llRation;
    @BindView(R.id.upload_goods_fan_iv)
    ImageView ivFanIv;
    @BindView(R.id.upload_goods_add_tv)
    TextView tvAddTv;
    @BindView(R.id.iv_surface_plot)
    ImageView ivSurfacePlot;
    @BindView(R.id.ib_photo)
    ImageButton ibPhoto;
    @BindView(R.id.imageView)
    SubsamplingScaleImageView imageView;
    @BindView(R.id.add_img)
    ImageView addImg;
    @BindView(R.id.iv_key_import)
    ImageView tvKeyImport;
    @BindView(R.id.delete_img)
    ImageView deleteImg;
    @BindView(R.id.fl_imageView)
    FrameLayout flImageView;
    @BindView(R.id.tv_delete_sku)
    TextView tvDeleteSku;
    @BindView(R.id.tv_false_distribut)
    DrawableTextView tvFalseDistribut;
    @BindView(R.id.tv_true_distribut)
    DrawableTextView tvTrueDistribut;
    @BindView(R.id.tv_false_ration)
    DrawableTextView tvFalseRation;
    @BindView(R.id.tv_true_ration)
    DrawableTextView tvTrueRation;
    @BindView(R.id.ll_integral_pro)
    LinearLayout llIntegralPro;
    @BindView(R.id.edit_integral_pro)
    EditText etIntegralPro;
    @BindView(R.id.ll_assemble_pro)
    EnableLinearLayout llAssemblePro;
    @BindView(R.id.tv_add_sku)
    TextView tvAddSku;
    @BindView(R.id.edit_integral_pnum)
    EditText etIntegralPnum;
    @BindView(R.id.et_actime_h)
    TextView etActimeH;
    /**
     * Switched with setNoClick in initData together with the assemble, banner and detail sections,
     * based on isAllUpdate in edit mode.
     */
    @BindView(R.id.ll_cs_info)
    EnableLinearLayout llCsInfo;
    @BindView(R.id.ll_actime)
    LinearLayout llActime;

    private static final String TAG = "UploadGoodsCsActivity";
    private Bundle bundle;
    private List<String> titles;
    /**
     * Read from the "type" extra; forwarded to AddSkuActivity and, together with dedustate,
     * decides the SKU adapter mode in setupRecycler.
     */
    private int type = 0;
    /**
     * 0 for ordinary goods and 2 for activity goods, set in initData from isAct; sent with every
     * submission and to AddSkuActivity.
     */
    private int dedustate;
    private int isAct = 0;//0=普通商品，其他为活动商品
    private String pinid;//拼团活动id
    private String pnum;//拼团的人数
    private String actime;//限时购的时间


    /**
     * Delivery choice sent with submissions; the two distribut views set it to 0 or 1, and edit
     * mode overrides it from the goods data when that value is non-empty.
     */
    private int distribut = 1;
    private String pfgTypeId1;//一级分类ID
    private String pfgTypeId2;//二级分类ID
    private String pfgTypeName1;//一级分类名称
    private String pfgTypeName2;//二级分类名称
    private List<PlatGoodTypeBean.PfgTyp> pfgTypeList;
    /**
     * 0 or 1 from the two ration views, where 1 fixes the unit text to kg; edit mode loads it from
     * getProducttypes.
     */
    private int ration = 0;
    private String goodsTypeName;//商品的属性分类的名称
    private String goodsTypeId;
    /**
     * Only its emptiness is checked: it becomes non-empty once a first-level category is
     * confirmed, which unlocks the second-level dialog.
     */
    private List<PfgTypeBean.DataBean> subTypeList;//存放分类数据的集合（一级）
    /**
     * Set by the unit dialog; uploadGoods and addGoods send it, while UpGoods and upTourGoodS send
     * the unit text instead.
     */
    private String unitNo;

    /**
     * These codes launch the pickers and are passed again to uploadGoodsImage, which uses them to
     * route the returned URLs to the cover, the banner list or the detail image.
     */
    private final int REQUEST_CODE_CHOOSE_COVER = 0;
    private final int REQUEST_CODE_CHOOSE_BANNER = 1;
    private final int REQUEST_CODE_CHOOSE_DETAIL = 2;
    /**
     * Passed to SelectedImgAdapter as the banner image limit.
     */
    private final int MAX_BANNER_IMG_NUM = 6;//最大商品图片数量
    private final int MAX_DETAIL_IMG_NUM = 20;//最大商品详情图片数量
    private int RequestCode = -1;

    private SelectedImgAdapter bannerImgAdapter;//商品主图适配器
    private GoodsSkuAdapter goodsSkuAdapter;//商品属性列表适配

    private String goodsDetailUrl;//详情图
    private String coverImgUrl;//封面图
    private String goodsName;//商品名称
    private String unit;//单位
    private String goodsId;
    private GoodsUnionBean.DataBeanX.ImgListBean imgList;
    private GoodsDetailBean goodsBean;
    /**
     * Computed in initData for edit mode; false locks the CS info, assemble, banner and detail
     * sections and makes checkNoNull send editType 3 instead of 2.
     */
    private boolean isAllUpdate;
    /**
     * True only when the extras carry isUpdate=true; it drops the category checks in checkNoNull
     * and selects the edit submission types.
     */
    private boolean isUpdate;
    private GoodsUnionInfoBean goodsUnionInfoBean;

    //商品的SKU价格
    private List<GoodSkuListBean> goodSkuList = new ArrayList<>();
    //商品主图地址
    private List<String> bannerImgs = new ArrayList<>();
    /**
     * Editstate of the edited goods, passed to GoodsSkuAdapter; a value of 1 also shows the
     * delete-SKU control.
     */
    private int editState;
    private String galleryId;
    /**
     * Marks that the pending picker result belongs to the detail image. onViewClicked resets it on
     * every click and only add_img sets it, so onActivityResult can tell a cancelled detail pick
     * from other cancels.
     */
    private boolean isGoodsDetail = false;
    /**
     * Set once checkNoNull starts the request. Failed submissions set it back to false.
     */
    private boolean isUpLoadGoods = false;
    public static final int REQUEST_CODE_ADD_SKU = 10;
    /**
     * Row of the SKU opened for editing; onActivityResult replaces that row when AddSkuActivity
     * reports isAdd=false.
     */
    private int mPosition = -1;
    /**
     * Merged one-click-import bitmap, kept so onDestroy can recycle it.
     */
    private Bitmap bitmap1;
    /**
     * Holder for the single detail file to upload; each detail path clears it before adding one
     * file, so one upload never carries an earlier file.
     */
    private List<File> imgsDetail;
    private int mActime;

    @Override
    public void initView() {

        StatusBarCompat.setStatusBarColor(this, GlobalUtils.getColor(R.color.color_home_blue));

        // A stored disstate of "0" shows the distribution row; a missing or other value hides it.
        String disstate = SharePrefUtil.getString(this, "disstate", null);
        if (!TextUtils.isEmpty(disstate) && Integer.valueOf(disstate) == 0) {
            llDistribut.setVisibility(View.VISIBLE);
            distribut = 1;
        } else {
            llDistribut.setVisibility(View.GONE);
            distribut = 1;
        }
        // Order matters: initData fills the fields that bindView writes into views and sets
        // bannerImgs and goodSkuList before setupRecycler hands them to the adapters, and setupTab
        // relies on titles from the instance initializer.
        initData();
        bindView();
        setupTab();
        setupRecycler();

        // 拦截详情图的触摸事件
        imageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes every touch, so the scale view's own pan and zoom
                // gestures never run on the detail preview.
                return true;
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_upload_goods_cs;
    }

    /**
     * With no extras the method returns at once and the screen stays in create mode with default
     * values. Otherwise isAct picks the ordinary or activity layout, then either edit data or a
     * galleryId prefill is loaded.
     */
    public void initData() {
        bundle = getIntent().getExtras();
        if (bundle == null) return;
        type = bundle.getInt("type");
        isAct = bundle.getInt("isAct");
        // isAct 0 means an ordinary item with dedustate 0 and the ration row. Any other value is
        // an activity item with dedustate 2 and the group-buy section shown instead.
        if (isAct == 0) {
            dedustate = 0;
            llAssemblePro.setVisibility(View.GONE);
            llRation.setVisibility(View.VISIBLE);
        } else {
            dedustate = 2;
            llAssemblePro.setVisibility(View.VISIBLE);
            llRation.setVisibility(View.GONE);
        }
        //是否为编辑状态
        if (bundle.containsKey("isUpdate")) {
            // Edit mode: every form field is taken from the serialized GoodsDetailBean, so
            // bindView and the adapters start from the stored goods.
            isUpdate = bundle.getBoolean("isUpdate");
            goodsBean = (GoodsDetailBean) bundle.getSerializable("goodsBean");
            if (goodsBean.getData() != null) {
                if (goodsBean.getData().getEditstate() == 1) {
                    tvDeleteSku.setVisibility(View.VISIBLE);
                }
                editState = goodsBean.getData().getEditstate();
            }
            // Full update needs checkstate or state other than 1, and editstate other than 1.
            // Example: checkstate 1 and state 1 give false and lock the sections; checkstate 0
            // with editstate 0 gives true.
            isAllUpdate = (goodsBean.getData().getCheckstate() != 1 || goodsBean.getData().getState() != 1) &&
                    (goodsBean.getData().getEditstate() != 1);
            if (!isAllUpdate) {
                llCsInfo.setNoClick(true);
                llAssemblePro.setNoClick(true);
                llBannerImg.setNoClick(true);
                llDetailImg.setNoClick(true);
            } else {
                llCsInfo.setNoClick(false);
                llAssemblePro.setNoClick(false);
                llBannerImg.setNoClick(false);
                llDetailImg.setNoClick(false);
            }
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
            bannerImgs = goodsBean.getData().getGoodsImg();
            goodsId = goodsBean.getData().getGoodsId();
            goodSkuList = goodsBean.getData().getGoodSkuList();
            // Each SKU's cost price is copied into its limit price before the list reaches the
            // adapter and AddSkuActivity.
            for (int i = 0; i < goodSkuList.size(); i++) {
                goodSkuList.get(i).setLimitprice(goodSkuList.get(i).getCostprice());
            }
            goodsDetailUrl = goodsBean.getData().getGoodsDesc();
            pinid = goodsBean.getData().getPinid();//拼团id
            pnum = String.valueOf(goodsBean.getData().getPnum());//拼团人数
            actime = goodsBean.getData().getActime();//限时购的时间
            // Group-buy count and time are shown only for activity goods; checkNoNull later reads
            // them back from these views.
            if (isAct != 0) {
                etIntegralPnum.setText(pnum);
                etActimeH.setText(actime);//时间
            }
            if (!TextUtils.isEmpty(goodsBean.getData().getDistribut())) {
                distribut = Integer.valueOf(goodsBean.getData().getDistribut());
            }
        } else if (bundle.containsKey("galleryId")) {//根据galleryId加载商品信息
            galleryId = bundle.getString("galleryId");
            // The request runs asynchronously and its result arrives on the main thread after
            // initView returns, so the adapters built in setupRecycler exist by the time saveData
            // notifies them.
            loadData(galleryId);
        }
    }

    /**
     * Fetches prefill data for a gallery entry and hands it to saveData; failure callbacks are
     * empty, so on error the form just stays unfilled.
     */
    private void loadData(String galleryId) {
        mApiHelper.getGoodsUnionInfo(galleryId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GoodsUnionInfoBean>() {
                    @Override
                    public void onSuccess(GoodsUnionInfoBean goodsUnionInfoBean) {
                        saveData(goodsUnionInfoBean);
                    }

                    @Override
                    public void onExceptions(ApiException e, GoodsUnionInfoBean goodsUnionInfoBean) {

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
     * Fills cover, banner, detail and SKU data from a gallery lookup. Banner URLs and SKUs are
     * appended to the current lists rather than replacing them, then both adapters are notified.
     * The detail preview is shown and the add and import buttons hidden, as when a detail image
     * has been chosen.
     */
    private void saveData(GoodsUnionInfoBean goodsUnionInfoBean) {
        this.goodsUnionInfoBean = goodsUnionInfoBean;
        coverImgUrl = goodsUnionInfoBean.getData().getCurl();
        if (!ListUtils.isEmpty(goodsUnionInfoBean.getData().getGoodsMapImgList())) {
            for (int i = 0; i < goodsUnionInfoBean.getData().getGoodsMapImgList().size(); i++) {
                bannerImgs.add(goodsUnionInfoBean.getData().getGoodsMapImgList().get(i).getImg());
            }
        }
        goodsDetailUrl = goodsUnionInfoBean.getData().getDurl();
        if (!TextUtils.isEmpty(goodsUnionInfoBean.getData().getGoodsName())) {
            etGoodsName.setText(goodsUnionInfoBean.getData().getGoodsName());
        }
        Glide.with(this).load(coverImgUrl).into(ivSurfacePlot);
        addImg.setVisibility(View.GONE);
        setDesc(goodsDetailUrl);
        flImageView.setVisibility(View.VISIBLE);
        tvKeyImport.setVisibility(View.GONE);
        if (!ListUtils.isEmpty(goodsUnionInfoBean.getData().getGoodsMapSkuList())) {
            goodSkuList.addAll(goodsUnionInfoBean.getData().getGoodsMapSkuList());
        }
        goodsSkuAdapter.notifyDataSetChanged();
        bannerImgAdapter.notifyDataSetChanged();
    }

    /**
     * Adds one tab per title in list order, so tab positions match the sections switched in
     * onTabSelected.
     */
    private void setupTab() {
        for (String title : titles) {
            tabLayout.addTab(tabLayout.newTab().setText(title));
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // All four sections are hidden first so exactly one is visible afterwards; a
                // position outside 0 to 3 would leave all of them hidden.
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


    /**
     * 设置SKU列表和主图的RecyclerView
     */
    private void setupRecycler() {

        // 设置商品的SKU属性
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerSku.setLayoutManager(layoutManager);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        recyclerSku.addItemDecoration(itemDecoration);
        goodsSkuAdapter = new GoodsSkuAdapter(this, goodSkuList, editState);
        // d is true only for type 0 with dedustate 0, that is type 0 ordinary goods; together with
        // isAct it sets the adapter's display mode.
        boolean d = type == 0 && dedustate == 0;
        goodsSkuAdapter.setType(d, isAct);
        /*****************商品的属性说明******************/
        // 编辑的跳转
        goodsSkuAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Remembers the row so the returned SKU replaces it. The "sku" and "position" keys
                // are what set this edit launch apart from the add launch in onViewClicked.
                mPosition = position;
                Bundle bundle1 = new Bundle();
                bundle1.putInt("type", type);
                bundle1.putInt("dedustate", dedustate);
                bundle1.putSerializable("skuList", (Serializable) goodSkuList);
                bundle1.putSerializable("sku", goodSkuList.get(position));//原始
                bundle1.putInt("ration", ration);
                // 区分编辑跳转 还是添加跳转
                bundle1.putInt("position", position);
                bundle1.putBoolean("isUpdate", isUpdate);
                ActivityCollector.startActivityForResult(UploadGoodsCsActivity.this, AddSkuActivity.class, bundle1, REQUEST_CODE_ADD_SKU);

            }
        });
        recyclerSku.setAdapter(goodsSkuAdapter);
        // 设置商品主图
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerBannerImg.setLayoutManager(gridLayoutManager);
        recyclerBannerImg.addItemDecoration(new GridItemDecoration(3, DisplayUtil.dip2px(this, 8), false));
        RecyclerView.RecycledViewPool recycledViewPool = recyclerBannerImg.getRecycledViewPool();
        // Allows up to 10 recycled views of view type 0 in the image grid's pool.
        recycledViewPool.setMaxRecycledViews(0, 10);
        recyclerBannerImg.setRecycledViewPool(recycledViewPool);
        bannerImgAdapter = new SelectedImgAdapter(this, bannerImgs, MAX_BANNER_IMG_NUM);
        //设置拖动排序回调
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchCallback(bannerImgAdapter));
        itemTouchHelper.attachToRecyclerView(recyclerBannerImg);

        bannerImgAdapter.setOnItemClickListener(new OnBannerItemClickAndLongListener() {
            @Override
            public void onItemClick(int position) {
                isGoodsDetail = false;
                // Only the tile just past the last image opens the picker, and only while fewer
                // than 7 images are held; the number of images requested is 7 minus the adapter's
                // item count.
                if (position == bannerImgs.size() && bannerImgs.size() < 7) {
                    PictureSelectorUtils.getGoodsRatioImg(UploadGoodsCsActivity.this,
                            300, 300, 1, 7 - bannerImgAdapter.getItemCount());
                }
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder holder, int position) {
                // Only real image tiles start a drag; the 70 ms vibration acknowledges the long
                // press.
                if (position < bannerImgs.size()) {
                    itemTouchHelper.startDrag(holder);
                    //获取系统震动服务
                    Vibrator vib = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                    vib.vibrate(70);//震动70毫秒
                }
            }
        });
        bannerImgAdapter.setOnItemMoveListener(new OnItemMoveListener() {
            @Override
            public void onItemMove(List<String> data) {
                // Keeps bannerImgs in the order the adapter reports after a drag, so the
                // submission sends the reordered URLs.
                bannerImgs = data;
            }
        });
        recyclerBannerImg.setAdapter(bannerImgAdapter);
    }


    /**
     * In edit mode, copies the loaded fields into the views and shows the detail preview. The
     * distribut and ration views swap their two drawables the same way onViewClicked does: a value
     * of 0 puts iv_peisong_01 on the true view. Any exception is printed and the rest of the
     * binding is skipped.
     */
    private void bindView() {
        try {
            if (isUpdate) {
                Glide.with(this).load(coverImgUrl).into(ivSurfacePlot);
                etGoodsName.setText(goodsName);
                etGoodsClassify.setText(goodsTypeName);
                etFirstClassify.setText(pfgTypeName1);
                etSecondClassify.setText(pfgTypeName2);
                etGoodsUnit.setText(unit);
                addImg.setVisibility(View.GONE);
                tvKeyImport.setVisibility(View.GONE);
                setDesc(goodsDetailUrl);
                flImageView.setVisibility(View.VISIBLE);
                if (distribut == 0) {
                    tvTrueDistribut.setCompoundDrawablesWithIntrinsicBounds(null, null, GlobalUtils.getDrawable(R.drawable.iv_peisong_01), null);
                    tvFalseDistribut.setCompoundDrawablesWithIntrinsicBounds(null, null, GlobalUtils.getDrawable(R.drawable.iv_peisong_02), null);
                } else {
                    tvTrueDistribut.setCompoundDrawablesWithIntrinsicBounds(null, null, GlobalUtils.getDrawable(R.drawable.iv_peisong_02), null);
                    tvFalseDistribut.setCompoundDrawablesWithIntrinsicBounds(null, null, GlobalUtils.getDrawable(R.drawable.iv_peisong_01), null);
                }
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
        }
    }

    /**
     * Downloads the image at content into Glide's cache as a file, then decodes it and shows it in
     * the scale view. Returning false from both listener methods lets Glide finish its own
     * handling, and preload starts the request without a view target. A decode failure is printed
     * and the preview stays as it was.
     */
    private void setDesc(String content) {
        Glide.with(this)
                .downloadOnly()
                .load(content)
                .listener(new RequestListener<File>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                        try {
                            Bitmap mBitmap = BitmapFactory.decodeFile(resource.getAbsolutePath());
                            imageView.setImage(ImageSource.bitmap(mBitmap));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return false;
                    }
                })
                .preload();
    }

    /**
     * 获取商城的属性分类
     */
    private void loadGoodsClassify() {
        // Loads this shop's attribute categories and opens setupGoodsClassify with them; failure
        // callbacks are empty, so on error no dialog appears.
        mApiHelper.getGoodsTypesNew(shopId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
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
        // Passes "0" for the first-level list, where loadPlatGoodSecondType passes the chosen
        // first-level id; bindToLifecycle ties the request to this activity's lifecycle.
        mApiHelper.getPlatGoodTypeNew("0")
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<PfgTypeBean>() {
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

    /**
     * 获取商品单位
     */
    private void getGoodsUnit() {
        mApiHelper.getGoodUnitData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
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

    /**
     * 编辑商品
     */
    private void uploadGoods() {
        // Sends the unit number and pinid. Only a result of 0 counts as success, which returns
        // RESULT_OK and finishes; any other result re-enables submission.
        mApiHelper.updCsGood(userId, shopId, goodsId, coverImgUrl, unitNo, bannerImgs,
                goodsDetailUrl, goodsName, goodsTypeId, pfgTypeId2, dedustate, pinid, pnum, actime, "",
                goodSkuList, distribut)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        if (baseBean.getResult() == 0) {
                            Toast.makeText(getBaseContext(), "提交成功", Toast.LENGTH_SHORT).show();
                            setResult(RESULT_OK, new Intent());
                            finish();
                        } else {
                            isUpLoadGoods = false;
                            Toast.makeText(getBaseContext(), "提交失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onExceptions(ApiException e, BaseBean baseBean) {

                    }

                    @Override
                    public void onFailed(ApiException e) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    private void addGoods() {
        // Like uploadGoods but without pinid, and it finishes without setting a result.
        mApiHelper.addCsGood(userId, shopId, goodsId, coverImgUrl, unitNo, bannerImgs,
                goodsDetailUrl, goodsName, goodsTypeId, pfgTypeId2, dedustate, pnum, actime, "",
                goodSkuList, distribut)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        if (baseBean.getResult() == 0) {
                            Toast.makeText(getBaseContext(), "提交成功", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            isUpLoadGoods = false;
                            Toast.makeText(getBaseContext(), "提交失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onExceptions(ApiException e, BaseBean baseBean) {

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
     * 设置选择的商品分类
     *
     * @param bean
     */
    private void setupGoodsClassify(ClassifyBean bean) {
        // Names are collected in server order, so one wheel position indexes both goodsClassify
        // and bean.getData().
        final List<String> goodsClassify = new ArrayList<>();
        for (ClassifyBean.DataBean dataBean : bean.getData()) {
            goodsClassify.add(dataBean.getName());
        }

        // 选择已添加的属性
        View view = getLayoutInflater().inflate(R.layout.dialog_goods_attr, null);
        BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.BottomDialogTheme);///style引用
        dialog.setContentView(view);
        dialog.show();

        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvAddClassify = view.findViewById(R.id.tv_add_classify);
        TextView tvOk = view.findViewById(R.id.tv_ok);
        WheelPicker wheelPicker = view.findViewById(R.id.wheel_picker);
        wheelPicker.setData(goodsClassify);

        tvAddClassify.setVisibility(View.VISIBLE);
        tvCancel.setOnClickListener(v -> dialog.dismiss());
        tvOk.setOnClickListener(v -> {
            try {
                dialog.dismiss();
                // With an empty list the lookup below throws inside the try and is reported with a
                // toast, leaving goodsTypeId unchanged.
                int currentItemPosition = wheelPicker.getCurrentItemPosition();
                goodsTypeId = bean.getData().get(currentItemPosition).getId();
                etGoodsClassify.setText(goodsClassify.get(currentItemPosition));
            } catch (Exception e) {
                ToastUtils.show("请选择商品属性");
            }
        });

        // 创建商品属性分类
        tvAddClassify.setOnClickListener(v -> {
            // Closes this picker and opens the create dialog, guarded against rapid repeated
            // clicks.
            dialog.dismiss();
            if (!OtherUtils.isFastClick()) {
                createGoodsClassify();
            }
        });


    }

    /**
     * 创建商品的属性分类
     */
    private void createGoodsClassify() {
        View view = getLayoutInflater().inflate(R.layout.dialog_add_goods_classify, null);
        BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.BottomDialogTheme);///style引用
        dialog.setContentView(view);
        dialog.show();
        EditText etName = view.findViewById(R.id.edit_classify_name);
        EditText etSeq = view.findViewById(R.id.edit_classify_seq);
        CheckBox cb = view.findViewById(R.id.cb_state);
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            dialog.dismiss();
        });
        // Both the name and the sequence must be non-empty before updGoodType saves. The dialog is
        // passed along so that it closes only after a successful save.
        view.findViewById(R.id.tv_ok).setOnClickListener(v -> {
            //保存属性名称和序号
            if (TextUtils.isEmpty(etName.getText().toString())) {
                Toast.makeText(getBaseContext(), "属性名称不能为空", Toast.LENGTH_SHORT).show();
            } else if (TextUtils.isEmpty(etSeq.getText())) {
                Toast.makeText(getBaseContext(), "序号不能为空", Toast.LENGTH_SHORT).show();
            } else {
                String name = etName.getText().toString();
                String seq = etSeq.getText().toString();
                boolean checked = cb.isChecked();
                if (!OtherUtils.isFastClick()) {
                    //保存到后台
                    updGoodType(name, seq, dialog);
                }
            }
        });

    }

    /**
     * 设置平台一级分类
     */
    private void setupFirstClassify(PfgTypeBean bean) {
        // Names are built in server order, so the wheel position indexes bean.getData() directly.
        List<String> firstClassify = new ArrayList<>();
        for (int i = 0; i < bean.getData().size(); i++) {
            firstClassify.add(bean.getData().get(i).getName());
        }
        // 初始化一级分类的弹窗
        View view = getLayoutInflater().inflate(R.layout.dialog_goods_classify, null);
        BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.BottomDialogTheme);///style引用
        dialog.setContentView(view);
        dialog.show();
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvOk = view.findViewById(R.id.tv_ok);
        WheelPicker wheelPicker = view.findViewById(R.id.wheel_picker);
        wheelPicker.setData(firstClassify);
        tvCancel.setOnClickListener(v -> dialog.dismiss());
        tvOk.setOnClickListener(v -> {
            dialog.dismiss();
            int currentItemPosition = wheelPicker.getCurrentItemPosition();
            etFirstClassify.setText(firstClassify.get(currentItemPosition));
            // Choosing a different first level clears pfgTypeId2, so a second level from the old
            // parent cannot be submitted; in create mode checkNoNull then asks for it again.
            if (!TextUtils.equals(pfgTypeId1, bean.getData().get(currentItemPosition).getId())) {
                pfgTypeId2 = null;
            }
            pfgTypeId1 = bean.getData().get(currentItemPosition).getId();
            // Filled here only to mark that a first level was confirmed. In edit mode it starts
            // null, so the first level must be picked again before the second-level dialog opens.
            subTypeList = new ArrayList<>();
            subTypeList.addAll(bean.getData());
            // The second-level text and hint are cleared on every confirm, even when the same
            // parent is picked again and pfgTypeId2 is kept.
            etSecondClassify.setText("");
            etSecondClassify.setHint("");
        });
    }

    /**
     * Shows the children returned for pfgTypeId1; confirming stores the chosen name and id. The
     * subTypeList check repeats the guard in loadPlatGoodSecondType.
     */
    public void setupSecondClassify(PfgTypeBean bean) {
        if (ListUtils.isEmpty(subTypeList)) {
            ToastUtils.show("需要首先设置一级分类");
            return;
        }
        List<String> secondClassify = new ArrayList<>();
        for (int i = 0; i < bean.getData().size(); i++) {
            secondClassify.add(bean.getData().get(i).getName());
        }
        // 初始化二级分类的弹窗
        View view = getLayoutInflater().inflate(R.layout.dialog_goods_classify, null);
        BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.BottomDialogTheme);///style引用
        dialog.setContentView(view);
        dialog.show();
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvOk = view.findViewById(R.id.tv_ok);
        WheelPicker wheelPicker = view.findViewById(R.id.wheel_picker);
        wheelPicker.setData(secondClassify);
        tvCancel.setOnClickListener(v -> dialog.dismiss());
        tvOk.setOnClickListener(v -> {
            dialog.dismiss();
            int currentItemPosition = wheelPicker.getCurrentItemPosition();
            etSecondClassify.setText(bean.getData().get(currentItemPosition).getName());
            pfgTypeId2 = bean.getData().get(currentItemPosition).getId();
        });
    }

    /**
     * 设置商品单位
     *
     * @param list
     */
    private void setupGoodsUnit(List<GoodsUnitBean.Unit> list) {
        // Unit names and list entries share indexes, so one wheel position picks both the shown
        // text and unitNo.
        List<String> goodsUnit = new ArrayList<>();
        for (GoodsUnitBean.Unit unit : list) {
            goodsUnit.add(unit.getUnit());
        }

        // 初始化商品单位的弹窗
        View view = getLayoutInflater().inflate(R.layout.dialog_goods_classify, null);
        BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.BottomDialogTheme);///style引用
        dialog.setContentView(view);
        dialog.show();
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvOk = view.findViewById(R.id.tv_ok);
        WheelPicker wheelPicker = view.findViewById(R.id.wheel_picker);
        wheelPicker.setData(goodsUnit);
        tvCancel.setOnClickListener(v -> dialog.dismiss());
        tvOk.setOnClickListener(v -> {
            // An empty list just closes the dialog and leaves the unit untouched.
            if (goodsUnit.size() != 0) {
                dialog.dismiss();
                int currentItemPosition = wheelPicker.getCurrentItemPosition();
                etGoodsUnit.setText(goodsUnit.get(currentItemPosition));
                unitNo = list.get(currentItemPosition).getUnitNo();
            } else {
                dialog.dismiss();
            }
        });
    }

    /**
     * 新建商品属性分类 获取分类的id
     *
     * @param name
     * @param seq
     * @param dialog
     */
    private void updGoodType(String name, String seq, BottomSheetDialog dialog) {
        // On success the server's id and name for the new category become the current selection
        // and the create dialog closes; on failure it stays open.
        mApiHelper.upGoodsTypesNew(shopId, name, seq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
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

    // 上传图片的接口
    private void uploadImgFiles(List<String> photoPicPath, final int requestCode) {

        // Each path is Base64-encoded and all are sent in one JSON post under the uploadPluralImg
        // command; the returned URLs are routed by requestCode as in uploadGoodsImage.
        List<String> fileList = new ArrayList<>();
        for (String item : photoPicPath) {
            String s = ImageBase64.encodeImageFile(item);
            fileList.add(s);
        }
        Map<String, Object> params = new HashMap<>();
        params.put(CmdCons.CMD, "uploadPluralImg");
        params.put("imgList", fileList);
        OkHttpHelper.getInstance().postJson(params, new LoadingCall<UploadImgListBean>(this) {
            @Override
            public void onSuccess(UploadImgListBean fileUpLoadBean) {
                // An empty URL list counts as failure, so the get(0) calls below are reached only
                // with at least one URL.
                if (ListUtils.isEmpty(fileUpLoadBean.getImgUrllist())) {
                    ToastUtils.show("图片上传失败");
                    return;
                }
                switch (requestCode) {
                    case REQUEST_CODE_CHOOSE_COVER:
                        coverImgUrl = fileUpLoadBean.getImgUrllist().get(0);
                        Glide.with(UploadGoodsCsActivity.this).load(fileUpLoadBean.getImgUrllist().get(0)).into(ivSurfacePlot);
                        break;
                    case REQUEST_CODE_CHOOSE_BANNER:
                        bannerImgs.addAll(fileUpLoadBean.getImgUrllist());
                        bannerImgAdapter.notifyDataSetChanged();
                        break;
                    case REQUEST_CODE_CHOOSE_DETAIL:
                        goodsDetailUrl = fileUpLoadBean.getImgUrllist().get(0);
                        setDesc(goodsDetailUrl);
                        break;
                }
            }

            // On error the add button is shown again.
            @Override
            public void onError(Response response, int id, Throwable e) {
                addImg.setVisibility(View.VISIBLE);
            }
        });

    }

    // 判断数据是否为空
    private void checkNoNull() {
        // Copies the current view texts into the fields first, so the submission uses what is on
        // screen rather than earlier loaded values.
        goodsName = etGoodsName.getText().toString();
        goodsTypeName = etGoodsClassify.getText().toString();
        unit = etGoodsUnit.getText().toString();
        pfgTypeName1 = etFirstClassify.getText().toString();
        pfgTypeName2 = etSecondClassify.getText().toString();
        pnum = etIntegralPnum.getText().toString().trim();
        actime = etActimeH.getText().toString().trim();
        // An empty count skips this check; otherwise it must be 2 to 5. For example "1" and "6"
        // are rejected and "3" passes.
        if (!TextUtils.isEmpty(pnum)) {
            if (Integer.parseInt(pnum) <= 1) {
                ToastUtils.show("拼团人数不能小于2人");
                isUpLoadGoods = false;
                return;
            } else if (Integer.parseInt(pnum) > 5) {
                ToastUtils.show("拼团人数不能大于5人");
                isUpLoadGoods = false;
                return;
            }
        }

        // Checks run in order and stop at the first failure with a toast. The category checks
        // apply only in create mode, and none of these failures sets isUpLoadGoods.
        if (TextUtils.isEmpty(goodsName)) {
            ToastUtils.show("商品名称不能为空");
        } else if (!isUpdate && TextUtils.isEmpty(goodsTypeId)) {
            ToastUtils.show("需要选择商品属性分类");
        } else if (!isUpdate && TextUtils.isEmpty(pfgTypeId2)) {
            ToastUtils.show("需要选择平台一二级分类");
        } else if (TextUtils.isEmpty(coverImgUrl)) {
            ToastUtils.show("请设置商品封面图");
        } else if (ListUtils.isEmpty(goodSkuList)) {
            ToastUtils.show("请添加至少一个商品规格");
        } else if (ListUtils.isEmpty(bannerImgs)) {
            ToastUtils.show("请添加至少一张商品图片");
        } else if (TextUtils.isEmpty(goodsDetailUrl)) {
            ToastUtils.show("请完善商品详情页面");
        } else {
            isUpLoadGoods = true;
            // The editType is 1 for a new item, 2 for an edit that allows a full update and 3
            // otherwise. isAct 0 goes to UpGoods; any other value goes to upTourGoodS.
            if (isUpdate) {
                if (isAct == 0) {
                    if (isAllUpdate) {
                        UpGoods(2);
                    } else {
                        UpGoods(3);
                    }
                } else {
                    if (isAllUpdate) {
                        upTourGoodS(2);
                    } else {
                        upTourGoodS(3);
                    }
                }
            } else {
                if (isAct == 0) {
                    UpGoods(1);
                } else {
                    upTourGoodS(1);
                }
            }
        }
    }


    /**
     * 普通商品编辑接口
     */
    private void UpGoods(int editType) {
        // Sends the unit text and ration. The exception and failure paths re-enable submission.
        mApiHelper.editWholesaleGoods(userId, shopId, goodsId, coverImgUrl, unit, bannerImgs,
                goodsDetailUrl, goodsName, goodsTypeId, pfgTypeId2, dedustate, pnum, actime, "",
                goodSkuList, distribut, editType, pfgTypeId1, ration)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>() {
                    // The progress dialog opens when the request is subscribed and is closed on
                    // every end path.
                    @Override
                    public void onStart() {
                        showProgressDialog("正在上传，请稍后...");
                    }

                    @Override
                    public void onSuccess(BaseBean bean) {
                        // Any success callback counts as accepted: a toast is shown and the screen
                        // finishes without setting a result code.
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

    /**
     * 活动商品编辑接口
     */
    private void upTourGoodS(int editType) {
        // The first SKU's id is sent as a separate argument; checkNoNull has already required a
        // non-empty goodSkuList, so get(0) has an element. The last argument is 0 where UpGoods
        // passes ration.
        mApiHelper.editTourGoods(userId, shopId, goodsId, coverImgUrl, unit, bannerImgs,
                goodsDetailUrl, goodsName, goodsTypeId, pfgTypeId2, dedustate, pnum, actime,
                goodSkuList.get(0).getId(), goodSkuList, distribut, editType, pfgTypeId1, 0)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onStart() {
                        showProgressDialog("正在上传，请稍后...");
                    }

                    @Override
                    public void onSuccess(BaseBean bean) {
                        Toast.makeText(getBaseContext(), "提交成功", Toast.LENGTH_SHORT).show();
                        finish();
                    }

                    @Override
                    public void onExceptions(ApiException e, BaseBean bean) {
                        isUpLoadGoods = false;
                        Toast.makeText(getBaseContext(), "提交失败", Toast.LENGTH_SHORT).show();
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
        // A cancelled detail pick with no detail URL yet restores the add and import buttons that
        // add_img hid before launching the picker.
        if (resultCode == RESULT_CANCELED && isGoodsDetail && TextUtils.isEmpty(goodsDetailUrl)) {
            goodsDetailUrl = null;
            flImageView.setVisibility(View.GONE);
            addImg.setVisibility(View.VISIBLE);
            tvKeyImport.setVisibility(View.VISIBLE);
        }
        // Any result other than OK stops here. The detail preview frame is hidden only when the
        // detail picker returns without a detail image.
        if (resultCode != RESULT_OK) {
            if (isGoodsDetail && TextUtils.isEmpty(goodsDetailUrl)) {
                flImageView.setVisibility(View.GONE);
            }
            return;
        }
        List<LocalMedia> result;
        List<File> imgs = new ArrayList<>();
        switch (requestCode) {
            case REQUEST_CODE_CHOOSE_COVER://封面图
                result = PictureSelector.obtainMultipleResult(data);
                // Only the first result's compressed file is uploaded as the cover.
                File s = new File(result.get(0).getCompressPath());
                List<File> imgss = new ArrayList<>();
                imgss.add(s);
                uploadGoodsImage(imgss, REQUEST_CODE_CHOOSE_COVER);
                break;
            case REQUEST_CODE_CHOOSE_BANNER://选择了多张商品主图
                result = PictureSelector.obtainMultipleResult(data);
                // Every selected banner image goes into one upload request, and the returned URLs
                // are appended on success.
                for (int i = 0; i < result.size(); i++) {
                    File file = new File(result.get(i).getCompressPath());
                    imgs.add(file);
                }
                uploadGoodsImage(imgs, REQUEST_CODE_CHOOSE_BANNER);
                break;
            case REQUEST_CODE_CHOOSE_DETAIL://选择了商品详情图
                result = PictureSelector.obtainMultipleResult(data);
                File imgFile = new File(result.get(0).getCompressPath());
                // Cleared first so that only the new detail file is uploaded.
                imgsDetail.clear();
                imgsDetail.add(imgFile);
                uploadGoodsImage(imgsDetail, REQUEST_CODE_CHOOSE_DETAIL);
                break;
            case REQUEST_CODE_ADD_SKU:
                // isAdd true appends the returned SKU; false replaces the row stored in mPosition
                // by the edit click. With no extras nothing changes.
                if (data.getExtras() != null) {
                    GoodSkuListBean obj = (GoodSkuListBean) data.getExtras().getSerializable("goodSku");
                    boolean isAdd = data.getExtras().getBoolean("isAdd");
                    if (isAdd) {
                        goodSkuList.add(obj);
                    } else {
                        goodSkuList.set(mPosition, obj);
                    }
                    goodsSkuAdapter.notifyDataSetChanged();
                }
                break;
        }

    }

    /**
     * 上传商品图片的新接口
     *
     * @param photoPicPath
     * @param requestCode
     */
    private void uploadGoodsImage(List<File> photoPicPath, final int requestCode) {
        // Uploads the files and routes the returned URLs by requestCode: the cover takes the first
        // URL, the banner list appends all of them, and the detail image takes the first and
        // reloads the preview. An empty data list shows a toast and changes nothing.
        showProgressDialog("正在上传图片，请稍后...");
        mApiHelper.uploadGoodsImg(photoPicPath)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UploadGoodsImageListBean>() {
                    @Override
                    public void onSuccess(UploadGoodsImageListBean fileUpLoadBean) {
                        if (ListUtils.isEmpty(fileUpLoadBean.getData())) {
                            ToastUtils.show("图片上传失败");
                            return;
                        }
                        Log.e(TAG, "onSuccess: " + requestCode);
                        switch (requestCode) {
                            case REQUEST_CODE_CHOOSE_COVER://封面图
                                coverImgUrl = fileUpLoadBean.getData().get(0);
                                Glide.with(UploadGoodsCsActivity.this).load(fileUpLoadBean.getData().get(0)).into(ivSurfacePlot);
                                break;
                            case REQUEST_CODE_CHOOSE_BANNER://选择了多张商品主图
                                bannerImgs.addAll(fileUpLoadBean.getData());
                                bannerImgAdapter.notifyDataSetChanged();
                                break;
                            case REQUEST_CODE_CHOOSE_DETAIL://商品详情图
                                goodsDetailUrl = fileUpLoadBean.getData().get(0);
                                setDesc(goodsDetailUrl);
                                break;
                        }
                    }

                    @Override
                    public void onExceptions(ApiException e, UploadGoodsImageListBean uploadGoodsImageListBean) {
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

    @OnClick({R.id.add_img, R.id.tv_true_distribut, R.id.tv_false_distribut, R.id.tv_true_ration, R.id.tv_false_ration, R.id.delete_img,
            R.id.upload_goods_fan_iv, R.id.iv_surface_plot, R.id.ll_second_classify, R.id.ll_goods_classify, R.id.ll_first_classify,
            R.id.upload_goods_add_tv, R.id.tv_add_sku, R.id.iv_key_import, R.id.ll_goods_unit})
    public void onViewClicked(View view) {
        // Reset on every click so that only an add_img launch marks the next picker result as the
        // detail image.
        isGoodsDetail = false;
        switch (view.getId()) {
            case R.id.add_img:
                isGoodsDetail = true;
                PictureSelectorUtils.getNoCropImg(UploadGoodsCsActivity.this, REQUEST_CODE_CHOOSE_DETAIL);
                // The preview frame is shown before the picker returns; onActivityResult reverts
                // this if the pick is cancelled with no detail URL.
                addImg.setVisibility(View.GONE);
                flImageView.setVisibility(View.VISIBLE);
                tvKeyImport.setVisibility(View.GONE);
                break;
            case R.id.iv_key_import:
                if (bannerImgs == null || bannerImgs.size() == 0) {
                    ToastUtils.show("商品主图为空");
                    return;
                }
                addImg.setVisibility(View.GONE);
                tvKeyImport.setVisibility(View.GONE);
                flImageView.setVisibility(View.VISIBLE);
                // Two or more banner images are merged into one detail image, while exactly one is
                // loaded at a larger size and used directly. Both paths upload the result as the
                // detail image.
                if (bannerImgs != null && bannerImgs.size() > 1) {
                    initNetWorkImage(bannerImgs, UploadGoodsCsActivity.this);
                } else {
                    initImage(bannerImgs, UploadGoodsCsActivity.this);
                }
                break;
            case R.id.delete_img:
                // Clearing goodsDetailUrl makes checkNoNull ask for a detail image again, and
                // recycle releases the scale view's bitmap.
                goodsDetailUrl = null;
                imageView.recycle();
                flImageView.setVisibility(View.GONE);
                addImg.setVisibility(View.VISIBLE);
                tvKeyImport.setVisibility(View.VISIBLE);
                if (imgsDetail != null) {
                    imgsDetail.clear();
                }
                break;
            case R.id.tv_true_distribut:
                // The values 0 and 1 swap the two drawables between the paired views; bindView
                // uses the same mapping when restoring an edited item.
                distribut = 0;
                tvTrueDistribut.setCompoundDrawablesWithIntrinsicBounds(null, null, GlobalUtils.getDrawable(R.drawable.iv_peisong_01), null);
                tvFalseDistribut.setCompoundDrawablesWithIntrinsicBounds(null, null, GlobalUtils.getDrawable(R.drawable.iv_peisong_02), null);
                break;
            case R.id.tv_false_distribut:
                distribut = 1;
                tvTrueDistribut.setCompoundDrawablesWithIntrinsicBounds(null, null, GlobalUtils.getDrawable(R.drawable.iv_peisong_02), null);
                tvFalseDistribut.setCompoundDrawablesWithIntrinsicBounds(null, null, GlobalUtils.getDrawable(R.drawable.iv_peisong_01), null);
                break;
            case R.id.tv_true_ration:
                // Ration 0 clears the unit and makes it typeable. Ration 1 fixes the unit to kg,
                // and TYPE_NULL stops the keyboard from editing it.
                ration = 0;
                tvTrueRation.setCompoundDrawablesWithIntrinsicBounds(null, null, GlobalUtils.getDrawable(R.drawable.iv_peisong_01), null);
                tvFalseRation.setCompoundDrawablesWithIntrinsicBounds(null, null, GlobalUtils.getDrawable(R.drawable.iv_peisong_02), null);
                etGoodsUnit.setText("");
                etGoodsUnit.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
            case R.id.tv_false_ration:
                ration = 1;
                tvTrueRation.setCompoundDrawablesWithIntrinsicBounds(null, null, GlobalUtils.getDrawable(R.drawable.iv_peisong_02), null);
                tvFalseRation.setCompoundDrawablesWithIntrinsicBounds(null, null, GlobalUtils.getDrawable(R.drawable.iv_peisong_01), null);
                etGoodsUnit.setText("kg");
                etGoodsUnit.setInputType(InputType.TYPE_NULL);
                break;
            case R.id.upload_goods_fan_iv:
                finish();
                break;
            case R.id.upload_goods_add_tv:
                //限流
                if (!isUpLoadGoods) {
                    // checkNoNull sets the flag once the checks pass; it stays set until the
                    // request fails.
                    checkNoNull();
                }

                break;
            case R.id.iv_surface_plot:
                PictureSelectorUtils.getImg(UploadGoodsCsActivity.this, false, REQUEST_CODE_CHOOSE_COVER);//选择封面图
                break;
            case R.id.ll_goods_classify:
                loadGoodsClassify();//商品属性分类
                break;
            case R.id.ll_first_classify:
                loadPlatGoodType();//平台一级分类
                break;

            case R.id.ll_second_classify://平台二级分类
                // Needs first-level text on screen, and loadPlatGoodSecondType also needs
                // subTypeList from a first-level pick confirmed in this session.
                if (TextUtils.isEmpty(etFirstClassify.getText().toString())) {
                    ToastUtils.show("需要先选择一级分类后，才可设置二级分类");
                    return;
                } else {
                    loadPlatGoodSecondType();
                }
                break;
            //跳转到添加商品属性的界面
            case R.id.tv_add_sku:
                // The add launch carries no "sku" or "position" keys, unlike the row-click edit
                // launch; the returned isAdd flag decides how onActivityResult stores the SKU.
                Bundle bundle1 = new Bundle();
                bundle1.putInt("type", type);
                bundle1.putInt("dedustate", dedustate);
                bundle1.putInt("ration", ration);
                bundle1.putSerializable("skuList", (Serializable) goodSkuList);
                // 区分编辑跳转 还是添加跳转
                bundle1.putBoolean("isUpdate", isUpdate);
                ActivityCollector.startActivityForResult(UploadGoodsCsActivity.this, AddSkuActivity.class, bundle1, REQUEST_CODE_ADD_SKU);
                break;
        }
    }

    public void initNetWorkImage(List<String> imgUrl, Context context) {
        // Each import loads into and emits a list of its own, so a second import does not append to
        // the bitmaps of the previous one.
        Observable<ArrayList<Bitmap>> observable = Observable.create(new ObservableOnSubscribe<ArrayList<Bitmap>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<ArrayList<Bitmap>> emitter) throws Exception {
                ArrayList<Bitmap> loaded = new ArrayList<>();
                // Glide's submit().get() blocks, which is why this runs on the io scheduler. A URL
                // that fails to load is skipped, so the list may hold fewer bitmaps than there are
                // URLs.
                for (int i = 0; i < imgUrl.size(); i++) {
                    try {
                        Bitmap bitmap = Glide.with(context)
                                .asBitmap()
                                .load(imgUrl.get(i))
                                .submit(360, 480)
                                .get();
                        loaded.add(bitmap);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                emitter.onNext(loaded);
                emitter.onComplete();
            }
        });
        DisposableObserver<ArrayList<Bitmap>> subscriber = new DisposableObserver<ArrayList<Bitmap>>() {
            @Override
            public void onNext(ArrayList<Bitmap> bitmap) {
                Log.d(TAG, "onNext=" + bitmap.size());
                keyToImport(bitmap);

            }

            @Override
            public void onError(Throwable e) {
                Log.d(TAG, "onError=" + e);
            }

            @Override
            public void onComplete() {
                Log.d(TAG, "onComplete");
            }
        };
        // The observer is added to mCompositeDisposable so that onDestroy disposes a load that is
        // still running.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
        mCompositeDisposable.add(subscriber);

    }

    public void initImage(List<String> imgUrl, Context context) {
        Observable<Bitmap> observable = Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<Bitmap> emitter) throws Exception {
                // A failed load leaves bitmap null. RxJava 2 rejects a null onNext and delivers a
                // NullPointerException to onError, which restores the empty-detail buttons.
                Bitmap bitmap = null;
                try {
                    bitmap = Glide.with(context)
                            .asBitmap()
                            .load(imgUrl.get(0))
                            .submit(720, 960)
                            .get();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                emitter.onNext(bitmap);
                emitter.onComplete();
            }
        });
        DisposableObserver<Bitmap> subscriber = new DisposableObserver<Bitmap>() {
            @Override
            public void onNext(Bitmap bitmap) {
                // The single image is shown, written to a file and uploaded as the detail image.
                imageView.setImage(ImageSource.bitmap(bitmap));
                File file = ImageUtils.getFile(bitmap);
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
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
        mCompositeDisposable.add(subscriber);

    }

    private void keyToImport(ArrayList<Bitmap> bitmaps) {
        // drawMulti combines the bitmaps into bitmap1, which is shown, written to a file and
        // uploaded as the detail image; bitmap1 is kept so onDestroy can recycle it.
        bitmap1 = ImageUtils.drawMulti(bitmaps);
        imageView.setImage(ImageSource.bitmap(bitmap1));
        File file = ImageUtils.getFile(bitmap1);
        imgsDetail.clear();
        imgsDetail.add(file);
        uploadGoodsImage(imgsDetail, REQUEST_CODE_CHOOSE_DETAIL);
    }

    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // clear disposes pending image loads before their callbacks can touch the destroyed views,
        // and the merged bitmap is then released.
        mCompositeDisposable.clear();
        if (bitmap1 != null && !bitmap1.isRecycled()) {
            bitmap1.recycle();
        }
    }

    {
        // The list order sets the tab positions used in onTabSelected: 0 base info, 1 specs, 2
        // main images, 3 details.
        titles = new ArrayList<String>() {{
            add("基本信息");
            add("规格参数");
            add("商品主图");
            add("商品详情");
        }};
    }

    {
        // Created in an initializer, so the clear calls on the detail upload paths never meet
        // null.
        imgsDetail = new ArrayList<>();
    }

    /**
     * 根据一级分类的id获取二级分类的列表
     */
    private void loadPlatGoodSecondType() {
        // Fetches the children of pfgTypeId1 and opens the second-level dialog; an empty reply
        // shows a toast instead.
        if (ListUtils.isEmpty(subTypeList)) {
            ToastUtils.show("需要首先设置一级分类");
            return;
        }
        mApiHelper.getPlatGoodTypeNew(pfgTypeId1)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<PfgTypeBean>() {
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


}
