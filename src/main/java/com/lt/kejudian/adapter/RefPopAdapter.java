/*
 * Shows referee rows in the stock two-line layout: the name on the first line, the phone on the
 * second. A null list counts as empty, so the adapter can be built before any referee data exists.
 */
package com.lt.kejudian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lt.kejudian.bean.RefPopBean;

import java.util.List;

/**
 * Rows of the referee popup: each referee's name and phone.
 */
public class RefPopAdapter extends BaseAdapter {

    private final Context context;
    private final List<RefPopBean.refList> list;

    public RefPopAdapter(Context context, List<RefPopBean.refList> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // With a null list the count is 0, so getView and getItem are never asked for a row.
        return list == null ? 0 : list.size();
    }

    @Override
    public RefPopBean.refList getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated only when no recycled row is passed in; both lines are rewritten each time,
            // so no old text survives.
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        RefPopBean.refList item = list.get(position);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(item.getRefName());
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(item.getPhone());
        return convertView;
    }
}
