/*
 * Lets the user pick goods from the shop's goods list and returns the choice to the calling
 * activity. In single-pick mode a tap sends back that row at once. In coupon mode taps tick rows
 * and the select button sends back every ticked row. Two lists share one API call: the main list
 * (list, adapter, nowPage, totalPage, refreshLayout) is filled by loadGallery and showData, and
 * the search panel (list1, adapter1, searchPage, searchTotal, goods_refresh_search) is filled by
 * queryGoods with a keyword. Ids passed in goodsIdList are ticked as each page arrives, and
 * results go back through setResult as a Bundle stored under the "bundle" extra.
 */
package com.lt.kejudian.activity.goods;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.githang.statusbar.StatusBarCompat;
import com.hjq.toast.ToastUtils;
import com.lt.kejudian.R;
import com.lt.kejudian.adapter.CommonGoodsAdapter;
import com.lt.kejudian.base.BaseActivity;
import com.lt.kejudian.bean.GoodsListComBean;
import com.lt.kejudian.listener.OnItemClickListener;
import com.lt.kejudian.net.exception.ApiException;
import com.lt.kejudian.rx.BaseObserver;
import com.lt.kejudian.util.GlobalUtils;
import com.lt.kejudian.util.ListUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SelectGoodsActivity extends BaseActivity implements View.OnClickListener {
    LinearLayout emptyView, searchEmptyView;
    LinearLayout goods_ll_1, goods_ll_2;
    ImageView advert_set_fan_iv, advert_set_sou_iv;
    ImageView goods_iv_search;
    RecyclerView rv_search;
    TextView goods_tv_search;
    SmartRefreshLayout goods_refresh_search;
    EditText goods_et_search;
    RecyclerView recyclerView;
    TextView tvSelect;
    SmartRefreshLayout refreshLayout;
    /**
     * goodsId and goodsData hold the last row tapped in either list, and the coupon result also
     * sends goodsData, so it is the last tap or null if nothing was tapped.
     */
    private String type, goodsId;
    /**
     * Read from the "isCoupon" extra and left false when the intent has no extras, so by default a
     * tap returns its row at once.
     */
    private boolean isCoupon;
    /**
     * Holds the total the server reports for the main list, which onLoadMore compares with the
     * number of rows held in list.
     */
    private int totalPage;
    private int nowPage = 1;
    private int searchTotal;
    private int searchPage = 1;
    /**
     * Keyword of the current search, captured from the text field when a search starts so later
     * pages reuse it.
     */
    private String searchKey = "";
    private CommonGoodsAdapter adapter;
    private CommonGoodsAdapter adapter1;
    private List<GoodsListComBean.DataBeanX.DataBean> list;
    private GoodsListComBean.DataBeanX.DataBean goodsData;
    private List<GoodsListComBean.DataBeanX.DataBean> list1;
    /**
     * Ids to show as already ticked; stays null when the caller passes no extras, and
     * ListUtils.isEmpty is checked before it is used.
     */
    private ArrayList<String> goodsIdList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the status bar colour after the base class has finished its own onCreate work.
        StatusBarCompat.setStatusBarColor(this, GlobalUtils.getColor(R.color.color_home_blue));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_goods;
    }

    @Override
    public void initView() {
        emptyView = findViewById(R.id.null1);
        searchEmptyView = findViewById(R.id.l2);
        goods_ll_1 = findViewById(R.id.goods_ll_1);
        goods_ll_2 = findViewById(R.id.goods_ll_2);
        advert_set_fan_iv = findViewById(R.id.advert_set_fan_iv);
        advert_set_fan_iv.setOnClickListener(this);
        advert_set_sou_iv = findViewById(R.id.advert_set_sou_iv);
        advert_set_sou_iv.setOnClickListener(this);
        goods_iv_search = findViewById(R.id.goods_iv_search);
        goods_iv_search.setOnClickListener(this);
        recyclerView = findViewById(R.id.recyclerView);
        refreshLayout = findViewById(R.id.refreshLayout);
        tvSelect = findViewById(R.id.tv_select);
        tvSelect.setOnClickListener(this);

        goods_refresh_search = findViewById(R.id.goods_refresh_search);
        // Tells the search layout to end any refresh or load-more animation after a 2000 ms delay.
        goods_refresh_search.finishRefresh(2000);
        goods_refresh_search.finishLoadMore(2000);
        rv_search = findViewById(R.id.rv_search);
        goods_tv_search = findViewById(R.id.goods_tv_search);
        goods_et_search = findViewById(R.id.goods_et_search);
        goods_tv_search.setOnClickListener(this);

        // setupView attaches layout managers, adapters and listeners to the views bound above, so
        // it must run after them; the click listeners read isCoupon when a row is tapped, so they
        // see the value read below.
        setupView();
        if (getIntent().getExtras() != null) {
            isCoupon = getIntent().getExtras().getBoolean("isCoupon");
            goodsIdList = getIntent().getExtras().getStringArrayList("goodsIdList");
        }
        // The confirm button is needed only for multi-select, so it is hidden in single-pick mode.
        tvSelect.setVisibility(isCoupon ? View.VISIBLE : View.GONE);
        // The main list requests its first page at once, while the search list loads only when the
        // user searches.
        loadGallery();
    }

    private void setupView() {
        //刷新
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(mDividerItemDecoration);
        // Load more starts off, and showData turns it on once a page with rows arrives.
        refreshLayout.setEnableLoadMore(false);
        list = new ArrayList<>();
        adapter = new CommonGoodsAdapter(SelectGoodsActivity.this, list, isCoupon);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // In coupon mode a tap flips the row's tick, and in both modes the tapped row is
                // remembered for the result.
                if (isCoupon){
                    list.get(position).setSelect(!list.get(position).getSelect());
                }
                goodsId = list.get(position).getId();
                goodsData = list.get(position);

                if (goodsData == null) {
                    goodsId = list.get(0).getId();
                    goodsData = list.get(0);
                }

                if (isCoupon) {
                    // Redraws every row so the flipped tick shows.
                    adapter.notifyDataSetChanged();

                }

                if (!isCoupon) {
                    // Single-pick mode returns the tapped row's id and the row itself, then closes
                    // the screen.
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("goodsId", goodsId);
                    bundle.putSerializable("goodsdata", goodsData);
                    intent.putExtra("bundle", bundle);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load more continues while fewer rows are held than the total the server
                // reported. The search list keeps its own page counter and total.
                if (list.size() < totalPage) {
                    // For example, with a reported total of 25 and 20 rows held, the next page is
                    // requested, and once 25 are held the layout is told there is no more data.
                    nowPage++;
                    loadGallery();
                } else {
                    refreshLayout.setNoMoreData(true);
                }
            }

            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshLayout) {
                nowPage = 1;
                // Clearing and redrawing before the request empties the screen at once, and
                // showData clears again for page 1 in case rows were added in between.
                list.clear();
                adapter.notifyDataSetChanged();
                // Re-enables pull-up after an earlier setNoMoreData(true).
                refreshLayout.setNoMoreData(false);//恢复上拉状态
                loadGallery();
            }
        });


        //搜索
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        rv_search.setLayoutManager(layoutManager1);
        DividerItemDecoration mDividerItemDecoration1 = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        rv_search.addItemDecoration(mDividerItemDecoration1);
        // Unlike the main list, the search list allows load more from the start.
        goods_refresh_search.setEnableLoadMore(true);
        list1 = new ArrayList<>();
        adapter1 = new CommonGoodsAdapter(SelectGoodsActivity.this, list1, isCoupon);
        adapter1.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Same tap handling as the main list, applied to the search rows in list1 and
                // redrawn through adapter1.
                if (isCoupon){
                    list1.get(position).setSelect(!list1.get(position).getSelect());
                }
                goodsId = list1.get(position).getId();
                goodsData = list1.get(position);

                if (goodsData == null) {
                    goodsId = list1.get(0).getId();
                    goodsData = list1.get(0);
                }

                if (isCoupon) {
                    adapter1.notifyDataSetChanged();

                }

                if (!isCoupon) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("goodsId", goodsId);
                    bundle.putSerializable("goodsdata", goodsData);
                    intent.putExtra("bundle", bundle);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        rv_search.setAdapter(adapter1);
        goods_refresh_search.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Pages with the keyword of the first page, not whatever is typed now.
                if (list1.size() < searchTotal) {
                    searchPage++;
                    queryGoods(searchKey);
                } else {
                    // Marks the end of the data and stops the load-more animation that the pull
                    // started.
                    refreshLayout.setNoMoreData(true);
                    goods_refresh_search.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshLayout) {
                searchPage = 1;
                list1.clear();
                // A pull-down refresh reads the text field again, so it restarts paging with
                // whatever keyword is typed now.
                searchKey = goods_et_search.getText().toString().trim();
                queryGoods(searchKey);
                refreshLayout.setNoMoreData(false);//恢复上拉状态

                // Stops the refresh animation right away rather than waiting for the request to
                // return.
                goods_refresh_search.finishRefresh();
            }
        });

    }

    private void loadGallery() {
        // The flag sent to the server is 0 in coupon mode and -1 otherwise, with nowPage as the
        // page and an empty keyword.
        int isCoupon1 = -1;
        if (isCoupon){
            isCoupon1 = 0;
        }
        // The request runs on the IO scheduler and its result is delivered on the main thread, so
        // the callbacks below can update views.
        mApiHelper.comGoodListData(shopId, 1, isCoupon1, "", nowPage, "")
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GoodsListComBean>() {
                    @Override
                    public void onSuccess(GoodsListComBean bean) {
                        // An empty first page hides the list and shows the empty view. An empty
                        // later page keeps the rows already loaded.
                        if (!ListUtils.isEmpty(bean.getData().getData())) {
                            showData(bean);
                            recyclerView.setVisibility(View.VISIBLE);
                            emptyView.setVisibility(View.GONE);
                        } else if (list.isEmpty()) {
                            recyclerView.setVisibility(View.GONE);
                            emptyView.setVisibility(View.VISIBLE);
                        }
                        // Both animations are stopped because this callback serves both a
                        // pull-down refresh and a load more.
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onExceptions(ApiException e, GoodsListComBean bean) {

                    }

                    @Override
                    public void onFailed(ApiException e) {
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onFinish() {
                        // Stops the animations again when the stream ends, whichever callback ran
                        // before.
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                    }
                });

    }

    //搜索
    private void queryGoods(String state) {
        int isCoupon1 = -1;
        if (isCoupon){
            isCoupon1 = 0;
        }
        // Same request as loadGallery, but paged by searchPage and filtered by the keyword.
        mApiHelper.comGoodListData(shopId, 1, isCoupon1, "", searchPage, state)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GoodsListComBean>() {
                    @Override
                    public void onSuccess(GoodsListComBean bean) {
                        // Any empty page, first or later, shows the toast and the search empty
                        // view and hides the search list.
                        if (ListUtils.isEmpty(bean.getData().getData())) {
                            ToastUtils.show("没有搜索到商品");
                            searchEmptyView.setVisibility(View.VISIBLE);
                            rv_search.setVisibility(View.GONE);

                        } else {
                            // The search total is updated only when the search returns rows. An
                            // empty result keeps the previous total.
                            searchTotal = bean.getData().getTotal();
                            if (ListUtils.isEmpty(bean.getData().getData())) {
                                goods_refresh_search.setEnableLoadMore(false);
                            } else {
                                goods_refresh_search.setEnableLoadMore(true);
                            }
                            // The first page replaces the search rows, and later pages are
                            // appended below them.
                            if (searchPage <= 1) {
                                list1.clear();
                            }

                            searchEmptyView.setVisibility(View.GONE);
                            rv_search.setVisibility(View.VISIBLE);
                            // Ticks each returned row whose id is in goodsIdList; for example,
                            // with goodsIdList ["7","9"] and a page with ids 5 and 7, only row 7
                            // is ticked.
                            if (!ListUtils.isEmpty(goodsIdList)){
                                for (int z = 0; z < bean.getData().getData().size(); z++) {
                                    for (int i = 0; i < goodsIdList.size(); i++) {
                                        if (bean.getData().getData().get(z).getId().equals(goodsIdList.get(i))){
                                            bean.getData().getData().get(z).setSelect(true);
                                        }
                                    }
                                }
                            }

                            list1.addAll(bean.getData().getData());
                            // Redraws all rows because the added rows and their ticks both
                            // changed.
                            adapter1.notifyDataSetChanged();
                        }
                        goods_refresh_search.finishRefresh();
                        goods_refresh_search.finishLoadMore();
                    }

                    @Override
                    public void onExceptions(ApiException e, GoodsListComBean bean) {

                    }

                    @Override
                    public void onFailed(ApiException e) {
                        goods_refresh_search.finishRefresh();
                        goods_refresh_search.finishLoadMore();
                    }

                    @Override
                    public void onFinish() {
                        goods_refresh_search.finishRefresh();
                        goods_refresh_search.finishLoadMore();
                    }
                });

    }


    private void showData(GoodsListComBean goodsListComBean) {
        // Stores the reported total used by onLoadMore to decide whether another page exists.
        totalPage = goodsListComBean.getData().getTotal();
        if (ListUtils.isEmpty(goodsListComBean.getData().getData())) {
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
        }
        // Page 1 replaces the rows, which covers both the first load and a refresh.
        if (nowPage <= 1) {
            list.clear();
        }

        // Ticks the rows whose ids were passed in, by the same id comparison as the search list.
        if (!ListUtils.isEmpty(goodsIdList)){
            for (int i = 0; i < goodsListComBean.getData().getData().size(); i++) {
                for (int i1 = 0; i1 < goodsIdList.size(); i1++) {
                    if (goodsListComBean.getData().getData().get(i).getId().equals(goodsIdList.get(i1))){
                        goodsListComBean.getData().getData().get(i).setSelect(true);
                    }
                }
            }
        }

        list.addAll(goodsListComBean.getData().getData());

        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the id of the view clicked, covering the back, search and confirm controls
        // bound in initView.
        switch (v.getId()){
            case R.id.advert_set_fan_iv:
                finish();
                break;
            case R.id.advert_set_sou_iv:
                // Swaps the main panel for the search panel; the main list keeps its rows and
                // page.
                goods_ll_1.setVisibility(View.GONE);
                goods_ll_2.setVisibility(View.VISIBLE);
                break;
            case R.id.goods_iv_search:
                // Returns to the main panel; search rows and their ticks are kept and still count
                // at confirm time.
                goods_ll_1.setVisibility(View.VISIBLE);
                goods_ll_2.setVisibility(View.GONE);
                break;
            case R.id.goods_tv_search://搜索
                // A new search restarts at page 1 with the keyword typed now, and clears the old
                // rows first.
                searchPage = 1;
                list1.clear();
                searchKey = goods_et_search.getText().toString().trim();
                queryGoods(searchKey);
                break;
            case R.id.tv_select://选择多个商品的确定提交
                // This local list of ids has the same name as the goodsId field, so the field is
                // not changed here.
                ArrayList<String> goodsId = new ArrayList<>();
                ArrayList<String> goodsName = new ArrayList<>();
                // Ticked rows from both lists are sent, each id once.
                if (!list1.isEmpty()){
                    for (int i = 0; i < list1.size(); i++) {
                        if (list1.get(i).getSelect()){
                            goodsId.add(list1.get(i).getId());
                            goodsName.add(list1.get(i).getName());
                        }
                    }
                }
                // Search rows are gathered first, so their ids and names come before those from
                // the main list, in the same order in both lists.
                if (!list.isEmpty()){
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getSelect() && !goodsId.contains(list.get(i).getId())){
                            goodsId.add(list.get(i).getId());
                            goodsName.add(list.get(i).getName());
                        }
                    }
                }

                // With nothing ticked the screen stays open and only a toast is shown.
                if (ListUtils.isEmpty(goodsId)){
                    ToastUtils.show("暂未选择商品");
                    return;
                }

                // The ids are joined into one string by ListUtils, while the names go back as a
                // list.
                String s = ListUtils.listToString(goodsId);

                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("goodsId", s);
                bundle.putSerializable("goodsName", goodsName);
                // Adds the last row tapped, which is null when the user only used the confirm
                // button without tapping a row.
                bundle.putSerializable("goodsdata", goodsData);
                intent.putExtra("bundle", bundle);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
}
