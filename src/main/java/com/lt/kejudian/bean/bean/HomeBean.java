/*
 * Response for a home summary: a list of HomeGoodsBean counts, each tagged with an int wssubtype,
 * and one RevenueNumBean holding amount, balance and count. The two parts are read independently,
 * and either is null when the server omits it.
 */
package com.lt.kejudian.bean.bean;

import com.lt.kejudian.bean.base.BaseBean;

import java.util.List;

public class HomeBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<HomeGoodsBean> homeGoods;
        private RevenueNumBean revenueNum;

        public List<HomeGoodsBean> getHomeGoods() {
            return homeGoods;
        }

        public RevenueNumBean getRevenueNum() {
            return revenueNum;
        }

        /**
         * Each row pairs a count with a wssubtype code. To find the count for a code, match on
         * wssubtype rather than on list position.
         */
        public static class HomeGoodsBean {
            private int count;
            private int wssubtype;

            public int getCount() {
                return count;
            }

            public int getWssubtype() {
                return wssubtype;
            }
        }

        public static class RevenueNumBean {
            private int amount;
            private int balance;
            private int count;

            public int getAmount() {
                return amount;
            }

            public int getBalance() {
                return balance;
            }

            public int getCount() {
                return count;
            }
        }
    }
}
