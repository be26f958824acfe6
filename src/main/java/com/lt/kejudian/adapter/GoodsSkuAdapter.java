/*
 * Shows SKU entries in item_add_sku rows with an image or a default drawable, the spec value, the
 * stock count and a pair of price labels. The price labels depend on wssubtype and on whether
 * limitprice is empty; for wssubtype 0 or 4 they also depend on the isAct value stored by setType.
 * editState 1 hides the delete action. Otherwise a delete removes the entry from the list passed
 * to the constructor and rebinds every row. Row clicks reach the listener set through
 * setOnItemClickListener with the position captured at bind time.
 */
package com.lt.kejudian.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lt.kejudian.R;
import com.lt.kejudian.bean.bean.GoodSkuListBean;
import com.lt.kejudian.listener.OnItemClickListener;
import com.lt.kejudian.util.GlobalUtils;
import com.lt.kejudian.util.NumberUtils;
import com.lt.kejudian.view.RoundImageView;

import java.util.List;

/**
 * Description：选择SKU
 */

public class GoodsSkuAdapter extends RecyclerView.Adapter<GoodsSkuAdapter.ViewHolder> {
    private Context context;
    /**
     * Held by reference, so a delete in a row also removes the entry from the caller's list.
     */
    private List<GoodSkuListBean> list;
    private OnItemClickListener onItemClickListener;
    /**
     * The value 1 hides tv_delete in every row, and any other value shows it.
     */
    private int editState;
    private boolean showDown;
    /**
     * Read only in the wssubtype 0 or 4 branch, where the value 1 turns off the exclusive price;
     * it stays 0 until setType is called.
     */
    private int isAct;
    public GoodsSkuAdapter(Context context, List<GoodSkuListBean> list,int editState) {
        this.context = context;
        this.list = list;
        this.editState = editState;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_add_sku, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final GoodSkuListBean sku = list.get(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null){
                    onItemClickListener.onItemClick(v,position);
                }
            }
        });
        // Removes the item at the holder's current adapter position and rebinds every row. The item
        // click listener captures its position at bind time, so a full rebind is needed to refresh it.
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The holder's current position is read at click time because earlier deletions
                // shift rows. NO_POSITION means the holder is no longer tied to an item, and
                // nothing is removed.
                int pos = holder.getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION) {
                    list.remove(pos);
                    notifyDataSetChanged();
                }
            }
        });
        // An empty image path loads the default drawable instead, so a recycled row does not keep
        // the earlier image.
        if (!TextUtils.isEmpty(sku.getGoodSkuimgFile())) {
            Glide.with(context).load(sku.getGoodSkuimgFile()).into(holder.ivImg);
        }else {
            //设置默认图片
            Glide.with(context).load(GlobalUtils.getDrawable(R.drawable.ic_default)).into(holder.ivImg);
        }
        if (editState == 1){
            holder.tvDelete.setVisibility(View.GONE);
        }else {
            holder.tvDelete.setVisibility(View.VISIBLE);
        }
        // tvSku is written only when value1 is non-empty; otherwise it keeps its earlier text.
        if (!TextUtils.isEmpty(sku.getValue1())){
            holder.tvSku.setText(String.format("规格: %s",sku.getValue1()));
        }
        // Stock is always shown, because num is turned into text with String.valueOf.
        holder.tvGoodsNum.setText(String.format("库存: %s",String.valueOf(sku.getNum())));
        // The second check below runs after the first and can overwrite it. With limitprice empty
        // and origprice "20", the first block writes 现价 from curprice and 原价 from origprice, then
        // the second relabels curprice as 活动价 and shows tvOrigPrice. With limitprice "18", the
        // first block shows 活动价 from limitprice and 原价 from curprice, and the second is skipped.
        if (sku.getWssubtype() != 4 && sku.getWssubtype() != 0) {
            Log.e("1111","onBindViewHolder:2222 ");
            if (TextUtils.isEmpty(sku.getLimitprice())) {
                Log.e("1111","onBindViewHolder:3333 ");
                holder.tvCurPrice.setText(String.format("现价: ¥%s", NumberUtils.stringToDoublePrice(sku.getCurprice())));
                holder.tvOrigPrice.setText(String.format("原价: ¥%s", NumberUtils.stringToDoublePrice(sku.getOrigprice())));
            } else {
                //活动标签
                Log.e("1111","onBindViewHolder:4444 ");
                holder.tvCurPrice.setText(String.format("活动价: ¥%s", NumberUtils.stringToDoublePrice(sku.getLimitprice())));
                holder.tvOrigPrice.setText(String.format("原价: ¥%s", NumberUtils.stringToDoublePrice(sku.getCurprice())));
                holder.tvOrigPrice.setVisibility(View.VISIBLE);
            }
            // Without a limitprice but with an origprice, curprice is the activity price.
            if (TextUtils.isEmpty(sku.getLimitprice()) && !TextUtils.isEmpty(sku.getOrigprice())){
                Log.e("1111","onBindViewHolder:5555 ");
                holder.tvCurPrice.setText(String.format("活动价: ¥%s", NumberUtils.stringToDoublePrice(sku.getCurprice())));
                holder.tvOrigPrice.setText(String.format("原价: ¥%s", NumberUtils.stringToDoublePrice(sku.getOrigprice())));
                holder.tvOrigPrice.setVisibility(View.VISIBLE);
            }
            Log.e("1111","onBindViewHolder: "+sku.getLimitprice()+"..."+isAct);
        } else {
            //wssubtype 为 0 或 4
            if (!TextUtils.isEmpty(sku.getLimitprice()) && isAct!=1) {
                holder.tvCurPrice.setText(String.format("专享价: ¥%s", NumberUtils.stringToDoublePrice(sku.getLimitprice())));
                holder.tvOrigPrice.setText(String.format("原价: ¥%s", NumberUtils.stringToDoublePrice(sku.getCurprice())));
                holder.tvOrigPrice.setVisibility(View.VISIBLE);
            } else {
                holder.tvCurPrice.setText(String.format("现价: ¥%s", NumberUtils.stringToDoublePrice(sku.getCurprice())));
                holder.tvOrigPrice.setText(String.format("原价: ¥%s", NumberUtils.stringToDoublePrice(sku.getOrigprice())));
            }
        }
    }
    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        RoundImageView ivImg;
        TextView tvSku;
        TextView tvGoodsNum;
        TextView tvCurPrice;
        TextView tvOrigPrice;
        TextView tvDelete;
        public ViewHolder(View itemView) {
            super(itemView);
            ivImg = itemView.findViewById(R.id.iv_img);
            tvSku= itemView.findViewById(R.id.tv_sku);
            tvGoodsNum= itemView.findViewById(R.id.tv_goods_num);
            tvCurPrice= itemView.findViewById(R.id.tv_cur_price);
            tvOrigPrice= itemView.findViewById(R.id.tv_orig_price);
            tvDelete = itemView.findViewById(R.id.tv_delete);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }
    /**
     * Stores the flags without a refresh, so rows already bound keep their labels until they are
     * bound again, for example after notifyDataSetChanged.
     */
    public void setType(boolean showDown,int isAct){
        this.showDown = showDown;
        this.isAct = isAct;
    }
}
