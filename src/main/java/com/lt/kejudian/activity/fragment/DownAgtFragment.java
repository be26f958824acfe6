/*
 * Shows a paged, pull-to-refresh list of the shop's consignment goods and opens a detail screen
 * when an item child is clicked. loadData and every CutStockEvent call getConsignList, which
 * requests page nowPage; seveDate then either replaces mList (page 1) or appends to it, and
 * redraws. The adapter, the load-more check and the click handler all share mList, so a click
 * position indexes straight into it. The fragment joins EventBus in onCreate and must leave it in
 * onDestroy.
 */
package com.lt.kejudian.activity.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lt.kejudian.R;
import com.lt.kejudian.activity.agt.AgtDetailsActivity;
import com.lt.kejudian.adapter.AgtDownAdapter;
import com.lt.kejudian.base.BaseFragment;
import com.lt.kejudian.bean.AgtBean;
import com.lt.kejudian.bean.event.CutStockEvent;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能：已下架代销商品
 */

public class DownAgtFragment extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Both views are filled in by DownAgtFragment_ViewBinding and set to null by its unbind, so
     * they are only usable while the view exists.
     */
    @BindView(R.id.downRecyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.downRefreshLayout)
    SmartRefreshLayout refresh;
    private AgtDownAdapter agtAdapter;
    /**
     * The adapter is built on this same list object, so changes here appear only after
     * notifyDataSetChanged.
     */
    private List<AgtBean.DataBeanX.DataBean> mList = new ArrayList<>();
    /**
     * nowPage is the 1-based page to request next. totalPage holds getTotal() from the latest
     * response and is compared with mList.size() in onLoadMore.
     */
    private int nowPage = 1, totalPage;

    public static DownAgtFragment newInstance() {
        return new DownAgtFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This registration pairs with the unregister in onDestroy. Without it, getStockPay is
        // never called.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_down_agt;
    }

    @Override
    protected void initView() {

    }

    @Override
    public void onStart() {
        super.onStart();
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // onStart can run several times for one view, and this guard stops a second spacing
        // decoration from doubling the gaps.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new LinearItemDecoration(DisplayUtil.dip2px(getContext(), 4), true));
        }
        // A fresh adapter is built over the same mList on every start, so rows already loaded
        // survive a stop/start cycle.
        agtAdapter = new AgtDownAdapter(mList);
        recyclerView.setAdapter(agtAdapter);
        agtAdapter.setOnItemChildClickListener(this);
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Example: with 10 rows shown and a total of 25, nowPage goes from 1 to 2 and the
                // next page is fetched. At 25 of 25, the footer just closes after 2000 ms.
                if (mList.size() < totalPage) {
                    nowPage++;
                    getConsignList();
                } else {
                    refreshlayout.finishLoadMore(2000);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Going back to page 1 makes seveDate clear mList before it adds the fresh rows.
                nowPage = 1;
                getConsignList();
            }
        });
    }


    @Override
    protected void loadData() {
        getConsignList();
    }

    private void getConsignList() {
        // The dialog is closed in onFinish after every outcome, and also in the two error
        // callbacks.
        showProgressDialog("正在加载,请稍后...");

        mApiHelper.getConsignList(shopId, 1, nowPage, "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<AgtBean>() {
                    @Override
                    public void onSuccess(AgtBean agtBean) {
                        // A null data object is handled like an empty list: the empty view offers
                        // a retry that reruns this request with the current nowPage.
                        if (agtBean.getData()==null){
                            showNoContentView("还没有代销商品呦~", mContext.getDrawable(R.drawable.null_goods),
                                    view -> getConsignList());
                            return;
                        }
                        if (!ListUtils.isEmpty(agtBean.getData().getData())) {
                            seveDate(agtBean);
                        } else {
                            showNoContentView("还没有代销商品呦~", mContext.getDrawable(R.drawable.null_goods),
                                    view -> getConsignList());
                        }
                    }

                    @Override
                    public void onExceptions(ApiException e, AgtBean agtBean) {
                        closeProgressDialog();
                        showLoadErrorView(e.getMessage(), view -> getConsignList());
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        closeProgressDialog();
                        showBadNetWorkView(view -> getConsignList());
                    }

                    @Override
                    public void onFinish() {
                        refresh.finishRefresh();
                        refresh.finishLoadMore();
                        closeProgressDialog();
                    }
                });
    }

    private void seveDate(AgtBean agtBean) {
        // The total is stored on every page, so the onLoadMore check always uses the latest value.
        totalPage = agtBean.getData().getTotal();
        // Page 1 (first load, pull-to-refresh or event) replaces the list, and later pages append
        // to it.
        if (nowPage <= 1)
            mList.clear();
        if (!ListUtils.isEmpty(agtBean.getData().getData()))
            mList.addAll(agtBean.getData().getData());
        agtAdapter.notifyDataSetChanged();

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // position indexes mList directly, which holds because the adapter was built on this same
        // list.
        bundle.putString("goodsId", mList.get(position).getGoodsId());
        bundle.putInt("dstate", mList.get(position).getDstate());
        ActivityCollector.startActivity(mContext, AgtDetailsActivity.class, bundle);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getStockPay(CutStockEvent event) {
        // Any CutStockEvent reloads through loadData, starting again from page 1.
        nowPage = 1;
        loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This must match the register in onCreate, or the bus keeps a reference to the destroyed
        // fragment and keeps calling getStockPay.
        EventBus.getDefault().unregister(this);
    }
}
