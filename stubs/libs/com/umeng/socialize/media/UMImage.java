// Stand-in for the Umeng share image (the card thumbnail). The share sheet the ShareAction stand-in
// opens carries text only, so the image bytes are not kept.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    public UMImage(Context context, byte[] data) {
    }
}
