package com.lt.kejudian.listener;

/**
 * Receives the position of the popup entry that was chosen.
 */
public interface OnPopupClickListener {
    void onPopupClick(int position);
}
