/*
 * Carries an amount and an order number; the amount is a boxed Double, so it can be null when
 * absent.
 */
package com.lt.kejudian.bean;

import com.lt.kejudian.bean.base.BaseBean;

public class ActivitiePaymentBean extends BaseBean {
    private Double amount;
    private String orderNo;

    public Double getAmount() {
        return amount;
    }

    public String getOrderNo() {
        return orderNo;
    }
}
