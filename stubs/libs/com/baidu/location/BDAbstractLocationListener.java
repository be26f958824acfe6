// Stand-in for the Baidu Location SDK listener (the real SDK, a device service, is not available).
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
