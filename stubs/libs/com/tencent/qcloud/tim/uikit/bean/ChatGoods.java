// Stand-in for the project's customised TUIKit goods card bean (not in stock TUIKit): the goods a
// merchant sends in a chat. Sent as the JSON of these fields in a custom message, and passed
// between screens as a Serializable extra. Holds only the members this app calls.
package com.tencent.qcloud.tim.uikit.bean;

import java.io.Serializable;

public class ChatGoods implements Serializable {
    private String goodsId;
    private String goodsImg;
    private String goodsName;
    private String goodsUnit;
    private String goodsSales;
    private String goodsPrice1;
    private String goodsPrice2;
    private String pnum;
    private String actDesc;
    private int goodsType;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    public void setGoodsImg(String goodsImg) {
        this.goodsImg = goodsImg;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsUnit() {
        return goodsUnit;
    }

    public void setGoodsUnit(String goodsUnit) {
        this.goodsUnit = goodsUnit;
    }

    public String getGoodsSales() {
        return goodsSales;
    }

    public void setGoodsSales(String goodsSales) {
        this.goodsSales = goodsSales;
    }

    public String getGoodsPrice1() {
        return goodsPrice1;
    }

    public void setGoodsPrice1(String goodsPrice1) {
        this.goodsPrice1 = goodsPrice1;
    }

    public String getGoodsPrice2() {
        return goodsPrice2;
    }

    public void setGoodsPrice2(String goodsPrice2) {
        this.goodsPrice2 = goodsPrice2;
    }

    public String getPnum() {
        return pnum;
    }

    public void setPnum(String pnum) {
        this.pnum = pnum;
    }

    public void setActDesc(String actDesc) {
        this.actDesc = actDesc;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }
}
