/*
 * Screen for editing and resubmitting a shop application. initView fills the category spinner,
 * then loads the saved application into the fields and image slots, and then fetches referees for
 * the saved region. Each picked image comes back through onActivityResult and is uploaded. The URL
 * the server returns is stored in the slot field that matches the request code. On submit, the
 * text fields are read again, the two image lists are rebuilt from the slot fields, the values are
 * checked in a fixed order and the application is posted. A region picked in MapActivity clears
 * the chosen referee and fetches the referee list again.
 */
package com.lt.kejudian.activity.shop;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v7.widget.ListPopupWindow;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.bumptech.glide.Glide;
import com.githang.statusbar.StatusBarCompat;
import com.hjq.toast.ToastUtils;
import com.lt.kejudian.R;
import com.lt.kejudian.activity.map.MapActivity;
import com.lt.kejudian.adapter.RefPopAdapter;
import com.lt.kejudian.adapter.SpnnertextAdapter;
import com.lt.kejudian.base.BaseActivity;
import com.lt.kejudian.base.MyApp;
import com.lt.kejudian.bean.ApplicationBean;
import com.lt.kejudian.bean.GetApplicationBean;
import com.lt.kejudian.bean.RefPopBean;
import com.lt.kejudian.bean.bean.BaseMapBean;
import com.lt.kejudian.bean.bean.ShopTypeBean;
import com.lt.kejudian.bean.bean.UploadImgListBean;
import com.lt.kejudian.bean.event.ShopStateEvent;
import com.lt.kejudian.net.exception.ApiException;
import com.lt.kejudian.rx.BaseObserver;
import com.lt.kejudian.util.ActivityCollector;
import com.lt.kejudian.util.DisplayUtil;
import com.lt.kejudian.util.GlobalUtils;
import com.lt.kejudian.util.IDCard;
import com.lt.kejudian.util.ListUtils;
import com.lt.kejudian.util.OptionsUtils;
import com.lt.kejudian.util.PictureSelectorUtils;
import com.lt.kejudian.util.SharePrefUtil;
import com.lt.kejudian.util.StatusBarUtil;
import com.lt.kejudian.view.DrawableTextView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

/*
修改店铺信息
 */
public class AmendShopActivity extends BaseActivity implements AdapterView.OnItemSelectedListener {

    @BindView(R.id.iv_finish)
    ImageView ivFinish;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_idCard)
    EditText etIdCard;
    @BindView(R.id.et_code)
    EditText etCode;
    /**
     * Also shows the code countdown: timer() rewrites its text every second, and the view stays
     * disabled until the countdown ends.
     */
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.et_shopName)
    EditText etShopName;
    /**
     * Positions in this spinner index both typeDate and idDate, so the selected position gives the
     * category id.
     */
    @BindView(R.id.sp_sart)
    Spinner spSart;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_creditCode)
    EditText etCreditCode;
    /**
     * Shows the chosen referee's name. It is reset to the placeholder text when the region
     * changes.
     */
    @BindView(R.id.tv_recommender)
    TextView tvRecommender;
    @BindView(R.id.iv_shop_logo)
    ImageView ivShopLogo;
    @BindView(R.id.iv_prove_1)
    ImageView ivProve1;
    @BindView(R.id.iv_prove_2)
    ImageView ivProve2;
    @BindView(R.id.iv_prove_3)
    ImageView ivProve3;
    @BindView(R.id.iv_id_card_1)
    ImageView ivIdCard1;
    @BindView(R.id.iv_id_card_2)
    ImageView ivIdCard2;
    @BindView(R.id.bt_amend_shop)
    Button btAmendShop;
    /**
     * Opens the reason screen only when remarks were loaded.
     */
    @BindView(R.id.fl_loser)
    FrameLayout flLoser;
    @BindView(R.id.tv_reason)
    DrawableTextView tvReason;

    /**
     * Created on each code request and cancelled in onDestroy. It stays null if no code was ever
     * requested.
     */
    private CountDownTimer timer;

    //店铺类别
    private List<String> typeDate = new ArrayList<>();
    /**
     * Parallel to typeDate: getSpData appends to both lists in the same loop, so index i of each
     * describes the same category.
     */
    private List<String> idDate = new ArrayList<>();
    /**
     * Wraps the typeDate list itself, so appending to typeDate and then calling
     * notifyDataSetChanged updates the spinner without building a new adapter.
     */
    private ArrayAdapter<String> adapter;
    /**
     * Set only by onItemSelected. Submit is refused while it is empty, for example when the
     * category request failed and the spinner has no items.
     */
    private String shopTypeId;

    private ListPopupWindow recommenderPop;//推荐人

    private String phone;
    private String realName;
    private String idCardNum;
    private String smsCode;
    /**
     * Taken from the "key" entry of the SMS code response and sent with smsCode in sApplication.
     */
    private String key;
    private String shopName;
    private String detailedAddr;
    private String creditCode;
    /**
     * Server URL of the logo. It is set from the saved application or from uploadLogoImage, and
     * never from a local file path.
     */
    private String shoplogo;
    /**
     * The three proof slots hold server URLs. Each one is filled either by saveData from the saved
     * shopImg list or by an upload that targets that slot.
     */
    private String proveUrl1;
    private String proveUrl2;
    private String proveUrl3;
    /**
     * Front and back ID image URLs. On submit they are copied, in that order, into busiLicImgFile.
     */
    private String IDCard1;
    private String IDCard2;
    /**
     * Set only when the saved application has both remarks and a refId. It decides whether tapping
     * fl_loser opens the reason screen.
     */
    private String remarks;

    /**
     * Holds the ID image URL strings. On submit it is cleared and refilled from IDCard1 and
     * IDCard2, skipping empty ones, before it is sent.
     */
    List<String> busiLicImgFile = new ArrayList<>();
    /**
     * Rebuilt on every submit from proveUrl1 to proveUrl3, in that order. The server's shopImg list
     * feeds these three slots.
     */
    List<String> shopImgs = new ArrayList<>();

    /**
     * Request codes passed to the picture picker come back to onActivityResult. The LOAD codes are
     * only passed to uploadStoreImg, to choose the slot that receives the uploaded URL.
     */
    private final int REQUEST_CODE_CHOOSE_LOGO = 200;//店铺logo

    /**
     * Each CHOOSE code is paired with the LOAD code one above it: 210 and 211, 215 and 216, 220
     * and 221, 222 and 223, 224 and 225.
     */
    private final int REQUEST_CODE_CHOOSE_ID_CARD_1 = 210;//身份证1
    private final int REQUEST_CODE_CHOOSE_ID_CARD_2 = 215;//身份证2
    private final int REQUEST_CODE_LOAD_IMG_ID_CARD_1 = 211;//身份证1
    private final int REQUEST_CODE_LOAD_IMG_ID_CARD_2 = 216;//身份证2

    private final int REQUEST_CODE_CHOOSE_PROVE_1 = 220;//营业执照1
    private final int REQUEST_CODE_CHOOSE_PROVE_2 = 222;//营业执照2
    private final int REQUEST_CODE_CHOOSE_PROVE_3 = 224;//营业执照3
    private final int REQUEST_CODE_LOAD_IMG_PROVE_1 = 221;//营业执照1
    private final int REQUEST_CODE_LOAD_IMG_PROVE_2 = 223;//营业执照2
    private final int REQUEST_CODE_LOAD_IMG_PROVE_3 = 225;//营业执照3

    /**
     * The region comes from the saved application or from the MapActivity result, and is sent to
     * getRefereeList and with the application.
     */
    private String province;//省
    private String city;//市
    private String district;//区
    /**
     * Stays 0.0 unless saveData finds both coordinate strings or MapActivity returns them. In that
     * case it is sent as "0.0".
     */
    private double lng;//经度
    private double lat;//纬度

    /**
     * Id of the chosen referee. It is set from saved data or a popup tap, and cleared to null when
     * the region changes.
     */
    private String refId;
    private String recommender;

    /**
     * Holds at most one RefPopBean, because each successful referee fetch clears the list before
     * adding. The popup reads only element 0.
     */
    private ArrayList<RefPopBean> listPop = new ArrayList<>();//推荐人pop

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarCompat.setStatusBarColor(this, GlobalUtils.getColor(R.color.white));
        StatusBarUtil.setStatusBarLightMode(getWindow());
    }

    @Override
    public void initView() {
        // The calls run in this order, and the adapter must exist before getSpData's callback
        // calls notifyDataSetChanged on it. The category and application requests run at the same
        // time, and either reply may arrive first.
        initBaidu();
        saveSp();//店铺类别
        getSpData();
        sGetApplication();
    }

    private void initBaidu() {
        //初始化百度地图SDK，传入ApplicationContext
        SDKInitializer.initialize(MyApp.getContext());
        //使用国测局坐标（GCJ02）
        SDKInitializer.setCoordType(CoordType.GCJ02);
    }

    //店铺类别
    private void saveSp() {
        // The adapter starts over the empty typeDate list. Categories appear once getSpData's
        // callback appends them.
        adapter = new SpnnertextAdapter(this, typeDate);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spSart.setOnItemSelectedListener(this);
        spSart.setAdapter(adapter);
    }

    //推荐人
    private void shopPop() {
        // The current window is reused only while it is showing; otherwise a new one is built. On
        // every call the adapter is replaced from listPop element 0, so the list reflects the
        // latest referee fetch.
        if (recommenderPop == null || !recommenderPop.isShowing()) {
            recommenderPop = new ListPopupWindow(this);
        }
        // Needs a non-empty listPop. onViewClicked checks this before calling shopPop.
        recommenderPop.setAdapter(new RefPopAdapter(this, listPop.get(0).getRefList()));
        recommenderPop.setWidth(DisplayUtil.dip2px(this, 150));
        recommenderPop.setHeight(DisplayUtil.dip2px(this, 300));
        recommenderPop.setAnchorView(tvRecommender);
        recommenderPop.setModal(true);
        recommenderPop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the same getRefList() that backs the adapter, so the tapped row
                // gives both the id and the label.
                refId = listPop.get(0).getRefList().get(position).getRefId();
                tvRecommender.setText(listPop.get(0).getRefList().get(position).getRefName());
                recommenderPop.dismiss();
            }
        });
        recommenderPop.show();
    }

    //获取经纬度
    private void getLocation() {
        // RxPermissions emits a single boolean that is true only if all eight permissions are
        // granted. Only then is MapActivity started, with request code 10, which onActivityResult
        // handles as the address result.
        new RxPermissions(this)
                .request(Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_WIFI_STATE,
                        Manifest.permission.ACCESS_NETWORK_STATE,
                        Manifest.permission.CHANGE_WIFI_STATE,
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.WAKE_LOCK)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            ActivityCollector.startActivityForResult(AmendShopActivity.this, MapActivity.class, 10);
                        } else {
                            ToastUtils.show("定位失败,缺少权限");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.show("定位失败,缺少权限");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //店铺类别
    private void getSpData() {
        // Appends to typeDate and idDate without clearing them first, so the two lists stay
        // aligned by index. It is called only from initView. The exception and failure callbacks
        // do nothing, which leaves the spinner empty.
        mApiHelper.shopTypeList()
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ShopTypeBean>() {
                    @Override
                    public void onSuccess(ShopTypeBean bean) {
                        for (int i = 0; i < bean.getData().size(); i++) {
                            typeDate.add(bean.getData().get(i).getName());
                            idDate.add(bean.getData().get(i).getId());
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onExceptions(ApiException e, ShopTypeBean bean) {

                    }

                    @Override
                    public void onFailed(ApiException e) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    //获取推荐人
    private void getRefereeList() {
        // Sends the current userId and region, which may still be null if no region has been set.
        // It is called at the end of saveData and after a map result.
        mApiHelper.getRefereeList(userId, province, city, district)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<RefPopBean>() {
                    @Override
                    public void onSuccess(RefPopBean bean) {
                        // Replaces the stored result instead of appending, so shopPop always sees
                        // the latest reply at index 0.
                        if (!ListUtils.isEmpty(listPop)) {
                            listPop.clear();
                        }
                        listPop.add(bean);
                    }

                    @Override
                    public void onExceptions(ApiException e, RefPopBean bean) {

                    }

                    @Override
                    public void onFailed(ApiException e) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    //获取手机验证码
    private void phoneMSCode(String phone) {
        // On success, the "key" entry of the response map is stored for the later submit.
        // Objects.requireNonNull throws a NullPointerException if that entry is missing.
        mApiHelper.phoneMSCode(phone)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseMapBean>() {
                    @Override
                    public void onSuccess(BaseMapBean bean) {
                        Map data = bean.getData();
                        key = Objects.requireNonNull(data.get("key")).toString();
                        ToastUtils.show("验证码已发送");
                    }

                    @Override
                    public void onExceptions(ApiException e, BaseMapBean bean) {

                    }

                    @Override
                    public void onFailed(ApiException e) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });

    }

    //计时
    private void timer() {
        // Counts down 60 seconds with one tick per second. The label shows whole seconds by
        // integer division: for example, 45300 ms left shows "45s". onFinish re-enables the view
        // that onViewClicked disabled.
        timer = new CountDownTimer(1000 * 60, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvGetCode.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                tvGetCode.setText("再次获取验证码");
                tvGetCode.setEnabled(true);
            }
        }.start();
    }

    //上传图片
    private void uploadStoreImg(File file, int requestCode) {
        // requestCode here is a LOAD code. In onSuccess it picks which ImageView shows the
        // returned URL and which slot field stores it. The progress dialog is closed in the
        // exception, failure and finish callbacks.
        showProgressDialog("正在上传图片，请稍后...");
        mApiHelper.uploadStoreImg(file)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UploadImgListBean>() {
                    @Override
                    public void onSuccess(UploadImgListBean bean) {
                        // A code that matches no case is ignored, and the URL is dropped.
                        switch (requestCode) {
                            case REQUEST_CODE_LOAD_IMG_PROVE_1:
                                Glide.with(AmendShopActivity.this).load(bean.getData()).into(ivProve1);
                                proveUrl1 = bean.getData();
                                break;
                            case REQUEST_CODE_LOAD_IMG_PROVE_2:
                                Glide.with(AmendShopActivity.this).load(bean.getData()).into(ivProve2);
                                proveUrl2 = bean.getData();
                                break;
                            case REQUEST_CODE_LOAD_IMG_PROVE_3:
                                Glide.with(AmendShopActivity.this).load(bean.getData()).into(ivProve3);
                                proveUrl3 = bean.getData();
                                break;
                            case REQUEST_CODE_LOAD_IMG_ID_CARD_1:
                                Glide.with(AmendShopActivity.this).load(bean.getData()).into(ivIdCard1);
                                IDCard1 = bean.getData();
                                break;
                            case REQUEST_CODE_LOAD_IMG_ID_CARD_2:
                                Glide.with(AmendShopActivity.this).load(bean.getData()).into(ivIdCard2);
                                IDCard2 = bean.getData();
                                break;
                        }
                    }

                    @Override
                    public void onExceptions(ApiException e, UploadImgListBean bean) {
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

    //获取店铺申请信息
    private void sGetApplication() {
        // If the data is null, saveData is not called. The form then stays empty and no referee
        // fetch runs until a region is picked on the map.
        mApiHelper.getApplication(userId, shopId)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GetApplicationBean>() {
                    @Override
                    public void onSuccess(GetApplicationBean bean) {
                        if (bean.getData() == null) {
                            return;
                        }
                        saveData(bean);

                    }

                    @Override
                    public void onExceptions(ApiException e, GetApplicationBean bean) {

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
     * Copies only non-empty values, so a blank server field leaves the matching view and field as
     * they were. Coordinates are taken only in pairs, and region names only all three together. It
     * ends by fetching referees for the region just loaded.
     */
    private void saveData(GetApplicationBean bean) {
        if (!TextUtils.isEmpty(bean.getData().getShopName())) {
            shopName = bean.getData().getShopName();
            etShopName.setText(shopName);
        }
        if (!TextUtils.isEmpty(bean.getData().getShoplogo())) {
            Glide.with(this).load(bean.getData().getShoplogo()).apply(OptionsUtils.transform(this, 5)).into(ivShopLogo);
            shoplogo = bean.getData().getShoplogo();
        }
        // Double.parseDouble throws NumberFormatException if either string is not numeric.
        if (!TextUtils.isEmpty(bean.getData().getLat()) && !TextUtils.isEmpty(bean.getData().getLng())) {
            lng = Double.parseDouble(bean.getData().getLng());//经度
            lat = Double.parseDouble(bean.getData().getLat());//纬度
        }
        if (!TextUtils.isEmpty(bean.getData().getProvname()) && !TextUtils.isEmpty(bean.getData().getCityname()) && !TextUtils.isEmpty(bean.getData().getTownname())) {
            province = bean.getData().getProvname();
            city = bean.getData().getCityname();
            district = bean.getData().getTownname();
            tvLocation.setText(province + "-" + city + "--" + district);
        }
        if (!TextUtils.isEmpty(bean.getData().getDetailedAddr())) {
            detailedAddr = bean.getData().getDetailedAddr();
            etAddress.setText(detailedAddr);
        }
        if (!TextUtils.isEmpty(bean.getData().getCreditCode())) {
            creditCode = bean.getData().getCreditCode();
            etCreditCode.setText(creditCode);
        }
        if (!TextUtils.isEmpty(bean.getData().getRealName())) {
            realName = bean.getData().getRealName();
            etName.setText(realName);
        }
        if (!TextUtils.isEmpty(bean.getData().getIdCardNum())) {
            idCardNum = bean.getData().getIdCardNum();
            etIdCard.setText(idCardNum);
        }
        if (!TextUtils.isEmpty(bean.getData().getTelephone())) {
            phone = bean.getData().getTelephone();
            etPhone.setText(phone);
        }
        // Remarks, referee name and refId are taken only when both remarks and refId are present.
        // Remarks alone leave fl_loser inactive.
        if (!TextUtils.isEmpty(bean.getData().getRemarks()) && !TextUtils.isEmpty(bean.getData().getRefId())) {
            remarks = bean.getData().getRemarks();
            recommender = bean.getData().getReferee();
            refId = bean.getData().getRefId();
            tvRecommender.setText(recommender);
        }
        for (int i = 0; i < bean.getData().getShopImg().size(); i++) {
            shopImgs.add(bean.getData().getShopImg().get(i).getImg());
        }

        // Saved images map to slots by index. With three images, slots 1 to 3 are filled. With
        // two, slots 1 and 2. With one, only slot 1, and the other slots stay empty until the user
        // uploads to them.
        if (bean.getData().getShopImg().size() == 3) {
            proveUrl1 = bean.getData().getShopImg().get(0).getImg();
            proveUrl2 = bean.getData().getShopImg().get(1).getImg();
            proveUrl3 = bean.getData().getShopImg().get(2).getImg();
            Glide.with(this).load(proveUrl1).into(ivProve1);
            Glide.with(this).load(proveUrl2).into(ivProve2);
            Glide.with(this).load(proveUrl3).into(ivProve3);
        } else if (bean.getData().getShopImg().size() == 2) {
            proveUrl1 = bean.getData().getShopImg().get(0).getImg();
            proveUrl2 = bean.getData().getShopImg().get(1).getImg();
            Glide.with(this).load(proveUrl1).into(ivProve1);
            Glide.with(this).load(proveUrl2).into(ivProve2);
        } else if (bean.getData().getShopImg().size() > 0) {
            proveUrl1 = bean.getData().getShopImg().get(0).getImg();
            Glide.with(this).load(proveUrl1).into(ivProve1);
        }

        // These entries do not reach the server as they are: submit clears busiLicImgFile and
        // rebuilds it from IDCard1 and IDCard2.
        for (int i = 0; i < bean.getData().getBusiLicImg().size(); i++) {
            busiLicImgFile.add(bean.getData().getBusiLicImg().get(i).getImg());
        }

        // With two images, index 0 becomes the front and index 1 the back. With one image, only
        // the front is filled.
        if (bean.getData().getBusiLicImg().size() == 2) {
            IDCard1 = bean.getData().getBusiLicImg().get(0).getImg();
            IDCard2 = bean.getData().getBusiLicImg().get(1).getImg();
            Glide.with(this).load(IDCard1).into(ivIdCard1);
            Glide.with(this).load(IDCard2).into(ivIdCard2);
        } else if (bean.getData().getBusiLicImg().size() > 0) {
            IDCard1 = bean.getData().getBusiLicImg().get(0).getImg();
            Glide.with(this).load(IDCard1).into(ivIdCard1);
        }
        // Runs after the region fields are set above, so the fetch uses the saved region.
        getRefereeList();
    }

    //店铺申请
    private void sApplication() {
        // Coordinates are sent as strings, for example 0.0 becomes "0.0". The two image lists are
        // sent as submit left them.
        mApiHelper.sApplication(userId, shopId, realName, idCardNum, phone, smsCode, shopName, shopTypeId, String.valueOf(lng), String.valueOf(lat)
                , province, city, district, detailedAddr, creditCode, refId, shoplogo, shopImgs, busiLicImgFile, key)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ApplicationBean>() {
                    @Override
                    public void onSuccess(ApplicationBean bean) {
                        if (bean.getData() != null) {
                            // Stores the returned id in shared preferences under "shopId", but
                            // only when the reply carries data. The event and the finish happen
                            // either way.
                            SharePrefUtil.saveString(AmendShopActivity.this, "shopId", bean.getData().getId());
                        }
                        // Posted before finish(), so listeners can refresh the shop screens once
                        // this one closes.
                        EventBus.getDefault().post(new ShopStateEvent(true));//刷新店铺信息的界面
                        ToastUtils.show("店铺已提交申请，请等待审核");
                        finish();
                    }

                    @Override
                    public void onExceptions(ApiException e, ApplicationBean bean) {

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
    protected void onDestroy() {
        super.onDestroy();
        // The timer stays null when no code was requested, hence the check. Cancelling stops ticks
        // that would otherwise write to the views after the activity is destroyed.
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or map result returns here and changes nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 10: //地址
                // Relies on data being non-null whenever the result is RESULT_OK.
                if (data.getExtras() != null) {
                    province = data.getExtras().getString("province");
                    city = data.getExtras().getString("city");
                    district = data.getExtras().getString("district");
                    lng = data.getExtras().getDouble("lng");//经度
                    lat = data.getExtras().getDouble("lat");//纬度
                    tvLocation.setText(province + "-" + city + "-" + district);
                    // A new region invalidates the old referee. The id is cleared, the label goes
                    // back to the placeholder, and the list is fetched again for the new region.
                    refId = null;
                    tvRecommender.setText("推荐人");
                    getRefereeList();//刷新推荐人
                }
                break;
            case REQUEST_CODE_CHOOSE_LOGO://店铺logo
                // Only the first selected item is used, through its compressed file path.
                List<LocalMedia> mSelectListLogo = PictureSelector.obtainMultipleResult(data);
                // The logo goes to its own upload call, which fills shoplogo instead of one of the
                // slot fields.
                uploadLogoImage(new File(mSelectListLogo.get(0).getCompressPath()));
                break;

            case REQUEST_CODE_CHOOSE_ID_CARD_1://身份证1
                List<LocalMedia> loadFrontIdCard = PictureSelector.obtainMultipleResult(data);
                // Each CHOOSE code is turned into its LOAD code here, so the upload result lands
                // in the matching slot.
                uploadStoreImg(new File(loadFrontIdCard.get(0).getCompressPath()), REQUEST_CODE_LOAD_IMG_ID_CARD_1);
                break;
            case REQUEST_CODE_CHOOSE_ID_CARD_2://身份证2
                List<LocalMedia> loadBackIdCard = PictureSelector.obtainMultipleResult(data);
                uploadStoreImg(new File(loadBackIdCard.get(0).getCompressPath()), REQUEST_CODE_LOAD_IMG_ID_CARD_2);
                break;

            case REQUEST_CODE_CHOOSE_PROVE_1://营业执照1
                List<LocalMedia> mSelectListProve1 = PictureSelector.obtainMultipleResult(data);
                uploadStoreImg(new File(mSelectListProve1.get(0).getCompressPath()), REQUEST_CODE_LOAD_IMG_PROVE_1);
                break;
            case REQUEST_CODE_CHOOSE_PROVE_2://营业执照2
                List<LocalMedia> mSelectListProve2 = PictureSelector.obtainMultipleResult(data);
                uploadStoreImg(new File(mSelectListProve2.get(0).getCompressPath()), REQUEST_CODE_LOAD_IMG_PROVE_2);
                break;
            case REQUEST_CODE_CHOOSE_PROVE_3://营业执照3
                List<LocalMedia> mSelectListProve3 = PictureSelector.obtainMultipleResult(data);
                uploadStoreImg(new File(mSelectListProve3.get(0).getCompressPath()), REQUEST_CODE_LOAD_IMG_PROVE_3);
                break;
            default:
                break;
        }
    }

    //上传店铺图标
    private void uploadLogoImage(File file) {
        showProgressDialog("正在上传图片，请稍后...");
        mApiHelper.uploadLogoImg(file)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UploadImgListBean>() {
                    @Override
                    public void onSuccess(UploadImgListBean bean) {
                        shoplogo = bean.getData();
                        Glide.with(AmendShopActivity.this).load(shoplogo).into(ivShopLogo);
                    }

                    @Override
                    public void onExceptions(ApiException e, UploadImgListBean bean) {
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
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // The position maps straight into idDate because both lists were filled together. For
        // example, picking the second category gives i = 1, and shopTypeId becomes idDate.get(1).
        if (idDate.size() >= i) {
            shopTypeId = idDate.get(i);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    @OnClick({R.id.bt_amend_shop, R.id.iv_finish, R.id.tv_get_code, R.id.tv_location, R.id.tv_recommender, R.id.iv_shop_logo
            , R.id.iv_prove_1, R.id.iv_prove_2, R.id.iv_prove_3, R.id.iv_id_card_1, R.id.iv_id_card_2, R.id.fl_loser})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_amend_shop:
                // Values are read again from the views, which overrides anything saveData stored.
                // Edits the user made after loading are what get sent.
                phone = etPhone.getText().toString().trim();
                realName = etName.getText().toString().trim();
                idCardNum = etIdCard.getText().toString().trim();
                smsCode = etCode.getText().toString().trim();
                shopName = etShopName.getText().toString().trim();
                detailedAddr = etAddress.getText().toString().trim();
                creditCode = etCreditCode.getText().toString().trim();
                recommender = tvRecommender.getText().toString().trim();

                // Clearing and refilling from the slots drops empty slots and keeps the order. For
                // example, with only prove slots 1 and 3 set, shopImgs becomes [proveUrl1,
                // proveUrl3].
                busiLicImgFile.clear();
                shopImgs.clear();
                if (!TextUtils.isEmpty(IDCard1)) {
                    busiLicImgFile.add(IDCard1);
                }
                if (!TextUtils.isEmpty(IDCard2)) {
                    busiLicImgFile.add(IDCard2);
                }

                if (!TextUtils.isEmpty(proveUrl1)) {
                    shopImgs.add(proveUrl1);
                }
                if (!TextUtils.isEmpty(proveUrl2)) {
                    shopImgs.add(proveUrl2);
                }
                if (!TextUtils.isEmpty(proveUrl3)) {
                    shopImgs.add(proveUrl3);
                }
                // The ID number check runs before every other check, so an invalid number returns
                // early. A ParseException is only printed, and the remaining checks continue.
                try {
                    if (!IDCard.IDCardValidate(idCardNum)) {
                        ToastUtils.show("请输入正确的身份证号码");
                        return;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Each check shows one toast and breaks out, so only the first missing value is
                // reported. The checks run in this order: phone, name, ID number, SMS code, shop
                // name, category, address, credit code, user, ID front, ID back, proof images.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.show("请输入手机号");
                    break;
                }
                if (TextUtils.isEmpty(realName)) {
                    ToastUtils.show("请输入真实姓名");
                    break;
                }
                if (TextUtils.isEmpty(idCardNum)) {
                    ToastUtils.show("请输入身份证号");
                    break;
                }

                if (TextUtils.isEmpty(smsCode)) {
                    ToastUtils.show("请输入手机验证码");
                    break;
                }
                if (TextUtils.isEmpty(shopName)) {
                    ToastUtils.show("请输入店铺名称");
                    break;
                }
                if (TextUtils.isEmpty(shopTypeId)) {
                    ToastUtils.show("请选择店铺分类");
                    break;
                }
                if (TextUtils.isEmpty(detailedAddr)) {
                    ToastUtils.show("请输入详细地址");
                    break;
                }
                if (TextUtils.isEmpty(creditCode)) {
                    ToastUtils.show("请输入唯一社会信用代码");
                    break;
                }
                if (TextUtils.isEmpty(userId)) {
                    ToastUtils.show("用户信息有误，请重新登录");
                    break;
                }
                if (TextUtils.isEmpty(IDCard1)) {
                    ToastUtils.show("身份证正面照不能为空");
                    break;
                }
                if (TextUtils.isEmpty(IDCard2)) {
                    ToastUtils.show("身份证反面照不能为空");
                    break;
                }
                // At least one proof slot must hold a URL. Any one of the three slots is enough.
                if (ListUtils.isEmpty(shopImgs)) {
                    ToastUtils.show("最少上传一张营业资质");
                    break;
                }
                sApplication();
                break;
            case R.id.iv_finish:
                finish();
                break;
            case R.id.tv_get_code:
                // The code is requested for the phone number typed at this moment. The view is
                // disabled and the countdown starts at once, whether or not the request succeeds.
                phone = etPhone.getText().toString().trim();
                phoneMSCode(phone);
                tvGetCode.setEnabled(false);
                timer();
                break;
            case R.id.tv_location://选择店铺位置
                getLocation();
                break;
            case R.id.tv_recommender:
                // The popup opens only after a referee fetch has succeeded at least once.
                if (!ListUtils.isEmpty(listPop)) {
                    shopPop();
                } else {
                    ToastUtils.show("当前区域没有推荐人,请确认开店区域");
                }
                break;
            case R.id.iv_shop_logo:
                // The logo goes through getImg, while the proof and ID images use getNoCropImg.
                // All results return to onActivityResult with the CHOOSE code given here.
                PictureSelectorUtils.getImg(this, false, REQUEST_CODE_CHOOSE_LOGO);
                break;
            case R.id.iv_prove_1:
                PictureSelectorUtils.getNoCropImg(this, REQUEST_CODE_CHOOSE_PROVE_1);
                break;
            case R.id.iv_prove_2:
                PictureSelectorUtils.getNoCropImg(this, REQUEST_CODE_CHOOSE_PROVE_2);
                break;
            case R.id.iv_prove_3:
                PictureSelectorUtils.getNoCropImg(this, REQUEST_CODE_CHOOSE_PROVE_3);
                break;
            case R.id.iv_id_card_1:  //身份证正面
                PictureSelectorUtils.getNoCropImg(this, REQUEST_CODE_CHOOSE_ID_CARD_1);
                break;
            case R.id.iv_id_card_2: //身份证反面
                PictureSelectorUtils.getNoCropImg(this, REQUEST_CODE_CHOOSE_ID_CARD_2);
                break;
            case R.id.fl_loser:
                // Opens the reason screen with remarks passed in the bundle under the key
                // "remarks". When remarks is empty, the tap does nothing.
                if (!TextUtils.isEmpty(remarks)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("remarks", remarks);
                    ActivityCollector.startActivity(this, LoserReasonActivity.class, bundle);
                }
                break;
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_amend_shop;
    }
}
