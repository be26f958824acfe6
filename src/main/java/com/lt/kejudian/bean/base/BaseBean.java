package com.lt.kejudian.bean.base;

/**
 * Response envelope of the merchant server: result 0 = success, resultNote the server's message,
 * zjstate 1 = the account is logged in elsewhere (offline).
 */
public class BaseBean {
    public int result;
    public String resultNote;
    private int zjstate;

    public int getResult() {
        return result;
    }

    public int getZjstate() {
        return zjstate;
    }
}
