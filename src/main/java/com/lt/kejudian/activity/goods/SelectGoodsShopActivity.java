/*
 * Lets the user tick up to three goods of the shop and submits them through one of two API calls.
 * Two lists share the screen: a full list in recyclerView paged by nowPage, and a keyword search
 * list in rv_search paged by searchPage. Both load through comGoodListData on an io thread, and
 * results are handled on the main thread. Ids passed in through the intent extras mark matching
 * goods as ticked whenever a page arrives. On tv_select the ticked goods of both lists are merged,
 * counted and joined, then sent by updateShopLogo when isChange is set or by addUpShopLogo
 * otherwise; a success returns RESULT_OK and closes the screen.
 */
package com.lt.kejudian.activity.goods;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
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
import com.lt.kejudian.adapter.CommonShopGoodsAdapter;
import com.lt.kejudian.base.BaseActivity;
import com.lt.kejudian.bean.GoodsListComBean;
import com.lt.kejudian.bean.bean.GoodShopBean;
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

public class SelectGoodsShopActivity extends BaseActivity implements View.OnClickListener {

    ImageView advert_set_fan_iv;
    ImageView advert_set_sou_iv;
    EditText goods_et_search;
    SmartRefreshLayout refreshLayout;
    SmartRefreshLayout goods_refresh_search;
    RecyclerView recyclerView;
    TextView goods_tv_search;
    ImageView goods_iv_search;
    LinearLayout goods_ll_1;
    LinearLayout goods_ll_2;

    /**
     * Trimmed text of goods_et_search, captured when a search starts; it is empty until the first
     * search.
     */
    private String searchKey = "";

    /**
     * Adapter and rows of the full list in recyclerView; showData appends each page to list.
     */
    private CommonShopGoodsAdapter adapter;
    private List<GoodsListComBean.DataBeanX.DataBean> list;
    /**
     * Adapter and rows of the search list in rv_search; queryGoods appends each page to list1.
     */
    private CommonGoodsAdapter adapter1;
    private List<GoodsListComBean.DataBeanX.DataBean> list1;
    TextView tvSelect;
    RecyclerView rv_search;
    /**
     * Placeholders shown instead of recyclerView or rv_search when a load returns no rows.
     */
    LinearLayout emptyView;
    LinearLayout searchEmptyView;
    private String type;
    private String goodsId;
    /**
     * Holds getTotal() from the latest full-list response. Load-more keeps requesting while the
     * loaded item count is below it. For example, a total of 25 with 20 loaded asks for another
     * page, and 25 loaded sets no more data.
     */
    private int totalPage;
    /**
     * Page counter of the full list. The search list pages with searchPage and searchTotal.
     */
    private int nowPage = 1;
    private int searchPage = 1;
    /**
     * getTotal() of the latest non-empty search response; the search load-more compares
     * list1.size() with it.
     */
    private int searchTotal;
    /**
     * Read from the isCoupon extra; it picks the third argument of both list requests.
     */
    private boolean isCoupon;
    /**
     * Read from the isChange extra; on submit it chooses updateShopLogo with id over
     * addUpShopLogo.
     */
    private boolean isChange;
    private List<GoodShopBean.DataBean.RecommendGoodsBean> goodsList;
    /**
     * Ids of goods already chosen, taken from the shopGoodsList extra; any loaded row whose id is
     * in it arrives ticked.
     */
    private ArrayList<String> goodsIdList = new ArrayList<>();
    /**
     * From the id extra; passed only to updateShopLogo.
     */
    private String id;
    private GoodsListComBean.DataBeanX.DataBean goodsData;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tints the status bar with color_home_blue through StatusBarCompat.
        StatusBarCompat.setStatusBarColor(this, GlobalUtils.getColor(R.color.color_home_blue));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_shop_goods;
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
        // Ends any refresh or load-more animation of the search layout after 2000 ms.
        goods_refresh_search.finishRefresh(2000);
        goods_refresh_search.finishLoadMore(2000);


        rv_search = findViewById(R.id.rv_search);

        goods_tv_search = findViewById(R.id.goods_tv_search);
        goods_et_search = findViewById(R.id.goods_et_search);

        goods_tv_search.setOnClickListener(this);

        setupView();

        // Without extras, isCoupon and isChange stay false and no ids are preselected. With
        // extras, shopGoodsList must be present because its size is read.
        if (getIntent().getExtras() != null){
            isCoupon = getIntent().getExtras().getBoolean("isCoupon");
            isChange = getIntent().getExtras().getBoolean("isChange");
            goodsList = (List<GoodShopBean.DataBean.RecommendGoodsBean>) getIntent().getExtras().getSerializable("shopGoodsList");
            id = getIntent().getExtras().getString("id");
            for (int i = 0; i < goodsList.size(); i++) {
                goodsIdList.add(goodsList.get(i).getGoodsid());
            }
        }

        tvSelect.setVisibility(View.VISIBLE);

        loadGallery();
    }

    /**
     * Gives both lists vertical layouts, dividers, adapters, row-click toggling and refresh and
     * load-more listeners. The full list starts with load-more off; showData turns it on once a
     * page has rows.
     */
    private void setupView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        recyclerView.setLayoutManager(layoutManager);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(itemDecoration);

        refreshLayout.setEnableLoadMore(false);

        list = new ArrayList<>();
        adapter = new CommonShopGoodsAdapter(this,list, isCoupon);

        // Tapping a row flips its ticked flag and redraws the list; submission later reads these
        // flags, so no separate selection set is kept.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                list.get(position).setSelect(!list.get(position).getSelect());
                goodsId = list.get(position).getId();
                goodsData = list.get(position);
                if (goodsData == null){
                    goodsId = list.get(0).getId();
                    goodsData = list.get(0);
                }
                adapter.notifyDataSetChanged();
            }
        });
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (list.size() < totalPage) {
                    nowPage++;
                    loadGallery();
                } else {
                    refreshLayout.setNoMoreData(true);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resets to page 1 and empties the list before reloading, so showData refills it
                // from scratch; setNoMoreData(false) lets load-more work again after an earlier
                // end.
                nowPage = 1;
                list.clear();
                adapter.notifyDataSetChanged();
                refreshLayout.setNoMoreData(false);
                loadGallery();

            }
        });

        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        rv_search.setLayoutManager(layoutManager1);
        DividerItemDecoration itemDecoration1 = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        rv_search.addItemDecoration(itemDecoration1);

        // Unlike the full list, search load-more starts enabled.
        goods_refresh_search.setEnableLoadMore(true);

        list1 = new ArrayList<>();
        adapter1 = new CommonGoodsAdapter(this, list1, isCoupon);

        adapter1.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                list1.get(position).setSelect(!list1.get(position).getSelect());

                goodsId = list1.get(position).getId();
                goodsData = list1.get(position);
                if (goodsData == null){
                    goodsId = list1.get(0).getId();
                    goodsData = list1.get(0);
                }

                adapter1.notifyDataSetChanged();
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
                    refreshLayout.setNoMoreData(true);
                    goods_refresh_search.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Starts a new search from the current text at page 1. finishRefresh is called
                // right away, so the spinner stops before the response arrives.
                searchPage = 1;
                list1.clear();
                searchKey = goods_et_search.getText().toString().trim();
                queryGoods(searchKey);

                refreshLayout.setNoMoreData(false);
                goods_refresh_search.finishRefresh();

            }
        });
    }


    /**
     * 请求数据
     */
    private void loadGallery() {

        // Requests page nowPage of the full list with an empty keyword. The third argument is 0
        // when isCoupon is set and -1 otherwise; queryGoods makes the same choice.
        int shopCatCoupon = -1;
        if (isCoupon) {
            shopCatCoupon = 0;
        } else {
            shopCatCoupon = -1;
        }

        // bindToLifecycle ties the request to the activity lifecycle, and observeOn(mainThread)
        // lets the callbacks touch views.
        mApiHelper.comGoodListData(shopId, 1, shopCatCoupon, "", nowPage, "")
                .compose(bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GoodsListComBean>() {
                    @Override
                    public void onSuccess(GoodsListComBean data) {
                        // An empty first page hides the list and shows the emptyView placeholder. An
                        // empty later page keeps the rows already loaded.
                        if (!ListUtils.isEmpty(data.getData().getData())) {
                            showData(data);
                            recyclerView.setVisibility(View.VISIBLE);
                            emptyView.setVisibility(View.GONE);
                        } else if (list.isEmpty()) {
                            recyclerView.setVisibility(View.GONE);
                            emptyView.setVisibility(View.VISIBLE);
                        }
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onExceptions(ApiException e, GoodsListComBean bean) {
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        // On failure the spinners stop and the list keeps its current rows.
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onFinish() {
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                    }
                });
    }

    /**
     * Loads page searchPage of goods matching searchKey into list1, preticking ids from
     * goodsIdList, with the same shop and category arguments as loadGallery.
     */
    private void queryGoods(String searchKey) {

        int shopCatCoupon = -1;
        if (isCoupon) {
            shopCatCoupon = 0;
        } else {
            shopCatCoupon = -1;
        }
        mApiHelper.comGoodListData(shopId, 1, shopCatCoupon, "", searchPage, searchKey)
                .compose(bindToLifecycle()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GoodsListComBean>() {
                    @Override
                    public void onSuccess(GoodsListComBean data) {
                        // Any empty page, first or later, shows a toast and hides rv_search behind
                        // searchEmptyView; searchTotal keeps its earlier value.
                        if (ListUtils.isEmpty(data.getData().getData())) {
                            ToastUtils.show("没有搜索到商品");
                            searchEmptyView.setVisibility(View.VISIBLE);
                            rv_search.setVisibility(View.GONE);

                        } else {
                            searchTotal = data.getData().getTotal();

                            if (ListUtils.isEmpty(data.getData().getData())) {
                                goods_refresh_search.setEnableLoadMore(false);
                            } else {
                                goods_refresh_search.setEnableLoadMore(true);
                            }

                            // Page 1 replaces earlier results; later pages append.
                            if (searchPage <= 1) {
                                list1.clear();
                            }

                            searchEmptyView.setVisibility(View.GONE);
                            rv_search.setVisibility(View.VISIBLE);

                            // The nested loop ticks each row whose id equals any preselected id;
                            // for example, rows A, B and C with preselected ids [B] tick only B.
                            // The cost is rows times ids.
                            if (!ListUtils.isEmpty(goodsIdList)){
                                for (int i = 0; i < data.getData().getData().size(); i++) {
                                    for (int j = 0; j < goodsIdList.size(); j++) {
                                        if (data.getData().getData().get(i).getId().equals(goodsIdList.get(j))){
                                            data.getData().getData().get(i).setSelect(true);
                                        }
                                    }
                                }
                            }

                            list1.addAll(data.getData().getData());
                            adapter1.notifyDataSetChanged();
                        }


                        goods_refresh_search.finishRefresh();
                        goods_refresh_search.finishLoadMore();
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

                    @Override
                    public void onExceptions(ApiException ex, GoodsListComBean bean) {

                    }
                });
    }


    /**
     * 界面赋值
     *
     * @param data 请求结果
     */
    private void showData(GoodsListComBean data) {
        // Called only for non-empty pages. It stores the total for the load-more check, clears
        // list on page 1, preticks preselected ids and appends the page.
        totalPage = data.getData().getTotal();
        if (ListUtils.isEmpty(data.getData().getData())) {
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
        }

        if (nowPage <= 1) {
            list.clear();
        }

        if (!ListUtils.isEmpty(goodsIdList)){
            for (int i = 0; i < data.getData().getData().size(); i++) {
                for (int j = 0; j < goodsIdList.size(); j++) {
                    if (data.getData().getData().get(i).getId().equals(goodsIdList.get(j))){
                        data.getData().getData().get(i).setSelect(true);
                    }
                }
            }
        }

        list.addAll(data.getData().getData());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.advert_set_fan_iv:
                finish();
                break;
            // Hides goods_ll_1 and shows goods_ll_2; goods_iv_search swaps them back.
            case R.id.advert_set_sou_iv:
                goods_ll_1.setVisibility(View.GONE);
                goods_ll_2.setVisibility(View.VISIBLE);
                break;
            case R.id.goods_iv_search:
                goods_ll_1.setVisibility(View.VISIBLE);
                goods_ll_2.setVisibility(View.GONE);
                break;
            // Works like a pull-to-refresh on the search list: page 1, a cleared list1 and the
            // trimmed keyword.
            case R.id.goods_tv_search:
                searchPage = 1;
                list1.clear();
                searchKey = goods_et_search.getText().toString().trim();
                queryGoods(searchKey);
                break;

            // Collects the ticked rows, requires one to three of them, and submits them.
            case R.id.tv_select:

                List<GoodsListComBean.DataBeanX.DataBean> dataBeans =new ArrayList<>();


                // Ticked goods of both lists are read, each id once.
                List<String> goods = new ArrayList<>();
                if (!list1.isEmpty()){
                    for (int i = 0; i < list1.size(); i++) {
                        if (list1.get(i).getSelect()){
                            dataBeans.add(list1.get(i));
                            goods.add(list1.get(i).getId());
                        }
                    }

                }

                // Search rows are taken first, so a goods ticked in both lists is added once; for
                // example, B ticked in list1 and in list is added only from list1.
                // dataBeans.get(0) is therefore the first ticked search row when there is one.
                if (!list.isEmpty()){
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getSelect() && !goods.contains(list.get(i).getId())){
                            dataBeans.add(list.get(i));
                            goods.add(list.get(i).getId());
                        }
                    }
                }

                if (ListUtils.isEmpty(dataBeans)) {
                    ToastUtils.show("暂未选择商品");
                    return;
                }

                // A fourth ticked goods blocks submission with a toast; no ticks are cleared.
                if (dataBeans.size() > 3) {
                    ToastUtils.show("最多选择三个商品");
                    return;
                }

                // Only ids go into the joined string; the image and, when adding, the id come from
                // the first ticked row.
                String goodsString = ListUtils.listToString(goods);

                // Both calls pass 0 as type.
                if (isChange) {
                    setChangeShopLogo(dataBeans.get(0).getImg(), 0, goodsString, id);
                } else {
                    setUpShopLogo(dataBeans.get(0).getImg(), 0, goodsString, dataBeans.get(0).getId());
                }


                break;

        }
    }

    /**
     * Sends the update with the id extra, then returns RESULT_OK and closes on success. The
     * failure callbacks do nothing, so the screen stays open.
     */
    private void setChangeShopLogo(String img, int type, String goods, String id) {
        mApiHelper.updateShopLogo(shopId,id, img, type, goods)
                .compose(bindToLifecycle()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<com.lt.kejudian.bean.GoodShopBean>() {
            @Override
            public void onSuccess(com.lt.kejudian.bean.GoodShopBean data) {
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onExceptions(ApiException e, com.lt.kejudian.bean.GoodShopBean bean) {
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
     * Same flow as setChangeShopLogo, but calls addUpShopLogo with the first ticked goods id as
     * ids.
     */
    private void setUpShopLogo(String img, int type, String goods, String ids) {
        mApiHelper.addUpShopLogo(shopId,ids, img, type, goods)
                .compose(bindToLifecycle()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<com.lt.kejudian.bean.GoodShopBean>() {
            @Override
            public void onSuccess(com.lt.kejudian.bean.GoodShopBean data) {
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onExceptions(ApiException e, com.lt.kejudian.bean.GoodShopBean bean) {
            }

            @Override
            public void onFailed(ApiException e) {

            }

            @Override
            public void onFinish() {

            }
        });
    }
}
