/*
 * Lists full-reduction activities from item_full_redu_active, each row showing the threshold and
 * the reduction, the start and end times and a state label. As in the coupon list, every touch
 * stores its raw screen coordinates in a shared array that getClickXY returns. Clicks are
 * forwarded with the view and position to an OnItemClickAndLongListener.
 */
package com.lt.kejudian.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lt.kejudian.R;
import com.lt.kejudian.bean.bean.ActListBean;
import com.lt.kejudian.listener.OnItemClickAndLongListener;
import com.lt.kejudian.util.NumberUtils;

import java.util.List;

/**
 * 满减列表
 */
public class FullReduActiveAdapter extends RecyclerView.Adapter<FullReduActiveAdapter.ViewHolder> {

    private List<ActListBean.DataBeanX.DataBean> list;
    private OnItemClickAndLongListener onItemClickAndLongListener;
    /**
     * Shared by all rows and overwritten on each touch; getClickXY hands out this same array.
     */
    private int[] clickXY = new int[2];

    public FullReduActiveAdapter(List<ActListBean.DataBeanX.DataBean> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_full_redu_active, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ActListBean.DataBeanX.DataBean fullReBean = list.get(position);
        // Returning false lets the click listener still receive the tap once the coordinates are
        // saved.
        holder.itemView.setOnTouchListener((v, event) -> {
            clickXY[0] = (int) event.getRawX();
            clickXY[1] = (int) event.getRawY();
            return false;
        });
        // Only a click listener is attached, so long presses are not reported from this adapter.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickAndLongListener != null) {
                onItemClickAndLongListener.onItemClick(v, position);
            }
        });

        // The first placeholder takes fullprice and the second takes freeprice, both formatted by
        // NumberUtils.stringToDoublePrice from their string forms.
        String stringFullRedu = String.format("满%s元减%s元",
                NumberUtils.stringToDoublePrice(String.valueOf(fullReBean.getFullprice())),
                NumberUtils.stringToDoublePrice(String.valueOf(fullReBean.getFreeprice())));

        holder.tvActiveContent.setText(stringFullRedu);
        // The start and end times are set without an emptiness check, so a null value shows as
        // empty text.
        holder.tvStartTime.setText(fullReBean.getStarttime());
        holder.tvEndTime.setText(fullReBean.getEndtime());

        // States 0, 1 and 2 pick the running, ended and not-started labels. Any other state keeps
        // null, which TextView shows as empty text.
        String stateActive = null;
        switch (fullReBean.getState()) {
            case 0:
                stateActive = "活动进行中";
                break;
            case 1:
                stateActive = "活动已结束";
                break;
            case 2:
                stateActive = "活动未开始";
                break;
        }
        holder.tvState.setText(stateActive);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvActiveContent;
        TextView tvStartTime;
        TextView tvEndTime;
        TextView tvState;


        public ViewHolder(View itemView) {
            super(itemView);
            tvActiveContent = (TextView) itemView.findViewById(R.id.tv_active_content);
            tvStartTime = (TextView) itemView.findViewById(R.id.tv_start_time);
            tvEndTime = (TextView) itemView.findViewById(R.id.tv_end_time);
            tvState = (TextView) itemView.findViewById(R.id.tv_state);
        }
    }

    public void setOnItemClickAndLongListener(OnItemClickAndLongListener onItemClickAndLongListener) {
        this.onItemClickAndLongListener = onItemClickAndLongListener;
    }

    public int[] getClickXY() {
        return clickXY;
    }

    /**
     * 删除条目并通知刷新
     */
    public void removeItem(int position) {
        // Removes the item from the caller's own list, since the constructor kept that reference,
        // then animates only this row out.
        list.remove(position);
        notifyItemRemoved(position);
    }

}
