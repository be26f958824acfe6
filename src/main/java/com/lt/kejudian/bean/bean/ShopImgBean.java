/*
 * Response for shop images. DataBeanX wraps a list of Serializable rows, each with an id, img,
 * goodsName, an int seq, and an int urltype paired with a urlvalue string. Unlike the paged list
 * beans, it carries no total or page count.
 */
package com.lt.kejudian.bean.bean;

import com.lt.kejudian.bean.base.BaseBean;

import java.io.Serializable;
import java.util.List;

public class ShopImgBean extends BaseBean {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        /**
         * Serializable, so a row can be passed whole to another screen in an Intent. seq arrives
         * as an int and is not used to reorder rows here.
         */
        public static class DataBean implements Serializable {
            private String goodsName;
            private String id;
            private String img;
            private int seq;
            private int urltype;
            private String urlvalue;

            public String getGoodsName() {
                return goodsName;
            }

            public String getId() {
                return id;
            }

            public String getImg() {
                return img;
            }

            public int getSeq() {
                return seq;
            }

            public int getUrltype() {
                return urltype;
            }

            public String getUrlvalue() {
                return urlvalue;
            }
        }
    }
}
