// Stand-in for the Baidu Map SDK geocoder (its search service can't be had here).
// Holds only the members this app calls, plus the test setting below.
//
// reverseGeoCode looks in an in-memory list of places for the one nearest to the location within
// the option's radius and answers, on the main thread, with its province / city / district /
// street, or with RESULT_NOT_FOUND. The list is empty by default.
// Test setting: GeoCoder.addPlace(lat, lng, province, city, district, street); GeoCoder.clearPlaces().
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class GeoCoder {
    private static final List<Object[]> PLACES = new ArrayList<>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public static synchronized void addPlace(double lat, double lng, String province, String city,
                                             String district, String street) {
        ReverseGeoCodeResult.AddressComponent a = new ReverseGeoCodeResult.AddressComponent();
        a.province = province;
        a.city = city;
        a.district = district;
        a.street = street;
        PLACES.add(new Object[]{new LatLng(lat, lng), a});
    }

    public static synchronized void clearPlaces() {
        PLACES.clear();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (option == null || option.location == null) {
            return false;
        }
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult();
        result.setAddressDetail(nearest(option.location, option.radius));
        handler.post(() -> {
            if (listener != null) {
                listener.onGetReverseGeoCodeResult(result);
            }
        });
        return true;
    }

    private static synchronized ReverseGeoCodeResult.AddressComponent nearest(LatLng at, int radius) {
        ReverseGeoCodeResult.AddressComponent best = null;
        double bestDistance = radius;
        for (Object[] p : PLACES) {
            double d = metres(at, (LatLng) p[0]);
            if (d <= bestDistance) {
                bestDistance = d;
                best = (ReverseGeoCodeResult.AddressComponent) p[1];
            }
        }
        return best;
    }

    private static double metres(LatLng a, LatLng b) {
        double r = 6371000;
        double dLat = Math.toRadians(b.latitude - a.latitude);
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(a.latitude))
                * Math.cos(Math.toRadians(b.latitude)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.sqrt(h));
    }

    public void destroy() {
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }
}
