/*
 * Wraps a paged goods list: the outer data holds the current page's entries in data and an overall
 * count in total, and each entry gives an id, image, name, state codes, counters and a min/max SKU
 * price.
 */
package com.lt.kejudian.bean;

import com.lt.kejudian.bean.base.BaseBean;

import java.util.List;

public class AgtBean extends BaseBean {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private List<DataBean> data;
        /**
         * Overall count, which can differ from the size of data on the current page.
         */
        private int total;

        public List<DataBean> getData() {
            return data;
        }

        public int getTotal() {
            return total;
        }

        public static class DataBean {
            /**
             * State and counter fields are plain ints whose codes are not interpreted here; unset
             * values read as 0.
             */
            private int dstate;
            private int goffsales;
            private int gonsales;
            private String goodsId;
            private int gstate;
            private String img;
            private String name;
            private int sknum;
            /**
             * Kept as strings, unlike the int counters around them, so both must be parsed before
             * comparing or computing a range.
             */
            private String skuMaxPrice;
            private String skuMinPrice;
            private int skunum;

            public int getDstate() {
                return dstate;
            }

            public int getGoffsales() {
                return goffsales;
            }

            public int getGonsales() {
                return gonsales;
            }

            public String getGoodsId() {
                return goodsId;
            }

            public int getGstate() {
                return gstate;
            }

            public String getImg() {
                return img;
            }

            public String getName() {
                return name;
            }

            public int getSknum() {
                return sknum;
            }

            public String getSkuMaxPrice() {
                return skuMaxPrice;
            }

            public String getSkuMinPrice() {
                return skuMinPrice;
            }

            public int getSkunum() {
                return skunum;
            }
        }
    }
}
