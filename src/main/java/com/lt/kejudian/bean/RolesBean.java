/*
 * Holds a list of roles, each a name with a checked value that can be changed in place.
 */
package com.lt.kejudian.bean;

import com.lt.kejudian.bean.base.BaseBean;

import java.util.List;

public class RolesBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * An int rather than a boolean, so checks compare it against a number; it defaults to 0
         * when unset.
         */
        private int checked;
        private String name;

        public int getChecked() {
            return checked;
        }

        public void setChecked(int checked) {
            this.checked = checked;
        }

        public String getName() {
            return name;
        }
    }
}
