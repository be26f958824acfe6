/*
 * Carries one entry of a goods item's goodSkuList: two variant values, a goodSkunum, four prices
 * and two image references, all as Strings behind plain getters and setters. It implements
 * Serializable, so its instances can sit inside the Serializable goods beans that keep a
 * List<GoodSku>. No value is checked, trimmed or converted. Each field stays null until its setter
 * runs, and each getter returns exactly what was last stored.
 */
package com.lt.kejudian.bean;

import java.io.Serializable;

public class GoodSku implements Serializable {
    private String goodSkuId;
    private String goodSkunameid;
    private String goodSkuvalue1;
    private String goodSkuvalue2;
    /**
     * goodSkunum is a String like the prices, so "0" and an unset null are two different states
     * that callers must tell apart.
     */
    private String goodSkunum;
    /**
     * limitprice, costprice, origprice and curprice are all Strings; arithmetic or comparison
     * needs parsing first, and a non-numeric or null value is stored unchanged.
     */
    private String limitprice;
    private String costprice;
    private String origprice;       //原价
    private String curprice;
    /**
     * goodSkuimgFile and goodsimg are separate fields; setting one leaves the other as it was.
     */
    private String goodSkuimgFile;       //规格商品图片文件路径
    private String goodsimg;       //规格商品图片

    public String getCostprice() {
        return costprice;
    }

    public void setCostprice(String costprice) {
        this.costprice = costprice;
    }

    public String getLimitprice() {
        return limitprice;
    }

    public void setLimitprice(String limitprice) {
        this.limitprice = limitprice;
    }

    public String getGoodSkuId() {
        return goodSkuId;
    }

    public void setGoodSkuId(String goodSkuId) {
        this.goodSkuId = goodSkuId;
    }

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

    public String getGoodsimg() {
        return goodsimg;
    }

    public void setGoodsimg(String goodsimg) {
        this.goodsimg = goodsimg;
    }
}
