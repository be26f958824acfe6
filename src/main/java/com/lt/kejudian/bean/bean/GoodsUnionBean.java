/*
 * Response for one page of named images (id, img, name) plus a totalPage count. A missing imgList
 * stays null and a missing totalPage reads 0, so a loop bounded by totalPage loads nothing more.
 */
package com.lt.kejudian.bean.bean;

import com.lt.kejudian.bean.base.BaseBean;

import java.util.List;

public class GoodsUnionBean extends BaseBean {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private List<ImgListBean> imgList;
        private int totalPage;

        public List<ImgListBean> getImgList() {
            return imgList;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public static class ImgListBean {
            private String id;
            private String img;
            private String name;

            public String getId() {
                return id;
            }

            public String getImg() {
                return img;
            }

            public String getName() {
                return name;
            }
        }
    }
}
