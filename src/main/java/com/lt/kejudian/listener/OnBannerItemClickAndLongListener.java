/*
 * Reports banner item taps by position and long presses with their ViewHolder.
 */
package com.lt.kejudian.listener;

import android.support.v7.widget.RecyclerView;

public interface OnBannerItemClickAndLongListener {
    void onItemClick(int position);
    void onItemLongClick(RecyclerView.ViewHolder viewHolder, int position);
}
