/*
 * Shows one order that is loaded from the server by its order number, and lets the shop act on it:
 * ship it, confirm receipt or pickup, agree to or refuse a refund, dial the customer, or print the
 * order over Bluetooth. initView reads the intent extras, sets up the goods list and calls
 * loadOrderDetails. A successful load stores the order in bean and passes it to showData, which
 * fills the fields through setData and then picks the status text and the buttons from state and
 * rfState. Clicks dispatch on the state and rfState saved by the last load, and each successful
 * server action reloads the whole order. Printing runs as a chain: permissions, then turning
 * Bluetooth on, then a pass over bonded devices, then connectDevice and printOrder.
 */
package com.lt.kejudian.activity.order;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.githang.statusbar.StatusBarCompat;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.hjq.toast.ToastUtils;
import com.lt.kejudian.R;
import com.lt.kejudian.activity.ErCodeActivity;
import com.lt.kejudian.activity.photoview.PhotosActivity;
import com.lt.kejudian.adapter.ImgAdapter;
import com.lt.kejudian.adapter.OrderDetailsGoodsAdapter;
import com.lt.kejudian.base.BasePrintActivity;
import com.lt.kejudian.bean.OrderDetailsBean;
import com.lt.kejudian.bean.base.BaseBean;
import com.lt.kejudian.net.exception.ApiException;
import com.lt.kejudian.rx.BaseObserver;
import com.lt.kejudian.util.ActivityCollector;
import com.lt.kejudian.util.DialogUtils;
import com.lt.kejudian.util.DisplayUtil;
import com.lt.kejudian.util.GlobalUtils;
import com.lt.kejudian.util.ListUtils;
import com.lt.kejudian.util.NumberUtils;
import com.lt.kejudian.util.SharePrefUtil;
import com.lt.kejudian.view.DianZhu;
import com.lt.kejudian.view.GridItemDecoration;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * 订单详情
 */
public class OrderDetailActivity extends BasePrintActivity {

    @BindView(R.id.iv_back_b)
    ImageView ivBack;
    @BindView(R.id.tv_disPrice)
    TextView tvDisPrice;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_button)
    LinearLayout llButton;
    @BindView(R.id.tv_order_state)
    TextView tvOrderState;
    @BindView(R.id.tv_order_type)
    TextView tvOrderType;
    @BindView(R.id.tv_order_code)
    TextView tvOrderCode;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.ll_reason)
    LinearLayout llReason;
    @BindView(R.id.tr_time)
    TextView trTime;
    @BindView(R.id.tv_cash_price)
    TextView tvCashPrice;

    @BindView(R.id.ll_cash_price)
    LinearLayout llCashPrice;


    @BindView(R.id.order_detail_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_disState)
    TextView tvDisState;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.tv_nick_phone)
    TextView tvNickPhone;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.ll_location)
    LinearLayout llLocation;
    @BindView(R.id.ll_coupon)
    LinearLayout llCoupon;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_orderAdtime)
    TextView tvOrderAdtime;
    @BindView(R.id.ll_dis)
    LinearLayout llDis;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_print)
    TextView tvPrint;
    @BindView(R.id.ll_order_detail)
    LinearLayout llOrderDetail;
    @BindView(R.id.ll_refundTime)
    LinearLayout llRefundTime;
    @BindView(R.id.ll_trTime)
    LinearLayout llTrTime;
    @BindView(R.id.tv_refundTime)
    TextView tvRefundTime;
    @BindView(R.id.fl_qrcode)
    FrameLayout flQrcode;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tv_amount_text)
    TextView tvAmountText;
    /**
     * Built over the list field below. setData changes that list in place and then notifies, so
     * the adapter must keep this same list instance.
     */
    private OrderDetailsGoodsAdapter adapter;

    /**
     * Goods rows shown by adapter. They are cleared and refilled only when a loaded order has a
     * non-empty goods list.
     */
    private List<OrderDetailsBean.OrderBean.GoodsList> list = new ArrayList<>();
    /**
     * Order state code from the last load. When no refund is pending, onViewClicked switches on
     * it: 2 ships, 3 confirms receipt, 14 confirms pickup.
     */
    private int state;
    /**
     * Refund state string from the last load. The value "0" makes tv_right and tv_left act on the
     * refund instead of on state. It is null until the first load succeeds.
     */
    private String rfState;
    private String orderId;
    /**
     * Order number from the intent. It is the only order key loadOrderDetails sends, and it is
     * also used in the QR code data and in the print call.
     */
    private String orderNo;
    /**
     * Last loaded order. onSuccess must set it before showData, because setData and setState read
     * this field as well as their parameter. It is null until the first successful load, and the
     * click handlers read its order number.
     */
    private OrderDetailsBean.OrderBean bean;
    /**
     * Holds the confirm or refund dialog that was shown last. Each click that opens a dialog
     * replaces it.
     */
    private AlertDialog alertDialog;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.tv_leave)
    TextView tvLeave;
    @BindView(R.id.tv_chtype)
    TextView tvChtype;
    @BindView(R.id.tv_account_time)
    TextView tvAccountTime;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.ll_account)
    LinearLayout llAccount;
    @BindView(R.id.ll_account_time)
    LinearLayout llAccountTime;
    private ImgAdapter imgAdapter;

    /**
     * Number dialled from tv_nick_phone. setData takes it from telephone for type 13 orders and
     * from recephone otherwise. It stays null if neither value was present.
     */
    private String phone;
    /**
     * Verification value that updOrderReceiving sends. It comes from the intent or from a scanned
     * code. While it is empty, confirming receipt or pickup starts a scan instead of opening a
     * dialog.
     */
    private String verno;
    /**
     * Request code for the scanner. It differs from REQUEST_ENABLE_BT (1), so onActivityResult can
     * tell the two results apart.
     */
    private int mErCode = 100;
    private static final String TAG = "OrderDetailActivity";

    private BluetoothAdapter mBluetoothAdapter;      //本地蓝牙适配器
    private int REQUEST_ENABLE_BT = 1;    //请求打开蓝牙
    /**
     * Bonded device that reported itself connected in the last setPairingDevice pass. If no device
     * reports connected, it keeps its previous value, which starts as null.
     */
    private BluetoothDevice device;
    private String mAddress;
    /**
     * GATT clients opened by setPairingDevice. closeGatts disconnects and closes each one, both on
     * destroy and before the next pairing pass.
     */
    private final List<BluetoothGatt> mGatts = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Releases every GATT client opened for printing, so none outlives the activity.
        closeGatts();
        super.onDestroy();
    }

    private void closeGatts() {
        for (BluetoothGatt gatt : mGatts) {
            // Disconnects and then closes, which frees the client. The list is cleared afterwards,
            // so a later call does not touch the same clients again.
            gatt.disconnect();
            gatt.close();
        }
        mGatts.clear();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    public void initView() {
        mAddress = SharePrefUtil.getString(this, "blueToothAddress", null);
        // Without extras, orderNo and verno stay null, and the load then sends a null order
        // number.
        if (getIntent().getExtras() != null) {
            orderId = getIntent().getExtras().getString("orderId");
            orderNo = getIntent().getExtras().getString("orderNo");
            verno = getIntent().getExtras().getString("verno");
        }
        // The list and its adapter must exist before the load, because the load's callback fills
        // the list and notifies the adapter.
        setupView();
        loadOrderDetails();
    }

    private void setupView() {
        StatusBarCompat.setStatusBarColor(this, GlobalUtils.getColor(R.color.color_home_blue));
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new OrderDetailsGoodsAdapter(this, list);
        recyclerView.setAdapter(adapter);
    }

    private void loadOrderDetails() {
        // Sends userId, shopId and orderNo, with null as the third argument. The request runs on
        // the io scheduler and delivers on the main thread, where views can be changed.
        // bindToLifecycle ties the subscription to the activity's lifecycle, so a late response
        // does not reach a finished screen.
        mApiHelper.getOrderDetails(userId, shopId, null, orderNo)
                .compose(this.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<OrderDetailsBean>() {
                    @Override
                    public void onSuccess(OrderDetailsBean orderDetailsBean) {
                        // A response without an order closes the screen after a toast, since every
                        // later step reads bean.
                        if (orderDetailsBean.getOrderBean() == null) {
                            ToastUtils.show("获取订单详情失败，请重新获取");
                            finish();
                            return;
                        }
                        if (orderDetailsBean.getOrderBean() != null) {
                            // The field must be set before showData, because setData and setState
                            // read this.bean rather than only their argument.
                            bean = orderDetailsBean.getOrderBean();
                            showData(orderDetailsBean);
                        } else {
                            ToastUtils.show("获取订单详情失败，请重新获取");
                            finish();
                        }
                    }

                    // The error hooks do nothing here, so a failed load leaves the screen showing
                    // whatever it showed before.
                    @Override
                    public void onExceptions(ApiException exception, OrderDetailsBean orderDetailsBean) {

                    }

                    @Override
                    public void onFailed(ApiException exception) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Sends the shop's refund decision: state 1 agrees (from tv_right) and state 2 refuses (from
     * tv_left), with the reason typed into the refund dialog. On success the toast matches the
     * decision, and the reload brings state, rfState and the buttons in line with the server.
     */
    private void updRefund(String orderNo, int state, String reason) {
        mApiHelper.updRefund(shopId, userId, orderNo, state, reason)
                .compose(OrderDetailActivity.this.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        // This state is the method parameter, which hides the field of the same
                        // name.
                        if (state == 1) {
                            ToastUtils.show("同意退款成功");
                        } else {
                            ToastUtils.show("已拒绝退款");
                        }
                        loadOrderDetails();
                    }

                    @Override
                    public void onExceptions(ApiException exception, BaseBean baseBean) {

                    }

                    @Override
                    public void onFailed(ApiException exception) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Confirms receipt or pickup. It sends the verno field rather than a parameter, so callers
     * must set verno first. Tag 0 comes from the state 3 dialog, and tag 1 from the state 14
     * dialog and from a scan. Both branches show the same message, then the order reloads.
     */
    public void updOrderReceiving(String orderNo, final int tag) {
        mApiHelper.updOrderReceiving(shopId, userId, orderNo, verno)
                .compose(OrderDetailActivity.this.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        if (tag == 0) {
                            ToastUtils.show(R.string.confirm_the_goods_success);
                        } else {
                            ToastUtils.show(R.string.confirm_the_goods_success);
                        }
                        loadOrderDetails();
                    }

                    @Override
                    public void onExceptions(ApiException exception, BaseBean baseBean) {

                    }

                    @Override
                    public void onFailed(ApiException exception) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Sends a delivery number together with the order number. On success it only reloads, with no
     * toast.
     */
    private void upOrderDelivery(String orderNo, String deliveryNo) {
        mApiHelper.upOrderDelivery(shopId, userId, orderNo, deliveryNo)
                .compose(OrderDetailActivity.this.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        loadOrderDetails();
                    }

                    @Override
                    public void onExceptions(ApiException exception, BaseBean baseBean) {

                    }

                    @Override
                    public void onFailed(ApiException exception) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Marks the order as shipped by the shop; the state 2 confirm dialog calls it. On success it
     * reloads and shows a toast.
     */
    private void updOrderDelivery(String orderNo) {
        mApiHelper.updOrderDelivery(shopId, userId, orderNo)
                .compose(OrderDetailActivity.this.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        loadOrderDetails();
                        ToastUtils.show("发货成功");
                    }

                    @Override
                    public void onExceptions(ApiException exception, BaseBean baseBean) {

                    }

                    @Override
                    public void onFailed(ApiException exception) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Saves rfState and state for the click handler and fills the fields through setData. For
     * states 4 and 5 it hides the buttons. For state 10 it shows the refund details and lets
     * setRfState set the refund buttons. Finally both status labels get setState's text, which
     * replaces any status that setData wrote.
     */
    private void showData(OrderDetailsBean baseBean) {
        OrderDetailsBean.OrderBean bean = baseBean.getOrderBean();
        rfState = bean.getRfState();
        state = bean.getState();
        setData(bean);
        if (bean.getState() == 5) {
            changeButton();
        } else if (bean.getState() == 4) {
            changeButton();
        } else if (bean.getState() == 10) {
            // rfState "1" means the refund went through. The reason, refund time and images are
            // shown, and the buttons are hidden.
            if (bean.getRfState().equals("1")) {
                llReason.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(bean.getReason())) {
                    tvReason.setText(bean.getReason());
                }
                if (!TextUtils.isEmpty(bean.getRefundTime())) {
                    llRefundTime.setVisibility(View.VISIBLE);
                    tvRefundTime.setText(bean.getRefundTime());
                }
                llTrTime.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(bean.getRefimgList())) {
                    List<String> mList = Arrays.asList(bean.getRefimgList().split(","));
                    reasonAdapter(mList);
                }
                changeButton();
            } else if (!TextUtils.isEmpty(bean.getRfState()) && !bean.getRfState().equals("2")) {
                llReason.setVisibility(View.VISIBLE);
                llTrTime.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(bean.getRefundTime())) {
                    llRefundTime.setVisibility(View.VISIBLE);
                    tvRefundTime.setText(bean.getRefundTime());
                }
                if (!TextUtils.isEmpty(bean.getReason())) {
                    tvReason.setText(bean.getReason());
                }
                if (!TextUtils.isEmpty(bean.getRefimgList())) {
                    List<String> mList = Arrays.asList(bean.getRefimgList().split(","));
                    reasonAdapter(mList);
                }
            } else {
                // For rfState "2" or an empty value the returned text is dropped. The status
                // labels are set by the call after this branch.
                setState(bean);
            }
            // Runs for every rfState at state 10, after the branch, so the refund buttons are set
            // last.
            setRfState(bean);
        }
        // Runs for every state. For states 2, 5, 6 and 14 it also changes the buttons. For
        // example, with state 14 tv_right becomes the pickup button and both labels show "待取货".
        String text = setState(bean);
        tvOrderState.setText(text);
        tvState.setText(text);
    }

    /**
     * 填充订单数据
     */
    private void setData(OrderDetailsBean.OrderBean bean) {
        // Type 13 orders show the shop's name and telephone; all other types show the receiver's.
        if (bean.getType() == 13) {
            if (!TextUtils.isEmpty(bean.getShopname())) {
                tvNickName.setText(bean.getShopname());
            }
            if (!TextUtils.isEmpty(bean.getTelephone())) {
                phone = bean.getTelephone();
                tvNickPhone.setText(bean.getTelephone());
            }
        } else {
            if (!TextUtils.isEmpty(bean.getRecename())) {
                tvNickName.setText(bean.getRecename());
            }
            if (!TextUtils.isEmpty(bean.getRecephone())) {
                phone = bean.getRecephone();
                tvNickPhone.setText(bean.getRecephone());
            }
        }
        if (!TextUtils.isEmpty(bean.getReceaddr())) {
            tvLocation.setText(bean.getReceaddr());
        }
        if (!ListUtils.isEmpty(bean.getGoodsList())) {
            list.clear();
            list.addAll(bean.getGoodsList());
            adapter.notifyDataSetChanged();
        }

        // The server sends prices as strings. They are shown through NumberUtils with a "¥"
        // prefix, and a missing delivery cost shows "¥0".
        if (!TextUtils.isEmpty(bean.getGprice())) {
            tvGoodsPrice.setText(String.format("¥%s", NumberUtils.stringToDoublePrice(bean.getGprice())));
        }
        if (!TextUtils.isEmpty(bean.getDelivcost())) {
            tvDisPrice.setText(String.format("¥%s", NumberUtils.stringToDoublePrice(bean.getDelivcost())));
        } else {
            tvDisPrice.setText(String.format("¥%s", "0"));
        }
        // The account rows stay in their layout visibility unless a value is present.
        if (!TextUtils.isEmpty(bean.getAccount())) {
            tvAccount.setText(bean.getAccount());
            llAccount.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(bean.getAccountTime())) {
            tvAccountTime.setText(bean.getAccountTime());
            llAccountTime.setVisibility(View.VISIBLE);
        }
        // Delivery type 0 hides the address row; any other type shows it.
        if (bean.getDelivtype() == 0) {
            llLocation.setVisibility(View.GONE);
        } else {
            llLocation.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(bean.getMemcouponid())) {
            llCoupon.setVisibility(View.VISIBLE);
            tvCoupon.setText(bean.getMemcoupondesc());
        }
        // The cash discount row appears only for a non-empty freeprice other than "0", and the
        // amount is shown as negative.
        if (!TextUtils.isEmpty(bean.getFreeprice()) && !bean.getFreeprice().equals("0")) {
            llCashPrice.setVisibility(View.VISIBLE);
            tvCashPrice.setText(String.format("-¥%s", NumberUtils.stringToDoublePrice(bean.getFreeprice())));
        }
        if (bean.getType() == 3) {
            tvOrderType.setVisibility(View.VISIBLE);
        } else {
            tvOrderType.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(bean.getOrderno())) {
            tvOrderCode.setText(bean.getOrderno());
        }
        // Falls back to totalamt when amount is empty.
        if (!TextUtils.isEmpty(bean.getAmount())) {
            tvAmount.setText(NumberUtils.stringToDoublePrice(bean.getAmount()));
        } else {
            tvAmount.setText(NumberUtils.stringToDoublePrice(bean.getTotalamt()));
        }
        tvOrderAdtime.setText(bean.getOrderAdtime());
        // Without a transaction time, its row is hidden.
        if (!TextUtils.isEmpty(bean.getTrtime())) {
            llTrTime.setVisibility(View.VISIBLE);
            trTime.setText(bean.getTrtime());
        } else {
            llTrTime.setVisibility(View.GONE);
        }
        // Maps payment channel codes to labels, with 2 and 5 both meaning WeChat. Any other code
        // leaves the label as it was.
        switch (bean.getChtype()) {
            case 2:
            case 5:
                tvChtype.setText(R.string.wechat_pay);
                break;
            case 3:
                tvChtype.setText(R.string.ali_pay);
                break;
            case 4:
                tvChtype.setText("现金支付");
                break;
            case 6:
                tvChtype.setText("线下扫码支付");
                break;
            case 7:
                tvChtype.setText("店铺余额支付");
                break;
        }

        // Reads the field this.bean, which is the same object as the parameter when showData calls
        // this method. For delivery type 1, distributions "0" offers the shop-delivery button. Any
        // other value hides all buttons when accestate is 0 or 1. showData later overwrites
        // tvState and tvOrderState with setState's text.
        if (this.bean.getDelivtype() == 1) {
            if (this.bean.getDistributions().equals("0")) {
                tvDisState.setText("店铺配送");
                tvState.setText("待配送");
                tvOrderState.setText("待配送");
                tvLeft.setVisibility(View.GONE);
                tvRight.setVisibility(View.VISIBLE);
                tvRight.setText("店铺配送");
                llButton.setVisibility(View.VISIBLE);
            } else {
                tvDisState.setText("平台配送");
                if (this.bean.getAccestate() == 1) {
                    tvState.setText("已派单");
                    tvOrderState.setText("已派单");
                    tvLeft.setVisibility(View.GONE);
                    tvRight.setVisibility(View.GONE);
                    llButton.setVisibility(View.GONE);
                } else if (this.bean.getAccestate() == 0) {
                    tvState.setText("待接单");
                    tvOrderState.setText("已接单");
                    tvLeft.setVisibility(View.GONE);
                    tvRight.setVisibility(View.GONE);
                    llButton.setVisibility(View.GONE);
                }
            }
        } else {
            tvDisState.setText("用户自取");
        }
        // An empty message shows "暂无" instead of a blank field.
        if (TextUtils.isEmpty(bean.getLeaveMag())) {
            tvLeave.setText("暂无");
        } else {
            tvLeave.setText(bean.getLeaveMag());
        }
    }

    /**
     * One handler that ButterKnife binds to the six listed views.
     */
    @OnClick({R.id.tv_right, R.id.iv_back_b, R.id.tv_left, R.id.tv_print, R.id.tv_nick_phone, R.id.fl_qrcode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_b:
                finish();
                break;
            case R.id.tv_print:
                // Printing starts with the permission request and continues in initBlueTooth and
                // then setPairingDevice.
                getPermission();
                break;
            case R.id.tv_right:
                // A pending refund ("0") takes priority: tv_right then agrees to it with state 1.
                // Otherwise it acts on state, and states other than 2, 3 and 14 do nothing.
                if ("0".equals(rfState)) {
                    alertDialog = DialogUtils.createRefundDialog(OrderDetailActivity.this, (reason) -> updRefund(bean.getOrderno(), 1, reason));
                    alertDialog.show();
                } else {
                    switch (state) {
                        case 2:
                            alertDialog = DialogUtils.createDialog(this, "是否确认由店铺配送", (dialog, which) -> updOrderDelivery(bean.getOrderno()), null);
                            alertDialog.show();
                            break;
                        case 14:
                            // Without a verno, a scan starts instead of a dialog. A successful
                            // scan calls updOrderReceiving directly, without confirmation.
                            if (TextUtils.isEmpty(verno)) {
                                Log.i(TAG, "onViewClicked: " + verno);
                                getErCode();
                            } else {
                                Log.i(TAG, "onViewClicked: " + verno);
                                alertDialog = DialogUtils.createDialog(this, "是否要确认取货?", (dialog, which) -> updOrderReceiving(bean.getOrderno(), 1), null);
                                alertDialog.show();
                            }
                            break;
                        case 3:
                            if (TextUtils.isEmpty(verno)) {
                                Log.i(TAG, "onViewClicked: " + verno);
                                getErCode();
                            } else {
                                alertDialog = DialogUtils.createDialog(this, "是否要确认收货?", (dialog, which) -> updOrderReceiving(bean.getOrderno(), 0), null);
                                alertDialog.show();
                            }
                            break;
                    }
                }
                break;
            case R.id.tv_left:
                // tv_left only refuses a pending refund, with state 2. For any other rfState the
                // click does nothing.
                if (!TextUtils.isEmpty(rfState)) {
                    if ("0".equals(rfState)) {
                        alertDialog = DialogUtils.createRefundDialog(OrderDetailActivity.this, (reason) -> updRefund(bean.getOrderno(), 2, reason));
                        alertDialog.show();
                    }
                }
                break;
            case R.id.tv_nick_phone:
                if (!TextUtils.isEmpty(phone)) {
                    callPhone(phone);
                } else {
                    ToastUtils.show("没有找到电话号码");
                }
                break;
            case R.id.fl_qrcode:
                Bundle bundle = new Bundle();
                // The code is "orderNo,verno", the same comma form that onActivityResult parses. A
                // null verno becomes the text "null" through string concatenation.
                bundle.putString("code", orderNo + "," + verno);
                bundle.putString("orderNo", orderNo);
                bundle.putString("userId", userId);
                bundle.putString("shopId", shopId);
                ActivityCollector.startActivity(this, ErCodeActivity.class, bundle);
                break;
        }

    }

    //获取权限
    private void getPermission() {
        // With several permissions, this request emits a single Boolean, which is true only when
        // all of them are granted.
        RxPermissions rxPermission = new RxPermissions(this);
        rxPermission.request(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH)
                .safeSubscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // If permission is denied, printing stops after a toast.
                        if (!aBoolean) {
                            Toast.makeText(OrderDetailActivity.this, "缺少权限", Toast.LENGTH_SHORT).show();
                        } else {
                            initBlueTooth();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //初始化蓝牙
    private void initBlueTooth() {
        // getDefaultAdapter returns null on a device without Bluetooth.
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mBluetoothAdapter == null) {
            Toast.makeText(this, "该设备不支持蓝牙", Toast.LENGTH_SHORT).show();
        } else {
            if (!mBluetoothAdapter.isEnabled()) {
                // Asks the user to turn Bluetooth on. The answer comes back to onActivityResult
                // under REQUEST_ENABLE_BT, which resumes printing.
                Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
            } else {
                setPairingDevice();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result, for either request code, ends handling here.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == mErCode) {
            IntentResult result = IntentIntegrator.parseActivityResult(resultCode, data);
            // A scan result without contents is ignored.
            if (result.getContents() != null) {
                try {
                    String mString = result.getContents();
                    // "@" is tested before ",", so content holding both is split at the "@". The
                    // comma form matches the "orderNo,verno" code that fl_qrcode passes to
                    // ErCodeActivity. For example, "123,456" gives verno "456". The part before the
                    // separator is not used, so the screen stays on the loaded order.
                    if (mString.contains("@")) {
                        // Everything after the first separator becomes verno, so "A@B@C" gives
                        // verno "B@C". verno must be assigned before updOrderReceiving, because
                        // that call reads the field rather than taking it as an argument.
                        verno = mString.substring(mString.indexOf("@") + 1);
                        // The request is sent with the loaded order's number from bean; only verno
                        // comes from the code.
                        updOrderReceiving(bean.getOrderno(), 1);
                    } else if (mString.contains(",")) {
                        verno = mString.substring(mString.indexOf(",") + 1);
                        updOrderReceiving(bean.getOrderno(), 1);
                    } else {
                        // Content with neither separator is rejected: a toast is shown and the raw
                        // content is reported to analytics.
                        ToastUtils.show("二维码错误，请刷新二维码后再次扫描");
                        MobclickAgent.reportError(this, mString);
                    }
                } catch (Exception e) {
                    Log.i(TAG, "onActivityResult: " + e.getMessage());
                    MobclickAgent.reportError(this, e);
                    ToastUtils.show("扫描二维码失败，请重新扫描");
                }
            }
        }
        if (requestCode == REQUEST_ENABLE_BT) {
            if (resultCode == RESULT_OK) {//蓝牙已开启
                setPairingDevice();
            } else {
                Toast.makeText(this, "蓝牙没有开启", Toast.LENGTH_SHORT).show();
            }
        }
    }

    //配对设备
    private void setPairingDevice() {
        // Closes the clients from an earlier print first, so repeated prints do not build up open
        // connections.
        closeGatts();
        Set<BluetoothDevice> bondDevices = mBluetoothAdapter.getBondedDevices();
        // If the bonded set is empty, the loop is skipped and device keeps its previous value.
        // connectDevice and printOrder still run.
        if (bondDevices.size() > 0) {
            Iterator<BluetoothDevice> iterator = bondDevices.iterator();
            while (iterator.hasNext()) {
                BluetoothDevice bluetoothDevice = iterator.next();
                try {
                    // isConnected is found by reflection. If the lookup throws, that device is
                    // skipped before any GATT client is opened for it.
                    Method method = BluetoothDevice.class.getDeclaredMethod("isConnected");
                    method.setAccessible(true);
                    try {
                        boolean isConnected = (boolean) method.invoke(bluetoothDevice);
                        // Opens a GATT client with autoConnect true for every bonded device that
                        // gets this far, whether or not it is connected. The callback only logs
                        // state changes.
                        BluetoothGatt gatt = bluetoothDevice.connectGatt(this, true, new BluetoothGattCallback() {
                            @Override
                            public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
                                super.onConnectionStateChange(gatt, status, newState);
                                Log.e(TAG, "onConnectionStateChange: " + status + ".." + newState);
                            }
                        });
                        if (gatt != null) {
                            mGatts.add(gatt);
                        }
                        // When several bonded devices report connected, the last one in iteration
                        // order wins.
                        if (isConnected) {
                            device = bluetoothDevice;
                        }
                        Log.e(TAG, "setPairingDevice: " + isConnected);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                }
            }
        }
        // device may be null here if no bonded device ever reported connected. printOrder uses
        // bean and orderNo, so an order should already have loaded.
        connectDevice(device);
        printOrder(bean, orderNo);
    }

    /**
     * 扫描获取二维码
     */
    private void getErCode() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .request(Manifest.permission.CAMERA)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // The scanner is started with mErCode as its request code, so
                        // onActivityResult routes the scanned content to the verno parsing.
                        if (aBoolean) {
                            IntentIntegrator integrator = new IntentIntegrator(OrderDetailActivity.this);
                            integrator.setPrompt("请将二形码置入取景框");
                            //锁定屏幕方向
                            integrator.setOrientationLocked(true);
                            integrator.setRequestCode(mErCode);
                            // 设置提示音
                            integrator.setBeepEnabled(true);
                            integrator.initiateScan();
                        } else {
                            ToastUtils.show("扫描二维码需要使用使用相机权限");
                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * 拨打电话
     *
     * @param number 电话号码
     */
    public void callPhone(String number) {
        // ACTION_DIAL opens the dialler with the number filled in and leaves placing the call to
        // the user, so no call permission is requested.
        Intent phoneIntent = new Intent(
                "android.intent.action.DIAL");
        phoneIntent.setData(Uri.parse("tel:" + number));
        startActivity(phoneIntent);
    }

    /**
     * ImgAdapter and the item decoration are created only on the first call, so later reloads do
     * not add another decoration. Later calls reuse that adapter and set a fresh three-column grid
     * manager.
     */
    private void reasonAdapter(final List<String> list) {
        if (imgAdapter == null) {
            imgAdapter = new ImgAdapter(list);
            recycler.addItemDecoration(new GridItemDecoration(4, DisplayUtil.dip2px(this, 8), false));
        }
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        recycler.setLayoutManager(manager);

        recycler.setAdapter(imgAdapter);
        // The images are copied into an ArrayList because Bundle.putStringArrayList needs an
        // ArrayList.
        final ArrayList<String> arrayList = new ArrayList<>();
        arrayList.addAll(list);
        imgAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("mList", arrayList);
                ActivityCollector.startActivity(PhotosActivity.class, bundle);
            }
        });
    }


    /**
     * Maps the order state to its status text. For states 2, 5, 6 and 14 it also changes the
     * buttons. Codes not in the switch, and state 10 with an rfState other than "0", "1" or "2",
     * return null, which a TextView shows as empty text.
     */
    private String setState(OrderDetailsBean.OrderBean orderBean) {
        String text = null;
        int orderState = orderBean.getState();
        switch (orderState) {
            case 0:
                text = "待付款";
                break;
            case 1:
                text = "拼团中";
                break;
            case 2:
                text = "待配送";
                // Repeats the delivery branch from setData. The labels written here are replaced
                // by the returned "待配送" when showData sets both status views.
                if (this.bean.getDelivtype() == 1) {
                    if (this.bean.getDistributions().equals("0")) {
                        tvDisState.setText("店铺配送");
                        tvState.setText("待配送");
                        tvOrderState.setText("待配送");
                        tvLeft.setVisibility(View.GONE);
                        tvRight.setVisibility(View.VISIBLE);
                        tvRight.setText("店铺配送");
                        llButton.setVisibility(View.VISIBLE);
                    } else {
                        tvDisState.setText("平台配送");
                        if (this.bean.getAccestate() == 1) {
                            tvState.setText("已派单");
                            tvOrderState.setText("已派单");
                            tvLeft.setVisibility(View.GONE);
                            tvRight.setVisibility(View.GONE);
                            llButton.setVisibility(View.GONE);
                        } else if (this.bean.getAccestate() == 0) {
                            tvState.setText("待接单");
                            tvOrderState.setText("已接单");
                            tvLeft.setVisibility(View.GONE);
                            tvRight.setVisibility(View.GONE);
                            llButton.setVisibility(View.GONE);
                        }
                    }
                }
                break;
            case 3:
                text = "配送中";
                break;
            case 4:
                text = "待评价";
                // For state 4, refund information replaces "待评价". For example, rfState "1" gives
                // "已退款".
                if (!TextUtils.isEmpty(bean.getRfState())) {
                    if (bean.getRfState().equals("0")) {
                        text = "申请退款中";
                    } else if (bean.getRfState().equals("1")) {
                        text = "已退款";
                    } else if (bean.getRfState().equals("2")) {
                        text = "拒绝退款";
                    }
                }
                break;
            case 5:
                text = "已完成";
                changeButton();
                break;
            case 6:
                text = "已取消";
                changeButton();
                break;
            case 10:
                if (!TextUtils.isEmpty(bean.getRfState())) {
                    if (bean.getRfState().equals("0")) {
                        text = "申请退款中";
                    } else if (bean.getRfState().equals("1")) {
                        text = "已退款";
                    } else if (bean.getRfState().equals("2")) {
                        text = "拒绝退款";
                    }
                }
                break;
            case 14:
                // Shows the pickup button, whose click is handled under case 14 in onViewClicked.
                tvRight.setText("确认取货");
                tvLeft.setVisibility(View.GONE);
                tvRight.setVisibility(View.VISIBLE);
                llButton.setVisibility(View.VISIBLE);
                text = "待取货";
                break;
        }
        return text;
    }

    /**
     * Sets the refund buttons; showData does not use the returned text. With "0", tv_left is
     * hidden and tv_right offers to agree, except that type 3 orders hide all buttons. With "1" or
     * "2" all buttons are hidden. Any other value changes nothing.
     */
    private String setRfState(OrderDetailsBean.OrderBean bean) {
        String text = null;
        switch (bean.getRfState()) {
            case "0":
                tvLeft.setText("拒绝退款");
                tvRight.setText("同意退款");
                tvLeft.setVisibility(View.GONE);
                if (bean.getType() == 3) {
                    tvRight.setVisibility(View.GONE);
                    llButton.setVisibility(View.GONE);
                } else {
                    tvRight.setVisibility(View.VISIBLE);
                    llButton.setVisibility(View.VISIBLE);
                }
                text = "申请退款";
                break;
            case "1":
                changeButton();
                text = "同意退款";
                break;
            case "2":
                changeButton();
                text = "拒绝退款";
                break;
        }
        return text;
    }

    private void changeButton() {
        // The hide is posted to the handler from DianZhu.getHandler instead of running inside this
        // call. When it runs, it hides tv_right and the button row no matter what visibility was
        // set in the meantime.
        DianZhu.getHandler().post(new Runnable() {
            @Override
            public void run() {
                tvRight.setVisibility(View.GONE);
                llButton.setVisibility(View.GONE);
            }
        });
    }
}
