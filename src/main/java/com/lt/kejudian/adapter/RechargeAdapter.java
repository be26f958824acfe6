/*
 * Shows recharge options as a single-choice list. isClicks holds one selected flag per position,
 * all false at construction. A tap clears every flag, sets the tapped one, calls
 * notifyDataSetChanged so every row rebinds, and then reports the view and position to the caller.
 * Binding reads the flag to choose either the highlighted background with white text or the plain
 * background with #e2211c text.
 */
package com.lt.kejudian.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lt.kejudian.R;
import com.lt.kejudian.bean.RechargeBean;

import java.util.ArrayList;
import java.util.List;

public class RechargeAdapter extends RecyclerView.Adapter<RechargeAdapter.ViewHolder> {

    private Context context;
    /**
     * Replaced in the constructor by the caller's list, which is held without copying.
     */
    private List<RechargeBean> mData = new ArrayList<>();
    private OnItemClickListener onItemClickListener = null;

    /**
     * One flag per position, sized to mData in the constructor only; binding calls
     * isClicks.get(i), so the list needs an entry for every bound position.
     */
    private List<Boolean> isClicks;

    public RechargeAdapter(Context context,List<RechargeBean> mData) {
        this.context = context;
        this.mData = mData;
        isClicks = new ArrayList<>();
        for (int i = 0; i < mData.size(); i++) {
            isClicks.add(false);
        }
    }

    /**
     * Swaps the backing list only; the selection flags are not touched and no redraw is requested
     * here.
     */
    public void setDatas(List<RechargeBean> mData){
        this.mData = mData;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public RechargeAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflates with the adapter's stored context, with attach false because RecyclerView adds
        // the row itself.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_rv_recharge, viewGroup, false);
        return new RechargeAdapter.ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RechargeAdapter.ViewHolder viewHolder, int i) {

        // All four text views are recoloured in both branches, so a recycled row never keeps the
        // other state's colours.
        if (isClicks.get(i)){
            viewHolder.itemView.setBackground(context.getDrawable(R.drawable.item_rv_rech_lan));
            viewHolder.item_rv_rech_money.setTextColor(Color.parseColor("#ffffff"));
            viewHolder.item_rv_rech_money_1.setTextColor(Color.parseColor("#ffffff"));
            viewHolder.item_rv_rech_time.setTextColor(Color.parseColor("#ffffff"));
            viewHolder.item_rv_rech_time_1.setTextColor(Color.parseColor("#ffffff"));
        }else {
            viewHolder.itemView.setBackground(context.getDrawable(R.drawable.item_rv_rech));
            viewHolder.item_rv_rech_money.setTextColor(Color.parseColor("#e2211c"));
            viewHolder.item_rv_rech_money_1.setTextColor(Color.parseColor("#e2211c"));
            viewHolder.item_rv_rech_time.setTextColor(Color.parseColor("#e2211c"));
            viewHolder.item_rv_rech_time_1.setTextColor(Color.parseColor("#e2211c"));
        }

        // The click listener is attached only when a listener is already set at bind time, so
        // setOnItemClickListener must be called before rows bind for taps to have any effect.
        if (onItemClickListener != null) {
            //为ItemView设置监听器
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This loop's i is local to the loop; after it, i again means the bound
                    // position captured from onBindViewHolder. Example with three rows, tapping
                    // row 1: the flags become false, true, false, every row rebinds, and then
                    // onItemClick(v, 1) runs.
                    for (int i = 0; i < isClicks.size(); i++) {
                        isClicks.set(i,false);
                    }
                    isClicks.set(i,true);

                    notifyDataSetChanged();
                    onItemClickListener.onItemClick(v, i);
                }
            });
        }

        // Only the money and time text come from the bean; the _1 views get a colour but no text
        // here.
        viewHolder.item_rv_rech_money.setText(mData.get(i).getMoney());
        viewHolder.item_rv_rech_time.setText(mData.get(i).getTime());
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        private final TextView item_rv_rech_money;
        private final TextView item_rv_rech_money_1;
        private final TextView item_rv_rech_time;
        private final TextView item_rv_rech_time_1;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            item_rv_rech_money = itemView.findViewById(R.id.item_rv_rech_money);
            item_rv_rech_money_1 = itemView.findViewById(R.id.item_rv_rech_money_1);
            item_rv_rech_time = itemView.findViewById(R.id.item_rv_rech_time);
            item_rv_rech_time_1 = itemView.findViewById(R.id.item_rv_rech_time_1);

        }
    }

    /**
     * Reports the tapped row view and its position after the selection flags have been updated.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
