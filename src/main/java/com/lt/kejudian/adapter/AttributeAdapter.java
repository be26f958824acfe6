/*
 * Shows classification entries, each with its seq and name, in a RecyclerView and reports taps and
 * long presses by position to an optional OnItemClickAndLongListener. A touch listener on each row
 * stores the raw screen coordinates of the latest touch in clickXY. The touch listener runs before
 * click detection, so a click or long-press callback can read the current point through
 * getClickXY. removeItem deletes from the list passed to the constructor and plays the removal
 * animation.
 */
package com.lt.kejudian.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lt.kejudian.R;
import com.lt.kejudian.bean.bean.ClassifyBean;
import com.lt.kejudian.listener.OnItemClickAndLongListener;

import java.util.List;

public class AttributeAdapter extends RecyclerView.Adapter<AttributeAdapter.ViewHolder> {

    private List<ClassifyBean.DataBean> list;
    private OnItemClickAndLongListener onItemClickAndLongListener;
    /**
     * Shared by all rows and overwritten on every touch, so it holds only the latest touch
     * position.
     */
    private int[] clickXY = new int[2];

    public AttributeAdapter(List<ClassifyBean.DataBean> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_attr, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ClassifyBean.DataBean classify = list.get(position);
        // Returning false passes the event on to the view's own handling, so click and long-press
        // detection still run.
        holder.itemView.setOnTouchListener((v, event) -> {
            // 获取触摸时的坐标
            clickXY[0] = (int) event.getRawX();
            clickXY[1] = (int) event.getRawY();
            return false;
        });

        holder.itemView.setOnClickListener(v -> {
            if (onItemClickAndLongListener != null) {
                onItemClickAndLongListener.onItemClick(position);
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            if (onItemClickAndLongListener != null) {
                onItemClickAndLongListener.onItemLongClick(v, position);
            }
            // Returning true consumes the long press, so releasing the finger does not also fire a
            // click.
            return true;
        });
        holder.itme_rv_attr_number_1.setText(classify.getSeq() + "");
        holder.itme_rv_attr_name_1.setText(classify.getName());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClickAndLongListener(OnItemClickAndLongListener onItemClickAndLongListener) {
        this.onItemClickAndLongListener = onItemClickAndLongListener;
    }

    /**
     * Returns the live array rather than a copy, so its values change with the next touch.
     */
    public int[] getClickXY() {
        return clickXY;
    }

    /**
     * This removes from the caller's own list, since the adapter keeps that reference; position
     * must lie in 0..size-1 or List.remove throws.
     */
    public void removeItem(int position) {
        list.remove(position);
        notifyItemRemoved(position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView itme_rv_attr_number_1;
        TextView itme_rv_attr_name_1;
        TextView itme_rv_attr_state_1;

        public ViewHolder(View itemView) {
            super(itemView);

            itme_rv_attr_number_1 = itemView.findViewById(R.id.itme_rv_attr_number_1);
            itme_rv_attr_name_1 = itemView.findViewById(R.id.itme_rv_attr_name_1);
            itme_rv_attr_state_1 = itemView.findViewById(R.id.itme_rv_attr_state_1);
        }
    }
}
