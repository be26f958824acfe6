/*
 * Holds a two-level category list. data is a list of TypeListsBean, each carrying a first-level id
 * and name plus a pft2 list of second-level Pft2Bean entries with their own id, name and url.
 * Every accessor only reads or writes its field, and lists are stored and returned by reference.
 */
package com.lt.kejudian.bean.bean;

import com.lt.kejudian.bean.base.BaseBean;

import java.io.Serializable;
import java.util.List;

public class GoodsMapTypeBean extends BaseBean implements Serializable {

    private List<TypeListsBean> data;

    public List<TypeListsBean> getData() {
        return data;
    }

    public void setData(List<TypeListsBean> data) {
        this.data = data;
    }

    public static class TypeListsBean implements Serializable{

        private String pfgtypeid1;
        private String pfgtypeid1name;
        /**
         * Null until setPft2 is called; the list keeps the order it was given in.
         */
        private List<Pft2Bean> pft2;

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

        public List<Pft2Bean> getPft2() {
            return pft2;
        }

        public void setPft2(List<Pft2Bean> pft2) {
            this.pft2 = pft2;
        }

        /**
         * Static nested two levels deep; it keeps no reference to a TypeListsBean or to the outer
         * bean.
         */
        public static class Pft2Bean implements Serializable{
            /**
             * pfgtypeid2 : 小分类id
             * pfgtypeid2name : 小分类名称
             * pfgtypeid2url : 小分类图片地址
             */

            private String pfgtypeid2;
            private String pfgtypeid2name;
            /**
             * Typed as Object, not String, so callers must check the runtime type before using it
             * as text; getPfgtypeid2url returns it unchanged.
             */
            private Object pfgtypeid2url;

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

            public Object getPfgtypeid2url() {
                return pfgtypeid2url;
            }

            public void setPfgtypeid2url(Object pfgtypeid2url) {
                this.pfgtypeid2url = pfgtypeid2url;
            }
        }
    }
}
