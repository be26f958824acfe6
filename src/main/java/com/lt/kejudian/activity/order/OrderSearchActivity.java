/*
 * Searches a shop's orders by the text typed into the search box, or by the "orderNo" extra, and
 * shows the paged results in a pull-to-refresh list. From the list, a row opens order details and
 * its buttons approve or refuse a refund. loadOrderListData fetches page nowPage for orderNo, and
 * showData either replaces the rows (page 1) or appends to them. The list is shared with
 * OrderListAdapter, so it is changed in place and the adapter is notified after each change. A
 * successful refund, delivery or receiving call resets nowPage to 1 and reloads, so the rows show
 * the server's new state.
 */
package com.lt.kejudian.activity.order;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.githang.statusbar.StatusBarCompat;
import com.hjq.toast.ToastUtils;
import com.lt.kejudian.R;
import com.lt.kejudian.adapter.OrderListAdapter;
import com.lt.kejudian.base.BaseActivity;
import com.lt.kejudian.bean.OrderListBean;
import com.lt.kejudian.bean.base.BaseBean;
import com.lt.kejudian.listener.OnItemClickListener;
import com.lt.kejudian.net.exception.ApiException;
import com.lt.kejudian.rx.BaseObserver;
import com.lt.kejudian.util.ActivityCollector;
import com.lt.kejudian.util.DialogUtils;
import com.lt.kejudian.util.DisplayUtil;
import com.lt.kejudian.util.GlobalUtils;
import com.lt.kejudian.util.ListUtils;
import com.lt.kejudian.view.LinearItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class OrderSearchActivity extends BaseActivity implements OnItemClickListener, OrderListAdapter.OnItemBtnClickListener, View.OnClickListener {

    ImageView iv_back_b;
    EditText editSearch;
    LinearLayout llSearch;
    TextView tvSearch;
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;

    private OrderListAdapter adapter;
    private AlertDialog alertDialog;
    /**
     * Page to request next. It starts at 1 and is set back to 1 for every new search, refresh or
     * successful status change, which tells showData to replace the rows rather than append.
     */
    private int nowPage=1;
    /**
     * Current search term, taken from the intent extra or the search box; loadOrderListData makes
     * no request while it is null or empty.
     */
    private String orderNo;
    /**
     * Taken from each response's getTotalPage; onLoadMore compares the number of loaded orders
     * with it to decide whether to ask for another page.
     */
    private int totalPage;
    /**
     * Backing list handed to the adapter. It is cleared and filled in place because the adapter
     * keeps this same reference.
     */
    private List<OrderListBean.DataBeanX.OrderBean> list;

    @Override
    public void initView() {
        StatusBarCompat.setStatusBarColor(OrderSearchActivity.this, GlobalUtils.getColor(R.color.color_home_blue));

        editSearch = (EditText) findViewById(R.id.edit_search);
        iv_back_b = (ImageView) findViewById(R.id.iv_back_b);
        llSearch = (LinearLayout) findViewById(R.id.ll_search);
        tvSearch = (TextView) findViewById(R.id.tv_search);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        llSearch.setOnClickListener(this);
        tvSearch.setOnClickListener(this);
        iv_back_b.setOnClickListener(this);

        // The keyboard's search action starts a fresh search: the typed text becomes orderNo,
        // paging restarts at 1 and old rows are dropped before the request. Returning true
        // consumes the action; any other action falls through to default handling.
        editSearch.setOnEditorActionListener((view, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                orderNo = editSearch.getText().toString();
                nowPage=1;
                list.clear();
                loadOrderListData();
                hideSoftKeyboard();
                return true;
            }
            return false;
        });
        editSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new LinearItemDecoration(DisplayUtil.dip2px(this, 8), true));
        list = new ArrayList<>();
        adapter = new OrderListAdapter(this, list);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemBtnClickListener(this);
        recyclerView.setAdapter(adapter);

        // Load-more stays off until showData receives a non-empty page, so an empty screen cannot
        // trigger paging.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Another page is requested only while the number of loaded orders is below
                // totalPage; otherwise the footer switches to its no-more-data state. With
                // totalPage 3 and 2 rows loaded, nowPage becomes 2 and a request follows.
                if (list.size() < totalPage) {
                    nowPage++;
                    loadOrderListData();
                }else{
                    refreshLayout.setNoMoreData(true);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh clears the no-more-data flag that onLoadMore may have set and restarts
                // at page 1, so showData replaces the rows instead of appending.
                refreshLayout.setNoMoreData(false);
                nowPage = 1;
                loadOrderListData();
            }
        });

        // When extras are present, an empty "orderNo" shows a dialog whose two buttons both just
        // dismiss it, and a non-empty one is searched at once. Without extras nothing loads until
        // the user searches.
        if (getIntent().getExtras() != null) {
            orderNo = getIntent().getStringExtra("orderNo");

            if (TextUtils.isEmpty(orderNo)) {
                alertDialog = DialogUtils.createDialog(this, "未找到该订单，确认订单",
                        (dialog, which) -> {
                            alertDialog.dismiss();
                        },
                        (dialog, which) -> {
                            alertDialog.dismiss();
                        });
                alertDialog.show();
            }else {
                Log.d("OrderSearchActivity", orderNo);
                loadOrderListData();
            }
        }
    }

    private void loadOrderListData() {
        // An empty term shows a toast instead of calling the API. Both refresh indicators are
        // finished so that a pull or load-more gesture that led here does not keep spinning.
        if (TextUtils.isEmpty(orderNo)) {
            ToastUtils.show("请输入订单号或商品名再进行搜索");
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }else {
            showProgressDialog("正在加载,请稍后...");
            // orderNo is passed in two argument positions of getOrder, along with nowPage. The
            // request runs on the io scheduler and the callbacks arrive on the main thread, where
            // views may be touched.
            mApiHelper.getOrder(shopId, userId, orderNo, true, 0, nowPage, orderNo)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<OrderListBean>() {
                        @Override
                        public void onSuccess(OrderListBean bean) {
                            // A missing data object and an empty order list both show the same
                            // no-content view, and clicking it retries the same search.
                            if (bean.getData() == null) {
                                showNoContentView("还没有订单哟~", getDrawable(R.drawable.null_finance), view1 -> loadOrderListData());
                                return;
                            }
                            if (!ListUtils.isEmpty(bean.getData().getOrderBeans())) {
                                Log.i("OrderSearchActivity", "OrderSearchActivity");
                                showData(bean);

                            } else showNoContentView("还没有订单哟~", getDrawable(R.drawable.null_finance), view1 -> loadOrderListData());
                        }

                        @Override
                        public void onExceptions(ApiException e, OrderListBean bean) {
                            showLoadErrorView(e.getMessage(), view -> loadOrderListData());
                        }

                        @Override
                        public void onFailed(ApiException e) {
                            // A network failure closes the progress dialog, shows the bad-network
                            // view with a retry action and stops both refresh indicators.
                            closeProgressDialog();
                            showBadNetWorkView(view1 -> loadOrderListData());
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }

                        @Override
                        public void onFinish() {
                            // Repeats the cleanup of onFailed for the finishing path, so the
                            // progress dialog and indicators do not stay visible.
                            closeProgressDialog();
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                    });
        }
    }

    /**
     * 订单发货，成功后刷新列表
     */
    private void updOrderDelivery(String orderNumber) {
        // Bound to the activity lifecycle. On success the search restarts at page 1 so the
        // delivered order shows its new state.
        mApiHelper.updOrderDelivery(shopId, userId, orderNumber)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        nowPage = 1;
                        loadOrderListData();
                        ToastUtils.show("发货成功");
                    }

                    @Override
                    public void onExceptions(ApiException e, BaseBean bean) {

                    }

                    @Override
                    public void onFailed(ApiException e) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });

    }

    public void updOrderReceiving(String orderNumber, String tag) {
        // Passes null as the last argument. On success a toast is shown and the current search
        // reloads from page 1.
        mApiHelper.updOrderReceiving(shopId, userId, orderNumber, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        if ("收货".equals(tag)) {
                            ToastUtils.show("确认收货成功");
                        } else
                            ToastUtils.show("确认收货成功");
                        nowPage = 1;
                        loadOrderListData();
                    }

                    @Override
                    public void onExceptions(ApiException e, BaseBean bean) {
                    }

                    @Override
                    public void onFailed(ApiException e) {
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    private void updRefund(String orderNumber, int state, String reason) {
        // state is the refund decision chosen in onItemBtnClick: 1 from the right button, 2 from
        // the left. State 1 gets its own toast, every other value gets the refusal toast, and the
        // list then reloads from page 1.
        mApiHelper.updRefund(shopId, userId, orderNumber, state, reason)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        if (state == 1)
                            ToastUtils.show("同意退款成功");
                        else ToastUtils.show("已拒绝退款");
                        nowPage = 1;
                        loadOrderListData();
                    }

                    @Override
                    public void onExceptions(ApiException e, BaseBean bean) {

                    }

                    @Override
                    public void onFailed(ApiException e) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    private void showData(OrderListBean bean) {
        // totalPage is overwritten on every response, so a later page can change the paging limit
        // used by onLoadMore.
        totalPage = bean.getData().getTotalPage();
        if (ListUtils.isEmpty(bean.getData().getOrderBeans())) {
            refreshLayout.setEnableLoadMore(false);
        } else {
            // Only page 1 clears the list; later pages append. Page 1 with 10 orders leaves 10
            // rows, and page 2 with 10 more leaves 20.
            if (nowPage == 1) {
                list.clear();
            }
            refreshLayout.setEnableLoadMore(true);
        }

        list.addAll(bean.getData().getOrderBeans());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back_b:
                finish();
                break;
            case R.id.ll_search:
                showSoftKeyboard(editSearch);
                break;
            case R.id.tv_search:
                // Same fresh-search steps as the keyboard search action set up in initView.
                orderNo = editSearch.getText().toString();
                nowPage=1;
                list.clear();
                loadOrderListData();
                hideSoftKeyboard();
                break;
        }
    }

    @Override
    public void onItemBtnClick(int viewId, int position) {
        OrderListBean.DataBeanX.OrderBean orderBean = list.get(position);
        orderBean.getState();
        switch (viewId) {
            case R.id.tv_left:
                // A refund dialog opens only for rows whose rfstate is "0"; for other rows these
                // buttons do nothing.
                if ("0".equals(orderBean.getRfstate())) {
                    alertDialog = DialogUtils.createRefundDialog(this, reason -> {
                        // The order number is read again by position when the reason is submitted,
                        // not when the dialog opens.
                        updRefund(list.get(position).getOrderno(), 2, reason);
                    });
                    alertDialog.show();
                }
                break;
            case R.id.tv_right:
                if ("0".equals(orderBean.getRfstate())) {
                    alertDialog = DialogUtils.createRefundDialog(this, reason -> {
                        updRefund(list.get(position).getOrderno(), 1, reason);
                    });
                    alertDialog.show();
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // The row's id and order number go to OrderDetailActivity under "orderId" and "orderNo".
        String id = list.get(position).getId();
        String orderno = list.get(position).getOrderno();
        Bundle bundle = new Bundle();
        bundle.putString("orderId", id);
        bundle.putString("orderNo", orderno);
        ActivityCollector.startActivity(this, OrderDetailActivity.class, bundle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_search;
    }
}
