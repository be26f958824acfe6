/*
 * Builds a frame holding an indeterminate spinner, 36dp square and centred, with a third of that
 * size as padding above and below.
 */
package com.lt.kejudian.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

/**
 * The app's pull-to-refresh header: a round progress spinner, shown while refreshing.
 */
public class MaterialHeader extends FrameLayout implements RefreshHeader {

    public MaterialHeader(Context context) {
        super(context);
        // Converts 36dp to px, truncated; at density 3 this gives 108, so pad is 36.
        int size = (int) (36 * getResources().getDisplayMetrics().density);
        int pad = size / 3;
        setPadding(0, pad, 0, pad);
        ProgressBar progress = new ProgressBar(context);
        progress.setIndeterminate(true);
        addView(progress, new LayoutParams(size, size, Gravity.CENTER));
    }
}
