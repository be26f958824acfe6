/*
 * Response with one user's profile: avatar URL, nickname, phone, position, an int level and a
 * transactionpd string. The String fields are null when absent.
 */
package com.lt.kejudian.bean.bean;

import com.lt.kejudian.bean.base.BaseBean;

public class UserInfoBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String headImgUrl;
        /**
         * An int, so a missing key reads 0 and cannot be told apart from a real level of 0.
         */
        private int level;
        private String nickname;
        private String phone;
        private String position;
        private String transactionpd;

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public int getLevel() {
            return level;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPhone() {
            return phone;
        }

        public String getPosition() {
            return position;
        }

        public String getTransactionpd() {
            return transactionpd;
        }
    }
}
