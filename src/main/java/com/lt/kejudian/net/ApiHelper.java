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
 * as cost and sale still compiles and silently sends wrong data.
 */
public interface ApiHelper {
    //首页
    Observable<HomeBean> homePageData(String shopId);

    Observable<OrderNumBean> getOrderNum();

    //userSig
    Observable<TimTokenBean> getUserSig();
    /**
     * Yields the same TimTokenBean as getUserSig.
     */
    Observable<TimTokenBean> updateUserSig();

    /**
     * Paging is by page and pageSize. status is a String filter here.
     */
    Observable<OrderListBean> getOrder(String userId, String shopId, String orderId, boolean IsDirectGotoList, int page, int pageSize, String status);

    Observable<BaseBean> notifyData(String orderId);

    Observable<OrderDetailsBean> getOrderDetails(String orderId,String userId,String shopId,String type);

    /**
     * Differs from updOrderDelivery by one letter and by the extra type argument.
     */
    Observable<BaseBean> upOrderDelivery(String orderId, String userId, String shopId, String type);

    Observable<BaseBean> updOrderDelivery(String orderId, String userId, String shopId);

    Observable<BaseBean> updOrderReceiving(String orderId, String userId, String shopId, String type);

    /**
     * Batch form of updOrderReceiving. All ids travel in one String, so the caller builds the
     * separator.
     */
    Observable<BaseBean> updOrderReceivingList(String orderIds);

    /**
     * getAliAuthInfo takes an authCode and yields AuthInfo. getAliAuthInfoCode takes nothing and
     * yields AliAuthInfo.
     */
    Observable<AuthInfo> getAliAuthInfo(String authCode);

    Observable<AliAuthInfo> getAliAuthInfoCode();

    //获取绑定的账户列表
    Observable<GetBindAccountListBean> getBindAccountList(String userId,int type);

    Observable<GetApplicationBean> getApplication(String id, String userId);

    /**
     * Id-card and shop images go as lists here. applyShopWhd takes idCardImageUrls as one String
     * instead.
     */
    Observable<ApplicationBean> sApplication(String userId, String shopName, String shopTypeId, String contactName,
                                             String contactPhone, String province, String city, String district,
                                             String address, String latitude, String longitude, String legalName,
                                             String legalIdCard, String licenseNo, String licenseImageUrl,
                                             String shopLogoUrl, String bankCardNo, List<String> idCardImageUrls,
                                             List<String> shopImageUrls, String remark);
    //上传门店图片
    Observable<UploadImgListBean> uploadStoreImg(File file);
    //上传logo图片
    Observable<UploadImgListBean> uploadLogoImg(File file);

    //上传商品图片
    Observable<UploadGoodsImageListBean> uploadGoodsImg(List<File> files);
    //获取商品单位
    Observable<GoodsUnitBean> getGoodUnitData();

    /**
     * Add-style goods calls take userId first, while the matching upd-style call takes goodsId in
     * that slot. The parameter order is otherwise the same.
     */
    Observable<BaseBean> addNpGood(String userId, String shopId, String goodsName, String categoryId,
                                   String description, List<String> imageUrls, String unit,
                                   String barcode, String cost, String sale, String weight, List<GoodSkuListBean> skuList);

    Observable<BaseBean> updNpGood(String goodsId, String shopId, String goodsName, String categoryId,
                                   String description, List<String> imageUrls, String unit,
                                   String barcode, String cost, String sale, String weight, List<GoodSkuListBean> skuList);

    /**
     * Adds stock, a date range, remark and the display switch to the np fields.
     */
    Observable<BaseBean> addLimitGood(String userId, String shopId, String goodsName, String categoryId,
                                      String description, List<String> imageUrls, String unit,
                                      String barcode, String cost, String sale, String weight,
                                      List<GoodSkuListBean> skuList, int stock, String startDate, String endDate, String remark,int salesVolumeCompositeDisplaySwitch);

    Observable<BaseBean> updLimitGood(String goodsId, String shopId, String goodsName, String categoryId,
                                      String description, List<String> imageUrls, String unit,
                                      String barcode, String cost, String sale, String weight,
                                      List<GoodSkuListBean> skuList, int stock, String startDate, String endDate, String remark,int salesVolumeCompositeDisplaySwitch);

    /**
     * In the cs, tour and wholesale variants, stock, remark and sort come before weight. In the
     * np, limit, fullred and gro variants, weight follows sale directly.
     */
    Observable<BaseBean> addCsGood(String userId, String shopId, String goodsName, String categoryId,
                                   String description, List<String> imageUrls, String unit,
                                   String barcode, String cost, String sale,
                                   int stock, String remark, String sort, String weight,
                                   List<GoodSkuListBean> skuList, int status);

    /**
     * Unlike the other upd goods calls, this one also needs userId, placed after weight.
     */
    Observable<BaseBean> updCsGood(String goodsId, String shopId, String goodsName, String categoryId,
                                   String description, List<String> imageUrls, String unit,
                                   String barcode, String cost, String sale,
                                   int stock, String remark, String sort, String weight, String userId,
                                   List<GoodSkuListBean> skuList, int status);

    //平台商品分类
    Observable<PfgTypeBean> getPlatGoodTypeNew(String shopId);

    //普通商品分类
    Observable<ClassifyBean> getGoodsTypesNew(String shopId);
    //添加普通商品分类
    Observable<UpdGoodTypeBean> upGoodsTypesNew(String shopId, String categoryName, String sort);

    Observable<GoodsMapTypeBean> getGoodsMapType(String shopId);

    //我的商品分类
    Observable<GoodsTypeBean> goodType(String keyword, int page, int pageSize);

    //商户登录
    Observable<LoginBean> merlogin(String phone, String password);

    Observable<ShopQRBean> getShopQR(String userId, String platform);

    /**
     * Returns the same ShopQRBean as getShopQR but takes no arguments.
     */
    Observable<ShopQRBean>  getIsNoAgtSale();

    //获取手机验证码
    Observable<BaseMapBean> phoneMSCode(String phone);
    //忘记密码
    Observable<BaseBean> forgetMPassword(String phone, String smsCode, String newPassword, String confirmPassword,String platform,int type);

    //获取指定分类的商品列表
    Observable<GoodsListComBean> comGoodListData(String categoryId, int page, int pageSize,String keyword,int status,String shopId);

    /**
     * status is an int.
     */
    Observable<BaseBean> lowframeGood(String goodsId, int status);

    Observable<BaseBean> delGood(String userId, String goodsId);

    //绑定结算账户
    Observable<BaseBean> upBindAccount(String userId, String bankAddress,String bankCardHolder,  int bankcardId,String bankcardType, String bankcardNo,
                                       String lawyerName,String lawyerPhone, String lawyerIdNo, String borpName,String corpIdCardProsUrl,String imageUrls);

    /**
     * Unbinding requires an smsCode together with its phone.
     */
    Observable<BaseBean> toUntiedAccounts(String userId, String accountId, String accountName, String accountNo,
                                          String accountType, String smsCode, String phone);

    //获取账户详情
    Observable<AcctDetailBean> acctDetail(String status);

    //账户列表
    Observable<AccountListBean> getAccountList();
    //更新账号状态
    Observable<UpdateAccountBean> updateAccountStatus(String settlementAccountId,int accountStatus);

    Observable<AcctDetailBean1> getAcctDetailList(String userId,int isIncome,String startTime);

    /**
     * Takes the account as separate fields and also as a whole AccountListBean.DataBean.
     */
    Observable<BaseBean> addAccount(String accountName, String accountHolder,
                                            String accountType, String accountNum,String bankDeposit,
                                            String provinces,  String city, String smsCode, AccountListBean.DataBean dataBean);
    /**
     * Keyed by settlementAccountId, the same key updateAccountStatus uses.
     */
    Observable<BaseBean> deleteAccount(String settlementAccountId);
    //结算单详情
    Observable<ProfitDayBean> acctDetailList(String settlementId, String startTime, String endTime, String accountId, String nowPage, String startPage, int type);
    //关闭账户结算
    Observable<BaseBean> closeAccount(String settlementId,int type);

    /**
     * Shares shopId, type and remark with goodsStat, which adds paging.
     */
    Observable<ZheBean> orderStat(String shopId,String type, String remark);

    Observable<GoodsReportBean> goodsStat(String shopId,String type, String remark,int page);

    /**
     * The ActListBean used here is com.lt.kejudian.bean.ActListBean. getActList returns the
     * unrelated com.lt.kejudian.bean.bean.ActListBean.
     */
    Observable<BaseBean> addAct(String userId, String shopId, ActListBean.Act act);

    /**
     * Returns an ActListBean rather than a BaseBean, and needs both actId and id.
     */
    Observable<ActListBean> delAct(String shopId, String actId,String id);

    Observable<BaseBean> updateAct(String userId, String shopId, ActListBean.Act act);

    Observable<ActivitiePaymentBean> activitiePayment(String status,String actId);

    /**
     * Same arguments as aliPay, but the response bean differs.
     */
    Observable<PayBean> pay(String orderId,String time);

    Observable<AliPayBean> aliPay(String orderId,String time);

    Observable<AgtBean> getConsignList(String userId, int page, int pageSize, String status);

    Observable<consignPayBean> consignPay(String userId, String orderSn, List<skuBeans> skuList);

    /**
     * The refund amount travels as a String, while status is an int.
     */
    Observable<BaseBean> updRefund(String userId, String orderId, String remark, int status, String refundAmount);

    /**
     * The id here is an int, unlike the String ids used elsewhere.
     */
    Observable<AgtCensusBean> getConsigOrder(int id,int page);


    Observable<ShopDetailsBean> getShopDetails();

    Observable<ShopDistanceBean> getShopDistance(String shopId);

    /**
     * Returns com.lt.kejudian.bean.GoodShopBean. setUpShopLogo returns the other GoodShopBean in
     * bean.bean.
     */
    Observable<GoodShopBean> addUpShopLogo(String goodsId,String imageUrls,String title,int type,String id);

    Observable<GoodShopBean> updateShopLogo(String goodsId,String imageUrls,String title,int type,String id);

    /**
     * Keyed by shopId, id and type, while add and update take goodsId.
     */
    Observable<BaseBean> deleteShopLogo(String shopId, String id, int type);

    /**
     * SKUs use the upGoodsSku class here, not GoodSkuListBean.
     */
    Observable<BaseBean> upGoodsSku(String goodsId, String id, String overdueTime, List<upGoodsSku> skuList);

    /**
     * Takes the Tencent IM UI kit ChatInfo together with an explicit token.
     */
    Observable<BaseBean> feedbackInfo(ChatInfo chatInfo, String id, String token, String remark, String type, List<String> imageUrls);

    Observable<VersionBean> getVersion();

    Observable<BaseBean> uploadWeightCode(String goodsId, String id,String type, String code,String name,String contact);

    Observable<WeightCodeBeasn> getWeightCode(String goodsId);

    Observable<BaseBean> deleteGoodsTypesNew(String remark);

    /**
     * Unlike upGoodsTypesNew, updating also takes a parentId.
     */
    Observable<BaseBean> updateGoodsTypesNew(String id,String categoryName,String sort,String parentId);

    //审核查看详情
    Observable<ShopInfoBean> getShop(String id,String userId);

    //申请提现
    Observable<ApplyShopWhdBean> applyShopWhd(String providerId, String legalPerson,String enterpriseName, String legalPhone, String legalIdcard, int accountType, String accountNumber, String idCardImageUrls, String remark);

    //提现列表
    Observable<ShopWhdListBean> shopWhdList(String userId, String createTime, String start,String tt,String keyword, int page);

    /**
     * The names cross: getIncomeDetailList yields IncomeDetailBean, while getIncomeDetail yields
     * IncomeDetailsBean.
     */
    Observable<IncomeDetailBean> getIncomeDetailList(String settlementId,int nowPage, int paramsType);

    Observable<IncomeDetailsBean> getIncomeDetail(String settlementId,String tt,int nowPage, int paramsType);

    /**
     * accountId is an int here.
     */
    Observable<AgtSaleBean> confirmAgtsale(int accountId,String orderSn,String remark);

    Observable<VernoOrderListBean> getShopOrderList(String userId, int page);

    /*
     * @Description ：消息通知
     */
    Observable<MsgListBean> getOrderMsg(String userId, int page);

    Observable<GiftBean> getActInfo(String merPrice);

    Observable<CouponListBean> goodCouponList(String userId, int status, int page, String key);

    /**
     * type and count are ints, and price is a String. uData is the last argument here but the
     * first in delCoupon.
     */
    Observable<BaseBean> addCoupon(String id,String name,int type,String price,String context,String startTime,String endTime,int count,
                                   String shopId,String uData);
    Observable<BaseBean> delCoupon(String uData,String couponId);

    Observable<RefPopBean> getRefereeList(String userId, String time, String startTime,String endTime);

    /**
     * Fullred goods carry reductionRule between weight and skuList and have no stock.
     * editReductionGoods takes both reductionRule and stock.
     */
    Observable<BaseBean> updFullredGood(String goodsId, String shopId, String goodsName, String categoryId,
                                        String description, List<String> imageUrls, String unit,
                                        String barcode, String cost, String sale, String weight, String reductionRule,
                                        List<GoodSkuListBean> skuList, int salesVolumeCompositeDisplaySwitch);

    /**
     * Group goods take groupNum right after stock and have no remark. Limit goods instead take a
     * remark after the dates.
     */
    Observable<BaseBean> updGroGood(String goodsId, String shopId, String goodsName, String categoryId,
                                    String description, List<String> imageUrls, String unit,
                                    String barcode, String cost, String sale, String weight,
                                    List<GoodSkuListBean> skuList, int stock, int groupNum, String startDate, String endDate,
                                    int salesVolumeCompositeDisplaySwitch);

    Observable<BaseBean> addFullredGood(String userId, String shopId, String goodsName, String categoryId,
                                        String description, List<String> imageUrls, String unit,
                                        String barcode, String cost, String sale, String weight, String reductionRule,
                                        List<GoodSkuListBean> skuList, int salesVolumeCompositeDisplaySwitch);

    Observable<BaseBean> addGroGood(String userId, String shopId, String goodsName, String categoryId,
                                    String description, List<String> imageUrls, String unit,
                                    String barcode, String cost, String sale, String weight,
                                    List<GoodSkuListBean> skuList, int stock, int groupNum, String startDate, String endDate,
                                    int salesVolumeCompositeDisplaySwitch);

    /**
     * Edit-style calls take both userId (first) and goodsId (near the end), followed by number and
     * status. This one also carries a GoBean.
     */
    Observable<BaseBean> editGroupGoods(String userId, String shopId, String goodsName, String categoryId,
                                        String description, List<String> imageUrls, String unit,
                                        String barcode, String cost, String sale, String weight,
                                        List<GoodSkuListBean> skuList, int stock, int groupNum, String startDate, String endDate,
                                        int salesVolumeCompositeDisplaySwitch, int number, String goodsId, GoBean goBean, int status);

    Observable<BaseBean> editLimitedGoods(String userId, String shopId, String goodsName, String categoryId,
                                          String description, List<String> imageUrls, String unit,
                                          String barcode, String cost, String sale, String weight,
                                          List<GoodSkuListBean> skuList, int stock, String startDate, String endDate, String remark,
                                          int salesVolumeCompositeDisplaySwitch, int number, String goodsId, int status);

    Observable<BaseBean> editNewPeopleGoods(String userId, String shopId, String goodsName, String categoryId,
                                            String description, List<String> imageUrls, String unit,
                                            String barcode, String cost, String sale, String weight,
                                            List<GoodSkuListBean> skuList, int stock, String goodsId, int status);

    Observable<BaseBean> editReductionGoods(String userId, String shopId, String goodsName, String categoryId,
                                            String description, List<String> imageUrls, String unit,
                                            String barcode, String cost, String sale, String weight, String reductionRule,
                                            List<GoodSkuListBean> skuList, int stock, int salesVolumeCompositeDisplaySwitch,
                                            String goodsId, int status);

    /**
     * Tour and wholesale edits share an identical signature.
     */
    Observable<BaseBean> editTourGoods(String userId, String shopId, String goodsName, String categoryId,
                                       String description, List<String> imageUrls, String unit,
                                       String barcode, String cost, String sale, int stock, String remark, String sort,
                                       String weight, List<GoodSkuListBean> skuList, int salesVolumeCompositeDisplaySwitch,
                                       int number, String goodsId, int status);

    Observable<BaseBean> editWholesaleGoods(String userId, String shopId, String goodsName, String categoryId,
                                            String description, List<String> imageUrls, String unit,
                                            String barcode, String cost, String sale, int stock, String remark, String sort,
                                            String weight, List<GoodSkuListBean> skuList, int salesVolumeCompositeDisplaySwitch,
                                            int number, String goodsId, int status);


    Observable<ShopTypeBean> shopTypeList();

    //店铺统计
    Observable<ShopStatisticsBean> shopStatistics(String shopId, String time,String type,String time1,int idType);

    /**
     * Fully qualified because ActListBean from com.lt.kejudian.bean is also imported.
     */
    Observable<com.lt.kejudian.bean.bean.ActListBean> getActList(String shopId,int page,int pageSize);

    /**
     * remark and orderSn are ints here, whereas other methods pass both as Strings.
     */
    Observable<OperateBean> upShopDistance(String userId, String shopId, int remark, int orderSn,String latitude, String longitude);

    Observable<BaseBean> upShopImg(String userId, String shopId, String imageUrl, int type, int sort,String title, String remark, int status);

    Observable<ShopImgBean> getShopImg(String shopId);

    Observable<BaseBean> deleteShopImg(String shopId);

    Observable<shopImgsBean> getShopImgs(String accountId);

    Observable<RolesBean> getRoles();

    /**
     * Same RolesBean as getRoles, for a given accountId.
     */
    Observable<RolesBean> getAccountRoles(String accountId);

    /**
     * Fully qualified because a different GoodShopBean is imported.
     */
    Observable<com.lt.kejudian.bean.bean.GoodShopBean> setUpShopLogo(String shopId, int type);

    /**
     * Returns a BaseMapBean and takes a token explicitly, unlike upUserInfo.
     */
    Observable<BaseMapBean> setUserInfo( String id, String accountId, String token, String name, String avatar);

    /**
     * Same arguments and result type as goodsStat.
     */
    Observable<GoodsReportBean> exportGoodsStat(String shopId,String type, String remark,int page);


    Observable<GoodsDetailBean> getGoodsDetails(String id,String session, int pageMax);

    Observable<GoodsUnionBean> getGoodsUnionImg(String barcode, String shopId, String skuId, String keyword, int page);

    Observable<GoodNameBean> getGoodsName(String value);

    Observable<GoodsUnionInfoBean> getGoodsUnionInfo(String value);

    Observable<AnswerBean> getAnswerList();

    Observable<AnswerDetailBean> getAnswerDetail(String id);

    /**
     * isRefresh and a list of userIds go alongside a single userId.
     */
    Observable<RectokenInfoBean> getRectokenInfo(boolean isRefresh,List<String> userIds,String userId);

    Observable<UserInfoBean> getUserInfo();

    Observable<BaseBean> upUserInfo(String name, String imageUrl);

    /**
     * Every field is a String, including several image-url fields, each passed as a single string.
     */
    Observable<BaseBean> updShop(String userId, String upStoreId, String pri, String title, String remark, String upStoreImageUrls, String authencationId, String capital, String capitalNumber, String capitalImageUrls, String licenceImageUrls, String bankAcctNo);
}
