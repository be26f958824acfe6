/*
 * Receives the whole list of strings after items are reordered.
 */
package com.lt.kejudian.listener;

import java.util.List;

public interface OnItemMoveListener {
    void onItemMove(List<String> list);
}
