/*
 * URL constants for the merchant backend, the payment notification endpoints and a default image.
 */
package com.lt.kejudian.okhttp;

public class Api {
    //正式地址；系统属性 kejudian.baseUrl 可改指其他服务器（如本机的测试服务）
    public static String BASE_URL = System.getProperty("kejudian.baseUrl", "https://shop.merchant.example/");
    /**
     * Static fields are initialised once, in order, so SERVICE_URL and the PAY_URL values keep the
     * BASE_URL resolved at class load. Reassigning BASE_URL later does not change them.
     */
    public static String SERVICE_URL = BASE_URL + "Mservice";
    public static String SERVICE_TEST_URL = "http://203.0.113.10/Mservice";

//    wxpay/appnotify     app微信直销支付接口(外部都是这个，网站-支付，微信-支付)
//    wxpay/appnotifyAs   app提货支付接口(外部都是这个，网站-支付，微信-支付)

    public static String PAY_URL_1 = BASE_URL + "wxpay/appnotify";
    public static String PAY_URL_2 = BASE_URL + "wxpay/notify";
    public static String PAY_URL_3 = BASE_URL + "wxpay/appnotifyAs";

    public static String TEXT_URL = "https://ceshi.merchant.example/";

    //系统属性 kejudian.imgUrl 可改指其他图片地址
    public static String IMG_URL = System.getProperty("kejudian.imgUrl", "https://images.example/api-f/statics/9bd32661c8be4293c7534e8eb852196.png");

}
