package com.lt.kejudian.listener;

/**
 * Handles popup item clicks and a separate go-code action with a type string.
 */
public interface OnCodePopupClickListener {
    void onPopupClick(int position);

    void onGoCode(int position, String type);
}
