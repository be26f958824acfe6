/*
 * Renders the goods lines of a single order in a ListView. Each row shows the goods image loaded
 * with Glide, the goods name (wrapped by TextImageUtils with a drawable for some goodsType values,
 * plain otherwise), and the price and quantity of the goods' first SKU. Inflated rows are reused
 * through a ViewHolder kept in the view's tag. The list passed to the constructor is read on every
 * call, and OrderListAdapter builds one of these for each order card that has goods.
 */
package com.lt.kejudian.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lt.kejudian.R;
import com.lt.kejudian.bean.OrderListBean;
import com.lt.kejudian.util.NumberUtils;
import com.lt.kejudian.util.TextImageUtils;
import com.lt.kejudian.view.RoundImageView;

import java.util.List;

public class OrderGoodsAdapter extends BaseAdapter {
    /**
     * Scratch value for the current row's name. Every branch in getView assigns it before it is
     * read, so a value from an earlier row never reaches this one.
     */
    private SpannableString text;
    private Context context;
    private List<OrderListBean.DataBeanX.OrderBean.OrderGoodsBean> list;

    public OrderGoodsAdapter(Context context, List<OrderListBean.DataBeanX.OrderBean.OrderGoodsBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // The list must be non-null; OrderListAdapter only creates this adapter when an order's
        // goods list is non-empty.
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // A fresh row gets its holder stored as the tag, so later calls for the same recycled
            // view skip the findViewById lookups.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_order_goods, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Log.e("111", "getView: " + list.size());
        OrderListBean.DataBeanX.OrderBean.OrderGoodsBean bean = list.get(position);
        Glide.with(context).load(bean.getGoodsimg()).into(holder.ivGoodsImg);
        // goodsType picks the decoration: 0, 3, 7 and 8 use ic_full_reduce with false, 4 uses
        // ic_full_reduce with true, and 6 uses ic_falsh with true. Any other value leaves text
        // null, so the row shows the plain name.
        int goodsType = list.get(position).getGoodsType();
        if (goodsType == 0 || goodsType == 3) {
            text = TextImageUtils.getText(context, list.get(position).getGoodsname(), R.drawable.ic_full_reduce, false);
        } else if (goodsType == 4) {
            text = TextImageUtils.getText(context, list.get(position).getGoodsname(), R.drawable.ic_full_reduce, true);
        } else if (goodsType == 6) {
            text = TextImageUtils.getText(context, list.get(position).getGoodsname(), R.drawable.ic_falsh, true);
        } else if (goodsType == 7 || goodsType == 8) {
            text = TextImageUtils.getText(context, list.get(position).getGoodsname(), R.drawable.ic_full_reduce, false);
        } else {
            text = null;
        }
        holder.tvGoodsName.setText(text != null ? text : bean.getGoodsname());
        // Only the first SKU is shown, so getSkuBeans() must hold at least one entry or get(0)
        // throws. The price string goes through NumberUtils.stringToDoublePrice before the ¥
        // prefix is added.
        holder.tvGoodsPrice.setText(String.format("¥%s", NumberUtils.stringToDoublePrice(bean.getSkuBeans().get(0).getGoodsPrice())));
        holder.tvGoodsNum.setText(String.format("×%s", bean.getSkuBeans().get(0).getGoodsNum()));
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
