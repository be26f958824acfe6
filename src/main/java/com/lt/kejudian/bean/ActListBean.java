/*
 * Carries a paged list of Act records together with paging totals. The outer class stores a page
 * count, a total count and the list. Each Act is a set of text values and one int, copied in and
 * out through setters and getters without conversion. Act extends SelectBean and implements
 * Serializable, and because it is a non-static inner class, each Act belongs to an enclosing
 * ActListBean instance.
 */
package com.lt.kejudian.bean;

import com.lt.kejudian.bean.base.BaseBean;
import com.lt.kejudian.bean.base.SelectBean;

import java.io.Serializable;
import java.util.List;

public class ActListBean extends BaseBean {

    private int totalPage;
    /**
     * The field is spelled totalCound, and so are its getter and setter, while the setter's
     * parameter is named totalCount; code that looks up this value by name must use the totalCound
     * spelling.
     */
    private int totalCound;
    private List<Act> list;

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public int getTotalCound() {
        return totalCound;
    }

    public void setTotalCound(int totalCount) {
        this.totalCound = totalCount;
    }

    /**
     * Returns the stored list reference directly, so changes made through it affect this bean; it
     * is null until setList runs.
     */
    public List<Act> getList() {
        return list;
    }

    public void setList(List<Act> list) {
        this.list = list;
    }

    /**
     * As a non-static inner class, an Act can only be constructed through an existing ActListBean
     * (outer.new Act()) and holds a hidden reference to that outer object, which Java
     * serialization also tries to write when an Act is serialized.
     */
    public class Act extends SelectBean implements Serializable {

        private String actDes;
        /**
         * actFullNum and actReduceNum are amounts held as Strings, so any arithmetic on them needs
         * parsing first and must handle null or non-numeric text.
         */
        private String actFullNum;
        private String actId;
        private String actReduceNum;
        /**
         * actState is the only int among the Act fields and reads 0 until set; the start and end
         * times are strings returned as stored, with no check that start comes before end.
         */
        private int actState;
        private String actStartTime;
        private String actEndTime;
        private String remarks;
        private String seq;

        public String getActId() {
            return actId;
        }

        public void setActId(String actId) {
            this.actId = actId;
        }

        public String getActDes() {
            return actDes;
        }

        public void setActDes(String actDes) {
            this.actDes = actDes;
        }

        public int getActState() {
            return actState;
        }

        public void setActState(int actState) {
            this.actState = actState;
        }

        public String getActFullNum() {
            return actFullNum;
        }

        public void setActFullNum(String actFullNum) {
            this.actFullNum = actFullNum;
        }

        public String getActReduceNum() {
            return actReduceNum;
        }

        public void setActReduceNum(String actReduceNum) {
            this.actReduceNum = actReduceNum;
        }

        public String getActStartTime() {
            return actStartTime;
        }

        public void setActStartTime(String actStartTime) {
            this.actStartTime = actStartTime;
        }

        public String getActEndTime() {
            return actEndTime;
        }

        public void setActEndTime(String actEndTime) {
            this.actEndTime = actEndTime;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String getSeq() {
            return seq;
        }

        public void setSeq(String seq) {
            this.seq = seq;
        }
    }
}
