/*
 * Shows a paged list of withdrawal records with pull-to-refresh and load-more. initView sets up
 * the list, the adapter and the refresh callbacks, then fetches the first page. Every fetch goes
 * through loadRecordData, which asks mApiHelper.shopWhdList for page nowPage over a time window
 * ending now. Results go to showData, which replaces the list on page 1 and appends on later
 * pages. nowPage and totalPage hold the paging state: refresh resets nowPage, load-more advances
 * it, and a failure rolls it back.
 */
package com.lt.kejudian.activity.withdraw;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.githang.statusbar.StatusBarCompat;
import com.lt.kejudian.R;
import com.lt.kejudian.adapter.WithdrawRecordAdapter;
import com.lt.kejudian.base.BaseActivity;
import com.lt.kejudian.bean.ShopWhdListBean;
import com.lt.kejudian.net.exception.ApiException;
import com.lt.kejudian.rx.BaseObserver;
import com.lt.kejudian.util.DisplayUtil;
import com.lt.kejudian.util.GlobalUtils;
import com.lt.kejudian.util.ListUtils;
import com.lt.kejudian.util.TimeUtils;
import com.lt.kejudian.view.LinearItemDecoration;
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
 * 提现记录
 */
public class WithdrawRecordActivity extends BaseActivity implements View.OnClickListener {
    private ImageView withfdraw_record_fan_iv;
    private RecyclerView recyclerView;
    private WithdrawRecordAdapter adapter;
    private SmartRefreshLayout refreshLayout;

    private List<ShopWhdListBean.ShopWhds> list;
    /**
     * The 1-based page to request next; only the refresh and load-more callbacks and the failure
     * path change it.
     */
    private int nowPage = 1;
    /**
     * Copied from each response that reaches showData; stays 0 until the first non-empty page
     * arrives.
     */
    private int totalPage;
    private String startTime;
    private String endTime;


    @Override
    public int getLayoutId() {
        return R.layout.activity_withdraw_record;
    }

    @Override
    public void initView() {
        StatusBarCompat.setStatusBarColor(this, GlobalUtils.getColor(R.color.color_home_blue));
        withfdraw_record_fan_iv = (ImageView) findViewById(R.id.withfdraw_record_fan_iv);
        withfdraw_record_fan_iv.setOnClickListener(this);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        refreshLayout = findViewById(R.id.refreshLayout);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // Adds 8dp of spacing between items, converted to pixels for this screen.
        recyclerView.addItemDecoration(new LinearItemDecoration(DisplayUtil.dip2px(this, 8), false));

        list = new ArrayList<>();
        // The adapter shares list, so any change to list needs a notifyDataSetChanged call before
        // it shows.
        adapter = new WithdrawRecordAdapter(list);
        recyclerView.setAdapter(adapter);

        // Load-more stays off until showData receives a non-empty page.
        refreshLayout.setEnableLoadMore(false);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Compares the loaded record count with totalPage. When the count is not below it,
                // the footer switches to no-more-data and no request is sent.
                if (list.size() < totalPage) {
                    nowPage++;
                    loadRecordData();
                } else {
                    refreshlayout.setNoMoreData(true);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // A refresh starts again from page 1 and clears any no-more-data state, so
                // load-more can work again.
                nowPage = 1;
                refreshlayout.setNoMoreData(false);
                loadRecordData();
            }
        });

        loadRecordData();
    }

    /**
     * 获取提现记录
     */
    private void loadRecordData() {
        // The end bound is the current time, formatted and then converted with
        // TimeUtils.formatTimeToTimestamp. It is recomputed on every call, so records created
        // since the last fetch fall inside the window.
        endTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis()));
        endTime = String.valueOf(TimeUtils.formatTimeToTimestamp(endTime, "yyyy-MM-dd HH:mm:ss"));
        // The start bound is fixed and goes through the same conversion, so the window always
        // starts at the same moment.
        startTime = "2016-01-01 00:00:00";
        startTime = String.valueOf(TimeUtils.formatTimeToTimestamp(startTime, "yyyy-MM-dd HH:mm:ss"));
        showProgressDialog("正在加载,请稍后...");
        // The request runs on the io scheduler and its callbacks run on the main thread, so they
        // can touch views. bindToLifecycle ties the request to this activity's lifecycle.
        mApiHelper.shopWhdList(userId, shopId, null, startTime, endTime, nowPage)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ShopWhdListBean>() {

                    @Override
                    public void onSuccess(ShopWhdListBean bean) {
                        if (!ListUtils.isEmpty(bean.shopWhds)) {
                            showData(bean);
                        } else {
                            // An empty page shows the empty-state view instead of calling
                            // showData, so the list keeps the rows it already had.
                            showNoContentView("暂时还没有提现记录", GlobalUtils.getDrawable(R.drawable.null_finance));
                        }
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        // Undoes the load-more increment so the same page is tried again. For
                        // example, failing on page 3 leaves nowPage at 2, and the next load-more
                        // asks for page 3 again. Page 1 is never decremented.
                        if (nowPage > 1) {
                            nowPage--;
                        }
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        closeProgressDialog();
                    }

                    @Override
                    public void onExceptions(ApiException e, ShopWhdListBean bean) {
                    }

                    @Override
                    public void onFinish() {
                        // Stops both the refresh and the load-more animations and closes the
                        // dialog opened in loadRecordData.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        closeProgressDialog();
                    }
                });

    }

    private void showData(ShopWhdListBean bean) {
        totalPage = bean.getTotalPage();
        // On page 1 the old rows are cleared first, so a refresh replaces the list instead of
        // adding duplicates.
        if (nowPage == 1) {
            list.clear();
            adapter.notifyDataSetChanged();
        }
        if (ListUtils.isEmpty(bean.shopWhds))
            refreshLayout.setNoMoreData(true);
        else
            refreshLayout.setEnableLoadMore(true);
        // Later pages append: if page 1 gave 10 rows and page 2 gives 10 more, list holds 20.
        list.addAll(bean.shopWhds);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The back icon closes the screen.
            case R.id.withfdraw_record_fan_iv:
                finish();
                break;
            default:
                break;
        }
    }
}
