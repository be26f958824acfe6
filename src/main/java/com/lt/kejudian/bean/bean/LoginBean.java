/*
 * Login response holding an access token and a refresh token, ids and names for the user and shop,
 * an int permissionLevel and a list of role names.
 */
package com.lt.kejudian.bean.bean;

import com.lt.kejudian.bean.base.BaseBean;

import java.util.List;

public class LoginBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * No field has a serialized-name annotation, so these snake_case names must match the JSON
         * keys exactly. Renaming a field would stop it being filled.
         */
        private String access_token;
        private String refresh_token;
        private String userId;
        private String shopId;
        private String shopName;
        private String userName;
        private int permissionLevel;
        /**
         * Null when the server omits it, so check it before testing for a role.
         */
        private List<String> roles;

        public String getAccess_token() {
            return access_token;
        }

        public String getRefresh_token() {
            return refresh_token;
        }

        public String getUserId() {
            return userId;
        }

        public String getShopId() {
            return shopId;
        }

        public String getShopName() {
            return shopName;
        }

        public String getUserName() {
            return userName;
        }

        public int getPermissionLevel() {
            return permissionLevel;
        }

        public List<String> getRoles() {
            return roles;
        }
    }
}
