/*
 * Holds one SKU selection as three Strings; getGoodSkuId/setGoodSkuId use the skuId field and
 * getSaleNum/setSaleNum use goodsBuyNum, so accessor names and field names differ.
 */
package com.lt.kejudian.bean;

public class skuBeans {

    private String skuId;
    private String goodsBuyNum;
    private String goodsId;

    public String getGoodSkuId() {
        return skuId;
    }

    public void setGoodSkuId(String goodSkuId) {
        this.skuId = goodSkuId;
    }

    public String getSaleNum() {
        return goodsBuyNum;
    }

    public void setSaleNum(String saleNum) {
        this.goodsBuyNum = saleNum;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }
}
