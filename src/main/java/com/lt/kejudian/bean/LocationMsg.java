/*
 * Carries one String townId on top of BaseBean, with a getter and setter.
 */
package com.lt.kejudian.bean;

import com.lt.kejudian.bean.base.BaseBean;

public class LocationMsg extends BaseBean {
    private String townId;

    public String getTownId() {
        return townId;
    }

    public void setTownId(String townId) {
        this.townId = townId;
    }
}
