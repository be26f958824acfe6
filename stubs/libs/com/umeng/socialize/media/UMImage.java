// Stand-in for the Umeng share image: the encoded image bytes.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    private final byte[] data;

    public UMImage(Context context, byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }
}
