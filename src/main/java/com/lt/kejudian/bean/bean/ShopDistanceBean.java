/*
 * Wraps one DataBean that holds a shop's distance-related values, each kept in a field with a
 * getter and setter that only read or write it; nothing is computed here.
 */
package com.lt.kejudian.bean.bean;

import com.lt.kejudian.bean.base.BaseBean;

/**
 * 类描述:距离球铺距离
 */

public class ShopDistanceBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int distance;
        private String shopDisFee;
        private int disstate;
        private int distribut;
        private int disConditions;

        public int getDisConditions() {
            return disConditions;
        }

        public void setDisConditions(int disConditions) {
            this.disConditions = disConditions;
        }

        public int getDisstate() {
            return disstate;
        }

        public void setDisstate(int disstate) {
            this.disstate = disstate;
        }

        public int getDistance() {
            return distance;
        }

        public void setDistance(int distance) {
            this.distance = distance;
        }

        /**
         * getDistributions reads the distribut field, and its setter is setDistribut, so the
         * getter and setter names do not pair.
         */
        public int getDistributions() {
            return distribut;
        }

        public void setDistribut(int distribut) {
            this.distribut = distribut;
        }

        /**
         * Returns shopDisFee as a String; its setter is setShopDisFee, which differs from this
         * getter's name in letter case.
         */
        public String getShopdisfee() {
            return shopDisFee;
        }

        public void setShopDisFee(String shopDisFee) {
            this.shopDisFee = shopDisFee;
        }
    }
}
