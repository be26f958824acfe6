// Stand-in for the Umeng share settings. Holds only the members this app calls; the UMShareAPI
// stand-in has no sign-in for them to change.
package com.umeng.socialize;

public class UMShareConfig {
    public UMShareConfig isNeedAuthOnGetUserInfo(boolean need) {
        return this;
    }
}
