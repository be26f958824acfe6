// Stand-in for the Baidu Location SDK client (a device service that can't be had here).
// Holds only the members this app calls, plus the test setting below.
//
// start() delivers a copy of the settable location once, on the main thread, to each registered
// listener (stop() cancels a delivery not yet made). It is NOT a real position: by default it is
// latitude 0, longitude 0 with no address parts (so MapActivity reports "not located yet").
// Test setting: LocationClient.setTestLocation(BDLocation) (null resets to the default).
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private static BDLocation testLocation = new BDLocation();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();

    private final Runnable deliver = new Runnable() {
        @Override
        public void run() {
            for (BDAbstractLocationListener l : new ArrayList<>(listeners)) {
                l.onReceiveLocation(new BDLocation(testLocation));
            }
        }
    };

    public LocationClient(Context context) {
    }

    public static void setTestLocation(BDLocation location) {
        testLocation = location == null ? new BDLocation() : location;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
    }

    public void start() {
        handler.removeCallbacks(deliver);
        handler.post(deliver);
    }

    public void stop() {
        handler.removeCallbacks(deliver);
    }
}
