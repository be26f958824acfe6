/*
 * Fills item_rv_goods_report rows from goods statistics entries: BaseQuickAdapter inflates the
 * layout passed to its constructor and calls convert once for each bound row, passing that row's
 * entry.
 */
package com.lt.kejudian.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lt.kejudian.R;
import com.lt.kejudian.bean.GoodsReportBean;

import java.util.List;

public class GoodsReportAdapter extends BaseQuickAdapter<GoodsReportBean.DataBeanX.GoodsStataListBean, BaseViewHolder> {
    /**
     * The data list may be null, as the annotation allows.
     */
    public GoodsReportAdapter(@Nullable List<GoodsReportBean.DataBeanX.GoodsStataListBean> data) {
        super(R.layout.item_rv_goods_report, data);
    }

    /**
     * Missing values fall back to "" for the description and "0" for sales and stock. An empty
     * goods name is written as "", so a recycled row does not keep the earlier name.
     */
    @Override
    protected void convert(BaseViewHolder helper, GoodsReportBean.DataBeanX.GoodsStataListBean item) {
        if (!TextUtils.isEmpty(item.getGoodsname())){
            helper.setText(R.id.tv_goods_name, item.getGoodsname());
        }else {
            helper.setText(R.id.tv_goods_name, "");
        }

        // Every field is written in both branches, so each bound row replaces all four texts left
        // by a recycled row.
        if (!TextUtils.isEmpty(item.getValue())){
            helper.setText(R.id.tv_goods_desc, item.getValue());
        }else {
            helper.setText(R.id.tv_goods_desc, "");
        }

        if (!TextUtils.isEmpty(item.getCount())){
            helper.setText(R.id.tv_goods_sale, item.getCount());
        }else {
            helper.setText(R.id.tv_goods_sale, "0");
        }

        if (!TextUtils.isEmpty(item.getSkunum())){
            helper.setText(R.id.tv_countSku, item.getSkunum());
        }else {
            helper.setText(R.id.tv_countSku, "0");
        }

    }
}
