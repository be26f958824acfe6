// Stand-in for the Alipay SDK PayTask (billing service; the real SDK can't be had).
// Holds only the members this app calls.
//
// payV2 always answers unpaid: {resultStatus=6001 (user cancelled), result="", memo=...}.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> map = new HashMap<>();
        map.put("resultStatus", "6001");
        map.put("result", "");
        map.put("memo", "支付未完成");
        return map;
    }
}
