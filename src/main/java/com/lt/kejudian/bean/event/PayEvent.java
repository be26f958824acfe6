/*
 * Immutable event with one boolean set at construction and no accessor.
 */
package com.lt.kejudian.bean.event;

public class PayEvent {
    private final boolean isCC;

    public PayEvent(boolean isCC) {
        this.isCC = isCC;
    }
}
