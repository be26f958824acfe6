// Stand-in for the Baidu Map SDK map status: the centre of the map.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatus {
    public final LatLng target;

    public MapStatus(LatLng target) {
        this.target = target;
    }
}
