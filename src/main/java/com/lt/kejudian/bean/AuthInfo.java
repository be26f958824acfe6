/*
 * Holds user details from an authorisation inside data: avatar, nickname, user id and a success
 * flag.
 */
package com.lt.kejudian.bean;

import com.lt.kejudian.bean.base.BaseBean;

public class AuthInfo extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String avatar;
        private String nick_name;
        private String userId;
        /**
         * Primitive, so an absent value reads as false, and isSuccess alone cannot tell a failure
         * from a missing field.
         */
        private boolean success;

        public String getAvatar() {
            return avatar;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getUserId() {
            return userId;
        }

        public boolean isSuccess() {
            return success;
        }
    }
}
