// Stand-in for the Tencent IM SDK 4.x conversation type: only one-to-one chats (C2C) are used here.
package com.tencent.imsdk;

public enum TIMConversationType {
    C2C
}
