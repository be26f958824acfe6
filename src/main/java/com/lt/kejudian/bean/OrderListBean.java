/*
 * Wraps a page of orders: data holds the orders and the total page count, each order carries
 * amounts, delivery and state codes, an id, an order number and its goods, and each goods entry
 * lists SKUs with quantity and price.
 */
package com.lt.kejudian.bean;

import com.lt.kejudian.bean.base.BaseBean;

import java.util.List;

public class OrderListBean extends BaseBean {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private List<OrderBean> orderBeans;
        /**
         * Counts pages, not orders.
         */
        private int totalPage;

        public List<OrderBean> getOrderBeans() {
            return orderBeans;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public static class OrderBean {
            /**
             * Amount and discount fee are strings while the state and type fields are int codes;
             * this class gives no meaning to any code value.
             */
            private String amount;
            private int delivtype;
            private int destate;
            private String disCusFee;
            private String distributions;
            /**
             * Goods of this order; each goods entry may itself hold several SKU lines.
             */
            private List<OrderGoodsBean> goodsList;
            private String id;
            private int orderType;
            private String orderno;
            /**
             * rfstate is a String while state and destate are ints, so compare it as text.
             */
            private String rfstate;
            private int state;

            public String getAmount() {
                return amount;
            }

            public int getDelivtype() {
                return delivtype;
            }

            public int getDestate() {
                return destate;
            }

            public String getDisCusFee() {
                return disCusFee;
            }

            public String getDistributions() {
                return distributions;
            }

            public List<OrderGoodsBean> getGoodsList() {
                return goodsList;
            }

            public String getId() {
                return id;
            }

            public int getOrderType() {
                return orderType;
            }

            public String getOrderno() {
                return orderno;
            }

            public String getRfstate() {
                return rfstate;
            }

            public int getState() {
                return state;
            }

            public static class OrderGoodsBean {
                private int goodsType;
                private String goodsimg;
                private String goodsname;
                /**
                 * Per-SKU lines of one goods entry; a line subtotal is goodsNum times the parsed
                 * goodsPrice, e.g. 2 at "3.50" gives 7.00.
                 */
                private List<SkuBeansBean> skuBeans;

                public int getGoodsType() {
                    return goodsType;
                }

                public String getGoodsimg() {
                    return goodsimg;
                }

                public String getGoodsname() {
                    return goodsname;
                }

                public List<SkuBeansBean> getSkuBeans() {
                    return skuBeans;
                }

                public static class SkuBeansBean {
                    private int goodsNum;
                    /**
                     * Price is a String and must be parsed before arithmetic; quantity is an int
                     * that defaults to 0.
                     */
                    private String goodsPrice;

                    public int getGoodsNum() {
                        return goodsNum;
                    }

                    public String getGoodsPrice() {
                        return goodsPrice;
                    }
                }
            }
        }
    }
}
