/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served on Maven Central): only the members
 * this app calls.
 */
package com.chad.library.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/** A row holder that finds its views by id (cached) and sets them up. */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> mViews = new SparseArray<>();
    BaseQuickAdapter mAdapter;

    public BaseViewHolder(View view) {
        super(view);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public BaseViewHolder setText(int viewId, CharSequence value) {
        TextView view = getView(viewId);
        view.setText(value);
        return this;
    }

    /** Shows the view or makes it invisible (it keeps its space). */
    public BaseViewHolder setVisible(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    /** A click on these child views reaches the adapter's OnItemChildClickListener. */
    public BaseViewHolder addOnClickListener(int... viewIds) {
        for (int id : viewIds) {
            View view = getView(id);
            if (view != null) {
                view.setClickable(true);
                view.setOnClickListener(v -> {
                    int position = getLayoutPosition();
                    if (mAdapter != null && position != RecyclerView.NO_POSITION) {
                        mAdapter.dispatchItemChildClick(v, position);
                    }
                });
            }
        }
        return this;
    }

    /** A long click on these child views reaches the adapter's OnItemChildLongClickListener. */
    public BaseViewHolder addOnLongClickListener(int... viewIds) {
        for (int id : viewIds) {
            View view = getView(id);
            if (view != null) {
                view.setLongClickable(true);
                view.setOnLongClickListener(v -> {
                    int position = getLayoutPosition();
                    return mAdapter != null && position != RecyclerView.NO_POSITION
                            && mAdapter.dispatchItemChildLongClick(v, position);
                });
            }
        }
        return this;
    }
}
