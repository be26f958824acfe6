package com.lt.kejudian.bean;

import com.lt.kejudian.bean.base.BaseBean;

/**
 * Answer of the bank-card check: validated, and the bank code.
 */
public class BackBean extends BaseBean {
    private String bank;
    private boolean validated;

    public String getBank() {
        return bank;
    }

    public boolean isValidated() {
        return validated;
    }
}
