/*
 * Holds an order detail result: the outer class keeps one OrderBean in the field data, which is
 * read through getOrderBean and written through setData. OrderBean is a flat record of many String
 * and int fields, most with a plain getter and setter, plus a list of GoodsList items. Each
 * GoodsList item's skuList holds Test.DataBean.GoodsListBean.SkuListBean elements. No method
 * computes or checks anything, and every accessor reads or writes exactly one field. Several
 * getters are named differently from the field they return, so find values by field rather than by
 * getter name.
 */
package com.lt.kejudian.bean;

import com.lt.kejudian.bean.base.BaseBean;
import com.lt.kejudian.bean.bean.Test;

import java.util.List;

/**
 * 订单详情的数据解析
 */
public class OrderDetailsBean extends BaseBean {

    /**
     * The getter is named getOrderBean and the setter setData. data stays null until setData runs,
     * so callers of getOrderBean must handle null.
     */
    private OrderBean data;

    public OrderBean getOrderBean() {
        return data;
    }

    public void setData(OrderBean data) {
        this.data = data;
    }
    /**
     * Static nested, so instances can be made without an outer OrderDetailsBean. Each accessor in
     * it touches exactly one field, and no value is derived from another.
     */
    public static class OrderBean {



        /**
         * Fields never assigned keep Java defaults: String fields are null and int fields are 0.
         * For an int field such as balance, a missing value and a real 0 therefore look the same.
         */
        private String actdesc;
        private String freeprice;
        private String memcouponid;
        private String memcoupondesc;
        private String ordercanceradtime;
        private String orginstate;
        private String payFmtime;
        private int acct_times;
        private String orderAdtime;
        /**
         * amount, delivcost, discusfee, gprice, totalamt, totalprice and freeprice are Strings,
         * whereas balance, today_balance and shop_dis_fee are ints. For example, adding amount
         * "12.5" and delivcost "3" needs both parsed to numbers first, giving 15.5. Concatenating
         * the two Strings would instead give "12.53".
         */
        private String amount;
        private int balance;
        private String channel;
        private int chtype;
        private String citycode;
        private String cityname;
        private String concataddr;
        private int csgstate;
        /**
         * delflag, isdefault and the other int fields are not booleans, so a check on them must
         * compare values rather than use them directly as conditions.
         */
        private int delflag;
        private String delivcost;
        private int delivtype;
        private String discusfee;
        private String delivFmtime;
        private int disstate;
        private String detail;
        /**
         * detailAddr and detail_addr are separate fields. getShopaddr and setDetailAddr work on
         * detailAddr, while getDetail_addr and setDetail_addr work on detail_addr, so setting one
         * leaves the other unchanged.
         */
        private String detailAddr;
        private String detail_addr;
        /**
         * distribut is an int with a getter and setter, while distributions further down is a
         * String with only getDistributions. They share no storage.
         */
        private int distribut;
        private int freetype;
        private int good_cmt_num;
        private String goodsid;
        private String gprice;
        private String id;
        private int isdefault;
        /**
         * mall_type and malltype are independent int fields with their own accessors, and writing
         * one does not change the other.
         */
        private int mall_type;
        private int malltype;
        private String name;
        /**
         * ordercancertime is read by getEndTime and written by setOrdercancertime.
         * ordercanceradtime, declared earlier, is a separate field with its own matching getter
         * and setter.
         */
        private String ordercancertime;
        private String orderno;
        private String paytime;
        private String phone;
        private String provcode;
        private String provname;
        private String receaddr;
        private String receid;
        private String recename;
        private String recephone;
        private int shop_dis_fee;
        /**
         * shop_id and shopid are separate fields, as are shop_name and shopname. Each accessor
         * touches only its own field, so filling one does not fill its pair.
         */
        private String shop_id;
        private String shop_logo1;
        private String shop_name;
        private int shop_rate;
        private int shop_sales;
        private int shop_score;
        private String shop_type_id;
        private String shopid;
        private String shopname;
        /**
         * state is an int and status is a String. They are separate fields, and status has a
         * getter but no setter.
         */
        private int state;
        private String status;

        private int today_balance;
        private int total_cmt_num;
        private String totalamt;
        private String totalprice;
        private String towncode;
        private String townname;
        private String trFmtime;
        private int type;
        private String uid;
        private String uptime;
        private String verno;
        private List<GoodsList> goodsList;
        /**
         * From leavemsg down to destate, every field except telephone has a getter but no setter
         * in this class. The same holds for discusfee, delivFmtime, disstate, status and trFmtime
         * declared above, so code here can only read these values.
         */
        private String leavemsg;
        private String distributions;
        private String rfstate;
        private String accountTime;
        private String account;
        private String refund;
        private String refundFmtime;
        private String rfreason;
        private String advice;
        /**
         * rfimgs is a single String even though its getter is named getRefimgList. Any splitting
         * into separate items has to happen in the caller.
         */
        private String rfimgs;
        private String applydFmtime;
        /**
         * telephone is the only field in this later group with both a getter and a setter.
         */
        private String telephone;
        private int destate;
        public String getTelephone() {
            return telephone;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }



        public String getActdesc() {
            return actdesc;
        }

        public void setActdesc(String actdesc) {
            this.actdesc = actdesc;
        }
        public String getFreeprice() {
            return freeprice;
        }

        public void setFreeprice(String freeprice) {
            this.freeprice = freeprice;
        }
        public String getMemcouponid() {
            return memcouponid;
        }

        public void setMemcouponid(String memcouponid) {
            this.memcouponid = memcouponid;
        }

        public String getMemcoupondesc() {
            return memcoupondesc;
        }

        public void setMemcoupondesc(String memcoupondesc) {
            this.memcoupondesc = memcoupondesc;
        }
        public String getOrdercanceradtime() {
            return ordercanceradtime;
        }

        public void setOrdercanceradtime(String ordercanceradtime) {
            this.ordercanceradtime = ordercanceradtime;
        }
        public String getOrginstate() {
            return orginstate;
        }

        public void setOrginstate(String orginstate) {
            this.orginstate = orginstate;
        }
        public String getPayFmtime() {
            return payFmtime;
        }

        public void setPayFmtime(String payFmtime) {
            this.payFmtime = payFmtime;
        }
        public int getAcct_times() {
            return acct_times;
        }

        public void setAcct_times(int acct_times) {
            this.acct_times = acct_times;
        }

        public String getOrderAdtime() {
            return orderAdtime;
        }

        /**
         * Stores into orderAdtime, which getOrderAdtime reads back. OrderBean has no field called
         * adtime.
         */
        public void setAdtime(String adtime) {
            this.orderAdtime = adtime;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public int getBalance() {
            return balance;
        }

        public void setBalance(int balance) {
            this.balance = balance;
        }

        public String getChannel() {
            return channel;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public int getChtype() {
            return chtype;
        }

        public void setChtype(int chtype) {
            this.chtype = chtype;
        }

        public String getCitycode() {
            return citycode;
        }

        public void setCitycode(String citycode) {
            this.citycode = citycode;
        }

        public String getCityname() {
            return cityname;
        }

        public void setCityname(String cityname) {
            this.cityname = cityname;
        }

        public String getConcataddr() {
            return concataddr;
        }

        public void setConcataddr(String concataddr) {
            this.concataddr = concataddr;
        }

        public int getCsgstate() {
            return csgstate;
        }

        public void setCsgstate(int csgstate) {
            this.csgstate = csgstate;
        }

        public int getDelflag() {
            return delflag;
        }

        public void setDelflag(int delflag) {
            this.delflag = delflag;
        }

        public String getDelivcost() {
            return delivcost;
        }


        public void setDelivcost(String delivcost) {
            this.delivcost = delivcost;
        }

        public int getDelivtype() {
            return delivtype;
        }

        public void setDelivtype(int delivtype) {
            this.delivtype = delivtype;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public String getShopaddr() {
            return detailAddr;
        }

        public void setDetailAddr(String detailAddr) {
            this.detailAddr = detailAddr;
        }

        public String getDetail_addr() {
            return detail_addr;
        }

        public void setDetail_addr(String detail_addr) {
            this.detail_addr = detail_addr;
        }

        public int getDistribut() {
            return distribut;
        }

        public void setDistribut(int distribut) {
            this.distribut = distribut;
        }

        public int getFreetype() {
            return freetype;
        }

        public void setFreetype(int freetype) {
            this.freetype = freetype;
        }

        public int getGood_cmt_num() {
            return good_cmt_num;
        }

        public void setGood_cmt_num(int good_cmt_num) {
            this.good_cmt_num = good_cmt_num;
        }

        public String getGoodsid() {
            return goodsid;
        }

        public void setGoodsid(String goodsid) {
            this.goodsid = goodsid;
        }

        public String getGprice() {
            return gprice;
        }

        public void setGprice(String gprice) {
            this.gprice = gprice;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getIsdefault() {
            return isdefault;
        }

        public void setIsdefault(int isdefault) {
            this.isdefault = isdefault;
        }

        public int getMall_type() {
            return mall_type;
        }

        public void setMall_type(int mall_type) {
            this.mall_type = mall_type;
        }

        public int getMalltype() {
            return malltype;
        }

        public void setMalltype(int malltype) {
            this.malltype = malltype;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getEndTime() {
            return ordercancertime;
        }

        public void setOrdercancertime(String ordercancertime) {
            this.ordercancertime = ordercancertime;
        }

        public String getOrderno() {
            return orderno;
        }

        public void setOrderno(String orderno) {
            this.orderno = orderno;
        }

        public String getPaytime() {
            return paytime;
        }

        public void setPaytime(String paytime) {
            this.paytime = paytime;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getProvcode() {
            return provcode;
        }

        public void setProvcode(String provcode) {
            this.provcode = provcode;
        }

        public String getProvname() {
            return provname;
        }

        public void setProvname(String provname) {
            this.provname = provname;
        }

        public String getReceaddr() {
            return receaddr;
        }

        public void setReceaddr(String receaddr) {
            this.receaddr = receaddr;
        }

        public String getReceid() {
            return receid;
        }

        public void setReceid(String receid) {
            this.receid = receid;
        }

        public String getRecename() {
            return recename;
        }

        public void setRecename(String recename) {
            this.recename = recename;
        }

        public String getRecephone() {
            return recephone;
        }

        public void setRecephone(String recephone) {
            this.recephone = recephone;
        }

        public int getShop_dis_fee() {
            return shop_dis_fee;
        }

        public void setShop_dis_fee(int shop_dis_fee) {
            this.shop_dis_fee = shop_dis_fee;
        }

        public String getShop_id() {
            return shop_id;
        }

        public void setShop_id(String shop_id) {
            this.shop_id = shop_id;
        }

        public String getShop_logo1() {
            return shop_logo1;
        }

        public void setShop_logo1(String shop_logo1) {
            this.shop_logo1 = shop_logo1;
        }

        /**
         * Returns shop_name, while getShopname returns the separate shopname field.
         */
        public String getNickName() {
            return shop_name;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        public int getShop_rate() {
            return shop_rate;
        }

        public void setShop_rate(int shop_rate) {
            this.shop_rate = shop_rate;
        }

        public int getShop_sales() {
            return shop_sales;
        }

        public void setShop_sales(int shop_sales) {
            this.shop_sales = shop_sales;
        }

        public int getShop_score() {
            return shop_score;
        }

        public void setShop_score(int shop_score) {
            this.shop_score = shop_score;
        }

        public String getShop_type_id() {
            return shop_type_id;
        }

        public void setShop_type_id(String shop_type_id) {
            this.shop_type_id = shop_type_id;
        }

        public String getShopid() {
            return shopid;
        }

        public void setShopid(String shopid) {
            this.shopid = shopid;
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

        public int getToday_balance() {
            return today_balance;
        }

        public void setToday_balance(int today_balance) {
            this.today_balance = today_balance;
        }

        public int getTotal_cmt_num() {
            return total_cmt_num;
        }

        public void setTotal_cmt_num(int total_cmt_num) {
            this.total_cmt_num = total_cmt_num;
        }

        public String getTotalamt() {
            return totalamt;
        }

        public void setTotalamt(String totalamt) {
            this.totalamt = totalamt;
        }

        public String getTotalprice() {
            return totalprice;
        }

        public void setTotalprice(String totalprice) {
            this.totalprice = totalprice;
        }

        public String getTowncode() {
            return towncode;
        }

        public void setTowncode(String towncode) {
            this.towncode = towncode;
        }

        public String getTownname() {
            return townname;
        }

        public void setTownname(String townname) {
            this.townname = townname;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getUptime() {
            return uptime;
        }

        public void setUptime(String uptime) {
            this.uptime = uptime;
        }

        public String getVerno() {
            return verno;
        }

        public void setVerno(String verno) {
            this.verno = verno;
        }

        /**
         * Returns the same list object that setGoodsList stored, with no copy, or null if it was
         * never set. Edits made through the returned list change this order's list.
         */
        public List<GoodsList> getGoodsList() {
            return goodsList;
        }

        public void setGoodsList(List<GoodsList> goodsList) {
            this.goodsList = goodsList;
        }
        /**
         * Reads leavemsg under the name getLeaveMag, with no setter partner.
         */
        public String getLeaveMag() {
            return leavemsg;
        }
        /**
         * Several getters here each return a single field whose name differs from the getter:
         * getDisCusFee returns discusfee, getReason returns rfreason, and getRefimgList returns
         * rfimgs. Likewise, getDeliveryTime returns delivFmtime, getTrtime returns trFmtime,
         * getApplydtime returns applydFmtime and getRefundTime returns refundFmtime.
         */
        public String getDisCusFee() {
            return discusfee;
        }
        public String getReason() {
            return rfreason;
        }
        public String getAdvice() {
            return advice;
        }
        public String getRefimgList() {
            return rfimgs;
        }
        public String getStatus() {
            return status;
        }
        public String getDeliveryTime() {
            return delivFmtime;
        }
        public String getTrtime() {
            return trFmtime;
        }
        public String getAccount() {
            return account;
        }
        public String getAccountTime() {
            return accountTime;
        }
        public String getApplydtime() {
            return applydFmtime;
        }
        public String getRefundTime() {
            return refundFmtime;
        }
        /**
         * refund and rfstate are returned as raw Strings with no parsing, so an absent value comes
         * back as null.
         */
        public String getRefund() {
            return refund;
        }
        public String getRfState() {
            return rfstate;
        }
        /**
         * getDisState and getAccestate return ints, so they read 0 when disstate or destate was
         * never filled. getAccestate reads destate despite its different name.
         */
        public int getDisState() {
            return disstate;
        }
        public int getAccestate() {
            return destate;
        }
        public String getDistributions() {
            return distributions;
        }

        /**
         * Static nested item of goodsList, with String id, image and name fields, an int wstype
         * and a SKU list. Each field has a plain getter and setter.
         */
        public static class GoodsList {
            private String goodsid;
            private String goodsimg;
            private String goodsname;
            private int wstype;
            /**
             * The element type comes from the Test class rather than from the SkuListBean nested
             * below, so changes to that Test class change what this list carries.
             */
            private List<Test.DataBean.GoodsListBean.SkuListBean> skuList;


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



            public int getWstype() {
                return wstype;
            }

            public void setWstype(int wstype) {
                this.wstype = wstype;
            }

            /**
             * Returns the stored list as is. Its elements are
             * Test.DataBean.GoodsListBean.SkuListBean objects, so their accessors come from that
             * class.
             */
            public List<Test.DataBean.GoodsListBean.SkuListBean> getSkuList() {
                return skuList;
            }

            public void setSkuList(List<Test.DataBean.GoodsListBean.SkuListBean> skuList) {
                this.skuList = skuList;
            }
            /**
             * Declared inside GoodsList but a different class from the skuList element type, even
             * though the simple names match.
             */
            public static class SkuListBean {

                /**
                 * goodsPrice, goodsbuynum and pratio are ints, so an unset entry reads 0. For
                 * example, a caller multiplying goodsPrice by goodsbuynum gets 0 for such an
                 * entry.
                 */
                private int goodsPrice;
                private int goodsbuynum;
                private int pratio;
                private String skudesc;
                private String skuid;
                /**
                 * agtratio is typed Object, so a caller must check its runtime type before
                 * treating it as a number or as text.
                 */
                private Object agtratio;


                public Object getAgtratio() {
                    return agtratio;
                }

                public void setAgtratio(Object agtratio) {
                    this.agtratio = agtratio;
                }

                public int getGoodsPrice() {
                    return goodsPrice;
                }

                public void setGoodsPrice(int goodsPrice) {
                    this.goodsPrice = goodsPrice;
                }

                public int getGoodsbuynum() {
                    return goodsbuynum;
                }

                public void setGoodsbuynum(int goodsbuynum) {
                    this.goodsbuynum = goodsbuynum;
                }

                public int getPratio() {
                    return pratio;
                }

                public void setPratio(int pratio) {
                    this.pratio = pratio;
                }

                public String getSkudesc() {
                    return skudesc;
                }

                public void setSkudesc(String skudesc) {
                    this.skudesc = skudesc;
                }

                public String getSkuid() {
                    return skuid;
                }

                public void setSkuid(String skuid) {
                    this.skuid = skuid;
                }



            }
        }
    }
}
