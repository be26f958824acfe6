/*
 * Immutable event carrying a GoodsDisposeState, DELETE or SOLD_OUT, or null if constructed with
 * null. getDisposeState returns it unchanged.
 */
package com.lt.kejudian.bean.event;

public class UpdateGoodsStateEvent {
    private final GoodsDisposeState disposeState;

    public UpdateGoodsStateEvent(GoodsDisposeState disposeState) {
        this.disposeState = disposeState;
    }

    public GoodsDisposeState getDisposeState() {
        return disposeState;
    }
}
