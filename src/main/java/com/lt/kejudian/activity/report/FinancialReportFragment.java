/*
 * Shows account detail rows for a date range, with income and expenditure totals, and exports the
 * rows loaded so far to an .xls file. loadData sets the default range, from the first day of the
 * current month at 00:00:00 to today at 23:59:59, and calls loadFinance. loadFinance fetches one
 * page and passes the result to showData, which fills the totals and the adapter's list.
 * Pull-to-refresh and load-more change nowPage before calling loadFinance again. setupTime picks a
 * new range in two steps: step 1 stores a pending start, and step 2 commits both ends and reloads
 * from page 1.
 */
package com.lt.kejudian.activity.report;

import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.lt.kejudian.R;
import com.lt.kejudian.adapter.FinanceReportAdapter;
import com.lt.kejudian.base.CacheFragment;
import com.lt.kejudian.bean.ProfitDayBean;
import com.lt.kejudian.net.exception.ApiException;
import com.lt.kejudian.rx.BaseObserver;
import com.lt.kejudian.util.DialogUtils;
import com.lt.kejudian.util.ExcelUtil;
import com.lt.kejudian.util.GlobalUtils;
import com.lt.kejudian.util.ListUtils;
import com.lt.kejudian.util.NumberUtils;
import com.lt.kejudian.util.TimeUtils;
import com.lt.kejudian.view.DianZhu;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FinancialReportFragment extends CacheFragment {

    @BindView(R.id.tv_select_time)
    TextView tvSelectTime;
    @BindView(R.id.fl_hand)
    FrameLayout flHand;
    @BindView(R.id.tv_income)
    TextView tvIncome;
    @BindView(R.id.tv_expenditure)
    TextView tvExpenditure;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.cv_goods_excel)
    CardView cvGoodsExcel;


    /**
     * Picker currently on screen. setupTime replaces it for each step, and the step buttons
     * dismiss whichever one it holds when clicked.
     */
    private TimePickerView pvDate = null;
    /**
     * startTime and endTime are the range sent to the server in "yyyy-MM-dd HH:mm:ss" form.
     * pendingStartTime holds the start chosen in step 1 until step 2 confirms it, so leaving the
     * picker halfway keeps the active range as it was.
     */
    private String time, timeYMD, startTime = null, pendingStartTime = null, endTime = null;
    /**
     * Page sent to the server, starting at 1. It is reset to 1 on refresh and on a new range, and
     * raised by one per load-more.
     */
    private int nowPage = 1;
    /**
     * totalPage from the last successful response; onLoadMore compares it with the number of rows
     * held in mData.
     */
    private int totalPage;
    private FinanceReportAdapter adapter;
    /**
     * List given to the adapter and redrawn through notifyDataSetChanged in showData; the export
     * writes out whatever rows it holds at that moment.
     */
    private List<ProfitDayBean.DataBeanX.AccDetailListBean> mData = new ArrayList<>();
    /**
     * Export directory under the external storage root; reportExcel creates it if it is missing.
     */
    private String filePath = Environment.getExternalStorageDirectory() + "/kejudian/KJDExcel";

    public static FinancialReportFragment newInstance() {
        return new FinancialReportFragment();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_financial_report;
    }

    @Override
    protected void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new FinanceReportAdapter(R.layout.item_rv_statistics_financial, mData);
        recyclerView.setAdapter(adapter);
        // Footer is inflated with recyclerView as parent but not attached, so it gets that
        // parent's layout params and is then added through the adapter.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.add_statistics_view, recyclerView, false);
        adapter.addFooterView(view);
        adapter.setFooterViewAsFlow(true);
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // A further page is requested only while the number of loaded rows stays below the
                // server's totalPage value; otherwise the footer switches to its no-more-data
                // state.
                if (mData.size() < totalPage) {
                    nowPage++;
                    loadFinance();
                } else {
                    refreshLayout.setNoMoreData(true);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 and empties the list before the request. It then
                // re-enables load-more, which an earlier last page may have switched off.
                nowPage = 1;
                mData.clear();
                loadFinance();
                refreshLayout.setNoMoreData(false);
            }
        });
    }

    @Override
    protected void loadData() {
        // For a formatted day "yyyy-MM-dd", substring(0, 7) keeps "yyyy-MM", so the start becomes
        // "yyyy-MM-01 00:00:00" and the end "yyyy-MM-dd 23:59:59". The first endTime assignment is
        // overwritten below with the time-of-day suffix.
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        endTime = formatter.format(curDate);
        String start
                = formatter.format(curDate);
        startTime = start.substring(0, 7) + "-01 00:00:00";

        String end = formatter.format(curDate);
        endTime = end.substring(0, 10) + " 23:59:59";

        tvSelectTime.setText(start.substring(0, 7) + "-01~" + end.substring(0, 10));
        loadFinance();
    }

    /**
     * Requests page nowPage for startTime to endTime, passing the "-1" and null arguments as they
     * stand. The call runs on the io scheduler, and the subscription is added to disposables.
     * Callbacks come back on the main thread because they update views.
     */
    final void loadFinance() {
        showProgressDialog("正在加载,请稍后...");
        mApiHelper.acctDetailList(userId, shopId, "-1", null, startTime, endTime, nowPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposables::add)
                .subscribe(new BaseObserver<ProfitDayBean>() {
                    @Override
                    public void onSuccess(ProfitDayBean profitDayBean) {
                        showData(profitDayBean);
                    }

                    @Override
                    public void onExceptions(ApiException e, ProfitDayBean profitDayBean) {
                        closeProgressDialog();
                        showLoadErrorView(e.getMessage(), v -> loadFinance());
                        refresh.finishRefresh();
                        refresh.finishLoadMore();
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        closeProgressDialog();
                        showBadNetWorkView(view -> loadFinance());
                        refresh.finishRefresh();
                        refresh.finishLoadMore();
                    }

                    @Override
                    public void onFinish() {
                        closeProgressDialog();
                        refresh.finishRefresh();
                        refresh.finishLoadMore();
                    }
                });
    }

    /**
     * Missing totals show as "0.00". On page 1 the list is cleared first, so a range change from
     * setupTime, which does not clear mData itself, replaces rows instead of appending them.
     */
    private void showData(ProfitDayBean profitDayBean) {
        if (!TextUtils.isEmpty(profitDayBean.getData().getEarnings())) {
            tvIncome.setText(NumberUtils.stringToDoublePrice(profitDayBean.getData().getEarnings()));
        } else {
            tvIncome.setText("0.00");
        }
        if (!TextUtils.isEmpty(profitDayBean.getData().getPayment())) {
            tvExpenditure.setText(NumberUtils.stringToDoublePrice(profitDayBean.getData().getPayment()));
        } else {
            tvExpenditure.setText("0.00");
        }
        totalPage = profitDayBean.getData().getTotalPage();
        if (nowPage == 1) {
            mData.clear();
        }
        // An empty page, first or later, shows the no-content view. Its click reloads after a 300
        // ms delay on DianZhu's handler, using the same nowPage.
        if (!ListUtils.isEmpty(profitDayBean.getData().getAccDetailList())) {
            mData.addAll(profitDayBean.getData().getAccDetailList());
        } else {
            showNoContentView("没有更多数据", GlobalUtils.getDrawable(R.drawable.null_goods), v -> {
                DianZhu.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadFinance();
                    }
                }, 300);
            });
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * tag 1 builds the start-date step and tag 2 builds the end-date step. Each call builds a new
     * year-month-day picker in the activity's content view and shows it. Taps outside the picker
     * do not close it.
     */
    private void setupTime(int tag) {
        // Runs when a step's next button calls returnData. In step 1 it only stores "yyyy-MM-dd
        // 00:00:00" in pendingStartTime. In step 2 it sets both ends, relabels the range and
        // reloads from page 1 with load-more re-enabled.
        pvDate = new TimePickerBuilder(getContext(), (date, v) -> {
            timeYMD = TimeUtils.timestampToFormatTime(date.getTime(), "yyyy-MM-dd");
            if (tag == 1) {
                pendingStartTime = timeYMD.substring(0, 10) + " 00:00:00";
            } else {
                startTime = pendingStartTime;
                endTime = timeYMD.substring(0, 10) + " 23:59:59";
                // startTime takes the step-1 value only now, once the range is confirmed.
                tvSelectTime.setText(startTime.substring(0, 10) + "~" + endTime.substring(0, 10));
                nowPage = 1;
                refresh.setNoMoreData(false);
                loadFinance();
            }
        })
                .setLayoutRes(R.layout.layout_select_time, v -> {
                    TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                    TextView tvTitle = (TextView) v.findViewById(R.id.tv_title);
                    TextView tvNext = (TextView) v.findViewById(R.id.tv_next_step);
                    if (tag == 1) {
                        tvTitle.setText("统计开始时间");
                        tvCancel.setText("取消");
                        tvCancel.setTextColor(GlobalUtils.getColor(R.color.color_font_dark));
                        tvNext.setText("下一步");
                    } else {
                        tvTitle.setText("统计结束时间");
                        tvCancel.setText("上一步");
                        tvCancel.setTextColor(GlobalUtils.getColor(R.color.colorPrimary));
                        tvNext.setText("完成");
                    }
                    // The no-op listener makes the wheel container clickable, so taps on it are
                    // consumed there and do not reach the views beneath.
                    v.findViewById(R.id.ll_wheel).setOnClickListener(view -> {
                    });
                    // In step 2 this button goes back by rebuilding step 1. The start already held
                    // in pendingStartTime stays until step 1 is confirmed again.
                    tvCancel.setOnClickListener(view -> {
                        pvDate.dismiss();
                        if (tag == 2) {
                            setupTime(1);
                        }
                    });
                    // returnData runs before dismiss and before step 2 is built, so
                    // pendingStartTime is set by the time an end date can be confirmed.
                    tvNext.setOnClickListener(view -> {
                        pvDate.returnData();
                        pvDate.dismiss();
                        if (tag == 1) {
                            setupTime(2);
                        }
                    });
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
                .setDecorView((ViewGroup) getActivity().getWindow()
                        .getDecorView().findViewById(android.R.id.content))
                .build();
        pvDate.show();
    }

    /**
     * Copies the rows in mData, which are only the pages loaded so far, into a separate list. It
     * writes them to a new .xls file under filePath with three columns, then shows a dialog giving
     * the export location.
     */
    private void reportExcel(List<ProfitDayBean.DataBeanX.AccDetailListBean> mData) {
        File file = new File(filePath);
        if (!file.exists()) {
            file.mkdirs();
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH时mm分ss秒");
        String time = simpleDateFormat.format(new Date(System.currentTimeMillis()));
        // The file name is "yyyy年MM月dd日 HH时mm分ss秒-财务报表-report.xls" (no colons, which shared
        // storage refuses). The timestamp keeps each export from reusing an earlier name.
        String path = "/" + time + "-财务报表-report.xls";
        String[] title = {"订单号", "交易金额", "交易时间"};
        List<ProfitDayBean.DataBeanX.AccDetailListBean> financeList = new ArrayList<>();
        financeList.addAll(mData);

        String excelPath = filePath + path;
        ExcelUtil.initExcel(excelPath, "财务报表", title);
        /**
         * 写入财务数据
         */
        ExcelUtil.writeFinanceListToExcel(financeList, excelPath);
        // The first listener dismisses through the alertDialog field, which is assigned before any
        // click can happen; the second listener is empty.
        alertDialog = DialogUtils.createDialog(getContext(), "excel已导出至：内部存储/kejudian/KJDExcel", (dialogInterface, i) -> alertDialog.dismiss(), (dialogInterface, i) -> {
        });
        alertDialog.show();
    }

    @OnClick({R.id.tv_select_time, R.id.cv_goods_excel})
    public void onViewClicked(View view) {
        // Both bound clicks land here: the time label opens the picker at step 1, and the card
        // starts the export.
        switch (view.getId()) {
            case R.id.tv_select_time:
                setupTime(1);
                break;
            case R.id.cv_goods_excel:
                reportExcel(mData);
                break;
        }
    }

    /**
     * Export dialog kept in a field so its own button listener can dismiss it.
     */
    private AlertDialog alertDialog;

}
