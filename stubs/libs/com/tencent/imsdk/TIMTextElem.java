// Stand-in for the Tencent IM SDK 4.x text element. Holds only the members this app and the
// TUIKit stand-in call.
package com.tencent.imsdk;

public class TIMTextElem extends TIMElem {
    private String text;

    public TIMTextElem() {
    }

    public TIMTextElem(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public String summary() {
        return text;
    }
}
