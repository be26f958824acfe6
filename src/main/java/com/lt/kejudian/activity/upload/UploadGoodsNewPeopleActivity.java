/*
 * Lets a shop user build or edit one goods listing (name, shop category, two levels of platform
 * category, unit, SKUs, cover, up to six banner images and one detail image) and submit it through
 * editNewPeopleGoods. initView runs initData, bindView, setupTab and setupRecycler in that order:
 * the intent extras pick edit mode (a GoodsDetailBean under "isUpdate") or a remote fetch by
 * "galleryId", and the fields they fill are then shown and handed to the two adapters. Picked
 * images come back through onActivityResult, go to uploadGoodsImage, and the returned URLs land in
 * coverImgUrl, bannerImgs or goodsDetailUrl, selected by request code. The submit button runs
 * checkNoNull, which reads the form into fields, validates it and calls upGoods with mode 1, 2 or
 * 3.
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
 * Relies on inherited members (mApiHelper, shopId, userId, bindToLifecycle, showProgressDialog,
 * closeProgressDialog) for every request; the BindView fields below refer to views in the layout
 * returned by getLayoutId.
 */
public class UploadGoodsNewPeopleActivity extends BaseActivity {

    /**
     * Only the log line in uploadGoodsImage uses this tag; the import observers log under literal
     * tags of their own.
     */
    private static final String TAG = "UploadGoodsCsActivity";
    @BindView(R.id.upload_goods_fan_iv)
    ImageView ivFanIv;
    @BindView(R.id.iv_surface_plot)
    ImageView ivSurfacePlot;
    @BindView(R.id.iv_key_import)
    ImageView tvKeyImport;
    @BindView(R.id.edit_goods_name)
    EditText etGoodsName;
    @BindView(R.id.edit_goods_classify)
    TextView etGoodsClassify;
    @BindView(R.id.edit_goods_unit)
    EditText etGoodsUnit;
    @BindView(R.id.edit_first_classify)
    EditText etFirstClassify;
    @BindView(R.id.edit_second_classify)
    EditText etSecondClassify;
    @BindView(R.id.recycler_sku)
    RecyclerView recyclerSku;
    @BindView(R.id.recycler_banner_img)
    RecyclerView recyclerBannerImg;
    @BindView(R.id.upload_goods_add_tv)
    TextView tvAddTv;
    @BindView(R.id.tv_add_sku)
    TextView tvAddSku;
    @BindView(R.id.tv_delete_sku)
    TextView tvDeleteSku;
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
    @BindView(R.id.fl_imageView)
    FrameLayout flImageView;
    @BindView(R.id.imageView)
    SubsamplingScaleImageView imageView;
    @BindView(R.id.add_img)
    ImageView addImg;
    @BindView(R.id.delete_img)
    ImageView deleteImg;
    @BindView(R.id.ll_goods_classify)
    LinearLayout llGoodsClassify;
    @BindView(R.id.ll_goods_unit)
    LinearLayout llGoodsUnit;
    @BindView(R.id.ib_photo)
    ImageButton ibPhoto;
    /**
     * Request codes 0, 1 and 2 tell apart the three picker results in onActivityResult and pick
     * which field an upload result fills; MAX_BANNER_IMG_NUM (6) is passed to the banner adapter
     * and used in the add-cell check.
     */
    private final int REQUEST_CODE_CHOOSE_COVER = 0, REQUEST_CODE_CHOOSE_BANNER = 1, REQUEST_CODE_CHOOSE_DETAIL = 2,MAX_BANNER_IMG_NUM = 6,MAX_DETAIL_IMG_NUM = 20;
    /**
     * Used when starting AddSkuActivity and matched in onActivityResult; it must stay distinct
     * from the picker codes 0 to 2.
     */
    public static final int REQUEST_CODE_ADD_SKU = 10;
    /**
     * The order here defines tab positions 0 to 3, which onTabSelected maps to the base info, SKU,
     * banner and detail sections; reordering titles means changing that switch too.
     */
    private List<String> titles = new ArrayList<String>() {{
        add("基本信息");
        add("规格参数");
        add("商品主图");
        add("商品详情");
    }};
    /**
     * type (6) is sent to AddSkuActivity as the "type" extra; editState is copied from the goods'
     * editstate and given to GoodsSkuAdapter, so it must be set before setupRecycler runs.
     */
    private int type = 6, editState;

    /**
     * coverImgUrl and goodsDetailUrl hold remote URLs returned by the upload calls, not local
     * paths; checkNoNull refuses to submit while either is empty.
     */
    private String goodsId,unitNo,coverImgUrl,goodsDetailUrl,galleryId,goodsTypeId,goodsTypeName, unit;
    /**
     * pfgTypeId1 and pfgTypeId2 are the chosen first and second level platform category ids;
     * picking a different first level clears pfgTypeId2 so an old child id is not submitted.
     */
    private String pfgTypeName1,pfgTypeName2,pfgTypeId1,pfgTypeId2;
    private Bundle bundle;
    /**
     * isUpdate comes from the intent; isAllUpdate is derived in initData and decides whether the
     * locked sections accept clicks and whether upGoods gets mode 2 or 3.
     */
    private boolean isUpdate,isAllUpdate;//是否有编辑/更新权限
    private String goodsName;
    private GoodsDetailBean goodsBean;
    private GoodsUnionInfoBean goodsUnionInfoBean;
    private GoodsSkuAdapter goodsSkuAdapter;
    private SelectedImgAdapter bannerImgAdapter;

    /**
     * The adapters keep references to goodSkuList and bannerImgs, so after setupRecycler the code
     * changes them in place (add, addAll, set) and notifies the adapter instead of assigning new
     * lists.
     */
    private List<GoodSkuListBean> goodSkuList = new ArrayList<>();
    private List<String> bannerImgs = new ArrayList<>();
    private GoodsUnionBean.DataBeanX.ImgListBean imgList;
    /**
     * Filled only when a first level category is confirmed, so an empty or null list means no
     * first level was chosen yet; loadPlatGoodSecondType and setupSecondClassify check it.
     */
    private List<PfgTypeBean.DataBean> subTypeList;
    private List<PlatGoodTypeBean.PfgTyp> pfgTypeList;

    /**
     * isGoodsDetail marks that the running picker was opened for the detail image, which the
     * cancel branch of onActivityResult needs; isUpLoadGoods blocks a second submit while one is
     * being validated or sent.
     */
    private boolean isGoodsDetail = false,isUpLoadGoods = false;//是否更改了商品详情图
    /**
     * Index of the SKU row last tapped; onActivityResult replaces that element when AddSkuActivity
     * returns with isAdd false.
     */
    private int mPosition = -1;

    /**
     * Holds the bitmap built by keyToImport so onDestroy can recycle it.
     */
    private Bitmap bitmap1;
    /**
     * Collects the observers of the two import methods so onDestroy can dispose any that are still
     * running.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * Holds at most one file: each path clears it before adding, so a detail upload always sends a
     * single image.
     */
    private List<File> imgsDetail = new ArrayList<>();

    /**
     * Order matters: initData fills the fields that bindView shows and that setupRecycler hands to
     * the adapters, so moving initData later would leave the form and lists empty in edit mode.
     */
    @Override
    public void initView() {
        StatusBarCompat.setStatusBarColor(this,GlobalUtils.getColor(R.color.color_home_blue));

        initData();
        bindView();
        setupTab();
        setupRecycler();

        // Returning true consumes every touch on the detail preview, so the
        // SubsamplingScaleImageView never gets gestures and cannot be panned or zoomed.
        imageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

    }

    /**
     * Reads the intent extras and picks the mode: an "isUpdate" key means editing an existing
     * goods item from its serialized bean, a "galleryId" key means fetching data remotely, and
     * neither leaves the form empty for manual entry.
     */
    public void initData(){

        bundle = getIntent().getExtras();
        // With no extras at all, every field keeps its default and the screen starts as a blank
        // new listing.
        if (bundle == null){
            return;
        }

        if (bundle.containsKey("isUpdate")){

            isUpdate = bundle.getBoolean("isUpdate");
            // The bean is dereferenced right after the null check below as well, so edit mode
            // expects "goodsBean" to be present with data whenever "isUpdate" is sent.
            goodsBean = (GoodsDetailBean) bundle.getSerializable("goodsBean");

            //判断是修改还是编辑
            if (goodsBean.getData() != null){
                // An editstate of 1 shows the delete SKU button and is also stored in editState
                // for the SKU adapter.
                if (goodsBean.getData().getEditstate() == 1){
                    tvDeleteSku.setVisibility(View.VISIBLE);
                }
                editState = goodsBean.getData().getEditstate();
            }

            //全部修改的条件：主图+商详都可以编辑
            isAllUpdate = (goodsBean.getData().getCheckstate() != 1 || goodsBean.getData().getState() != 1) && goodsBean.getData().getEditstate() != 1;
            // isAllUpdate is true only when editstate is not 1 and checkstate and state are not
            // both 1; e.g. checkstate 1, state 1, editstate 0 gives false, so the base info,
            // banner and detail sections are set to ignore clicks, while checkstate 0 with the
            // same other values gives true.
            if (!isAllUpdate){
                llGoodsBaseInfo.setNoClick(true);
                llBannerImg.setNoClick(true);
                llDetailImg.setNoClick(true);
            }else{
                llGoodsBaseInfo.setNoClick(false);
                llBannerImg.setNoClick(false);
                llDetailImg.setNoClick(false);
            }

            //商品信息
            goodsName = goodsBean.getData().getGoodsName();
            // These copies feed bindView, which runs right after initData and writes them into the
            // text fields and images.
            goodsTypeName = goodsBean.getData().getTypeName();
            pfgTypeName1 = goodsBean.getData().getPfgName1();
            pfgTypeName2 = goodsBean.getData().getPfgName2();
            unit = goodsBean.getData().getUnit();
            coverImgUrl = goodsBean.getData().getGoodsCoverImg();
            // bannerImgs and goodSkuList are replaced by the bean's own lists here, which is safe
            // only because the adapters are not created until setupRecycler runs later.
            bannerImgs = goodsBean.getData().getGoodsImg();
            goodsId = goodsBean.getData().getGoodsId();
            goodSkuList = goodsBean.getData().getGoodSkuList();


            //修正进货价格
            for (int i = 0; i < goodSkuList.size(); i++) {
                // Each SKU's limitprice is overwritten with its costprice before the list reaches
                // the adapter and AddSkuActivity, so a SKU with costprice 12 shows limitprice 12.
                goodSkuList.get(i).setLimitprice(goodSkuList.get(i).getCostprice());
            }

            goodsDetailUrl = goodsBean.getData().getGoodsDesc();

        } else if (bundle.containsKey("galleryId")){

            //新建上传,需要远程加载商品数据
            galleryId = bundle.getString("galleryId");
            // The response comes back on the main thread after initView has returned, so by the
            // time saveData runs setupRecycler has already created the adapters it notifies.
            loadData(galleryId);
        }
    }

    /**
     * Fetches goods data for the gallery id and hands it to saveData; the error callbacks are
     * empty, so a failed request leaves the form blank with no message.
     */
    private void loadData(String galleryId) {
        // 请求商品信息
        mApiHelper.getGoodsUnionInfo(galleryId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GoodsUnionInfoBean>(){

                    @Override
                    public void onSuccess(GoodsUnionInfoBean goodsDetailBean) {
                        saveData(goodsDetailBean);
                    }

                    @Override
                    public void onExceptions(ApiException e, GoodsUnionInfoBean goodsDetailBean) {

                    }

                    @Override
                    public void onFailed(ApiException e) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    //远程获取后的商品信息
    private void saveData(GoodsUnionInfoBean goodsUnionInfoBean) {
        // Merges the fetched data into the form: images and SKUs are appended in place to the
        // lists the adapters already hold, then both adapters are notified.
        this.goodsUnionInfoBean = goodsUnionInfoBean;

        coverImgUrl = goodsUnionInfoBean.getData().getCurl();

        // Each gallery image URL is appended to bannerImgs; an empty or null list adds nothing.
        if (!ListUtils.isEmpty(goodsUnionInfoBean.getData().getGoodsMapImgList())){
            for (int i = 0; i < goodsUnionInfoBean.getData().getGoodsMapImgList().size(); i++) {
                bannerImgs.add(goodsUnionInfoBean.getData().getGoodsMapImgList().get(i).getImg());
            }
        }

        goodsDetailUrl = goodsUnionInfoBean.getData().getDurl();

        // The name field is only overwritten when the response carries a non-empty name, so any
        // text already typed stays otherwise.
        if (!TextUtils.isEmpty(goodsUnionInfoBean.getData().getGoodsName())){
            etGoodsName.setText(goodsUnionInfoBean.getData().getGoodsName());
        }


        Glide.with(this).load(coverImgUrl).into(ivSurfacePlot);

        // Switches the detail area from its add and import buttons to the preview frame, the same
        // state bindView uses in edit mode, then starts loading the fetched detail image into it.
        addImg.setVisibility(View.GONE);
        setDesc(goodsDetailUrl);
        flImageView.setVisibility(View.VISIBLE);
        tvKeyImport.setVisibility(View.GONE);

        if (!ListUtils.isEmpty(goodsUnionInfoBean.getData().getGoodsMapSkuList())){
            goodSkuList.addAll(goodsUnionInfoBean.getData().getGoodsMapSkuList());
        }
        // Needed because goodSkuList and bannerImgs were changed in place after the adapters were
        // bound.
        goodsSkuAdapter.notifyDataSetChanged();
        bannerImgAdapter.notifyDataSetChanged();

    }

    /**
     * Adds one tab per title and shows exactly one of the four sections for the selected tab; a
     * position outside 0 to 3 would leave all four hidden.
     */
    private void setupTab() {
        for (String title : titles) {
            tabLayout.addTab(tabLayout.newTab().setText(title));
        }

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // All sections are hidden first so that only the selected one stays visible,
                // whatever was shown before.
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
     * Sets up the vertical SKU list, whose row taps open AddSkuActivity for editing, and the
     * three-column banner grid, which supports adding images and drag reordering.
     */
    private void setupRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerSku.setLayoutManager(manager);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        recyclerSku.addItemDecoration(itemDecoration);

        // The adapter receives the same goodSkuList object that onActivityResult later modifies,
        // and editState as set by initData.
        goodsSkuAdapter = new GoodsSkuAdapter(this, goodSkuList,editState);
        goodsSkuAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                // Stored so onActivityResult knows which list element to replace when the edit
                // result returns.
                mPosition = pos;

                Bundle bundle = new Bundle();
                bundle.putInt("type", type);
                bundle.putSerializable("sku", goodSkuList.get(pos));
                // Both the tapped SKU and the whole list go to AddSkuActivity, together with the
                // position and isUpdate.
                bundle.putSerializable("skuList", (Serializable) goodSkuList);
                bundle.putInt("position",pos);
                bundle.putBoolean("isUpdate",isUpdate);

                ActivityCollector.startActivityForResult(UploadGoodsNewPeopleActivity.this, AddSkuActivity.class, bundle, REQUEST_CODE_ADD_SKU);
            }
        });
        recyclerSku.setAdapter(goodsSkuAdapter);

        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        recyclerBannerImg.setLayoutManager(layoutManager);
        // Three columns with 8 dp spacing converted to pixels through DisplayUtil.
        recyclerBannerImg.addItemDecoration(new GridItemDecoration(3, DisplayUtil.dip2px(this, 8), false));
        // The adapter shares bannerImgs and is given the limit of six banner images.
        bannerImgAdapter = new SelectedImgAdapter(this, bannerImgs, MAX_BANNER_IMG_NUM);

        RecyclerView.RecycledViewPool recycledViewPool = recyclerBannerImg.getRecycledViewPool();
        recycledViewPool.setMaxRecycledViews(0, 10); // 类型0的条目最多缓存10个
        recyclerBannerImg.setRecycledViewPool(recycledViewPool);
        // The touch callback wraps the banner adapter for drag reordering; drags are started by
        // hand from the long-click handler below rather than by the helper on its own.
        ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(new ItemTouchCallback(bannerImgAdapter));
        mItemTouchHelper.attachToRecyclerView(recyclerBannerImg);
        bannerImgAdapter.setOnItemClickListener(new OnBannerItemClickAndLongListener() {
            @Override
            public void onItemClick(int pos) {
                // Cleared so that a cancelled banner picker does not trigger the detail-image
                // reset in onActivityResult.
                isGoodsDetail = false;

                // A tap at index bannerImgs.size() is the cell after the last image; the picker
                // limit is seven minus the adapter's item count, e.g. if the adapter reports 4
                // items the picker allows 3.
                if (pos == bannerImgs.size() && bannerImgs.size() < MAX_BANNER_IMG_NUM + 1) {
                    PictureSelectorUtils.getGoodsRatioImg(UploadGoodsNewPeopleActivity.this, 300, 300, 1, (MAX_BANNER_IMG_NUM + 1) - bannerImgAdapter.getItemCount());
                }
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder viewHolder, int pos) {
                // Only positions holding a real image start a drag, so long-pressing the cell
                // after the last image does nothing.
                if (pos < bannerImgs.size()) {
                    mItemTouchHelper.startDrag(viewHolder);
                    Vibrator vib = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);    //震动70毫秒
                    vib.vibrate(70);
                }

            }
        });
        bannerImgAdapter.setOnItemMoveListener(new OnItemMoveListener() {
            @Override
            public void onItemMove(List<String> list) {
                // Rebinds bannerImgs to the list the adapter reports after a move, so submission
                // sends the images in their new order.
                bannerImgs = list;
            }
        });
        recyclerBannerImg.setAdapter(bannerImgAdapter);
    }

    /**
     * Copies the edit-mode fields into the widgets and swaps the detail area from its add and
     * import buttons to the preview frame; in new mode it only acts when imgList is set. Any
     * exception is printed and stops the rest of the binding.
     */
    private void bindView() {
        try {
            if (isUpdate){
                //如果是修改
                Glide.with(this)
                        .load(coverImgUrl)
                        .into(ivSurfacePlot);
                etGoodsName.setText(goodsName);
                etGoodsClassify.setText(goodsTypeName);
                etFirstClassify.setText(pfgTypeName1);
                etSecondClassify.setText(pfgTypeName2);
                etGoodsUnit.setText(unit);
                addImg.setVisibility(View.GONE);
                flImageView.setVisibility(View.VISIBLE);
                tvKeyImport.setVisibility(View.GONE);
                // Starts the async download of the existing detail image into the preview frame
                // made visible just above.
                setDesc(goodsDetailUrl);
            }else {
                if (imgList != null){
                    Glide.with(this)
                            .load(coverImgUrl)
                            .into(ivSurfacePlot);
                    addImg.setVisibility(View.GONE);
                    flImageView.setVisibility(View.VISIBLE);
                    tvKeyImport.setVisibility(View.GONE);
                    setDesc(goodsDetailUrl);
                }
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Downloads the image at the URL to a cache file through Glide, decodes it to a full bitmap
     * and shows it in the scalable preview; preload starts the request with no view target, and a
     * failed load leaves the preview as it was.
     */
    private void setDesc(String goodsDetailUrl) {
        Glide.with(this).downloadOnly().load(goodsDetailUrl).listener(new RequestListener<File>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                // Returning false in both callbacks leaves Glide's normal handling of the request
                // unchanged; the listener is used only to get the downloaded file.
                return false;
            }

            @Override
            public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                try {
                    // The stream is closed right after decoding; any exception while reading or
                    // showing the image is printed and the preview is left unchanged.
                    FileInputStream fis = new FileInputStream(resource);
                    Bitmap bitmap = BitmapFactory.decodeStream(fis);
                    fis.close();
                    imageView.setImage(ImageSource.bitmap(bitmap));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            }
        }).preload();
    }

    /**
     * 获取商品属性分类
     */
    private void loadGoodsClassify(){
        // Fetches the shop's own goods categories for shopId and opens the picker sheet on
        // success; the failure callbacks are empty, so on error no sheet appears and nothing is
        // shown.
        mApiHelper.getGoodsTypesNew(shopId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ClassifyBean>(){

                    @Override
                    public void onSuccess(ClassifyBean classifyBean) {
                        setupGoodsClassify(classifyBean);
                    }

                    @Override
                    public void onExceptions(ApiException e, ClassifyBean classifyBean) {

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
     * 添加商品属性分类
     * @param name
     */
    private void updGoodType(String name,String priority ,int state,BottomSheetDialog bottomSheetDialog){
        // Creates a category from the name and priority; on success it closes the creation sheet
        // and selects the new category by storing its returned id in goodsTypeId, which
        // checkNoNull needs for new goods. On failure the sheet stays open.
        mApiHelper.upGoodsTypesNew(shopId,name,priority)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UpdGoodTypeBean>(){

                    @Override
                    public void onSuccess(UpdGoodTypeBean updGoodTypeBean) {
                        bottomSheetDialog.dismiss();
                        goodsTypeId = updGoodTypeBean.getData().getId();
                        etGoodsClassify.setText(updGoodTypeBean.getData().getName());
                    }

                    @Override
                    public void onExceptions(ApiException e, UpdGoodTypeBean updGoodTypeBean) {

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
     * 平台一级商品分类
     */
    private void loadPlatGoodType(){
        // The same endpoint is called with pfgTypeId1 for the second level in
        // loadPlatGoodSecondType; here it is called with "0" for the first level list named in the
        // Javadoc. bindToLifecycle ties the request to this activity.
        mApiHelper.getPlatGoodTypeNew("0")
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<PfgTypeBean>() {
                    @Override
                    public void onSuccess(PfgTypeBean pfgTypeBean) {
                        // Opens the first level sheet only for a non-empty list, otherwise shows a
                        // toast that no platform categories were found.
                        if (!ListUtils.isEmpty(pfgTypeBean.getData())){
                            setupFirstClassify(pfgTypeBean);
                        }else {
                            ToastUtils.show("没有查询到平台分类");
                        }
                    }

                    @Override
                    public void onExceptions(ApiException e, PfgTypeBean pfgTypeBean) {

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

        // Fetches the unit list and opens the unit picker through setupGoodsUnit; the error
        // callbacks are empty.
        mApiHelper.getGoodUnitData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GoodsUnitBean>(){

                    @Override
                    public void onSuccess(GoodsUnitBean goodsUnitBean) {
                        setupGoodsUnit(goodsUnitBean.getUnitList());
                    }

                    @Override
                    public void onExceptions(ApiException e, GoodsUnitBean goodsUnitBean) {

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
     * Builds the wheel entries in the same order as classifyBean.getData(), so the wheel index
     * maps back to that list; e.g. choosing entry 2 stores getData().get(2).getId() in goodsTypeId
     * and shows its name.
     */
    private void setupGoodsClassify(ClassifyBean classifyBean) {
        List<String> list = new ArrayList<>();
        for (ClassifyBean.DataBean dbb : classifyBean.getData()) {
            list.add(dbb.getName());
        }

        View view = getLayoutInflater().inflate(R.layout.dialog_goods_attr, null);
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomDialogTheme);
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.show();

        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvAddClassify = view.findViewById(R.id.tv_add_classify);
        TextView tvOk = view.findViewById(R.id.tv_ok);
        WheelPicker wheelPicker = view.findViewById(R.id.wheel_picker);
        wheelPicker.setData(list);

        // Only this picker shows the add-category entry, which leads to createGoodsClassify.
        tvAddClassify.setVisibility(View.VISIBLE);//添加商品属性分类

        tvCancel.setOnClickListener(c->{
            bottomSheetDialog.dismiss();
        });

        tvOk.setOnClickListener(o->{
            // The sheet is dismissed before the lookup, so if the index lookup throws, for example
            // on an empty list, the sheet is already closed and only the select-category toast
            // appears.
            try {
                bottomSheetDialog.dismiss();
                int position = wheelPicker.getCurrentItemPosition();

                goodsTypeId = classifyBean.getData().get(position).getId();
                etGoodsClassify.setText(list.get(position));
            }catch (Exception e){
                ToastUtils.show("请选择商品属性");
            }
        });


        // The picker sheet closes first; the creation sheet opens unless OtherUtils.isFastClick
        // reports a rapid repeat tap.
        tvAddClassify.setOnClickListener(t->{
            bottomSheetDialog.dismiss();
            if (!OtherUtils.isFastClick()){
                createGoodsClassify();
            }
        });
    }

    /**
     * 创建商品属性分类
     */
    private void createGoodsClassify() {
        // Shows a sheet for a new category; confirming requires a non-empty name and sequence and
        // then calls updGoodType with the sheet, so that a successful request can close it.
        View view = getLayoutInflater().inflate(R.layout.dialog_add_goods_classify, null);
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomDialogTheme);
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.show();

        EditText editName = view.findViewById(R.id.edit_classify_name);
        EditText editSequence = view.findViewById(R.id.edit_classify_seq);
        CheckBox cbState = view.findViewById(R.id.cb_state);

        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            bottomSheetDialog.dismiss();
        });

        view.findViewById(R.id.tv_ok).setOnClickListener(v -> {

            // Name is checked before sequence, so with both empty only the name toast appears.
            if (TextUtils.isEmpty(editName.getText().toString())){
                ToastUtils.show("属性名称不能为空");
            }else if (TextUtils.isEmpty(editSequence.getText())){
                ToastUtils.show("序号不能为空");
            }else {
                String name = editName.getText().toString();
                String sequence = editSequence.getText().toString();
                // A checked box gives state 0 and an unchecked one gives 1.
                int state = cbState.isChecked() ? 0 : 1;
                if (!OtherUtils.isFastClick()) {
                    updGoodType(name,sequence,state,bottomSheetDialog);
                }
            }

        });
    }

    /**
     * 平台一级商品分类
     * @param pfgTypeBean
     */
    private void setupFirstClassify(PfgTypeBean pfgTypeBean) {
        // Builds the wheel entries in getData() order so the confirmed index maps to the matching
        // category id.
        List<String> list = new ArrayList<>();
        for (int i = 0; i < pfgTypeBean.getData().size(); i++) {
            list.add(pfgTypeBean.getData().get(i).getName()) ;
        }

        View view = getLayoutInflater().inflate(R.layout.dialog_goods_classify, null);
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomDialogTheme);
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.show();

        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvOk = view.findViewById(R.id.tv_ok);
        WheelPicker wheelPicker = view.findViewById(R.id.wheel_picker);
        wheelPicker.setData(list);

        tvCancel.setOnClickListener(c->{
            bottomSheetDialog.dismiss();
        });

        tvOk.setOnClickListener(o->{
            bottomSheetDialog.dismiss();
            int position = wheelPicker.getCurrentItemPosition();
            etFirstClassify.setText(list.get(position));
            // Compares against the previously chosen first level; with a different id the stored
            // second level id is dropped, e.g. switching from id A to B sets pfgTypeId2 to null.
            if (!TextUtils.equals(pfgTypeId1, pfgTypeBean.getData().get(position).getId())) {
                pfgTypeId2 = null;
            }
            pfgTypeId1 = pfgTypeBean.getData().get(position).getId();


            // A fresh copy of the first level list is stored; its being non-empty is what marks a
            // first level as chosen for the second-level checks.
            subTypeList = new ArrayList<>();
            subTypeList.addAll(pfgTypeBean.getData());
            //二级分类清空
            etSecondClassify.setText("");
            etSecondClassify.setHint("");
        });
    }

    /**
     * 平台二级商品分类
     * @param pfgTypeBean
     */
    public void setupSecondClassify(PfgTypeBean pfgTypeBean) {
        // Refuses to open without a confirmed first level, shown by an empty or null subTypeList.
        if (ListUtils.isEmpty(subTypeList)){
            ToastUtils.show("需要首先设置一级分类");
            return;
        }

        List<String> list = new ArrayList<>();
        for (int i = 0; i < pfgTypeBean.getData().size(); i++) {
            list.add(pfgTypeBean.getData().get(i).getName()) ;
        }

        View view = getLayoutInflater().inflate(R.layout.dialog_goods_classify, null);
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomDialogTheme);
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.show();

        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvOk = view.findViewById(R.id.tv_ok);
        WheelPicker wheelPicker = view.findViewById(R.id.wheel_picker);
        wheelPicker.setData(list);

        tvCancel.setOnClickListener(c->{
            bottomSheetDialog.dismiss();
        });

        // The wheel index maps directly into getData(); the chosen id becomes pfgTypeId2, which
        // checkNoNull requires for new goods.
        tvOk.setOnClickListener(o->{
            bottomSheetDialog.dismiss();
            int position = wheelPicker.getCurrentItemPosition();
            etSecondClassify.setText(pfgTypeBean.getData().get(position).getName());
            pfgTypeId2 = pfgTypeBean.getData().get(position).getId();
        });
    }

    /**
     * Fills the unit picker from the unit list; confirming shows the unit text and keeps its
     * unitNo.
     */
    private void setupGoodsUnit(List<GoodsUnitBean.Unit> datas) {
        List<String> list = new ArrayList<>();
        for (GoodsUnitBean.Unit bean : datas) {
            list.add(bean.getUnit());
        }

        View view = getLayoutInflater().inflate(R.layout.dialog_goods_classify, null);
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomDialogTheme);
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.show();

        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvOk = view.findViewById(R.id.tv_ok);
        WheelPicker wheelPicker = view.findViewById(R.id.wheel_picker);
        wheelPicker.setData(list);

        tvCancel.setOnClickListener(c -> {
            bottomSheetDialog.dismiss();
        });

        tvOk.setOnClickListener(o -> {
            ///防止没有单位时点击崩溃
            if (list.size() != 0){
                // The sheet closes in both branches; only a non-empty list sets the unit text and
                // unitNo.
                bottomSheetDialog.dismiss();
                int position = wheelPicker.getCurrentItemPosition();
                etGoodsUnit.setText(list.get(position));
                unitNo = datas.get(position).getUnitNo();
            }else {
                bottomSheetDialog.dismiss();
            }
        });
    }

    /**
     * Base64-encodes each local file and posts them in one JSON call with the "uploadPluralImg"
     * command; the returned URLs are sent to cover, banner or detail by requestCode, the same way
     * uploadGoodsImage does.
     */
    private void uploadImgFiles(List<String> files, int requestCode) {
        List<String> list = new ArrayList<>();
        for (String fPath : files) {
            list.add(ImageBase64.encodeImageFile(fPath));
        }

        Map<String, Object> map = new HashMap<>();
        map.put(CmdCons.CMD, "uploadPluralImg");
        map.put("imgList", list);

        OkHttpHelper.getInstance().postJson(map, new LoadingCall<UploadImgListBean>(this) {
            @Override
            public void onSuccess(UploadImgListBean uploadImgListBean) {
                // An empty or missing URL list counts as a failed upload: a toast is shown and no
                // field changes.
                if (ListUtils.isEmpty(uploadImgListBean.getImgUrllist())){
                    //上传失败了
                    Toast.makeText(getBaseContext(),"图片上传失败",Toast.LENGTH_SHORT).show();
                    return;
                }
                switch (requestCode) {
                    case REQUEST_CODE_CHOOSE_COVER:
                        // Cover and detail take only the first returned URL, while the banner case
                        // appends every URL.
                        coverImgUrl = uploadImgListBean.getImgUrllist().get(0);
                        Glide.with(UploadGoodsNewPeopleActivity.this)
                                .load(uploadImgListBean.getImgUrllist().get(0))
                                .into(ivSurfacePlot);
                        break;
                    case REQUEST_CODE_CHOOSE_BANNER:
                        bannerImgs.addAll(uploadImgListBean.getImgUrllist());
                        bannerImgAdapter.notifyDataSetChanged();
                        break;
                    case REQUEST_CODE_CHOOSE_DETAIL:
                        goodsDetailUrl = uploadImgListBean.getImgUrllist().get(0);
                        setDesc(goodsDetailUrl);
                        break;
                }
            }

            @Override
            public void onError(Response response, int errorCode, Throwable e) {
                // On a network error the detail add button is shown again so the user can retry
                // picking.
                addImg.setVisibility(View.VISIBLE);
            }
        });

    }

    //上传商品-新手任务
    private void uploadGoods() {
        // Reads goodSkuList.get(0), so the list must hold at least one SKU before this call. A
        // result of 0 counts as success, returns RESULT_OK and closes the screen; any other result
        // clears isUpLoadGoods so the user can submit again.
        mApiHelper.updNpGood(userId,shopId,goodsId,coverImgUrl,unitNo,bannerImgs,goodsDetailUrl,
                goodsName,goodsTypeId,pfgTypeId2,goodSkuList.get(0).getId(),goodSkuList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>(){

                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        if (baseBean.getResult() == 0){
                            Toast.makeText(getBaseContext(),"提交成功",Toast.LENGTH_SHORT).show();
                            setResult(RESULT_OK, new Intent());
                            finish();
                        }else {
                            isUpLoadGoods = false;
                            Toast.makeText(getBaseContext(),"提交失败",Toast.LENGTH_SHORT).show();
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
        // Same request shape as uploadGoods through addNpGood, with goodSkuList.get(0) again
        // requiring a non-empty list; on success it closes the screen without setting a result.
        mApiHelper.addNpGood(userId,shopId,goodsId,coverImgUrl,unitNo,bannerImgs,goodsDetailUrl,
                goodsName,goodsTypeId,pfgTypeId2,goodSkuList.get(0).getId(),goodSkuList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>(){

                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        if (baseBean.getResult() == 0){
                            Toast.makeText(getBaseContext(),"提交成功",Toast.LENGTH_SHORT).show();
                            finish();
                        }else {
                            isUpLoadGoods = false;
                            Toast.makeText(getBaseContext(),"提交失败",Toast.LENGTH_SHORT).show();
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
     * Copies the form text into fields and checks the rules in a fixed order, showing only the
     * first failing rule's toast; e.g. an empty name stops at the name check even if images are
     * also missing. Passing all rules calls upGoods with mode 1 for new goods, 2 for a full edit
     * or 3 for a limited edit.
     */
    private void checkNoNull() {
        //校验未通过时允许再次提交
        isUpLoadGoods = false;
        goodsName = etGoodsName.getText().toString();
        goodsTypeName = etGoodsClassify.getText().toString();
        unit = etGoodsUnit.getText().toString();
        pfgTypeName1 = etFirstClassify.getText().toString();
        pfgTypeName2 = etSecondClassify.getText().toString();

        // Shop category and second-level platform category are only required for new goods; in
        // edit mode those two checks are skipped.
        if (TextUtils.isEmpty(goodsName)) {
            ToastUtils.show("商品名称不能为空");
        } else if (!isUpdate && TextUtils.isEmpty(goodsTypeId)){
            //修改则不需要
            ToastUtils.show("需要选择商品属性分类");
        } else if (!isUpdate && TextUtils.isEmpty(pfgTypeId2)){
            //修改则不需要
            ToastUtils.show("需要选择平台一二级分类");
        } else if(TextUtils.isEmpty(coverImgUrl)){
            ToastUtils.show("请设置商品封面图");
        }else if (ListUtils.isEmpty(goodSkuList)) {
            ToastUtils.show("请添加至少一个商品规格");
        }else if (ListUtils.isEmpty(bannerImgs)) {
            ToastUtils.show("请添加至少一张商品图片");
        }else if (TextUtils.isEmpty(goodsDetailUrl)) {
            ToastUtils.show("请完善商品详情页面");
        } else {
            // New goods send mode 1; edits send 2 when isAllUpdate allows changing everything,
            // otherwise 3.
            if (!isUpdate){
                //新建上传
                upGoods(1);
            } else {
                //修改或编辑
                if (isAllUpdate){
                    //全部修改
                    upGoods(2);
                }else {
                    //编辑
                    upGoods(3);
                }
            }

        }
    }

    /**
     * The type parameter shadows the field of the same name, so the mode passed here, not the
     * value 6, is sent to editNewPeopleGoods together with the form fields and pfgTypeId1.
     * isUpLoadGoods stays true until a failure clears it or the screen closes.
     */
    private void upGoods(int type) {
        isUpLoadGoods = true;
        mApiHelper.editNewPeopleGoods(userId,shopId,goodsId,coverImgUrl,unit,
                bannerImgs,goodsDetailUrl,
                goodsName,goodsTypeId,pfgTypeId2,goodSkuList.get(0).getId(),
                goodSkuList,type,pfgTypeId1,0)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>(){

                    // The progress dialog opens when the request subscribes; onFinish and the two
                    // error callbacks all close it.
                    @Override
                    public void onStart() {
                        showProgressDialog("正在上传，请稍后...");
                    }

                    // Any success callback counts as a submitted listing and closes the screen
                    // without checking a result code.
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        Toast.makeText(getBaseContext(),"提交成功",Toast.LENGTH_SHORT).show();
                        finish();
                    }

                    // Both failure paths clear the flag so the submit button works again.
                    @Override
                    public void onExceptions(ApiException e, BaseBean baseBean) {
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
     * Handles the picker results for cover, banners and detail by uploading the chosen files, and
     * the AddSkuActivity result by adding or replacing a SKU; other request codes are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancel only matters for the detail picker: the add_img click already switched to the
        // preview frame, so with no detail URL yet the add and import buttons come back and the
        // frame is hidden again.
        if (resultCode == RESULT_CANCELED) {
            //取消选择商品详情图时恢复初始状态
            if (isGoodsDetail && TextUtils.isEmpty(this.goodsDetailUrl)) {
                this.goodsDetailUrl = null;
                flImageView.setVisibility(View.GONE);
                addImg.setVisibility(View.VISIBLE);
                tvKeyImport.setVisibility(View.VISIBLE);
            }
            return;
        }

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_CHOOSE_COVER:
                    //商品封面图片
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Only the first picked item is used and its compressed path is read.
                    File coverFile = new File(selectList.get(0).getCompressPath());

                    List<File> fileList = new ArrayList<>();
                    fileList.add(coverFile);
                    uploadGoodsImage(fileList,REQUEST_CODE_CHOOSE_COVER);
                    break;
                case REQUEST_CODE_CHOOSE_BANNER:
                    //商品banner图片
                    List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                    List<File> fileList2 = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        fileList2.add(new File(list.get(i).getCompressPath()));
                    }

                    uploadGoodsImage(fileList2,REQUEST_CODE_CHOOSE_BANNER);
                    break;
                case REQUEST_CODE_CHOOSE_DETAIL:
                    //商品详情图片
                    List<LocalMedia> selectList3 = PictureSelector.obtainMultipleResult(data);

                    // The detail image replaces any earlier file in imgsDetail, so exactly one
                    // file is uploaded.
                    File detailFile = new File(selectList3.get(0).getCompressPath());
                    imgsDetail.clear();
                    imgsDetail.add(detailFile);
                    uploadGoodsImage(imgsDetail,REQUEST_CODE_CHOOSE_DETAIL);
                    break;

                case REQUEST_CODE_ADD_SKU:
                    // The result carries the SKU under "goodSku" and an "isAdd" flag; adding
                    // appends, otherwise the element at mPosition is replaced, e.g. editing the
                    // row tapped at index 2 sets element 2. Results without extras change nothing.
                    if (data.getExtras() != null) {
                        GoodSkuListBean goodsSkuEntity = (GoodSkuListBean) data.getExtras().getSerializable("goodSku");
                        boolean isAdd = data.getExtras().getBoolean("isAdd");
                        if (isAdd) {
                            goodSkuList.add(goodsSkuEntity);
                        } else {
                            goodSkuList.set(mPosition, goodsSkuEntity);
                        }
                        goodsSkuAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    }

    /**
     * 商品写真图片
     * @param imgFiles
     */
    private void uploadGoodsImage(List<File> imgFiles, int requestCode){
        // Uploads the picked or generated files and sends the returned URLs to cover, banners or
        // detail by requestCode. The progress dialog is shown before the request and closed by
        // onFinish or either error callback.
        showProgressDialog("正在上传图片，请稍后...");
        mApiHelper.uploadGoodsImg(imgFiles)
                    .compose(bindToLifecycle())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<UploadGoodsImageListBean>(){

                        @Override
                        public void onSuccess(UploadGoodsImageListBean uploadGoodsImageListBean) {
                            // An empty or missing URL list is treated as a failed upload: a toast
                            // is shown and no field changes.
                            if (ListUtils.isEmpty(uploadGoodsImageListBean.getData())){
                                //上传失败了
                                ToastUtils.show("图片上传失败");
                                return;
                            }

                            Log.e(TAG, "onSuccess: "+requestCode );
                            switch (requestCode) {
                                case REQUEST_CODE_CHOOSE_COVER:
                                    // The cover takes the first returned URL and shows it in the
                                    // cover view.
                                    coverImgUrl = uploadGoodsImageListBean.getData().get(0);

                                    Glide.with(UploadGoodsNewPeopleActivity.this)
                                            .load(uploadGoodsImageListBean.getData().get(0))
                                            .into(ivSurfacePlot);
                                    break;
                                case REQUEST_CODE_CHOOSE_BANNER:
                                    // Every returned URL is appended to the shared list, then the
                                    // adapter redraws.
                                    bannerImgs.addAll(uploadGoodsImageListBean.getData());
                                    bannerImgAdapter.notifyDataSetChanged();
                                    break;
                                case REQUEST_CODE_CHOOSE_DETAIL:
                                    // The detail image takes the first URL and the preview is
                                    // reloaded from it.
                                    goodsDetailUrl = uploadGoodsImageListBean.getData().get(0);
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

    @OnClick({R.id.add_img, R.id.delete_img, R.id.upload_goods_fan_iv, R.id.iv_surface_plot,R.id.iv_key_import,R.id.ll_goods_classify,R.id.ll_goods_unit,R.id.edit_first_classify,R.id.edit_second_classify, R.id.upload_goods_add_tv, R.id.tv_add_sku})
    public void onViewClicked(View view) {
        isGoodsDetail = false;

        switch (view.getId()) {
            case R.id.add_img:
                // The preview frame is shown before the picker returns; if the user cancels,
                // onActivityResult restores the buttons.
                isGoodsDetail = true;
                PictureSelectorUtils.getNoCropImg(UploadGoodsNewPeopleActivity.this,REQUEST_CODE_CHOOSE_DETAIL);
                addImg.setVisibility(View.GONE);
                flImageView.setVisibility(View.VISIBLE);
                tvKeyImport.setVisibility(View.GONE);
                break;
            case R.id.delete_img:
                // Clears the detail URL and frees the preview, so checkNoNull will again require a
                // detail image before submitting.
                this.goodsDetailUrl = null;
                imageView.recycle();
                flImageView.setVisibility(View.GONE);
                addImg.setVisibility(View.VISIBLE);
                tvKeyImport.setVisibility(View.VISIBLE);
                if(imgsDetail!=null){
                    imgsDetail.clear();
                }
                break;
            case R.id.upload_goods_fan_iv:
                //返回键
                finish();
                break;
            case R.id.iv_surface_plot:
                //封面图
                PictureSelectorUtils.getImg(this, false, REQUEST_CODE_CHOOSE_COVER);
                break;
            case R.id.ll_goods_classify:
                //商品分类
                loadGoodsClassify();
                break;
            case R.id.edit_first_classify:
                //商品一级平台分类
                loadPlatGoodType();
                break;
            case R.id.edit_second_classify:
                //商品二级平台分类
                if (TextUtils.isEmpty(etFirstClassify.getText().toString())) {
                    ToastUtils.show("需要先选择一级分类后，才可设置二级分类");
                }else {
                    loadPlatGoodSecondType();
                }
                break;
            case R.id.iv_key_import:
                //一键导入
                if (bannerImgs==null||bannerImgs.size()==0) {
                    ToastUtils.show("商品主图为空");
                    return;
                }
                addImg.setVisibility(View.GONE);
                tvKeyImport.setVisibility(View.GONE);
                flImageView.setVisibility(View.VISIBLE);
                if (bannerImgs!=null&&bannerImgs.size()>1){
                    initNetWorkImage(bannerImgs,this);//并列导入多个图片
                }else {
                    //导入单个图片
                    initImage(bannerImgs,this);
                }

                break;
            case R.id.tv_add_sku:
                // 添加sku
                Bundle bundle = new Bundle();
                bundle.putInt("type", type);
                bundle.putSerializable("skuList", (Serializable) goodSkuList);
                bundle.putBoolean("isUpdate",isUpdate);
                ActivityCollector.startActivityForResult(this, AddSkuActivity.class, bundle, REQUEST_CODE_ADD_SKU);
                break;
            case R.id.upload_goods_add_tv:
                //提交：防止暴力点击
                if (!isUpLoadGoods){
                    isUpLoadGoods = true;
                    checkNoNull();
                }
                break;
        }
    }

    /**
     * 传入一个网络图片集合的长链接，然后动态加载图片，然后在绘制图片到Bitmap上
     *
     * @param bitmapUrlList 图片路径的网络链接链表
     * @param context       上下文
     */
    public void initNetWorkImage(final List<String> bitmapUrlList, final Context context) {
        // Glide's submit().get() blocks until the image arrives, so this must stay on the io
        // scheduler and never run on the main thread. Each image is scaled to 360x480. A URL that
        // fails is skipped, so the emitted list can be shorter than bitmapUrlList. Each import
        // loads into a list of its own, which keeps repeated imports from piling up.
        Observable<ArrayList<Bitmap>> observable = Observable.create(new ObservableOnSubscribe<ArrayList<Bitmap>>() {
            @Override
            public void subscribe(final ObservableEmitter<ArrayList<Bitmap>> emitter) throws Exception {
                //不需要ArrayList直接在create中onnext也可以
                ArrayList<Bitmap> loaded = new ArrayList<>();
                for (int i = 0; i < bitmapUrlList.size(); i++) {
                    try {
                        Bitmap bt = Glide.with(context)
                                .asBitmap()
                                .load(bitmapUrlList.get(i))
                                .submit(360,480)
                                .get();
                        loaded.add(bt);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                // Emits once after the loop, even when every load failed and the list is empty,
                // then completes.
                emitter.onNext(loaded);
                emitter.onComplete();
            }
        });
        DisposableObserver observer = new DisposableObserver<ArrayList<Bitmap>>() {

            @Override
            public void onNext(ArrayList<Bitmap> value) {
                Log.d("UploadGoodsCsActivity", "onNext=" + value.size());
                // Runs on the main thread because of observeOn, so keyToImport can touch the
                // preview view.
                keyToImport(value);
            }

            @Override
            public void onError(Throwable e) {
                // Errors are only logged; the preview frame stays visible and the add and import
                // buttons stay hidden.
                Log.d("UploadGoodsCsActivity", "onError=" + e);
            }

            @Override
            public void onComplete() {
                Log.d("UploadGoodsCsActivity", "onComplete");
            }
        };
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
        // Registered so onDestroy can dispose the import if the screen closes first.
        mCompositeDisposable.add(observer);
    }

    /**
     * 加载第一张图片作为商品详情图显示并上传
     *
     * @param bitmapUrlList 需要传入的图片链接的链表
     * @param context       上下文
     */
    public void initImage(final List<String> bitmapUrlList, final Context context) {
        // Loads only the first URL, scaled to 720x960, on the io scheduler. A failed load leaves
        // bt null, and RxJava 2 routes onNext(null) into onError, so the failure path below
        // restores the add and import buttons.
        Observable<Bitmap> observable = Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                Bitmap bt = null;
                try {
                    bt = Glide.with(context).asBitmap().load(bitmapUrlList.get(0)).submit(720,960).get();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                emitter.onNext(bt);
                emitter.onComplete();
            }
        });
        DisposableObserver observer = new DisposableObserver<Bitmap>() {
            @Override
            public void onNext(Bitmap value) {
                // Shows the loaded bitmap, writes it to a file through ImageUtils.getFile and
                // uploads that single file as the detail image.
                imageView.setImage(ImageSource.bitmap(value));
                File file = ImageUtils.getFile(value);
                imgsDetail.clear();
                imgsDetail.add(file);
                uploadGoodsImage(imgsDetail, REQUEST_CODE_CHOOSE_DETAIL);
            }

            @Override
            public void onError(Throwable e) {
                Log.d("BackgroundActivity", "onError=" + e);
                // Undoes the button swap made when import was tapped, so the user can try again or
                // add an image by hand.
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
                .subscribe(observer);
        mCompositeDisposable.add(observer);
    }

    /**
     * 真正一键导入之后的工作
     */
    private void keyToImport(ArrayList<Bitmap> bitmaps) {
        // Builds one bitmap from the loaded list, shows it, and uploads it as the detail image; it
        // is kept in bitmap1 so onDestroy can recycle it.
        bitmap1 = ImageUtils.drawMulti(bitmaps);
        imageView.setImage(ImageSource.bitmap(bitmap1));
        File file = ImageUtils.getFile(bitmap1);
        imgsDetail.clear();
        imgsDetail.add(file);
        uploadGoodsImage(imgsDetail, REQUEST_CODE_CHOOSE_DETAIL);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //断开网络请求
        mCompositeDisposable.clear();
        if (bitmap1 != null && !bitmap1.isRecycled()) {
            bitmap1.recycle();
        }
    }

    /**
     * 平台二级商品分类
     */
    private void loadPlatGoodSecondType(){
        // Refuses to request without a confirmed first level; the request then asks for the
        // children of pfgTypeId1.
        if (ListUtils.isEmpty(subTypeList)){
            ToastUtils.show("需要首先设置一级分类");
            return;
        }

        mApiHelper.getPlatGoodTypeNew(pfgTypeId1)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<PfgTypeBean>() {
                    @Override
                    public void onSuccess(PfgTypeBean pfgTypeBean) {
                        if (!ListUtils.isEmpty(pfgTypeBean.getData())){
                            setupSecondClassify(pfgTypeBean);
                        }else {
                            ToastUtils.show("没有查询到平台二级分类");
                        }
                    }

                    @Override
                    public void onExceptions(ApiException e, PfgTypeBean pfgTypeBean) {

                    }

                    @Override
                    public void onFailed(ApiException e) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_upload_goods_new_people;
    }
}
