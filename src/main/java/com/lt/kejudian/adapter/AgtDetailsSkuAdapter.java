/*
 * Lists the SKUs of a consignment goods item in item_agt_datil_sku, one row per GoodSkuListBean
 * showing its first spec value, current price and quantity.
 */
package com.lt.kejudian.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lt.kejudian.R;
import com.lt.kejudian.bean.bean.GoodSkuListBean;
import com.lt.kejudian.util.NumberUtils;

import java.util.List;

public class AgtDetailsSkuAdapter extends BaseQuickAdapter<GoodSkuListBean, BaseViewHolder> {

    public AgtDetailsSkuAdapter(@Nullable List<GoodSkuListBean> data) {
        super(R.layout.item_agt_datil_sku, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodSkuListBean item) {
        // The price goes through NumberUtils.stringToDoublePrice, and the quantity through
        // String.valueOf so that it is shown as text.
        helper.setText(R.id.tv_sku_value1, item.getValue1())
                .setText(R.id.tv_curPrice, NumberUtils.stringToDoublePrice(item.getCurprice()))
                .setText(R.id.tv_sku_num, String.valueOf(item.getNum()));
    }
}
