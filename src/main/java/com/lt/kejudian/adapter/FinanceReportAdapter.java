/*
 * Fills finance detail rows, one per account entry, with the order id, amount and time, using
 * whichever layout the caller passes in.
 */
package com.lt.kejudian.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lt.kejudian.R;
import com.lt.kejudian.bean.ProfitDayBean;
import com.lt.kejudian.util.NumberUtils;

import java.util.List;

public class FinanceReportAdapter extends BaseQuickAdapter<ProfitDayBean.DataBeanX.AccDetailListBean, BaseViewHolder> {

    /**
     * layoutResId goes to BaseQuickAdapter, which inflates it for every row.
     */
    public FinanceReportAdapter(int layoutResId, @Nullable List<ProfitDayBean.DataBeanX.AccDetailListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProfitDayBean.DataBeanX.AccDetailListBean item) {
        // The layout passed in must contain tv_order_no, tv_amount and tv_time. Empty or null
        // fields clear the view's text.
        if (!TextUtils.isEmpty(item.getOrderId()))
            helper.setText(R.id.tv_order_no, item.getOrderId());
        else helper.setText(R.id.tv_order_no, "");
        // The amount is formatted by NumberUtils.stringToDoublePrice only when it is non-empty, so
        // that call never receives null or an empty string.
        if (!TextUtils.isEmpty(item.getAmount()))
            helper.setText(R.id.tv_amount, NumberUtils.stringToDoublePrice(item.getAmount()));
        else helper.setText(R.id.tv_amount, "");
        if (!TextUtils.isEmpty(item.getOrderTime()))
            helper.setText(R.id.tv_time, item.getOrderTime());
        else helper.setText(R.id.tv_time, "");
    }

}
