// Stand-in for the Tencent IM SDK 4.x conversation extension (unread count and read report).
// Holds only the members this app and the TUIKit stand-in call.
package com.tencent.imsdk.ext.message;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMManager;

public class TIMConversationExt {
    private final TIMConversation conversation;

    public TIMConversationExt(TIMConversation conversation) {
        this.conversation = conversation;
    }

    public long getUnreadMessageNum() {
        return TIMManager.getInstance().unreadOf(conversation);
    }

    /** Marks every message of the conversation read. */
    public void setReadMessage() {
        TIMManager.getInstance().setReadMessage(conversation);
    }
}
