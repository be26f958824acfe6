/*
 * Response body of a paged coupon list, where DataBeanX holds the page rows and a total count. It
 * has the same shape as the activity list, except that rows carry cpdesc instead of actdesc. A
 * missing key leaves a String or list null and an int 0.
 */
package com.lt.kejudian.bean.bean;

import com.lt.kejudian.bean.base.BaseBean;

import java.util.List;

public class CouponListBean extends BaseBean {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private List<DataBean> data;
        private int total;

        public List<DataBean> getData() {
            return data;
        }

        public int getTotal() {
            return total;
        }

        /**
         * Unlike the activity rows, this row is not Serializable. It cannot be put into an Intent
         * as a Serializable extra, so pass its id or single fields instead.
         */
        public static class DataBean {
            private String cpdesc;
            private String endtime;
            private int freeprice;
            private int fullprice;
            private String id;
            private String starttime;
            private int state;

            public String getCpdesc() {
                return cpdesc;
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
        }
    }
}
