/*
 * Wraps a paged goods list: data holds the current page's items and total the overall count, and
 * each item carries an id, image, name, prices, counters, state codes and a selection flag.
 */
package com.lt.kejudian.bean;

import com.lt.kejudian.bean.base.BaseBean;

import java.io.Serializable;
import java.util.List;

public class GoodsListComBean extends BaseBean {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private List<DataBean> data;
        /**
         * Overall count, which can differ from the number of items in data on this page.
         */
        private int total;

        public List<DataBean> getData() {
            return data;
        }

        public int getTotal() {
            return total;
        }

        /**
         * Serializable, so one item can be handed to another screen whole, including its select
         * flag.
         */
        public static class DataBean implements Serializable {
            private int checkstate;
            /**
             * The price fields are ints, unlike the string prices of other beans here, while
             * skunum is a String; convert before mixing them.
             */
            private int costprice;
            private int curprice;
            private String id;
            private String img;
            private int minprice;
            private String name;
            private int origprice;
            private int pnum;
            private int producttypes;
            private int sales;
            /**
             * Unlike every other field it has a setter, so a screen can toggle it, for example for
             * multi-select; it starts false.
             */
            private boolean select;
            private String skunum;
            private int state;
            private String unit;
            private int wssubtype;

            public int getCheckstate() {
                return checkstate;
            }

            public int getCostprice() {
                return costprice;
            }

            public int getCurprice() {
                return curprice;
            }

            public String getId() {
                return id;
            }

            public String getImg() {
                return img;
            }

            public int getMinprice() {
                return minprice;
            }

            public String getName() {
                return name;
            }

            public int getOrigprice() {
                return origprice;
            }

            public int getPnum() {
                return pnum;
            }

            public int getProducttypes() {
                return producttypes;
            }

            public int getSales() {
                return sales;
            }

            public boolean getSelect() {
                return select;
            }

            /**
             * Changes only this object; any list showing it has to be refreshed to show the new
             * value.
             */
            public void setSelect(boolean select) {
                this.select = select;
            }

            public String getSkunum() {
                return skunum;
            }

            public int getState() {
                return state;
            }

            public String getUnit() {
                return unit;
            }

            public int getWssubtype() {
                return wssubtype;
            }
        }
    }
}
