/*
 * Shows one paged list of a shop's orders, either all orders or those of a single server-side
 * type, and reloads it after order actions. initView picks the mode from the arguments. setupView
 * then wires an adapter over list and a layout that handles pull-to-refresh and load-more.
 * loadOrderListData requests page nowPage, and showData replaces list on page 1 and appends to it
 * on later pages. The delivery, receipt and refund calls each reset nowPage to 1 and reload on
 * success. Tapping an item opens OrderDetailActivity with the order's id and number.
 */
package com.lt.kejudian.activity.order;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.hjq.toast.ToastUtils;
import com.lt.kejudian.R;
import com.lt.kejudian.adapter.OrderListAdapter;
import com.lt.kejudian.base.CacheFragment;
import com.lt.kejudian.bean.OrderListBean;
import com.lt.kejudian.bean.base.BaseBean;
import com.lt.kejudian.listener.OnItemClickListener;
import com.lt.kejudian.net.exception.ApiException;
import com.lt.kejudian.rx.BaseObserver;
import com.lt.kejudian.util.ActivityCollector;
import com.lt.kejudian.util.DisplayUtil;
import com.lt.kejudian.util.ListUtils;
import com.lt.kejudian.view.LinearItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class OrderListFragment extends CacheFragment implements OnItemClickListener, OrderListAdapter.OnItemBtnClickListener {

    private AlertDialog alertDialog;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Server-side order type for this tab. It is read only when the fragment has arguments;
     * otherwise it stays 0 and isAll carries the mode.
     */
    private int type;
    private OrderListAdapter adapter;
    /**
     * 1-based page number sent with each request. Refresh and every successful order action reset
     * it to 1.
     */
    private int nowPage = 1;
    /**
     * Updated from every response passed to showData. Load-more compares the list size against it.
     */
    private int totalPage;
    /**
     * Orders loaded so far across all pages. It is handed to the adapter, and item and button
     * clicks index into it by adapter position.
     */
    private List<OrderListBean.DataBeanX.OrderBean> list = new ArrayList<>();
    private boolean isAll;

    @Override
    protected int getLayout() {
        return R.layout.fragment_order_list;
    }

    @Override
    protected void initView() {
        // Only the first tab is created without arguments, so null arguments mean the full order
        // list.
        if (getArguments() != null) {
            isAll = false;
            type = getArguments().getInt("type");
        } else {
            isAll = true;
        }
        setupView();
    }

    @Override
    protected void loadData() {
        loadOrderListData();
    }

    private void setupView() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // Converts 8 dp to pixels for the spacing between items.
        recyclerView.addItemDecoration(new LinearItemDecoration(DisplayUtil.dip2px(mContext, 8), true));
        adapter = new OrderListAdapter(mContext, list);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemBtnClickListener(this);
        recyclerView.setAdapter(adapter);

        // Load-more stays off until showData receives a page with orders in it.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Requests the next page only while list.size() is below the last totalPage;
                // otherwise the footer switches to its no-more-data state.
                if (list.size() < totalPage) {
                    // The page counter moves forward before the request, so the retry handlers
                    // reload that same next page.
                    nowPage++;
                    loadOrderListData();
                } else {
                    refreshLayout.setNoMoreData(true);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh goes back to page 1 and clears the no-more-data flag, so load-more can
                // work again after the reload.
                nowPage = 1;
                refreshLayout.setNoMoreData(false);
                loadOrderListData();
            }
        });
    }

    private void showData(OrderListBean bean) {
        totalPage = bean.getData().getTotalPage();
        // Page 1 replaces the list; later pages are appended below.
        if (nowPage == 1) {
            list.clear();
            adapter.notifyDataSetChanged();
        }
        // Load-more is turned on only after a page that contained orders.
        if (ListUtils.isEmpty(bean.getData().getOrderBeans())) {
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
        }
        list.addAll(bean.getData().getOrderBeans());
        adapter.notifyDataSetChanged();
    }

    private void loadOrderListData() {
        // The dialog is closed in onExceptions, onFailed and onFinish.
        showProgressDialog("正在加载,请稍后...");
        // isAll and type choose between the full list and a single type, and nowPage chooses the
        // page.
        mApiHelper.getOrder(shopId, userId, null, isAll, type, nowPage, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposables::add)
                .subscribe(new BaseObserver<OrderListBean>() {
                    @Override
                    public void onSuccess(OrderListBean bean) {
                        // A response without data shows the empty view, with a retry that reloads
                        // the current nowPage.
                        if(bean.getData() == null){
                            showNoContentView("还没有订单哟~", mContext.getDrawable(R.drawable.null_finance), view -> loadOrderListData());
                            return;
                        }
                        // An empty order list also shows the empty view, whatever page was
                        // requested.
                        if (!ListUtils.isEmpty(bean.getData().getOrderBeans())) {
                            showData(bean);
                        } else {
                            showNoContentView("还没有订单哟~", mContext.getDrawable(R.drawable.null_finance), view -> loadOrderListData());
                        }
                    }

                    @Override
                    public void onExceptions(ApiException e, OrderListBean bean) {
                        closeProgressDialog();
                        // Server-reported errors show their message, and retry reloads the same
                        // page.
                        showLoadErrorView(e.getMessage(), view -> loadOrderListData());
                        // Both finish calls run because either a refresh or a load-more may be in
                        // progress.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        closeProgressDialog();
                        // Network failures show the offline view with the same retry.
                        showBadNetWorkView(view -> loadOrderListData());
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onFinish() {
                        closeProgressDialog();
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                });
    }


    private void updOrderDelivery(String orderId) {
        mApiHelper.updOrderDelivery(shopId, userId, orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        // Resetting to page 1 makes showData replace the list with fresh data that
                        // includes the changed order.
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

    /**
     * 确认收货
     *
     * @param orderId
     */
    public void updOrderReceiving(String orderId, String tag) {
        // The last argument is sent as null, and tag is used only to pick the toast text.
        mApiHelper.updOrderReceiving(shopId, userId, orderId, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        if ("收货".equals(tag)) {
                            ToastUtils.show("确认收货成功");
                        } else {
                            ToastUtils.show("确认收货成功");
                        }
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


    private void upOrderDelivery(String s, String deliveryCode) {
        // Sends s and deliveryCode along with the shop and user ids. Only onSuccess reacts to the
        // result.
        mApiHelper.upOrderDelivery(shopId, userId, s, deliveryCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        // Reloads from page 1, like the other actions.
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

    private void updRefund(String orderno, final int state, String rfremark) {
        mApiHelper.updRefund(shopId, userId, orderno, state, rfremark)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        // A state of 1 shows the accepted-refund toast; any other value shows the
                        // refused one.
                        if (state == 1) {
                            ToastUtils.show("同意退款成功");
                        } else {
                            ToastUtils.show("已拒绝退款");
                        }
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


    @Override
    public void onItemClick(View view, int position) {
        // position must refer to the same list the adapter displays.
        String id = list.get(position).getId();
        String orderno = list.get(position).getOrderno();
        Bundle bundle = new Bundle();
        bundle.putString("orderId", id);
        bundle.putString("orderNo", orderno);
        // The detail screen receives the order's id under orderId and its number under orderNo.
        ActivityCollector.startActivity(getActivity(), OrderDetailActivity.class, bundle);
    }

    @Override
    public void onItemBtnClick(int viewId, int position) {
        // viewId is the button pressed inside the item, tv_left or tv_right, and position locates
        // that order in list.
        OrderListBean.DataBeanX.OrderBean bean = list.get(position);
        int state = bean.getState();
        switch (viewId) {
            case R.id.tv_left:
                if(!TextUtils.isEmpty(bean.getRfstate())){
                        if("0".equals(bean.getRfstate())){

                        }
                }
                break;
            case R.id.tv_right:
                if ("0".equals(bean.getRfstate())) {

                }
                break;
        }
    }

}
