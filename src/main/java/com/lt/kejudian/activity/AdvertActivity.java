/*
 * Shows a shop's advert images in a pull-to-refresh RecyclerView, opens AdvertSetActivity to add
 * or edit one, and deletes one after a confirmation dialog. initView wires the adapter, divider,
 * item listeners and refresh listener, then starts the first loadData. loadData fetches by shopId
 * off the main thread and replaces the contents of mData through saveData; the adapter holds that
 * same list. Deleting, a RESULT_OK return from AdvertSetActivity, refresh, load-more and onPause
 * all refetch through loadData rather than editing mData by hand.
 */
package com.lt.kejudian.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.githang.statusbar.StatusBarCompat;
import com.hjq.toast.ToastUtils;
import com.lt.kejudian.R;
import com.lt.kejudian.adapter.AdvertisemenAdapter;
import com.lt.kejudian.base.BaseActivity;
import com.lt.kejudian.bean.base.BaseBean;
import com.lt.kejudian.bean.bean.ShopImgBean;
import com.lt.kejudian.listener.OnItemClickAndLongListener;
import com.lt.kejudian.net.exception.ApiException;
import com.lt.kejudian.rx.BaseObserver;
import com.lt.kejudian.util.ActivityCollector;
import com.lt.kejudian.util.DialogUtils;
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

public class AdvertActivity extends BaseActivity {


    @BindView(R.id.iv_finish)
    ImageView ivFinish;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    private AdvertisemenAdapter adapter;
    private AlertDialog alertDialog;

    /**
     * The adapter holds this list, so it is only cleared and refilled, never reassigned; a new
     * list would not reach the adapter.
     */
    private List<ShopImgBean.DataBeanX.DataBean> mData = new ArrayList<ShopImgBean.DataBeanX.DataBean>();
    /**
     * The add and edit launches share this code, and onActivityResult reacts only to it.
     */
    private final int REQUEST_CODE = 1;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarCompat.setStatusBarColor(this, GlobalUtils.getColor(R.color.color_home_blue));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_advert;
    }

    @Override
    public void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        // The adapter is built once, so a repeated initView keeps the same adapter bound to mData.
        if (adapter == null) {
            adapter = new AdvertisemenAdapter(this, this, mData);
        }
        recyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, DisplayUtil.dip2px(this, 0.8f), GlobalUtils.getColor(R.color.color_bg)));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickAndLongListener(new OnItemClickAndLongListener() {
            @Override
            public void onItemClick(int position) {
                Bundle bundle = new Bundle();
                // Edit mode is "data" plus "type" 1, while the add button passes no bundle.
                bundle.putSerializable("data", mData.get(position));
                bundle.putInt("type", 1);
                ActivityCollector.startActivityForResult(AdvertActivity.this, AdvertSetActivity.class, bundle, REQUEST_CODE);

            }

            @Override
            public void onItemLongClick(View view, int position) {
                deleteDialog(position);

            }

            // This overload is left empty, so only the position-only onItemClick opens the editor.
            @Override
            public void onItemClick(View view, int postion) {

            }
        });

        // Refresh and load-more both refetch the whole list, so there is no paging. The 2000
        // passed to finish is a delay in milliseconds before the indicator closes; onFinish and
        // the error callbacks close it as soon as the request ends.
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadData();
                refreshLayout.finishLoadMore(2000);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData();
                refreshLayout.finishRefresh(2000);
            }
        });
        loadData();
    }

    /**
     * The index is captured now and read from mData only when delete is confirmed.
     */
    private void deleteDialog(final int position) {
        // The cancel handler is empty, so declining makes no request.
        alertDialog = DialogUtils.createDialog(this, "你确定要删除该广告吗？", (dialog, which) -> delImg(position), (dialog, which) -> {
        });
        alertDialog.show();

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Each pause starts a refetch, so the list is reloaded whenever AdvertSetActivity or any
        // other screen covers this one.
        loadData();
    }

    private void loadData() {
        // The request runs on the io scheduler and its callbacks run on the main thread, so mData,
        // the adapter and the views are only touched on the UI thread. bindToLifecycle ends the
        // subscription with the activity's lifecycle.
        mApiHelper.getShopImg(shopId)
                .compose(this.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ShopImgBean>() {

                    @Override
                    public void onStart() {
                        super.onStart();
                        // Shows the loading state before the request goes out; onFinish closes the
                        // progress dialog again.
                        startLoading();
                    }

                    @Override
                    public void onSuccess(ShopImgBean bean) {
                        // A null or empty result clears mData and shows the no-content view.
                        if (bean.getData() != null && !ListUtils.isEmpty(bean.getData().getData())) {
                            hindNoContentView();
                            saveData(bean.getData().getData());
                        } else {
                            mData.clear();
                            adapter.notifyDataSetChanged();
                            // The retry action on the empty view runs loadData again.
                            showNoContentView(GlobalUtils.getString(R.string.no_empty_form), GlobalUtils.getDrawable(R.drawable.null_goods), view -> loadData());
                        }

                    }

                    @Override
                    public void onExceptions(ApiException e, ShopImgBean bean) {
                        // The error paths end the loading state, show an error view whose retry
                        // reruns loadData, and stop both refresh indicators at once.
                        loadFinish();
                        showLoadErrorView(e.getMessage(), view -> loadData());
                        refresh.finishLoadMore();
                        refresh.finishRefresh();
                    }


                    @Override
                    public void onFailed(ApiException e) {
                        loadFinish();
                        showBadNetWorkView(view -> loadData());
                        refresh.finishLoadMore();
                        refresh.finishRefresh();
                    }

                    @Override
                    public void onFinish() {
                        closeProgressDialog();
                        refresh.finishLoadMore();
                        refresh.finishRefresh();
                    }
                });
    }

    /**
     * data must be non-null; the old entries are dropped before the new ones are added, then the
     * whole list is redrawn.
     */
    private void saveData(List<ShopImgBean.DataBeanX.DataBean> data) {
        mData.clear();
        mData.addAll(data);
        adapter.notifyDataSetChanged();
    }

    /**
     * position must be a valid index into mData; a successful delete refetches the list from the
     * server instead of removing the row locally.
     */
    public void delImg(int position) {

        // The id is read when the user confirms, and is the only key the delete request is sent
        // with.
        String id = mData.get(position).getId();
        mApiHelper.deleteShopImg(id)
                .compose(this.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>() {

                    @Override
                    public void onSuccess(BaseBean bean) {

                        // The list is refetched rather than edited locally, so the rows always
                        // match what the server returns after the delete.
                        loadData();
                        ToastUtils.show("删除成功");
                        // The progress dialog is closed in every callback, so it goes away whether
                        // the delete succeeds, fails or just finishes.
                        closeProgressDialog();
                    }

                    @Override
                    public void onExceptions(ApiException e, BaseBean bean) {

                        closeProgressDialog();

                    }

                    @Override
                    public void onFailed(ApiException e) {
                        closeProgressDialog();
                    }

                    @Override
                    public void onFinish() {
                        closeProgressDialog();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from the add or edit screen triggers a reload; a cancelled edit
        // leaves the list as it is.
        if (requestCode == REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                loadData();
            }
        }

    }


    @OnClick({R.id.iv_finish, R.id.iv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.iv_add:
                // Add mode passes no bundle, so AdvertSetActivity gets neither "data" nor "type".
                ActivityCollector.startActivityForResult(this, AdvertSetActivity.class, REQUEST_CODE);
                break;
        }
    }
}
