/*
 * Shows a shop's revenue statistics for one month: on resume and on pull-to-refresh it resets the
 * month to the current one, requests the account detail for that month, then fills the summary
 * text views and a per-day histogram from the response. Choosing a year and month in the picker
 * replaces startTime and reloads through loadData. Clicks open the income detail, withdraw record
 * or withdraw screens, or a tips popup; withdrawing is allowed only when the shop state is 2.
 * Views are bound in onCreateView and unbound in onDestroyView, where pending subscriptions are
 * also cleared.
 */
package com.lt.kejudian.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.hjq.toast.ToastUtils;
import com.lt.kejudian.GlobalFun;
import com.lt.kejudian.R;
import com.lt.kejudian.activity.ProfitTotalDetailActivity;
import com.lt.kejudian.activity.withdraw.WithdrawActivity;
import com.lt.kejudian.activity.withdraw.WithdrawRecordActivity;
import com.lt.kejudian.base.CacheFragment;
import com.lt.kejudian.bean.AcctDetailBean1;
import com.lt.kejudian.net.exception.ApiException;
import com.lt.kejudian.rx.BaseObserver;
import com.lt.kejudian.util.ActivityCollector;
import com.lt.kejudian.util.DisplayUtil;
import com.lt.kejudian.util.GlobalUtils;
import com.lt.kejudian.util.ListUtils;
import com.lt.kejudian.util.NumberUtils;
import com.lt.kejudian.util.PopupUtils;
import com.lt.kejudian.util.TimeUtils;
import com.lt.kejudian.view.HistogramChart;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

/**
 * 收益统计
 */

public class ReportFragment extends CacheFragment {

    @BindView(R.id.histogram_chart_view)
    HistogramChart histogramChartView;
    @BindView(R.id.histogram_text_ll)
    LinearLayout histogramTextLL;
    @BindView(R.id.ll_income_detail)
    LinearLayout llIncomeDetail;
    @BindView(R.id.ll_record)
    LinearLayout llRecord;
    @BindView(R.id.histogram_text_whole_ll)
    LinearLayout histograTtextWholeLL;
    @BindView(R.id.tv_get_amount)
    TextView tvGetAmount;
    @BindView(R.id.tv_total_cash)
    TextView tvTotalCash;
    Unbinder unbinder;
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> pileNoDateList = new ArrayList<>();
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    private ArrayList<Float> monthCountList = new ArrayList<Float>();
    private Random random = new Random();
    String[] dateX = {"01", "02", "03", "04", "05", "06", "07", "08", "09", "10",
            "11", "12", "13", "14", "15", "16", "17", "18", "19",
            "20", "21", "22", "23", "24", "25", "26", "27", "28", "29", "30", "31"};
    @BindView(R.id.tv_select_time)
    TextView tvSelectTime;
    private TimePickerView pvDate = null;
    /**
     * Month sent to the account detail request, kept as its first seven characters, the "yyyy-MM"
     * part of a formatted date.
     */
    private String startTime = null;
    private String endTime = null;
    @BindView(R.id.tv_totay_earning)
    TextView tvTotayEarning;
    @BindView(R.id.tv_account_balance)
    TextView tvAccountBalance;
    @BindView(R.id.tv_get_cash)
    TextView tvGetCash;
    @BindView(R.id.tv_confirm_cash)
    TextView tvConfirmCash;
    @BindView(R.id.ll_cs_info)
    LinearLayout llCsInfo;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    private int totalPage;
    private int nowPage = 1;
    private String timeYMD;
    /**
     * Per-day rows from the latest response; saveData stores them here and initData1 turns them
     * into chart entries.
     */
    private List<AcctDetailBean1.DataBean.RevenueMonthBean> revenueMonth;


    //是否与View建立起映射关系
    boolean isViewInitiated;
    //是否已经加载过数据;
    boolean isDataInitiated;
    //是否可见
    boolean isVisibleToUser;

    /**
     * The view exists by now, so the view flag is set and the load check runs again.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isViewInitiated = true;
        prepareFetchData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        prepareFetchData();
    }

    /**
     * Passes forceUpdate as true, so once the fragment is visible and its view is created every
     * call returns true, not only the first one.
     */
    public boolean prepareFetchData() {
        return prepareFetchData(true);
    }

    /**
     * Returns true and marks data as loaded only when the fragment is visible, its view is
     * created, and either nothing was loaded yet or the update is forced.
     */
    public boolean prepareFetchData(boolean forceUpdate) {
        if (isVisibleToUser && isViewInitiated && (!isDataInitiated || forceUpdate)) {
            isDataInitiated = true;
            return true;
        }
        return false;
    }

    /**
     * With the pattern "yyyy-MM-dd HH:mm:ss", substring(0, 7) keeps exactly the year and month,
     * which both becomes the request month and is shown on the month selector.
     */
    private void initTime() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        //获取当前时间
        Date date = new Date(System.currentTimeMillis());
        endTime = simpleDateFormat.format(date);
        //当前年月 (yyyy-MM)
        startTime = simpleDateFormat.format(date).substring(0, 7);
        tvSelectTime.setText(simpleDateFormat.format(date).substring(0, 7));
    }


    /**
     * Resets to the current month every time, so a month picked earlier does not survive leaving
     * and returning to the screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        initTime();
        initData();
    }

    @Override
    protected void initView() {
        refresh.setEnableLoadMore(false);
        // A pull-to-refresh also goes back to the current month before reloading.
        refresh.setOnRefreshListener(layout -> {
            initTime();
            initData();
            refresh.finishRefresh();
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_report_form;
    }

    /**
     * Also the retry action of the error view and the reload after a month is picked.
     */
    @Override
    protected void loadData() {
        initData();
    }


    public static ReportFragment newInstance() {
        return new ReportFragment();
    }


    /**
     * Any running refresh or load-more animation is stopped first; the request is then sent with
     * shopId, 0 and startTime, and its subscription goes into disposables so onDestroyView can
     * cancel it.
     */
    private void initData() {
        if (refresh != null) {
            refresh.finishRefresh();
            refresh.finishLoadMore();
        }
        showProgressDialog("");
        mApiHelper.getAcctDetailList(shopId, 0, startTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposables::add)
                .subscribe(new BaseObserver<AcctDetailBean1>() {
                    @Override
                    public void onStart() {
                        showProgressDialog("");
                    }

                    @Override
                    public void onSuccess(AcctDetailBean1 acctDetailBean) {
                        closeProgressDialog();
                        // A response without data leaves the values already on screen in place.
                        if (acctDetailBean.getData() == null) return;
                        saveData(acctDetailBean.getData());
                    }

                    @Override
                    public void onExceptions(ApiException e, AcctDetailBean1 acctDetailBean) {
                        closeProgressDialog();
                        showLoadErrorView(e.getMessage(), (v) -> loadData());
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        closeProgressDialog();
                        closeProgressDialog();
                    }

                    @Override
                    public void onFinish() {
                        closeProgressDialog();
                    }
                });
    }

    /**
     * Fills the summary texts, writing "0.00" when the revenue statistics object is missing, then
     * hands the daily rows to the chart.
     */
    private void saveData(AcctDetailBean1.DataBean data) {
        if (!TextUtils.isEmpty(String.valueOf(data.getMonthPayNum()))) {
            tvTotayEarning.setText(NumberUtils.stringToDoublePrice(String.valueOf(data.getMonthPayNum())));
        } else {
            tvTotayEarning.setText("0.00");
        }
        if (data.getRevenueStatistics() != null) {
            if (!TextUtils.isEmpty(String.valueOf(data.getRevenueStatistics().getBalance()))) {
                tvGetCash.setText(NumberUtils.stringToDoublePrice(String.valueOf(data.getRevenueStatistics().getBalance())));
            } else {
                tvGetCash.setText("0.00");
            }
        } else {
            tvGetCash.setText("0.00");
        }
        if (data.getRevenueStatistics() != null) {
            if (!TextUtils.isEmpty(String.valueOf(data.getRevenueStatistics().getAmount()))) {
                tvConfirmCash.setText(NumberUtils.stringToDoublePrice(String.valueOf(data.getRevenueStatistics().getAmount())));
            } else {
                tvConfirmCash.setText("0.00");
            }
        } else {
            tvConfirmCash.setText("0.00");
        }

        if (data.getRevenueStatistics() != null) {
            // The total is balance plus amount; for example 1200 and 300 give 1500, which is
            // formatted, while a sum of 0 or below shows "0.00".
            int count = data.getRevenueStatistics().getBalance() + data.getRevenueStatistics().getAmount();
            if (count > 0) {
                tvTotalCash.setText(NumberUtils.stringToDoublePrice(String.valueOf(count)));
            } else {
                tvTotalCash.setText("0.00");
            }
        } else {
            tvTotalCash.setText("0.00");
        }
        // This view shows the month's order count as a plain number.
        tvAccountBalance.setText(String.valueOf(data.getMonthOrderNum()));
        revenueMonth = data.getRevenueMonth();
        initData1();
    }

    /**
     * Each day becomes a map keyed "startPileNo" (day), "upCount" (order count) and "downCount"
     * (formatted pay amount). The list is cleared first so the previous month's days don't remain,
     * and an empty list is still passed on so the chart redraws empty.
     */
    private void initData1() {
        pileNoDateList.clear();
        if (!ListUtils.isEmpty(revenueMonth)) {
            for (int i = 0; i < revenueMonth.size(); i++) {
                HashMap<String, Object> mapValue = new HashMap<>();
                mapValue.put("startPileNo", revenueMonth.get(i).getDay());
                mapValue.put("upCount", revenueMonth.get(i).getDayOrderNum());
                mapValue.put("downCount", NumberUtils.stringToDoublePrice(revenueMonth.get(i).getDayPayNum()));
                pileNoDateList.add(mapValue);
            }
        }
        // After new data is set, invalidate redraws the chart and requestLayout measures it again.
        histogramChartView.setRefresh(true);
        histogramChartView.setData(pileNoDateList, histogramTextLL, histograTtextWholeLL);
        histogramChartView.invalidate();
        histogramChartView.requestLayout();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Subscriptions are cleared so a late response can't write into views that are about to be
        // unbound; the chart is cleared before unbind because unbinding sets its field to null.
        super.onDestroyView();
        disposables.clear();
        closeProgressDialog();
        if (histogramChartView != null)
            histogramChartView.clear();
        unbinder.unbind();
    }

    /**
     * After onDestroyView has unbound the views the chart field is null, so this clear runs only
     * if the view was never unbound.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (histogramChartView != null)
            histogramChartView.clear();
    }

    @OnClick({R.id.ll_income_detail, R.id.ll_record, R.id.tv_get_amount, R.id.tv_select_time, R.id.tv_tips})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_income_detail:
                ActivityCollector.startActivity(ProfitTotalDetailActivity.class);
                break;
            case R.id.ll_record:
                ActivityCollector.startActivity(WithdrawRecordActivity.class);
                break;
            // Withdrawing opens only when the shop state is 2; any other state shows a toast
            // saying the shop is disabled.
            case R.id.tv_get_amount:
                if (GlobalFun.returnShopState() == 2)
                    ActivityCollector.startActivity(WithdrawActivity.class);
                else
                    ToastUtils.show("店铺停用状态下,您无权进行此操作");
                break;
            case R.id.tv_select_time:
                setTime(1);
                break;
            case R.id.tv_tips:
                showTipPopWindow();
                break;
        }
    }

    /**
     * The tips popup is anchored to tvTips with an x offset of 0 and a y offset of 150dp turned
     * into pixels.
     */
    private void showTipPopWindow() {
        PopupUtils.showTipPopWindow(getContext(), tvTips, 0,
                DisplayUtil.dip2px(mContext, 150.0f));

    }

    /**
     * 设置时间
     */
    private void setTime(int tag) {
        // A new picker is built on every call. The chosen date is formatted as "yyyy-MM-dd" and
        // cut to "yyyy-MM"; with tag 1 that month becomes startTime and the label, paging restarts
        // at 1, no-more-data is reset, and the data reloads.
        pvDate = new TimePickerBuilder(getContext(), (date, v) -> {
            timeYMD = TimeUtils.timestampToFormatTime(date.getTime(), "yyyy-MM-dd");
            if (tag == 1) {
                if (timeYMD != null) {
                    startTime = timeYMD.substring(0, 7);
                }
                if (!TextUtils.isEmpty(startTime)) {
                    tvSelectTime.setText(startTime.substring(0, 7));
                }
                nowPage = 1;
                refresh.setNoMoreData(false);
                loadData();
            }
        })
                .setLayoutRes(R.layout.layout_select_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tvTitle = v.findViewById(R.id.tv_title);
                        TextView tvCancel = v.findViewById(R.id.tv_cancel);
                        TextView tvNextStep = v.findViewById(R.id.tv_next_step);
                        // Tag 1 sets up the statistics start-time dialog with cancel and done; any
                        // other tag sets up the end-time dialog, whose left button reads as a
                        // previous step.
                        if (tag == 1) {
                            tvTitle.setText("统计开始时间");
                            tvCancel.setText("取消");
                            tvCancel.setTextColor(GlobalUtils.getColor(R.color.color_font_dark));
                            tvNextStep.setText("完成");
                        } else {
                            tvTitle.setText("统计结束时间");
                            tvCancel.setText("上一步");
                            tvCancel.setTextColor(GlobalUtils.getColor(R.color.colorPrimary));
                            tvNextStep.setText("完成");
                        }
                        // An empty click listener makes the wheel area take its own taps so they
                        // don't reach views behind it.
                        v.findViewById(R.id.ll_wheel).setOnClickListener(v1 -> {
                        });
                        tvCancel.setOnClickListener(v1 -> pvDate.dismiss());
                        tvNextStep.setOnClickListener(v1 -> {
                            // returnData hands the chosen date to the select callback above before
                            // the dialog closes.
                            pvDate.returnData();
                            pvDate.dismiss();
                        });
                    }
                })
                .setContentTextSize(16)
                .setLineSpacingMultiplier(2.0f)
                .setTextColorOut(GlobalUtils.getColor(R.color.color_font_light))
                .setTextColorCenter(GlobalUtils.getColor(R.color.colorPrimary))
                .setOutSideCancelable(false)
                .setType(new boolean[]{true, true, false, false, false, false})// 只显示年、月
                .setLabel("年", "月", null, null, null, null)
                .isCyclic(false)//是否循环滚动
                .isDialog(true)
                .setDecorView((ViewGroup) getActivity().getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        pvDate.show();
    }

}
