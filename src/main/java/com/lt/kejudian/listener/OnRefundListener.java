/*
 * Callback carrying the explanation text when a refund is declined.
 */
package com.lt.kejudian.listener;

public interface OnRefundListener {
    void onNoRefund(String explain);
}
