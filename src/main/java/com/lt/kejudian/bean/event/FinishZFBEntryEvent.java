/*
 * Immutable event. isEntry returns the flag it was constructed with.
 */
package com.lt.kejudian.bean.event;

public class FinishZFBEntryEvent {
    private final boolean entry;

    public FinishZFBEntryEvent(boolean entry) {
        this.entry = entry;
    }

    public boolean isEntry() {
        return entry;
    }
}
