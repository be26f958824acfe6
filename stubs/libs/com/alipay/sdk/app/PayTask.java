// Stand-in for the Alipay SDK PayTask (billing service; the real SDK can't be had).
// Holds only the members this app calls, plus the test hook below.
//
// payV2 always answers unpaid: {resultStatus=6001 (user cancelled), result="", memo=...}.
// Test hook: PayTask.setNextResultForTest(resultStatus, result) makes only the next payV2 call
// answer with those values (e.g. "9000" for paid); only a test's own call may set it.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static String[] next;

    public PayTask(Activity activity) {
    }

    public static synchronized void setNextResultForTest(String resultStatus, String result) {
        next = new String[]{resultStatus, result};
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        String[] answer;
        synchronized (PayTask.class) {
            answer = next != null ? next : new String[]{"6001", ""};
            next = null;
        }
        Map<String, String> map = new HashMap<>();
        map.put("resultStatus", answer[0]);
        map.put("result", answer[1]);
        map.put("memo", "9000".equals(answer[0]) ? "" : "支付未完成");
        return map;
    }
}
