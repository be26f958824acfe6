/*
 * Holds SKU rows nested three classes deep, so they are referenced as
 * Test.DataBean.GoodsListBean.SkuListBean. Renaming or moving any enclosing class changes that
 * path for every user.
 */
package com.lt.kejudian.bean.bean;

/**
 * Only the nested SkuListBean is used: the SKU rows of an order (OrderDetailsBean).
 */
public class Test {
    public static class DataBean {
        public static class GoodsListBean {
            public static class SkuListBean {
                /**
                 * The price is a string while goodsbuynum is an int, so a line total needs the
                 * price parsed first.
                 */
                private String goodsPrice;
                private int goodsbuynum;
                private String skudesc;

                public String getGoodsPrice() {
                    return goodsPrice;
                }

                public int getGoodsbuynum() {
                    return goodsbuynum;
                }

                public String getSkudesc() {
                    return skudesc;
                }
            }
        }
    }
}
