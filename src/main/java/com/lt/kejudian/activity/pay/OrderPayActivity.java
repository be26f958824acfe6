/*
 * Lets the user settle an order with the shop balance, Alipay or WeChat Pay. initView reads the
 * amount, order token, shop id and balance from the intent extras. A pay button, throttled by
 * isFastClick, calls accountPay with a type code (0 balance, 1 Alipay, 2 WeChat). accountPay
 * confirms the settlement with the server, and for codes 1 and 2 it starts the matching payment
 * with the amount and order number the server returns. Alipay results come back from a worker
 * thread through mHandler, and WeChat completion arrives as a PayEvent on the EventBus. Each
 * success path posts CutStockEvent(true) and finishes the activity.
 */
package com.lt.kejudian.activity.pay;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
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
import com.lt.kejudian.bean.bean.AgtSaleBean;
import com.lt.kejudian.bean.bean.AliPayBean;
import com.lt.kejudian.bean.bean.PayBean;
import com.lt.kejudian.bean.bean.PayResult;
import com.lt.kejudian.bean.event.CutStockEvent;
import com.lt.kejudian.bean.event.PayEvent;
import com.lt.kejudian.net.exception.ApiException;
import com.lt.kejudian.rx.BaseObserver;
import com.lt.kejudian.util.DialogUtils;
import com.lt.kejudian.util.GlobalUtils;
import com.lt.kejudian.util.NumberUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderPayActivity extends BaseActivity {

    @BindView(R.id.iv_back_b)
    ImageView ivBack;
    @BindView(R.id.tv_pay_cash)
    TextView tvPayCash;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_pay_zfb)
    TextView tvPayZfb;
    @BindView(R.id.tv_pay_account)
    TextView tvPayAccount;

    /**
     * Tags the messages that carry Alipay results, so mHandler can pick them out in its switch.
     */
    private static final int SDK_PAY_FLAG = 1;

    private IWXAPI api;
    private String orderNo;
    private String orderToken;
    private String mShopId;
    /**
     * payCash and balance are read as ints from the extras and compared directly before a balance
     * payment; both stay 0 when there are no extras.
     */
    private int payCash;
    private int balance;
    /**
     * Static, so it is shared by every instance of this activity and outlives any one of them;
     * isFastClick reads it and overwrites it on each call.
     */
    private static long lastClickTime;
    private static final int MIN_DELAY_TIME = 1000;  // 两次点击间隔不能少于1000ms
    /**
     * Kept in a field so the dialog's own negative-button listener can dismiss it.
     */
    private AlertDialog alertDialog;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView; without it the bus would keep the finished
        // activity and go on delivering PayEvent to it.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPay(PayEvent eventBean){
        EventBus.getDefault().post(new CutStockEvent(true));
        finish();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_order_pay;
    }

    @Override
    public void initView() {
        StatusBarCompat.setStatusBarColor(this, GlobalUtils.getColor(R.color.white));
        // Binding must happen before tvPayCash is used a few lines below; the register call here
        // is undone in onDestroy.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        // Without extras the strings stay null and both amounts stay 0. The screen then shows a
        // formatted zero, and a balance tap passes the 0 <= 0 check and calls accountPay(0) with a
        // null token.
        if (getIntent().getExtras() !=null){
            this.orderNo = getIntent().getExtras().getString("orderNo");
            this.payCash = getIntent().getExtras().getInt("payCash");
            this.orderToken = getIntent().getExtras().getString("orderToken");
            this.mShopId = getIntent().getExtras().getString("shopId");
            this.balance = getIntent().getExtras().getInt("balance");
        }
        this.tvPayCash.setText(NumberUtils.stringToDoublePrice(String.valueOf(payCash)));
        // pay() later uses this api instance to send its PayReq; the app is registered once here
        // at set-up.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.registerApp("YOUR_WX_APP_ID");
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the Map that payV2 returns; aliPay(String) is the only code that
                    // sends SDK_PAY_FLAG, which keeps this cast valid.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();//同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    Bundle bundle = new Bundle();
                    // 9000 视为支付成功，其余状态按失败处理
                    if (!"9000".equals(resultStatus)) {
                        ToastUtils.show( "支付失败");
                    } else {
                        EventBus.getDefault().post(new CutStockEvent(true));
                        finish();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @OnClick({R.id.iv_back_b, R.id.tv_pay, R.id.tv_pay_zfb, R.id.tv_pay_account})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_b:
                finish();
                break;
            case R.id.tv_pay:
                if (!isFastClick()) {
                    accountPay(2);
                }
                break;
            case R.id.tv_pay_zfb:
                if (!isFastClick()) {
                    accountPay(1);
                }
                break;
            case R.id.tv_pay_account:
                if (!isFastClick()) {
                    // Balance payment is allowed only when the amount does not exceed the balance.
                    // For example, payCash 500 against balance 500 goes ahead, while 501 against
                    // 500 shows the insufficient-balance toast and sends nothing.
                    if (this.payCash<=this.balance){
                        accountPay(0);
                    }else ToastUtils.show("您的店铺余额不足,请选用其他支付方式");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Confirms the settlement with orderToken and mShopId; payType is sent to the server and also
     * picks the follow-up in onSuccess. The request runs on the io scheduler and the callbacks run
     * on the main thread, and bindToLifecycle ties the subscription to this activity.
     */
    private void accountPay(int payType) {
        mApiHelper.confirmAgtsale(payType,orderToken, mShopId).compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<AgtSaleBean>(){
                    @Override
                    public void onStart() {
                        showProgressDialog("正在结算");
                    }


                    @Override
                    public void onSuccess(AgtSaleBean agtSaleBean) {
                        // A response without data stops here: no payment starts and the screen
                        // stays open.
                        if (agtSaleBean.getData()==null)return;
                        // The charge uses the amount and order number from the server response,
                        // not the values read from the extras.
                        String payCash = agtSaleBean.getData().getPayCash();
                        String orderNo = agtSaleBean.getData().getOrderNo();

                        if (payType==1){
                            aliPay(payCash,orderNo);
                        }else if (payType==2){
                            pay(payCash,orderNo);
                        }else {
                            EventBus.getDefault().post(new CutStockEvent(true));
                            ToastUtils.show("结算成功");
                            finish();
                        }
                        closeProgressDialog();
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        closeProgressDialog();
                        ToastUtils.show(e.getMessage());
                    }

                    @Override
                    public void onExceptions(ApiException e, AgtSaleBean data) {
                        closeProgressDialog();
                        // The positive button closes the screen so the goods must be settled
                        // again; the negative button only dismisses the dialog. Any other error
                        // code only closes the progress dialog and shows no message.
                        if (e.getCode()==77){//77该结算已失效，请重新结算商品
                            alertDialog = DialogUtils.createDialog(OrderPayActivity.this, "该结算已失效，请重新结算商品", (dialog, which) -> {
                                finish();
                            }, (dialog, which) -> {
                                alertDialog.dismiss();
                            });
                            alertDialog.show();
                        }
                    }

                    @Override
                    public void onFinish() {
                        closeProgressDialog();
                    }
        });
    }

    /**
     * Asks the server for the Alipay order string for this amount and order number, then hands it
     * to aliPay(String) to start the SDK payment.
     */
    private void aliPay(final String priceNum, String orderNum) {
        mApiHelper.aliPay(priceNum, orderNum).compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<AliPayBean>() {
                    @Override
                    public void onStart() {
                        showProgressDialog("正在支付");
                    }


                    @Override
                    public void onSuccess(AliPayBean payBean) {
                        aliPay(payBean.getData());
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        closeProgressDialog();
                        ToastUtils.show(e.getMessage());
                    }

                    @Override
                    public void onExceptions(ApiException e, AliPayBean data) {
                        closeProgressDialog();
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

        // payV2 blocks until the user leaves the Alipay screens, so the result map is wrapped in
        // an SDK_PAY_FLAG message and handed to mHandler for handling on the main thread.
        final Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(OrderPayActivity.this);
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
     * Fetches WeChat prepay parameters for this amount and order number, then sends a PayReq
     * through api. The outcome returns only as a PayEvent, handled in getPay.
     */
    private void pay(String priceNum, String orderNum) {
        mApiHelper.pay(priceNum, orderNum).compose(bindToLifecycle())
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
                        // When m_values is null nothing is sent and no message is shown; only the
                        // progress dialog is closed.
                        if (data.getData().getM_values() != null) {
                            ToastUtils.cancel();
                            PayReq request = new PayReq();
                            request.appId = "YOUR_WX_APP_ID";
                            request.partnerId = "YOUR_WX_PARTNER_ID";
                            // packageValue is the fixed value of the WeChat app-payment request;
                            // prepayId, nonceStr, timeStamp and sign are copied unchanged from the
                            // server's response.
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
                        closeProgressDialog();
                        ToastUtils.show(e.getMessage());
                    }

                    @Override
                    public void onFinish() {
                        closeProgressDialog();
                    }
                });
    }


}
