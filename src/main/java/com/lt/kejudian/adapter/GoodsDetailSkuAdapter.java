/*
 * Lists product SKUs on a detail screen, one row per entry with up to two spec values, a current
 * price, an original price and a stock count. The type given at construction decides which price
 * views are forced visible and which bean prices fill them. start and activity are set only by the
 * four-argument constructor. setHasSku2 and setProductType change how rows are drawn but do not
 * notify the list, so setShua is called afterwards to redraw every row.
 */
package com.lt.kejudian.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lt.kejudian.R;
import com.lt.kejudian.bean.bean.GoodSkuListBean;
import com.lt.kejudian.util.NumberUtils;

import java.util.List;

public class GoodsDetailSkuAdapter extends RecyclerView.Adapter<GoodsDetailSkuAdapter.ViewHolder> {
    private List<GoodSkuListBean> list;
    /**
     * False by default. When true, the second spec value is shown on every row.
     */
    private boolean isHasSku2;
    private int type;
    /**
     * Defaults to 1. With type 0 and start 1, rows show the current and original prices. With type
     * 0 and any other start, the current price goes in the original slot and the cost price in the
     * current slot.
     */
    private int start=1;
    private Activity activity;
    public GoodsDetailSkuAdapter(List<GoodSkuListBean> list,int type){
        this.list=list;
        this.type=type;
    }
    public GoodsDetailSkuAdapter(List<GoodSkuListBean> list, int type, int start, Activity activity){
        this.list=list;
        this.type=type;
        this.start = start;
        this.activity = activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_goods_datil_sku,viewGroup,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int i) {
        GoodSkuListBean beanSku=list.get(i);
        // Visibility is set both ways on each bind so a recycled row does not keep a prior state.
        if(isHasSku2){
            holder.tvSkuValue2.setVisibility(View.VISIBLE);
        }else {
            holder.tvSkuValue2.setVisibility(View.GONE);
        }
        // Only types 0, 3, 4 and 6 force price views visible. Types 1, 2 and any other value leave
        // price visibility as the layout or an earlier bind set it.
        switch (type){
            case 0:
                holder.tvOrigPrice.setVisibility(View.VISIBLE);
                break;
            case 1:

                break;
            default:
                break;
            case 2:

                break;
            case 3:
                holder.tvCurPrice.setVisibility(View.VISIBLE);
                holder.tvOrigPrice.setVisibility(View.VISIBLE);

                break;
            case 4:
                holder.tvCurPrice.setVisibility(View.VISIBLE);
                holder.tvOrigPrice.setVisibility(View.VISIBLE);
                break;
            case 6:
                holder.tvCurPrice.setVisibility(View.VISIBLE);
                holder.tvOrigPrice.setVisibility(View.VISIBLE);
                break;
        }
        // Empty spec values leave the previous text in a recycled row.
        if(!TextUtils.isEmpty(beanSku.getValue1())) {
            holder.tvSkuValue1.setText(beanSku.getValue1());
        }
        if(!TextUtils.isEmpty(beanSku.getValue2())) {
            holder.tvSkuValue2.setText(beanSku.getValue2());
        }
        if(type==0){
          if (start==1){
              if(!TextUtils.isEmpty(beanSku.getCurprice())) {
                  holder.tvCurPrice.setText("¥"+ NumberUtils.stringToDoublePrice(beanSku.getCurprice()));
              }
              if(!TextUtils.isEmpty(beanSku.getOrigprice())) {
                  holder.tvOrigPrice.setText("¥"+ NumberUtils.stringToDoublePrice(beanSku.getOrigprice()));
              }
          }else {
              if(!TextUtils.isEmpty(beanSku.getCurprice())) {
                  holder.tvOrigPrice.setText("¥"+NumberUtils.stringToDoublePrice(beanSku.getCurprice()));
              }
              if(!TextUtils.isEmpty(beanSku.getCostprice())) {
                  holder.tvCurPrice.setText("¥"+ NumberUtils.stringToDoublePrice(beanSku.getCostprice()));
              }
          }

        }else if(type==6){
            // Type 6 shows the current price in the original-price slot and the limit price in the
            // current-price slot.
            if(!TextUtils.isEmpty(beanSku.getCurprice())) {
                holder.tvOrigPrice.setText("¥"+ NumberUtils.stringToDoublePrice(beanSku.getCurprice()));
            }
            if(!TextUtils.isEmpty(beanSku.getLimitprice())) {
                holder.tvCurPrice.setText("¥"+ NumberUtils.stringToDoublePrice(beanSku.getLimitprice()));
            }

        }else {
            // All other types show the current price as current and the original price as
            // original, falling back to the limit price when the original is empty.
            if(!TextUtils.isEmpty(beanSku.getCurprice())) {
                holder.tvCurPrice.setText("¥"+ NumberUtils.stringToDoublePrice(beanSku.getCurprice()));
            }
            if(!TextUtils.isEmpty(beanSku.getOrigprice())) {
                holder.tvOrigPrice.setText("¥"+ NumberUtils.stringToDoublePrice(beanSku.getOrigprice()));
            }else {
                holder.tvOrigPrice.setText("¥"+NumberUtils.stringToDoublePrice(beanSku.getLimitprice()));
            }
        }
        // The raw count is set first. With product type 1 it is replaced by NumberUtils.getSkuNum
        // of the parsed integer, so in that mode the count has to parse as an int.
        holder.tvSkuNum.setText(beanSku.getNum());
        if (producttypes==1){
            holder.tvSkuNum.setText(NumberUtils.getSkuNum(Integer.parseInt(beanSku.getNum())));
        }
    }
    /**
     * Zero unless setProductType is called. Only the value 1 changes how the stock count is shown.
     */
    private int producttypes;
    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvSkuValue1;
        TextView tvSkuValue2;
        TextView tvCurPrice;
        TextView tvOrigPrice;
        TextView tvSkuNum;
        public ViewHolder(View itemView) {
            super(itemView);
            tvSkuValue1 = (TextView) itemView.findViewById(R.id.tv_sku_value1);
            tvSkuValue2 = (TextView) itemView.findViewById(R.id.tv_sku_value2);
            tvCurPrice = (TextView) itemView.findViewById(R.id.tv_curPrice);
            tvOrigPrice = (TextView) itemView.findViewById(R.id.tv_origPrice);
            tvSkuNum = (TextView) itemView.findViewById(R.id.tv_sku_num);
        }
    }

    public void setHasSku2(boolean hasSku2) {
        isHasSku2 = hasSku2;
    }

    /**
     * Redraws every row. It is needed after setHasSku2 or setProductType, since neither of them
     * notifies the list.
     */
    public void setShua(){
        notifyDataSetChanged();
    }
    public void  setProductType(int producttypes){
        this.producttypes=producttypes;
    }
}
