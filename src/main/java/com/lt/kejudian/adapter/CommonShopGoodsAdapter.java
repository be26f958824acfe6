/*
 * Binds goods beans into rows inflated from item_goods_shop_select, where the iv_sele_goods text
 * button itself shows the selection: its background and label switch on the bean's select flag.
 * Each row also gets the goods image, the name, an optional promotion badge and the minimum price.
 * A tap on that button reaches the registered OnItemClickListener with the row position.
 * selectItem records an index and triggers a full redraw, which re-reads the beans' flags.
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
 * 通用选择商品适配器
 */
public class CommonShopGoodsAdapter extends RecyclerView.Adapter<CommonShopGoodsAdapter.ViewHolder> {
    private Context context;
    /**
     * Kept by reference from the constructor, so edits the caller makes to this list appear after
     * the next notify call.
     */
    private List<GoodsListComBean.DataBeanX.DataBean> list;
    private OnItemClickListener onItemClickListener;
    /**
     * Defaults to 0; only selectItem changes it, and getSelectPosition returns it.
     */
    private int selectPosition;  //选中的商品位置
    private boolean isCoupon; //是否赠送卡券

    public CommonShopGoodsAdapter(Context context, List<GoodsListComBean.DataBeanX.DataBean> list, boolean isCoupon) {
        this.context = context;
        this.list = list;
        this.isCoupon = isCoupon;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_goods_shop_select, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GoodsListComBean.DataBeanX.DataBean dataBean = list.get(position);
        // The listener is replaced on every bind and captures the position given to this bind;
        // nothing happens on a tap until a listener is registered.
        holder.iv_sele_goods.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v, position);
            }
        });

        Glide.with(context).load(dataBean.getImg()).apply(OptionsUtils.defaultOptions()).into(holder.ivImg);
        holder.tvName.setText(dataBean.getName());

        // Selected beans get the good_shop_unselect background with the label "已选用", and
        // unselected beans get good_shop_select with "选用商品". Both the background and the label are
        // written on every bind, so a recycled row shows the state of the bean now bound to it.
        holder.iv_sele_goods.setBackground(dataBean.getSelect() ? context.getResources().getDrawable(R.drawable.good_shop_unselect) : context.getResources().getDrawable(R.drawable.good_shop_select));
        holder.iv_sele_goods.setText(dataBean.getSelect() ? "已选用" : "选用商品");

        // Subtypes 7, 8, 6 and 4 show the badges good_dzpt, good_xztp, good_xsqg and good_mj.
        // Subtypes 0, 3 and 9 remove the badge from the layout with GONE. Each listed case writes
        // the minimum price, passed as a string to NumberUtils.stringToDoublePrice.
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
        /**
         * A TextView here, since the bind writes both a background and a label to it.
         */
        TextView iv_sele_goods;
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
        // A repeated selection of the stored index returns early; a first selectItem(0) also
        // returns here, because the field starts at 0.
        if (position == selectPosition) {
            return;
        }
        selectPosition = position;
        // Rebinds every row; the button look comes from each bean's select flag, not from this
        // index.
        notifyDataSetChanged();
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
