/*
 * Holds one record of string fields plus an integer state. Each field has a plain getter and
 * setter that only reads or writes it, with no checks or conversion. It implements Serializable,
 * and since every field is a String or an int, Java serialization needs no extra handling.
 */
package com.lt.kejudian.bean.bean;

import java.io.Serializable;

public class GoBean implements Serializable {

    private String goId;
    /**
     * A separate field from startTime; each has its own getter and setter, and setting one leaves
     * the other unchanged.
     */
    private String startTim;
    private String startTime;
    private String goSales;
    private String rates;
    private int state;
    /**
     * Held as text, so any numeric check or arithmetic must parse it first.
     */
    private String minbuynum;
    private String goNum;
    private String endTime;

    public String getGoSales() {
        return goSales;
    }

    public void setGoSales(String goSales) {
        this.goSales = goSales;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getStartTim() {
        return startTim;
    }

    public void setStartTim(String startTim) {
        this.startTim = startTim;
    }

    public String getRates() {
        return rates;
    }

    public void setRates(String rates) {
        this.rates = rates;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getGoId() {
        return goId;
    }

    public void setGoId(String goId) {
        this.goId = goId;
    }

    public String getMinbuynum() {
        return minbuynum;
    }

    public void setMinbuynum(String minbuynum) {
        this.minbuynum = minbuynum;
    }

    public String getGoNum() {
        return goNum;
    }

    public void setGoNum(String goNum) {
        this.goNum = goNum;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
