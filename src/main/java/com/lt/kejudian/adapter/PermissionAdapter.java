/*
 * Lists role permissions as rows, each with a name and a check button that mirrors the bean's
 * checked flag (1 for checked, anything else unchecked). Toggling a row writes 1 or 0 back into
 * that bean. The whole list then goes to OnItemClickListener, so the caller can read every row's
 * current state. The list is shared by reference, so the caller sees the changed flags directly.
 */
package com.lt.kejudian.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.lt.kejudian.R;
import com.lt.kejudian.bean.RolesBean;
import com.lt.kejudian.view.CheckRadioButton;

import java.util.List;

public class PermissionAdapter extends RecyclerView.Adapter<PermissionAdapter.ViewHolder> {
    private Context context;
    private List<RolesBean.DataBean> list;
    private OnItemClickListener onItemClickListener;
    private int checkedPosition;

    public PermissionAdapter(Context context, List<RolesBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_permission, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvPermission.setText(list.get(position).getName());
        // The old listener is detached first. Otherwise, the setChecked call below on a recycled
        // holder would fire the previous row's listener, write into the wrong bean and notify the
        // caller.
        holder.ivIcon.setOnCheckedChangeListener(null);
        holder.ivIcon.setChecked(list.get(position).getChecked() == 1 ? true : false);
        holder.ivIcon.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The bound position selects the bean. onItemClickListener is called without a
                // null check, so it must be set before the user can toggle a row.
                if (isChecked) {
                    list.get(position).setChecked(1);
                } else {
                    list.get(position).setChecked(0);
                }
                onItemClickListener.onItemClick(list);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Receives the full list after any toggle, not just the changed row.
     */
    public interface OnItemClickListener {
        void onItemClick(List<RolesBean.DataBean> list);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        CheckRadioButton ivIcon;
        TextView tvPermission;

        public ViewHolder(View view) {
            super(view);
            ivIcon = view.findViewById(R.id.rb_select);
            tvPermission = view.findViewById(R.id.tv_permission);
        }
    }
}
