/*
 * Shows the goods of an order in item_check_code with image, name, SKU description, price and
 * quantity, plus two check marks that appear together when the item is checked. Each row's touch
 * listener stores the raw screen coordinates of the latest touch in clickXY, and callers read them
 * through getClickXY.
 */
package com.lt.kejudian.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lt.kejudian.R;
import com.lt.kejudian.bean.VernoOrderListBean;
import com.lt.kejudian.util.NumberUtils;
import com.lt.kejudian.util.OptionsUtils;

import java.util.List;

public class CheckCodeAdapter extends BaseQuickAdapter<VernoOrderListBean.DataBean.OrderGoodsBean, BaseViewHolder> {
    private int[] clickXY = new int[2];

    public CheckCodeAdapter(@Nullable List<VernoOrderListBean.DataBean.OrderGoodsBean> data) {
        super(R.layout.item_check_code, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VernoOrderListBean.DataBean.OrderGoodsBean item) {
        Glide.with(mContext).load(item.getGoodsimg()).apply(OptionsUtils.transform(mContext, 5)).into((ImageView) helper.getView(R.id.iv_goods_img));
        // The price is formatted by NumberUtils and prefixed with ¥, and the quantity is prefixed
        // with ×, e.g. totalNum 3 shows "×3".
        helper.setText(R.id.tv_goods_name, item.getGoodsname())
                .setText(R.id.tv_sku_name, item.getSkudesc())
                .setText(R.id.tv_price, String.format("¥%s", NumberUtils.stringToDoublePrice(item.getGoodscurprice())))
                .setText(R.id.tv_num, String.format("×%s", item.getTotalNum()));
        // Both check icons follow getChecked, so every bind shows or hides them as a pair.
        helper.setVisible(R.id.iv_checked_1, item.getChecked());

        helper.setVisible(R.id.iv_checked_2, item.getChecked());

        // Returning false keeps item click handling working, and clickXY holds only the latest
        // touch across all rows.
        helper.itemView.setOnTouchListener((v, event) -> {
            // 获取触摸时的坐标
            clickXY[0] = (int) event.getRawX();
            clickXY[1] = (int) event.getRawY();
            return false;
        });

    }

    /**
     * Returns the shared array itself, which the next touch overwrites.
     */
    public int[] getClickXY() {
        return clickXY;
    }
}
