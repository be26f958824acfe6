/*
 * Response with five strings: len, plus the begin and end of two ranges named price and product.
 * All are strings, so using them as numbers needs parsing, with null or non-numeric text handled.
 */
package com.lt.kejudian.bean.bean;

import com.lt.kejudian.bean.base.BaseBean;

public class WeightCodeBeasn extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String len;
        private String priceBegin;
        private String priceEnd;
        private String productBegin;
        private String productEnd;

        public String getLen() {
            return len;
        }

        public String getPriceBegin() {
            return priceBegin;
        }

        public String getPriceEnd() {
            return priceEnd;
        }

        public String getProductBegin() {
            return productBegin;
        }

        public String getProductEnd() {
            return productEnd;
        }
    }
}
