/*
 * Shows coupon rows from item_coupon with the threshold and discount text, start and end times, a
 * description and a state label. Every touch on a row records its raw screen coordinates into one
 * shared array before click handling runs, so a listener can read getClickXY to learn where the
 * row was touched. Clicks and long clicks go to an OnItemClickAndLongListener with the row
 * position. removeItem drops a row from the caller's list.
 */
package com.lt.kejudian.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lt.kejudian.R;
import com.lt.kejudian.bean.bean.CouponListBean;
import com.lt.kejudian.listener.OnItemClickAndLongListener;
import com.lt.kejudian.util.NumberUtils;

import java.util.List;

/**
 * 优惠券列表
 */
public class CouponListAdapter extends RecyclerView.Adapter<CouponListAdapter.ViewHolder> {

    private List<CouponListBean.DataBeanX.DataBean> list;
    private OnItemClickAndLongListener onItemClickAndLongListener;
    /**
     * Overwritten by each touch on any row; it holds screen coordinates, not coordinates relative
     * to the row.
     */
    private int[] clickXY = new int[2];

    public CouponListAdapter(List<CouponListBean.DataBeanX.DataBean> list) {
        this.list = list;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coupon, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final CouponListBean.DataBeanX.DataBean couponBean = list.get(position);
        // Returning false leaves the event unconsumed, so the click and long-click listeners below
        // still fire after the coordinates are stored.
        holder.itemView.setOnTouchListener((v, event) -> {
            clickXY[0] = (int) event.getRawX();
            clickXY[1] = (int) event.getRawY();
            return false;
        });
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickAndLongListener != null) {
                onItemClickAndLongListener.onItemClick(position);
            }
        });

        // Returning true consumes the long press, so no ordinary click follows it.
        holder.itemView.setOnLongClickListener(v -> {
            if (onItemClickAndLongListener != null) {
                onItemClickAndLongListener.onItemLongClick(v, position);
            }
            return true;
        });

        // fullprice fills the first placeholder and freeprice the second; each is turned into a
        // string and passed through NumberUtils.stringToDoublePrice.
        String stringFullRedu = String.format("满%s元优惠%s元",
                NumberUtils.stringToDoublePrice(String.valueOf(couponBean.getFullprice())),
                NumberUtils.stringToDoublePrice(String.valueOf(couponBean.getFreeprice())));
        holder.tvCoupon.setText(stringFullRedu);
        // The times and the description are set only when non-empty; a null or empty value leaves
        // the view's current text in place.
        if (!TextUtils.isEmpty(couponBean.getStarttime())) {
            holder.tvStartTime.setText(couponBean.getStarttime());
        }
        if (!TextUtils.isEmpty(couponBean.getEndtime())) {
            holder.tvEndTime.setText(couponBean.getEndtime());
        }

        if (!TextUtils.isEmpty(couponBean.getCpdesc())) {
            holder.tvCouponDec.setText(couponBean.getCpdesc());
        }

        // State 0 shows "可用" and state 1 shows "停用"; any other value leaves the label as it was.
        switch (couponBean.getState()) {
            case 0:
                holder.tvState.setText("可用");
                break;
            case 1:
                holder.tvState.setText("停用");
                break;
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvCoupon;
        TextView tvState;
        TextView tvStartTime;
        TextView tvEndTime;
        TextView tvCouponDec;

        public ViewHolder(View itemView) {
            super(itemView);
            tvCoupon = (TextView) itemView.findViewById(R.id.tv_coupon);
            tvState = (TextView) itemView.findViewById(R.id.tv_state);
            tvStartTime = (TextView) itemView.findViewById(R.id.tv_start_time);
            tvEndTime = (TextView) itemView.findViewById(R.id.tv_end_time);
            tvCouponDec = (TextView) itemView.findViewById(R.id.tv_couponDec);
        }
    }

    public void setOnItemClickAndLongListener(OnItemClickAndLongListener onItemClickAndLongListener) {
        this.onItemClickAndLongListener = onItemClickAndLongListener;
    }

    /**
     * Returns the live array, not a copy, so it always holds the most recent touch.
     */
    public int[] getClickXY() {
        return clickXY;
    }

    /**
     * 删除条目并通知刷新
     */
    public void removeItem(int position) {
        // The rows after the removed one are bound again, so their click listeners get their new
        // positions.
        list.remove(position);
        notifyItemRemoved(position);
        // After the removal, list.size() - position counts the rows that moved up. For example,
        // with 5 rows and position 1, the size becomes 4 and rows 1 to 3 are rebound.
        notifyItemRangeChanged(position, list.size() - position);
    }

}
