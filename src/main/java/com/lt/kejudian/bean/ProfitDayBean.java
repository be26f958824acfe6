/*
 * Holds one page of account detail records: data gives earnings and payment totals, the total page
 * count and the list of records, each with ids, amount, time, photo URL, type code and user info.
 */
package com.lt.kejudian.bean;

import com.lt.kejudian.bean.base.BaseBean;

import java.util.List;

public class ProfitDayBean extends BaseBean {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private List<AccDetailListBean> accDetailList;
        /**
         * Earnings and payment are strings, kept as received, and need parsing before arithmetic.
         */
        private String earnings;
        private String payment;
        /**
         * Counts pages rather than records.
         */
        private int totalPage;

        public List<AccDetailListBean> getAccDetailList() {
            return accDetailList;
        }

        public String getEarnings() {
            return earnings;
        }

        public String getPayment() {
            return payment;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public static class AccDetailListBean {
            private String accDetailId;
            private String amount;
            private String orderId;
            private String orderTime;
            private String photoUrl;
            /**
             * Int code without a meaning fixed here, defaulting to 0 when unset.
             */
            private int type;
            /**
             * A single string, so any structure inside it is left to the caller to split.
             */
            private String userInfo;

            public String getAccDetailId() {
                return accDetailId;
            }

            public String getAmount() {
                return amount;
            }

            public String getOrderId() {
                return orderId;
            }

            public String getOrderTime() {
                return orderTime;
            }

            public String getPhotoUrl() {
                return photoUrl;
            }

            public int getType() {
                return type;
            }

            public String getUserInfo() {
                return userInfo;
            }
        }
    }
}
