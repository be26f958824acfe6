/*
 * Holds three flat values, an int state that defaults to 0, an amount kept as text and an image
 * string, each stored and returned unchanged through its setter and getter.
 */
package com.lt.kejudian.bean;

import com.lt.kejudian.bean.base.BaseBean;

public class GiftBean extends BaseBean{
    private int kostate;
    private String amount;
    private String actImg;

    public int getKostate() {
        return kostate;
    }

    public void setKostate(int kostate) {
        this.kostate = kostate;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getActImg() {
        return actImg;
    }

    public void setActImg(String actImg) {
        this.actImg = actImg;
    }
}
