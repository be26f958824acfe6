/*
 * Shows picked image paths in a grid with one trailing "add" cell, so the count is list.size() +
 * 1. Cells at or past maxAlbum are hidden. Other cells are made square at a third of the screen
 * width and show either the add icon or the image with a delete button. Taps, long presses and
 * deletes all use the position captured when the cell was bound, not the holder's live position.
 */
package com.lt.kejudian.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lt.kejudian.R;
import com.lt.kejudian.listener.OnBannerItemClickAndLongListener;
import com.lt.kejudian.util.DisplayUtil;
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;

import java.util.List;

public class SelectedImgsAdapter extends RecyclerView.Adapter<SelectedImgsAdapter.ViewHolder> {
    private Context context;
    private List<String> list;
    private int maxAlbum;
    private OnBannerItemClickAndLongListener onItemClickListener;

    public SelectedImgsAdapter(Context context, List<String> list, int maxAlbum) {
        this.context = context;
        this.list = list;
        this.maxAlbum = maxAlbum;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_selected_img, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final int pos = position;
        // Only the two image views are hidden. Listeners set by an earlier bind of this recycled
        // holder stay attached.
        if (pos >= maxAlbum) {
            holder.ivImg.setVisibility(View.GONE);
            holder.ivImgDelete.setVisibility(View.GONE);
            return;
        }
        // This makes the image visible again, because a recycled holder may have been hidden by
        // the branch above.
        holder.ivImg.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams lp = holder.ivImg.getLayoutParams();
        // Screen width comes from the chat UI kit's ScreenUtil: (width - 32dp) / 3 gives three
        // square cells per row.
        lp.height = (ScreenUtil.getScreenWidth(context) - DisplayUtil.dip2px(context, 32)) / 3;
        lp.width = lp.height;
        holder.ivImg.setLayoutParams(lp);
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                //这里利用回调来给RecyclerView设置点击事件
                onItemClickListener.onItemClick(pos);
            }
        });

        holder.itemView.setOnLongClickListener(v -> {
            if (onItemClickListener != null) {
                //这里利用回调来给RecyclerView设置点击事件
                onItemClickListener.onItemLongClick(holder, pos);
            }
            return false;
        });

        holder.ivImgDelete.setOnClickListener(v -> {
            // This removes the index captured at bind time, then rebinds every cell against the
            // shorter list.
            list.remove(pos);
            notifyDataSetChanged();
        });

        // The position equal to list.size() is the add cell, so it has no delete button.
        if (pos == list.size()) {
            Glide.with(context).load(R.drawable.ic_photo_add).into(holder.ivImg);
            holder.ivImgDelete.setVisibility(View.GONE);
        } else {
            Glide.with(context).load(list.get(pos)).into(holder.ivImg);
            holder.ivImgDelete.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size() + 1;
    }

    public void setOnItemClickListener(OnBannerItemClickAndLongListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivImg;
        private ImageView ivImgDelete;

        public ViewHolder(View itemView) {
            super(itemView);
            ivImg = itemView.findViewById(R.id.iv_img);
            ivImgDelete = itemView.findViewById(R.id.iv_delete);

            ButterKnife.bind(this, itemView);
        }
    }


}
