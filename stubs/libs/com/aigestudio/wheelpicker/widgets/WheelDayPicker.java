/*
 * Stand-in for WheelPicker (com.aigestudio, not served on Maven Central): only the members this
 * app calls.
 */
package com.aigestudio.wheelpicker.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.Calendar;

/** Picks a day of this month, starting at today. */
public class WheelDayPicker extends NumberPicker {

    public WheelDayPicker(Context context) {
        this(context, null);
    }

    public WheelDayPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        Calendar today = Calendar.getInstance();
        setMinValue(1);
        setMaxValue(today.getActualMaximum(Calendar.DAY_OF_MONTH));
        setValue(today.get(Calendar.DAY_OF_MONTH));
    }

    /** Limits the days to those of the given month (1-12); a later day moves to its last day. */
    public void setYearAndMonth(int year, int month) {
        Calendar first = Calendar.getInstance();
        first.clear();
        first.set(year, month - 1, 1);
        setMaxValue(first.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    public int getCurrentDay() {
        return getValue();
    }
}
