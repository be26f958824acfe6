// Stand-in for TUIKit's IM event listener (the project's customised TUIKit is not available).
// Holds only the members this app overrides; each does nothing unless overridden.
package com.tencent.qcloud.tim.uikit.base;

import com.tencent.imsdk.TIMMessage;

import java.util.List;

public abstract class IMEventListener {
    public void onForceOffline() {
    }

    public void onConnected() {
    }

    public void onDisconnected(int code, String desc) {
    }

    public void onWifiNeedAuth(String name) {
    }

    /** Messages that peers sent to the logged-in user, on the main thread. */
    public void onNewMessages(List<TIMMessage> msgs) {
    }
}
