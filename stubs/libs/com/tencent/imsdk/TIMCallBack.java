// Stand-in for the Tencent IM SDK 4.x callback of the same name (the real SDK is not available).
// Holds only the members this app calls.
package com.tencent.imsdk;

public interface TIMCallBack {
    void onError(int code, String desc);

    void onSuccess();
}
