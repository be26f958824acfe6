/*
 * Holds a shop's stored details as a plain value object. The outer class wraps one DataBean in its
 * data field, and DataBean keeps each detail in a field with a get/set pair that only reads or
 * writes it. Almost every field is typed Object; only id, adtime and uptime are String, and
 * checkState, shopState and delflag are int. Readers must therefore test and cast most values
 * themselves. No method computes, validates or copies anything, and no call order is needed beyond
 * setting data before reading it.
 */
package com.lt.kejudian.bean.bean;

import com.lt.kejudian.bean.base.BaseBean;

/**
 * 描述： 店铺信息
 */
public class ShopDetailsBean extends BaseBean{

    /**
     * Null until setData runs, so getData on a new instance returns null and callers must guard
     * against it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Keeps the caller's reference rather than a copy, so edits made later through that DataBean
     * also show up here.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be built without an outer ShopDetailsBean and attached
     * afterwards through setData.
     */
    public static class DataBean {

        private String id;
        /**
         * Declared Object, so any value can be stored and the getter returns it untouched; code
         * expecting a number or text must check with instanceof before casting, or a mismatch
         * fails with ClassCastException at the cast.
         */
        private Object mallType;
        private Object enabled;
        private Object koState;
        private Object uid;
        private Object realName;
        private Object idCardNum;
        /**
         * telephone, shopName and detailAddr are Object here but String in OperateBean and
         * ShopInfoBean, so moving values between these classes needs a type check or conversion
         * first.
         */
        private Object telephone;
        private Object shopName;
        private Object shopTypeId;
        private Object disState;
        private Object distributions;
        private Object townId;
        private Object detailAddr;
        private Object creditCode;
        private Object refereeMgnId;
        private Object referee;
        private Object supinfo;
        private Object agtBrand;
        /**
         * Coordinates are held as Object, so a caller must convert them before doing arithmetic,
         * and a null value has to be handled before any such conversion.
         */
        private Object lng;
        private Object lat;
        private Object shopMgnId;
        private Object seq;
        private Object checkMgnId;
        /**
         * checkState is an int here, while ShopInfoBean keeps a field of the same name as String;
         * as a primitive it starts at 0 and cannot be null, so an unset state reads as 0.
         */
        private int checkState;
        /**
         * shopState is also a primitive int, so a fresh DataBean reports 0 for it.
         */
        private int shopState;
        private Object reason;
        /**
         * The three numbered logo fields and priorLogo are independent Object slots; nothing links
         * or orders them, so setting one leaves the others as they were.
         */
        private Object shopLogo1;
        private Object shopLogo2;
        private Object shopLogo3;
        private Object priorLogo;
        private Object shopDesc;
        private Object shopBgImg;
        private Object shopBrief;
        private Object briefUrl;
        private Object shopPhone;
        private Object busITime;
        private Object busIreMark;
        private Object codState;
        private Object agtSaleState;
        private String adtime;
        private String uptime;
        /**
         * delflag is an int that defaults to 0; for example, a DataBean on which only setId was
         * called still returns 0 from getDelflag.
         */
        private int delflag;
        private Object version;
        /**
         * remarks is declared last but its accessors come first in the class; the order of
         * declarations has no effect on behaviour.
         */
        private Object remarks;

        /**
         * Returns whatever Object was last stored, or null if setRemarks was never called.
         */
        public Object getRemarks() {
            return remarks;
        }

        public void setRemarks(Object remarks) {
            this.remarks = remarks;
        }

        /**
         * Time values are plain Strings with no parsing or format check, returned exactly as set.
         */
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

        public Object getVersion() {
            return version;
        }

        public void setVersion(Object version) {
            this.version = version;
        }
        /**
         * Primitive return, so this never yields null even when no value was ever set.
         */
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

        /**
         * mallType is Object here but int in OperateBean and ShopInfoBean, so a numeric reading
         * needs a cast or conversion, and null is possible.
         */
        public Object getMallType() {
            return mallType;
        }

        public void setMallType(Object mallType) {
            this.mallType = mallType;
        }

        public Object getEnabled() {
            return enabled;
        }

        public void setEnabled(Object enabled) {
            this.enabled = enabled;
        }

        public Object getKoState() {
            return koState;
        }

        public void setKoState(Object koState) {
            this.koState = koState;
        }

        public Object getUid() {
            return uid;
        }

        public void setUid(Object uid) {
            this.uid = uid;
        }

        public Object getRealName() {
            return realName;
        }

        public void setRealName(Object realName) {
            this.realName = realName;
        }

        public Object getIdCardNum() {
            return idCardNum;
        }

        public void setIdCardNum(Object idCardNum) {
            this.idCardNum = idCardNum;
        }

        public Object getTelephone() {
            return telephone;
        }

        public void setTelephone(Object telephone) {
            this.telephone = telephone;
        }

        public Object getShopName() {
            return shopName;
        }

        public void setShopName(Object shopName) {
            this.shopName = shopName;
        }

        public Object getShopTypeId() {
            return shopTypeId;
        }

        public void setShopTypeId(Object shopTypeId) {
            this.shopTypeId = shopTypeId;
        }

        public Object getDisState() {
            return disState;
        }

        public void setDisState(Object disState) {
            this.disState = disState;
        }

        public Object getDistributions() {
            return distributions;
        }

        public void setDistributions(Object distributions) {
            this.distributions = distributions;
        }

        public Object getTownId() {
            return townId;
        }

        public void setTownId(Object townId) {
            this.townId = townId;
        }

        public Object getDetailAddr() {
            return detailAddr;
        }

        public void setDetailAddr(Object detailAddr) {
            this.detailAddr = detailAddr;
        }

        public Object getCreditCode() {
            return creditCode;
        }

        public void setCreditCode(Object creditCode) {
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

        public Object getLng() {
            return lng;
        }

        public void setLng(Object lng) {
            this.lng = lng;
        }

        public Object getLat() {
            return lat;
        }

        public void setLat(Object lat) {
            this.lat = lat;
        }

        public Object getShopMgnId() {
            return shopMgnId;
        }

        public void setShopMgnId(Object shopMgnId) {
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
         * Reads the int field directly; no mapping or range check is applied to the stored number.
         */
        public int getCheckState() {
            return checkState;
        }

        public void setCheckState(int checkState) {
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

        public Object getShopLogo1() {
            return shopLogo1;
        }

        public void setShopLogo1(Object shopLogo1) {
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

        public Object getShopDesc() {
            return shopDesc;
        }

        public void setShopDesc(Object shopDesc) {
            this.shopDesc = shopDesc;
        }

        public Object getShopBgImg() {
            return shopBgImg;
        }

        public void setShopBgImg(Object shopBgImg) {
            this.shopBgImg = shopBgImg;
        }

        public Object getShopBrief() {
            return shopBrief;
        }

        public void setShopBrief(Object shopBrief) {
            this.shopBrief = shopBrief;
        }

        public Object getBriefUrl() {
            return briefUrl;
        }

        public void setBriefUrl(Object briefUrl) {
            this.briefUrl = briefUrl;
        }

        public Object getShopPhone() {
            return shopPhone;
        }

        public void setShopPhone(Object shopPhone) {
            this.shopPhone = shopPhone;
        }

        public Object getBusITime() {
            return busITime;
        }

        public void setBusITime(Object busITime) {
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
    }
}
