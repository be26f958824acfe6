// Stand-in for the Tencent IM SDK 4.x refresh listener: told when the conversation list changed
// (login, logout, a message sent or received, a conversation read or deleted).
package com.tencent.imsdk;

public interface TIMRefreshListener {
    void onRefresh();
}
