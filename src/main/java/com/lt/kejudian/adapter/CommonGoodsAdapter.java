/*
 * Binds a list of goods beans into selectable rows inflated from item_goods_select. Each row shows
 * the goods image, the name, a tick driven by the bean's select flag, an optional promotion badge
 * and the minimum price. A tap on the iv_sele_goods view goes to the registered
 * OnItemClickListener with the row position. selectItem records an index and redraws every row,
 * and each redraw reads the select flags from the beans again.
 */
package com.lt.kejudian.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lt.kejudian.R;
import com.lt.kejudian.bean.GoodsListComBean;
import com.lt.kejudian.listener.OnItemClickListener;
import com.lt.kejudian.util.NumberUtils;
import com.lt.kejudian.util.OptionsUtils;
import com.lt.kejudian.view.RoundImageView;

import java.util.List;

/**
 * 普通商品选择适配器
 */
public class CommonGoodsAdapter extends RecyclerView.Adapter<CommonGoodsAdapter.ViewHolder> {

    private Context context;
    /**
     * Held by reference from the constructor, so any change the caller makes to this list shows up
     * after the next notify call; getItemCount reads its size directly.
     */
    private List<GoodsListComBean.DataBeanX.DataBean> list;
    private OnItemClickListener onItemClickListener;
    /**
     * Starts at 0 as Java's default int value; only selectItem writes it and only
     * getSelectPosition reads it.
     */
    private int selectPosition;  //选中的商品位置
    private boolean isCoupon; //是否赠送卡券

    public CommonGoodsAdapter(Context context, List<GoodsListComBean.DataBeanX.DataBean> list, boolean isCoupon) {
        this.context = context;
        this.list = list;
        this.isCoupon = isCoupon;
    }

    @NonNull
    @Override
    public CommonGoodsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_goods_select, parent, false);
        return new CommonGoodsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CommonGoodsAdapter.ViewHolder holder, int position) {
        GoodsListComBean.DataBeanX.DataBean dataBean = list.get(position);

        // A new listener is set on every bind and captures the position this bind was given; with
        // no listener registered, the tap does nothing.
        holder.iv_sele_goods.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v, position);
            }
        });

        // Glide loads the bean's image into the rounded view, using the shared default options
        // from OptionsUtils.
        Glide.with(context).load(dataBean.getImg()).apply(OptionsUtils.defaultOptions()).into(holder.ivImg);
        holder.tvName.setText(dataBean.getName());

        // INVISIBLE rather than GONE keeps the tick's space reserved, so a row's layout is the
        // same whether or not it is selected.
        holder.iv_select.setVisibility(dataBean.getSelect() ? View.VISIBLE : View.INVISIBLE);

        // Subtypes 4, 6, 7 and 8 each show their own badge drawable, for example subtype 6 gets
        // good_xsqg. Subtypes 0, 3 and 9 hide the badge with GONE, which also frees its space.
        // Every listed case sets the price text from getMinprice.
        switch (dataBean.getWssubtype()) {
            case 7:
                holder.iv_type_goods.setVisibility(View.VISIBLE);
                Glide.with(context).load(R.drawable.good_dzpt).into(holder.iv_type_goods);
                holder.tv_goods_maney.setText(NumberUtils.stringToDoublePrice(String.valueOf(dataBean.getMinprice())));
                break;
            case 8:
                holder.iv_type_goods.setVisibility(View.VISIBLE);
                Glide.with(context).load(R.drawable.good_xztp).into(holder.iv_type_goods);
                holder.tv_goods_maney.setText(NumberUtils.stringToDoublePrice(String.valueOf(dataBean.getMinprice())));
                break;
            case 6://限时抢购
                holder.iv_type_goods.setVisibility(View.VISIBLE);
                Glide.with(context).load(R.drawable.good_xsqg).into(holder.iv_type_goods);
                holder.tv_goods_maney.setText(NumberUtils.stringToDoublePrice(String.valueOf(dataBean.getMinprice())));
                break;
            case 4://满减
                holder.iv_type_goods.setVisibility(View.VISIBLE);
                Glide.with(context).load(R.drawable.good_mj).into(holder.iv_type_goods);
                holder.tv_goods_maney.setText(NumberUtils.stringToDoublePrice(String.valueOf(dataBean.getMinprice())));
                break;
            case 0:
            case 3://秒杀
            case 9:
                holder.iv_type_goods.setVisibility(View.GONE);
                holder.tv_goods_maney.setText(NumberUtils.stringToDoublePrice(String.valueOf(dataBean.getMinprice())));
                break;

        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        RoundImageView ivImg;
        TextView tvName;
        ImageView iv_select;
        ImageView iv_sele_goods;
        TextView tv_goods_maney;
        ImageView iv_type_goods;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivImg = itemView.findViewById(R.id.iv_img);
            tvName = itemView.findViewById(R.id.tv_name);
            tv_goods_maney = itemView.findViewById(R.id.tv_goods_maney);
            iv_sele_goods = itemView.findViewById(R.id.iv_sele_goods);
            iv_type_goods = itemView.findViewById(R.id.iv_type_goods);
            iv_select = itemView.findViewById(R.id.iv_select);
        }
    }


    /**
     * 选中项
     */
    public void selectItem(int position) {
        // Selecting the stored index again returns without a refresh; since the field starts at 0,
        // a first call of selectItem(0) also returns here.
        if (position == selectPosition) {
            return;
        }
        selectPosition = position;
        // All rows are rebound, and each draws its tick from its bean's select flag rather than
        // from this index, so the beans must already reflect the choice.
        notifyDataSetChanged();
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
