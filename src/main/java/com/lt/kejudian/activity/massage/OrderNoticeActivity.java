/*
 * initView reads the message extras, fills the text views, makes the order number clickable when
 * one is present, and then reports the message id through notifyData. Everything depends on the
 * extras bundle: without it, the screen shows only the layout's defaults and no request is sent.
 */
package com.lt.kejudian.activity.massage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lt.kejudian.R;
import com.lt.kejudian.activity.order.OrderDetailActivity;
import com.lt.kejudian.base.BaseActivity;
import com.lt.kejudian.bean.base.BaseBean;
import com.lt.kejudian.net.exception.ApiException;
import com.lt.kejudian.rx.BaseObserver;
import com.lt.kejudian.util.ActivityCollector;
import com.lt.kejudian.util.StatusBarUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 订单消息详情：标题、内容、订单号（点开订单详情），打开即标为已读
 */
public class OrderNoticeActivity extends BaseActivity {

    /**
     * Set from the extras in initView and read later by the order-number click handler.
     */
    private String orderNo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_notice;
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarLightMode(getWindow());
        findViewById(R.id.iv_finish).setOnClickListener(v -> finish());
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            // Returning here also skips notifyData.
            return;
        }
        orderNo = extras.getString("orderNo");
        ((TextView) findViewById(R.id.tv_title)).setText(extras.getString("title"));
        ((TextView) findViewById(R.id.tv_content)).setText(extras.getString("content"));
        TextView tvOrderNo = findViewById(R.id.tv_order_no);
        // A null or empty orderNo hides the row entirely.
        if (TextUtils.isEmpty(orderNo)) {
            tvOrderNo.setVisibility(View.GONE);
        } else {
            // For example, orderNo "A100" shows "订单编号: A100", and a tap passes the same value to
            // OrderDetailActivity under "orderNo".
            tvOrderNo.setText(String.format("订单编号: %s", orderNo));
            tvOrderNo.setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                bundle.putString("orderNo", orderNo);
                ActivityCollector.startActivity(this, OrderDetailActivity.class, bundle);
            });
        }
        // Every callback is empty, so success and failure look the same to the user and nothing is
        // retried; a missing "msgId" extra is passed on as null.
        mApiHelper.notifyData(extras.getString("msgId"))
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {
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
}
