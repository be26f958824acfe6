/*
 * Lists the goods of the orders passed in through the intent, merged by commodity code, lets the
 * user mark each good as checked by scanning its code, and submits pickup for the orders. onCreate
 * first restores checked states saved under "pickupList", then builds the views, then flattens the
 * orders' goods, copies the restored states onto them and merges duplicates into mData, which
 * backs the adapter and the remaining-count text. A scan result arrives through onActivityResult
 * and marks the matching good. The confirm button sends the verno of each order whose own checked
 * flag is set. onDestroy writes the goods' states back to preferences so the next visit starts
 * from them.
 */
package com.lt.kejudian.activity.order;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.githang.statusbar.StatusBarCompat;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.hjq.toast.ToastUtils;
import com.lt.kejudian.R;
import com.lt.kejudian.adapter.CheckCodeAdapter;
import com.lt.kejudian.base.BaseActivity;
import com.lt.kejudian.bean.VernoOrderListBean;
import com.lt.kejudian.bean.base.BaseBean;
import com.lt.kejudian.net.exception.ApiException;
import com.lt.kejudian.rx.BaseObserver;
import com.lt.kejudian.util.DisplayUtil;
import com.lt.kejudian.util.GlobalUtils;
import com.lt.kejudian.util.GsonUtils;
import com.lt.kejudian.util.ListUtils;
import com.lt.kejudian.util.SharePrefUtil;
import com.lt.kejudian.view.LinearItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CheckCodeActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.iv_finish)
    ImageView ivFinish;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_check_code)
    TextView tvCheckCode;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    /**
     * Paging counters read and changed only by the refresh listener in initView, where both
     * gestures are disabled.
     */
    private int nowPage = 1;
    private int totalPage;
    private CheckCodeAdapter mAdapter;
    private List<VernoOrderListBean.DataBean.OrderGoodsBean> mData = new ArrayList<>();
    /**
     * Request code handed to the scanner and matched in onActivityResult, so only scan results are
     * handled.
     */
    private int mErCode = 1001;
    private PopupWindow popupWindow;
    /**
     * Orders from the intent extra "list"; stays null when the intent carries no extras.
     */
    private List<VernoOrderListBean.DataBean> mList;
    /**
     * Goods restored from the "pickupList" preference by refosh; null when nothing was stored, and
     * merged with mData and saved again in onDestroy.
     */
    private List<VernoOrderListBean.DataBean.OrderGoodsBean> mCheckGoodsList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_check_code;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // refosh must run before loadDate, which copies checked states from mCheckGoodsList;
        // initView must also come first because loadDate notifies mAdapter, which initView
        // creates.
        refosh();
        initView();
        loadDate();
    }

    @Override
    public void initView() {
        StatusBarCompat.setStatusBarColor(this, GlobalUtils.getColor(R.color.color_home_blue));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new LinearItemDecoration(DisplayUtil.dip2px(this, 2), true));
        // mAdapter is built over mData, so each later change to mData is followed by
        // notifyDataSetChanged.
        mAdapter = new CheckCodeAdapter(mData);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        refresh.setEnableRefresh(false);//是否启用下拉刷新功能
        refresh.setEnableLoadMore(false);//是否启用上拉加载功能
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more goes on while mData holds fewer entries than totalPage; otherwise the
                // footer shows no more data and the loading state ends.
                if (mData.size() < totalPage) {
                    nowPage++;
                } else {
                    refresh.setNoMoreData(true);
                    initFinish();
                }

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                nowPage = 1;
                refresh.setNoMoreData(false);//恢复没有更多数据的原始状态
            }
        });

    }


    @SuppressLint("SetTextI18n")
    private void loadDate() {
        Intent intent = getIntent();
        Bundle arg = intent.getExtras();
        if (arg != null) {
            // The extra must hold a serializable list of DataBean; without extras mList stays null
            // and nothing is listed.
            mList = (List<VernoOrderListBean.DataBean>) arg.getSerializable("list");
        }
        List<VernoOrderListBean.DataBean.OrderGoodsBean> mGoodsList = new ArrayList<>();
        // Each good of each order is collected, and when a stored good has the same commodity code
        // its checked flag is copied onto it; with several stored matches the last one wins.
        // Adding before setting the flag works because the list holds the same object.
        if (!ListUtils.isEmpty(mList)) {
            for (int i = 0; i < mList.size(); i++) {
                for (int j = 0; j < mList.get(i).getOrderGoods().size(); j++) {
                    mGoodsList.add(mList.get(i).getOrderGoods().get(j));
                    if (!ListUtils.isEmpty(mCheckGoodsList)) {
                        for (int m = 0; m < mCheckGoodsList.size(); m++) {
                            if (mCheckGoodsList.get(m).getCommoditycode().equals(mList.get(i).getOrderGoods().get(j).getCommoditycode())) {
                                mList.get(i).getOrderGoods().get(j).setChecked(mCheckGoodsList.get(m).getChecked());
                            }
                        }
                    }

                }
            }
            // After merging, mData has one row per commodity code, so the count shown below is per
            // code, not per unit bought.
            List<VernoOrderListBean.DataBean.OrderGoodsBean> list = getList(mGoodsList);
            if (!ListUtils.isEmpty(list)) {
                mData.addAll(list);

            }
            int notChectNum = getUnCheckedNum();
            tvNumber.setText("剩余" + notChectNum + "个商品未审核");
            mAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Merges goods that share a commodity code into one bean whose totalNum is the sum of their
     * goodsbuynum values; the last bean seen for a code is the one kept. Example: A with 2, B with
     * 1, A with 3 gives the second A bean with totalNum 5 and B with totalNum 1. goodsbuynum must
     * parse as an int, or Integer.parseInt throws NumberFormatException. Output order follows
     * HashMap iteration, not input order.
     */
    private static List<VernoOrderListBean.DataBean.OrderGoodsBean> getList(List<VernoOrderListBean.DataBean.OrderGoodsBean> listAll) {
        List<VernoOrderListBean.DataBean.OrderGoodsBean> list = new ArrayList<>();
        Map<String, VernoOrderListBean.DataBean.OrderGoodsBean> map = new HashMap<>();
        for (VernoOrderListBean.DataBean.OrderGoodsBean numBean : listAll) {
            if (map.containsKey(numBean.getCommoditycode())) {
                // The bean kept so far carries the running total of its code.
                numBean.setTotalNum(map.get(numBean.getCommoditycode()).getTotalNum() + Integer.parseInt(numBean.getGoodsbuynum()));
                map.put(numBean.getCommoditycode(), numBean);
            } else {
                numBean.setTotalNum(Integer.parseInt(numBean.getGoodsbuynum()));
                map.put(numBean.getCommoditycode(), numBean);
            }
        }

        for (Map.Entry<String, VernoOrderListBean.DataBean.OrderGoodsBean> entry : map.entrySet()) {
            list.add(entry.getValue());
        }
        return list;
    }


    /**
     * Ends any running refresh or load-more animation; the null check covers calls after the views
     * are unbound.
     */
    private void initFinish() {
        if (refresh != null) {
            refresh.finishRefresh();
            refresh.finishLoadMore();
        }
    }

    /**
     * Item clicks are ignored; in this class goods become checked only through a scan.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @OnClick({R.id.iv_finish, R.id.tv_check_code, R.id.tv_confirm, R.id.iv_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.tv_check_code:
                // Resets every good to unchecked, so the remaining count equals the number of
                // rows.
                if (!ListUtils.isEmpty(mData)) {
                    for (int i = 0; i < mData.size(); i++) {
                        mData.get(i).setChecked(false);
                    }
                    tvNumber.setText("剩余" + mData.size() + "个商品未审核");
                    mAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.tv_confirm:
                updOrderReceiving();
                break;
            case R.id.iv_code:
                getErCode();
                break;
        }
    }

    /**
     * 提货
     */
    public void updOrderReceiving() {
        // verno stays null unless at least one order has its checked flag set; the flag read here
        // is the order's, not the goods' flags set by scanning.
        String verno = null;
        List<String> mVernoList = new ArrayList<>();
        if (!ListUtils.isEmpty(mList)) {
            for (int i = 0; i < mList.size(); i++) {
                boolean ischecked = mList.get(i).getChecked();
                if (ischecked) {
                    mVernoList.add(mList.get(i).getVerno());
                }
            }
        }
        if (!ListUtils.isEmpty(mVernoList)) {
            // ListUtils.listToString joins the selected verno values into the single string the
            // request takes.
            verno = ListUtils.listToString(mVernoList);
        }
        if (!TextUtils.isEmpty(verno)) {
            // bindToLifecycle ties the request to this activity's lifecycle; network work runs on
            // the io scheduler and callbacks run on the main thread.
            mApiHelper.updOrderReceivingList(verno)
                    .compose(this.<BaseBean>bindToLifecycle())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<BaseBean>() {
                        @Override
                        public void onSuccess(BaseBean baseBean) {
                            ToastUtils.show("取货成功");
                            // RESULT_OK tells the calling screen that the pickup went through.
                            setResult(RESULT_OK);
                            finish();
                        }

                        @Override
                        public void onFailed(ApiException e) {

                        }

                        @Override
                        public void onExceptions(ApiException e, BaseBean baseBean) {

                        }

                        @Override
                        public void onFinish() {

                        }
                    });

        } else {
            ToastUtils.show("请选择取货商品");
        }
    }

    @SuppressLint("CheckResult")
    private void getErCode() {
        RxPermissions rxPermission = new RxPermissions(this);
        // RxPermissions request emits one Boolean, true only when both the camera and storage
        // permissions are granted.
        rxPermission.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean isOk) {
                        if (isOk) {
                            IntentIntegrator integrator = new IntentIntegrator(CheckCodeActivity.this);
                            integrator.setPrompt("请将二维码置入取景框");//底部的提示文字
                            integrator.setOrientationLocked(true); //锁定扫描方向
                            // The request code lets onActivityResult tell this scan apart from
                            // other results.
                            integrator.setRequestCode(mErCode);
                            integrator.setBeepEnabled(true);//扫描成功的「哔哔」声
                            integrator.initiateScan();
                        } else {
                            ToastUtils.show("扫描二维码需要使用使用相机权限");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results fall to default and are ignored; a successful result is
        // handled only for the scan request code.
        switch (resultCode) {
            case Activity.RESULT_OK:
                if (requestCode == mErCode) {
                    //处理扫描结果（在界面上显示）
                    IntentResult result = IntentIntegrator.parseActivityResult(resultCode, data);
                    // Null contents means nothing was scanned; any exception while marking goods
                    // is reported to analytics and the user is asked to scan again.
                    if (result.getContents() != null) {
                        try {
                            setOrderCheckState(result.getContents());
                        } catch (Exception e) {
                            MobclickAgent.reportError(CheckCodeActivity.this, e);
                            ToastUtils.show("扫描二维码失败，请重新扫描");
                        }
                    }
                }
                break;
            default:
                break;
        }
    }


    /**
     * 设置订单审核状态
     *
     * @param commodity_number 扫描到的商品编码
     */
    private void setOrderCheckState(String commodity_number) {
        // Marks the good with the matching code as checked; other goods keep their state.
        for (int i = 0; i < mData.size(); i++) {
            // Since mData holds one row per code, at most one row matches; an unknown code changes
            // nothing and the count stays the same.
            if (mData.get(i).getCommoditycode().equals(commodity_number)) {
                mData.get(i).setChecked(true);
            }
        }
        int notChectNum = getUnCheckedNum();
        tvNumber.setText("剩余" + notChectNum + "个商品未审核");
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 获取未审核的数量
     */
    private int getUnCheckedNum() {
        // Counts goods whose checked flag is false; an empty or null mData yields 0.
        List<VernoOrderListBean.DataBean.OrderGoodsBean> checkList = null;
        if (!ListUtils.isEmpty(mData)) {
            checkList = new ArrayList<>();
            for (int i = 0; i < mData.size(); i++) {
                boolean ischecked = mData.get(i).getChecked();
                if (!ischecked) {
                    checkList.add(mData.get(i));
                }
            }
        }
        return checkList == null ? 0 : checkList.size();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stored goods are cleared first and then rewritten with this screen's latest states.
        SharePrefUtil.clearGoodsList(CheckCodeActivity.this);
        List<String> map1 = new ArrayList<>();
        List<String> map2 = new ArrayList<>();
        if (!ListUtils.isEmpty(mCheckGoodsList)) {
            // map1 and map2 hold the codes of mData and of the stored goods. map2 is taken before
            // any append, and new goods are only added at the end, so indexOf returns positions
            // that stay valid. A good already stored is replaced in place by the current bean,
            // others are appended. Example: stored [A, B] and mData [B, C] give [A, B(current),
            // C].
            for (int i = 0; i < mData.size(); i++) {
                map1.add(mData.get(i).getCommoditycode());
            }
            for (int i = 0; i < mCheckGoodsList.size(); i++) {
                map2.add(mCheckGoodsList.get(i).getCommoditycode());
            }
            for (int i = 0; i < map1.size(); i++) {
                if (!map2.contains(map1.get(i))) {
                    Log.e("111", "onDestroy: 111");
                    mCheckGoodsList.add(mData.get(i));
                } else {
                    mCheckGoodsList.set(map2.indexOf(map1.get(i)), mData.get(i));
                }
            }
            SharePrefUtil.saveGoodsList(CheckCodeActivity.this, "pickupList", GsonUtils.toJson(mCheckGoodsList));
            mCheckGoodsList.clear();
        } else {
            // With nothing stored, mData is saved as the whole list.
            SharePrefUtil.saveGoodsList(CheckCodeActivity.this, "pickupList", GsonUtils.toJson(mData));
        }
    }

    /**
     * Reads the JSON saved under "pickupList" and parses it into mCheckGoodsList; an empty or
     * missing value leaves the field null. The TypeToken keeps the list's element type for Gson.
     */
    private void refosh() {
        String checkGoods = SharePrefUtil.getGoodsList(this, "pickupList", null);
        if (!TextUtils.isEmpty(checkGoods)) {
            Type goodsType = new TypeToken<List<VernoOrderListBean.DataBean.OrderGoodsBean>>() {
            }.getType();
            mCheckGoodsList = GsonUtils.fromJson(checkGoods, goodsType);
        }
    }
}
