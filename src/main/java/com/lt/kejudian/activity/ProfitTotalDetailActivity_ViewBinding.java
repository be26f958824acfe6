/*
 * Connects ProfitTotalDetailActivity's view fields to views found by id in the given root, and
 * routes taps on tv_more to onViewClicked through a debouncing listener. Each lookup is required,
 * so a layout missing one of these ids fails at bind time with a message naming the field. unbind
 * reverses this: it nulls every field, detaches the click listener and then lets the base class
 * clear its own bindings, and a second call throws because target is already null.
 */
package com.lt.kejudian.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lt.kejudian.R;
import com.lt.kejudian.base.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProfitTotalDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ProfitTotalDetailActivity target;

    /**
     * Holds the tv_more view so unbind can remove its click listener from the same object.
     */
    private View view7f090471;

    @UiThread
    public ProfitTotalDetailActivity_ViewBinding(ProfitTotalDetailActivity target) {
        // With no explicit root, the window's decor view is searched, which covers the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProfitTotalDetailActivity_ViewBinding(final ProfitTotalDetailActivity target, View source) {
        super(target, source);

        this.target = target;

        target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        target.recyclerViewMonth = Utils.findRequiredViewAsType(source, R.id.recyclerView_month, "field 'recyclerViewMonth'", RecyclerView.class);
        View view;
        // Found as a plain View first, so the same reference can be cast into tvMore and also kept
        // for unbinding.
        view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onViewClicked'");
        target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
        view7f090471 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
        target.tvExpenditure = Utils.findRequiredViewAsType(source, R.id.tv_expenditure, "field 'tvExpenditure'", TextView.class);
    }

    @Override
    public void unbind() {
        ProfitTotalDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMonth = null;
        target.recyclerView = null;
        target.refresh = null;
        target.recyclerViewMonth = null;
        target.tvMore = null;
        target.tvIncome = null;
        target.tvExpenditure = null;

        // Removing the listener drops the anonymous listener's reference to the activity.
        view7f090471.setOnClickListener(null);
        view7f090471 = null;

        super.unbind();
    }
}
