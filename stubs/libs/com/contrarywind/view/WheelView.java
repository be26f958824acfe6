/*
 * Stand-in for Android-PickerView's wheelview (com.contrarywind, not served on Maven Central):
 * only the members this app calls (through the time picker and its layouts).
 */
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

/** One scrolling column of numbers (a NumberPicker) with an optional label after the value. */
public class WheelView extends NumberPicker {

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLabel(final String label) {
        setFormatter(label == null ? null : value -> value + label);
    }
}
