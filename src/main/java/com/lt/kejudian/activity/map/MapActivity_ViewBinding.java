/*
 * Wires MapActivity's views. The constructor finds four required views under the source view and
 * stores them in the activity's fields. Clicks on map_iv, map_go and map_location go to
 * onViewClicked through debouncing listeners. unbind clears those fields and listeners and works
 * only once.
 */
package com.lt.kejudian.activity.map;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.lt.kejudian.R;

public class MapActivity_ViewBinding implements Unbinder {
    private MapActivity target;

    /**
     * These three fields keep the clickable views so that unbind can detach their listeners.
     */
    private View view2131296956;
    private View view2131296955;
    private View view2131296957;

    @UiThread
    public MapActivity_ViewBinding(MapActivity target) {
        // Uses the window's decor view as the root, so it must run after setContentView has
        // inflated the layout; MapActivity calls it through ButterKnife.bind after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MapActivity_ViewBinding(final MapActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with this description, which names the field and the method, if
        // the id is missing from the layout.
        view = Utils.findRequiredView(source, R.id.map_iv, "field 'mapIv' and method 'onViewClicked'");
        target.mapIv = Utils.castView(view, R.id.map_iv, "field 'mapIv'", ImageView.class);
        view2131296956 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.map_go, "field 'mapGo' and method 'onViewClicked'");
        target.mapGo = Utils.castView(view, R.id.map_go, "field 'mapGo'", TextView.class);
        view2131296955 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The map view is only looked up and cast; it gets no click listener.
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mMapView'", MapView.class);
        view = Utils.findRequiredView(source, R.id.map_location, "field 'mapLocation' and method 'onViewClicked'");
        target.mapLocation = Utils.castView(view, R.id.map_location, "field 'mapLocation'", ImageView.class);
        view2131296957 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MapActivity target = this.target;
        // A second call to unbind is rejected, because target is null after the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mapIv = null;
        target.mapGo = null;
        target.mMapView = null;
        target.mapLocation = null;

        // The listeners are removed so the views no longer hold the activity through target.
        view2131296956.setOnClickListener(null);
        view2131296956 = null;
        view2131296955.setOnClickListener(null);
        view2131296955 = null;
        view2131296957.setOnClickListener(null);
        view2131296957 = null;
    }
}
