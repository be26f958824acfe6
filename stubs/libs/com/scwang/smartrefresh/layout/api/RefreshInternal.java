/*
 * Stand-in for SmartRefreshLayout (not served on Maven Central): only the members this app calls.
 */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/**
 * Common part of a header and a footer. A View subclass implementing it needs to write nothing:
 * getView() gives the view itself.
 */
public interface RefreshInternal {

    default View getView() {
        return (View) this;
    }
}
