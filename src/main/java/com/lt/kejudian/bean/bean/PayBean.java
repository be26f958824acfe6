/*
 * Response whose data wraps m_values: four strings named noncestr, prepayid, sign and timestamp.
 * All four, timestamp included, stay strings, so they are passed on exactly as received.
 */
package com.lt.kejudian.bean.bean;

import com.lt.kejudian.bean.base.BaseBean;

public class PayBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * m_values matches the JSON key as written. Both it and data are null when absent.
         */
        private M_valuesBean m_values;

        public M_valuesBean getM_values() {
            return m_values;
        }

        public static class M_valuesBean {
            private String noncestr;
            private String prepayid;
            private String sign;
            private String timestamp;

            public String getNoncestr() {
                return noncestr;
            }

            public String getPrepayid() {
                return prepayid;
            }

            public String getSign() {
                return sign;
            }

            public String getTimestamp() {
                return timestamp;
            }
        }
    }
}
