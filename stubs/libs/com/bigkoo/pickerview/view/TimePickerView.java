/*
 * Stand-in for Android-PickerView 4.x (not served on Maven Central): only the members this app
 * calls.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.Calendar;
import java.util.Date;

/**
 * A date-time picker: the custom layout with one WheelView per field (year, month, day, hour,
 * min, second), starting at now. The layout's views with ids "timepicker" and "year".."second"
 * are used when present; missing ones are added in code. returnData() hands the chosen Date to the
 * OnTimeSelectListener.
 */
public class TimePickerView {

    /**
     * Builds the picker once, in the constructor: a full-screen root that closes on a tap when
     * cancelable, holding the layout pinned to the bottom, whose wheels setupWheels finds or adds
     * and sets to now. A change of year or month resets the day range through updateDays. show()
     * then places the root, and returnData() reads the wheels back.
     */
    private static final String[] FIELD_IDS = {"year", "month", "day", "hour", "min", "second"};
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final PickerOptions mOptions;
    private final FrameLayout mRoot;
    private final WheelView[] mWheels = new WheelView[6];
    private Dialog mDialog;

    public TimePickerView(PickerOptions options) {
        mOptions = options;
        Context context = options.context;
        mRoot = new FrameLayout(context);
        mRoot.setClickable(true);
        mRoot.setOnClickListener(v -> {
            if (mOptions.cancelable) {
                dismiss();
            }
        });
        View content = options.layoutRes != 0
                ? LayoutInflater.from(context).inflate(options.layoutRes, mRoot, false)
                : new LinearLayout(context);
        content.setClickable(true);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(content.getLayoutParams() != null
                ? content.getLayoutParams() : new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        lp.gravity = Gravity.BOTTOM;
        mRoot.addView(content, lp);
        setupWheels(context, content);
        if (options.customListener != null) {
            options.customListener.customLayout(content);
        }
    }

    private View findByName(View parent, String name) {
        Context context = parent.getContext();
        int id = context.getResources().getIdentifier(name, "id", context.getPackageName());
        return id == 0 ? null : parent.findViewById(id);
    }

    private void setupWheels(Context context, View content) {
        View found = findByName(content, "timepicker");
        ViewGroup container;
        if (found instanceof ViewGroup) {
            container = (ViewGroup) found;
        } else {
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER);
            if (content instanceof ViewGroup) {
                ((ViewGroup) content).addView(row, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            container = row;
        }
        Calendar now = Calendar.getInstance();
        int[][] ranges = {{1900, 2100}, {1, 12}, {1, now.getActualMaximum(Calendar.DAY_OF_MONTH)},
                {0, 23}, {0, 59}, {0, 59}};
        for (int i = 0; i < 6; i++) {
            View view = findByName(container, FIELD_IDS[i]);
            WheelView wheel;
            if (view instanceof WheelView) {
                wheel = (WheelView) view;
            } else {
                wheel = new WheelView(context);
                container.addView(wheel, new LinearLayout.LayoutParams(0,
                        ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
            wheel.setMinValue(ranges[i][0]);
            wheel.setMaxValue(ranges[i][1]);
            wheel.setValue(now.get(FIELDS[i]) + (i == 1 ? 1 : 0));
            wheel.setWrapSelectorWheel(mOptions.cyclic);
            wheel.setLabel(mOptions.labels[i]);
            wheel.setVisibility(mOptions.type != null && i < mOptions.type.length && mOptions.type[i]
                    ? View.VISIBLE : View.GONE);
            // Here the text size and centre colour reach the wheels only on Android 10 (Q) and
            // later; the library applies them on every version.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (mOptions.textSizeContent > 0) {
                    wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                            mOptions.textSizeContent, context.getResources().getDisplayMetrics()));
                }
                if (mOptions.textColorCenter != 0) {
                    wheel.setTextColor(mOptions.textColorCenter);
                }
            }
            mWheels[i] = wheel;
        }
        // The day column follows the month's length.
        WheelView.OnValueChangeListener monthChanged = (picker, oldVal, newVal) -> updateDays();
        mWheels[0].setOnValueChangedListener(monthChanged);
        mWheels[1].setOnValueChangedListener(monthChanged);
    }

    private void updateDays() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(mWheels[0].getValue(), mWheels[1].getValue() - 1, 1);
        int max = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        int day = Math.min(mWheels[2].getValue(), max);
        mWheels[2].setMaxValue(max);
        mWheels[2].setValue(day);
    }

    public void show() {
        if (mRoot.getParent() != null || (mDialog != null && mDialog.isShowing())) {
            return;
        }
        // Without a decor view this stub falls back to a Dialog, whereas the library lays the
        // picker over the activity's window decor view.
        if (!mOptions.isDialog && mOptions.decorView != null) {
            mRoot.setBackgroundColor(0x60000000);
            mOptions.decorView.addView(mRoot, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            mDialog = new Dialog(mOptions.context);
            mDialog.setCancelable(mOptions.cancelable);
            mDialog.setContentView(mRoot);
            mDialog.show();
        }
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        } else if (mRoot.getParent() instanceof ViewGroup) {
            ((ViewGroup) mRoot.getParent()).removeView(mRoot);
        }
    }

    /**
     * Gives the date on the wheels to the listener (hidden date fields stay today, hidden time
     * fields are 0).
     */
    public void returnData() {
        if (mOptions.timeSelectListener == null) {
            return;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(mWheels[0].getValue(), mWheels[1].getValue() - 1, mWheels[2].getValue(),
                value(3), value(4), value(5));
        Date date = calendar.getTime();
        mOptions.timeSelectListener.onTimeSelect(date, mRoot);
    }

    private int value(int index) {
        return mWheels[index].getVisibility() == View.VISIBLE ? mWheels[index].getValue() : 0;
    }
}
