/*
 * Wraps one goods record in a nested DataBean held in data. DataBean gathers the record's names,
 * images, group ids and names, sale figures, freight values, time strings and its SKU list, each
 * behind a getter and setter that only reads or writes the field. List setters keep the caller's
 * list reference and getters hand it back, so changes made through a returned list show up in the
 * bean. Both classes implement Serializable, and the nested lists hold Strings or Serializable
 * GoodSkuListBean items.
 */
package com.lt.kejudian.bean.bean;

import com.lt.kejudian.bean.base.BaseBean;

import java.io.Serializable;
import java.util.List;

public class GoodsDetailBean extends BaseBean implements Serializable {

    /**
     * Null until setData stores a DataBean; no other member here assigns it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the whole DataBean; passing null clears it.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created and serialized without an outer GoodsDetailBean
     * instance; it keeps no link back to the wrapper.
     */
    public static class DataBean implements Serializable{
        private String goodsId;
        private String goodsName;
        private int goodsSales;//:"销量",
        private String goodsCoverImg;//:"商品封面图",
        /**
         * Image references in list order; setGoodsImg stores the list as given, so null stays null
         * and no copy is made.
         */
        private List<String> goodsImg;
        private String goodsDesc;
        private String unit;
        private String typeName,typeid;
        /**
         * A list of strings like goodsImg, while townids below is a single string; getSalesArea
         * may return null.
         */
        private List<String> salesArea;
        private String uptime,accteTime;//:"手动上架时间",
        /**
         * state, checkstate and editstate are ints that read 0 when never set, so a 0 here looks
         * the same as a missing value.
         */
        private int state;
        private int checkstate;
        /**
         * freight1 is an int while startFreight and incFreight are strings, so comparing them
         * needs a parse first.
         */
        private int freight1;
        private String saleeTime;//:"销售时间",
        private String actId;
        private String pfgtypeid1;//:"商品分组1id",
        private String pfgName1;//:"商品分组1名字",
        private String pfgtypeid2;//:"商品分组2id",
        private String pfgName2;//:"商品分组2名字",
        /**
         * goNum is reached only through getTargetNum and setTargetNum; minbuynum is an int here,
         * while maxbuynum below is a string.
         */
        private int goNum,minbuynum;
        private String distribut,pratio,pnum;//分润比例
        private int deduState;
        /**
         * Elements are GoodSkuListBean, which is itself Serializable, so the list survives Java
         * serialization as long as the List implementation also is.
         */
        private List<GoodSkuListBean> goodSkuList;
        /**
         * All seven are strings and null until set, so any numeric use needs a null check and a
         * parse.
         */
        private String deadline,freeNum,fullNum,reduceNum,actDes,actReduceNum,actFullNum;
        /**
         * Exposed as getGoodsOrigPrice and setGoodsOrigPrice, not getOrigprice.
         */
        private String origprice;
        private int editstate,producttypes;
        private String actime,pinid;
        /**
         * minprice is a string while price1 is an int; nothing here keeps it in step with the SKU
         * prices in goodSkuList.
         */
        private String minprice;
        private int num1;
        /**
         * An int, unlike minprice and the other price strings, so it cannot hold a fractional
         * part.
         */
        private int price1;
        /**
         * A single string rather than a list, unlike salesArea.
         */
        private String townids;
        /**
         * Same field name as in GoodSkuListBean but stored separately; the SKU entries keep their
         * own values.
         */
        private int wssubtype;

        public int getProducttypes() {
            return producttypes;
        }

        public void setProducttypes(int producttypes) {
            this.producttypes = producttypes;
        }

        /**
         * A separate count from goodsSales; the two are set and read independently, and nothing
         * here keeps them equal.
         */
        private int goSales;

        public int getGoSales() {
            return goSales;
        }

        public void setGoSales(int goSales) {
            this.goSales = goSales;
        }

        public String getActReduceNum() {
            return actReduceNum;
        }

        public void setActReduceNum(String actReduceNum) {
            this.actReduceNum = actReduceNum;
        }

        public String getActFullNum() {
            return actFullNum;
        }

        public void setActFullNum(String actFullNum) {
            this.actFullNum = actFullNum;
        }

        /**
         * The getter's name makes name-based readers see a goodsOrigPrice property rather than
         * origprice.
         */
        public String getGoodsOrigPrice() {
            return origprice;
        }

        public void setGoodsOrigPrice(String origprice) {
            this.origprice = origprice;
        }

        public String getActDes() {
            return actDes;
        }

        public void setActDes(String actDes) {
            this.actDes = actDes;
        }

        public int getEditstate() {
            return editstate;
        }

        public void setEditstate(int editstate) {
            this.editstate = editstate;
        }

        public String getActime() {
            return actime;
        }

        public void setActime(String actime) {
            this.actime = actime;
        }

        public String getPinid() {
            return pinid;
        }

        public void setPinid(String pinid) {
            this.pinid = pinid;
        }

        public String getGoodsDesc() {
            return goodsDesc;
        }

        public void setGoodsDesc(String goodsDesc) {
            this.goodsDesc = goodsDesc;
        }

        public String getReduceNum() {
            return reduceNum;
        }

        public void setReduceNum(String reduceNum) {
            this.reduceNum = reduceNum;
        }

        public String getFullNum() {
            return fullNum;
        }

        public void setFullNum(String fullNum) {
            this.fullNum = fullNum;
        }

        public String getFreeNum() {
            return freeNum;
        }

        public void setFreeNum(String freeNum) {
            this.freeNum = freeNum;
        }

        public String getPfgtypeid1() {
            return pfgtypeid1;
        }

        public void setPfgtypeid1(String pfgtypeid1) {
            this.pfgtypeid1 = pfgtypeid1;
        }

        public String getPfgName1() {
            return pfgName1;
        }

        public void setPfgName1(String pfgName1) {
            this.pfgName1 = pfgName1;
        }


        public String getDeadline() {
            return deadline;
        }

        public void setDeadline(String deadline) {
            this.deadline = deadline;
        }

        /**
         * Returns goNum under a different name; name-based readers see the property as targetNum.
         */
        public int getTargetNum() {
            return goNum;
        }

        public void setTargetNum(int goNum) {
            this.goNum = goNum;
        }
        /**
         * A string, while deduState is an int; nothing here ties one to the other.
         */
        private String deduratio;

        public String getDeduratio() {
            return deduratio;
        }

        public void setDeduratio(String deduratio) {
            this.deduratio = deduratio;
        }

        private String skuname1;
        private String skuname2;

        public String getSkuname1() {
            return skuname1;
        }

        public void setSkuname1(String skuname1) {
            this.skuname1 = skuname1;
        }

        public String getSkuname2() {
            return skuname2;
        }

        public void setSkuname2(String skuname2) {
            this.skuname2 = skuname2;
        }

        public String getPratio() {
            return pratio;
        }

        public void setPratio(String pratio) {
            this.pratio = pratio;
        }

        public String getDistribut() {
            return distribut;
        }

        public void setDistribut(String distribut) {
            this.distribut = distribut;
        }

        public String getPnum() {
            return pnum;
        }

        public void setPnum(String pnum) {
            this.pnum = pnum;
        }

        public int getDeduState() {
            return deduState;
        }

        public void setDeduState(int deduState) {
            this.deduState = deduState;
        }

        /**
         * Null until set, unlike limitState just below.
         */
        private String limitStartTime;
        private String limitEndTime;

        /**
         * limitState starts as an empty string, while limitStartTime and limitEndTime start null.
         * Callers can therefore compare it without a null check, unless setLimitState has been
         * passed null.
         */
        private String limitState = "";

        public String getLimitStartTime() {
            return limitStartTime;
        }

        public void setLimitStartTime(String limitStartTime) {
            this.limitStartTime = limitStartTime;
        }

        public String getLimitEndTime() {
            return limitEndTime;
        }

        public void setLimitEndTime(String limitEndTime) {
            this.limitEndTime = limitEndTime;
        }

        public String getLimitState() {
            return limitState;
        }

        /**
         * Accepts null, which undoes the empty-string default.
         */
        public void setLimitState(String limitState) {
            this.limitState = limitState;
        }

        public String getSaleeTime() {
            return saleeTime;
        }

        public void setSaleeTime(String saleeTime) {
            this.saleeTime = saleeTime;
        }

        public String getActId() {
            return actId;
        }

        public void setActId(String actId) {
            this.actId = actId;
        }

        public String getAccteTime() {
            return accteTime;
        }

        public void setAccteTime(String accteTime) {
            this.accteTime = accteTime;
        }

        /**
         * Returns 0 when never set, like the other int fields.
         */
        public int getAgtState() {
            return agtState;
        }

        public void setAgtState(int agtState) {
            this.agtState = agtState;
        }

        public String getRates() {
            return rates;
        }

        public void setRates(String rates) {
            this.rates = rates;
        }

        private int agtState;
        private String rates;

        public String getIncFreight() {
            return incFreight;
        }

        public void setIncFreight(String incFreight) {
            this.incFreight = incFreight;
        }

        private String incFreight;

        /**
         * Returns a string, while getMinbuynum returns an int, so comparing the two limits needs a
         * parse.
         */
        public String getMaxbuynum() {
            return maxbuynum;
        }

        public void setMaxbuynum(String maxbuynum) {
            this.maxbuynum = maxbuynum;
        }

        private String maxbuynum;
        private String startFreight;


        public String getStartFreight() {
            return startFreight;
        }

        public void setStartFreight(String startFreight) {
            this.startFreight = startFreight;
        }

        /**
         * startTime and endTime are kept as unparsed strings alongside saleeTime, deadline,
         * uptime, accteTime, limitStartTime and limitEndTime; no format or order among them is
         * checked.
         */
        private String startTime;
        private String endTime;

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }



        public String getPfgName2() {
            return pfgName2;
        }

        public void setPfgName2(String pfgName2) {
            this.pfgName2 = pfgName2;
        }



        public int getCheckstate() {
            return checkstate;
        }

        public void setCheckstate(int checkstate) {
            this.checkstate = checkstate;
        }




        public int getFreight1() {
            return freight1;
        }

        public void setFreight1(int freight1) {
            this.freight1 = freight1;
        }

        public String getGoodsCoverImg() {
            return goodsCoverImg;
        }

        public void setGoodsCoverImg(String goodsCoverImg) {
            this.goodsCoverImg = goodsCoverImg;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        /**
         * Reads goodsSales, not goSales.
         */
        public int getGoodsSales() {
            return goodsSales;
        }

        public void setGoodsSales(int goodsSales) {
            this.goodsSales = goodsSales;
        }

        /**
         * Returns an int that reads 0 when never set, whereas getMaxbuynum returns null in the
         * same case.
         */
        public int getMinbuynum() {
            return minbuynum;
        }

        public void setMinbuynum(int minbuynum) {
            this.minbuynum = minbuynum;
        }

        public String getMinprice() {
            return minprice;
        }

        public void setMinprice(String minprice) {
            this.minprice = minprice;
        }

        public int getNum1() {
            return num1;
        }

        public void setNum1(int num1) {
            this.num1 = num1;
        }

        public String getPfgtypeid2() {
            return pfgtypeid2;
        }

        public void setPfgtypeid2(String pfgtypeid2) {
            this.pfgtypeid2 = pfgtypeid2;
        }

        public int getPrice1() {
            return price1;
        }

        public void setPrice1(int price1) {
            this.price1 = price1;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getTownids() {
            return townids;
        }

        public void setTownids(String townids) {
            this.townids = townids;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getTypeid() {
            return typeid;
        }

        public void setTypeid(String typeid) {
            this.typeid = typeid;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getUptime() {
            return uptime;
        }

        public void setUptime(String uptime) {
            this.uptime = uptime;
        }

        public int getWssubtype() {
            return wssubtype;
        }

        public void setWssubtype(int wssubtype) {
            this.wssubtype = wssubtype;
        }

        /**
         * Returns the stored list itself, so adding or removing entries through it changes this
         * bean.
         */
        public List<GoodSkuListBean> getGoodSkuList() {
            return goodSkuList;
        }

        /**
         * Keeps the passed reference; null is stored as is, so callers of getGoodSkuList must
         * handle null.
         */
        public void setGoodSkuList(List<GoodSkuListBean> goodSkuList) {
            this.goodSkuList = goodSkuList;
        }

        public List<String> getGoodsImg() {
            return goodsImg;
        }

        /**
         * Stores the passed list without copying, so later changes the caller makes to that list
         * show here.
         */
        public void setGoodsImg(List<String> goodsImg) {
            this.goodsImg = goodsImg;
        }

        public List<String> getSalesArea() {
            return salesArea;
        }

        public void setSalesArea(List<String> salesArea) {
            this.salesArea = salesArea;
        }
    }
}
