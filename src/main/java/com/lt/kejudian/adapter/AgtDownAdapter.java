/*
 * Fills item_agt rows from AgtBean entries with the name, stock and sales counts, a price or price
 * range, an image and a status label, and registers ll_agt as a child click for the adapter's
 * item-child click listener. Its binding matches AgtAdapter except for how the price range is
 * written.
 */
package com.lt.kejudian.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lt.kejudian.R;
import com.lt.kejudian.bean.AgtBean;
import com.lt.kejudian.util.OptionsUtils;

import java.util.List;

public class AgtDownAdapter extends BaseQuickAdapter<AgtBean.DataBeanX.DataBean, BaseViewHolder> {

    public AgtDownAdapter(@Nullable List<AgtBean.DataBeanX.DataBean> data) {
        super(R.layout.item_agt, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AgtBean.DataBeanX.DataBean item) {
        helper.setText(R.id.name, item.getName())
                .setText(R.id.skunum, String.format("初始总库存:%s", item.getSkunum()))
                .setText(R.id.sknum, String.format("当前总库存:%s", item.getSknum()))
                .setText(R.id.sales, String.format("销售数量:%s", item.getGonsales()))
                .setText(R.id.goffsales, String.format("店铺结算数量:%s", item.getGoffsales()))
                .addOnClickListener(R.id.ll_agt);
        // A range puts a single ¥ before the whole text, e.g. min "10" and max "20" give "¥10~20";
        // an empty max or equal prices give "¥10".
        if (!TextUtils.isEmpty(item.getSkuMaxPrice())) {
            if (!item.getSkuMaxPrice().equals(item.getSkuMinPrice())) {
                helper.setText(R.id.skucurprice, String.format("¥%s", item.getSkuMinPrice() + "~" + item.getSkuMaxPrice()));
            } else {
                helper.setText(R.id.skucurprice, String.format("¥%s", item.getSkuMinPrice()));
            }
        } else {
            helper.setText(R.id.skucurprice, String.format("¥%s", item.getSkuMinPrice()));
        }
        Glide.with(mContext).load(item.getImg()).apply(OptionsUtils.transform(mContext, 5)).into((ImageView) helper.getView(R.id.img));
        TextView tv = helper.getView(R.id.dstate);
        // Resetting the text to empty means a recycled row shows no status when gstate is not 1 or
        // dstate is not 3, 7 or 8.
        tv.setText("");
        if (item.getGstate() == 1 && !TextUtils.isEmpty(String.valueOf(item.getDstate()))) {
            // dstate 3 and 8 use the price colour, and 7 uses the green colour.
            switch (item.getDstate()) {
                case 3:
                    tv.setText("已完成");
                    tv.setTextColor(mContext.getResources().getColor(R.color.color_price));
                    break;
                case 7:
                    tv.setText("待结算");
                    tv.setTextColor(mContext.getResources().getColor(R.color.color_green));
                    break;
                case 8:
                    tv.setText("待处理");
                    tv.setTextColor(mContext.getResources().getColor(R.color.color_price));
                    break;
            }
        }

    }
}
