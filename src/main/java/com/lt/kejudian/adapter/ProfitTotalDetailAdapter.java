/*
 * Fills item_rv_profit_total_detail rows from IncomeDetailBean page entries, using the same rules
 * as ProfitDetailAdapter1: an order column, a time and an amount, each left empty when its source
 * is missing.
 */
package com.lt.kejudian.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lt.kejudian.R;
import com.lt.kejudian.bean.IncomeDetailBean;
import com.lt.kejudian.util.NumberUtils;

import java.util.List;

/**
 *累计收益明细 Adapter
 */
public class ProfitTotalDetailAdapter extends BaseQuickAdapter<IncomeDetailBean.DataBeanX.onePageBean,
        BaseViewHolder> {


    /**
     * The layout is fixed here and is the same one ProfitDetailAdapter1 uses, so both adapters
     * bind the same three view ids.
     */
    public ProfitTotalDetailAdapter(@Nullable List<IncomeDetailBean.DataBeanX.onePageBean> data) {
        super(R.layout.item_rv_profit_total_detail, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, IncomeDetailBean.DataBeanX.onePageBean item) {

        // Type 0 prints the order number, with blank text standing in for a missing one; every
        // other type prints 提现 in that column.
        if (item.getType() == 0) {
           if (!TextUtils.isEmpty(item.getOrderno())) {
               helper.setText(R.id.tv_profit_order_no,item.getOrderno());
           } else {
               helper.setText(R.id.tv_profit_order_no,"");
           }
        }else{
            helper.setText(R.id.tv_profit_order_no,"提现");
        }


        // Empty time or amount clears the view, so a recycled row does not keep
        // its previous value.
        if (!TextUtils.isEmpty(item.getAdtime())) {
            helper.setText(R.id.tv_profit_time,item.getAdtime());
        } else {
            helper.setText(R.id.tv_profit_time,"");
        }
        if (!TextUtils.isEmpty(item.getAmount())) {
            // Only a non-empty amount string is passed to stringToDoublePrice for conversion.
            helper.setText(R.id.tv_profit_price,NumberUtils.stringToDoublePrice(item.getAmount()));
        } else {
            helper.setText(R.id.tv_profit_price,"");
        }
    }
}
