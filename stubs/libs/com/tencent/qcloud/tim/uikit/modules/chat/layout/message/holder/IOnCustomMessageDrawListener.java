// Stand-in for TUIKit's custom-message drawing hook. position is the row's adapter position: row 0
// is the list header, so message i is at position i + 1.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public interface IOnCustomMessageDrawListener {
    void onDraw(ICustomMessageViewGroup parent, MessageInfo info, int position);
}
