/*
 * Stand-in for PictureSelector 2.x (not served on Maven Central): only the members this app calls.
 */
package com.luck.picture.lib;

import android.content.Intent;

/** Settings of one gallery pick; forResult starts the system picker. */
public class PictureSelectionModel {

    private final PictureSelector mSelector;
    private int mMaxSelectNum = 1;

    PictureSelectionModel(PictureSelector selector) {
        mSelector = selector;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        mMaxSelectNum = maxSelectNum;
        return this;
    }

    /** Opens the system image picker; the result reaches onActivityResult with requestCode. */
    public void forResult(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (mMaxSelectNum > 1) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        mSelector.startForResult(intent, requestCode);
    }
}
