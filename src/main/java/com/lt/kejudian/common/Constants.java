package com.lt.kejudian.common;

public class Constants {
    /** SharePrefUtil keys */
    public static final String token = "token";
    public static final String loginType = "loginType";
    public static final String loginUserName = "loginUserName";
    /** SPStaticUtils key of the shop balance */
    public static final String SP_BALANCE = "sp_balance";
    /** Bundle key: the chat opens with a goods card */
    public static final String SHARE_GOODS_KEFU = "share_goods_kefu";
    /** Platform service phone */
    public static final String PLAT_PHONE = "400-000-0000";
    /** Role names of a sub-account (GlobalFun.getPermission()) */
    public static final String GOODS_MANAGER = "goods_manager";
    public static final String ORDER_MANAGER = "order_manager";
    public static final String REVENUE_MANAGER = "revenue_manager";
    /** Request code of the payment screen */
    public static final int PAY_CODE = 1003;
}
