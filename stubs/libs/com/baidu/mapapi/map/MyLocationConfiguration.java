// Stand-in for the Baidu Map SDK location-layer settings. In FOLLOWING mode the stand-in map
// centres on each location fix; direction and marker are not drawn. Holds only the members this
// app calls.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;

public class MyLocationConfiguration {
    public enum LocationMode {
        NORMAL, FOLLOWING
    }

    final LocationMode locationMode;

    public MyLocationConfiguration(LocationMode mode, boolean enableDirection, Bitmap customMarker) {
        this.locationMode = mode;
    }
}
