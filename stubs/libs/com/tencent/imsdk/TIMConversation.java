// Stand-in for the Tencent IM SDK 4.x conversation: the messages exchanged with one peer, kept in
// memory, and its unread count. Holds only the members this app and the TUIKit stand-in call.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMConversation {
    private final String peer;
    private final List<TIMMessage> messages = new ArrayList<>();
    int unread;

    TIMConversation(String peer) {
        this.peer = peer;
    }

    public String getPeer() {
        return peer;
    }

    public TIMConversationType getType() {
        return TIMConversationType.C2C;
    }

    /** All messages of this conversation, oldest first (a copy). */
    public synchronized List<TIMMessage> getMessages() {
        return new ArrayList<>(messages);
    }

    public synchronized TIMMessage getLastMsg() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    /** Sends a message from the logged-in user to the peer: it is kept in this conversation. */
    public void sendMessage(TIMMessage msg, TIMCallBack cb) {
        String me = TIMManager.getInstance().getLoginUser();
        if (me.isEmpty()) {
            if (cb != null) {
                cb.onError(TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
            }
            return;
        }
        msg.setSender(me, true);
        add(msg);
        TIMManager.getInstance().notifyRefresh();
        if (cb != null) {
            cb.onSuccess();
        }
    }

    /** Deletes one message of this conversation. */
    public synchronized void removeMessage(TIMMessage msg) {
        messages.remove(msg);
    }

    synchronized void add(TIMMessage msg) {
        msg.setConversation(this);
        messages.add(msg);
    }
}
