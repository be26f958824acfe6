/*
 * When built with a Context, shows a non-cancelable progress dialog from onStart until onEnd. The
 * no-argument constructor leaves dialog null, so both hooks then do nothing.
 */
package com.lt.kejudian.okhttp.callback;

import android.app.ProgressDialog;
import android.content.Context;

import okhttp3.Request;

/**
 * 请求期间显示加载框（传入 Context 时）
 */
public abstract class LoadingCall<T> extends BaseCallback<T> {

    private ProgressDialog dialog;

    public LoadingCall() {
    }

    public LoadingCall(Context context) {
        dialog = new ProgressDialog(context);
        dialog.setMessage("加载中...");
        dialog.setCancelable(false);
    }

    @Override
    public void onStart(Request request) {
        if (dialog != null) {
            dialog.show();
        }
    }

    @Override
    public void onEnd() {
        // isShowing keeps dismiss from running on a dialog that never showed or is already closed.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
