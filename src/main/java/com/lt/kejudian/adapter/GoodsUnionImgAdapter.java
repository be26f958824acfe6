/*
 * Shows head images with their goods names in item_goods_photo rows, loading getCheckImgUrl
 * through Glide. A row click is forwarded with its bound position to the listener set through
 * setOnItemClickListener. A selected index is kept separately: selectItem changes it and rebinds
 * every row, and getSelectPosition reads it back.
 */
package com.lt.kejudian.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lt.kejudian.R;
import com.lt.kejudian.bean.GoodsUnionImgBean;
import com.lt.kejudian.listener.OnItemClickListener;
import com.lt.kejudian.view.RoundImageView;

import java.util.List;

/**
 * Description：头图包含
 */

public class GoodsUnionImgAdapter extends RecyclerView.Adapter<GoodsUnionImgAdapter.ViewHolder> {
    private Context context;
    /**
     * Starts at 0 as an int field default, so the first item counts as selected before any call.
     */
    private int selectPosition;
    private List<GoodsUnionImgBean.ImgListBean> list;
    private OnItemClickListener onItemClickListener;
    public GoodsUnionImgAdapter(Context context, List<GoodsUnionImgBean.ImgListBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_goods_photo, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        GoodsUnionImgBean.ImgListBean photoItemBean = list.get(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null){
                    onItemClickListener.onItemClick(v,position);
                }
            }
        });
        Glide.with(context).load(photoItemBean.getCheckImgUrl()).into(holder.ivImg);
        holder.tvName.setText(photoItemBean.getGoodsName());
    }

    /**
     * A repeat of the current index returns at once without a rebind; for example, selectItem(0)
     * right after construction does nothing. Any other value is stored as given, and every row is
     * rebound.
     */
    public void selectItem(int position){
        if (position == selectPosition){
            return;
        }
        selectPosition = position;
        notifyDataSetChanged();
    }
    public int getSelectPosition(){
        return selectPosition;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the image, name and selection views once per inflated row.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        RoundImageView ivImg;
        TextView tvName;
        ImageView ivSelect;
        public ViewHolder(View itemView) {
            super(itemView);
            ivImg = itemView.findViewById(R.id.iv_img);
            tvName= itemView.findViewById(R.id.tv_name);
            ivSelect= itemView.findViewById(R.id.iv_select);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }
}
