/*
 * Holds one String token in a public data field, also reached through getRcToken and setRcToken.
 */
package com.lt.kejudian.bean;

import com.lt.kejudian.bean.base.BaseBean;

public class TimTokenBean extends BaseBean {
    public String data;

    public String getRcToken() {
        return data;
    }

    public void setRcToken(String data) {
        this.data = data;
    }

}
