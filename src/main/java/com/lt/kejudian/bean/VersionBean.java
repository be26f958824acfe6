/*
 * Carries a single string no inside data; a null data means the value is absent.
 */
package com.lt.kejudian.bean;

import com.lt.kejudian.bean.base.BaseBean;

public class VersionBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String no;

        public String getNo() {
            return no;
        }
    }
}
