package com.lt.kejudian.listener;

/**
 * Receives the view id of the popup entry that was chosen.
 */
public interface OnPopupClickListener {
    void onPopupClick(int viewId);
}
