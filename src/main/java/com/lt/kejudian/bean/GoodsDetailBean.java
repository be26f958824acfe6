/*
 * Wraps a single goodsDetail String on top of BaseBean. The value is stored as given, unparsed and
 * unchecked, and stays null until set.
 */
package com.lt.kejudian.bean;

import com.lt.kejudian.bean.base.BaseBean;

public class GoodsDetailBean extends BaseBean {

    private String goodsDetail;

    public String getGoodsDetail() {
        return goodsDetail;
    }

    public void setGoodsDetail(String goodsDetail) {
        this.goodsDetail = goodsDetail;
    }

}
