/*
 * Immutable event with one boolean set at construction and no accessor.
 */
package com.lt.kejudian.bean.event;

public class CutStockEvent {
    private final boolean cut;

    public CutStockEvent(boolean cut) {
        this.cut = cut;
    }
}
