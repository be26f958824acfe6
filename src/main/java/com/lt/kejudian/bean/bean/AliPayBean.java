/*
 * Response whose data is one string, returned as received without parsing.
 */
package com.lt.kejudian.bean.bean;

import com.lt.kejudian.bean.base.BaseBean;

public class AliPayBean extends BaseBean {
    private String data;

    public String getData() {
        return data;
    }
}
