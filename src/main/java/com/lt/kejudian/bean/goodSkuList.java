/*
 * Holds one SKU entry as eleven String fields plus an int type: an id, a value, an image file
 * reference, several prices, a code, two order-number fields and two count fields. Prices and
 * counts are text, so nothing here parses or validates them, and a reader calling Integer.parseInt
 * on non-numeric text gets NumberFormatException.
 */
package com.lt.kejudian.bean;

public class goodSkuList {

    private String goodSkuId;
    private String goodSkuvalue1;
    private String goodSkuimgFile;

    /**
     * origprice, retailprice and curprice are kept as text exactly as set, so "12.50" and "12.5"
     * stay different strings.
     */
    private String origprice;

    private String retailprice;
    private String commoditycode;
    private String curprice;

    /**
     * orderNum and ordernum are separate fields with separate accessors; setting one leaves the
     * other unchanged, so the writer must fill whichever one the reader uses.
     */
    private String orderNum;
    private String ordernum;

    private String number;
    private String goodSkunum;
    /**
     * type is the only int field and reads 0 until set.
     */
    private int type;

    public String getGoodSkuimgFile() {
        return goodSkuimgFile;
    }

    public void setGoodSkuimgFile(String goodSkuimgFile) {
        this.goodSkuimgFile = goodSkuimgFile;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getOrdernum() {
        return ordernum;
    }

    public void setOrdernum(String ordernum) {
        this.ordernum = ordernum;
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

    public String getCommoditycode() {
        return commoditycode;
    }

    public void setCommoditycode(String commoditycode) {
        this.commoditycode = commoditycode;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getGoodSkuvalue1() {
        return goodSkuvalue1;
    }

    public void setGoodSkuvalue1(String goodSkuvalue1) {
        this.goodSkuvalue1 = goodSkuvalue1;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getGoodSkuId() {
        return goodSkuId;
    }

    public void setGoodSkuId(String goodSkuId) {
        this.goodSkuId = goodSkuId;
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
}
