/*
 * Handles the callbacks WeChat sends back to the app after a login authorization or a share.
 * onCreate hands the launching intent to the SDK, which then calls onReq or onResp. A successful
 * authorization starts a chain of two asynchronous HTTP requests. The first trades the returned
 * code for an openid and access token. The second uses them to fetch the user profile, whose
 * openid, nickname and avatar URL are stored in shared preferences under "openId", "wx_name" and
 * "wx_img". Failures along the way show a toast and close the activity.
 */
package com.lt.kejudian.wxapi;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.hjq.toast.ToastUtils;
import com.lt.kejudian.R;
import com.lt.kejudian.util.SharePrefUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private static final String TAG = "WXEntryActivity";
    public IWXAPI api;
    private ProgressDialog progressDialog;
    private static final int TIMELINE_SUPPORTED_VERSION = 0x21020001;//微信版本号判断


    /**
     * The SDK instance is created and registered with the app id before handleIntent runs.
     * handleIntent returns false when it does not recognize the intent, and the activity then
     * closes at once. Exceptions it throws are only printed.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wx_result);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        api.registerApp("YOUR_WX_APP_ID");
        try {
            boolean open = api.handleIntent(getIntent(), this);
            if (!open) {
                Log.d("openid", "参数不合法，未被SDK处理，退出");
                finish();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent replaces the stored intent so that later getIntent calls see the newest one.
        // The new intent is not passed to handleIntent here.
        setIntent(intent);
    }


    @Override
    public void onReq(BaseReq baseReq) {
        // Requests started by WeChat are only logged with their openid. None of them changes state
        // or closes the activity.
        Log.d("openid", "openid = " + baseReq.openId);
        switch (baseReq.getType()) {
            case ConstantsAPI.COMMAND_GETMESSAGE_FROM_WX:
                Log.d("openid", "openid = " + baseReq.openId + "COMMAND_GETMESSAGE_FROM_WX");
                break;
            case ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX:
                Log.d("openid", "openid = " + baseReq.openId + "COMMAND_SHOWMESSAGE_FROM_WX");
                break;
            case ConstantsAPI.COMMAND_LAUNCH_BY_WX:
                Log.d("openid", "openid = " + baseReq.openId + "COMMAND_LAUNCH_BY_WX");
                break;
            default:
                break;
        }
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Responses are routed by type. An authorization response starts the token exchange, and a
        // share response closes the activity whatever its outcome. Any other type is ignored and
        // the activity stays open.
        if(baseResp.getType()==ConstantsAPI.COMMAND_SENDAUTH ) {
            if (baseResp.errCode != BaseResp.ErrCode.ERR_OK) {
                ToastUtils.show("获取微信授权失败，请重新获取");
                finish();
            } else {
                // The cast holds because the type check above has already matched a SendAuth
                // response.
                SendAuth.Resp resp = (SendAuth.Resp)baseResp;
                //拿到了微信返回的code,立马再去请求access_token
                String code = resp.code;
                getWX(code);
            }
        }else if(baseResp.getType()==ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX){
            if (baseResp.errCode != BaseResp.ErrCode.ERR_OK) {
                ToastUtils.show("微信分享失败");
                finish();
            } else {
                finish();
            }
        }
    }

    /**
     * First step of the chain: an authorization_code grant request with the code appended to the
     * query. enqueue runs the call on an OkHttp background thread, so both callbacks arrive off
     * the main thread.
     */
    private void getWX(String code) {
        String url = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=YOUR_WX_APP_ID&secret=YOUR_WX_APP_SECRET&code="+code+"&grant_type=authorization_code";
        OkHttpClient okHttpClient = new OkHttpClient();
        final Request request = new Request.Builder()
                .url(url) //请求的url
                .get()
                .build();
        final Call call = okHttpClient.newCall(request);


        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d("openid0", "onFailure: ");
                ToastUtils.show("获取微信授权失败，请重新获取");
                WXEntryActivity.this.finish();
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The whole body is read as one string. An empty or non-JSON body makes the
                // JSONObject constructor throw JSONException, which the catch below handles.
                final String data = response.body().string();
                try {
                    JSONObject object = new JSONObject(data);
                    // get throws JSONException when the key is absent, so a reply without openid
                    // or access_token ends in the catch branch instead of the emptiness check.
                    String openid = (String) object.get("openid");
                    String access_token = (String) object.get("access_token");
                    // The profile request is chained only when both values are non-empty.
                    if (!TextUtils.isEmpty(openid) && !TextUtils.isEmpty(access_token)) {
                        getWXuser(openid, access_token);
                    } else {
                        ToastUtils.show("获取微信授权失败，请重新获取");
                        WXEntryActivity.this.finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.show("获取微信授权失败，请重新获取");
                    WXEntryActivity.this.finish();
                }
            }
        });
    }

    private void getWXuser(String openid, String access_token) {
        // Second step of the chain, using the openid and token returned by getWX.
        String url = "https://api.weixin.qq.com/sns/userinfo?openid="+ openid+"&access_token="+ access_token;
        OkHttpClient okHttpClient = new OkHttpClient();
        final Request request = new Request.Builder()
                .url(url) //请求的url
                .get()
                .build();
        final Call call = okHttpClient.newCall(request);


        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d("openid0", "onFailure: ");
                ToastUtils.show("获取微信授权失败，请重新获取");
                WXEntryActivity.this.finish();
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String data = response.body().string();
                try {
                    JSONObject object = new JSONObject(data);
                    String openid = (String) object.get("openid");
                    String nickname = (String) object.get("nickname");
                    String headimgurl = (String) object.get("headimgurl");
                    //清除数据
                    SharePrefUtil.clear(WXEntryActivity.this, "openId");
                    SharePrefUtil.clear(WXEntryActivity.this, "wx_name");
                    SharePrefUtil.clear(WXEntryActivity.this, "wx_img");
                    // All three fields must be non-empty before anything is saved. For example, an
                    // empty headimgurl leaves all three keys cleared and shows the failure toast.
                    if (!TextUtils.isEmpty(openid)&&!TextUtils.isEmpty(nickname)&&!TextUtils.isEmpty(headimgurl)) {
                        //保存数据
                        SharePrefUtil.saveString(WXEntryActivity.this, "openId", openid);
                        SharePrefUtil.saveString(WXEntryActivity.this, "wx_name", nickname);
                        SharePrefUtil.saveString(WXEntryActivity.this, "wx_img", headimgurl);
                        WXEntryActivity.this.finish();
                    } else {
                        ToastUtils.show("获取微信授权失败，请重新获取");
                        WXEntryActivity.this.finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.show("获取微信授权失败，请重新获取");
                    WXEntryActivity.this.finish();
                }
            }
        });
    }
}
