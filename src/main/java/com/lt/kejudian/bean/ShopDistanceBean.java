/*
 * Carries two int codes, disstate and distributions, which read 0 until set, and a shopdisfee
 * value held as a String that callers must parse before any arithmetic. No accessor checks or
 * converts anything.
 */
package com.lt.kejudian.bean;

import com.lt.kejudian.bean.base.BaseBean;

public class ShopDistanceBean extends BaseBean {

    private int disstate;
    private int distributions;
    private String shopdisfee;

    public int getDisstate() {
        return disstate;
    }

    public void setDisstate(int disstate) {
        this.disstate = disstate;
    }

    public int getDistributions() {
        return distributions;
    }

    public void setDistributions(int distributions) {
        this.distributions = distributions;
    }

    public String getShopdisfee() {
        return shopdisfee;
    }

    public void setShopdisfee(String shopdisfee) {
        this.shopdisfee = shopdisfee;
    }
}
