package com.lt.kejudian.listener;

import android.widget.EditText;

/**
 * Reports which EditText changed, together with its row position.
 */
public interface OnTextChangedListener {
    void onTextChanged(EditText editText, int position);
}
