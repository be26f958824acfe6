package com.lt.kejudian.activity.withdraw;

/**
 * 选择提现账户（微信）: ListZFBActivity's screen for WeChat accounts; returns "wx_data".
 */
public class ListWXActivity extends ListZFBActivity {

    @Override
    protected int acctype() {
        return 2;
    }

    @Override
    protected String resultKey() {
        return "wx_data";
    }
}
