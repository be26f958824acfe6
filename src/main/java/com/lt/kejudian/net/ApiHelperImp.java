/*
 * Adapts each ApiHelper call into a request on the ApiService that RetrofitManager supplies, and
 * hands back that service's Observable without subscribing to it. Arguments reach the server in
 * one of three shapes: passed straight through as method arguments or a Map, serialized by toJson
 * into a JSON string (often with a "cmd" key naming the operation), or wrapped as an
 * application/json RequestBody. The class holds no state. Each method fetches a fresh service
 * reference through getApi or getNoTokenApi, and every JSON payload goes through toJson, which
 * logs a copy with password fields masked.
 */
package com.lt.kejudian.net;

import android.text.TextUtils;
import android.util.Log;

import com.lt.kejudian.base.MyApp;
import com.lt.kejudian.bean.AccountListBean;
import com.lt.kejudian.bean.AcctDetailBean;
import com.lt.kejudian.bean.AcctDetailBean1;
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
import com.lt.kejudian.bean.bean.ActListBean;
import com.lt.kejudian.bean.bean.AgtSaleBean;
import com.lt.kejudian.bean.bean.AliPayBean;
import com.lt.kejudian.bean.bean.AnswerBean;
import com.lt.kejudian.bean.bean.AnswerDetailBean;
import com.lt.kejudian.bean.bean.BaseMapBean;
import com.lt.kejudian.bean.bean.ClassifyBean;
import com.lt.kejudian.bean.bean.CouponListBean;
import com.lt.kejudian.bean.bean.GoBean;
import com.lt.kejudian.bean.bean.GoodShopBean;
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
import com.lt.kejudian.net.api.ApiService;
import com.lt.kejudian.net.api.LocationApiService;
import com.lt.kejudian.util.GsonUtils;
import com.lt.kejudian.util.ImageBase64;
import com.lt.kejudian.util.ListUtils;
import com.lt.kejudian.util.NumberUtils;
import com.lt.kejudian.util.SharePrefUtil;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Has no fields, so calls do not depend on each other and can be made in any order. The only
 * ordering rules are inside single methods, where a map must be filled before toJson serializes
 * it.
 */
public class ApiHelperImp implements ApiHelper {
    //登录
    @Override
    public Observable<LoginBean> merlogin(String phone, String pwd) {
        // Uses the no-token service and appends the constant "2" as the last argument. phoneMSCode
        // and setUserInfo append the same constant.
        return getNoTokenApi().merlogin(phone, pwd, "2");
    }

    @Override
    public Observable<ShopDetailsBean> getShopDetails() {
        return getApi().getShopDetails();
    }

    //获取手机验证码
    @Override
    public Observable<BaseMapBean> phoneMSCode(String phone) {
        // Goes through getNoTokenApi like merlogin, adding the same trailing "2" after the phone
        // number.
        return getNoTokenApi().phoneMSCode(phone, "2");
    }

    //注册
    @Override
    public Observable<BaseMapBean> setUserInfo(String phone, String code, String password, String password2, String key) {
        // phone is passed twice, as the first argument and again as the fifth (between password2
        // and key), so the service receives it in both positions.
        return getNoTokenApi().setUserInfo(phone, code, password, password2, phone, key, "2");
    }

    //找回密码
    @Override
    public Observable<BaseBean> forgetMPassword(String phone, String code, String password, String surePassword, String key, int type) {
        // All five fields go into the map whatever the type. type only decides whether shopType is
        // added and which endpoint the map goes to.
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("password", password);
        params.put("surePassword", surePassword);
        params.put("code", code);
        params.put("key", key);
        // Only type 0 gets shopType 2. With type 1, for example, the map keeps just the five
        // fields and is sent to forgetTPassword.
        if (type == 0) {
            params.put("shopType", 2);
        }
        // type 0 uses the no-token service's forgetMPassword. Any other value uses the normal
        // service's forgetTPassword, so the two paths differ both in service and endpoint.
        if (type == 0) {
            return getNoTokenApi().forgetMPassword(params);
        } else {
            return getApi().forgetTPassword(params);
        }
    }

    //获取促销活动列表
    @Override
    public Observable<ActListBean> getActList(String shopId, int pageSize, int pageCount) {
        // The arguments are reordered for the service: pageCount goes second and pageSize fourth,
        // with the constant 0 between them and the constant 1 last. Callers pass pageSize before
        // pageCount.
        return getApi().getActList(shopId, pageCount, 0, pageSize, 1);
    }

    //添加活动
    @Override
    public Observable<BaseBean> addAct(String shopId, String userId, com.lt.kejudian.bean.ActListBean.Act act) {
        // The body always has type 0 plus every field read from act. The map is turned into JSON
        // by toJson and then wrapped in a RequestBody.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        params.put("shopId", shopId);
        params.put("type", 0);
        params.put("actDes", act.getActDes());
        params.put("actFullNum", act.getActFullNum());
        params.put("actReduceNum", act.getActReduceNum());
        params.put("actEndTime", act.getActEndTime());
        params.put("seq", act.getSeq());
        params.put("remarks", act.getRemarks());
        // actId is sent only when it has text. A new activity with a null or empty id therefore
        // produces a body with no actId key at all.
        if (!TextUtils.isEmpty(act.getActId())) {
            params.put("actId", act.getActId());
        }
        params.put("actState", act.getActState());
        params.put("actStartTime", act.getActStartTime());
        // toJson must run after the last put, because it serializes the map at that moment and
        // logs a copy.
        String requestString = toJson(params);
        // The JSON string is wrapped with the application/json;charset=UTF-8 media type. Every
        // method below that builds a RequestBody uses this same type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), requestString);
        return getApi().addAct(body);
    }

    //删除活动
    @Override
    public Observable<com.lt.kejudian.bean.ActListBean> delAct(String shopId, String userId, String actId) {
        return getApi().delAct(shopId, actId);
    }

    //更新活动
    @Override
    public Observable<BaseBean> updateAct(String shopId, String userId, com.lt.kejudian.bean.ActListBean.Act act) {
        // Builds exactly the same keys as addAct, including the conditional actId, and differs
        // only in sending the body to updateAct.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("shopId", shopId);
        map.put("type", 0);
        map.put("actDes", act.getActDes());
        map.put("actFullNum", act.getActFullNum());
        map.put("actReduceNum", act.getActReduceNum());
        map.put("actEndTime", act.getActEndTime());
        map.put("seq", act.getSeq());
        map.put("remarks", act.getRemarks());
        if (!TextUtils.isEmpty(act.getActId())) {
            map.put("actId", act.getActId());
        }
        map.put("actState", act.getActState());
        map.put("actStartTime", act.getActStartTime());
        String json = toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        return getApi().updateAct(body);
    }

    //获取代售记录列表
    @Override
    public Observable<AgtCensusBean> getConsigOrder(int pageNumber, int pageSize) {
        // Only the two paging values are sent. The map goes to the service directly, without
        // toJson, so it is not logged here.
        Map<String, Object> map = new HashMap<>();
        map.put("pageNumber", pageNumber);
        map.put("pageSize", pageSize);
        return getApi().getConsigOrder(map);
    }

    @Override
    public Observable<consignPayBean> consignPay(String goodsId, String shopId, List<skuBeans> skuBean) {
        // goodsList holds the whole skuBeans list. Gson serializes it as a JSON array of objects
        // inside the body.
        Map<String, Object> map = new HashMap<>();
        map.put("goodsId", goodsId);
        map.put("shopId", shopId);
        map.put("goodsList", skuBean);
        String requestString = toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), requestString);
        return getApi().consignPay(body);
    }

    //下架商品
    @Override
    public Observable<BaseBean> delGood(String userId, String goodsId) {
        // This request is a JSON string rather than a RequestBody, with cmd naming the operation.
        // The string is passed to the service as-is.
        Map<String, Object> map = new HashMap<>();
        map.put("cmd", "delGood");
        map.put("userId", userId);
        map.put("goodsId", goodsId);
        String json = toJson(map);
        return getApi().delGood(json);
    }

    @Override
    public Observable<BaseBean> lowframeGood(String id, int state) {
        // The caller's state value is sent under the key "type", and id under "goodsId".
        Map<String, Object> map = new HashMap<>();
        map.put("goodsId", id);
        map.put("type", state);
        return getApi().lowframeGood(map);
    }

    @Override
    public Observable<BaseBean> upGoodsSku(String userId, String shopId, String goodsId, List<upGoodsSku> skuList) {
        Map<String, Object> map = new HashMap<>();
        map.put("shopId", shopId);
        map.put("skuBean", skuList);
        // goodsId is checked for null only, not for emptiness, so an empty string is still sent as
        // goodsId.
        if (goodsId != null) {
            map.put("goodsId", goodsId);
        }
        String requestString = toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), requestString);
        return getApi().upGoodsSku(body);
    }

    //代售列表
    @Override
    public Observable<AgtBean> getConsignList(String shopId, int state, int pageNumber, String searchKey) {
        // pageSize is fixed at 10 here, so pageNumber alone picks the page.
        Map<String, Object> map = new HashMap<>();
        map.put("shopId", shopId);
        // searchKey is left out when it is null or empty, rather than being sent blank.
        if (!TextUtils.isEmpty(searchKey)) {
            map.put("searchKey", searchKey);
        }
        map.put("pageNumber", pageNumber);
        map.put("pageSize", 10);
        map.put("state", state);
        return getApi().getConsignList(map);
    }

    //获取收益明细数据
    @Override
    public Observable<ProfitDayBean> acctDetailList(String shopId, String userId, String type1, String type2, String startTime, String endTime, int pageNumber) {
        // type1 is sent as "type" and type2 as "state", each only when it has text. The time range
        // and paging keys are always present, with pageSize fixed at 10.
        Map<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(type1)) {
            map.put("type", type1);
        }
        if (!TextUtils.isEmpty(type2)) {
            map.put("state", type2);
        }
        map.put("begintime", startTime);
        map.put("endtime", endTime);
        map.put("pageNumber", pageNumber);
        map.put("pageSize", 10);
        return getApi().acctDetailList(map);
    }

    //店铺统计
    @Override
    public Observable<ShopStatisticsBean> shopStatistics(String userId, String shopId, String searchKey, String month, int state) {
        Map<String, Object> map = new HashMap<>();
        // A non-empty month wins. Otherwise the month is cut from searchKey.
        if (!TextUtils.isEmpty(month)) {
            map.put("month", month);
        } else {
            // Keeps the first seven characters of searchKey, so when month is empty searchKey must
            // be non-null and at least seven characters long. For a ten-character key, characters
            // 0 to 6 are sent.
            map.put("month", searchKey.substring(0, 7));
        }
        return getApi().shopStatistics(map);
    }

    //获取联盟图片
    @Override
    public Observable<GoodsUnionBean> getGoodsUnionImg(String art, String searchKey, String gtid, String gtid1, int pageNumber) {
        Map<String, Object> map = new HashMap<>();
        // gtid1 is sent under the key maptypeid2. Each filter is added only when it has text, and
        // paging is fixed at ten items per page.
        if (!TextUtils.isEmpty(gtid1)) {
            map.put("maptypeid2", gtid1);
        }
        if (!TextUtils.isEmpty(searchKey)) {
            map.put("searchKey", searchKey);
        }
        if (!TextUtils.isEmpty(art)) {
            map.put("art", art);
        }
        map.put("pageNumber", pageNumber);
        map.put("pageSize", 10);
        return getApi().getGoodsUnionImg(map);
    }

    //查看联盟商品
    @Override
    public Observable<GoodsUnionInfoBean> getGoodsUnionInfo(String gtid) {
        return getApi().getGoodsUnionInfo(gtid);
    }

    //获取商品分类
    @Override
    public Observable<GoodsMapTypeBean> getGoodsMapType(String tag) {
        return getApi().getGoodsMapType(tag);
    }

    //获取商品列表
    @Override
    public Observable<GoodsTypeBean> goodType(String userId, int pageNumber, int state) {
        // Appends an empty string as the fourth argument after the caller's three values.
        return getApi().goodType(userId, pageNumber, state, "");
    }

    @Override
    public Observable<PfgTypeBean> getPlatGoodTypeNew(String shopId) {
        return getApi().getPlatGoodTypeNew(shopId);
    }

    //获取单位模板
    @Override
    public Observable<GoodsUnitBean> getGoodUnitData() {
        // The JSON carries only the cmd key, so the request has no other parameters.
        Map<String, Object> map = new HashMap<>();
        map.put("cmd", "getGoodUnitData");
        return getApi().getGoodUnitData(toJson(map));
    }

    @Override
    public Observable<GoodsListComBean> comGoodListData(String shopId, int type, int pageNumber, String searchKey, int state, String goodsType) {
        // Arguments are reordered: pageNumber comes before type, goodsType before state, and a
        // fixed page size of 10 is appended last.
        return getApi().comGoodListData(shopId, pageNumber, type, searchKey, goodsType, state, 10);
    }

    //获取领红包转单二维码
    @Override
    public Observable<RectokenInfoBean> getRectokenInfo(boolean auth, List<String> scanNum, String shopId) {
        // shopId is optional and is left out when empty.
        Map<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(shopId)) {
            map.put("shopId", shopId);
        }
        // The rectoken list is added only when ListUtils reports it non-empty, so a null or empty
        // scan list produces no rectoken key.
        if (!ListUtils.isEmpty(scanNum)) {
            map.put("rectoken", scanNum);
        }
        // The boolean becomes a number: auth true sends flag 1, false sends flag 0.
        map.put("flag", auth ? 1 : 0);
        String requestString = toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), requestString);
        return getApi().getRectokenInfo(body);
    }

    //获取订单消息
    @Override
    public Observable<MsgListBean> getOrderMsg(String userId, int pageNumber) {
        // Only paging goes to the service, ten messages per page.
        Map<String, Object> map = new HashMap<>();
        map.put("pageNumber", pageNumber);
        map.put("pageSize", 10);
        return getApi().getOrderMsg(map);
    }

    //获取订单详情
    @Override
    public Observable<OrderDetailsBean> getOrderDetails(String shopId, String userId, String key, String orderId) {
        return getApi().getOrderDetails(orderId);
    }

    //确认或拒绝退款
    @Override
    public Observable<BaseBean> updRefund(String userId, String key, String orderId, int id, String msg) {
        // The refund decision id is sent as state and orderId as orderNo.
        Map<String, Object> map = new HashMap<>();
        map.put("orderNo", orderId);
        map.put("state", id);
        // remarks is left out only for null. An empty message is still sent as an empty remarks
        // value.
        if (msg != null) {
            map.put("remarks", msg);
        }
        return getApi().updRefund(map);
    }

    //确认收货
    @Override
    public Observable<BaseBean> updOrderReceiving(String shopId, String key, String orderId, String verno) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderNo", orderId);
        // orderNo is always present. verno is added only when it has text.
        if (!TextUtils.isEmpty(verno)) {
            map.put("verno", verno);
        }
        return getApi().updOrderReceiving(map);
    }

    //摇一摇
    @Override
    public Observable<BaseBean> updOrderReceivingList(String verno) {
        // When verno is empty the map stays empty and the service receives no parameters.
        Map<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(verno)) {
            map.put("verno", verno);
        }
        return getApi().updOrderReceivingList(map);
    }

    //确认发货
    @Override
    public Observable<BaseBean> updOrderDelivery(String userId, String shopId, String key) {
        // Only key reaches the service.
        return getApi().updOrderDelivery(key);
    }

    //仓库确认配送
    @Override
    public Observable<BaseBean> upOrderDelivery(String shopId, String userId, String id, String distribut) {
        // Serialized with toJson into a cmd-style JSON string, so these four values appear in the
        // log.
        Map<String, Object> map = new HashMap<>();
        map.put("cmd", "upOrderDelivery");
        map.put("shopId", shopId);
        map.put("userId", userId);
        map.put("id", id);
        map.put("distribut", distribut);
        return getApi().upOrderDelivery(toJson(map));
    }

    //获取订单
    @Override
    public Observable<OrderListBean> getOrder(String userId, String type, String shopId, boolean isOpen, int orderType, int pageNum, String searchKey) {
        Map<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(searchKey)) {
            map.put("searchKey", searchKey);
        }
        map.put("pageNumber", pageNum);
        map.put("pageSize", 10);
        // With isOpen true, state is -1 whatever orderType holds. With isOpen false and orderType
        // 3, state is 3.
        if (!isOpen) {
            map.put("state", orderType);
        } else {
            map.put("state", -1);
        }
        // type is always -1 in this request, independent of the caller's type argument.
        map.put("type", -1);
        return getApi().getOrder(map);
    }

    //店铺分类查询
    @Override
    public Observable<ShopTypeBean> shopTypeList() {
        // The service is called with the fixed value 0.
        return getApi().shopTypeList(0);
    }

    @Override
    public Observable<RefPopBean> getRefereeList(String userId, String province, String city, String town) {
        // The three region names go into the map unchecked, so null values reach the service as
        // given.
        Map<String, Object> map = new HashMap<>();
        map.put("province", province);
        map.put("city", city);
        map.put("town", town);
        return getApi().getRefereeList(map);
    }

    //获取入驻审核信息
    @Override
    public Observable<GetApplicationBean> getApplication(String shopId, String userId) {
        return getApi().getApplication();
    }


    @Override
    public Observable<ApplicationBean> sApplication(String shopId, String userId, String shopDes, String category, String phone,
                                                    String name, String address, String province, String city, String town,
                                                    String longitude, String latitude, String license, String idCard,
                                                    String legalName, String remark, String referee,
                                                    List<String> pic2, List<String> pic1, String sign) {
        // After legalName the call passes remark (the referee id), then phone a second time, then
        // pic1, referee and pic2 in that order. This sequence has to stay aligned with the
        // parameters of ApiService.sApplication.
        return getApi().sApplication(shopId, userId, shopDes, category, phone, name, address, province, city,
                town, longitude, latitude, license, idCard, legalName, remark, phone, pic1, referee, pic2, sign);
    }

    //获取店铺详情
    @Override
    public Observable<ShopInfoBean> getShop(String userId, String shopId) {
        return getApi().getShop(shopId);
    }

    //修改店铺详情
    @Override
    public Observable<BaseBean> updShop(String userId, String shopId, String key, String name, String mobile, String address,
                                        String province, String city, String town, String startTime, String endTime,
                                        String shopDesc) {
        // Only four values are forwarded, in this order: shopDesc, mobile, startTime, endTime.
        return getApi().updShop(shopDesc, mobile, startTime, endTime);
    }

    @Override
    public Observable<ShopQRBean> getShopQR(String userId, String shopId) {
        return getApi().getShopQR(shopId);
    }

    @Override
    public Observable<BaseBean> updCsGood(String userId, String shopId, String goodsId, String msg, String nl,
                                          List<String> pictureList, String pkgnumber, String goodsName, String variety,
                                          String id, int commonState, String type2, String countType,
                                          String startTime, String endTime, List<GoodSkuListBean> skuBean,
                                          int distribut) {
        // The keys differ from the parameter names: msg becomes goodsCheckImgUrl, nl goodsUnitNo,
        // pkgnumber url, variety shopGoodTypeId, id pfgtypeid2Id, commonState dedustate, type2
        // pinid, countType pnum and startTime actime. The SKU list is embedded whole as
        // goodSkuList.
        Map<String, Object> map = new HashMap<>();
        map.put("cmd", "updCsGood");
        map.put("shopId", shopId);
        map.put("userId", userId);
        map.put("goodsCheckImgUrl", msg);
        map.put("goodsUnitNo", nl);
        map.put("goodsImgUrl", pictureList);
        map.put("url", pkgnumber);
        map.put("goodsName", goodsName);
        map.put("shopGoodTypeId", variety);
        map.put("pfgtypeid2Id", id);
        map.put("dedustate", commonState);
        map.put("pinid", type2);
        map.put("pnum", countType);
        map.put("actime", startTime);
        map.put("goodSkuList", skuBean);
        map.put("distribut", distribut);
        // goodsId is added only when not null, so the same body shape serves both a goods with an
        // id and one without.
        if (goodsId != null) {
            map.put("goodsId", goodsId);
        }
        String json = toJson(map);
        return getApi().updCsGood(json);
    }

    @Override
    public Observable<BaseBean> addCsGood(String userId, String shopId, String goodsId, String msg,
                                          String nl, List<String> pictureList, String pkgnumber,
                                          String goodsName, String variety, String id,
                                          int commonState, String countType, String startTime,
                                          String endTime, List<GoodSkuListBean> skuBean, int distribut) {
        // Uses the same key mapping as updCsGood except that no pinid key is written, and cmd is
        // addCsGood.
        Map<String, Object> map = new HashMap<>();
        map.put("cmd", "addCsGood");
        map.put("shopId", shopId);
        map.put("userId", userId);
        map.put("goodsCheckImgUrl", msg);
        map.put("goodsUnitNo", nl);
        map.put("goodsImgUrl", pictureList);
        map.put("url", pkgnumber);
        map.put("goodsName", goodsName);
        map.put("shopGoodTypeId", variety);
        map.put("pfgtypeid2Id", id);
        map.put("dedustate", commonState);

        map.put("pnum", countType);
        map.put("actime", startTime);
        map.put("goodSkuList", skuBean);
        map.put("distribut", distribut);
        if (goodsId != null) {
            map.put("goodsId", goodsId);
        }
        String json = toJson(map);
        return getApi().addCsGood(json);
    }

    /*满减*/
    @Override
    public Observable<BaseBean> updFullredGood(String userId, String shopId, String goodsId, String msg, String nl,
                                               List<String> pictureList, String pkgnumber, String goodsName,
                                               String variety, String id, String type2, String remarks,
                                               List<GoodSkuListBean> skuBean, int distribut) {
        // The key mapping matches the consignment methods: msg is goodsCheckImgUrl, nl
        // goodsUnitNo, pkgnumber url. type2 is sent as shopActId.
        Map<String, Object> map = new HashMap<>();
        map.put("cmd", "updFullredGood");
        map.put("shopId", shopId);
        map.put("userId", userId);
        map.put("goodsCheckImgUrl", msg);
        map.put("goodsUnitNo", nl);
        map.put("goodsImgUrl", pictureList);
        map.put("goodsName", goodsName);
        map.put("shopGoodTypeId", variety);
        map.put("pfgtypeid2Id", id);
        map.put("goodSkuList", skuBean);
        map.put("url", pkgnumber);
        map.put("shopActId", type2);
        map.put("distribut", distribut);
        if (goodsId != null) {
            map.put("goodsId", goodsId);
        }
        String json = toJson(map);
        return getApi().updFullredGood(json);
    }

    @Override
    public Observable<BaseBean> addFullredGood(String userId, String shopId, String goodsId, String msg,
                                               String nl, List<String> pictureList, String pkgnumber,
                                               String goodsName, String variety, String id, String type2,
                                               String remarks, List<GoodSkuListBean> skuBean, int distribut) {
        // Builds the same keys as updFullredGood, with cmd addFullredGood, and sends the string to
        // the addFullredGood endpoint.
        Map<String, Object> map = new HashMap<>();
        map.put("cmd", "addFullredGood");
        map.put("shopId", shopId);
        map.put("userId", userId);
        map.put("goodsCheckImgUrl", msg);
        map.put("goodsUnitNo", nl);
        map.put("goodsImgUrl", pictureList);
        map.put("goodsName", goodsName);
        map.put("shopGoodTypeId", variety);
        map.put("pfgtypeid2Id", id);
        map.put("goodSkuList", skuBean);
        map.put("url", pkgnumber);
        map.put("shopActId", type2);
        map.put("distribut", distribut);
        if (goodsId != null) {
            map.put("goodsId", goodsId);
        }
        String json = toJson(map);
        return getApi().addFullredGood(json);
    }


    /*单独购买*/
    @Override
    public Observable<BaseBean> updGroGood(String userId, String shopId, String goodsId, String msg, String nl,
                                           List<String> pictureList, String pkgnumber, String goodsName,
                                           String variety, String id, String type2, List<GoodSkuListBean> skuBean,
                                           int sBuyType, int sStepBuyNumber, String sStartTime, String sEndTime,
                                           int distribut) {
        Map<String, Object> map = new HashMap<>();
        map.put("cmd", "updGroGood");
        map.put("shopId", shopId);
        map.put("userId", userId);
        map.put("goodsCheckImgUrl", msg);
        map.put("goodsUnitNo", nl);
        map.put("goodsImgUrl", pictureList);
        map.put("goodsName", goodsName);
        map.put("shopGoodTypeId", variety);
        map.put("pfgtypeid2Id", id);
        map.put("goodSkuList", skuBean);

        // sBuyType is sent as maxBuyNum and sStepBuyNumber as planNum. The start and end times go
        // under startTime and endTime.
        map.put("maxBuyNum", sBuyType);
        map.put("planNum", sStepBuyNumber);

        map.put("url", pkgnumber);
        map.put("startTime", sStartTime);
        map.put("endTime", sEndTime);
        map.put("distribut", distribut);
        if (goodsId != null) {
            map.put("goodsId", goodsId);
        }
        String json = toJson(map);
        return getApi().updGroGood(json);
    }

    @Override
    public Observable<BaseBean> addGroGood(String userId, String shopId, String goodsId, String msg, String nl,
                                           List<String> pictureList, String pkgnumber, String goodsName,
                                           String variety, String id, String type2, List<GoodSkuListBean> skuBean,
                                           int sBuyType, int sStepBuyNumber, String sStartTime, String sEndTime,
                                           int distribut) {
        // Mirrors updGroGood key for key. Only the cmd value addGroGood and the endpoint differ.
        Map<String, Object> map = new HashMap<>();
        map.put("cmd", "addGroGood");
        map.put("shopId", shopId);
        map.put("userId", userId);
        map.put("goodsCheckImgUrl", msg);
        map.put("goodsUnitNo", nl);
        map.put("goodsImgUrl", pictureList);
        map.put("goodsName", goodsName);
        map.put("shopGoodTypeId", variety);
        map.put("pfgtypeid2Id", id);
        map.put("goodSkuList", skuBean);

        map.put("maxBuyNum", sBuyType);
        map.put("planNum", sStepBuyNumber);

        map.put("url", pkgnumber);
        map.put("startTime", sStartTime);
        map.put("endTime", sEndTime);
        map.put("distribut", distribut);
        if (goodsId != null) {
            map.put("goodsId", goodsId);
        }
        String json = toJson(map);
        return getApi().addGroGood(json);
    }

    /*限时购*/
    @Override
    public Observable<BaseBean> updLimitGood(String userId, String shopId, String goodsId, String msg, String nl,
                                             List<String> pictureList, String pkgnumber, String goodsName,
                                             String variety, String id, String remarks, List<GoodSkuListBean> skuBean,
                                             int sBuyType, String sStartTime, String sEndTime, String sCutOffTime,
                                             int distribut) {
        Map<String, Object> map = new HashMap<>();
        map.put("cmd", "updLimitGood");
        map.put("shopId", shopId);
        map.put("userId", userId);
        map.put("goodsCheckImgUrl", msg);
        map.put("goodsUnitNo", nl);
        map.put("goodsImgUrl", pictureList);
        map.put("goodsName", goodsName);
        map.put("shopGoodTypeId", variety);
        map.put("pfgtypeid2Id", id);
        map.put("goodSkuList", skuBean);

        // sBuyType is sent as maxBuyNum in camel case.
        map.put("maxBuyNum", sBuyType);
        map.put("startTime", sStartTime);
        map.put("endTime", sEndTime);
        // sCutOffTime is sent under the key deadline, next to the startTime/endTime window.
        map.put("deadline", sCutOffTime);
        map.put("distribut", distribut);
        map.put("url", pkgnumber);
        if (goodsId != null) {
            map.put("goodsId", goodsId);
        }
        String json = toJson(map);
        return getApi().updLimitGood(json);
    }

    @Override
    public Observable<BaseBean> addLimitGood(String userId, String shopId, String goodsId, String msg, String nl,
                                             List<String> pictureList, String pkgnumber, String goodsName,
                                             String variety, String id, String remarks, List<GoodSkuListBean> skuBean,
                                             int sBuyType, String sStartTime, String sEndTime, String sCutOffTime,
                                             int distribut) {
        // Fills the same keys as updLimitGood, with cmd set to addLimitGood.
        Map<String, Object> map = new HashMap<>();
        map.put("cmd", "addLimitGood");
        map.put("shopId", shopId);
        map.put("userId", userId);
        map.put("goodsCheckImgUrl", msg);
        map.put("goodsUnitNo", nl);
        map.put("goodsImgUrl", pictureList);
        map.put("goodsName", goodsName);
        map.put("shopGoodTypeId", variety);
        map.put("pfgtypeid2Id", id);
        map.put("goodSkuList", skuBean);

        map.put("maxBuyNum", sBuyType);
        map.put("startTime", sStartTime);
        map.put("endTime", sEndTime);
        map.put("deadline", sCutOffTime);
        map.put("distribut", distribut);
        map.put("url", pkgnumber);
        if (goodsId != null) {
            map.put("goodsId", goodsId);
        }
        String json = toJson(map);
        return getApi().updLimitGood(json);
    }

    /*新人专享*/
    @Override
    public Observable<BaseBean> updNpGood(String userId, String shopId, String goodsId, String msg, String nl, List<String> pictureList, String pkgnumber, String goodsName, String variety, String id, String type2, List<GoodSkuListBean> skuBean) {
        Map<String, Object> map = new HashMap<>();
        // The cmd value here is upNewcomers, which does not match the method name, so the string
        // must stay as written for the server to recognize the request.
        map.put("cmd", "upNewcomers");
        map.put("shopId", shopId);
        map.put("userId", userId);
        map.put("goodsCheckImgUrl", msg);
        map.put("goodsUnitNo", nl);
        map.put("goodsImgUrl", pictureList);
        map.put("url", pkgnumber);
        map.put("goodsName", goodsName);
        map.put("shopGoodTypeId", variety);
        map.put("pfgtypeid2Id", id);
        map.put("goodSkuList", skuBean);
        if (goodsId != null) {
            map.put("goodsId", goodsId);
        }
        String json = toJson(map);
        return getApi().updNpGood(json);
    }

    @Override
    public Observable<BaseBean> addNpGood(String userId, String shopId, String goodsId, String msg, String nl, List<String> pictureList, String pkgnumber, String goodsName, String variety, String id, String type2, List<GoodSkuListBean> skuBean) {
        Map<String, Object> map = new HashMap<>();
        // The cmd value is addNewcomers. Apart from that the body has the same keys as updNpGood.
        map.put("cmd", "addNewcomers");
        map.put("shopId", shopId);
        map.put("userId", userId);
        map.put("goodsCheckImgUrl", msg);
        map.put("goodsUnitNo", nl);
        map.put("goodsImgUrl", pictureList);
        map.put("url", pkgnumber);
        map.put("goodsName", goodsName);
        map.put("shopGoodTypeId", variety);
        map.put("pfgtypeid2Id", id);
        map.put("goodSkuList", skuBean);
        if (goodsId != null) {
            map.put("goodsId", goodsId);
        }
        String json = toJson(map);
        return getApi().addNpGood(json);
    }

    //绑定账户
    @Override
    public Observable<BaseBean> upBindAccount(String userId, String shopId, String phone, int acctype, String account, String bankName, String bankCode, String img, String accname, String smsCode, String password, String key) {
        Map<String, Object> map = new HashMap<>();
        // applications is fixed at 0.
        map.put("mobile", phone);
        map.put("acctype", acctype);
        map.put("account", account);
        map.put("applications", 0);
        map.put("bname", bankName);
        map.put("bankCode", bankCode);
        map.put("img", img);
        map.put("accname", accname);

        // Only the account description fields are serialized into this body, so it is all that
        // toJson logs.
        String requestString = toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), requestString);
        // shopId, smsCode, key and password go to the service as separate arguments, not inside
        // the JSON body. They therefore never appear in the toJson log line.
        return getApi().upBindAccount(body, shopId, smsCode, key, password, 2);
    }

    //解绑账户
    @Override
    public Observable<BaseBean> toUntiedAccounts(String userId, String shopId, String bindId, String phone, String smsCode, String chooseType, String key) {
        // The map holds bindId, smsCode and key and goes directly to the service, without toJson
        // or logging.
        Map<String, Object> map = new HashMap<>();
        map.put("bindId", bindId);
        map.put("smsCode", smsCode);
        map.put("key", key);
        return getApi().toUntiedAccounts(map);
    }

    //获取绑定列表
    @Override
    public Observable<GetBindAccountListBean> getBindAccountList(String userId, int type) {
        return getApi().getBindAccountList(type);
    }

    //获取微慧豆列表
    @Override
    public Observable<ShopWhdListBean> shopWhdList(String userId, String shopId, String type, String beginTime, String endTime, int pageNumber) {
        // Sent as a JSON body with a fixed page size of 10. type is left out when empty, while
        // startTime and endTime are always written.
        Map<String, Object> map = new HashMap<>();
        map.put("shopId", shopId);
        map.put("userId", userId);
        if (!TextUtils.isEmpty(type)) {
            map.put("type", type);
        }
        map.put("pageNumber", pageNumber);
        map.put("pageSize", 10);
        map.put("startTime", beginTime);
        map.put("endTime", endTime);
        String requestString = toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), requestString);
        return getApi().shopWhdList(body);
    }

    //提微慧豆
    @Override
    public Observable<ApplyShopWhdBean> applyShopWhd(String userId, String shopId, String account, String amount, String bankName, int type, String accountName, String tpassword, String bindId) {
        Map<String, Object> map = new HashMap<>();
        map.put("shopId", shopId);
        map.put("userId", userId);
        map.put("account", account);
        // amount is not sent as the raw string; it is first passed through NumberUtils.getUpPrice,
        // and that result is what goes into the map.
        map.put("amount", NumberUtils.getUpPrice(amount));
        map.put("type", type);
        map.put("accountName", accountName);
        map.put("bankName", bankName);
        // tpassword is in the serialized body, but toJson replaces it with *** in the logged copy
        // only.
        map.put("tpassword", tpassword);
        // shopType 2 is always sent here, the same constant forgetMPassword adds for type 0.
        map.put("shopType", 2);
        // bindId is optional and is left out when empty.
        if (!TextUtils.isEmpty(bindId)) {
            map.put("bindId", bindId);
        }
        String requestString = toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), requestString);
        return getApi().applyShopWhd(body);
    }

    //获取优惠卷
    @Override
    public Observable<CouponListBean> goodCouponList(String shopId, int pageNumber, int pageSize, String state) {
        // Unlike most list calls here, the caller supplies pageSize instead of it being fixed at
        // 10.
        Map<String, Object> map = new HashMap<>();
        map.put("shopId", shopId);
        map.put("pageNumber", pageNumber);
        map.put("pageSize", pageSize);
        map.put("state", state);
        return getApi().goodCouponList(map);
    }

    //添加优惠卷
    @Override
    public Observable<BaseBean> addCoupon(String uid, String shopId, int seq, String fullprice, String freeprice, String starttime, String endTime, int state, String remarks, String goodsId) {
        // This body uses lowercase keys: shopid, uid, fullprice, freeprice, starttime, endtime.
        // endTime is sent as "endtime".
        Map<String, Object> map = new HashMap<>();
        map.put("seq", seq);
        map.put("shopid", shopId);
        map.put("uid", uid);
        map.put("fullprice", fullprice);
        map.put("freeprice", freeprice);
        map.put("starttime", starttime);
        map.put("endtime", endTime);
        map.put("state", state);
        map.put("remarks", remarks);
        // goodsId is checked only for null and is sent as lowercase goodsid.
        if (goodsId != null) {
            map.put("goodsid", goodsId);
        }
        String json = toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        return getApi().addCoupon(body);
    }

    //删除优惠卷
    @Override
    public Observable<BaseBean> delCoupon(String shopId, String userId) {
        // The arguments reach the service in the order userId, then shopId.
        return getApi().delCoupon(userId, shopId);
    }

    //获取店铺图片url
    @Override
    public Observable<ShopImgBean> getShopImg(String shopId) {
        // All values are fixed: malltype 0, type 10 and the first page of ten items.
        Map<String, Object> map = new HashMap<>();
        map.put("malltype", 0);
        map.put("type", 10);
        map.put("pageNumber", 1);
        map.put("pageSize", 10);
        return getApi().getShopImg(map);
    }

    //添加店铺图片url
    @Override
    public Observable<BaseBean> upShopImg(String shopId, String id, String seq, int type, int urltype, String urlvalue, String img, int action) {
        // id is added only when it has text. malltype is fixed at 0, the same value getShopImg
        // queries with.
        Map<String, Object> map = new HashMap<>();
        map.put("shopId", shopId);
        if (!TextUtils.isEmpty(id)) {
            map.put("id", id);
        }
        map.put("seq", seq);
        map.put("type", type);
        map.put("urltype", urltype);
        map.put("urlvalue", urlvalue);
        map.put("img", img);
        map.put("malltype", 0);
        String requestString = toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), requestString);
        // action 0 posts the body to upShopImg. Any other value, for example 1, sends the same
        // body to updateShopImg.
        if (action == 0) {
            return getApi().upShopImg(body);
        } else {
            return getApi().updateShopImg(body);
        }
    }

    //获取分类名称
    @Override
    public Observable<GoodNameBean> getGoodsName(String id) {
        Map<String, Object> map = new HashMap<>();
        // A cmd-style JSON string with the goods id under goodsId.
        map.put("cmd", "getGoodsName");
        map.put("goodsId", id);
        return getApi().getGoodsName(toJson(map));
    }

    //获取新的分类
    @Override
    public Observable<ClassifyBean> getGoodsTypesNew(String uid) {
        return getApi().getGoodsTypesNew(uid);
    }

    //删除分类
    @Override
    public Observable<BaseBean> deleteGoodsTypesNew(String id) {
        return getApi().deleteGoodsTypesNew(id);
    }

    //修改分类名字
    @Override
    public Observable<UpdGoodTypeBean> upGoodsTypesNew(String uid, String id, String goodsName) {
        return getApi().upGoodsTypesNew(uid, id, goodsName);
    }

    //修改分类名字
    @Override
    public Observable<BaseBean> updateGoodsTypesNew(String uid, String id, String goodsName, String sort) {
        return getApi().updateGoodsTypesNew(uid, id, goodsName, sort);
    }

    //获取配送费
    @Override
    public Observable<ShopDistanceBean> getShopDistance(String shopId) {
        return getApi().getShopDistance(shopId);
    }

    //修改配送费
    @Override
    public Observable<OperateBean> upShopDistance(String shopId, String sType, int sLareas, int distribute, String sDtype, String sWtype) {
        Map<String, Object> map = new HashMap<>();
        map.put("shopId", shopId);
        map.put("shopdisfee", sType);
        map.put("disstate", sLareas);
        map.put("conditions", sDtype);
        map.put("distance", sWtype);
        // distribut is sent only when sLareas (sent as disstate) is 0. With sLareas 1 the map has
        // no distribut key.
        if (sLareas == 0) {
            map.put("distribut", distribute);
        }
        return getApi().upShopDistance(map);
    }

    //获取店铺LOGO
    @Override
    public Observable<GoodShopBean> setUpShopLogo(String shopId, int type) {
        // Delegates to getRecommendShop with the same two arguments.
        return getApi().getRecommendShop(shopId, type);
    }

    //设置店铺LOGO
    @Override
    public Observable<com.lt.kejudian.bean.GoodShopBean> addUpShopLogo(String uid, String userId, String key, int type, String code) {
        // uid is sent as shopid, key as img, type as state and code as urlvalue.
        Map<String, Object> map = new HashMap<>();
        map.put("shopid", uid);
        map.put("img", key);
        map.put("state", type);
        map.put("urlvalue", code);
        String requestString = toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), requestString);

        return getApi().setUpShopLogo(body);
    }

    //更新店铺LOGO
    @Override
    public Observable<com.lt.kejudian.bean.GoodShopBean> updateShopLogo(String uid, String userId, String key, int type, String code) {
        Map<String, Object> map = new HashMap<>();
        // Same body as addUpShopLogo plus id, which is taken from userId.
        map.put("id", userId);
        map.put("shopid", uid);
        map.put("img", key);
        map.put("state", type);
        map.put("urlvalue", code);
        String requestString = toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), requestString);
        return getApi().updateShopLogo(body);
    }

    //删除店铺LOGO
    @Override
    public Observable<BaseBean> deleteShopLogo(String uid, String userId, int key) {
        // The arguments reach the service in the order userId, then uid. key is not forwarded.
        return getApi().deleteShopLogo(userId, uid);
    }

    //过往销售量
    @Override
    public Observable<GoodsReportBean> goodsStat(String userId, String beginTime, String endTime, int pageNumber) {
        // Date range plus paging, ten rows per page. The map goes directly to the service.
        Map<String, Object> map = new HashMap<>();
        map.put("begintime", beginTime);
        map.put("endtime", endTime);
        map.put("pageNumber", pageNumber);
        map.put("pageSize", 10);
        return getApi().goodsStat(map);
    }

    //导出销售量
    @Override
    public Observable<GoodsReportBean> exportGoodsStat(String userId, String beginTime, String endTime, int pageNumber) {
        // Builds exactly the same map as goodsStat and sends it to exportGoodsStat instead.
        Map<String, Object> map = new HashMap<>();
        map.put("begintime", beginTime);
        map.put("endtime", endTime);
        map.put("pageNumber", pageNumber);
        map.put("pageSize", 10);
        return getApi().exportGoodsStat(map);
    }

    //获取账户详情
    @Override
    public Observable<AcctDetailBean> acctDetail(String userId) {
        return getApi().acctDetail(userId);
    }

    //检查版本更新
    @Override
    public Observable<VersionBean> getVersion() {
        // Asks for the version using the literal "storekeepr". pay sends the same literal.
        return getApi().getVersion("storekeepr");
    }

    @Override
    public Observable<HomeBean> homePageData(String uid) {
        return getApi().homePageData(uid);
    }

    @Override
    public Observable<GiftBean> getActInfo(String uid) {
        // A cmd-style JSON string carrying the uid under shopId.
        Map<String, Object> map = new HashMap<>();
        map.put("cmd", "getActInfo");
        map.put("shopId", uid);
        return getApi().getActInfo(toJson(map));
    }

    @Override
    public Observable<ActivitiePaymentBean> activitiePayment(String uid, String shopId) {
        // A cmd-style JSON string with userId and shopId.
        Map<String, Object> map = new HashMap<>();
        map.put("cmd", "activitiePayment");
        map.put("userId", uid);
        map.put("shopId", shopId);
        return getApi().activitiePayment(toJson(map));
    }

    @Override
    public Observable<BaseBean> upUserInfo(String userId, String photoUrl) {
        // A JSON string without a cmd key, holding the user id and the photo URL.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("photoUrl", photoUrl);
        return getApi().upUserInfo(toJson(map));
    }

    @Override
    public Observable<ZheBean> orderStat(String userId, String shopId, String keyWhd) {
        return getApi().orderStat(keyWhd);
    }

    /*店铺头像上传*/
    @Override
    public Observable<UploadImgListBean> uploadLogoImg(File imageFile) {
        // The store id is read from shared preferences under "userId", with null when nothing is
        // stored.
        String userId = SharePrefUtil.getString(MyApp.getContext(), "userId", null);
        // The whole image file becomes one Base64 string, which is sent as a text form field named
        // file rather than as a file part.
        String base64String = ImageBase64.encodeImageFile(imageFile);
        Map<String, String> params = new HashMap<>();
        params.put("file", base64String);
        params.put("fileSource", "0");
        params.put("storeId", userId);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);

        // Each map entry becomes one text part. OkHttp builds each part's body from its string
        // value, so a null userId or null encoding fails here. The parts follow HashMap iteration
        // order, not insertion order.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.addFormDataPart(entry.getKey(), entry.getValue());
        }

        // The multipart body is built only after all three parts have been added.
        return getApi().uploadLogoImg(builder.build());
    }

    @Override
    public Observable<UploadImgListBean> uploadStoreImg(File imageFile) {
        // Prepares exactly the same form as uploadLogoImg, including fileSource "0". Only the
        // endpoint, uploadStoreImg, differs.
        String userId = SharePrefUtil.getString(MyApp.getContext(), "userId", null);
        String base64String = ImageBase64.encodeImageFile(imageFile);
        Map<String, String> params = new HashMap<>();
        params.put("file", base64String);
        params.put("fileSource", "0");
        params.put("storeId", userId);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);

        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.addFormDataPart(entry.getKey(), entry.getValue());
        }

        return getApi().uploadStoreImg(builder.build());
    }

    @Override
    public Observable<UploadGoodsImageListBean> uploadGoodsImg(List<File> imageFile) {
        String userId = SharePrefUtil.getString(MyApp.getContext(), "userId", null);
        List<String> imagePayload = new ArrayList<>();
        // Encodes the files one at a time in list order, so payload index i matches imageFile
        // index i. An empty list sends an empty payload.
        for (File file : imageFile) {
            String base64String = ImageBase64.encodeImageFile(file);
            imagePayload.add(base64String);
        }
        // The store id goes as a separate argument beside the list, not in a form part.
        return getApi().uploadGoodsImg(userId, imagePayload);
    }


    @Override
    public Observable<BaseBean> editWholesaleGoods(String shopId, String userId, String goodsId, String goodsCheckImgUrl, String goodsUnitNo, List<String> goodsImgUrl, String introduce, String goodsName, String variety, String id, int wsSubType, String pkgnumber, String number, String startTime, List<GoodSkuListBean> skuBean, int distribut, int action, String pfgtypeid1, int producttypes) {
        // This family of edit methods uses camel-case keys (goodsCoverImg, unitNo, goodsImg,
        // goodsTypeId, pfgtypeId1, pfgtypeId2), unlike the cmd-based methods above.
        Map<String, Object> map = new HashMap<>();
        map.put("shopId", userId);
        map.put("userId", shopId);
        map.put("goodsCoverImg", goodsCheckImgUrl);
        map.put("unitNo", goodsUnitNo);
        map.put("goodsImg", goodsImgUrl);
        map.put("goodsDesc", introduce);
        map.put("goodsName", goodsName);
        map.put("goodsTypeId", variety);
        map.put("pfgtypeId1", pfgtypeid1);
        map.put("pfgtypeId2", id);
        map.put("pnum", pkgnumber);
        // number is sent under actime and pkgnumber under pnum.
        map.put("actime", number);
        map.put("skuBean", skuBean);
        map.put("distribut", distribut);
        map.put("producttypes", producttypes);

        // goodsId is added only when not null, so the same body works for a new goods and for an
        // existing one.
        if (goodsId != null) {
            map.put("goodsId", goodsId);
        }

        String requestString = toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), requestString);
        // action 1 posts to editWholesaleGoods, 2 to updateWholesaleGoods and 3 to
        // updateWholesaleGoodsSku, all with the same body.
        if (action == 1) {
            return getApi().editWholesaleGoods(body);
        } else if (action == 2) {
            return getApi().updateWholesaleGoods(body);
        } else if (action == 3) {
            return getApi().updateWholesaleGoodsSku(body);
        }
        // Only action values 1, 2 and 3 produce an Observable. Any other value returns null, so
        // callers must stay within that range.
        return null;
    }

    @Override
    public Observable<BaseBean> editTourGoods(String shopId, String userId, String goodsId, String goodsCheckImgUrl, String goodsUnitNo, List<String> goodsImgUrl, String introduce, String goodsName, String variety, String id, int wsSubType, String pkgnumber, String acTime, String endTime, List<GoodSkuListBean> skuBean, int distribut, int action, String pfgtypeid1, int producttypes) {
        // Same key layout as editWholesaleGoods, except acTime is sent as actTime with a capital
        // T.
        Map<String, Object> map = new HashMap<>();
        map.put("shopId", userId);
        map.put("userId", shopId);
        map.put("goodsCoverImg", goodsCheckImgUrl);
        map.put("unitNo", goodsUnitNo);
        map.put("goodsImg", goodsImgUrl);
        map.put("goodsDesc", introduce);
        map.put("goodsName", goodsName);
        map.put("goodsTypeId", variety);
        map.put("pfgtypeId1", pfgtypeid1);
        map.put("pfgtypeId2", id);
        map.put("pnum", pkgnumber);
        map.put("actTime", acTime);
        map.put("skuBean", skuBean);
        map.put("distribut", distribut);
        map.put("producttypes", producttypes);

        if (goodsId != null) {
            map.put("goodsId", goodsId);
        }

        String requestString = toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), requestString);
        // action 1, 2 and 3 choose editTourGoods, updateTourGoods and updateTourGoodsSku
        // respectively.
        if (action == 1) {
            return getApi().editTourGoods(body);
        } else if (action == 2) {
            return getApi().updateTourGoods(body);
        } else if (action == 3) {
            return getApi().updateTourGoodsSku(body);
        }
        // Any action other than 1 to 3 returns null.
        return null;
    }

    @Override
    public Observable<BaseBean> editReductionGoods(String shopId, String userId, String goodsId, String goodsCheckImgUrl, String goodsUnitNo, List<String> goodsImgUrl, String introduce, String goodsName, String variety, String id, String type2, String remarks, List<GoodSkuListBean> skuBean, int distribut, int action, String pfgtypeid1, int producttypes) {
        // Same camel-case layout as the other edit methods, with type2 sent as wsActId.
        Map<String, Object> map = new HashMap<>();
        map.put("shopId", userId);
        map.put("userId", shopId);
        map.put("goodsCoverImg", goodsCheckImgUrl);
        map.put("unitNo", goodsUnitNo);
        map.put("goodsImg", goodsImgUrl);
        map.put("goodsName", goodsName);
        map.put("goodsTypeId", variety);
        map.put("pfgtypeId1", pfgtypeid1);
        map.put("pfgtypeId2", id);
        // skunameid is read from the first SKU, so skuBean must be non-null and hold at least one
        // entry, or this line throws before any request is built.
        map.put("skunameid", skuBean.get(0).getId());
        map.put("skuBean", skuBean);
        map.put("goodsDesc", introduce);
        map.put("wsActId", type2);
        map.put("distribut", distribut);
        map.put("producttypes", producttypes);

        if (goodsId != null) {
            map.put("goodsId", goodsId);
        }

        String requestString = toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), requestString);
        // action 1 adds, 2 updates, and 3 updates only the SKUs, through updateFullReduceGoodsSku.
        if (action == 1) {
            return getApi().editReductionGoods(body);
        } else if (action == 2) {
            return getApi().updateReductionGoods(body);
        } else if (action == 3) {
            return getApi().updateFullReduceGoodsSku(body);
        }
        // Any action outside 1 to 3 returns null.
        return null;
    }

    @Override
    public Observable<BaseBean> editLimitedGoods(String shopId, String userId, String goodsId, String goodsCheckImgUrl, String goodsUnitNo, List<String> goodsImgUrl, String introduce, String goodsName, String variety, String id, String type2, List<GoodSkuListBean> skuBean, int maxBuyNum, String startTime, String endTime, String deadline, int distribut, int action, String pfgtypeid1, int producttypes) {
        Map<String, Object> map = new HashMap<>();
        map.put("shopId", userId);
        map.put("userId", shopId);
        map.put("goodsCoverImg", goodsCheckImgUrl);
        map.put("unitNo", goodsUnitNo);
        map.put("goodsImg", goodsImgUrl);
        map.put("goodsName", goodsName);
        map.put("goodsTypeId", variety);
        map.put("pfgtypeId1", pfgtypeid1);
        map.put("pfgtypeId2", id);
        // Reads the first SKU's id, so an empty or null skuBean list throws here.
        map.put("skunameid", skuBean.get(0).getId());
        map.put("skuBean", skuBean);


        // The key here is lowercase maxbuynum. The cmd-based updLimitGood uses maxBuyNum.
        map.put("maxbuynum", maxBuyNum);
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        map.put("deadline", deadline);
        map.put("distribut", distribut);

        map.put("goodsDesc", introduce);
        map.put("producttypes", producttypes);

        if (goodsId != null) {
            map.put("goodsId", goodsId);
        }

        String requestString = toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), requestString);
        // action 1 goes to editLimitedGoods, 2 to updateLimitedGoods and 3 to updateLimitGoodsSku.
        if (action == 1) {
            return getApi().editLimitedGoods(body);
        } else if (action == 2) {
            return getApi().updateLimitedGoods(body);
        } else if (action == 3) {
            return getApi().updateLimitGoodsSku(body);
        }

        // Any other action value ends here with null.
        return null;
    }

    @Override
    public Observable<BaseBean> editGroupGoods(String shopId, String userId, String goodsId, String goodsCheckImgUrl, String goodsUnitNo, List<String> goodsImgUrl, String introduce, String goodsName, String variety, String id, String type2, List<GoodSkuListBean> skuBean, int maxBuyNum, int stepBuyNumber, String startTime, String endTime, int distribut, int action, String pfgtypeid1, GoBean pName, int producttypes) {
        Map<String, Object> map = new HashMap<>();
        map.put("shopId", userId);
        map.put("userId", shopId);
        map.put("goodsCoverImg", goodsCheckImgUrl);
        map.put("unitNo", goodsUnitNo);
        map.put("goodsImg", goodsImgUrl);
        map.put("goodsName", goodsName);
        map.put("goodsTypeId", variety);
        map.put("pfgtypeId1", pfgtypeid1);
        map.put("pfgtypeId2", id);
        // The first SKU supplies skunameid, so the list must not be empty.
        map.put("skunameid", skuBean.get(0).getId());
        map.put("skuBean", skuBean);


        map.put("maxbuynum", maxBuyNum);
        // stepBuyNumber is sent as pnum, and maxBuyNum as lowercase maxbuynum.
        map.put("pnum", stepBuyNumber);
        map.put("goodsDesc", introduce);
        // The GoBean is embedded whole, so Gson writes it as a nested JSON object under goBean.
        map.put("goBean", pName);
        map.put("distribut", distribut);
        map.put("producttypes", producttypes);

        if (goodsId != null) {
            map.put("goodsId", goodsId);
        }

        String requestString = toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), requestString);
        // action 1, 2 and 3 map to editGroupGoods, updateGroupGoods and updateGroupGoodsSku.
        if (action == 1) {
            return getApi().editGroupGoods(body);
        } else if (action == 2) {
            return getApi().updateGroupGoods(body);
        } else if (action == 3) {
            return getApi().updateGroupGoodsSku(body);
        }

        // Any other action value returns null.
        return null;
    }

    @Override
    public Observable<BaseBean> editNewPeopleGoods(String shopId, String userId, String goodsId, String goodsCheckImgUrl, String goodsUnitNo, List<String> goodsImgUrl, String introduce, String goodsName, String variety, String id, String type2, List<GoodSkuListBean> skuBean, int action, String pfgtypeid1, int producttypes) {
        Map<String, Object> map = new HashMap<>();
        map.put("shopId", userId);
        map.put("userId", shopId);
        map.put("goodsCoverImg", goodsCheckImgUrl);
        map.put("unitNo", goodsUnitNo);
        map.put("goodsImg", goodsImgUrl);
        map.put("goodsDesc", introduce);
        map.put("goodsName", goodsName);
        map.put("goodsTypeId", variety);
        map.put("pfgtypeId1", pfgtypeid1);
        map.put("pfgtypeId2", id);
        // The first SKU's id is required as skunameid, so an empty list throws before the request
        // exists.
        map.put("skunameid", skuBean.get(0).getId());
        map.put("skuBean", skuBean);
        map.put("producttypes", producttypes);

        if (goodsId != null) {
            map.put("goodsId", goodsId);
        }
        // distribut is always 1 for this goods type; the method takes no parameter for it.
        map.put("distribut", 1);

        String requestString = toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), requestString);
        if (action == 1) {
            return getApi().editNewcomersGoods(body);
        } else if (action == 2) {
            return getApi().updateNewcomersGoods(body);
        } else if (action == 3) {
            return getApi().updateNewcomersGoodsSku(body);
        }

        // Only action values 1 to 3 reach an endpoint; others return null.
        return null;
    }

    @Override
    public Observable<GoodsDetailBean> getGoodsDetails(String shopId, String uid, int wssubtype) {
        Map<String, Object> map = new HashMap<>();
        // The parameter named uid is sent as goodsId.
        map.put("goodsId", uid);
        map.put("shopId", shopId);
        map.put("wssubtype", wssubtype);
        return getApi().getGoodsDetails(map);
    }

    @Override
    public Observable<BaseBean> deleteShopImg(String id) {
        return getApi().deleteShopImg(id);
    }

    @Override
    public Observable<BaseBean> notifyData(String userId) {
        return getApi().notifyData(userId);
    }

    //获取未查看的总订单数
    @Override
    public Observable<OrderNumBean> getOrderNum() {
        return getApi().getOrderNum();
    }

    //商家店铺相册
    @Override
    public Observable<shopImgsBean> getShopImgs(String id) {
        return getApi().getShopImgs(id);
    }


    @Override
    public Observable<ShopQRBean> getIsNoAgtSale() {
        return getApi().getIsNoAgtSale();
    }

    @Override
    public Observable<TimTokenBean> updateUserSig() {
        return getApi().updateUserSig();
    }

    @Override
    public Observable<TimTokenBean> getUserSig() {
        return getApi().getUserSig();
    }

    @Override
    public Observable<PayBean> pay(String id, String type) {
        // Forwards the id and type and adds the same "storekeepr" literal that getVersion sends.
        return getApi().pay(id, type, "storekeepr");
    }

    @Override
    public Observable<AliPayBean> aliPay(String id, String type) {
        return getApi().aliPay(id, type);
    }

    @Override
    public Observable<AgtSaleBean> confirmAgtsale(int type, String userId, String key) {
        return getApi().confirmAgtsale(type, userId, key);
    }

    @Override
    public Observable<AliAuthInfo> getAliAuthInfoCode() {
        return getApi().getAliAuthInfoCode();
    }

    @Override
    public Observable<AuthInfo> getAliAuthInfo(String authcode) {
        return getApi().getAliAuthInfo(authcode);
    }


    @Override
    public Observable<UserInfoBean> getUserInfo() {
        return getApi().getUserInfo();
    }

    //获取所有问题
    @Override
    public Observable<AnswerBean> getAnswerList() {
        // Uses the no-token service with the fixed argument 2.
        return getNoTokenApi().getAnswerList(2);
    }

    //根据问题id获取详情
    @Override
    public Observable<AnswerDetailBean> getAnswerDetail(String id) {
        return getNoTokenApi().getAnswerDetail(id);
    }

    @Override
    public Observable<BaseBean> uploadWeightCode(String shopId, String bit, String startPrefix, String endPrefix, String startPrice, String endPrice) {
        // bit is sent as len, the prefix range as productBegin/productEnd, and the price range as
        // priceBegin/priceEnd. All are JSON strings.
        Map<String, Object> map = new HashMap<>();
        map.put("shopId", shopId);
        map.put("len", bit);
        map.put("productBegin", startPrefix);
        map.put("productEnd", endPrefix);
        map.put("priceBegin", startPrice);
        map.put("priceEnd", endPrice);
        String requestString = toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), requestString);
        return getApi().uploadWeightCode(body);
    }

    @Override
    public Observable<WeightCodeBeasn> getWeightCode(String shopId) {
        return getApi().getWeightCode(shopId);
    }

    @Override
    public Observable<RolesBean> getRoles() {
        // Always asks for roles with the fixed value 1.
        return getApi().getRoles(1);
    }

    @Override
    public Observable<BaseBean> addAccount(String accountName, String workNum, String mZhiji, String password, String mobile, String key, String code, String roles, AccountListBean.DataBean userId) {
        // The null state of the DataBean argument decides both the fields sent and the endpoint.
        // name, no, position and roles are always included.
        Map<String, Object> map = new HashMap<>();
        map.put("name", accountName);
        map.put("no", workNum);
        map.put("position", mZhiji);
        map.put("roles", roles);
        // An existing account is identified by its uuid, sent as uid.
        if (userId != null) {
            map.put("uid",userId.getUuid());
        }
        // Credentials (password, mobile number, key, code) are sent only for a new account, when
        // the DataBean is null. This map is not passed through toJson, so nothing from it is
        // logged here.
        if (userId == null) {
            map.put("password", password);
            map.put("mobileNumber", mobile);
            map.put("key", key);
            map.put("code", code);
        }
        // A non-null DataBean sends the map to updateAccount. A null one creates the account
        // through addAccount.
        if (userId != null) {
            return getApi().updateAccount(map);
        }else {
            return getApi().addAccount(map);
        }
    }

    @Override
    public Observable<AccountListBean> getAccountList() {
        return getApi().getAccountList();
    }

    @Override
    public Observable<RolesBean> getAccountRoles(String userId) {
        return getApi().getAccountRoles(userId);
    }

    @Override
    public Observable<BaseBean> deleteAccount(String uid) {
        return getApi().deleteAccount(uid);
    }

    @Override
    public Observable<UpdateAccountBean> updateAccountStatus(String uid, int status) {
        return getApi().updateAccountStatus(uid, status);
    }

    @Override
    public Observable<VernoOrderListBean> getShopOrderList(String shopId,int state) {
        return getApi().getShopOrderList(shopId,state);
    }

    @Override
    public Observable<AcctDetailBean1> getAcctDetailList(String shopId, int pageSize, String state) {
        // Passes the caller's three values unchanged, in the order shopId, pageSize, state.
        return getApi().getAcctDetailList(shopId,pageSize,state);
    }

    @Override
    public Observable<IncomeDetailBean> getIncomeDetailList(String shopId, int pageSize, int state) {
        return getApi().getIncomeDetailList(shopId,pageSize,state);
    }

    @Override
    public Observable<IncomeDetailsBean> getIncomeDetail(String shopId, String state, int pageSize, int pageNumber) {
        return getApi().getIncomeDetail(shopId,state,pageSize,pageNumber);
    }

    @Override
    public Observable<BaseBean> closeAccount(String state, int uid) {
        return getApi().closeAccount(state,uid);
    }


    @Override
    public Observable<BaseBean> feedbackInfo(ChatInfo chatInfo, String userId, String shopId, String quest,
                                             String imgId, List<String> imgList) {
        Map<String, Object> map = new HashMap<>();
        // The three report fields are taken from chatInfo only when it is present. A null chatInfo
        // sends feedback without them.
        if (chatInfo != null) {
            map.put("reportUuid", chatInfo.getId());
            map.put("reportName", chatInfo.getChatName());
            map.put("reportUrl", chatInfo.getChatIcon());
        }
        map.put("userId", userId);
        // The shopId argument is sent under the key phoneNum.
        map.put("phoneNum", shopId);
        map.put("quest", quest);
        // imgId is sent as detail and the image list as imgs. source is fixed at 4.
        map.put("detail", imgId);
        map.put("imgs", imgList);
        map.put("source", 4);
        String requestString = toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), requestString);
        return getApi().feedbackInfo(body);
    }

    /*请求参数装换json格式*/
    private String toJson(Map<String, Object> params) {
        // The request JSON is built from params before any masking, so the server receives the
        // real values.
        String json = GsonUtils.toJson(params);
        // passwords are masked in the logged copy
        Map<String, Object> logged = new HashMap<>(params);
        // The logged copy is a separate HashMap, so replacing values in it leaves params and the
        // returned JSON unchanged. Masking matches exact keys only.
        if (logged.containsKey("password")) {
            logged.put("password", "***");
        }
        if (logged.containsKey("tpassword")) {
            logged.put("tpassword", "***");
        }
        // Logs under the OkHttp tag with the masked copy.
        Log.i("OkHttp", "request======>> " + GsonUtils.toJson(logged));
        return json;
    }

    private static ApiService getApi() {
        // Looks up the shared RetrofitManager on every call; this class keeps no service
        // reference.
        return RetrofitManager.getInstance().create(ApiService.class);
    }

    /**
     * Used by merlogin, phoneMSCode, setUserInfo, forgetMPassword when type is 0, getAnswerList
     * and getAnswerDetail. Every other method uses getApi.
     */
    private static ApiService getNoTokenApi() {
        return RetrofitManager.getInstance().createNoToken(ApiService.class);
    }

    private static LocationApiService getLocationApi() {

        return RetrofitManager.getInstance().createLocation(LocationApiService.class);
    }
}
