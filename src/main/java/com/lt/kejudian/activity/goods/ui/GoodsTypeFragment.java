/*
 * Shows a two-pane goods browser: a vertical list of goods categories fetched for the shop, and a
 * paged goods list for whichever category is selected. Each resume or pull-to-refresh reloads the
 * categories through loadGoodsType. On success that calls showTypeData, which picks the selected
 * category and calls loadGoodsList, whose response reaches showData to fill the goods list. The
 * fields nowPage, goodsTypeId, data and list are shared by all of these callbacks on the main
 * thread. Both adapters hold the same list objects, so the lists are changed in place and then
 * redrawn with notifyDataSetChanged.
 */
package com.lt.kejudian.activity.goods.ui;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.lt.kejudian.R;
import com.lt.kejudian.activity.detail.GoodsDetailCsActivity;
import com.lt.kejudian.activity.detail.GoodsDetailFullReduActivity;
import com.lt.kejudian.activity.detail.GoodsDetailGroupActivity;
import com.lt.kejudian.activity.detail.GoodsDetailLimitActivity;
import com.lt.kejudian.adapter.GoodsListComAdapter;
import com.lt.kejudian.base.CacheFragment;
import com.lt.kejudian.bean.GoodsListComBean;
import com.lt.kejudian.bean.bean.GoodsTypeBean;
import com.lt.kejudian.listener.OnItemClickAndLongListener;
import com.lt.kejudian.listener.OnItemClickListener;
import com.lt.kejudian.net.exception.ApiException;
import com.lt.kejudian.rx.BaseObserver;
import com.lt.kejudian.util.ActivityCollector;
import com.lt.kejudian.util.DisplayUtil;
import com.lt.kejudian.util.GlobalUtils;
import com.lt.kejudian.util.ListUtils;
import com.lt.kejudian.view.RecycleViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class GoodsTypeFragment extends CacheFragment {

    /**
     * Holds the goods list for the selected category; saveRv gives it a vertical layout, a divider
     * and comAdapter.
     */
    @BindView(R.id.viewpager)
    RecyclerView viewpager;
    /**
     * Holds the category tabs; saveTabRv gives it a vertical layout and tabAdapter.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    public static final String tag = "tag";

    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * Page number sent with the next goods request. It starts at 1, load-more increments it, and
     * it goes back to 1 whenever categories reload or another category is tapped. A failed later
     * page rolls it back by one.
     */
    private int nowPage = 1;
    /**
     * Set from the total in each goods response; onLoadMore compares it with the number of goods
     * already in list, not with a page count.
     */
    private int totalPage;
    private GoodsTypeAdapter tabAdapter;
    private GoodsListComAdapter comAdapter;
    /**
     * Category rows, shared by reference with tabAdapter, so they are edited in place and never
     * reassigned.
     */
    private List<GoodsTypeBean.DataBean> data = new ArrayList<>();
    /**
     * Goods rows gathered across pages, shared by reference with comAdapter.
     */
    private List<GoodsListComBean.DataBeanX.DataBean> list = new ArrayList<>();
    /**
     * type and state come from the fragment arguments and stay 0 when there are none. Both are
     * sent with each request, and type also chooses the detail screen opened on a goods click.
     */
    private int type;
    private int state;
    /**
     * Id of the selected category; empty until the first category load picks one.
     */
    private String goodsTypeId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the page number written by onSaveInstanceState, which always stores 1.
        if (savedInstanceState != null) {
            nowPage = savedInstanceState.getInt("nowPage");
        }
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            type = getArguments().getInt("type");
            state = getArguments().getInt("state");
        }
        //刷新
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Asks for another page only while fewer goods are loaded than the reported total.
                // With a total of 25, 20 loaded goods request the next page, while 25 loaded goods
                // mark no more data.
                if (list.size() < totalPage) {
                    nowPage++;
                    // With no selected category there is nothing to page, so only the spinner is
                    // stopped; nowPage stays incremented.
                    if (TextUtils.isEmpty(goodsTypeId)) {
                        refreshLayout.finishLoadMore();
                    } else {
                        loadGoodsList(goodsTypeId);
                    }
                } else {
                    refreshLayout.setNoMoreData(true);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Empties both lists and redraws them before reloading, so no stale rows stay on
                // screen; reloading the categories then reloads the goods from page 1.
                nowPage = 1;
                list.clear();
                data.clear();
                comAdapter.notifyDataSetChanged();
                tabAdapter.notifyDataSetChanged();
                refreshLayout.setNoMoreData(false);
                loadGoodsType();
            }
        });
        // The refresh listener above uses both adapters, so they are created right after it is set
        // and before any refresh can run.
        saveTabRv();
        saveRv();
    }

    /**
     * tab的rv
     */
    private void saveTabRv() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        tabAdapter = new GoodsTypeAdapter(getContext(), data);
        recyclerView.setAdapter(tabAdapter);
        //点击
        tabAdapter.setOnItemClickAndLongListener(new OnItemClickAndLongListener() {
            @Override
            public void onItemClick(int position) {
                // Marks only the tapped category as selected. It then restarts paging at page 1
                // for that category, clearing the old goods first so rows from two categories
                // never mix.
                goodsTypeId = data.get(position).getId();
                for (int j = 0; j < data.size(); j++) {
                    data.get(j).setClicks(false);
                }
                data.get(position).setClicks(true);
                tabAdapter.notifyDataSetChanged();

                nowPage = 1;
                list.clear();
                comAdapter.notifyDataSetChanged();
                refresh.setNoMoreData(false);
                loadGoodsList(goodsTypeId);
            }

            @Override
            public void onItemClick(View view, int position) {

            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    private void saveRv() {
        //列表商品
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        viewpager.setLayoutManager(layoutManager);
        // Adds a 0.8dp divider line between goods rows.
        viewpager.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, DisplayUtil.dip2px(mContext, .8f), GlobalUtils.getColor(R.color.line)));
        // state and type were read from the arguments in initView before this runs, so the adapter
        // gets their real values.
        comAdapter = new GoodsListComAdapter(mContext, list, state, type);
        comAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Ignores clicks that arrive while the goods list is empty.
                if (!ListUtils.isEmpty(list)) {
                    String goodsId = list.get(position).getId();
                    Bundle bundle;
                    // Only types 0, 4, 6, 7 and 8 open a detail screen; any other type does
                    // nothing. Types 0 and 8 open the same screen and differ only in isAct, 0
                    // versus 1.
                    switch (type) {
                        case 0://常规或非活动商品
                            bundle = new Bundle();
                            bundle.putString("goodsId", goodsId);
                            bundle.putInt("isAct", 0);
                            ActivityCollector.startActivity(mContext, GoodsDetailCsActivity.class, bundle);
                            break;
                        case 4://满减
                            bundle = new Bundle();
                            bundle.putString("goodsId", goodsId);
                            ActivityCollector.startActivity(mContext, GoodsDetailFullReduActivity.class, bundle);
                            break;
                        case 6://限购
                            bundle = new Bundle();
                            bundle.putString("goodsId", goodsId);
                            ActivityCollector.startActivity(mContext, GoodsDetailLimitActivity.class, bundle);
                            break;
                        case 7://团购
                            bundle = new Bundle();
                            bundle.putString("goodsId", goodsId);
                            ActivityCollector.startActivity(mContext, GoodsDetailGroupActivity.class, bundle);
                            break;
                        case 8:
                            bundle = new Bundle();
                            bundle.putString("goodsId", goodsId);
                            bundle.putInt("isAct", 1);
                            ActivityCollector.startActivity(mContext, GoodsDetailCsActivity.class, bundle);
                            break;
                    }
                }
            }
        });
        viewpager.setAdapter(comAdapter);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_goods_type;
    }

    /**
     * Left empty; loading starts from onResume instead.
     */
    @Override
    protected void loadData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads the categories with nowPage at 1, so showTypeData moves the
        // selection to the first category even if another one was chosen before.
        nowPage = 1;
        refresh.setNoMoreData(false);
        loadGoodsType();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores 1 rather than the current page, so a recreated fragment starts paging from the
        // beginning.
        outState.putInt("nowPage", 1);
    }

    /**
     * 加载商品类型
     */
    private void loadGoodsType() {
        // Requests the categories on an IO thread and handles the result on the main thread; the
        // subscription is added to the inherited disposables as soon as it starts.
        mApiHelper.goodType(
                shopId,
                state,
                type
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposables::add)
                .subscribe(new BaseObserver<GoodsTypeBean>() {
                    @Override
                    public void onSuccess(GoodsTypeBean goodsTypeBean) {
                        // An empty category list shows the no-content view with a retry that
                        // repeats this request, and no goods are requested.
                        if (!ListUtils.isEmpty(goodsTypeBean.getData())) {
                            showTypeData(goodsTypeBean.getData());
                        } else {
                            showNoContentView(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    loadGoodsType();
                                }
                            });
                        }
                    }

                    @Override
                    public void onExceptions(ApiException e, GoodsTypeBean model) {
                        showLoadErrorView(e.getMessage(), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadGoodsType();
                            }
                        });
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        // The failure and finish callbacks both stop the refresh spinner.
                        refresh.finishRefresh();
                    }

                    @Override
                    public void onFinish() {
                        refresh.finishRefresh();
                    }
                });
    }

    /**
     * 显示商品类型
     */
    private void showTypeData(List<GoodsTypeBean.DataBean> dataBeans) {
        // Replaces the contents in place so tabAdapter keeps seeing the same list object.
        data.clear();
        data.addAll(dataBeans);

        if (!ListUtils.isEmpty(data)) {
            hindNoContentView();
            // Picks the highlighted category: the first one when none was chosen yet or when
            // nowPage is 1, otherwise the stored id again. For example, goodsTypeId "b" switches
            // to the first category when nowPage is 1 but stays "b" when it is 2.
            if (TextUtils.isEmpty(goodsTypeId)) {
                goodsTypeId = data.get(0).getId();
                data.get(0).setClicks(true);
            } else {
                if (nowPage == 1) {
                    goodsTypeId = data.get(0).getId();
                    for (int j = 0; j < data.size(); j++) {
                        data.get(j).setClicks(false);
                    }
                    data.get(0).setClicks(true);
                } else {
                    for (int j = 0; j < data.size(); j++) {
                        // If the stored id is no longer among the categories, no tab is
                        // highlighted, but goods are still requested for that id.
                        if (data.get(j).getId().equals(goodsTypeId)) {
                            data.get(j).setClicks(true);
                        }
                    }
                }
            }
        }
        tabAdapter.notifyDataSetChanged();
        loadGoodsList(goodsTypeId);
    }

    /**
     * 加载商品列表
     */
    private void loadGoodsList(String goodsTypeId) {
        // Saves the page this request is for, so the error handlers can tell whether nowPage has
        // changed since.
        final int page = nowPage;
        mApiHelper.comGoodListData(
                shopId,
                state,
                type,
                goodsTypeId,
                nowPage,
                ""
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposables::add)
                .subscribe(new BaseObserver<GoodsListComBean>() {
                    @Override
                    public void onSuccess(GoodsListComBean comBean) {
                        showData(comBean);
                    }

                    @Override
                    public void onExceptions(ApiException e, GoodsListComBean model) {
                        // Rolls back a failed load-more when nowPage still equals this request's
                        // page and is above 1. For example, if page 3 fails, nowPage becomes 2 and
                        // the next swipe asks for page 3 again. Page 1 is never rolled back.
                        if (nowPage == page && page > 1) nowPage = page - 1;
                        refresh.finishLoadMore();
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        if (nowPage == page && page > 1) nowPage = page - 1;
                        refresh.finishLoadMore();
                    }

                    @Override
                    public void onFinish() {
                        refresh.finishLoadMore();
                    }
                });
    }

    /**
     * 显示数据
     */
    private void showData(GoodsListComBean goodsListBean) {
        // Saves the response total, which onLoadMore later compares with list.size().
        totalPage = goodsListBean.getData().getTotal();
        // Page 1 replaces the list; later pages append to it.
        if (nowPage == 1) {
            list.clear();
        }
        // An empty page leaves both the list and the load-more setting unchanged.
        if (!ListUtils.isEmpty(goodsListBean.getData().getData())) {
            refresh.setEnableLoadMore(true);
            list.addAll(goodsListBean.getData().getData());
        }
        comAdapter.notifyDataSetChanged();
    }

}
