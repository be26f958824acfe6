/*
 * Lists one month's income entries for the current shop, with paging, pull-to-refresh and
 * load-more. The month label and the month's income and expense totals come from the launching
 * intent and are only displayed. Entries are fetched ten per page by loadData and stored in a list
 * that saveData fills for the adapter. nowPage and totalPage carry paging state between the
 * refresh listener, loadData and saveData. Load errors show an error view whose retry calls
 * loadData again.
 */
package com.lt.kejudian.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.githang.statusbar.StatusBarCompat;
import com.lt.kejudian.R;
import com.lt.kejudian.adapter.ProfitDetailAdapter1;
import com.lt.kejudian.base.BaseActivity;
import com.lt.kejudian.bean.IncomeDetailsBean;
import com.lt.kejudian.net.exception.ApiException;
import com.lt.kejudian.rx.BaseObserver;
import com.lt.kejudian.util.DisplayUtil;
import com.lt.kejudian.util.GlobalUtils;
import com.lt.kejudian.util.ListUtils;
import com.lt.kejudian.util.NumberUtils;
import com.lt.kejudian.view.RecycleViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ProfitHomeDetailActivity extends BaseActivity{
    private static final String TAG = "ProfitDetailActivity";
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.tv_income)
    TextView tvIncome;
    @BindView(R.id.tv_expenditure)
    TextView tvExpenditure;
    private String endTime;
    private String startTime;
    /**
     * 1-based page number sent with each request; refresh resets it to 1 and load-more increments
     * it.
     */
    private int nowPage = 1;
    /**
     * Set from the response's total and compared with the number of entries held to decide whether
     * load-more fetches another page.
     */
    private int totalPage;
    /**
     * Entries shown by the adapter; saveData clears and appends to it, then notifies the adapter.
     */
    private List<IncomeDetailsBean.DataBeanX.DataBean> data = new ArrayList<>();
    private ProfitDetailAdapter1 adapter;
    private String month;

    // 参数  月份    月份收入     月份支出
    private String income;
    private String expenditure;
    private String state;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            month = bundle.getString("month");
            income = bundle.getString("income");
            expenditure = bundle.getString("expenditure");
        }
        // initData starts the request before init creates the adapter. The callbacks are delivered
        // on the main thread, so they run only after onCreate returns and adapter is set.
        initMonth();
        initData();
        init();
    }





    @Override
    public int getLayoutId() {
        return R.layout.activity_profit_home_detail;
    }

    @Override
    public void initView() {
        StatusBarCompat.setStatusBarColor(this, GlobalUtils.getColor(R.color.color_home_blue));
    }

    @SuppressLint("SetTextI18n")
    private void init(){
        tvMonth.setText(month);
        // Each total is formatted by NumberUtils and then passed through GlobalUtils.getPrice
        // before its label prefix is added.
        tvIncome.setText("收入  "+GlobalUtils.getPrice(NumberUtils.stringToDoublePrice(income)));
        tvExpenditure.setText("支出  "+GlobalUtils.getPrice(NumberUtils.stringToDoublePrice(expenditure)));

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Draws a 0.8dp divider, converted to pixels for this screen, between rows.
        recyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL,
               DisplayUtil.dip2px(this, 0.8f),
                GlobalUtils.getColor( R.color.color_f2)));

        adapter = new ProfitDetailAdapter1(data);
        recyclerView.setAdapter(adapter);
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Another page is fetched while fewer entries are held than the total. For
                // example, with a total of 23 and 20 entries held, page 3 is requested; with all
                // 23 held, the footer switches to no more data.
                if (data.size() < totalPage) {
                    nowPage++;
                    loadData();
                } else {
                    refreshLayout.setNoMoreData(true);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 and re-enables load-more, which an earlier
                // setNoMoreData(true) had switched off.
                nowPage = 1;
                loadData();
                refreshLayout.setNoMoreData(false);
            }
        });
    }

    @OnClick(R.id.tv_month)
    public void onViewClicked(android.view.View view) {
        view.getId();
    }
    public void initMonth(){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        endTime = sdf.format(new Date(System.currentTimeMillis()));
        // Keeps the yyyy-MM prefix of the current timestamp and appends day 01 at midnight, giving
        // the first instant of the current month.
        startTime = endTime.substring(0,7) +"-01 00:00:00";
    }

    private void initData() {
        loadData();
    }

    private void loadData() {
        // A progress dialog is shown for each request; onExceptions, onFailed and onFinish each
        // close it.
        showProgressDialog("正在加载,请稍后...");
        // Requests page nowPage, 10 entries per page, for the month from the intent and the shopId
        // field.
        mApiHelper.getIncomeDetail(month,shopId, nowPage, 10)
                .compose(this.<IncomeDetailsBean>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<IncomeDetailsBean>() {
                    @Override
                    public void onSuccess(IncomeDetailsBean incomeDetailsBean) {
                        saveData(incomeDetailsBean.getData());
                    }

                    @Override
                    public void onExceptions(ApiException e, IncomeDetailsBean bean) {
                        closeProgressDialog();
                        // The retry runs loadData with the current nowPage, so a failed load-more
                        // retries the same page.
                        showLoadErrorView(e.getMessage(), view -> {
                            loadData();
                        });
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        closeProgressDialog();
                        showBadNetWorkView(view -> {
                            loadData();
                        });
                    }

                    @Override
                    public void onFinish() {
                        // Both the refresh and the load-more indicators are finished, whichever
                        // gesture started the request.
                        closeProgressDialog();
                        refresh.finishRefresh();
                        refresh.finishLoadMore();
                    }
                });
    }


    private void saveData(IncomeDetailsBean.DataBeanX data) {
        // The total is refreshed from every response, so the next load-more check uses the latest
        // count.
        totalPage = data.getTotal();
        // Page 1 means an initial load or a refresh, so old entries are dropped before the new
        // page is added.
        if (nowPage == 1) {
            this.data.clear();
            adapter.notifyDataSetChanged();
        }
        if (!ListUtils.isEmpty(data.getData())) {
            this.data.addAll(data.getData());
        }else {
            showNoContentView(GlobalUtils.getString(R.string.no_profit_tip),
                    GlobalUtils.getDrawable( R.drawable.ic_emtpy_porfit),
                    new android.view.View.OnClickListener() {
                        @Override
                        public void onClick(android.view.View v) {
                            initData();
                        }
                    });
        }
        adapter.notifyDataSetChanged();
    }

}
