/*
 * Immutable event whose isAdd returns the flag given at construction.
 */
package com.lt.kejudian.bean.event;

public class MemberEvent {
    private final boolean add;

    public MemberEvent(boolean add) {
        this.add = add;
    }

    public boolean isAdd() {
        return add;
    }
}
