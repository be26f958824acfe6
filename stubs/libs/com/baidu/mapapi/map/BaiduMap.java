// Stand-in for the Baidu Map SDK map controller (the renderer can't be had): it keeps the map type,
// the location layer, the centre and the status listener as plain objects; MapView draws them.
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

    /** The reason given for a change the user made by dragging the map. */
    public static final int REASON_GESTURE = 1;

    private final MapView view;
    private int mapType = MAP_TYPE_NORMAL;
    private boolean myLocationEnabled;
    private MyLocationConfiguration configuration;
    private MyLocationData locationData;
    private OnMapStatusChangeListener statusListener;
    private LatLng center = new LatLng(0, 0);

    BaiduMap(MapView view) {
        this.view = view;
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
    }

    public int getMapType() {
        return mapType;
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

    public MyLocationData getLocationData() {
        return myLocationEnabled ? locationData : null;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusListener = listener;
    }

    public MapStatus getMapStatus() {
        return new MapStatus(center);
    }

    void gestureStart() {
        if (statusListener != null) {
            statusListener.onMapStatusChangeStart(getMapStatus());
            statusListener.onMapStatusChangeStart(getMapStatus(), REASON_GESTURE);
        }
    }

    void gestureMove(double dLat, double dLng) {
        center = new LatLng(center.latitude + dLat, center.longitude + dLng);
        if (statusListener != null) {
            statusListener.onMapStatusChange(getMapStatus());
        }
    }

    void gestureFinish() {
        if (statusListener != null) {
            statusListener.onMapStatusChangeFinish(getMapStatus());
        }
    }
}
