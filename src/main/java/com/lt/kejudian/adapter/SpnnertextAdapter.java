package com.lt.kejudian.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * Spinner adapter that shows the strings in the closed spinner and in the drop-down (the
 * drop-down layout is set by the caller); SpnnerNoTextAdapter is its text-less sibling.
 */
public class SpnnertextAdapter extends ArrayAdapter<String> {

    public SpnnertextAdapter(@NonNull Context context, List<String> objects) {
        super(context, android.R.layout.simple_spinner_item, objects);
    }
}
