/*
 * Response whose data holds an order number and a cash amount. payCash stays the server's string,
 * so any arithmetic on it needs parsing first.
 */
package com.lt.kejudian.bean.bean;

import com.lt.kejudian.bean.base.BaseBean;

public class AgtSaleBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String orderNo;
        private String payCash;

        public String getOrderNo() {
            return orderNo;
        }

        public String getPayCash() {
            return payCash;
        }
    }
}
