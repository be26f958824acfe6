/*
 * Lists the orders tied to a pickup code, using verno and type from the intent extras. The user
 * picks them up either by checking rows and confirming them all at once, or by passing the checked
 * orders to CheckCodeActivity. loadData runs once from initView and again after each successful
 * pickup; showData replaces the adapter's rows and keeps the response list in mData. mData starts
 * as the whole response and is rebuilt from the checked rows on each radio callback. After a
 * confirmed pickup, or a RESULT_OK return for request 100, the goods list stored through
 * SharePrefUtil is cleared before reloading.
 */
package com.lt.kejudian.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.githang.statusbar.StatusBarCompat;
import com.hjq.toast.ToastUtils;
import com.lt.kejudian.R;
import com.lt.kejudian.adapter.PickUpOrderListAdapter;
import com.lt.kejudian.base.BaseActivity;
import com.lt.kejudian.bean.VernoOrderListBean;
import com.lt.kejudian.bean.base.BaseBean;
import com.lt.kejudian.listener.OnItemClickListener;
import com.lt.kejudian.net.exception.ApiException;
import com.lt.kejudian.rx.BaseObserver;
import com.lt.kejudian.util.ActivityCollector;
import com.lt.kejudian.util.DisplayUtil;
import com.lt.kejudian.util.GlobalUtils;
import com.lt.kejudian.util.ListUtils;
import com.lt.kejudian.util.SharePrefUtil;
import com.lt.kejudian.view.LinearItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PickupOrderListActivity extends BaseActivity implements View.OnClickListener, OnItemClickListener, PickUpOrderListAdapter.OnItemBtnClickListener, PickUpOrderListAdapter.OnRadioClickListener {

    /**
     * Rows shown by the adapter. showData refills it in place because the adapter keeps this
     * reference.
     */
    private List<VernoOrderListBean.DataBean> list = new ArrayList<>();

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_finish)
    ImageView ivFinish;
    @BindView(R.id.tv_pickup_all)
    TextView tvPickupAll;
    @BindView(R.id.tv_check_code)
    TextView tvCheckCode;

    private String verno;
    private int type;
    private PickUpOrderListAdapter adapter;
    /**
     * Orders handed to CheckCodeActivity: the response list after each load, then only the checked
     * rows after each radio click.
     */
    private List<VernoOrderListBean.DataBean> mData;

    @Override
    public void initView() {
        // verno and type keep their field defaults, null and 0, when the activity starts without
        // extras.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            verno = extras.getString("verno");
            type = extras.getInt("type");
        }
        StatusBarCompat.setStatusBarColor(this, GlobalUtils.getColor(R.color.color_home_blue));

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new LinearItemDecoration(DisplayUtil.dip2px(this, 8), true));
        adapter = new PickUpOrderListAdapter(this, list);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemBtnClickListener(this);
        adapter.setOnRadioClickListener(this);
        recyclerView.setAdapter(adapter);

        // Pull-to-refresh and load-more are both off, so the list reloads only from code.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);

        loadData();
    }

    private void loadData() {
        mApiHelper.getShopOrderList(verno,type)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<VernoOrderListBean>() {
                    @Override
                    public void onSuccess(VernoOrderListBean bean) {
                        // The no-content view is shown when the response has no orders or when its
                        // first order has no goods; otherwise the rows are shown. Clicking the
                        // no-content view calls loadData again.
                        if (ListUtils.isEmpty(bean.getData())||ListUtils.isEmpty(bean.getData().get(0).getOrderGoods())){
                            showNoContentView("还没有订单哟~", getResources().getDrawable(R.drawable.null_finance), view1 -> loadData());
                        }else if (!ListUtils.isEmpty(bean.getData())) {
                            showData(bean.getData());
                        } else showNoContentView("还没有订单哟~", getResources().getDrawable(R.drawable.null_finance), view1 -> loadData());
                    }

                    @Override
                    public void onExceptions(ApiException e, VernoOrderListBean bean) {

                    }

                    @Override
                    public void onFailed(ApiException e) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    private void showData(List<VernoOrderListBean.DataBean> bean) {
        // mData holds the response list itself, while list only receives its entries through
        // addAll. Clearing mData later therefore does not remove the rows on screen.
        mData=bean;
        if (!ListUtils.isEmpty(list))
            list.clear();
        list.addAll(bean);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler through
        // PickupOrderListActivity_ViewBinding once super.onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pickup_order_list;
    }

    @OnClick({R.id.iv_finish, R.id.tv_check_code,R.id.tv_pickup_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.tv_check_code:
                // The orders in mData go as a Serializable under "list"; request code 100 is the
                // one handled in onActivityResult.
                if (!ListUtils.isEmpty(mData)) {
                    Bundle bundle  = new Bundle();
                    bundle.putSerializable("list", (Serializable) mData);
                    ActivityCollector.startActivityForResult(this, CheckCodeActivity.class, bundle,100);
                }else {
                    ToastUtils.show("暂无待取货商品");
                }
                break;
            case R.id.tv_pickup_all:
                updOrderReceiving();
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        if (!ListUtils.isEmpty(list)) {
            String orderno = list.get(position).getOrderno();
            Bundle bundle = new Bundle();
            bundle.putString("orderNo", orderno);
            ActivityCollector.startActivity(this, OrderDetailActivity.class, bundle);
        }

    }

    @Override
    public void onItemClick(List<VernoOrderListBean.DataBean> list) {
        // Rebuilds mData from the rows whose getChecked is true. An empty list passed in leaves
        // mData unchanged, and the adapter is redrawn in either case.
        if (!ListUtils.isEmpty(list)) {
            if (!ListUtils.isEmpty(mData))
                mData.clear();
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getChecked()) {
                    mData.add(list.get(i));
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return is handled. Request 100, from the check-code button, clears the
        // stored goods list and reloads the orders.
        if (resultCode != RESULT_OK) return;

        switch (requestCode) {
            case 100:
                    SharePrefUtil.clearGoodsList(this);
                    loadData();
                break;
                default:
                    break;
        }
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onItemBtnClick(int viewId, int position) {

    }

    /**
     * Collects the verno of each checked row, joins them with ListUtils.listToString and sends a
     * single request. With no row checked, str stays null and only a toast is shown.
     */
    public void updOrderReceiving() {
        String str = null;
        List<String> order = new ArrayList<>();
        if (!ListUtils.isEmpty(list)){
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getChecked()) {
                    order.add(list.get(i).getVerno());
                }
            }
        }

        if (!ListUtils.isEmpty(order)){
            str = ListUtils.listToString(order);
        }


        if (!TextUtils.isEmpty(str)) {
            mApiHelper.updOrderReceivingList(str)
                    .compose(bindToLifecycle())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<BaseBean>() {
                        @Override
                        public void onSuccess(BaseBean bean) {
                            ToastUtils.show("取货成功");
                            // On success the stored goods list is cleared and the orders are
                            // loaded again, so picked-up rows drop out.
                            SharePrefUtil.clearGoodsList(PickupOrderListActivity.this);
                            loadData();
                        }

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
        }else {
            ToastUtils.show("请选择取货商品");
        }
    }
}
