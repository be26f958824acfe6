/*
 * Base for request callbacks. The constructor records the concrete type argument in mType. Every
 * hook except onSuccess and onError does nothing by default.
 */
package com.lt.kejudian.okhttp.callback;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Request;
import okhttp3.Response;

/**
 * OkHttpHelper 的回调，mType 为子类声明的泛型类型
 */
public abstract class BaseCallback<T> {

    public Type mType;

    public BaseCallback() {
        // For new BaseCallback<UserInfoBean>(){} the generic superclass is
        // BaseCallback<UserInfoBean>, so mType becomes UserInfoBean. A raw subclass yields
        // Object.class.
        Type superclass = getClass().getGenericSuperclass();
        mType = superclass instanceof ParameterizedType
                ? $Gson$Types.canonicalize(((ParameterizedType) superclass).getActualTypeArguments()[0])
                : Object.class;
    }

    public void onStart(Request request) {
    }

    public void onResponse(Response response) {
    }

    public abstract void onSuccess(T t);

    public abstract void onError(Response response, int code, Throwable e);

    public void onFailed(Request request, Throwable e) {
    }

    public void onEnd() {
    }
}
