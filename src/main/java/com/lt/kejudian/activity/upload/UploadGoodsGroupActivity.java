/*
 * Runs the form a shop uses to create or edit a group-buy item, with four tabs that switch between
 * base info, the spec (SKU) list, banner images and one detail image. initView fixes the delivery
 * default from a stored preference, then calls initData, bindView, setupTab and setupRecycler in
 * that order, because the last three read the fields that initData fills from the intent bundle.
 * Bottom-sheet wheel pickers, the two-stage date and time picker, and picture picks (handled in
 * onActivityResult and sent through uploadGoodsImage) write ids, names and URLs into those fields.
 * Submitting runs checkNoNull, which validates the fields, sets the isUpLoadGoods guard and sends
 * everything through upGoods with mode 1, 2 or 3. Key import loads the banner URLs off the main
 * thread, combines them into one detail image and uploads it like a picked one.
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
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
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
import com.lt.kejudian.bean.bean.GoBean;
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
 * The screen's state lives in plain fields shared by the UI callbacks, which all run on the main
 * thread. The Rx chains move network and bitmap work to the io scheduler and deliver results back
 * with AndroidSchedulers.mainThread().
 */
public class UploadGoodsGroupActivity extends BaseActivity {
    /**
     * Request code for AddSkuActivity. onActivityResult uses it to append or replace an SKU, and
     * its value of 10 keeps it apart from the picture codes 0 to 2, which share the same switch.
     */
    public static final int REQUEST_CODE_ADD_SKU = 10;//添加SKU请求码
    /**
     * Log tag used by bindView, checkNoNull and the image upload callback.
     */
    private static final String TAG = "UploadGoodsGroupActivit";
    @BindView(R.id.upload_goods_fan_group)
    ImageView ivFanGroup;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.ll_goods_base_info)
    EnableLinearLayout llGoodsBaseInfo;
    @BindView(R.id.edit_goods_name)
    EditText etGoodsName;
    @BindView(R.id.edit_goods_classify)
    EditText etGoodsClassify;
    @BindView(R.id.edit_first_classify)
    EditText etFirstClassify;
    @BindView(R.id.edit_second_classify)
    EditText etSecondClassify;
    @BindView(R.id.edit_goods_unit)
    EditText etGoodsUnit;
    /**
     * Cover image. Tapping it opens the picker with REQUEST_CODE_CHOOSE_COVER, and Glide draws
     * coverImgUrl into it after a bundle load, a gallery load or an upload.
     */
    @BindView(R.id.iv_surface_plot)
    ImageView ivSurfacePlot;
    @BindView(R.id.edit_max_buy_num)
    EditText etMaxBuyNum;
    @BindView(R.id.edit_plan_num)
    EditText etPlanNum;
    /**
     * The two delivery options. The one showing iv_peisong_01 is the current choice: this one for
     * distribut 0, tvFalseDistribut for distribut 1.
     */
    @BindView(R.id.tv_true_distribut)
    DrawableTextView tvTrueDistribut;
    @BindView(R.id.tv_false_distribut)
    DrawableTextView tvFalseDistribut;
    /**
     * Row holding the delivery options. initView shows it only when the stored "disstate" value
     * parses to 0.
     */
    @BindView(R.id.ll_distribut)
    LinearLayout llDistribut;
    /**
     * Submit button. Its click goes through the isUpLoadGoods guard into checkNoNull.
     */
    @BindView(R.id.upload_goods_add_group)
    TextView tvAddGroup;

    /**
     * Base-info block that initData locks with setNoClick(true) when the item may only be partly
     * edited.
     */
    @BindView(R.id.ll_base_info)
    EnableLinearLayout llBaseInfo;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;

    /**
     * Container for the SKU tab. Unlike the other three panels, initData never locks it, so specs
     * stay editable in restricted edits.
     */
    @BindView(R.id.ll_goods_sku)
    LinearLayout llGoodsSku;
    @BindView(R.id.recycler_sku)
    RecyclerView recyclerSku;
    @BindView(R.id.tv_add_sku)
    TextView tvAddSku;
    @BindView(R.id.tv_delete_sku)
    TextView tvDeleteSku;

    /**
     * Banner-image panel shown by tab 2. It is locked together with llBaseInfo and llDetailImg.
     */
    @BindView(R.id.ll_banner_img)
    EnableLinearLayout llBannerImg;
    @BindView(R.id.recycler_banner_img)
    RecyclerView recyclerBannerImg;

    /**
     * Detail-image panel shown by tab 3. Its placeholder, preview frame and key-import button swap
     * visibility as a detail image is added or removed.
     */
    @BindView(R.id.ll_detail_img)
    EnableLinearLayout llDetailImg;
    /**
     * Placeholder shown while there is no detail image. Tapping it starts a detail pick and hides
     * it at once.
     */
    @BindView(R.id.add_img)
    ImageView addImg;
    /**
     * Frame holding the detail preview and its delete button. Its visibility is always the
     * opposite of addImg's.
     */
    @BindView(R.id.fl_imageView)
    FrameLayout flImageView;
    /**
     * Shows the detail image from a decoded bitmap. initView gives it a listener that consumes
     * every touch, so it cannot be zoomed or panned.
     */
    @BindView(R.id.imageView)
    SubsamplingScaleImageView imageView;
    @BindView(R.id.delete_img)
    ImageView deleteImg;
    @BindView(R.id.ib_photo)
    ImageButton ibPhoto;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    @BindView(R.id.ll_start_time)
    LinearLayout llStartTime;
    @BindView(R.id.ll_end_time)
    LinearLayout llEndTime;
    /**
     * Picture request codes. Each is passed to the picker, comes back in onActivityResult, and is
     * then passed again to uploadGoodsImage as the switch key that decides which field receives
     * the returned URLs.
     */
    private final int REQUEST_CODE_CHOOSE_COVER = 0;
    private final int REQUEST_CODE_CHOOSE_BANNER = 1;
    private final int REQUEST_CODE_CHOOSE_DETAIL = 2;
    /**
     * Image limit handed to SelectedImgAdapter. The banner click handler uses its own literal 7
     * when it works out how many more pictures may be picked.
     */
    private final int MAX_BANNER_IMG_NUM = 6;
    private final int MAX_DETAIL_IMG_NUM = 20;
    /**
     * Banner adapter built in setupRecycler. saveData and uploadGoodsImage append to bannerImgs
     * and then call notifyDataSetChanged on it.
     */
    private SelectedImgAdapter bannerImgAdapter;

    /**
     * Tab titles (base info, specs, product images, product details). A title's index is the
     * position the tab listener switches on, so reordering this list changes which panel each tab
     * opens.
     */
    private List<String> titles = new ArrayList<String>() {{
        add("基本信息");
        add("规格参数");
        add("商品图片");
        add("商品详情");
    }};

    /**
     * Shop attribute-class id. It comes from the edit bundle, the attribute wheel or a newly
     * created class, and checkNoNull requires it for new items only.
     */
    private String goodsTypeId;//商品属性分类ID
    /**
     * Platform first-level id. Choosing a different first level clears pfgTypeId2, and this id is
     * the argument for the second-level request.
     */
    private String pfgTypeId1;//一级分类ID
    private String pfgTypeId2;
    private String goodsName;//商品名称
    private String goodsTypeName;//商品属性分类
    private String pfgTypeName1;//一级分类
    private String pfgTypeName2;
    private String unitNo;//单位ID
    private String unit;//单位名称
    private String coverImgUrl;//封面图url
    /**
     * Always 1 in this class. It is forwarded as "type" to AddSkuActivity.
     */
    private int type = 1;
    /**
     * Purchase limit, default 1. The edit bundle, the submit click and checkNoNull overwrite it,
     * and checkNoNull stores 0 for unparsable text so that the value fails its "at least 1" check.
     */
    private int maxBuyNum = 1;//最大购买量
    private int planNum = 1; //目标数量
    /**
     * Delivery flag: 0 when tvTrueDistribut is chosen, 1 when tvFalseDistribut is. initView starts
     * it at 1, and an edit bundle with a distribut value overrides that.
     */
    private int distribut = 1;//是否配送
    /**
     * SKU list handed to GoodsSkuAdapter in setupRecycler. initData may swap in the bean's list
     * first, and later changes (saveData, onActivityResult) mutate the same list and notify the
     * adapter. Submission sends the id of element 0 separately, so the list must be non-empty by
     * then, which checkNoNull enforces.
     */
    private List<GoodSkuListBean> goodSkuList = new ArrayList<>();
    /**
     * Banner URLs in display order. In edit mode the bean's list replaces this before the adapter
     * is built. The adapter's move listener later swaps in the reordered list, so uploads append
     * to whatever list is current.
     */
    private List<String> bannerImgs = new ArrayList<>();
    private GoodsSkuAdapter goodsSkuAdapter;
    /**
     * Two-stage picker: pvDate picks the date, then pvTime picks hour and minute. pvTime's confirm
     * closes both.
     */
    private TimePickerView pvDate, pvTime;//时间选择器
    private long time;
    /**
     * Display strings in "yyyy-MM-dd HH:mm:ss" form, with seconds always set to 00 by setupHMS.
     * checkNoNull only tests these for emptiness.
     */
    private String startTime, endTime;//上传时间
    /**
     * The values TimeUtils.formatTimeToTimestamp returns for startTime and endTime, stored as
     * strings. These, not the display strings, go to upGoods and goBean.
     */
    private String upStartTime, upEndTime;//标准时间戳
    /**
     * Partial results of the two picker stages. setupHMS joins timeYMD with the hour and minute
     * taken from timeHMS.
     */
    private String timeYMD, timeHMS;
    /**
     * Index of the SKU row opened for editing. When AddSkuActivity returns isAdd false, that slot
     * of goodSkuList is replaced.
     */
    private int mPosition = -1;
    /**
     * True only from an add_img tap until the next click. onViewClicked resets it to false first,
     * and on a cancelled pick it tells onActivityResult to restore the detail placeholder.
     */
    private boolean isGoodsDetail = false;
    /**
     * isUpdate marks edit mode from the bundle. isAllUpdate is false when initData found the item
     * approved and active, or with editstate 1; that locks three panels and selects upload mode 3
     * instead of 2.
     */
    private boolean isUpdate, isAllUpdate;
    private GoodsDetailBean goodsBean;
    /**
     * Submit guard. It is set just before upGoods is called and cleared when the request fails, so
     * taps on submit while a request is running do nothing.
     */
    private boolean isUpLoadGoods = false;
    private String goodsId;
    /**
     * Edit state from the bean, handed to GoodsSkuAdapter. initData must set it before
     * setupRecycler builds the adapter.
     */
    private int editState;
    /**
     * Copy of the first-level list, filled when a first level is confirmed. Its emptiness is what
     * blocks the second-level picker.
     */
    private List<PfgTypeBean.DataBean> subTypeList;
    private String goodsDetailUrl;
    /**
     * Group data (target count and start and end timestamps) filled by checkNoNull and sent with
     * upGoods.
     */
    private GoBean goBean = new GoBean();//团的数据
    /**
     * Gallery template kept by saveData after loadData's request returns.
     */
    private GoodsUnionInfoBean goodsUnionInfoBean;//团图片数据
    private GoodsUnionBean.DataBeanX.ImgListBean imgList;
    private List<PlatGoodTypeBean.PfgTyp> pfgTypeList;
    /**
     * Gallery id from the bundle. Its presence makes initData fetch the template through loadData.
     */
    private String galleryId;

    /**
     * Layout resource inflated for this screen.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_upload_goods_group;
    }

    /**
     * The bundle must be read before bindView and setupRecycler, because both use the fields and
     * lists that initData sets.
     */
    @Override
    public void initView() {
        StatusBarCompat.setStatusBarColor(UploadGoodsGroupActivity.this, GlobalUtils.getColor(R.color.color_home_blue));
        // Reads the stored delivery setting as text. Only a value that parses to 0 shows the
        // delivery row; both branches start distribut at 1.
        String aBoolean = SharePrefUtil.getString(this, "disstate", null);
        if (!TextUtils.isEmpty(aBoolean) && Integer.valueOf(aBoolean) == 0) {
            llDistribut.setVisibility(View.VISIBLE);
            distribut = 1;
        } else {
            llDistribut.setVisibility(View.GONE);
            distribut = 1;
        }
        initData();
        bindView();
        setupTab();
        setupRecycler();

        // Returning true consumes every touch, so the scale view never pans or zooms and the
        // detail image is display-only.
        imageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });
    }

    /**
     * Two entry modes chosen by bundle keys. "isUpdate" copies a GoodsDetailBean into the fields
     * synchronously; "galleryId" starts an async template load that fills the fields later through
     * saveData. Without either key the form starts empty.
     */
    public void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("isUpdate")) {
                isUpdate = bundle.getBoolean("isUpdate");
                goodsBean = (GoodsDetailBean) bundle.getSerializable("goodsBean");
                // Edit state 1 reveals the delete-SKU button and is also stored for the SKU
                // adapter.
                if (goodsBean.getData() != null) {
                    if (goodsBean.getData().getEditstate() == 1) {
                        tvDeleteSku.setVisibility(View.VISIBLE);
                    }
                    editState = goodsBean.getData().getEditstate();
                }
                // && binds tighter than ||, so the form is locked when (checkstate 1 and state 1)
                // or editstate is 1. For example, checkstate 1, state 1, editstate 0 gives false
                // (locked), while checkstate 0, state 1, editstate 0 gives true (fully editable).
                if (goodsBean.getData().getCheckstate() == 1 && goodsBean.getData().getState() == 1 || goodsBean.getData().getEditstate() == 1) {
                    isAllUpdate = false;
                } else {
                    isAllUpdate = true;
                }

                // Locks base info, banners and detail. The SKU panel is left unlocked in both
                // cases.
                if (!isAllUpdate) {
                    llBaseInfo.setNoClick(true);
                    llBannerImg.setNoClick(true);
                    llDetailImg.setNoClick(true);
                } else {
                    llBaseInfo.setNoClick(false);
                    llBannerImg.setNoClick(false);
                    llDetailImg.setNoClick(false);
                }

                goodsTypeId = goodsBean.getData().getTypeid();
                pfgTypeId1 = goodsBean.getData().getPfgtypeid1();
                pfgTypeId2 = goodsBean.getData().getPfgtypeid2();
                goodsName = goodsBean.getData().getGoodsName();
                goodsTypeName = goodsBean.getData().getTypeName();
                pfgTypeName1 = goodsBean.getData().getPfgName1();
                pfgTypeName2 = goodsBean.getData().getPfgName2();
                unit = goodsBean.getData().getUnit();
                coverImgUrl = goodsBean.getData().getGoodsCoverImg();
                // The bean's banner and SKU lists replace the default empty lists by reference,
                // before setupRecycler hands them to the adapters.
                bannerImgs = goodsBean.getData().getGoodsImg();
                goodsId = goodsBean.getData().getGoodsId();
                goodSkuList = goodsBean.getData().getGoodSkuList();
                // The purchase limit arrives as text and is parsed only when non-empty; otherwise
                // the default 1 stays.
                if (!TextUtils.isEmpty(goodsBean.getData().getMaxbuynum()))
                    maxBuyNum = Integer.parseInt(goodsBean.getData().getMaxbuynum());
                // Concatenation turns the target count into text. Only an empty result keeps the
                // default planNum of 1.
                String goodGoNum = goodsBean.getData().getTargetNum() + "";
                if (!TextUtils.isEmpty(goodGoNum))
                    planNum = Integer.parseInt(goodsBean.getData().getTargetNum() + "");
                // Times arrive as display strings. bindView converts them to the upload
                // timestamps.
                startTime = goodsBean.getData().getStartTime();
                endTime = goodsBean.getData().getEndTime();
                goodsDetailUrl = goodsBean.getData().getGoodsDesc();
                if (!TextUtils.isEmpty(goodsBean.getData().getDistribut())) {
                    distribut = Integer.valueOf(goodsBean.getData().getDistribut());
                }
            } else if (bundle.containsKey("galleryId")) {
                galleryId = bundle.getString("galleryId");
                loadData(galleryId);
            }
        }
    }

    /**
     * Fetches the gallery template on the io scheduler and hands it to saveData on the main
     * thread. The error handlers are empty, so a failed request leaves the form as it was.
     */
    private void loadData(String galleryId) {
        mApiHelper.getGoodsUnionInfo(galleryId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GoodsUnionInfoBean>() {
                    @Override
                    public void onSuccess(GoodsUnionInfoBean bean) {
                        saveData(bean);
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
     * Prefills the form from a gallery template: cover, banners, detail image, name and SKUs.
     * Lists are appended to rather than replaced, so anything already added stays in front.
     */
    private void saveData(GoodsUnionInfoBean goodsUnionInfoBean) {
//		设置团的图片信息
        this.goodsUnionInfoBean = goodsUnionInfoBean;

        coverImgUrl = goodsUnionInfoBean.getData().getCurl();
        // Each template image URL is appended to bannerImgs, and the adapter is notified only when
        // at least one was added.
        if (!ListUtils.isEmpty(goodsUnionInfoBean.getData().getGoodsMapImgList())) {
            for (int i = 0; i < goodsUnionInfoBean.getData().getGoodsMapImgList().size(); i++) {
                bannerImgs.add(goodsUnionInfoBean.getData().getGoodsMapImgList().get(i).getImg());
            }
            bannerImgAdapter.notifyDataSetChanged();
        }
        goodsDetailUrl = goodsUnionInfoBean.getData().getDurl();
        if (!TextUtils.isEmpty(goodsUnionInfoBean.getData().getGoodsName())) {
            etGoodsName.setText(goodsUnionInfoBean.getData().getGoodsName());
        }

        // Shows the cover and switches the detail panel to preview mode, hiding the placeholder
        // and key-import button while setDesc loads the picture.
        Glide.with(this).load(coverImgUrl).into(ivSurfacePlot);
        addImg.setVisibility(View.GONE);
        setDesc(goodsDetailUrl);
        flImageView.setVisibility(View.VISIBLE);
        tvKeyImport.setVisibility(View.GONE);
//		设置SKU
        if (!ListUtils.isEmpty(goodsUnionInfoBean.getData().getGoodsMapSkuList())) {
            // Template SKUs are appended to the list the adapter already holds. The notify below
            // runs even when the template has none.
            goodSkuList.addAll(goodsUnionInfoBean.getData().getGoodsMapSkuList());
        }
        goodsSkuAdapter.notifyDataSetChanged();

    }

    //设置标签栏
    private void setupTab() {
        // Tabs are added in title order before the listener is attached, so the first tab's
        // initial selection does not trigger it, and the first panel's visibility comes from the
        // layout.
        for (String title : titles) {
            tabLayout.addTab(tabLayout.newTab().setText(title));
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Every selection hides all four panels and then shows the one matching the tab
                // position, so exactly one panel is visible after any tab change.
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

    //设置商品RecyclerView
    private void setupRecycler() {
        //SKU
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // The SKU list is a vertical list with dividers between rows.
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerSku.setLayoutManager(layoutManager);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        recyclerSku.addItemDecoration(itemDecoration);
        // The adapter receives editState, so initData must have run before this point.
        goodsSkuAdapter = new GoodsSkuAdapter(this, goodSkuList, editState);
        goodsSkuAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Remembers the tapped row so onActivityResult can replace it. The bundle carries
                // the row, the whole list and the edit flag for AddSkuActivity.
                mPosition = position;
                Bundle bundle = new Bundle();
                bundle.putInt("type", type);
                bundle.putSerializable("sku", goodSkuList.get(position));
                bundle.putSerializable("skuList", (Serializable) goodSkuList);
                bundle.putBoolean("isUpdate", isUpdate);
                ActivityCollector.startActivityForResult(UploadGoodsGroupActivity.this, AddSkuActivity.class, bundle, REQUEST_CODE_ADD_SKU);
            }
        });
        recyclerSku.setAdapter(goodsSkuAdapter);
        //图片选择
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerBannerImg.setLayoutManager(gridLayoutManager);
        recyclerBannerImg.addItemDecoration(new GridItemDecoration(3, DisplayUtil.dip2px(this, 8), false));
        bannerImgAdapter = new SelectedImgAdapter(this, bannerImgs, MAX_BANNER_IMG_NUM);
        // The recycled pool keeps up to 10 views of view type 0.
        RecyclerView.RecycledViewPool recycledPool = recyclerBannerImg.getRecycledViewPool();
        recycledPool.setMaxRecycledViews(0, 10);
        recyclerBannerImg.setRecycledViewPool(recycledPool);
        // Drag-to-reorder works through ItemTouchCallback on the banner adapter. Drags start only
        // from the long-press handler below.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchCallback(bannerImgAdapter));
        itemTouchHelper.attachToRecyclerView(recyclerBannerImg);
        bannerImgAdapter.setOnItemClickListener(new OnBannerItemClickAndLongListener() {
            @Override
            public void onItemClick(int position) {
                isGoodsDetail = false;
                // A tap at index bannerImgs.size() is the cell after the last image, which opens
                // the picker. The number of extra picks allowed is 7 minus the adapter's item
                // count; with an item count of 4 the picker allows 3.
                if (position == bannerImgs.size() && bannerImgs.size() < 7) {
                    PictureSelectorUtils.getGoodsRatioImg(UploadGoodsGroupActivity.this, 300, 300, 1, 7 - bannerImgAdapter.getItemCount());
                }
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder holder, int position) {
                // Only real image cells (index below the list size) start a drag, and a 70 ms
                // vibration confirms it.
                if (position < bannerImgs.size()) {
                    itemTouchHelper.startDrag(holder);
                    //获取系统震动服务//震动70毫秒
                    Vibrator vib = (Vibrator) UploadGoodsGroupActivity.this.getSystemService(Context.VIBRATOR_SERVICE);
                    vib.vibrate(70);
                }
            }
        });
        bannerImgAdapter.setOnItemMoveListener(new OnItemMoveListener() {
            @Override
            public void onItemMove(List<String> lists) {
                // Keeps the reordered list the adapter reports, so uploads and submission use the
                // new order.
                bannerImgs = lists;
            }
        });
        recyclerBannerImg.setAdapter(bannerImgAdapter);
    }

    //控件值赋值
    @SuppressLint("SetTextI18n")
    private void bindView() {
        // Runs only in edit mode, pushing the values initData copied into the widgets. Any
        // exception is logged, and the widgets not yet set keep their layout defaults.
        try {
            if (isUpdate) {
                Glide.with(this).load(coverImgUrl).into(ivSurfacePlot);
                etGoodsName.setText(goodsName);
                etGoodsClassify.setText(goodsTypeName);
                etFirstClassify.setText(pfgTypeName1);
                etSecondClassify.setText(pfgTypeName2);
                etGoodsUnit.setText(unit);
                etMaxBuyNum.setText(String.valueOf(maxBuyNum));
                etPlanNum.setText("" + planNum);
                tvStartTime.setText(startTime);
                tvEndTime.setText(endTime);
                // Converts the display times from the bundle to the timestamps sent on submit,
                // since the picker callbacks are not run for existing values.
                upStartTime = String.valueOf(TimeUtils.formatTimeToTimestamp(startTime, "yyyy-MM-dd HH:mm:ss"));
                upEndTime = String.valueOf(TimeUtils.formatTimeToTimestamp(endTime, "yyyy-MM-dd HH:mm:ss"));
                addImg.setVisibility(View.GONE);
                tvKeyImport.setVisibility(View.GONE);
                setDesc(goodsDetailUrl);
                flImageView.setVisibility(View.VISIBLE);

                // Same drawable pairing as the delivery clicks in onViewClicked: iv_peisong_01
                // marks the chosen option.
                if (distribut == 0) {
                    tvTrueDistribut.setCompoundDrawablesWithIntrinsicBounds(null, null, GlobalUtils.getDrawable(R.drawable.iv_peisong_01), null);
                    tvFalseDistribut.setCompoundDrawablesWithIntrinsicBounds(null, null, GlobalUtils.getDrawable(R.drawable.iv_peisong_02), null);
                } else {
                    tvTrueDistribut.setCompoundDrawablesWithIntrinsicBounds(null, null, GlobalUtils.getDrawable(R.drawable.iv_peisong_02), null);
                    tvFalseDistribut.setCompoundDrawablesWithIntrinsicBounds(null, null, GlobalUtils.getDrawable(R.drawable.iv_peisong_01), null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.i(TAG, "bindView: 绑定数据错误");
        }
    }

    /**
     * Downloads the file behind url into Glide's cache with preload, then decodes the whole file
     * into a bitmap and hands it to the scale view. Both listener methods return false, leaving
     * Glide's default handling in place; a decode failure is only logged and the view keeps its
     * previous image.
     */
    private void setDesc(String url) {
        Glide.with(this)
                .downloadOnly()
                .load(url)
                .listener(new RequestListener<File>() {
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
                })
                .preload();
    }

    //设置时间选择器
    private void setupTime(String s) {
        // Stage one of the time picker. s ("start" or "end") is carried into setupHMS. The
        // selection callback runs when returnData is called and stores the date as "yyyy-MM-dd".
        pvDate = new TimePickerBuilder(this, (date, v) -> {//选中事件回调
            timeYMD = TimeUtils.timestampToFormatTime(date.getTime(), "yyyy-MM-dd");
            time = date.getTime();
        })
                .setLayoutRes(R.layout.layout_select_date, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // An empty click handler on the wheel area makes that area consume taps
                        // instead of passing them to the views below.
                        final View wheelLayout = v.findViewById(R.id.ll_wheel);
                        wheelLayout.setOnClickListener(v1 -> {
                        });

                        final TextView tvCancel = v.findViewById(R.id.tv_cancel);
                        final TextView tvNext = v.findViewById(R.id.tv_next_step);
                        tvCancel.setOnClickListener(v1 -> pvDate.dismiss());
                        // returnData must run before setupHMS, because setupHMS joins onto
                        // timeYMD, which the selection callback sets.
                        tvNext.setOnClickListener(v12 -> {
                            pvDate.returnData();
                            pvDate.dismiss();
                            setupHMS(s);
                        });
                    }
                })
                .setContentTextSize(16)
                .setLineSpacingMultiplier(2)
                .setTextColorOut(GlobalUtils.getColor(R.color.color_font_light))
                .setTextColorCenter(GlobalUtils.getColor(R.color.colorPrimary))
                .setOutSideCancelable(true)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCyclic(false)
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        // The wheels show year, month and day only, and tapping outside cancels this stage without
        // opening the second.
        pvDate.show();

    }

    //设置时间选择器
    private void setupHMS(String s) {
        // Stage two. It picks hour and minute, then builds the full string and its timestamp for
        // the field chosen by s.
        pvTime = new TimePickerBuilder(this, (date, v) -> {//选中事件回调
            timeHMS = TimeUtils.timestampToFormatTime(date.getTime(), "HH:mm:ss");
            if ("start".equals(s)) {
                // substring(0, 6) keeps "HH:mm:", and "00" replaces the seconds. For example,
                // "14:35:27" becomes "14:35:00", so startTime reads "yyyy-MM-dd 14:35:00".
                startTime = timeYMD + " " + timeHMS.substring(0, 6) + "00";
                upStartTime = String.valueOf(TimeUtils.formatTimeToTimestamp(startTime, "yyyy-MM-dd HH:mm:ss"));
                tvStartTime.setText(startTime);
            } else {
                endTime = timeYMD + " " + timeHMS.substring(0, 6) + "00";
                upEndTime = String.valueOf(TimeUtils.formatTimeToTimestamp(endTime, "yyyy-MM-dd HH:mm:ss"));
                tvEndTime.setText(endTime);
            }
        })
                .setLayoutRes(R.layout.layout_select_date, (View v) -> {
                    final TextView tvNext = v.findViewById(R.id.tv_next_step);
                    tvNext.setText("确定");
                    final View wheelLayout = v.findViewById(R.id.ll_wheel);
                    wheelLayout.setOnClickListener(v2 -> {
                    });
                    final TextView tvCancel = v.findViewById(R.id.tv_cancel);
                    tvCancel.setOnClickListener(v1 -> pvTime.dismiss());
                    // Confirm writes the result, then closes the date stage still showing
                    // underneath and this one.
                    tvNext.setOnClickListener(v12 -> {
                        pvTime.returnData();
                        if(pvDate != null) pvDate.dismiss();
                        pvTime.dismiss();
                    });
                })
                .setLineSpacingMultiplier(2)
                .setContentTextSize(16)
                .setTextColorOut(GlobalUtils.getColor(R.color.color_font_light))
                .setTextColorCenter(GlobalUtils.getColor(R.color.colorPrimary))
                .setOutSideCancelable(false)
                .setType(new boolean[]{false, false, false, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCyclic(false)
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        // Outside taps do not cancel this stage, so it closes only through cancel or confirm.
        pvTime.show();

    }

    //商品属性分类选择器
    private void loadGoodsClassify() {
        // Fetches the shop's attribute classes and opens the attribute wheel. Error handlers are
        // empty, so nothing opens on failure.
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

    //更新商品属性分类
    private void updGoodType(String name, String seq, int state, BottomSheetDialog dialog) {
        // Creates an attribute class from name and seq. On success it closes the creation dialog
        // and selects the new class's id and name. The dialog stays open on failure.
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

    //平台一级分类选择器
    private void loadPlatGoodType() {
        // Requests the platform's first-level classes with the argument "0". Binding to the
        // lifecycle drops the result if the screen goes away first, and an empty list only shows a
        // toast.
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

    //平台二级分类选择器
    private void loadPlatGoodSecondType() {
        // Requests the children of pfgTypeId1 after checking that a first level was confirmed in
        // this session. setupSecondClassify repeats the same check.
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

    //获取单位
    private void getGoodsUnit() {
        // Fetches the unit list and opens the unit wheel. Failures are ignored.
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
     * Builds the name list in the same order as bean.getData(), so the wheel index picks both the
     * display name and the id. The dialog also offers creating a new class.
     */
    private void setupGoodsClassify(ClassifyBean bean) {
        List<String> types = new ArrayList<>();
        for(ClassifyBean.DataBean dataBean: bean.getData()) {
            types.add(dataBean.getName());
        }
        View view = getLayoutInflater().inflate(R.layout.dialog_goods_attr, null);
        BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.BottomDialogTheme);
        dialog.setContentView(view);
        dialog.show();
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvAddClassify = view.findViewById(R.id.tv_add_classify);
        TextView tvOk = view.findViewById(R.id.tv_ok);
        WheelPicker wheelPicker = view.findViewById(R.id.wheel_picker);
        wheelPicker.setData(types);
        tvAddClassify.setVisibility(View.VISIBLE);
        tvCancel.setOnClickListener(v -> dialog.dismiss());
        tvOk.setOnClickListener(v -> {
            try {
                dialog.dismiss();
                int index = wheelPicker.getCurrentItemPosition();
                goodsTypeId = bean.getData().get(index).getId();
                etGoodsClassify.setText(types.get(index));
            } catch (Exception e) {
                ToastUtils.show("请选择商品属性");
            }
        });
        tvAddClassify.setOnClickListener(v -> {
            dialog.dismiss();
            // OtherUtils.isFastClick is checked before opening the creation dialog. The same check
            // guards the submit in createGoodsClassify.
            if (!OtherUtils.isFastClick()) createGoodsClassify();
        });
    }

    //新建属性分类
    private void createGoodsClassify() {
        // Dialog for a new attribute class. It requires a name and a sequence before calling
        // updGoodType.
        View view = getLayoutInflater().inflate(R.layout.dialog_add_goods_classify, null);
        BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.BottomDialogTheme);
        dialog.setContentView(view);
        dialog.show();
        EditText etName = view.findViewById(R.id.edit_classify_name);
        EditText etSeq = view.findViewById(R.id.edit_classify_seq);
        CheckBox cb = view.findViewById(R.id.cb_state);
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dialog.dismiss());
        view.findViewById(R.id.tv_ok).setOnClickListener(v -> {
            if (TextUtils.isEmpty(etName.getText().toString())) {
                ToastUtils.show("属性名称不能为空");
            } else if (TextUtils.isEmpty(etSeq.getText())) {
                ToastUtils.show("序号不能为空");
            } else {
                String name = etName.getText().toString();
                String seq = etSeq.getText().toString();
                // A checked box means not visible (0) and unchecked means visible (1).
                int state = cb.isChecked() ? 0 : 1;//0不可见 1可见,check代表不可见
                if (!OtherUtils.isFastClick()) updGoodType(name, seq, state, dialog);
            }
        });
    }

    //建立一级分类列表
    private void setupFirstClassify(PfgTypeBean bean) {
        // First-level wheel. Confirming stores the id, enables the second-level picker by filling
        // subTypeList, and clears the second-level field.
        List<String> types = new ArrayList<>();
        for (int i = 0; i < bean.getData().size(); i++) {
            types.add(bean.getData().get(i).getName());
        }
        View view = getLayoutInflater().inflate(R.layout.dialog_goods_classify, null);
        BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.BottomDialogTheme);
        dialog.setContentView(view);
        dialog.show();
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvOk = view.findViewById(R.id.tv_ok);
        WheelPicker wheelPicker = view.findViewById(R.id.wheel_picker);
        wheelPicker.setData(types);
        tvCancel.setOnClickListener(v -> dialog.dismiss());
        tvOk.setOnClickListener(v -> {
            dialog.dismiss();
            int index = wheelPicker.getCurrentItemPosition();
            etFirstClassify.setText(types.get(index));
            // The second-level id is kept only when the same first level is chosen again. The
            // second-level text is cleared either way.
            if (!TextUtils.equals(pfgTypeId1, bean.getData().get(index).getId())) {
                pfgTypeId2 = null;
            }
            pfgTypeId1 = bean.getData().get(index).getId();
            subTypeList = new ArrayList<>();
            subTypeList.addAll(bean.getData());
            etSecondClassify.setText("");
            etSecondClassify.setHint("");
        });
    }

    //建立二级分类列表
    public void setupSecondClassify(PfgTypeBean bean) {
        // Second-level wheel. The index maps directly into bean.getData() for both the name and
        // the id.
        if (ListUtils.isEmpty(subTypeList)) {
            ToastUtils.show("需要首先设置一级分类");
            return;
        }
        List<String> typ = new ArrayList<>();
        for (int i = 0; i < bean.getData().size(); i++) {
            typ.add(bean.getData().get(i).getName());
        }
        View view = getLayoutInflater().inflate(R.layout.dialog_goods_classify, null);
        BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.BottomDialogTheme);
        dialog.setContentView(view);
        dialog.show();
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvOk = view.findViewById(R.id.tv_ok);
        WheelPicker wheelPicker = view.findViewById(R.id.wheel_picker);
        wheelPicker.setData(typ);
        tvCancel.setOnClickListener(v -> dialog.dismiss());
        tvOk.setOnClickListener(v -> {
            dialog.dismiss();
            int index = wheelPicker.getCurrentItemPosition();
            etSecondClassify.setText(bean.getData().get(index).getName());
            pfgTypeId2 = bean.getData().get(index).getId();
        });
    }

    //单位选择器
    private void setupGoodsUnit(List<GoodsUnitBean.Unit> units) {
        // Unit wheel. Confirming shows the unit name and stores its unitNo from the same index.
        List<String> names = new ArrayList<>();
        for (GoodsUnitBean.Unit unit : units) {
            names.add(unit.getUnit());
        }
        View view = getLayoutInflater().inflate(R.layout.dialog_goods_classify, null);
        BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.BottomDialogTheme);
        dialog.setContentView(view);
        dialog.show();
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvOk = view.findViewById(R.id.tv_ok);
        WheelPicker wheelPicker = view.findViewById(R.id.wheel_picker);
        wheelPicker.setData(names);
        tvCancel.setOnClickListener(v -> dialog.dismiss());
        tvOk.setOnClickListener(v -> {
            dialog.dismiss();
            int index = wheelPicker.getCurrentItemPosition();
            etGoodsUnit.setText(names.get(index));
            unitNo = units.get(index).getUnitNo();
        });
    }

    //上传图片
    private void uploadImgFiles(List<String> localUrl, int requestCode) {
        // Base64-encodes each local file and posts them as JSON with the "uploadPluralImg"
        // command. The returned URL list is dispatched by request code in the same way as in
        // uploadGoodsImage; an empty list only shows a failure toast.
        List<String> imgList = new ArrayList();
        for (String url : localUrl) {
            imgList.add(ImageBase64.encodeImageFile(url));
        }

        Map<String, Object> map = new HashMap<>();
        map.put(CmdCons.CMD, "uploadPluralImg");
        map.put("imgList", imgList);
        OkHttpHelper.getInstance().postJson(map, new LoadingCall<UploadImgListBean>(this) {
            @Override
            public void onSuccess(UploadImgListBean bean) {
                if (ListUtils.isEmpty(bean.getImgUrllist())) {
                    Toast.makeText(UploadGoodsGroupActivity.this.getBaseContext(), "图片上传失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                switch (requestCode) {
                    case REQUEST_CODE_CHOOSE_COVER:
                        coverImgUrl = bean.getImgUrllist().get(0);
                        Glide.with(UploadGoodsGroupActivity.this).load(bean.getImgUrllist().get(0)).into(ivSurfacePlot);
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
            public void onError(Response response, int tipType, Throwable e) {

            }
        });

    }

    //更新团商品
    private void updateGoods() {
        // Sends the form as an update. Result 0 reports success with RESULT_OK and closes the
        // screen; any other result clears the submit guard so the user can try again.
        mApiHelper.updGroGood(userId, shopId, goodsId, coverImgUrl, unitNo, bannerImgs, goodsDetailUrl, goodsName, goodsTypeId, pfgTypeId2, goodSkuList.get(0).getId(), goodSkuList, maxBuyNum, planNum, startTime, endTime, distribut)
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

    //添加团商品
    private void addGoods() {
        // Sends the form as a new item. It follows the same result rule as updateGoods, but
        // finishes without setting a result.
        mApiHelper.addGroGood(userId, shopId, goodsId, coverImgUrl, unitNo, bannerImgs, goodsDetailUrl, goodsName, goodsTypeId, pfgTypeId2, goodSkuList.get(0).getId(), goodSkuList, maxBuyNum, planNum, startTime, endTime, distribut)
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

    //检测过程
    private void checkNoNull() {
        // Re-reads the text fields, then runs the checks in order and stops at the first failure,
        // showing its message. Only when all checks pass does it fill goBean, set the guard and
        // submit.
        goodsName = etGoodsName.getText().toString();
        goodsTypeName = etGoodsClassify.getText().toString();
        pfgTypeName1 = etFirstClassify.getText().toString();
        pfgTypeName2 = etSecondClassify.getText().toString();
        unit = etGoodsUnit.getText().toString();

        try {
            // Unparsable or empty text becomes 0, which the "at least 1" checks below then reject.
            maxBuyNum = Integer.parseInt(etMaxBuyNum.getText().toString());
        } catch (Exception e) {
            Log.i(TAG, "checkNoNull: 数据转换错误");
            maxBuyNum = 0;
        }

        try {
            planNum = Integer.parseInt(etPlanNum.getText().toString());
        } catch (Exception e) {
            Log.i(TAG, "checkNoNull: 数据转换错误");
            planNum = 0;
        }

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
        } else if (planNum <= 0) {
            ToastUtils.show("团购目标不能小于1");
        } else if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
            ToastUtils.show("请设置活动时间");
        } else if (ListUtils.isEmpty(goodSkuList)) {
            ToastUtils.show("请添加至少一个商品规格");
        } else if (ListUtils.isEmpty(bannerImgs)) {
            ToastUtils.show("请添加至少一张商品图片");
        } else if (TextUtils.isEmpty(goodsDetailUrl)) {
            ToastUtils.show("请完善商品详情页面");
        } else {
            // goBean receives the count and the timestamps, not the display strings.
            goBean.setGoNum(String.valueOf(planNum));
            goBean.setStartTime(upStartTime);
            goBean.setEndTime(upEndTime);
            isUpLoadGoods = true;
            // Upload mode: 1 for a new item, 2 for a full edit, 3 for a restricted edit
            // (isAllUpdate false).
            if (!isUpdate) {
                upGoods(1);
            } else {
                if (isAllUpdate) {
                    upGoods(2);
                } else {
                    upGoods(3);
                }
            }
        }
    }

    /**
     * Sends every field, including the first SKU's id separately, with the chosen mode. It sends
     * the unit name and the timestamps, shows a progress dialog while the request runs, and clears
     * the submit guard on errors so submit can be retried.
     */
    private void upGoods(int goodsConsts) {
        mApiHelper.editGroupGoods(userId, shopId, goodsId, coverImgUrl, unit, bannerImgs, goodsDetailUrl, goodsName, goodsTypeId, pfgTypeId2, goodSkuList.get(0).getId(), goodSkuList, maxBuyNum, planNum, upStartTime, upEndTime, distribut, goodsConsts, pfgTypeId1, goBean, 0)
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

    //开始设置图片
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles picker results by request code, and a cancelled detail pick when no detail image
        // had been set.
        super.onActivityResult(requestCode, resultCode, data);
        // add_img hides the placeholder before the picker opens. If the user cancels and no detail
        // URL exists yet, this restores the placeholder and the key-import button.
        if (resultCode == RESULT_CANCELED) {
            if (isGoodsDetail) {
                if (TextUtils.isEmpty(goodsDetailUrl)) {
                    goodsDetailUrl = null;
                    flImageView.setVisibility(View.GONE);
                    addImg.setVisibility(View.VISIBLE);
                    tvKeyImport.setVisibility(View.VISIBLE);
                }
            }
        }
        switch (resultCode) {
            case RESULT_OK:
                List<File> files;
                switch (requestCode) {
                    case REQUEST_CODE_CHOOSE_COVER:
                        // The cover takes only the first picked item and uploads its compressed
                        // file.
                        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                        File file = new File(selectList.get(0).getCompressPath());
                        files = new ArrayList<>();
                        files.add(file);
                        uploadGoodsImage(files, REQUEST_CODE_CHOOSE_COVER);
                        break;
                    case REQUEST_CODE_CHOOSE_BANNER:
                        // Every picked banner is uploaded in one request, and the returned URLs
                        // are appended in the order the server lists them.
                        List<LocalMedia> selectLists = PictureSelector.obtainMultipleResult(data);
                        files = new ArrayList<>();
                        for (int i = 0; i < selectLists.size(); i++) {
                            files.add(new File(selectLists.get(i).getCompressPath()));
                        }
                        uploadGoodsImage(files, REQUEST_CODE_CHOOSE_BANNER);
                        break;
                    case REQUEST_CODE_CHOOSE_DETAIL:
                        List<LocalMedia> selectImgs = PictureSelector.obtainMultipleResult(data);
                        // The detail image reuses the shared imgsDetail list, which is cleared
                        // first so it holds exactly this one file.
                        File img = new File(selectImgs.get(0).getCompressPath());
                        imgsDetail.clear();
                        imgsDetail.add(img);
                        uploadGoodsImage(imgsDetail, REQUEST_CODE_CHOOSE_DETAIL);
                        break;
                    case REQUEST_CODE_ADD_SKU:
                        // isAdd true appends a new SKU. Otherwise the row at mPosition, remembered
                        // when it was tapped, is replaced.
                        if (data.getExtras() != null) {
                            GoodSkuListBean goodSku = (GoodSkuListBean) data.getExtras().getSerializable("goodSku");
                            if (data.getExtras().getBoolean("isAdd")) {
                                goodSkuList.add(goodSku);
                            } else {
                                goodSkuList.set(mPosition, goodSku);
                            }
                            goodsSkuAdapter.notifyDataSetChanged();
                        }
                        break;
                }
                break;
            case RESULT_CANCELED:
                break;
        }
    }

    //上传多图
    private void uploadGoodsImage(List<File> files, int requestCode) {
        // Shows progress, uploads the files, then uses requestCode to decide which field receives
        // the URLs. An empty URL list only shows a failure toast; the dialog closes on finish or
        // failure.
        showProgressDialog("正在上传图片，请稍后...");
        mApiHelper.uploadGoodsImg(files)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UploadGoodsImageListBean>() {
                    @Override
                    public void onSuccess(UploadGoodsImageListBean bean) {
                        if (ListUtils.isEmpty(bean.getData())) {
                            ToastUtils.show("图片上传失败");
                            return;
                        }
                        Log.e(TAG, "onSuccess: " + requestCode);
                        switch (requestCode) {
                            case REQUEST_CODE_CHOOSE_COVER:
                                // The cover and the detail image take only the first returned URL;
                                // banners append all of them.
                                coverImgUrl = bean.getData().get(0);
                                Glide.with(UploadGoodsGroupActivity.this).load(bean.getData().get(0)).into(ivSurfacePlot);
                                break;
                            case REQUEST_CODE_CHOOSE_BANNER:
                                bannerImgs.addAll(bean.getData());
                                bannerImgAdapter.notifyDataSetChanged();
                                break;
                            case REQUEST_CODE_CHOOSE_DETAIL:
                                goodsDetailUrl = bean.getData().get(0);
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

    /**
     * Single-entry list of the detail file. It is shared by detail picks, both key-import paths
     * and the delete button.
     */
    private List<File> imgsDetail = new ArrayList<>();

    /**
     * Every bound click first resets isGoodsDetail, so only an add_img tap leaves it true for the
     * following cancel check.
     */
    @OnClick({R.id.tv_true_distribut, R.id.tv_false_distribut, R.id.upload_goods_fan_group, R.id.upload_goods_add_group, R.id.ib_photo, R.id.edit_goods_classify, R.id.edit_first_classify, R.id.edit_second_classify, R.id.edit_goods_unit, R.id.iv_surface_plot, R.id.ll_start_time, R.id.ll_end_time, R.id.tv_add_sku, R.id.add_img, R.id.delete_img, R.id.iv_key_import})
    public void onViewClicked(View view) {
        isGoodsDetail = false;
        switch (view.getId()) {
            case R.id.edit_goods_classify:
                loadGoodsClassify();
                break;
            case R.id.edit_first_classify:
                loadPlatGoodType();
                break;
            case R.id.edit_second_classify:
                // Second level requires first-level text; loadPlatGoodSecondType also checks that
                // subTypeList was filled.
                if (TextUtils.isEmpty(etFirstClassify.getText().toString())) {
                    ToastUtils.show("需要先选择一级分类后，才可设置二级分类");
                    return;
                }
                loadPlatGoodSecondType();
                break;
            case R.id.iv_surface_plot:
                PictureSelectorUtils.getImg(this, false, REQUEST_CODE_CHOOSE_COVER);
                break;
            case R.id.tv_true_distribut:
                distribut = 0;
                // distribut 0 marks tvTrueDistribut as chosen, and the tvFalseDistribut case below
                // does the reverse with 1.
                tvTrueDistribut.setCompoundDrawablesWithIntrinsicBounds(null, null, GlobalUtils.getDrawable(R.drawable.iv_peisong_01), null);
                tvFalseDistribut.setCompoundDrawablesWithIntrinsicBounds(null, null, GlobalUtils.getDrawable(R.drawable.iv_peisong_02), null);
                break;
            case R.id.tv_false_distribut:
                distribut = 1;
                tvTrueDistribut.setCompoundDrawablesWithIntrinsicBounds(null, null, GlobalUtils.getDrawable(R.drawable.iv_peisong_02), null);
                tvFalseDistribut.setCompoundDrawablesWithIntrinsicBounds(null, null, GlobalUtils.getDrawable(R.drawable.iv_peisong_01), null);
                break;
            case R.id.iv_key_import:
                // Key import needs at least one banner. Two or more are combined into one picture;
                // exactly one is loaded at a larger size on its own.
                if (bannerImgs == null || bannerImgs.size() == 0) {
                    ToastUtils.show("商品主图为空");
                    return;
                } else {
                    addImg.setVisibility(View.GONE);
                    tvKeyImport.setVisibility(View.GONE);
                    flImageView.setVisibility(View.VISIBLE);
                    if (bannerImgs != null && bannerImgs.size() > 1) {
                        initNetWorkImage(bannerImgs, UploadGoodsGroupActivity.this);
                    } else {
                        initImage(bannerImgs, UploadGoodsGroupActivity.this);
                    }
                }
                break;
            case R.id.tv_add_sku:
                // No "sku" entry is put in the bundle, unlike a row tap, and the result is added
                // through REQUEST_CODE_ADD_SKU.
                Bundle bundle = new Bundle();
                bundle.putInt("type", type);
                bundle.putSerializable("skuList", (Serializable) goodSkuList);
                bundle.putBoolean("isUpdate", isUpdate);
                ActivityCollector.startActivityForResult(UploadGoodsGroupActivity.this, AddSkuActivity.class, bundle, REQUEST_CODE_ADD_SKU);
                break;
            case R.id.upload_goods_fan_group:
                finish();
                break;
            case R.id.upload_goods_add_group:
                // Ignored while a submission is running. The numbers are parsed here first, so bad
                // input shows "input error" before checkNoNull parses them again.
                if (!isUpLoadGoods) {
                    try {
                        goodsName = etGoodsName.getText().toString();
                        maxBuyNum = Integer.parseInt(etMaxBuyNum.getText().toString());
                        planNum = Integer.parseInt(etPlanNum.getText().toString());
                        checkNoNull();
                    } catch (Exception e) {
                        ToastUtils.show("输入信息有误");
                    }
                }
                break;
            case R.id.ll_end_time:
                setupTime("end");
                break;
            case R.id.ll_start_time:
                setupTime("start");
                break;
            // The preview frame is shown before a picture returns. A cancel with no previous URL
            // is undone in onActivityResult.
            case R.id.add_img:
                isGoodsDetail = true;
                PictureSelectorUtils.getNoCropImg(UploadGoodsGroupActivity.this, REQUEST_CODE_CHOOSE_DETAIL);
                addImg.setVisibility(View.GONE);
                flImageView.setVisibility(View.VISIBLE);
                tvKeyImport.setVisibility(View.GONE);
                break;
            case R.id.delete_img:
                // Clears the detail URL so checkNoNull will reject submission, frees the view's
                // image, and restores the placeholder and key-import button.
                goodsDetailUrl = null;
                imageView.recycle();
                flImageView.setVisibility(View.GONE);
                addImg.setVisibility(View.VISIBLE);
                tvKeyImport.setVisibility(View.VISIBLE);
                if (imgsDetail != null) imgsDetail.clear();
                break;
        }
    }

    /**
     * Key-import button. It is visible only while no detail image is shown.
     */
    @BindView(R.id.iv_key_import)
    ImageView tvKeyImport;
    /**
     * Combined key-import picture, kept so onDestroy can recycle it.
     */
    private Bitmap bitmap1;
    /**
     * Holds the key-import observers, which onDestroy clears to stop pending bitmap loads.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    /**
     * 根据图片url 初始化图片
     *
     * @param imgUrl(网络url)
     */
    public void initNetWorkImage(List<String> imgUrl, Context context) {
        // Each import loads into and emits a list of its own, so a repeated import starts from
        // nothing.
        Observable<ArrayList<Bitmap>> observable = Observable.create(new ObservableOnSubscribe<ArrayList<Bitmap>>() {
            @Override
            public void subscribe(ObservableEmitter<ArrayList<Bitmap>> e) throws Exception {
                ArrayList<Bitmap> loaded = new ArrayList<>();
                // Loads each URL synchronously at 360x480 on the io thread. A failed load is
                // skipped, so three URLs with one failure give a list of two.
                for (int i = 0; i < imgUrl.size(); i++) {
                    Bitmap bm;
                    try {
                        bm = Glide.with(context).asBitmap().load(imgUrl.get(i)).submit(360, 480).get();
                        loaded.add(bm);
                    } catch (Exception ea) {
                        ea.printStackTrace();
                    }
                }
                e.onNext(loaded);
                e.onComplete();
            }
        });

        DisposableObserver<ArrayList<Bitmap>> observer = new DisposableObserver<ArrayList<Bitmap>>() {

            @Override
            public void onNext(ArrayList<Bitmap> bitmaps) {
                // Runs on the main thread and passes the loaded bitmaps to keyToImport to be
                // combined and uploaded.
                Log.d("UploadGoodsCsActivity", "onNext=" + bitmaps.size());
                //合成拼图
                keyToImport(bitmaps);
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
        // Loading runs on io, and results come back on the main thread, where the view and upload
        // calls are made.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
        mCompositeDisposable.add(observer);
    }

    /**
     * Loads the first URL at 720x960 and uploads it as the detail image. If the load fails, bm
     * stays null, and RxJava 2 turns a null onNext into an error, so onError restores the
     * placeholder and the key-import button.
     */
    public void initImage(List<String> bitmapUrlList, Context context) {
        Observable<Bitmap> observable = Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> e) throws Exception {
                Bitmap bm = null;
                try {

                    bm = Glide.with(context).asBitmap().load(bitmapUrlList.get(0)).submit(720, 960).get();

                } catch (Exception ea) {
                    ea.printStackTrace();

                }
                e.onNext(bm);
                e.onComplete();
            }
        });
        DisposableObserver<Bitmap> observer = new DisposableObserver<Bitmap>() {
            @Override
            public void onNext(Bitmap bitmap) {
                // Shows the bitmap, writes it to a file through ImageUtils, and uploads it with
                // code 2, which is REQUEST_CODE_CHOOSE_DETAIL.
                imageView.setImage(ImageSource.bitmap(bitmap));
                File file = ImageUtils.getFile(bitmap);
                imgsDetail.clear();
                imgsDetail.add(file);
                uploadGoodsImage(imgsDetail, 2);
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
                .subscribe(observer);
        mCompositeDisposable.add(observer);
    }

    /**
     * Combines the bitmaps with ImageUtils.drawMulti, keeps the result in bitmap1, shows it, then
     * writes it to a file and uploads it with code 2 so the returned URL becomes goodsDetailUrl.
     */
    private void keyToImport(ArrayList<Bitmap> bitmaps) {
        //合成拼图
        bitmap1 = ImageUtils.drawMulti(bitmaps);
        imageView.setImage(ImageSource.bitmap(bitmap1));
        File file = ImageUtils.getFile(bitmap1);
        imgsDetail.clear();
        imgsDetail.add(file);
        uploadGoodsImage(imgsDetail, 2);
    }

    /**
     * Clearing the disposables stops pending key-import loads from touching views after
     * destruction, and the combined bitmap is recycled only if it exists and is not already
     * recycled.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mCompositeDisposable.clear();
        if (bitmap1 != null && !bitmap1.isRecycled()) {
            bitmap1.recycle();
        }


    }
}
