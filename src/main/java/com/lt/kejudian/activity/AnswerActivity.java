/*
 * Shows a vertical list of answers fetched from the server, and opens the tapped entry's title and
 * content in AnswerDetailActivity. initView builds the RecyclerView and its AnswerAdapter first,
 * then starts the request, because saveData notifies that adapter. The request shows a progress
 * dialog while it runs. A non-empty result refills the shared data list. An empty result, a server
 * exception or a network failure each swap in a placeholder view whose click runs loadData again.
 */
package com.lt.kejudian.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lt.kejudian.R;
import com.lt.kejudian.adapter.AnswerAdapter;
import com.lt.kejudian.base.BaseActivity;
import com.lt.kejudian.bean.bean.AnswerBean;
import com.lt.kejudian.net.exception.ApiException;
import com.lt.kejudian.rx.BaseObserver;
import com.lt.kejudian.util.ActivityCollector;
import com.lt.kejudian.util.DisplayUtil;
import com.lt.kejudian.util.GlobalUtils;
import com.lt.kejudian.util.ListUtils;
import com.lt.kejudian.view.RecycleViewDivider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class AnswerActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.iv_finish)
    ImageView ivFinish;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Backing list handed to AnswerAdapter in init; saveData refills this same object rather than
     * replacing it, so the adapter sees the new rows after notifyDataSetChanged.
     */
    private List<AnswerBean.Answer> data = new ArrayList<>();
    private AnswerAdapter adapter;

    @Override
    public void initView() {
        // init must run before loadData, since any result path that reaches saveData calls
        // adapter.notifyDataSetChanged and adapter is null until init assigns it.
        init();
        loadData();
    }

    /**
     * Fetches the answer list on the io scheduler and handles each outcome on the main thread;
     * bindToLifecycle ties the subscription to this activity's lifecycle.
     */
    private void loadData() {
        mApiHelper.getAnswerList()
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<AnswerBean>() {
                    @Override
                    public void onStart() {
                        showProgressDialog("");
                    }

                    @Override
                    public void onFinish() {
                        closeProgressDialog();
                    }

                    @Override
                    public void onSuccess(AnswerBean answerBean) {
                        // The dialog is closed here as well as in onFinish, so it is gone before
                        // the list or placeholder view is shown.
                        closeProgressDialog();
                        // Only a non-empty list reaches saveData; a null or empty list shows the
                        // no-content view, whose click retries the whole request.
                        if (!ListUtils.isEmpty(answerBean.getData())) {
                            saveData(answerBean.getData());
                        } else {
                            showNoContentView(GlobalUtils.getString(R.string.no_empty_form), GlobalUtils.getDrawable(R.drawable.ic_empty_com), v -> {
                                loadData();
                            });
                        }
                    }

                    @Override
                    public void onExceptions(ApiException e, AnswerBean answerBean) {
                        closeProgressDialog();
                        showLoadErrorView(e.getMessage(), v -> {
                            loadData();
                        });
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        closeProgressDialog();
                        showBadNetWorkView(v -> {
                            loadData();
                        });
                    }
                });
    }

    /**
     * Replaces the whole list instead of appending, so a retry after a partial load never
     * duplicates rows; a null or empty list leaves the screen with no rows.
     */
    private void saveData(List<AnswerBean.Answer> list) {
        data.clear();
        if (!ListUtils.isEmpty(list)) {
            data.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }

    private void init() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // Adds a 2dp divider in the tran_white colour, converted from dp to pixels for the current
        // screen density.
        recyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, DisplayUtil.dip2px(this, 2), GlobalUtils.getColor(R.color.tran_white)));
        adapter = new AnswerAdapter(data);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("title", data.get(position).getTitle());
        bundle.putString("content", data.get(position).getContent());
        ActivityCollector.startActivity(AnswerDetailActivity.class, bundle);
    }

    @OnClick(R.id.iv_finish)
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_finish) {
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_answer;
    }
}
