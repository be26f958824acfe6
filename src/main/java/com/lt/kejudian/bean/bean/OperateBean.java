/*
 * Holds one shop record as a plain value object. The outer class carries a single DataBean in its
 * data field, and DataBean stores the shop's values, each with a get/set pair that only reads or
 * writes that field. Nothing is computed, checked or copied, so whatever a setter receives is what
 * the getter later returns. No call order is required beyond setting a value before reading it.
 * Numeric fields are primitive int and the rest are String or Object, which decides how unset
 * values look.
 */
package com.lt.kejudian.bean.bean;

import com.lt.kejudian.bean.base.BaseBean;

public class OperateBean extends BaseBean {

    /**
     * Null until setData is called, so getData on a new OperateBean returns null and callers must
     * check it before reading any shop field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Stores the reference as given, so later changes made through that DataBean object are also
     * visible through getData.
     */
    public void setData(DataBean data) {
        this.data = data;
    }
    /**
     * Static nested type, so a DataBean can be created on its own without an OperateBean instance
     * and then attached with setData.
     */
    public static class DataBean {

        private String id;
        /**
         * Primitive int fields start at 0 and can never be null, so an unset value and a real 0
         * read the same; for example, a fresh DataBean reports mallType 0 and distance 0.
         */
        private int mallType;
        private String shopId;
        private String shopName;
        /**
         * Coordinates are kept as String rather than a number type, so callers must parse them
         * (for example with Double.parseDouble) before any arithmetic, and a null or non-numeric
         * value makes that parse throw.
         */
        private String lng;
        private String lat;
        private String telephone;
        private String detailAddr;
        private String shopTypeId;
        private String shopLogo1;
        /**
         * Object-typed fields such as shopTips accept any value and the getter hands it back
         * unchanged, so a caller has to test its type before casting or risk a ClassCastException.
         */
        private Object shopTips;
        private int delivcost;
        private int acctTimes;
        private int balance;
        private int todayBalance;
        private int goodCmtNum;
        private int totalCmtNum;
        private int shopRate;
        private Object goalStar;
        private Object actualStar;
        private int shopScore;
        private int shopSales;
        private int disConditions;
        /**
         * disstate is a String here, whereas ShopDistanceBean stores a field of the same name as
         * int, so values cannot move between the two classes without conversion.
         */
        private String disstate;
        private int distance;
        /**
         * shopDisFee is an int here but a String in ShopDistanceBean.
         */
        private int shopDisFee;
        private int distribut;
        private String townId;
        private String cityId;
        private String provId;
        private Object qrcode;
        /**
         * Both time fields are plain Strings with no parsing or format check; whatever text is set
         * is returned as-is.
         */
        private String adtime;
        private String uptime;
        private Object version;
        private Object tpassword;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Returns the stored value directly; like every getter in this class it has no side
         * effects and may be called in any order.
         */
        public int getMallType() {
            return mallType;
        }

        public void setMallType(int mallType) {
            this.mallType = mallType;
        }

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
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

        public String getTelephone() {
            return telephone;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public String getDetailAddr() {
            return detailAddr;
        }

        public void setDetailAddr(String detailAddr) {
            this.detailAddr = detailAddr;
        }

        public String getShopTypeId() {
            return shopTypeId;
        }

        public void setShopTypeId(String shopTypeId) {
            this.shopTypeId = shopTypeId;
        }

        public String getShopLogo1() {
            return shopLogo1;
        }

        public void setShopLogo1(String shopLogo1) {
            this.shopLogo1 = shopLogo1;
        }

        public Object getShopTips() {
            return shopTips;
        }

        public void setShopTips(Object shopTips) {
            this.shopTips = shopTips;
        }

        public int getDelivcost() {
            return delivcost;
        }

        public void setDelivcost(int delivcost) {
            this.delivcost = delivcost;
        }

        public int getAcctTimes() {
            return acctTimes;
        }

        public void setAcctTimes(int acctTimes) {
            this.acctTimes = acctTimes;
        }

        public int getBalance() {
            return balance;
        }

        public void setBalance(int balance) {
            this.balance = balance;
        }

        public int getTodayBalance() {
            return todayBalance;
        }

        public void setTodayBalance(int todayBalance) {
            this.todayBalance = todayBalance;
        }

        public int getGoodCmtNum() {
            return goodCmtNum;
        }

        public void setGoodCmtNum(int goodCmtNum) {
            this.goodCmtNum = goodCmtNum;
        }

        public int getTotalCmtNum() {
            return totalCmtNum;
        }

        public void setTotalCmtNum(int totalCmtNum) {
            this.totalCmtNum = totalCmtNum;
        }

        public int getShopRate() {
            return shopRate;
        }

        public void setShopRate(int shopRate) {
            this.shopRate = shopRate;
        }

        public Object getGoalStar() {
            return goalStar;
        }

        public void setGoalStar(Object goalStar) {
            this.goalStar = goalStar;
        }

        public Object getActualStar() {
            return actualStar;
        }

        public void setActualStar(Object actualStar) {
            this.actualStar = actualStar;
        }

        public int getShopScore() {
            return shopScore;
        }

        public void setShopScore(int shopScore) {
            this.shopScore = shopScore;
        }

        public int getShopSales() {
            return shopSales;
        }

        public void setShopSales(int shopSales) {
            this.shopSales = shopSales;
        }

        public int getDisConditions() {
            return disConditions;
        }

        public void setDisConditions(int disConditions) {
            this.disConditions = disConditions;
        }

        public String getDisstate() {
            return disstate;
        }

        public void setDisstate(String disstate) {
            this.disstate = disstate;
        }

        public int getDistance() {
            return distance;
        }

        public void setDistance(int distance) {
            this.distance = distance;
        }

        public int getShopDisFee() {
            return shopDisFee;
        }

        public void setShopDisFee(int shopDisFee) {
            this.shopDisFee = shopDisFee;
        }

        public int getDistribut() {
            return distribut;
        }

        public void setDistribut(int distribut) {
            this.distribut = distribut;
        }

        public String getTownId() {
            return townId;
        }

        public void setTownId(String townId) {
            this.townId = townId;
        }

        public String getCityId() {
            return cityId;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public String getProvId() {
            return provId;
        }

        public void setProvId(String provId) {
            this.provId = provId;
        }

        public Object getQrcode() {
            return qrcode;
        }

        public void setQrcode(Object qrcode) {
            this.qrcode = qrcode;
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

        public Object getVersion() {
            return version;
        }

        public void setVersion(Object version) {
            this.version = version;
        }

        /**
         * Returns whatever Object was last set, or null if none was.
         */
        public Object getTpassword() {
            return tpassword;
        }

        public void setTpassword(Object tpassword) {
            this.tpassword = tpassword;
        }
    }
}
