/*
 * Holds four lists inside data: two with int day and count fields, and two with string counts, one
 * of which also has a sum.
 */
package com.lt.kejudian.bean;

import com.lt.kejudian.bean.base.BaseBean;

import java.util.List;

public class ZheBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<DosListBean> dosList;
        /**
         * Same shape as dosList but a separate type, so code handling both needs two paths or a
         * copy into one type.
         */
        private List<DosList1Bean> dosList1;
        private List<MosBean> mos;
        private List<RosBean> ros;

        public List<DosListBean> getDosList() {
            return dosList;
        }

        public List<DosList1Bean> getDosList1() {
            return dosList1;
        }

        public List<MosBean> getMos() {
            return mos;
        }

        public List<RosBean> getRos() {
            return ros;
        }

        public static class DosListBean {
            private int count;
            /**
             * Both default to 0 when absent, so a zero row cannot be told apart from a missing
             * value.
             */
            private int day;

            public int getCount() {
                return count;
            }

            public int getDay() {
                return day;
            }
        }

        public static class DosList1Bean {
            private int count;
            private int day;

            public int getCount() {
                return count;
            }

            public int getDay() {
                return day;
            }
        }

        public static class MosBean {
            /**
             * Unlike the day lists, these counts are strings and must be parsed before adding.
             */
            private String count;
            private String sum;

            public String getCount() {
                return count;
            }

            public String getSum() {
                return sum;
            }
        }

        public static class RosBean {
            private String count;

            public String getCount() {
                return count;
            }
        }
    }
}
