/*
 * Holds shop totals in data: amount and rfamount as strings, and count as an int that defaults to
 * 0.
 */
package com.lt.kejudian.bean;

import com.lt.kejudian.bean.base.BaseBean;

public class ShopStatisticsBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String amount;
        private int count;
        private String rfamount;

        public String getAmount() {
            return amount;
        }

        public int getCount() {
            return count;
        }

        public String getRfamount() {
            return rfamount;
        }
    }
}
