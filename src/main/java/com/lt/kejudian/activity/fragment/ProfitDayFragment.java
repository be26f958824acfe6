/*
 * Shows one day's income records for the shop, with a daily total, using pull-to-refresh and
 * load-more paging. The day is today's date from initView until a date picked in
 * SelectTimeActivity arrives through handleActivityResult as endTime, which from then on takes
 * precedence. loadGoodsList turns that date into a whole-day range and requests page nowPage.
 * showData updates the total, resets the list on page 1 and appends only records whose type is 0.
 * Tapping an item child opens ProfitBillActivity with that record's ids.
 */
package com.lt.kejudian.activity.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lt.kejudian.R;
import com.lt.kejudian.activity.ProfitBillActivity;
import com.lt.kejudian.activity.SelectTimeActivity;
import com.lt.kejudian.adapter.ProfitDayAdapter;
import com.lt.kejudian.base.BaseFragment;
import com.lt.kejudian.bean.ProfitDayBean;
import com.lt.kejudian.net.exception.ApiException;
import com.lt.kejudian.rx.BaseObserver;
import com.lt.kejudian.util.ActivityCollector;
import com.lt.kejudian.util.DisplayUtil;
import com.lt.kejudian.util.GlobalUtils;
import com.lt.kejudian.util.ListUtils;
import com.lt.kejudian.util.NumberUtils;
import com.lt.kejudian.view.DianZhu;
import com.lt.kejudian.view.RecycleViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

//收益详情   天
public class ProfitDayFragment extends BaseFragment {

    /**
     * startTime is today's date as yyyy-MM-dd. endTime stays null until a date is picked and, once
     * set, replaces startTime in every request.
     */
    private String startTime, endTime;

    @BindView(R.id.tv_time_search)
    TextView tvTimeSearch;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.fl_time)
    FrameLayout flTime;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    private ProfitDayAdapter adapter;
    /**
     * The 1-based page to request next, reset to 1 by refresh and by a new date.
     */
    private int nowPage = 1;
    /**
     * Holds getTotalPage() from the latest response and is compared with list.size() in
     * onLoadMore.
     */
    private int totalPage;
    /**
     * list backs the adapter. daylist is a scratch buffer, refilled for each response with its
     * type-0 records before they are appended to list.
     */
    private List<ProfitDayBean.DataBeanX.AccDetailListBean> list = new ArrayList<>();
    private List<ProfitDayBean.DataBeanX.AccDetailListBean> daylist = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public static ProfitDayFragment newInstance() {
        return new ProfitDayFragment();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_profit_day;
    }

    @Override
    protected void initView() {
        //今日时间
        final Date date = new Date(System.currentTimeMillis());
        // This pattern yields the bare date that loadGoodsList later widens to a full-day range.
        final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        startTime = format.format(date);
        tvTimeSearch.setText(startTime);
        // The views must already be bound here, because setupView sets up recyclerView and refresh
        // before any data arrives.
        setupView();
    }

    @Override
    protected void loadData() {
        loadGoodsList();
    }

    private void setupView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        //设置分隔线
        recyclerView.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL,
                DisplayUtil.dip2px(mContext, 0.8f), ContextCompat.getColor(getActivity(), R.color.color_bg)));
        //设置适配器
        adapter = new ProfitDayAdapter(R.layout.item_rv_profit_day, list);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // position indexes list directly, which is valid because the adapter shares that
                // list. The record's order id is sent under the key orderNo.
                bundle.putString("accDetailId", list.get(position).getAccDetailId());
                bundle.putString("orderNo", list.get(position).getOrderId());
                ActivityCollector.startActivity(getActivity(), ProfitBillActivity.class, bundle);
            }
        });
        // Load-more stays off until showData receives a non-empty page, so an empty day never
        // shows a load-more footer.
        refresh.setEnableLoadMore(false);
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                if (list.size() < totalPage) {
                    nowPage++;
                    loadGoodsList();
                } else {
                    // Marks the footer as having no more data. onRefresh and a new date clear this
                    // flag again.
                    refreshlayout.setNoMoreData(true);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // The rows are emptied and redrawn before the request, so old rows don't stay
                // visible while page 1 loads.
                list.clear();
                adapter.notifyDataSetChanged();
                nowPage = 1;
                refreshlayout.setNoMoreData(false);//恢复没有更多数据的原始状态
                loadGoodsList();
            }
        });
    }

    private void loadGoodsList() {
        String dayStart;
        String dayEnd;

        // A picked date wins over today's date. Example: a value yyyy-MM-dd becomes the range
        // yyyy-MM-dd 00:00:00 to yyyy-MM-dd 23:59:59.
        if (!TextUtils.isEmpty(endTime)) {
            Log.d("timePD", endTime);
            dayStart = endTime + " 00:00:00";
            dayEnd = endTime + " 23:59:59";
        } else {
            dayStart = startTime + " 00:00:00";
            dayEnd = startTime + " 23:59:59";
        }


        showProgressDialog("正在加载中,请稍后...");
        // The "-1" and null arguments are passed as given. Only the time range and the page change
        // between calls.
        mApiHelper.acctDetailList(userId, shopId, "-1", null,
                dayStart, dayEnd, nowPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ProfitDayBean>() {
                    @Override
                    public void onSuccess(ProfitDayBean profitBean) {
                        // An empty record list shows the empty view, whose retry repeats the same
                        // date and page.
                        if (!ListUtils.isEmpty(profitBean.getData().getAccDetailList())) {
                            showData(profitBean);
                        } else {
                            showNoContentView(GlobalUtils.getString(R.string.no_empty_form),
                                    GlobalUtils.getDrawable(R.drawable.null_profit), view -> loadGoodsList());
                        }
                    }

                    @Override
                    public void onExceptions(ApiException e, ProfitDayBean profitBean) {
                        showLoadErrorView(e.getMessage(), view -> loadGoodsList());
                        closeProgressDialog();
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        showBadNetWorkView(view -> loadGoodsList());
                        closeProgressDialog();
                    }

                    @Override
                    public void onFinish() {
                        // Both finish calls run after every outcome, so neither the refresh header
                        // nor the load-more footer is left spinning.
                        refresh.finishRefresh();
                        refresh.finishLoadMore();
                        closeProgressDialog();
                    }
                });
    }

    private void showData(ProfitDayBean profitBean) {
        // The stored total and the income label are taken from the latest response on every page,
        // not only on page 1.
        totalPage = profitBean.getData().getTotalPage();
        tvMoney.setText(String.format("今日收入¥:%s", NumberUtils.stringToDoublePrice(profitBean.getData().getEarnings())));
        if (nowPage == 1) {
            list.clear();
            adapter.notifyDataSetChanged();
        }

        if (!ListUtils.isEmpty(profitBean.getData().getAccDetailList())) {
            refresh.setEnableLoadMore(true);
            daylist.clear();
            // Only records with type 0 are kept. A page whose records all have another type adds
            // no rows but still turns load-more on.
            for (int i = 0; i < profitBean.getData().getAccDetailList().size(); i++) {
                if (profitBean.getData().getAccDetailList().get(i).getType() == 0) {
                    daylist.add(profitBean.getData().getAccDetailList().get(i));
                }
            }
            list.addAll(daylist);
            adapter.notifyDataSetChanged();
        }


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Results with any other code, and cancelled picks, leave the current date and list
        // untouched.
        if (resultCode != Activity.RESULT_OK) return;
        if (requestCode == 100) {
            endTime = data.getStringExtra("time");
            // Going back to page 1 and clearing the no-more-data flag makes the new day page from
            // the start. showData empties the old rows when page 1 arrives.
            nowPage = 1;
            refresh.setNoMoreData(false);
            loadGoodsList();
            // The label is updated through a Runnable posted to DianZhu.getHandler(), so the
            // change shows when that handler runs it, not at once.
            DianZhu.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    tvTimeSearch.setText(endTime);
                }
            });
        }
    }

    @OnClick(R.id.tv_time_search)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_time_search:
                // Request code 100 must match the check in handleActivityResult.
                ActivityCollector.startActivityForResult(getActivity(), SelectTimeActivity.class, 100);
                break;

        }
    }
}
