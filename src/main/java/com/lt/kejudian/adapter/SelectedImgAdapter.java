/*
 * Adapts a list of picked image paths into a grid with one extra trailing "add" cell, so the count
 * is list.size() + 1. Binding clears any cell at or past maxAlbum. Otherwise it sizes the cell to
 * a third of the screen width, forwards taps and long presses to the click listener, and shows
 * either the add icon or the image with a delete button. Deleting and move() both change the
 * shared list in place. move() also reports the new order to the move listener.
 */
package com.lt.kejudian.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lt.kejudian.R;
import com.lt.kejudian.listener.OnBannerItemClickAndLongListener;
import com.lt.kejudian.listener.OnItemMoveListener;
import com.lt.kejudian.util.DeviceUtils;
import com.lt.kejudian.util.DisplayUtil;

import java.util.Collections;
import java.util.List;

public class SelectedImgAdapter extends RecyclerView.Adapter<SelectedImgAdapter.ViewHolder> {
    private static final String TAG = "SelectedImgAdapter";
    private Context context;
    private List<String> list;
    /**
     * Upper bound on cells that can show content. It is checked against the adapter position at
     * bind time.
     */
    private int maxAlbum;
    private OnBannerItemClickAndLongListener onItemClickListener;
    private OnItemMoveListener onItemMoveListener;

    public SelectedImgAdapter(Context context, List<String> list, int maxAlbum) {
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
        // Positions at or past maxAlbum are cleared and return before any sizing, listeners or
        // image load. Once the list holds maxAlbum paths, the add cell at index list.size() is
        // left empty.
        if (pos >= maxAlbum) {
            Glide.with(context).clear(holder.ivImg);
            holder.ivImg.setImageDrawable(null);
            holder.ivImgDelete.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(null);
            holder.itemView.setOnLongClickListener(null);
            holder.ivImgDelete.setOnClickListener(null);
            return;
        }
        ViewGroup.LayoutParams lp = holder.ivImg.getLayoutParams();
        // Three equal square cells share the screen width minus 32dp. On a 1080px screen at
        // density 3, 32dp is 96px, so each side is (1080 - 96) / 3 = 328px.
        lp.height = (DeviceUtils.getScreenWidth(context) - DisplayUtil.dip2px(context, 32)) / 3;
        lp.width = lp.height;
        holder.ivImg.setLayoutParams(lp);
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                //这里利用回调来给RecyclerView设置点击事件
                onItemClickListener.onItemClick(holder.getAdapterPosition());
            }
        });

        // Returning false means the long press is not marked as handled.
        holder.itemView.setOnLongClickListener(v -> {
            if (onItemClickListener != null) {
                //这里利用回调来给RecyclerView设置点击事件
                onItemClickListener.onItemLongClick(holder, holder.getAdapterPosition());
            }
            return false;
        });

        holder.ivImgDelete.setOnClickListener(v -> {
            // The index is read from the holder at tap time, so it stays right after moves.
            // notifyDataSetChanged rebinds every cell to the shortened list.
            int current = holder.getAdapterPosition();
            if (current == RecyclerView.NO_POSITION) {
                return;
            }
            list.remove(current);
            notifyDataSetChanged();
        });

        // The index one past the last path is the add cell. It loads the add icon and has no
        // delete button.
        if (pos == list.size()) {
            Glide.with(context).load(R.drawable.ic_photo_add).into(holder.ivImg);
            holder.ivImgDelete.setVisibility(View.GONE);
        } else {
            Glide.with(context).load(list.get(pos)).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                            Target<Drawable> target, boolean isFirstResource) {
                    Log.d(TAG, "onException: " + e.toString() + "  model:" + model
                            + " isFirstResource: " + isFirstResource);
                    // Failed loads are logged and fall back to the default image resource.
                    holder.ivImg.setImageResource(R.drawable.ic_default);
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model,
                                               Target<Drawable> target,
                                               DataSource dataSource, boolean isFirstResource) {
                    Log.e(TAG, "model:" + model + " isFirstResource: " + isFirstResource);
                    // Returning false lets Glide set the loaded drawable into the view itself.
                    return false;
                }
            }).into(holder.ivImg);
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

    public void setOnItemMoveListener(OnItemMoveListener onItemMoveListener) {
        this.onItemMoveListener = onItemMoveListener;
    }

    public int getMaxAlbum() {
        return maxAlbum;
    }

    /**
     * No notify call is made here, so a new limit only applies to cells bound afterwards.
     */
    public void setMaxAlbum(int maxAlbum) {
        this.maxAlbum = maxAlbum;
    }

    /**
     * Views are found by id and also passed to ButterKnife.bind.
     */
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

    //数据交换
    public final void move(int fromPosition, int toPosition) {
        // A target at or past list.size() would be the add cell, so such moves are ignored and the
        // list is unchanged.
        if (toPosition >= list.size()) {
            return;
        }
        // Adjacent swaps shift every item in between by one slot. For [a, b, c, d], moving 0 to 2
        // swaps (0,1) and then (1,2), giving [b, c, a, d].
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(list, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(list, i, i - 1);
            }
        }
        // Reports a single move so RecyclerView can animate it without rebinding the whole list.
        notifyItemMoved(fromPosition, toPosition);

        // Hands the reordered list to the move listener after each accepted move.
        onItemMoveListener.onItemMove(list);

    }
}
