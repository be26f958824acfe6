/*
 * Holds one page of records and the total page count; each record gives an account type, account
 * name and number, time, amount, bank name and state.
 */
package com.lt.kejudian.bean;

import com.lt.kejudian.bean.base.BaseBean;

import java.util.List;

public class ShopWhdListBean extends BaseBean {
    /**
     * Public with no getter, so callers read and can replace the list directly.
     */
    public List<ShopWhds> shopWhds;
    private int totalPage;

    public int getTotalPage() {
        return totalPage;
    }

    public static class ShopWhds {
        /**
         * Public like shopWhds and without a getter, while the other fields of this class are
         * private.
         */
        public int accType;
        private String accName;
        private String account;
        private String adTime;
        private String amount;
        private String bankName;
        private int state;

        public String getAccName() {
            return accName;
        }

        public String getAccount() {
            return account;
        }

        public String getAdTime() {
            return adTime;
        }

        public String getAmount() {
            return amount;
        }

        public String getBankName() {
            return bankName;
        }

        public int getState() {
            return state;
        }
    }
}
