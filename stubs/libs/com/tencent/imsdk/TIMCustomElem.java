// Stand-in for the Tencent IM SDK 4.x custom element: app-defined bytes (here the goods card JSON).
package com.tencent.imsdk;

public class TIMCustomElem extends TIMElem {
    private byte[] data;

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    @Override
    public String summary() {
        return "[商品]";
    }
}
