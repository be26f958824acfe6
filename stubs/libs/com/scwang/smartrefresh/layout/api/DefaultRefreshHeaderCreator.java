/*
 * Stand-in for SmartRefreshLayout (not served on Maven Central): only the members this app calls.
 */
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

/** Makes the header of every layout that has none of its own. */
public interface DefaultRefreshHeaderCreator {
    RefreshHeader createRefreshHeader(Context context, RefreshLayout layout);
}
