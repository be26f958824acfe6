/*
 * Lets a shop create or edit a full-reduction goods listing, with four tabs that switch between
 * basic info, the SKU list, banner images and one long detail image. initView reads the launch
 * extras first: either an existing goods detail to edit, or a gallery ID whose data is fetched and
 * merged in later. It then fills the views, builds the tabs and wraps the SKU and banner lists in
 * adapters, so later in-place changes to those same list objects show after a notify. Picked
 * images return through onActivityResult and are uploaded, and the returned URLs fill the cover,
 * banner or detail slot chosen by request code. Attribute and platform-category pickers load their
 * lists from the API and show bottom-sheet wheels that store a name and an ID. Submit checks the
 * fields in a fixed order and sends everything in one editReductionGoods request.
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
import android.widget.HorizontalScrollView;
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
import com.lt.kejudian.activity.goods.FullReduActiveListActivity;
import com.lt.kejudian.adapter.GoodsSkuAdapter;
import com.lt.kejudian.adapter.SelectedImgAdapter;
import com.lt.kejudian.base.BaseActivity;
import com.lt.kejudian.bean.GoodsUnitBean;
import com.lt.kejudian.bean.PlatGoodTypeBean;
import com.lt.kejudian.bean.UploadImgListBean;
import com.lt.kejudian.bean.base.BaseBean;
import com.lt.kejudian.bean.bean.ActListBean;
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
import com.lt.kejudian.util.NumberUtils;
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
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

/**
 * mApiHelper, userId, shopId, bindToLifecycle, showProgressDialog and closeProgressDialog are used
 * below without being declared here, so they come from the BaseActivity hierarchy.
 */
public class UploadGoodsFullReduActivity extends BaseActivity {
    /**
     * One request code serves both adding a new SKU and editing a tapped row; onActivityResult
     * tells the two apart by the isAdd flag that comes back.
     */
    public static final int REQUEST_CODE_ADD_SKU = 0x000A;
    private static final String TAG = "UploadGoodsFullReduActivity";
    /**
     * The cover, banner and detail request codes are also the switch keys in uploadGoodsImage,
     * which is how an upload callback knows which slot a returned URL fills. They must stay
     * distinct from each other and from the SKU and activity codes.
     */
    private final int REQUEST_CODE_CHOOSE_COVER = 0x0000;
    private final int REQUEST_CODE_CHOOSE_BANNER = 0x0001;
    private final int REQUEST_CODE_CHOOSE_DETAIL = 0x0002;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    private final int REQUEST_CODE_SELECT_ACTIVE = 0x000B;
    /**
     * Handed to SelectedImgAdapter as its image limit.
     */
    private final int MAX_BANNER_IMG_NUM = 6;
    private final int MAX_DETAIL_IMG_NUM = 20;
    @BindView(R.id.ll_goods_base_info)
    EnableLinearLayout llGoodsBaseInfo;//基本信息
    @BindView(R.id.recycler_sku)
    RecyclerView recyclerSku;
    @BindView(R.id.tv_add_sku)
    TextView tvAddSku;//添加规格
    @BindView(R.id.ll_goods_sku)
    LinearLayout llGoodsSku;//商品参数
    @BindView(R.id.recycler_banner_img)
    RecyclerView recyclerBannerImg;//轮播图
    @BindView(R.id.ll_banner_img)
    EnableLinearLayout llBannerImg;//轮播图（显示）
    @BindView(R.id.tv_delete_sku)
    TextView tvDeleteSku;
    @BindView(R.id.edit_goods_name)
    EditText etGoodsName;//基本信息-商品名称
    @BindView(R.id.edit_goods_classify)
    EditText etGoodsClassify;//基本信息-商品属性
    @BindView(R.id.edit_first_classify)
    EditText etFirstClassify;//基本信息-一级分类
    @BindView(R.id.edit_second_classify)
    EditText etSecondClassify;//基本信息-二级分类
    @BindView(R.id.edit_goods_unit)
    EditText etGoodsUnit;//基本信息-售卖单位
    @BindView(R.id.iv_active)
    ImageView ivActive;//基本信息-活动
    @BindView(R.id.ll_active)
    EnableLinearLayout llActive;//基本信息-活动
    @BindView(R.id.iv_surface_plot)
    ImageView ivSurfacePlot;//基本信息-封面图
    @BindView(R.id.ll_full_reduce_info)
    EnableLinearLayout llFullReduceInfo; //基本信息
    @BindView(R.id.horScroll)
    HorizontalScrollView horScroll;//商品详情
    @BindView(R.id.tv_active)
    TextView tvActive;//基本信息-活动
    @BindView(R.id.imageView)
    SubsamplingScaleImageView imageView;
    @BindView(R.id.ll_detail_img)
    EnableLinearLayout llDetailImg;//商品详情（显示）
    @BindView(R.id.add_img)
    ImageView addImg;
    @BindView(R.id.delete_img)
    ImageView deleteImg;
    @BindView(R.id.fl_imageView)
    FrameLayout flImageView;
    @BindView(R.id.iv_key_import)
    ImageView tvKeyImport;
    @BindView(R.id.ib_photo)
    ImageButton ibPhoto;
    @BindView(R.id.tv_true_distribut)
    DrawableTextView tvTrueDistribut;
    @BindView(R.id.tv_false_distribut)
    DrawableTextView tvFalseDistribut;//是否支持配送
    @BindView(R.id.tv_true_ration)
    DrawableTextView tvTrueRation;
    @BindView(R.id.tv_false_ration)
    DrawableTextView tvFalseRation;//是散货

    @BindView(R.id.ll_ration)
    LinearLayout llRation;//是否散货容器

    @BindView(R.id.upload_goods_add_full)
    TextView tvAddFull;
    @BindView(R.id.upload_goods_fan_full)
    ImageView ivFanFull;

    @BindView(R.id.ll_distribut)
    LinearLayout llDistribut;//配送选项
    /**
     * Tabs are added in this order, and the position switch in setupTab maps 0 to basic info, 1 to
     * SKUs, 2 to banners and 3 to the detail image. Reordering this list means changing that
     * switch as well.
     */
    private List<String> titles = new ArrayList<String>() {{
        add("基本信息");
        add("商品参数");
        add("商品图片");
        add("商品详情");
    }};

    /**
     * Sent as the "type" extra to AddSkuActivity, both from the add button and from a row tap.
     */
    private int type = 3;//规格类型，满减为3

    private List<GoodSkuListBean> goodSkuList = new ArrayList<>();//规格集合

    /**
     * setupRecycler hands this same list object to bannerImgAdapter, so in-place additions from
     * saveData and the upload callback appear after notifyDataSetChanged. initData may replace it
     * with the server list, which is why initData has to run before setupRecycler. After a drag,
     * onItemMove points this field at the adapter's reordered list.
     */
    private List<String> bannerImgs = new ArrayList<>();//首页轮播图、详情图图片集合
    private GoodsUnionBean.DataBeanX.ImgListBean imgList;
    /**
     * Starts at 1 and changes through the two delivery buttons or, when editing, through the
     * goods' saved distribut string. The submit request sends it as it stands.
     */
    private int distribut = 1;//配送 ：1代表不配送，0代表配送
    /**
     * Starts at 0 for a new goods. tv_true_ration sets 0, while tv_false_ration sets 1 and also
     * fixes the unit text to kg. Both AddSkuActivity and the submit request receive it.
     */
    private int ration;  //散货属性 : 1代表散货 ；0代表非散货
    /**
     * Holds -1 until a SKU row is tapped. An edit result from AddSkuActivity replaces the entry at
     * this index.
     */
    private int mPosition = -1;//当前修改的商品规格在集合中的位置

    /**
     * Filled only when a first-level category is confirmed. Only its emptiness is checked later,
     * as the gate for opening the second-level picker.
     */
    private List<PfgTypeBean.DataBean> subTypeList;//平台一级分类的集合
    private List<PlatGoodTypeBean.PfgTyp> pfgTypeList;
    private SelectedImgAdapter bannerImgAdapter;

    /**
     * Taken from the isUpdate extra. It decides whether bindView fills the form, which ID checks
     * checkNoNull skips, and which updType is submitted.
     */
    private boolean isUpdate;//是否更新商品，不是更新，是新添加商品

    private String goodsName;                 //商品名字
    private String goodsTypeName;            //商品属性名字
    private String pfgTypeName1;              //一级分类名字
    private String pfgTypeName2;              //二级分类名字
    private String unit;                     //商品单位
    private String unitNo;                   //商品单位的ID
    private String activeDec;


    private String goodsTypeId;              //商品属性ID
    private String pfgTypeId1;                //一级分类ID
    private String pfgTypeId2;                //二级分类ID
    private String activeId;

    private String coverImgUrl;              //封面图
    private String goodsDetailUrl;           //详情图单张
    private String goodsId;                  //商品ID

    private GoodsDetailBean goodsBean;       //更新——商品详情
    private String galleryId;
    private GoodsUnionInfoBean goodsUnionInfoBean;

    /**
     * Set to true only by the add_img click. Every click resets it first, so onActivityResult can
     * tell that a cancelled pick came from the detail picker and restore the empty detail area.
     */
    private boolean isGoodsDetail = false;
    /**
     * Blocks a second submit while a request is running. checkNoNull sets it once all checks pass,
     * and the failure callbacks of UpGoods clear it.
     */
    private boolean isUpLoadGoods = false;
    private String goodsDec;
    /**
     * Last stitched detail bitmap built by keyToImport.
     */
    private Bitmap bitmap1;


    /**
     * Holds the observers of the two image-loading pipelines. clear in onDestroy disposes them, so
     * a load still running on the io thread no longer calls back into the screen.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * Reused holder for the single detail file to upload. Every path clears it before adding, so a
     * detail upload always carries exactly one file.
     */
    private List<File> imgsDetail = new ArrayList<File>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_upload_goods_full_redu;
    }

    @Override
    public void initView() {
        // Sets the status bar colour, then reads extras and builds the views. initData must run
        // before setupRecycler because it sets editState, bannerImgs and goodSkuList, which the
        // adapters capture.
        StatusBarCompat.setStatusBarColor(this, GlobalUtils.getColor(R.color.color_home_blue));
        //是否配送
        String disstate = SharePrefUtil.getString(this, "disstate", null);
        // The delivery row is shown only when the stored "disstate" string parses to 0; a missing
        // or empty value hides it. distribut ends at 1 after either branch, so delivery starts as
        // off.
        if (!TextUtils.isEmpty(disstate) && Integer.valueOf(disstate) == 0) {
            llDistribut.setVisibility(View.VISIBLE);
            distribut = 1;
        } else {//默认不支持
            llDistribut.setVisibility(View.GONE);
            distribut = 1;
        }
        initData();
        bindView();
        setupTab();
        setupRecycler();
        // Returning true consumes every touch before the SubsamplingScaleImageView handles it, so
        // the detail preview cannot be zoomed or panned.
        imageView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }


    public void initData() {
        // Two launch modes. An isUpdate extra brings a serialized GoodsDetailBean whose values are
        // copied into fields here. A galleryId extra starts an async fetch whose result saveData
        // merges in later. With neither extra, the form starts empty for a new goods.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("isUpdate")) { //判断是更新商品还是添加商品 true : 更新商品信息
                isUpdate = extras.getBoolean("isUpdate");
                goodsBean = (GoodsDetailBean) extras.getSerializable("goodsBean");
                if (goodsBean.getData() != null) {
                    // Edit state 1 shows the delete-SKU button. The same value reaches
                    // GoodsSkuAdapter through editState.
                    if (goodsBean.getData().getEditstate() == 1) {
                        tvDeleteSku.setVisibility(View.VISIBLE);
                    }
                    editState = goodsBean.getData().getEditstate();  //设置编辑状态
                }
                // A full update needs the goods not to be both checked and live, and an edit state
                // other than 1. Example: checkstate 1, state 1, editstate 0 gives (false || false)
                // && true = false. That is a partial update, and it locks the activity, reduce
                // info, banner and detail sections. checkstate 0 with editstate 0 gives true, and
                // everything stays editable. Any editstate of 1 gives false.
                isAllUpdate = (goodsBean.getData().getCheckstate() != 1 || goodsBean.getData().getState() != 1) && goodsBean.getData().getEditstate() != 1;
                if (!isAllUpdate) {//部分更新
                    llActive.setNoClick(true);
                    llFullReduceInfo.setNoClick(true);
                    llBannerImg.setNoClick(true);
                    llDetailImg.setNoClick(true);
                } else {//全部更新
                    llActive.setNoClick(false);
                    llFullReduceInfo.setNoClick(false);
                    llBannerImg.setNoClick(false);
                    llDetailImg.setNoClick(false);
                }
                // These values are only stored here; bindView writes them into the views
                // afterwards.
                ration = goodsBean.getData().getProducttypes();//散货属性
                goodsTypeId = goodsBean.getData().getTypeid();//商品属性ID
                pfgTypeId1 = goodsBean.getData().getPfgtypeid1();//一级分类ID
                pfgTypeId2 = goodsBean.getData().getPfgtypeid2();//二级分类ID
                activeId = goodsBean.getData().getActId();//活动ID
                goodsName = goodsBean.getData().getGoodsName();//商品名字
                goodsTypeName = goodsBean.getData().getTypeName();//商品属性名字
                pfgTypeName1 = goodsBean.getData().getPfgName1();//一级分类名字
                pfgTypeName2 = goodsBean.getData().getPfgName2();//二级分类名字
                // The text is built as "满", then the formatted ActFullNum, then "减", then the
                // formatted ActReduceNum, in that order.
                activeDec = "满"+ NumberUtils.stringToDoublePrice(goodsBean.getData().getActFullNum()) +"减"+
                        NumberUtils.stringToDoublePrice(goodsBean.getData().getActReduceNum());
                unit = goodsBean.getData().getUnit();
                coverImgUrl = goodsBean.getData().getGoodsCoverImg();//封面图
                // Replaces the empty default list with the server's list, which setupRecycler then
                // wraps.
                bannerImgs = goodsBean.getData().getGoodsImg();//轮播图
                goodsId = goodsBean.getData().getGoodsId();//商品ID
                goodSkuList = goodsBean.getData().getGoodSkuList();//规格集合
                // Every loaded SKU is tagged with subtype 4 before it reaches the adapter or the
                // submit request.
                for (int i = 0; i < goodSkuList.size(); i++) {
                    goodSkuList.get(i).setWssubtype(4);//满减商品类型
                }
                goodsDetailUrl = goodsBean.getData().getGoodsDesc();//商品详情url
                // An empty distribut string keeps the default of 1; otherwise the string is parsed
                // as an integer.
                if (!TextUtils.isEmpty(goodsBean.getData().getDistribut())) {
                    distribut = Integer.valueOf(goodsBean.getData().getDistribut());//获取商品是否配送
                }
            } else if (extras.containsKey("galleryId")) {
                this.galleryId = extras.getString("galleryId");
                loadData(galleryId);
            }
        }
    }

    private void loadData(String galleryId) {
        // Fetches the gallery entry on the io thread and hands it to saveData on the main thread.
        // Every failure callback is empty, so a failed fetch leaves the form blank with no
        // message.
        mApiHelper.getGoodsUnionInfo(galleryId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GoodsUnionInfoBean>() {

                    @Override
                    public void onSuccess(GoodsUnionInfoBean bean) {
                        saveData(bean);
                    }

                    @Override
                    public void onExceptions(ApiException ae, GoodsUnionInfoBean bean) {

                    }

                    @Override
                    public void onFailed(ApiException ae) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }


    private void saveData(GoodsUnionInfoBean bean) {
        // Runs after setupRecycler because the fetch is async. For that reason it adds to
        // bannerImgs and goodSkuList in place and notifies both adapters instead of replacing the
        // lists. Of the text fields, only the name is filled; attribute, categories, unit and
        // activity are still left to the user.
        goodsUnionInfoBean = bean;
        //封面图
        coverImgUrl = bean.getData().getCurl();
        //轮播图
        if (!ListUtils.isEmpty(bean.getData().getGoodsMapImgList())) {
            for (int i = 0; i < bean.getData().getGoodsMapImgList().size(); i++) {
                bannerImgs.add(bean.getData().getGoodsMapImgList().get(i).getImg());
            }
        }
        //详情图
        goodsDetailUrl = bean.getData().getDurl();
        //名字
        if (!TextUtils.isEmpty(bean.getData().getGoodsName())) {
            etGoodsName.setText(bean.getData().getGoodsName());
        }
        //封面图
        Glide.with(this).load(coverImgUrl).into(ivSurfacePlot);
        // The detail area switches to preview mode: the add and one-key import buttons are hidden,
        // and setDesc loads the detail URL into the preview.
        addImg.setVisibility(View.GONE);
        setDesc(goodsDetailUrl);
        flImageView.setVisibility(View.VISIBLE);
        tvKeyImport.setVisibility(View.GONE);
        //规格集合
        if (!ListUtils.isEmpty(bean.getData().getGoodsMapSkuList())) {
            goodSkuList.addAll(bean.getData().getGoodsMapSkuList());
        }
        goodsSkuAdapter.notifyDataSetChanged();
        bannerImgAdapter.notifyDataSetChanged();
    }

    private void setupTab() {
        for (String title : titles) {
            tabLayout.addTab(tabLayout.newTab().setText(title));
        }
        // Each selection first hides all four sections and the horizontal scroll view, then shows
        // only the section for that position. No tab shows horScroll.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                llGoodsBaseInfo.setVisibility(View.GONE);
                llGoodsSku.setVisibility(View.GONE);
                llBannerImg.setVisibility(View.GONE);
                llDetailImg.setVisibility(View.GONE);
                horScroll.setVisibility(View.GONE);
                switch (tab.getPosition()) {
                    case 0://基本信息
                        llGoodsBaseInfo.setVisibility(View.VISIBLE);
                        break;
                    case 1://商品参数
                        llGoodsSku.setVisibility(View.VISIBLE);
                        break;
                    case 2://轮播图
                        llBannerImg.setVisibility(View.VISIBLE);
                        break;
                    case 3://详情图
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

    private GoodsSkuAdapter goodsSkuAdapter;
    private int editState;


    private void setupRecycler() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerSku.setLayoutManager(linearLayoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        recyclerSku.addItemDecoration(dividerItemDecoration);
        // editState is passed when the adapter is constructed, so it must already hold the value
        // initData read.
        goodsSkuAdapter = new GoodsSkuAdapter(this, goodSkuList, editState);
        goodsSkuAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Stored so that the edited SKU returned by AddSkuActivity replaces this row in
                // place.
                mPosition = position;
                Bundle bundle = new Bundle();
                bundle.putInt("type", type);
                bundle.putSerializable("sku", goodSkuList.get(position));
                bundle.putInt("ration", ration);
                // The whole SKU list goes along as well, cast to Serializable, together with the
                // ration and update flags.
                bundle.putSerializable("skuList", (Serializable) goodSkuList);
                bundle.putBoolean("isUpdate", isUpdate);
                ActivityCollector.startActivityForResult(UploadGoodsFullReduActivity.this, AddSkuActivity.class, bundle, REQUEST_CODE_ADD_SKU);
            }
        });
        recyclerSku.setAdapter(goodsSkuAdapter);

        // Banner grid of three columns with 8 dp gaps between cells.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerBannerImg.setLayoutManager(gridLayoutManager);
        recyclerBannerImg.addItemDecoration(new GridItemDecoration(3, DisplayUtil.dip2px(this, 8), false));
        bannerImgAdapter = new SelectedImgAdapter(this, bannerImgs, MAX_BANNER_IMG_NUM);
        RecyclerView.RecycledViewPool pool = recyclerBannerImg.getRecycledViewPool();
        // Allows up to 10 recycled holders of view type 0 to be kept for reuse as the grid rebinds
        // during drags and updates.
        pool.setMaxRecycledViews(0, 10);
        recyclerBannerImg.setRecycledViewPool(pool);
        // ItemTouchCallback applies moves through the adapter. Drags are started by hand from the
        // long-click handler below, not by the helper itself.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchCallback(bannerImgAdapter));
        itemTouchHelper.attachToRecyclerView(recyclerBannerImg);
        bannerImgAdapter.setOnItemClickListener(new OnBannerItemClickAndLongListener() {// 点击事件
            @Override
            public void onItemClick(int position) {
                isGoodsDetail = false;
                // The picker opens only for a tap on the position just past the last image, and
                // only while fewer than 7 URLs are stored. Its selection limit is 7 minus the
                // adapter's item count; for example, an item count of 4 allows 3 more images.
                if (position == bannerImgs.size() && bannerImgs.size() < 7) {
                    PictureSelectorUtils.getGoodsRatioImg(UploadGoodsFullReduActivity.this, 300, 300, 1, 7 - bannerImgAdapter.getItemCount());
                }
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder holder, int position) {
                // Only positions that hold a real image start a drag, with a 70 ms vibration as
                // feedback. Long-pressing a later slot does nothing.
                if (position < bannerImgs.size()) {
                    itemTouchHelper.startDrag(holder);
                    Vibrator vb = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                    vb.vibrate(70);
                }
            }
        });
        bannerImgAdapter.setOnItemMoveListener(new OnItemMoveListener() {

            @Override
            public void onItemMove(List<String> imgList) {
                // Keeps bannerImgs in the dragged order, so submit sends the images in the order
                // the user arranged.
                bannerImgs = imgList;
            }
        });
        recyclerBannerImg.setAdapter(bannerImgAdapter);
    }

    private void bindView() {
        // Fills the form only when editing; for a new goods this does nothing. An exception while
        // filling is caught and printed, so the views after the failing one stay unfilled.
        try {
            if (isUpdate) { //是更新商品还是添加商品
                Glide.with(this).load(coverImgUrl).into(ivSurfacePlot);//封面
                etGoodsName.setText(goodsName);
                etGoodsClassify.setText(goodsTypeName);
                etFirstClassify.setText(pfgTypeName1);
                etSecondClassify.setText(pfgTypeName2);
                etGoodsUnit.setText(unit);
                tvActive.setText(activeDec);
                addImg.setVisibility(View.GONE);
                tvKeyImport.setVisibility(View.GONE);
                setDesc(goodsDetailUrl);
                flImageView.setVisibility(View.VISIBLE);
                //一级分类和二级分类不可编辑
                etFirstClassify.setEnabled(false);
                etSecondClassify.setEnabled(false);
                //是否支持配送
                if (distribut == 0) {
                    tvTrueDistribut.setCompoundDrawablesWithIntrinsicBounds(null, null, GlobalUtils.getDrawable(R.drawable.iv_peisong_01), null);
                    tvFalseDistribut.setCompoundDrawablesWithIntrinsicBounds(null, null, GlobalUtils.getDrawable(R.drawable.iv_peisong_02), null);
                } else {
                    tvTrueDistribut.setCompoundDrawablesWithIntrinsicBounds(null, null, GlobalUtils.getDrawable(R.drawable.iv_peisong_02), null);
                    tvFalseDistribut.setCompoundDrawablesWithIntrinsicBounds(null, null, GlobalUtils.getDrawable(R.drawable.iv_peisong_01), null);
                }
                //散货属性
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

    private void loadGoodsClassify() {
        // Loads the shop's goods attributes and opens the attribute picker with them. Failures are
        // silent.
        mApiHelper.getGoodsTypesNew(shopId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ClassifyBean>() {

                    @Override
                    public void onSuccess(ClassifyBean bean) {
                        setupGoodsClassify(bean);
                    }

                    @Override
                    public void onExceptions(ApiException ae, ClassifyBean bean) {

                    }

                    @Override
                    public void onFailed(ApiException ae) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    private void loadPlatGoodType() {
        // The first-level list is requested with "0", whereas loadPlatGoodSecondType passes the
        // chosen first-level ID. An empty result shows a toast instead of the picker.
        // bindToLifecycle ties the request to this activity's lifecycle.
        mApiHelper.getPlatGoodTypeNew("0")
                .compose(this.<PfgTypeBean>bindToLifecycle())//绑定生命周期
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
                    public void onExceptions(ApiException ae, PfgTypeBean bean) {

                    }

                    @Override
                    public void onFailed(ApiException ae) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    //获取单位数据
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
                    public void onExceptions(ApiException ae, GoodsUnitBean bean) {

                    }

                    @Override
                    public void onFailed(ApiException ae) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });

    }

    //格式化录入详情图
    private void setDesc(String detailUrl) {
        // Glide downloads the detail image to a cache file. The listener decodes the whole file
        // into one bitmap and sets it on the preview. preload starts the request with no view
        // target, so the listener is the only place the result is used. Both callbacks return
        // false so Glide completes its own handling. A failed load leaves the preview unchanged.
        Glide.with(this).downloadOnly().load(detailUrl).listener(new RequestListener<File>() {
            @Override
            public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                FileInputStream fis = null;
                try {
                    fis = new FileInputStream(resource);
                    Bitmap bitmap = BitmapFactory.decodeStream(fis);
                    imageView.setImage(ImageSource.bitmap(bitmap));

                } catch (Exception e1) {
                    e1.printStackTrace();
                } finally {
                    // The stream is closed whether or not decoding succeeded.
                    if (fis != null) {
                        try {
                            fis.close();
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    }
                }

                return false;
            }

            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                return false;
            }
        }).preload();

    }


    private void setupGoodsClassify(ClassifyBean bean) {
        // Names are built in the same order as bean.getData(), so one wheel index selects both the
        // displayed name and its ID.
        final List<String> strings = new ArrayList<>();
        for (ClassifyBean.DataBean dataBean : bean.getData()) {
            strings.add(dataBean.getName());
        }

        View view = getLayoutInflater().inflate(R.layout.dialog_goods_attr, null);
        final BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.BottomDialogTheme);
        dialog.setContentView(view);
        dialog.show();
        final TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        final TextView tv_add_classify = (TextView) view.findViewById(R.id.tv_add_classify);
        final TextView tv_ok = (TextView) view.findViewById(R.id.tv_ok);
        final WheelPicker wheelPicker = (WheelPicker) view.findViewById(R.id.wheel_picker);
        wheelPicker.setData(strings);
        // Only this picker shows the add entry. It closes the sheet and opens the create-attribute
        // dialog.
        tv_add_classify.setVisibility(View.VISIBLE);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty list or an out-of-range index throws inside this block and ends in the
                // choose-attribute toast rather than a crash.
                try {
                    dialog.dismiss();
                    int index = wheelPicker.getCurrentItemPosition();
                    goodsTypeId = bean.getData().get(index).getId();
                    etGoodsClassify.setText(strings.get(index));
                } catch (Exception e) {
                    ToastUtils.show("请选择商品属性");
                }
            }
        });
        tv_add_classify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // isFastClick debounces repeated taps so that only one create dialog opens.
                if (!OtherUtils.isFastClick()) {
                    createGoodsClassify();
                }
            }
        });

    }

    //点击添加属性
    private void createGoodsClassify() {
        // Both the name and the sequence must be non-empty before upData runs. The sheet stays
        // open until the request succeeds.
        View view = getLayoutInflater().inflate(R.layout.dialog_add_goods_classify, null);
        final BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.BottomDialogTheme);
        dialog.setContentView(view);
        dialog.show();
        final EditText editClassifyName = (EditText) view.findViewById(R.id.edit_classify_name);
        final EditText editClassifySeq = (EditText) view.findViewById(R.id.edit_classify_seq);
        CheckBox cb_state = (CheckBox) view.findViewById(R.id.cb_state);

        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(editClassifyName.getText().toString())) {
                    ToastUtils.show("属性名称不能为空");
                    return;
                }
                if (TextUtils.isEmpty(editClassifySeq.getText())) {
                    ToastUtils.show("序号不能为空");
                    return;
                }
                String name = editClassifyName.getText().toString();
                String seq = editClassifySeq.getText().toString();
                int state = cb_state.isChecked() ? 0 : 1;
                if (!OtherUtils.isFastClick()) {
                    upData(name, seq, state, dialog);
                }
            }
        });

    }

    //更新商品属性数据
    private void upData(String name, String seq, int state, final BottomSheetDialog dialog) {
        // Creates the attribute for this shop. On success it closes the create sheet and selects
        // the new attribute by storing its ID and showing its name. Failures leave the sheet open
        // without a message.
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
                    public void onExceptions(ApiException ae, UpdGoodTypeBean bean) {

                    }

                    @Override
                    public void onFailed(ApiException ae) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    //设置一级分类
    private void setupFirstClassify(final PfgTypeBean bean) {
        // Names follow bean.getData() order, so the wheel index picks the matching ID.
        final List<String> strings = new ArrayList<>();
        for (int i = 0; i < bean.getData().size(); i++) {
            strings.add(bean.getData().get(i).getName());
        }

        View view = getLayoutInflater().inflate(R.layout.dialog_goods_classify, null);
        final BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.BottomDialogTheme);
        dialog.setContentView(view);
        dialog.show();
        final TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        final TextView tv_ok = (TextView) view.findViewById(R.id.tv_ok);
        final WheelPicker wheelPicker = (WheelPicker) view.findViewById(R.id.wheel_picker);
        wheelPicker.setData(strings);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                int index = wheelPicker.getCurrentItemPosition();
                etFirstClassify.setText(strings.get(index));
                // Choosing a different first-level ID drops the stored second-level ID, so a child
                // of the old parent cannot be submitted. Choosing the same ID keeps it.
                if (!TextUtils.equals(pfgTypeId1, bean.getData().get(index).getId())) {
                    pfgTypeId2 = null;
                }
                pfgTypeId1 = bean.getData().get(index).getId();
                // The first-level list is copied into subTypeList. Only whether it is empty
                // matters later, as the gate for the second-level picker.
                subTypeList = new ArrayList<>();
                subTypeList.addAll(bean.getData());
                // The second-level field is cleared either way, so it has to be picked again.
                etSecondClassify.setText("");
                etSecondClassify.setHint("");
            }
        });

    }

    //设置二级分类
    public void setupSecondClassify(final PfgTypeBean bean) {

        if (ListUtils.isEmpty(subTypeList)) {
            ToastUtils.show("需要首先设置一级分类");
            return;
        }
        final List<String> strings = new ArrayList<>();
        for (int i = 0; i < bean.getData().size(); i++) {
            strings.add(bean.getData().get(i).getName());
        }

        View view = getLayoutInflater().inflate(R.layout.dialog_goods_classify, null);
        final BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.BottomDialogTheme);
        dialog.setContentView(view);
        dialog.show();
        final TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        final TextView tv_ok = (TextView) view.findViewById(R.id.tv_ok);
        final WheelPicker wheelPicker = (WheelPicker) view.findViewById(R.id.wheel_picker);
        wheelPicker.setData(strings);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Name and ID are both read from bean.getData() at the same index, which keeps
                // them paired.
                int index = wheelPicker.getCurrentItemPosition();
                etSecondClassify.setText(bean.getData().get(index).getName());
                pfgTypeId2 = bean.getData().get(index).getId();
            }
        });
    }

    //设置商品单位
    private void setupGoodsUnit(List<GoodsUnitBean.Unit> unitBeans) {
        final List<String> strings = new ArrayList<>();
        for (GoodsUnitBean.Unit unit : unitBeans) {
            strings.add(unit.getUnit());
        }

        View view = getLayoutInflater().inflate(R.layout.dialog_goods_classify, null);
        final BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.BottomDialogTheme);
        dialog.setContentView(view);
        dialog.show();
        final TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        final TextView tv_ok = (TextView) view.findViewById(R.id.tv_ok);
        final WheelPicker wheelPicker = (WheelPicker) view.findViewById(R.id.wheel_picker);
        wheelPicker.setData(strings);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                int index = wheelPicker.getCurrentItemPosition();
                etGoodsUnit.setText(strings.get(index));
                unitNo = unitBeans.get(index).getUnitNo();
            }
        });
    }

    private void uploadImgFiles(List<String> pathFiles, final int REQUEST_CODE_CHOOSE) {
        List<String> imgs = new ArrayList<>();
        for (String path : pathFiles) {
            imgs.add(ImageBase64.encodeImageFile(path));
        }
        Map<String, Object> params = new HashMap<>();
        params.put(CmdCons.CMD, "uploadPluralImg");
        params.put("imgList", imgs);
        OkHttpHelper.getInstance().postJson(params, new LoadingCall<UploadImgListBean>(this) {
            @Override
            public void onSuccess(UploadImgListBean bean) {
                if (ListUtils.isEmpty(bean.getImgUrllist())) {
                    Toast.makeText(getBaseContext(), "图片上传失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                switch (REQUEST_CODE_CHOOSE) {
                    case REQUEST_CODE_CHOOSE_COVER:
                        coverImgUrl = bean.getImgUrllist().get(0);
                        Glide.with(UploadGoodsFullReduActivity.this).load(bean.getImgUrllist().get(0)).into(ivSurfacePlot);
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

            @Override
            public void onError(Response response, int code, Throwable e) {

            }

        });
    }

    /**
     * 检查参数是否缺失，然后提交商品
     */
    private void checkNoNull() {

        goodsName = etGoodsName.getText().toString();//商品名字
        goodsTypeName = etGoodsClassify.getText().toString();//商品属性名字
        pfgTypeName1 = etFirstClassify.getText().toString();//一级分类名字
        pfgTypeName2 = etSecondClassify.getText().toString();//二级分类名字
        unit = etGoodsUnit.getText().toString();//商品单位

        if (TextUtils.isEmpty(goodsName)) {
            ToastUtils.show("商品名称不能为空");
            return;
        }
        if (!isUpdate) {
            if (TextUtils.isEmpty(goodsTypeId)) {
                ToastUtils.show("需要选择商品属性分类");
                return;
            }
        }
        if (!isUpdate) {
            if (TextUtils.isEmpty(pfgTypeId2)) {
                ToastUtils.show("需要选择平台一二级分类");
                return;
            }
        }

        if (TextUtils.isEmpty(coverImgUrl)) {//非空判断
            ToastUtils.show("请设置商品封面图");
            return;
        }
        if (TextUtils.isEmpty(activeId)) {//非空判断
            ToastUtils.show("请选择一个满减活动");
            return;
        }

        if (ListUtils.isEmpty(goodSkuList)) {
            ToastUtils.show("请添加至少一个商品规格");
            return;
        }

        if (ListUtils.isEmpty(bannerImgs)) {//非空判断
            ToastUtils.show("请添加至少一张商品图片");
            return;
        }
        if (TextUtils.isEmpty(goodsDetailUrl)) {//非空判断
            ToastUtils.show("请完善商品详情页面");
            return;
        }
        // From here on, further submit taps are ignored until a failure callback clears the flag.
        isUpLoadGoods = true;//防止重复点击
        // updType is 1 for a new goods, 2 when isAllUpdate allows a full edit, and 3 for a partial
        // edit.
        if (!isUpdate) {
            UpGoods(1);
        } else if (isAllUpdate) {
            UpGoods(2);
        } else {
            UpGoods(3);
        }
    }

    private boolean isAllUpdate;

    /**
     * @param updType 1添加，2全部更新，3部分更新
     */
    private void UpGoods(int updType) {
        // Sends the whole form in one request. The unit is the unit field's text, pfgTypeId2 goes
        // as the category ID, and pfgTypeId1 and ration are added at the end. bannerImgs and
        // goodSkuList go in their current order.
        mApiHelper.editReductionGoods(userId,//userId
                shopId,//shopId
                goodsId,//goodsId
                coverImgUrl,//coverImgUrl
                unit,//unit
                bannerImgs,//bannerImgUrl
                goodsDetailUrl,//goodsDetailUrl
                goodsName,//title
                goodsTypeId,//goodsTypeId
                pfgTypeId2,//pfgTypeId
                activeId,
                "",
                goodSkuList,
                distribut,
                updType,
                pfgTypeId1, ration)
                .compose(this.<BaseBean>bindToLifecycle())//绑定生命周期
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onStart() {
                        // The progress dialog opens when the subscription starts and onFinish
                        // closes it. The two failure callbacks also close it and re-enable submit.
                        showProgressDialog("正在上传，请稍后...");
                    }

                    @Override
                    public void onSuccess(BaseBean bean) {
                        Toast.makeText(getBaseContext(), "提交成功", Toast.LENGTH_SHORT).show();
                        // Success closes the screen; the submit flag stays set because the
                        // activity is finishing.
                        finish();
                    }

                    @Override
                    public void onExceptions(ApiException ae, BaseBean bean) {
                        isUpLoadGoods = false;
                        closeProgressDialog();
                    }

                    @Override
                    public void onFailed(ApiException ae) {
                        isUpLoadGoods = false;
                        closeProgressDialog();
                    }

                    @Override
                    public void onFinish() {
                        closeProgressDialog();
                    }
                });
    }

    private void updateGoods() {
        mApiHelper.updFullredGood(userId,
                shopId,
                goodsId,
                coverImgUrl,
                unitNo,
                bannerImgs,
                goodsDetailUrl,
                goodsName,
                goodsTypeId,
                pfgTypeId2,
                activeId,
                "",
                goodSkuList,
                distribut)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>() {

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
                    public void onExceptions(ApiException ae, BaseBean bean) {

                    }

                    @Override
                    public void onFailed(ApiException ae) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    private void addGoods() {
        mApiHelper.addFullredGood(userId,
                shopId,
                goodsId,
                coverImgUrl,
                unitNo,
                bannerImgs,
                goodsDetailUrl,
                goodsName,
                goodsTypeId,
                pfgTypeId2,
                activeId,
                "",
                goodSkuList,
                distribut)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>() {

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
                    public void onExceptions(ApiException ae, BaseBean bean) {

                    }

                    @Override
                    public void onFailed(ApiException ae) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancel is handled before the RESULT_OK check. If it came from the detail picker and no
        // detail URL is stored, the add and import buttons that the add_img click hid are shown
        // again. An existing detail image keeps its preview.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_CANCELED && isGoodsDetail) {//取消点击
            if (TextUtils.isEmpty(goodsDetailUrl)) {
                goodsDetailUrl = null;
                flImageView.setVisibility(View.GONE);
                addImg.setVisibility(View.VISIBLE);
                tvKeyImport.setVisibility(View.VISIBLE);
            }
        }
        // Any other non-OK result ends here, so each case below deals only with a returned result.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_ADD_SKU:
                if (data.getExtras() != null) {
                    GoodSkuListBean bean = (GoodSkuListBean) data.getExtras().getSerializable("goodSku");
                    // isAdd true appends the SKU. false replaces the row at mPosition, the index
                    // saved when that row was tapped.
                    if (data.getExtras().getBoolean("isAdd")) {
                        goodSkuList.add(bean);
                    } else {
                        goodSkuList.set(mPosition, bean);
                    }
                    goodsSkuAdapter.notifyDataSetChanged();
                }
                break;
            case REQUEST_CODE_SELECT_ACTIVE:
                if (data.getExtras() == null) {
                    return;
                }
                // The activity list screen returns its choice as a Bundle nested under "act",
                // holding a Serializable also keyed "act". A null bean leaves the current activity
                // unchanged.
                Bundle act = data.getExtras().getBundle("act");
                ActListBean.DataBeanX.DataBean bean = (ActListBean.DataBeanX.DataBean) act.getSerializable("act");
                if (bean != null) {
                    activeId = bean.getId();
                    activeDec = bean.getActdesc();
                    tvActive.setText(activeDec);
                }
                break;
            case REQUEST_CODE_CHOOSE_COVER:
                // Only the first picked item is used for the cover, through its compressed file
                // path.
                List<LocalMedia> resultList = PictureSelector.obtainMultipleResult(data);
                File file = new File(resultList.get(0).getCompressPath());
                List<File> coverFiles = new ArrayList<>();
                coverFiles.add(file);
                uploadGoodsImage(coverFiles, REQUEST_CODE_CHOOSE_COVER);
                break;
            case REQUEST_CODE_CHOOSE_BANNER:
                // All picked banner images go in one upload, and the callback appends them in the
                // returned order.
                List<LocalMedia> resultList2 = PictureSelector.obtainMultipleResult(data);
                List<File> files = new ArrayList<>();
                for (int i = 0; i < resultList2.size(); i++) {
                    files.add(new File(resultList2.get(i).getCompressPath()));
                }
                uploadGoodsImage(files, REQUEST_CODE_CHOOSE_BANNER);
                break;
            case REQUEST_CODE_CHOOSE_DETAIL:
                List<LocalMedia> resultList3 = PictureSelector.obtainMultipleResult(data);
                File file3 = new File(resultList3.get(0).getCompressPath());
                imgsDetail.clear();
                imgsDetail.add(file3);
                uploadGoodsImage(imgsDetail, REQUEST_CODE_CHOOSE_DETAIL);
                break;
        }
    }

    private void uploadGoodsImage(List<File> uploadFiles, final int REQUEST_CODE_CHOOSE) {
        // Uploads the files and routes the returned URLs by request code: the cover and the detail
        // take the first URL, and banners append every URL. An empty URL list shows a failure
        // toast and changes nothing. The dialog opened here is closed by onFinish and by the
        // failure callbacks.
        showProgressDialog("正在上传图片，请稍后...");
        mApiHelper.uploadGoodsImg(uploadFiles)
                .compose(this.<UploadGoodsImageListBean>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UploadGoodsImageListBean>() {
                    @Override
                    public void onSuccess(UploadGoodsImageListBean bean) {
                        if (ListUtils.isEmpty(bean.getData())) {
                            ToastUtils.show("图片上传失败");
                            return;
                        }
                        switch (REQUEST_CODE_CHOOSE) {
                            case REQUEST_CODE_CHOOSE_COVER:
                                coverImgUrl = bean.getData().get(0);
                                Glide.with(UploadGoodsFullReduActivity.this).load(bean.getData().get(0)).into(ivSurfacePlot);
                                break;
                            case REQUEST_CODE_CHOOSE_BANNER:
                                bannerImgs.addAll(bean.getData());
                                bannerImgAdapter.notifyDataSetChanged();
                                break;
                            case REQUEST_CODE_CHOOSE_DETAIL:
                                goodsDetailUrl = bean.getData().get(0);
                                // setDesc reloads the uploaded detail from its URL, replacing any
                                // bitmap already shown in the preview.
                                setDesc(goodsDetailUrl);
                                break;
                        }
                    }

                    @Override
                    public void onExceptions(ApiException ae, UploadGoodsImageListBean bean) {
                        closeProgressDialog();
                    }

                    @Override
                    public void onFailed(ApiException ae) {
                        closeProgressDialog();
                    }

                    @Override
                    public void onFinish() {
                        closeProgressDialog();
                    }

                });
    }


    @OnClick({R.id.iv_key_import, R.id.delete_img, R.id.add_img, R.id.tv_true_distribut, R.id.tv_false_distribut,
            R.id.edit_goods_classify, R.id.edit_first_classify, R.id.edit_second_classify, R.id.edit_goods_unit,
            R.id.iv_surface_plot, R.id.ll_active, R.id.tv_true_ration, R.id.tv_false_ration,
            R.id.upload_goods_add_full, R.id.upload_goods_fan_full, R.id.tv_add_sku})
    public void onViewClicked(View view) {
        // Reset on every click so that only add_img marks the next picker result as a detail pick.
        isGoodsDetail = false;
        switch (view.getId()) {
            case R.id.tv_add_sku://添加商品规格
                // No sku extra is sent and mPosition is not touched here, unlike a row tap.
                Bundle bundle2 = new Bundle();
                bundle2.putInt("type", type);//规格类型
                bundle2.putInt("ration", ration);//是否散货 1 是  0 非
                bundle2.putSerializable("skuList", (Serializable) goodSkuList);//规格集合容器
                bundle2.putBoolean("isUpdate", isUpdate);//是否更新参数
                ActivityCollector.startActivityForResult(this, AddSkuActivity.class, bundle2, REQUEST_CODE_ADD_SKU);
                break;
            case R.id.add_img:
                // The detail area switches to its preview before the picker returns. A cancel
                // while no detail URL is stored switches it back in onActivityResult.
                isGoodsDetail = true;
                PictureSelectorUtils.getNoCropImg(UploadGoodsFullReduActivity.this, REQUEST_CODE_CHOOSE_DETAIL);
                addImg.setVisibility(View.GONE);
                flImageView.setVisibility(View.VISIBLE);
                tvKeyImport.setVisibility(View.GONE);
                break;
            case R.id.delete_img:
                // With goodsDetailUrl null, checkNoNull rejects submit until a new detail image is
                // set. recycle releases the preview's image.
                goodsDetailUrl = null;
                imageView.recycle();
                flImageView.setVisibility(View.GONE);
                addImg.setVisibility(View.VISIBLE);
                tvKeyImport.setVisibility(View.VISIBLE);
                if (imgsDetail != null) {
                    imgsDetail.clear();
                }
                break;
            case R.id.iv_surface_plot://封面图片
                PictureSelectorUtils.getImg(UploadGoodsFullReduActivity.this, false, REQUEST_CODE_CHOOSE_COVER);
                break;
            case R.id.edit_goods_classify://设置商品属性
                loadGoodsClassify();
                break;
            case R.id.edit_first_classify://设置一级分类
                loadPlatGoodType();
                break;
            case R.id.edit_second_classify://设置二级分类
                // Requires text in the first-level field here. loadPlatGoodSecondType then also
                // requires a non-empty subTypeList.
                if (TextUtils.isEmpty(etFirstClassify.getText().toString())) {
                    ToastUtils.show("需要先选择一级分类后，才可设置二级分类");
                    return;
                }
                loadPlatGoodSecondType();
                break;
            case R.id.ll_active://全局活动
                Bundle bundle1 = new Bundle();
                bundle1.putString("tag", TAG);
                bundle1.putString("flag", "0");
                // The chosen activity returns under REQUEST_CODE_SELECT_ACTIVE and sets activeId
                // and the activity text.
                ActivityCollector.startActivityForResult(this, FullReduActiveListActivity.class, bundle1, REQUEST_CODE_SELECT_ACTIVE);
                break;
            case R.id.tv_true_distribut://是配送
                // Distribut 0 marks delivery and 1 marks none. The icon pairing matches the one
                // bindView uses for the same values.
                distribut = 0;
                tvTrueDistribut.setCompoundDrawablesWithIntrinsicBounds(null, null, GlobalUtils.getDrawable(R.drawable.iv_peisong_01), null);
                tvFalseDistribut.setCompoundDrawablesWithIntrinsicBounds(null, null, GlobalUtils.getDrawable(R.drawable.iv_peisong_02), null);
                break;
            case R.id.tv_false_distribut://不配送
                distribut = 1;
                tvTrueDistribut.setCompoundDrawablesWithIntrinsicBounds(null, null, GlobalUtils.getDrawable(R.drawable.iv_peisong_02), null);
                tvFalseDistribut.setCompoundDrawablesWithIntrinsicBounds(null, null, GlobalUtils.getDrawable(R.drawable.iv_peisong_01), null);
                break;
            case R.id.tv_true_ration:
                ration = 0;
                tvTrueRation.setCompoundDrawablesWithIntrinsicBounds(null, null, GlobalUtils.getDrawable(R.drawable.iv_peisong_01), null);
                tvFalseRation.setCompoundDrawablesWithIntrinsicBounds(null, null, GlobalUtils.getDrawable(R.drawable.iv_peisong_02), null);
                // tv_true_ration clears the unit and makes it typeable again. tv_false_ration
                // fixes it to kg with TYPE_NULL, so the soft keyboard does not open for it.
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
            case R.id.upload_goods_add_full://上传商品
                // checkNoNull sets the flag once the checks pass; it stays set until the request
                // fails.
                if (!isUpLoadGoods) {
                    goodsName = etGoodsName.getText().toString();//获取商品信息
                    checkNoNull();
                }

                break;
            case R.id.upload_goods_fan_full:
                finish();
                break;
            case R.id.iv_key_import:
                // One-key import builds the detail image from the banner images. It needs at least
                // one; with two or more it stitches them, and with exactly one it uses that image
                // at a larger size.
                if (bannerImgs == null || bannerImgs.size() == 0) {
                    ToastUtils.show("商品主图为空");
                    return;
                }
                addImg.setVisibility(View.GONE);
                tvKeyImport.setVisibility(View.GONE);
                flImageView.setVisibility(View.VISIBLE);
                if (bannerImgs != null && bannerImgs.size() > 1) {
                    initNetWorkImage(bannerImgs, this);
                } else {
                    initImage(bannerImgs, this);
                }
                break;
            default:
                break;
        }
    }


    public void initNetWorkImage(final List<String> imgUrl, final Context context) {
        // Each import loads into and emits a list of its own, which keeps bitmaps from an earlier
        // import out of the stitched image.

        Observable<ArrayList<Bitmap>> observable = Observable.create(new ObservableOnSubscribe<ArrayList<Bitmap>>() {
            @Override
            public void subscribe(ObservableEmitter<ArrayList<Bitmap>> emitter) throws Exception {
                ArrayList<Bitmap> loaded = new ArrayList<>();
                for (int k = 0; k < imgUrl.size(); k++) {
                    try {
                        Bitmap mBitmap = Glide.with(context)
                                .asBitmap()
                                .load(imgUrl.get(k))
                                .submit(360, 480)
                                .get();
                        loaded.add(mBitmap);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                emitter.onNext(loaded);
                emitter.onComplete();
            }
        });
        DisposableObserver<ArrayList<Bitmap>> disposableObserver = new DisposableObserver<ArrayList<Bitmap>>() {
            @Override
            public void onNext(ArrayList<Bitmap> t) {
                Log.d("UploadGoodsCsActivity", "onNext=" + t.size());
                keyToImport(t);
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

        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(disposableObserver);
        // Added to the composite so onDestroy can stop a load that is still running.
        mCompositeDisposable.add(disposableObserver);
    }


    public void initImage(final List<String> bitmapUrlList, final Context context) {
        // Loads only the first URL, at 720 by 960, on the io thread. A failed load leaves the
        // bitmap null, and an RxJava 2 create emitter turns a null onNext into an onError with
        // NullPointerException. So a failure runs the onError path below, which restores the add
        // and import buttons.
        Observable<Bitmap> observable = Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                Bitmap mBitmap = null;
                try {
                    mBitmap = Glide.with(context)
                            .asBitmap()
                            .load(bitmapUrlList.get(0))
                            .submit(720, 960)
                            .get();

                } catch (Exception e) {
                    e.printStackTrace();
                }
                emitter.onNext(mBitmap);
                emitter.onComplete();
            }
        });
        DisposableObserver<Bitmap> disposableObserver = new DisposableObserver<Bitmap>() {
            @Override
            public void onNext(Bitmap t) {
                // Shows the bitmap at once, writes it to a file and uploads that file as the
                // detail image. The upload callback then stores the URL and reloads it through
                // setDesc.
                imageView.setImage(ImageSource.bitmap(t));
                File file = ImageUtils.getFile(t);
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
                .subscribe(disposableObserver);
        mCompositeDisposable.add(disposableObserver);
    }


    private void keyToImport(ArrayList<Bitmap> bitmapList) {
        // Stitches the loaded bitmaps into one with ImageUtils.drawMulti, shows it, and uploads it
        // as the detail image like a picked file. Keeping it in bitmap1 lets onDestroy recycle it.
        bitmap1 = ImageUtils.drawMulti(bitmapList);
        imageView.setImage(ImageSource.bitmap(bitmap1));
        File file = ImageUtils.getFile(bitmap1);
        imgsDetail.clear();
        imgsDetail.add(file);
        uploadGoodsImage(imgsDetail, REQUEST_CODE_CHOOSE_DETAIL);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending loads are disposed first so their callbacks cannot reach the views or bitmap1.
        // The stitched bitmap is then recycled if it is still live.
        mCompositeDisposable.clear();
        if (bitmap1 != null && !bitmap1.isRecycled()) {
            bitmap1.recycle();
        }
    }

    private void loadPlatGoodSecondType() {
        // Requests the children of pfgTypeId1, so it proceeds only after a first-level pick has
        // filled subTypeList. An empty child list shows a toast instead of the picker.
        if (ListUtils.isEmpty(subTypeList)) {
            ToastUtils.show("需要首先设置一级分类");
            return;
        }
        mApiHelper.getPlatGoodTypeNew(pfgTypeId1)
                .compose(this.<PfgTypeBean>bindToLifecycle())//绑定生命周期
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
                    public void onExceptions(ApiException ae, PfgTypeBean bean) {

                    }

                    @Override
                    public void onFailed(ApiException ae) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }
}
