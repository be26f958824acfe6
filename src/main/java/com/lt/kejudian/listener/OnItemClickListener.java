/*
 * Reports a clicked list item together with its view and position.
 */
package com.lt.kejudian.listener;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
