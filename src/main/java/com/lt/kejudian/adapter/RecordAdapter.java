/*
 * Binds payment records to rows in a layout chosen by the caller. Each row shows a shop name, an
 * amount, a time and a status text. itme_rv_rech_ll is registered as a child click target for
 * BaseQuickAdapter's item-child click listener.
 */
package com.lt.kejudian.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lt.kejudian.R;
import com.lt.kejudian.bean.ShopPaymentBean;

import java.util.List;

public class RecordAdapter extends BaseQuickAdapter<ShopPaymentBean.BeansBean, BaseViewHolder> {
    /**
     * The layout comes from the caller, and convert expects it to hold the itme_rv_rech view ids
     * set below.
     */
    public RecordAdapter(int layoutResId, @Nullable List<ShopPaymentBean.BeansBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopPaymentBean.BeansBean item) {
        // The amount from getPmoney is appended after the ￥ sign as it comes, with no number
        // formatting.
        helper.setText(R.id.itme_rv_rech_name, item.getShopmgn())
                .setText(R.id.itme_rv_rech_money, "￥" + item.getPmoney())
                .setText(R.id.itme_rv_rech_time, item.getPtime())
                .addOnClickListener(R.id.itme_rv_rech_ll);

        // States 0 and 3 both read as payment succeeded, 1 as failed and 2 as unpaid. Any other
        // state clears the status text.
        if (item.getState() == 0) {
            helper.setText(R.id.itme_rv_rech_start, "缴费成功");
        }else if (item.getState() == 1) {
            helper.setText(R.id.itme_rv_rech_start, "缴费失败");
        }else if (item.getState() == 2) {
            helper.setText(R.id.itme_rv_rech_start, "未支付");
        }else if (item.getState() == 3) {
            helper.setText(R.id.itme_rv_rech_start, "缴费成功");
        }else {
            helper.setText(R.id.itme_rv_rech_start, "");
        }

    }
}
