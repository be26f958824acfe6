// Stand-in for the Tencent IM SDK 4.x background parameter (the unread count for the push badge).
// Holds only the members this app calls.
package com.tencent.imsdk;

public class TIMBackgroundParam {
    /** There is no push service here to show the badge, so the count is not kept. */
    public void setC2cUnread(int c2cUnread) {
    }
}
