/*
 * Observer of Boolean results with empty subscribe, error and complete hooks, leaving only onNext
 * to implement. An error is dropped without any callback.
 */
package com.lt.kejudian.rx;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 权限申请结果，子类只需处理 onNext
 */
public abstract class PermissionObserver implements Observer<Boolean> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
