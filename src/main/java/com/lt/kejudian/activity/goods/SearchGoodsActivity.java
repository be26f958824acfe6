/*
 * Searches the shop's goods by keyword with paging, and opens a detail screen chosen by each
 * item's wssubtype. The search button stores searchKey and requests page 1. Refresh and load-more
 * reuse that key through queryGoods, which runs the request off the main thread, tied to the
 * activity lifecycle, and hands results to showData. nowPage, totalPage and mData are shared by
 * the listeners, the request callbacks and showData. A failed load-more steps nowPage back, so the
 * same page is requested again next time.
 */
package com.lt.kejudian.activity.goods;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.githang.statusbar.StatusBarCompat;
import com.hjq.toast.ToastUtils;
import com.lt.kejudian.R;
import com.lt.kejudian.activity.detail.GoodsDetailCsActivity;
import com.lt.kejudian.activity.detail.GoodsDetailFullReduActivity;
import com.lt.kejudian.activity.detail.GoodsDetailGroupActivity;
import com.lt.kejudian.activity.detail.GoodsDetailLimitActivity;
import com.lt.kejudian.adapter.SearchGoodsAdapter;
import com.lt.kejudian.base.BaseActivity;
import com.lt.kejudian.bean.GoodsListComBean;
import com.lt.kejudian.net.exception.ApiException;
import com.lt.kejudian.rx.BaseObserver;
import com.lt.kejudian.util.ActivityCollector;
import com.lt.kejudian.util.GlobalUtils;
import com.lt.kejudian.util.ListUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SearchGoodsActivity extends BaseActivity {
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * Page to request; showData clears mData when it is 1 or lower.
     */
    private int nowPage = 1;
    private int totalPage;
    private int type;
    /**
     * Keyword from the last search-button press; null until then, and reused by refresh and
     * load-more.
     */
    private String searchKey;
    /**
     * The same list instance the adapter shows, changed in place and followed by
     * notifyDataSetChanged.
     */
    private List<GoodsListComBean.DataBeanX.DataBean> mData;
    private SearchGoodsAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_goods;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        StatusBarCompat.setStatusBarColor(this, GlobalUtils.getColor(R.color.color_home_blue));
        if (getIntent().getExtras() != null) {
            type = getIntent().getExtras().getInt("type");
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Turns off nested scrolling for the list, so it does not pass scroll events up to a
        // nested-scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        mData = new ArrayList<>();
        mAdapter = new SearchGoodsAdapter(mData);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("goodsId", mData.get(position).getId());
                // wssubtype picks the detail screen: 0 and 8 both open GoodsDetailCsActivity and
                // are told apart by isAct 0 or 1; 4, 6 and 7 each open their own screen; 9 opens
                // NewPeopleActivity with the goodsId bundle; 5 and any unlisted value do nothing.
                switch (mData.get(position).getWssubtype()) {
                    case 0:
                        bundle.putInt("isAct", 0);
                        ActivityCollector.startActivity(SearchGoodsActivity.this, GoodsDetailCsActivity.class, bundle);
                        break;
                    case 4:
                        ActivityCollector.startActivity(SearchGoodsActivity.this, GoodsDetailFullReduActivity.class, bundle);
                        break;
                    case 5:
                        break;
                    case 6:
                        ActivityCollector.startActivity(SearchGoodsActivity.this, GoodsDetailLimitActivity.class, bundle);
                        break;
                    case 7:
                        ActivityCollector.startActivity(SearchGoodsActivity.this, GoodsDetailGroupActivity.class, bundle);
                        break;
                    case 8:
                        bundle.putInt("isAct", 1);
                        ActivityCollector.startActivity(SearchGoodsActivity.this, GoodsDetailCsActivity.class, bundle);
                        break;
                    case 9:
                        ActivityCollector.startActivity(SearchGoodsActivity.this, NewPeopleActivity.class, bundle);
                        break;
                }
            }
        });

        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Compares the loaded item count with the total from the last response; for
                // example, 10 items of a total of 10 marks no more data instead of sending a
                // request.
                if (mData.size() < totalPage) {
                    nowPage += 1;
                    queryGoods();
                } else {
                    refreshlayout.setNoMoreData(true);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // The list is emptied and the adapter notified at once, so the screen is blank
                // while page 1 reloads with the same searchKey.
                nowPage = 1;
                mData.clear();
                mAdapter.notifyDataSetChanged();
                refreshlayout.setNoMoreData(false);
                queryGoods();
            }
        });


    }

    private void queryGoods() {
        // bindToLifecycle disposes the subscription at the matching lifecycle event, so callbacks
        // do not reach a destroyed activity.
        mApiHelper.comGoodListData(shopId, -1, type, "", nowPage,
                searchKey)
                .compose(this.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GoodsListComBean>() {

                    @Override
                    public void onSuccess(GoodsListComBean bean) {
                        // A response without a data object is ignored and the list stays as it
                        // was.
                        if (bean.getData() == null) return;
                        showData(bean);
                    }


                    @Override
                    public void onExceptions(ApiException e, GoodsListComBean bean) {
                        // Undoes the page step made by load-more, so the next load-more asks for
                        // the same page; for example, a failed page 3 returns nowPage to 2, and
                        // page 1 is never lowered.
                        if (nowPage > 1) nowPage -= 1;
                        refresh.finishRefresh();
                        refresh.finishLoadMore();
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        if (nowPage > 1) nowPage -= 1;
                        refresh.finishRefresh();
                        refresh.finishLoadMore();
                    }

                    @Override
                    public void onFinish() {
                        refresh.finishRefresh();
                        refresh.finishLoadMore();
                    }
                });
    }

    private void showData(GoodsListComBean bean) {
        totalPage = bean.getData().getTotal();
        // A value of 1 or lower means a fresh search or refresh, so earlier results are dropped
        // before the new page is added.
        if (nowPage <= 1) {
            mData.clear();
        }
        if (!ListUtils.isEmpty(bean.getData().getData())) {
            mData.addAll(bean.getData().getData());
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * The back icon closes the screen. The search button stores the text and resets nowPage to 1
     * before checking it; non-empty text re-enables load-more and queries, while empty text only
     * shows a toast.
     */
    @OnClick({R.id.iv_search, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                finish();
                break;
            case R.id.tv_search:
                searchKey = etSearch.getText().toString();
                nowPage = 1;
                if (!TextUtils.isEmpty(searchKey)) {
                    refresh.setNoMoreData(false);
                    queryGoods();
                } else ToastUtils.show("请输入搜索内容");
                break;
        }
    }
}
