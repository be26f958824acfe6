/*
 * Connects FinancialReportFragment's annotated fields to views in the inflated layout and routes
 * clicks on the time label and the export card to onViewClicked. The constructor does every lookup
 * at once. unbind then clears the fields and listeners and may run only once.
 */
package com.lt.kejudian.activity.report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lt.kejudian.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FinancialReportFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound. It is set to null by unbind, which is how a second unbind is detected.
     */
    private FinancialReportFragment target;

    /**
     * Views that received click listeners, kept so unbind can remove those listeners.
     */
    private View tvSelectTimeClickView;
    private View cvGoodsExcelClickView;
    @UiThread
    public FinancialReportFragment_ViewBinding(final FinancialReportFragment target, View source) {
        this.target = target;
        View view;
        // findRequiredView fails with the description text when the id is absent. The same view
        // serves as both the field and a click source.
        view = Utils.findRequiredView(source, R.id.tv_select_time, "field 'tvSelectTime' and method 'onViewClicked'");
        target.tvSelectTime = Utils.castView(view, R.id.tv_select_time, "field 'tvSelectTime'", TextView.class);
        tvSelectTimeClickView = view;
        // ButterKnife's debouncing listener ignores rapid repeat clicks before passing the view to
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.flHand = Utils.findRequiredViewAsType(source, R.id.fl_hand, "field 'flHand'", FrameLayout.class);
        target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
        target.tvExpenditure = Utils.findRequiredViewAsType(source, R.id.tv_expenditure, "field 'tvExpenditure'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.cv_goods_excel, "field 'cvGoodsExcel' and method 'onViewClicked'");
        target.cvGoodsExcel = Utils.castView(view, R.id.cv_goods_excel, "field 'cvGoodsExcel'", CardView.class);
        cvGoodsExcelClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FinancialReportFragment target = this.target;
        // A second call throws because target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvSelectTime = null;
        target.flHand = null;
        target.tvIncome = null;
        target.tvExpenditure = null;
        target.recyclerView = null;
        target.refresh = null;
        target.cvGoodsExcel = null;
        // Listeners are removed so the views no longer reach the fragment through this binding
        // after unbinding.
        tvSelectTimeClickView.setOnClickListener(null);
        tvSelectTimeClickView = null;
        cvGoodsExcelClickView.setOnClickListener(null);
        cvGoodsExcelClickView = null;
    }
}
