/*
 * Shows one consignment statistics record per row in item_agt_census, with the goods name and time
 * as labelled strings and the SKU name, sales, goods count and amount each in its own text view.
 */
package com.lt.kejudian.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lt.kejudian.R;
import com.lt.kejudian.bean.AgtCensusBean;
import com.lt.kejudian.util.NumberUtils;

import java.util.List;

public class AgtCensusAdapter extends BaseQuickAdapter<AgtCensusBean.DataBeanX.DataBean, BaseViewHolder> {

    public AgtCensusAdapter(@Nullable List<AgtCensusBean.DataBeanX.DataBean> data) {
        super(R.layout.item_agt_census, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AgtCensusBean.DataBeanX.DataBean item) {
        // The amount is the only field passed through NumberUtils.stringToDoublePrice before
        // display; the other fields are shown as the bean returns them.
        helper.setText(R.id.goods_name, String.format("代销商品:%s", item.getGoodsName()))
                .setText(R.id.tv_adtime, String.format("代销时间:%s", item.getAdtime()))
                .setText(R.id.tv_sku_name, item.getSkuName())
                .setText(R.id.tv_sales, item.getSales())
                .setText(R.id.tv_goods_num, item.getGoodsNum())
                .setText(R.id.tv_amount, NumberUtils.stringToDoublePrice(item.getAmount()));
    }
}
