// Stand-in for the Tencent IM SDK 4.x element base class: one part of a message.
package com.tencent.imsdk;

public abstract class TIMElem {
    /** The one-line text shown for this element in the conversation list. */
    public abstract String summary();
}
