/*
 * Holds a list of orders, each a DataBean with an order number, verno, shop name, amount, state
 * codes and a list of OrderGoodsBean line items. Every class here is Serializable, so a whole
 * order list can go through Java serialization as long as the values in the Object-typed fields
 * are serializable too. Both the order and each item have a checked flag. Orders start checked and
 * items start unchecked, and nothing here keeps the two in step.
 */
package com.lt.kejudian.bean;

import com.lt.kejudian.bean.base.BaseBean;

import java.io.Serializable;
import java.util.List;

public class VernoOrderListBean extends BaseBean implements Serializable{
    /**
     * getData returns the same list that setData stored, so a caller that edits it changes this
     * bean. It is null until set.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so an order can be built and serialized without an outer VernoOrderListBean
     * instance.
     */
    public static class DataBean implements Serializable{
        /**
         * The amount is text and comes back exactly as set. Summing several orders needs each
         * value parsed first, for example new BigDecimal(amount).
         */
        private String amount;
        /**
         * The Object-typed fields (givedesc, limitstate, rfstate, tourId and the three zssku
         * fields) accept any value. If one holds an object that is not Serializable, writing the
         * order with ObjectOutputStream throws NotSerializableException.
         */
        private Object givedesc;
        private int goodsstate;
        private Object limitstate;
        private List<OrderGoodsBean> orderGoods;
        private int orderType;
        private String orderno;
        private Object rfstate;
        private String shopname;
        private int state;
        private Object tourId;
        private int type;
        /**
         * verno appears both on the order and on each OrderGoodsBean. The two are set separately,
         * and nothing here copies one into the other.
         */
        private String verno;
        private Object zsskuid;
        private Object zsskuname;
        private Object zsskunum;
        /**
         * Starts true, so a newly constructed order counts as checked until setChecked(false)
         * runs. An order read back through Java serialization takes its saved value instead,
         * because field initializers do not run on deserialization.
         */
        private boolean checked = true;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public Object getLimitstate() {
            return limitstate;
        }

        public void setLimitstate(Object limitstate) {
            this.limitstate = limitstate;
        }

        public int getOrderType() {
            return orderType;
        }

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }

        public String getOrderno() {
            return orderno;
        }

        public void setOrderno(String orderno) {
            this.orderno = orderno;
        }

        public Object getRfstate() {
            return rfstate;
        }

        public void setRfstate(Object rfstate) {
            this.rfstate = rfstate;
        }

        public String getShopname() {
            return shopname;
        }

        public void setShopname(String shopname) {
            this.shopname = shopname;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public Object getTourId() {
            return tourId;
        }

        public void setTourId(Object tourId) {
            this.tourId = tourId;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getVerno() {
            return verno;
        }

        public void setVerno(String verno) {
            this.verno = verno;
        }

        public Object getZsskuid() {
            return zsskuid;
        }

        public void setZsskuid(Object zsskuid) {
            this.zsskuid = zsskuid;
        }

        public Object getZsskuname() {
            return zsskuname;
        }

        public void setZsskuname(Object zsskuname) {
            this.zsskuname = zsskuname;
        }

        public Object getZsskunum() {
            return zsskunum;
        }

        public void setZsskunum(Object zsskunum) {
            this.zsskunum = zsskunum;
        }

        public Object getGivedesc() {
            return givedesc;
        }

        public void setGivedesc(Object givedesc) {
            this.givedesc = givedesc;
        }

        public int getGoodsstate() {
            return goodsstate;
        }

        public void setGoodsstate(int goodsstate) {
            this.goodsstate = goodsstate;
        }

        public List<OrderGoodsBean> getOrderGoods() {
            return orderGoods;
        }

        public void setOrderGoods(List<OrderGoodsBean> orderGoods) {
            this.orderGoods = orderGoods;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public boolean getChecked() {
            return checked;
        }

        /**
         * Static nested and Serializable like its parent, so a line item can be created and
         * serialized on its own.
         */
        public static class OrderGoodsBean implements Serializable {
            private Object actdesc;
            /**
             * Defaults to false, the opposite of DataBean.checked, so checking an order does not
             * check its items unless code sets each one.
             */
            private boolean checked;
            private String commoditycode;
            /**
             * The buy count is a String, while totalNum, weight and wstype are ints. A quantity
             * such as "3" must be parsed before any arithmetic with goodscurprice, which is also
             * text.
             */
            private String goodsbuynum;
            /**
             * goodscostprice, like actdesc, is Object-typed and is returned uncast, so callers
             * check its type before use.
             */
            private Object goodscostprice;
            private String goodscurprice;
            private String goodsid;
            private String goodsimg;
            private String goodsname;
            private int goodsstate;
            private String goodsunit;
            private String skudesc;
            /**
             * totalNum is set separately from goodsbuynum, and neither value is derived from the
             * other here.
             */
            private int totalNum;
            private String verno;
            private int weight;
            private int wstype;

            public String getCommoditycode() {
                return commoditycode;
            }

            public void setCommoditycode(String commoditycode) {
                this.commoditycode = commoditycode;
            }

            public Object getActdesc() {
                return actdesc;
            }

            public void setActdesc(Object actdesc) {
                this.actdesc = actdesc;
            }

            public String getGoodsbuynum() {
                return goodsbuynum;
            }

            public void setGoodsbuynum(String goodsbuynum) {
                this.goodsbuynum = goodsbuynum;
            }

            public Object getGoodscostprice() {
                return goodscostprice;
            }

            public void setGoodscostprice(Object goodscostprice) {
                this.goodscostprice = goodscostprice;
            }

            public String getGoodscurprice() {
                return goodscurprice;
            }

            public void setGoodscurprice(String goodscurprice) {
                this.goodscurprice = goodscurprice;
            }

            public String getGoodsid() {
                return goodsid;
            }

            public void setGoodsid(String goodsid) {
                this.goodsid = goodsid;
            }

            public String getGoodsimg() {
                return goodsimg;
            }

            public void setGoodsimg(String goodsimg) {
                this.goodsimg = goodsimg;
            }

            public String getGoodsname() {
                return goodsname;
            }

            public void setGoodsname(String goodsname) {
                this.goodsname = goodsname;
            }

            public int getGoodsstate() {
                return goodsstate;
            }

            public void setGoodsstate(int goodsstate) {
                this.goodsstate = goodsstate;
            }

            public String getGoodsunit() {
                return goodsunit;
            }

            public void setGoodsunit(String goodsunit) {
                this.goodsunit = goodsunit;
            }

            public String getSkudesc() {
                return skudesc;
            }

            public void setSkudesc(String skudesc) {
                this.skudesc = skudesc;
            }

            public int getWeight() {
                return weight;
            }

            public void setWeight(int weight) {
                this.weight = weight;
            }

            public int getWstype() {
                return wstype;
            }

            public void setWstype(int wstype) {
                this.wstype = wstype;
            }

            public void setVerno(String verno) {
                this.verno = verno;
            }

            public String getVerno() {
                return verno;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }

            public boolean getChecked() {
                return checked;
            }

            public void setTotalNum(int totalNum) {
                this.totalNum = totalNum;
            }

            public int getTotalNum() {
                return totalNum;
            }
        }
    }

}
