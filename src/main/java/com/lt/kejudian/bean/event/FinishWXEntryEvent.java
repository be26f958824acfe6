/*
 * Immutable event. isEntry returns the boolean passed to the constructor.
 */
package com.lt.kejudian.bean.event;

public class FinishWXEntryEvent {
    private final boolean entry;

    public FinishWXEntryEvent(boolean entry) {
        this.entry = entry;
    }

    public boolean isEntry() {
        return entry;
    }
}
