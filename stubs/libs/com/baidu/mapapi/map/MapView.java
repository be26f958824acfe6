// Stand-in for the Baidu Map SDK MapView (no map renderer here): a plain View that draws the
// centre's coordinates and the location fix as a dot (1e-5 degree per pixel from the centre).
// Holds only the members this app calls.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Locale;

public class MapView extends View {
    private static final double DEGREES_PER_PIXEL = 1e-5;
    private final BaiduMap map = new BaiduMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFFE8EEF2);
        paint.setTextSize(14 * getResources().getDisplayMetrics().density);
    }

    public BaiduMap getMap() {
        return map;
    }

    public void showScaleControl(boolean show) {
    }

    public void showZoomControls(boolean show) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        MapStatus status = map.getMapStatus();
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        paint.setColor(0xFF455A64);
        canvas.drawText(String.format(Locale.US, "%.5f, %.5f", status.target.latitude, status.target.longitude),
                paint.getTextSize(), paint.getTextSize() * 2, paint);
        canvas.drawLine(cx - 20, cy, cx + 20, cy, paint);
        canvas.drawLine(cx, cy - 20, cx, cy + 20, paint);
        MyLocationData fix = map.getLocationData();
        if (fix != null) {
            float x = (float) (cx + (fix.longitude - status.target.longitude) / DEGREES_PER_PIXEL);
            float y = (float) (cy - (fix.latitude - status.target.latitude) / DEGREES_PER_PIXEL);
            paint.setColor(0xFF1E88E5);
            canvas.drawCircle(x, y, 12, paint);
        }
    }
}
