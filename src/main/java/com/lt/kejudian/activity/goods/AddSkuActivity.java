/*
 * Lets the user fill in or edit one goods specification (SKU) with its name, prices, stock,
 * barcode and cover image, and returns the result to the calling screen. initView reads the
 * launching bundle to choose which price rows and labels appear, and prefills the form when an
 * existing SKU is passed in. On submit, onViewClicked validates the form, fills a GoodSkuListBean
 * and returns it with RESULT_OK. The barcode can come from a ZXing scan once camera permission is
 * granted, and the cover is picked with the picture selector and uploaded; onActivityResult tells
 * these two results apart by request code. imgUrl, isAdd, codePosition and skuId carry state from
 * initView and the upload through to the submit.
 */
package com.lt.kejudian.activity.goods;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.githang.statusbar.StatusBarCompat;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.hjq.toast.ToastUtils;
import com.lt.kejudian.R;
import com.lt.kejudian.base.BaseActivity;
import com.lt.kejudian.bean.bean.GoodSkuListBean;
import com.lt.kejudian.bean.bean.UploadGoodsImageListBean;
import com.lt.kejudian.net.exception.ApiException;
import com.lt.kejudian.rx.BaseObserver;
import com.lt.kejudian.util.GlobalUtils;
import com.lt.kejudian.util.ListUtils;
import com.lt.kejudian.util.MoneyTextWatcher;
import com.lt.kejudian.util.NumberUtils;
import com.lt.kejudian.util.PictureSelectorUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 商品规格设置
 */
public class AddSkuActivity extends BaseActivity {
    @BindView(R.id.add_sku_fan_iv)
    ImageView addSkuFanIv;
    @BindView(R.id.edit_inventory)
    EditText editInventory;
    @BindView(R.id.edit_sku1)
    EditText editSku1;
    @BindView(R.id.edit_sku2)
    EditText editSku2;
    @BindView(R.id.edit_unit_price)
    EditText editUnitPrice;
    @BindView(R.id.edit_huodong)
    EditText editHuodong;
    @BindView(R.id.tv_add_sku)
    TextView tvAddSku;
    @BindView(R.id.tv_huodong)
    TextView tvHuodong;
    @BindView(R.id.tv_sku)
    TextView tvSku;
    @BindView(R.id.tv_curPrice)
    TextView tvCurPrice;
    @BindView(R.id.tv_skuName1)
    TextView tvSkuName1;
    @BindView(R.id.tv_skuName2)
    TextView tvSkuName2;
    @BindView(R.id.iv_sku_surface_plot)
    ImageView ivSkuSurfacePlot;
    @BindView(R.id.edit_orig_price)
    EditText editOrigPrice;
    @BindView(R.id.edit_down_price)
    EditText editDownPrice;
    @BindView(R.id.ll_huodong)
    LinearLayout llHuodong;
    @BindView(R.id.ll_orig_price)
    LinearLayout llOrigPrice;
    @BindView(R.id.ll_down_price)
    LinearLayout llDownPrice;
    @BindView(R.id.ll_sku1)
    LinearLayout llSku1;
    @BindView(R.id.ll_sku2)
    LinearLayout llSku2;
    @BindView(R.id.et_goods_code)
    EditText etGoodsCode;
    @BindView(R.id.iv_goods_code)
    ImageView ivGoodsCode;
    @BindView(R.id.rl_goods_code)
    RelativeLayout rlGoodsCode;
    /**
     * SKU passed in under "sku" for editing; null means a new SKU is being added, and in that case
     * submit creates the bean and fills it in place.
     */
    private GoodSkuListBean goodSku;
    /**
     * Mode code from the launching bundle; initView's switch uses it to pick price labels and
     * rows, and submit checks it for 6 (exclusive price required) and 3 (SKU type set to 4).
     */
    private int type;
    /**
     * When 2, the group-buy price row is shown for types 0 and 8, and a positive group-buy price
     * is required on submit for every type except 6.
     */
    private int dedustate;
    /**
     * 0 means stock is counted in pieces and any other value means kilograms; the value 1 also
     * requires a barcode of at least five characters.
     */
    private int ration;
    /**
     * The caller's existing SKUs, used here only to reject a duplicate barcode.
     */
    private List<GoodSkuListBean> skuList;
    private boolean isAdd;
    /**
     * Index of the edited SKU in skuList, so its own barcode is not reported as a duplicate; it
     * stays 0 when "position" is absent.
     */
    private int codePosition;
    /**
     * When true and stock is by weight, the stored num is converted by NumberUtils.getSkuNum
     * before it is shown.
     */
    private boolean isUpdate;
    private String skuId;
    //选择商品封面
    private final int REQUEST_CODE_CHOOSE_SKU_COVER = 1;
    /**
     * Cover image URL, taken from the edited SKU or from the latest successful upload, and written
     * into the SKU on submit.
     */
    private String imgUrl;
    /**
     * Request code for the barcode scan; it differs from the cover request code 1, which lets
     * onActivityResult tell the two results apart.
     */
    private int mErCode = 1002;//条形码扫描请求码


    @Override
    public void initView() {
        StatusBarCompat.setStatusBarColor(this, GlobalUtils.getColor(R.color.color_home_blue));
        // The money watchers are attached before the prefill below, so prices set from the SKU
        // also pass through them.
        editUnitPrice.addTextChangedListener(new MoneyTextWatcher(editUnitPrice));
        editHuodong.addTextChangedListener(new MoneyTextWatcher(editHuodong));
        editOrigPrice.addTextChangedListener(new MoneyTextWatcher(editOrigPrice));
        editDownPrice.addTextChangedListener(new MoneyTextWatcher(editDownPrice));
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getInt("type");
            dedustate = bundle.getInt("dedustate");
            ration = bundle.getInt("ration");
            skuList = (List<GoodSkuListBean>) bundle.getSerializable("skuList");
            isUpdate = bundle.getBoolean("isUpdate");
            if (ration == 0) {

                tvSku.setText("库存：");
                editInventory.setHint("最大库存99999件");
            } else {
                tvSku.setText("库存(kg)：");
                editInventory.setHint("最大库存99999kg");
            }
            // Each case only changes labels and visibility, and rows a case does not touch keep
            // the visibility the layout gives them. For example, type 0 with dedustate 2 relabels
            // the price as unit price and shows the group-buy row, while type 0 with any other
            // dedustate shows the original-price row instead.
            switch (type) {
                case 0:
                    if (dedustate == 2) {
                        tvCurPrice.setText("单价:");
                        tvHuodong.setText("拼团价:");
                        llHuodong.setVisibility(View.VISIBLE);
                    } else {
                        tvCurPrice.setText("现价:");
                        llOrigPrice.setVisibility(View.VISIBLE);
                    }
                    break;
                case 6:
                    tvHuodong.setText("专享价:");
                    tvCurPrice.setText("原价:");
                    llHuodong.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    tvCurPrice.setText("现价:");
                    llOrigPrice.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    llOrigPrice.setVisibility(View.VISIBLE);
                    llHuodong.setVisibility(View.GONE);
                    break;
                case 8:
                    if (dedustate == 2) {
                        tvCurPrice.setText("单价:");
                        tvHuodong.setText("拼团价:");
                        llHuodong.setVisibility(View.VISIBLE);
                    } else {
                        llOrigPrice.setVisibility(View.GONE);
                    }
                    break;
                case 1:
                    llOrigPrice.setVisibility(View.VISIBLE);
                    break;
                default:
                    llHuodong.setVisibility(View.GONE);
                    llOrigPrice.setVisibility(View.VISIBLE);
                    break;

            }
            // Only an edit passes "sku", so its absence puts the screen in add mode, and submit
            // reports that back as isAdd.
            if (bundle.containsKey("sku")) goodSku = (GoodSkuListBean) bundle.getSerializable("sku");
            if (bundle.containsKey("position")) codePosition = bundle.getInt("position");
            if (goodSku == null) isAdd = true;
            else {
                skuId = goodSku.getId();
                // The prefill loads either the limit price or the original price: the original
                // price is used only when no limit price is stored.
                if (!TextUtils.isEmpty(goodSku.getLimitprice())) {
                    editHuodong.setText(NumberUtils.stringToDoublePrice(goodSku.getLimitprice()));
                } else if (!TextUtils.isEmpty(goodSku.getOrigprice())) {
                    editOrigPrice.setText(NumberUtils.stringToDoublePrice(goodSku.getOrigprice()));
                }
                editUnitPrice.setText(NumberUtils.stringToDoublePrice(goodSku.getCurprice()));
                if (!TextUtils.isEmpty(goodSku.getDownPrice())) {
                    editDownPrice.setText(NumberUtils.stringToDoublePrice(goodSku.getDownPrice()));
                }
                if (!TextUtils.isEmpty(goodSku.getCommoditycode())) {
                    etGoodsCode.setText(goodSku.getCommoditycode());
                }

                editSku1.setText(goodSku.getValue1());
                if (ration == 0) {
                    editInventory.setText(goodSku.getNum());
                } else {
                    String num;
                    // For weight stock, an updated SKU's num is parsed as an integer and formatted
                    // by getSkuNum; a SKU that is not an update shows num exactly as stored.
                    if (isUpdate) {
                        num = NumberUtils.getSkuNum(Integer.parseInt(goodSku.getNum()));
                    } else {
                        num = goodSku.getNum();
                    }
                    editInventory.setText(num);
                }
                if (!TextUtils.isEmpty(goodSku.getGoodSkuimgFile())) {
                    Glide.with(this).load(goodSku.getGoodSkuimgFile()).into(ivSkuSurfacePlot);
                    imgUrl = goodSku.getGoodSkuimgFile();
                }
            }

        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_sku;
    }

    @OnClick({R.id.add_sku_fan_iv, R.id.iv_goods_code, R.id.iv_sku_surface_plot, R.id.tv_add_sku})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_sku_fan_iv:
                finish();
                break;
            case R.id.iv_goods_code:
                getErCode();
                break;
            case R.id.iv_sku_surface_plot:
                PictureSelectorUtils.getImg(this, false, REQUEST_CODE_CHOOSE_SKU_COVER);
                break;
            // Which price fields are read depends on type and dedustate. Required fields and
            // barcode uniqueness are then checked, and the first failing check shows a toast and
            // returns without finishing.
            case R.id.tv_add_sku:
                String sku1 = editSku1.getText().toString();
                String sku2 = editSku2.getText().toString();
                String curPricess = editUnitPrice.getText().toString();
                String commodityCode = etGoodsCode.getText().toString();
                String origPrict;
                String huodongPrice;
                // Type 6 requires a positive exclusive price in the huodong field; the original
                // price is taken as typed, even when it is empty.
                if (type == 6) {
                    huodongPrice = editHuodong.getText().toString().trim();
                    if (TextUtils.isEmpty(huodongPrice) || Float.parseFloat(huodongPrice) <= 0) {
                        ToastUtils.show("必须设置专享价");
                        return;
                    }
                    origPrict = editOrigPrice.getText().toString().trim();
                } else {
                    if (dedustate == 2) {
                        huodongPrice = editHuodong.getText().toString().trim();
                        if (TextUtils.isEmpty(huodongPrice) || Float.parseFloat(huodongPrice) <= 0) {
                            ToastUtils.show("必须设置拼团价");
                            return;
                        }
                        origPrict = null;
                    } else {
                        // isShown is true only if the field and all its ancestors are visible, so
                        // both prices are read only in modes that display the original-price row;
                        // otherwise both stay null.
                        if (editOrigPrice.isShown()) {
                            origPrict = editOrigPrice.getText().toString().trim();
                            huodongPrice = editHuodong.getText().toString().trim();
                        } else {
                            origPrict = null;
                            huodongPrice = null;
                        }
                    }
                }
                String inventory = editInventory.getText().toString();
                if (TextUtils.isEmpty(sku1)) {
                    ToastUtils.show("请完善规格信息");
                    return;
                }
                if (TextUtils.isEmpty(curPricess)) {
                    ToastUtils.show("需要填写一个单价");
                    return;
                }
                if (TextUtils.isEmpty(inventory)) {
                    ToastUtils.show("库存信息不能为空");
                    return;
                }
                if (TextUtils.isEmpty(commodityCode)) {
                    ToastUtils.show("商品条形码不能为空");
                    return;
                }
                // Weight goods need a barcode of at least five characters: "1234" is rejected and
                // "12345" passes.
                if (ration == 1) {
                    if (commodityCode.length() < 5) {
                        ToastUtils.show("散装商品条形码至少5位");
                        return;
                    }
                }
                // In add mode any match is a duplicate. In edit mode the entry at codePosition is
                // the SKU being edited and is skipped: editing position 2 with a barcode that only
                // skuList[2] holds passes, but the same barcode at index 0 fails.
                if (!ListUtils.isEmpty(skuList)) {
                    for (int i = 0; i < skuList.size(); i++) {
                        if (isAdd) {
                            if (commodityCode.equals(skuList.get(i).getCommoditycode())) {
                                ToastUtils.show("已有相同条形码规格。请重新设置条形码");
                                return;
                            }
                        } else {
                            if (commodityCode.equals(skuList.get(i).getCommoditycode()) && i != codePosition) {
                                ToastUtils.show("已有相同条形码规格。请重新设置条形码");
                                return;
                            }
                        }
                    }
                }

                String curPrice, huodongjiaw;
                // Reuses the passed-in bean when editing, so fields not set below keep their
                // values; origPrict and huodongPrice may be null here when their rows are hidden.
                if (goodSku == null) goodSku = new GoodSkuListBean();
                curPrice = NumberUtils.getUpPrice(curPricess);
                origPrict = NumberUtils.getUpPrice(origPrict);
                huodongjiaw = NumberUtils.getUpPrice(huodongPrice);
                NumberUtils.getUpPrice(null);
                goodSku.setValue1(sku1);
                // skuId is null in add mode, so a new SKU carries no id.
                goodSku.setId(skuId);
                goodSku.setValue2(sku2);
                goodSku.setCurprice(curPrice);
                goodSku.setCommoditycode(commodityCode);
                // Only type 3 sets the SKU's own type, to 4; for any other type the bean keeps
                // whatever type it already had.
                if (type == 3) {
                    goodSku.setType(4);
                }
                goodSku.setOrigprice(origPrict);
                goodSku.setLimitprice(huodongjiaw);
                goodSku.setNum(inventory);
                goodSku.setGoodSkuimgFile(imgUrl);
                //传递返回数据
                Intent intent = new Intent();
                // The caller reads the bean under "goodSku" and uses "isAdd" to tell a new SKU
                // from an edited one.
                Bundle bundle = new Bundle();
                bundle.putSerializable("goodSku", goodSku);
                bundle.putBoolean("isAdd", isAdd);
                intent.putExtras(bundle);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
        }
    }

    private void getErCode() {
        // RxPermissions emits true only when every requested permission is granted. The scan is
        // then limited to one-dimensional barcodes and uses mErCode as its request code, so
        // onActivityResult can recognise it; a refusal only shows a toast.
        new RxPermissions(this).request("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE")
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            IntentIntegrator intentIntegrator = new IntentIntegrator(AddSkuActivity.this);
                            intentIntegrator.setDesiredBarcodeFormats(IntentIntegrator.ONE_D_CODE_TYPES);
                            intentIntegrator.setPrompt("请将条形码置入取景框");
                            //锁定屏幕方向
                            intentIntegrator.setOrientationLocked(true);
                            intentIntegrator.setRequestCode(mErCode);
                            //设置提示音
                            intentIntegrator.setBeepEnabled(true);
                            intentIntegrator.initiateScan();

                        } else {
                            ToastUtils.show("扫描条形码需要使用使用相机权限");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picked cover is handled only on RESULT_OK, and its compressed file is uploaded. The
        // scan branch runs for any result code, and a cancelled scan leaves the contents null, so
        // the barcode field is left unchanged.
        if (requestCode == REQUEST_CODE_CHOOSE_SKU_COVER && resultCode == Activity.RESULT_OK) {
            List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
            File file = new File(result.get(0).getCompressPath());
            List<File> fileList = new ArrayList<>();
            fileList.add(file);
            uploadImg(fileList);
        }
        if (requestCode == mErCode) {
            IntentResult result = IntentIntegrator.parseActivityResult(resultCode, data);
            if (result.getContents() != null) {
                String erCode = result.getContents();
                etGoodsCode.setText(erCode);
            }
        }
    }

    /**
     * 上传图片
     *
     * @param fileList
     */
    private void uploadImg(List<File> fileList) {
        // The upload runs on the io scheduler and its answer is handled on the main thread.
        // bindToLifecycle ties the request to this activity's lifecycle.
        showProgressDialog("正在上传图片，请稍后...");
        mApiHelper.uploadGoodsImg(fileList)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UploadGoodsImageListBean>() {
                    @Override
                    public void onSuccess(UploadGoodsImageListBean uploadGoodsImgBean) {
                        // An empty URL list keeps the previous imgUrl and cover and only shows a
                        // failure toast; otherwise the first URL becomes imgUrl and is loaded into
                        // the cover view.
                        if (ListUtils.isEmpty(uploadGoodsImgBean.getData())){
                            ToastUtils.show("图片上传失败");
                            return;
                        }
                        imgUrl =uploadGoodsImgBean.getData().get(0);
                        Glide.with(AddSkuActivity.this).load(uploadGoodsImgBean.getData().get(0)).into(ivSkuSurfacePlot);
                    }


                    // onExceptions, onFailed and onFinish each close the progress dialog opened
                    // before the upload.
                    @Override
                    public void onExceptions(ApiException e, UploadGoodsImageListBean uploadGoodsImgBean) {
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
}
