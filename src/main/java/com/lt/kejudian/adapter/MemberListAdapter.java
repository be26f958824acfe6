/*
 * Shows member accounts in a RecyclerView, one row per AccountListBean.DataBean, with a circular
 * avatar, labelled name, phone, number and position, an enabled switch and an edit button.
 * onBindViewHolder fills each row and wires its switch, edit button and long press to listeners
 * that the hosting screen sets through the setters before rows are bound or touched. A touch
 * listener on every row stores the last raw screen point in clickXY, and getClickXY exposes it so
 * a handler can read where the finger was when a long press fired.
 */
package com.lt.kejudian.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lt.kejudian.R;
import com.lt.kejudian.bean.AccountListBean;
import com.lt.kejudian.listener.OnItemClickListener;
import com.lt.kejudian.util.OptionsUtils;

import java.util.List;

/**
 * Description://成员管理RV适配器
 */
public class MemberListAdapter extends RecyclerView.Adapter<MemberListAdapter.ViewHolder> {

    /**
     * Screen coordinates of the latest touch on any row, index 0 for x and 1 for y; all rows share
     * this one array and each touch event overwrites it.
     */
    private int[] clickXY = new int[2];
    private Context context;
    /**
     * Held by reference, not copied, so any change the caller makes to this list must be followed
     * by a notify call.
     */
    private List<AccountListBean.DataBean> list;
    private OnItemClickListener onItemClickListener;
    private MemberListAdapter.OnItemBtnClickListener onItemBtnClickListener;
    private MemberListAdapter.OnItemLongClickListener onItemLongClickListener;
    private MemberListAdapter.OnEditClickListener onEditClickListener;
    private OnRadioButtonCheckedListener onRadioButtonCheckedListener;

    public MemberListAdapter(Context context, List<AccountListBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    @NonNull
    public MemberListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_member, viewGroup, false);
        return new MemberListAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MemberListAdapter.ViewHolder holder, int position) {

        // Returning false leaves the event unconsumed, so the row's long-click listener still gets
        // the gesture after the point is recorded.
        holder.itemView.setOnTouchListener((v, event) -> {
            clickXY[0] = (int)event.getRawX();
            clickXY[1] = (int)event.getRawY();
            return false;
        });
        // Glide loads the avatar asynchronously and crops it to a circle with the shared options
        // from OptionsUtils.
        Glide.with(context).load(list.get(position).getHeadImgUrl())
            .apply(OptionsUtils.circleCrop())
            .into(holder.ivIcon);
        holder.tvName.setText("姓名:"+list.get(position).getNickname());
        holder.tvPhone.setText("电话:"+list.get(position).getPhone());
        holder.tvNumber.setText("工号 :"+list.get(position).getNo());
        holder.tvPosition.setText("职位:"+list.get(position).getPosition());

        // detach the listener of a recycled holder so setting the state does not report it for another item
        holder.switch1.setOnCheckedChangeListener(null);
        // No listener is attached at this point, so restoring isEnabled() here fires no callback.
        holder.switch1.setChecked(list.get(position).isEnabled());
        holder.switch1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Reports the new state with the member's uuid; the list entry itself is not
                // updated here.
                onRadioButtonCheckedListener.checked(isChecked,list.get(position).getUuid());

            }
        });
        holder.tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onEditClickListener.onClick(v,list.get(position));
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press, so no ordinary click follows it.
                onItemLongClickListener.onClick(v,list.get(position).getUuid());
                return true;
            }
        });
    }

    /**
     * Returns the live array rather than a copy, so its values change with the next touch; read it
     * inside the callback that needs it.
     */
    public int[] getClickXY(){
        return clickXY;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the row's child views once per inflated layout, so binding does not repeat
     * findViewById.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView ivIcon;
        TextView tvAccount;
        TextView tvName;
        TextView tvPhone;
        TextView tvNumber;
        TextView tvPosition;
        TextView tvEdit;
        Switch switch1;

        public ViewHolder(View view) {
            super(view);
            this.ivIcon = (ImageView)view.findViewById(R.id.iv_icon);
            this.tvAccount = (TextView)view.findViewById(R.id.tv_account);
            this.tvName = (TextView)view.findViewById(R.id.tv_name);
            this.tvPhone = (TextView)view.findViewById(R.id.tv_phone);
            this.tvNumber = (TextView)view.findViewById(R.id.tv_number);
            this.tvPosition = (TextView)view.findViewById(R.id.tv_position);
            this.tvEdit = (TextView)view.findViewById(R.id.tv_edit);
            this.switch1 = (Switch)view.findViewById(R.id.switch1);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemBtnClickListener(OnItemBtnClickListener onItemBtnClickListener) {
        this.onItemBtnClickListener = onItemBtnClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener){
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public void setOnEditClickListener(OnEditClickListener onEditClickListener) {
        this.onEditClickListener = onEditClickListener;
    }

    public void setOnRadioButtonCheckedListener(OnRadioButtonCheckedListener onRadioButtonCheckedListener) {
        this.onRadioButtonCheckedListener = onRadioButtonCheckedListener;
    }

    public interface OnItemBtnClickListener {
        void onItemBtnClick(int position, int id);
    }

    public interface OnItemLongClickListener{
        void onClick(View view,String uuid);
    }

    public interface OnEditClickListener{
        void onClick(View view,AccountListBean.DataBean dataBean);
    }

    public interface OnRadioButtonCheckedListener{
        void checked(boolean isChecked,String uuid);
    }
}
