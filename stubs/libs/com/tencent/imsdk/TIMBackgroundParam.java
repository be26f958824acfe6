// Stand-in for the Tencent IM SDK 4.x background parameter (the unread count for the push badge).
// Holds only the members this app calls.
package com.tencent.imsdk;

public class TIMBackgroundParam {
    private int c2cUnread;

    public void setC2cUnread(int c2cUnread) {
        this.c2cUnread = c2cUnread;
    }

    public int getC2cUnread() {
        return c2cUnread;
    }
}
