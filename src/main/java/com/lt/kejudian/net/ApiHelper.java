/*
 * Declares the app's server requests as RxJava Observables, one method per request, each emitting
 * its own response bean. There are no method bodies and no shared state here, so an implementing
 * class decides how each call is built and sent, and the interface sets no order of calls.
 * Write-style calls mostly reply with the generic BaseBean, and a few with BaseMapBean or
 * OperateBean. List and detail reads get their own bean types. Similar calls often differ in
 * argument order or in a single parameter, so the signature, not the name, tells what a call
 * needs.
 */
package com.lt.kejudian.net;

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
import com.lt.kejudian.bean.GoodShopBean;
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
import com.lt.kejudian.bean.bean.GoBean;
import com.lt.kejudian.bean.bean.GoodSkuListBean;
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
import com.lt.kejudian.bean.skuBeans;
import com.lt.kejudian.bean.upGoodsSku;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

/**
 * Server calls the app makes, each returning an Observable of the parsed response bean. Many
 * methods take long runs of String parameters in fixed positions, so swapping two neighbours such
 * as shopId and userId still compiles and silently sends wrong data.
 */
public interface ApiHelper {
    //首页
    Observable<HomeBean> homePageData(String uid);

    /**
     * Takes no arguments, so the caller passes no user or shop id for this request.
     */
    Observable<OrderNumBean> getOrderNum();

    //userSig
    Observable<TimTokenBean> getUserSig();
    /**
     * Parameterless like getUserSig, and returns the same TimTokenBean type, so the two differ
     * only by method name here.
     */
    Observable<TimTokenBean> updateUserSig();

    /**
     * Paging is by pageNum. searchKey is a String filter here.
     */
    Observable<OrderListBean> getOrder(String userId, String type, String shopId, boolean isOpen, int orderType, int pageNum, String searchKey);

    /**
     * Only a userId goes in, and the reply is the generic BaseBean rather than a data bean.
     */
    Observable<BaseBean> notifyData(String userId);

    /**
     * Argument order is shopId, userId, key, orderId, while updOrderReceiving puts key second and
     * has no userId; passing one call's arguments to the other still compiles.
     */
    Observable<OrderDetailsBean> getOrderDetails(String shopId,String userId,String key,String orderId);

    /**
     * Differs from updOrderDelivery by one letter and by its arguments.
     */
    Observable<BaseBean> upOrderDelivery(String shopId, String userId, String id, String distribut);

    /**
     * Puts userId first and shopId second, the reverse of upOrderDelivery, and names the order
     * only by key.
     */
    Observable<BaseBean> updOrderDelivery(String userId, String shopId, String key);

    /**
     * Carries a verno alongside shopId, key and orderId; updOrderReceivingList takes the verno
     * alone.
     */
    Observable<BaseBean> updOrderReceiving(String shopId, String key, String orderId, String verno);

    /**
     * Takes just the verno, with no shop or user id in the parameter list.
     */
    Observable<BaseBean> updOrderReceivingList(String verno);

    /**
     * Turns an authcode string into an AuthInfo; getAliAuthInfoCode returns a different bean type,
     * AliAuthInfo, so the two results are not interchangeable.
     */
    Observable<AuthInfo> getAliAuthInfo(String authcode);

    /**
     * Takes no input at all, unlike getAliAuthInfo.
     */
    Observable<AliAuthInfo> getAliAuthInfoCode();

    //获取绑定的账户列表
    Observable<GetBindAccountListBean> getBindAccountList(String userId,int type);

    /**
     * Reads back with shopId then userId, the same leading pair that sApplication takes.
     */
    Observable<GetApplicationBean> getApplication(String shopId, String userId);

    /**
     * The images go as lists here (pic1, pic2).
     */
    Observable<ApplicationBean> sApplication(String shopId, String userId, String shopDes, String category,
                                             String phone, String name, String address, String province,
                                             String city, String town, String longitude, String latitude,
                                             String license, String idCard, String legalName,
                                             String remark, String referee, List<String> pic2,
                                             List<String> pic1, String sign);
    //上传门店图片
    Observable<UploadImgListBean> uploadStoreImg(File imageFile);
    //上传logo图片
    Observable<UploadImgListBean> uploadLogoImg(File imageFile);

    //上传商品图片
    Observable<UploadGoodsImageListBean> uploadGoodsImg(List<File> imageFile);
    //获取商品单位
    Observable<GoodsUnitBean> getGoodUnitData();

    /**
     * Add-style goods calls and the matching upd-style call take the same parameters in the same
     * order.
     */
    Observable<BaseBean> addNpGood(String userId, String shopId, String goodsId, String msg,
                                   String nl, List<String> pictureList, String pkgnumber,
                                   String goodsName, String variety, String id, String type2, List<GoodSkuListBean> skuBean);

    /**
     * Its signature is identical to addNpGood, so one argument list can be passed to either call.
     */
    Observable<BaseBean> updNpGood(String userId, String shopId, String goodsId, String msg,
                                   String nl, List<String> pictureList, String pkgnumber,
                                   String goodsName, String variety, String id, String type2, List<GoodSkuListBean> skuBean);

    /**
     * After the shared goods fields it takes remarks in the slot where addNpGood takes type2. Then
     * come the SKU list, the int sBuyType and three time strings, with the int distribut last.
     */
    Observable<BaseBean> addLimitGood(String userId, String shopId, String goodsId, String msg,
                                      String nl, List<String> pictureList, String pkgnumber,
                                      String goodsName, String variety, String id, String remarks,
                                      List<GoodSkuListBean> skuBean, int sBuyType, String sStartTime, String sEndTime, String sCutOffTime,int distribut);

    /**
     * Mirrors addLimitGood exactly. sStartTime, sEndTime and sCutOffTime are plain Strings, so
     * their format is fixed by the caller and is not checked by the type.
     */
    Observable<BaseBean> updLimitGood(String userId, String shopId, String goodsId, String msg,
                                      String nl, List<String> pictureList, String pkgnumber,
                                      String goodsName, String variety, String id, String remarks,
                                      List<GoodSkuListBean> skuBean, int sBuyType, String sStartTime, String sEndTime, String sCutOffTime,int distribut);

    /**
     * Has no type2 parameter; updCsGood inserts type2 between commonState and countType, so an
     * argument list built for one lines up with the other only up to commonState.
     */
    Observable<BaseBean> addCsGood(String userId, String shopId, String goodsId, String msg,
                                   String nl, List<String> pictureList, String pkgnumber,
                                   String goodsName, String variety, String id,
                                   int commonState, String countType, String startTime, String endTime,
                                   List<GoodSkuListBean> skuBean, int distribut);

    /**
     * type2 sits right after commonState here, shifting countType, startTime, endTime, the SKU
     * list and distribut one slot later than in addCsGood.
     */
    Observable<BaseBean> updCsGood(String userId, String shopId, String goodsId, String msg,
                                   String nl, List<String> pictureList, String pkgnumber,
                                   String goodsName, String variety, String id,
                                   int commonState, String type2, String countType, String startTime, String endTime,
                                   List<GoodSkuListBean> skuBean, int distribut);

    //平台商品分类
    Observable<PfgTypeBean> getPlatGoodTypeNew(String shopId);

    //普通商品分类
    Observable<ClassifyBean> getGoodsTypesNew(String uid);
    //添加普通商品分类
    Observable<UpdGoodTypeBean> upGoodsTypesNew(String uid, String id, String goodsName);

    /**
     * Keyed by a single tag string rather than by a shop or user id.
     */
    Observable<GoodsMapTypeBean> getGoodsMapType(String tag);

    //我的商品分类
    Observable<GoodsTypeBean> goodType(String userId, int pageNumber, int state);

    //商户登录
    Observable<LoginBean> merlogin(String phone, String pwd);

    /**
     * Takes userId then shopId, in that order.
     */
    Observable<ShopQRBean> getShopQR(String userId, String shopId);

    /**
     * Parameterless, and reuses ShopQRBean as its result type, the same bean class getShopQR
     * returns.
     */
    Observable<ShopQRBean>  getIsNoAgtSale();

    //获取手机验证码
    Observable<BaseMapBean> phoneMSCode(String phone);
    //忘记密码
    Observable<BaseBean> forgetMPassword(String phone, String code, String password, String surePassword,String key,int type);

    //获取指定分类的商品列表
    Observable<GoodsListComBean> comGoodListData(String shopId, int type, int pageNumber,String searchKey,int state,String goodsType);

    /**
     * state is an int.
     */
    Observable<BaseBean> lowframeGood(String id, int state);

    /**
     * Deletes by userId and goodsId, whereas lowframeGood addresses an item by id alone.
     */
    Observable<BaseBean> delGood(String userId, String goodsId);

    //绑定结算账户
    Observable<BaseBean> upBindAccount(String userId, String shopId,String phone,  int acctype,String account, String bankName,
                                       String bankCode,String img, String accname, String smsCode,String password,String key);

    /**
     * bindId names the bound account; phone and smsCode travel with it. chooseType is a String
     * here, though upBindAccount takes its account type as an int.
     */
    Observable<BaseBean> toUntiedAccounts(String userId, String shopId, String bindId, String phone,
                                          String smsCode, String chooseType, String key);

    //获取账户详情
    Observable<AcctDetailBean> acctDetail(String userId);

    //账户列表
    Observable<AccountListBean> getAccountList();
    //更新账号状态
    Observable<UpdateAccountBean> updateAccountStatus(String uid,int status);

    /**
     * Passes pageSize and a String state but no page number, unlike the calls that take
     * pageNumber.
     */
    Observable<AcctDetailBean1> getAcctDetailList(String shopId,int pageSize,String state);

    /**
     * The last parameter, named userId, is an AccountListBean.DataBean object, not a String id.
     */
    Observable<BaseBean> addAccount(String accountName, String workNum,
                                            String mZhiji, String password,String mobile,
                                            String key,  String code, String roles, AccountListBean.DataBean userId);
    /**
     * Removes by uid only, and the reply is the generic BaseBean.
     */
    Observable<BaseBean> deleteAccount(String uid);
    //结算单详情
    Observable<ProfitDayBean> acctDetailList(String shopId, String userId, String type1, String type2, String startTime, String endTime, int pageNumber);
    //关闭账户结算
    Observable<BaseBean> closeAccount(String state,int uid);

    /**
     * The leading pair is userId then shopId, the reverse of getOrderDetails.
     */
    Observable<ZheBean> orderStat(String userId,String shopId, String keyWhd);

    /**
     * Same parameters and the same GoodsReportBean result as exportGoodsStat, so the two differ
     * only in which request the implementation sends.
     */
    Observable<GoodsReportBean> goodsStat(String userId,String beginTime, String endTime,int pageNumber);

    /**
     * Sends a whole ActListBean.Act object; updateAct takes the same three arguments in the same
     * order.
     */
    Observable<BaseBean> addAct(String userId, String shopId, ActListBean.Act act);

    /**
     * Returns an ActListBean rather than a BaseBean.
     */
    Observable<ActListBean> delAct(String shopId, String userId,String actId);

    /**
     * Uses the argument order of addAct (userId, shopId, act), whereas delAct puts shopId before
     * userId.
     */
    Observable<BaseBean> updateAct(String userId, String shopId, ActListBean.Act act);

    /**
     * Keyed by uid and shopId.
     */
    Observable<ActivitiePaymentBean> activitiePayment(String uid,String shopId);

    /**
     * pay and aliPay both take (id, type) but return PayBean and AliPayBean, so the result type
     * depends on which method is called.
     */
    Observable<PayBean> pay(String id,String type);

    Observable<AliPayBean> aliPay(String id,String type);

    /**
     * Pages by pageNumber and filters by an int state and a searchKey for one shop.
     */
    Observable<AgtBean> getConsignList(String shopId, int state, int pageNumber, String searchKey);

    /**
     * Takes the SKU choices as List<skuBeans>, a different element type from the GoodSkuListBean
     * lists of the goods add and edit calls.
     */
    Observable<consignPayBean> consignPay(String goodsId, String shopId, List<skuBeans> skuBean);

    /**
     * id is an int here, while key and orderId are Strings.
     */
    Observable<BaseBean> updRefund(String userId, String key, String orderId, int id, String msg);

    /**
     * Paged by both pageNumber and pageSize, and takes no shop id.
     */
    Observable<AgtCensusBean> getConsigOrder(int pageNumber,int pageSize);


    /**
     * Parameterless, unlike getShop, which takes userId and shopId and returns ShopInfoBean.
     */
    Observable<ShopDetailsBean> getShopDetails();

    /**
     * Returns ShopDistanceBean for one shopId; upShopDistance also leads with shopId but replies
     * with OperateBean.
     */
    Observable<ShopDistanceBean> getShopDistance(String shopId);

    /**
     * Same signature as updateShopLogo. Both return the GoodShopBean from the bean package, not
     * the bean.bean class that setUpShopLogo returns.
     */
    Observable<GoodShopBean> addUpShopLogo(String uid,String userId,String key,int type,String code);

    Observable<GoodShopBean> updateShopLogo(String uid,String userId,String key,int type,String code);

    /**
     * key is an int here, while addUpShopLogo and updateShopLogo pass key as a String and type as
     * an int.
     */
    Observable<BaseBean> deleteShopLogo(String uid, String userId, int key);

    /**
     * Sends the SKU list as elements of the upGoodsSku type, which shares this method's name.
     */
    Observable<BaseBean> upGoodsSku(String userId, String shopId, String goodsId, List<upGoodsSku> skuList);

    /**
     * Takes the Tencent IM UI kit ChatInfo.
     */
    Observable<BaseBean> feedbackInfo(ChatInfo chatInfo, String userId, String shopId, String quest, String imgId, List<String> imgList);

    /**
     * Parameterless.
     */
    Observable<VersionBean> getVersion();

    /**
     * All six values, including bit and the price bounds, are Strings. getWeightCode reads the
     * setting back by shopId alone.
     */
    Observable<BaseBean> uploadWeightCode(String shopId, String bit,String startPrefix, String endPrefix,String startPrice,String endPrice);

    Observable<WeightCodeBeasn> getWeightCode(String shopId);

    /**
     * Deletes a category by id alone.
     */
    Observable<BaseBean> deleteGoodsTypesNew(String id);

    /**
     * Like upGoodsTypesNew but with an extra sort string, and it returns BaseBean instead of
     * UpdGoodTypeBean.
     */
    Observable<BaseBean> updateGoodsTypesNew(String uid,String id,String goodsName,String sort);

    //审核查看详情
    Observable<ShopInfoBean> getShop(String userId,String shopId);

    //申请提现
    Observable<ApplyShopWhdBean> applyShopWhd(String userId, String shopId,String account, String amount, String bankName, int type, String accountName, String tpassword, String bindId);

    //提现列表
    Observable<ShopWhdListBean> shopWhdList(String userId, String shopId, String type,String beginTime,String endTime, int pageNumber);

    /**
     * state is an int here, while getIncomeDetail takes state as a String and adds a pageNumber.
     */
    Observable<IncomeDetailBean> getIncomeDetailList(String shopId,int pageSize, int state);

    /**
     * pageSize comes before pageNumber, so two int arguments that sit side by side can be swapped
     * without a compile error.
     */
    Observable<IncomeDetailsBean> getIncomeDetail(String shopId,String state,int pageSize, int pageNumber);

    /**
     * Leads with the int type, then userId and key.
     */
    Observable<AgtSaleBean> confirmAgtsale(int type,String userId,String key);

    /**
     * Filters by an int state and takes no paging argument.
     */
    Observable<VernoOrderListBean> getShopOrderList(String shopId, int state);

    /*
     * @Description ：消息通知
     */
    Observable<MsgListBean> getOrderMsg(String userId, int pageNumber);

    /**
     * Returns a GiftBean for a uid.
     */
    Observable<GiftBean> getActInfo(String uid);

    /**
     * Pages with both pageNumber and pageSize, and state is a String.
     */
    Observable<CouponListBean> goodCouponList(String shopId, int pageNumber, int pageSize, String state);

    /**
     * Two int slots, seq and state, sit among Strings. fullprice and freeprice are passed as text.
     */
    Observable<BaseBean> addCoupon(String uid,String shopId,int seq,String fullprice,String freeprice,String starttime,String endTime,int state,
                                   String remarks,String goodsId);
    /**
     * Takes only shopId and userId, with no coupon id among its parameters.
     */
    Observable<BaseBean> delCoupon(String shopId,String userId);

    /**
     * Filters by province, city and town in that order, the same order sApplication uses for its
     * address fields.
     */
    Observable<RefPopBean> getRefereeList(String userId, String province, String city,String town);

    /**
     * Takes both type2 and remarks before the SKU list. addFullredGood has the identical parameter
     * list.
     */
    Observable<BaseBean> updFullredGood(String userId, String shopId, String goodsId, String msg,
                                        String nl, List<String> pictureList, String pkgnumber,
                                        String goodsName, String variety, String id, String type2, String remarks,
                                        List<GoodSkuListBean> skuBean, int distribut);

    /**
     * Adds the int sStepBuyNumber between sBuyType and sStartTime, which the limit calls lack, and
     * has no cut-off time.
     */
    Observable<BaseBean> updGroGood(String userId, String shopId, String goodsId, String msg,
                                    String nl, List<String> pictureList, String pkgnumber,
                                    String goodsName, String variety, String id, String type2,
                                    List<GoodSkuListBean> skuBean, int sBuyType, int sStepBuyNumber, String sStartTime, String sEndTime,
                                    int distribut);

    /**
     * Parameter list matches updFullredGood one for one.
     */
    Observable<BaseBean> addFullredGood(String userId, String shopId, String goodsId, String msg,
                                        String nl, List<String> pictureList, String pkgnumber,
                                        String goodsName, String variety, String id, String type2, String remarks,
                                        List<GoodSkuListBean> skuBean, int distribut);

    /**
     * Parameter list matches updGroGood one for one.
     */
    Observable<BaseBean> addGroGood(String userId, String shopId, String goodsId, String msg,
                                    String nl, List<String> pictureList, String pkgnumber,
                                    String goodsName, String variety, String id, String type2,
                                    List<GoodSkuListBean> skuBean, int sBuyType, int sStepBuyNumber, String sStartTime, String sEndTime,
                                    int distribut);

    /**
     * The edit-style calls put shopId before userId, the reverse of the add and upd calls, and end
     * with action, pfgtypeid1 and producttypes. This one also slips a GoBean pName between
     * pfgtypeid1 and producttypes.
     */
    Observable<BaseBean> editGroupGoods(String shopId, String userId, String goodsId, String goodsCheckImgUrl,
                                        String goodsUnitNo, List<String> goodsImgUrl, String introduce,
                                        String goodsName, String variety, String id, String type2,
                                        List<GoodSkuListBean> skuBean, int maxBuyNum, int stepBuyNumber, String startTime, String endTime,
                                        int distribut, int action, String pfgtypeid1, GoBean pName, int producttypes);

    /**
     * deadline follows endTime, in the slot where addLimitGood has sCutOffTime, and there is no
     * step-buy count.
     */
    Observable<BaseBean> editLimitedGoods(String shopId, String userId, String goodsId, String goodsCheckImgUrl,
                                          String goodsUnitNo, List<String> goodsImgUrl, String introduce,
                                          String goodsName, String variety, String id, String type2,
                                          List<GoodSkuListBean> skuBean, int maxBuyNum, String startTime, String endTime, String deadline,
                                          int distribut, int action, String pfgtypeid1, int producttypes);

    /**
     * The shortest edit call has no timing, buy limit or distribut. It takes only the shared
     * fields, the SKU list, action, pfgtypeid1 and producttypes.
     */
    Observable<BaseBean> editNewPeopleGoods(String shopId, String userId, String goodsId, String goodsCheckImgUrl,
                                            String goodsUnitNo, List<String> goodsImgUrl, String introduce,
                                            String goodsName, String variety, String id, String type2,
                                            List<GoodSkuListBean> skuBean, int action, String pfgtypeid1, int producttypes);

    /**
     * Keeps remarks right after type2, as the Fullred add and upd calls do.
     */
    Observable<BaseBean> editReductionGoods(String shopId, String userId, String goodsId, String goodsCheckImgUrl,
                                            String goodsUnitNo, List<String> goodsImgUrl, String introduce,
                                            String goodsName, String variety, String id, String type2, String remarks,
                                            List<GoodSkuListBean> skuBean, int distribut, int action,
                                            String pfgtypeid1, int producttypes);

    /**
     * Has no type2. An int wsSubType follows id, then pkgnumber, acTime and endTime.
     */
    Observable<BaseBean> editTourGoods(String shopId, String userId, String goodsId, String goodsCheckImgUrl,
                                       String goodsUnitNo, List<String> goodsImgUrl, String introduce,
                                       String goodsName, String variety, String id, int wsSubType, String pkgnumber, String acTime,
                                       String endTime, List<GoodSkuListBean> skuBean, int distribut,
                                       int action, String pfgtypeid1, int producttypes);

    /**
     * Same shape as editTourGoods up to pkgnumber; after that, number and startTime take the
     * places of acTime and endTime.
     */
    Observable<BaseBean> editWholesaleGoods(String shopId, String userId, String goodsId, String goodsCheckImgUrl,
                                            String goodsUnitNo, List<String> goodsImgUrl, String introduce,
                                            String goodsName, String variety, String id, int wsSubType, String pkgnumber, String number,
                                            String startTime, List<GoodSkuListBean> skuBean, int distribut,
                                            int action, String pfgtypeid1, int producttypes);


    /**
     * Parameterless.
     */
    Observable<ShopTypeBean> shopTypeList();

    //店铺统计
    Observable<ShopStatisticsBean> shopStatistics(String userId, String shopId,String searchKey,String month,int state);

    /**
     * Written fully qualified because the ActListBean imported above is the bean-package class;
     * this result is the bean.bean class of the same simple name.
     */
    Observable<com.lt.kejudian.bean.bean.ActListBean> getActList(String shopId,int pageSize,int pageCount);

    /**
     * sLareas and distribute are ints, while the three type fields are Strings.
     */
    Observable<OperateBean> upShopDistance(String shopId, String sType, int sLareas, int distribute,String sDtype, String sWtype);

    /**
     * Mixes three ints (type, urltype and action) with Strings, so swapping two of the ints still
     * compiles.
     */
    Observable<BaseBean> upShopImg(String shopId, String id, String seq, int type, int urltype,String urlvalue, String img, int action);

    Observable<ShopImgBean> getShopImg(String shopId);

    Observable<BaseBean> deleteShopImg(String id);

    /**
     * getShopImg keys on shopId and returns ShopImgBean, whereas this one keys on an id and
     * returns shopImgsBean.
     */
    Observable<shopImgsBean> getShopImgs(String id);

    /**
     * Takes no user id and returns the same RolesBean type as getAccountRoles.
     */
    Observable<RolesBean> getRoles();

    /**
     * Same RolesBean as getRoles, for a given userId.
     */
    Observable<RolesBean> getAccountRoles(String userId);

    /**
     * Fully qualified because the imported GoodShopBean is the bean-package class; this call
     * returns the bean.bean one.
     */
    Observable<com.lt.kejudian.bean.bean.GoodShopBean> setUpShopLogo(String shopId, int type);

    /**
     * Returns a BaseMapBean, unlike upUserInfo.
     */
    Observable<BaseMapBean> setUserInfo( String phone, String code, String password, String password2, String key);

    /**
     * Shares goodsStat's exact parameters and GoodsReportBean result.
     */
    Observable<GoodsReportBean> exportGoodsStat(String userId,String beginTime, String endTime,int pageNumber);


    /**
     * wssubtype is an int, matching the int wsSubType of the tour and wholesale edit calls.
     */
    Observable<GoodsDetailBean> getGoodsDetails(String shopId,String uid, int wssubtype);

    /**
     * pageNumber is the only int; art, searchKey and the two gtid values are Strings.
     */
    Observable<GoodsUnionBean> getGoodsUnionImg(String art, String searchKey, String gtid, String gtid1, int pageNumber);

    Observable<GoodNameBean> getGoodsName(String id);

    /**
     * Keyed by a single gtid, like the gtid filters getGoodsUnionImg takes.
     */
    Observable<GoodsUnionInfoBean> getGoodsUnionInfo(String gtid);

    /**
     * Parameterless; getAnswerDetail then fetches one entry by its id.
     */
    Observable<AnswerBean> getAnswerList();

    Observable<AnswerDetailBean> getAnswerDetail(String id);

    /**
     * auth is a boolean ahead of the scanNum list, and shopId comes last.
     */
    Observable<RectokenInfoBean> getRectokenInfo(boolean auth,List<String> scanNum,String shopId);

    /**
     * Parameterless; upUserInfo writes a photo URL for a given userId and replies with BaseBean.
     */
    Observable<UserInfoBean> getUserInfo();

    Observable<BaseBean> upUserInfo(String userId, String photoUrl);

    /**
     * Every field is a String.
     */
    Observable<BaseBean> updShop(String userId, String shopId, String key, String name, String mobile, String address, String province, String city, String town, String startTime, String endTime, String shopDesc);
}
