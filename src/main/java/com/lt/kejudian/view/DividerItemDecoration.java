package com.lt.kejudian.view;

import android.content.Context;

/**
 * The theme's list divider (android:listDivider) between the items of a linear list: the support library's.
 */
public class DividerItemDecoration extends android.support.v7.widget.DividerItemDecoration {

    public DividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
