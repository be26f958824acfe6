/*
 * Lists the goods of an order detail, one row per GoodsList entry, with image, price, quantity,
 * spec text and a name built by TextImageUtils with a drawable. onBindViewHolder reads price,
 * quantity and spec from the first entry of the item's sku list, and chooses the drawable and the
 * flag passed to TextImageUtils from wstype.
 */
package com.lt.kejudian.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lt.kejudian.R;
import com.lt.kejudian.bean.OrderDetailsBean;
import com.lt.kejudian.bean.bean.Test;
import com.lt.kejudian.util.NumberUtils;
import com.lt.kejudian.util.TextImageUtils;
import com.lt.kejudian.view.RoundImageView;

import java.util.List;

/**
 * Description://订单详情列表适配器
 */
public class OrderDetailsGoodsAdapter extends RecyclerView.Adapter<OrderDetailsGoodsAdapter.ViewHolder> {

    private Context context;
    private List<OrderDetailsBean.OrderBean.GoodsList> list;
    /**
     * Reassigned on every bind before use, so it carries no state between rows.
     */
    private SpannableString text;
    public OrderDetailsGoodsAdapter(Context context, List<OrderDetailsBean.OrderBean.GoodsList> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
            .inflate(R.layout.item_order_goods_sku, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        OrderDetailsBean.OrderBean.GoodsList item = list.get(position);
        Glide.with(context).load(item.getGoodsimg()).into(holder.ivGoodsImg);
        // Only the first sku is shown, so each item needs a non-empty sku list, and the element is
        // cast to the Test sku type, which the list's contents must match.
        Test.DataBean.GoodsListBean.SkuListBean sku = (Test.DataBean.GoodsListBean.SkuListBean) item.getSkuList().get(0);
        // String.format puts the formatted price after the ¥ sign, and on the next line the buy
        // count after ×.
        holder.tvGoodsPrice.setText(String.format("¥%s", NumberUtils.stringToDoublePrice(sku.getGoodsPrice())));
        holder.tvGoodsNum.setText(String.format("×%s", sku.getGoodsbuynum()));
        holder.tvSku.setText(String.format("规格: %s", sku.getSkudesc()));

        // wstype 7 and 8, and 0 and 3, give the same drawable with a false flag; 4 uses that
        // drawable with true; 6 uses the other drawable with true; any other value shows the plain
        // name.
        if (item.getWstype() == 7 || item.getWstype() == 8) {//满减
            text = TextImageUtils.getText(context, item.getGoodsname(), R.drawable.ic_full_reduce, false);
        } else if (item.getWstype() == 0 || item.getWstype() == 3) {
            text = TextImageUtils.getText(context, item.getGoodsname(), R.drawable.ic_full_reduce, false);
        } else if (item.getWstype() == 4) {
            text = TextImageUtils.getText(context, item.getGoodsname(), R.drawable.ic_full_reduce, true);
        } else if (item.getWstype() == 6) {//秒杀
            text = TextImageUtils.getText(context, item.getGoodsname(), R.drawable.ic_falsh, true);
        } else {
            text = new SpannableString(item.getGoodsname());
        }
        holder.tvGoodsName.setText(text);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        RoundImageView ivGoodsImg;
        TextView tvGoodsName;
        TextView tvSku;
        TextView tvGoodsPrice;
        TextView tvGoodsNum;

        public ViewHolder(View view) {
            super(view);
            this.ivGoodsImg = (RoundImageView)view.findViewById(R.id.iv_goods_img);
            this.tvGoodsName = (TextView)view.findViewById(R.id.tv_goods_name);
            this.tvSku = (TextView)view.findViewById(R.id.tv_sku);
            this.tvGoodsPrice = (TextView)view.findViewById(R.id.tv_goods_price);
            this.tvGoodsNum = (TextView)view.findViewById(R.id.tv_goods_num);
        }
    }
}
