/*
 * Connects SelectTimeActivity's annotated fields to views found under a source view and sends
 * clicks on the back icon and the confirm text to its onViewClicked, using ButterKnife's helper
 * methods. The constructor looks up, casts and stores each view, and attaches a debouncing
 * listener to the two clickable ones. unbind undoes this: it nulls the activity's fields, removes
 * both listeners and then runs the parent unbind. A binding can be unbound only once.
 */
package com.lt.kejudian.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aigestudio.wheelpicker.widgets.WheelDayPicker;
import com.aigestudio.wheelpicker.widgets.WheelMonthPicker;
import com.aigestudio.wheelpicker.widgets.WheelYearPicker;
import com.lt.kejudian.R;
import com.lt.kejudian.base.BaseActivity_ViewBinding;

public class SelectTimeActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Activity being bound; set to null by unbind, which marks the binding as cleared.
     */
    private SelectTimeActivity target;

    /**
     * The two View fields hold the clickable views so unbind can still remove their listeners
     * after the activity's own fields are nulled.
     */
    private View view2131297177;
    private View view2131297094;

    @UiThread
    public SelectTimeActivity_ViewBinding(SelectTimeActivity target) {
        // Binds against the window's decor view, so the activity's layout must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectTimeActivity_ViewBinding(final SelectTimeActivity target, View source) {
        // The parent binding handles BaseActivity's fields before this class binds its own.
        super(target, source);

        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is absent under source or the view has another
        // type; the quoted text names the field in that error.
        target.titleBar1Title = Utils.findRequiredViewAsType(source, R.id.title_bar_1_title, "field 'titleBar1Title'", TextView.class);
        // The view is looked up and cast in separate steps so that the same View object can be
        // kept for its click listener.
        view = Utils.findRequiredView(source, R.id.set_act_fan, "field 'setActFan' and method 'onViewClicked'");
        target.setActFan = Utils.castView(view, R.id.set_act_fan, "field 'setActFan'", ImageView.class);
        view2131297177 = view;
        // DebouncingOnClickListener ignores a click that arrives too soon after the previous one,
        // so a quick double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.profit_time_tv, "field 'profitTimeTv' and method 'onViewClicked'");
        target.profitTimeTv = Utils.castView(view, R.id.profit_time_tv, "field 'profitTimeTv'", TextView.class);
        view2131297094 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.wheelDatePickerYear = Utils.findRequiredViewAsType(source, R.id.wheel_date_picker_year, "field 'wheelDatePickerYear'", WheelYearPicker.class);
        target.wheelDatePickerMonth = Utils.findRequiredViewAsType(source, R.id.wheel_date_picker_month, "field 'wheelDatePickerMonth'", WheelMonthPicker.class);
        target.wheelDatePickerDay = Utils.findRequiredViewAsType(source, R.id.wheel_date_picker_day, "field 'wheelDatePickerDay'", WheelDayPicker.class);
    }

    @Override
    public void unbind() {
        SelectTimeActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar1Title = null;
        target.setActFan = null;
        target.profitTimeTv = null;
        target.wheelDatePickerYear = null;
        target.wheelDatePickerMonth = null;
        target.wheelDatePickerDay = null;

        // Listeners are removed through the kept views, since the activity's fields were nulled
        // just above.
        view2131297177.setOnClickListener(null);
        view2131297177 = null;
        view2131297094.setOnClickListener(null);
        view2131297094 = null;

        // The parent unbind runs last, after this class has released its own views.
        super.unbind();
    }
}
