// Stand-in for the project's customised TUIKit ConversationLayout: a plain layout holding the
// conversation list, filled from ConversationManagerKit. Holds only the members this app calls.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

public class ConversationLayout extends LinearLayout {
    private final ConversationListLayout list;

    public ConversationLayout(Context context) {
        this(context, null);
    }

    public ConversationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        list = new ConversationListLayout(context);
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void initDefault() {
        load();
    }

    public void initChatList() {
        load();
    }

    private void load() {
        ConversationManagerKit.getInstance().loadConversation(new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                list.getAdapter().setDataProvider((ConversationProvider) data);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
            }
        });
    }

    public ConversationListLayout getConversationList() {
        return list;
    }

    public ConversationListAdapter getConversationAdapter() {
        return list.getAdapter();
    }

    /**
     * The position argument is not used here, and the manager works from info alone. TUIKit's
     * layout passes position on to ConversationManagerKit.
     */
    public void setConversationTop(int position, ConversationInfo info) {
        ConversationManagerKit.getInstance().setConversationTop(info);
    }

    public void deleteConversation(int position, ConversationInfo info) {
        ConversationManagerKit.getInstance().deleteConversation(info);
    }
}
