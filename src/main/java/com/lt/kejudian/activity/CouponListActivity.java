/*
 * Shows a shop's coupons in a pull-to-refresh list, fetched ten per page through
 * mApiHelper.goodCouponList, and lets the user delete a coupon or add a new one. initView wires
 * the RecyclerView, the long-press popup and the refresh listener, then runs the first loadData.
 * Refresh, a successful add reported to onActivityResult, and a successful delete all reset
 * nowPage to 1 and call loadData again. Load-more raises nowPage instead, and showData replaces
 * the rows on page 1 and appends them on later pages. A long-press opens a popup, then a confirm
 * dialog, then deleteCoupon.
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
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.OnClick;

import com.githang.statusbar.StatusBarCompat;
import com.hjq.toast.ToastUtils;
import com.lt.kejudian.R;
import com.lt.kejudian.adapter.CouponListAdapter;
import com.lt.kejudian.base.BaseActivity;
import com.lt.kejudian.bean.base.BaseBean;
import com.lt.kejudian.bean.bean.CouponListBean;
import com.lt.kejudian.listener.OnItemClickAndLongListener;
import com.lt.kejudian.listener.OnPopupClickListener;
import com.lt.kejudian.net.exception.ApiException;
import com.lt.kejudian.rx.BaseObserver;
import com.lt.kejudian.util.ActivityCollector;
import com.lt.kejudian.util.DialogUtils;
import com.lt.kejudian.util.DisplayUtil;
import com.lt.kejudian.util.GlobalUtils;
import com.lt.kejudian.util.ListUtils;
import com.lt.kejudian.util.PopupUtils;
import com.lt.kejudian.view.LinearItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券管理
 */
public class CouponListActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_finish)
    ImageView ivFinish;
    private CouponListAdapter adapter;
    private PopupWindow popupWindow;
    private AlertDialog alertDialog;
    /**
     * Request code passed when opening AddCouponActivity and checked again in onActivityResult.
     */
    private final int REQUEST_CODE = 1;
    /**
     * Total reported by the server, stored in showData; onLoadMore compares it with the number of
     * rows held, not with a count of pages.
     */
    private int totalPage;
    /**
     * One-based page index sent to goodCouponList; a value of 1 means the next result replaces the
     * list rather than extending it.
     */
    private int nowPage = 1;
    /**
     * Rows given to the adapter; cleared on a page-1 or empty result and extended on later pages,
     * each change followed by notifyDataSetChanged.
     */
    private List<CouponListBean.DataBeanX.DataBean> list;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    List<String> couponList = new ArrayList<>();

    @Override
    public void initView() {

        StatusBarCompat.setStatusBarColor(this, GlobalUtils.getColor(R.color.color_home_blue));

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new LinearItemDecoration(DisplayUtil.dip2px(this, 8), true));
        list = new ArrayList<>();
        adapter = new CouponListAdapter(list);
        adapter.setOnItemClickAndLongListener(new OnItemClickAndLongListener() {
            @Override
            public void onItemClick(int position) {
            }

            @Override
            public void onItemClick(View view, int position) {

            }

            @Override
            public void onItemLongClick(View view, int position) {
                // Closing any open popup first keeps at most one item popup on screen.
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                // The popup is placed at the touch coordinates the adapter recorded; any popup
                // click, whatever its viewId, leads to the delete confirmation for this row.
                popupWindow = PopupUtils.showItemCouponPopupWindow(CouponListActivity.this, view, adapter.getClickXY()[0], adapter.getClickXY()[1], new OnPopupClickListener() {
                    @Override
                    public void onPopupClick(int viewId) {
                        deleteDialog(position);
                        popupWindow.dismiss();
                    }
                });
            }

        });
        recyclerView.setAdapter(adapter);
        // Load-more stays off until showData receives a non-empty page.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                // Example: with a total of 25 and 20 rows held, the next page is requested; once
                // 25 rows are held, the layout is marked as having no more data.
                if (list.size() < totalPage) {
                    nowPage++;
                    loadData();
                } else {
                    layout.setNoMoreData(true);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                // Refresh restarts at page 1 and clears the no-more-data flag that an earlier
                // load-more may have set.
                nowPage = 1;
                layout.setNoMoreData(false);
                loadData();
            }
        });
        loadData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the add screen reloads; a cancelled add leaves the list as it is.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            nowPage = 1;
            refreshLayout.setNoMoreData(false);
            loadData();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_coupon_list;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses any popup or dialog still showing when the activity is destroyed.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }

    /**
     * 获取优惠劵列表
     */
    private void loadData() {
        // Asks for page nowPage of shopId's coupons with a page size of 10.
        mApiHelper.goodCouponList(shopId, nowPage, 10, "")
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<CouponListBean>() {
            @Override
            public void onStart() {
                super.onStart();
                // startLoading here is paired with closeProgressDialog in onFinish.
                startLoading();
            }

            @Override
            public void onSuccess(CouponListBean bean) {
                // An empty page clears the rows and shows the no-content view, whose retry calls
                // loadData again.
                if (!ListUtils.isEmpty(bean.getData().getData())) {
                    hindNoContentView();
                    showData(bean);
                } else {
                    list.clear();
                    adapter.notifyDataSetChanged();
                    showNoContentView(GlobalUtils.getString(R.string.no_empty_form), GlobalUtils.getDrawable(R.drawable.ic_empty_com), view -> loadData());
                }
            }

            @Override
            public void onExceptions(ApiException e, CouponListBean bean) {
                // Both error paths stop the refresh and load-more animations so the layout does
                // not stay in a loading state.
                showLoadErrorView(e.getMessage(), view -> loadData());
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onFailed(ApiException e) {
                showNoContentView(view -> loadData());
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onFinish() {
                // Ends the loading indicator and whichever refresh or load-more animation started
                // this request.
                closeProgressDialog();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    private void deleteCoupon(int position) {
        // The coupon id is read from list at confirmation time, so position must still point to
        // the row that was long-pressed.
        mApiHelper.delCoupon(userId, list.get(position).getId()).compose(bindToLifecycle())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                // After a delete the whole list is reloaded from page 1 rather than one row being
                // removed locally.
                nowPage = 1;
                refreshLayout.setNoMoreData(false);
                loadData();
                ToastUtils.show("删除成功");
            }

            // Delete failures are ignored: no message is shown and the list is left unchanged.
            @Override
            public void onExceptions(ApiException e, BaseBean bean) {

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
     * 显示列表的数据
     * @param bean
     */
    private void showData(CouponListBean bean) {
        // Stored on every non-empty page, so the latest server total drives onLoadMore.
        totalPage = bean.getData().getTotal();
        if (ListUtils.isEmpty(bean.getData().getData())) {
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
            // Page 1 replaces the rows and higher pages append; for example, page 2 adds rows 11
            // to 20 after the first ten.
            if (nowPage <= 1) {
                list.clear();
            }
            list.addAll(bean.getData().getData());
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 删除确定弹框
     * @param position
     */
    private void deleteDialog(int position) {
        // Only the confirm button deletes; the cancel callback does nothing and the dialog simply
        // closes.
        alertDialog = DialogUtils.createDialog(this, "你确定要删除该优惠券么？", (dialog1, word) -> {
            deleteCoupon(position);
        }, (dialog1, word) -> {
        });
        alertDialog.show();
    }

    @OnClick({R.id.iv_finish, R.id.iv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.iv_add:
                // A RESULT_OK from AddCouponActivity makes onActivityResult reload the list.
                ActivityCollector.startActivityForResult(this, AddCouponActivity.class, new Bundle(), REQUEST_CODE);
                break;
        }
    }

}
