/*
 * Response for one shop: its id plus a list of recommended goods, each with a goods id, image,
 * name and an int minprice. Only the goods rows are Serializable; the outer DataBean is not.
 */
package com.lt.kejudian.bean.bean;

import com.lt.kejudian.bean.base.BaseBean;

import java.io.Serializable;
import java.util.List;

public class GoodShopBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private List<RecommendGoodsBean> recommendGoods;

        public String getId() {
            return id;
        }

        public List<RecommendGoodsBean> getRecommendGoods() {
            return recommendGoods;
        }

        /**
         * Serializable, so one recommended item can be handed whole to another screen. minprice is
         * an int, so a JSON value with a fractional part fails to parse.
         */
        public static class RecommendGoodsBean implements Serializable {
            private String goodsid;
            private String img;
            private int minprice;
            private String name;

            public String getGoodsid() {
                return goodsid;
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
        }
    }
}
