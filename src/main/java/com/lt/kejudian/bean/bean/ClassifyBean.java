/*
 * Response listing categories, each with an id, a name and an int seq. Rows are Serializable, so
 * one can travel in an Intent. The list keeps the server's order, and seq is not used to sort it
 * here.
 */
package com.lt.kejudian.bean.bean;

import com.lt.kejudian.bean.base.BaseBean;

import java.io.Serializable;
import java.util.List;

public class ClassifyBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String id;
        private String name;
        private int seq;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getSeq() {
            return seq;
        }
    }
}
