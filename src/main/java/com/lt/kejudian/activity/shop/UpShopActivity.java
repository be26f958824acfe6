/*
 * Collects a merchant's shop-opening application and submits it: identity details, phone plus SMS
 * code, shop name and category, a map-picked region, an optional recommender, a logo, and ID-card
 * and qualification photos. initView starts the Baidu SDK, binds the category spinner and loads
 * categories. Picker and map results both come back through onActivityResult: images are uploaded
 * and their returned URLs kept in fields, while the map result sets the region and reloads the
 * recommender list that shopPop reads. The submit click validates those fields and calls
 * sApplication, which also sends the key saved when the SMS code request succeeded.
 */
package com.lt.kejudian.activity.shop;

import android.Manifest;
import android.content.Intent;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v7.widget.ListPopupWindow;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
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
import com.lt.kejudian.MainActivity;
import com.lt.kejudian.R;
import com.lt.kejudian.activity.map.MapActivity;
import com.lt.kejudian.adapter.RefPopAdapter;
import com.lt.kejudian.adapter.SpnnertextAdapter;
import com.lt.kejudian.base.BaseActivity;
import com.lt.kejudian.base.MyApp;
import com.lt.kejudian.bean.ApplicationBean;
import com.lt.kejudian.bean.RefPopBean;
import com.lt.kejudian.bean.bean.BaseMapBean;
import com.lt.kejudian.bean.bean.ShopTypeBean;
import com.lt.kejudian.bean.bean.UploadImgListBean;
import com.lt.kejudian.net.exception.ApiException;
import com.lt.kejudian.rx.BaseObserver;
import com.lt.kejudian.util.ActivityCollector;
import com.lt.kejudian.util.DisplayUtil;
import com.lt.kejudian.util.GlobalUtils;
import com.lt.kejudian.util.IDCard;
import com.lt.kejudian.util.ListUtils;
import com.lt.kejudian.util.PictureSelectorUtils;
import com.lt.kejudian.util.SharePrefUtil;
import com.lt.kejudian.util.StatusBarUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.imsdk.TIMManager;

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

/**
 * Implements OnItemSelectedListener so the category spinner reports the chosen position straight
 * to this activity, which maps it to a category id.
 */
public class UpShopActivity extends BaseActivity implements AdapterView.OnItemSelectedListener {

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
    @BindView(R.id.up_shop_get_code)
    TextView upShopGetCode;
    @BindView(R.id.et_shopName)
    EditText etShopName;
    @BindView(R.id.sp_sart)
    Spinner spSart;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_creditCode)
    EditText etCreditCode;
    @BindView(R.id.tv_recommender)
    TextView tvRecommender;
    @BindView(R.id.iv_id_card_1)
    ImageView ivIdCard1;
    @BindView(R.id.iv_id_card_2)
    ImageView ivIdCard2;
    @BindView(R.id.iv_prove_1)
    ImageView ivProve1;
    @BindView(R.id.iv_prove_2)
    ImageView ivProve2;
    @BindView(R.id.iv_prove_3)
    ImageView ivProve3;
    @BindView(R.id.bt_up_shop)
    Button btUpShop;
    @BindView(R.id.dizhi)
    TextView dizhi;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.iv_shop_logo)
    ImageView ivShopLogo;
    /**
     * Set from the map result and sent as strings on submit; both stay 0.0 until a location has
     * been picked.
     */
    private double lng, lat;
    /**
     * Empty string means no recommender chosen; a popup pick sets it, and each new map location
     * clears it again because the recommender list depends on the region.
     */
    private String refId = "";
    /**
     * Filled only by a successful SMS-code request and sent with the application, so it is null
     * until a code has been requested.
     */
    private String key;
    /**
     * IDCard1, IDCard2, shoplogo and proveUrl1 to proveUrl3 hold URLs returned by the upload
     * calls, not local paths, and stay null until that upload succeeds.
     */
    private String phone, realName, smsCode, shopName, addrName, detailedAddr, creditCode, recommender, idCardNum,
            shoplogo, shopTypeId, addr, IDCard1, IDCard2,
            proveUrl1, proveUrl2, proveUrl3, province, city, district, country, street;
    private ArrayAdapter<String> adapter;
    /**
     * typeDate and idDate are filled in the same loop, so index i in both refers to the same
     * category: the name shown in the spinner and the id sent to the server.
     */
    private List<String> typeDate = new ArrayList<>();
    private List<String> idDate = new ArrayList<>();
    /**
     * Each CHOOSE code starts the image picker; onActivityResult maps it to the matching LOAD
     * code, which tells uploadStoreImg which view and field receive the uploaded URL.
     */
    private final int REQUEST_CODE_CHOOSE_LOGO = 200;
    private final int REQUEST_CODE_LOAD_IMG_LOGO = 201;
    private final int REQUEST_CODE_CHOOSE_ID_CARD_1 = 210, REQUEST_CODE_CHOOSE_ID_CARD_2 = 215,
            REQUEST_CODE_LOAD_IMG_ID_CARD_1 = 211, REQUEST_CODE_LOAD_IMG_ID_CARD_2 = 216,
            REQUEST_CODE_CHOOSE_PROVE_1 = 220, REQUEST_CODE_CHOOSE_PROVE_2 = 222,
            REQUEST_CODE_CHOOSE_PROVE_3 = 224,
            REQUEST_CODE_LOAD_IMG_PROVE_1 = 221, REQUEST_CODE_LOAD_IMG_PROVE_2 = 223,
            REQUEST_CODE_LOAD_IMG_PROVE_3 = 225;
    /**
     * Both lists are rebuilt from the uploaded URLs on every submit click: busiLicImgFile from the
     * two ID-card photos and shopImgs from the three qualification photos.
     */
    List<String> busiLicImgFile = new ArrayList<>();
    List<String> shopImgs = new ArrayList<>();
    private ListPopupWindow recommenderPop;
    /**
     * Holds at most one RefPopBean because getRefereeList clears it before adding; shopPop reads
     * its first element.
     */
    private ArrayList<RefPopBean> listPop = new ArrayList<>();
    private String testImgUrl = "http://mmbiz.qpic.cn/mmbiz/PwIlO51l7wuFyoFwAXfqPNETWCibjNACIt6ydN7vw8LeIwT7IjyG3eeribmK4rhibecvNKiaT2qeJRIWXLuKYPiaqtQ/0";

    public UpShopActivity() {
    }


    /**
     * The spinner adapter is bound before getSpData starts, so when the category list arrives,
     * notifyDataSetChanged refreshes an adapter that is already attached.
     */
    @Override
    public void initView() {
        StatusBarCompat.setStatusBarColor(this, GlobalUtils.getColor(R.color.white));
        StatusBarUtil.setStatusBarLightMode(getWindow());

        initBaidu();
        seveSp();
        getSpData();
    }

    /**
     * Initializes the Baidu SDK with the application context and sets its coordinate type to GCJ02
     * before any map screen is opened from here.
     */
    private void initBaidu() {
        SDKInitializer.initialize(MyApp.getContext());
        SDKInitializer.setCoordType(CoordType.GCJ02);
    }

    /**
     * The adapter wraps the typeDate list itself, so names appended later appear after
     * notifyDataSetChanged without creating a new adapter.
     */
    private void seveSp() {
        adapter = new SpnnertextAdapter(this, typeDate);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spSart.setOnItemSelectedListener(this);
        spSart.setAdapter(adapter);

    }

    /**
     * A new popup is built unless the current one is still showing. The list is the first
     * RefPopBean's refList, so the caller must have checked that listPop is not empty. A click
     * copies that entry's id into refId and its name into the recommender label, then closes the
     * popup.
     */
    private void shopPop() {
        if (recommenderPop == null || !recommenderPop.isShowing()) {
            recommenderPop = new ListPopupWindow(this);
        }

        RefPopAdapter refereeAdapter = new RefPopAdapter(this, listPop.get(0).getRefList());
        recommenderPop.setAdapter(refereeAdapter);
        // Size is given in dp and converted to pixels: 150 dp wide by 300 dp tall, anchored under
        // the recommender label.
        recommenderPop.setWidth(DisplayUtil.dip2px(this, 150));
        recommenderPop.setHeight(DisplayUtil.dip2px(this, 300));
        recommenderPop.setAnchorView(tvRecommender);
        recommenderPop.setModal(true);
        recommenderPop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                refId = listPop.get(0).getRefList().get(position).getRefId();
                tvRecommender.setText(listPop.get(0).getRefList().get(position).getRefName());
                recommenderPop.dismiss();
            }
        });
        recommenderPop.show();
    }

    /**
     * Kept as a field so onDestroy can cancel a countdown that is still running.
     */
    CountDownTimer timer;

    /**
     * Counts down 60 seconds in 1-second ticks, showing whole seconds left; for example, 45000 ms
     * left shows "45s". onFinish re-enables the code button, which the click handler disabled
     * before calling this.
     */
    private void timer() {
        timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                upShopGetCode.setText((millisUntilFinished / 1000) + "s");
            }

            @Override
            public void onFinish() {
                upShopGetCode.setText("再次获取验证码");
                upShopGetCode.setEnabled(true);

            }
        }.start();
    }

    //获取定位
    private void getLocation() {
        /*获取定位的权限*/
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
                    // Nothing to keep here, since the result comes only through onNext.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // The multi-permission request emits a single Boolean that is true only
                        // when every listed permission was granted; only then is MapActivity
                        // opened with request code 10, which onActivityResult handles.
                        if (aBoolean) {
                            ActivityCollector.startActivityForResult(UpShopActivity.this, MapActivity.class, 10);
                        } else {
                            ToastUtils.show("定位失败,缺少权限");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error in the permission stream is reported with the same
                        // missing-permission toast as a denial.
                        ToastUtils.show("定位失败,缺少权限");
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Queries recommenders for the province, city and district from the last map result, so it
     * must run after those fields are set.
     */
    private void getRefereeList() {
        mApiHelper.getRefereeList(userId, province, city, district).compose(bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<RefPopBean>() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(RefPopBean refPopBean) {
                // Clears before adding so listPop keeps a single entry. Failure callbacks are
                // empty, so a failed request leaves listPop as it was.
                if (!ListUtils.isEmpty(listPop)) {
                    listPop.clear();
                }
                listPop.add(refPopBean);

            }

            @Override
            public void onFailed(ApiException e) {

            }

            @Override
            public void onExceptions(ApiException exception, RefPopBean refPopBean) {

            }
        });
    }

    /**
     * Runs in the background with the result delivered on the main thread; bindToLifecycle drops
     * it if the activity is gone.
     */
    private void phoneMSCode(String phone) {
        mApiHelper.phoneMSCode(phone).compose(bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<BaseMapBean>() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(BaseMapBean baseMapBean) {
                // The response map must contain "key"; requireNonNull throws if it is missing, in
                // which case key keeps its previous value and no toast is shown.
                Map<String, Object> map = baseMapBean.getData();
                key = Objects.requireNonNull(map.get("key")).toString();
                ToastUtils.show("验证码已发送");
            }

            @Override
            public void onFailed(ApiException e) {

            }

            @Override
            public void onExceptions(ApiException exception, BaseMapBean baseMapBean) {

            }
        });
    }

    /**
     * Loaded once from initView; each category adds its name and id at the same index, and nothing
     * is cleared first, so typeDate and idDate stay parallel.
     */
    private void getSpData() {
        mApiHelper.shopTypeList().compose(bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<ShopTypeBean>() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(ShopTypeBean shopTypeBean) {
                for (int i = 0; i < shopTypeBean.getData().size(); i++) {
                    typeDate.add(shopTypeBean.getData().get(i).getName());
                    idDate.add(shopTypeBean.getData().get(i).getId());
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(ApiException e) {

            }

            @Override
            public void onExceptions(ApiException exception, ShopTypeBean shopTypeBean) {

            }
        });
    }

    //上传商铺图片
    private void uploadStoreImg(File file, int requestCode) {
        // The dialog is closed in onFinish and again in both failure callbacks, so it is dismissed
        // whichever way the request ends.
        showProgressDialog("正在上传图片，请稍后...");

        mApiHelper.uploadStoreImg(file)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UploadImgListBean>() {
                    @Override
                    public void onFinish() {
                        closeProgressDialog();
                    }

                    @Override
                    public void onSuccess(UploadImgListBean data) {
                        // requestCode is a LOAD code passed by onActivityResult; it picks the
                        // preview ImageView and the field that stores the returned URL. Any other
                        // code uploads the file but stores nothing.
                        switch (requestCode) {
                            case REQUEST_CODE_LOAD_IMG_ID_CARD_1:
                                Glide.with(UpShopActivity.this).load(data.getData()).into(ivIdCard1);
                                IDCard1 = data.getData();
                                break;
                            case REQUEST_CODE_LOAD_IMG_ID_CARD_2:
                                Glide.with(UpShopActivity.this).load(data.getData()).into(ivIdCard2);
                                IDCard2 = data.getData();
                                break;
                            case REQUEST_CODE_LOAD_IMG_PROVE_1:
                                Glide.with(UpShopActivity.this).load(data.getData()).into(ivProve1);
                                proveUrl1 = data.getData();
                                break;
                            case REQUEST_CODE_LOAD_IMG_PROVE_2:
                                Glide.with(UpShopActivity.this).load(data.getData()).into(ivProve2);
                                proveUrl2 = data.getData();
                                break;
                            case REQUEST_CODE_LOAD_IMG_PROVE_3:
                                Glide.with(UpShopActivity.this).load(data.getData()).into(ivProve3);
                                proveUrl3 = data.getData();
                                break;
                        }
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        closeProgressDialog();
                    }

                    @Override
                    public void onExceptions(ApiException exception, UploadImgListBean uploadImgListBean) {
                        closeProgressDialog();
                    }
                });
    }

    //提交审请
    private void sApplication() {
        // shopId is sent alongside the form fields. Coordinates are sent as text, for example
        // 113.9 becomes "113.9". Both image lists must already have been rebuilt by the submit
        // click.
        showProgressDialog("正在提交，请稍后...");
        mApiHelper.sApplication(userId, shopId, realName, idCardNum, phone, smsCode, shopName, shopTypeId,
                String.valueOf(lng), String.valueOf(lat), province, city, district, detailedAddr, creditCode, refId, shoplogo, shopImgs, busiLicImgFile, key).compose(bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<ApplicationBean>() {
            @Override
            public void onFinish() {
                closeProgressDialog();
            }

            @Override
            public void onSuccess(ApplicationBean applicationBean) {
                ToastUtils.show("店铺已提交申请，请等待审核");
                // The returned id is saved under "shopId" only when data is present; MainActivity
                // opens and this screen finishes either way.
                if (applicationBean.getData() != null) {
                    SharePrefUtil.saveString(UpShopActivity.this, "shopId", applicationBean.getData().getId());
                }
                ActivityCollector.startActivity(UpShopActivity.this, MainActivity.class);
                finish();
            }

            @Override
            public void onFailed(ApiException e) {
                // Server-side rejections are shown with the exception's own message so the user
                // sees why the application failed.
                ToastUtils.show(e.getMessage());
                closeProgressDialog();
            }

            @Override
            public void onExceptions(ApiException exception, ApplicationBean applicationBean) {
                ToastUtils.show(exception.getMessage());
                closeProgressDialog();
            }
        });
    }

    /**
     * Supplies the layout that BaseActivity inflates for this screen.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_up_shop;
    }


    /**
     * Cancelling stops a running countdown from calling onTick or onFinish, which update this
     * screen's views, after it is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }

    }


    /**
     * position indexes idDate, which stays aligned with the spinner's typeDate names because both
     * were filled in the same loop.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        if (idDate.size() >= position) {
            shopTypeId = idDate.get(position);
        }
    }

    /**
     * No action; shopTypeId keeps its last value.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Any result other than RESULT_OK, such as a cancelled picker or back from the map, returns
     * before the switch, so no field changes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //处理图片选择和定位的返回结果
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            //单选相册结果
            case REQUEST_CODE_CHOOSE_LOGO:
                // Only the first selected item is used; its compressed file path is what gets
                // uploaded.
                List<LocalMedia> selectListCarLogo = PictureSelector.obtainMultipleResult(data);
                uploadLogoImage(new File(selectListCarLogo.get(0).getCompressPath()));
                break;
            //使用IvId正面相册结果，并根据相关参数上传
            case REQUEST_CODE_CHOOSE_ID_CARD_1:
                List<LocalMedia> selectIvId1 = PictureSelector.obtainMultipleResult(data);
                uploadStoreImg(new File(selectIvId1.get(0).getCompressPath()), REQUEST_CODE_LOAD_IMG_ID_CARD_1);
                break;
            //使用IvId反面相册结果，并根据相关参数上传
            case REQUEST_CODE_CHOOSE_ID_CARD_2:
                List<LocalMedia> selectIvId2 = PictureSelector.obtainMultipleResult(data);
                uploadStoreImg(new File(selectIvId2.get(0).getCompressPath()), REQUEST_CODE_LOAD_IMG_ID_CARD_2);
                break;
            //使用营业执照相册结果，并根据相关参数上传
            case REQUEST_CODE_CHOOSE_PROVE_1:
                List<LocalMedia> selectProve1 = PictureSelector.obtainMultipleResult(data);
                uploadStoreImg(new File(selectProve1.get(0).getCompressPath()), REQUEST_CODE_LOAD_IMG_PROVE_1);
                break;
            //使用营业执照相册结果，并根据相关参数上传
            case REQUEST_CODE_CHOOSE_PROVE_2:
                List<LocalMedia> selectProve2 = PictureSelector.obtainMultipleResult(data);
                uploadStoreImg(new File(selectProve2.get(0).getCompressPath()), REQUEST_CODE_LOAD_IMG_PROVE_2);
                break;
            //使用营业执照相册结果，并根据相关参数上传
            case REQUEST_CODE_CHOOSE_PROVE_3:
                List<LocalMedia> selectProve3 = PictureSelector.obtainMultipleResult(data);
                uploadStoreImg(new File(selectProve3.get(0).getCompressPath()), REQUEST_CODE_LOAD_IMG_PROVE_3);
                break;
            // 10 is the request code getLocation uses to open MapActivity.
            case 10:
                //获取城市信息
                if (data.getExtras() != null) {
                    province = data.getExtras().getString("province");
                    city = data.getExtras().getString("city");
                    district = data.getExtras().getString("district");
                    lng = data.getExtras().getDouble("lng");
                    lat = data.getExtras().getDouble("lat");
                    // Joins the three region names with hyphens; for example, province P, city C
                    // and district D give "P-C-D". This is shown on the location label and later
                    // prefixed to the typed address.
                    addrName = province + "-" + city + "-" + district;
                    tvLocation.setText(province + "-" + city + "-" + district);
                    // A new region invalidates the old recommender, so the choice and its label
                    // are reset before the list for the new region is fetched.
                    refId = "";
                    tvRecommender.setText("推荐人");
                    getRefereeList();
                }

                break;
        }
    }

    /**
     * Uses a separate upload endpoint from the other photos; on success the returned URL becomes
     * shoplogo and is shown in the logo ImageView.
     */
    private void uploadLogoImage(File file) {
        showProgressDialog("正在上传图片，请稍后...");
        mApiHelper.uploadLogoImg(file).compose(bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<UploadImgListBean>() {
            @Override
            public void onFinish() {
                closeProgressDialog();
            }

            @Override
            public void onSuccess(UploadImgListBean data) {
                shoplogo = data.getData();
                Glide.with(UpShopActivity.this).load(shoplogo).into(ivShopLogo);
            }

            @Override
            public void onFailed(ApiException e) {
                closeProgressDialog();
            }

            @Override
            public void onExceptions(ApiException exception, UploadImgListBean uploadImgListBean) {
                closeProgressDialog();
            }
        });
    }


    /**
     * One handler serves every listed view and branches on the clicked view's id.
     */
    @OnClick({R.id.iv_finish, R.id.up_shop_get_code, R.id.tv_location, R.id.tv_recommender, R.id.iv_id_card_1, R.id.iv_id_card_2, R.id.iv_prove_1, R.id.iv_prove_2, R.id.iv_prove_3, R.id.iv_shop_logo, R.id.bt_up_shop})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            // Reads the phone box when the code is requested; the submit branch reads it again, so
            // the phone submitted is whatever the box holds at submit time. The button is disabled
            // and the countdown started without waiting for the request.
            case R.id.up_shop_get_code:
                phone = etPhone.getText().toString().trim();
                phoneMSCode(phone);
                upShopGetCode.setEnabled(false);
                timer();
                break;
            // The logo uses the picker call with the crop-related flag set to false; the ID-card
            // and qualification photos below use the no-crop picker, each with its own CHOOSE
            // code.
            case R.id.iv_shop_logo:
                //选择上传图片
                PictureSelectorUtils.getImg(UpShopActivity.this, false, REQUEST_CODE_CHOOSE_LOGO);
                break;
            case R.id.iv_id_card_1:
                PictureSelectorUtils.getNoCropImg(UpShopActivity.this, REQUEST_CODE_CHOOSE_ID_CARD_1);
                break;
            case R.id.iv_id_card_2:
                PictureSelectorUtils.getNoCropImg(UpShopActivity.this, REQUEST_CODE_CHOOSE_ID_CARD_2);
                break;

            case R.id.iv_prove_1:
                PictureSelectorUtils.getNoCropImg(UpShopActivity.this, REQUEST_CODE_CHOOSE_PROVE_1);
                break;
            case R.id.iv_prove_2:
                PictureSelectorUtils.getNoCropImg(UpShopActivity.this, REQUEST_CODE_CHOOSE_PROVE_2);
                break;
            case R.id.iv_prove_3:
                PictureSelectorUtils.getNoCropImg(UpShopActivity.this, REQUEST_CODE_CHOOSE_PROVE_3);
                break;
            case R.id.tv_location:
                getLocation();
                break;
            // listPop is empty until a map location has been picked and the recommender request
            // has succeeded; in that case a toast asks the user to confirm the shop region.
            case R.id.tv_recommender:
                if (!ListUtils.isEmpty(listPop)) {
                    shopPop();
                } else {
                    ToastUtils.show("当前区域没有推荐人,请确认开店区域");
                }

                break;
            // Reads every input, rebuilds the image lists, then runs the checks in order; the
            // first failed check shows its toast and returns without submitting.
            case R.id.bt_up_shop:
                phone = etPhone.getText().toString().trim();
                realName = etName.getText().toString().trim();
                idCardNum = etIdCard.getText().toString().trim();
                smsCode = etCode.getText().toString().trim();
                shopName = etShopName.getText().toString().trim();
                // The typed address is appended directly after addrName, with no separator. For
                // example, "A-B-C" plus "12 Road" gives "A-B-C12 Road". The address check further
                // down requires both a picked location and a non-blank address box.
                detailedAddr = addrName + etAddress.getText().toString().trim();
                creditCode = etCreditCode.getText().toString().trim();
                recommender = tvRecommender.getText().toString().trim();
                //先清空集合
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

                // The ID-number format check runs before the empty-field checks; if the validator
                // throws ParseException, the trace is printed and the remaining checks still run.
                try {
                    if (!IDCard.IDCardValidate(idCardNum)) {
                        ToastUtils.show("请输入正确的身份证号码");
                        return;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.show("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(realName)) {
                    ToastUtils.show("请输入真实姓名");
                    return;
                }
                if (TextUtils.isEmpty(idCardNum)) {
                    ToastUtils.show("请输入身份证号");
                    return;
                }
                if (TextUtils.isEmpty(smsCode)) {
                    ToastUtils.show("请输入手机验证码");
                    return;
                }
                if (TextUtils.isEmpty(shopName)) {
                    ToastUtils.show("请输入店铺名称");
                    return;
                }
                if (TextUtils.isEmpty(shopTypeId)) {
                    ToastUtils.show("请选择店铺分类");
                    return;
                }
                // addrName is set only by a map result, so this check fails both when no location
                // was picked and when the address box is blank.
                if (TextUtils.isEmpty(addrName) || TextUtils.isEmpty(etAddress.getText().toString().trim())) {
                    ToastUtils.show("请输入详细地址");
                    return;
                }
                if (TextUtils.isEmpty(creditCode)) {
                    ToastUtils.show("请输入唯一社会信用代码");
                    return;
                }

                if (TextUtils.isEmpty(userId)) {
                    ToastUtils.show("用户信息有误，请重新登录");
                    return;
                }
                // Both ID-card photos are required, but only one of the three qualification photos
                // is, as the shopImgs check below shows.
                if (TextUtils.isEmpty(IDCard1)) {
                    ToastUtils.show("身份证正面照不能为空");
                    return;
                }
                if (TextUtils.isEmpty(IDCard2)) {
                    ToastUtils.show("身份证反面照不能为空");
                    return;
                }
                if (ListUtils.isEmpty(shopImgs)) {
                    ToastUtils.show("最少上传一张营业资质");
                    return;
                }
                // The credit code must be exactly 18 characters; the earlier check has already
                // rejected an empty one.
                if (!TextUtils.isEmpty(creditCode) && creditCode.length() != 18) {
                    ToastUtils.show("社会唯一信用代码填写有误");
                    return;
                }

                sApplication();
                break;
            default:
                break;
        }
    }

    /**
     * Starts at 0, so the first back press is always more than 2000 ms after it and only shows the
     * warning.
     */
    private long mBackPressTime = 0;

    //处理返回键点击事件
    @Override
    public void onBackPressed() {
        // Exits only when two presses fall within 2000 ms. For example, a press at 10000 ms shows
        // the toast; a press at 11500 ms (1500 ms later) exits; a press at 13000 ms (3000 ms
        // later) shows the toast again and restarts the window.
        long currentTime = System.currentTimeMillis();
        if ((currentTime - mBackPressTime) > 2000) {
            ToastUtils.show("再按一次退出程序");
            mBackPressTime = currentTime;
        } else {
            // Exiting logs out of the Tencent IM session, finishes every activity tracked by
            // ActivityCollector, then ends the process.
            TIMManager.getInstance().logout(null);

            ActivityCollector.finishAll();
            System.exit(0);
        }
    }
}
