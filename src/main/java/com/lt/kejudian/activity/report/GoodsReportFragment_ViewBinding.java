/*
 * Connects the fragment's layout views to its fields, and sends taps on the time label and the
 * export card to onViewClicked through debouncing listeners. The constructor needs all five views
 * to be present in the source layout, since findRequiredView fails otherwise. unbind clears the
 * fields and detaches both listeners, and calling it a second time throws IllegalStateException.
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

public class GoodsReportFragment_ViewBinding implements Unbinder {
    private GoodsReportFragment target;

    /**
     * These two views are kept so unbind can remove the click listeners from exactly the views
     * that received them.
     */
    private View tvSelectTimeView;
    private View cvGoodsExcelView;

    @UiThread
    public GoodsReportFragment_ViewBinding(final GoodsReportFragment target, View source) {
        this.target = target;

        View view;
        // The view found here is both cast into the field and kept for unbinding. If the id is
        // missing, the combined field-and-method description appears in the error.
        target.tvSelectTime = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_select_time, "field 'tvSelectTime' and method 'onViewClicked'"), R.id.tv_select_time, "field 'tvSelectTime'", TextView.class);
        tvSelectTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.flHand = Utils.findRequiredViewAsType(source, R.id.fl_hand, "field 'flHand'", FrameLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        target.cvGoodsExcel = Utils.castView(view = Utils.findRequiredView(source, R.id.cv_goods_excel, "field 'cvGoodsExcel' and method 'onViewClicked'"), R.id.cv_goods_excel, "field 'cvGoodsExcel'", CardView.class);
        cvGoodsExcelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsReportFragment target = this.target;
        // target is set to null just below, so this check makes a second unbind fail instead of
        // touching fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSelectTime = null;
        target.flHand = null;
        target.recyclerView = null;
        target.refresh = null;
        target.cvGoodsExcel = null;

        // Removing the listeners stops taps on views that are still alive from reaching a fragment
        // whose bindings are gone.
        tvSelectTimeView.setOnClickListener(null);
        tvSelectTimeView = null;
        cvGoodsExcelView.setOnClickListener(null);
        cvGoodsExcelView = null;

    }
}
