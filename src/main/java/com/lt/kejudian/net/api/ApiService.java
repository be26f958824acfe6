/*
 * Declares the Retrofit HTTP endpoints used by the merchant side of the app. They cover login and
 * token refresh, registration and passwords, shop profile and images, goods and promotion editing,
 * orders, income reports, sub-accounts, bound payout accounts, coupons, activities and payment.
 * Each method names one relative path, which is resolved against the base URL of the Retrofit
 * instance that creates this interface. Every method except refreshToken returns an RxJava
 * Observable, so its request is sent only when a caller subscribes. Responses are parsed into the
 * declared bean type by whichever converter that Retrofit instance was built with.
 */
package com.lt.kejudian.net.api;

import com.lt.kejudian.bean.AccountListBean;
import com.lt.kejudian.bean.AcctDetailBean;
import com.lt.kejudian.bean.AcctDetailBean1;
import com.lt.kejudian.bean.ActListBean;
import com.lt.kejudian.bean.ActivitiePaymentBean;
import com.lt.kejudian.bean.AgtBean;
import com.lt.kejudian.bean.AgtCensusBean;
import com.lt.kejudian.bean.AliAuthInfo;
import com.lt.kejudian.bean.ApplicationBean;
import com.lt.kejudian.bean.ApplyShopWhdBean;
import com.lt.kejudian.bean.AuthInfo;
import com.lt.kejudian.bean.GetApplicationBean;
import com.lt.kejudian.bean.GetBindAccountListBean;
import com.lt.kejudian.bean.GiftBean;
import com.lt.kejudian.bean.GoodNameBean;
import com.lt.kejudian.bean.GoodsListComBean;
import com.lt.kejudian.bean.GoodsReportBean;
import com.lt.kejudian.bean.GoodsUnitBean;
import com.lt.kejudian.bean.IncomeDetailBean;
import com.lt.kejudian.bean.IncomeDetailsBean;
import com.lt.kejudian.bean.OrderDetailsBean;
import com.lt.kejudian.bean.OrderListBean;
import com.lt.kejudian.bean.ProfitDayBean;
import com.lt.kejudian.bean.RectokenInfoBean;
import com.lt.kejudian.bean.RefPopBean;
import com.lt.kejudian.bean.RolesBean;
import com.lt.kejudian.bean.ShopQRBean;
import com.lt.kejudian.bean.ShopStatisticsBean;
import com.lt.kejudian.bean.ShopWhdListBean;
import com.lt.kejudian.bean.TimTokenBean;
import com.lt.kejudian.bean.VernoOrderListBean;
import com.lt.kejudian.bean.VersionBean;
import com.lt.kejudian.bean.ZheBean;
import com.lt.kejudian.bean.base.BaseBean;
import com.lt.kejudian.bean.bean.AgtSaleBean;
import com.lt.kejudian.bean.bean.AliPayBean;
import com.lt.kejudian.bean.bean.AnswerBean;
import com.lt.kejudian.bean.bean.AnswerDetailBean;
import com.lt.kejudian.bean.bean.BaseMapBean;
import com.lt.kejudian.bean.bean.ClassifyBean;
import com.lt.kejudian.bean.bean.CouponListBean;
import com.lt.kejudian.bean.bean.GoodShopBean;
import com.lt.kejudian.bean.bean.GoodsDetailBean;
import com.lt.kejudian.bean.bean.GoodsMapTypeBean;
import com.lt.kejudian.bean.bean.GoodsTypeBean;
import com.lt.kejudian.bean.bean.GoodsUnionBean;
import com.lt.kejudian.bean.bean.GoodsUnionInfoBean;
import com.lt.kejudian.bean.bean.HomeBean;
import com.lt.kejudian.bean.bean.LoginBean;
import com.lt.kejudian.bean.bean.MsgListBean;
import com.lt.kejudian.bean.bean.OperateBean;
import com.lt.kejudian.bean.bean.OrderNumBean;
import com.lt.kejudian.bean.bean.PayBean;
import com.lt.kejudian.bean.bean.PfgTypeBean;
import com.lt.kejudian.bean.bean.RefreshTokenBean;
import com.lt.kejudian.bean.bean.ShopDetailsBean;
import com.lt.kejudian.bean.bean.ShopDistanceBean;
import com.lt.kejudian.bean.bean.ShopImgBean;
import com.lt.kejudian.bean.bean.ShopInfoBean;
import com.lt.kejudian.bean.bean.ShopTypeBean;
import com.lt.kejudian.bean.bean.UpdGoodTypeBean;
import com.lt.kejudian.bean.bean.UpdateAccountBean;
import com.lt.kejudian.bean.bean.UploadGoodsImageListBean;
import com.lt.kejudian.bean.bean.UploadImgListBean;
import com.lt.kejudian.bean.bean.UserInfoBean;
import com.lt.kejudian.bean.bean.WeightCodeBeasn;
import com.lt.kejudian.bean.bean.shopImgsBean;
import com.lt.kejudian.bean.consignPayBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Implemented at runtime by Retrofit.create. No method declares checked exceptions, so network
 * failures and non-2xx responses reach callers through onError of the returned Observable, or
 * through the Call in the case of refreshToken.
 */
public interface ApiService {


    /**
     * Credentials and shopType travel as URL query parameters of a POST that has no body. A null
     * argument makes Retrofit leave that parameter out of the URL entirely rather than send an
     * empty value.
     */
    @POST("store/login")
    Observable<LoginBean> merlogin(@Query("username") String username, @Query("password") String password, @Query("shopType") String shopType);

    /**
     * Returns a Call rather than an Observable, so it can run with execute() on the current thread
     * as well as with enqueue(). A Call instance can be executed only once, so each refresh needs
     * a fresh call to this method.
     */
    @POST("sys/refresh_token")
    Call<RefreshTokenBean> refreshToken(@Query("refresh_token") String refreshToken, @Query("shopType") String shopType, @Query("username") String username);

    /**
     * Both values are URL-encoded into the query string, so characters such as '+' in a phone
     * number arrive intact.
     */
    @POST("api-n/notification-anon/codes")
    Observable<BaseMapBean> phoneMSCode(@Query("phone") String phone, @Query("shopType") String shopType);

    /**
     * All seven registration values, including both password fields, go into the query string; any
     * argument passed as null is dropped from the URL.
     */
    @POST("api-u/users-anon/store/register")
    Observable<BaseMapBean> setUserInfo(@Query("loginName") String loginName, @Query("smsCode") String smsCode,
                                        @Query("password") String password, @Query("tpassword") String tpassword,
                                        @Query("unicode") String unicode, @Query("key") String key, @Query("shopType") String shopType);

    @PUT("api-u/users-anon/forget/password")
    Observable<BaseBean> forgetMPassword(@QueryMap Map<String, Object> params);

    /**
     * Same query-map handling as forgetMPassword, but sent to a different path with PUT.
     */
    @PUT("api-u/users-anon/transaction")
    Observable<BaseBean> forgetTPassword(@QueryMap Map<String, Object> params);


    /**
     * List-typed query parameters expand to one repeated parameter per element. For example,
     * shopImgs ["a.png","b.png"] yields shopImgs=a.png&shopImgs=b.png, and an empty list adds
     * nothing. Every field of the application lands in the URL.
     */
    @POST("api-b/shop/storekeepr/add")
    Observable<ApplicationBean> sApplication(@Query("userUuid") String userUuid, @Query("shopId") String shopId, @Query("realName") String realName,
                                             @Query("idCardNum") String idCardNum, @Query("telephone") String telephone, @Query("smsCode") String smsCode,
                                             @Query("shopName") String shopName, @Query("shopTypeId") String shopTypeId, @Query("lng") String lng,
                                             @Query("lat") String lat, @Query("province") String province, @Query("city") String city, @Query("town") String town,
                                             @Query("detailedAddr") String detailedAddr, @Query("creditCode") String creditCode,
                                             @Query("refId") String refId, @Query("shopPhone") String shopPhone, @Query("busiLicImg") List<String> busiLicImg, @Query("shoplogo") String shoplogo, @Query("shopImgs") List<String> shopImgs,
                                             @Query("key") String key);

    @GET("api-b/shop/information")
    Observable<GetApplicationBean> getApplication();

    /**
     * The int is always sent, because a primitive cannot be null; 0 goes out as mallType=0.
     */
    @GET("api-b/shop/type/list")
    Observable<ShopTypeBean> shopTypeList(@Query("mallType") int mallType);

    @GET("api-b/version/user")
    Observable<VersionBean> getVersion(@Query("type") String type);

    @GET("api-b/shop/info")
    Observable<ShopInfoBean> getShop(@Query("id") String id);

    @GET("api-b/shop/details")
    Observable<ShopDetailsBean> getShopDetails();

    /**
     * Only the four shop fields named here are sent; null ones are omitted from the query.
     */
    @POST("api-b/shop/storekeepr/update")
    Observable<BaseBean> updShop(@Query("shopLogo") String shopLogo, @Query("shopPhone") String shopPhone, @Query("busITime") String busITime, @Query("remarks") String remarks);

    @GET("api-re/order/factory/group/num")
    Observable<OrderNumBean> getOrderNum();


    /**
     * Filters and paging for the order list come entirely from the map, so the keys must match
     * what the server reads.
     */
    @GET("api-re/order/factory/list")
    Observable<OrderListBean> getOrder(@QueryMap Map<String, Object> params);

    @GET("api-b/message/user/message/list")
    Observable<MsgListBean> getOrderMsg(@QueryMap Map<String, Object> params);

    @POST("api-rs/ad")
    Observable<BaseBean> upShopImg(@Body RequestBody info);

    @PUT("api-rs/ad")
    Observable<BaseBean> updateShopImg(@Body RequestBody info);

    /**
     * The declared Content-Type header takes precedence over any media type on the RequestBody.
     * The result is com.lt.kejudian.bean.GoodShopBean, a different class from the imported
     * GoodShopBean that getRecommendShop returns.
     */
    @Headers("Content-Type:application/json")
    @PUT("api-rs/recommend")
    Observable<com.lt.kejudian.bean.GoodShopBean> updateShopLogo(@Body RequestBody info);

    /**
     * POST counterpart of updateShopLogo on the same path, with the same JSON header and result
     * class.
     */
    @Headers("Content-Type:application/json")
    @POST("api-rs/recommend")
    Observable<com.lt.kejudian.bean.GoodShopBean> setUpShopLogo(@Body RequestBody info);

    /**
     * reId is URL-encoded into the path segment; a null value throws IllegalArgumentException
     * before any request is made.
     */
    @DELETE("api-rs/recommend/{reId}")
    Observable<BaseBean> deleteShopLogo(@Path("reId") String reId, @Query("shopId") String shopId);


    @DELETE("api-rs/ad/{adId}")
    Observable<BaseBean> deleteShopImg(@Path("adId") String adId);

    /**
     * The request carries nothing but the json string, so the server operation is selected by that
     * string's content. Which Mservice method is called only decides the bean the response is
     * parsed into.
     */
    @POST("Mservice")
    Observable<BaseBean> upOrderDelivery(@Query("json") String json);

    @POST("api-rs/ship")
    Observable<BaseBean> updOrderDelivery(@Query("orderNo") String orderNo);

    /**
     * Identical request shape to upOrderDelivery; only the JSON content distinguishes the two.
     */
    @POST("Mservice")
    Observable<BaseBean> upUserInfo(@Query("json") String json);

    @GET("api-re/ad/shop/list")
    Observable<ShopImgBean> getShopImg(@QueryMap Map<String, Object> params);


    @GET("api-u/users/info")
    Observable<UserInfoBean> getUserInfo();


    /**
     * parentId is substituted into the {parentId} segment of the path.
     */
    @GET("api-b/map/type/{parentId}")
    Observable<GoodsMapTypeBean> getGoodsMapType(@Path("parentId") String parentId);

    @GET("api-b/map/list")
    Observable<GoodsUnionBean> getGoodsUnionImg(@QueryMap Map<String, Object> params);

    @GET("api-b/map/info")
    Observable<GoodsUnionInfoBean> getGoodsUnionInfo(@Query("mapInfoId") String mapInfoId);

    /**
     * The RequestBody is passed through unchanged, so the caller must build it with the multipart
     * or media type the server expects.
     */
    @POST("api-f/store/image/logo")
    Observable<UploadImgListBean> uploadLogoImg(@Body RequestBody body);

    @POST("api-f/store/image")
    Observable<UploadImgListBean> uploadStoreImg(@Body RequestBody body);

    @GET("api-re/classify/{parentId}")
    Observable<PfgTypeBean> getPlatGoodTypeNew(@Path("parentId") String parentId);

    /**
     * shopId is part of the path here, while most other shop lookups send it as a query parameter.
     */
    @GET("api-re/goodstype/{shopId}")
    Observable<ClassifyBean> getGoodsTypesNew(@Path("shopId") String shopId);

    /**
     * state and type are primitive ints and always appear in the query; a null searchKey is left
     * out.
     */
    @GET("api-re/goodstype/filter")
    Observable<GoodsTypeBean> goodType(@Query("shopId") String shopId, @Query("state") int state, @Query("type") int type, @Query("searchKey") String searchKey);



    /**
     * Another Mservice call; the json string selects the operation and GoodsUnitBean only fixes
     * how the reply is parsed.
     */
    @POST("Mservice")
    Observable<GoodsUnitBean> getGoodUnitData(@Query("json") String json);


    @POST("Mservice")
    Observable<GoodNameBean> getGoodsName(@Query("json") String json);

    @POST("Mservice")
    Observable<BaseBean> delGood(@Query("json") String json);

    /**
     * Paging uses pageNumber and pageSize; both are always sent because they are primitives.
     */
    @GET("api-re/goods/retail/shop/list")
    Observable<GoodsListComBean> comGoodListData(@Query("shopId") String shopId, @Query("type") int type, @Query("state") int state, @Query("goodsTypeId") String goodsTypeId,
                                                 @Query("searchKey") String searchKey, @Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("api-f/goods/image")
    Observable<UploadGoodsImageListBean> uploadGoodsImg(@Query("shopId") String shopId, @Field("file") List<String> file);

    @GET("api-re/recommend/info")
    Observable<GoodShopBean> getRecommendShop(@Query("shopId") String shopId, @Query("type") int type);

    @Headers("Content-Type:application/json")
    @PUT("api-rs/goods/retail/skunum")
    Observable<BaseBean> upGoodsSku(@Body RequestBody info);

    @Headers("Content-Type:application/json")
    @POST("api-rs/goods/retail/limited")
    Observable<BaseBean> editLimitedGoods(@Body RequestBody info);
    /**
     * Sends the same PUT to api-rs/goods/retail/sku as every other update*GoodsSku method, so
     * these methods differ only in name. The JSON in the body is all that distinguishes the
     * requests.
     */
    @Headers("Content-Type:application/json")
    @PUT("api-rs/goods/retail/sku")
    Observable<BaseBean> updateLimitGoodsSku(@Body RequestBody info);

    @Headers("Content-Type:application/json")
    @PUT("api-rs/goods/retail/limited")
    Observable<BaseBean> updateLimitedGoods(@Body RequestBody info);

    /**
     * The promotion families here (limited, reduction, wholesale, group, newcomers, tour) each
     * follow one pattern: POST creates, PUT on the same path updates, and SKU changes go to the
     * shared sku path.
     */
    @Headers("Content-Type:application/json")
    @POST("api-rs/goods/retail/reduction")
    Observable<BaseBean> editReductionGoods(@Body RequestBody info);
    @Headers("Content-Type:application/json")
    @PUT("api-rs/goods/retail/sku")
    Observable<BaseBean> updateFullReduceGoodsSku(@Body RequestBody info);

    @Headers("Content-Type:application/json")
    @PUT("api-rs/goods/retail/reduction")
    Observable<BaseBean> updateReductionGoods(@Body RequestBody info);

    @Headers("Content-Type:application/json")
    @POST("api-rs/goods/retail/wholesale")
    Observable<BaseBean> editWholesaleGoods(@Body RequestBody info);
    @Headers("Content-Type:application/json")
    @PUT("api-rs/goods/retail/sku")
    Observable<BaseBean> updateWholesaleGoodsSku(@Body RequestBody info);

    @Headers("Content-Type:application/json")
    @PUT("api-rs/goods/retail/wholesale")
    Observable<BaseBean> updateWholesaleGoods(@Body RequestBody info);

    @Headers("Content-Type:application/json")
    @POST("api-rs/goods/retail/group")
    Observable<BaseBean> editGroupGoods(@Body RequestBody info);
    @Headers("Content-Type:application/json")
    @PUT("api-rs/goods/retail/sku")
    Observable<BaseBean> updateGroupGoodsSku(@Body RequestBody info);
    @Headers("Content-Type:application/json")
    @PUT("api-rs/goods/retail/group")
    Observable<BaseBean> updateGroupGoods(@Body RequestBody info);
    @Headers("Content-Type:application/json")
    @POST("api-rs/goods/retail/newcomers")
    Observable<BaseBean> editNewcomersGoods(@Body RequestBody info);
    @Headers("Content-Type:application/json")
    @PUT("api-rs/goods/retail/sku")
    Observable<BaseBean> updateNewcomersGoodsSku(@Body RequestBody info);
    @Headers("Content-Type:application/json")
    @PUT("api-rs/goods/retail/newcomers")
    Observable<BaseBean> updateNewcomersGoods(@Body RequestBody info);

    @Headers("Content-Type:application/json")
    @POST("api-rs/goods/retail/tour")
    Observable<BaseBean> editTourGoods(@Body RequestBody info);

    @Headers("Content-Type:application/json")
    @PUT("api-rs/goods/retail/sku")
    Observable<BaseBean> updateTourGoodsSku(@Body RequestBody info);
    @Headers("Content-Type:application/json")
    @PUT("api-rs/goods/retail/tour")
    Observable<BaseBean> updateTourGoods(@Body RequestBody info);

    /**
     * Unlike the query-string Mservice calls above, this group sends json as a form-encoded body
     * field, so the JSON is not part of the URL.
     */
    @FormUrlEncoded
    @POST("Mservice")
    Observable<BaseBean> addCsGood(@Field("json") String json);

    @FormUrlEncoded
    @POST("Mservice")
    Observable<BaseBean> updCsGood(@Field("json") String json);

    @FormUrlEncoded
    @POST("Mservice")
    Observable<BaseBean> addFullredGood(@Field("json") String json);

    @FormUrlEncoded
    @POST("Mservice")
    Observable<BaseBean> updFullredGood(@Field("json") String json);

    @FormUrlEncoded
    @POST("Mservice")
    Observable<BaseBean> addGroGood(@Field("json") String json);

    @FormUrlEncoded
    @POST("Mservice")
    Observable<BaseBean> updGroGood(@Field("json") String json);

    @FormUrlEncoded
    @POST("Mservice")
    Observable<BaseBean> updLimitGood(@Field("json") String json);

    @FormUrlEncoded
    @POST("Mservice")
    Observable<BaseBean> addNpGood(@Field("json") String json);

    @FormUrlEncoded
    @POST("Mservice")
    Observable<BaseBean> updNpGood(@Field("json") String json);





    /**
     * Despite the POST, every value travels as a query parameter from the map; the request has no
     * body.
     */
    @POST("api-rs/audit")
    Observable<BaseBean> lowframeGood (@QueryMap Map<String, Object> params);

    /**
     * getUserSig and updateUserSig hit the same path and parse the same TimTokenBean. Only the
     * verb differs: PUT here, GET below.
     */
    @PUT("api-u/token")
    Observable<TimTokenBean> getUserSig();

    @GET("api-u/token")
    Observable<TimTokenBean> updateUserSig();

    /**
     * type is always sent; verno is dropped if null.
     */
    @GET("api-re/order/list/verno")
    Observable<VernoOrderListBean> getShopOrderList(@Query("verno") String verno, @Query("type") int type);

    /**
     * The Java parameter is named orderId, but the value is sent under the query key orderNo; only
     * the annotation string reaches the server.
     */
    @GET("api-re/order/factory/info")
    Observable<OrderDetailsBean> getOrderDetails(@Query("orderNo") String orderId);
    /**
     * Same orderNo mapping as getOrderDetails, against the finance path.
     */
    @GET("api-re/order/finance/info")
    Observable<AcctDetailBean> acctDetail(@Query("orderNo") String orderId);

    @GET("api-re/order/finance")
    Observable<ProfitDayBean> acctDetailList(@QueryMap Map<String, Object> params);

    /**
     * time is a plain string; its format is whatever the caller formats, since nothing here
     * converts it.
     */
    @GET("api-re/oki/revenue")
    Observable<AcctDetailBean1> getAcctDetailList(@Query("shopId") String shopId,@Query("type") int  type,@Query("time") String time);

    /**
     * exportGoodsStat builds an identical GET with the same parsed type, so the two differ only by
     * the map each caller passes.
     */
    @GET("api-re/order/goodsstat")
    Observable<GoodsReportBean> goodsStat(@QueryMap Map<String, Object> params);


    @GET("api-re/order/goodsstat")
    Observable<GoodsReportBean> exportGoodsStat(@QueryMap Map<String, Object> params);
     @GET("api-re/order/stat")
    Observable<ZheBean> orderStat(@Query("month") String month);


    /**
     * Single-shop dashboard query keyed by shopId.
     */
    @GET("api-re/oki/data")
    Observable<HomeBean> homePageData(@Query("shopId") String shopId);

    @GET("api-re/oki/details")
    Observable<IncomeDetailBean> getIncomeDetailList(@Query("shopId") String shopId, @Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize);

    /**
     * Combines a time filter with paging; both ints are always present in the URL.
     */
    @GET("api-re/oki/detail")
    Observable<IncomeDetailsBean> getIncomeDetail(@Query("time") String time, @Query("shopId") String shopId, @Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize);

    @GET("api-b/message/info")
    Observable<BaseBean> notifyData(@Query("id") String id);

    @GET("api-re/goods/info")
    Observable<GoodsDetailBean> getGoodsDetails(@QueryMap Map<String, Object> params);

    /**
     * POST uploads a JSON body to the same path that getWeightCode reads with GET.
     */
    @Headers("Content-Type:application/json")
    @POST("api-b/shop/barcode")
    Observable<BaseBean> uploadWeightCode(@Body RequestBody info);


    @GET("api-b/shop/barcode")
    Observable<WeightCodeBeasn> getWeightCode(@Query("shopId") String shopId);


    @GET("api-b/question/user/list")
    Observable<AnswerBean> getAnswerList(@Query("source") int source);

    @GET("api-b/question/user/info")
    Observable<AnswerDetailBean> getAnswerDetail(@Query("questionId") String questionId);

    /**
     * Query keys are sent exactly as written, so this one goes out as lowercase shopid. seq is a
     * String, so ordering is whatever text the caller supplies.
     */
    @POST("api-rs/goodstype")
    Observable<UpdGoodTypeBean> upGoodsTypesNew(@Query("shopid") String shopid, @Query("name") String name, @Query("seq") String seq);


    /**
     * Same key spellings as upGoodsTypesNew, plus id to select the type being updated.
     */
    @PUT("api-rs/goodstype/update")
    Observable<BaseBean> updateGoodsTypesNew(@Query("id") String id,@Query("shopid") String shopid, @Query("name") String name, @Query("seq") String seq);

    @DELETE("api-rs/goodstype/{goodsTypeId}")
    Observable<BaseBean> deleteGoodsTypesNew(@Path("goodsTypeId") String goodsTypeId);

    /**
     * updateAccountStatus sends the same PUT to api-u/update/status with the same parameters, but
     * parses the reply as UpdateAccountBean instead of BaseBean. The account argument is sent
     * under the key uuid.
     */
    @PUT("api-u/update/status")
    Observable<BaseBean> closeAccount(@Query("uuid") String account, @Query("status") int status);

    /**
     * Here the account argument is sent under the key uid rather than uuid.
     */
    @DELETE("api-u/account/del")
    Observable<BaseBean> deleteAccount(@Query("uid") String account);


    /**
     * Posts a JSON body to a path whose GET and PUT forms serve getUserSig and updateUserSig.
     */
    @Headers("Content-Type:application/json")
    @POST("api-u/token/list")
    Observable<RectokenInfoBean> getRectokenInfo(@Body RequestBody info);


    /**
     * Account fields come from the map; the same no-null rule applies.
     */
    @POST("api-u/account/add")
    Observable<BaseBean> addAccount(@QueryMap Map<String, Object> params);

    @GET("api-b/shop/img")
    Observable<shopImgsBean> getShopImgs(@Query("shopId") String shopId);

    @GET("api-u/account/list")
    Observable<AccountListBean> getAccountList();

    @GET("api-u/account/roles")
    Observable<RolesBean> getAccountRoles(@Query("uid") String account);

    @PUT("api-u/account/update")
    Observable<BaseBean> updateAccount(@QueryMap Map<String,Object> params);

    @PUT("api-u/update/status")
    Observable<UpdateAccountBean> updateAccountStatus(@Query("uuid") String account, @Query("status") int status);


    /**
     * acctype is a primitive int and is always sent.
     */
    @GET("api-re/bank/list")
    Observable<GetBindAccountListBean> getBindAccountList(@Query("acctype") int acctype);

    /**
     * A DELETE whose parameters all travel in the query string, since it has no body.
     */
    @DELETE("api-rs/bind/del")
    Observable<BaseBean> toUntiedAccounts(@QueryMap Map<String, Object> params);

    @POST("api-rs/bind/add")
    Observable<BaseBean> upBindAccount(@Body RequestBody info, @Query("shopId") String shopId, @Query("smsCode") String smsCode, @Query("key") String key, @Query("password") String password, @Query("shopType") int shopType);

    /**
     * The Java parameter appAuthCode is sent as app_auth_code.
     */
    @GET("api-rs/bind/appUserInfo")
    Observable<AuthInfo> getAliAuthInfo(@Query("app_auth_code") String appAuthCode);

    @GET("api-rs/bind/appUserInfoCode")
    Observable<AliAuthInfo> getAliAuthInfoCode();

    /**
     * Despite its name, params is a single int sent as one query parameter called params.
     */
    @GET("api-u/store/roles")
    Observable<RolesBean> getRoles(@Query("params") int params);

    /**
     * JSON request body; the reply is parsed as ApplyShopWhdBean.
     */
    @Headers("Content-Type:application/json")
    @POST("api-rs/operate/reflect/application")
    Observable<ApplyShopWhdBean> applyShopWhd(@Body RequestBody info);

    /**
     * A listing fetched with POST and a JSON body instead of GET with query parameters.
     */
    @Headers("Content-Type:application/json")
    @POST("api-re/operate/reflect/list")
    Observable<ShopWhdListBean> shopWhdList(@Body RequestBody info);

    @GET("api-re/operate")
    Observable<ShopDistanceBean> getShopDistance(@Query("shopId") String shopId);

    /**
     * PUT whose values all come from the query map, parsed as OperateBean.
     */
    @PUT("api-rs/operate")
    Observable<OperateBean> upShopDistance(@QueryMap Map<String,Object> params);

    @GET("api-re/order/revenue")
    Observable<ShopStatisticsBean> shopStatistics(@QueryMap Map<String,Object> params);

    @GET("api-u/area/referrer")
    Observable<RefPopBean> getRefereeList(@QueryMap Map<String,Object> params);

    /**
     * Batch and single receipt confirmation use separate paths, and each takes all of its input
     * from the query map.
     */
    @POST("api-rs/retail/order/confirm/list")
    Observable<BaseBean> updOrderReceivingList(@QueryMap Map<String,Object> params);

    @POST("api-rs/retail/order/confirm")
    Observable<BaseBean> updOrderReceiving(@QueryMap Map<String,Object> params);

    @POST("api-rs/retail/order/up/refund")
    Observable<BaseBean> updRefund(@QueryMap Map<String,Object> params);

    /**
     * The parameter named uid is sent under the query key shopId.
     */
    @POST("api-rs/operate/qrcode")
    Observable<ShopQRBean> getShopQR(@Query("shopId") String uid);

    /**
     * Takes no parameters and parses the reply into the same ShopQRBean class that getShopQR uses.
     */
    @GET("api-b/agtsale/in")
    Observable<ShopQRBean> getIsNoAgtSale();

    @GET("api-re/goods/retail/csg/list")
    Observable<AgtBean> getConsignList(@QueryMap Map<String,Object> params);

    @GET("api-re/goods/retail/csg/statistics")
    Observable<AgtCensusBean> getConsigOrder(@QueryMap Map<String,Object> params);

    /**
     * JSON body; the reply is parsed as consignPayBean.
     */
    @Headers("Content-Type:application/json")
    @POST("api-rs/retail/order/agtsale/num")
    Observable<consignPayBean> consignPay(@Body RequestBody info);

    /**
     * flag is always sent, while orderToken and shopId are dropped from the URL if null.
     */
    @POST("api-rs/retail/confirm/agtsale/num")
    Observable<AgtSaleBean> confirmAgtsale(@Query("flag") int flag, @Query("orderToken") String orderToken, @Query("shopId") String shopId);

    @Headers("Content-Type:application/json")
    @POST("api-b/feedBack")
    Observable<BaseBean> feedbackInfo(@Body RequestBody info);

    @GET("api-re/coupon/list")
    Observable<CouponListBean> goodCouponList(@QueryMap Map<String,Object> params);

    @Headers("Content-Type:application/json")
    @POST("api-rs/coupon")
    Observable<BaseBean> addCoupon(@Body RequestBody info);

    /**
     * coId fills the path segment; shopId rides in the query string.
     */
    @DELETE("api-rs/coupon/{coId}")
    Observable<BaseBean> delCoupon(@Path("coId") String coId, @Query("shopId") String shopId);

    /**
     * Returns com.lt.kejudian.bean.bean.ActListBean, which is not the imported
     * com.lt.kejudian.bean.ActListBean that delAct parses. The two cannot be used interchangeably.
     */
    @GET("api-re/activities/shop/list")
    Observable<com.lt.kejudian.bean.bean.ActListBean> getActList(@Query("shopId") String shopId, @Query("type") int type, @Query("state") int state, @Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize);

    @Headers("Content-Type:application/json")
    @POST("api-rs/activities/add")
    Observable<BaseBean> addAct(@Body RequestBody info);

    @Headers("Content-Type:application/json")
    @PUT("api-rs/activities/update")
    Observable<BaseBean> updateAct(@Body RequestBody info);

    /**
     * The DELETE carries shopId and actId as query parameters and parses the reply into the
     * imported ActListBean.
     */
    @DELETE("api-rs/activities/del")
    Observable<ActListBean> delAct(@Query("shopId") String shopId, @Query("actId") String actId);

    /**
     * The json string selects the operation; GiftBean only fixes how the reply is parsed.
     */
    @POST("Mservice")
    Observable<GiftBean> getActInfo(@Query("json") String json);

    @POST("Mservice")
    Observable<ActivitiePaymentBean> activitiePayment(@Query("json") String json);

    /**
     * money is a String, so its formatting (decimal places, units) is entirely up to the caller.
     */
    @POST("api-rs/wxspay/wxAppStorePrepayid")
    Observable<PayBean> pay(@Query("money") String money, @Query("orderNo") String orderNo, @Query("type") String type);

    /**
     * Takes the same money and orderNo strings as pay, but has no type parameter and parses the
     * reply into AliPayBean.
     */
    @POST("api-rs/wxspay/appPayOrder")
    Observable<AliPayBean> aliPay(@Query("money") String money, @Query("orderNo") String orderNo);
}
