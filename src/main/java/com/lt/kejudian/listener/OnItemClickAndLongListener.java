/*
 * List item callbacks: click with or without the view, plus long click.
 */
package com.lt.kejudian.listener;

import android.view.View;

public interface OnItemClickAndLongListener {
    void onItemClick(View view, int position);
    void onItemClick(int position);
    void onItemLongClick(View view, int position);
}
