// Stand-in for the Tencent IM SDK 4.x image element: the image is a local path or a URL.
package com.tencent.imsdk;

public class TIMImageElem extends TIMElem {
    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public String summary() {
        return "[图片]";
    }
}
