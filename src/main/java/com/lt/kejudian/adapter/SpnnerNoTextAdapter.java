/*
 * Feeds a list of strings to a Spinner whose closed view has its text size set to 0. The open
 * drop-down list shows each entry at 10 with the app's font color. Both views reuse the passed
 * convertView when there is one and look up the platform's text1 TextView.
 */
package com.lt.kejudian.adapter;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lt.kejudian.R;

import java.util.List;

public class SpnnerNoTextAdapter extends ArrayAdapter<String> {
    private List<String> mStringArray;
    private Context mContext;

    public SpnnerNoTextAdapter(@NonNull Context context, List<String> objects) {
        super(context, android.R.layout.simple_spinner_item, objects);
        mContext = context;
        mStringArray = objects;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater from = LayoutInflater.from(mContext);
            convertView = from.inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);
        }
        TextView textView = convertView.findViewById(android.R.id.text1);
        textView.setText(mStringArray.get(position));
        textView.setTextSize(10);
        // Context.getColor(int) needs API 23, which is why both overrides carry @RequiresApi M.
        textView.setTextColor(mContext.getColor(R.color.color_font));
        return convertView;
    }


    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater from = LayoutInflater.from(mContext);
            convertView = from.inflate(android.R.layout.simple_spinner_item, parent, false);
        }
        TextView textView = convertView.findViewById(android.R.id.text1);
        textView.setText(mStringArray.get(position));
        // Size 0 keeps the selected entry from showing any readable text in the closed spinner.
        textView.setTextSize(0);
        textView.setTextColor(mContext.getColor(R.color.color_font));
        return convertView;
    }
}
