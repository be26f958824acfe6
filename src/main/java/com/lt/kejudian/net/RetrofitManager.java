/*
 * Lazily builds one shared manager that owns two OkHttp clients and up to two cached Retrofit
 * instances. create goes through the client with TokenInterceptor, while createNoToken and
 * createLocation go through the plain client. All three call retrofit(), which builds or reuses
 * the Retrofit for that client, with Gson conversion and RxJava2 call adapters.
 */
package com.lt.kejudian.net;

import com.lt.kejudian.okhttp.Api;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit 工厂：带 token 的接口、不带 token 的接口、定位接口，地址均为 Api.BASE_URL
 */
public class RetrofitManager {

    private static RetrofitManager instance;
    private final OkHttpClient tokenClient;
    private final OkHttpClient noTokenClient;
    private Retrofit tokenRetrofit;
    private Retrofit noTokenRetrofit;

    private RetrofitManager() {
        noTokenClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .build();
        // newBuilder shares the plain client's connection pool and 15-second timeouts, so the
        // token client differs only by the added TokenInterceptor.
        tokenClient = noTokenClient.newBuilder().addInterceptor(new TokenInterceptor()).build();
    }

    /**
     * Synchronized, so concurrent first calls cannot build two managers.
     */
    public static synchronized RetrofitManager getInstance() {
        if (instance == null) {
            instance = new RetrofitManager();
        }
        return instance;
    }

    public <T> T create(Class<T> service) {
        return retrofit(true).create(service);
    }

    public <T> T createNoToken(Class<T> service) {
        return retrofit(false).create(service);
    }

    /**
     * Identical to createNoToken: same client and same cached Retrofit.
     */
    public <T> T createLocation(Class<T> service) {
        return retrofit(false).create(service);
    }

    /** 每种客户端一个 Retrofit，Api.BASE_URL 改变时重建 */
    private synchronized Retrofit retrofit(boolean withToken) {
        Retrofit retrofit = withToken ? tokenRetrofit : noTokenRetrofit;
        // The check compares strings. After Api.BASE_URL is reassigned, the next call for each
        // client type builds a new Retrofit, while services created earlier keep the old address.
        if (retrofit == null || !retrofit.baseUrl().toString().equals(Api.BASE_URL)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(Api.BASE_URL)
                    .client(withToken ? tokenClient : noTokenClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            if (withToken) {
                tokenRetrofit = retrofit;
            } else {
                noTokenRetrofit = retrofit;
            }
        }
        return retrofit;
    }
}
