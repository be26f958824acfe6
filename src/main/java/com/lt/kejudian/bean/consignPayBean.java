/*
 * Holds an order-payment response as a nested tree of plain values. The outer class extends
 * BaseBean and carries one DataBean, which describes a shop, the order's amounts and a list of
 * GoodsListBean line items. Nothing is computed here: each getter returns exactly what its setter
 * last stored, and no field is checked against another, so the amounts need not agree with the
 * line items. Many fields are typed Object, so whatever fills them decides their runtime type. No
 * constructors are declared, so every level starts with null references and zero ints until set.
 */
package com.lt.kejudian.bean;

import com.lt.kejudian.bean.base.BaseBean;

import java.util.List;

/**
 * Adds only the data field to whatever BaseBean provides; getData() returns null until setData is
 * called, so readers must check it before reaching into DataBean.
 */
public class consignPayBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created and passed around without an enclosing
     * consignPayBean instance and keeps no link to the bean that holds it.
     */
    public static class DataBean {

        private String shopId;
        private String shopName;
        /**
         * lng and lat are Object rather than a numeric type, so a coordinate may hold any type; if
         * a String was stored, casting getLng() to Double throws ClassCastException, so test with
         * instanceof before casting.
         */
        private Object lng;
        private Object lat;
        private String shopAddr;
        /**
         * This and the Object fields that follow are never read or interpreted inside the class;
         * they are only stored and handed back, and each reads null until set.
         */
        private Object disCusFee;
        private Object couponNum;
        private Object fullPrice;
        private Object fullSubPrice;
        private Object fsWsactid;
        private Object shopTips;
        /**
         * totalprice, payCash and balance are ints: they hold whole numbers only and read back as
         * 0 when never set, so an unset amount and a real zero look the same. No relation among
         * the three is checked here; for example totalprice 100, payCash 30 and balance 0 are
         * stored as given.
         */
        private int totalprice;
        private int payCash;
        private int balance;
        private Object takePhoneNum;
        /**
         * orderToken is the only String among the order-level values after shopAddr; it is
         * returned unchanged and stays null until set.
         */
        private String orderToken;
        private Object disstate;
        private Object distributions;
        private Object actdesc;
        private Object deadline;
        private Object useCoupon;
        private Object isCoupon;
        private Object tourId;
        private Object flag;
        /**
         * goodsList may be null when never set or empty when set to an empty list, and callers
         * that iterate it must handle both cases.
         */
        private List<GoodsListBean> goodsList;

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

        public String getShopAddr() {
            return shopAddr;
        }

        public void setShopAddr(String shopAddr) {
            this.shopAddr = shopAddr;
        }

        public Object getDisCusFee() {
            return disCusFee;
        }

        public void setDisCusFee(Object disCusFee) {
            this.disCusFee = disCusFee;
        }

        public Object getCouponNum() {
            return couponNum;
        }

        public void setCouponNum(Object couponNum) {
            this.couponNum = couponNum;
        }

        public Object getFullPrice() {
            return fullPrice;
        }

        public void setFullPrice(Object fullPrice) {
            this.fullPrice = fullPrice;
        }

        public Object getFullSubPrice() {
            return fullSubPrice;
        }

        public void setFullSubPrice(Object fullSubPrice) {
            this.fullSubPrice = fullSubPrice;
        }

        public Object getFsWsactid() {
            return fsWsactid;
        }

        public void setFsWsactid(Object fsWsactid) {
            this.fsWsactid = fsWsactid;
        }

        public Object getShopTips() {
            return shopTips;
        }

        public void setShopTips(Object shopTips) {
            this.shopTips = shopTips;
        }

        public int getTotalprice() {
            return totalprice;
        }

        public void setTotalprice(int totalprice) {
            this.totalprice = totalprice;
        }

        public int getPayCash() {
            return payCash;
        }

        public void setPayCash(int payCash) {
            this.payCash = payCash;
        }

        public int getBalance() {
            return balance;
        }

        public void setBalance(int balance) {
            this.balance = balance;
        }

        public Object getTakePhoneNum() {
            return takePhoneNum;
        }

        public void setTakePhoneNum(Object takePhoneNum) {
            this.takePhoneNum = takePhoneNum;
        }

        public String getOrderToken() {
            return orderToken;
        }

        public void setOrderToken(String orderToken) {
            this.orderToken = orderToken;
        }

        public Object getDisstate() {
            return disstate;
        }

        public void setDisstate(Object disstate) {
            this.disstate = disstate;
        }

        public Object getDistributions() {
            return distributions;
        }

        public void setDistributions(Object distributions) {
            this.distributions = distributions;
        }

        public Object getActdesc() {
            return actdesc;
        }

        public void setActdesc(Object actdesc) {
            this.actdesc = actdesc;
        }

        public Object getDeadline() {
            return deadline;
        }

        public void setDeadline(Object deadline) {
            this.deadline = deadline;
        }

        public Object getUseCoupon() {
            return useCoupon;
        }

        public void setUseCoupon(Object useCoupon) {
            this.useCoupon = useCoupon;
        }

        public Object getIsCoupon() {
            return isCoupon;
        }

        public void setIsCoupon(Object isCoupon) {
            this.isCoupon = isCoupon;
        }

        public Object getTourId() {
            return tourId;
        }

        public void setTourId(Object tourId) {
            this.tourId = tourId;
        }

        public Object getFlag() {
            return flag;
        }

        public void setFlag(Object flag) {
            this.flag = flag;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing items through the
         * returned list changes what this bean holds.
         */
        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }

        /**
         * Keeps the caller's list reference as is; later changes the caller makes to that list
         * show up here, and passing null clears the items.
         */
        public void setGoodsList(List<GoodsListBean> goodsList) {
            this.goodsList = goodsList;
        }

        /**
         * One line item of the order, also static and independent of DataBean instances; nothing
         * links its goodsId, skuId or agtshopid to DataBean's shopId.
         */
        public static class GoodsListBean {

            private String goodsId;
            private String goodsImg;
            private String goodsName;
            private String skuId;
            /**
             * goodsCurPrice and goodsCostPrice are ints while retailprice is Object, so comparing
             * the three prices first needs a check of retailprice's runtime type.
             */
            private int goodsCurPrice;
            private Object retailprice;
            private int goodsCostPrice;
            private Object goodsSales;
            private String goodsUnit;
            private Object pfgTypeId2;
            private Object commoditycode;
            /**
             * wsType and pratio are plain ints that this class never interprets; both read 0 until
             * set, so 0 cannot be told apart from a missing value.
             */
            private int wsType;
            /**
             * goodsBuyNum has no lower or upper bound here: 0 or a negative count is stored as
             * given, and maxBuyNum, an Object, is never compared with it in this class.
             */
            private int goodsBuyNum;
            private Object maxBuyNum;
            /**
             * skuDesc is free text stored and returned unchanged; nothing ties it to skuId.
             */
            private String skuDesc;
            private int pratio;
            private Object agtratio;
            private String agtshopid;
            private Object csgskuid;
            private Object agtgorderno;
            private Object limitActId;
            private Object pingroupid;
            /**
             * Like the other Object fields in this item, sellOffLimitFlag keeps whatever type it
             * was set with, so a Boolean and a String are both accepted and readers must check
             * before casting.
             */
            private Object sellOffLimitFlag;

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

            public String getSkuId() {
                return skuId;
            }

            public void setSkuId(String skuId) {
                this.skuId = skuId;
            }

            /**
             * Returns the int as stored, with no rounding, scaling or currency conversion applied.
             */
            public int getGoodsCurPrice() {
                return goodsCurPrice;
            }

            public void setGoodsCurPrice(int goodsCurPrice) {
                this.goodsCurPrice = goodsCurPrice;
            }

            public Object getRetailprice() {
                return retailprice;
            }

            public void setRetailprice(Object retailprice) {
                this.retailprice = retailprice;
            }

            public int getGoodsCostPrice() {
                return goodsCostPrice;
            }

            public void setGoodsCostPrice(int goodsCostPrice) {
                this.goodsCostPrice = goodsCostPrice;
            }

            public Object getGoodsSales() {
                return goodsSales;
            }

            public void setGoodsSales(Object goodsSales) {
                this.goodsSales = goodsSales;
            }

            public String getGoodsUnit() {
                return goodsUnit;
            }

            public void setGoodsUnit(String goodsUnit) {
                this.goodsUnit = goodsUnit;
            }

            public Object getPfgTypeId2() {
                return pfgTypeId2;
            }

            public void setPfgTypeId2(Object pfgTypeId2) {
                this.pfgTypeId2 = pfgTypeId2;
            }

            public Object getCommoditycode() {
                return commoditycode;
            }

            public void setCommoditycode(Object commoditycode) {
                this.commoditycode = commoditycode;
            }

            public int getWsType() {
                return wsType;
            }

            public void setWsType(int wsType) {
                this.wsType = wsType;
            }

            /**
             * The count a caller reads is exactly the last value set; nothing here multiplies it
             * by a price, so any line total must be computed by the reader, e.g. goodsBuyNum 3
             * times goodsCurPrice 20 gives 60.
             */
            public int getGoodsBuyNum() {
                return goodsBuyNum;
            }

            public void setGoodsBuyNum(int goodsBuyNum) {
                this.goodsBuyNum = goodsBuyNum;
            }

            public Object getMaxBuyNum() {
                return maxBuyNum;
            }

            public void setMaxBuyNum(Object maxBuyNum) {
                this.maxBuyNum = maxBuyNum;
            }

            public String getSkuDesc() {
                return skuDesc;
            }

            public void setSkuDesc(String skuDesc) {
                this.skuDesc = skuDesc;
            }

            public int getPratio() {
                return pratio;
            }

            public void setPratio(int pratio) {
                this.pratio = pratio;
            }

            public Object getAgtratio() {
                return agtratio;
            }

            public void setAgtratio(Object agtratio) {
                this.agtratio = agtratio;
            }

            public String getAgtshopid() {
                return agtshopid;
            }

            public void setAgtshopid(String agtshopid) {
                this.agtshopid = agtshopid;
            }

            public Object getCsgskuid() {
                return csgskuid;
            }

            public void setCsgskuid(Object csgskuid) {
                this.csgskuid = csgskuid;
            }

            public Object getAgtgorderno() {
                return agtgorderno;
            }

            public void setAgtgorderno(Object agtgorderno) {
                this.agtgorderno = agtgorderno;
            }

            public Object getLimitActId() {
                return limitActId;
            }

            public void setLimitActId(Object limitActId) {
                this.limitActId = limitActId;
            }

            public Object getPingroupid() {
                return pingroupid;
            }

            public void setPingroupid(Object pingroupid) {
                this.pingroupid = pingroupid;
            }

            public Object getSellOffLimitFlag() {
                return sellOffLimitFlag;
            }

            public void setSellOffLimitFlag(Object sellOffLimitFlag) {
                this.sellOffLimitFlag = sellOffLimitFlag;
            }
        }
    }
}
