/*
 * Shows a QR code for the intent extra "code", drawn by CodeCreator at 400×400, with a back button
 * that finishes the screen. The same extras carry userId, shopId and orderNo for loadOrderDetails.
 * That method fetches the order and closes the screen when the order's state is anything other
 * than 2, or when the response has no order. mTimeCounterRunnable, once posted, repeats the fetch
 * every five seconds on a main-looper Handler, and onDestroy removes it.
 */
package com.lt.kejudian.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.githang.statusbar.StatusBarCompat;
import com.hjq.toast.ToastUtils;
import com.lt.kejudian.R;
import com.lt.kejudian.activity.encode.CodeCreator;
import com.lt.kejudian.base.BaseActivity;
import com.lt.kejudian.bean.OrderDetailsBean;
import com.lt.kejudian.net.exception.ApiException;
import com.lt.kejudian.rx.BaseObserver;
import com.lt.kejudian.util.GlobalUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/*
 * 二维码
 * */
public class ErCodeActivity extends BaseActivity {
    ImageView ivErCode;
    ImageView orderDetailFan;
    private String code;
    private String mUserId;
    private String mShopId;
    private String orderNo;
    /**
     * Tied to the main looper, so the runnable and its finish calls run on the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Each run starts a fetch and then reschedules itself, so polling continues until the
     * callbacks are removed in onSuccess or onDestroy.
     */
    private Runnable mTimeCounterRunnable = new Runnable() {
        @Override
        public void run() {

            loadOrderDetails();

            // Rescheduled as soon as the request starts, not when it completes, so a response
            // slower than 5000 ms can overlap the next poll.
            mHandler.postDelayed(this, 5000);
        }
    };

    @Override
    public void initView() {
        StatusBarCompat.setStatusBarColor(this, GlobalUtils.getColor(R.color.color_home_blue));


        ivErCode = findViewById(R.id.iv_er_code);
        orderDetailFan = findViewById(R.id.order_detail_fan);
        orderDetailFan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Without extras all four fields stay null. code then counts as empty and the error toast
        // below is shown.
        if (getIntent().getExtras() != null) {
            code = getIntent().getExtras().getString("code");
            mUserId = getIntent().getExtras().getString("userId");
            mShopId = getIntent().getExtras().getString("shopId");
            orderNo = getIntent().getExtras().getString("orderNo");
        }

        // TextUtils.isEmpty treats null and "" alike.
        if (TextUtils.isEmpty(code)) {
            Toast.makeText(this, "生成错误请重新生成", Toast.LENGTH_SHORT).show();
        } else {
            // A null bitmap leaves the ImageView as it was.
            Bitmap bitmap = CodeCreator.createQRCode(code, 400, 400, null);
            if (bitmap != null) {
                ivErCode.setImageBitmap(bitmap);
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (mHandler != null) {
            // Stops the five-second loop so it does not keep fetching after the screen is gone.
            mHandler.removeCallbacks(mTimeCounterRunnable);
        }
        super.onDestroy();
    }

    private void loadOrderDetails() {

        mApiHelper.getOrderDetails(mUserId, mShopId, null, orderNo)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<OrderDetailsBean>() {
                    @Override
                    public void onSuccess(OrderDetailsBean bean) {
                        if (bean.getOrderBean() != null) {
                            // Only state 2 keeps the screen open. For example, a response with
                            // state 3 removes the runnable and finishes.
                            if (bean.getOrderBean().getState() != 2) {
                                mHandler.removeCallbacks(mTimeCounterRunnable);
                                finish();
                            }
                        } else {
                            // A response without an order shows a toast and finishes. The runnable
                            // is not removed here; onDestroy does that.
                            ToastUtils.show("获取订单详情失败，请重新获取");
                            finish();
                        }
                    }

                    @Override
                    public void onFailed(ApiException e) {
                    }

                    @Override
                    public void onExceptions(ApiException e, OrderDetailsBean bean) {
                    }

                    @Override
                    public void onFinish() {
                    }
                });


    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_er_code;
    }
}
