/*
 * Shows a paged list of consignment goods for the current shop in a pull-to-refresh RecyclerView,
 * and opens a details screen when a child view of a row is clicked. getConsignList fetches page
 * nowPage on an IO thread and delivers on the main thread; seveDate either replaces mList on the
 * first page or appends to it, then notifies the adapter. Refresh resets nowPage to 1, load-more
 * increments it, and a CutStockEvent from EventBus also resets to page 1 and reloads. The fragment
 * registers with EventBus in onCreate and unregisters in onDestroy, so events arrive only between
 * those calls.
 */
package com.lt.kejudian.activity.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lt.kejudian.R;
import com.lt.kejudian.activity.agt.AgtDetailsActivity;
import com.lt.kejudian.adapter.AgtAdapter;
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

public class UpAgtFragment extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * The adapter is built over this same list instance, so seveDate edits it in place and then
     * notifies instead of handing the adapter a new list.
     */
    private List<AgtBean.DataBeanX.DataBean> mList = new ArrayList<>();
    private AgtAdapter agtAdapter;
    /**
     * nowPage is the 1-based page to request; totalPage holds whatever getTotal returned last and
     * is compared against mList.size() in onLoadMore.
     */
    private int nowPage = 1, totalPage;

    public static UpAgtFragment newInstance() {
        return new UpAgtFragment();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_up_agt;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // The guard stops a second 4dp spacing decoration from stacking on the same RecyclerView
        // when initView runs again.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new LinearItemDecoration(DisplayUtil.dip2px(getContext(), 4), true));
        }
        agtAdapter = new AgtAdapter(mList);
        recyclerView.setAdapter(agtAdapter);
        agtAdapter.setOnItemChildClickListener(this);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // E.g. with 10 items loaded and totalPage 25 the next page is fetched; once the
                // size reaches 25, load-more just ends the footer spinner.
                if (mList.size() < totalPage) {
                    nowPage++;
                    getConsignList();
                } else {
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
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
        showProgressDialog("正在加载,请稍后...");
        // The second and fourth arguments are fixed at 0 and an empty string; only shopId and
        // nowPage vary between calls.
        mApiHelper.getConsignList(shopId, 0, nowPage, "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<AgtBean>() {
                    @Override
                    public void onSuccess(AgtBean bean) {
                        // A null data block and an empty item list both end in the same empty
                        // view, whose click retries with the current nowPage.
                        if (bean.getData() == null) {
                            showNoContentView("还没有代销商品呦~", mContext.getDrawable(R.drawable.null_goods), view -> getConsignList());
                            return;
                        }
                        if (!ListUtils.isEmpty(bean.getData().getData())) {
                            seveDate(bean);
                        } else {
                            showNoContentView("还没有代销商品呦~", mContext.getDrawable(R.drawable.null_goods), view -> getConsignList());
                        }
                    }

                    @Override
                    public void onExceptions(ApiException e, AgtBean bean) {
                        closeProgressDialog();
                        // Every error view gets a retry callback that calls getConsignList again
                        // with the current nowPage.
                        showLoadErrorView(e.getMessage(), view -> getConsignList());
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        closeProgressDialog();
                        showBadNetWorkView(view -> getConsignList());
                    }

                    @Override
                    public void onFinish() {
                        // Both finish calls are made whichever gesture started the request, so
                        // neither the refresh header nor the load-more footer is left spinning.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        closeProgressDialog();
                    }
                });
    }

    private void seveDate(AgtBean bean) {
        totalPage = bean.getData().getTotal();
        // Page 1 (after a refresh or an event) replaces the list; any later page appends, e.g.
        // page 2 adds its items after page 1's.
        if (nowPage <= 1) {
            mList.clear();
        }
        if (!ListUtils.isEmpty(bean.getData().getData())) {
            mList.addAll(bean.getData().getData());
        }
        agtAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // position indexes mList directly, which matches the row because the adapter displays that
        // same list.
        bundle.putString("goodsId", mList.get(position).getGoodsId());
        bundle.putInt("dstate", mList.get(position).getDstate());
        ActivityCollector.startActivity(mContext, AgtDetailsActivity.class, bundle);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getStockPay(CutStockEvent event) {
        nowPage = 1;
        loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
