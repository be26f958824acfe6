// Stand-in for the Baidu Map SDK initializer: there is no engine to start or configure.
// Holds only the members this app calls.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    public static void initialize(Context context) {
    }

    public static void setCoordType(CoordType type) {
    }
}
