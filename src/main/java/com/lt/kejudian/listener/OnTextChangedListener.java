package com.lt.kejudian.listener;

import android.widget.EditText;

/**
 * Reports which EditText changed, together with a count.
 */
public interface OnTextChangedListener {
    void onTextChanged(EditText editText, int count);
}
