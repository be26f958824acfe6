/*
 * Callback reporting which list position the user deleted by touch gesture.
 */
package com.lt.kejudian.listener;

public interface ItemTouchCallback {
    void onItemDelete(int position);
}
