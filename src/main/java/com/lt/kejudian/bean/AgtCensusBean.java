/*
 * Wraps a paged list of statistics rows: data holds the current page's rows and total the overall
 * count; each row gives a time, an amount, goods and SKU names, a goods count and sales.
 */
package com.lt.kejudian.bean;

import com.lt.kejudian.bean.base.BaseBean;

import java.util.List;

public class AgtCensusBean extends BaseBean {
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

        public static class DataBean {
            /**
             * Every field here is a String, including numeric ones such as amount, goodsNum and
             * sales, so a missing value is null and sums need parsing first.
             */
            private String adtime;
            private String amount;
            private String goodsName;
            private String goodsNum;
            private String sales;
            private String skuName;

            public String getAdtime() {
                return adtime;
            }

            public String getAmount() {
                return amount;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public String getGoodsNum() {
                return goodsNum;
            }

            public String getSales() {
                return sales;
            }

            public String getSkuName() {
                return skuName;
            }
        }
    }
}
