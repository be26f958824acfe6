// Stand-in for TUIKit's pop-menu action listener. Holds only the members this app calls.
package com.tencent.qcloud.tim.uikit.component.action;

public interface PopActionClickListener {
    void onActionClick(int position, Object data);
}
