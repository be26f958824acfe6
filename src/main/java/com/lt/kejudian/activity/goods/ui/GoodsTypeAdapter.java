/*
 * Lists goods category names in a RecyclerView and highlights each entry whose isClicks flag is
 * set. The adapter holds the caller's list rather than a copy it makes, and it reads isClicks on
 * every bind, so a change to the list appears only after the adapter is notified. Taps are
 * reported by position through an optional listener.
 */
package com.lt.kejudian.activity.goods.ui;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lt.kejudian.R;
import com.lt.kejudian.bean.bean.GoodsTypeBean;
import com.lt.kejudian.listener.OnItemClickAndLongListener;

import java.util.List;

public class GoodsTypeAdapter extends RecyclerView.Adapter<GoodsTypeAdapter.ViewHolder> {

    private Context mContext;
    private List<GoodsTypeBean.DataBean> data;
    private OnItemClickAndLongListener onItemClickAndLongListener;

    public GoodsTypeAdapter(Context mContext, List<GoodsTypeBean.DataBean> data) {
        this.mContext = mContext;
        this.data = data;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_rv_good_tab, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int i) {
        viewHolder.item_rv_good_tab.setText(data.get(i).getName());
        // The click listener is attached only if one was set before this row was bound; a listener
        // set later affects only rows bound afterwards. The position reported is the one captured
        // at bind time.
        if (onItemClickAndLongListener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickAndLongListener.onItemClick(i);
                }
            });
        }
        // The tag holds the row's TextView, so code that receives the item view can reach the
        // label without another lookup.
        viewHolder.itemView.setTag(viewHolder.item_rv_good_tab);
        // Both branches set text colour and background, which a recycled row needs so that a
        // highlight from a previous item does not carry over.
        if(data.get(i).isClicks()) {
            viewHolder.item_rv_good_tab.setTextColor(Color.parseColor("#ff0000"));
            viewHolder.item_rv_good_tab.setBackgroundColor(Color.parseColor("#f0f0f0"));
        }
        else{
            viewHolder.item_rv_good_tab.setBackgroundColor(Color.parseColor("#ffffff"));
            viewHolder.item_rv_good_tab.setTextColor(Color.parseColor("#000000"));
        }

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    //条目的点击事件
    public void setOnItemClickAndLongListener(OnItemClickAndLongListener onItemClickAndLongListener) {
        this.onItemClickAndLongListener = onItemClickAndLongListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView item_rv_good_tab;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            item_rv_good_tab = itemView.findViewById(R.id.item_rv_good_tab);

        }
    }

}
