/*
 * Shows the shop owner's profile page: shop name, logo, review and operating state, sub-account
 * details and per-status order counts, plus entry points to order lists, shop details, sharing,
 * members, balance, Bluetooth selection, guide, settings and about. Three independent requests
 * (getShop, getUserInfo, getOrderNum) fill the views. They run from initView and on
 * pull-to-refresh, getOrderNum runs again on every resume, and a ShopStateEvent on the EventBus
 * re-runs getShop. The shop and user results also write check state, shop state and an "isType"
 * flag to shared preferences. Taps reach onViewClicked, which gates most destinations on the
 * sub-account permission list and on the shop state from GlobalFun; views are bound in
 * onCreateView and unbound in onDestroyView, so async callbacks null-check them first.
 */
package com.lt.kejudian.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.hjq.toast.ToastUtils;
import com.lt.kejudian.GlobalFun;
import com.lt.kejudian.R;
import com.lt.kejudian.activity.AboutUsActivity;
import com.lt.kejudian.activity.MemberActivity;
import com.lt.kejudian.activity.SetActivity;
import com.lt.kejudian.activity.bluetooth.SelectBlueToothActivity;
import com.lt.kejudian.activity.guide.GuideActivity;
import com.lt.kejudian.activity.login.LoginActivity;
import com.lt.kejudian.activity.order.OrderListActivity;
import com.lt.kejudian.activity.shop.AmendShopActivity;
import com.lt.kejudian.activity.shop.ShareShopActivity;
import com.lt.kejudian.activity.user.ShopDetailActivity;
import com.lt.kejudian.activity.withdraw.WithdrawActivity;
import com.lt.kejudian.base.CacheFragment;
import com.lt.kejudian.bean.base.BaseBean;
import com.lt.kejudian.bean.bean.OrderNumBean;
import com.lt.kejudian.bean.bean.ShopInfoBean;
import com.lt.kejudian.bean.bean.UploadImgListBean;
import com.lt.kejudian.bean.bean.UserInfoBean;
import com.lt.kejudian.bean.event.ShopStateEvent;
import com.lt.kejudian.common.Constants;
import com.lt.kejudian.net.exception.ApiException;
import com.lt.kejudian.rx.BaseObserver;
import com.lt.kejudian.util.ActivityCollector;
import com.lt.kejudian.util.OptionsUtils;
import com.lt.kejudian.util.SharePrefUtil;
import com.lt.kejudian.view.DianZhu;
import com.lt.kejudian.view.DrawableTextView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.imsdk.TIMManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Keeps per-screen state: the permission level and list captured in initView, and the latest shop
 * logo and check state from getShop.
 */
public class MineFragment extends CacheFragment {

    public int shopstate;
    @BindView(R.id.fl_set)
    ImageView flSet;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_check_state)
    DrawableTextView tvCheckState;
    @BindView(R.id.fl_shop_detail)
    LinearLayout flShopDetail;
    @BindView(R.id.fl_share)
    LinearLayout flShare;
    @BindView(R.id.fl_member)
    LinearLayout flMember;
    @BindView(R.id.fl_balance)
    LinearLayout flBalance;
    @BindView(R.id.fl_blue_tooth)
    LinearLayout flBlueTooth;
    @BindView(R.id.fl_guide)
    LinearLayout flGuide;
    @BindView(R.id.ll_about_us)
    LinearLayout llAboutUs;
    @BindView(R.id.tv_all_order)
    TextView tvAllOrder;
    @BindView(R.id.ll_order_list)
    LinearLayout llOrderList;
    @BindView(R.id.ll_wait_grouping)
    FrameLayout llWaitGrouping;
    @BindView(R.id.ll_wait_send)
    FrameLayout llWaitSend;
    @BindView(R.id.ll_wait_receive)
    FrameLayout llWaitReceive;
    @BindView(R.id.ll_wait_get)
    FrameLayout llWaitGet;
    @BindView(R.id.ll_after_sale)
    FrameLayout llAfterSale;
    @BindView(R.id.tv_wait_grouping_num)
    TextView tvWaitGroupingNum;
    @BindView(R.id.tv_wait_send_num)
    TextView tvWaitSendNum;
    @BindView(R.id.tv_wait_receive_num)
    TextView tvWaitReceiveNum;
    @BindView(R.id.tv_wait_get_num)
    TextView tvWaitGetNum;
    @BindView(R.id.tv_after_sale_num)
    TextView tvAfterSaleNum;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.tv_shop_state)
    TextView tvShopState;
    /**
     * Assigned in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.fl_agt)
    FrameLayout flAgt;
    @BindView(R.id.tv_order_manager)
    TextView tvOrderManager;
    private String name;
    private String img;
    /**
     * Loaded in initView only when level is 1. The click handler reads it only after
     * GlobalFun.getPermissionLevel() returns 1, so it relies on that load having already happened.
     */
    private List<String> permission;
    /**
     * Captured once in initView from GlobalFun. The member entry requires it to be 0.
     */
    private int level;//用于判断自己是否为主账号
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_position)
    TextView tvUserPosition;
    @BindView(R.id.tv_user_account)
    TextView tvUserAccount;
    @BindView(R.id.ll_sub_account)
    LinearLayout llSubAccount;

    /**
     * Small logo URL from the latest getShop result, loaded circle-cropped into ivImg.
     */
    private String shopImg;
    /**
     * Last check state string from getShop, also saved under the "checkstate" preference. The
     * check-state button acts only when it equals "2".
     */
    public String checkstate;
    private List<String> imgList = new ArrayList<>();
    private List<File> imgFile = new ArrayList<>();

    /**
     * Re-reads the cached user name and avatar URL from preferences each time the visibility hint
     * changes. initView loads img into ivImg, so the avatar read last is shown until getShop
     * replaces it with the shop logo.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        name = SharePrefUtil.getString(getContext(), "userName", null);
        img = SharePrefUtil.getString(getContext(), "userHead", null);
    }

    /**
     * Registers for EventBus here and unregisters in onDestroy, so ShopStateEvent is received for
     * the whole fragment lifetime, even while the view is destroyed. The null checks in getShop
     * cover that gap.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    /**
     * Runs with views bound. Load-more is turned off, and pull-to-refresh re-issues the three
     * requests.
     */
    @Override
    protected void initView() {
        refresh.setEnableLoadMore(false);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // finishRefresh is called before the requests start, so the spinner stops at once
                // rather than waiting for results.
                refresh.finishRefresh();
                getShop();
                getUserInfo();
                getOrderNum();
            }
        });
        // The level is read once here. The member entry later compares this cached value, while
        // the other entries ask GlobalFun again at tap time.
        level = GlobalFun.getPermissionLevel();
        SharePrefUtil.getString(getActivity(), "position", null);
        if (level == 1) {
            permission = GlobalFun.getPermission();
        }
        // img holds whatever setUserVisibleHint last read from preferences.
        Glide.with(getContext()).load(img).apply(OptionsUtils.circleCrop()).into(ivImg);

        getShop();
        getUserInfo();
        getOrderNum();
    }

    /**
     * Refreshes the order badges whenever the fragment resumes, for example on return from an
     * order list opened by a tap here.
     */
    @Override
    public void onResume() {
        super.onResume();
        getOrderNum();
    }

    /**
     * Fetches per-status order counts on the io scheduler and applies them on the main thread.
     * Failures are ignored, so the previous badges stay in place.
     */
    private void getOrderNum() {
        mApiHelper.getOrderNum()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<OrderNumBean>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(OrderNumBean bean) {
                        setOrderNum(bean);
                    }

                    @Override
                    public void onFailed(ApiException e) {

                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onExceptions(ApiException e, OrderNumBean bean) {

                    }
                });
    }

    /**
     * Each badge is shown with its count when the count is positive and hidden otherwise. Counts
     * map as Cst0 to waiting-grouping, Cst2 to waiting-send, Cst3 to waiting-receive and Cst4 to
     * after-sale. Example: getCst2Num() of 3 shows "3" on the waiting-send badge, and 0 hides it.
     * The null checks skip views that are already unbound, and bean.getData() must be non-null.
     */
    private void setOrderNum(OrderNumBean bean) {
        if (tvWaitGroupingNum != null) {
            if (bean.getData().getCst0Num() > 0) {
                tvWaitGroupingNum.setVisibility(View.VISIBLE);
                tvWaitGroupingNum.setText(String.valueOf(bean.getData().getCst0Num()));
            } else {
                tvWaitGroupingNum.setVisibility(View.GONE);
            }
        }
        if (tvWaitSendNum != null) {
            if (bean.getData().getCst2Num() > 0) {
                tvWaitSendNum.setVisibility(View.VISIBLE);
                tvWaitSendNum.setText(String.valueOf(bean.getData().getCst2Num()));
            } else {
                tvWaitSendNum.setVisibility(View.GONE);
            }
        }
        if (tvWaitReceiveNum != null) {
            if (bean.getData().getCst3Num() > 0) {
                tvWaitReceiveNum.setVisibility(View.VISIBLE);
                tvWaitReceiveNum.setText(String.valueOf(bean.getData().getCst3Num()));
            } else {
                tvWaitReceiveNum.setVisibility(View.GONE);
            }
        }
        if (tvAfterSaleNum != null) {
            if (bean.getData().getCst4Num() > 0) {
                tvAfterSaleNum.setVisibility(View.VISIBLE);
                tvAfterSaleNum.setText(String.valueOf(bean.getData().getCst4Num()));
            } else {
                tvAfterSaleNum.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Loads the account profile while a progress dialog is shown, fills the sub-account card, and
     * stores the "isType" flag derived from the transaction field.
     */
    private void getUserInfo() {
        mApiHelper.getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UserInfoBean>() {
                    @Override
                    public void onStart() {
                        showProgressDialog("");
                    }

                    @Override
                    @SuppressLint("SetTextI18n")
                    public void onSuccess(UserInfoBean bean) {
                        // A response without data leaves both the views and the stored flag
                        // untouched.
                        if (bean.getData() == null) {
                            return;
                        }
                        // The card is shown only when the response level is 1 and the container
                        // view is still bound.
                        if (bean.getData().getLevel() == 1 && llSubAccount != null) {
                            llSubAccount.setVisibility(View.VISIBLE);
                            tvUserName.setText("姓名:" + bean.getData().getNickname());
                            tvUserPosition.setText("职位:" + bean.getData().getPosition());
                            tvUserAccount.setText("账号:" + bean.getData().getPhone());
                        }
                        // isType becomes "0" only for a non-empty value other than "1". Both "1"
                        // and an empty or null value store "1". Example: "0" or "2" stores "0".
                        if (!TextUtils.isEmpty(bean.getData().getTransactionpd())) {
                            if (bean.getData().getTransactionpd().equals("1")) {
                                SharePrefUtil.saveString(getActivity(), "isType", "1");
                            } else {
                                SharePrefUtil.saveString(getActivity(), "isType", "0");
                            }
                        } else {
                            SharePrefUtil.saveString(getActivity(), "isType", "1");
                        }
                    }

                    // Each end callback calls closeProgressDialog, so the dialog opened in onStart
                    // is dismissed whichever path the observer takes.
                    @Override
                    public void onFailed(ApiException e) {
                        closeProgressDialog();
                    }

                    @Override
                    public void onFinish() {
                        closeProgressDialog();
                    }

                    @Override
                    public void onExceptions(ApiException e, UserInfoBean bean) {
                        closeProgressDialog();
                    }
                });
    }

    /**
     * Loads the shop record for userId and shopId. It updates the name, logo and state label, and
     * persists the shop state and check state.
     */
    private void getShop() {
        mApiHelper.getShop(userId, shopId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ShopInfoBean>() {
                    @Override
                    public void onSuccess(ShopInfoBean bean) {
                        // A response without a shop record changes nothing, not even the stored
                        // preferences.
                        if (bean.getShopBean() == null) {
                            return;
                        }

                        shopImg = bean.getShopBean().getSmallLogoUrl();
                        // The preference is written before any view is touched, so it is saved
                        // even when the views are already unbound.
                        SharePrefUtil.clear(DianZhu.getContext(), "shopstate");
                        SharePrefUtil.saveInt(DianZhu.getContext(), "shopstate", bean.getShopBean().getShopState());
                        if (!TextUtils.isEmpty(bean.getShopBean().getShopName())) {
                            if (tvName != null)
                                tvName.setText(bean.getShopBean().getShopName());
                        }
                        checkstate = bean.getShopBean().getShopCheckState();
                        SharePrefUtil.clear(DianZhu.getContext(), "checkstate");
                        SharePrefUtil.saveString(DianZhu.getContext(), "checkstate", checkstate);

                        // The check state picks the label. "0" shows 审核中 and hides the check
                        // button. "2" shows 已弃审 and shows the button that leads to
                        // AmendShopActivity. "1" hides the button and, if the shop state is 0 or
                        // 1, shows 正常 or 已停用. Any other value leaves the label unchanged. Example:
                        // check state "1" with shop state 1 gives 店铺状态:已停用.
                        if (bean.getShopBean().getShopCheckState().equals("0")) {
                            if (tvShopState != null) {
                                tvShopState.setText(String.format("店铺状态:%s", "审核中"));
                            }
                            if (tvCheckState != null) {
                                tvCheckState.setVisibility(View.GONE);
                            }
                        } else if (bean.getShopBean().getShopCheckState().equals("2")) {
                            if (tvShopState != null) {
                                tvShopState.setText(String.format("店铺状态:%s", "已弃审"));
                            }
                            if (tvCheckState != null) {
                                tvCheckState.setVisibility(View.VISIBLE);
                            }
                        } else if (bean.getShopBean().getShopCheckState().equals("1")) {
                            if (tvCheckState != null) {
                                tvCheckState.setVisibility(View.GONE);
                            }
                            if (tvShopState != null) {
                                if (bean.getShopBean().getShopState() == 0) {
                                    tvShopState.setText(String.format("店铺状态:%s", "正常"));
                                } else if (bean.getShopBean().getShopState() == 1) {
                                    tvShopState.setText(String.format("店铺状态:%s", "已停用"));
                                }
                            }
                        }
                        // getActivity() is null after detach, so in that case the logo load is
                        // skipped.
                        if (ivImg != null && getActivity() != null) {
                            Glide.with(getActivity()).load(shopImg).apply(OptionsUtils.circleCrop()).into(ivImg);
                        }
                    }

                    // Failure and finish both stop the refresh spinner, which the refresh listener
                    // may already have stopped.
                    @Override
                    public void onFailed(ApiException e) {
                        if (refresh != null) {
                            refresh.finishRefresh();
                        }
                    }

                    @Override
                    public void onFinish() {
                        if (refresh != null) {
                            refresh.finishRefresh();
                        }
                    }

                    @Override
                    public void onExceptions(ApiException e, ShopInfoBean bean) {

                    }
                });
    }

    /**
     * 退出登陆
     */
    private void logout() {
        // Signs out of the IM SDK with no callback and wipes the stored preferences, goods list
        // and roles list. Then every activity tracked by ActivityCollector is closed before the
        // login screen is started.
        TIMManager.getInstance().logout(null);
        SharePrefUtil.clear(getActivity());
        SharePrefUtil.clearGoodsList(getActivity());
        SharePrefUtil.clearRolesList(getActivity());
        ActivityCollector.finishAll();
        ActivityCollector.startActivity(getActivity(), LoginActivity.class);
    }

    /**
     * Sends the updated user info. On success it shows a toast and reloads the shop so the header
     * reflects the change.
     */
    private void upUserInfo(String info) {
        mApiHelper.upUserInfo(userId, info)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        ToastUtils.show("修改成功");
                        getShop();
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        refresh.finishRefresh();
                    }

                    @Override
                    public void onFinish() {
                        refresh.finishRefresh();
                    }

                    @Override
                    public void onExceptions(ApiException e, BaseBean bean) {

                    }
                });
    }

    /**
     * Only forwards to the base class. Picked images are handled through handleActivityResult.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Request code 100 takes the first item picked with PictureSelector and uploads its compressed
     * file; other codes are ignored. The selection must hold at least one item with a compression
     * path.
     */
    public void handleActivityResult(int requestCode, Intent data) {

        switch (requestCode) {
            case 100:
                List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                File file = new File(list.get(0).getCompressPath());
                uploadImage(file);
                break;

        }
    }

    // 网络压缩文件上传
    private void uploadImage(File file) {

        // Uploads the compressed logo file while a progress dialog is shown. The returned URL is
        // loaded circle-cropped into ivImg.
        mApiHelper.uploadLogoImg(file)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UploadImgListBean>() {
                    @Override
                    public void onStart() {
                        showProgressDialog("");
                    }

                    @Override
                    public void onSuccess(UploadImgListBean bean) {
                        closeProgressDialog();

                        // An empty URL in the response counts as a failed upload and leaves the
                        // current image in place.
                        if (TextUtils.isEmpty(bean.getData())) {
                            ToastUtils.show("图片上传失败");
                            return;
                        }
                        Glide.with(MineFragment.this).load(bean.getData()).apply(OptionsUtils.circleCrop()).into(ivImg);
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
                    public void onExceptions(ApiException e, UploadImgListBean bean) {

                    }
                });

    }

    /**
     * Handles taps on the bound views and dispatches on the view id.
     */
    @OnClick({2131296783, 2131297475, 2131297318, 2131297302, 2131296547, 2131296580, 2131296838, 2131296904,
            2131296932, 2131296931, 2131296934, 2131296933, 2131296849, 2131296544, 2131296581, 2131296546, 2131296578,
            2131296559, 2131296568})
    public void onViewClicked(View view) {
        // Two checks repeat across the cases. First, a sub account (permission level 1) needs the
        // matching permission, or it gets a no-permission toast and returns; other levels skip
        // this check. Second, most destinations open only while GlobalFun.returnShopState() is 2,
        // and otherwise a toast says the shop is disabled.
        switch (view.getId()) {
            case R.id.fl_agt:
                if (GlobalFun.getPermissionLevel() == 1) {
                    if (!permission.contains(Constants.ORDER_MANAGER)) {
                        ToastUtils.show("无此权限");
                        return;
                    }
                }

                break;
            // Opens the shop amendment screen with state 0 only when the last loaded check state
            // is "2". checkstate must already have been set by getShop.
            case R.id.tv_check_state:
                if (checkstate.equals("2")) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("state", 0);
                    ActivityCollector.startActivity(getActivity(), AmendShopActivity.class, bundle);
                }
                break;
            case R.id.ll_order_list:
            // The order-list row and the all-orders label both open the order list without a type,
            // after the order-permission and shop-state checks.
            case R.id.tv_all_order:
                if (GlobalFun.getPermissionLevel() == 1) {
                    if (!permission.contains(Constants.ORDER_MANAGER)) {
                        ToastUtils.show("无此权限");
                        return;
                    }
                }
                if (GlobalFun.returnShopState() == 2) {
                    ActivityCollector.startActivity(getActivity(), OrderListActivity.class);
                } else {
                    ToastUtils.show("店铺停用状态下,您无权进行此操作");
                }

                break;
            case R.id.ll_about_us:
                ActivityCollector.startActivity(getActivity(), AboutUsActivity.class);
                break;
            case R.id.fl_set:
                ActivityCollector.startActivity(getActivity(), SetActivity.class);
                break;
            case R.id.ll_wait_grouping:
                if (GlobalFun.getPermissionLevel() == 1) {
                    if (!permission.contains(Constants.ORDER_MANAGER)) {
                        ToastUtils.show("无此权限");
                        return;
                    }
                }
                if (GlobalFun.returnShopState() == 2) {
                    Bundle bundle = new Bundle();
                    // Order list type per entry: waiting-grouping 1, waiting-send 2,
                    // waiting-receive 3, after-sale 8.
                    bundle.putInt("type", 1);
                    ActivityCollector.startActivity(getActivity(), OrderListActivity.class, bundle);
                } else {
                    ToastUtils.show("店铺停用状态下,您无权进行此操作");
                }

                break;
            case R.id.ll_wait_receive:
                if (GlobalFun.getPermissionLevel() == 1) {
                    if (!permission.contains(Constants.ORDER_MANAGER)) {
                        ToastUtils.show("无此权限");
                        return;
                    }
                }

                if (GlobalFun.returnShopState() == 2) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 3);
                    ActivityCollector.startActivity(getActivity(), OrderListActivity.class, bundle);
                } else {
                    ToastUtils.show("店铺停用状态下,您无权进行此操作");
                }

                break;
            case R.id.ll_wait_send:
                if (GlobalFun.getPermissionLevel() == 1) {
                    if (!permission.contains(Constants.ORDER_MANAGER)) {
                        ToastUtils.show("无此权限");
                        return;
                    }
                }
                if (GlobalFun.returnShopState() == 2) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 2);
                    ActivityCollector.startActivity(getActivity(), OrderListActivity.class, bundle);
                } else {
                    ToastUtils.show("店铺停用状态下,您无权进行此操作");
                }

                break;
            case R.id.ll_after_sale:
                if (GlobalFun.getPermissionLevel() == 1) {
                    if (!permission.contains(Constants.ORDER_MANAGER)) {
                        ToastUtils.show("无此权限");
                        return;
                    }
                }

                if (GlobalFun.returnShopState() == 2) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 8);
                    ActivityCollector.startActivity(getActivity(), OrderListActivity.class, bundle);
                } else {
                    ToastUtils.show("店铺停用状态下,您无权进行此操作");
                }

                break;
            case R.id.fl_shop_detail:
                if (GlobalFun.returnShopState() == 2) {
                    // Shop details open with request code 102.
                    ActivityCollector.startActivityForResult(getActivity(), ShopDetailActivity.class, 102);
                } else {
                    ToastUtils.show("店铺停用状态下,您无权进行此操作");
                }

                break;
            case R.id.fl_share:
                if (GlobalFun.returnShopState() == 2) {
                    Bundle bundle = new Bundle();
                    bundle.putString("shopName", shopName);
                    ActivityCollector.startActivity(getActivity(), ShareShopActivity.class, bundle);
                } else {
                    ToastUtils.show("店铺停用状态下,您无权进行此操作");
                }

                break;
            case R.id.fl_member:
                // Uses the level cached in initView; only level 0 may open member management.
                if (level == 0) {
                    ActivityCollector.startActivity(getActivity(), MemberActivity.class);
                } else {
                    ToastUtils.show("改账号不是主账号，无此权限");
                }
                break;
            case R.id.fl_balance:
                // For sub accounts the balance entry requires the revenue permission instead of
                // the order permission.
                if (GlobalFun.getPermissionLevel() == 1) {
                    if (!permission.contains(Constants.REVENUE_MANAGER)) {
                        ToastUtils.show("无此权限");
                        return;
                    }
                }
                if (GlobalFun.returnShopState() == 2) {
                    ActivityCollector.startActivity(getActivity(), WithdrawActivity.class);
                } else {
                    ToastUtils.show("店铺停用状态下,您无权进行此操作");
                }
                break;
            // The Bluetooth selection is gated only on shop state, with no permission check.
            case R.id.fl_blue_tooth:
                if (GlobalFun.returnShopState() == 2) {
                    ActivityCollector.startActivity(getActivity(), SelectBlueToothActivity.class);
                } else {
                    ToastUtils.show("店铺停用状态下,您无权进行此操作");
                }

                break;
            // The guide, about and settings entries open with no checks at all.
            case R.id.fl_guide:
                ActivityCollector.startActivity(getActivity(), GuideActivity.class);
                break;


        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the ButterKnife fields to the view returned by the base class.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // ButterKnife's unbind nulls the bound fields, which is why the network callbacks test
        // views for null before using them.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Every ShopStateEvent reloads the shop on the main thread; the contents of the event are not
     * read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getShopState(ShopStateEvent event) {
        getShop();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_my;
    }

    @Override
    protected void loadData() {

    }

}
