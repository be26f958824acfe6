// Stand-in for the project's customised TUIKit (for the Tencent IM SDK 4.x), entry class.
// Holds only the members this app calls. The IM itself is the in-process TIMManager stand-in:
// messages that peers send reach the IMEventListener set here (see TIMManager's test hooks).
package com.tencent.qcloud.tim.uikit;

import android.content.Context;

import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

import java.util.List;

public class TUIKit {
    private static final TUIKitConfigs CONFIGS = new TUIKitConfigs();
    private static IMEventListener imEventListener;
    private static final TIMMessageListener FORWARDER = new TIMMessageListener() {
        @Override
        public boolean onNewMessages(List<TIMMessage> msgs) {
            if (imEventListener != null) {
                imEventListener.onNewMessages(msgs);
            }
            return false;
        }
    };

    public static void init(Context context, int sdkAppId, TUIKitConfigs configs) {
        TIMManager.getInstance().removeMessageListener(FORWARDER);
        TIMManager.getInstance().addMessageListener(FORWARDER);
    }

    public static TUIKitConfigs getConfigs() {
        return CONFIGS;
    }

    public static void setIMEventListener(IMEventListener listener) {
        imEventListener = listener;
    }
}
