/*
 * Holds one SKU record as seven String fields, each with a plain getter and setter and no logic or
 * checks between them. It implements Serializable, so an instance can be passed whole through Java
 * serialization.
 */
package com.lt.kejudian.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the default one is derived from the class shape and changes
 * whenever fields are added, removed or renamed.
 */
public class GoodsSku implements Serializable {
    /**
     * Prices and counts are kept as Strings, so callers must parse them before any arithmetic.
     */
    private String origprice;
    private String goodSkunameid;
    private String goodSkuvalue1;
    private String goodSkuvalue2;
    private String goodSkunum;
    private String curprice;
    private String goodSkuimgFile;
    public String getOrigprice() {
        return origprice;
    }

    public void setOrigprice(String origprice) {
        this.origprice = origprice;
    }

    public String getGoodSkunameid() {
        return goodSkunameid;
    }

    public void setGoodSkunameid(String goodSkunameid) {
        this.goodSkunameid = goodSkunameid;
    }

    public String getGoodSkuvalue1() {
        return goodSkuvalue1;
    }

    public void setGoodSkuvalue1(String goodSkuvalue1) {
        this.goodSkuvalue1 = goodSkuvalue1;
    }

    public String getGoodSkuvalue2() {
        return goodSkuvalue2;
    }

    public void setGoodSkuvalue2(String goodSkuvalue2) {
        this.goodSkuvalue2 = goodSkuvalue2;
    }

    public String getGoodSkunum() {
        return goodSkunum;
    }

    public void setGoodSkunum(String goodSkunum) {
        this.goodSkunum = goodSkunum;
    }

    public String getCurprice() {
        return curprice;
    }

    public void setCurprice(String curprice) {
        this.curprice = curprice;
    }

    public String getGoodSkuimgFile() {
        return goodSkuimgFile;
    }

    public void setGoodSkuimgFile(String goodSkuimgFile) {
        this.goodSkuimgFile = goodSkuimgFile;
    }
}
