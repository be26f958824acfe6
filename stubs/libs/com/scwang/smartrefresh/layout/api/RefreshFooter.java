/*
 * Stand-in for SmartRefreshLayout (not served on Maven Central): only the members this app calls.
 */
package com.scwang.smartrefresh.layout.api;

/** A footer shown below the content while loading more. */
public interface RefreshFooter extends RefreshInternal {

    /** Tells the footer whether all data has been loaded. */
    default void setNoMoreData(boolean noMoreData) {
    }
}
