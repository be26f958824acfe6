/*
 * Receives WeChat payment results, shows a toast chosen by the result code, then closes. Before
 * closing it posts a PayEvent to the default EventBus carrying a success flag. Both onCreate and
 * onNewIntent pass their intent to the SDK, which reports the result through onResp, while onReq
 * does nothing.
 */
package com.lt.kejudian.wxapi;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.hjq.toast.ToastUtils;
import com.lt.kejudian.R;
import com.lt.kejudian.bean.event.PayEvent;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";

    private IWXAPI api;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_result);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.handleIntent(getIntent(), this);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // Passing the new intent to the SDK here lets a result delivered to an already running
        // instance still reach onResp.
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @SuppressLint("LongLogTag")
    @Override
    public void onResp(BaseResp resp) {
        Log.d(TAG, "onPayFinish, errCode = " + resp.errCode);
        Log.d(TAG, "openid = " + resp.openId);
        // Responses that are not payment results are ignored, and the activity stays open.
        if (resp.getType()== ConstantsAPI.COMMAND_PAY_BY_WX) {
            // The flag becomes true only for code 0. Every other code posts a failure event,
            // including codes outside the listed cases, which show no toast.
            boolean isCC =false;
            switch (resp.errCode) {
                case 0:
                    isCC = true;
                    ToastUtils.show("支付成功");
                    break;
                case -2:
                    ToastUtils.show("支付失败");
                    break;
                case -4:
                    ToastUtils.show("取消支付");
                    break;
                case -5:
                    ToastUtils.show("支付失败");
                    break;
            }
            EventBus.getDefault().post(new PayEvent(isCC));
            finish();
        }
    }
}
