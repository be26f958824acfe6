/*
 * Wraps a list of goods type entries. Each entry is a static nested GoodsTypeList with six String
 * fields and one boolean flag, all read and written through plain accessors with no logic. The
 * setter stores the list reference and the getter returns that same list, so a caller's changes to
 * it show through this bean.
 */
package com.lt.kejudian.bean;

import com.lt.kejudian.bean.base.BaseBean;

import java.util.List;

public class GoodsTypeBean extends BaseBean {
    private List<GoodsTypeList> goodTypeList;

    public List<GoodsTypeList> getGoodTypeList() {
        return goodTypeList;
    }

    public void setGoodTypeList(List<GoodsTypeList> goodTypeList) {
        this.goodTypeList = goodTypeList;
    }

    /**
     * Static nested, so entries can be created without an outer GoodsTypeBean.
     */
    public static class GoodsTypeList {
        /**
         * isClicks is exposed as the property clicks through isClicks() and setClicks(), and
         * starts false until set.
         */
        private boolean isClicks;
        private String goodsTypeId;
        private String goodsTypeName;
        /**
         * Kept as a String, so parse it before any numeric comparison.
         */
        private String goodsTypeSeq;
        private String goodsTypeState;
        private String adtime;
        private String uptime;

    public boolean isClicks() {
        return isClicks;
    }

    public void setClicks(boolean clicks) {
        isClicks = clicks;
    }

    public String getGoodsTypeId() {
        return goodsTypeId;
    }

    public void setGoodsTypeId(String goodsTypeId) {
        this.goodsTypeId = goodsTypeId;
    }

    public String getGoodsTypeName() {
        return goodsTypeName;
    }

    public void setGoodsTypeName(String goodsTypeName) {
        this.goodsTypeName = goodsTypeName;
    }

    public String getGoodsTypeSeq() {
        return goodsTypeSeq;
    }

    public void setGoodsTypeSeq(String goodsTypeSeq) {
        this.goodsTypeSeq = goodsTypeSeq;
    }

    public String getGoodsTypeState() {
        return goodsTypeState;
    }

    public void setGoodsTypeState(String goodsTypeState) {
        this.goodsTypeState = goodsTypeState;
    }

    public String getAdtime() {
        return adtime;
    }

    public void setAdtime(String adtime) {
        this.adtime = adtime;
    }

    public String getUptime() {
        return uptime;
    }

    public void setUptime(String uptime) {
        this.uptime = uptime;
    }
}
}
