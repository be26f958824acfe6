/*
 * Stand-in for Android-PickerView 4.x (not served on Maven Central): only the members this app
 * calls.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Gets the custom layout (setLayoutRes) once inflated, to set up its own views. */
public interface CustomListener {
    void customLayout(View v);
}
