/*
 * Response listing goods types by id and name.
 */
package com.lt.kejudian.bean.bean;

import com.lt.kejudian.bean.base.BaseBean;

import java.util.List;

public class GoodsTypeBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String name;
        /**
         * The only field with a setter. It reads false when the server omits it, so a screen can
         * mark the chosen type directly on its row.
         */
        private boolean clicks;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean isClicks() {
            return clicks;
        }

        public void setClicks(boolean clicks) {
            this.clicks = clicks;
        }
    }
}
