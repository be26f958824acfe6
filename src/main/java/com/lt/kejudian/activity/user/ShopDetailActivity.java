/*
 * Shows one shop's details, lets the user switch into an edit mode, and saves the edits back to
 * the server. initView starts two independent requests: getShop fills the read-only labels, the
 * edit fields and the cached shop fields, while getShopImg fills up to three gallery images. The
 * edit toggle swaps each label for its input. The save toggle copies the inputs into the cached
 * fields and, if a logo URL is held, sends them through upShop. Picking a logo opens the picture
 * selector, and the chosen file is uploaded so its returned URL can be cached.
 */
package com.lt.kejudian.activity.user;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.githang.statusbar.StatusBarCompat;
import com.hjq.toast.ToastUtils;
import com.lt.kejudian.R;
import com.lt.kejudian.base.BaseActivity;
import com.lt.kejudian.bean.base.BaseBean;
import com.lt.kejudian.bean.bean.ShopInfoBean;
import com.lt.kejudian.bean.bean.UploadImgListBean;
import com.lt.kejudian.bean.bean.shopImgsBean;
import com.lt.kejudian.common.Constants;
import com.lt.kejudian.net.exception.ApiException;
import com.lt.kejudian.rx.BaseObserver;
import com.lt.kejudian.util.GlobalUtils;
import com.lt.kejudian.util.ListUtils;
import com.lt.kejudian.util.NumberUtils;
import com.lt.kejudian.util.OptionsUtils;
import com.lt.kejudian.util.PictureSelectorUtils;
import com.lt.kejudian.util.SPStaticUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The cached fields below mirror the server's shop record. upShop sends all of them, so any field
 * not refreshed by getShop or by the save click is sent as it stands.
 */
public class ShopDetailActivity extends BaseActivity {
    @BindView(R.id.shop_detail_fan_iv)
    ImageView ivFan;
    @BindView(R.id.shop_detail_tv_set_tv)
    TextView tvSetTv;
    @BindView(R.id.shop_detail_hold)
    TextView hold;
    @BindView(R.id.shop_detail_tv_name)
    TextView tvName;
    @BindView(R.id.shop_detail_et_name)
    TextView etName;
    @BindView(R.id.shop_detail_tv_money)
    TextView tvMoney;
    @BindView(R.id.shop_detail_tv_phone)
    TextView tvPhone;
    @BindView(R.id.shop_detail_et_phone)
    EditText etPhone;
    @BindView(R.id.shop_detail_tv_address)
    TextView tvAddress;
    @BindView(R.id.shop_detail_et_address)
    TextView etAddress;
    @BindView(R.id.shop_detail_tv_time)
    TextView tvTime;
    @BindView(R.id.shop_detail_et_time)
    EditText etTime;
    @BindView(R.id.shop_detail_img_4)
    ImageView img4;
    @BindView(R.id.shop_detail_img)
    ImageView img;
    @BindView(R.id.shop_detail_img_2)
    ImageView img2;
    @BindView(R.id.shop_detail_img_3)
    ImageView img3;
    @BindView(R.id.shop_detail_tv_message)
    TextView tvMessage;
    @BindView(R.id.shop_detail_et_message)
    EditText etMessage;

    /**
     * Read once from shared preferences in initView rather than from the shop response. showData
     * prints it only when it is non-empty.
     */
    private String balance;

    private String shopTypeId;
    private String shopName;
    private String shopPhone;
    private String detailAddr;
    /**
     * Both keep their default of 0.0 unless getShop receives both coordinates. In that case upShop
     * sends String.valueOf(0.0), that is "0.0", for each.
     */
    private double lng;
    private double lat;
    private String shopTips;
    private String busiTime;
    private String busiRemark;
    /**
     * Logo URL, set either by getShop or by a completed upload. The save click refuses to send
     * anything while it is empty.
     */
    private String showImgUrl;

    private List<String> imgListShow = new ArrayList<>();

    /**
     * Request code checked in onActivityResult. It equals the 1 passed to
     * PictureSelectorUtils.getImg from the logo dialog.
     */
    private final int REQUEST_CODE_CHOOSE_SHOW = 1;
    private final int UP_IMG = 10;
    /**
     * Single-entry list shown by the logo dialog; tapping its only item opens the picker.
     */
    private String[] uploadType = {"本地上传"};

    @Override
    public void initView() {
        balance = SPStaticUtils.getString(Constants.SP_BALANCE);

        StatusBarCompat.setStatusBarColor(this, GlobalUtils.getColor(R.color.color_home_blue));
        // All four images start non-clickable. Only img4 is re-enabled, and only while edit mode
        // is on.
        img4.setClickable(false);
        img.setClickable(false);
        img2.setClickable(false);
        img3.setClickable(false);
        etTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The two requests run independently, so either the shop data or the gallery images may
        // appear first.
        getShop();
        getShopImg();

    }

    /**
     * Loads the gallery images for shopId. An empty list leaves the three image views untouched,
     * and the progress dialog is closed on success, error and finish alike.
     */
    private void getShopImg() {
        mApiHelper.getShopImgs(shopId)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<shopImgsBean>() {
                    @Override
                    public void onSuccess(shopImgsBean bean) {
                        // Returning here on an empty list is what lets saveShopImg index entry 0
                        // without a check.
                        if (ListUtils.isEmpty(bean.getData())) {
                            return;
                        }
                        saveShopImg(bean);
                    }

                    @Override
                    public void onExceptions(ApiException e, shopImgsBean bean) {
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
     * Fills img, img2 and img3 from the first three entries in order, skipping blank URLs. The
     * size checks keep each index in range: for example, a list of two fills img and img2 and
     * leaves img3 as it was. Entries past the third are ignored.
     */
    private void saveShopImg(shopImgsBean bean) {
        if (!TextUtils.isEmpty(bean.getData().get(0).getImg())) {
            Glide.with(this).load(bean.getData().get(0).getImg()).apply(OptionsUtils.transform(this,10)).into(img);
        }
        if (bean.getData().size() > 1) {
            if (!TextUtils.isEmpty(bean.getData().get(1).getImg())) {
                Glide.with(this).load(bean.getData().get(1).getImg()).apply(OptionsUtils.transform(this,10)).into(img2);
            }
        }
        if (bean.getData().size() > 2) {
            if (!TextUtils.isEmpty(bean.getData().get(2).getImg())) {
                Glide.with(this).load(bean.getData().get(2).getImg()).apply(OptionsUtils.transform(this,10)).into(img3);
            }
        }

    }

    /**
     * Fetches the shop for userId and shopId. Errors are ignored, so the views and cached fields
     * stay as they were.
     */
    private void getShop() {
        mApiHelper.getShop(userId,shopId)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ShopInfoBean>() {
                    @Override
                    public void onSuccess(ShopInfoBean bean) {
                        // A missing shop object returns before any view or field changes.
                        if(bean.getShopBean()==null){
                            return;
                        }
                        // showData runs first and checks each value itself. The cached fields that
                        // follow take the values as they come, even null.
                        showData(bean.getShopBean());
                        shopTypeId = bean.getShopBean().getShopTypeId();
                        shopName = bean.getShopBean().getShopName();
                        shopPhone = bean.getShopBean().getShopPhone();
                        detailAddr = bean.getShopBean().getDetailAddr();
                        busiTime = bean.getShopBean().getBusITime();
                        busiRemark = bean.getShopBean().getBusiRemark();
                        // Both strings must be non-empty before parsing. A shop missing either
                        // coordinate leaves lat and lng at their previous values.
                        if (!TextUtils.isEmpty(bean.getShopBean().getLat()) && !TextUtils.isEmpty(bean.getShopBean().getLng())) {
                            lat = Double.parseDouble(bean.getShopBean().getLat());
                            lng = Double.parseDouble(bean.getShopBean().getLng());
                        }
                        // Caching the URL here is what lets a later save go through. The logo is
                        // loaded again, now with OptionsUtils.transform applied, over the load
                        // that showData already made.
                        if (!TextUtils.isEmpty(bean.getShopBean().getSmallLogoUrl())) {
                            ShopDetailActivity.this.showImgUrl = bean.getShopBean().getSmallLogoUrl();
                            Glide.with(ShopDetailActivity.this).load(showImgUrl).apply(OptionsUtils.transform(ShopDetailActivity.this,10)).into(img4);
                        }
                    }

                    @Override
                    public void onExceptions(ApiException e, ShopInfoBean bean) {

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
     * Sends every cached field in one update, with lng and lat as decimal strings. The read-only
     * labels are refreshed from the cached fields only on success. After a failed save, the labels
     * still show the old values while the fields keep the edits.
     */
    private void upShop() {
        mApiHelper.updShop(userId,shopId, shopTypeId, shopName, shopPhone, detailAddr,
                String.valueOf(lng), String.valueOf(lat), shopTips, busiTime, busiRemark, showImgUrl)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>() {
                    // The labels must be set here because the save click only switched them back
                    // into view without changing their text.
                    @Override
                    public void onSuccess(BaseBean bean) {
                        tvName.setText(shopName);
                        tvPhone.setText(shopPhone);
                        tvAddress.setText(detailAddr);
                        tvTime.setText(busiTime);
                        tvMessage.setText(busiRemark);
                        Toast.makeText(ShopDetailActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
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

    /**
     * Copies each non-empty value into both its read-only label and its edit field, so both modes
     * start in step. Empty values leave whatever the layout shows.
     */
    private void showData(ShopInfoBean.ShopBean bean) {

        if (!TextUtils.isEmpty(bean.getShopName())) {
            tvName.setText(bean.getShopName());
            etName.setText(bean.getShopName());
        }
        // Shown only when the stored balance is non-empty, independent of the shop data.
        if (!TextUtils.isEmpty(balance)) {
            tvMoney.setText(String.format("¥%s", NumberUtils.stringToDoublePrice(balance)));
        }
        if (!TextUtils.isEmpty(bean.getShopPhone())) {
            tvPhone.setText(bean.getShopPhone());
            etPhone.setText(bean.getShopPhone());
        }
        if (!TextUtils.isEmpty(bean.getDetailAddr())) {
            tvAddress.setText(bean.getDetailAddr());
            etAddress.setText(bean.getDetailAddr());
        }
        if (!TextUtils.isEmpty(bean.getBusiTime())) {
            tvTime.setText(bean.getBusiTime());
            etTime.setText(bean.getBusiTime());
        }
        if (!TextUtils.isEmpty(bean.getBusiRemark())) {
            tvMessage.setText(bean.getBusiRemark());
            etMessage.setText(bean.getBusiRemark());
        }
        // Loads the logo without any transform. getShop loads it again straight after this method
        // returns.
        if (!TextUtils.isEmpty(bean.getSmallLogoUrl())) {
            Glide.with(this).load(bean.getSmallLogoUrl()).into(img4);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_detail;
    }

    /**
     * Routes the five bound clicks: back finishes the activity, the edit toggle swaps labels for
     * inputs, img4 opens the logo picker, and the save toggle swaps back and submits. An etTime
     * click matches no case and does nothing.
     */
    @OnClick({R.id.shop_detail_fan_iv, R.id.shop_detail_tv_set_tv, R.id.shop_detail_img_4, R.id.shop_detail_hold, R.id.shop_detail_et_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.shop_detail_fan_iv:
                finish();
                break;
            // Enters edit mode: each label is hidden, its input is shown, and the logo becomes
            // tappable.
            case R.id.shop_detail_tv_set_tv:
                tvSetTv.setVisibility(View.GONE);
                hold.setVisibility(View.VISIBLE);
                tvName.setVisibility(View.GONE);
                etName.setVisibility(View.VISIBLE);
                tvPhone.setVisibility(View.GONE);
                etPhone.setVisibility(View.VISIBLE);
                tvAddress.setVisibility(View.GONE);
                etAddress.setVisibility(View.VISIBLE);
                tvTime.setVisibility(View.GONE);
                etTime.setVisibility(View.VISIBLE);
                tvMessage.setVisibility(View.GONE);
                etMessage.setVisibility(View.VISIBLE);
                img4.setClickable(true);
                break;
            // img4 is clickable only in edit mode. The picked image comes back through
            // onActivityResult.
            case R.id.shop_detail_img_4:
                AlertDialog alertDialog = new AlertDialog.Builder(this)
                        .setItems(uploadType, (dialog, which) -> PictureSelectorUtils.getImg(ShopDetailActivity.this, false, 1))
                        .create();
                alertDialog.show();
                break;
            // The views are switched back before saving, so the screen leaves edit mode even when
            // the save is refused or fails.
            case R.id.shop_detail_hold:
                tvSetTv.setVisibility(View.VISIBLE);
                hold.setVisibility(View.GONE);
                tvName.setVisibility(View.VISIBLE);
                etName.setVisibility(View.GONE);
                tvPhone.setVisibility(View.VISIBLE);
                etPhone.setVisibility(View.GONE);
                tvAddress.setVisibility(View.VISIBLE);
                etAddress.setVisibility(View.GONE);
                tvTime.setVisibility(View.VISIBLE);
                etTime.setVisibility(View.GONE);
                tvMessage.setVisibility(View.VISIBLE);
                etMessage.setVisibility(View.GONE);
                img4.setClickable(false);
                // The inputs must be read into the cached fields first, because upShop sends those
                // fields rather than reading the views.
                shopName = etName.getText().toString();
                shopPhone = etPhone.getText().toString();
                detailAddr = etAddress.getText().toString();
                busiTime = etTime.getText().toString();
                busiRemark = etMessage.getText().toString();
                // Without a logo URL nothing is sent, although the cached fields already hold the
                // edits.
                if (!TextUtils.isEmpty(showImgUrl)) {
                    upShop();
                } else {
                    ToastUtils.show("请上传店铺封面图");
                }

                break;
            default:
                break;
        }
    }

    /**
     * Uploads the chosen file. A non-empty returned URL becomes showImgUrl and is shown in img4;
     * an empty one changes nothing. The new logo reaches the shop record only through a later save
     * click.
     */
    private void uploadImgFiles(File file) {
        mApiHelper.uploadLogoImg(file)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UploadImgListBean>() {
                    @Override
                    public void onSuccess(UploadImgListBean bean) {
                        if (TextUtils.isEmpty(bean.getData())) {
                            return;
                        }
                        ShopDetailActivity.this.showImgUrl = bean.getData();
                        Glide.with(ShopDetailActivity.this).load(bean.getData()).into(img4);
                    }

                    @Override
                    public void onExceptions(ApiException e, UploadImgListBean bean) {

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
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Cancelled or failed picks are dropped before the request code is checked.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_CHOOSE_SHOW:
                // Takes the compressed path of the first selected item, since the picker was
                // opened for one image.
                List<LocalMedia> mSelected = PictureSelector.obtainMultipleResult(intent);
                File file2 = new File(mSelected.get(0).getCompressPath());
                uploadImgFiles(file2);

                break;
            case UP_IMG:
                ToastUtils.show("上传成功");
                break;
        }
    }
}
