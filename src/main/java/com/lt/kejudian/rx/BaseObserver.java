/*
 * Adapts an RxJava Observer to four callbacks. An item whose BaseBean result is nonzero goes to
 * onExceptions as a converted ServerException, other items go to onSuccess, and stream errors go
 * to onFailed. onFinish runs once, after onComplete or onError, not after each item.
 */
package com.lt.kejudian.rx;

import com.lt.kejudian.bean.base.BaseBean;
import com.lt.kejudian.net.exception.ApiException;
import com.lt.kejudian.net.exception.ExceptionHandle;
import com.lt.kejudian.net.exception.ServerException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 统一处理接口返回：result == 0 为成功，否则为服务器异常；网络等错误经 ExceptionHandle 转换
 */
public abstract class BaseObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
        onStart();
    }

    @Override
    public void onNext(T t) {
        // Items that are not a BaseBean, such as plain strings, always reach onSuccess.
        if (t instanceof BaseBean && ((BaseBean) t).getResult() != 0) {
            BaseBean bean = (BaseBean) t;
            // The item is passed along too, so a handler can still read fields such as zjstate
            // from the failed response.
            onExceptions(ExceptionHandle.handleException(new ServerException(bean.getResult(), bean.resultNote)), t);
        } else {
            onSuccess(t);
        }
    }

    @Override
    public void onError(Throwable e) {
        onFailed(ExceptionHandle.handleException(e));
        onFinish();
    }

    @Override
    public void onComplete() {
        onFinish();
    }

    public void onStart() {
    }

    public abstract void onSuccess(T t);

    public abstract void onExceptions(ApiException e, T t);

    public abstract void onFailed(ApiException e);

    public abstract void onFinish();
}
