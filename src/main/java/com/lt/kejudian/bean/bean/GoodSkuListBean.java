/*
 * Describes one SKU entry: an id, two value strings, six prices held as text, counts, an image
 * reference, and selectNum and orderNum as integer counters. Several accessors use names that
 * differ from the field they touch. Code that reads the bean by property name therefore sees id,
 * num, value1, value2, saleNum and downPrice, not the field names.
 */
package com.lt.kejudian.bean.bean;

import java.io.Serializable;

public class GoodSkuListBean implements Serializable {

    private int wssubtype;
    /**
     * goodSkunum starts as the string "0", so getNum returns "0" rather than null until setNum is
     * called; goodSkuId starts null.
     */
    private String goodSkuId,goodSkunum="0";
    private String goodSkuvalue1;
    private String goodSkuvalue2;
    private int selectNum;

    /**
     * All six prices are strings; retailprice is read and written only through getDownPrice and
     * setDownPrice.
     */
    private String commoditycode,costprice,origprice,curprice,retailprice,limitprice;//商品编码
    /**
     * goodsNum is exposed only as getSaleNum and setSaleNum.
     */
    private int goodsNum;

    private String goodSkuimgFile;
    private int orderNum;

    public String getMapinfoid() {
        return mapinfoid;
    }

    public void setMapinfoid(String mapinfoid) {
        this.mapinfoid = mapinfoid;
    }

    /**
     * Declared after its accessors; field order has no effect on how the getter and setter work.
     */
    private String mapinfoid;

    public int getWssubtype() {
        return wssubtype;
    }

    public void setWssubtype(int wssubtype) {
        this.wssubtype = wssubtype;
    }

    public String getGoodSkuimgFile() {
        return goodSkuimgFile;
    }

    public void setGoodSkuimgFile(String goodSkuimgFile) {
        this.goodSkuimgFile = goodSkuimgFile;
    }

    public String getLimitprice() {
        return limitprice;
    }

    public void setLimitprice(String limitprice) {
        this.limitprice = limitprice;
    }

    public String getValue2() {
        return goodSkuvalue2;
    }

    public void setValue2(String goodSkuvalue2) {
        this.goodSkuvalue2 = goodSkuvalue2;
    }

    public int getSaleNum() {
        return goodsNum;
    }

    public void setSaleNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    public String getCostprice() {
        return costprice;
    }

    public void setCostprice(String costprice) {
        this.costprice = costprice;
    }

    public String getOrigprice() {
        return origprice;
    }

    public void setOrigprice(String origprice) {
        this.origprice = origprice;
    }

    public String getCurprice() {
        return curprice;
    }

    public void setCurprice(String curprice) {
        this.curprice = curprice;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public String getId() {
        return goodSkuId;
    }

    public void setId(String goodSkuId) {
        this.goodSkuId = goodSkuId;
    }

    public String getNum() {
        return goodSkunum;
    }

    public void setNum(String goodSkunum) {
        this.goodSkunum = goodSkunum;
    }

    public String getValue1() {
        return goodSkuvalue1;
    }

    public void setValue1(String goodSkuvalue1) {
        this.goodSkuvalue1 = goodSkuvalue1;
    }

    public String getDownPrice() {
        return retailprice;
    }

    public void setDownPrice(String retailprice) {
        this.retailprice = retailprice;
    }

    public String getCommoditycode() {
        return commoditycode;
    }

    public void setCommoditycode(String commoditycode) {
        this.commoditycode = commoditycode;
    }

    /**
     * Writes the same wssubtype field as setWssubtype, so either call replaces the other's value;
     * there is no matching getType.
     */
    public void setType(int wssubtype) {
        this.wssubtype = wssubtype;
    }

    /**
     * selectNum defaults to 0 and no other member of this class changes it.
     */
    public void setSelectNum(int selectNum) {
        this.selectNum = selectNum;
    }
    public int getSelectNum(){
        return selectNum;
    }
}
