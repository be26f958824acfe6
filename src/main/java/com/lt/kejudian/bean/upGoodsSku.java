/*
 * Holds ten String fields for one SKU, named the same as ten of goodSkuList's fields, all but
 * number and type. Nothing in this class converts between the two types, and no field is parsed or
 * validated, so any numeric meaning is left to whoever reads the text.
 */
package com.lt.kejudian.bean;

public class upGoodsSku {

    /**
     * Prices are text with no parsing or range check; a value such as "12.50" is returned exactly
     * as set, so formatting is fixed by whoever sets it.
     */
    private String origprice;
    private String retailprice;
    private String curprice;
    private String commoditycode;
    private String goodSkunum;
    private String goodSkuvalue1;
    private String goodSkuId;
    /**
     * ordernum here and orderNum below are distinct fields; a value set through setOrdernum is not
     * visible through getOrderNum, and the reverse also holds.
     */
    private String ordernum;
    /**
     * goodSkuimgFile is stored as a plain string and nothing here checks that it names an existing
     * file.
     */
    private String goodSkuimgFile;
    private String orderNum;

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getOrigprice() {
        return origprice;
    }

    public void setOrigprice(String origprice) {
        this.origprice = origprice;
    }

    public String getRetailprice() {
        return retailprice;
    }

    public void setRetailprice(String retailprice) {
        this.retailprice = retailprice;
    }

    public String getCurprice() {
        return curprice;
    }

    public void setCurprice(String curprice) {
        this.curprice = curprice;
    }

    public String getCommoditycode() {
        return commoditycode;
    }

    public void setCommoditycode(String commoditycode) {
        this.commoditycode = commoditycode;
    }

    public String getGoodSkunum() {
        return goodSkunum;
    }

    public void setGoodSkunum(String goodSkunum) {
        this.goodSkunum = goodSkunum;
    }

    public String getGoodSkuvalue1() {
        return goodSkuvalue1;
    }

    public void setGoodSkuvalue1(String goodSkuvalue1) {
        this.goodSkuvalue1 = goodSkuvalue1;
    }

    public String getGoodSkuId() {
        return goodSkuId;
    }

    public void setGoodSkuId(String goodSkuId) {
        this.goodSkuId = goodSkuId;
    }

    public String getOrdernum() {
        return ordernum;
    }

    public void setOrdernum(String ordernum) {
        this.ordernum = ordernum;
    }

    public String getGoodSkuimgFile() {
        return goodSkuimgFile;
    }

    public void setGoodSkuimgFile(String goodSkuimgFile) {
        this.goodSkuimgFile = goodSkuimgFile;
    }
}
