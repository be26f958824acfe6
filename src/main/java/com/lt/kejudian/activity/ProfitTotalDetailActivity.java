/*
 * Shows a shop's income detail screen: the current month's heading, its income and expenditure
 * totals, a list of that month's detail entries, and a paged list of per-month summaries. onCreate
 * runs initMonth, then init to attach adapters and listeners, then requests page 1 through
 * loadData. Each response goes to saveData, which rewrites the header and the detail list and
 * either replaces (page 1) or appends to the month list. Pull-to-refresh resets nowPage to 1 and
 * load-more raises it, while tapping a month row or the more link opens ProfitHomeDetailActivity
 * with that month's month, income and expenditure strings.
 */
package com.lt.kejudian.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.githang.statusbar.StatusBarCompat;
import com.lt.kejudian.R;
import com.lt.kejudian.adapter.ProfitEveryMonthlAdapter;
import com.lt.kejudian.adapter.ProfitTotalDetailAdapter;
import com.lt.kejudian.base.BaseActivity;
import com.lt.kejudian.bean.IncomeDetailBean;
import com.lt.kejudian.net.exception.ApiException;
import com.lt.kejudian.rx.BaseObserver;
import com.lt.kejudian.util.ActivityCollector;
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

/**
 * 收入明细
 */
public class ProfitTotalDetailActivity extends BaseActivity {
    private final static String TAG = "ProfitDetailActivity";

    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.recyclerView_month)
    RecyclerView recyclerViewMonth;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.tv_income)
    TextView tvIncome;
    @BindView(R.id.tv_expenditure)
    TextView tvExpenditure;


    private String endTime;
    private String startTime;

    /**
     * Set from the response's page total and compared in onLoadMore against the number of loaded
     * month rows, not against nowPage.
     */
    private int totalPage;//总页数
    /**
     * Page number sent with each request; saveData clears the month list only when this is 1.
     */
    private int nowPage = 1;//当前页

    private ProfitTotalDetailAdapter adapter;
    /**
     * Backs the detail list in recyclerView and is fully replaced on every response.
     */
    private List<IncomeDetailBean.DataBeanX.onePageBean> data = new ArrayList<>();

    private ProfitEveryMonthlAdapter adapter1;
    /**
     * Backs the month list in recyclerViewMonth and grows across load-more pages.
     */
    private List<IncomeDetailBean.DataBeanX.PageBean.DataBean> data1 = new ArrayList<>();


    /**
     * Totals of the last response kept as raw strings, so the more link can pass them on
     * unchanged.
     */
    private String income;
    private String expenditure;
    private String month;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initMonth();
        // init creates the adapters that saveData notifies, so it runs before the first request is
        // made.
        init();
        initData();
    }

    /**
     * 获取当前月，作为时间参数
     */
    public void initMonth() {
        // Formats the present moment as "yyyy-MM-dd HH:mm:ss", so the first seven characters are
        // the year and month; appending "-01 00:00:00" then gives midnight on the first day of the
        // current month as startTime, while endTime stays at now.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        endTime = sdf.format(new Date(System.currentTimeMillis()));
        startTime = endTime.substring(0, 7) + "-01 00:00:00";
    }

    /**
     * 请求接口获得账户相关信息
     */
    private void initData() {
        loadData();
    }

    /**
     * 请求数据
     */
    private void loadData() {
        // The dialog opened here is closed by onFinish or by the error callbacks; the request asks
        // for page nowPage with a page size of 10, is tied to the activity's lifecycle, runs on
        // the IO scheduler and delivers on the main thread so saveData can touch views.
        showProgressDialog("");
        mApiHelper.getIncomeDetailList(shopId, nowPage,  10).compose(this.<IncomeDetailBean>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<IncomeDetailBean>() {
                    @Override
                    public void onSuccess(IncomeDetailBean incomeDetailBean) {
                        // A response without data leaves the totals and both lists untouched.
                        if (incomeDetailBean.getData() == null) return;
                        saveData(incomeDetailBean.getData());
                    }

                    @Override
                    public void onExceptions(ApiException e, IncomeDetailBean incomeDetailBean) {
                        closeProgressDialog();
                        // The retry listener calls loadData with the unchanged nowPage, so a
                        // failed load-more retries the same page.
                        showLoadErrorView(e.getMessage(), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                loadData();
                            }
                        });
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        closeProgressDialog();
                        // A network failure shows the bad-network view, whose retry also reuses
                        // the current nowPage.
                        showBadNetWorkView(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                loadData();
                            }
                        });
                    }

                    @Override
                    public void onFinish() {
                        closeProgressDialog();
                        // Both indicators are stopped because this one request serves both
                        // pull-to-refresh and load-more.
                        refresh.finishRefresh();
                        refresh.finishLoadMore();
                    }
                });
    }

    @SuppressLint("SetTextI18n")
    private void saveData(IncomeDetailBean.DataBeanX data) {
        // Cached so the more link can forward the same totals that are shown here.
        month = data.getMonth();
        income = data.getIncome();
        expenditure = data.getExpenditure();
        //设置月份
        tvMonth.setText(data.getMonth());
        //收入
        if (!TextUtils.isEmpty(data.getIncome())) {
            tvIncome.setText("收入  " + GlobalUtils.getPrice(NumberUtils.stringToDoublePrice(data.getIncome())));
        } else {
            tvIncome.setText("收入  ¥ 0.00");
        }
        //支出
        if (!TextUtils.isEmpty(data.getExpenditure())) {
            tvExpenditure.setText("支出  " + GlobalUtils.getPrice(NumberUtils.stringToDoublePrice(data.getExpenditure())));
        } else {
            tvExpenditure.setText("支出  ¥ 0.00");
        }

        //账户明细
        this.data.clear();
        adapter.notifyDataSetChanged();
        if (!ListUtils.isEmpty(data.getDetailList())) {
            this.data.addAll(data.getDetailList());
        }
        adapter.notifyDataSetChanged();

        //每月收入
        totalPage = data.getPage().getTotal();
        // On page 1 the month list is emptied before appending, so a refresh replaces it; on later
        // pages the new rows go after the existing ones.
        if (nowPage == 1) {
            data1.clear();
            adapter.notifyDataSetChanged();
        }
        // A page with no month rows leaves data1 unchanged, and adapter1 is still notified.
        if (!ListUtils.isEmpty(data.getPage().getData())) {
            data1.addAll(data.getPage().getData());
        }
        adapter1.notifyDataSetChanged();

    }

    private void init() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // Both lists get the same thin divider, 0.8dp converted to pixels.
        recyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL,
                DisplayUtil.dip2px(this, 0.8f), GlobalUtils.getColor(R.color.color_f2)));
        adapter = new ProfitTotalDetailAdapter(data);
        recyclerView.setAdapter(adapter);

        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        manager1.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewMonth.setLayoutManager(manager1);
        recyclerViewMonth.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL,
                DisplayUtil.dip2px(this, 0.8f), GlobalUtils.getColor(R.color.color_f2)));
        adapter1 = new ProfitEveryMonthlAdapter(data1);
        recyclerViewMonth.setAdapter(adapter1);


        adapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Reads the tapped row's own month, income and expenditure from data1 by position.
                bundle.putString("month", data1.get(position).getMonth());
                bundle.putString("income", data1.get(position).getIncome());
                bundle.putString("expenditure", data1.get(position).getExpenditure());
                ActivityCollector.startActivity(ProfitHomeDetailActivity.class, bundle);
            }
        });


        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Loads more while fewer month rows are loaded than the total from the last
                // response; for example, with a total of 25 and 20 rows it requests the next page,
                // while at 25 rows it marks no more data and sends no request.
                if (data1.size() < totalPage) {
                    nowPage += 1;
                    loadData();
                } else {
                    refreshLayout.setNoMoreData(true);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Going back to page 1 makes saveData replace the month list, and clearing
                // no-more-data lets load-more work again after a refresh.
                nowPage = 1;
                loadData();
                refreshLayout.setNoMoreData(false);//恢复上拉状态
            }
        });
    }

    @OnClick({R.id.tv_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_more:
                Bundle bundle = new Bundle();
                // Forwards the current month's totals from the last response; these stay null
                // until a response has arrived.
                bundle.putString("month", month);
                bundle.putString("income", income);
                bundle.putString("expenditure", expenditure);
                ActivityCollector.startActivity(ProfitHomeDetailActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_profit_today_detail;
    }

    @Override
    public void initView() {
        StatusBarCompat.setStatusBarColor(this, GlobalUtils.getColor(R.color.color_home_blue));
    }

}
