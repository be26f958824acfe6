/*
 * Builds AlertDialogs for confirmations, custom layouts, refund explanations and the
 * account-closed notice. Each method only creates the dialog, so the caller still has to call
 * show(). A button with a null listener just dismisses the dialog.
 */
package com.lt.kejudian.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

import com.lt.kejudian.listener.OnRefundListener;

public class DialogUtils {

    /** A message with 确定 / 取消; either listener may be null (the button then just closes). */
    public static AlertDialog createDialog(Context context, String message,
                                           DialogInterface.OnClickListener positive,
                                           DialogInterface.OnClickListener negative) {
        return new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("确定", positive)
                .setNegativeButton("取消", negative)
                .create();
    }

    /** The same, with the given layout shown above the buttons. */
    public static AlertDialog customDialog(Context context, int layoutRes, String message,
                                           DialogInterface.OnClickListener positive,
                                           DialogInterface.OnClickListener negative) {
        return new AlertDialog.Builder(context)
                .setView(layoutRes)
                .setMessage(message)
                .setPositiveButton("确定", positive)
                .setNegativeButton("取消", negative)
                .create();
    }

    /** Asks for the refund explanation and hands it to the listener on 确定. */
    public static AlertDialog createRefundDialog(Activity activity, OnRefundListener listener) {
        // The EditText is captured by the positive-button lambda, which reads it when 确定 is
        // pressed. The text is trimmed, so input of only spaces arrives as an empty string.
        final EditText editText = new EditText(activity);
        editText.setHint("请输入说明");
        // The listener is called without a null check, so it must be non-null.
        return new AlertDialog.Builder(activity)
                .setTitle("退款说明")
                .setView(editText)
                .setPositiveButton("确定", (dialog, which) -> listener.onNoRefund(editText.getText().toString().trim()))
                .setNegativeButton("取消", null)
                .create();
    }

    /**
     * Purely informative: its single 确定 button closes the dialog and nothing else runs.
     */
    public static AlertDialog createCloseAccountDialog(Activity activity) {
        return new AlertDialog.Builder(activity)
                .setTitle("注销成功")
                .setMessage("您的账号已注销")
                .setPositiveButton("确定", null)
                .create();
    }
}
