/*
 * Binds one search result per row: a rounded product image loaded with Glide, the price, the unit
 * and the sales count. It also writes a title that, for most product types, begins with a styled
 * label. convert() reads the item's wssubtype to pick the price caption and the label text. It
 * then puts a LabelSpan over just the label characters at the start of the title, so the product
 * name after it keeps the plain TextView style.
 */
package com.lt.kejudian.adapter;

import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lt.kejudian.R;
import com.lt.kejudian.bean.GoodsListComBean;
import com.lt.kejudian.util.GlobalUtils;
import com.lt.kejudian.util.NumberUtils;
import com.lt.kejudian.util.OptionsUtils;
import com.lt.kejudian.view.DianZhu;
import com.lt.kejudian.view.LabelSpan;

import java.util.List;

public class SearchGoodsAdapter extends BaseQuickAdapter<GoodsListComBean.DataBeanX.DataBean, BaseViewHolder> {
    public SearchGoodsAdapter(@Nullable List<GoodsListComBean.DataBeanX.DataBean> data) {
        super(R.layout.item_search_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsListComBean.DataBeanX.DataBean item) {
        Glide.with(mContext).load(item.getImg()).apply(OptionsUtils.transform(mContext, 5)).into((ImageView) helper.getView(R.id.iv_goods_img));
        // minprice is turned into a String before the two utility calls, so any numeric type
        // works. The unit gets a leading slash, so "kg" shows as "/kg".
        helper.setText(R.id.tv_price, GlobalUtils.getPrice(NumberUtils.stringToDoublePrice(String.valueOf(item.getMinprice()))))
                .setText(R.id.tv_goods_unit, String.format("/%s", item.getUnit()))
                .setText(R.id.tv_goods_sales, String.format("已售：%s", item.getSales()));
        // text is the label prefix and str is the label plus the name. Both start empty, which the
        // default branch relies on.
        String text = "";
        String str = "";
        TextView tvTitle = helper.getView(R.id.tv_goods_name);
        TextView tvTitleName = helper.getView(R.id.tv_price_name);
        // Type 0 shows the bare name. Types 4, 6, 7 and 8 pick a caption and a label. Any other
        // type goes through the span path with no label text.
        switch (item.getWssubtype()) {
            case 0:
                tvTitle.setText(item.getName());
                tvTitleName.setText("价格:");
                break;
            case 4:
                tvTitleName.setText("价格:");
                text = "满减";
                str = text + item.getName();
                // span and ss are declared only in this case. Cases 6, 7, 8 and default assign
                // them without declaring, because the whole switch body is one scope. Moving or
                // removing this case means moving these declarations.
                LabelSpan span = new LabelSpan(DianZhu.getContext().getApplicationContext(), text);
                span.setRightMarginDpValue(5);

                SpannableString ss = new SpannableString("" + str);
                // The span covers indexes 0 to text.length(), so only the label is styled. For
                // "满减" with the name "Tea", str is "满减Tea" and the span covers [0, 2).
                ss.setSpan(span, 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvTitle.setText(ss);
                break;
            case 6:
                tvTitleName.setText("抢购价:");
                text = "抢购";
                str = text + item.getName();
                span = new LabelSpan(DianZhu.getContext().getApplicationContext(), text);
                span.setRightMarginDpValue(5);

                ss = new SpannableString("" + str);
                ss.setSpan(span, 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvTitle.setText(ss);
                break;
            case 7:
                tvTitleName.setText("价格:");
                text = "拼团";
                str = text + item.getName();
                span = new LabelSpan(DianZhu.getContext().getApplicationContext(), text);
                span.setRightMarginDpValue(5);

                ss = new SpannableString("" + str);
                ss.setSpan(span, 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvTitle.setText(ss);
                break;
            case 8:
                tvTitleName.setText("拼团价:");
                // The label includes the group size, so with pnum 3 the label is "3人团", which is 3
                // characters long. The span then covers [0, 3).
                text = item.getPnum() + "人团";
                str = text + item.getName();
                span = new LabelSpan(DianZhu.getContext().getApplicationContext(), text);
                span.setRightMarginDpValue(5);

                ss = new SpannableString("" + str);
                ss.setSpan(span, 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvTitle.setText(ss);
                break;
            default:
                // Other types get an empty label in front of the name
                str = text + item.getName();
                span = new LabelSpan(DianZhu.getContext().getApplicationContext(), text);
                span.setRightMarginDpValue(5);

                ss = new SpannableString("" + str);
                ss.setSpan(span, 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvTitle.setText(ss);
                break;
        }
    }
}
