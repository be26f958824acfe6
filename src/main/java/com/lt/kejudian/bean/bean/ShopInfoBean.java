/*
 * Holds a shop's information as a value object. The outer class wraps one ShopBean in its data
 * field, and ShopBean keeps each value in a field read and written by accessors that do nothing
 * else. Several getters are named differently from their fields or setters; for example,
 * getShopBean reads data and getSmallLogoUrl reads shopLogo1. The field a getter returns must
 * therefore be checked in its body, not inferred from its name. Unlike ShopDetailsBean, most
 * fields here are typed String or int, and Object is kept for the rest.
 */
package com.lt.kejudian.bean.bean;

import com.lt.kejudian.bean.base.BaseBean;

/**
 * 描述： 店铺信息
 */
public class ShopInfoBean extends BaseBean {

    /**
     * Null until setData is called, so getShopBean returns null on a new instance and callers must
     * check it.
     */
    private ShopBean data;

    /**
     * Returns the data field; the matching setter is setData, not setShopBean.
     */
    public ShopBean getShopBean() {
        return data;
    }

    /**
     * Stores the given reference without copying, so later changes made through that ShopBean are
     * seen here too.
     */
    public void setData(ShopBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so a ShopBean can be built on its own and handed to setData.
     */
    public static class ShopBean {

        private String adtime;
        private Object agtBrand;
        private Object agtSaleState;
        private Object briefUrl;
        /**
         * busITime is the only field with two getters, getBusITime and getBusiTime, and both
         * return it unchanged.
         */
        private String busITime;
        private Object busIreMark;
        private Object checkMgnId;
        /**
         * checkState is a String here, unlike the int in ShopDetailsBean, so its value is text and
         * is read through getShopCheckState.
         */
        private String checkState;
        private Object codState;
        private String creditCode;
        /**
         * Primitive int fields such as delflag start at 0 and cannot be null, so an unset value
         * reads the same as a real 0.
         */
        private int delflag;
        private String detailAddr;
        /**
         * disState is a String and distributions an int here, while ShopDetailsBean holds both as
         * Object, so copying between the two classes needs conversion.
         */
        private String disState;
        private int distributions;
        /**
         * Object fields such as enabled return whatever was set, so callers must check the type
         * before casting, or the cast throws ClassCastException.
         */
        private Object enabled;
        private String id;
        private String idCardNum;
        private int koState;
        /**
         * Coordinates are Strings, so callers parse them before arithmetic; Double.parseDouble
         * throws on null or non-numeric text.
         */
        private String lat;
        private String lng;
        /**
         * mallType is int here but Object in ShopDetailsBean, so an unset value reads 0 rather
         * than null.
         */
        private int mallType;
        private Object priorLogo;
        private String realName;
        private Object reason;
        private Object referee;
        private Object refereeMgnId;
        /**
         * remark and remarks are separate fields; setting one leaves the other unchanged.
         */
        private String remark;
        private String remarks;
        private Object seq;
        private Object shopBgImg;
        private String shopBrief;
        private String shopDesc;
        private String shopLogo1;
        private Object shopLogo2;
        private Object shopLogo3;
        private String shopMgnId;
        private String shopName;
        private String shopPhone;
        private int shopState;
        private String shopTypeId;
        private Object supinfo;
        private String telephone;
        private String townId;
        /**
         * uid stays Object here while the shop's id is a String; the two are separate fields with
         * separate accessors.
         */
        private Object uid;
        private String uptime;
        /**
         * version is a String here, whereas OperateBean and ShopDetailsBean hold it as Object.
         */
        private String version;

        /**
         * Reads remark only; remarks is reached through getBusiRemark.
         */
        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        /**
         * Returns remarks, not remark; setRemarks writes the same field, while getRemark and
         * setRemark use the other one.
         */
        public String getBusiRemark() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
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

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public int getDelflag() {
            return delflag;
        }

        public void setDelflag(int delflag) {
            this.delflag = delflag;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getMallType() {
            return mallType;
        }

        public void setMallType(int mallType) {
            this.mallType = mallType;
        }

        public Object getEnabled() {
            return enabled;
        }

        public void setEnabled(Object enabled) {
            this.enabled = enabled;
        }

        public int getKoState() {
            return koState;
        }

        public void setKoState(int koState) {
            this.koState = koState;
        }

        public Object getUid() {
            return uid;
        }

        public void setUid(Object uid) {
            this.uid = uid;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getIdCardNum() {
            return idCardNum;
        }

        public void setIdCardNum(String idCardNum) {
            this.idCardNum = idCardNum;
        }

        public String getTelephone() {
            return telephone;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getShopTypeId() {
            return shopTypeId;
        }

        public void setShopTypeId(String shopTypeId) {
            this.shopTypeId = shopTypeId;
        }

        public String getDisState() {
            return disState;
        }

        public void setDisState(String disState) {
            this.disState = disState;
        }

        public int getDistributions() {
            return distributions;
        }

        public void setDistributions(int distributions) {
            this.distributions = distributions;
        }

        public String getTownId() {
            return townId;
        }

        public void setTownId(String townId) {
            this.townId = townId;
        }

        public String getDetailAddr() {
            return detailAddr;
        }

        public void setDetailAddr(String detailAddr) {
            this.detailAddr = detailAddr;
        }

        /**
         * Reads creditCode; the setter is setCreditCode, which differs from this name only in
         * letter case.
         */
        public String getCreditcode() {
            return creditCode;
        }

        public void setCreditCode(String creditCode) {
            this.creditCode = creditCode;
        }

        public Object getRefereeMgnId() {
            return refereeMgnId;
        }

        public void setRefereeMgnId(Object refereeMgnId) {
            this.refereeMgnId = refereeMgnId;
        }

        public Object getReferee() {
            return referee;
        }

        public void setReferee(Object referee) {
            this.referee = referee;
        }

        public Object getSupinfo() {
            return supinfo;
        }

        public void setSupinfo(Object supinfo) {
            this.supinfo = supinfo;
        }

        public Object getAgtBrand() {
            return agtBrand;
        }

        public void setAgtBrand(Object agtBrand) {
            this.agtBrand = agtBrand;
        }

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getShopMgnId() {
            return shopMgnId;
        }

        public void setShopMgnId(String shopMgnId) {
            this.shopMgnId = shopMgnId;
        }

        public Object getSeq() {
            return seq;
        }

        public void setSeq(Object seq) {
            this.seq = seq;
        }

        public Object getCheckMgnId() {
            return checkMgnId;
        }

        public void setCheckMgnId(Object checkMgnId) {
            this.checkMgnId = checkMgnId;
        }

        /**
         * Returns the String checkState field; its setter is setCheckState.
         */
        public String getShopCheckState() {
            return checkState;
        }

        public void setCheckState(String checkState) {
            this.checkState = checkState;
        }

        public int getShopState() {
            return shopState;
        }

        public void setShopState(int shopState) {
            this.shopState = shopState;
        }

        public Object getReason() {
            return reason;
        }

        public void setReason(Object reason) {
            this.reason = reason;
        }

        /**
         * Returns shopLogo1; setShopLogo1 writes it, and no other accessor reads this field.
         */
        public String getSmallLogoUrl() {
            return shopLogo1;
        }

        public void setShopLogo1(String shopLogo1) {
            this.shopLogo1 = shopLogo1;
        }

        public Object getShopLogo2() {
            return shopLogo2;
        }

        public void setShopLogo2(Object shopLogo2) {
            this.shopLogo2 = shopLogo2;
        }

        public Object getShopLogo3() {
            return shopLogo3;
        }

        public void setShopLogo3(Object shopLogo3) {
            this.shopLogo3 = shopLogo3;
        }

        public Object getPriorLogo() {
            return priorLogo;
        }

        public void setPriorLogo(Object priorLogo) {
            this.priorLogo = priorLogo;
        }

        /**
         * Reads shopDesc; setShopDesc writes it, and the getter name differs only in letter case.
         */
        public String getShopdesc() {
            return shopDesc;
        }

        public void setShopDesc(String shopDesc) {
            this.shopDesc = shopDesc;
        }

        public Object getShopBgImg() {
            return shopBgImg;
        }

        public void setShopBgImg(Object shopBgImg) {
            this.shopBgImg = shopBgImg;
        }

        public String getShopBrief() {
            return shopBrief;
        }

        public void setShopBrief(String shopBrief) {
            this.shopBrief = shopBrief;
        }

        public Object getBriefUrl() {
            return briefUrl;
        }

        public void setBriefUrl(Object briefUrl) {
            this.briefUrl = briefUrl;
        }

        public String getShopPhone() {
            return shopPhone;
        }

        public void setShopPhone(String shopPhone) {
            this.shopPhone = shopPhone;
        }

        /**
         * Same field as getBusiTime, so a value set through setBusITime is visible from both.
         */
        public String getBusITime() {
            return busITime;
        }

        public void setBusITime(String busITime) {
            this.busITime = busITime;
        }

        public Object getBusIreMark() {
            return busIreMark;
        }

        public void setBusIreMark(Object busIreMark) {
            this.busIreMark = busIreMark;
        }

        public Object getCodState() {
            return codState;
        }

        public void setCodState(Object codState) {
            this.codState = codState;
        }

        public Object getAgtSaleState() {
            return agtSaleState;
        }

        public void setAgtSaleState(Object agtSaleState) {
            this.agtSaleState = agtSaleState;
        }

        /**
         * Returns busITime, the same field as getBusITime, so both getters always give the same
         * value.
         */
        public String getBusiTime() {
            return busITime;
        }
    }
}
