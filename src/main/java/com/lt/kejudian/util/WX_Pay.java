package com.lt.kejudian.util;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Hands a payment to the WeChat app; its answer comes back to wxapi.WXPayEntryActivity.
 */
public class WX_Pay {

    private static final String APP_ID = "YOUR_WX_APP_ID";
    private static final String PARTNER_ID = "YOUR_WX_PARTNER_ID";

    private final IWXAPI api;

    public WX_Pay(Context context) {
        api = WXAPIFactory.createWXAPI(context, APP_ID);
        api.registerApp(APP_ID);
    }

    /**
     * @param prepayId the order the server prepared (or the product bought)
     * @param price    the amount in fen
     * @param num      the count
     */
    public void wxPay(String prepayId, int price, int num) {
        PayReq request = new PayReq();
        request.appId = APP_ID;
        request.partnerId = PARTNER_ID;
        request.prepayId = prepayId;
        request.packageValue = "Sign=WXPay";
        request.nonceStr = Utils.getRandomString(16);
        request.timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        request.extData = price + "x" + num;
        api.sendReq(request);
    }
}
