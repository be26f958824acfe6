/*
 * Response body of a paged activity list. DataBeanX holds the page rows and a total count, and
 * each row is a Serializable DataBean. None of the fields has a setter, so they are filled only by
 * deserialization. A key the server leaves out gives null for a String or list and 0 for an int.
 */
package com.lt.kejudian.bean.bean;

import com.lt.kejudian.bean.base.BaseBean;

import java.io.Serializable;
import java.util.List;

public class ActListBean extends BaseBean {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        /**
         * The rows of this page. This is null, not an empty list, when the key is absent, so check
         * it before iterating.
         */
        private List<DataBean> data;
        private int total;

        public List<DataBean> getData() {
            return data;
        }

        public int getTotal() {
            return total;
        }

        /**
         * Serializable, so a whole row can be put into an Intent or Bundle and read back on
         * another screen.
         */
        public static class DataBean implements Serializable {
            private String actdesc;
            private String endtime;
            private int freeprice;
            private int fullprice;
            private String id;
            private String starttime;
            private int state;
            private String seq;
            private String remarks;

            public String getActdesc() {
                return actdesc;
            }

            public String getEndtime() {
                return endtime;
            }

            public int getFreeprice() {
                return freeprice;
            }

            public int getFullprice() {
                return fullprice;
            }

            public String getId() {
                return id;
            }

            public String getStarttime() {
                return starttime;
            }

            public int getState() {
                return state;
            }

            public String getSeq() {
                return seq;
            }

            public String getRemarks() {
                return remarks;
            }
        }
    }
}
