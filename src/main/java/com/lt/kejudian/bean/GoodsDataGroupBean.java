/*
 * Holds one goods record in the same flat, accessor-only shape as GoodsDataCsBean. It adds an int
 * targetNum, holds goodsSales as an int and deduState as a String, and has a sellLimitState field.
 * It lacks pinid, pnum, price, actime and deduscale. It is Serializable, extends BaseBean and
 * keeps a goodSkuList of Serializable GoodSku entries. Setters store their argument as given and
 * getters return it, so list fields are shared with whoever set or read them.
 */
package com.lt.kejudian.bean;

import com.lt.kejudian.bean.base.BaseBean;

import java.io.Serializable;
import java.util.List;

public class GoodsDataGroupBean extends BaseBean implements Serializable {

    private String pfgtypeid1;
    private String pfgtypeid2;
    /**
     * targetNum is an int that reads 0 when never set. Of the three goods beans, only this one has
     * it.
     */
    private int targetNum;
    private String goodsId;
    private String goodsName;
    private String goodsCheckImg;
    /**
     * goodsSales is an int here, so a count such as 12 needs no parsing, unlike the String in
     * GoodsDataCsBean. It defaults to 0.
     */
    private int goodsSales;
    private String goodsUnit;
    private String goodsUnitNo;
    private String distribut;
    private String shopGoodType;
    private String shopGoodTypeId;
    private String pfgtypeid1Name;
    private String pfgtypeid2Name;
    /**
     * skuname1 and skuname2 are independent Strings; either may be null while the other holds a
     * name.
     */
    private String skuname1;
    private String skuname2;
    private String skunameid;
    private String goodsDesc;
    private String uptime;
    /**
     * The four int flags default to 0 when a record leaves them unset, and no range is checked on
     * set.
     */
    private int state;
    private int upstate;
    private int unstate;
    private int pustate;
    /**
     * deduState is a String here but an int in GoodsDataCsBean. Values copied between the two need
     * String.valueOf or Integer.parseInt, for example "1" to 1.
     */
    private String deduState;
    private String deduratio;
    /**
     * sellLimitState and maxBuyNum are both Strings, and this class does not tie them together. A
     * maxBuyNum of "3" is kept even when sellLimitState is null.
     */
    private String sellLimitState;
    private String maxBuyNum;
    /**
     * showTime, startTime and endTime are stored as given. Their format is not checked, and
     * neither is whether start comes before end.
     */
    private String showTime;
    private String startTime;
    private String endTime;
    /**
     * Both lists stay null until their setters are called. An empty list and null are different
     * cases for readers.
     */
    private List<String> goodsImg;
    private List<GoodSku> goodSkuList;
    /**
     * pratio, like deduratio, is a String with no numeric check.
     */
    private String pratio;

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

    public String getShopGoodTypeId() {
        return shopGoodTypeId;
    }

    public void setShopGoodTypeId(String shopGoodTypeId) {
        this.shopGoodTypeId = shopGoodTypeId;
    }

    public String getPfgtypeid1() {
        return pfgtypeid1;
    }

    public void setPfgtypeid1(String pfgtypeid1) {
        this.pfgtypeid1 = pfgtypeid1;
    }

    public String getPfgtypeid2() {
        return pfgtypeid2;
    }

    public void setPfgtypeid2(String pfgtypeid2) {
        this.pfgtypeid2 = pfgtypeid2;
    }

    public int getTargetNum() {
        return targetNum;
    }

    public void setTargetNum(int targetNum) {
        this.targetNum = targetNum;
    }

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

    public String getGoodsCheckImg() {
        return goodsCheckImg;
    }

    public void setGoodsCheckImg(String goodsCheckImg) {
        this.goodsCheckImg = goodsCheckImg;
    }

    public int getGoodsSales() {
        return goodsSales;
    }

    public void setGoodsSales(int goodsSales) {
        this.goodsSales = goodsSales;
    }

    public String getGoodsUnit() {
        return goodsUnit;
    }

    public void setGoodsUnit(String goodsUnit) {
        this.goodsUnit = goodsUnit;
    }

    public String getGoodsUnitNo() {
        return goodsUnitNo;
    }

    public void setGoodsUnitNo(String goodsUnitNo) {
        this.goodsUnitNo = goodsUnitNo;
    }

    public String getShopGoodType() {
        return shopGoodType;
    }

    public void setShopGoodType(String shopGoodType) {
        this.shopGoodType = shopGoodType;
    }

    public String getPfgtypeid1Name() {
        return pfgtypeid1Name;
    }

    public void setPfgtypeid1Name(String pfgtypeid1Name) {
        this.pfgtypeid1Name = pfgtypeid1Name;
    }

    public String getPfgtypeid2Name() {
        return pfgtypeid2Name;
    }

    public void setPfgtypeid2Name(String pfgtypeid2Name) {
        this.pfgtypeid2Name = pfgtypeid2Name;
    }

    public String getSkunameid() {
        return skunameid;
    }

    public void setSkunameid(String skunameid) {
        this.skunameid = skunameid;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

    /**
     * Returns the stored image list itself, not a copy, so changes made through it land in this
     * bean.
     */
    public List<String> getGoodsImg() {
        return goodsImg;
    }

    public void setGoodsImg(List<String> goodsImg) {
        this.goodsImg = goodsImg;
    }

    public String getUptime() {
        return uptime;
    }

    public void setUptime(String uptime) {
        this.uptime = uptime;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getUpstate() {
        return upstate;
    }

    public void setUpstate(int upstate) {
        this.upstate = upstate;
    }

    public int getUnstate() {
        return unstate;
    }

    public void setUnstate(int unstate) {
        this.unstate = unstate;
    }

    public int getPustate() {
        return pustate;
    }

    public void setPustate(int pustate) {
        this.pustate = pustate;
    }

    /**
     * Hands out the live GoodSku list. Adding, removing or editing entries through it changes this
     * record.
     */
    public List<GoodSku> getGoodSkuList() {
        return goodSkuList;
    }

    public void setGoodSkuList(List<GoodSku> goodSkuList) {
        this.goodSkuList = goodSkuList;
    }

    public String getDeduState() {
        return deduState;
    }

    public void setDeduState(String deduState) {
        this.deduState = deduState;
    }

    public String getDeduratio() {
        return deduratio;
    }

    public void setDeduratio(String deduratio) {
        this.deduratio = deduratio;
    }

    public String getSellLimitState() {
        return sellLimitState;
    }

    public void setSellLimitState(String sellLimitState) {
        this.sellLimitState = sellLimitState;
    }

    public String getMaxBuyNum() {
        return maxBuyNum;
    }

    public void setMaxBuyNum(String maxBuyNum) {
        this.maxBuyNum = maxBuyNum;
    }

    public String getShowTime() {
        return showTime;
    }

    public void setShowTime(String showTime) {
        this.showTime = showTime;
    }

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
}
