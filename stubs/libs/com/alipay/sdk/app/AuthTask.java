// Stand-in for the Alipay SDK AuthTask (sign-in service; the real SDK can't be had).
// Holds only the members this app calls, plus the test hook below.
//
// authV2 always answers not authorised: {resultStatus=6001 (user cancelled), result="", memo=...}.
// Test hook: AuthTask.setNextResultForTest(resultStatus, result) makes only the next authV2 call
// answer with those values, e.g. ("9000", "success=true&result_code=200&auth_code=...").
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {
    private static String[] next;

    public AuthTask(Activity activity) {
    }

    public static synchronized void setNextResultForTest(String resultStatus, String result) {
        next = new String[]{resultStatus, result};
    }

    public Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        String[] answer;
        synchronized (AuthTask.class) {
            answer = next != null ? next : new String[]{"6001", ""};
            next = null;
        }
        Map<String, String> map = new HashMap<>();
        map.put("resultStatus", answer[0]);
        map.put("result", answer[1]);
        map.put("memo", "9000".equals(answer[0]) ? "" : "授权未完成");
        return map;
    }
}
