/*
 * Carries an order number as a String and pmoney as an int on top of BaseBean, each with a getter
 * and setter.
 */
package com.lt.kejudian.bean;

import com.lt.kejudian.bean.base.BaseBean;

public class OrdernoBean extends BaseBean {

    private String orderno;
    private int pmoney;

    public String getOrderno() {
        return orderno;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public int getPmoney() {
        return pmoney;
    }

    public void setPmoney(int pmoney) {
        this.pmoney = pmoney;
    }
}
