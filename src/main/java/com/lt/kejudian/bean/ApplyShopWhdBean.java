/*
 * Carries one balance value, kept as a string and read through getBalance.
 */
package com.lt.kejudian.bean;

import com.lt.kejudian.bean.base.BaseBean;

public class ApplyShopWhdBean extends BaseBean {
    private String balance;

    public String getBalance() {
        return balance;
    }
}
