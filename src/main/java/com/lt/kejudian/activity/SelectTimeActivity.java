/*
 * Lets the user pick a date on year, month and day wheel pickers and hands it back to the calling
 * screen as an activity result. onCreate reads an optional int extra "tag", and when it is 1 the
 * day wheel is hidden so only year and month show. Tapping profit_time_tv reads the three wheels,
 * formats a yyyy-MM-dd string and returns RESULT_OK with the extras "time", "year" and "month".
 * The back icon finishes without setting a result.
 */
package com.lt.kejudian.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aigestudio.wheelpicker.widgets.WheelDayPicker;
import com.aigestudio.wheelpicker.widgets.WheelMonthPicker;
import com.aigestudio.wheelpicker.widgets.WheelYearPicker;
import com.githang.statusbar.StatusBarCompat;
import com.lt.kejudian.R;
import com.lt.kejudian.base.BaseActivity;
import com.lt.kejudian.util.GlobalUtils;

/**
 * 选择年月日
 */

public class SelectTimeActivity extends BaseActivity {


    @BindView(R.id.title_bar_1_title)
    TextView titleBar1Title;
    @BindView(R.id.set_act_fan)
    ImageView setActFan;
    @BindView(R.id.profit_time_tv)
    TextView profitTimeTv;
    @BindView(R.id.wheel_date_picker_year)
    WheelYearPicker wheelDatePickerYear;
    @BindView(R.id.wheel_date_picker_month)
    WheelMonthPicker wheelDatePickerMonth;
    @BindView(R.id.wheel_date_picker_day)
    WheelDayPicker wheelDatePickerDay;
    private String month;


    /**
     * Last formatted date string, built only when the confirm text is tapped and sent back as the
     * "time" extra.
     */
    private String endTime;
    /**
     * Display mode taken from the "tag" extra; stays 0 when the activity is started without
     * extras, which keeps all three wheels visible.
     */
    private int tag;
    private static final String TAG = "SelectTimeActivity";

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_time;
    }

    @Override
    public void initView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarCompat.setStatusBarColor(this, GlobalUtils.getColor(R.color.color_home_blue));
        // getExtras() is null when the starter attached no extras; getInt returns 0 when the key
        // is missing, so only an explicit 1 hides the day wheel.
        if (getIntent().getExtras() != null) {
            tag = getIntent().getExtras().getInt("tag");
            //tag为1时只选择年月
            if (tag == 1) {
                wheelDatePickerDay.setVisibility(View.GONE);
            }
        }
    }

    @OnClick({R.id.set_act_fan, R.id.profit_time_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.set_act_fan:
                finish();
                break;
            case R.id.profit_time_tv:
                int year = wheelDatePickerYear.getCurrentYear();
                int month = wheelDatePickerMonth.getCurrentMonth();
                // Passes the chosen year and month to the day wheel before its day is read, so the
                // day is taken against the selected month.
                wheelDatePickerDay.setYearAndMonth(year, month);
                int day = wheelDatePickerDay.getCurrentDay();

                // Month and day below 10 get a leading zero; for example month 3 and day 7 give
                // "-03-07" after the year, while month 11 and day 25 give "-11-25". The day
                // wheel's value is still included when the wheel is hidden.
                endTime = String.valueOf(year) + "-" +
                        (month < 10 ? ("0" + month) : ("" + month)) + "-" +
                        (day < 10 ? ("0" + day) : ("" + day));

                Log.i(TAG, "onViewClicked: " + endTime);

                // The caller receives the formatted string together with the raw year and month
                // ints.
                Intent intent = new Intent();
                intent.putExtra("time", endTime);
                intent.putExtra("year", year);
                intent.putExtra("month", month);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
}
