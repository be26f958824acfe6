/*
 * Carries a single string payload in data, read through getData.
 */
package com.lt.kejudian.bean;

import com.lt.kejudian.bean.base.BaseBean;

public class AliAuthInfo extends BaseBean {
    private String data;

    public String getData() {
        return data;
    }
}
