// Stand-in for the Tencent IM SDK 4.x video element; the app only tests for this type.
package com.tencent.imsdk;

public class TIMVideoElem extends TIMElem {
    @Override
    public String summary() {
        return "[视频]";
    }
}
