// Stand-in for the Alipay SDK AuthTask (sign-in service; the real SDK can't be had).
// Holds only the members this app calls.
//
// authV2 always answers not authorised: {resultStatus=6001 (user cancelled), result="", memo=...}.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {
    public AuthTask(Activity activity) {
    }

    public Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        Map<String, String> map = new HashMap<>();
        map.put("resultStatus", "6001");
        map.put("result", "");
        map.put("memo", "授权未完成");
        return map;
    }
}
