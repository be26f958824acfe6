/*
 * Immutable event holding one boolean fixed at construction, with no accessor.
 */
package com.lt.kejudian.bean.event;

public class ShopStateEvent {
    private final boolean refresh;

    public ShopStateEvent(boolean refresh) {
        this.refresh = refresh;
    }
}
