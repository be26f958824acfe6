// Stand-in for the Tencent IM SDK 4.x file element; the app only tests for this type.
package com.tencent.imsdk;

public class TIMFileElem extends TIMElem {
    @Override
    public String summary() {
        return "[文件]";
    }
}
