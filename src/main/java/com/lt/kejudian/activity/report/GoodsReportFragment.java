/*
 * Shows a shop's per-goods statistics for a date range as a paged list, and exports that range to
 * an .xls file. loadData sets the default range and loads the first page. loadGoods fetches a
 * page, and saveData puts it into mData, which the adapter reads directly, so each change is
 * followed by notifyDataSetChanged. The refresh layout drives paging through nowPage. The two-step
 * date picker commits a new range only when the end date is confirmed. Export uses the committed
 * startTime and endTime and writes the returned rows through ExcelUtil.
 */
package com.lt.kejudian.activity.report;

import android.annotation.SuppressLint;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.hjq.toast.ToastUtils;
import com.lt.kejudian.R;
import com.lt.kejudian.adapter.GoodsReportAdapter;
import com.lt.kejudian.base.CacheFragment;
import com.lt.kejudian.bean.GoodsReportBean;
import com.lt.kejudian.net.exception.ApiException;
import com.lt.kejudian.rx.BaseObserver;
import com.lt.kejudian.util.DialogUtils;
import com.lt.kejudian.util.ExcelUtil;
import com.lt.kejudian.util.GlobalUtils;
import com.lt.kejudian.util.ListUtils;
import com.lt.kejudian.util.TimeUtils;
import com.lt.kejudian.view.DianZhu;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class GoodsReportFragment extends CacheFragment {

    @BindView(R.id.tv_select_time)
    TextView tvSelectTime;
    @BindView(R.id.fl_hand)
    FrameLayout flHand;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.cv_goods_excel)
    CardView cvGoodsExcel;

    //选择时间
    private TimePickerView pvDate = null;
    private GoodsReportAdapter adapter;
    private String timeYMD;
    private String startTime = null;
    /**
     * Start date chosen in the first picker step. It is copied into startTime only when the end
     * step confirms, so backing out halfway leaves both the shown range and the export range
     * unchanged.
     */
    private String pendingStartTime = null;
    private String endTime = null;
    /**
     * totalPage holds the server's count from getData().getTotal() and is compared against the
     * number of loaded rows. nowPage is the 1-based page sent with each request.
     */
    private int totalPage, nowPage = 1;
    private List<GoodsReportBean.DataBeanX.GoodsStataListBean> mData = new ArrayList<>();
    /**
     * Export folder on external storage. The success dialog in goodsExcel names this same
     * location, so the two must be changed together.
     */
    private String filePath = Environment.getExternalStorageDirectory() + "/kejudian/KJDExcel";
    private AlertDialog alertDialog;


    public static GoodsReportFragment newInstance() {
        return new GoodsReportFragment();
    }

    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is given mData itself, so the list must be changed in place with clear and
        // addAll and never reassigned, or the adapter would keep showing the old list.
        adapter = new GoodsReportAdapter(mData);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
        View footView = LayoutInflater.from(getContext()).inflate(R.layout.add_statistics_view, recyclerView, false);
        adapter.addFooterView(footView);
        adapter.setFooterViewAsFlow(true);

        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Another page is requested only while fewer rows are loaded than the reported
                // total. For example, 20 rows against a total of 35 loads the next page, while 35
                // of 35 switches load-more off.
                if (mData.size() < totalPage) {
                    nowPage += 1;
                    loadGoods();
                } else {
                    refreshLayout.setNoMoreData(true);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts from page 1 and turns back on the load-more that an
                // earlier end of data switched off.
                nowPage = 1;
                mData.clear();
                loadGoods();
                refreshLayout.setNoMoreData(false);
            }
        });

    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_goods_report;
    }

    @Override
    protected void loadData() {
        Date time = new Date(System.currentTimeMillis());
        @SuppressLint("SimpleDateFormat") SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // For a current date yyyy-MM-dd the range becomes yyyy-MM-01 00:00:00 to yyyy-MM-dd
        // 23:59:59, that is month to date. substring(0, 7) keeps only the year-month part.
        endTime = format.format(time).substring(0, 10) + " " + "23:59:59";
        startTime = format.format(time).substring(0, 7) + "-01" + " " + "00:00:00";
        tvSelectTime.setText(format.format(time).substring(0, 7) + "-01" + "~" + format.format(time).substring(0, 10));
        loadGoods();
    }

    /**
     * 获取商品
     */
    final void loadGoods() {
        showProgressDialog("正在加载,请稍后...");
        // The subscription is added to disposables as soon as it starts, so it can be disposed
        // together with the other requests held there.
        mApiHelper.goodsStat(shopId, startTime, endTime, nowPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposables::add)
                .subscribe(new BaseObserver<GoodsReportBean>() {
                    @Override
                    public void onSuccess(GoodsReportBean goodsReportBean) {
                        saveData(goodsReportBean);
                    }

                    @Override
                    public void onExceptions(ApiException e, GoodsReportBean goodsReportBean) {
                        closeProgressDialog();
                        // Retry reloads the same page and range, because neither nowPage nor the
                        // times change on failure.
                        showLoadErrorView(e.getMessage(), v -> loadGoods());
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        closeProgressDialog();
                        showBadNetWorkView(v -> loadGoods());
                        // Both spinners are stopped, since either a refresh or a load-more may
                        // have started this request.
                        refresh.finishRefresh();
                        refresh.finishLoadMore();
                    }

                    @Override
                    public void onFinish() {
                        refresh.finishRefresh();
                        refresh.finishLoadMore();
                        closeProgressDialog();
                    }
                });
    }

    private void saveData(GoodsReportBean goodsReportBean) {
        totalPage = goodsReportBean.getData().getTotal();
        // Page 1 replaces the list and later pages append to it. This clear also covers the first
        // load and retries, which do not clear mData themselves.
        if (nowPage == 1) {
            mData.clear();
        }
        if (!ListUtils.isEmpty(goodsReportBean.getData().getGoodsStataList())) {
            mData.addAll(goodsReportBean.getData().getGoodsStataList());
        } else {
            // An empty page, including one past the first, shows the no-content view. Its retry
            // reloads after a 300 ms delay posted to DianZhu.getHandler().
            showNoContentView("没有更多数据", GlobalUtils.getDrawable(R.drawable.null_goods), view -> {
                DianZhu.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadGoods();
                    }
                }, 300);
            });
        }
        adapter.notifyDataSetChanged();
    }

    private void excelData(String startTime, String endTime) {
        showProgressDialog("正在导出，请稍后");
        // The export request sends the committed range together with the current nowPage, and
        // whatever rows come back are written as they are.
        mApiHelper.exportGoodsStat(shopId, startTime, endTime, nowPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposables::add)
                .subscribe(new BaseObserver<GoodsReportBean>() {
                    @Override
                    public void onSuccess(GoodsReportBean goodsReportBean) {
                        List<GoodsReportBean.DataBeanX.GoodsStataListBean> allData = new ArrayList<>();
                        allData.addAll(goodsReportBean.getData().getGoodsStataList());
                        // Nothing is written when the response has no rows, so no file holding
                        // only a header is created.
                        if(!ListUtils.isEmpty(allData)){
                            goodsExcel(allData);
                        } else {
                            ToastUtils.show("商品数据为空，导出数据失败");
                        }
                    }

                    @Override
                    public void onExceptions(ApiException e, GoodsReportBean goodsReportBean) {
                        closeProgressDialog();
                        ToastUtils.show("导出数据失败");
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        closeProgressDialog();
                        ToastUtils.show("导出数据失败");
                    }

                    @Override
                    public void onFinish() {
                        closeProgressDialog();
                    }
                });
    }

    /**
     * 1:开始时间
     * 2:结束时间
     * */
    private void setupTime(int tag) {
        // A new picker is built for each step: tag 1 picks the start and tag 2 the end. Tag 1 only
        // stores pendingStartTime. Tag 2 commits it with the end date, then resets paging to page
        // 1 and reloads, so the list matches the new label.
        pvDate = new TimePickerBuilder(getContext(), (date, v) -> {
            timeYMD = TimeUtils.timestampToFormatTime(date.getTime(), "yyyy-MM-dd");
            if (tag == 1) {
                pendingStartTime = timeYMD.substring(0, 10) + " 00:00:00";
            } else {
                startTime = pendingStartTime;
                endTime = timeYMD.substring(0, 10) + " 23:59:59";
                tvSelectTime.setText(startTime.substring(0, 10) + "~" + endTime.substring(0, 10));
                nowPage = 1;
                mData.clear();
                refresh.setNoMoreData(false);
                loadGoods();
            }

        }).setLayoutRes(R.layout.layout_select_time, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView tvTitle = v.findViewById(R.id.tv_title);
                TextView tvCancel = v.findViewById(R.id.tv_cancel);
                TextView tvNextStep = v.findViewById(R.id.tv_next_step);
                if (tag == 1) {
                    tvTitle.setText("统计开始时间");
                    tvCancel.setText("取消");
                    tvCancel.setTextColor(GlobalUtils.getColor(R.color.color_font_dark));
                    tvNextStep.setText("下一步");
                } else {
                    tvTitle.setText("统计结束时间");
                    tvCancel.setText("上一步");
                    tvCancel.setTextColor(GlobalUtils.getColor(R.color.colorPrimary));
                    tvNextStep.setText("完成");
                }
                v.findViewById(R.id.ll_wheel).setOnClickListener(v1 -> {
                });
                tvCancel.setOnClickListener(v1 -> {
                    // In the end step this button acts as the previous step: it closes this picker
                    // and reopens the start picker. In the start step it only closes, and the last
                    // pendingStartTime is kept.
                    pvDate.dismiss();
                    if (tag == 2) {
                        setupTime(1);
                    }
                });
                tvNextStep.setOnClickListener(v1 -> {
                    // Hands the wheel's date to the selection callback before dismissing, so
                    // the chosen start is held before the end picker opens.
                    pvDate.returnData();
                    pvDate.dismiss();
                    if (tag == 1) {
                        setupTime(2);
                    }
                });
            }
        })
                .setContentTextSize(16)
                .setLineSpacingMultiplier(2)
                .setTextColorOut(GlobalUtils.getColor(R.color.color_font_light))
                .setTextColorCenter(GlobalUtils.getColor(R.color.colorPrimary))
                .setOutSideCancelable(false)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCyclic(false)
                .isDialog(false)
                .setDecorView((ViewGroup) getActivity().getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        // Only the year, month and day wheels are shown. Outside taps do not close the picker, so
        // it ends only through its two buttons.
        pvDate.show();
    }


    private void goodsExcel(List<GoodsReportBean.DataBeanX.GoodsStataListBean> data) {
        // Creates the export folder, including any missing parents, before the file is written
        // into it.
        final File file = new File(filePath);
        if (!file.exists()) {
            file.mkdirs();
        }
        @SuppressLint("SimpleDateFormat") Format f = new SimpleDateFormat("yyyy年MM月dd日 HH时mm分ss秒");
        // The name carries the current time to the second, so each export makes a new file instead
        // of overwriting the previous one.
        String excelName = "/" + f.format(new Date(System.currentTimeMillis())) + "-商品报表-report.xls";
        String[] title = {"商品名称", "规格", "出货量", "剩余库存"};

        List<GoodsReportBean.DataBeanX.GoodsStataListBean> allData = new ArrayList<>();
        allData.addAll(data);

        String excelPath = filePath + excelName;
        // initExcel runs first to create the sheet with the four header columns.
        // writeObjListToExcel then adds the rows to the file at that same path.
        ExcelUtil.initExcel(excelPath, "商品报表", title);
        ExcelUtil.writeObjListToExcel(allData, excelPath);
        // The confirm button closes the dialog, and the second button has no action.
        alertDialog = DialogUtils.createDialog(getContext(), "excel已导出至：内部存储/kejudian/KJDExcel", (dialog, which) -> {
            alertDialog.dismiss();
        }, (dialog, which) -> {
        });
        alertDialog.show();
    }


    @OnClick({R.id.tv_select_time, R.id.cv_goods_excel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_select_time:
                setupTime(1);
                break;
            case R.id.cv_goods_excel:
                // Exports the committed range, not a start date that was picked but never
                // confirmed with an end date.
                excelData(startTime, endTime);

                break;
        }
    }
}
