/*
 * Shows a monthly report for a shop: an order count, a refund count and a summed amount for one
 * month, plus a line chart of two daily series over days 1 to 31. Opening the fragment or pulling
 * to refresh requests the current month, and the year-month picker requests the chosen one.
 * loadOrderStat fetches the stats off the main thread and passes the bean to the handle Handler.
 * The handler fills the summary labels, rebuilds the per-day point lists and ySize, then calls
 * initLineChart, which builds three lines and lets setXY attach axes and data to the chart. The
 * point lists, counts and ySize are fields shared across these steps, and each response resets
 * them.
 */
package com.lt.kejudian.activity.report;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.lt.kejudian.R;
import com.lt.kejudian.base.CacheFragment;
import com.lt.kejudian.bean.ZheBean;
import com.lt.kejudian.net.exception.ApiException;
import com.lt.kejudian.rx.BaseObserver;
import com.lt.kejudian.util.GlobalUtils;
import com.lt.kejudian.util.ListUtils;
import com.lt.kejudian.util.NumberUtils;
import com.lt.kejudian.util.TimeUtils;
import com.lt.kejudian.view.DrawableTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import lecho.lib.hellocharts.gesture.ContainerScrollType;
import lecho.lib.hellocharts.gesture.ZoomType;
import lecho.lib.hellocharts.listener.LineChartOnValueSelectListener;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.ValueShape;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.LineChartView;

/**
 * 销售报表
 */

public class OrderReportFragment extends CacheFragment {

    public static OrderReportFragment newInstance() {
        return new OrderReportFragment();
    }

    @BindView(R.id.tv_select_time)
    DrawableTextView tvSelectTime;
    @BindView(R.id.fl_hand)
    FrameLayout flHand;
    @BindView(R.id.tv_sale_month)
    DrawableTextView tvSaleMonth;

    @BindView(R.id.chart)
    LineChartView chart;
    @BindView(R.id.cardView)
    CardView cardView;
    @BindView(R.id.tv_sale_order)
    TextView tvSaleOrder;
    @BindView(R.id.tv_sale_refund)
    TextView tvSaleRefund;
    @BindView(R.id.tv_sale_money)
    TextView tvSaleMoney;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * Today's date as yyyy-MM-dd, set in loadData.
     */
    private String time;
    /**
     * Selected date as yyyy-MM-dd; characters 0-7 give the year-month sent to the server and
     * characters 5-7 the zero-padded month shown in the curve title.
     */
    private String timeYMD;
    /**
     * Largest daily count of the first series over all 32 slots; null until a response has been
     * handled.
     */
    private Integer maxDosList;
    /**
     * Same maximum for the second series; the larger of the two sets ySize.
     */
    private Integer maxDosList1;

    /**
     * X-axis labels indexed by day of month; index 0 is blank so that index i labels day i,
     * matching the 32 slots built in handle.
     */
    String[] dateX = new String[]{"", "1号", "2号", "3号", "4号", "5号", "6号", "7号", "8号", "9号",
            "10号", "11号", "12号", "13号", "14号", "15号", "16号", "17号", "18号", "19号", "20号",
            "21号", "22号", "23号", "24号", "25号", "26号", "27号", "28号", "29号", "30号", "31号"};

    // Y轴显示尺寸
    int ySize = 9;
    float[] dataY = new float[]{0,1,2,3,4,5,6,7,8,9,10};
    /**
     * 隐藏折线使用的固定数据
     */
    float[] score1 = new float[]{0, 2, 3, 6, 8, 0, 2, 6, 6,  5,  9,  0, 0,  2, 1,
            0,  9, 0, 2, 3,  2,  6, 6, 5, 9, 1,  8,  2,  1,  0,
            9, 9, 6};


    /**
     * Rebuilt on each initLineChart call with three lines: the first series, the hidden line and
     * the second series, in that order.
     */
    private List<Line> lines;

    /**
     * Points of the first (orange) series, rebuilt from mDosList on each response.
     */
    private List<PointValue> mPointValues = new ArrayList<PointValue>();
    /**
     * Points of the hidden line, appended from score1 by getAxisPoints.
     */
    private List<PointValue> mPointValues1 = new ArrayList<PointValue>();
    private List<PointValue> mPointValues2 = new ArrayList<PointValue>();
    /**
     * One label per index of dateX, built once in initView.
     */
    private List<AxisValue> mAxisXValues = new ArrayList<AxisValue>();


    /**
     * 32 slots indexed by day with slot 0 unused; days without server data keep the shared
     * placeholder bean.
     */
    private List<ZheBean.DataBean.DosListBean> mDosList = new ArrayList<>();
    private List<ZheBean.DataBean.DosList1Bean> mDosList1 = new ArrayList<>();


    /**
     * Counts read from every slot of mDosList, kept only to find maxDosList.
     */
    private List<Integer> mDosListCount = new ArrayList<>();
    private List<Integer> mDosList1Count = new ArrayList<>();


    @Override
    protected int getLayout() {
        return R.layout.fragment_order_report;
    }

    @Override
    protected void initView() {
        // Labels are appended here, and setXY later reads mAxisXValues, so this must run before
        // the first chart build.
        getAxisXLables();//获取x轴的标注

        // Only pull-down refresh is used; it reloads through loadData, which resets the selection
        // to the current month.
        refresh.setEnableLoadMore(false);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData();
            }
        });

    }

    @Override
    protected void loadData() {
        Date curDate =  new Date(System.currentTimeMillis());//获取当前时间
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        time = formatter.format(curDate);


        // The first seven characters are the year-month shown as the picked period.
        tvSelectTime.setText(time.substring(0,7));
        timeYMD = time;

        tvSaleMonth.setText(String.format("%s月份曲线", timeYMD.substring(5, 7)));

        // The server takes only the year-month, so the day part never reaches it.
        loadOrderStat(timeYMD.substring(0,7));
    }

    private TimePickerView pvDate = null;


    /**
     * Builds a new year-month picker on every tap and shows it over the activity's content view;
     * picking repeats loadData's label updates for the chosen month and reloads it.
     */
    private void setupTime() {
        pvDate = new TimePickerBuilder(getContext(), (date, v) -> {//选中事件回调
            // setType hides the day wheel, so only the year and month of the picked date matter
            // after the substrings below.
            timeYMD = TimeUtils.timestampToFormatTime(date.getTime(),"yyyy-MM-dd");
            tvSelectTime.setText(timeYMD.substring(0, 7));
            tvSaleMonth.setText(String.format("%s月份曲线", timeYMD.substring(5, 7)));
            loadOrderStat(timeYMD.substring(0,7));
        })
                .setLayoutRes(R.layout.layout_select_date, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // An empty listener makes the wheel area clickable, so its taps are
                        // consumed there rather than reaching the views behind it.
                        v.findViewById(R.id.ll_wheel).setOnClickListener(view -> {
                        });
                        v.findViewById(R.id.tv_cancel).setOnClickListener(view -> pvDate.dismiss());
                        v.findViewById(R.id.tv_next_step).setOnClickListener(view -> {
                            // returnData fires the select callback above before the picker closes;
                            // cancel only dismisses, so nothing reloads.
                            pvDate.returnData();
                            pvDate.dismiss();
                        });
                    }
                })
                .setContentTextSize(16)
                .setLineSpacingMultiplier(2f)
                .setTextColorOut(getResources().getColor(R.color.color_font_light))
                .setTextColorCenter(getResources().getColor(R.color.colorPrimary))
                .setOutSideCancelable(true)
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCyclic(false)
                .setDecorView((ViewGroup) getActivity().getWindow().getDecorView().findViewById(android.R.id.content))
                .build();

        pvDate.show();
    }

    /**
     * 设置X 轴的显示
     */
    private void getAxisXLables() {
        // Index i carries dateX[i], so the x of each point set in handle, which is its day, lines
        // up with that day's label.
        for (int i = 0; i < dateX.length; i++) {
            mAxisXValues.add(new AxisValue(i).setLabel(dateX[i]));
        }
    }

    /**
     * 图表的每个点的显示
     */
    private void getAxisPoints() {
        // Adds score1's 33 values at x 0 to 32.
        for (int i = 0; i < score1.length; i++) {
            mPointValues1.add(new PointValue(i, score1[i]));
        }
    }

    private void initLineChart() {
        // A fresh list each call, so the chart receives only the three lines built here.
        lines = new ArrayList<Line>(); //折线的集合
        lines.clear();
        Line line = new Line(mPointValues).setColor(Color.parseColor("#ff8a1d"));  //折线1
        line.setShape(ValueShape.CIRCLE);//折线图上每个数据点的形状  这里是圆形 （有三种 ：ValueShape.SQUARE  ValueShape.CIRCLE  ValueShape.DIAMOND）
        line.setCubic(false);//是否为平滑曲线
        line.setFilled(false);//是否填充曲线的面积
        line.setHasLabels(false);//曲线的数据坐标是否加上备注
        line.setHasLines(true);//是否用直线显示。如果为false 则没有曲线只有点显示
        line.setHasPoints(true);//是否显示数据点
        line.setStrokeWidth(1); //线宽
        line.setPointRadius(3);  //数据点的半径
        lines.add(line);

        // Draws neither lines nor points, so this line is invisible; it carries score1's fixed
        // values.
        Line line1 = new Line(mPointValues1).setColor(Color.parseColor("#ff8a1d"));  //折线2
        line1.setShape(ValueShape.CIRCLE);//折线图上每个数据点的形状  这里是圆形 （有三种 ：ValueShape.SQUARE  ValueShape.CIRCLE  ValueShape.DIAMOND）
        line1.setCubic(false);//是否为平滑曲线
        line1.setFilled(false);//是否填充曲线的面积
        line1.setHasLabels(false);//曲线的数据坐标是否加上备注
        line1.setHasLines(false);//是否用直线显示。如果为false 则没有曲线只有点显示
        line1.setHasPoints(false);//是否显示数据点
        lines.add(line1);

        // Second series from mDosList1, drawn in green beside the orange first series.
        Line line2 = new Line(mPointValues2).setColor(Color.parseColor("#409d21"));  //折线3
        line2.setShape(ValueShape.CIRCLE);//折线图上每个数据点的形状  这里是圆形 （有三种 ：ValueShape.SQUARE  ValueShape.CIRCLE  ValueShape.DIAMOND）
        line2.setCubic(false);//是否为平滑曲线
        line2.setFilled(false);//是否填充曲线的面积
        line2.setHasLabels(false);//曲线的数据坐标是否加上备注
        line2.setHasLines(true);//是否用直线显示。如果为false 则没有曲线只有点显示
        line2.setHasPoints(true);//是否显示数据点
        line2.setStrokeWidth(1); //线宽
        line2.setPointRadius(3);  //数据点的半径
        lines.add(line2);

        // setXY reads lines and ySize, so both must be set before this call.
        setXY(); //给表填充数据
    }

    /**
     * 坐标轴显示
     */
    private void setXY() {
        //定义X轴:
        Axis axisX = new Axis();
        axisX.setHasTiltedLabels(true);  //X坐标轴字体是斜的显示还是直的，true是斜的显示
        axisX.setTextColor(Color.GRAY);  //设置字体颜色
        axisX.setTextSize(10);//设置字体大小
        axisX.setMaxLabelChars(0); //标签最多字符数
        axisX.setValues(mAxisXValues);
        axisX.setHasLines(true); //x 轴分割线

        // Y轴是根据数据的大小自动设置Y轴上限
        Axis axisY = new Axis();  //Y轴
        axisY.setName("");//y轴标注
        axisY.setTextSize(10);//设置字体大小
        axisY.setHasLines(true);
        axisY.setMaxLabelChars(6); //标签最多字符数

        List<AxisValue> axisValues = new ArrayList<>();
        // The Y labels are the integers 0 to ySize. Before any data arrives ySize is 9, giving
        // labels 0 to 9.
        for (int i = 0; i <= ySize; i++) {
            axisValues.add(new AxisValue(i));
        }
        axisY.setValues(axisValues); //填充Y轴的数据

        //设置行为属性，支持滑动，不支持缩放
        chart.setInteractive(true);
        // Zoom is turned off below, so the user only scrolls; horizontal container scroll lets the
        // chart pan sideways inside a horizontally scrolling parent.
        chart.setZoomType(ZoomType.HORIZONTAL_AND_VERTICAL);
        chart.setZoomEnabled(false);
        chart.setMaxZoom(2f);
        chart.setContainerScrollEnabled(true, ContainerScrollType.HORIZONTAL);

        LineChartData data = new LineChartData();
        data.setLines(lines);

        data.setAxisXBottom(axisX); //x 轴在底部
        data.setAxisYLeft(axisY);  //Y轴设置在左边


        chart.setLineChartData(data);
        // Both callbacks are empty, so touching a point changes nothing on screen.
        chart.setOnValueTouchListener(new LineChartOnValueSelectListener() {
            @Override
            public void onValueSelected(int i, int i1, PointValue pointValue) {

            }

            @Override
            public void onValueDeselected() {

            }

        });
        chart.setVisibility(View.VISIBLE);
        // Copies the full extent and narrows it to x 0 to 7, so labels blank through 7号 show first
        // and later days are reached by scrolling; top and bottom stay as computed.
        Viewport v = new Viewport(chart.getMaximumViewport());
        v.left = 0;
        v.right = 7;
        chart.setCurrentViewport(v);
    }

    /**
     * tv_sale_money is bound here but has no case in the switch, so tapping it does nothing.
     */
    @OnClick({R.id.tv_select_time, R.id.tv_sale_money})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_select_time:
                setupTime();
                break;
        }
    }

    private void loadOrderStat(String timeYM){
        showProgressDialog("正在加载,请稍后...");
        // The request runs on the io scheduler with results on the main thread, and the
        // subscription is added to disposables.
        mApiHelper.orderStat(userId,shopId,timeYM).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(disposables::add).subscribe(new BaseObserver<ZheBean>(){

            @Override
            public void onSuccess(ZheBean zheBean) {
                // The worker thread only posts the bean to handle, which runs on the Looper of the
                // thread that created the fragment; handleMessage does all parsing and view
                // updates.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Message message =new Message();
                        message.what=0;
                        message.obj=zheBean;
                        handle.sendMessage(message);
                    }
                }).start();

            }

            @Override
            public void onExceptions(ApiException e, ZheBean zheBean) {
                // Error paths only close the dialog and stop the refresh spinner; labels and chart
                // keep the previous values.
                closeProgressDialog();
                refresh.finishRefresh();
            }

            @Override
            public void onFailed(ApiException e) {
                closeProgressDialog();
                refresh.finishRefresh();
            }

            @Override
            public void onFinish() {
                closeProgressDialog();
                refresh.finishRefresh();
            }
        });
    }
    /**
      * 处理报表数据并刷新图表
      */
    Handler handle = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);

            // what 0 is the only message code, posted by loadOrderStat's onSuccess.
            if (msg.what == 0) {
                ZheBean zheBean = (ZheBean) msg.obj;
                // Only the first mos entry is read: its sum fills the amount and its count the
                // order total, with an empty count shown as 0. With no mos entry the order count
                // becomes 0 and the amount keeps its previous text.
                if (!ListUtils.isEmpty(zheBean.getData().getMos())) {
                    tvSaleMoney.setText(GlobalUtils.getPrice(NumberUtils.stringToDoublePrice(zheBean.getData().getMos().get(0).getSum())));
                    if (!TextUtils.isEmpty(zheBean.getData().getMos().get(0).getCount())) {
                        tvSaleOrder.setText(zheBean.getData().getMos().get(0).getCount());
                    } else {
                        tvSaleOrder.setText("0");
                    }
                } else {
                    tvSaleOrder.setText("0");
                }

                // The refund count likewise comes from the first ros entry, and is 0 when that
                // entry or its count is absent.
                if (!ListUtils.isEmpty(zheBean.getData().getRos())) {
                    if (!TextUtils.isEmpty(zheBean.getData().getRos().get(0).getCount())) {
                        tvSaleRefund.setText(zheBean.getData().getRos().get(0).getCount());
                    } else {
                        tvSaleRefund.setText("0");
                    }
                } else {
                    tvSaleRefund.setText("0");
                }


                // Clears the previous response's points and slots before rebuilding; slots 0 to 31
                // all start as one shared placeholder instance.
                mPointValues.clear();
                ZheBean.DataBean.DosListBean info = new ZheBean.DataBean.DosListBean();
                mDosList.clear();
                mDosListCount.clear();
                // 下标 0 留空，1-31 对应每月的日期
                for (int i = 0; i <= 31; i++) {
                    mDosList.add(info);
                }
                if (!ListUtils.isEmpty(zheBean.getData().getDosList())) {
                    for (int i = 0; i < zheBean.getData().getDosList().size(); i++) {
                        // Entries with day 0 are skipped; any other day is used as the slot index,
                        // so it must lie within 1 to 31, and a later entry for the same day
                        // replaces an earlier one.
                        if (zheBean.getData().getDosList().get(i).getDay() != 0) {
                            mDosList.set(zheBean.getData().getDosList().get(i).getDay(), zheBean.getData().getDosList().get(i));
                        }
                    }
                }

                if (!ListUtils.isEmpty(mDosList)) {
                    for (int i = 0; i < mDosList.size(); i++) {
                        ZheBean.DataBean.DosListBean itemValue = mDosList.get(i);
                        // Every slot adds its count, placeholders included, so the maximum is
                        // taken over all 32 slots.
                        mDosListCount.add(itemValue.getCount());
                        if (itemValue.getDay() != 0) {
                            // A slot with a day plots at x = day, e.g. day 5 with count 3 gives
                            // (5, 3); a slot whose day is 0 plots at x = its index with y 0.
                            mPointValues.add(new PointValue(itemValue.getDay(), itemValue.getCount()));
                        } else {
                            mPointValues.add(new PointValue(i, 0f));
                    }
                    }
                    maxDosList = Collections.max(mDosListCount);
                } else {
                    mPointValues.add(new PointValue(0f, 0f));
                }

                // The second series is filled the same way, except that slots whose day is 0 plot
                // the slot's own count instead of a fixed 0.
                mPointValues2.clear();
                ZheBean.DataBean.DosList1Bean info1 = new ZheBean.DataBean.DosList1Bean();
                mDosList1.clear();
                mDosList1Count.clear();
                for (int i = 0; i <= 31; i++) {
                    mDosList1.add(info1);
                }
                if (!ListUtils.isEmpty(zheBean.getData().getDosList1())) {
                    for (int i = 0; i < zheBean.getData().getDosList1().size(); i++) {
                        if (zheBean.getData().getDosList1().get(i).getDay() != 0) {
                            mDosList1.set(zheBean.getData().getDosList1().get(i).getDay(), zheBean.getData().getDosList1().get(i));
                        }
                    }
                }

                if (!ListUtils.isEmpty(mDosList1)) {
                    for (int i = 0; i < mDosList1.size(); i++) {
                        ZheBean.DataBean.DosList1Bean itemValue = mDosList1.get(i);
                        mDosList1Count.add(itemValue.getCount());
                        if (itemValue.getDay() != 0) {
                            mPointValues2.add(new PointValue(itemValue.getDay(), itemValue.getCount()));
                        } else {
                            mPointValues2.add(new PointValue(i, itemValue.getCount()));
                        }
                    }
                    maxDosList1 = Collections.max(mDosList1Count);
                } else {
                    mPointValues2.add(new PointValue(0f, 0f));
                }
                // Both maxima are unboxed here. For example, maxima 5 and 3 give ySize 5 and
                // labels 0 to 5. When both are 0, ySize becomes 10, giving labels 0 to 10.
                ySize = Math.max(maxDosList, maxDosList1);
                if (ySize == 0) {
                    ySize = 10;
                }

                // 更新数据
                getAxisPoints();
                initLineChart();
            }
        }
    };

    /**
     * Drops the pending message: CacheFragment.onDestroy unbinds the views it fills.
     */
    @Override
    public void onDestroy() {
        // A null token removes every pending message and callback posted to this handler.
        handle.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
