/*
 * Wraps a list of BeansBean records, each with an order number, type and state codes, a duration,
 * a money amount and time values. The list is stored and returned as the same reference, and each
 * record is a flat holder with one getter and setter per field.
 */
package com.lt.kejudian.bean;

import com.lt.kejudian.bean.base.BaseBean;

import java.io.Serializable;
import java.util.List;

public class ShopPaymentBean extends BaseBean {
    private List<BeansBean> beans;

    public List<BeansBean> getBeans() {
        return beans;
    }
    public void setBeans(List<BeansBean> beans) {
        this.beans = beans;
    }

    /**
     * Static and Serializable, so a record can be created on its own and written with Java
     * serialization, though the outer ShopPaymentBean does not itself declare Serializable. No
     * serialVersionUID is declared, so adding or removing fields changes the one the JVM computes.
     */
    public static class BeansBean implements Serializable{
        private int chtype;
        private String dtime;
        private String orderno;
        private int pduration;
        private String pmoney;
        private String ptime;
        private String shopmgn;
        private int state;

        public int getChtype() {
            return chtype;
        }

        public void setChtype(int chtype) {
            this.chtype = chtype;
        }

        public String getDtime() {
            return dtime;
        }

        public void setDtime(String dtime) {
            this.dtime = dtime;
        }

        public String getOrderno() {
            return orderno;
        }

        public void setOrderno(String orderno) {
            this.orderno = orderno;
        }

        public int getPduration() {
            return pduration;
        }

        public void setPduration(int pduration) {
            this.pduration = pduration;
        }

        public String getPmoney() {
            return pmoney;
        }

        public void setPmoney(String pmoney) {
            this.pmoney = pmoney;
        }

        public String getPtime() {
            return ptime;
        }

        public void setPtime(String ptime) {
            this.ptime = ptime;
        }

        public String getShopmgn() {
            return shopmgn;
        }

        public void setShopmgn(String shopmgn) {
            this.shopmgn = shopmgn;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }
    }
}
