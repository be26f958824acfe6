package com.lt.kejudian.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Space (px) between the items of a vertical list; with includeEdge also above the first item and
 * at both sides.
 */
public class LinearItemDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;
    private final boolean includeEdge;

    public LinearItemDecoration(int spacing, boolean includeEdge) {
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (includeEdge) {
            outRect.left = spacing;
            outRect.right = spacing;
            outRect.top = position == 0 ? spacing : 0;
            outRect.bottom = spacing;
        } else {
            outRect.top = position == 0 ? 0 : spacing;
        }
    }
}
