/*
 * Holds an income summary: data carries a flat detailList of entries, income and expenditure
 * totals and the month, plus a page object with its own monthly rows and count.
 */
package com.lt.kejudian.bean;

import com.lt.kejudian.bean.base.BaseBean;

import java.util.List;

public class IncomeDetailBean extends BaseBean {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        /**
         * Listed here directly, separately from page, which holds different rows (month, income,
         * expenditure) and its own total.
         */
        private List<onePageBean> detailList;
        private String expenditure;
        private String income;
        private String month;
        /**
         * Paged block of monthly rows; its total is separate from the size of detailList.
         */
        private PageBean page;

        public List<onePageBean> getDetailList() {
            return detailList;
        }

        public String getExpenditure() {
            return expenditure;
        }

        public String getIncome() {
            return income;
        }

        public String getMonth() {
            return month;
        }

        public PageBean getPage() {
            return page;
        }

        public static class PageBean {
            private List<DataBean> data;
            private int total;

            public List<DataBean> getData() {
                return data;
            }

            public int getTotal() {
                return total;
            }

            public static class DataBean {
                /**
                 * Income and expenditure are strings, so totals across months need parsing, and
                 * null marks a missing value.
                 */
                private String expenditure;
                private String income;
                private String month;

                public String getExpenditure() {
                    return expenditure;
                }

                public String getIncome() {
                    return income;
                }

                public String getMonth() {
                    return month;
                }
            }
        }

        public static class onePageBean {
            private String adtime;
            private String amount;
            private String orderno;
            /**
             * Int code whose meaning is not defined in this class; it reads 0 when unset.
             */
            private int type;

            public String getAdtime() {
                return adtime;
            }

            public String getAmount() {
                return amount;
            }

            public String getOrderno() {
                return orderno;
            }

            public int getType() {
                return type;
            }
        }
    }
}
