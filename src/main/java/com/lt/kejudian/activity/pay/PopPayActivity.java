/*
 * Runs a small fixed-amount payment through WeChat Pay or Alipay and reports success to the
 * calling screen with RESULT_OK. initView shows "0.01" in tvPayCash. Each pay button reads that
 * text back and sends it to the server as the amount, with a null order number, then starts the
 * matching SDK flow. Alipay results return through mHandler, and WeChat completion arrives as a
 * PayEvent. Success sets the result and closes the screen, and posts no stock event.
 */
package com.lt.kejudian.activity.pay;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.githang.statusbar.StatusBarCompat;
import com.hjq.toast.ToastUtils;
import com.lt.kejudian.R;
import com.lt.kejudian.base.BaseActivity;
import com.lt.kejudian.bean.bean.AliPayBean;
import com.lt.kejudian.bean.bean.PayBean;
import com.lt.kejudian.bean.bean.PayResult;
import com.lt.kejudian.bean.event.PayEvent;
import com.lt.kejudian.net.exception.ApiException;
import com.lt.kejudian.rx.BaseObserver;
import com.lt.kejudian.util.GlobalUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PopPayActivity extends BaseActivity {
    @BindView(R.id.iv_back_b)
    ImageView ivBack;
    @BindView(R.id.tv_pay_cash)
    TextView tvPayCash;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_pay_zfb)
    TextView tvPayZfb;

    private static final int SDK_PAY_FLAG = 1;

    private IWXAPI api;
    /**
     * Static, and separate from OrderPayActivity's field, so the 1000 ms window is shared only
     * among instances of this class.
     */
    private static long lastClickTime;
    private static final int MIN_DELAY_TIME = 1000;  // 两次点击间隔不能少于1000ms

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the register call in initView, so PayEvent is no longer delivered to a destroyed
        // screen.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPay(PayEvent eventBean){
        setResult(RESULT_OK);
        finish();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_pop_pay;
    }

    @Override
    public void initView() {
        StatusBarCompat.setStatusBarColor(this, GlobalUtils.getColor(R.color.white));
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // api is used only by pay() to send the PayReq.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");

        // This text is also the amount that gets charged, because onViewClicked reads it back from
        // tvPayCash; changing it here changes what both pay buttons send.
        tvPayCash.setText("0.01");
    }


    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // aliPay(String) is the only code that sends SDK_PAY_FLAG, so obj is always
                    // the Map that payV2 returns.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();//同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    Bundle bundle = new Bundle();
                    // 9000 视为支付成功，其余状态按失败处理
                    if (!"9000".equals(resultStatus)) {
                        ToastUtils.show( "支付失败");
                    } else {
                        setResult(RESULT_OK);
                        finish();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @OnClick({R.id.iv_back_b, R.id.tv_pay, R.id.tv_pay_zfb})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_b:
                finish();
                break;
            case R.id.tv_pay:
                if (!isFastClick()) {
                    pay(tvPayCash.getText().toString(), null);
                }
                break;
            case R.id.tv_pay_zfb:
                if (!isFastClick()) {
                    aliPay(tvPayCash.getText().toString(), null);
                }
                break;
            default:
                break;
        }
    }


    /**
     * The shown callers always pass a null order number, so the server sees only the amount.
     */
    private void aliPay(final String priceNum, String orerNum) {
        mApiHelper.aliPay(priceNum, orerNum).compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<AliPayBean>() {
                    @Override
                    public void onStart() {
                        showProgressDialog("正在支付");
                    }


                    @Override
                    public void onSuccess(AliPayBean payBean) {
                        // The returned data is the order string for the SDK; the progress dialog
                        // stays open until onFinish or a failure.
                        aliPay(payBean.getData());
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        closeProgressDialog();
                        ToastUtils.show(e.getMessage());
                    }

                    @Override
                    public void onExceptions(ApiException e, AliPayBean data) {
                        ToastUtils.show(e.getMessage());
                    }

                    @Override
                    public void onFinish() {
                        closeProgressDialog();
                    }
                });
    }

    /**
     * 支付宝支付定单
     *
     * @param orderInfo 订单信息
     */
    private void aliPay(final String orderInfo) {

        // payV2 blocks while the Alipay screens are open, so its result map is posted to mHandler
        // as an SDK_PAY_FLAG message.
        final Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(PopPayActivity.this);
            Map<String, String> result = alipay.payV2(orderInfo, true);
            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            mHandler.sendMessage(msg);
        };

        //必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 是否快速点击
     */
    public static boolean isFastClick() {
        long currentTime = System.currentTimeMillis();
        boolean isAllowClick = ((currentTime - lastClickTime) < MIN_DELAY_TIME);
        lastClickTime = currentTime;
        return isAllowClick;
    }

    /**
     * Fetches WeChat prepay parameters for the displayed amount; the result of the payment itself
     * comes back only as a PayEvent.
     */
    private void pay(String priceNum, String orerNum) {
        mApiHelper.pay(priceNum, orerNum).compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<PayBean>(){

                    @Override
                    public void onStart() {
                        showProgressDialog("正在支付");
                    }

                    @Override
                    public void onSuccess(PayBean data) {
                        closeProgressDialog();
                        // Without m_values, nothing is sent to WeChat and no message is shown.
                        if (data.getData().getM_values() != null) {
                            ToastUtils.cancel();
                            PayReq request = new PayReq();
                            request.appId = "YOUR_WX_APP_ID";
                            request.partnerId = "YOUR_WX_PARTNER_ID";
                            // A fixed package value; the remaining request fields come straight
                            // from the server's prepay data.
                            request.packageValue = "Sign=WXPay";
                            request.prepayId = data.getData().getM_values().getPrepayid();
                            request.nonceStr = data.getData().getM_values().getNoncestr();
                            request.timeStamp = data.getData().getM_values().getTimestamp();
                            request.sign = data.getData().getM_values().getSign();
                            api.sendReq(request);
                        }
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        closeProgressDialog();
                        ToastUtils.show(e.getMessage());
                    }

                    @Override
                    public void onExceptions(ApiException e, PayBean data) {
                        ToastUtils.show(e.getMessage());
                    }

                    @Override
                    public void onFinish() {
                        closeProgressDialog();
                    }
                });
    }

}
