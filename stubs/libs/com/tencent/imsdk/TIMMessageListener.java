// Stand-in for the Tencent IM SDK 4.x new-message listener, registered with
// TIMManager.addMessageListener (used by the TUIKit stand-in).
package com.tencent.imsdk;

import java.util.List;

public interface TIMMessageListener {
    /** Called on the main thread with messages that peers sent to the logged-in user. */
    boolean onNewMessages(List<TIMMessage> msgs);
}
