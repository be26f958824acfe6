/*
 * Shows a list of image URL strings, one ImageView per entry. Each image is loaded through Glide
 * with the transform returned by OptionsUtils.transform called with 5. Cells come from a fixed
 * layout, and the item count follows the caller's list.
 */
package com.lt.kejudian.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lt.kejudian.R;
import com.lt.kejudian.util.OptionsUtils;

import java.util.List;

public class GalleryItmeAdapter extends RecyclerView.Adapter<GalleryItmeAdapter.ViewHolder>{

    private  Context mContext;
    private List<String> mData;
    public GalleryItmeAdapter(Context mContext, List<String> mData) {
        this.mContext = mContext;
        this.mData = mData;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.itme_rv_gallery_img,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The URL string goes straight to Glide, and every bind issues a new request into the
        // holder's ImageView, so a recycled cell is switched to its new entry's image.
        Glide.with(mContext).load(mData.get(position)).apply(OptionsUtils.transform(mContext,5)).into(holder.img);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        private ImageView img;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.item_rv_gallery_img);

        }
    }
}
