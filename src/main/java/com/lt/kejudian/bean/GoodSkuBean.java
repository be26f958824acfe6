/*
 * Extends BaseBean with one goodSkuNameId and two name Strings. The three are independent fields
 * with no checks, so either name may be null while the other is set.
 */
package com.lt.kejudian.bean;

import com.lt.kejudian.bean.base.BaseBean;

public class GoodSkuBean  extends BaseBean {

    private String goodSkuNameId;
    private String goodSkuName1;
    private String goodSkuName2;


    public String getGoodSkuNameId() {
        return goodSkuNameId;
    }

    public void setGoodSkuNameId(String goodSkuNameId) {
        this.goodSkuNameId = goodSkuNameId;
    }

    public String getGoodSkuName1() {
        return goodSkuName1;
    }

    public void setGoodSkuName1(String goodSkuName1) {
        this.goodSkuName1 = goodSkuName1;
    }

    public String getGoodSkuName2() {
        return goodSkuName2;
    }

    public void setGoodSkuName2(String goodSkuName2) {
        this.goodSkuName2 = goodSkuName2;
    }
}
