/*
 * Shows each PopBean's name in a stock single-line row and uses the row position as the item id.
 * The list is kept by reference, so changes the caller makes to it show after
 * notifyDataSetChanged.
 */
package com.lt.kejudian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lt.kejudian.bean.PopBean;

import java.util.List;

/**
 * Rows of a popup list, each showing its PopBean's name.
 */
public class PopAdapter extends BaseAdapter {

    private final Context context;
    private final List<PopBean> list;

    public PopAdapter(Context context, List<PopBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public PopBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Position as id, so ids do not stay stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Rows are recycled: only a missing convertView is inflated, and the name is rewritten
            // on every call.
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(list.get(position).getName());
        return convertView;
    }
}
