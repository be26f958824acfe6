/*
 * Stand-in for SmartRefreshLayout (not served on Maven Central): only the members this app calls.
 */
package com.scwang.smartrefresh.layout.api;

/** A header shown above the content while refreshing (e.g. the app's own MaterialHeader). */
public interface RefreshHeader extends RefreshInternal {
}
