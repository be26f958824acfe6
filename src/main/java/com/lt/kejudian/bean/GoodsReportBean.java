/*
 * Holds a goods report: one DataBeanX with an int total and a list of GoodsStataListBean rows,
 * each made of Strings. Two accessor names differ from the fields they touch. The DataBeanX list
 * lives in a field named data but is read by getGoodsStataList, and a row's value1 is read and
 * written by getValue and setValue. Code that maps by field name therefore sees data and value1,
 * while JavaBeans property names differ.
 */
package com.lt.kejudian.bean;

import com.lt.kejudian.bean.base.BaseBean;

import java.util.List;

public class GoodsReportBean extends BaseBean{

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {

        /**
         * total is an int stored apart from the list. It reads 0 until set and is not derived from
         * the list's size.
         */
        private int total;
        private List<GoodsStataListBean> data;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<GoodsStataListBean> getGoodsStataList() {
            return data;
        }

        public void setData(List<GoodsStataListBean> data) {
            this.data = data;
        }

        public static class GoodsStataListBean {

            private String goodsskuid;
            private String goodsname;
            private String shopname;
            private String skunum;
            private String value1;
            /**
             * count and countsku are Strings, so summing or comparing them needs parsing first. A
             * null count stays null.
             */
            private String count;
            private String countsku;

            public String getSkunum() {
                return skunum;
            }

            public void setSkunum(String skunum) {
                this.skunum = skunum;
            }

            public String getGoodsname() {
                return goodsname;
            }

            public void setGoodsname(String goodsname) {
                this.goodsname = goodsname;
            }

            public String getCount() {
                return count;
            }

            public void setCount(String count) {
                this.count = count;
            }

            public String getCountsku() {
                return countsku;
            }

            public void setCountsku(String countsku) {
                this.countsku = countsku;
            }

            public String getValue() {
                return value1;
            }

            public void setValue(String value) {
                this.value1 = value;
            }
        }
    }
}
