/*
 * Holds account-detail figures in two levels: the outer class carries one DataBean, which carries
 * order and payment counters, a RevenueStatisticsBean and a list of per-day RevenueMonthBean
 * entries. Each class declared here stores values through its setters and returns them unchanged
 * through its getters, with no checks, conversion, derivation or copying. A reader goes through
 * getData() and then the nested getters, and must test each reference for null, because nothing is
 * filled until a setter runs.
 */
package com.lt.kejudian.bean;

import com.lt.kejudian.bean.base.BaseBean;

import java.util.List;

public class AcctDetailBean1 extends BaseBean {

    /**
     * Null until setData is called, and getData returns this same object, so callers must check it
     * before reading any nested figure.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * These three counters are plain ints that default to 0, so a count that was never set
         * looks the same as a real zero.
         */
        private int csgOrderNum;
        private int monthOrderNum;
        private int monthPayNum;
        private RevenueStatisticsBean revenueStatistics;
        /**
         * getRevenueMonth returns the stored list itself, not a copy, so a change made through it
         * is seen by every holder of this DataBean; it is null until set and may be empty.
         */
        private List<RevenueMonthBean> revenueMonth;
        /**
         * Stored as text, unlike the int counters above, and returned exactly as set, so any
         * numeric parsing is up to the caller.
         */
        private String shopSettlement;

        public String getShopSettlement() {
            return shopSettlement;
        }

        public void setShopSettlement(String shopSettlement) {
            this.shopSettlement = shopSettlement;
        }


        public int getCsgOrderNum() {
            return csgOrderNum;
        }

        public void setCsgOrderNum(int csgOrderNum) {
            this.csgOrderNum = csgOrderNum;
        }

        public int getMonthOrderNum() {
            return monthOrderNum;
        }

        public void setMonthOrderNum(int monthOrderNum) {
            this.monthOrderNum = monthOrderNum;
        }

        public int getMonthPayNum() {
            return monthPayNum;
        }

        public void setMonthPayNum(int monthPayNum) {
            this.monthPayNum = monthPayNum;
        }

        public RevenueStatisticsBean getRevenueStatistics() {
            return revenueStatistics;
        }

        public void setRevenueStatistics(RevenueStatisticsBean revenueStatistics) {
            this.revenueStatistics = revenueStatistics;
        }

        public List<RevenueMonthBean> getRevenueMonth() {
            return revenueMonth;
        }

        public void setRevenueMonth(List<RevenueMonthBean> revenueMonth) {
            this.revenueMonth = revenueMonth;
        }


        public static class RevenueStatisticsBean {

            /**
             * amount, balance and count are ints that default to 0 and accept any int, negatives
             * included, since the setters do no range check.
             */
            private int amount;
            private int balance;
            private int count;

            public int getAmount() {
                return amount;
            }

            public void setAmount(int amount) {
                this.amount = amount;
            }

            public int getBalance() {
                return balance;
            }

            public void setBalance(int balance) {
                this.balance = balance;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }
        }

        public static class RevenueMonthBean {

            private String day;
            private int dayDeliverNum;
            private int dayOrderNum;
            /**
             * dayPayNum is a String while dayDeliverNum and dayOrderNum are ints, so per-day
             * entries mix numeric and text values; parse it before summing or comparing.
             */
            private String dayPayNum;

            public int getDayOrderNum() {
                return dayOrderNum;
            }

            public void setDayOrderNum(int dayOrderNum) {
                this.dayOrderNum = dayOrderNum;
            }

            public String getDayPayNum() {
                return dayPayNum;
            }

            public void setDayPayNum(String dayPayNum) {
                this.dayPayNum = dayPayNum;
            }

            public int getDayDeliverNum() {
                return dayDeliverNum;
            }

            public void setDayDeliverNum(int dayDeliverNum) {
                this.dayDeliverNum = dayDeliverNum;
            }

            public String getDay() {
                return day;
            }

            public void setDay(String day) {
                this.day = day;
            }
        }
    }
}
