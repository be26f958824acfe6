/*
 * Binds a list of image entries into a RecyclerView, one inflated cell per entry showing the
 * entry's name and a square picture loaded with Glide. The caller builds it with a context, the
 * list and a type value, then may register an OnItemClickListener. A click on the cell, the main
 * image or the second image reports the bound position through that one listener. The list is held
 * by reference, so the item count and contents come from the caller's list at bind time.
 */
package com.lt.kejudian.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lt.kejudian.R;
import com.lt.kejudian.bean.bean.GoodsUnionBean;
import com.lt.kejudian.listener.OnItemClickListener;
import com.lt.kejudian.util.DeviceUtils;
import com.lt.kejudian.util.SizeUtils;

import java.util.List;

public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.ViewHolder>{

    private  Context mContext;
    private List<GoodsUnionBean.DataBeanX.ImgListBean> mData;
    private int Type;
    /**
     * Optional. Each click handler checks it for null at click time, so it can be set or replaced
     * after rows are bound.
     */
    private OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    public GalleryAdapter(Context mContext, List<GoodsUnionBean.DataBeanX.ImgListBean> mData, int Type) {
        this.mContext = mContext;
        this.mData = mData;
        this.Type = Type;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_rv_gallery,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        GoodsUnionBean.DataBeanX.ImgListBean dataBean = mData.get(position);

        holder.itme_rv_gallery_name.setText(dataBean.getName());
        ViewGroup.LayoutParams params = holder.itme_rv_gallery_bt.getLayoutParams();
        // The image is made square, with a side of half the screen width left after 24dp is taken
        // off. For example, a 1080px screen at 3x density gives (1080 - 72) / 2 = 504px.
        params.width = (DeviceUtils.getScreenWidth(mContext)-SizeUtils.dp2px(24))/2;
        params.height = params.width;
        holder.itme_rv_gallery_bt.setLayoutParams(params);
        // An empty or null image path skips the Glide load, so the ImageView keeps whatever
        // drawable the recycled holder last had.
        if(!TextUtils.isEmpty(dataBean.getImg())) {
            Glide.with(mContext).load(dataBean.getImg()).into(holder.itme_rv_gallery_bt);
        }
        // The position captured here at bind time is the one reported, so it reflects the list as
        // it was when this row was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClickListener != null) {
                    onItemClickListener.onItemClick(v,position);
                }
            }
        });
        holder.itme_rv_gallery_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClickListener != null) {
                    onItemClickListener.onItemClick(v,position);
                }
            }
        });
        holder.itme_rv_gallery_bt_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClickListener != null) {
                    onItemClickListener.onItemClick(v,position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Looks up the name label and both images once per inflated cell, so each bind reuses them.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        private  TextView itme_rv_gallery_name;
        private  ImageView itme_rv_gallery_bt;
        private  ImageView itme_rv_gallery_bt_1;
        private  RelativeLayout itme_rv_gallery_rl_1;
        private  RelativeLayout itme_rv_gallery_rl_2;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            itme_rv_gallery_name = itemView.findViewById(R.id.itme_rv_gallery_name);
            itme_rv_gallery_bt = itemView.findViewById(R.id.itme_rv_gallery_bt);
            itme_rv_gallery_bt_1 = itemView.findViewById(R.id.itme_rv_gallery_bt_1);
        }
    }
}
