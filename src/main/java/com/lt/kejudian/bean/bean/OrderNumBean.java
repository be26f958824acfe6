/*
 * Response with four int counters: cst0Num, cst2Num, cst3Num and cst4Num. No cst1Num field exists,
 * so a server key with that name is ignored. Any counter the server leaves out reads 0.
 */
package com.lt.kejudian.bean.bean;

import com.lt.kejudian.bean.base.BaseBean;

public class OrderNumBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int cst0Num;
        private int cst2Num;
        private int cst3Num;
        private int cst4Num;

        public int getCst0Num() {
            return cst0Num;
        }

        public int getCst2Num() {
            return cst2Num;
        }

        public int getCst3Num() {
            return cst3Num;
        }

        public int getCst4Num() {
            return cst4Num;
        }
    }
}
