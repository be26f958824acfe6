/*
 * Stamps every outgoing OkHttp request with a Bearer token and, when one is stored, a uuid header,
 * both read from SharePrefUtil. If the reply is a 401 and a token had been stored, it asks for a
 * new access token with the saved refresh token through a synchronous Retrofit call and replays
 * the request once. A refresh reply other than 200 logs the user out and opens the login screen.
 * The lockKey flag, which is never reset, makes that happen at most once per interceptor instance.
 */
package com.lt.kejudian.net;

import android.content.Context;
import android.text.TextUtils;

import com.lt.kejudian.activity.login.LoginActivity;
import com.lt.kejudian.bean.bean.RefreshTokenBean;
import com.lt.kejudian.common.Constants;
import com.lt.kejudian.net.api.ApiService;
import com.lt.kejudian.util.ActivityCollector;
import com.lt.kejudian.util.SharePrefUtil;
import com.lt.kejudian.view.DianZhu;
import com.tencent.imsdk.TIMManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Call;

public class TokenInterceptor implements Interceptor {
    private LockKey lockKey = new LockKey();

    @Override
    public Response intercept(Chain chain) throws IOException {
        // 获取原始请求
        Request originalRequest = chain.request();
        Request.Builder serviceRequestBuilder = originalRequest.newBuilder();
        // 为每个请求添加动态 access_token
        String access_token = SharePrefUtil.getString(DianZhu.getContext(), Constants.token, null);
        String userId = SharePrefUtil.getString(DianZhu.getContext(), "userId", null);
        // If no token is stored, the header still goes out, with the null turned into the text
        // "null" by string concatenation.
        serviceRequestBuilder.addHeader("Authorization", "Bearer " + access_token);
        // The uuid header is added only when a userId is stored.
        if (userId != null) {
            serviceRequestBuilder.addHeader("uuid", userId);
        }

        // 执行请求
        Response response = chain.proceed(serviceRequestBuilder.build());

        // 检查返回码是否为401，如果是，说明token过期，需要刷新token
        if (isTokenExpired(response) && !TextUtils.isEmpty(access_token)) {
            // 刷新token
            String newToken = getNewToken(SharePrefUtil.getString(DianZhu.getContext(), "refreshToken", null));
            // Null or empty means no refresh token, a failed refresh or an empty body, so the 401
            // is handed back as is.
            if (TextUtils.isEmpty(newToken)) {
                return response;
            }
            // The first response is closed before the retry so its connection is released.
            // header() then replaces the Authorization value that addHeader set on the same
            // builder.
            response.close();

            // 使用新的token重新请求
            return chain.proceed(serviceRequestBuilder
                    .header("Authorization", "Bearer " + newToken).build());

        }
        // 如果未过期，返回原始响应
        return response;
    }

    // 检查Token是否过期
    private boolean isTokenExpired(Response response) {
        // 根据返回码判断Token是否过期
        return response.code() == 401;
    }


    // 获取新的Token
    private String getNewToken(String refreshToken) throws IOException {
        // Login type and user name go along with the refresh token, each defaulting to an empty
        // string.
        String login_type=SharePrefUtil.getString(DianZhu.getContext(),Constants.loginType,"");
        String login_user_name=SharePrefUtil.getString(DianZhu.getContext(),Constants.loginUserName,"");
        // execute() runs the refresh on the current interceptor thread and blocks until it
        // returns.
        ApiService apiService = RetrofitManager.getInstance().create(ApiService.class);
        String newToken = null;
        if (!TextUtils.isEmpty(refreshToken)) {
            Call<RefreshTokenBean> call = apiService.refreshToken(refreshToken,login_type,login_user_name);
            retrofit2.Response<RefreshTokenBean> response = null;
            try {
                response = call.execute();
                // Any status other than 200 leaves newToken null, so intercept returns the
                // original 401.
                if(response.code() != 200) {
                    gotoLoginActivity(DianZhu.getContext());
                }else{
                    // A 200 reply with no body leaves newToken null, and that null is still saved
                    // as the token.
                    if (response.body() != null) {
                        newToken = response.body().getAccess_token();
                    }
                    // 保存新的 access_token
                    SharePrefUtil.saveString(DianZhu.getContext(), Constants.token, newToken);
                }
            } catch (IOException e) {
                // An I/O failure during the refresh is printed and also yields null.
                e.printStackTrace();
            }
        }
        return newToken;
    }

    // 直接跳转到登录页
    private void gotoLoginActivity(Context context) {
        // The check and set of the flag happen under one lock, so only the first failing refresh
        // clears storage and restarts login; later callers find the flag already set.
        synchronized (lockKey) {
            if(!lockKey.getFlag()){
                // Logs out of Tencent IM, wipes the stored prefs, and finishes the tracked
                // activities before starting LoginActivity.
                TIMManager.getInstance().logout(null);
                SharePrefUtil.clear(context);
                ActivityCollector.finishAll(); // 此时，只让之前就打开的界面finish
                // 再打开登录界面
                ActivityCollector.startActivity(LoginActivity.class);
                lockKey.setFlag(true);
            }
        }
    }

}
