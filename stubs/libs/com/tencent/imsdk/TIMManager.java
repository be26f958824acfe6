// Stand-in for the Tencent IM SDK 4.x TIMManager (the real SDK and its servers are not available).
// Holds only the members this app and the TUIKit stand-in call, plus the test hooks below.
//
// A small working in-process IM: login(userId, userSig) needs both values non-empty; each logged-in
// user has his own conversations, one per peer, kept in memory with their messages and unread
// counts. Messages sent through TIMConversation.sendMessage are kept in the conversation.
//
// Test hooks (a test or the server stand-in plays a customer who writes to the logged-in user):
//   TIMManager.receiveFromPeer(String peerId, String text)
//   TIMManager.receiveImageFromPeer(String peerId, String imagePathOrUrl)
//   TIMManager.receiveCustomFromPeer(String peerId, byte[] data)
//   TIMManager.reset()  (forgets users, conversations and listeners)
// A received message is added to the peer's conversation (unread + 1) and handed, on the main
// thread, to the message listeners (TUIKit's IMEventListener.onNewMessages among them). When nobody
// is logged in it is kept and delivered at the next login, like an offline message.
package com.tencent.imsdk;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class TIMManager {
    public static final int ERR_INVALID_PARAMETERS = 6017;
    public static final int ERR_NOT_LOGGED_IN = 6014;

    private static final TIMManager INSTANCE = new TIMManager();

    private volatile String loginUser = "";
    private final Map<String, LinkedHashMap<String, TIMConversation>> store = new HashMap<>();
    private final List<TIMMessage> offline = new ArrayList<>();
    private final List<TIMMessageListener> messageListeners = new CopyOnWriteArrayList<>();
    private final List<TIMRefreshListener> refreshListeners = new CopyOnWriteArrayList<>();

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    public void login(String identifier, String userSig, TIMCallBack cb) {
        if (identifier == null || identifier.isEmpty() || userSig == null || userSig.isEmpty()) {
            if (cb != null) {
                cb.onError(ERR_INVALID_PARAMETERS, "userId and userSig are required");
            }
            return;
        }
        loginUser = identifier;
        if (cb != null) {
            cb.onSuccess();
        }
        onMain(new Runnable() {
            @Override
            public void run() {
                List<TIMMessage> pending;
                synchronized (TIMManager.this) {
                    pending = new ArrayList<>(offline);
                    offline.clear();
                    for (TIMMessage m : pending) {
                        TIMConversation c = conversation(m.getSender());
                        c.add(m);
                        c.unread++;
                    }
                }
                if (!pending.isEmpty()) {
                    deliver(pending);
                }
                notifyRefresh();
            }
        });
    }

    public void logout(TIMCallBack cb) {
        loginUser = "";
        onMain(new Runnable() {
            @Override
            public void run() {
                notifyRefresh();
            }
        });
        if (cb != null) {
            cb.onSuccess();
        }
    }

    /** The logged-in user id, or "" when nobody is logged in. */
    public String getLoginUser() {
        return loginUser;
    }

    public void doForeground(TIMCallBack cb) {
        answer(cb);
    }

    public void doBackground(TIMBackgroundParam param, TIMCallBack cb) {
        answer(cb);
    }

    private void answer(TIMCallBack cb) {
        if (cb == null) {
            return;
        }
        if (loginUser.isEmpty()) {
            cb.onError(ERR_NOT_LOGGED_IN, "not logged in");
        } else {
            cb.onSuccess();
        }
    }

    public void addMessageListener(TIMMessageListener listener) {
        messageListeners.add(listener);
    }

    public void removeMessageListener(TIMMessageListener listener) {
        messageListeners.remove(listener);
    }

    public void addRefreshListener(TIMRefreshListener listener) {
        refreshListeners.add(listener);
    }

    public void removeRefreshListener(TIMRefreshListener listener) {
        refreshListeners.remove(listener);
    }

    /** The logged-in user's conversations, most recent message first. */
    public synchronized List<TIMConversation> getConversationList() {
        List<TIMConversation> list = new ArrayList<>();
        LinkedHashMap<String, TIMConversation> mine = store.get(loginUser);
        if (loginUser.isEmpty() || mine == null) {
            return list;
        }
        list.addAll(mine.values());
        Collections.sort(list, (a, b) -> Long.compare(time(b), time(a)));
        return list;
    }

    private static long time(TIMConversation c) {
        TIMMessage last = c.getLastMsg();
        return last == null ? 0 : last.seq;
    }

    /** The logged-in user's conversation with peer, made when missing. */
    public synchronized TIMConversation getConversation(TIMConversationType type, String peer) {
        return conversation(peer);
    }

    public synchronized void deleteConversation(String peer) {
        LinkedHashMap<String, TIMConversation> mine = store.get(loginUser);
        if (mine != null) {
            mine.remove(peer);
        }
    }

    /** Sets the unread count of the conversation with peer to 0 (the chat was read). */
    public void setReadMessage(TIMConversation conversation) {
        synchronized (this) {
            conversation.unread = 0;
        }
        notifyRefresh();
    }

    public synchronized int unreadOf(TIMConversation conversation) {
        return conversation.unread;
    }

    private TIMConversation conversation(String peer) {
        LinkedHashMap<String, TIMConversation> mine = store.get(loginUser);
        if (mine == null) {
            mine = new LinkedHashMap<>();
            store.put(loginUser, mine);
        }
        TIMConversation c = mine.get(peer);
        if (c == null) {
            c = new TIMConversation(peer);
            mine.put(peer, c);
        }
        return c;
    }

    void notifyRefresh() {
        onMain(new Runnable() {
            @Override
            public void run() {
                for (TIMRefreshListener l : refreshListeners) {
                    l.onRefresh();
                }
            }
        });
    }

    private void deliver(List<TIMMessage> msgs) {
        for (TIMMessageListener l : messageListeners) {
            l.onNewMessages(new ArrayList<>(msgs));
        }
    }

    private static void onMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            new Handler(Looper.getMainLooper()).post(r);
        }
    }

    private void receive(final String peerId, TIMElem elem) {
        final TIMMessage msg = new TIMMessage();
        msg.addElement(elem);
        msg.setSender(peerId, false);
        onMain(new Runnable() {
            @Override
            public void run() {
                synchronized (TIMManager.this) {
                    if (loginUser.isEmpty()) {
                        offline.add(msg);
                        return;
                    }
                    TIMConversation c = conversation(peerId);
                    c.add(msg);
                    c.unread++;
                }
                deliver(Collections.singletonList(msg));
                notifyRefresh();
            }
        });
    }

    /** Test hook: the customer peerId writes text to the logged-in user. */
    public static void receiveFromPeer(String peerId, String text) {
        INSTANCE.receive(peerId, new TIMTextElem(text));
    }

    /** Test hook: the customer peerId sends an image (a local path or a URL). */
    public static void receiveImageFromPeer(String peerId, String imagePathOrUrl) {
        TIMImageElem elem = new TIMImageElem();
        elem.setPath(imagePathOrUrl);
        INSTANCE.receive(peerId, elem);
    }

    /** Test hook: the customer peerId sends custom data (e.g. a goods card as JSON bytes). */
    public static void receiveCustomFromPeer(String peerId, byte[] data) {
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(data);
        INSTANCE.receive(peerId, elem);
    }

    /** Test hook: forgets every user, conversation and listener. */
    public static void reset() {
        synchronized (INSTANCE) {
            INSTANCE.loginUser = "";
            INSTANCE.store.clear();
            INSTANCE.offline.clear();
            INSTANCE.messageListeners.clear();
            INSTANCE.refreshListeners.clear();
        }
    }
}
