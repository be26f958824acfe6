/*
 * Binds recommended goods into cells showing a title, a content line, a formatted minimum price
 * and an image with a transform. Click and long-click on the whole-cell view are registered
 * through BaseQuickAdapter's child listeners, so the hosting screen handles both.
 */
package com.lt.kejudian.adapter;

import android.content.res.ColorStateList;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lt.kejudian.R;
import com.lt.kejudian.bean.bean.GoodShopBean;
import com.lt.kejudian.util.GlobalUtils;
import com.lt.kejudian.util.NumberUtils;
import com.lt.kejudian.util.OptionsUtils;

import java.util.List;

public class GoodShopAdapter extends BaseQuickAdapter<GoodShopBean.DataBean.RecommendGoodsBean,BaseViewHolder> {
    public GoodShopAdapter(@Nullable List<GoodShopBean.DataBean.RecommendGoodsBean> data) {
        super(R.layout.itme_good_shop_rv, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodShopBean.DataBean.RecommendGoodsBean item) {
        // When the name is empty, the title keeps whatever text the recycled view already held.
        if (!TextUtils.isEmpty(item.getName())) {
            helper.setText(R.id.itme_good_shop_rv_title, item.getName());
        }

        TextView textView=helper.getView(R.id.itme_good_shop_rv_content);
        // Saves the view's original text colors in a tag only once. This lets the blue warning
        // color be undone when the holder is later rebound with an item that has a name.
        if (textView.getTag(R.id.itme_good_shop_rv_content) == null) {
            textView.setTag(R.id.itme_good_shop_rv_content, textView.getTextColors());
        }
        // The content line also shows the name. An empty name swaps it for a warning message in
        // the blue color.
        if (!TextUtils.isEmpty(item.getName())){
            helper.setText(R.id.itme_good_shop_rv_content,item.getName());
            textView.setTextColor((ColorStateList) textView.getTag(R.id.itme_good_shop_rv_content));
        }else {
            helper.setText(R.id.itme_good_shop_rv_content, "商品信息有误，请重新设置好店");
            textView.setTextColor(GlobalUtils.getColor(R.color.color_home_blue));
        }
        // The minimum price is turned into a string with String.valueOf before NumberUtils formats
        // it.
        helper.setText(R.id.itme_good_shop_rv_money, NumberUtils.stringToDoublePrice(String.valueOf( item.getMinprice())));
        helper.addOnClickListener(R.id.itme_good_shop_rv_all).addOnLongClickListener(R.id.itme_good_shop_rv_all);
        Glide.with(mContext).load(item.getImg()).apply(OptionsUtils.transform(mContext,3))
                .into((ImageView) helper.getView(R.id.itme_good_shop_rv_img));
    }
}
