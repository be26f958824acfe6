/*
 * A single shared helper that builds OkHttp form requests, sends them asynchronously and hands
 * each outcome to a BaseCallback on the main thread. Each public send method builds a Request,
 * with POST data form-encoded and the JSON variants packing a Gson-serialised payload into one
 * "json" field, then passes it to request(). An interceptor attaches a "token" header read from
 * shared preferences through the context stored by getContext. Responses are parsed into
 * callback.mType and checked as a BaseBean. Transport failures, HTTP errors and parse errors each
 * go to their own callback method, and these paths finish with onEnd.
 */
package com.lt.kejudian.okhttp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.hjq.toast.ToastUtils;
import com.lt.kejudian.activity.login.OfflineDialogActivity;
import com.lt.kejudian.bean.base.BaseBean;
import com.lt.kejudian.common.Constants;
import com.lt.kejudian.okhttp.callback.BaseCallback;
import com.lt.kejudian.util.ActivityCollector;
import com.lt.kejudian.util.SharePrefUtil;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OkHttpHelper {

    private OkHttpClient mOkHttpClient;
    private Handler mMainHandler;
    private static OkHttpHelper instance;
    /**
     * Set through getContext and read by the token interceptor on OkHttp's worker threads.
     */
    private Context mContext;
    private Gson gson;
    /**
     * Serialises the Map payloads; complex map key serialisation writes object keys as key/value
     * arrays instead of their toString text.
     */
    private Gson gsonMap;
    /**
     * 磁盘缓存设置 10M
     */
    private static final long HTTP_RESPONSE_DISK_CACHE_MAX_SIZE = 10 * 1024 * 1024;

    /**
     * One client for all calls: 30-second connect, read and write timeouts, and no automatic retry
     * when a connection fails. The handler is bound to the main looper so callbacks can touch the
     * UI.
     */
    private OkHttpHelper() {
        mOkHttpClient = new OkHttpClient.Builder()
                .addInterceptor(mTokenInterceptor())
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .retryOnConnectionFailure(false)
                .build();
        gson = new Gson();
        gsonMap = new GsonBuilder().enableComplexMapKeySerialization().create();
        mMainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Creates the instance lazily; the second null check inside the lock stops two threads that
     * both saw null from building two clients.
     */
    public static OkHttpHelper getInstance() {
        if (instance == null) {
            synchronized (OkHttpHelper.class) {
                if (instance == null) {
                    instance = new OkHttpHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Stores the context the interceptor uses for preference lookups; it returns nothing.
     */
    public void getContext(Context context) {
        this.mContext = context;
    }

    /**
     * 添加请求头  token
     */
    private Interceptor mTokenInterceptor() {
        // The token is looked up again for each request, so a token saved after login applies to
        // the calls that follow.
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                // A missing or empty token (the default here is null) sends the request without
                // the header.
                String token = SharePrefUtil.getString(OkHttpHelper.getInstance().mContext, Constants.token, null);
                Log.i("http_response", "response<<===== token " + (TextUtils.isEmpty(token) ? "absent" : "present"));
                Response response;
                try {
                    if (!TextUtils.isEmpty(token)) {
                        Request compressedRequest = request.newBuilder().addHeader("token",
                                token)
                                .build();
                        response = chain.proceed(compressedRequest);
                    } else {
                        Request compressedRequest = request.newBuilder()
                                .build();
                        response = chain.proceed(compressedRequest);
                    }
                    return response;
                } catch (Exception e) {
                    // Only a GET is sent once more without the token header on an exception; other
                    // methods rethrow. An exception from this second proceed propagates.
                    if (!"GET".equals(request.method())) {
                        throw e;
                    }
                    Request compressedRequest = request.newBuilder().build();
                    return chain.proceed(compressedRequest);
                }
            }
        };
    }


    /**
     * GET requests carry no body; this overload always targets Api.SERVICE_URL.
     */
    public void get(BaseCallback callback) {
        Request request = buildRequest(Api.SERVICE_URL, RequestType.GET, null);
        request(request, callback);
    }

    public void get(String url, BaseCallback callback) {
        Request request = buildRequest(url, RequestType.GET, null);
        request(request, callback);
    }

    public void post(Map<String, String> params, BaseCallback callback) {
        Request request = buildRequest(Api.SERVICE_URL, RequestType.POST, params);
        request(request, callback);
    }

    /**
     * buildNoTokenRequest builds the same request as buildRequest, and the interceptor still adds
     * a stored token to it.
     */
    public void postNoToken(Map<String, String> params, BaseCallback callback) {
        Request request = buildNoTokenRequest(Api.SERVICE_URL, RequestType.POST, params);
        request(request, callback);
    }

    public void post(String url, Map<String, String> params, BaseCallback callback) {
        Request request = buildRequest(url, RequestType.POST, params);
        request(request, callback);
    }

    /**
     * Example: an object with a field id=5 is sent as the single form field json={"id":5}.
     */
    public <T> void postJson(T t, BaseCallback callback) {
        String json = gson.toJson(t);
        Log.d("http--request: ", json);
        Map<String, String> params = new HashMap<>();
        params.put("json", json);
        Request request = buildRequest(Api.SERVICE_URL, RequestType.POST, params);
        request(request, callback);
    }

    public void postJson(Map<String, Object> t, BaseCallback callback) {
        String json = gsonMap.toJson(t);
        Map<String, String> params = new HashMap<>();
        params.put("json", json);
        // The check runs after serialisation; when it returns early, neither onStart nor any other
        // callback method is called.
        if (TextUtils.isEmpty(json)) {
            ToastUtils.show("图片上传失败。请重新上传");
            return;
        }
        Request request = buildRequest(Api.SERVICE_URL, RequestType.POST, params);
        request(request, callback);
    }

    public void postNoTokenJson(Map<String, Object> t, BaseCallback callback) {
        String json = gsonMap.toJson(t);
        Log.i("http--request: ", json);
        Map<String, String> params = new HashMap<>();
        params.put("json", json);
        Request request = buildNoTokenRequest(Api.SERVICE_URL, RequestType.POST, params);
        request(request, callback);
    }

    public void postJson(Map<String, Object> t, String url, BaseCallback callback) {
        String json = gsonMap.toJson(t);
        Log.i("http--request: ", json);
        Map<String, String> params = new HashMap<>();
        params.put("json", json);
        Request request = buildRequest(url, RequestType.POST, params);
        request(request, callback);
    }

    /**
     * Serialises with a fresh default Gson rather than gsonMap, so map keys are not
     * complex-serialised.
     */
    public <T> void postJson(String url, T t, BaseCallback callback) {
        String json = new Gson().toJson(t);
        Log.i("http--request: ", json);
        Map<String, String> params = new HashMap<>();
        params.put("json", json);
        Request request = buildRequest(url, RequestType.POST, params);
        request(request, callback);
    }

    /**
     * POST gets a form body from params; any other type becomes a GET.
     */
    private Request buildRequest(String url, RequestType type, Map<String, String> params) {
        Request.Builder builder = new Request.Builder().url(url);
        if (RequestType.POST == type) {
            RequestBody requestBody = buildFormData(params);
            builder.post(requestBody);
        } else {
            builder.get();
        }
        return builder.build();
    }

    private Request buildNoTokenRequest(String url, RequestType type, Map<String, String> params) {
        Request.Builder builder = new Request.Builder().url(url);
        if (RequestType.POST == type) {
            RequestBody requestBody = buildFormData(params);
            builder.post(requestBody);
        } else {
            builder.get();
        }
        return builder.build();
    }

    /**
     * Null params give an empty form body. FormBody URL-encodes each name and value.
     */
    private RequestBody buildFormData(Map<String, String> params) {
        FormBody.Builder builder = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.add(entry.getKey(), entry.getValue());
            }
        }

        return builder.build();
    }

    /**
     * onStart runs on the caller's thread before the call is queued. OkHttp reports the result on
     * a background thread, so every outcome is posted to mMainHandler.
     */
    private void request(final Request request, final BaseCallback callback) {
        callback.onStart(request);
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                Log.i("OkHttpHelper", "onFailure: " + e.toString(), e);
                callbackFailed(callback, request, e);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                // onResponse is posted for every status code, before the body is read or checked.
                callbackResponse(response, callback);
                if (response.isSuccessful()) {
                    // string() consumes the body, so it is read once here and the text is reused.
                    String resultStr = response.body().string();
                    Log.i("http--response", resultStr);
                    if (callback.mType == String.class) {
                        callbackSuccess(callback, response, resultStr);
                    } else {
                        try {
                            // Parses into the callback's declared type; malformed JSON goes to
                            // callbackError with the exception.
                            Object o = gson.fromJson(resultStr, callback.mType);
                            callbackSuccess(callback, response, o);
                        } catch (JsonParseException e) {
                            e.printStackTrace();
                            callbackError(callback, response, e);
                        }
                    }
                } else {
                    // A non-2xx status reaches callbackError with no exception.
                    callbackError(callback, response, null);
                }
            }
        });
    }

    private void callbackResponse(Response response, BaseCallback callback) {
        mMainHandler.post(() -> callback.onResponse(response));
    }

    /**
     * On the main thread: a zjstate of 1 opens OfflineDialogActivity, and then neither onSuccess
     * nor onError runs. Otherwise a result of 0 calls onSuccess, and any other result shows
     * resultNote and calls onError with code 1. Example: zjstate 0 with result 3 gives the toast
     * and onError. The finally block calls onEnd whichever branch ran, even if the cast throws.
     */
    private void callbackSuccess(BaseCallback callback, Response response, Object obj) {
        mMainHandler.post(() -> {
            try {
                BaseBean baseBean = (BaseBean) obj;
                if(baseBean.getZjstate() != 1) {
                    if (baseBean.result == 0) {
                        callback.onSuccess(obj);
                    } else {
                        // 失败 并提示错误码;
                        ToastUtils.show(baseBean.resultNote);
                        callback.onError(response,1, null);
                    }
                }else {
                    ActivityCollector.startActivity(OfflineDialogActivity.class);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                callback.onEnd();
            }

        });
    }

    /**
     * Shows a generic failure toast and passes the response and exception (null for a bad status)
     * to onError with code 1, then onEnd.
     */
    private void callbackError(BaseCallback callback, Response response, Exception e) {
        mMainHandler.post(() -> {
            ToastUtils.show("网络请求失败,请重新请求");
            callback.onError(response,1, e);
            callback.onEnd();
        });
    }

    /**
     * For an IOException from the transport, such as a timeout or refused connection; no toast is
     * shown here.
     */
    private void callbackFailed(BaseCallback callback, Request request, Throwable e) {
        mMainHandler.post(() -> {
            callback.onFailed(request, e);
            callback.onEnd();
        });
    }

    /**
     * Chooses between a form-body POST and a body-less GET in the request builders.
     */
    enum RequestType {
        GET, POST
    }

    private void setCache(Context context) {
        //获取到缓存目录，如果程序卸载则会清除缓存,如果要持久保存cache，请使用getExternalCacheDir()方法。
        File cacheDirectory = context.getApplicationContext().getCacheDir();
        // Puts the cache in a CopyCache folder inside the app's internal cache directory, capped
        // at 10 × 1024 × 1024 = 10,485,760 bytes.
        if (cacheDirectory != null) {
            File copyCacheDir = new File(cacheDirectory, "CopyCache");
            //需要缓存的位置 大小
            mOkHttpClient.newBuilder().cache(new Cache(copyCacheDir, HTTP_RESPONSE_DISK_CACHE_MAX_SIZE));
        }
    }
}
