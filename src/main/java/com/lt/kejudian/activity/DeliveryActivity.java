/*
 * Lets a shop choose between self-pickup and merchant delivery, and, for merchant delivery,
 * between shop delivery and platform delivery, plus a delivery fee. initView starts getShop, and
 * saveData turns its result into the icons, the field visibility and the flags SHOPDIS,
 * PLATFORMDIS, disstate and distributions; taps handled in onViewClicked then change those flags.
 * The submit button calls upLoad, which refuses to send until a getShop result has arrived. upLoad
 * maps the flags to a distributions code, converts the fee to hundredths and sends everything with
 * upShopDistance. A successful submit stores the returned disstate in shared preferences and
 * closes the screen.
 */
package com.lt.kejudian.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.githang.statusbar.StatusBarCompat;
import com.hjq.toast.ToastUtils;
import com.lt.kejudian.R;
import com.lt.kejudian.base.BaseActivity;
import com.lt.kejudian.bean.bean.OperateBean;
import com.lt.kejudian.bean.bean.ShopDistanceBean;
import com.lt.kejudian.net.exception.ApiException;
import com.lt.kejudian.rx.BaseObserver;
import com.lt.kejudian.util.GlobalUtils;
import com.lt.kejudian.util.MoneyTextWatcher;
import com.lt.kejudian.util.NumberUtils;
import com.lt.kejudian.util.SharePrefUtil;
import com.lt.kejudian.view.DianZhu;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;

public class DeliveryActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_no_dis)
    ImageView ivNoDis;
    @BindView(R.id.tv_no_dis)
    TextView tvNoDis;
    @BindView(R.id.iv_true_dis)
    ImageView ivTrueDis;
    @BindView(R.id.tv_true_dis)
    TextView tvTrueDis;
    @BindView(R.id.tv_et_dis_money)
    TextView tvEtDisMoney;
    @BindView(R.id.et_dis_money)
    EditText etDisMoney;
    @BindView(R.id.tv_dis_start_money)
    TextView tvDisStartMoney;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.iv_shop_dis)
    ImageView ivShopDis;
    @BindView(R.id.tv_shop_dis)
    TextView tvShopDis;
    @BindView(R.id.iv_platform_dis)
    ImageView ivPlatformDis;
    @BindView(R.id.tv_platform_dis)
    TextView tvPlatformDis;
    @BindView(R.id.tv_delivery)
    TextView tvDelivery;
    @BindView(R.id.iv_finish)
    ImageView ivFinish;
    @BindView(R.id.tv_dis_default_option)
    TextView tvDisDefaultOption;
    @BindView(R.id.ll_et_dis_money)
    LinearLayout llEtDisMoney;
    /**
     * Set from the server in saveData and recomputed in upLoad only while disstate is 0; during
     * self-pickup it keeps its last value.
     */
    private int distributions = 1;//配送方式；门店配送，0：平台 1：门店 2：都不配送
    private int disstate = 0;//配送状态；   0：商家配送  1：自提
    /**
     * The tap handlers keep SHOPDIS and PLATFORMDIS from both being true, though both may be
     * false.
     */
    private boolean SHOPDIS;//商户自送
    private boolean PLATFORMDIS;//平台配送
    private String distance;//最远距离
    private String conditions;//起步金额
    private static final String TAG = "DeliveryActivity";
    /**
     * Fee sent to the server, in hundredths of the entered amount; only upLoad assigns it, and
     * only when the fee box is not empty.
     */
    private String shopdisfee;//最低配送费
    /**
     * Set only by a successful getShop, and checked at the start of upLoad.
     */
    private boolean shopLoaded;//配送信息是否已加载

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        StatusBarCompat.setStatusBarColor(this, GlobalUtils.getColor(R.color.color_home_blue));
        getShop();

        etDisMoney.addTextChangedListener(new MoneyTextWatcher(etDisMoney));
    }

    /**
     * 提交配送方式
     */
    private void upLoad() {
        // Until the settings have loaded, the flags still hold their defaults, so upLoad fetches
        // the settings again instead of submitting.
        if (!shopLoaded) {
            ToastUtils.show("配送信息加载失败，请稍后重试");
            getShop();
            return;
        }
        if (disstate == 0) {
            //商家配送
            if (SHOPDIS || PLATFORMDIS) {
                // Example mapping: shop only gives 1, platform only gives 0, neither gives 2; both
                // set is rejected with a toast and nothing is sent.
                if (SHOPDIS && !PLATFORMDIS) {
                    //店铺配送
                    distributions = 1;
                } else if (!SHOPDIS && PLATFORMDIS) {
                    //平台配送
                    distributions = 0;
                } else {
                    //异常
                    ToastUtils.show("配送状态错误，请重新选择配送方式");
                    return;
                }
            } else {
                distributions = 2;
            }
        }
        // Example: "12.5" becomes 1250 and "10" becomes 1000; stripTrailingZeros followed by
        // toPlainString keeps the result from being written as 1E+3.
        String money = etDisMoney.getText().toString();
        if (!TextUtils.isEmpty(money)) {
            //乘100后提交，用BigDecimal保证数据的精度
            shopdisfee = new BigDecimal(money).multiply(new BigDecimal("100")).stripTrailingZeros().toPlainString();
        }
        // Sends shopId, the fee, the pickup state and the delivery code; the last two arguments
        // are the literal "0" here.
        mApiHelper.upShopDistance(shopId, shopdisfee, disstate, distributions, "0", "0").compose(bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<OperateBean>() {
            @Override
            public void onSuccess(OperateBean bean) {
                // Stores the disstate returned by the server under the key "disstate" before
                // closing.
                SharePrefUtil.saveString(DianZhu.getContext(), "disstate", bean.getData().getDisstate());
                finish();
            }

            // Submit errors are not reported and the screen stays open, so the user can submit
            // again.
            @Override
            public void onExceptions(ApiException e, OperateBean bean) {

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
     * 获取配送方式信息
     */
    private void getShop() {
        mApiHelper.getShopDistance(shopId).compose(bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<ShopDistanceBean>() {
            @Override
            public void onSuccess(ShopDistanceBean bean) {
                // shopLoaded is set after saveData, so the flags are filled in before upLoad can
                // use them.
                saveData(bean);
                shopLoaded = true;
            }

            @Override
            public void onExceptions(ApiException e, ShopDistanceBean bean) {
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
     * 判断配送状态
     * @param bean 返回值
     */
    private void saveData(ShopDistanceBean bean) {
        // A disstate of 0 shows the merchant-delivery controls and the fee; any other value is
        // treated as self-pickup and hides them.
        if (bean.getData().getDisstate() == 0) {
            //商家配送
            ivNoDis.setImageDrawable(GlobalUtils.getDrawable(R.drawable.iv_peisong));
            ivTrueDis.setImageDrawable(GlobalUtils.getDrawable(R.drawable.iv_peisong_01));
            tvEtDisMoney.setVisibility(View.VISIBLE);
            llEtDisMoney.setVisibility(View.VISIBLE);
            tvDisStartMoney.setVisibility(View.VISIBLE);
            tvDisDefaultOption.setVisibility(View.VISIBLE);
            tvShopDis.setVisibility(View.VISIBLE);
            ivShopDis.setVisibility(View.VISIBLE);
            tvPlatformDis.setVisibility(View.VISIBLE);
            ivPlatformDis.setVisibility(View.VISIBLE);
            // An empty fee from the server puts 10 in the box; otherwise the fee is shown after
            // NumberUtils.stringToDoublePrice.
            if (!TextUtils.isEmpty(bean.getData().getShopdisfee())) {
                etDisMoney.setText(NumberUtils.stringToDoublePrice(bean.getData().getShopdisfee()));
            } else {
                etDisMoney.setText("10");
            }
            // Each branch sets the matching icons, and at most one delivery flag; a flag is only
            // set to true here, never cleared.
            if (bean.getData().getDistributions() == 0) {

                //平台配送
                distributions = 0;
                disstate = 0;
                PLATFORMDIS = true;
                ivShopDis.setImageDrawable(GlobalUtils.getDrawable(R.drawable.iv_dis_type_02));
                ivPlatformDis.setImageDrawable(GlobalUtils.getDrawable(R.drawable.iv_dis_type_01));
            } else if (bean.getData().getDistributions() == 1) {
                //店铺配送
                distributions = 1;
                disstate = 0;
                SHOPDIS = true;
                ivShopDis.setImageDrawable(GlobalUtils.getDrawable(R.drawable.iv_dis_type_01));
                ivPlatformDis.setImageDrawable(GlobalUtils.getDrawable(R.drawable.iv_dis_type_02));
            } else {
                //都不配送
                distributions = 2;
                disstate = 0;
                ivShopDis.setImageDrawable(GlobalUtils.getDrawable(R.drawable.iv_dis_type_02));
                ivPlatformDis.setImageDrawable(GlobalUtils.getDrawable(R.drawable.iv_dis_type_02));
            }
        } else {
            //自提
            disstate = 1;
            ivNoDis.setImageDrawable(GlobalUtils.getDrawable(R.drawable.iv_peisong_01));
            ivTrueDis.setImageDrawable(GlobalUtils.getDrawable(R.drawable.iv_peisong));
            tvEtDisMoney.setVisibility(View.GONE);
            llEtDisMoney.setVisibility(View.GONE);
            tvDisStartMoney.setVisibility(View.GONE);
            tvDisDefaultOption.setVisibility(View.GONE);
            tvShopDis.setVisibility(View.GONE);
            ivShopDis.setVisibility(View.GONE);
            tvPlatformDis.setVisibility(View.GONE);
            ivPlatformDis.setVisibility(View.GONE);

        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_delivery;
    }

    @OnClick({R.id.iv_no_dis, R.id.iv_true_dis,
            R.id.tv_delivery, R.id.iv_finish, R.id.iv_shop_dis, R.id.iv_platform_dis, R.id.et_dis_money})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Choosing self-pickup hides the fee and delivery-type controls but keeps the flags,
            // so switching back restores the earlier choice.
            case R.id.iv_no_dis:
                //自提
                disstate = 1;
                ivNoDis.setImageDrawable(GlobalUtils.getDrawable(R.drawable.iv_peisong_01));
                ivTrueDis.setImageDrawable(GlobalUtils.getDrawable(R.drawable.iv_peisong));
                tvEtDisMoney.setVisibility(View.GONE);
                llEtDisMoney.setVisibility(View.GONE);
                tvDisStartMoney.setVisibility(View.GONE);
                tvDisDefaultOption.setVisibility(View.GONE);
                tvShopDis.setVisibility(View.GONE);
                ivShopDis.setVisibility(View.GONE);
                tvPlatformDis.setVisibility(View.GONE);
                ivPlatformDis.setVisibility(View.GONE);
                break;
            case R.id.iv_true_dis:
                // Switching back to merchant delivery shows the controls again without changing
                // SHOPDIS or PLATFORMDIS.
                disstate = 0;
                ivNoDis.setImageDrawable(GlobalUtils.getDrawable(R.drawable.iv_peisong));
                ivTrueDis.setImageDrawable(GlobalUtils.getDrawable(R.drawable.iv_peisong_01));
                tvEtDisMoney.setVisibility(View.VISIBLE);
                llEtDisMoney.setVisibility(View.VISIBLE);
                tvDisStartMoney.setVisibility(View.VISIBLE);
                tvDisDefaultOption.setVisibility(View.VISIBLE);
                tvShopDis.setVisibility(View.VISIBLE);
                ivShopDis.setVisibility(View.VISIBLE);
                tvPlatformDis.setVisibility(View.VISIBLE);
                ivPlatformDis.setVisibility(View.VISIBLE);
                break;
            //商家配送
            case R.id.iv_shop_dis:
                // Tapping shop delivery while it is on turns it off, leaving neither type chosen;
                // tapping it while off turns it on and turns platform delivery off.
                if (SHOPDIS) {
                    SHOPDIS = false;
                    ivShopDis.setImageDrawable(GlobalUtils.getDrawable(R.drawable.iv_dis_type_02));
                } else {
                    SHOPDIS = true;
                    PLATFORMDIS = false;
                    ivShopDis.setImageDrawable(GlobalUtils.getDrawable(R.drawable.iv_dis_type_01));
                    ivPlatformDis.setImageDrawable(GlobalUtils.getDrawable(R.drawable.iv_dis_type_02));
                }
                break;
            //平台配送
            case R.id.iv_platform_dis:

                // Mirror of the shop-delivery toggle: selecting platform delivery clears SHOPDIS.
                if (PLATFORMDIS) {
                    PLATFORMDIS = false;
                    ivPlatformDis.setImageDrawable(GlobalUtils.getDrawable(R.drawable.iv_dis_type_02));
                } else {
                    PLATFORMDIS = true;
                    SHOPDIS = false;
                    ivPlatformDis.setImageDrawable(GlobalUtils.getDrawable(R.drawable.iv_dis_type_01));
                    ivShopDis.setImageDrawable(GlobalUtils.getDrawable(R.drawable.iv_dis_type_02));
                }
                break;
            case R.id.tv_delivery:
                upLoad();
                break;
            case R.id.iv_finish:
                finish();
                break;
            case R.id.et_dis_money:
                // Makes the fee box focusable when it is tapped and opens the soft keyboard on it.
                etDisMoney.setFocusable(true);
                etDisMoney.setFocusableInTouchMode(true);
                showSoftInputFromWindow(this, etDisMoney);
                break;
            default:
                break;
        }
    }
}
