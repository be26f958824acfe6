// Stand-in for the Baidu Map SDK reverse-geocoding request. Holds only the members this app calls.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;

public class ReverseGeoCodeOption {
    LatLng location;

    public ReverseGeoCodeOption location(LatLng location) {
        this.location = location;
        return this;
    }

    /** Search radius in metres; the GeoCoder stand-in has no places to search within it. */
    public ReverseGeoCodeOption radius(int radius) {
        return this;
    }
}
