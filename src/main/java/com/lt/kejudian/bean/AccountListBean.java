/*
 * Holds a list of account entries, each carrying a profile picture URL, nickname, number, phone,
 * position, uuid and an enabled flag, all read only through getters.
 */
package com.lt.kejudian.bean;

import com.lt.kejudian.bean.base.BaseBean;

import java.io.Serializable;
import java.util.List;

public class AccountListBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Serializable, so a single entry can be written whole with Java serialization, for example
     * into a Bundle to pass to another screen.
     */
    public static class DataBean implements Serializable {
        private String headImgUrl;
        private String nickname;
        private String no;
        private String phone;
        private String position;
        private String uuid;
        /**
         * Primitive, so it reads false when no value was ever set.
         */
        private boolean enabled;

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public String getNickname() {
            return nickname;
        }

        public String getNo() {
            return no;
        }

        public String getPhone() {
            return phone;
        }

        public String getPosition() {
            return position;
        }

        public String getUuid() {
            return uuid;
        }

        public boolean isEnabled() {
            return enabled;
        }
    }
}
