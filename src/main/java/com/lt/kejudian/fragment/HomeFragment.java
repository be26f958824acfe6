/*
 * Shows a shop owner's home screen: it loads the user id, and for permission level 1 the
 * permission list, then requests the home page data. On success it fills the revenue, balance and
 * order-count views and the tag badges, then starts the shop-info and user-info requests, which
 * cache shop state, names, ids and a transaction flag in shared preferences. Tapping a grid entry
 * checks that GlobalFun.returnShopState() is 2, and for goods entries checks the permission list,
 * before launching an activity. The scan entry asks for permissions and starts a QR scan on the
 * host activity, and handleActivityResult turns the scanned text into a pickup-order lookup.
 */
package com.lt.kejudian.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.hjq.toast.ToastUtils;
import com.lt.kejudian.GlobalFun;
import com.lt.kejudian.R;
import com.lt.kejudian.activity.AdvertActivity;
import com.lt.kejudian.activity.AttributeActivity;
import com.lt.kejudian.activity.CouponListActivity;
import com.lt.kejudian.activity.GoodShopActivity;
import com.lt.kejudian.activity.MemberActivity;
import com.lt.kejudian.activity.WeightCodeActivity;
import com.lt.kejudian.activity.agt.AgtActivity;
import com.lt.kejudian.activity.gallery.GalleryListActivity;
import com.lt.kejudian.activity.goods.NewPeopleActivity;
import com.lt.kejudian.activity.goods.ui.GoodsListActivity;
import com.lt.kejudian.activity.order.OrderDetailActivity;
import com.lt.kejudian.activity.order.PickupOrderListActivity;
import com.lt.kejudian.activity.shop.ShareShopActivity;
import com.lt.kejudian.base.CacheFragment;
import com.lt.kejudian.bean.ActivitiePaymentBean;
import com.lt.kejudian.bean.OrderDetailsBean;
import com.lt.kejudian.bean.bean.HomeBean;
import com.lt.kejudian.bean.bean.ShopInfoBean;
import com.lt.kejudian.bean.bean.UserInfoBean;
import com.lt.kejudian.common.Constants;
import com.lt.kejudian.net.exception.ApiException;
import com.lt.kejudian.rx.BaseObserver;
import com.lt.kejudian.util.ActivityCollector;
import com.lt.kejudian.util.BarUtils;
import com.lt.kejudian.util.ListUtils;
import com.lt.kejudian.util.NumberUtils;
import com.lt.kejudian.util.OptionsUtils;
import com.lt.kejudian.util.SPStaticUtils;
import com.lt.kejudian.util.SharePrefUtil;
import com.lt.kejudian.util.WX_Pay;
import com.lt.kejudian.view.DianZhu;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

/**
 * Views are bound by ButterKnife in onCreateView and released in onDestroyView, while network
 * callbacks can arrive later, so the callbacks test views for null before touching them.
 */
public class HomeFragment extends CacheFragment {

    private static final String TAG = "HomeFragment";

    Unbinder unbinder;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.tv_scan)
    TextView tvScan;
    @BindView(R.id.ll_member)
    LinearLayout llMember;
    @BindView(R.id.tv_goods_manage)
    TextView tvGoodsManage;
    @BindView(R.id.view_1)
    View view1;
    @BindView(R.id.tv_shop_manage)
    TextView tvShopManage;
    @BindView(R.id.view_2)
    View view2;
    @BindView(R.id.ll_goods_manage)
    LinearLayout llGoodsManage;
    @BindView(R.id.ll_shop_manage)
    LinearLayout llShopsManage;
    @BindView(R.id.tv_totay_earning)
    TextView tvTotayEarning;
    @BindView(R.id.home_srl)
    SmartRefreshLayout homeSrl;
    @BindView(R.id.home_profit)
    TextView homeProfit;
    @BindView(R.id.home_todayIncome)
    TextView homeTodayIncome;
    @BindView(R.id.home_balance_tv)
    TextView homeBalanceTv;
    @BindView(R.id.iv_flash_tag)
    ImageView ivFlashTag;
    @BindView(R.id.iv_cs_tag)
    ImageView ivCsTag;
    @BindView(R.id.iv_agt_tag)
    ImageView ivAgtTag;
    @BindView(R.id.iv_new_people_tag)
    ImageView ivNewPeopleTag;
    @BindView(R.id.home_goods)
    LinearLayout homeGoods;
    @BindView(R.id.home_sell_goods)
    LinearLayout homeSellGoods;
    @BindView(R.id.home_limit)
    LinearLayout homeLimit;
    @BindView(R.id.home_new_poeple)
    LinearLayout homeNewPoeple;
    @BindView(R.id.home_gallery)
    LinearLayout homeGallery;
    @BindView(R.id.home_attr)
    LinearLayout homeAttr;
    @BindView(R.id.home_advert)
    LinearLayout homeAdvert;
    @BindView(R.id.home_good_shop)
    LinearLayout homeGoodShop;
    @BindView(R.id.home_coupon)
    LinearLayout homeCoupon;
    @BindView(R.id.home_weight_code)
    LinearLayout homeWeightCode;
    /**
     * Request code for the QR scan. handleActivityResult matches scan results by this value, so the two
     * must stay in step.
     */
    private int mErCode = 1001;
    private String mShopId;
    private String shopImg;
    private String shopName;
    /**
     * Filled only when the permission level is 1; onViewClicked reads it only behind the same
     * level check, so the short-circuit && keeps a null list from being dereferenced at other
     * levels.
     */
    private List<String> permission;
    private ArrayList<String> tabList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    protected void initView() {
        // A black status bar with light mode off keeps the bar icons readable against the dark
        // colour.
        BarUtils.setStatusBarColor(getActivity(), Color.BLACK);
        BarUtils.setStatusBarLightMode(getActivity(), false);
        // Only pull-to-refresh is used; the layout never loads more pages.
        homeSrl.setEnableLoadMore(false);
        homeSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Each pull re-runs the whole chain: home data, then shop info and user info.
                getData();
                // The indicator is closed as soon as the request is started, without waiting for
                // the reply; onFailed and onFinish call finishRefresh again when it ends.
                homeSrl.finishRefresh();
            }
        });
    }

    @Override
    protected void loadData() {
        // Null when no user id has been stored yet; getShopInfo and the order lookups pass this
        // value to the server as is.
        userId = SharePrefUtil.getString(mContext, "userId", null);
        // Other permission levels keep whatever list was already held, which may be null.
        if (GlobalFun.getPermissionLevel() == 1) {
            permission = GlobalFun.getPermission();
        }
        getData();
    }

    /**
     * Requests the home summary for shopId on the io scheduler and handles the reply on the main
     * thread, because the reply updates views.
     */
    private void getData() {
        mApiHelper.homePageData(shopId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<HomeBean>() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSuccess(HomeBean bean) {
                        // With no data the method returns here, so getShopInfo and getUserInfo are
                        // not started on this pass either.
                        if (bean.getData() == null) return;
                        if (bean.getData().getRevenueNum() != null) {
                            if (homeProfit != null)
                                if (!TextUtils.isEmpty(String.valueOf(bean.getData().getRevenueNum().getAmount()))) {
                                    homeProfit.setText(NumberUtils.stringToDoublePrice(String.valueOf(bean.getData().getRevenueNum().getAmount())));
                                } else {
                                    homeProfit.setText("0.00");
                                }
                            if (homeBalanceTv != null)
                                if (!TextUtils.isEmpty(String.valueOf(bean.getData().getRevenueNum().getBalance()))) {
                                    // A label, a newline and the value go into one TextView, so
                                    // the label and the amount show on two lines.
                                    homeBalanceTv.setText("账户余额  (元)\n" + NumberUtils.stringToDoublePrice(String.valueOf(bean.getData().getRevenueNum().getBalance())));
                                } else {
                                    homeBalanceTv.setText("账户余额  (元)\n0.00");
                                }
                            if (tvTotayEarning != null)
                                if (!TextUtils.isEmpty(String.valueOf(bean.getData().getRevenueNum().getCount()))) {
                                    // The count is shown as it arrives; unlike the amounts, it is
                                    // not passed through the price formatter.
                                    tvTotayEarning.setText("今日订单  (笔)\n" + bean.getData().getRevenueNum().getCount());
                                } else {
                                    tvTotayEarning.setText("今日订单  (笔)\n0");
                                }
                            // The raw balance string is cached, not the formatted text, so readers
                            // of SP_BALANCE get the value exactly as the server sent it.
                            SPStaticUtils.put(Constants.SP_BALANCE, String.valueOf(bean.getData().getRevenueNum().getBalance()));
                        }
                        // Tags are touched only when the list has items; with a null or empty
                        // list, each tag keeps the visibility it already had.
                        if (ivCsTag != null && !ListUtils.isEmpty(bean.getData().getHomeGoods())) {
                            // a tag is shown if any item of its subtype has goods
                            ivCsTag.setVisibility(View.GONE);
                            // All four tags are hidden before the loop, so a tag shown by an
                            // earlier refresh turns off once its count drops to zero.
                            ivFlashTag.setVisibility(View.GONE);
                            ivAgtTag.setVisibility(View.GONE);
                            ivNewPeopleTag.setVisibility(View.GONE);
                            // Each item is checked against four subtypes: 0 for the cs tag, 6 for
                            // flash, 3 for agt and 9 for new people. Example: items {6, count 2}
                            // and {0, count 0} leave only the flash tag visible. Subtypes 6 and 9
                            // match the type values onViewClicked passes to the limit and
                            // new-people screens.
                            for (int i = 0; i < bean.getData().getHomeGoods().size(); i++) {
                                if (bean.getData().getHomeGoods().get(i).getWssubtype() == 0 && bean.getData().getHomeGoods().get(i).getCount() > 0) {
                                    ivCsTag.setVisibility(View.VISIBLE);
                                }
                                if (bean.getData().getHomeGoods().get(i).getWssubtype() == 6 && bean.getData().getHomeGoods().get(i).getCount() > 0) {
                                    ivFlashTag.setVisibility(View.VISIBLE);
                                }
                                if (bean.getData().getHomeGoods().get(i).getWssubtype() == 3 && bean.getData().getHomeGoods().get(i).getCount() > 0) {
                                    ivAgtTag.setVisibility(View.VISIBLE);
                                }
                                if (bean.getData().getHomeGoods().get(i).getWssubtype() == 9 && bean.getData().getHomeGoods().get(i).getCount() > 0) {
                                    ivNewPeopleTag.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                        // Both follow-up requests start together and run independently; neither
                        // waits for the other, so the order in which they finish is not fixed.
                        getShopInfo();
                        getUserInfo();
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        // The view may already be unbound when the failure arrives, so it is
                        // null-checked.
                        if (homeSrl != null) {
                            homeSrl.finishRefresh();
                        }
                    }

                    @Override
                    public void onFinish() {
                        if (homeSrl != null) {
                            homeSrl.finishRefresh();
                        }
                    }

                    @Override
                    public void onExceptions(ApiException apiException, HomeBean data) {

                    }
                });
    }

    /**
     * Shows the user's avatar and nickname and stores "isType" in preferences: "1" when
     * transactionpd is empty, null or "1", and "0" for any other value, for example "0".
     */
    private void getUserInfo() {
        mApiHelper.getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UserInfoBean>() {
                    @Override
                    public void onSuccess(UserInfoBean bean) {
                        // Glide.with needs a live activity, so a reply that arrives after the
                        // fragment is detached is dropped.
                        if (bean.getData() == null || getActivity() == null) return;
                        // The title is set inside the avatar check, since both views are bound and
                        // unbound together.
                        if (ivIcon != null) {
                            Glide.with(getActivity()).load(bean.getData().getHeadImgUrl()).apply(OptionsUtils.circleCrop()).into(ivIcon);
                            title.setText(bean.getData().getNickname());
                        }
                        // TextUtils.isEmpty treats null as empty, so a missing field takes the "1"
                        // branch and never reaches equals.
                        if (TextUtils.isEmpty(bean.getData().getTransactionpd()) || bean.getData().getTransactionpd().equals("1")) {
                            SharePrefUtil.saveString(getActivity(), "isType", "1");
                        } else {
                            SharePrefUtil.saveString(getActivity(), "isType", "0");
                        }
                    }

                    @Override
                    public void onFailed(ApiException e) {

                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onExceptions(ApiException apiException, UserInfoBean data) {

                    }

                    @Override
                    public void onStart() {

                    }
                });
    }

    /**
     * Stores the shop logo and name in fields for later use, and writes the shop and check states
     * plus the user and shop details to preferences.
     */
    private void getShopInfo() {
        mApiHelper.getShop(userId, shopId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ShopInfoBean>() {
                    @Override
                    public void onSuccess(ShopInfoBean bean) {
                        // Without a shop bean nothing is stored and saveUser is not called, which
                        // matters because saveUser reads getShopBean() without checking it.
                        if (bean.getShopBean() == null) return;
                        shopImg = bean.getShopBean().getSmallLogoUrl();
                        // Used later as the "shopName" extra for ShareShopActivity; it stays null
                        // until this reply arrives.
                        shopName = bean.getShopBean().getShopName();
                        // The key is cleared before it is written again, and saveUser writes the
                        // same key once more through getContext().
                        SharePrefUtil.clear(DianZhu.getContext(), "shopstate");
                        SharePrefUtil.saveInt(DianZhu.getContext(), "shopstate", bean.getShopBean().getShopState());
                        SharePrefUtil.saveString(DianZhu.getContext(), "checkstate", bean.getShopBean().getShopCheckState());
                        // Also stores the shop's id under "shopId", which loadOrderDetails reads
                        // back.
                        saveUser(bean);
                    }

                    @Override
                    public void onFailed(ApiException e) {

                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onExceptions(ApiException apiException, ShopInfoBean data) {

                    }
                });
    }

    /**
     * Dismissed after a payment starts and when a PAY_CODE result comes back while it is showing.
     */
    private PopupWindow popupWindow;
    private Double giftMoney;
    private String giftPrepayId;
    private String giftImg;

    /**
     * Asks the server for a payment order and, when it gets one, starts a WeChat payment for it. A
     * progress dialog opens in onStart and is closed in every other callback, so no outcome leaves
     * it on screen.
     */
    private void getActivitiePayment() {
        mApiHelper.activitiePayment(userId, shopId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ActivitiePaymentBean>() {
                    @Override
                    public void onStart() {
                        showProgressDialog("");
                    }

                    @Override
                    public void onSuccess(ActivitiePaymentBean bean) {
                        closeProgressDialog();
                        // Only a result of 0 goes on to payment; any other result just closes the
                        // dialog.
                        if (bean.result == 0) {
                            giftPrepayId = bean.getOrderNo();
                            giftMoney = bean.getAmount();
                            WX_Pay wxPay = new WX_Pay(getContext());
                            // Payment starts only with a positive amount and a non-empty order
                            // number; otherwise nothing happens after the dialog closes.
                            if (giftMoney > 0 && !TextUtils.isEmpty(giftPrepayId)) {
                                // The cast drops any fraction below one cent; for example, 5.5
                                // becomes 550.
                                int priceCent = (int) (giftMoney * 100);  // 微信支付以分为单位
                                wxPay.wxPay(giftPrepayId, priceCent, 1);
                                // The popup is closed right after the payment is started, not
                                // after it completes.
                                popupWindow.dismiss();
                            }
                        }
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        closeProgressDialog();
                    }

                    @Override
                    public void onFinish() {
                        closeProgressDialog();
                    }

                    @Override
                    public void onExceptions(ApiException apiException, ActivitiePaymentBean data) {
                        closeProgressDialog();
                    }
                });
    }


    /**
     * RxPermissions emits a single true only when every requested permission is granted, so
     * denying either camera or storage shows the toast instead of scanning.
     */
    private void getErCode() {
        new RxPermissions(this).request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull Boolean aBoolean) {
                        if (aBoolean) {
                            // The integrator is built on the host activity, so the scan result
                            // arrives in the activity's onActivityResult, not this fragment's.
                            // handleActivityResult is where that result is handled.
                            IntentIntegrator intentIntegrator = new IntentIntegrator(getActivity());
                            intentIntegrator.setPrompt("请将二维码置入取景框");
                            // Locking the orientation keeps the scan screen from rotating during a
                            // scan.
                            intentIntegrator.setOrientationLocked(true);
                            intentIntegrator.setRequestCode(mErCode);
                            intentIntegrator.setBeepEnabled(true);
                            // Starts the scan on the host activity with request code mErCode; the
                            // result comes back through handleActivityResult.
                            intentIntegrator.initiateScan();
                        } else {
                            ToastUtils.show("扫描二维码需要使用使用相机权限");
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Reads shopId and userId again from preferences, which picks up the values saveUser stored,
     * then fetches the order by number, passing null for the third argument.
     */
    private void loadOrderDetails(String verno, String orderNo) {
        shopId = SharePrefUtil.getString(mContext, "shopId", null);
        userId = SharePrefUtil.getString(mContext, "userId", null);
        mApiHelper.getOrderDetails(userId, shopId, null, orderNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<OrderDetailsBean>() {
                    @Override
                    public void onSuccess(OrderDetailsBean bean) {

                        // Opens the order detail screen with both the order number and verno; a
                        // reply without an order bean does nothing.
                        if (bean.getOrderBean() != null) {
                            if (bean.getOrderBean() != null) {
                                Bundle bundle = new Bundle();
                                bundle.putString("orderNo", orderNo);
                                bundle.putString("verno", verno);
                                ActivityCollector.startActivity(OrderDetailActivity.class, bundle);
                            } else {
                                ToastUtils.show("获取订单信息失败，请重新获取");
                                MobclickAgent.reportError(getContext(), "loadOrderDetails: no OrderNo ");
                            }
                        }
                    }

                    @Override
                    public void onFailed(ApiException e) {

                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onExceptions(ApiException apiException, OrderDetailsBean data) {

                    }
                });
    }

    /**
     * Only delegates to super. Scan and payment results are handled in handleActivityResult.
     */
    @Override
    public void onActivityResult(int reqCode, int resCode, Intent data) {
        super.onActivityResult(reqCode, resCode, data);
    }

    /**
     * A resultCode of -1 is Activity.RESULT_OK, so cancelled scans and payments return at once,
     * and the PAY_CODE branch below also runs only on OK.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != -1) {
            return;
        }
        if (requestCode == mErCode) {
            IntentResult result = IntentIntegrator.parseActivityResult(resultCode, data);
            // Contents are null when the scanner returns no text, and then nothing happens.
            if (result.getContents() != null) {
                try {
                    String res = result.getContents();
                    String verno;
                    // '@' is checked before ',', so "A@B,C" gives verno "B,C": everything after
                    // the first '@'.
                    if (res.contains("@")) {
                        StringTokenizer token = new StringTokenizer(res, "@");
                        // The token is discarded; its only effect is that nextToken throws
                        // NoSuchElementException when the text holds nothing but separators, such
                        // as "@", and that is caught below.
                        token.nextToken();
                        verno = res.substring(res.indexOf("@") + 1);
                        // Type 0 goes to PickupOrderListActivity along with the verno.
                        loadShopOrderList(verno, 0);
                    } else if (res.contains(",")) {
                        StringTokenizer token = new StringTokenizer(res, ",");
                        token.nextToken();
                        verno = res.substring(res.indexOf(",") + 1);
                        loadShopOrderList(verno, 0);
                    } else {
                        // Text with neither separator is rejected, and the raw text is sent to
                        // analytics.
                        ToastUtils.show("二维码错误，请刷新二维码后再次扫描");
                        MobclickAgent.reportError(getContext(), res);
                    }
                } catch (Exception e) {
                    Log.i(TAG, "handleActivityResult: " + e.getMessage());
                    MobclickAgent.reportError(getContext(), e);
                    ToastUtils.show("扫描二维码失败，请重新扫描");
                }
            }
        }

        // This is a separate if, not an else-if, so it is checked after the scan branch.
        if (requestCode == Constants.PAY_CODE) {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        }
    }

    /**
     * Packs verno and type into a bundle and opens the pickup order list screen.
     */
    private void loadShopOrderList(String verno, int type) {

        Bundle bundle = new Bundle();
        bundle.putString("verno", verno);
        bundle.putInt("type", type);

        ActivityCollector.startActivity(getActivity(), PickupOrderListActivity.class, bundle);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_home;
    }


    /**
     * Every entry except the two tab headers requires GlobalFun.returnShopState() to be 2. The
     * goods, sell-goods, limit, new-people and gallery entries also require GOODS_MANAGER for
     * level-1 users. A failed check shows a toast and returns without opening anything.
     */
    @OnClick({R.id.home_goods, R.id.home_sell_goods, R.id.home_limit, R.id.home_new_poeple, R.id.home_gallery,
            R.id.home_attr, R.id.home_advert, R.id.home_good_shop, R.id.home_coupon, R.id.home_weight_code,
            R.id.iv_share, R.id.tv_scan, R.id.ll_member, R.id.tv_goods_manage, R.id.tv_shop_manage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.home_goods:
                if (GlobalFun.returnShopState() != 2) {
                    ToastUtils.show("店铺停用状态下,您无权进行此操作");
                    return;
                }
                if (GlobalFun.getPermissionLevel() == 1 && !permission.contains(Constants.GOODS_MANAGER)) {
                    ToastUtils.show("无此权限");
                    return;
                }
                Bundle bundle = new Bundle();
                // Type 0 opens the general goods list; the limit entry passes 6 to the same
                // activity and the new-people entry passes 9.
                bundle.putInt("type", 0);
                ActivityCollector.startActivity(getActivity(), GoodsListActivity.class, bundle);
                break;
            case R.id.home_limit:
                if (GlobalFun.returnShopState() != 2) {
                    ToastUtils.show("店铺停用状态下,您无权进行此操作");
                    return;
                }
                if (GlobalFun.getPermissionLevel() == 1 && !permission.contains(Constants.GOODS_MANAGER)) {
                    ToastUtils.show("无此权限");
                    return;
                }
                if (GlobalFun.returnShopState() != 2) {
                    ToastUtils.show("店铺停用状态下,您无权进行此操作");
                    return;
                }
                Bundle bundle3 = new Bundle();
                bundle3.putInt("type", 6);
                ActivityCollector.startActivity(getActivity(), GoodsListActivity.class, bundle3);
                break;
            case R.id.home_new_poeple:
                if (GlobalFun.returnShopState() != 2) {
                    ToastUtils.show("店铺停用状态下,您无权进行此操作");
                    return;
                }
                if (GlobalFun.getPermissionLevel() == 1 && !permission.contains(Constants.GOODS_MANAGER)) {
                    ToastUtils.show("无此权限");
                    return;
                }
                Bundle bundle4 = new Bundle();
                bundle4.putInt("type", 9);
                ActivityCollector.startActivity(getActivity(), NewPeopleActivity.class, bundle4);
                break;
            case R.id.home_sell_goods:
                if (GlobalFun.returnShopState() != 2) {
                    ToastUtils.show("店铺停用状态下,您无权进行此操作");
                    return;
                }
                if (GlobalFun.getPermissionLevel() == 1 && !permission.contains(Constants.GOODS_MANAGER)) {
                    ToastUtils.show("无此权限");
                    return;
                }
                if (GlobalFun.returnShopState() == 2) {
                    // Opens the agt screen.
                    ActivityCollector.startActivity(getActivity(), AgtActivity.class);
                } else {
                    ToastUtils.show("店铺停用状态下,您无权进行此操作");
                }
                break;
            case R.id.home_gallery:
                if (GlobalFun.returnShopState() != 2) {
                    ToastUtils.show("店铺停用状态下,您无权进行此操作");
                    return;
                }
                if (GlobalFun.getPermissionLevel() == 1 && !permission.contains(Constants.GOODS_MANAGER)) {
                    ToastUtils.show("无此权限");
                    return;
                }
                Bundle bundle1 = new Bundle();
                // Passes 0 under the "gallery" key.
                bundle1.putInt("gallery", 0);
                ActivityCollector.startActivity(getActivity(), GalleryListActivity.class, bundle1);
                break;
            case R.id.home_attr:
                if (GlobalFun.returnShopState() != 2) {
                    ToastUtils.show("店铺停用状态下,您无权进行此操作");
                    return;
                }
                ActivityCollector.startActivity(getActivity(), AttributeActivity.class);
                break;
            case R.id.home_advert:
                if (GlobalFun.returnShopState() != 2) {
                    ToastUtils.show("店铺停用状态下,您无权进行此操作");
                    return;
                }
                ActivityCollector.startActivity(getActivity(), AdvertActivity.class);
                break;
            case R.id.home_good_shop:
                if (GlobalFun.returnShopState() != 2) {
                    ToastUtils.show("店铺停用状态下,您无权进行此操作");
                    return;
                }
                ActivityCollector.startActivity(getActivity(), GoodShopActivity.class);
                break;
            case R.id.home_coupon:
                if (GlobalFun.returnShopState() != 2) {
                    ToastUtils.show("店铺停用状态下,您无权进行此操作");
                    return;
                }
                ActivityCollector.startActivity(getActivity(), CouponListActivity.class);
                break;
            case R.id.home_weight_code:
                if (GlobalFun.returnShopState() != 2) {
                    ToastUtils.show("店铺停用状态下,您无权进行此操作");
                    return;
                }
                ActivityCollector.startActivity(getActivity(), WeightCodeActivity.class);
                break;
            case R.id.tv_goods_manage:
                // Shows the goods panel and its underline, hides the shop panel, and highlights
                // this header in color_e6 while the other header goes back to color_font.
                llGoodsManage.setVisibility(View.VISIBLE);
                llShopsManage.setVisibility(View.GONE);
                view1.setVisibility(View.VISIBLE);
                view2.setVisibility(View.GONE);
                tvGoodsManage.setTextColor(getResources().getColor(R.color.color_e6));
                tvShopManage.setTextColor(getResources().getColor(R.color.color_font));
                break;
            case R.id.tv_shop_manage:
                // The mirror of the goods tab: shows the shop panel and its underline and
                // highlights the shop header.
                llGoodsManage.setVisibility(View.GONE);
                llShopsManage.setVisibility(View.VISIBLE);
                view1.setVisibility(View.GONE);
                view2.setVisibility(View.VISIBLE);
                tvGoodsManage.setTextColor(getResources().getColor(R.color.color_font));
                tvShopManage.setTextColor(getResources().getColor(R.color.color_e6));
                break;
            case R.id.iv_share:
                if (GlobalFun.returnShopState() != 2) {
                    ToastUtils.show("店铺停用状态下,您无权进行此操作");
                    return;
                }
                if (GlobalFun.returnShopState() == 2) {
                    Bundle bundle2 = new Bundle();
                    // shopName comes from the last getShopInfo reply and is null if that reply has
                    // not arrived yet.
                    bundle2.putString("shopName", shopName);
                    ActivityCollector.startActivity(getActivity(), ShareShopActivity.class, bundle2);
                } else {
                    ToastUtils.show("店铺停用状态下,您无权进行此操作");
                }
                break;
            case R.id.tv_scan:
                if (GlobalFun.returnShopState() != 2) {
                    ToastUtils.show("店铺停用状态下,您无权进行此操作");
                    return;
                }
                // Only asks for permissions here; the scan itself starts in getErCode once they
                // are granted.
                getErCode();
                break;
            case R.id.ll_member:
                if (GlobalFun.returnShopState() != 2) {
                    ToastUtils.show("店铺停用状态下,您无权进行此操作");
                    return;
                }
                ActivityCollector.startActivity(getActivity(), MemberActivity.class);
                break;
        }
    }

    /**
     * Writes the shop logo, real name, shop name, shop id and shop state to preferences; the
     * caller has already checked that getShopBean() is not null.
     */
    private void saveUser(ShopInfoBean bean) {
        SharePrefUtil.saveString(getContext(), "userHead", bean.getShopBean().getSmallLogoUrl());
        SharePrefUtil.saveString(getContext(), "name", bean.getShopBean().getRealName());
        SharePrefUtil.saveString(getContext(), "shopName", bean.getShopBean().getShopName());
        SharePrefUtil.saveString(getContext(), "shopId", bean.getShopBean().getId());
        SharePrefUtil.saveInt(getContext(), "shopstate", bean.getShopBean().getShopState());
    }

    public void setShopId(String shopId) {
        // Stores the id in mShopId only; the requests in this class take shopId.
        this.mShopId = shopId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The unbinder is kept so that onDestroyView can release the bindings.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // ButterKnife's unbind sets the bound view fields to null, which is why later callbacks
        // test views such as homeSrl and ivIcon before using them.
        unbinder.unbind();
    }
}
