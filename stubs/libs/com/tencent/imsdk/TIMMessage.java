// Stand-in for the Tencent IM SDK 4.x message: a list of elements in one conversation.
// Holds only the members this app and the TUIKit stand-in call.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

public class TIMMessage {
    private static final AtomicLong SEQ = new AtomicLong();
    /** Creation order, so messages made within one second still sort. */
    final long seq = SEQ.incrementAndGet();
    private final List<TIMElem> elements = new ArrayList<>();
    private TIMConversation conversation;
    private String sender;
    private boolean self;

    public int addElement(TIMElem elem) {
        elements.add(elem);
        return 0;
    }

    public TIMElem getElement(int i) {
        return i >= 0 && i < elements.size() ? elements.get(i) : null;
    }

    public TIMConversation getConversation() {
        return conversation;
    }

    void setConversation(TIMConversation conversation) {
        this.conversation = conversation;
    }

    public String getSender() {
        return sender;
    }

    void setSender(String sender, boolean self) {
        this.sender = sender;
        this.self = self;
    }

    public boolean isSelf() {
        return self;
    }
}
