package com.lt.kejudian.listener;

/**
 * Handles popup item clicks and a separate go-code action with the code entered.
 */
public interface OnCodePopupClickListener {
    void onPopupClick(int viewId);

    void onGoCode(int viewId, String code);
}
