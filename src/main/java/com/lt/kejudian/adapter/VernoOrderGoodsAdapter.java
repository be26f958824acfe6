/*
 * Fills a ListView with the goods of an order: image, a name that may carry a type icon, the price
 * and the quantity. Row views are recycled through a holder kept in the view's tag. The wstype of
 * each item picks which drawable TextImageUtils puts with the name.
 */
package com.lt.kejudian.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lt.kejudian.R;
import com.lt.kejudian.bean.VernoOrderListBean;
import com.lt.kejudian.util.NumberUtils;
import com.lt.kejudian.util.TextImageUtils;
import com.lt.kejudian.view.RoundImageView;

import java.util.List;

public class VernoOrderGoodsAdapter extends BaseAdapter {

    private Context context;
    /**
     * Shared across rows. Every getView call overwrites it before it is shown.
     */
    private SpannableString text;
    private List<VernoOrderListBean.DataBean.OrderGoodsBean> list;

    public VernoOrderGoodsAdapter(Context context, List<VernoOrderListBean.DataBean.OrderGoodsBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row is inflated and its holder stored in the tag. A recycled row gets its holder
        // back from the tag instead.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_order_goods, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        VernoOrderListBean.DataBean.OrderGoodsBean bean = list.get(position);
        Glide.with(context).load(bean.getGoodsimg()).into(viewHolder.ivGoodsImg);
        int wstype = list.get(position).getWstype();
        switch (wstype) {
            // Types 0, 3, 7 and 8 use the full-reduce drawable with the false flag. Type 4 uses
            // the same drawable with true, and type 6 uses the flash drawable with true.
            case 0:
            case 3:
                text = TextImageUtils.getText(context, list.get(position).getGoodsname(), R.drawable.ic_full_reduce, false);
                break;
            case 4:
                text = TextImageUtils.getText(context, list.get(position).getGoodsname(), R.drawable.ic_full_reduce, true);
                break;
            case 6:
                text = TextImageUtils.getText(context, list.get(position).getGoodsname(), R.drawable.ic_falsh, true);
                break;
            case 7:
            case 8:
                text = TextImageUtils.getText(context, list.get(position).getGoodsname(), R.drawable.ic_full_reduce, false);
                break;
            default:
                // Unknown types show only the name, and a null name becomes an empty string.
                text = new SpannableString(bean.getGoodsname() == null ? "" : bean.getGoodsname());
                break;
        }
        viewHolder.tvGoodsName.setText(text);
        // The price is shown with a yen prefix, and the count with a times sign, so 2 shows as
        // "×2".
        viewHolder.tvGoodsPrice.setText(String.format("¥%s", NumberUtils.stringToDoublePrice(bean.getGoodscurprice())));
        viewHolder.tvGoodsNum.setText(String.format("×%s", bean.getGoodsbuynum()));

        return convertView;
    }


    public class ViewHolder {

        RoundImageView ivGoodsImg;
        TextView tvGoodsName;
        TextView tvGoodsPrice;
        TextView tvGoodsNum;

        ViewHolder(View view) {
            ivGoodsImg = view.findViewById(R.id.iv_goods_img);
            tvGoodsName = view.findViewById(R.id.tv_goods_name);
            tvGoodsPrice = view.findViewById(R.id.tv_goods_price);
            tvGoodsNum = view.findViewById(R.id.tv_goods_num);
        }
    }
}
