// Stand-in for TUIKit's ConversationManagerKit: keeps one ConversationProvider filled from the
// logged-in user's conversations in the TIMManager stand-in (pinned first, then newest), and
// refreshes it whenever the IM reports a change. Rows are kept by peer id, so titles and icons the
// app sets on them stay. A new row is titled with the peer id (the app sets name and icon later).
// Holds only the members this app and the conversation stand-ins call.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMRefreshListener;
import com.tencent.imsdk.ext.message.TIMConversationExt;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ConversationManagerKit {
    private static ConversationManagerKit instance;
    private final ConversationProvider provider = new ConversationProvider();
    private final Set<String> topIds = new HashSet<>();
    private final TIMRefreshListener refresher = this::refresh;

    private ConversationManagerKit() {
        TIMManager.getInstance().addRefreshListener(refresher);
    }

    public static synchronized ConversationManagerKit getInstance() {
        if (instance == null) {
            instance = new ConversationManagerKit();
        }
        return instance;
    }

    public void loadConversation(IUIKitCallBack callBack) {
        // Listens again in case the IM forgot its listeners (TIMManager.reset).
        TIMManager.getInstance().removeRefreshListener(refresher);
        TIMManager.getInstance().addRefreshListener(refresher);
        refresh();
        if (callBack != null) {
            callBack.onSuccess(provider);
        }
    }

    /** Pins the conversation, or unpins it when it is pinned. */
    public void setConversationTop(ConversationInfo info) {
        if (!topIds.remove(info.getId())) {
            topIds.add(info.getId());
        }
        refresh();
    }

    public void deleteConversation(ConversationInfo info) {
        topIds.remove(info.getId());
        TIMManager.getInstance().deleteConversation(info.getId());
        refresh();
    }

    private void refresh() {
        Map<String, ConversationInfo> old = new HashMap<>();
        for (ConversationInfo info : provider.getDataSource()) {
            old.put(info.getId(), info);
        }
        List<ConversationInfo> list = new ArrayList<>();
        for (TIMConversation c : TIMManager.getInstance().getConversationList()) {
            ConversationInfo info = old.get(c.getPeer());
            if (info == null) {
                info = new ConversationInfo();
                info.setId(c.getPeer());
                info.setTitle(c.getPeer());
            }
            TIMMessage last = c.getLastMsg();
            info.setLastMessage(last == null || last.getElement(0) == null ? "" : last.getElement(0).summary());
            info.setUnRead((int) new TIMConversationExt(c).getUnreadMessageNum());
            info.setTop(topIds.contains(c.getPeer()));
            list.add(info);
        }
        // The IM list is newest first; the stable sort only moves pinned rows to the top.
        Collections.sort(list, (a, b) -> Boolean.compare(b.isTop(), a.isTop()));
        provider.setDataSource(list);
    }
}
