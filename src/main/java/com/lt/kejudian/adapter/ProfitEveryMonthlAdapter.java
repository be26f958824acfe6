/*
 * Binds monthly profit summaries to item_rv_profit_every_month rows. Each row shows the month as
 * given, plus income and expenditure lines, each built from a label, two spaces and a price
 * formatted by GlobalUtils.getPrice.
 */
package com.lt.kejudian.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lt.kejudian.R;
import com.lt.kejudian.bean.IncomeDetailBean;
import com.lt.kejudian.util.GlobalUtils;
import com.lt.kejudian.util.NumberUtils;

import java.util.List;

public class ProfitEveryMonthlAdapter extends BaseQuickAdapter<IncomeDetailBean.DataBeanX.PageBean.DataBean, BaseViewHolder> {

    public ProfitEveryMonthlAdapter(@Nullable List<IncomeDetailBean.DataBeanX.PageBean.DataBean> data) {
        super(R.layout.item_rv_profit_every_month, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, IncomeDetailBean.DataBeanX.PageBean.DataBean item) {

        helper.setText(R.id.tv_month,item.getMonth());
        // A null or empty income string falls back to the fixed text 收入  ¥ 0.00 instead of being
        // parsed, so stringToDoublePrice only gets non-empty input. Expenditure below follows the
        // same rule with 支出.
        if (!TextUtils.isEmpty(item.getIncome())) {
            helper.setText(R.id.tv_income,
                    "收入  " + GlobalUtils
                            .getPrice(NumberUtils.stringToDoublePrice(item.getIncome())));
        }else {
            helper.setText(R.id.tv_income,"收入  ¥ 0.00");
        }
        if (!TextUtils.isEmpty(item.getExpenditure())) {
            helper.setText(R.id.tv_expenditure, "支出  " + GlobalUtils.getPrice(
                    NumberUtils.stringToDoublePrice(item.getExpenditure())));
        }else {
            helper.setText(R.id.tv_expenditure,"支出  ¥ 0.00");
        }

    }
}
