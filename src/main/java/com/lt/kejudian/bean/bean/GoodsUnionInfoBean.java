/*
 * Wraps one DataBean in data. DataBean holds an id, an image, a name, two levels of group ids and
 * names, a unit, link strings, an image list and a SKU list that reuses GoodSkuListBean. Three
 * getters are named differently from their setters: getCurl reads img, getGoodsName reads name and
 * getDurl reads url, while the setters are setImg, setName and setUrl. Each of these pairs
 * therefore maps to two different bean property names.
 */
package com.lt.kejudian.bean.bean;

import com.lt.kejudian.bean.base.BaseBean;

import java.util.List;

public class GoodsUnionInfoBean extends BaseBean {


    /**
     * Null until setData is called.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Does not implement Serializable, unlike the similar DataBean in GoodsDetailBean, although
     * its SKU list elements do.
     */
    public static class DataBean {

        private String id;
        private String img;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Returns img; there is no getImg, so getter-based readers see img as curl, while
         * setter-based ones see it as img.
         */
        public String getCurl() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        /**
         * Returns name under the goodsName property, the same getter name that GoodsDetailBean's
         * DataBean uses.
         */
        public String getGoodsName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPfgtypeid1() {
            return pfgtypeid1;
        }

        public void setPfgtypeid1(String pfgtypeid1) {
            this.pfgtypeid1 = pfgtypeid1;
        }

        public String getPfgtypeid1name() {
            return pfgtypeid1name;
        }

        public void setPfgtypeid1name(String pfgtypeid1name) {
            this.pfgtypeid1name = pfgtypeid1name;
        }

        public String getPfgtypeid2() {
            return pfgtypeid2;
        }

        public void setPfgtypeid2(String pfgtypeid2) {
            this.pfgtypeid2 = pfgtypeid2;
        }

        public String getPfgtypeid2name() {
            return pfgtypeid2name;
        }

        public void setPfgtypeid2name(String pfgtypeid2name) {
            this.pfgtypeid2name = pfgtypeid2name;
        }

        public String getPfgtypeid2url() {
            return pfgtypeid2url;
        }

        public void setPfgtypeid2url(String pfgtypeid2url) {
            this.pfgtypeid2url = pfgtypeid2url;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        /**
         * Returns url; it is paired with setUrl rather than a setDurl.
         */
        public String getDurl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }



        private String name;
        private String pfgtypeid1;
        private String pfgtypeid1name;
        private String pfgtypeid2;
        private String pfgtypeid2name;
        /**
         * A String here, whereas Pft2Bean in GoodsMapTypeBean types the same-named field as
         * Object.
         */
        private String pfgtypeid2url;
        private String unit;
        private String url;

        private List<GoodsMapImgListBean> goodsMapImgList;

        /**
         * Reuses GoodSkuListBean, so each entry carries its own mapinfoid, which can be compared
         * with the mapinfoid of GoodsMapImgListBean entries.
         */
        private List<GoodSkuListBean> goodsMapSkuList;

        public List<GoodsMapImgListBean> getGoodsMapImgList() {
            return goodsMapImgList;
        }

        public void setGoodsMapImgList(List<GoodsMapImgListBean> goodsMapImgList) {
            this.goodsMapImgList = goodsMapImgList;
        }

        public List<GoodSkuListBean> getGoodsMapSkuList() {
            return goodsMapSkuList;
        }

        public void setGoodsMapSkuList(List<GoodSkuListBean> goodsMapSkuList) {
            this.goodsMapSkuList = goodsMapSkuList;
        }

        /**
         * Holds one image row with its own id, a mapinfoid string, and int seq and type values
         * that default to 0.
         */
        public static class GoodsMapImgListBean {


            private String id;
            private String img;
            private String mapinfoid;
            /**
             * seq is only stored; nothing here sorts the image list by it, so any ordering by seq
             * is left to the caller.
             */
            private int seq;
            private int type;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getMapinfoid() {
                return mapinfoid;
            }

            public void setMapinfoid(String mapinfoid) {
                this.mapinfoid = mapinfoid;
            }

            public int getSeq() {
                return seq;
            }

            public void setSeq(int seq) {
                this.seq = seq;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }
        }

    }
}
