/*
 * Lists the shop's product attribute categories and lets the user add, edit and delete them.
 * loadData fetches the categories for shopId into mData, which backs the AttributeAdapter. Adding
 * opens AttributeAddActivity with type 1. Editing, by tap or from the long-press popup, opens it
 * with type 2 plus the selected item. A RESULT_OK reply with REQUEST_CODE reloads the list.
 * Deleting goes through a confirmation dialog and a server call, then removes the row locally.
 */
package com.lt.kejudian.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DividerItemDecoration;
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
import com.lt.kejudian.adapter.AttributeAdapter;
import com.lt.kejudian.base.BaseActivity;
import com.lt.kejudian.bean.base.BaseBean;
import com.lt.kejudian.bean.bean.ClassifyBean;
import com.lt.kejudian.listener.OnItemClickAndLongListener;
import com.lt.kejudian.listener.OnPopupClickListener;
import com.lt.kejudian.net.exception.ApiException;
import com.lt.kejudian.rx.BaseObserver;
import com.lt.kejudian.util.ActivityCollector;
import com.lt.kejudian.util.DialogUtils;
import com.lt.kejudian.util.GlobalUtils;
import com.lt.kejudian.util.ListUtils;
import com.lt.kejudian.util.PopupUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品属性
 */
public class AttributeActivity extends BaseActivity {

    @BindView(R.id.title_bar_1_fan)
    ImageView titleBar1Fan;
    @BindView(R.id.title_bar_1_add)
    ImageView titleBar1Add;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    /**
     * The long-press popup that is currently open, if any, kept so a new long press can dismiss it
     * first.
     */
    private PopupWindow popupWindow;
    private AlertDialog alertDialog;

    private List<ClassifyBean.DataBean> mData = new ArrayList<>();
    private AttributeAdapter adapter;

    /**
     * Shared request code for both add and edit launches; onActivityResult treats them the same
     * and simply reloads.
     */
    private final int REQUEST_CODE = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        StatusBarCompat.setStatusBarColor(this, GlobalUtils.getColor(R.color.color_home_blue));//状态栏颜色
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);//列表方向
        recyclerView.setLayoutManager(manager);//填充布局方式
        // The adapter is created only once per activity instance; it is bound to mData, which
        // loadData clears and refills in place.
        if (adapter == null) {
            adapter = new AttributeAdapter(mData);
        }
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));//添加分割线
        //分类item点击事件
        adapter.setOnItemClickAndLongListener(new OnItemClickAndLongListener() {
            @Override
            public void onItemClick(int position) {
                // Edit mode: type 2 together with the tapped item in "data"; the add button sends
                // type 1 with no item.
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", mData.get(position));
                bundle.putInt("type", 2);
                ActivityCollector.startActivityForResult(AttributeActivity.this, AttributeAddActivity.class, bundle, REQUEST_CODE);
            }

            @Override
            public void onItemClick(View view, int position) {

            }

            //添加长按事件
            @Override
            public void onItemLongClick(View view, int position) {
                // Closes any popup left over from an earlier long press so at most one is showing.
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                // The popup is anchored on the pressed row and placed at the touch coordinates
                // recorded by the adapter.
                popupWindow = PopupUtils.showItemAttributePopupWindow(AttributeActivity.this, view, adapter.getClickXY()[0], adapter.getClickXY()[1], new OnPopupClickListener() {
                    @Override
                    public void onPopupClick(int id) {
                        // Any popup id other than tv_delete is treated as edit and opens the same
                        // edit screen as a plain tap.
                        if (id == R.id.tv_delete) {
                            deleteDialog(position);
                        } else
                            {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("data", mData.get(position));
                            bundle.putInt("type", 2);
                            ActivityCollector.startActivityForResult(AttributeActivity.this, AttributeAddActivity.class, bundle, REQUEST_CODE);
                        }
                        popupWindow.dismiss();
                    }
                });
            }
        });
        // Pull-down refresh and pull-up load-more do the same thing here: the whole list is
        // fetched again instead of a further page being appended.
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {//刷新
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mData.clear();
                loadData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mData.clear();
                loadData();
            }
        });
        loadData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from this screen's own add or edit launches with RESULT_OK reload the list;
        // a cancelled edit leaves it as is.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            loadData();
        }
    }

    private void loadData() {
        // The list is emptied and the adapter notified before the request, so stale rows vanish
        // while the new data loads.
        mData.clear();
        adapter.notifyDataSetChanged();
        mApiHelper.getGoodsTypesNew(shopId)//获取网络分类数据
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ClassifyBean>() {
                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onSuccess(ClassifyBean classifyBean) {
                        // A non-empty result hides any placeholder and shows the rows; a null or
                        // empty result shows the no-content view with a retry click.
                        if (!ListUtils.isEmpty(classifyBean.getData())) {
                            mData.addAll(classifyBean.getData());
                            hindNoContentView();
                            adapter.notifyDataSetChanged();
                        } else {
                            //显示没有内容视图
                            showNoContentView(GlobalUtils.getString(R.string.no_empty_form), GlobalUtils.getDrawable(R.drawable.null_goods), v -> {
                                loadData();
                            });
                        }
                        // Both finish calls run in every outcome, so the refresh header or
                        // load-more footer stops spinning whichever gesture started the load.
                        refresh.finishLoadMore();
                        refresh.finishRefresh();
                    }

                    @Override
                    public void onExceptions(ApiException e, ClassifyBean classifyBean) {
                        showLoadErrorView(e.getMessage(), v -> {
                            loadData();
                        });
                        refresh.finishLoadMore();
                        refresh.finishRefresh();
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        showBadNetWorkView(v -> {
                            loadData();
                        });
                        refresh.finishLoadMore();
                        refresh.finishRefresh();
                    }
                });
    }

    //删除某一条数据
    private void deleteData(int position) {
        // The id is read when the request is made. The item itself is looked up again in onSuccess
        // to remove the row.
        final ClassifyBean.DataBean item = mData.get(position);
        // The delete request is sent by the item's id, not by its list position.
        mApiHelper.deleteGoodsTypesNew(item.getId())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        //删除列表项，通知刷新
                        int index = mData.indexOf(item);
                        if (index >= 0) {
                            adapter.removeItem(index);
                            adapter.notifyDataSetChanged();
                        } else {
                            loadData();
                        }
                        ToastUtils.show("删除成功");
                    }

                    @Override
                    public void onExceptions(ApiException e, BaseBean baseBean) {

                    }

                    @Override
                    public void onFailed(ApiException e) {

                    }
                });
    }

    //删除对话框
    private void deleteDialog(int position) {
        // The warning text says that deleting the attribute also deletes all products under it;
        // only the positive button calls deleteData, and the negative one does nothing further.
        alertDialog = DialogUtils.createDialog(this, "删除后该属性下的所有商品将同时删除", (dialog, which) -> {
            deleteData(position);
        }, (dialog, which) -> {

        });
        alertDialog.show();
    }

    @OnClick({R.id.title_bar_1_add, R.id.title_bar_1_fan})
    public void onViewClicked(View view) {
        // Both title-bar icons are routed here; add opens AttributeAddActivity in mode 1 for a
        // result, and back closes the screen.
        switch (view.getId()) {
            case R.id.title_bar_1_add://添加商品属性
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                ActivityCollector.startActivityForResult(this, AttributeAddActivity.class, bundle, REQUEST_CODE);
                break;
            case R.id.title_bar_1_fan:
                finish();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_attribute;
    }
}
