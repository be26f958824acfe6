/*
 * Shows notification entries with a type name, title, date and an unread red dot, and supports a
 * multi-select edit mode for deleting them. The adapter keeps each entry's selected flag and the
 * removeNotifyId list of selected ids in step: selectAll, cancelAll and setSelectItem change both,
 * and deleteItem drops the selected entries from the list and clears the ids. A caller that needs
 * the ids reads getRemoveNotifyId before calling deleteItem, because deleteItem empties it.
 */
package com.lt.kejudian.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lt.kejudian.R;
import com.lt.kejudian.bean.NotifyListBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Description://通知适配器
 */
public class NotifyAdapter extends RecyclerView.Adapter<NotifyAdapter.ViewHolder> {

    private Context context;
    /**
     * While true, every row shows a selection icon that reflects its entry's selected flag.
     */
    private boolean isEdit;
    /**
     * The caller's list, not a copy; deleteItem removes entries from it directly.
     */
    private List<NotifyListBean.OANotifyList> list;
    private List<String> removeNotifyId = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public NotifyAdapter(Context context, List<NotifyListBean.OANotifyList> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    @NonNull
    public NotifyAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
            .inflate(R.layout.item_notify, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull NotifyAdapter.ViewHolder holder, int position) {
        NotifyListBean.OANotifyList bean = list.get(position);
        // Taps report only the position; the listener decides what to do and can toggle the row
        // through setSelectItem.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position);
            }
        });
        if (isEdit) {
            holder.ivSelect.setVisibility(View.VISIBLE);
            if (bean.isSelected()) {
                holder.ivSelect.setImageResource(R.drawable.ic_selected_big);
            } else {
                holder.ivSelect.setImageResource(R.drawable.ic_unselected_big);
            }
        } else {
            holder.ivSelect.setVisibility(View.GONE);
        }

        if (bean.getReadFlag() == 0) {
            holder.ivRedDot.setVisibility(View.VISIBLE);
        } else {
            holder.ivRedDot.setVisibility(View.GONE);
        }
        // Empty or null values are replaced by an empty string, so a recycled row never keeps the
        // previous entry's text.
        if (!TextUtils.isEmpty(bean.getOaNotifyTypeName())) {
            holder.tvTitle.setText(bean.getOaNotifyTypeName());
        } else {
            holder.tvTitle.setText("");
        }
        if (!TextUtils.isEmpty(bean.getTitle())) {
            holder.tvContent.setText(bean.getTitle());
        } else {
            holder.tvContent.setText("");
        }
        if (!TextUtils.isEmpty(bean.getOaNotifyDate())) {
            holder.tvDate.setText(bean.getOaNotifyDate());
        } else {
            holder.tvDate.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView ivSelect;
        TextView tvTitle;
        TextView tvContent;
        TextView tvDate;
        ImageView ivRedDot;
        FrameLayout flImg;
        LinearLayout llItem;
        public ViewHolder(View view) {
            super(view);
            this.ivSelect = (ImageView)view.findViewById(R.id.iv_select);
            this.tvTitle = (TextView)view.findViewById(R.id.tv_title);
            this.tvContent = (TextView)view.findViewById(R.id.tv_content);
            this.tvDate = (TextView)view.findViewById(R.id.tv_date);
            this.ivRedDot = (ImageView)view.findViewById(R.id.iv_red_dot);
            this.flImg = (FrameLayout)view.findViewById(R.id.fl_img);
            this.llItem = (LinearLayout)view.findViewById(R.id.ll_item);
        }
    }

    public List<String> getRemoveNotifyId() {
        return removeNotifyId;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Only stores the flag; rows change after the caller refreshes the adapter, for example with
     * notifyDataSetChanged.
     */
    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public void selectAll() {
        for (NotifyListBean.OANotifyList bean : list) {
            bean.setSelected(true);
            // The contains check keeps an id from being added twice when some entries were already
            // selected.
            if (!removeNotifyId.contains(bean.getOaNotifyId())) {
                removeNotifyId.add(bean.getOaNotifyId());
            }
        }
        notifyDataSetChanged();
    }

    public void cancelAll() {
        for (NotifyListBean.OANotifyList bean : list) {
            bean.setSelected(false);
        }
        removeNotifyId.clear();
        notifyDataSetChanged();
    }

    public void setSelectItem(int position, boolean selected) {
        list.get(position).setSelected(selected);
        if (selected) {
            // Adds without a contains check, so selecting an already selected row adds its id
            // again, while List.remove drops only one matching entry.
            removeNotifyId.add(list.get(position).getOaNotifyId());
        } else {
            removeNotifyId.remove(list.get(position).getOaNotifyId());
        }
        notifyItemChanged(position);
    }

    public void deleteItem() {
        // Removing through the iterator avoids the ConcurrentModificationException that
        // list.remove inside a for-each loop would throw.
        Iterator<NotifyListBean.OANotifyList> iterator = list.iterator();
        while (iterator.hasNext()) {
            NotifyListBean.OANotifyList bean = iterator.next();
            if (bean.isSelected()) {
                iterator.remove();
            }
        }
        removeNotifyId.clear();
        notifyDataSetChanged();
    }
}
