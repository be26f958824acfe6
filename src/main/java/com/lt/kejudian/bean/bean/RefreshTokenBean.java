/*
 * Token-refresh response. Unlike the login response, access_token sits at the top level, not under
 * data.
 */
package com.lt.kejudian.bean.bean;

import com.lt.kejudian.bean.base.BaseBean;

public class RefreshTokenBean extends BaseBean {
    private String access_token;

    public String getAccess_token() {
        return access_token;
    }
}
