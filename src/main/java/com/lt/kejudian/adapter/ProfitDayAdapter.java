/*
 * Binds daily profit entries to rows in a layout chosen by the caller. Each row shows user info,
 * order time, an amount parsed by NumberUtils.stringToDoublePrice and formatted by
 * GlobalUtils.getPrice, and a photo loaded with Glide.
 */
package com.lt.kejudian.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lt.kejudian.R;
import com.lt.kejudian.bean.ProfitDayBean;
import com.lt.kejudian.util.GlobalUtils;
import com.lt.kejudian.util.NumberUtils;
import com.lt.kejudian.util.OptionsUtils;

import java.util.List;

public class ProfitDayAdapter  extends BaseQuickAdapter<ProfitDayBean.DataBeanX.AccDetailListBean, BaseViewHolder> {

    public ProfitDayAdapter(int layoutResId, @Nullable List<ProfitDayBean.DataBeanX.AccDetailListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProfitDayBean.DataBeanX.AccDetailListBean item) {
        // item_profit_day_base is registered as a child click target, so taps on it go to
        // BaseQuickAdapter's item-child click listener.
        helper.setText(R.id.item_profit_day_name,item.getUserInfo())
                .setText(R.id.item_profit_day_time, item.getOrderTime())
                .setText(R.id.item_profit_day_money, GlobalUtils.getPrice(NumberUtils.stringToDoublePrice(item.getAmount())))
                .addOnClickListener(R.id.item_profit_day_base);
        // Glide loads photoUrl into item_profit_day_img using the options that
        // OptionsUtils.transform builds.
        Glide.with(mContext).load(item.getPhotoUrl()).apply( OptionsUtils.transform(mContext,10)).into((ImageView) helper.getView(R.id.item_profit_day_img));
    }
}
