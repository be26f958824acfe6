/*
 * Shows the shop's sales total, refund total and order count for a month. initView stores today's
 * date as time and labels the screen with its month digits. shopStatistics sends time together
 * with endTime, which stays null until SelectTimeActivity returns a date through
 * handleActivityResult and is then cut to year and month. A successful response fills the three
 * text views, and null data leaves them unchanged. Any error blanks them and shows the message in
 * a toast; onFinish does nothing, and no progress dialog is used.
 */
package com.lt.kejudian.activity.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.lt.kejudian.R;
import com.lt.kejudian.activity.SelectTimeActivity;
import com.lt.kejudian.base.BaseFragment;
import com.lt.kejudian.bean.ShopStatisticsBean;
import com.lt.kejudian.net.exception.ApiException;
import com.lt.kejudian.rx.BaseObserver;
import com.lt.kejudian.util.ActivityCollector;
import com.lt.kejudian.util.NumberUtils;
import com.lt.kejudian.view.DianZhu;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Date;

//收益详情  月
public class ProfitMonthFragment extends BaseFragment {

    private static final String TAG = "ProfitMonthFragment";
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.rl_time)
    RelativeLayout rlTime;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.tv_total_sales)
    TextView tvTotalSales;
    @BindView(R.id.tv_refund)
    TextView tvRefund;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    private String endTime;
    private String startTime;
    /**
     * Today's date as yyyy-MM-dd, set once in initView and sent unchanged with every request.
     */
    private String time;

    /**
     * Read from the picker's result extras, and 0 when an extra is absent. month feeds the label.
     */
    private int month, year;


    public static ProfitMonthFragment newInstance() {
        return new ProfitMonthFragment();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_profit_month;
    }

    @Override
    protected void initView() {
        final Date date = new Date(System.currentTimeMillis());
        final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        time = format.format(date);
        // Characters 5 and 6 of yyyy-MM-dd are the month digits, so this first label keeps a
        // leading zero for months below 10.
        tvMonth.setText(time.substring(5, 7) + "月份实时账单");
        Log.i(TAG, "initView: " + time);

    }

    @Override
    protected void loadData() {
        shopStatistics();
    }

    private void shopStatistics() {
        // The final argument 0 is passed as given. Before a pick, endTime is still null here.
        mApiHelper.shopStatistics(userId, shopId, time, endTime, 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ShopStatisticsBean>() {
                    @Override
                    public void onSuccess(ShopStatisticsBean shopStatisticsBean) {
                        // A null data object returns early, so whatever figures were already shown
                        // stay on screen.
                        if (shopStatisticsBean.getData()==null){
                            return;
                        }
                        saveData(shopStatisticsBean);
                    }

                    @Override
                    public void onExceptions(ApiException e, ShopStatisticsBean shopStatisticsBean) {
                        showLoadError(e);
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        showLoadError(e);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    private void saveData(ShopStatisticsBean shopStatisticsBean) {
        tvTotalSales.setText(NumberUtils.stringToDoublePrice(shopStatisticsBean.getData().getAmount()));
        tvRefund.setText(NumberUtils.stringToDoublePrice(shopStatisticsBean.getData().getRfamount()));
        tvOrder.setText(String.valueOf(shopStatisticsBean.getData().getCount()));
    }

    /**
     * All three figures are blanked, so numbers from an earlier request are not read as this one's
     * result. The toast appears only when a message exists.
     */
    private void showLoadError(ApiException e) {
        tvTotalSales.setText("");
        tvRefund.setText("");
        tvOrder.setText("");
        if (e != null && e.getMessage() != null) {
            Toast.makeText(tvMonth.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode != Activity.RESULT_OK) return;
        if (requestCode == 100) {
            endTime = data.getStringExtra("time");
            // Keeping the first 7 characters leaves yyyy-MM, which later requests send as endTime.
            // The time extra must be at least 7 characters long, or substring throws.
            endTime = endTime.substring(0, 7);

            month = data.getIntExtra("month", 0);
            year = data.getIntExtra("year", 0);
            Log.i("SelectTimeActivity", "onActivityResult: " + endTime);
            shopStatistics();

            DianZhu.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    // month is an int here, so this label shows it without a leading zero.
                    tvMonth.setText(month + "月份实时账单");
                }
            });

        }
    }

    @OnClick(R.id.ll_search)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_search:
                Bundle bundle = new Bundle();
                // Request code 100 must match the check in handleActivityResult. The tag value 1 is passed
                // on as given.
                bundle.putInt("tag", 1);
                ActivityCollector.startActivityForResult(getActivity(), SelectTimeActivity.class, bundle, 100);
                break;
        }
    }
}
