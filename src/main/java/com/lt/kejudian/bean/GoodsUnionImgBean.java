/*
 * Holds one page of goods images, each with a check image URL and a goods name, plus the total
 * page count; unlike most classes here it does not extend BaseBean.
 */
package com.lt.kejudian.bean;

import java.io.Serializable;
import java.util.List;

public class GoodsUnionImgBean {
    private List<ImgListBean> imgList;
    private int totalPage;

    public List<ImgListBean> getImgList() {
        return imgList;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public static class ImgListBean implements Serializable {
        private String checkImgUrl;
        private String goodsName;

        public String getCheckImgUrl() {
            return checkImgUrl;
        }

        public String getGoodsName() {
            return goodsName;
        }
    }
}
