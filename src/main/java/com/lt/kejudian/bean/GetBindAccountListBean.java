/*
 * Holds the list of bound accounts; each entry carries an account, a name, an id and an image.
 */
package com.lt.kejudian.bean;

import com.lt.kejudian.bean.base.BaseBean;

import java.io.Serializable;
import java.util.List;

public class GetBindAccountListBean extends BaseBean {
    /**
     * Sits directly on this class rather than under a data object.
     */
    private List<BindListBean> bindList;

    public List<BindListBean> getBindList() {
        return bindList;
    }

    /**
     * Serializable, so one entry can be passed to another screen as a whole.
     */
    public static class BindListBean implements Serializable {
        private String account;
        private String bname;
        private String id;
        private String img;

        public String getAccount() {
            return account;
        }

        public String getBname() {
            return bname;
        }

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }
    }
}
