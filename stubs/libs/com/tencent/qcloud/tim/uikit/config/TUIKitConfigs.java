// Stand-in for TUIKit's configuration holder (the project's customised TUIKit for IMSDK 4.x is not
// available). This app only passes the default configuration through to TUIKit.init.
package com.tencent.qcloud.tim.uikit.config;

public class TUIKitConfigs {
}
