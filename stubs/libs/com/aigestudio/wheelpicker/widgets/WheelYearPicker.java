/*
 * Stand-in for WheelPicker (com.aigestudio, not served on Maven Central): only the members this
 * app calls.
 */
package com.aigestudio.wheelpicker.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.Calendar;

/** Picks a year (1900..2100), starting at this year. */
public class WheelYearPicker extends NumberPicker {

    public WheelYearPicker(Context context) {
        this(context, null);
    }

    public WheelYearPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinValue(1900);
        setMaxValue(2100);
        setValue(Calendar.getInstance().get(Calendar.YEAR));
        setWrapSelectorWheel(false);
    }

    public int getCurrentYear() {
        return getValue();
    }
}
