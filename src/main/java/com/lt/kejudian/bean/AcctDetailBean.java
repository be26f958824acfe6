/*
 * Holds the detail of one account record in data: payment channel, goods name, avatar URL,
 * nickname, leave message, order number, pay time and amount, each a string read through its
 * getter.
 */
package com.lt.kejudian.bean;

import com.lt.kejudian.bean.base.BaseBean;

public class AcctDetailBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String channel;
        private String goodsName;
        private String headImgurl;
        private String leaveMsg;
        private String nicknName;
        private String orderNo;
        private String payTime;
        /**
         * Kept as a String, so it must be parsed before any arithmetic or formatting, and a
         * missing value stays null rather than zero.
         */
        private String samount;

        public String getChannel() {
            return channel;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getHeadImgurl() {
            return headImgurl;
        }

        public String getLeaveMsg() {
            return leaveMsg;
        }

        public String getNicknName() {
            return nicknName;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getPayTime() {
            return payTime;
        }

        public String getSamount() {
            return samount;
        }
    }
}
