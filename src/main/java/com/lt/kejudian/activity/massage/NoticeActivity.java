/*
 * Shows the shop's order notices as a paged list, with pull-to-refresh and load-more. Pages are
 * fetched by loadData with shopId and nowPage. saveData replaces the list on page 1 and appends on
 * later pages, recording totalPage from each response. nowPage is reset to 1 on refresh and on
 * every onResume, so returning from a notice reloads the first page, and a failed request rolls
 * the page counter back. Tapping a notice opens OrderNoticeActivity with that message's fields.
 */
package com.lt.kejudian.activity.massage;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lt.kejudian.R;
import com.lt.kejudian.adapter.NoticeAdapter;
import com.lt.kejudian.base.BaseActivity;
import com.lt.kejudian.bean.bean.MsgListBean;
import com.lt.kejudian.net.exception.ApiException;
import com.lt.kejudian.rx.BaseObserver;
import com.lt.kejudian.util.ActivityCollector;
import com.lt.kejudian.util.GlobalUtils;
import com.lt.kejudian.util.ListUtils;
import com.lt.kejudian.util.StatusBarUtil;
import com.lt.kejudian.view.RecycleViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class NoticeActivity extends BaseActivity {

    @BindView(R.id.iv_finish)
    ImageView ivFinish;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * Backing list handed to the adapter; it is only changed in saveData, followed by
     * notifyDataSetChanged.
     */
    private List<MsgListBean.DataBeanX.Message> data = new ArrayList<>();
    private NoticeAdapter adapter;
    /**
     * 1-based page to request next; it is incremented before a load-more request and decremented
     * again if that request fails.
     */
    private int nowPage = 1;
    /**
     * Value from the latest successful response; it stays 0 until a response arrives, so load-more
     * does nothing before then.
     */
    private int totalPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarLightMode(getWindow());
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 10, GlobalUtils.getColor(R.color.color_bg)));
        adapter = new NoticeAdapter(data);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The order number, content, title state, message id and title of the tapped
                // notice are passed as separate extras.
                Bundle bundle = new Bundle();
                bundle.putString("orderNo", data.get(position).getOrderNo());
                bundle.putString("content", data.get(position).getMessageContent());
                bundle.putInt("state", data.get(position).getTitleState());
                bundle.putString("msgId", data.get(position).getMessageId());
                bundle.putString("title", data.get(position).getMessageTitle());
                ActivityCollector.startActivity(NoticeActivity.this, OrderNoticeActivity.class, bundle);
            }
        });

        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Requests another page only while the number of loaded items is below totalPage.
                // finishLoadMore is called right after starting the asynchronous request in both
                // branches, so the indicator closes before the data arrives.
                if (data.size() < totalPage) {
                    nowPage++;
                    loadData();
                    refresh.finishLoadMore();
                } else {
                    refresh.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resets to page 1 and clears the no-more-data flag, so load-more works again
                // after a refresh.
                nowPage = 1;
                refreshLayout.setNoMoreData(false);
                loadData();
                refresh.finishRefresh();
            }
        });
        loadData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading page 1 on resume clears and refills the list, so changes made on the detail
        // screen appear when the user returns.
        nowPage = 1;
        loadData();
    }

    private void loadData() {
        mApiHelper.getOrderMsg(shopId, nowPage)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MsgListBean>() {
                    @Override
                    public void onSuccess(MsgListBean msgListBean) {
                        // An empty page shows the no-content view, whose retry calls loadData with
                        // the current nowPage; the existing items and totalPage are left
                        // unchanged.
                        if (!ListUtils.isEmpty(msgListBean.getData().getMessageList())) {
                            saveData(msgListBean);
                        } else {
                            showNoContentView(GlobalUtils.getString(R.string.no_notice_tip), GlobalUtils.getDrawable(R.drawable.ic_empty_notice), (v) -> loadData());
                        }
                    }

                    @Override
                    public void onExceptions(ApiException exceptions, MsgListBean bean) {
                        // Undoes the increment from onLoadMore so the same page is asked for next
                        // time; page 1 is never reduced below 1.
                        if (nowPage > 1) {
                            nowPage--;
                        }
                    }

                    @Override
                    public void onFailed(ApiException throwable) {
                        if (nowPage > 1) {
                            nowPage--;
                        }
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    private void saveData(MsgListBean bean) {
        totalPage = bean.getData().getTotalPage();
        // Page 1 replaces the list; later pages are appended, so page 2 with 10 items after a
        // first page of 10 gives 20 rows.
        if (nowPage == 1) {
            data.clear();
        }
        if (!ListUtils.isEmpty(bean.getData().getMessageList())) {
            data.addAll(bean.getData().getMessageList());
        }
        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.iv_finish, R.id.iv_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.iv_more:

                break;
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_notice;
    }
}
