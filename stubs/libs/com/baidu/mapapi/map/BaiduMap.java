// Stand-in for the Baidu Map SDK map controller (the renderer can't be had): it keeps the location
// layer and the centre as plain objects; MapView draws them. The stand-in map is not dragged, so
// its status never changes and the status listener is never called.
// Holds only the members this app and the MapView stand-in call.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    private final MapView view;
    private boolean myLocationEnabled;
    private MyLocationConfiguration configuration;
    private MyLocationData locationData;
    private LatLng center = new LatLng(0, 0);

    BaiduMap(MapView view) {
        this.view = view;
    }

    public void setMapType(int mapType) {
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        view.invalidate();
    }

    public void setMyLocationConfiguration(MyLocationConfiguration configuration) {
        this.configuration = configuration;
    }

    /** Shows the fix; in FOLLOWING mode the map centres on it. */
    public void setMyLocationData(MyLocationData data) {
        locationData = data;
        if (configuration != null && configuration.locationMode == MyLocationConfiguration.LocationMode.FOLLOWING) {
            center = new LatLng(data.latitude, data.longitude);
        }
        view.invalidate();
    }

    MyLocationData getLocationData() {
        return myLocationEnabled ? locationData : null;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
    }

    MapStatus getMapStatus() {
        return new MapStatus(center);
    }
}
