/*
 * Binds goods records to item_goods rows of a RecyclerView: the image through Glide, the name,
 * tinted and enlarged stock and sales figures, and price labels picked by the type given at
 * construction. The constructor builds one color span and one size span, and every row reuses them
 * for the numeric part of its labels. A row click is forwarded with its bound position to the
 * listener set through setOnItemClickListener. The goods list is held by reference, so a caller
 * that changes it must also send the matching notify call; deleteItem sends only the removal
 * notice and leaves the list itself to the caller.
 */
package com.lt.kejudian.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lt.kejudian.R;
import com.lt.kejudian.bean.GoodsListComBean;
import com.lt.kejudian.listener.OnItemClickListener;
import com.lt.kejudian.util.GlobalUtils;
import com.lt.kejudian.util.NumberUtils;
import com.lt.kejudian.view.RoundImageView;

import java.util.List;

/**
 * Description：商品管理
 */

public class GoodsListComAdapter extends RecyclerView.Adapter<GoodsListComAdapter.ViewHolder> {
    private Context context;
    private List<GoodsListComBean.DataBeanX.DataBean> list;
    private OnItemClickListener onItemClickListener;
    private OnItemBtnClickListener onItemBtnClickListener;
    /**
     * Built once in the constructor and attached, together with colorSpan, to the stock and sales
     * text of every row from index 3 onward.
     */
    private RelativeSizeSpan sizeSpan;
    private ForegroundColorSpan colorSpan;
    private int state;
    /**
     * Selects the price layout in onBindViewHolder: values 0 to 5 have cases, and any other value
     * writes no price text.
     */
    private int type;
    /**
     * The list is stored as passed, so getItemCount and binding see the caller's later changes to
     * it.
     */
    public GoodsListComAdapter(Context context, List<GoodsListComBean.DataBeanX.DataBean> list,int state,int type) {
        this.context = context;
        this.list = list;
        this.state = state;
        this.type = type;
        colorSpan = new ForegroundColorSpan(GlobalUtils.getColor(R.color.color_font_dark));
        sizeSpan = new RelativeSizeSpan(1.2f);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_goods, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // position is the adapter position at bind time, and the click listener below reports that
        // value, not a refreshed one.
        final GoodsListComBean.DataBeanX.DataBean goods = list.get(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null){
                    onItemClickListener.onItemClick(v,position);
                }
            }
        });
        Glide.with(context).load(goods.getImg()).into(holder.ivGoodsImg);
        holder.tvGoodsName.setText(goods.getName());
        // An empty skunum clears tv_kucun.
        holder.tv_kucun.setText("");
        if (!TextUtils.isEmpty(goods.getSkunum())) {
            String localKc = String.format("库存: %s", goods.getSkunum());
            SpannableString stroke = new SpannableString(localKc);
            // Index 3 skips the three characters before the space in "库存: ", so for skunum "12"
            // the text "库存: 12" (length 6) gets both spans on " 12".
            stroke.setSpan(colorSpan,3,stroke.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            stroke.setSpan(sizeSpan,3,stroke.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.tv_kucun.setText(stroke);
        }
        // The sales text is always built; producttypes 1 switches it to a kg figure formatted by
        // NumberUtils.getSkuNum.
        String localYs  = String.format("已售: %s", goods.getSales());
        if(goods.getProducttypes()==1){
            localYs = String.format("已售: %s kg", NumberUtils.getSkuNum(goods.getSales()));
        }
        // Same span range as the stock text: "已售: 30" styles " 30" at indices 3 to 5.
        SpannableString stroke = new SpannableString(localYs);
        stroke.setSpan(colorSpan,3,stroke.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        stroke.setSpan(sizeSpan,3,stroke.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.tvSales.setText(stroke);

        // A price of 0 is skipped rather than written, so the view is left empty in that case.
        switch (type){
            // Types 0 and 3 show only curprice, as a unit price in tv_danjia; tvPrice is not
            // written in these cases.
            case 0:
                holder.tv_danjia.setText("");
                if (goods.getCurprice() != 0) {
                    holder.tv_danjia.setText("单价:¥" + NumberUtils.stringToDoublePrice(String.valueOf(goods.getCurprice())) + "/" + goods.getUnit());
                }
                break;
            // Type 1 shows curprice as the group price and origprice as the original price, and
            // clears each view first so it is filled only when its value is non-zero.
            case 1:
                holder.tv_danjia.setText("");
                holder.tvPrice.setText("");
                if (goods.getCurprice() != 0) {
                    holder.tv_danjia.setText("拼团价:¥" + NumberUtils.stringToDoublePrice(String.valueOf(goods.getCurprice())) + "/" + goods.getUnit());
                }
                if (goods.getOrigprice() != 0) {
                    holder.tvPrice.setText("原价:¥" + NumberUtils.stringToDoublePrice(String.valueOf(goods.getOrigprice())) + "/" + goods.getUnit());
                }
                break;
            // Type 2 writes neither price view, so both keep the text they already had.
            case 2:
                break;
            case 3:
                holder.tv_danjia.setText("");
                if (goods.getCurprice() != 0) {
                    holder.tv_danjia.setText("单价:¥" + NumberUtils.stringToDoublePrice(String.valueOf(goods.getCurprice())) + "/" + goods.getUnit());
                }
                break;
            // Type 4 labels curprice as the limited-purchase price and origprice as the original
            // price.
            case 4:
                holder.tv_danjia.setText("");
                holder.tvPrice.setText("");
                if (goods.getCurprice() != 0) {
                    holder.tv_danjia.setText("限购价:¥" + NumberUtils.stringToDoublePrice(String.valueOf(goods.getCurprice())) + "/" + goods.getUnit());
                }
                if (goods.getOrigprice() != 0) {
                    holder.tvPrice.setText("原价:¥" + NumberUtils.stringToDoublePrice(String.valueOf(goods.getOrigprice())) + "/" + goods.getUnit());
                }
                break;
            // Type 5 shifts the fields: costprice becomes the group price and curprice the
            // original price, so origprice is not shown.
            case 5:
                holder.tv_danjia.setText("");
                holder.tvPrice.setText("");
                if (goods.getCostprice() != 0) {
                    holder.tv_danjia.setText("拼团价:¥" + NumberUtils.stringToDoublePrice(String.valueOf(goods.getCostprice())) + "/" + goods.getUnit());
                }
                if (goods.getCurprice() != 0) {
                    holder.tvPrice.setText("原价:¥" + NumberUtils.stringToDoublePrice(String.valueOf(goods.getCurprice())) + "/" + goods.getUnit());
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the row's views once per inflated row, so binding does not repeat the findViewById
     * calls.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        RoundImageView ivGoodsImg;
        TextView tvGoodsName;
        TextView tv_kucun;
        TextView tvSales;
        TextView tvPrice;
        TextView tv_danjia;
        TextView tvInventory;
        TextView tvRight;
        TextView tvLeft;
        TextView tvState;
        public ViewHolder(View itemView) {
            super(itemView);
            ivGoodsImg = itemView.findViewById(R.id.iv_goods_img);
            tvGoodsName= itemView.findViewById(R.id.tv_goods_name);
            tv_kucun= itemView.findViewById(R.id.tv_kucun);
            tvSales= itemView.findViewById(R.id.tv_sales);
            tvPrice = itemView.findViewById(R.id.tv_price);
            tv_danjia = itemView.findViewById(R.id.tv_danjia);
            tvRight= itemView.findViewById(R.id.tv_right);
            tvLeft= itemView.findViewById(R.id.tv_left);
            tvState= itemView.findViewById(R.id.tv_state);
        }
    }

    /**
     * Only notifies the RecyclerView. The caller must remove the item from the list first, or the
     * item count will not match the notice.
     */
    public void deleteItem(int position){
        notifyItemRemoved(position);
    }



    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemBtnClickListener(OnItemBtnClickListener onItemBtnClickListener){
        this.onItemBtnClickListener = onItemBtnClickListener;
    }

    /**
     * Callback with a row position and a state value, registered through
     * setOnItemBtnClickListener.
     */
    public interface OnItemBtnClickListener{
        void onItemBtnClick(int position,int state);
    }
}
