/*
 * Server command names as public static strings, grouped with CMD, which holds the key text "cmd".
 */
package com.lt.kejudian.okhttp;

/**
 * Every field is public static but not final, so any code can reassign a command name at runtime,
 * and the new value is what every later reader sees.
 */
public class CmdCons {

    /**
     * Holds the literal key "cmd", kept apart from the command values listed below it.
     */
    public static String CMD = "cmd";

    /***获取版本信息**/
    public static String VERSION = "getVersion";
    /**获取商家宠物信息**/
    public static String GET_SHOP = "getShop";
    /**修改商家经纬度**/
    public static String UP_SHOP_DISTANCE = "upShopDistance";
    /**登陆**/
    public static String MERLOGIN = "merlogin";
    /***注册短信**/
    public static String SEND_M_SMS_CODE = "sendMSmsCode";
    /***注册短信验证**/
    public static String CHECK_M_SMS_CODE = "checkMSmsCode";
    /**商家提现**/
    public static String APPLY_SHOP_WHD = "applyShopWhd";
    /**忘记密码**/
    public static String FORGET_M_PASSWORD = "forgetMPassword";
    /** 店铺详情信息  **/
    public static String GET_SHOP_IMG = "getShopImg";
    /** 更新店铺信息  **/
    public static String UPD_SHOP = "updShop";
    /** 修改店铺信息   **/
    public static String UP_SHOP_IMG = "upShopImg";
    /** 首页数据  **/
    public static String HOME_PAGE_DATA = "homePageData";
    /** 店铺商品列表  **/
    public static String COM_GOOD_LIST_DATA = "comGoodListData";
    /** 商品栏目列表  **/
    public static String GET_GOODS_TYPS = "getGoodsTypes";
    /** 获取活动列表  **/
    public static String GOOD_ACT_LIST = "getActList";
    /** 获取联盟商品图片  **/
    public static String GOODS_UNION_IMG = "getGoodsUnionImg";
    /** 新增栏目  **/
    public static String UP_GOODS_TYPS = "upGoodsTypes";
    /** 新增一级栏目  **/
    public static String ADD_GRO_GOOD = "addGroGood";
    /** 优惠劵列表  .**/
    public static String GOOD_COUPON_LIST = "goodCouponList";
    /**删除优惠劵   **/
    public static String DEL_COUPON = "delCoupon";
    /** 新增优惠劵  **/
    public static String ADD_COUPON = "addCoupon";
    /** 更新优惠劵  **/
    public static String UOD_COUPON = "updCoupon";
    /** 删除活动  **/
    public static String DEL_ACT = "delAct";
    /** 添加活动  **/
    public static String ADD_ACT = "addAct";


}
