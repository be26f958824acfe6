/*
 * Stand-in for SmartRefreshLayout (not served on Maven Central): only the members this app calls.
 */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/**
 * Common part of a header and a footer. A View subclass implementing it needs to write nothing:
 * getView() gives the view itself, and the two hooks (the action starts / finishes) are optional.
 */
public interface RefreshInternal {

    default View getView() {
        return (View) this;
    }

    /** The refresh (header) or load-more (footer) has started: start any animation. */
    default void onStartAnimator(RefreshLayout layout) {
    }

    /** The action has finished: stop any animation. */
    default void onFinish(RefreshLayout layout, boolean success) {
    }
}
